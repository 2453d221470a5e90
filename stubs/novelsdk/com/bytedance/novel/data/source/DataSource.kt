// Stand-in for the novel SDK's DataSource: where a reader gets its book content from.
package com.bytedance.novel.data.source

interface DataSource
