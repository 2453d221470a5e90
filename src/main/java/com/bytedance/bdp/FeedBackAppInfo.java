/*
 * Holds the identifying details of a mini program for feedback; the values are exposed only
 * through toString.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

public class FeedBackAppInfo {
    private String mpId;
    private String mpName;
    private int mpType;
    private String mpVersion;
    private String mpVersionType;

    public FeedBackAppInfo(String mpId2, int mpType2, String mpName2, String mpVersion2, String mpVersionType2) {
        this.mpId = mpId2;
        this.mpType = mpType2;
        this.mpName = mpName2;
        this.mpVersion = mpVersion2;
        // A null or empty version type falls back to "current", so this field is never null or
        // empty.
        this.mpVersionType = TextUtils.isEmpty(mpVersionType2) ? "current" : mpVersionType2;
    }

    @Override
    public String toString() {
        return "FeedBackAppInfo{mpId='" + this.mpId + '\'' + ", mpType=" + this.mpType + ", mpName='" + this.mpName + '\'' + ", mpVersionType='" + this.mpVersionType + '\'' + ", mpVersion='" + this.mpVersion + '\'' + '}';
    }
}
