/*
 * Holds two counters of how the app was opened and the mark they belong to, with no logic of its
 * own.
 */
package com.tt.miniapp.guide.reenter;

/**
 * How often the app was opened again from the recent tasks (reenter) and opened the usual way
 * (normal), counted under one mark (the day the counts belong to).
 */
public class ReuseCount {
    public int reenterCount;
    public int normalCount;
    public String mark;
}
