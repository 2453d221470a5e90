/*
 * Declares an abstract navigator that opens the target in a UriParams and reports through a
 * NavigateCallback. UriParams exposes only uri as a property.
 */
package com.bytedance.bdp

import android.net.Uri
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

abstract class ApiNavigatorBase(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    abstract fun navigate(params: ApiNavigatorBase.UriParams, cb: NavigateCallback?)

    class SchemaConfig(scheme: String, canNavigate: Boolean, reportShow: Boolean, reportClick: Boolean, trustLevel: Int)

    interface NavigateCallback

    class UriParams(uri: Uri, apiArgs: String, needWarning: Boolean, isSearchEntry: Boolean) {
        val uri: Uri


        init {
            this.uri = uri
        }
    }
}
