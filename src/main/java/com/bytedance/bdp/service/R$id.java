/*
 * Mirrors the view ids of com.bytedance.miniapp.R.id under identical names, so code in this
 * package can locate views without referring to that class directly. Values are copied in a static
 * block on first use rather than as constants. Any code that tests an id must therefore use if
 * comparisons, not switch cases.
 */
package com.bytedance.bdp.service;

public final class R$id {
    /**
     * These ids are what findViewById expects. It returns null when the inflated layout contains
     * no view with that id, so the layout and the id must come from the same resources.
     */
    public static final int bdp_alertTitle;
    public static final int bdp_button1;
    public static final int bdp_button2;
    public static final int bdp_button3;
    public static final int bdp_buttonPanel;
    public static final int bdp_contentPanel;
    public static final int bdp_custom;
    public static final int bdp_customPanel;
    public static final int bdp_div_2;
    public static final int bdp_icon;
    public static final int bdp_imagePager;
    public static final int bdp_item_position;
    public static final int bdp_leftSpacer;
    /**
     * The same name appears in R$drawable. This field is the view id, not the drawable.
     */
    public static final int bdp_loading_progress;
    public static final int bdp_message;
    public static final int bdp_parentPanel;
    public static final int bdp_rightSpacer;
    public static final int bdp_scrollIndicatorDown;
    public static final int bdp_scrollIndicatorUp;
    public static final int bdp_scrollView;
    public static final int bdp_sv_content_container;
    public static final int bdp_swipe_load_more_footer;
    public static final int bdp_swipe_refresh_header;
    public static final int bdp_swipe_target;
    public static final int bdp_text;
    public static final int bdp_text1;
    public static final int bdp_titleDivider;
    public static final int bdp_titleDividerTop;
    public static final int bdp_title_template;
    public static final int bdp_topPanel;
    public static final int bdp_tv_cancel;
    public static final int bdp_tv_confirm;
    public static final int bdp_tv_content;
    public static final int bdp_tv_title;
    public static final int bdp_video_tag;

    static {
        bdp_alertTitle = com.bytedance.miniapp.R.id.bdp_alertTitle;
        bdp_button1 = com.bytedance.miniapp.R.id.bdp_button1;
        bdp_button2 = com.bytedance.miniapp.R.id.bdp_button2;
        bdp_button3 = com.bytedance.miniapp.R.id.bdp_button3;
        bdp_buttonPanel = com.bytedance.miniapp.R.id.bdp_buttonPanel;
        bdp_contentPanel = com.bytedance.miniapp.R.id.bdp_contentPanel;
        bdp_custom = com.bytedance.miniapp.R.id.bdp_custom;
        bdp_customPanel = com.bytedance.miniapp.R.id.bdp_customPanel;
        bdp_div_2 = com.bytedance.miniapp.R.id.bdp_div_2;
        bdp_icon = com.bytedance.miniapp.R.id.bdp_icon;
        bdp_imagePager = com.bytedance.miniapp.R.id.bdp_imagePager;
        bdp_item_position = com.bytedance.miniapp.R.id.bdp_item_position;
        bdp_leftSpacer = com.bytedance.miniapp.R.id.bdp_leftSpacer;
        bdp_loading_progress = com.bytedance.miniapp.R.id.bdp_loading_progress;
        bdp_message = com.bytedance.miniapp.R.id.bdp_message;
        bdp_parentPanel = com.bytedance.miniapp.R.id.bdp_parentPanel;
        bdp_rightSpacer = com.bytedance.miniapp.R.id.bdp_rightSpacer;
        bdp_scrollIndicatorDown = com.bytedance.miniapp.R.id.bdp_scrollIndicatorDown;
        bdp_scrollIndicatorUp = com.bytedance.miniapp.R.id.bdp_scrollIndicatorUp;
        bdp_scrollView = com.bytedance.miniapp.R.id.bdp_scrollView;
        bdp_sv_content_container = com.bytedance.miniapp.R.id.bdp_sv_content_container;
        bdp_swipe_load_more_footer = com.bytedance.miniapp.R.id.bdp_swipe_load_more_footer;
        bdp_swipe_refresh_header = com.bytedance.miniapp.R.id.bdp_swipe_refresh_header;
        bdp_swipe_target = com.bytedance.miniapp.R.id.bdp_swipe_target;
        bdp_text = com.bytedance.miniapp.R.id.bdp_text;
        bdp_text1 = com.bytedance.miniapp.R.id.bdp_text1;
        bdp_titleDivider = com.bytedance.miniapp.R.id.bdp_titleDivider;
        bdp_titleDividerTop = com.bytedance.miniapp.R.id.bdp_titleDividerTop;
        bdp_title_template = com.bytedance.miniapp.R.id.bdp_title_template;
        bdp_topPanel = com.bytedance.miniapp.R.id.bdp_topPanel;
        bdp_tv_cancel = com.bytedance.miniapp.R.id.bdp_tv_cancel;
        bdp_tv_confirm = com.bytedance.miniapp.R.id.bdp_tv_confirm;
        bdp_tv_content = com.bytedance.miniapp.R.id.bdp_tv_content;
        bdp_tv_title = com.bytedance.miniapp.R.id.bdp_tv_title;
        // View ids can also serve as keys for View.setTag(int, Object), which requires an id
        // declared as a resource like these.
        bdp_video_tag = com.bytedance.miniapp.R.id.bdp_video_tag;
    }
}
