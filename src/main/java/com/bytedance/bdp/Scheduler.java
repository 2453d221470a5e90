/*
 * Contract for handing a Runnable to an executor chosen by the implementation.
 */
package com.bytedance.bdp;

public interface Scheduler {
    void execute(Runnable r);
}
