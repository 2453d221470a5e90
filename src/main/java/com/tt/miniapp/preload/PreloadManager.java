package com.tt.miniapp.preload;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapp.view.LaunchLoadingView;
import com.tt.miniapphost.AppbrandContext;

/**
 * The views a launch shows, by type: type 1 is the launch loading view, type 2 a root layout made
 * ahead of the activity. A view asked for is made when none waits; clean drops the views once
 * the launch has shown them.
 */
public class PreloadManager extends ServiceBase {
    private static final int TYPE_LOADING_VIEW = 1;

    private final SparseArray<View> views = new SparseArray<>();

    public PreloadManager(AppbrandApplicationImpl app) {
        super(app);
    }

    /** The root layout made ahead for the activity, null when there is none (the activity inflates its own). */
    @Nullable
    public synchronized View getPreloadedLoadingView(Activity activity, int type) {
        return views.get(type);
    }

    /** The view of the type; the loading view is made on first ask. */
    public synchronized View getPreloadedView(int type) {
        View view = views.get(type);
        if (view == null && type == TYPE_LOADING_VIEW) {
            view = new LaunchLoadingView(AppbrandContext.getInst().getApplicationContext());
            views.put(type, view);
        }
        return view;
    }

    public synchronized void clean() {
        views.clear();
    }
}
