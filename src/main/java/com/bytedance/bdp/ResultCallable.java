/*
 * Synchronous call with an untyped result, which callers must cast or check.
 */
package com.bytedance.bdp;

/**
 * A request run synchronously for its raw result (the follow requests).
 */
interface ResultCallable {
    Object call();
}
