/*
 * Answers host context queries from the OneKit AppInfo and Device services, looked up on each
 * call; an unregistered service yields an empty string, or 0 for the version code.
 */
package com.bytedance.ies.xbridge.mars.runtime.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend
import com.volcengine.onekit.OneKitApp
import com.volcengine.onekit.service.AppInfo
import com.volcengine.onekit.service.Device

class OneKitHostContextDepend : IHostContextDepend {

    override fun getAppName(): String {
        return OneKitApp.INSTANCE.get(AppInfo::class.java)?.getAppName() ?: ""
    }

    override fun getVersionName(): String {
        return OneKitApp.INSTANCE.get(AppInfo::class.java)?.getVersionName() ?: ""
    }

    override fun getVersionCode(): Long {
        return OneKitApp.INSTANCE.get(AppInfo::class.java)?.getVersionCode() ?: 0
    }

    override fun getDeviceId(): String {
        return OneKitApp.INSTANCE.get(Device::class.java)?.getDeviceID() ?: ""
    }

    /**
     * Returns an empty list whatever keys are asked for.
     */
    override fun getSettings(settingKeys: List<*>): List<*> {
        return emptyList<Any>()
    }
}
