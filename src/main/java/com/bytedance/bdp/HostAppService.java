package com.bytedance.bdp;

import android.app.Activity;

import java.util.HashMap;

/** What the host does for a mini app besides activity results: its dialogs. */
public interface HostAppService {
    /** Shows the host's dialog described by the params; the outcome reaches the callback. */
    void showDialog(Activity activity, HashMap<String, String> params, ErrorCallback2 errorCallback);
}
