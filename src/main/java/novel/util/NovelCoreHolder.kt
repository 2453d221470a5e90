/*
 * Holds one NovelCore, created when the object initializes, and returns that same instance on
 * every call.
 */
package novel.util

import com.bytedance.novel.proguard.NovelCore

/**
 * 小说核心持有者，用于持有小说流核心类
 */
object NovelCoreHolder {
    //核心类
    private val core: NovelCore = NovelCore()

    /**
     * 获取核心类
     * return core类
     */
    fun getCore(): NovelCore {
        return core
    }
}
