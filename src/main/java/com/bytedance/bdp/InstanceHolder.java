/*
 * Holds a single lazily created InstanceHolder that is shared through getInstance().
 */
package com.bytedance.bdp;

public class InstanceHolder {

    private static InstanceHolder instance;

    /**
     * Lazily creates the shared instance.
     *
     * @return the shared instance
     */
    public static InstanceHolder getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (InstanceHolder.class) {
                if (instance == null) {
                    instance = new InstanceHolder();
                }
            }
        }
        return instance;
    }
}
