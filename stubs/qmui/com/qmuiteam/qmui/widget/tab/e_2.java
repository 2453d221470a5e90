// Stand-in for the UI library's mediator between a tab bar and a ViewPager2: one tab per page,
// a tapped tab shows its page and a page change selects its tab.
package com.qmuiteam.qmui.widget.tab;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class e_2 {
    public interface b_2 {
        QMUITab a(int position);
    }

    private final QMUITabSegment segment;
    private final ViewPager2 pager;
    private final b_2 factory;

    public e_2(Activity activity, QMUITabSegment segment, ViewPager2 pager, b_2 factory) {
        this.segment = segment;
        this.pager = pager;
        this.factory = factory;
    }

    /** Attaches; smoothScroll says whether a tapped tab scrolls to its page. */
    public void a(boolean smoothScroll) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter == null) throw new IllegalStateException("ViewPager2 has no adapter");
        segment.removeAllTabs();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            segment.addTab(factory.a(i));
        }
        segment.addOnTabSelectedListener(index -> {
            if (pager.getCurrentItem() != index) pager.setCurrentItem(index, smoothScroll);
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                segment.selectTab(position);
            }
        });
        segment.selectTab(pager.getCurrentItem());
    }
}
