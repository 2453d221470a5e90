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

}
