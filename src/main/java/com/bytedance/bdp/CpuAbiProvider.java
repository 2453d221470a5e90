/*
 * Returns the first entry of SUPPORTED_ABIS, which lists the device's ABIs from most preferred, or
 * armeabi-v7a when that list is empty.
 */
package com.bytedance.bdp;

import android.os.Build;

/**
 * The device's preferred CPU ABI, as native library packages are named by it.
 */
public final class CpuAbiProvider {
    private CpuAbiProvider() {
    }

    public static String getAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : "armeabi-v7a";
    }
}
