package com.bytedance.bdp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A plain holder with public, mutable fields and no checks on them.
 */
public class DataHolder {

    public String name;

    public String value;

    public JSONObject params;

    public JSONArray items;

    /** For a socket: where it connects, its request header, sub-protocols and kind. */
    public String url;

    public JSONObject header;

    public JSONArray protocols;

    public String socketType;

}
