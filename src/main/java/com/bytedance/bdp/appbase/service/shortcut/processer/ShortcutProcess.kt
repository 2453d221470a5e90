/*
 * Base of a singly linked chain of steps. Each step either calls proceed to pass a mode to its
 * successor or calls finish to report through chain.handleResult. When the last step proceeds, the
 * chain reports PROCESS_FINISH.
 */
package com.bytedance.bdp.appbase.service.shortcut.processer

import com.bytedance.bdp.AbstractProcessChain
import com.bytedance.bdp.ProcessResult

abstract class ShortcutProcess(val chain:AbstractProcessChain, private val next: ShortcutProcess?) {

    enum class ProcessMode{
        UPDATE_ONLY,CHECK_STATE
    }

    fun proceed(mode:ProcessMode?){
        if(next!=null){
            next.process(mode)
        }else{
            finish(ProcessResult.PROCESS_FINISH)
        }
    }

    /**
     * obj defaults to null; among these steps only DeviceProcess's CHECK_STATE branch passes a
     * value.
     */
    fun finish(result:ProcessResult, obj: Any?=null){
        chain.handleResult(result,obj);
    }

    abstract fun process(mode:ProcessMode?);

    abstract fun release();
}
