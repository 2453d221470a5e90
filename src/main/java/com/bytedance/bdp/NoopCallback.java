/*
 * Releasable whose release has no effect; calling it any number of times changes nothing.
 */
package com.bytedance.bdp;

class NoopCallback implements Releasable {
    @Override
    public void release() {
    }
}
