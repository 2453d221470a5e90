/*
 * On a click, marks every pending item as deny-always in the shared result map, gives the map to
 * the callback, then empties the item list and dismisses the dialog.
 */
package com.bytedance.bdp;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class DenyAlwaysClickListener implements View.OnClickListener {
    final IndexedNameListener callback;
    final Dialog dialog;
    final ArrayList items;
    final LinkedHashMap resultMap;

    DenyAlwaysClickListener(PermissionHost permissionHost, ArrayList arrayList, LinkedHashMap linkedHashMap, IndexedNameListener indexedNameListener, Dialog dialog2) {
        this.items = arrayList;
        this.resultMap = linkedHashMap;
        this.callback = indexedNameListener;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        AuthResultUtilsKt.fillAuthResults(AuthOption.OPTION_DENY_ALWAYS, this.items, this.resultMap);
        this.callback.onAdded(this.resultMap);
        // The list belongs to the caller and is cleared only after the callback has run, so anyone
        // who reads it later finds it empty.
        this.items.clear();
        this.dialog.dismiss();
    }
}
