/*
 * Hosts the feedback pages in a single FrameLayout created in code and fills it with the question
 * list once that list arrives. onCreate runs FAQActivityInitCallback, builds feedbackParam from
 * appInfo, then loads the list on the IO pool. The result, or an empty array on any error, is kept
 * in faqItems and result and shown as the first page. Later pages open through navigator, which
 * hides the current page and stacks the new one. Back presses are offered to the visible page
 * first.
 */
package com.tt.miniapp.feedback.entrance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.bdp.ApiEndpoints;
import com.bytedance.bdp.AppConfig;
import com.bytedance.bdp.Callback2;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.HttpResponseData;
import com.bytedance.bdp.RequestParams;
import com.bytedance.bdp.Task;
import com.bytedance.bdp.TaskFunction;
import com.bytedance.bdp.ThreadPools;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.feedback.entrance.vo.FeedbackParam;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The feedback screen of the running app: the list of common questions from the server first;
 * pages open over one another (a question's answer, the message form, the report).
 */
public class FAQActivity extends FragmentActivity {
    /** The app a feedback is about: its meta and how it was launched. */
    interface Host {
        @Nullable
        AppConfig getMetaInfo();

        @Nullable
        AppInfoEntity getLaunchInfo();
    }

    /**
     * Both methods read the running app from AppbrandApplicationImpl at call time, so they follow
     * whatever app is current; getMetaInfo returns null when there is none.
     */
    final Host host = new Host() {
        @Nullable
        @Override
        public AppConfig getMetaInfo() {
            AppInfoEntity running = AppbrandApplicationImpl.getInst().getAppInfo();
            return running != null ? running.getAppInfo() : null;
        }

        @Nullable
        @Override
        public AppInfoEntity getLaunchInfo() {
            return AppbrandApplicationImpl.getInst().getAppInfo();
        }
    };

    AppInfoEntity appInfo;
    FeedbackParam feedbackParam;
    /** A submission is under way; lock is told when it ended. */
    final AtomicBoolean submitting = new AtomicBoolean();
    final Object lock = new Object();
    /** The last thing loaded from the server (the question list). */
    volatile Object result;
    /** The common questions, once loaded. */
    JSONArray faqItems = new JSONArray();
    private int containerId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A generated id gives the container a unique id, so fragment transactions can target it
        // without a layout file.
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        new FAQActivityInitCallback(this).release();
        // Built from appInfo as it stands after the init callback; loadFaqList later reads
        // feedbackParam.getAid() on the IO thread.
        feedbackParam = FeedbackParam.fromRunningApp(appInfo);
        loadFaqList(new Callback2.NoSuccessCallback<Object>() {
            @Override
            public void onResult(@Nullable Object items) {
                // Anything other than a JSONArray, including the null that onError passes, becomes
                // an empty array, so the list page always gets one.
                faqItems = items instanceof JSONArray ? (JSONArray) items : new JSONArray();
                // The list page is added only once and never after finishing. The findFragmentById
                // check also stops a second add when the fragment manager has restored the page
                // after recreation.
                if (!isFinishing() && getSupportFragmentManager().findFragmentById(containerId) == null) {
                    getSupportFragmentManager().beginTransaction()
                            .add(containerId, FAQListFragment.newInstance(faqItems, false, null), FAQListFragment.class.getSimpleName())
                            .commitAllowingStateLoss();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors take the empty-list path, so the screen still shows a list page.
                onResult(null);
            }
        });
    }

    /** Loads the common questions off the main thread; the callback hears them on the main thread. */
    private void loadFaqList(Callback2<Object> callback) {
        Task.fromFunction(new TaskFunction<Object>() {
            @Override
            public Object execute() {
                // Built on the IO thread from feedbackParam and appInfo; a null appInfo sends an
                // empty app_id. With aid 13 and app id tt1, the query is ?aid=13&app_id=tt1.
                String url = ApiEndpoints.getInstance().getBaseUrl() + "/feedback/faq/list?aid=" + feedbackParam.getAid()
                        + "&app_id=" + (appInfo != null ? appInfo.appId : "");
                JSONArray items = new JSONArray();
                try {
                    HttpResponseData response = HostDependManager.getInst().request(new RequestParams(url, "GET", false));
                    String body = response != null ? response.getBody() : null;
                    // A null response, an empty body, a body without a data array, or any
                    // exception all leave items empty, so the task returns normally.
                    if (!TextUtils.isEmpty(body)) {
                        JSONArray data = new JSONObject(body).optJSONArray("data");
                        if (data != null) {
                            items = data;
                        }
                    }
                } catch (Exception e) {
                    AppBrandLogger.e("FAQActivity", "load faq list", e);
                }
                // Stored before returning; the field is volatile, so the main thread sees the
                // value.
                result = items;
                return items;
            }
        }).setStartAction(ThreadPools.io()).subscribeWith(new FAQActivityNoSuccessCallback(callback, this));
    }

    /** Opens pages over one another, each on the back stack under its class name. */
    final BaseFAQFragment.Navigator navigator = new BaseFAQFragment.Navigator() {
        @Override
        public void openFragment(BaseFAQFragment from, BaseFAQFragment to) {
            // The simple class name serves as both tag and back-stack name. Two pages of the same
            // class therefore share a tag, and findFragmentByTag returns only one of them.
            String tag = to.getClass().getSimpleName();
            // The previous page is hidden, not removed, so it keeps its state, and a back press
            // that pops this transaction shows it again.
            getSupportFragmentManager().beginTransaction()
                    .hide(from)
                    .add(containerId, to, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }

        @Override
        public FragmentManager getFragmentManager() {
            return getSupportFragmentManager();
        }
    };

    @Override
    public void onBackPressed() {
        // Starts from the fragment in the container, then takes the last visible fragment in the
        // manager's order, which skips hidden pages.
        Fragment top = getSupportFragmentManager().findFragmentById(containerId);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                top = fragment;
            }
        }
        // A page that returns true consumes the press. Otherwise the default pops the back stack
        // or, when it is empty, finishes the screen.
        if (top instanceof BaseFAQFragment && ((BaseFAQFragment) top).handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
