/*
 * Tells a bridge method whether the calling page is WEB or LYNX.
 */
package com.bytedance.ies.xbridge

/**
 * The kind of page that made a bridge call.
 */
enum class XBridgePlatformType {
    WEB,
    LYNX
}
