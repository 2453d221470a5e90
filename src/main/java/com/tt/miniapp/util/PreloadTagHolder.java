/*
 * Plain mutable holder for a key, an integer type and a string value.
 */
package com.tt.miniapp.util;

public class PreloadTagHolder {
    public String key;
    public int type;
    public String value;
}
