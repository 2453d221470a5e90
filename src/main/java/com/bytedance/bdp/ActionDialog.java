/*
 * Builds a plain dialog in code: the account name from the follow request sits above a button
 * whose clicks go to a DialogClickListener holding this dialog. The button's look follows the
 * package-visible followed flag: whoever changes the flag then calls refreshFollowState. That
 * shows the followed text with the button disabled, or the follow text with it enabled. show is
 * skipped for a finishing activity, while dismiss always closes the dialog.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.miniapp.R;

/**
 * The follow dialog of a game: the account's name and a follow button. The button closes the
 * dialog and runs the action (DialogClickListener); once the account is followed
 * (FollowStateCallback) the button shows so and no longer acts.
 */
class ActionDialog {

    /** What the dialog's button does. */
    interface ActionCallback {
        void onAction();
    }

    private final Activity activity;
    private final Dialog dialog;
    private final Button actionButton;
    final ActionCallback callback;
    boolean followed;

    /** showToast: whether the follow's outcome is told in a toast; the action decides that. */
    ActionDialog(Activity activity, FollowRequest request, boolean showToast, ActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // 16 density-independent pixels turned into pixels, e.g. 32 on a screen of density 2.0;
        // the cast drops any fraction.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(activity);
        name.setText(request.accountName);
        content.addView(name);
        actionButton = new Button(activity);
        actionButton.setOnClickListener(new DialogClickListener(this));
        content.addView(actionButton);
        dialog = new Dialog(activity);
        dialog.setContentView(content);
        // A new dialog starts with followed false, so the button first reads follow and is
        // enabled.
        refreshFollowState();
    }

    void refreshFollowState() {
        actionButton.setText(followed ? R.string.microapp_g_followed : R.string.microapp_g_follow);
        actionButton.setEnabled(!followed);
    }

    void show() {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    void dismiss() {
        dialog.dismiss();
    }
}
