/*
 * Base for ApiContext handlers; each subclass must implement handle, which takes an ApiCallback5.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class AbstractContextHandler(context: ApiContext) :
		AppBaseContextHandler<ApiContext>(context) {
	abstract fun handle(callback: ApiCallback5)
}
