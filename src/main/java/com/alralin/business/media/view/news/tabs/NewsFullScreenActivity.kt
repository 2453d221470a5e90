/*
 * Puts the content SDK's news-tabs widget into the fl_draw container of the full-screen video
 * layout, and destroys the widget with the activity. When the SDK is not initialised,
 * createNewsTabs gives null and the page stays empty.
 */
package com.alralin.business.media.view.news.tabs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alralin.business.media.dpwidget.VideoCardLoader
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPWidget
import com.zensator.lvideo.R

/**
 * The content SDK's news feed, in tabs, on a page of its own.
 */
class NewsFullScreenActivity : AppCompatActivity() {
    private var widget: IDPWidget? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draw_video_full_screen)
        widget = VideoCardLoader.getInstance().createNewsTabs(DPWidgetNewsParams.obtain())
        widget?.let {
            supportFragmentManager.beginTransaction().replace(R.id.fl_draw, it.fragment).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        widget?.destroy()
    }
}
