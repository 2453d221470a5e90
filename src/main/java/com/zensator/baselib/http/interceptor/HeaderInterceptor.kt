/*
 * Adds a payload header to every outgoing request. Device and user identifiers and the current
 * time are serialized to JSON, encrypted with an embedded RSA public key, and attached to the
 * request before it proceeds.
 */
package com.zensator.baselib.http.interceptor

import com.zensator.baselib.bean.RequestHeaderInfo
import com.zensator.baselib.constant.DeviceInfo
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.baselib.utils.GsonUtil
import com.zensator.baselib.utils.RSAUtil
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val sourceBuilder = originalRequest.newBuilder()
        val headerJson = GsonUtil.toJson(
            RequestHeaderInfo(
                oaid = UserInfoStore.oaid,
                versionName = DeviceInfo.getVersionName(),
                deviceId = DeviceInfo.getDeviceId(),
                androidId = DeviceInfo.getAndroidId(),
                currentTimeMillis = System.currentTimeMillis(),
            )
        )
        val publicKey =
            RSAUtil.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCY/2ER+9zu7m2XX2Og5fWh8+ul763/pU8Pyje4P4/uIYphem0PvP0jwXoVkbDguaH+Ucodfe95E2MM9vF4rMnIAteKyknQA5HaF8wgFKeWk+pg7gyBel+kE7lqAzY9/mhrNo7WI6q6D6mUgR60lfCboMQYgZ3fn4wm6C0B3zXrqwIDAQAB")
        // The !! assertions throw if the key fails to parse or encryption returns null, which
        // fails the request.
        val aesInfo = RSAUtil.encryptByPublicKey(headerJson, publicKey!!)
        // Newlines are stripped from the encrypted text because OkHttp rejects header values that
        // contain them.
        sourceBuilder.addHeader("payload", aesInfo!!.replace("\n", ""))
        return chain.proceed(sourceBuilder.build())
    }

}
