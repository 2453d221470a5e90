/*
 * Intercepts API calls whose API info declares app permission ids or system permission names, and
 * requests those permissions before the API runs. interceptInvoke posts a BatchInvocation through
 * ThreadUtils and returns HANDLED, so the normal invocation is deferred. requestPermissions runs
 * the app-scope authorization, then any system permission request, through the
 * PermissionRequestBase service. It calls PermissionCallback.onFinished only when nothing is left
 * to deny. Denials go straight back to the API via callbackResult. The companion's static
 * functions let code outside the class reach continueInvoke and the private requestPermissions.
 */
package com.bytedance.bdp

import android.text.TextUtils
import android.util.SparseBooleanArray
import androidx.annotation.WorkerThread
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult

class SandboxPermissionHandler(sandboxAppApiRuntime: AppContext) : ApiHandlerBase3(sandboxAppApiRuntime) {

    companion object {
        @JvmStatic
        fun getInvokeResult(handler: SandboxPermissionHandler, request: ApiHandlerBase3.InvokeContext): ApiInvokeResult? {
            return handler.continueInvoke(request)
        }

        @JvmStatic
        fun requestPermissionsFor(
            handler: SandboxPermissionHandler,
            api: BaseContextApi3,
            ids: IntArray?,
            names: Array<String>?,
            callback: PermissionCallback
        ) {
            handler.requestPermissions(api, ids, names, callback)
        }

    }

    override fun interceptInvoke(
        apiInvokeInfo: ApiInvokeInfo,
        apiHandler: ApiErrorFactory2
    ): ApiInvokeResult? {
        // Handlers other than BaseContextApi3, and APIs declaring neither list, return null, which
        // leaves the call uninterrupted.
        if (apiHandler !is BaseContextApi3) {
            return null
        } else {
            val apiInfo = apiHandler.getApiInfo()
            val permissions = apiInfo.getPermissionInfo()
            // Either list being non-null is enough to intercept, even an empty array.
            if (permissions.getAppPermissions() == null && permissions.getSystemPermissions() == null) {
                return null
            }
            val api = apiHandler
            val ids = permissions.getAppPermissions()
            val names = permissions.getSystemPermissions()
            ThreadUtils.post(BatchInvocation(this, api, ids, names, apiInvokeInfo))
            return ApiInvokeResult.HANDLED
        }
    }
    @WorkerThread
    private fun requestPermissions(api: BaseContextApi3, ids: IntArray?, names: Array<String>?, callback: PermissionCallback) {
        if (ids != null) {
            val permissionRequest = getRuntime().getService(PermissionRequestBase::class.java)
            // Holds ids already enabled before this request, so the mark calls below leave those
            // ids' stored state alone.
            val userGranted = SparseBooleanArray()
            val authScopes = HashSet<AuthScope>()

            for (id in ids) {
                val authScope = AuthScope.fromPermissionType(id)
                // Ids mapping to the same scope collapse in the set.
                authScopes.add(authScope)
                if (permissionRequest.isPermissionEnabled(id)) {
                    userGranted.put(id, true)
                }
            }

            val installedPermissionScopes = LinkedHashMap<Int, String>()
            permissionRequest.requestAuthorization(api.getApiName(), authScopes, installedPermissionScopes, object : MapResultCallback {
                // Every key whose value is not "ok" and was not enabled beforehand is marked
                // pending. The API then gets an auth-denied result whatever the map held, and
                // onFinished is never called on this path.
                override fun onMapAdded(result: LinkedHashMap<Int, String>?) {
                    val keys0 = result?.keys
                    if (keys0 != null) {
                        for (key in keys0) {
                            if (key != null) {
                                val value = result[key]
                                if (!TextUtils.equals(value, "ok") && !userGranted.get(key)) {
                                    permissionRequest.markPending(key)
                                }
                            }
                        }
                    }
                    api.callbackResult(api.buildAuthDeniedResult())
                }

                override fun onMapRemoved(result: LinkedHashMap<Int, String>?) {
                    // Collects the system permissions of each returned scope plus the names passed
                    // in; only an empty result skips the system request.
                    val deniedScopes = ArrayList<String>()
                    val needReqScopeIds = ArrayList<Int>()
                    val keys0 = result?.keys
                    if (keys0 != null) {
                        for (key in keys0) {
                            if (key != null) {
                                val permissionScope = AuthScope.fromPermissionType(key)
                                if (permissionScope.getSysPermissions() != null) {
                                    deniedScopes.addAll(permissionScope.getSysPermissions().asList())
                                }
                                needReqScopeIds.add(key)
                            }
                        }
                    }
                    if (names != null) {
                        deniedScopes.addAll(names.asList())
                    }
                    // For example, with ids A and B, A enabled beforehand, and no system
                    // permissions: onFinished runs and only B is marked granted.
                    if (deniedScopes.size == 0) {
                        callback.onFinished()

                        for (key in needReqScopeIds) {
                            if (!userGranted.get(key)) {
                                permissionRequest.markGranted(key)
                            }
                        }

                    } else {
                        permissionRequest.updatePermissions(HashSet<String>(deniedScopes), object : PermissionsResultAction() {
                            // Marks the still-unset scopes denied and answers with the system
                            // auth-denied result, without finishing.
                            override fun onDenied(permission: String?) {
                                for (key in needReqScopeIds) {
                                    if (!userGranted.get(key)) {
                                        permissionRequest.markDenied(key)
                                    }
                                }
                                api.callbackResult(api.buildSystemAuthDeniedResult())
                            }

                            override fun onGranted() {
                                callback.onFinished()

                                for (key in needReqScopeIds) {
                                    if (!userGranted.get(key)) {
                                        permissionRequest.markGranted(key)
                                    }
                                }
                            }
                        })
                    }
                }
            }, null)
        } else if (names != null) {
            val permissionsChecker = getRuntime().getService(PermissionRequestBase::class.java)
            // Duplicate names collapse before the system request.
            val permissionsByScopes: HashSet<String> = HashSet<String>(names.toList())
            permissionsChecker.updatePermissions(permissionsByScopes, object : PermissionsResultAction() {
                override fun onDenied(permission: String?) {
                    api.callbackResult(api.buildSystemAuthDeniedResult())
                }

                override fun onGranted() {
                    callback.onFinished()
                }
            })
        } else {
            callback.onFinished()
        }
    }

    /**
     * Signals that every requested permission is granted; the denial paths never call it.
     */
    interface PermissionCallback {
        fun onFinished()
    }
}
