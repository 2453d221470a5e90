package com.bytedance.bdp;

import android.app.Activity;

import java.util.HashMap;

public class DelegatingActivityHandler extends BaseInfo implements HostAppService {
    @Override
    protected Object createDelegate() {
        // This returns no delegate, so showDialog takes the fallback path unless the delegate is
        // set elsewhere.
        return null;
    }

    @Override
    public void showDialog(Activity activity, HashMap<String, String> params, final ErrorCallback2 callback) {
        // With no delegate ready the call fails through the callback with code -1; a null callback
        // means the call is silently ignored.
        if (isDelegateReady()) {
            ((HostAppService)this.delegate).showDialog(activity, params, callback);
        } else if (callback != null) {
            callback.onError(-1, "feature not support now");
        }
    }
}
