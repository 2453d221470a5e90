/*
 * Asks the runtime's ChooseAddressApi for an address and relays the outcome to the caller.
 * handleParams starts the request with the parsed requestParam. The anonymous ApiResultHandler
 * then either copies the returned address fields into AbstractChooseAddressApi's
 * CallbackParamBuilder, or turns a business failure into a fail result with its own error code.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

internal class PhoneNumberCallApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbstractChooseAddressApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleParams(phoneCallArgs: AbstractChooseAddressApi.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        getApiRuntime().getService(ChooseAddressApi::class.java)
            .chooseAddress(phoneCallArgs.requestParam ?: "", object :
                ApiResultHandler<ChooseAddressEntity, ChooseAddressFailType>(this) {
                override fun onSuccess(data: ChooseAddressEntity) {
                    AbstractChooseAddressApi.CallbackParamBuilder.create()
                        .setUserName(data.userName)
                        .setPostalCode(data.postalCode)
                        .setProvinceName(data.provinceName)
                        .setCityName(data.cityName)
                        .setCountyName(data.countyName)
                        .setDetailInfo(data.detailInfo)
                        .setNationalCode(data.nationalCode)
                        .setTelNumber(data.telNumber)
                        .build().let { this@PhoneNumberCallApi.callbackData(it) }
                }

                override fun onBusinessError(failType: ChooseAddressFailType, operateResult: EnumErrorResult<ChooseAddressEntity, ChooseAddressFailType>) {
                    // Branches on the enum position, so reordering the ChooseAddressFailType
                    // constants changes which message and code each failure gets. Ordinal 0 yields
                    // "host not login" with 21102, and ordinal 1 yields the operation's errMsg
                    // with 21101. Any other ordinal sends no callback.
                    when (failType.ordinal) {
                        0 -> this@PhoneNumberCallApi.callbackResult(
                            ApiResult.Builder.createFail(
                                this@PhoneNumberCallApi.getApiName(), String.format("host not login"),
                                21102
                            ).build()
                        )
                        1 -> this@PhoneNumberCallApi.callbackResult(
                            ApiResult.Builder.createFail(
                                this@PhoneNumberCallApi.getApiName(), String.format("%s", operateResult.errMsg),
                                21101
                            ).build()
                        )
                        else -> {}
                    }
                }
            })
    }
}
