/*
 * Renders a mixed discovery list of BaseCustomViewModel items. Each view kind has its own item
 * provider, registered in the constructor. getItemType maps each item's runtime class to an
 * integer view type, and the base adapter uses that number to pick the matching provider. Each
 * provider's declared type must equal the number returned here for its model class;
 * ContentBannerItemProvider, for example, declares 5, which matches ContentBannerViewModel.
 */
package com.zensator.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zensator.adapter.provider.ActionButtonProvider;
import com.zensator.adapter.provider.CategoryCardProvider;
import com.zensator.adapter.provider.ContentBannerItemProvider;
import com.zensator.adapter.provider.PlaceholderProvider;
import com.zensator.adapter.provider.SubjectCardProvider;
import com.zensator.adapter.provider.TopBannerProvider;
import com.zensator.adapter.provider.VideoCardProvider;
import com.zensator.baselib.bean.BaseCustomViewModel;
import com.zensator.bean.BriefCardViewModel;
import com.zensator.bean.CategoryCardBean;
import com.zensator.bean.SubjectCardBean;
import com.zensator.bean.TitleViewModel;
import com.zensator.bean.TopBannerViewModel;
import com.zensator.bean.VideoCardViewModel;
import com.zensator.viewmodel.ContentBannerViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 发现页面的链式多类型适配器
 */

public class ProviderDisCoverAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel>{

   /**
    * All seven providers are registered here, so each one exists before any item is bound.
    */
   public ProviderDisCoverAdapter(){
        addItemProvider(new TopBannerProvider());
        addItemProvider(new CategoryCardProvider());
        addItemProvider(new SubjectCardProvider());
        addItemProvider(new ContentBannerItemProvider());
       addItemProvider(new PlaceholderProvider());
       addItemProvider(new VideoCardProvider());
       addItemProvider(new ActionButtonProvider());
    }


    /**
     * The instanceof checks run in order and the first match wins, so a subclass of
     * TopBannerViewModel would get 1 even if it also fit a later type. For example, a
     * ContentBannerViewModel at some position fails the first four checks and returns 5. An item
     * matching none of the seven classes, including a plain BaseCustomViewModel, gets -1.
     */
    @Override
    protected int getItemType(@NotNull List<? extends BaseCustomViewModel> data, int position) {
        if (data.get(position) instanceof TopBannerViewModel){
            return 1;
        }else if (data.get(position) instanceof CategoryCardBean){
            return 2;
        }else if (data.get(position) instanceof SubjectCardBean){
            return 3;
        }else if (data.get(position) instanceof TitleViewModel){
            return 4;
        }else if (data.get(position) instanceof ContentBannerViewModel) {
            return 5; //内容卡片
        }else  if (data.get(position) instanceof VideoCardViewModel){
            return 6;
        }else if (data.get(position) instanceof BriefCardViewModel){
            return 7;
        }
        return -1;
    }


}
