// Part of the content SDK stand-in: the page a widget shows, a plain centred label naming the
// widget. Once its view is up it runs the widget's request, and it reports resume and pause.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DPWidgetFragment extends Fragment {
    interface Hooks {
        void onRequest();

        void onPageState(DPPageState state);
    }

    Hooks hooks;

    static DPWidgetFragment newInstance(String label) {
        DPWidgetFragment f = new DPWidgetFragment();
        Bundle args = new Bundle();
        args.putString("label", label);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView tv = new TextView(inflater.getContext());
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(18);
        tv.setTextColor(Color.DKGRAY);
        tv.setText(getArguments() == null ? "" : getArguments().getString("label"));
        return tv;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(() -> {
            if (hooks != null) {
                hooks.onRequest();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hooks != null) {
            hooks.onPageState(DPPageState.ON_RESUME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hooks != null) {
            hooks.onPageState(DPPageState.ON_PAUSE);
        }
    }
}
