/*
 * Attaches the two button listeners of a flow to a shown prompt and later detaches them. Only a
 * weak reference is held, so a prompt that was closed and collected is not kept alive. bind must
 * come before release for release to have anything to clear.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapp.game.health.ui.DialogController;
import com.tt.miniapp.game.health.ui.dialog.PromptDialog;
import com.tt.miniapphost.AppBrandLogger;

import java.lang.ref.WeakReference;

/**
 * Binds the two buttons of a shown health prompt to the listeners of the flow that showed it (left:
 * the way out, right: going on) and unbinds them again: once released, the prompt's buttons only
 * close it.
 */
public class DialogCallbackBinder extends BaseHealthPresenter {
    /** The prompt whose buttons are bound now; held weakly, a collected prompt has nothing to unbind. */
    @Nullable
    private WeakReference<PromptDialog> boundRef;

    public DialogCallbackBinder(DialogController view) {
        super(view);
    }

    public void bind(AbsDialog dialog, boolean isLogin, String startType,
                     AbsDialog.OnButtonClickListener leftListener, AbsDialog.OnButtonClickListener rightListener) {
        // Only prompt dialogs carry the two callbacks, so any other dialog is left alone and
        // nothing is recorded.
        if (!(dialog instanceof PromptDialog)) {
            return;
        }
        AppBrandLogger.i("Anti-DD_Binder", "bind: login=" + isLogin + " start_type=" + startType);
        PromptDialog prompt = (PromptDialog) dialog;
        prompt.setLeftCallback(leftListener).setRightCallback(rightListener);
        // A second bind replaces the reference, so release only clears the most recently bound
        // prompt.
        boundRef = new WeakReference<>(prompt);
    }

    public void release() {
        PromptDialog prompt = boundRef != null ? boundRef.get() : null;
        // The reference is dropped before the callbacks are cleared, so a second release does
        // nothing.
        boundRef = null;
        if (prompt != null) {
            prompt.setLeftCallback(null).setRightCallback(null);
        }
    }
}
