/*
 * Every key of listed is written into results, replacing any earlier answer for that key while
 * keeping its place in the map's order; the Boolean values of listed are never read. The results
 * map the caller passed is filled in place and then handed to onMapAdded.
 */
package com.bytedance.bdp;

import android.content.DialogInterface;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cancel button of the permission dialog: every permission the dialog listed is answered
 * "auth deny" in the result map, which the callback gets as refused.
 */
class PermissionCancelClickListener implements DialogInterface.OnClickListener {
    private final LinkedHashMap<Integer, Boolean> listed;
    private final LinkedHashMap<Integer, String> results;
    private final MapResultCallback callback;

    PermissionCancelClickListener(LinkedHashMap<Integer, Boolean> listed, LinkedHashMap results, MapResultCallback callback) {
        this.listed = listed;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (Map.Entry<Integer, Boolean> entry : listed.entrySet()) {
            results.put(entry.getKey(), "auth deny");
        }
        callback.onMapAdded(results);
    }
}
