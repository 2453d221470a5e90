/*
 * Defines a launch scheduler that always allows launching and never preloads. It ignores every
 * async version-update event, and once the base launch handling finishes it tells the
 * LaunchScheduler service that the environment is ready.
 */
package com.bytedance.bdp

import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.launchschedule.AbsLaunchScheduler
import com.tt.miniapp.launchschedule.LaunchScheduler
import com.tt.miniapphost.entity.AppInfoEntity

class LaunchScheduleConfigurator(app: AppbrandApplicationImpl) : AbsLaunchScheduler(app) {

    override fun handleAsyncUpdateVersionFailed() {}

    override fun canLaunch(): Boolean = true

    override fun shouldPreload(): Boolean = false

    override fun onLaunch(info: AppInfoEntity, meta: Array<AppConfig.PackageConfig>) {
        // The base launch logic must finish before the environment-ready signal is sent.
        super.onLaunch(info, meta)
        this.mApp.getService(LaunchScheduler::class.java).onEnvironmentReady()
    }

    override fun handleAsyncUpdateVersion(force: Boolean) {}

    override fun handleAsyncUpdateVersionReady() {}
}
