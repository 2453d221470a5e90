/*
 * Ad callbacks for the video grid; ad-show events arrive and are ignored.
 */
package com.zensator.page.fragment

import com.bytedance.sdk.dp.IDPAdListener

class AdListener : IDPAdListener() {
    override fun onDPAdShow(map: Map<String, Any>) {
    }

}
