/*
 * Keeps reader state flags and a callback, and launches the reader only when enabled.
 * NetworkUtils.isReaderEnabled reads the initialized flag.
 */
package novel.util

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.novel.data.INovelReaderCallback
import com.bytedance.novel.data.source.DataSource
import com.bytedance.novel.proguard.ReaderLauncher

object NovelReaderManager {
    private var initialized = false
    private var enabled = false
    private var callback: INovelReaderCallback? = null

    /**
     * Synchronized, so concurrent launches run one at a time. The getters below are not
     * synchronized.
     */
    @Synchronized
    fun openReader(context: Context, uri: Uri, extras: Bundle?, includeSource: DataSource?): Unit {
        // When not enabled, the request is dropped silently, with no error and no callback.
        if (enabled) {
            ReaderLauncher().launch(context,uri,extras, includeSource)
        }
    }
    fun isInitialized(): Boolean {
        return initialized
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getCallback(): INovelReaderCallback? {
        return callback
    }
}
