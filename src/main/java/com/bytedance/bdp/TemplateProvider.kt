/*
 * Loads card templates from group directories on local storage. invokeAsync calls subscribe, which
 * checks hasGroupConfig and then has loadGroupConfig parse the group's config.json into a
 * GroupConfig holding CardConfig entries keyed by card id. The result reaches a KeyedValueCallback
 * built with the card id, and the CardConfig it yields drives loadTemplateByCardConfig. That
 * method reads the card's template file under getGroupPath and wraps its bytes in a Permission.
 * Subclasses supply hasGroupConfig and getGroupPath, and the other steps are open for override.
 * Work runs synchronously on the calling thread, and read or parse failures end in a null result
 * plus a log line.
 */
package com.bytedance.bdp

import android.net.Uri
import androidx.annotation.WorkerThread
import com.bytedance.bdp.appbase.base.log.BdpLog
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

abstract class TemplateProvider : ApiInvokeHandler2 {
    private val groupConfigMap = ConcurrentHashMap<String, GroupConfig>()

    /**
     * 按 groupId 和 cardId 获取BdpTemplate，结果通过callback返回
     */
    @WorkerThread
    override fun invokeAsync(
            groupId: String,
            cardId: String,
            extras: CardExtras?,
            callback: ResultCallback5?
    ) {
        // With this class's subscribe everything runs before invokeAsync returns. A null
        // CardConfig skips loading and passes null to the callback.
        subscribe(groupId, extras,
                KeyedValueCallback({ cardConfig: CardConfig? ->
                    val bdpTemplate = cardConfig?.run {
                        loadTemplateByCardConfig(groupId, cardConfig, extras)
                    }
                    callback?.onResult(bdpTemplate)
                }, cardId)
        )
    }

    /**
     * 按 groupId 和 cardConfig 获取BdpTemplate
     */
    @WorkerThread
    open fun loadTemplateByCardConfig(
            groupId: String,
            cardConfig: CardConfig,
            extras: CardExtras?
    ): Permission? {
        BdpLog.debug("TemplateProvider", "[${getName()}] loadTemplateByCardConfig, groupId is $groupId and cardId is ${cardConfig.cardId}")
        val cardTemplatePath = cardConfig.cardPath
        // The card path is resolved against the group directory: group path "/sdcard/g1" with card
        // path "card/a.tpl" gives "/sdcard/g1/card/a.tpl". A null group path leaves the whole
        // result null and is logged below.
        val templatePath = getGroupPath(groupId, extras)?.let {
            File(it, cardTemplatePath).path
        }
        val bdpTemplate = templatePath?.let { path ->
            // 空文件或读取失败时为null
            val templateData = this.getInputStreamByPath(path)?.let { inputStream ->
                try {
                    // use closes the buffered stream and with it the file stream. An empty file
                    // yields null through takeIf, so an empty template counts the same as a
                    // missing one.
                    BufferedInputStream(inputStream).use { input ->
                        ByteArrayOutputStream().use { output ->
                            input.copyTo(output)
                            output.toByteArray().takeIf { it.isNotEmpty() }
                        }
                    }
                } catch (e: Exception) {
                    // Any read error is treated as missing template data rather than propagated.
                    null
                }
            }
            // The uri is only attached metadata; if building it fails, the template is still
            // returned with a null uri.
            val uri = try {
                Uri.Builder().scheme("file").path(path).build()
            } catch (e: Exception) {
                null
            }
            // A Permission is created only when bytes were read; the uri is set on it afterwards.
            templateData?.let { data ->
                Permission(data, groupId, cardConfig.cardId, extras).also {
                    it.uri = uri
                }
            }.also {
                if (it == null) BdpLog.warn("TemplateProvider", "[${getName()}] loadTemplateByCardConfig fail due to getTemplateData null")
            }
        }
        if (templatePath == null) BdpLog.warn("TemplateProvider", "[${getName()}] loadTemplateByCardConfig fail due to getTemplatePath null")
        return bdpTemplate
    }

    /**
     * 根据group路径下config.json构造出来GroupConfig
     */
    @WorkerThread
    open fun loadGroupConfig(groupId: String, extras: CardExtras?): GroupConfig? {
        BdpLog.debug("TemplateProvider", "[${getName()}] loadGroupConfig by group id $groupId")
        // By default this is the group path with "config.json" appended, so it is null whenever
        // getGroupPath is null.
        val path = getConfigPath(groupId, extras)
        // 读取config文件：区分是文件本身有问题还是单纯解析json失败
        return if (path != null) {
            val inputStream = getInputStreamByPath(path)
            if (inputStream != null) {
                val groupConfig = try {
                    // The whole file is read as text with the platform default charset and the
                    // reader is closed by use. Any exception up to building the GroupConfig,
                    // including malformed JSON, makes groupConfig null.
                    val content = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
                    val json = JSONObject(content)
                    val groupVersion = json.optString("version", "")
                    // Only the "card_list" inside the "android" object is read. If either is
                    // missing the count is zero, giving a GroupConfig with no cards rather than
                    // null.
                    val cardList: JSONArray? = json.optJSONObject("android")?.optJSONArray("card_list")
                    val cardConfigs = HashMap<String, CardConfig>()
                    val cardCount = cardList?.length() ?: 0
                    for (i in 0 until cardCount) {
                        // Entries that are not JSON objects are skipped.
                        val card = cardList?.optJSONObject(i) ?: continue
                        val cardVersion = card.optString("card_version", "")
                        val id = card.optString("card_id", "")
                        val cardPath = card.optString("card_template_path", "")
                        val desc = card.optString("desc")
                        val fetchRes = card.optBoolean("fetch_res", false)
                        val resHttpPrefix = ArrayList<String>()
                        val prefixArray: JSONArray? = card.optJSONArray("res_http_prefix")
                        if (prefixArray != null) {
                            val prefixCount = prefixArray.length()
                            for (j in 0 until prefixCount) {
                                val prefix: String? = prefixArray.optString(j)
                                if (prefix != null) {
                                    resHttpPrefix.add(prefix)
                                }
                            }
                        }
                        val extra = card.optJSONObject("extra")
                        // A card id repeated in the list overwrites the earlier entry, so the last
                        // one wins.
                        cardConfigs[id] = CardConfig(cardVersion, id, cardPath, desc, fetchRes, resHttpPrefix, extra)
                    }
                    GroupConfig(groupVersion, cardConfigs)
                } catch (e: Exception) {
                    null
                }
                groupConfig?.apply {
                    BdpLog.debug("TemplateProvider", "[${getName()}] loadGroupConfig is $this")
                }
                        ?: kotlin.run {
                            BdpLog.warn("TemplateProvider", "[${getName()}] parse groupConfig fail")
                            null
                        }
            } else {
                BdpLog.warn("TemplateProvider", "[${getName()}] inputStream is null")
                null
            }
        } else {
            BdpLog.warn("TemplateProvider", "[${getName()}] config.json file is null")
            null
        }
    }

    /**
     * 加载groupId下的GroupConfig并回调
     */
    @WorkerThread
    override fun subscribe(
            groupId: String,
            extras: CardExtras?,
            function: ((GroupConfig?) -> Unit)?
    ) {
        BdpLog.debug("TemplateProvider", "[${getName()}] fetchAndLoadGroupConfig , group id is $groupId")
        var groupConfig: GroupConfig?
        if (hasGroupConfig(groupId, extras)) {
            groupConfig = loadGroupConfig(groupId, extras)
        } else {
            groupConfig = null
        }
        // A null function simply discards the loaded config.
        function?.invoke(groupConfig)
    }

    /**
     * 按本地路径拿到文件的输入流，如果文件不存在，则返回null
     */
    @WorkerThread
    open fun getInputStreamByPath(path: String): InputStream? {
        val file = File(path)
        if (file.exists()) {
            // An existing path that is not a regular file is deleted recursively and null is
            // returned, so callers treat it as absent.
            return if (file.isFile) {
                try {
                    FileInputStream(file)
                } catch (e: IOException) {
                    BdpLog.warn("TemplateProvider", "[${getName()}] getInputStreamByPath: create fis fail")
                    null
                }
            } else {
                BdpLog.warn("TemplateProvider", "[${getName()}] file is not a file, delete whatever")
                try {
                    file.deleteRecursively()
                } catch (e: IOException) {
                    /** ignore **/
                }
                null
            }
        } else {
            BdpLog.warn("TemplateProvider", "[${getName()}] getInputStreamByPath: file $path is not exist")
            return null
        }
    }

    /**
     * 是否可以加载某个group的配置
     */
    abstract fun hasGroupConfig(groupId: String, extras: CardExtras?): Boolean

    /**
     * 获得config.json文件路径
     */
    @WorkerThread
    open fun getConfigPath(groupId: String, extras: CardExtras?): String? {
        // For example, group path "/sdcard/g1" resolves to "/sdcard/g1/config.json".
        return getGroupPath(groupId, extras)?.let {
            File(it).resolve("config.json").path
        }
    }

    /**
     * 获得某组卡片相应的所在文件路径
     */
    @WorkerThread
    abstract fun getGroupPath(groupId: String, extras: CardExtras?): String?
}
