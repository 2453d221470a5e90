package com.bytedance.bdp

import kotlin.jvm.JvmField
import org.json.JSONObject

/**
 * 外部app信息类，用于管理外部安装的app应用信息，包括是否安装，与metaData
 *
 * @param metaData 外部app的配置信息
 * @param isInstalled app是否安装
 */
internal data class ExternalAppInfo @JvmOverloads constructor(
    @JvmField val isInstalled:Boolean = false,
    @JvmField val metaData: JSONObject? = null
)
