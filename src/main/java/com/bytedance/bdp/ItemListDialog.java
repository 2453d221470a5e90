/*
 * Builds an AlertDialog whose view is a ListView of the params' items, each shown with the
 * platform's simple one-line layout. Click handling lives in DialogItemClickListener, which
 * receives both the params and this dialog.
 */
package com.bytedance.bdp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A dialog listing items. A click tells the params' listener the item's position; the dialog then
 * closes unless keepDialogOpen is set (DialogItemClickListener).
 */
public class ItemListDialog {

    /** What the dialog shows and who hears the clicks. */
    public static class Params {
        public CharSequence title;
        public CharSequence[] items;
        public DialogInterface.OnClickListener itemClickListener;
        public boolean keepDialogOpen;
    }

    final AlertDialog alertDialog;

    public ItemListDialog(Context context, Params params) {
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, params.items));
        // The dialog is created before the click listener is attached. That way the listener,
        // which holds this object, can already reach alertDialog.
        alertDialog = new AlertDialog.Builder(context).setTitle(params.title).setView(listView).create();
        listView.setOnItemClickListener(new DialogItemClickListener(params, this));
    }

    public void show() {
        alertDialog.show();
    }
}
