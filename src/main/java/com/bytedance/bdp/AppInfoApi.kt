/*
 * Each payload read builds a new LaunchOption carrying the name, an empty first value, nulls and
 * false.
 */
package com.bytedance.bdp

/**
 * AppInfoContextApi内部实现
 */
internal class AppInfoApi constructor(context: ApiContext, private val name:String?) : AppInfoContextApi(context) {
    
    override val payload:LaunchOption?
		get() = LaunchOption(
				"",
				name,
				null,
				null,
				null,
				null,
				null,
				false
		)
    
}
