/*
 * Click handler for a permission dialog option. It fills allow results for the listed permissions
 * through fillAuthResults, passes them to the listener's onRemoved, then clears the list and
 * closes the dialog.
 */
package com.bytedance.bdp;

import android.app.Dialog;
import android.view.View;

import com.tt.miniapp.view.CheckItemView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class OptionClickListener implements View.OnClickListener {

    final boolean forceAlways;

    final Dialog dialog;

    final ArrayList permissions;

    final IndexedNameListener listener;

    final LinkedHashMap authResults;

    final CheckItemView checkItemView;

    OptionClickListener(PermissionHost permissionHost, boolean z, CheckItemView checkItemView, ArrayList arrayList, LinkedHashMap linkedHashMap, IndexedNameListener callback, Dialog dialog) {
        this.forceAlways = z;
        this.checkItemView = checkItemView;
        this.permissions = arrayList;
        this.authResults = linkedHashMap;
        this.listener = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // OPTION_ALLOW is used only when forceAlways is false and the box is unchecked. For
        // example, forceAlways false with the box checked gives OPTION_ALLOW_ALWAYS.
        AuthResultUtilsKt.fillAuthResults(!this.forceAlways && !this.checkItemView.isChecked() ? AuthOption.OPTION_ALLOW : AuthOption.OPTION_ALLOW_ALWAYS, this.permissions, this.authResults);
        this.listener.onRemoved(this.authResults);
        this.permissions.clear();
        this.dialog.dismiss();
    }
}
