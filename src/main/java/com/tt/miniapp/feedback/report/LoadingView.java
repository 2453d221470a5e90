/*
 * White full-screen panel around a NewLoadingView, configured once in the constructor: every point
 * gets one base color and an animation pair of two colors. startLoading and stopLoading only
 * forward to the inner view's f and g.
 */
package com.tt.miniapp.feedback.report;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tt.miniapp.R;
import com.tt.miniapp.view.loading.NewLoadingView;

public class LoadingView extends FrameLayout {
    private NewLoadingView loadingView;

    public LoadingView(@NonNull Context context) {
        super(context);

        inflate(context, R.layout.microapp_loading_view, this);
        setBackgroundColor(Color.WHITE);

        loadingView = findViewById(R.id.microapp_m_nlv_loading);
        loadingView.b(1.0);

        // color1 is both the resting color and the first animation color, so each point animates
        // between color1 and color2.
        int color1 = Color.parseColor("#E6E6E6");
        int color2 = Color.parseColor("#CACACA");
        loadingView.setLoadingPoint1OrgColor(color1);
        loadingView.setLoadingPoint2OrgColor(color1);
        loadingView.setLoadingPoint3OrgColor(color1);
        loadingView.setLoadingPoint1AnimColor(new int[] {color1, color2});
        loadingView.setLoadingPoint2AnimColor(new int[] {color1, color2});
        loadingView.setLoadingPoint3AnimColor(new int[] {color1, color2});
    }

    public void startLoading() {
        loadingView.f();
    }

    public void stopLoading() {
        loadingView.g();
    }
}
