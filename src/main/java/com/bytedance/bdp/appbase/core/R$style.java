/*
 * Re-exports style resource ids under this package, each field copying the same-named id from
 * com.bytedance.miniapp.R$style. Code here can then use local names while the values stay tied to
 * the miniapp resources. A new style needs a field here matching a name that exists in the miniapp
 * class.
 */
package com.bytedance.bdp.appbase.core;

public final class R$style {

    public static final int microapp_i_BottomDialogAnimation = com.bytedance.miniapp.R$style.microapp_i_BottomDialogAnimation;

    public static final int microapp_i_dialog_support_rtl = com.bytedance.miniapp.R$style.microapp_i_dialog_support_rtl;

    public static final int microapp_i_mini_app_activity = com.bytedance.miniapp.R$style.microapp_i_mini_app_activity;

    public static final int microapp_i_mini_app_activity_anim = com.bytedance.miniapp.R$style.microapp_i_mini_app_activity_anim;

    public static final int microapp_i_mini_app_activity_float = com.bytedance.miniapp.R$style.microapp_i_mini_app_activity_float;

    public static final int microapp_i_mini_app_activity_float_anim = com.bytedance.miniapp.R$style.microapp_i_mini_app_activity_float_anim;

    public static final int microapp_i_mini_app_feedback_activity = com.bytedance.miniapp.R$style.microapp_i_mini_app_feedback_activity;

    public static final int microapp_i_move_host_front_activity = com.bytedance.miniapp.R$style.microapp_i_move_host_front_activity;

    public static final int microapp_i_open_schema_activity = com.bytedance.miniapp.R$style.microapp_i_open_schema_activity;

    public static final int microapp_i_titlemenudialog = com.bytedance.miniapp.R$style.microapp_i_titlemenudialog;

    public static final int microapp_i_transparentWindow = com.bytedance.miniapp.R$style.microapp_i_transparentWindow;

    public static final int microapp_i_unity_container_activity = com.bytedance.miniapp.R$style.microapp_i_unity_container_activity;

    public static final int microapp_m_OpenDocMoreActionDialog = com.bytedance.miniapp.R$style.microapp_m_OpenDocMoreActionDialog;

    public static final int microapp_other_activity_anim = com.bytedance.miniapp.R$style.microapp_other_activity_anim;
}
