// Stand-in for the novel SDK's ReaderLauncher. The real one opens the SDK's reader screen; this
// plain stand-in has no reader and only logs the request.
package com.bytedance.novel.proguard

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.novel.data.source.DataSource

class ReaderLauncher {
    fun launch(context: Context, uri: Uri, extras: Bundle?, source: DataSource?) {
        NovelLogger.debug("NovelSdk.ReaderLauncher", "no reader to open for $uri")
    }
}
