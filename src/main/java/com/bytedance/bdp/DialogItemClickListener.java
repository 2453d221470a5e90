/*
 * Forwards a list item click in ItemListDialog to the configured click listener, passing the
 * dialog and the position. It then dismisses the dialog unless the params ask to keep it open.
 */
package com.bytedance.bdp;

import android.view.View;
import android.widget.AdapterView;

class DialogItemClickListener implements AdapterView.OnItemClickListener
{

  final ItemListDialog.Params holder;
  final ItemListDialog dialog;
  DialogItemClickListener(ItemListDialog.Params holder, ItemListDialog dialog) {
    this.holder = holder;
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    holder.itemClickListener.onClick(dialog.alertDialog, position);
    if (!holder.keepDialogOpen) {
      dialog.alertDialog.dismiss();
    }
  }
}
