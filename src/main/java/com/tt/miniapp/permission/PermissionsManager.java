package com.tt.miniapp.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.bdp.PermissionsResultAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Asks Android for permissions on behalf of the runtime. Permissions already held are answered at
 * once; the others are requested from the activity, whose onRequestPermissionsResult hands the
 * answers back here, oldest request first.
 */
public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private static final int REQUEST_CODE = 0x1001;

    private final LinkedList<Pending> pending = new LinkedList<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public void requestSystemPermissions(Activity activity, Set<String> permissions, PermissionsResultAction action) {
        if (activity == null) {
            if (action != null) {
                action.onDenied(permissions.isEmpty() ? null : permissions.iterator().next());
            }
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        synchronized (pending) {
            pending.add(new Pending(missing, action));
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void requestPermissions(Activity activity, Set<String> permissions, PermissionsResultAction action) {
        requestSystemPermissions(activity, permissions, action);
    }

    /** The answers to the oldest request: granted when every permission it asked for was. */
    public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        Pending request;
        synchronized (pending) {
            request = pending.poll();
        }
        if (request == null || request.action == null) {
            return;
        }
        Map<String, Integer> results = new HashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            results.put(permissions[i], grantResults[i]);
        }
        for (String permission : request.permissions) {
            Integer result = results.get(permission);
            if (result == null || result != PackageManager.PERMISSION_GRANTED) {
                request.action.onDenied(permission);
                return;
            }
        }
        request.action.onGranted();
    }

    private static final class Pending {
        final List<String> permissions;
        final PermissionsResultAction action;

        Pending(List<String> permissions, PermissionsResultAction action) {
            this.permissions = permissions;
            this.action = action;
        }
    }
}
