package com.bytedance.bdp;

import android.text.TextUtils;

/**
 * Tells the mini app's sandbox paths (ttfile://...) from package paths.
 */
public final class FilePathUtil {
    private static final String TT_FILE_SCHEME = "ttfile://";

    private FilePathUtil() {
    }

    public static boolean isTtFileUrl(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith(TT_FILE_SCHEME);
    }
}
