/*
 * Mirrors the layout resource ids of com.bytedance.miniapp.R.layout under identical names, copied
 * at class initialisation so they track the miniapp values.
 */
package com.bytedance.bdp.service;

public final class R$layout {
    /**
     * Pass these to LayoutInflater.inflate or Activity.setContentView. Views inside the resulting
     * layout are found with the matching R$id fields.
     */
    public static final int bdp_activity_preview_image;
    public static final int bdp_alert_dialog;
    public static final int bdp_layout_loading;
    public static final int bdp_popup_toast;
    public static final int bdp_select_dialog;
    public static final int bdp_select_dialog_item;
    public static final int bdp_select_dialog_multichoice;
    public static final int bdp_select_dialog_singlechoice;
    public static final int bdp_title_modal_dialog;
    public static final int support_simple_spinner_dropdown_item;

    static {
        bdp_activity_preview_image = com.bytedance.miniapp.R.layout.bdp_activity_preview_image;
        bdp_alert_dialog = com.bytedance.miniapp.R.layout.bdp_alert_dialog;
        bdp_layout_loading = com.bytedance.miniapp.R.layout.bdp_layout_loading;
        bdp_popup_toast = com.bytedance.miniapp.R.layout.bdp_popup_toast;
        bdp_select_dialog = com.bytedance.miniapp.R.layout.bdp_select_dialog;
        bdp_select_dialog_item = com.bytedance.miniapp.R.layout.bdp_select_dialog_item;
        bdp_select_dialog_multichoice = com.bytedance.miniapp.R.layout.bdp_select_dialog_multichoice;
        bdp_select_dialog_singlechoice = com.bytedance.miniapp.R.layout.bdp_select_dialog_singlechoice;
        bdp_title_modal_dialog = com.bytedance.miniapp.R.layout.bdp_title_modal_dialog;
        support_simple_spinner_dropdown_item = com.bytedance.miniapp.R.layout.support_simple_spinner_dropdown_item;
    }
}
