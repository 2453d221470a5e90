/*
 * Pager adapter that serves fragments by position from a single list: getCount and getItem both
 * index it, and saveState returns null, so no page state is saved.
 */
package com.alralin.business.main

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

class HomePagerAdapter protected constructor() :
    FragmentStatePagerAdapter(null) {

    private lateinit var fragments: List<Fragment>

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


    override fun saveState(): Parcelable? {
        return null
    }
}
