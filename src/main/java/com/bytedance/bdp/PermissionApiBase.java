/*
 * Subclasses decide how the modal and the list appear, and every answer goes back through the
 * callback passed with that call. showModal takes its title, texts and button colors as nullable,
 * so an implementation must cope with any of them being absent. requestPermissions shows the given
 * entries and reports a pick by its position.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;
import com.bytedance.bdp.appbase.base.BaseContext;

/**
 * Service that asks the user through dialogs: a modal with confirm and cancel, and a list to pick
 * from. Each answers through its callback, or onFailure when no dialog can be shown.
 */
public abstract class PermissionApiBase extends AppBaseContextHandler<BaseContext> {
    public PermissionApiBase(@NonNull BaseContext context) {
        super(context);
    }

    public abstract void showModal(@Nullable String title, @Nullable String content, @Nullable String confirmText,
                                   @Nullable String confirmColor, @Nullable String cancelText, @Nullable String cancelColor,
                                   @NonNull ModalCallback callback);

    public abstract void requestPermissions(@NonNull String[] list, @NonNull ListCallback callback);

    public interface ModalCallback {
        void onConfirm();

        void onCancel();

        void onFailure(String reason);
    }

    public interface ListCallback {
        void onItemClick(int position);

        void onCancel();

        void onFailure(String reason);
    }
}
