/*
 * Launch scheduler that always asks for preload, since enabled is fixed at true, yet always
 * reports that it cannot launch; its onLaunch hook ignores the app info and package configs it
 * receives.
 */
package com.bytedance.bdp

import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.launchschedule.AbsLaunchScheduler
import com.tt.miniapphost.entity.AppInfoEntity

class PackageLaunchSchedule(mApp: AppbrandApplicationImpl) :
        AbsLaunchScheduler(mApp) {

    private val enabled: Boolean = true

    override fun shouldPreload(): Boolean = enabled

    override fun canLaunch(): Boolean = false

    override fun onLaunch(
            appInfo: AppInfoEntity,
            packageConfigs: Array<AppConfig.PackageConfig>
    ) {

    }
}
