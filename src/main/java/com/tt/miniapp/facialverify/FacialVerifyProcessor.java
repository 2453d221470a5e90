/*
 * Runs one facial verification through callbacks. start stores the name, id card number and
 * callback. It then calls startVerify at once for a signed-in user, or registers a login listener
 * with PickerResultHandler so the flow can continue later. startVerify runs a FacialVerifyRequest
 * on the IO pool, which reads getRequestParams and reports back through onRequestSuccess or
 * onRequestFail. onActivityResult maps a verify page's result to the API codes. Every failure goes
 * through errorCallback, which forwards to the same callback's onResult, so the caller gets both
 * outcomes through one method.
 */
package com.tt.miniapp.facialverify;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.ApiEndpoints;
import com.bytedance.bdp.ErrorCallback2;
import com.bytedance.bdp.ErrorCodeMapKt;
import com.bytedance.bdp.FacialVerifyParams;
import com.bytedance.bdp.Marker;
import com.bytedance.bdp.PickerResultHandler;
import com.bytedance.bdp.RemoteApiHandler;
import com.bytedance.bdp.RequestParams;
import com.bytedance.bdp.ThreadPools;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

/**
 * One facial verification of a name and id card number: signs the user in if needed, fetches the
 * verification parameters from the server, then runs the liveness check. The check belongs to a
 * verify service of the host that this build does not have, so it never passes here.
 * Results reach the callback as a code (0 verified) and a message.
 */
public class FacialVerifyProcessor implements Marker {
    private static final String TAG = "FacialVerifyProcessor";

    /**
     * Set in start; while it is null, before start, errors are dropped.
     */
    @Nullable
    ErrorCallback2 errorCallback;
    @Nullable
    private RemoteApiHandler.Callback callback;
    private String name;
    private String idCardNumber;

    public void start(@NonNull String name, @NonNull String idCardNumber, @NonNull RemoteApiHandler.Callback callback) {
        this.name = name;
        this.idCardNumber = idCardNumber;
        this.callback = callback;
        // Wraps the caller's onResult so that success and error share one path; the error code is
        // passed on as the result code.
        this.errorCallback = callback::onResult;
        Activity activity = AppbrandContext.getInst().getCurrentActivity();
        if (activity == null) {
            // With no activity, no login or verify page can show, so the run ends at once with
            // 1200.
            errorCallback.onError(1200, "no activity");
            return;
        }
        UserInfo2 user = AppInfoManager.getCurrentUser();
        if (user != null && user.isLogin) {
            startVerify(activity);
        } else {
            // Without a signed-in user the flow pauses here; FacialVerifyLoginListener receives
            // this processor and the activity.
            PickerResultHandler.getInstance().setCallback(new FacialVerifyLoginListener(this, activity));
        }
    }

    /** Signed in: asks the server for the verification parameters. */
    void startVerify(@NonNull Activity activity) {
        AppBrandLogger.i(TAG, "startVerify");
        // Runs the request on the IO pool rather than on the caller's thread.
        ThreadPools.io().execute(() -> new FacialVerifyRequest(this, this).release());
    }

    @NonNull
    RequestParams getRequestParams() {
        RequestParams params = new RequestParams(ApiEndpoints.getInstance().getBaseUrl() + "/api/apps/facial_verify/params", "POST", true);
        params.addParam("name", name);
        params.addParam("id_card_number", idCardNumber);
        params.addParam("app_id", AppbrandContext.getInst().getAppId());
        return params;
    }

    /** The parameters came: the liveness check would start; the verify service is absent, so it fails. */
    void onRequestSuccess(@NonNull FacialVerifyParams params) {
        AppBrandLogger.e(TAG, "no facial verify service in this build");
        if (errorCallback != null) {
            errorCallback.onError(3200, "facial verify service unavailable");
        }
    }

    void onRequestFail(int code, @Nullable String message) {
        if (errorCallback != null) {
            // A null message becomes empty, so the callback always receives a string.
            errorCallback.onError(code, message == null ? "" : message);
        }
    }

    /** The verify page's result (request code 3333): its code, mapped to the API's codes. */
    public boolean onActivityResult(@Nullable Intent data) {
        // Missing result data counts as the user backing out, with code 2200. The method returns
        // true either way, marking the result as consumed.
        if (data == null) {
            if (errorCallback != null) {
                errorCallback.onError(2200, "user cancel");
            }
            return true;
        }
        // A missing errCode becomes -1 before mapping. A mapped code of 0 goes to callback as
        // success; any other code goes to errorCallback.
        int code = ErrorCodeMapKt.mapErrorCode(data.getIntExtra("errCode", -1));
        String message = data.getStringExtra("errMsg");
        if (code == 0 && callback != null) {
            callback.onResult(0, message == null ? "" : message);
        } else if (errorCallback != null) {
            errorCallback.onError(code, message == null ? "" : message);
        }
        return true;
    }
}
