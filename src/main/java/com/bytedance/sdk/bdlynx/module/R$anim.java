/*
 * Gives this package its own names for animation resource IDs that belong to
 * com.bytedance.miniapp.R$anim. Each public field starts blank and is filled once by the static
 * block, which copies the value of the field with the same name in that class. Code here can then
 * refer to R$anim without importing the other package, and it gets the same IDs.
 */
package com.bytedance.sdk.bdlynx.module;

/**
 * The fields are assigned in a static initializer, not by constant initializers, so they are not
 * compile-time constants. They cannot be switch case labels or annotation values, and they hold
 * their values only after this class is initialized.
 */
public final class R$anim {
  /**
   * Like every field below, this one is a blank final. Java requires exactly one assignment to it
   * in the static block, so a field added here without a matching line there fails to compile.
   */
  public static final int microapp_i_bottom_slide_in;
  
  public static final int microapp_i_bottom_slide_out;
  
  public static final int microapp_i_follow_dialog_anim_in;
  
  public static final int microapp_i_follow_dialog_anim_out;
  
  public static final int microapp_i_loading_scale_in;
  
  public static final int microapp_i_loading_scale_out;
  
  public static final int microapp_i_loading_slide_in_right;
  
  public static final int microapp_i_loading_slide_out_left;
  
  public static final int microapp_i_no_anim;
  
  public static final int microapp_i_slide_in_bottom;
  
  public static final int microapp_i_slide_in_float;
  
  public static final int microapp_i_slide_in_left_rtl;
  
  public static final int microapp_i_slide_in_no;
  
  public static final int microapp_i_slide_in_right;
  
  public static final int microapp_i_slide_in_top;
  
  public static final int microapp_i_slide_no_special;
  
  public static final int microapp_i_slide_no_special_over_23;
  
  public static final int microapp_i_slide_out_left_rtl;
  
  public static final int microapp_i_slide_out_right;
  
  public static final int microapp_i_stay_out;
  
  static {
    // The assignments do not follow the declaration order. That does no harm, because no
    // right-hand side reads a field of this class.
    microapp_i_no_anim = com.bytedance.miniapp.R$anim.microapp_i_no_anim;
    microapp_i_slide_in_right = com.bytedance.miniapp.R$anim.microapp_i_slide_in_right;
    microapp_i_slide_out_right = com.bytedance.miniapp.R$anim.microapp_i_slide_out_right;
    microapp_i_stay_out = com.bytedance.miniapp.R$anim.microapp_i_stay_out;
    microapp_i_loading_slide_in_right = com.bytedance.miniapp.R$anim.microapp_i_loading_slide_in_right;
    microapp_i_loading_slide_out_left = com.bytedance.miniapp.R$anim.microapp_i_loading_slide_out_left;
    microapp_i_slide_in_left_rtl = com.bytedance.miniapp.R$anim.microapp_i_slide_in_left_rtl;
    microapp_i_slide_out_left_rtl = com.bytedance.miniapp.R$anim.microapp_i_slide_out_left_rtl;
    microapp_i_slide_no_special = com.bytedance.miniapp.R$anim.microapp_i_slide_no_special;
    microapp_i_slide_no_special_over_23 = com.bytedance.miniapp.R$anim.microapp_i_slide_no_special_over_23;
    microapp_i_bottom_slide_in = com.bytedance.miniapp.R$anim.microapp_i_bottom_slide_in;
    microapp_i_bottom_slide_out = com.bytedance.miniapp.R$anim.microapp_i_bottom_slide_out;
    microapp_i_loading_scale_in = com.bytedance.miniapp.R$anim.microapp_i_loading_scale_in;
    microapp_i_loading_scale_out = com.bytedance.miniapp.R$anim.microapp_i_loading_scale_out;
    microapp_i_slide_in_float = com.bytedance.miniapp.R$anim.microapp_i_slide_in_float;
    microapp_i_follow_dialog_anim_in = com.bytedance.miniapp.R$anim.microapp_i_follow_dialog_anim_in;
    microapp_i_follow_dialog_anim_out = com.bytedance.miniapp.R$anim.microapp_i_follow_dialog_anim_out;
    // Each right-hand name must exist in the source class with the same spelling. If that field is
    // renamed or removed, this line no longer compiles, and the same holds for every line in the
    // block.
    microapp_i_slide_in_bottom = com.bytedance.miniapp.R$anim.microapp_i_slide_in_bottom;
    microapp_i_slide_in_top = com.bytedance.miniapp.R$anim.microapp_i_slide_in_top;
    microapp_i_slide_in_no = com.bytedance.miniapp.R$anim.microapp_i_slide_in_no;
  }
}
