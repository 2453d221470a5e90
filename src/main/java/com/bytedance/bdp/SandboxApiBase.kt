/*
 * Implements a whole-file write in one pass. It validates the two string parameters, resolves the
 * path through FileOperator, checks the parent directory and the target, decodes the data, checks
 * only the growth against the FileApi quota, and then replaces the file's contents. Each failure
 * returns an ApiResult with its own error code instead of throwing.
 */
package com.bytedance.bdp

import android.util.Base64
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import java.io.File

/**
 * The writeFile and writeFileSync APIs: writes "data" to the app's file at "filePath", as text
 * (utf8, the default) or base64-decoded bytes ("encoding": "base64"), within the app's
 * saved-files quota.
 */
internal abstract class SandboxApiBase(runtime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseUiApi(runtime, apiInfoEntity) {

    override fun invoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val filePath = apiInvokeInfo.getParam("filePath", Any::class.java)
        val data = apiInvokeInfo.getParam("data", Any::class.java)
        if (filePath !is String || data !is String) {
            // When both parameters are wrong, filePath is reported. A null value counts as
            // missing, and any other non-string counts as the wrong type.
            val name = if (filePath !is String) "filePath" else "data"
            val value = if (filePath !is String) filePath else data
            return if (value == null) ApiErrorFactory2.missingParam(getApiName(), name)
                else ApiErrorFactory2.wrongParamType(getApiName(), name, "String")
        }
        // Any encoding other than "base64", including unknown names, is written as UTF-8 text.
        val encoding = apiInvokeInfo.getParam("encoding", String::class.java) ?: "utf8"
        val fileOperator = getContext().getService(FileOperator::class.java)
        // The order of checks decides the error: a path FileOperator rejects gives 21101, a
        // missing parent 21103, a directory 21102, and an exceeded quota 21104.
        if (!fileOperator.isPathExists(filePath)) {
            return fail("permission denied, ${getApiName()} $filePath", 21101)
        }
        val file = File(fileOperator.getFilePath(filePath))
        val parent = file.parentFile
        if (parent == null || !parent.exists()) {
            return fail("no such file or directory, ${getApiName()} $filePath", 21103)
        }
        if (file.isDirectory) {
            return fail("illegal operation on a directory, ${getApiName()} $filePath", 21102)
        }
        // Base64 text that cannot be decoded makes Base64.decode throw IllegalArgumentException,
        // which leaves invoke uncaught.
        val bytes = if (encoding == "base64") Base64.decode(data, Base64.DEFAULT) else data.toByteArray(Charsets.UTF_8)
        // Only growth is charged. Example: overwriting a 1000-byte file with 1200 bytes asks the
        // quota about 200, and a write that is not larger skips the check.
        val growth = bytes.size - (if (file.exists()) file.length() else 0L)
        if (growth > 0 && !getContext().getService(FileApi::class.java).isCacheValid(growth)) {
            return fail("user dir saved file size limit exceeded", 21104)
        }
        // Replaces the whole file, creating it if it is absent.
        file.writeBytes(bytes)
        return buildOkResult()
    }

    private fun fail(message: String, errCode: Int): ApiResult =
        ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), message, errCode).build()
}
