package com.bytedance.bdp

/**
 * A page an AbstractAppPageHost keeps, under its page path.
 */
class AppPage(val pagePath: String)
