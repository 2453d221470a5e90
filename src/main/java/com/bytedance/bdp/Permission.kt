/*
 * Holds bytes, an optional callback and a settable Uri; groupId and cardId aren't stored.
 */
package com.bytedance.bdp

import android.net.Uri

class Permission(
        val data: ByteArray, groupId: String, cardId: String,
        val callback: CardExtras?
) {
    var uri: Uri? = null
}
