/*
 * Implements the permission UI calls on top of ModalDialogHelper, using the current activity from
 * the base context. Both methods fail fast with "activity == null" when no activity is available.
 * Otherwise they show a dialog and map its button or item callbacks onto the caller's callback.
 */
package com.bytedance.bdp;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.base.BaseContext;

public class PermissionApi extends PermissionApiBase {

    public PermissionApi(@NonNull BaseContext context) {
        super(context);
    }

    @Override
    public void showModal(@Nullable String title, @Nullable String content, @Nullable String confirmText,
                          @Nullable String confirmColor, @Nullable String cancelText, @Nullable String cancelColor, @NonNull ModalCallback callback) {
        final Activity activity = getContext().getCurrentActivity();
        if (activity == null) {
            callback.onFailure("activity == null");
            return;
        }
        // The helper takes cancelText before confirmText, the reverse of this method's parameter
        // order, and onPrepare is ignored.
        ModalDialogHelper.showModalDialog(activity, new ModalDialogHelper.ModalDialogCallback() {
            @Override
            public void onConfirm() {
                callback.onConfirm();
            }

            @Override
            public void onPrepare() {

            }

            @Override
            public void cancel() {
                callback.onCancel();
            }
        }, title, content, cancelText, confirmText);
    }

    @Override
    public void requestPermissions(@NonNull String[] list, @NonNull ListCallback callback) {
        final Activity activity = getContext().getCurrentActivity();
        if (activity == null) {
            callback.onFailure("activity == null");
            return;
        }
        // Shows the strings in list as dialog items; the caller is then told either the clicked
        // position or that the dialog was cancelled.
        ModalDialogHelper.showListDialog(activity, list, new ModalDialogHelper.ListDialogCallback() {
            @Override
            public void onItemClick(int position) {
                callback.onItemClick(position);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }
}
