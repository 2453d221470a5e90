/*
 * Only holds the callback through which template loading reports either a found template with its
 * verify settings, or a failure.
 */
package com.bytedance.bdp.app.onecard.view

import com.bytedance.bdp.Permission

/**
 * Loading a card's template.
 */
object TemplateLoader {
    interface LoadCallback {
        /** The template is found, with its verify settings. */
        fun onLoaded(template: Permission, verifyUrl: String, isInnerDebug: Boolean, pubStage: String)

        fun onLoadFail()
    }
}
