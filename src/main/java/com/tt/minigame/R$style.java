/*
 * Republishes style resource IDs under com.tt.minigame. Each field copies the field with the same
 * name in the other package's R.style, once, at class initialization. If the source fields are
 * compile-time constants, the values are inlined where used instead. There are no methods and no
 * mutable state.
 */
package com.tt.minigame;

/**
 * As a top-level class named with '$', its binary name matches that of a nested class style inside
 * a class com.tt.minigame.R, so no such nested class may exist here.
 */
public final class R$style {
   /**
    * Entries keep ASCII order of the full name, so uppercase sorts before lowercase. For example,
    * bdpapp_m_DialogTheme precedes bdpapp_m_popup_toast_text because 'D' (0x44) is less than 'p'
    * (0x70).
    */
   public static final int bdpapp_m_BottomOptionsDialogTheme = com.bytedance.miniapp.R.style.bdpapp_m_BottomOptionsDialogTheme;
   public static final int bdpapp_m_DialogTheme = com.bytedance.miniapp.R.style.bdpapp_m_DialogTheme;
   public static final int bdpapp_m_popup_toast_text = com.bytedance.miniapp.R.style.bdpapp_m_popup_toast_text;
   public static final int microapp_i_BottomDialogAnimation = com.bytedance.miniapp.R.style.microapp_i_BottomDialogAnimation;
   public static final int microapp_i_dialog_support_rtl = com.bytedance.miniapp.R.style.microapp_i_dialog_support_rtl;
   public static final int microapp_i_mini_app_activity = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity;
   public static final int microapp_i_mini_app_activity_anim = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_anim;
   /**
    * The _float entries follow _anim because 'a' < 'f'. Each of the four mini_app_activity
    * variants is its own source field.
    */
   public static final int microapp_i_mini_app_activity_float = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_float;
   public static final int microapp_i_mini_app_activity_float_anim = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_float_anim;
   public static final int microapp_i_mini_app_feedback_activity = com.bytedance.miniapp.R.style.microapp_i_mini_app_feedback_activity;
   public static final int microapp_i_move_host_front_activity = com.bytedance.miniapp.R.style.microapp_i_move_host_front_activity;
   public static final int microapp_i_open_schema_activity = com.bytedance.miniapp.R.style.microapp_i_open_schema_activity;
   public static final int microapp_i_titlemenudialog = com.bytedance.miniapp.R.style.microapp_i_titlemenudialog;
   public static final int microapp_i_transparentWindow = com.bytedance.miniapp.R.style.microapp_i_transparentWindow;
   public static final int microapp_i_unity_container_activity = com.bytedance.miniapp.R.style.microapp_i_unity_container_activity;
   /**
    * Shares suffixes with the bdpapp_m_ entries above (BottomOptionsDialogTheme, DialogTheme,
    * popup_toast_text), but each is a separate field from a separate source.
    */
   public static final int microapp_m_BottomOptionsDialogTheme = com.bytedance.miniapp.R.style.microapp_m_BottomOptionsDialogTheme;
   public static final int microapp_m_ConcernGuideCustomDialog = com.bytedance.miniapp.R.style.microapp_m_ConcernGuideCustomDialog;
   public static final int microapp_m_ConcernGuideCustomDialogStyle = com.bytedance.miniapp.R.style.microapp_m_ConcernGuideCustomDialogStyle;
   public static final int microapp_m_DialogTheme = com.bytedance.miniapp.R.style.microapp_m_DialogTheme;
   public static final int microapp_m_FullScreenDialog = com.bytedance.miniapp.R.style.microapp_m_FullScreenDialog;
   public static final int microapp_m_MoreGamesDialog = com.bytedance.miniapp.R.style.microapp_m_MoreGamesDialog;
   public static final int microapp_m_OpenDocMoreActionDialog = com.bytedance.miniapp.R.style.microapp_m_OpenDocMoreActionDialog;
   public static final int microapp_m_alert_dialog_button = com.bytedance.miniapp.R.style.microapp_m_alert_dialog_button;
   public static final int microapp_m_common_delete_btn = com.bytedance.miniapp.R.style.microapp_m_common_delete_btn;
   public static final int microapp_m_font_size_22 = com.bytedance.miniapp.R.style.microapp_m_font_size_22;
   public static final int microapp_m_font_size_24 = com.bytedance.miniapp.R.style.microapp_m_font_size_24;
   public static final int microapp_m_popup_toast_layout = com.bytedance.miniapp.R.style.microapp_m_popup_toast_layout;
   public static final int microapp_m_popup_toast_text = com.bytedance.miniapp.R.style.microapp_m_popup_toast_text;
   /**
    * Comes last because microapp_other sorts after every microapp_m_ name, 'o' being greater than
    * 'm'.
    */
   public static final int microapp_other_activity_anim = com.bytedance.miniapp.R.style.microapp_other_activity_anim;
}
