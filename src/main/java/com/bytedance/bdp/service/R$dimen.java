/*
 * Mirrors the dimension resource ids of com.bytedance.miniapp.R.dimen under the same names,
 * filling them in a static block on first use. These are ids, not sizes; a size comes from asking
 * Resources with the id.
 */
package com.bytedance.bdp.service;

public final class R$dimen {
    public static final int bdp_activity_horizontal_margin;
    public static final int bdp_alert_dialog_item_min_hight;
    public static final int bdp_alert_dialog_round_padding;
    public static final int bdp_common_margin;
    public static final int bdp_dialog_list_padding_vertical_material;
    /**
     * bdp_modal_dialog_base_max_height and bdp_modal_dialog_base_screen_width also exist in
     * R$integer. Each pair consists of two distinct ids of different resource types, read with
     * different Resources methods.
     */
    public static final int bdp_modal_dialog_base_max_height;
    public static final int bdp_modal_dialog_base_minimum_height;
    public static final int bdp_modal_dialog_base_screen_width;
    public static final int bdp_modal_dialog_base_width;
    public static final int bdp_tab_diver_height;
    public static final int bdp_text_size_10;
    public static final int bdp_text_size_12;
    public static final int bdp_text_size_14;
    public static final int bdp_text_size_16;
    public static final int bdp_text_size_18;
    public static final int bdp_video_loading_image_size;

    static {
        bdp_activity_horizontal_margin = com.bytedance.miniapp.R.dimen.bdp_activity_horizontal_margin;
        bdp_alert_dialog_item_min_hight = com.bytedance.miniapp.R.dimen.bdp_alert_dialog_item_min_hight;
        bdp_alert_dialog_round_padding = com.bytedance.miniapp.R.dimen.bdp_alert_dialog_round_padding;
        bdp_common_margin = com.bytedance.miniapp.R.dimen.bdp_common_margin;
        bdp_dialog_list_padding_vertical_material = com.bytedance.miniapp.R.dimen.bdp_dialog_list_padding_vertical_material;
        bdp_modal_dialog_base_max_height = com.bytedance.miniapp.R.dimen.bdp_modal_dialog_base_max_height;
        bdp_modal_dialog_base_minimum_height = com.bytedance.miniapp.R.dimen.bdp_modal_dialog_base_minimum_height;
        bdp_modal_dialog_base_screen_width = com.bytedance.miniapp.R.dimen.bdp_modal_dialog_base_screen_width;
        bdp_modal_dialog_base_width = com.bytedance.miniapp.R.dimen.bdp_modal_dialog_base_width;
        bdp_tab_diver_height = com.bytedance.miniapp.R.dimen.bdp_tab_diver_height;
        bdp_text_size_10 = com.bytedance.miniapp.R.dimen.bdp_text_size_10;
        bdp_text_size_12 = com.bytedance.miniapp.R.dimen.bdp_text_size_12;
        bdp_text_size_14 = com.bytedance.miniapp.R.dimen.bdp_text_size_14;
        bdp_text_size_16 = com.bytedance.miniapp.R.dimen.bdp_text_size_16;
        bdp_text_size_18 = com.bytedance.miniapp.R.dimen.bdp_text_size_18;
        bdp_video_loading_image_size = com.bytedance.miniapp.R.dimen.bdp_video_loading_image_size;
    }
}
