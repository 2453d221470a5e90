/*
 * Plain holder of one usage's fields, with no checks on their values.
 */
package com.bytedance.bdp;

/**
 * One use of an app: which, from where, when it started and how long it ran (ms).
 */
public class UsageRecord {
    public String appId;
    public String launchFrom;
    public String scene;
    public long startTime;
    public long duration;
}
