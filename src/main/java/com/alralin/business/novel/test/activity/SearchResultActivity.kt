/*
 * Hosts a PlaceHolderFragment in the fl_novel_page container of the novel page layout.
 */
package com.alralin.business.novel.test.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alralin.business.novel.test.PlaceHolderFragment
import com.zensator.lvideo.R

/**
 * Books found by the novel SDK, listed as the novel list page lists them.
 */
class SearchResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_novel_page)
        // Only on a first creation: after recreation the fragment manager restores its fragment,
        // which a new replace would discard.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_novel_page, PlaceHolderFragment()).commit()
        }
    }
}
