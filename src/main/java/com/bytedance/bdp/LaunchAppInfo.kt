package com.bytedance.bdp

/**
 * The external app a mini app may launch: its package and name.
 */
class LaunchAppInfo(val packageName: String?, val appName: String?)
