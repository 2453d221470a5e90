/*
 * A context handler bound to an ApiContext whose subclasses supply the launch option, or null when
 * there is none.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/** Context service giving the launch option (path, query, scene, ...) the app was opened with. */
abstract class AppInfoContextApi(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {
    abstract val payload: LaunchOption?
}
