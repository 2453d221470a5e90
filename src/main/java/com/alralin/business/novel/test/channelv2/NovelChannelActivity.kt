/*
 * Puts the fragment returned by c_2.b.c() into fl_novel_page of the shared novel page layout.
 */
package com.alralin.business.novel.test.channelv2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.novel.pangolin.c_2
import com.zensator.lvideo.R

/**
 * The novel SDK's channel: its feed of books by category.
 */
class NovelChannelActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_novel_page)
        // Skipped on recreation, so the restored fragment and its state stay in place.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_novel_page, c_2.b.c()).commit()
        }
    }
}
