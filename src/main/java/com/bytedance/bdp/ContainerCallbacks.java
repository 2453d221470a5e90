/*
 * Declares the hooks a host supplies. Four action methods each take an AdAppInfo and report
 * through a ResultCallback6; one method receives a string list with a JSONObject, and one shows a
 * dialog on a given Activity.
 */
package com.bytedance.bdp;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;

public interface ContainerCallbacks {
    void onCancelAction(AdAppInfo adAppInfo, ResultCallback6 resultCallback6);

    void onConfigUpdate(List<String> list, JSONObject jSONObject);

    void onFinishAction(AdAppInfo adAppInfo, ResultCallback6 resultCallback6);

    void onPrimaryAction(AdAppInfo adAppInfo, ResultCallback6 resultCallback6);

    void onSecondaryAction(AdAppInfo adAppInfo, MarkerInterface2 markerInterface2, ResultCallback6 resultCallback6);

    void showDialog(Activity activity, ParamValidator paramValidator, DialogResultListener dialogResultListener);
}
