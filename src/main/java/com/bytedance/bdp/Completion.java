/*
 * Declares a no-argument, no-result callback that implementers receive through onComplete.
 */
package com.bytedance.bdp;

public interface Completion {
    void onComplete();
}
