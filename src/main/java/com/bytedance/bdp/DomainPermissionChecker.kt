/*
 * Decides whether a URL may be used for a type such as request, socket, webview or appids, by
 * matching it against that type's list in the app info's appPaths map. Checks run only when an app
 * entity exists, the app is not a preview or is in debug, and PermissionDialogHost's
 * checkPermission agrees; otherwise the URL is allowed. Some rejections are reported to MpMonitor
 * as mp_start_error 1011 with an errMsg and the url, while others return false silently.
 */
package com.bytedance.bdp

import android.net.Uri
import android.text.TextUtils
import android.util.ArrayMap
import com.tt.miniapphost.AppBrandLogger
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONException
import org.json.JSONObject

class DomainPermissionChecker(context: ApiContext) : AbstractPermissionChecker(context) {
  override val isCheckDisabled: Boolean
    get() = false

  override fun isSupported(value: String?): Boolean {
    return true
  }

  override fun isDomainAllowed(type: String, url: String): Boolean {
    // A locked app is allowed any appids URL without consulting the map.
    if (type == "appids") {
      val isLocked: Boolean? = getContext().appEntity?.getAppInfo()?.isLocked
      // A null isLocked (no appEntity or appInfo) falls through to the checks below.
      if (isLocked == true) {
        return true
      }
    }

    // Stays false on every rejection path, and the early returns hand back this false value.
    var result = false

    val bdpContext = getContext().appEntity
    AppBrandLogger.debug("BdpPermissionHelper", "isSafeDomain =  url ", url)
    // If any of the three conditions fails, the URL is allowed unchecked through the else branch
    // at the end.
    if (bdpContext != null && (!bdpContext.isPreview() || bdpContext.isDebug()) &&
        PluginManager.getInstance().getService(PermissionDialogHost::class.java)
            .checkPermission(!bdpContext.isPreview() || bdpContext.isDebug(), type, url)
    ) {
      // An empty type is allowed outright.
      if (!TextUtils.isEmpty(type)) {
        var errorInfo: JSONObject? = null
        // An empty URL is reported and rejected.
        if (TextUtils.isEmpty(url)) {
          errorInfo = JSONObject()
          try {
            errorInfo.put("errMsg", "no url")
            errorInfo.put("url", url)
          } catch (e: JSONException) {
            AppBrandLogger.logStackTrace(6, "BdpPermissionHelper", e.stackTrace)
          }
          AppBrandLogger.debug("BdpPermissionHelper", "no url ")
          MpMonitor.report(bdpContext, "mp_start_error", 1011, errorInfo)
        } else {
          val domainMap: ArrayMap<String, List<String>>? = bdpContext.getAppInfo()?.appPaths
          // A null or empty map is reported after the else branch and rejects the URL.
          if (domainMap != null && !domainMap.isEmpty()) {
            var host: String? = null
            val uri = Uri.parse(url)
            host = uri.host
            AppBrandLogger.debug("BdpPermissionHelper", "host = ", host, " url ", url)
            // The transfer types need the scheme to be exactly https; when it is, matching
            // continues at the host lookup below.
            if (TextUtils.equals(type, "request") || TextUtils.equals(
                    type,
                    "upload"
                ) || TextUtils.equals(type, "download")
            ) {
              if (!TextUtils.equals("https", uri.scheme)) {
                AppBrandLogger.debug("BdpPermissionHelper", "getScheme = ", uri.getScheme(), " url ", url)
                errorInfo = JSONObject()
                try {
                  errorInfo.put("errMsg", "not https")
                  errorInfo.put("url", url)
                } catch (e: JSONException) {
                  AppBrandLogger.logStackTrace(6, "BdpPermissionHelper", e.stackTrace)
                }
                MpMonitor.report(bdpContext, "mp_start_error", 1011, errorInfo)
                return result
              }
            } else if (TextUtils.equals(type, "socket")) {
              // Sockets need the scheme to be exactly wss before the host lookup.
              if (!TextUtils.equals("wss", uri.getScheme())) {
                AppBrandLogger.debug("BdpPermissionHelper", "getScheme = ", uri.getScheme(), " url ", url)
                errorInfo = JSONObject()
                try {
                  errorInfo.put("errMsg", "not wss")
                  errorInfo.put("url", url)
                } catch (e: JSONException) {
                  AppBrandLogger.logStackTrace(6, "BdpPermissionHelper", e.getStackTrace())
                }
                MpMonitor.report(bdpContext, "mp_start_error", 1011, errorInfo)
                return result
              }
            } else if (TextUtils.equals(type, "appids")) {
              // For appids the check ends here. The URL is allowed only when its app_id query
              // parameter is in the appids list, so ?app_id=a against the list [a, b] gives true.
              // A missing entry or missing parameter gives false with no report.
              if (!domainMap.containsKey(type)) {
                return result
              }
              val oauthIdList: Collection<String?>? = domainMap[type]
              val appId: String? = uri.getQueryParameter("app_id")
              if (oauthIdList != null && oauthIdList.contains(appId)) {
                result = true
              }
              return result
            }
            // Every other type, including request, upload, download and socket after their scheme
            // checks, is looked up by host.
            if (domainMap.containsKey(type)) {
              val urls: List<String>? = domainMap[type]
              if (urls == null) {
                return result
              }
              // Webview entries match the host by domain suffix. Any other type needs the host to
              // equal an entry exactly and case-sensitively, so a URL with no host is rejected.
              if (TextUtils.equals(type, "webview")) {
                for (tail in urls) {
                  if (host != null && isHostInDomain(host, tail)) {
                    return true
                  }
                }
                return result
              }
              return urls.contains(host)
            }

            // Reached when the type has no entry in the map.
            errorInfo = JSONObject()
            try {
              errorInfo.put("errMsg", "not exits")
              errorInfo.put("url", url)
            } catch (e: JSONException) {
              AppBrandLogger.logStackTrace(6, "BdpPermissionHelper", e.stackTrace)
            }
            AppBrandLogger.debug("BdpPermissionHelper", "not exits ")
            MpMonitor.report(bdpContext, "mp_start_error", 1011, errorInfo)
            return result
          } else {
            errorInfo = JSONObject()
            try {
              errorInfo.put("errMsg", "mDomainMap null")
              errorInfo.put("url", url)
            } catch (e: JSONException) {
              AppBrandLogger.logStackTrace(6, "BdpPermissionHelper", e.stackTrace)
            }
            AppBrandLogger.debug("BdpPermissionHelper", "mDomainMap null ")
          }
          // Reached only from the missing-map branch, because every path through a non-empty map
          // returns earlier.
          MpMonitor.report(bdpContext, "mp_start_error", 1011, errorInfo)
        }
      } else {
        result = true
      }
    } else {
      AppBrandLogger.debug("BdpPermissionHelper", "isSafeDomain not check")
      result = true
    }
    return result
  }

  /**
   * Matches ignoring case. An entry starting with a dot matches only subdomains, so .example.com
   * accepts a.example.com but not example.com. Any other entry matches itself or any name ending
   * in a dot plus the entry, so example.com accepts A.example.com but not badexample.com. An empty
   * entry matches nothing.
   */
  private fun isHostInDomain(host: String, domain: String): Boolean {
    if (domain.isEmpty()) {
      return false
    }
    if (domain.startsWith(".")) {
      return host.endsWith(domain, ignoreCase = true)
    }
    return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
  }
}
