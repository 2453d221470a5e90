package com.tt.miniapp.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bytedance.bdp.IndexedNameListener;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The permissions a user gave the running app (user info, location, camera, ...), kept per app.
 * requestPermissions asks the user, in a dialog, for each one not decided yet.
 */
public final class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    /** The app permissions, by id. */
    public enum PermissionConstants {
        USER_INFO(11, "user_info"),
        LOCATION(12, "location"),
        RECORD_AUDIO(13, "record"),
        CAMERA(14, "camera"),
        ADDRESS(15, "address"),
        PHONE_NUMBER(16, "phone_num"),
        ALBUM(17, "photo"),
        SUBSCRIBE_MESSAGE(20, "subscribe_assistant");

        public final int permissionId;
        public final String name;

        PermissionConstants(int permissionId, String name) {
            this.permissionId = permissionId;
            this.name = name;
        }

        @Nullable
        public static PermissionConstants fromPermissionType(int permissionType) {
            for (PermissionConstants constant : values()) {
                if (constant.permissionId == permissionType) {
                    return constant;
                }
            }
            return null;
        }

        /** The permissions the brand asks for under its own name. */
        public static final class BrandPermission {
            public static final PermissionConstants LOCATION = PermissionConstants.LOCATION;

            private BrandPermission() {
            }
        }
    }

    public enum Permission {
        /** All the app's permissions together. */
        DEFAULT(-1);

        public final int id;

        Permission(int id) {
            this.id = id;
        }
    }

    private PermissionHelper() {
    }

    @NonNull
    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the app process holds an Android permission. */
    public boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The running app's permission answers, by permission id; null before the runtime has a context. */
    @Nullable
    public static SharedPreferences store() {
        Context context = AppbrandContext.getInst().getApplicationContext();
        if (context == null) {
            return null;
        }
        AppInfoEntity appInfo = AppbrandContext.getInst().getAppInfo();
        String appId = appInfo != null ? appInfo.appId : null;
        return context.getSharedPreferences("tma_permission_" + (appId != null ? appId : ""), Context.MODE_PRIVATE);
    }

    /** The user's answer for the permission; defaultValue when not asked yet. */
    public static boolean hasPermission(int permissionId, boolean defaultValue) {
        SharedPreferences store = store();
        return store != null ? store.getBoolean(String.valueOf(permissionId), defaultValue) : defaultValue;
    }

    public static boolean isGranted(int permissionId) {
        return hasPermission(permissionId, false);
    }

    public static boolean isGranted(@NonNull PermissionConstants permission, boolean defaultValue) {
        return hasPermission(permission.permissionId, defaultValue);
    }

    /** For Permission.DEFAULT's id: whether every permission answered was granted. */
    public static boolean getPermissionStatus(int permissionId, boolean defaultValue) {
        if (permissionId != Permission.DEFAULT.id) {
            return hasPermission(permissionId, defaultValue);
        }
        SharedPreferences store = store();
        if (store == null || store.getAll().isEmpty()) {
            return defaultValue;
        }
        for (Object granted : store.getAll().values()) {
            if (!Boolean.TRUE.equals(granted)) {
                return false;
            }
        }
        return true;
    }

    public static void updatePermission(int permissionId, boolean granted) {
        SharedPreferences store = store();
        if (store != null) {
            store.edit().putBoolean(String.valueOf(permissionId), granted).apply();
        }
    }

    @Nullable
    public static String getPermissionName(int permissionId) {
        PermissionConstants constant = PermissionConstants.fromPermissionType(permissionId);
        return constant != null ? constant.name : null;
    }

    /**
     * Asks the user for each permission not answered yet, one dialog after another, and puts each
     * answer ("ok" or "auth deny") into result under its id. The listener hears onRemoved with the
     * result when all were granted, onAdded when any was denied. extra may hold the dialog's
     * "title" and "sub_title"; a subscribe request's templates are answered each, as the dialog
     * does below.
     */
    public static void requestPermissions(@Nullable final Activity activity, @NonNull Set<PermissionConstants> permissions,
                                          @Nullable LinkedHashMap<Integer, String> result,
                                          @NonNull final IndexedNameListener listener,
                                          @Nullable final HashMap<String, String> extra) {
        final LinkedHashMap<Integer, String> answers = result != null ? result : new LinkedHashMap<Integer, String>();
        final List<PermissionConstants> toAsk = new ArrayList<>();
        for (PermissionConstants permission : permissions) {
            if (permission == null) {
                continue;
            }
            SharedPreferences store = store();
            if (store != null && store.contains(String.valueOf(permission.permissionId))) {
                answers.put(permission.permissionId, isGranted(permission.permissionId) ? "ok" : "auth deny");
            } else {
                toAsk.add(permission);
            }
        }
        if (activity == null || activity.isFinishing()) {
            for (PermissionConstants permission : toAsk) {
                answers.put(permission.permissionId, "auth deny");
            }
            toAsk.clear();
        }
        askNext(activity, toAsk.iterator(), answers, listener, extra);
    }

    private static void askNext(final Activity activity, final Iterator<PermissionConstants> pending,
                                     final LinkedHashMap<Integer, String> answers,
                                     final IndexedNameListener listener, @Nullable final HashMap<String, String> extra) {
        if (!pending.hasNext()) {
            for (Map.Entry<Integer, String> entry : answers.entrySet()) {
                if (!"ok".equals(entry.getValue()) && !"auth:ok".equals(entry.getValue())) {
                    listener.onAdded(answers);
                    return;
                }
            }
            listener.onRemoved(answers);
            return;
        }
        final PermissionConstants permission = pending.next();
        final String title = extra != null && extra.get("title") != null ? extra.get("title") : permission.name;
        final String message = extra != null ? extra.get("sub_title") : null;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> answer(true))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> answer(false))
                        .show();
            }

            private void answer(boolean granted) {
                if (permission == PermissionConstants.SUBSCRIBE_MESSAGE && extra != null) {
                    // The subscribe request hears one answer per template ("tpl_id_..." in extra),
                    // under the template's place in the request: "auth:ok" or "auth:deny".
                    int index = 0;
                    for (String key : extra.keySet()) {
                        if (key.startsWith("tpl_id_")) {
                            answers.put(index++, granted ? "auth:ok" : "auth:deny");
                        }
                    }
                    askNext(activity, pending, answers, listener, extra);
                    return;
                }
                updatePermission(permission.permissionId, granted);
                answers.put(permission.permissionId, granted ? "ok" : "auth deny");
                askNext(activity, pending, answers, listener, extra);
            }
        });
    }

    /** Forgets every answer the user gave the running app. */
    public static void clearPermissions() {
        SharedPreferences store = store();
        if (store != null) {
            store.edit().clear().apply();
        }
    }
}
