// Stand-in for the content SDK's DPWidgetUserProfileParam: options of a user profile page widget.
package com.bytedance.sdk.dp;

public final class DPWidgetUserProfileParam {
    PageType pageType;
    int width;
    int height;

    private DPWidgetUserProfileParam() {
    }

    public static DPWidgetUserProfileParam get() {
        return new DPWidgetUserProfileParam();
    }

    public DPWidgetUserProfileParam pageType(PageType pageType) {
        this.pageType = pageType;
        return this;
    }

    public DPWidgetUserProfileParam width(int width) {
        this.width = width;
        return this;
    }

    public DPWidgetUserProfileParam height(int height) {
        this.height = height;
        return this;
    }

    public enum PageType {
        USER_FAVORITE_VIDEO_PAGE,
        USER_FOCUS_PAGE
    }
}
