// Stand-in for the novel SDK's NovelSettings: the settings fetched from the SDK's server. There is
// no such server here, so the novel feed switch is off.
package com.bytedance.novel.settings

object NovelSettings {
    private val config = Config()

    fun getConfig(): Config = config

    class Config {
        fun isEnabled(): Boolean = false
    }
}
