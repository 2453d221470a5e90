// Stand-in for the novel SDK's INovelReaderCallback: the host's hooks into the reader.
package com.bytedance.novel.data

interface INovelReaderCallback
