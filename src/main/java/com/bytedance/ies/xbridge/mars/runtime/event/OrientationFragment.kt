/*
 * Reports screen orientation to bridge listeners through a view-less Fragment added by install.
 * The fragment posts an x.screenOrientation event, stamped with the current time and carrying
 * {"orientation": "landscape" or "portrait"}, once when attached and again on each configuration
 * change it receives.
 */
package com.bytedance.ies.xbridge.mars.runtime.event

import android.content.Context
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.xbridge.event.BridgeEvent
import com.bytedance.ies.xbridge.event.EventCenter
import com.bytedance.ies.xbridge.mars.runtime.RuntimeInstallException
import com.bytedance.ies.xbridge.mars.runtime.utils.EventParams
import com.bytedance.ies.xbridge.provider.factory.ServiceRegistry
import com.bytedance.ies.xbridge.utils.ContextUtils
import org.json.JSONObject

internal class OrientationFragment : Fragment() {

    companion object {
        /**
         * Throws RuntimeInstallException when the Context is missing, is not an Activity, or is
         * not a FragmentActivity.
         */
        fun install(providerFactory: ServiceRegistry) {
            val context = providerFactory.get(Context::class.java)
                ?: throw RuntimeInstallException("install bridge event but context is null")
            val activity = ContextUtils.toActivity(context)
                ?: throw RuntimeInstallException("install bridge event but context can not convert to activity")
            // 用fragment监听orientation变化
            val fragmentActivity = activity as? FragmentActivity
                ?: throw RuntimeInstallException("install bridge event but Activity can not convert to FragmentActivity")
            // commit() is asynchronous, so the first event follows install; each call adds another
            // fragment under the same tag.
            fragmentActivity.supportFragmentManager.beginTransaction().add(
                OrientationFragment(),
                OrientationFragment::class.java.simpleName
            ).commit()
        }
    }

    private fun sendOrientationEvent(orientation: Int) {
        // Anything but landscape, including ORIENTATION_UNDEFINED, is reported as "portrait".
        val value = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                "landscape"
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                "portrait"
            }
            else -> {
                "portrait"
            }
        }
        val dataJson = JSONObject()
        dataJson.put("orientation", value)

        val eventParams = EventParams(dataJson)

        val event = BridgeEvent(
            "x.screenOrientation",
            System.currentTimeMillis(),
            eventParams
        )
        EventCenter.postEvent(event)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sendOrientationEvent(context.resources.configuration.orientation)
    }

    /**
     * Called only when the Activity is not recreated for the change; after recreation the restored
     * fragment's onAttach reports instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        sendOrientationEvent(newConfig.orientation)
    }
}
