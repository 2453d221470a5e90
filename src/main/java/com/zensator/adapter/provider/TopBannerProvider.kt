/*
 * Binds view type 1 rows by having Glide load the model's banner URL into the banner ImageView.
 */
package com.zensator.adapter.provider

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zensator.baselib.bean.BaseCustomViewModel
import com.zensator.bean.TopBannerViewModel
import com.zensator.lvideo.R

class TopBannerProvider : BaseItemProvider<BaseCustomViewModel>() {
    override val layoutId: Int
        get() = R.layout.item_discover_top_banner
    override val itemViewType: Int
        get() = 1

    override fun convert(baseViewHolder: BaseViewHolder, model: BaseCustomViewModel) {
        // Any other model type is ignored, so a recycled holder keeps showing the image it was
        // last bound with.
        if (model is TopBannerViewModel) {
            Glide.with(context).load(model.bannerUrl)
                .into(baseViewHolder.itemView.findViewById<ImageView>(R.id.iv_top_banner))
        }
    }

}
