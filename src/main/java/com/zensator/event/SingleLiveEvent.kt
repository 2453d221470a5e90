/*
 * A LiveData that delivers each set value at most once. setValue raises a shared flag, and the
 * wrapped observer clears it with compareAndSet before forwarding, so a redelivery on lifecycle
 * restart is dropped. With several observers, only the first to see the flag gets the value.
 */
package com.zensator.event

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 *
 *  单次事件通知 [LiveData] <br></br>
 *  当前LiveData只有一个[Observer]订阅者
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /** 是否有数据发生变化 */
    private val pendingChange: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(
                owner,
                Observer<T> { t ->
                    //判断数据是否变化
                    if (pendingChange.compareAndSet(true, false)) {
                        //只在数据变化后处理回调
                        observer.onChanged(t)
                    }
                })
    }

    @MainThread
    override fun setValue(t: T?) {
        //数据变更
        pendingChange.set(true)
        super.setValue(t)
    }

    /** 主线程设置空数据 */
    @MainThread
    fun call() {
        // Assigning value goes through setValue, so the null is delivered as one new event.
        value = null
    }

    companion object {
        private const val TAG: String = "SingleLiveEvent"
    }
}
