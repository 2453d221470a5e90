/*
 * Plain mutable record of three public fields, with no behaviour of its own.
 */
package com.tt.miniapphost.entity;

/**
 * What a destroyed audio instance left behind: its id, source and where it had played to.
 */
public class AudioInstanceInfo {
    public int audioId;
    public String src;
    public int currentTime;
}
