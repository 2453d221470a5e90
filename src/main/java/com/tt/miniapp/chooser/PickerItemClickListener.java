/*
 * Handles a tap on a folder row in the picker's folder popup: it selects that folder, shows its
 * name in the title view, reloads the media grid with that folder's media and closes the popup.
 */
package com.tt.miniapp.chooser;

import android.view.View;
import android.widget.AdapterView;

class PickerItemClickListener implements AdapterView.OnItemClickListener {
    final PickerActivity picker;

    PickerItemClickListener(PickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection must be updated first, because getSelectedMedia reads the newly selected
        // folder.
        picker.folderAdapter.setSelectedPosition(position);
        picker.folderNameView.setText(picker.folderAdapter.getFolder(position).folderName);
        picker.mediaAdapter.updateData(picker.folderAdapter.getSelectedMedia());
        picker.folderPopup.dismiss();
    }
}
