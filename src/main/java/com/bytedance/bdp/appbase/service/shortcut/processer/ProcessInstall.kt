/*
 * Chain step that either updates an existing shortcut or asks the launcher to pin a new one. In
 * UPDATE_ONLY mode it rebuilds the ShortcutInfo, updates it synchronously and finishes with
 * NEED_UPDATE whatever the update returns. Otherwise it registers a receiver for an action unique
 * to chain.requestId and requests a pin whose PendingIntent broadcasts that action. If the request
 * is accepted and enabled, it posts message 1002. The receiver finishes with INSTALL_SUCCESS or
 * INSTALL_FAIL and then unregisters itself. release also unregisters, so the nullable receiver
 * field is the shared state that prevents a second unregister.
 */
package com.bytedance.bdp.appbase.service.shortcut.processer

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import com.bytedance.bdp.AbstractProcessChain
import com.bytedance.bdp.IconHelper
import com.bytedance.bdp.PermissionController
import com.bytedance.bdp.ProcessResult
import com.bytedance.bdp.ShortcutEntity
import com.bytedance.bdp.ShortcutHelper
import com.tt.miniapphost.AppBrandLogger

class ProcessInstall(
    chain: AbstractProcessChain,
    next: ShortcutProcess?
): ShortcutProcess(chain,next) {

    private val tag = "ProcessInstall"
    private val requestIdKey = "key_request_id"

    /**
     * Non-null only between registration and unregisterReceiver, which clears it.
     */
    private var shortcutReceiver: BroadcastReceiver? = null;
    /**
     * Suffixed with chain.requestId so each request hears only its own callback broadcast.
     */
    private val  actionPrefix = "com.tt.appbrand.shorcut."
    private val requestCode = 1000
    /**
     * delayMs is the wait in onReceive before querying, and postDelayMs is the delay for message
     * 1002.
     */
    private val delayMs:Long = 300;
    private val postDelayMs:Long =200;

    /**
     * Builds a ShortcutInfo keyed by entity.id whose intent opens entity.schema with ACTION_VIEW.
     * The id from getShortcutId is carried both as an intent extra and as a persistable extra.
     */
    private fun buildShortcutInfo(context: Context, entity: ShortcutEntity):ShortcutInfo{
        val intent: Intent = Intent()
        val shortcutId:String = ShortcutHelper.getShortcutId(entity)
        intent.putExtra("key_shortcut_id",shortcutId)
        intent.data = Uri.parse(entity.schema)
        intent.action = Intent.ACTION_VIEW;
        try {
            intent.setClass(context,Class.forName(entity.launchClass))
        }catch (e:Exception){
            AppBrandLogger.debug("CustomShortcutManagerCompat","shortcut launch class not found:",e);
        }
        val bundle = PersistableBundle()
        bundle.putString("key_shortcut_id",shortcutId)
        return ShortcutInfo.Builder(context,entity.id)
            .setIcon(IconHelper.createIcon(entity.icon))
            .setShortLabel(entity.label)
            .setExtras(bundle)
            .setIntent(intent)
            .build();
    }

    private fun addShortcut(activity: Activity, entity: ShortcutEntity):Boolean{
        val shortcutInfo:ShortcutInfo = buildShortcutInfo(activity,entity)
        val intent:Intent = Intent()
        intent.action = actionPrefix + chain.requestId
        intent.putExtra(requestIdKey,chain.requestId)
        // The system sends this broadcast through intentSender once the pin completes, carrying
        // requestId in both the action and the extra.
        val pendingIntent:PendingIntent = PendingIntent.getBroadcast(activity, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT)
        // Registered once per instance, and only when applicationContext is an Application.
        // onReceive runs on chain.handler's thread.
        if(shortcutReceiver==null){
            shortcutReceiver = BDPShortcutReceiver()
            val filter = IntentFilter()
            filter.addAction(actionPrefix + chain.requestId)
            val context = chain.context.applicationContext
            if(context is Application){
                context.registerReceiver(shortcutReceiver,filter,null,chain.handler)
            }
        }
        // Only reports whether the pin request was accepted; the outcome arrives later through the
        // receiver.
        val success =  ShortcutHelper.requestPinShortcut(activity,shortcutInfo,pendingIntent.intentSender)
        AppBrandLogger.info(tag, "addShortCut result", success)
        return success;
    }
    private fun unregisterReceiver() {
        shortcutReceiver?.run {
            val context = chain.context.applicationContext
            if(context is Application){
                context.unregisterReceiver(shortcutReceiver)
            }
            shortcutReceiver = null;
        }
    }

    override fun release() {
        unregisterReceiver()
    }

    override fun process(mode: ProcessMode?) {
        if(mode!=null && mode == ProcessMode.UPDATE_ONLY){
            var context:Context = chain.context.applicationContext
            val shortcutInfo = buildShortcutInfo(context,chain.request.shortcutEntity)
            val update:Boolean = ShortcutHelper.updateShortcut(context,shortcutInfo,chain.request.shortcutEntity.launchClass)
            AppBrandLogger.info(tag, "update shortcut result:"+update)
            finish(ProcessResult.NEED_UPDATE)
        }else {
            // Requires a current activity, because the !! throws when there is none.
            val currentActivity:Activity = chain.context.getCurrentActivity()!!;
            val success = addShortcut(currentActivity,chain.request.shortcutEntity)
            // When the request succeeds, this step does not finish here; the receiver settles the
            // result later.
            if(!success){
                finish(ProcessResult.INSTALL_FAIL)
            }else if(chain.request.isEnabled){
                chain.sendMessageDelayed(1002, postDelayMs)
            }
        }
    }

    // Before API 26 the shortcut state is not queried and counts as installed
    fun isShortcutInstalled(install: ProcessInstall):Boolean{
        return if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) ShortcutHelper.queryShortcut(install.chain.context.applicationContext,install.chain.request.shortcutEntity).exist else true
    }

    /**
     * Inner class so it can reach chain, finish and the outer receiver field.
     */
    inner class BDPShortcutReceiver:BroadcastReceiver(){

        private val tag = "BDPShortcutReceiver"

        override fun onReceive(context: Context?, intent: Intent?) {
            AppBrandLogger.debug(tag, "shortcut result callback and thread is:"+Thread.currentThread().name);
            (chain as PermissionController).setProcessState(2)
            chain.cancelMessages(1001);
            // Blocks the handler thread for 300 ms before the installed state is queried.
            Thread.sleep(delayMs);
            finish(if(isShortcutInstalled(this@ProcessInstall)) ProcessResult.INSTALL_SUCCESS else ProcessResult.INSTALL_FAIL);
            // Unregistering after finish means each registration reports at most once.
            unregisterReceiver();
        }

    }
}
