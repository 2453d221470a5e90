/*
 * GET request parameters for a download, with a save path and file name that stay null until their
 * setters are called.
 */
package com.bytedance.bdp;

public class DownloadRequest extends RequestParams {
    private String savePath;
    private String fileName;

    public DownloadRequest(String url, boolean withSession) {
        super(url, "GET", withSession);
    }

    public String getSavePath() {
        return savePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setFileName(String str) {
        this.fileName = str;
    }
}
