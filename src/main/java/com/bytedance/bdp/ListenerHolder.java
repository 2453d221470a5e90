/*
 * Abstract holder that declares Listener, an interface with no methods.
 */
package com.bytedance.bdp;

public abstract class ListenerHolder {
    public interface Listener {
    }
}
