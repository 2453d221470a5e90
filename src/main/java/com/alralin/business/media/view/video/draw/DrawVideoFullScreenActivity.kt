/*
 * Hosts the fragment that MediaServiceImpl hands out for the draw feed in the fl_draw container.
 */
package com.alralin.business.media.view.video.draw

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alralin.business.media.MediaServiceImpl
import com.zensator.lvideo.R

/**
 * The draw (full-screen video) feed on a page of its own.
 */
class DrawVideoFullScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draw_video_full_screen)
        // Only on a first creation: after recreation the fragment manager restores the fragment it
        // already held, and replacing it would throw that state away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_draw, MediaServiceImpl.getInstance().getDrawFragment())
                .commit()
        }
    }
}
