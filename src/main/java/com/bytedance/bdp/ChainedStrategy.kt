/*
 * Base for a chain of fallback strategies: addNext queues strategies in order, the queue is
 * created on the first addNext, and a subclass takes the next one with pollNext. The two
 * constructor parameters besides isEnabled are not kept here; isEnabled is stored and exposed
 * read-only.
 */
package com.bytedance.bdp

import com.bytedance.bdp.LaunchAppStrategyManager.LaunchCallback
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * @Description 职责链模式内部基类
 */
abstract class ChainedStrategy(baseAppContext: AbstractProvider, launchExternalAppParam: LaunchExternalAppParam,isEnabled: Boolean) {

    abstract fun execute(callback: LaunchCallback?)

    fun addNext(strategy: ChainedStrategy){
        if (pendingStrategies == null){
            pendingStrategies = ConcurrentLinkedDeque<ChainedStrategy>()
        }
        pendingStrategies!!.add(strategy)
    }

    private var pendingStrategies: ConcurrentLinkedDeque<ChainedStrategy>? =null

    private val mIsEnabled = isEnabled
    fun isEnabled() : Boolean{
        return mIsEnabled
    }

    /**
     * Null when nothing was ever added or the queue is used up; otherwise removes and returns the
     * oldest added strategy.
     */
    protected fun pollNext(): ChainedStrategy? {
        return if (pendingStrategies==null){
            null
        }else pendingStrategies!!.pollFirst()
    }
}
