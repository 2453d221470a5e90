/*
 * Hands the bridge the OneKit ThreadPool service's IO executor named "h5_network", looked up on
 * every call.
 */
package com.bytedance.ies.xbridge.mars.runtime.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostThreadPoolExecutorDepend
import com.volcengine.onekit.OneKitApp
import com.volcengine.onekit.service.ThreadPool
import java.util.concurrent.ExecutorService

class OneKitThreadPoolDepend : IHostThreadPoolExecutorDepend {
    override fun getNormalThreadExecutor(): ExecutorService {
        return OneKitApp.INSTANCE.get(ThreadPool::class.java).getIOExcutor("h5_network")
    }
}
