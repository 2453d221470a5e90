/*
 * Fills one text view with the book name and chapter from the record handed to the callback, and
 * makes a tap pass the book's info to c_2.b.k with this activity.
 */
package com.alralin.business.novel.test.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.novel.pangolin.c_2
import com.zensator.lvideo.R

/**
 * The bookshelf: the book last read, opened again at a tap.
 */
class BookshelfActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookshelf)
        val shelf = findViewById<TextView>(R.id.tv_bookshelf)
        c_2.b.d { record ->
            val novelInfo = record?.novelInfo ?: return@d
            shelf.text = "《${novelInfo.name}》 读到第${record.lastChapterName}章"
            shelf.setOnClickListener { c_2.b.k(this, novelInfo) }
        }
    }
}
