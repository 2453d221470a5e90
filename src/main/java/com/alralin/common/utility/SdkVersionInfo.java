/*
 * Lazily creates one shared instance that loads key-value pairs from the sdk_version.properties
 * asset. getVersions returns those pairs as a list.
 */
package com.alralin.common.utility;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

/**
 * sdk version info
 */
public class SdkVersionInfo {

    private static SdkVersionInfo s_info;

    private Properties properties;

    private SdkVersionInfo(Context context) {
        properties = new Properties();
        try {
            // If the asset is missing or unreadable, the stack trace is printed and the properties
            // stay empty, so getVersions returns an empty list.
            properties.load(context.getAssets().open("sdk_version.properties"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking builds the instance from the first caller's context, and contexts
     * passed on later calls are ignored.
     */
    public static SdkVersionInfo getInstance(Context context) {
        if (s_info == null) {
            synchronized (SdkVersionInfo.class) {
                if (s_info == null) {
                    s_info = new SdkVersionInfo(context);
                }
            }
        }
        return s_info;
    }

    public List<Pair<String, String>> getVersions() {
        List<Pair<String, String>> result = new ArrayList<>();
        // The list follows the Properties hash table's order, not the order of the file.
        Enumeration<Object> enumeration = properties.keys();
        while (enumeration.hasMoreElements()) {
            String key = (String) enumeration.nextElement();
            String value = properties.getProperty(key);
            result.add(new Pair<>(key, value));
        }
        return result;
    }
}
