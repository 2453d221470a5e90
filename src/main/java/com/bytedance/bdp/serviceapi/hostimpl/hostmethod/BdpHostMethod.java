/*
 * Each method does its work in call and answers through ResultCallback, possibly after call has
 * returned. Both activity-result hooks return false by default, so a method that starts no
 * activity need override neither.
 */
package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

/**
 * One method the host offers to mini apps (callHostMethod). A method that starts an activity for a
 * result says so and receives that result.
 */
public interface BdpHostMethod {
    void call(Activity activity, JSONObject args, ResultCallback callback);

    default boolean shouldListenActivityResult(JSONObject args) {
        return false;
    }

    default boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    interface ResultCallback {
        void onResult(BdpHostMethodResult result);
    }
}
