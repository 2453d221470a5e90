// Stand-in for the novel SDK's NovelCore: the reader core the host holds one of. The reader is a
// renderer of remote books; this stand-in has nothing inside.
package com.bytedance.novel.proguard

class NovelCore
