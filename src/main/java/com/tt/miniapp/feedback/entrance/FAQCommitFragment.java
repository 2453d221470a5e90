/*
 * Builds the message form in code inside the shared page layout and posts it to the feedback
 * post_message endpoint. The question label opens a FAQListFragment in choosing mode and hands it
 * a Selector that wraps an Owner pointing back here, so a pick can reach this form. Picked
 * pictures go through the host's media chooser, are uploaded one at a time, and are shown through
 * presenter. Submit reads the text, the chosen item's id and the uris held in images, then posts
 * them on an io thread, and FAQSubmitCallback receives the reply.
 */
package com.tt.miniapp.feedback.entrance;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.tt.miniapp.feedback.entrance.vo.FAQItemVO;
import com.tt.miniapp.feedback.entrance.vo.ImageInfoVO;
import com.tt.miniapphost.entity.MediaEntity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The message form: the kind of question (chosen from the question list), what happened, and
 * pictures; sent to the server's feedback.
 */
public class FAQCommitFragment extends BaseFAQFragment {
    private static final String KEY_ITEM = "item";

    /** The form's question label, which chooses the kind of question. */
    static final class Owner {
        final FAQCommitFragment fragment;

        Owner(FAQCommitFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Handed to the question list opened from the form: the pick goes to the form's owner. */
    static final class Selector {
        final Owner owner;

        Selector(Owner owner) {
            this.owner = owner;
        }
    }

    /**
     * Null when the form was opened without a question; submit then sends item_id 0.
     */
    @Nullable
    FAQItemVO selected;
    TextView selectedLabel;
    /**
     * A synchronizedList: single adds and removes lock by themselves, but iterating it, as submit
     * does, must hold its lock.
     */
    final List<ImageInfoVO> images = Collections.synchronizedList(new ArrayList<>());
    final FeedbackImagesAdapter presenter = new FeedbackImagesAdapter();
    private EditText contentEditText;

    @NonNull
    public static FAQCommitFragment newInstance(@Nullable FAQItemVO item) {
        FAQCommitFragment fragment = new FAQCommitFragment();
        Bundle args = new Bundle();
        // The item may be null; putParcelable stores that, and initView then reads null back.
        args.putParcelable(KEY_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.microapp_m_fragment_faq_page;
    }

    @Override
    protected void initView() {
        // Arguments are absent when the fragment was built without newInstance, hence the null
        // check.
        selected = getArguments() != null ? getArguments().getParcelable(KEY_ITEM) : null;
        ((TextView) rootView.findViewById(R.id.microapp_m_page_title)).setText(R.string.microapp_m_feedback_title);
        // 16 dp in pixels, truncated to an int: a density of 2.75 gives 44.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);

        selectedLabel = new TextView(activity);
        selectedLabel.setHint(R.string.microapp_m_feedback_choose_type);
        selectedLabel.setText(selected != null ? selected.getName() : "");
        selectedLabel.setPadding(0, 0, 0, padding);
        // One Selector per view build, captured by the listener, so every opening of the list
        // hands back the same object.
        final Selector selector = new Selector(new Owner(this));
        selectedLabel.setOnClickListener(v -> {
            // Works only when hosted by FAQActivity, whose faqItems fill the list; otherwise the
            // tap does nothing.
            if (navigator != null && activity instanceof FAQActivity) {
                navigator.openFragment(this, FAQListFragment.newInstance(((FAQActivity) activity).faqItems, true, selector));
            }
        });
        form.addView(selectedLabel);

        contentEditText = new EditText(activity);
        contentEditText.setHint(R.string.microapp_m_feedback_content_hint);
        contentEditText.setMinLines(4);
        form.addView(contentEditText);

        RecyclerView imageList = new RecyclerView(activity);
        imageList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        imageList.setAdapter(presenter);
        form.addView(imageList);

        Button addImage = new Button(activity);
        addImage.setText(R.string.microapp_m_feedback_add_image);
        addImage.setOnClickListener(v -> HostDependManager.getInst().chooseMedia(activity, 3, false, true,
                new FAQCommitMediaCallback(this), new FAQCommitUploadCallback(this)));
        form.addView(addImage);

        Button submit = new Button(activity);
        submit.setText(R.string.microapp_m_feedback_submit);
        submit.setOnClickListener(v -> submit());
        form.addView(submit);
        ((FrameLayout) rootView.findViewById(R.id.microapp_m_faq_content)).addView(form);
    }

    private void submit() {
        final String content = contentEditText.getText().toString();
        // An empty message stops here and shows its own hint as a fail toast; a text of only
        // spaces is not empty and goes through.
        if (TextUtils.isEmpty(content)) {
            showFailToast(getString(R.string.microapp_m_feedback_content_hint), 0L);
            return;
        }
        // The id, text and uris are read on the main thread and captured as finals before the task
        // body runs on ThreadPools.io().
        final long itemId = selected != null ? selected.getId() : 0;
        final JSONArray imageUris = new JSONArray();
        synchronized (images) {
            for (ImageInfoVO image : images) {
                imageUris.put(image.uri);
            }
        }
        Task.fromFunction(new TaskFunction<String>() {
            @Override
            public String execute() {
                RequestParams params = new RequestParams(ApiEndpoints.getInstance().getBaseUrl() + "/feedback/2/post_message/", "POST", false);
                params.addParam("aid", feedbackParam.getAid());
                params.addParam("app_id", feedbackParam.getAppId());
                params.addParam("content", content);
                params.addParam("item_id", itemId);
                params.addParam("image_uris", imageUris.toString());
                HttpResponseData response = HostDependManager.getInst().request(params);
                // A null response becomes a null body handed to FAQSubmitCallback.
                return response != null ? response.getBody() : null;
            }
        }).setStartAction(ThreadPools.io()).subscribeWith(new FAQSubmitCallback(this));
    }

    /** A picture was picked: it is uploaded, and shown once up. */
    void uploadMedia(@NonNull MediaEntity media) {
        FeedbackImageUploader.uploadImage(feedbackParam, media, new FAQImageUploadCallback(this, media));
    }

    /**
     * Both outcomes are posted to the UI thread because they touch views or toasts; a success is
     * wrapped in a one-element list for FAQCommitRefreshTask.
     */
    void onImageUploaded(@NonNull MediaEntity media, boolean succeed) {
        if (succeed) {
            List<MediaEntity> added = new ArrayList<>();
            added.add(media);
            ThreadUtils2.runOnUiThread(new FAQCommitRefreshTask(this, added, false), true);
        } else {
            ThreadUtils2.runOnUiThread(() -> showFailToast(getString(R.string.microapp_m_feedback_submit_feedback_error_toast), 0L), true);
        }
    }

    void showFailToast(String message, long durationMs) {
        // No toast is shown once the fragment has no activity.
        if (activity != null) {
            ToastHelper.showToast(activity, message, durationMs, "fail");
        }
    }
}
