/*
 * Groups read-only config views; here only a package config's list of names.
 */
package com.bytedance.bdp;

import java.util.List;

/**
 * Stored runtime configs.
 */
public interface ConfigStore {

    /** A package's config: the names to try, in order. */
    interface PackageConfig {
        List<String> getPath();
    }
}
