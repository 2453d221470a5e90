/*
 * One constant; getName gives its declared name, "Download".
 */
package com.bytedance.bdp;

/**
 * Which network step failed; its name leads the detail of a network error.
 */
public enum NetworkErrorType {
    Download;

    public String getName() {
        return name();
    }
}
