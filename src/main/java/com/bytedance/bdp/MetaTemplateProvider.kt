/*
 * Supplies templates for a group or card id. It fetches download info, downloads a zip whose MD5
 * must match, and unpacks it into a folder keyed by that MD5. The MD5 of the last good extraction
 * is stored per base path, subfolder and id, and getGroupPath rebuilds the folder path from it.
 * hasGroupConfig runs the fetch; invokeAsync picks the id to use. LaunchOptions.isEnabled chooses
 * the "cards" subfolder and the list lookup; without it the "groups" subfolder is used.
 */
package com.bytedance.bdp

import android.content.Context
import androidx.annotation.WorkerThread
import com.bytedance.bdp.appbase.base.log.BdpLog
import java.io.ByteArrayInputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipInputStream

class MetaTemplateProvider(private val name: String, private val priority: Int, private val appContext: Context, private val basePath: String) : TemplateProvider() {
    /**
     * Pushed into the fetcher at the start of every fetch, so a change applies from the next fetch
     * on.
     */
    private var enabled = true
    private val cache: TemplateMetaFetcher = TemplateMetaFetcher()
    private val fileStore: TemplateMd5Store = TemplateMd5Store()
    private val pathResolver: PathResolver = PathResolver()

    /**
     * Returns true when an extracted copy matching the current MD5 exists or was just made. It
     * also copies the icon URL and close-on-launch flag from the fetched info into opts.
     */
    @WorkerThread
    private fun fetchAndUnzip(groupId: String, opts: LaunchOptions?): Boolean {
        val isList: Boolean = opts?.isEnabled ?: false
        val typePath: String = if (isList) "cards" else "groups"

        cache.setEnabled(this.enabled)
        var info: DownloadInfo? = this.cache.fetch(this.appContext, groupId, isList, opts)
        if (info == null) {
            return false
        }

        opts?.iconUrl = info.iconUrl
        opts?.isCloseOnLaunch = info.closeOnLaunch

        val cachedMd5: String? = this.fileStore.getMd5(this.basePath, typePath, groupId)
        var needDownload: Boolean = if (cachedMd5 != info.md5) true else false
        BdpLog.info("MetaTemplateProvider", "fetchAndDownloadZipFile needDownload: " + needDownload)
        if (!needDownload) {
            // If the MD5 is unchanged, true only when one was stored before; when both are null
            // the result is false.
            return cachedMd5 != null
        }

        var success: Boolean = false
        // A null path skips the download entirely, so the result is false.
        var targetDir: String? = this.pathResolver.resolveCanonicalPath(this.basePath, typePath, groupId, info.md5)
        if (targetDir != null) {
            val targetFolder: File = File(targetDir)
            if (targetFolder.exists()) {
                // Any old content in the target folder is deleted first, so files from an earlier
                // extraction don't mix in.
                targetFolder.deleteRecursively()
            }
            targetFolder.mkdirs()

            // URLs are tried in order. A failed request, an empty body or an exception moves on to
            // the next URL.
            for (dowUrl: String in info.urls) {
                BdpLog.debug("MetaTemplateProvider", "download url: $dowUrl")
                val data: ByteArray? = try {
                    AppNetFacade.get2(appContext, dowUrl, null).let { res ->
                        if (res.isSuccessful) {
                            res.stream?.let { it.buffered().use { buffered -> buffered.readBytes().takeIf { it.isNotEmpty() } } }
                        } else {
                            null
                        }
                    }
                } catch (e: Exception) {
                    null
                }

                if (data != null) {
                    val actualMd5: String? = try { if (data.isNotEmpty()) ZipUtils.toHexString(*MessageDigest.getInstance("MD5").apply { update(data) }.digest()) else null } catch (e: Exception) { null }
                    // A body whose MD5 differs from the expected one is skipped, and the next URL
                    // is tried.
                    if (actualMd5 != info.md5) {
                        continue
                    }

                    val zipData: ByteArray? = data
                    if (zipData != null) {
                        // The outcome of this single extraction decides success; after it no other
                        // URL is tried, even if it failed.
                        success = try {
                            ZipInputStream(ByteArrayInputStream(zipData)).use {
                                ZipUtils.extractZip(targetFolder, it, UnzipCallback())
                            }
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }

                    // Only the first download with a matching MD5 is extracted
                    break
                }
            }
        }

        if (success) {
            // The MD5 is recorded only after a successful extraction, so a failed run downloads
            // again on the next call.
            this.fileStore.saveMd5(this.basePath, typePath, groupId, info.md5)
        }
        return success
    }

    override fun getPriority(): Int = priority

    /**
     * There is no synchronous result; callers get null.
     */
    override fun invokeSync(groupId: String, cardId: String, extras: CardExtras?): Permission? = null

    override fun invokeAsync(groupId: String, cardId: String, extras: CardExtras?, callback: ResultCallback5?) {
        val opts: LaunchOptions? = if (extras != null) extras.items.filterIsInstance<LaunchOptions>().firstOrNull() else null
        val isLst: Boolean = opts?.isEnabled ?: false
        // In list mode the card id replaces the group id. Missing extras are replaced with default
        // LaunchOptions.
        super.invokeAsync(if (isLst) cardId else groupId, cardId, extras ?: CardExtras(LaunchOptions()), callback)
    }

    override fun hasGroupConfig(config: String, opt: CardExtras?): Boolean {
        val opts: LaunchOptions? = if (opt != null) opt.items.filterIsInstance<LaunchOptions>().firstOrNull() else null
        val success: Boolean = fetchAndUnzip(config, opts)
        // The fetch still runs, but a fallbackUrl of "current" reports success whatever its
        // outcome.
        if ("current" == opts?.fallbackUrl) {
            BdpLog.warn("MetaTemplateProvider", "fetchAndDownloadZipFile current always use cache")
            return true
        } else {
            BdpLog.info("MetaTemplateProvider", "fetchAndDownloadZipFile: $success")
            return success
        }
    }

    override fun getName(): String = name

    @WorkerThread
    override fun getGroupPath(config: String, opt: CardExtras?): String? {
        val opts: LaunchOptions? = if (opt != null) opt.items.filterIsInstance<LaunchOptions>().firstOrNull() else null
        val subDir: String = if (opts?.isEnabled == true) "cards" else "groups"
        val md5: String? = this.fileStore.getMd5(this.basePath, subDir, config)
        // Uses the stored MD5, so this matches the folder of the last successful extraction; with
        // no stored MD5 the result depends on what resolveCanonicalPath returns for null.
        return this.pathResolver.resolveCanonicalPath(this.basePath, subDir, config, md5)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
