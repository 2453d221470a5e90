/*
 * Gives the health dialogs a shared base: onCreate reads the close flags from the arguments, show
 * puts the fragment on the activity's fragment manager, and onDismiss tells the dismiss listener
 * and then the dialog callback. The setters return the dialog, so a caller can chain them before
 * or after show. hide only hides the window and leaves the fragment added. Clicks do nothing
 * unless a subclass overrides onClick.
 */
package com.tt.miniapp.game.health.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the health (anti-addiction, real name) dialogs: a dialog fragment shown over the game.
 * Its close settings come in the arguments under "key_close_setting" as flags: 1 cancels on a
 * touch outside, 2 allows cancelling, 4 shows the close button.
 */
public abstract class AbsDialog extends DialogFragment implements View.OnClickListener {
    /** The close settings. */
    protected int flags;
    @Nullable
    private OnDismissListener onDismissListener;
    @Nullable
    private DialogCallback dialogCallback;

    /** A button of the dialog was pressed. */
    public interface OnButtonClickListener {
        void onClick(AbsDialog dialog);
    }

    /** Told when the dialog has gone. */
    public interface DialogCallback {
        void onDialogDismissed(AbsDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /** The user chose to leave the game from the dialog. */
    public interface OnExitListener {
        void onExit(AbsDialog dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The value is read as a byte and widened, so the flags are only set once onCreate has
            // run. A missing key, or a value stored under another type, gives 0, which sets none
            // of the three. Example: 5 is 1 | 4, which means cancel on an outside touch plus the
            // close button.
            flags = arguments.getByte("key_close_setting", (byte) 0);
        }
    }

    /** Shows the dialog over the activity and returns it. */
    public AbsDialog show(@NonNull FragmentActivity activity) {
        // The tag is the class's simple name, so two dialogs of the same class get the same tag.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
        return this;
    }

    public AbsDialog setOnDismissListener(@Nullable OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public AbsDialog setDialogCallback(@Nullable DialogCallback callback) {
        dialogCallback = callback;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dismiss listener is told before the dialog callback, and both run after the
        // fragment's own dismiss handling.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        if (dialogCallback != null) {
            dialogCallback.onDialogDismissed(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /** Hides the dialog's window while the fragment stays added, so it can be shown again. */
    public void hide() {
        android.app.Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.hide();
        }
    }
}
