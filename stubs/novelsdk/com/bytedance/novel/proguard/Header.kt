// Stand-in for the novel SDK's Header: one HTTP header, name and value.
package com.bytedance.novel.proguard

class Header(val name: String, val value: String)
