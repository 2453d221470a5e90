/*
 * Binds view type 6 rows: Glide loads the model's cover URL into the cover image, and a click
 * listener holding the same model is attached to that image. On click, the listener copies the
 * model's text, count, author and player fields into a VideoHeaderBean.
 */
package com.zensator.adapter.provider

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.baselib.bean.BaseCustomViewModel
import com.zensator.bean.VideoCardViewModel
import com.zensator.bean.VideoHeaderBean
import com.zensator.lvideo.R
import android.view.View

class VideoCardProvider : BaseItemProvider<BaseCustomViewModel>() {
    override val layoutId: Int
        get() = R.layout.item_discover_video_card
    override val itemViewType: Int
        get() = 6

    override fun convert(baseViewHolder: BaseViewHolder, model: BaseCustomViewModel) {
        // Other model types are skipped, leaving a recycled holder's old image and listener in
        // place.
        if (model is VideoCardViewModel) {
            Glide.with(context).load(model.coverUrl).into(baseViewHolder.itemView.findViewById<ImageView>(R.id.iv_video_cover))

            baseViewHolder.itemView.findViewById<ImageView>(R.id.iv_video_cover).
                setOnClickListener(VideoCardClickListener(model))
        }
    }

    /**
     * Captures the model bound during convert. Each bind creates a new listener, which replaces
     * the previous one on the view.
     */
    class VideoCardClickListener(private val model:VideoCardViewModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The header bean is built but not passed on anywhere
            val videoHeaderBean = VideoHeaderBean(
                model.title,model.description, model.video_description,
                model.collectionCount, model.shareCount, model.authorUrl, model.nickName,
                model.userDescription, model.playerUrl, model.blurredUrl, model.videoId)
        }

    }
}
