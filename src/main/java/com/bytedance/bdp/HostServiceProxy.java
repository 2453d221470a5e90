/*
 * Singleton proxy for host-app features. Some of its methods return fixed answers (null, false, or
 * an "unsupported" permission status), while the others forward to the host or dialog service that
 * the delegate returns at call time. Callers get the single instance through getInstance.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.entity.ActivityResultEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class HostServiceProxy implements ActivityResultHandler, HostAppService {
    @NonNull
    private HostServiceDelegate delegate = new HostServiceDelegate();

    /**
     * Always returns null, so callers must handle the absence of an app service.
     */
    public HostSessionApi getAppService() {
        Objects.requireNonNull(delegate);
        return null;
    }

    public com.tt.miniapp.maplocate.MapLocator getMapLocator(Context context) {
        Objects.requireNonNull(delegate);
        return null;
    }

    /**
     * Permission checks are answered at once, on the calling thread, as unsupported with an empty
     * message; the permission list is not read.
     */
    public void checkPermissions(@NotNull String str, @NotNull List<String> list, @NotNull AuthTicketListener authTicketListener) {
        Objects.requireNonNull(delegate);
        authTicketListener.onResult(AuthTicketListener.AuthStatus.UN_SUPPORT, "");
    }

    /**
     * Reports the feature as unavailable in every case, as does isEnabled below.
     */
    public boolean isAvailable() {
        Objects.requireNonNull(delegate);
        return false;
    }

    public boolean isEnabled() {
        Objects.requireNonNull(delegate);
        return false;
    }

    /**
     * The instance is created when SingletonHolder is first loaded, which happens on the first
     * call here; class initialization ensures that concurrent first calls see the same object.
     */
    public static HostServiceProxy getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public ActivityResultEntity onActivityResult(int requestCode, int resultCode, Intent intent) {
        return this.delegate.getHostService().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public long getStartTime() {
        return this.delegate.getHostService().getStartTime();
    }

    @Override
    public boolean requestLocation(@NonNull Activity activity, @Nullable Double d, @Nullable Double d2, int i) {
        // The coordinates may be null and are passed through unchanged, together with the int
        // argument.
        return this.delegate.getHostService().requestLocation(activity, d, d2, i);
    }

    @Override
    public void showDialog(Activity activity, HashMap<String, String> hashMap, ErrorCallback2 errorCallback) {
        this.delegate.getDialogService().showDialog(activity, hashMap, errorCallback);
    }

    static class SingletonHolder {
        static HostServiceProxy INSTANCE = new HostServiceProxy();
    }
}
