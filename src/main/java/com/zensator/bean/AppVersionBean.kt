package com.zensator.bean

import com.zensator.baselib.bean.BaseCustomViewModel

/**
 * App版本更新
 */
class AppVersionBean(
    val appVersion: String? = null,
    val updateUrl: String? = null,
    val versionName: String? = null,
    val updateInfo: String? = null,
    val updateTime: String? = null
) : BaseCustomViewModel()
