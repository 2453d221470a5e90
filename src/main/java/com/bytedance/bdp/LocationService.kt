/*
 * Context-bound base for a location operation that takes LocationData and hands LocationData back
 * through a callback.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

abstract class LocationService(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    abstract fun execute(locationData: LocationData, callback: OperateResultCallback<LocationData>)
}
