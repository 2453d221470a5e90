package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.g3.registry.PluginManager

open class ChooseAddressApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    /**
     * Public API for choose address.
     */
    fun chooseAddress(addressId: String, listener: OperateResultHandler<ChooseAddressEntity, ChooseAddressFailType>) {
        // check activity
        val activity = context.currentActivity
                ?: listener.handleResult(EnumErrorResult.FACTORY.internalError("Activity is null, can't get current activity")).run { return }

        // check schema handler
        val schemaHandler = PluginManager.getInstance().getService(SchemaHandler::class.java)
                ?: listener.handleResult(EnumErrorResult.FACTORY.internalError("fetch bdp service error:BdpRouterService")).run { return }

        if (schemaHandler.isEnabled) {
            val userInfoProvider = PluginManager.getInstance().getService(ActivityUserInfoProvider::class.java)
            // This failure is reported but execution continues. With a null provider the safe
            // calls below do nothing further.
            if (userInfoProvider == null) {
                listener.handleResult(EnumErrorResult.FACTORY.internalError("fetch bdp service error:BdpAccountService"))
            }
            // Only a logged-in user sees the address dialog. Otherwise the provider is attached to
            // the activity (the host's login page), and the listener is told the host is not
            // logged in.
            if (userInfoProvider?.userInfo?.loggedIn == true) {
                schemaHandler.showDialog(activity, addressId, ServiceBinder(listener))
            } else {
                userInfoProvider?.attachToActivity(activity, object : ExtensionPoint {})
                        ?.run { listener.handleResult(EnumErrorResult.FACTORY.customError(ChooseAddressFailType.HOST_NOT_LOGIN)) }
            }
        } else {
            // With the schema handler disabled, the caller gets a feature-not-supported error.
            listener.handleResult(EnumErrorResult.FACTORY.create(ResultType.ERROR_FEATURE_NOT_SUPPORTED))
        }
    }
}
