// Stand-in for the novel SDK's NovelInfo: a book entry of a list or recommendation.
package com.bytedance.novel.pangolin.data

class NovelInfo(
    val name: String,
    val recommendTxt: String,
    val imageUrl: String,
    val categoryList: List<Category>
) {
    class Category(val name: String)
}
