/*
 * Mutable bean with a getter and a setter for each field, filled in by setters after construction.
 * Until they are set, the strings stay null and the type and priority stay 0.
 */
package com.tt.miniapphost.entity;

/**
 * An app to preload: its id, type, the schema it opens with, and how urgent its download is.
 */
public class PreloadItem {
    private String appId;
    private String schema;
    private int appType;
    private int downloadPriority;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getDownloadPriority() {
        return downloadPriority;
    }

    /**
     * No range is checked, so any int is stored as given.
     */
    public void setDownloadPriority(int downloadPriority) {
        this.downloadPriority = downloadPriority;
    }
}
