/*
 * One shared instance, reached through getInst, holds the launch mode and two flags; each field is
 * volatile, so a write from one thread is seen by readers on others.
 */
package com.bytedance.bdp

/**
 * How the running mini app was launched: the launch mode (1 or 2, 0 before a launch) and the two
 * flags the launch sets; getLaunchType of the app info service reads them.
 */
class LaunchStatus private constructor() {
    @Volatile
    var mode: Int = 0

    @Volatile
    var primaryFlag: Boolean = false

    @Volatile
    var secondaryFlag: Boolean = false

    companion object {
        private val instance = LaunchStatus()

        @JvmStatic
        fun getInst(): LaunchStatus = instance
    }
}
