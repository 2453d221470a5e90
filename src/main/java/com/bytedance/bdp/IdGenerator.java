/*
 * Hands out ints from one static AtomicInteger shared by every caller. The first nextId returns 1,
 * then 2, 3 and so on.
 */
package com.bytedance.bdp;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {
    public static final IdGenerator INSTANCE = new IdGenerator();
    private static final AtomicInteger counter = new AtomicInteger(0);

    private IdGenerator() {
    }

    public final int nextId() {
        return counter.incrementAndGet();
    }
}
