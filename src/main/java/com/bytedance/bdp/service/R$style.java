/*
 * Mirrors the style and theme resource ids of com.bytedance.miniapp.R.style under identical names.
 * Like the other R$ classes in this package, it sets them in a static block so they are read from
 * the miniapp class at run time. As a result they are not compile-time constants and cannot serve
 * as switch labels or annotation values.
 */
package com.bytedance.bdp.service;

public final class R$style {
    /**
     * Style ids are passed to Activity.setTheme, to a Dialog constructor that takes a theme, or to
     * Window.setWindowAnimations for animation styles.
     */
    public static final int bdp_DialogTheme;
    public static final int bdp_alert_dialog_button;
    public static final int bdp_popup_toast_layout;
    public static final int bdp_popup_toast_text;
    public static final int microapp_i_BottomDialogAnimation;
    public static final int microapp_i_dialog_support_rtl;
    public static final int microapp_i_mini_app_activity;
    public static final int microapp_i_mini_app_activity_anim;
    public static final int microapp_i_mini_app_activity_float;
    public static final int microapp_i_mini_app_activity_float_anim;
    public static final int microapp_i_mini_app_feedback_activity;
    public static final int microapp_i_move_host_front_activity;
    public static final int microapp_i_open_schema_activity;
    public static final int microapp_i_titlemenudialog;
    public static final int microapp_i_transparentWindow;
    public static final int microapp_i_unity_container_activity;
    public static final int microapp_m_OpenDocMoreActionDialog;
    public static final int microapp_other_activity_anim;

    static {
        bdp_DialogTheme = com.bytedance.miniapp.R.style.bdp_DialogTheme;
        bdp_alert_dialog_button = com.bytedance.miniapp.R.style.bdp_alert_dialog_button;
        bdp_popup_toast_layout = com.bytedance.miniapp.R.style.bdp_popup_toast_layout;
        bdp_popup_toast_text = com.bytedance.miniapp.R.style.bdp_popup_toast_text;
        microapp_i_BottomDialogAnimation = com.bytedance.miniapp.R.style.microapp_i_BottomDialogAnimation;
        microapp_i_dialog_support_rtl = com.bytedance.miniapp.R.style.microapp_i_dialog_support_rtl;
        microapp_i_mini_app_activity = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity;
        microapp_i_mini_app_activity_anim = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_anim;
        microapp_i_mini_app_activity_float = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_float;
        microapp_i_mini_app_activity_float_anim = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_float_anim;
        microapp_i_mini_app_feedback_activity = com.bytedance.miniapp.R.style.microapp_i_mini_app_feedback_activity;
        microapp_i_move_host_front_activity = com.bytedance.miniapp.R.style.microapp_i_move_host_front_activity;
        microapp_i_open_schema_activity = com.bytedance.miniapp.R.style.microapp_i_open_schema_activity;
        microapp_i_titlemenudialog = com.bytedance.miniapp.R.style.microapp_i_titlemenudialog;
        microapp_i_transparentWindow = com.bytedance.miniapp.R.style.microapp_i_transparentWindow;
        microapp_i_unity_container_activity = com.bytedance.miniapp.R.style.microapp_i_unity_container_activity;
        microapp_m_OpenDocMoreActionDialog = com.bytedance.miniapp.R.style.microapp_m_OpenDocMoreActionDialog;
        microapp_other_activity_anim = com.bytedance.miniapp.R.style.microapp_other_activity_anim;
    }
}
