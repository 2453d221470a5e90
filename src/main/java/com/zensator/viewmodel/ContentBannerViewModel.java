/*
 * Carries one public string field, bannerUrl, on top of BaseCustomViewModel.
 */
package com.zensator.viewmodel;

import com.zensator.baselib.bean.BaseCustomViewModel;

public class ContentBannerViewModel extends BaseCustomViewModel {

    public String bannerUrl;

}
