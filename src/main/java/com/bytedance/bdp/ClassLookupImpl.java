/*
 * Resolves class names with Class.forName for the core service; the fallback lookup resolves them
 * exactly as the primary lookup does.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

/**
 * Looks classes up in the default class loader and ignores the caller's tag; every class is allowed.
 */
public class ClassLookupImpl implements BdpCoreService {

    @Override
    public boolean isAllowed(String clsName) {
        return true;
    }

    @Override
    @Nullable
    public Class findClass(String clsName, String executorServiceTag) {
        // A missing class is printed to stderr and turned into null, so callers must check the
        // result.
        try {
            return Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    @Nullable
    public Class findFallbackClass(String clsName, String executorServiceTag) {
        try {
            return Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean isReady() {
        // Always reports false, whatever lookups have already succeeded.
        return false;
    }

    /**
     * Holds no state, so there is nothing to clear.
     */
    @Override
    public void reset() {

    }
}
