/*
 * Holds the AppConfig a meta answer was parsed into; it starts as a fresh AppConfig.
 */
package com.bytedance.bdp.appbase.meta.impl.meta

import com.bytedance.bdp.AppConfig

/**
 * What a meta answer was parsed into.
 */
class RequestResultInfo {
    var metaInfo: AppConfig = AppConfig()
}
