/*
 * Stores one Context for card localisation: bindContext sets it, and loadOnce tells whether any
 * has been set.
 */
package com.bytedance.bdp

import android.content.Context

/**
 * Holds the context card texts are localised with; it is bound once, by the first card opened.
 */
class I18nLoader : BaseService {
    @Volatile
    private var context: Context? = null

    /** True once a context is bound. */
    fun loadOnce(): Boolean = context != null

    fun bindContext(context: Context) {
        // This prefers the application context, so an activity is not held; it falls back to the
        // given context when that is null.
        this.context = context.applicationContext ?: context
    }
}
