/*
 * Gives the absolute path of the public DCIM Camera folder and creates the folder when it is
 * missing; the class has only static members and cannot be instantiated.
 */
package com.bytedance.bdp;

import android.os.Environment;

import java.io.File;

/**
 * Where media saved for the user goes.
 */
public final class MediaPathUtil {
    private MediaPathUtil() {
    }

    /** The camera folder under DCIM, made when missing. */
    public static String getCameraDirPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
