/*
 * What an implementation answers for an ApiContext: whether checks are off, whether a value is
 * supported, and whether a url of a given kind is allowed.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/**
 * Checks the urls an app reaches against what it may use.
 */
abstract class AbstractPermissionChecker(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {
    /** True turns every check off. */
    abstract val isCheckDisabled: Boolean

    abstract fun isSupported(value: String?): Boolean

    /** type: the kind of url ("request", "socket", "appids", ...). */
    abstract fun isDomainAllowed(type: String, url: String): Boolean
}
