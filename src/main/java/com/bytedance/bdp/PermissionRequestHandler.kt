/*
 * Intercepts calls to BaseApiHandler4 handlers whose permission info lists int ids or string
 * names. It answers with the enabled result at once and moves the permission request into a posted
 * task. The task first asks for app-level scopes through requestAuthorization, then for system
 * permissions through updatePermissions, and calls handleApi only once every step is granted.
 * PermissionResultHandler keeps a SparseBooleanArray of scopes already enabled before the request,
 * so only newly asked scopes are marked granted, denied or pending. Denials are answered through
 * the handler's callback methods, and on those paths the call itself never runs.
 */
package com.bytedance.bdp

import android.text.TextUtils
import android.util.SparseBooleanArray
import androidx.annotation.WorkerThread
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult

/**
 * 如果需要授权新的权限，给请求授权提供统一的入口
 */
class PermissionRequestHandler(
    sandboxAppApiRuntime: ApiRuntime) : ApiPreHandler(sandboxAppApiRuntime) {
    override fun checkApiAllowed(apiInvokeInfo: ApiRequestEntity, apiHandler: ApiErrorFactory): OptionalCallbackResult? {
        // Only a BaseApiHandler4 can be run later through handleApi, so any other handler passes
        // through unchecked.
        if (apiHandler !is BaseApiHandler4) {
            return null
        }
        val apiName = apiHandler.apiInfoEntity
        val ids = apiName.permissionInfo.ids
        val names = apiName.permissionInfo.names
        // Nothing to ask for, so null lets the call proceed immediately.
        if (ids == null && names == null) {
            return null
        }
        // Null entries in names are dropped before the task receives them.
        val task = PermissionRequestTask(this, apiHandler, ids, names?.filterNotNull()?.toTypedArray(), apiInvokeInfo)
        ThreadUtils.post(task)
        return OptionalCallbackResult.enabled
    }

    @WorkerThread
    private fun requestPermissions(
        handler: BaseApiHandler4,
        intPermissions: IntArray?,
        strPermissions: Array<String>?,
        callback: PermissionCallback
    ) {
        // With no int ids, only system permissions are requested; with neither ids nor names, the
        // call proceeds right away.
        if (intPermissions == null) {
            if (strPermissions != null) {
                val permissionService: PermissionRequestBase =
                    apiRuntime.getService(PermissionRequestBase::class.java)
                permissionService.updatePermissions(
                    HashSet(strPermissions.toList()),
                    PermissionCallbackAdapter(callback, handler))
            } else {
                callback.onComplete()
            }
            return
        }

        val permissionService: PermissionRequestBase = apiRuntime.getService(PermissionRequestBase::class.java)
        // Records which scopes were enabled before asking. For example, with ids [a, b] and only a
        // enabled, only a is set to true, so later marking touches b alone.
        val prePermission = SparseBooleanArray()
        val tasks: MutableSet<AuthScope> = HashSet()
        for (permission in intPermissions) {
            val scope: AuthScope = AuthScope.makeFromAppPermissionType(permission)
            tasks.add(scope)
            if (permissionService.isPermissionEnabled(permission)) {
                prePermission.put(permission, true)
            }
        }
        // The outcome arrives in PermissionResultHandler, which carries the string permissions on
        // to the system-permission step.
        permissionService.requestAuthorization(
            handler.apiName, tasks, LinkedHashMap(),
            PermissionResultHandler(strPermissions, callback, prePermission, permissionService, handler),
            null)
    }

    /**
     * 权限回调适配
     */
    class PermissionCallbackAdapter(
        private val callback: PermissionCallback,
        private val handler: BaseApiHandler4)
        : PermissionsResultAction() {
        override fun onGranted() {
            callback.onComplete()
        }

        /**
         * A system refusal is answered by the handler, and the callback is never completed, so the
         * call does not run.
         */
        override fun onDenied(msg: String?) {
            handler.callbackSystemAuthDenied()
        }
    }

    /**
     * 权限结果的解析处理
     */
    class PermissionResultHandler(
        private val strPermissions: Array<String>?,
        private val callback: PermissionCallback,
        private val prePermission: SparseBooleanArray,
        private val permissionService: PermissionRequestBase,
        private val handler: BaseApiHandler4)
        : MapResultCallback {

        /**
         * Each entry whose value is not "ok" and whose scope was not enabled before the request is
         * marked pending. Then the handler reports the denial, whatever the map held, including
         * null.
         */
        override fun onMapAdded(allow: LinkedHashMap<Int, String>?) {
            allow?.let {
                for (key in it.keys) {
                    key?.let { permission ->
                        if (!TextUtils.equals(allow[permission], "ok") &&
                            !prePermission.get(permission)) {
                            permissionService.markPending(permission)
                        }
                    }
                }
            }

            handler.callbackAuthDenied()
        }

        /**
         * Collects the system permissions behind each scope in the map, plus the handler's own
         * string permissions. For example, one scope mapping to two system permissions plus one
         * name in strPermissions gives three names to request.
         */
        override fun onMapRemoved(denied: LinkedHashMap<Int, String>?) {
            val mergedStrPermissions = ArrayList<String>()
            val intPermissions = ArrayList<Int>()

            denied?.let {
                for (key in denied.keys) {
                    key?.let { pic ->
                        val scope = AuthScope.makeFromAppPermissionType(pic)
                        if (scope.sysPermissions != null) {
                            val scopes = scope.sysPermissions
                            mergedStrPermissions.addAll(scopes.toList())
                        }
                        intPermissions.add(pic)
                    }
                }

            }

            strPermissions?.let { mergedStrPermissions.addAll(it) }
            // No system permission is needed, so the call proceeds and each newly asked scope is
            // marked granted straight away.
            if (mergedStrPermissions.size == 0) {
                callback.onComplete()
                for (permission in intPermissions) {
                    if (!prePermission.get(permission)) {
                        permissionService.markGranted(permission)
                    }
                }
                return
            }

            // toHashSet drops names that several scopes share, so each system permission is
            // requested once.
            permissionService.updatePermissions(mergedStrPermissions.toHashSet(),
                object : PermissionsResultAction() {
                    override fun onGranted() {
                        callback.onComplete()
                        // After system approval the listed scopes not previously enabled are
                        // marked granted, and on system refusal marked denied before reporting
                        // denial.
                        for (permission in intPermissions) {
                            if (!prePermission.get(permission)) {
                                permissionService.markGranted(permission)
                            }
                        }
                    }

                    override fun onDenied(msg: String?) {
                        for (permission in intPermissions) {
                            if (!prePermission.get(permission)) {
                                permissionService.markDenied(permission)
                            }
                        }
                        handler.callbackSystemAuthDenied()
                    }
                })
        }
    }

    /**
     * Asks for the handler's permissions off the calling thread and runs the call once they are
     * settled; a denial is answered by the handler itself.
     */
    private class PermissionRequestTask(
        private val owner: PermissionRequestHandler,
        private val handler: BaseApiHandler4,
        private val intPermissions: IntArray?,
        private val strPermissions: Array<String>?,
        private val request: ApiRequestEntity) : Runnable {
        override fun run() {
            // requestPermissions is private to the outer class; Kotlin lets this nested class
            // reach it through owner.
            owner.requestPermissions(handler, intPermissions, strPermissions, object : PermissionCallback {
                override fun onComplete() {
                    handler.handleApi(request)
                }
            })
        }
    }

    /**
     * 权限回调接口
     */
    interface PermissionCallback {
        /**
         * Called only once every requested permission is settled as granted; denial paths never
         * call it.
         */
        fun onComplete()
    }
}
