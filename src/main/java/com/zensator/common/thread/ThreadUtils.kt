/*
 * Hands out the app's executors. The network and download pools are made on first use and shared
 * by the whole process, while each business call builds a new BusExecutorProvider.
 */
package com.zensator.common.thread

import com.zensator.todo.internals.BusExecutorProvider
import com.zensator.todo.internals.BusThreadFactory
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's executors: business work on the tracked priority pool, network and download work on
 * pools of their own.
 */
object ThreadUtils {
    private val network: ExecutorService by lazy { Executors.newCachedThreadPool(BusThreadFactory.create()) }
    /**
     * At most two threads; further downloads wait in the pool's queue.
     */
    private val download: ExecutorService by lazy { Executors.newFixedThreadPool(2, BusThreadFactory.create()) }

    @JvmStatic
    fun getBusinessExecutor(): Executor = BusExecutorProvider().executor

    @JvmStatic
    fun getNetworkExecutor(): ExecutorService = network

    @JvmStatic
    fun getDownloadExecutor(): ExecutorService = download
}
