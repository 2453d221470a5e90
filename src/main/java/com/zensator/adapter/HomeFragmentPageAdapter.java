/*
 * Feeds a ViewPager from two parallel inputs set once at construction: a list of fragments for the
 * pages and a title array for the tab labels. The page count comes only from the fragment list, so
 * the title array must have at least as many entries as there are fragments.
 */
package com.zensator.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主页面的适配器
 */

public class HomeFragmentPageAdapter extends FragmentPagerAdapter{
    @Override
    public int getCount() {
        // A null or empty list reports zero pages, so the pager has no position to ask getItem or
        // getPageTitle for.
        if (fragments!=null && fragments.size()>0){
            return fragments.size();
        }
        return 0;
    }



    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragments!=null && fragments.size()>0){
            return fragments.get(position);
        }
        return null;
    }

    /**
     * 要展示的碎片集合
     */
    private List<Fragment> fragments;

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by position without a bounds check: with three fragments and two
        // titles, position 2 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    /**
     * 页面对应的标题
     */
    private String[] titles;

    /**
     * The pages and their titles, shown through the given FragmentManager.
     */
    protected HomeFragmentPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
}
