/*
 * Hands out ids from a shared atomic counter.
 */
package com.bytedance.bdp.bdpbase.ipc;

import java.util.concurrent.atomic.AtomicLong;

public class RequestIdGenerator {

    private static AtomicLong counter = new AtomicLong();

    public static long nextId() {
        // The first id is 1, and ids strictly increase within a process.
        return counter.incrementAndGet();
    }
}
