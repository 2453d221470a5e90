/*
 * On failure, reports a "fail" install event tagged with the request's app id, then passes status
 * 2 to the install callback if one was given.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.Nullable;

public final class FailureCallbackAdapter implements ApiCallback3 {
    final AppInstaller api;
    final MicroAppInfo request;
    final AppInstaller.InstallCallback callback;

    FailureCallbackAdapter(AppInstaller api, MicroAppInfo request, AppInstaller.InstallCallback callback) {
        this.api = api;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, @Nullable String data) {
        InstallEventReporter.reportEvent(this.api.getContext(), "fail", InstallEventReporter.buildExtra(request.getAppId()));
        if (this.callback != null) {
            this.callback.onResult(this.request, 2);
        }
    }
}
