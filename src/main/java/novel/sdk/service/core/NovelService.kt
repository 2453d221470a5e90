/*
 * One instance, created eagerly, that starts NovelActivity.
 */
package novel.sdk.service.core

import android.content.Context
import android.content.Intent

/**
 * The app's entry to the novel pages.
 */
class NovelService private constructor() {
    fun openNovelActivity(context: Context) {
        // Pass an activity context, because the intent does not carry FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(Intent(context, NovelActivity::class.java))
    }

    companion object {
        private val instance = NovelService()

        @JvmStatic
        fun getInstance(): NovelService = instance
    }
}
