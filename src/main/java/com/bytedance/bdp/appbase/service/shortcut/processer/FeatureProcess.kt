/*
 * Chain step that ends with FEATURE_UNSUPPORTED when ShortcutFeatureService reports shortcuts
 * disabled. Otherwise it stores a freshly created listener on the chain and forwards the mode
 * unchanged.
 */
package com.bytedance.bdp.appbase.service.shortcut.processer

import com.bytedance.bdp.AbstractProcessChain
import com.bytedance.bdp.ProcessResult
import com.bytedance.bdp.ShortcutFeatureService
import com.bytedance.bdp.ShortcutListenerFactory

class FeatureProcess(
    chain: AbstractProcessChain,
    next: ShortcutProcess?
) :ShortcutProcess(chain,next){

    override fun process(mode: ProcessMode?) {
        val shortcutFeature = chain.context.getService(ShortcutFeatureService::class.java)
        if(!shortcutFeature.isShortcutEnabled()){
            finish(ProcessResult.FEATURE_UNSUPPORTED)
            return;
        }
        // PermissionProcess passes chain.mShortcutListener to checkPermission, so this step has to
        // run before it.
        chain.mShortcutListener = ShortcutListenerFactory.create()
        proceed(mode)
    }

    override fun release() {

    }

}
