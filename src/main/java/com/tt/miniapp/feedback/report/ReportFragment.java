/*
 * Builds the report form in code inside the shared page layout: reasons loaded from the server
 * into optionAdapter, a plagiarism link, a text box with a counter, pictures, and a submit button.
 * A submit tap first fetches user info, then hands it, together with the button, the selected
 * option, the report type and the text, to ReportLoginCheckListener. runAfterLogin starts a
 * sign-in with ReportLoginListener, and submitReport posts the form on an io thread. Picked
 * pictures go through the host's media chooser, are uploaded by FeedbackImageUploader and are
 * shown through imageAdapter; their uris are what the report sends.
 */
package com.tt.miniapp.feedback.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdp.ApiEndpoints;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.HttpResponseData;
import com.bytedance.bdp.RequestParams;
import com.bytedance.bdp.Task;
import com.bytedance.bdp.TaskFunction;
import com.bytedance.bdp.ThreadPools;
import com.bytedance.bdp.ThreadUtils2;
import com.bytedance.bdp.ToastHelper;
import com.tt.miniapp.R;
import com.tt.miniapp.feedback.FeedbackImageUploader;
import com.tt.miniapp.feedback.FeedbackImagesAdapter;
import com.tt.miniapp.feedback.entrance.BaseFAQFragment;
import com.tt.miniapp.feedback.entrance.vo.ImageInfoVO;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.MediaEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reporting the running app: a reason from the server's list, what the reporter says, pictures.
 * Reporting needs a signed-in user; a report sent goes back to the feedback list.
 */
public class ReportFragment extends BaseFAQFragment implements ReportOptionAdapter.OptionClickListener {
    private static final String TAG = "ReportFragment";

    /**
     * The scene name that runAfterLogin passes to requestLogin.
     */
    final String reportScene = "report";
    boolean tipShowing;
    boolean loginFailed;
    /**
     * A synchronizedList: submitReport holds its lock while copying the uris, as iteration
     * requires.
     */
    final List<ImageInfoVO> imageInfoList = Collections.synchronizedList(new ArrayList<>());
    final FeedbackImagesAdapter imageAdapter = new FeedbackImagesAdapter();
    ScrollableEditText contentEditText;
    Button submitButton;
    private ReportOptionAdapter optionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.microapp_m_fragment_faq_page;
    }

    @Override
    protected void initView() {
        ((TextView) rootView.findViewById(R.id.microapp_m_page_title)).setText(R.string.microapp_m_report_title);
        // 16 dp in pixels; a density of 1.5 gives 24.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);

        optionAdapter = new ReportOptionAdapter(this);
        RecyclerView options = new RecyclerView(activity);
        options.setLayoutManager(new LinearLayoutManager(activity));
        options.setAdapter(optionAdapter);
        form.addView(options);

        TextView plagiarism = new TextView(activity);
        plagiarism.setText(R.string.microapp_m_report_plagiarize_link);
        plagiarism.setOnClickListener(new ReportPlagiarismClickListener(this));
        form.addView(plagiarism);

        contentEditText = new ScrollableEditText(activity);
        contentEditText.setHint(R.string.microapp_m_report_content_hint);
        contentEditText.setMinLines(4);
        form.addView(contentEditText);
        TextView counter = new TextView(activity);
        // The counter's first text, shown before any typing; ReportTextCounterWatcher receives
        // this view along with the edit box.
        counter.setText("0/200");
        form.addView(counter);
        contentEditText.addTextChangedListener(new ReportTextCounterWatcher(this, counter, contentEditText));
        contentEditText.addTextChangedListener(new ReportSubmitTextWatcher(this));

        RecyclerView images = new RecyclerView(activity);
        images.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        images.setAdapter(imageAdapter);
        form.addView(images);
        Button addImage = new Button(activity);
        addImage.setText(R.string.microapp_m_feedback_add_image);
        addImage.setOnClickListener(v -> HostDependManager.getInst().chooseMedia(activity, 3, false, true,
                new ReportMediaPickCallback(this), new ReportMediaActionCallback(this)));
        form.addView(addImage);

        submitButton = new Button(activity);
        submitButton.setText(R.string.microapp_m_feedback_submit);
        // Starts disabled; submitReport turns the tapped button off while sending and back on once
        // a reply or an error comes.
        submitButton.setEnabled(false);
        // The selected option and the text are read inside the user-info callback, so they are
        // what the form holds when the info arrives, not at the moment of the tap; the report type
        // is always mini_app.
        submitButton.setOnClickListener(v -> AppInfoManager.requestUserInfo(userInfo ->
                new ReportLoginCheckListener(this, v, optionAdapter.getSelectedOption(), "mini_app",
                        contentEditText.getText().toString()).onLoginChecked(userInfo)));
        form.addView(submitButton);
        ((FrameLayout) rootView.findViewById(R.id.microapp_m_faq_content)).addView(form);
        // Runs after optionAdapter is created, so the adapter exists when the reply is posted to
        // it.
        loadOptions();
    }

    /** The report reasons, from the server. */
    private void loadOptions() {
        Task.fromFunction(new TaskFunction<String>() {
            @Override
            public String execute() {
                HttpResponseData response = HostDependManager.getInst().request(
                        new RequestParams(ApiEndpoints.getInstance().getBaseUrl() + "/report/options", "GET", false));
                return response != null ? response.getBody() : null;
            }
        }).setStartAction(ThreadPools.io()).subscribeWith(new com.bytedance.bdp.Callback2.NoSuccessCallback<String>() {
            @Override
            public void onResult(String body) {
                try {
                    // An empty or null body hands null to loadOptions; a body that is not a JSON
                    // object throws, is only logged, and leaves the adapter untouched.
                    JSONArray options = TextUtils.isEmpty(body) ? null : new JSONObject(body).optJSONArray("data");
                    // The adapter is changed only on the UI thread.
                    ThreadUtils2.runOnUiThread(() -> optionAdapter.loadOptions(options), true);
                } catch (Exception e) {
                    AppBrandLogger.e(TAG, "options", e);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // A failed request is only logged; nothing else happens.
                AppBrandLogger.e(TAG, "options", throwable);
            }
        });
    }

    @Override
    public void onOptionClick(ReportOptionAdapter.ReportOption reportOption) {
        // Only the question row opens a tip, showing the row's own text under the shared tip
        // title; other rows get no handling here.
        if (reportOption.type == ReportOptionHelper.getQuestionType()) {
            ReportTipDialog.newInstance(reportOption.text, ReportOptionHelper.getTipTitle(), reportOption.type).show(activity);
        }
    }

    /** Sends the report (the user is signed in). */
    void submitReport(View view, ReportOptionAdapter.ReportOption option, String reportType, String reportContent) {
        // Turned off first so further taps cannot send again while this request runs.
        view.setEnabled(false);
        // The uris are copied on the caller's thread before the task starts, so uploads that
        // finish later are not part of this report.
        final JSONArray images = new JSONArray();
        synchronized (imageInfoList) {
            for (ImageInfoVO image : imageInfoList) {
                images.put(image.uri);
            }
        }
        Task.fromFunction(new TaskFunction<String>() {
            @Override
            public String execute() {
                RequestParams params = new RequestParams(ApiEndpoints.getInstance().getBaseUrl() + "/report/submit", "POST", true);
                // An empty app_id is sent when the fragment has no app info.
                params.addParam("app_id", appInfo != null ? appInfo.appId : "");
                params.addParam("report_type", reportType);
                params.addParam("reason_type", option.type);
                params.addParam("reason", option.text);
                params.addParam("content", reportContent);
                params.addParam("images", images.toString());
                HttpResponseData response = HostDependManager.getInst().request(params);
                return response != null ? response.getBody() : null;
            }
        }).setStartAction(ThreadPools.io()).subscribeWith(new com.bytedance.bdp.Callback2.NoSuccessCallback<String>() {
            @Override
            public void onResult(String body) {
                // Any body that contains the quoted word success counts as sent; a null body, as
                // from onError, counts as failed.
                boolean ok = body != null && body.contains("\"success\"");
                ThreadUtils2.runOnUiThread(() -> {
                    // The button comes back on in every case, before the check for a page that is
                    // already gone.
                    view.setEnabled(true);
                    if (isDetachedOrFinishing()) {
                        return;
                    }
                    ToastHelper.showToast(activity, getString(ok ? R.string.microapp_m_feedback_submit_feedback_success_toast
                            : R.string.microapp_m_feedback_submit_feedback_error_toast), 2000L, ok ? "success" : "fail");
                    if (ok) {
                        // The report page is left only after a successful send; a failure keeps
                        // the form and what was typed.
                        activity.onBackPressed();
                    }
                }, true);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // An error takes the failed path of onResult: the button comes back on and a fail
                // toast appears.
                onResult(null);
            }
        });
    }

    /**
     * Starts one upload with the fragment's feedbackParam; the result goes to a
     * ReportUploadCallback built for this fragment and media.
     */
    static void uploadMediaEntity(ReportFragment fragment, MediaEntity media) {
        FeedbackImageUploader.uploadImage(fragment.feedbackParam, media, new ReportUploadCallback(fragment, media));
    }

    static void onImageUploadResult(ReportFragment fragment, MediaEntity media, boolean succeed) {
        // A success is posted to ReportImageRefreshTask on the UI thread as a one-item list; a
        // failure is only logged with the file path and shows the user nothing.
        if (succeed) {
            List<MediaEntity> added = new ArrayList<>();
            added.add(media);
            ThreadUtils2.runOnUiThread(new ReportImageRefreshTask(fragment, added, false), true);
        } else {
            AppBrandLogger.e(TAG, "upload failed", media.path);
        }
    }

    /** Signs the user in, then runs the action. */
    static void runAfterLogin(ReportFragment fragment, Runnable action) {
        // Nothing is started for a page that is gone, and the action then never runs.
        if (fragment.isDetachedOrFinishing()) {
            return;
        }
        // The sign-in uses the report scene name; ReportLoginListener receives the action.
        AppInfoManager.requestLogin(fragment.activity, fragment.reportScene, null, false, new ReportLoginListener(fragment, action));
    }
}
