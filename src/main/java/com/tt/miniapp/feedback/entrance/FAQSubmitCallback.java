/*
 * Handles the server's reply to a feedback submission for the commit fragment, and both paths
 * first dismiss every loading dialog. A reply whose message is success sends a success event and
 * shows a success toast if the fragment is attached. It then posts a back press. Any other message
 * sends a failure event and shows an error toast. An error shows the error toast and logs the
 * throwable.
 */
package com.tt.miniapp.feedback.entrance;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.Callback2;
import com.bytedance.bdp.EventBuilder2;
import com.bytedance.bdp.LoadingDialogProvider;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.ThreadUtils2;
import com.tt.miniapp.R;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

class FAQSubmitCallback extends Callback2.NoSuccessCallback {

    final FAQCommitFragment fragment;

    @Override
    public void onResult(@Nullable Object result) {
        // The result must be a String, or this cast throws ClassCastException; text that is not
        // valid JSON reaches the catch below and shows no toast.
        String json = (String) result;
        PluginManager.getInstance().getService(LoadingDialogProvider.class).dismissAll();
        try {
            JSONObject jsondata = new JSONObject(json);
            boolean success = TextUtils.equals(jsondata.optString("message"), "success");
            if (success) {
                new EventBuilder2("mp_feedback_result", fragment.appInfo)
                        .put("result_type", "success").send();
                // isAdded guards getResources, which throws IllegalStateException when the
                // fragment is not attached.
                if (fragment.isAdded()) {
                    LoadingDialogProvider loadingDialogProvider = PluginManager.getInstance().getService(LoadingDialogProvider.class);
                    loadingDialogProvider.performAction(fragment.activity, null,
                            fragment.getResources().getString(R.string.microapp_m_feedback_submit_feedback_success_toast),
                            0L, "success");
                }
                // The back press is posted even when the fragment is detached.
                ThreadUtils2.runOnUIThread(new FAQBackPressTask(this), true);
            } else {
                new EventBuilder2("mp_feedback_result", fragment.appInfo)
                        .put("result_type", "fail").send();
                if (fragment.isAdded()) {
                    fragment.showFailToast(fragment.getResources().getString(R.string.microapp_m_feedback_submit_feedback_error_toast), 0L);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    FAQSubmitCallback(FAQCommitFragment faqCommitFragment) {
        fragment = faqCommitFragment;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        PluginManager.getInstance().getService(LoadingDialogProvider.class).dismissAll();
        if (fragment.isAdded()) {
            fragment.showFailToast(fragment.getResources().getString(R.string.microapp_m_feedback_submit_feedback_error_toast), 0L);
        }
        AppBrandLogger.d("tma_FAQCommitFragment", "submit", e);
    }
}
