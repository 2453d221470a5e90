/*
 * Turns a JSON array of question items into a list in the shared page layout. Taps go to
 * FAQListItemClickListener, which is given this fragment and so can read items, popBackOnSelect
 * and commitCallback. The array travels through the arguments as text and is parsed again in
 * initView.
 */
package com.tt.miniapp.feedback.entrance;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.miniapp.R;
import com.tt.miniapp.feedback.entrance.vo.FAQItemVO;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of questions (or of a question's sub questions). Picking one opens its answer, its sub
 * list, or the message form; when the list was opened to choose a question for the form
 * (popBackOnSelect), the pick goes back to the form.
 */
public class FAQListFragment extends BaseFAQFragment {
    private static final String KEY_ITEMS = "items";
    private static final String KEY_POP_BACK = "pop_back_on_select";

    final List<FAQItemVO> items = new ArrayList<>();
    boolean popBackOnSelect;
    /** The form's selector when the list was opened to choose a question for it. */
    @Nullable
    Object commitCallback;

    @NonNull
    public static FAQListFragment newInstance(@Nullable JSONArray items, boolean popBackOnSelect, @Nullable Object commitCallback) {
        FAQListFragment fragment = new FAQListFragment();
        Bundle args = new Bundle();
        // A null array is stored as "[]", so the list comes up empty; the array is carried as a
        // string because a JSONArray cannot be put in a Bundle.
        args.putString(KEY_ITEMS, items != null ? items.toString() : "[]");
        args.putBoolean(KEY_POP_BACK, popBackOnSelect);
        fragment.setArguments(args);
        // Set on the instance rather than in the arguments, so a fragment the system rebuilds from
        // its arguments comes back with it null.
        fragment.commitCallback = commitCallback;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.microapp_m_fragment_faq_page;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // Missing arguments mean an empty list that is not in choosing mode.
        popBackOnSelect = args != null && args.getBoolean(KEY_POP_BACK);
        // Cleared first so a second initView on the same instance does not list each item twice.
        items.clear();
        // Malformed text throws while parsing, before any item is added, which leaves the list
        // empty.
        try {
            JSONArray array = new JSONArray(args != null ? args.getString(KEY_ITEMS, "[]") : "[]");
            for (int i = 0; i < array.length(); i++) {
                items.add(FAQItemVO.fromJson(array.optJSONObject(i)));
            }
        } catch (JSONException ignored) {
        }
        ((TextView) rootView.findViewById(R.id.microapp_m_page_title)).setText(R.string.microapp_m_feedback_title);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        FAQAdapter adapter = new FAQAdapter(activity);
        adapter.setItems(items);
        adapter.setListener(new FAQListItemClickListener(this));
        list.setAdapter(adapter);
        ((FrameLayout) rootView.findViewById(R.id.microapp_m_faq_content)).addView(list);
    }
}
