/*
 * A plain mutable holder whose two fields start null until the builder sets them.
 */
package com.tt.miniapp.util;

/**
 * A page address: the whole url, and its path (the url without the query).
 */
public class UrlInfo {
    public String url;
    public String path;
}
