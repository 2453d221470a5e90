/*
 * A menu page whose two buttons open, through MediaServiceImpl, the full-screen video page and the
 * news page, passing this activity as the context to start from; nothing is kept between taps.
 */
package com.alralin.business.media.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alralin.business.media.MediaServiceImpl
import com.alralin.common.ui.widget.ItemButton
import com.zensator.lvideo.R

/**
 * The content SDK's pages in one list: the full-screen video feed and the news feed.
 */
class MediaAllInOneActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_all_in_one)
        findViewById<ItemButton>(R.id.btn_draw).setOnClickListener {
            MediaServiceImpl.getInstance().openMediaDrawFullScreenActivity(this)
        }
        findViewById<ItemButton>(R.id.btn_news).setOnClickListener {
            MediaServiceImpl.getInstance().openNewsActivity(this)
        }
    }
}
