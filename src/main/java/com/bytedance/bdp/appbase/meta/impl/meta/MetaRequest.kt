package com.bytedance.bdp.appbase.meta.impl.meta

import com.bytedance.bdp.AppRuntimeBase

/**
 * A request for the meta (description and packages) of the app the runtime entity names by its
 * path (the app id). requestType 0 is a plain request; token is sent along when not empty.
 */
class MetaRequest(val appInfo: AppRuntimeBase, val requestType: Int, val token: String)
