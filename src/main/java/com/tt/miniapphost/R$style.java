/*
 * Mirrors style resource ids from com.bytedance.miniapp.R.style under com.tt.miniapphost. Every
 * field takes the int of the like-named source field when this class initializes, so its values
 * follow whatever that class holds.
 */
package com.tt.miniapphost;

public final class R$style {
  /**
   * Names here, including mixed case as in microapp_i_BottomDialogAnimation, must match the source
   * spelling exactly, since each one is a direct field reference.
   */
  public static final int microapp_i_BottomDialogAnimation = com.bytedance.miniapp.R.style.microapp_i_BottomDialogAnimation;
  
  public static final int microapp_i_dialog_support_rtl = com.bytedance.miniapp.R.style.microapp_i_dialog_support_rtl;
  
  public static final int microapp_i_mini_app_activity = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity;
  
  public static final int microapp_i_mini_app_activity_anim = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_anim;
  
  /**
   * The float and anim variants are separate ids, each read from its own source field and not
   * derived from the base activity style.
   */
  public static final int microapp_i_mini_app_activity_float = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_float;
  
  public static final int microapp_i_mini_app_activity_float_anim = com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_float_anim;
  
  public static final int microapp_i_mini_app_feedback_activity = com.bytedance.miniapp.R.style.microapp_i_mini_app_feedback_activity;
  
  public static final int microapp_i_move_host_front_activity = com.bytedance.miniapp.R.style.microapp_i_move_host_front_activity;
  
  public static final int microapp_i_open_schema_activity = com.bytedance.miniapp.R.style.microapp_i_open_schema_activity;
  
  public static final int microapp_i_titlemenudialog = com.bytedance.miniapp.R.style.microapp_i_titlemenudialog;
  
  public static final int microapp_i_transparentWindow = com.bytedance.miniapp.R.style.microapp_i_transparentWindow;
  
  public static final int microapp_i_unity_container_activity = com.bytedance.miniapp.R.style.microapp_i_unity_container_activity;
  
  public static final int microapp_m_OpenDocMoreActionDialog = com.bytedance.miniapp.R.style.microapp_m_OpenDocMoreActionDialog;
  
  /**
   * Unlike the others, this entry has no microapp_i or microapp_m prefix, yet it still copies the
   * same-named source field.
   */
  public static final int microapp_other_activity_anim = com.bytedance.miniapp.R.style.microapp_other_activity_anim;
}
