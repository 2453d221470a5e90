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
        // The selection must be updated first, because getSelectedMedias reads the newly selected
        // folder.
        picker.folderAdapter.setSelectedIndex(position);
        picker.folderNameView.setText(picker.folderAdapter.getItem(position).name);
        picker.mediaAdapter.updateData(picker.folderAdapter.getSelectedMedias());
        picker.folderPopup.dismiss();
    }
}
