package com.bytedance.bdp

import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import com.tt.miniapphost.entity.AppInfoEntity

/**
 * One app to preload: which app, of which type, opened by which schema, how urgently, and the
 * app info of the launch that asked for it.
 */
class PreloadTask(
    val appId: String,
    val appType: Int,
    val schemaInfo: MicroSchemaEntity,
    val downloadPriority: Int,
    val appInfo: AppInfoEntity?
)
