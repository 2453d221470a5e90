/*
 * Base handler over an AbstractProvider context; every subclass must supply an API name.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class ApiHandlerBase4(context: AbstractProvider) :
    AppBaseContextHandler<AbstractProvider>(context) {

    abstract fun getApiName(): String
}
