/*
 * Mirrors the drawable resource ids of com.bytedance.miniapp.R.drawable under identical names. The
 * values are set in a static initializer, so they are read from the miniapp class at run time and
 * are not inlined into callers.
 */
package com.bytedance.bdp.service;

public final class R$drawable {
    public static final int bdp_bg_slide_hint;
    public static final int bdp_dialog_bg;
    public static final int bdp_list_item_back;
    /**
     * bdp_loading_progress also names a view id in R$id. The two fields are unrelated ids of
     * different resource types.
     */
    public static final int bdp_loading_progress;
    public static final int bdp_scroll_indicator;
    public static final int bdp_shape_round_corner_4dp_white;
    public static final int bdp_toast_fail;
    public static final int bdp_toast_loading;
    public static final int bdp_toast_success;
    public static final int microapp_i_pay_notification_icon;
    public static final int tma_amap_bus;
    public static final int tma_amap_car;
    public static final int tma_amap_end;
    public static final int tma_amap_infowindow;
    public static final int tma_amap_man;
    public static final int tma_amap_start;
    public static final int tma_amap_through;
    public static final int tma_map_destinaion;
    public static final int tma_map_location;

    static {
        bdp_bg_slide_hint = com.bytedance.miniapp.R.drawable.bdp_bg_slide_hint;
        bdp_dialog_bg = com.bytedance.miniapp.R.drawable.bdp_dialog_bg;
        bdp_list_item_back = com.bytedance.miniapp.R.drawable.bdp_list_item_back;
        bdp_loading_progress = com.bytedance.miniapp.R.drawable.bdp_loading_progress;
        bdp_scroll_indicator = com.bytedance.miniapp.R.drawable.bdp_scroll_indicator;
        bdp_shape_round_corner_4dp_white = com.bytedance.miniapp.R.drawable.bdp_shape_round_corner_4dp_white;
        bdp_toast_fail = com.bytedance.miniapp.R.drawable.bdp_toast_fail;
        bdp_toast_loading = com.bytedance.miniapp.R.drawable.bdp_toast_loading;
        bdp_toast_success = com.bytedance.miniapp.R.drawable.bdp_toast_success;
        microapp_i_pay_notification_icon = com.bytedance.miniapp.R.drawable.microapp_i_pay_notification_icon;
        tma_amap_bus = com.bytedance.miniapp.R.drawable.tma_amap_bus;
        tma_amap_car = com.bytedance.miniapp.R.drawable.tma_amap_car;
        tma_amap_end = com.bytedance.miniapp.R.drawable.tma_amap_end;
        tma_amap_infowindow = com.bytedance.miniapp.R.drawable.tma_amap_infowindow;
        tma_amap_man = com.bytedance.miniapp.R.drawable.tma_amap_man;
        tma_amap_start = com.bytedance.miniapp.R.drawable.tma_amap_start;
        tma_amap_through = com.bytedance.miniapp.R.drawable.tma_amap_through;
        tma_map_destinaion = com.bytedance.miniapp.R.drawable.tma_map_destinaion;
        tma_map_location = com.bytedance.miniapp.R.drawable.tma_map_location;
    }
}
