/*
 * Base of every feedback page. onAttach copies the navigator, app info and feedback parameters
 * from an FAQActivity host. onCreateView inflates the subclass layout and wires the close button
 * to the activity's back press. It then calls initView, so subclasses can rely on rootView and
 * titleBar there. Activity results go first to the page's ActivityResultHandler and reach the
 * Fragment default only when no listener claims them. FAQActivity.onBackPressed asks the visible
 * page through handleBackPressed before popping the back stack.
 */
package com.tt.miniapp.feedback.entrance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.bdp.ActivityResultListener;
import com.tt.miniapp.R;
import com.tt.miniapp.feedback.entrance.vo.FeedbackParam;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A page of the feedback screen (the question list, a question's detail, the message form, the
 * report). Pages open one another through the screen's navigator; the title bar's close goes
 * back.
 */
public abstract class BaseFAQFragment extends Fragment {
    /** What a feedback is about: the host and the running app. */
    public interface FAQContext {
    }

    /** Opens pages over one another, each on the back stack under its class name. */
    public interface Navigator {
        void openFragment(BaseFAQFragment from, BaseFAQFragment to);

        FragmentManager getFragmentManager();
    }

    /** The listeners of the activity results the page asked for. */
    public static final class ActivityResultHandler {
        private final List<ActivityResultListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(ActivityResultListener listener) {
            listeners.add(listener);
        }

        /**
         * Stops at the first listener that claims the result. That listener is removed only when
         * isHandled also says so, so one listener can serve several results. Removing during the
         * loop is allowed because the list is copy-on-write.
         */
        boolean dispatch(int requestCode, int resultCode, Intent data) {
            for (ActivityResultListener listener : listeners) {
                if (listener.onActivityResult(requestCode, resultCode, data)) {
                    if (listener.isHandled()) {
                        listeners.remove(listener);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    public FragmentActivity activity;
    public View rootView;
    public View titleBar;
    @Nullable
    public Navigator navigator;
    public AppInfoEntity appInfo;
    public FeedbackParam feedbackParam;
    public final ActivityResultHandler activityResultHandler = new ActivityResultHandler();

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws unless the host is a FragmentActivity. The other fields stay null unless
        // the host is an FAQActivity, so navigator can be null.
        activity = (FragmentActivity) context;
        if (context instanceof FAQActivity) {
            FAQActivity faqActivity = (FAQActivity) context;
            navigator = faqActivity.navigator;
            appInfo = faqActivity.appInfo;
            feedbackParam = faqActivity.feedbackParam;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Either view may be absent from a layout; titleBar is then null, and the close button
        // gets no listener.
        titleBar = rootView.findViewById(R.id.microapp_m_titleBar_content);
        View close = rootView.findViewById(R.id.microapp_m_page_close);
        if (close != null) {
            // Close goes through the activity's back press, so FAQActivity's handleBackPressed
            // check applies to it too.
            close.setOnClickListener(v -> activity.onBackPressed());
        }
        // initView runs after rootView and titleBar are set, so it can look up views through them.
        initView();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (!activityResultHandler.dispatch(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Whether the page takes the back press; none does by default. */
    public boolean handleBackPressed() {
        return false;
    }

    public boolean isDetachedOrFinishing() {
        // True before attach, after detach, and while the activity finishes; late callbacks can
        // use it to skip a page that is gone.
        return !isAdded() || activity == null || activity.isFinishing();
    }
}
