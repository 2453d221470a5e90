/*
 * Handles a deny click in a permission dialog. It picks a deny option from the checkbox state,
 * writes that option for the selected items into the result map and passes the map to the
 * callback. It then clears the selection and closes the dialog. The selected list, the result map
 * and the dialog are held by reference, so the code that built the listener sees these changes.
 */
package com.bytedance.bdp;

import android.app.Dialog;
import android.view.View;

import com.tt.miniapp.view.CheckItemView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class PermissionDenyClickListener implements View.OnClickListener {
    final boolean hasOption;
    final CheckItemView selectView;
    final ArrayList selectedItems;
    final LinkedHashMap resultMap;
    final IndexedNameListener callback;
    final Dialog dialog;

    PermissionDenyClickListener(PermissionHost permissionHost, boolean allowAlways, CheckItemView checkItemView, ArrayList selectedItems, LinkedHashMap resultMap,
                                IndexedNameListener callback, Dialog dialog) {
        this.hasOption = allowAlways;
        this.selectView = checkItemView;
        this.selectedItems = selectedItems;
        this.resultMap = resultMap;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AuthOption option;
        // DENY_ALWAYS is chosen only when allowAlways was false and the box is checked. For
        // example, allowAlways false with the box checked gives DENY_ALWAYS, while allowAlways
        // true gives DENY whatever the box shows.
        if (hasOption || !selectView.isChecked()) {
            option = AuthOption.OPTION_DENY;
        } else {
            option = AuthOption.OPTION_DENY_ALWAYS;
        }
        AuthResultUtilsKt.fillAuthResults(option, selectedItems, resultMap);
        callback.onAdded(resultMap);
        // Cleared only after fillAuthResults has read the selection and the callback has received
        // the filled map.
        selectedItems.clear();
        dialog.dismiss();
    }
}
