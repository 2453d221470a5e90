/*
 * Abstract ApiCallback4 base whose onReady and onResult do nothing, so subclasses override only
 * the callbacks they need.
 */
package com.bytedance.bdp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;

/**
 * no op listener
 */
public abstract class NoOpListener implements ApiCallback4 {
    @Override
    public void onReady() {

    }

    @Override
    public void onResult(@NonNull String parameters,@Nullable Bundle buffers) throws JSONException {

    }
}
