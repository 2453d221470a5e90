/*
 * Base for API handlers that turn a feature on or off through setEnabled, which may be called from
 * any thread.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread
import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class ToggleApi(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {
    @AnyThread
    abstract fun setEnabled(enabled: Boolean)
}
