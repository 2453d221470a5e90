package com.bytedance.bdp

import org.json.JSONObject

/**
 * Whether an app is installed, and the meta-data its manifest declares (null when none).
 */
class AppInstallInfo(val isInstalled: Boolean, val metaData: JSONObject?)
