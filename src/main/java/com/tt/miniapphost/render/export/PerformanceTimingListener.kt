package com.tt.miniapphost.render.export

/**
 * Told the web kernel's page timing figures; bound to the kernel's listener by CallbackBinding.
 */
interface PerformanceTimingListener
