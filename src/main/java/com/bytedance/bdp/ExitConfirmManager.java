/*
 * Gates leaving the game behind a confirm dialog, and tracks with one flag whether that dialog is
 * up. The exit runnable runs at once when no activity or dialog service is available. Otherwise it
 * runs only if the user confirms, and cancelling just clears the flag.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener;
import com.tt.miniapphost.AppbrandContext;
import com.tt.minigame.R;

/**
 * Asks the user to confirm leaving the game, when the host wants exits confirmed
 * (AppEnvironment.needExitConfirm). One per process.
 */
public final class ExitConfirmManager {
    private static final ExitConfirmManager INSTANCE = new ExitConfirmManager();

    /**
     * Kept true from showing until confirm or cancel; it stops a second dialog from stacking on
     * the first.
     */
    private boolean showing;

    private ExitConfirmManager() {
    }

    public static ExitConfirmManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the confirm dialog and runs onExit if the user confirms. fromBackPress tells a back
     * press from the close button, for the report. Without a current activity the exit runs at once.
     */
    public void confirmExit(final boolean fromBackPress, final Runnable onExit) {
        Activity activity = AppbrandContext.getInstance().getCurrentActivity();
        LoadingDialogProvider dialogs = PluginManager.getInstance().getService(LoadingDialogProvider.class);
        if (activity == null || dialogs == null) {
            // This path does not touch showing, so it cannot leave the flag stuck.
            onExit.run();
            return;
        }
        if (showing) {
            // A second request while the dialog is up is dropped, and its onExit never runs; only
            // the first request's exit can happen.
            return;
        }
        showing = true;
        // The show is reported before the dialog opens, whatever the user then picks.
        new EventBuilder2("mp_exit_confirm_show").put("source", fromBackPress ? "back" : "btn").send();
        dialogs.showModalDialog(activity, null, null, null, !fromBackPress,
                activity.getString(R.string.microapp_g_health_vg_btn_exit), null,
                activity.getString(android.R.string.cancel), null, new DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Cleared before onExit runs, so an exit that asks to confirm again is not
                        // blocked.
                        showing = false;
                        onExit.run();
                    }

                    @Override
                    public void onCancel() {
                        showing = false;
                    }
                });
    }
}
