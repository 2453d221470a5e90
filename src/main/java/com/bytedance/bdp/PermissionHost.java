/*
 * Implements the permission dialog API with plain Android dialogs and views. showPermissionGuide,
 * showRationale and showPermissionTip show simple alerts and return at once. requestPermissions
 * reports answers through its callback, while buildDialog only builds its dialog and leaves
 * showing it to the caller. Dialogs that need an answer are not cancelable, so back presses and
 * outside touches don't dismiss them. Permission names come from PermissionHelper's constants, and
 * init and release have nothing to do.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.R;
import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapp.view.CheckItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * The runtime's own permission dialogs: the batch dialog that asks for several app permissions at
 * once (a line with a check box per permission, "don't ask again", deny and allow), the request
 * for sub scopes, the guide to the system settings and the rationale before a system request.
 */
public class PermissionHost implements PermissionDialogApi {

    @Override
    public void showPermissionGuide(Activity activity, String permission) {
        // No dialog is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Activity host = activity;
        new AlertDialog.Builder(activity)
                .setMessage(permission)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A package URI carrying the app's own package name selects this app's
                        // page in the settings.
                        host.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", host.getPackageName(), null)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void requestPermissions(@NonNull Activity activity, @Nullable String scope, @Nullable final String[] subScopes,
                                   @NonNull final ConfirmCallback callback) {
        // A null sub-scope array gives a dialog with no items, and every item starts ticked.
        final String[] items = subScopes != null ? subScopes : new String[0];
        final boolean[] checked = new boolean[items.length];
        java.util.Arrays.fill(checked, true);
        new AlertDialog.Builder(activity)
                .setTitle(scope)
                .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.microapp_m_brand_permission_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Collects the ticked items in list order: items a, b, c with b unticked
                        // give onConfirm([a, b, c], [a, c]).
                        ArrayList<String> chosen = new ArrayList<>();
                        for (int i = 0; i < items.length; i++) {
                            if (checked[i]) {
                                chosen.add(items[i]);
                            }
                        }
                        callback.onConfirm(items, chosen.toArray(new String[0]));
                    }
                })
                .setNegativeButton(R.string.bdpapp_m_permission_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public com.tt.miniapphost.entity.PermissionInfo getPermissionInfo(String name) {
        // Scans PermissionHelper's constants for an exact, case-sensitive name match and builds a
        // new PermissionInfo for the first one; returns null when none matches.
        for (PermissionHelper.PermissionConstants constant : PermissionHelper.PermissionConstants.values()) {
            if (constant.name.equals(name)) {
                return new com.tt.miniapphost.entity.PermissionInfo(constant.permissionId, constant.name);
            }
        }
        return null;
    }

    /**
     * The batch dialog: its answers ("auth:ok", "auth:deny", with ":no_ask" when "don't ask again"
     * was ticked) go into map under each line's position, and wheelListener hears onRemoved on
     * allow, onAdded on deny. paramHashMap may give the dialog's "title".
     */
    @Nullable
    @Override
    public Dialog buildDialog(@NonNull Activity activity, @NonNull Set<Integer> set, @NonNull LinkedHashMap<Integer, String> map,
                              @NonNull IndexedNameListener wheelListener, @NonNull HashMap<String, String> paramHashMap) {
        // Nothing is built when there are no permissions to ask for or the activity is finishing,
        // so callers must handle null.
        if (set.isEmpty() || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        // Converts 16 dp to pixels, truncated: density 2.75 gives 44, and 1.5 gives 24.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        // A "title" entry in paramHashMap replaces the default request title; other entries are
        // not read here.
        String customTitle = paramHashMap.get("title");
        title.setText(customTitle != null ? customTitle : activity.getString(R.string.bdpapp_m_permission_request));
        root.addView(title);

        ArrayList<CheckItemView> items = new ArrayList<>();
        // Adds one line per id, in the set's iteration order, and items keeps the same order, so a
        // line's index in items matches its place among the ids. An id PermissionHelper has no
        // name for is shown as its number, for example "12".
        for (Integer permissionId : set) {
            CheckItemView item = new CheckItemView(activity);
            String name = PermissionHelper.getPermissionName(permissionId);
            item.setName(name != null ? name : String.valueOf(permissionId));
            items.add(item);
            root.addView(item);
        }

        // The don't-ask-again line starts unticked and is handed to both button listeners.
        CheckItemView noAskAgain = new CheckItemView(activity);
        noAskAgain.setName(activity.getString(R.string.microapp_m_favorite_guide_not_remind));
        noAskAgain.setChecked(false);
        root.addView(noAskAgain);

        TextView policy = new TextView(activity);
        policy.setText(R.string.microapp_m_permission_privacy_policy_title);
        policy.setOnClickListener(new PrivacyPolicyClickListener(this, activity));
        root.addView(policy);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button deny = new Button(activity);
        deny.setText(R.string.bdpapp_m_permission_cancel);
        // Deny and allow get the same line views, don't-ask box, result map, listener and dialog;
        // they differ only in listener class.
        deny.setOnClickListener(new PermissionDenyClickListener(this, false, noAskAgain, items, map, wheelListener, dialog));
        Button allow = new Button(activity);
        allow.setText(R.string.microapp_m_brand_permission_ok);
        allow.setOnClickListener(new OptionClickListener(this, false, noAskAgain, items, map, wheelListener, dialog));
        // Zero width with a weight of 1 each makes the two buttons share the row equally.
        buttons.addView(deny, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(allow, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        dialog.setContentView(root);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void showRationale(Activity activity, String name, final DismissCallback callback) {
        // Without a usable activity the callback hears onDismiss at once, so a caller waiting on
        // the rationale still goes on.
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onDismiss();
            }
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(name)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onDismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void showPermissionTip(Activity activity, String name, boolean granted) {
        // Only a refusal leads to the settings guide; a granted permission shows nothing.
        if (activity == null || activity.isFinishing() || granted) {
            return;
        }
        showPermissionGuide(activity, name);
    }

    @Override
    public void release() {
    }
}
