/*
 * Shared base for package requesters that turns download lifecycle callbacks into analytics events
 * tagged with this requester's trigger type. A download start emits mp_download_start, while
 * success and failure go through PkgDownloadReporter. An abort is reported the same way as a
 * failure. Subclasses choose the trigger type and may extend the callbacks; the ones shown call
 * super first.
 */
package com.tt.miniapp.launchcache.pkg

import android.content.Context
import com.bytedance.bdp.AppRuntimeBase
import com.bytedance.bdp.EventBuilder2
import com.bytedance.bdp.PkgRequestContext
import com.bytedance.bdp.PkgRequester
import com.bytedance.bdp.StreamDownloadInstallListener
import com.bytedance.bdp.TriggerType
import com.tt.miniapphost.entity.AppInfoEntity

abstract class BasePkgRequester(
    context: Context,
    private val appInfo: AppRuntimeBase,
    private val triggerType: TriggerType,
    installListener: StreamDownloadInstallListener,
) :
    PkgRequester(context, appInfo, triggerType, installListener) {

    override fun onDownloadStart(requestContext: PkgRequestContext) {
        // Start events are sent only when the request context says to report, and this override
        // does not call super.
        if (requestContext.shouldReport()) {
            val packageConfig = requestContext.packageConfig

            // An AppInfoEntity is handed to the event builder along with the event name; any other
            // runtime sends the event built from the name alone.
            if (appInfo is AppInfoEntity) {
                EventBuilder2("mp_download_start", appInfo)
            } else {
                EventBuilder2("mp_download_start")
            }
                .put("request_type", triggerType.requestType)
                .put("pkg_name", packageConfig.root)
                .put("subpkg_trigger", triggerType)
                .send()
        }
    }

    override fun onDownloadFailed(requestContext: PkgRequestContext) {
        super.onDownloadFailed(requestContext)

        // A failure is reported every time, without the shouldReport gate used for start and
        // success, and with zero for HTTP status and content length.
        PkgDownloadReporter.reportFailure(
            appInfo,
            requestContext.packageConfig,
            triggerType,
            requestContext.url,
            requestContext.duration,
            requestContext.errorMessage,
            0,
            0
        )
    }

    override fun onDownloadSuccess(requestContext: PkgRequestContext) {
        super.onDownloadSuccess(requestContext)

        // The same shouldReport gate as the start event applies, so a context that skips reporting
        // sends neither event.
        if (requestContext.shouldReport()) {
            PkgDownloadReporter.reportSuccess(
                appInfo,
                requestContext.packageConfig,
                triggerType,
                requestContext.url,
                requestContext.duration,
                0,
                0
            )
        }
    }

    override fun onDownloadAborted(requestContext: PkgRequestContext) {
        super.onDownloadAborted(requestContext)
        // An abort produces the same fail event as a download failure and carries the context's
        // error message.
        PkgDownloadReporter.reportFailure(
            appInfo,
            requestContext.packageConfig,
            triggerType,
            requestContext.url,
            requestContext.duration,
            requestContext.errorMessage,
            0,
            0
        )

    }
}
