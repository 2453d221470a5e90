/*
 * Hands out process-wide increasing integers, starting at 1, from one atomic counter.
 */
package com.tt.miniapp;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter {
    private static final AtomicInteger sequence = new AtomicInteger();
    
    public static int nextSequence(){
        return sequence.incrementAndGet();
    }
}
