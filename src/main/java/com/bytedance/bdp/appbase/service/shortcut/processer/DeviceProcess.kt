/*
 * Chain step that checks whether the device supports shortcuts and what state the requested
 * shortcut is in. Unsupported devices end the chain with DEVICE_UNSUPPORTED. Otherwise the
 * existing shortcut is looked up, and CHECK_STATE mode reports that lookup and stops. An existing,
 * up-to-date shortcut shows a toast and ends with SAME_SHORTCUT; any other case goes to the next
 * step.
 */
package com.bytedance.bdp.appbase.service.shortcut.processer

import android.widget.Toast
import com.bytedance.bdp.AbstractProcessChain
import com.bytedance.bdp.ProcessResult
import com.bytedance.bdp.ShortcutHelper
import com.bytedance.bdp.ShortcutHelper.CheckResult
import com.bytedance.bdp.appbase.R
import com.bytedance.bdp.bdpbase.util.ToastUtil
import com.tt.miniapphost.AppBrandLogger

class DeviceProcess(chain: AbstractProcessChain, next: ShortcutProcess?)
    : ShortcutProcess(chain,next){

    private val tag = "ProcessCheck"
    override fun process(mode: ProcessMode?) {
        //device is supported
        if(!ShortcutHelper.isDeviceSupported(chain.context.applicationContext)){
            AppBrandLogger.info(tag, "device not support shortcut");
            finish(ProcessResult.DEVICE_UNSUPPORTED)
            return;
        }
        //target shortcut is exist
        var checkResult:CheckResult = ShortcutHelper.checkShortcut(chain.context.applicationContext,chain.request.shortcutEntity)
        if(mode == ProcessMode.CHECK_STATE){
            // CheckResult travels as obj to handleResult, so no later step runs in CHECK_STATE
            // mode.
            finish(ProcessResult.PROCESS_FINISH,checkResult)
            return;
        }
        if(checkResult.exist && !checkResult.needUpdate){
            AppBrandLogger.warn(tag,"update shortcut exist")
            ToastUtil.show(chain.context.applicationContext,chain.context.applicationContext.getString(R.string.bdpapp_m_added_desktop),Toast.LENGTH_SHORT);
            finish(ProcessResult.SAME_SHORTCUT)
            return;
        }
        // The incoming mode is replaced. For example, exist=true with needUpdate=true sends
        // UPDATE_ONLY so ProcessInstall updates in place, while exist=false sends null so it pins
        // a new shortcut.
        proceed(if(checkResult.exist) ProcessMode.UPDATE_ONLY else null)
    }

    override fun release() {

    }

}
