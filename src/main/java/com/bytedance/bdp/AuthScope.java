/*
 * Defines the fixed set of authorization scopes as constants, each of which registers itself by
 * permission type id in a shared map as it is built. Lookups go by id, through fromId and its
 * aliases, or by scope name through a linear scan, and both return null when nothing matches. Each
 * scope carries its dialog text, the system permissions it needs (null when none) and whether it
 * is asked by dialog or by the settings page.
 */
package com.bytedance.bdp;

import android.Manifest;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An authorization scope a mini app can ask the user for ("scope.camera", ...): its permission
 * type id (the ids PermissionRequestBase names), the text shown in the dialog and the system permissions it needs. A scope of page type
 * opens the permission settings page instead of a dialog.
 */
public final class AuthScope {
    public static final int TYPE_DIALOG = 0;
    public static final int TYPE_PAGE = 1;

    /**
     * Declared before the constants because static fields start in order, so the map must exist
     * before their constructors put into it. Insertion follows declaration, so fromName scans ids
     * 11, 12, 13, 14, 17, 15, 16, 20, 18 in that order.
     */
    private static final Map<Integer, AuthScope> BY_ID = new LinkedHashMap<>();

    public static final AuthScope USER_INFO = new AuthScope(11, "scope.userInfo", "获取你的公开信息（昵称、头像等）", null, TYPE_DIALOG);
    public static final AuthScope USER_LOCATION = new AuthScope(12, "scope.userLocation", "获取你的地理位置",
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, TYPE_DIALOG);
    public static final AuthScope RECORD = new AuthScope(13, "scope.record", "使用你的麦克风",
            new String[]{Manifest.permission.RECORD_AUDIO}, TYPE_DIALOG);
    public static final AuthScope CAMERA = new AuthScope(14, "scope.camera", "使用你的摄像头",
            new String[]{Manifest.permission.CAMERA}, TYPE_DIALOG);
    public static final AuthScope ALBUM = new AuthScope(17, "scope.album", "保存图片或视频到你的相册",
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, TYPE_DIALOG);
    public static final AuthScope ADDRESS = new AuthScope(15, "scope.address", "获取你的通讯地址", null, TYPE_DIALOG);
    public static final AuthScope PHONE_NUMBER = new AuthScope(16, "scope.phoneNumber", "获取你的手机号码", null, TYPE_DIALOG);
    public static final AuthScope SUBSCRIBE_MESSAGE = new AuthScope(20, "scope.subscribeMessage", "向你发送订阅消息", null, TYPE_DIALOG);
    public static final AuthScope PAGE_AUTH_SCOPE = new AuthScope(18, "scope.authorizePage", "管理授权设置", null, TYPE_PAGE);

    /** Scopes that are asked one by one, never within a batch. */
    public static final List<AuthScope> BATCH_UNSUPPORTED = Collections.unmodifiableList(Arrays.asList(USER_INFO, ADDRESS, PAGE_AUTH_SCOPE));

    private final int id;
    private final String name;
    private final String description;
    @Nullable
    private final String[] sysPermissions;
    private final int type;

    private AuthScope(int id, String name, String description, @Nullable String[] sysPermissions, int type) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.sysPermissions = sysPermissions;
        this.type = type;
        // Every scope built registers itself; a second scope with the same id would replace the
        // first in id lookups.
        BY_ID.put(id, this);
    }

    /** The scope of a permission type id; null for an unknown id (a platform type for Kotlin). */
    public static AuthScope fromId(int id) {
        // Example: 14 gives CAMERA, and an id that no constant uses gives null.
        return BY_ID.get(id);
    }

    /**
     * Same lookup as fromId under another name; the other aliases below behave identically.
     */
    public static AuthScope fromType(int id) {
        return fromId(id);
    }

    public static AuthScope fromPermissionType(int id) {
        return fromId(id);
    }

    public static AuthScope makeFromAppPermissionType(int id) {
        return fromId(id);
    }

    /** The scope named "scope.x"; null when none has the name. */
    @Nullable
    public static AuthScope fromName(String name) {
        // A null name matches nothing, since equals is called on the stored name.
        for (AuthScope scope : BY_ID.values()) {
            if (scope.name.equals(name)) {
                return scope;
            }
        }
        return null;
    }

    public int getPermissionType() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Nullable
    public String[] getSysPermissions() {
        return sysPermissions;
    }

    /** The system permissions to request for this scope. */
    @Nullable
    public String[] getApis() {
        // Returns the same array as getSysPermissions; null for scopes such as USER_INFO that need
        // no system permission.
        return sysPermissions;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // The scope name, so a scope prints as, for example, scope.camera in logs and messages.
        return name;
    }
}
