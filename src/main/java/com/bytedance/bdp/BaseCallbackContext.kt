/*
 * Abstract context handler over an AbstractProvider that also declares an empty nested Callback
 * interface.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class BaseCallbackContext(context: AbstractProvider) :
    AppBaseContextHandler<AbstractProvider>(context) {

    interface Callback
}
