/*
 * Re-exports style and theme resource identifiers from the imported R under this package, one
 * field per entry, each set from the source style field with the same name. The fields only pass
 * identifiers through, and what a style contains is defined in the resources. Edits here never
 * change how anything looks, only which name points at which source field.
 */
package com.bytedance.sdk.bdlynx.module;

import com.bytedance.miniapp.R;

/**
 * Final holder of static constants that declares no methods.
 */
public final class R$style {
   public static final int bdlynxapi_i_open_schema_activity = R.style.bdlynxapi_i_open_schema_activity;
   public static final int bdlynxapi_m_DialogTheme = R.style.bdlynxapi_m_DialogTheme;
   public static final int bdlynxapi_m_alert_dialog_button = R.style.bdlynxapi_m_alert_dialog_button;
   public static final int bdlynxapi_m_popup_toast_layout = R.style.bdlynxapi_m_popup_toast_layout;
   public static final int bdlynxapi_m_popup_toast_text = R.style.bdlynxapi_m_popup_toast_text;
   public static final int bdpapp_m_BottomOptionsDialogTheme = R.style.bdpapp_m_BottomOptionsDialogTheme;
   public static final int microapp_i_BottomDialogAnimation = R.style.microapp_i_BottomDialogAnimation;
   public static final int microapp_i_dialog_support_rtl = R.style.microapp_i_dialog_support_rtl;
   public static final int microapp_i_mini_app_activity = R.style.microapp_i_mini_app_activity;
   public static final int microapp_i_mini_app_activity_anim = R.style.microapp_i_mini_app_activity_anim;
   public static final int microapp_i_mini_app_activity_float = R.style.microapp_i_mini_app_activity_float;
   public static final int microapp_i_mini_app_activity_float_anim = R.style.microapp_i_mini_app_activity_float_anim;
   public static final int microapp_i_mini_app_feedback_activity = R.style.microapp_i_mini_app_feedback_activity;
   public static final int microapp_i_move_host_front_activity = R.style.microapp_i_move_host_front_activity;
   public static final int microapp_i_open_schema_activity = R.style.microapp_i_open_schema_activity;
   public static final int microapp_i_titlemenudialog = R.style.microapp_i_titlemenudialog;
   public static final int microapp_i_transparentWindow = R.style.microapp_i_transparentWindow;
   public static final int microapp_i_unity_container_activity = R.style.microapp_i_unity_container_activity;
   /**
    * Two prefix groups share this class. Every entry, whichever group it belongs to, must still
    * resolve in the source style class for the class to compile.
    */
   public static final int microapp_m_OpenDocMoreActionDialog = R.style.microapp_m_OpenDocMoreActionDialog;
   public static final int microapp_other_activity_anim = R.style.microapp_other_activity_anim;
}
