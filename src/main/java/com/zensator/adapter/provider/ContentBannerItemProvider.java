/*
 * Binds content-banner rows under view type 5. It inflates banner_layout and uses Glide to load
 * the item's bannerUrl into that layout's main_page_content ImageView.
 */
package com.zensator.adapter.provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensator.R;
import com.zensator.baselib.bean.BaseCustomViewModel;
import com.zensator.viewmodel.ContentBannerViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 内容列表
 */
public class ContentBannerItemProvider extends BaseItemProvider<BaseCustomViewModel>{
    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.banner_layout;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseCustomViewModel item) {
        // A null item returns before touching the image, so a recycled row keeps whatever image it
        // showed before.
        if (null==item){
            return;
        }
        // The cast relies on the adapter sending only type-5 items here; any other class throws
        // ClassCastException.
        ContentBannerViewModel model = (ContentBannerViewModel) item;
        ImageView img = helper.itemView.findViewById(R.id.main_page_content);
        Glide.with(context).load(model.bannerUrl).into(img);
    }
}
