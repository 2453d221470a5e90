/*
 * Forwards every IntentLauncher call to a delegate when isDelegateAvailable reports one, and
 * otherwise falls back to a local default. createDelegate returns a DefaultNavigator. Each
 * forwarding method casts the inherited delegate field to IntentLauncher, so the delegate must
 * implement that interface. Without a delegate, tryStartActivity and startIntent start the
 * activity directly and return true, and showDialog does nothing. The other boolean methods return
 * false, and onRequestResult always applies the transition itself.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 功能描述：默认实现的路由器
 */
public class ProxyNavigator extends BaseInfo implements IntentLauncher {
    @Override
    protected Object createDelegate() {
        return new DefaultNavigator();
    }


    @Override
    public boolean tryStartActivity(@NonNull Context context, @NonNull Intent intent) {
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).tryStartActivity(context,intent);
        }
        context.startActivity(intent);
        return true;
    }
    /**
     * 通过该方法重写Activity切换动画
     *
     * @param activity
     */
    @Override
    public void onRequestResult(@NonNull Activity activity, int extra1, int extra2, int extra) {
        if (isDelegateAvailable()) {
            ((IntentLauncher)delegate).onRequestResult(activity,extra1,extra2,extra);
        }
        // Runs whether or not a delegate exists, and after it, so the two animation resource ids
        // passed in are the last transition requested for this activity.
        activity.overridePendingTransition(extra1, extra2);
    }

    /**
     * 处理startActivityForResult的回调用的
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @return 是否处理了回调
     */
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data, LegacyMarker legacyMarker ) {
        // False tells the caller the result was not consumed; that is the only answer when no
        // delegate exists.
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).handleActivityResult(requestCode,resultCode,data,legacyMarker);
        }
        return false;
    }

    /**
     * Like the other queries below, this gives false when there is no delegate, so callers treat
     * the scheme as unopenable.
     */
    @Override
    public boolean canOpenScheme(@NonNull Context context, String extra) {
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).canOpenScheme(context,extra);
        }
        return false;
    }

    /**
     * 始终返回 false，不转发给代理
     *
     * @param context
     * @param nativeUrl
     * @return false
     */
    @Override
    public boolean handleScheme(@Nullable Context context, String nativeUrl) {
        return false;
    }

    /**
     * @param context
     * @param nativeUrl
     * @param h5Url
     * @return
     */
    @Override
    public boolean openUrl(@NonNull Context context, @NonNull String nativeUrl, @Nullable String h5Url) {
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).openUrl(context,nativeUrl,h5Url);
        }
        return false;
    }

    @Override
    public boolean isSupported() {
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).isSupported();
        }
        return false;
    }

    @Override
    public boolean checkPermission(Activity context, String scope) {
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).checkPermission(context,scope);
        }
        return false;
    }

    @Override
    public boolean requestPermission(@NonNull Activity context, @Nullable String scope) {
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).requestPermission(context,scope);
        }
        return false;
    }

    /**
     * With no delegate this is a no-op: no dialog is shown and nothing reports that.
     */
    @Override
    public void showDialog(@NonNull Context context, String title, String description, boolean cancelable) {
        if (isDelegateAvailable()) {
            ((IntentLauncher)delegate).showDialog(context,title,description,cancelable);
        }
    }

    @Override
    public boolean isInstalled(Context context, String scheme) {
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).isInstalled(context,scheme);
        }
        return false;
    }

    @Override
    public boolean isLaunchable(@NonNull Context context, @NonNull String pkg) {
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).isLaunchable(context,pkg);
        }
        return false;
    }

    /**
     * 判断当前客户端是否登录
     *
     * @return true 当前用户是登录状态
     */
    @Override
    public boolean isLoggedIn() {
        // Without a delegate the user is treated as logged out.
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).isLoggedIn();
        }
        return false;
    }

    /**
     * 检查状态是否存在
     *
     * @return 是否存在
     */
    @Override
    public boolean checkStatus(@NonNull Context context, String key, boolean defValue) {
        // Falls back to false, not to defValue, when no delegate exists; for example
        // checkStatus(ctx, key, true) then returns false.
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).checkStatus(context,key,defValue);
        }
        return false;
    }

    @Override
    public boolean startIntent(@NonNull Context context, @NonNull Intent intent) {
        // Same fallback as tryStartActivity: start the activity directly and report true.
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).startIntent(context,intent);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean requestPermissionWithCode(Activity context, int requestCode, String permStr) {
        if (isDelegateAvailable()) {
            return ((IntentLauncher)delegate).requestPermissionWithCode(context,requestCode,permStr);
        }
        return false;
    }


}
