/*
 * Gives each animation resource a constant in this package, copied from the field of the same name
 * in the miniapp library's R.anim class. Code here can write R$anim.x and get the same int ID the
 * library's resources were built with. Every field is a one-to-one alias, and none depends on
 * another.
 */
package com.tt.minigame;

/**
 * This is a top-level class whose name contains a dollar sign, so callers write R$anim rather than
 * a nested anim class of R. Each name must match a library R.anim field or the reference fails to
 * compile.
 */
public final class R$anim {
  /**
   * Shares its suffix with microapp_m_titlebar_loading_anim at the end of the class, but each
   * copies its own source field.
   */
  public static final int bdpapp_m_titlebar_loading_anim = com.bytedance.miniapp.R.anim.bdpapp_m_titlebar_loading_anim;
  
  public static final int microapp_i_bottom_slide_in = com.bytedance.miniapp.R.anim.microapp_i_bottom_slide_in;
  
  public static final int microapp_i_bottom_slide_out = com.bytedance.miniapp.R.anim.microapp_i_bottom_slide_out;
  
  public static final int microapp_i_follow_dialog_anim_in = com.bytedance.miniapp.R.anim.microapp_i_follow_dialog_anim_in;
  
  public static final int microapp_i_follow_dialog_anim_out = com.bytedance.miniapp.R.anim.microapp_i_follow_dialog_anim_out;
  
  public static final int microapp_i_loading_scale_in = com.bytedance.miniapp.R.anim.microapp_i_loading_scale_in;
  
  public static final int microapp_i_loading_scale_out = com.bytedance.miniapp.R.anim.microapp_i_loading_scale_out;
  
  public static final int microapp_i_loading_slide_in_right = com.bytedance.miniapp.R.anim.microapp_i_loading_slide_in_right;
  
  public static final int microapp_i_loading_slide_out_left = com.bytedance.miniapp.R.anim.microapp_i_loading_slide_out_left;
  
  public static final int microapp_i_no_anim = com.bytedance.miniapp.R.anim.microapp_i_no_anim;
  
  public static final int microapp_i_slide_in_bottom = com.bytedance.miniapp.R.anim.microapp_i_slide_in_bottom;
  
  public static final int microapp_i_slide_in_float = com.bytedance.miniapp.R.anim.microapp_i_slide_in_float;
  
  public static final int microapp_i_slide_in_left_rtl = com.bytedance.miniapp.R.anim.microapp_i_slide_in_left_rtl;
  
  public static final int microapp_i_slide_in_no = com.bytedance.miniapp.R.anim.microapp_i_slide_in_no;
  
  public static final int microapp_i_slide_in_right = com.bytedance.miniapp.R.anim.microapp_i_slide_in_right;
  
  public static final int microapp_i_slide_in_top = com.bytedance.miniapp.R.anim.microapp_i_slide_in_top;
  
  public static final int microapp_i_slide_no_special = com.bytedance.miniapp.R.anim.microapp_i_slide_no_special;
  
  /**
   * A field separate from microapp_i_slide_no_special; which of the two to use is left to the
   * caller.
   */
  public static final int microapp_i_slide_no_special_over_23 = com.bytedance.miniapp.R.anim.microapp_i_slide_no_special_over_23;
  
  public static final int microapp_i_slide_out_left_rtl = com.bytedance.miniapp.R.anim.microapp_i_slide_out_left_rtl;
  
  public static final int microapp_i_slide_out_right = com.bytedance.miniapp.R.anim.microapp_i_slide_out_right;
  
  public static final int microapp_i_stay_out = com.bytedance.miniapp.R.anim.microapp_i_stay_out;
  
  public static final int microapp_m_titlebar_loading_anim = com.bytedance.miniapp.R.anim.microapp_m_titlebar_loading_anim;
}
