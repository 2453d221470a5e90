/*
 * Shows one question's answer in the shared page layout. The title is the item's name and the body
 * is its value. A button opens FAQCommitFragment with this same item preselected, through the
 * fragment's navigator.
 */
package com.tt.miniapp.feedback.entrance;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tt.miniapp.R;
import com.tt.miniapp.feedback.entrance.vo.FAQItemVO;

/**
 * A question's answer; if it does not help, the message form opens from here.
 */
public class FAQDetailFragment extends BaseFAQFragment {
    private static final String KEY_ITEM = "item";

    @NonNull
    public static FAQDetailFragment newInstance(@NonNull FAQItemVO item) {
        FAQDetailFragment fragment = new FAQDetailFragment();
        Bundle args = new Bundle();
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
        // requireArguments throws if the fragment has no arguments; a missing item yields only
        // empty texts and a button that does nothing.
        FAQItemVO item = requireArguments().getParcelable(KEY_ITEM);
        ((TextView) rootView.findViewById(R.id.microapp_m_page_title)).setText(item != null ? item.getName() : "");
        // 16 dp in pixels; at a density of 3 that is 48.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView answer = new TextView(activity);
        answer.setText(item != null ? item.getValue() : "");
        content.addView(answer);
        Button help = new Button(activity);
        help.setText(R.string.microapp_m_feedback_still_need_help);
        help.setOnClickListener(v -> {
            // Without a navigator the tap is ignored.
            if (navigator != null && item != null) {
                navigator.openFragment(this, FAQCommitFragment.newInstance(item));
            }
        });
        content.addView(help);
        ((FrameLayout) rootView.findViewById(R.id.microapp_m_faq_content)).addView(content);
    }
}
