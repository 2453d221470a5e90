package com.bytedance.bdp

/**
 * The outcome of launching an external app, handed to the launcher's result handler.
 */
class LaunchExternalAppResult
