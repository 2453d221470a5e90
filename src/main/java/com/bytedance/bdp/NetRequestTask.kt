package com.bytedance.bdp

import com.tt.miniapp.manager.NetManager
import java.util.HashMap

internal class NetRequestTask<T> (private val url: String, private val method: String, private val params: HashMap<*, *>) : TaskFunction<T> {
    override fun execute(): T {
        val r = NetManager.getInst().request(NetRequestFactory.create(url, method, params))
        // Unchecked cast; a mismatched data type fails only where the result is used.
        return r.data as T
    }
}
