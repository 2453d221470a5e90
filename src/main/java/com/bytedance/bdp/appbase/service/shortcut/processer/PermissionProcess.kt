/*
 * Chain step that hands the permission check for the current activity and chain listener to
 * ShortcutHelper. It continues from the callback rather than returning a result: granted or
 * undetermined forwards the mode, and denied ends the chain.
 */
package com.bytedance.bdp.appbase.service.shortcut.processer

import com.bytedance.bdp.AbstractProcessChain
import com.bytedance.bdp.ProcessResult
import com.bytedance.bdp.ShortcutHelper

class PermissionProcess(chain: AbstractProcessChain, next: ShortcutProcess?):
    ShortcutProcess(chain,next){

    override fun process(mode: ProcessMode?) {
        ShortcutHelper.checkPermission(chain.context.getCurrentActivity(), chain.mShortcutListener, object :ShortcutHelper.PermissionCallback{
            override fun onPermissionGranted() {
                proceed(mode)
            }

            // An undetermined permission is treated like a granted one, so the install attempt
            // still runs.
            override fun onPermissionUndetermined() {
                proceed(mode)
            }

            override fun onPermissionDenied(result: Int) {
                // A result of 0 maps to PERMISSION_DENY, and any other value, such as 1, maps to
                // ROM_PERMISSION_DENY.
                finish(if(result==0) ProcessResult.PERMISSION_DENY else ProcessResult.ROM_PERMISSION_DENY)
            }
        });
    }

    override fun release() {

    }

}
