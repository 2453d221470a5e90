// Stand-in for the UI library's tab bar: a row of equally wide labels, one selected.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private final List<QMUITab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selectedIndex = -1;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public QMUITabBuilder getTabBuilder() {
        return new QMUITabBuilder();
    }

    public void addTab(QMUITab tab) {
        final int index = tabs.size();
        tabs.add(tab);
        TextView label = new TextView(getContext());
        label.setText(tab.text);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setCompoundDrawablePadding(tab.iconTextGap);
        label.setTextColor(tab.normalColor);
        label.setOnClickListener(v -> selectTab(index));
        addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selectedIndex = -1;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void selectTab(int index) {
        // Tapping the selected tab again calls no listener here, and the listener has only
        // onTabSelected, unlike the library's, which also reports unselect, reselect and double
        // tap.
        if (index < 0 || index >= tabs.size() || index == selectedIndex) return;
        selectedIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            QMUITab tab = tabs.get(i);
            ((TextView) getChildAt(i)).setTextColor(i == index ? tab.selectedColor : tab.normalColor);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(index);
        }
    }
}
