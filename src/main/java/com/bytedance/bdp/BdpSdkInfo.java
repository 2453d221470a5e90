/*
 * Exposes the SDK version code as a constant and a readable version string. toString prints the
 * version name and the same code on separate lines.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

public class BdpSdkInfo {
    private final int sdkVersionCode = 7050226;

    public BdpSdkInfo() {
    }

    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    @NonNull
    @Override
    public String toString() {
        return "BdpSDKInfo{" + System.lineSeparator()
                + "sdkVersion=" + "'" + "7.5.2-alpha.6-pangolin" + "'," + System.lineSeparator()
                + "sdkVersionCode=" + "'" + "7050226" + "'," + System.lineSeparator()
                + '}';
    }
}
