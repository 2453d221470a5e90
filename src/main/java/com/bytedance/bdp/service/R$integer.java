/*
 * Mirrors the integer resource ids of com.bytedance.miniapp.R.integer under identical names, set
 * in a static block. Each field is an id; Resources.getInteger with it returns the configured
 * number.
 */
package com.bytedance.bdp.service;

public final class R$integer {
    public static final int bdp_modal_dialog_base_max_height;
    public static final int bdp_modal_dialog_base_max_width;
    public static final int bdp_modal_dialog_base_screen_width;
    public static final int bdp_permission_dialog_base_max_height;
    public static final int bdp_permission_dialog_base_max_width;

    static {
        bdp_modal_dialog_base_max_height = com.bytedance.miniapp.R.integer.bdp_modal_dialog_base_max_height;
        bdp_modal_dialog_base_max_width = com.bytedance.miniapp.R.integer.bdp_modal_dialog_base_max_width;
        bdp_modal_dialog_base_screen_width = com.bytedance.miniapp.R.integer.bdp_modal_dialog_base_screen_width;
        bdp_permission_dialog_base_max_height = com.bytedance.miniapp.R.integer.bdp_permission_dialog_base_max_height;
        bdp_permission_dialog_base_max_width = com.bytedance.miniapp.R.integer.bdp_permission_dialog_base_max_width;
    }
}
