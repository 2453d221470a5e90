package com.bytedance.bdp;

import androidx.annotation.Nullable;

/**
 * Looks classes up in the default class loader and ignores packageName; nothing is ever blocked.
 */
public class ClassLookupImpl implements BdpCoreService {

    @Override
    public boolean isBlocked(String packageName) {
        return false;
    }

    @Override
    @Nullable
    public Class findClass(String packageName, String className) {
        try {
            // A missing class is logged and returns null rather than throwing.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    @Nullable
    public Class forName(String packageName, String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public void onReset() {

    }
}
