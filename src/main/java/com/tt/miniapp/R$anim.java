/*
 * Republishes, inside this package, the animation identifiers held by the class of the same name
 * in the other miniapp package. Each field is a static final int whose value is read from the
 * source field with exactly the same name, so code here can use these ids without referring to the
 * other class. There are no methods and no mutable state beyond these copies.
 */
package com.tt.miniapp;

/**
 * Declared final with only static members, so no subclass can add or hide an identifier and
 * instances carry nothing of use.
 */
public final class R$anim {
    /**
     * Each value is fixed once, when the class is initialised, and cannot change afterwards
     * because the field is final. The bdpapp_ and microapp_ titlebar loading entries are separate
     * fields, each bound to its own source field, so nothing here makes them equal.
     */
    public static final int bdpapp_m_titlebar_loading_anim = com.bytedance.miniapp.R$anim.bdpapp_m_titlebar_loading_anim;
    public static final int microapp_i_bottom_slide_in = com.bytedance.miniapp.R$anim.microapp_i_bottom_slide_in;
    public static final int microapp_i_bottom_slide_out = com.bytedance.miniapp.R$anim.microapp_i_bottom_slide_out;
    public static final int microapp_i_follow_dialog_anim_in = com.bytedance.miniapp.R$anim.microapp_i_follow_dialog_anim_in;
    public static final int microapp_i_follow_dialog_anim_out = com.bytedance.miniapp.R$anim.microapp_i_follow_dialog_anim_out;
    public static final int microapp_i_loading_scale_in = com.bytedance.miniapp.R$anim.microapp_i_loading_scale_in;
    public static final int microapp_i_loading_scale_out = com.bytedance.miniapp.R$anim.microapp_i_loading_scale_out;
    public static final int microapp_i_loading_slide_in_right = com.bytedance.miniapp.R$anim.microapp_i_loading_slide_in_right;
    public static final int microapp_i_loading_slide_out_left = com.bytedance.miniapp.R$anim.microapp_i_loading_slide_out_left;
    public static final int microapp_i_no_anim = com.bytedance.miniapp.R$anim.microapp_i_no_anim;
    public static final int microapp_i_slide_in_bottom = com.bytedance.miniapp.R$anim.microapp_i_slide_in_bottom;
    public static final int microapp_i_slide_in_float = com.bytedance.miniapp.R$anim.microapp_i_slide_in_float;
    public static final int microapp_i_slide_in_left_rtl = com.bytedance.miniapp.R$anim.microapp_i_slide_in_left_rtl;
    public static final int microapp_i_slide_in_no = com.bytedance.miniapp.R$anim.microapp_i_slide_in_no;
    public static final int microapp_i_slide_in_right = com.bytedance.miniapp.R$anim.microapp_i_slide_in_right;
    public static final int microapp_i_slide_in_top = com.bytedance.miniapp.R$anim.microapp_i_slide_in_top;
    public static final int microapp_i_slide_no_special = com.bytedance.miniapp.R$anim.microapp_i_slide_no_special;
    /**
     * The _over_23 entry sits beside the plain slide_no_special entry as an independent id.
     * Nothing in this class links the two, so callers must pick between them themselves.
     */
    public static final int microapp_i_slide_no_special_over_23 = com.bytedance.miniapp.R$anim.microapp_i_slide_no_special_over_23;
    public static final int microapp_i_slide_out_left_rtl = com.bytedance.miniapp.R$anim.microapp_i_slide_out_left_rtl;
    public static final int microapp_i_slide_out_right = com.bytedance.miniapp.R$anim.microapp_i_slide_out_right;
    public static final int microapp_i_stay_out = com.bytedance.miniapp.R$anim.microapp_i_stay_out;
    public static final int microapp_m_titlebar_loading_anim = com.bytedance.miniapp.R$anim.microapp_m_titlebar_loading_anim;

    /**
     * The empty constructor only exists to be public. Creating an instance gives no access beyond
     * the static fields.
     */
    public R$anim() {
    }
}
