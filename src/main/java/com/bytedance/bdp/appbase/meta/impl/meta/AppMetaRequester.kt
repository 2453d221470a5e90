/*
 * Builds the meta request URL from a MetaRequest and the host package name, fetches it with one
 * GET, and wraps the body in a MetaResult holding a single record. Failures are logged rather than
 * thrown and leave the record's text null. The two pares functions turn the answer's package
 * description into PackageConfig lists.
 */
package com.bytedance.bdp.appbase.meta.impl.meta

import android.content.Context
import android.net.Uri
import com.bytedance.bdp.AppConfig
import com.bytedance.bdp.bdpbase.util.FileUtil
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Asks the meta server what a mini app is (its name, version, domains and packages). The call is
 * blocking; run it off the main thread. The server is at the open API base, which the system
 * property lvideo.server.url can point elsewhere.
 */
object AppMetaRequester {
    private const val TAG = "AppMetaRequester"
    private const val SERVER_OVERRIDE = "lvideo.server.url"
    private const val META_BASE = "https://open-api.example/"
    private const val TIMEOUT_MS = 10_000

    /** One request sent: the url asked and the answer's text (null when none came back). */
    class RequestMetaRecord(val url: String, val metaJson: String?)

    /**
     * The records of every request made, in order. encryKey and encryIV decrypt the answer's
     * encrypted fields; they stay null as the request asks for none.
     */
    class MetaResult(val requestRecordList: List<RequestMetaRecord>) {
        val encryKey: String? = null
        val encryIV: String? = null
    }

    @JvmStatic
    fun requestAppInfo(context: Context, request: MetaRequest): MetaResult {
        // Read on every call, so a change to the property takes effect on the next request.
        val base = System.getProperty(SERVER_OVERRIDE) ?: META_BASE
        // A trailing slash is made sure of before the fixed path is added. A null path is sent as
        // an empty appid. The query parts follow in order: appid, request_type, package, then
        // token.
        val builder = Uri.parse(if (base.endsWith("/")) base else "$base/").buildUpon()
                .appendEncodedPath("api/apps/meta")
                .appendQueryParameter("appid", request.appInfo.getPath() ?: "")
                .appendQueryParameter("request_type", request.requestType.toString())
                .appendQueryParameter("package", context.packageName)
        if (request.token.isNotEmpty()) {
            builder.appendQueryParameter("token", request.token)
        }
        val url = builder.build().toString()
        return MetaResult(listOf(RequestMetaRecord(url, fetch(url))))
    }

    private fun fetch(url: String): String? {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            // Connecting and reading each get their own 10 second limit.
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // Any status other than 200, other 2xx codes included, counts as a failure, and the
            // body is not read.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                AppBrandLogger.e(TAG, "meta request failed", connection.responseCode, url)
                null
            } else {
                connection.inputStream.bufferedReader().use { it.readText() }
            }
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, "meta request failed", url, e)
            null
        } finally {
            // Runs on success and on failure alike.
            connection?.disconnect()
        }
    }

    /**
     * "packages": root name to {md5, path: [urls], independent}. The md5 comes encrypted and is
     * decrypted with the answer's key.
     */
    @JvmStatic
    fun paresPackages(key: String, iv: String, packages: JSONObject): MutableList<AppConfig.PackageConfig> {
        val result = mutableListOf<AppConfig.PackageConfig>()
        val roots = packages.keys()
        while (roots.hasNext()) {
            val root = roots.next()
            // Roots whose value is not a JSON object are skipped. Order follows the object's key
            // iteration.
            val item = packages.optJSONObject(root) ?: continue
            // A missing md5 is passed as an empty string. A null decryption gives an empty md5
            // instead of dropping the package.
            val md5 = FileUtil.aesDecrypt(key, iv, item.optString("md5")) ?: ""
            result.add(AppConfig.PackageConfig(root, md5, urls(item.optJSONArray("path")), item.optBoolean("independent")))
        }
        return result
    }

    /** The older form: one main package, its urls in "path" and its md5 given apart. */
    @JvmStatic
    fun paresPackageArray(fileArray: JSONArray, md5: String): MutableList<AppConfig.PackageConfig> {
        // Always a single package under the main root, never independent, with the md5 used as
        // given.
        return mutableListOf(AppConfig.PackageConfig("__APP__", md5, urls(fileArray), false))
    }

    private fun urls(array: JSONArray?): MutableList<String> {
        val list = mutableListOf<String>()
        if (array != null) {
            for (i in 0 until array.length()) {
                // Empty or missing entries are dropped, and a null array gives an empty list.
                array.optString(i).takeIf { it.isNotEmpty() }?.let { list.add(it) }
            }
        }
        return list
    }
}
