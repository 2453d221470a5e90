/*
 * Feed beans that all extend BaseCustomViewModel, so DisCoverViewModel can put every kind of row
 * in one list. The two card collections share one shape: a header with a title and right text, and
 * items that each wrap one SquareCard.
 */
package com.zensator.bean

import com.zensator.baselib.bean.BaseCustomViewModel

/** A top banner of the discover feed. */
class TopBannerViewModel(val bannerUrl: String?) : BaseCustomViewModel()

/** One square card (category or subject) inside a card collection. */
class SquareCard(val title: String?, val image: String?) : BaseCustomViewModel()

/** A titled collection of category cards. */
class CategoryCardBean(val data: DataBeanX) : BaseCustomViewModel() {
    /**
     * Built with one ItemListBean per parsed card, in feed order. The list can be empty but is
     * never null.
     */
    class DataBeanX(val header: HeaderBean, val itemList: List<ItemListBean>) {
        /**
         * Either field is null when the feed item has no header object, and empty when the header
         * lacks that key.
         */
        class HeaderBean(val title: String?, val rightText: String?)
        class ItemListBean(val data: SquareCard)
    }
}

/** A titled collection of subject (column) cards. */
class SubjectCardBean(val data: DataBeanX) : BaseCustomViewModel() {
    /**
     * Same shape as CategoryCardBean.DataBeanX but a separate type, so each collection must be
     * built from its own nested classes.
     */
    class DataBeanX(val header: HeaderBean, val itemList: List<ItemListBean>) {
        class HeaderBean(val title: String?, val rightText: String?)
        class ItemListBean(val data: SquareCard)
    }
}

/** A text row between sections. */
class TitleViewModel(val title: String?) : BaseCustomViewModel()

/** A brief card that ends a section with its action button. */
class BriefCardViewModel(val title: String?, val description: String?) : BaseCustomViewModel()

/** A video of the feed. */
class VideoCardViewModel(
    val coverUrl: String?,
    val title: String?,
    val description: String?,
    val video_description: String?,
    val collectionCount: Int,
    val shareCount: Int,
    val authorUrl: String?,
    val nickName: String?,
    val userDescription: String?,
    val playerUrl: String?,
    val blurredUrl: String?,
    val videoId: Int
) : BaseCustomViewModel()

/** The header of a video's detail page. */
class VideoHeaderBean(
    val title: String?,
    val description: String?,
    val video_description: String?,
    val collectionCount: Int,
    val shareCount: Int,
    val authorUrl: String?,
    val nickName: String?,
    val userDescription: String?,
    val playerUrl: String?,
    val blurredUrl: String?,
    val videoId: Int
) : BaseCustomViewModel()
