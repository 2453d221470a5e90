/*
 * Holds the novel pages in one ViewPager, whose fragments come from PageAdatper.
 */
package novel.sdk.service.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.alralin.business.novel.test.PageAdatper
import com.zensator.lvideo.R

/**
 * The novel pages: the free-novel feed, the novel list and the entry page, one per swipe.
 */
class NovelActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_novel)
        // The activity's own fragment manager hosts the pages, so the page fragments belong to
        // this activity.
        findViewById<ViewPager>(R.id.vp_novel).adapter = PageAdatper(supportFragmentManager)
    }
}
