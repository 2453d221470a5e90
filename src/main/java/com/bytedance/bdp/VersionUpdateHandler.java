/*
 * Steps are chained by passing each one's returned state to the next, so a step may return a new
 * state or the one it got.
 */
package com.bytedance.bdp;

import android.content.Context;

/**
 * One step of a base (JS SDK) version update: gets the update's state and gives it back, changed
 * or not, for the next step.
 */
public abstract class VersionUpdateHandler {
    public abstract UpdateState applyLatestVersion(Context context, UpdateState state);
}
