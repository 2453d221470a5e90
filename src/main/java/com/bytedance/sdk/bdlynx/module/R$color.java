/*
 * Gives this package its own names for color resource IDs by copying each one from the field with
 * the same name in com.bytedance.miniapp.R$color. The fields fall into two prefix groups,
 * bdlynxapi_m_ and bdpapp_m_. Both groups are handled the same way: each field is a blank final
 * int, and the static block assigns it once from its source field. The copied value is the same
 * int, so an ID read from this class equals the ID read from the source class. Any code can pass
 * either one where a color resource ID is expected.
 */
package com.bytedance.sdk.bdlynx.module;

/**
 * The fields are set inside a static block, not with initializers, so Java does not treat them as
 * constant variables. A switch that uses case labels or an annotation argument cannot take them,
 * even when the source fields are constants. Reading any field here first runs the whole static
 * block.
 */
public final class R$color {
  /**
   * The name is used exactly as it appears in the source class. The static block pairs fields by
   * name, not by meaning, so this field must keep the same spelling as its source field.
   */
  public static final int bdlynxapi_m_80000000;
  
  public static final int bdlynxapi_m_alert_dialog_item_color;
  
  public static final int bdlynxapi_m_anchor_btn_shape;
  
  public static final int bdlynxapi_m_black;
  
  public static final int bdlynxapi_m_black_1;
  
  public static final int bdlynxapi_m_black_2;
  
  public static final int bdlynxapi_m_black_3;
  
  public static final int bdlynxapi_m_black_4;
  
  public static final int bdlynxapi_m_black_5;
  
  public static final int bdlynxapi_m_black_6;
  
  public static final int bdlynxapi_m_black_7;
  
  public static final int bdlynxapi_m_black_70_percent;
  
  public static final int bdlynxapi_m_black_8;
  
  public static final int bdlynxapi_m_black_a06;
  
  public static final int bdlynxapi_m_black_a08;
  
  public static final int bdlynxapi_m_btn_light_red;
  
  public static final int bdlynxapi_m_btn_red;
  
  public static final int bdlynxapi_m_btn_unable_red;
  
  public static final int bdlynxapi_m_dark_divider;
  
  public static final int bdlynxapi_m_dark_white;
  
  public static final int bdlynxapi_m_default_text_color;
  
  public static final int bdlynxapi_m_dialog_bg;
  
  public static final int bdlynxapi_m_dialog_vi_et_highlight;
  
  /**
   * The spelling "divder" is kept as it stands, and the static block reads a source field of the
   * same spelling. Correcting it on only one side would leave the assignment pointing at a field
   * that does not exist.
   */
  public static final int bdlynxapi_m_divder_color;
  
  public static final int bdlynxapi_m_divider;
  
  public static final int bdlynxapi_m_feedback_alog_tips_color;
  
  /**
   * The triple "m" in this name also appears in the source field it is copied from. Renaming it
   * here alone would break the matching assignment in the static block.
   */
  public static final int bdlynxapi_m_feedback_commmit_btn_unable_text_color;
  
  public static final int bdlynxapi_m_feedback_contact_error;
  
  public static final int bdlynxapi_m_feedback_footer_text_color_blue;
  
  public static final int bdlynxapi_m_feedback_send_text_color_available;
  
  public static final int bdlynxapi_m_feedback_send_text_color_unavailable;
  
  public static final int bdlynxapi_m_keyboard_confirm_txt_color;
  
  public static final int bdlynxapi_m_keyboard_edittext_bg_solid_color;
  
  public static final int bdlynxapi_m_keyboard_edittext_bg_stroke_color;
  
  public static final int bdlynxapi_m_material_black_87;
  
  public static final int bdlynxapi_m_material_default_window_bg;
  
  public static final int bdlynxapi_m_material_white;
  
  public static final int bdlynxapi_m_material_white_50;
  
  public static final int bdlynxapi_m_menu_divder_color;
  
  public static final int bdlynxapi_m_more_menu_bg;
  
  public static final int bdlynxapi_m_red;
  
  public static final int bdlynxapi_m_shade_white_a70;
  
  public static final int bdlynxapi_m_ssxianzi3;
  
  public static final int bdlynxapi_m_ssxinheihui1;
  
  public static final int bdlynxapi_m_ssxinheihui2;
  
  public static final int bdlynxapi_m_ssxinheihui3;
  
  /**
   * A _press field sits beside a field of the same base name. Both are copied on their own, and
   * nothing in this class ties one value to the other.
   */
  public static final int bdlynxapi_m_ssxinheihui3_press;
  
  public static final int bdlynxapi_m_ssxinlanse2;
  
  public static final int bdlynxapi_m_ssxinlanse2_press;
  
  public static final int bdlynxapi_m_ssxinzi1;
  
  public static final int bdlynxapi_m_ssxinzi3;
  
  public static final int bdlynxapi_m_ssxinzi3_press;
  
  public static final int bdlynxapi_m_ssxinzi6;
  
  public static final int bdlynxapi_m_ssxinzi6_press;
  
  public static final int bdlynxapi_m_status_bar_color;
  
  public static final int bdlynxapi_m_status_bar_color2;
  
  public static final int bdlynxapi_m_tab_diver_black;
  
  public static final int bdlynxapi_m_tab_diver_white;
  
  public static final int bdlynxapi_m_text_focus;
  
  public static final int bdlynxapi_m_text_normal;
  
  public static final int bdlynxapi_m_titlebar_stroke_line_8;
  
  public static final int bdlynxapi_m_titlebar_stroke_line_84;
  
  public static final int bdlynxapi_m_trans_black;
  
  public static final int bdlynxapi_m_trans_half_black;
  
  public static final int bdlynxapi_m_transparent;
  
  public static final int bdlynxapi_m_transparent_30;
  
  public static final int bdlynxapi_m_transparent_84;
  
  public static final int bdlynxapi_m_video_player_text;
  
  public static final int bdlynxapi_m_video_playerbg_color;
  
  public static final int bdlynxapi_m_video_time_color;
  
  public static final int bdlynxapi_m_video_title_shadow;
  
  public static final int bdlynxapi_m_white;
  
  public static final int bdlynxapi_m_white_1;
  
  public static final int bdlynxapi_m_white_2;
  
  public static final int bdlynxapi_m_white_3;
  
  public static final int bdlynxapi_m_white_4;
  
  public static final int bdlynxapi_m_white_5;
  
  public static final int bdlynxapi_m_white_76;
  
  public static final int bdlynxapi_m_white_84;
  
  public static final int bdlynxapi_m_white_90;
  
  public static final int bdlynxapi_m_zi6;
  
  /**
   * The bdpapp_m_ fields are a second group with a different prefix. Like the bdlynxapi_m_ fields,
   * each one is only a copy of the field with the same name in the same source class.
   */
  public static final int bdpapp_m_divider;
  
  public static final int bdpapp_m_ssxianzi3;
  
  public static final int bdpapp_m_ssxinheihui1;
  
  public static final int bdpapp_m_ssxinzi1;
  
  public static final int bdpapp_m_transparent_30;
  
  public static final int bdpapp_m_white;
  
  static {
    // The block runs once, when the class is initialized. Until it finishes, no other code can see
    // these fields. The order of the lines does not follow the order of the declarations above, so
    // check that it is complete by name, not by position.
    bdlynxapi_m_white_76 = com.bytedance.miniapp.R$color.bdlynxapi_m_white_76;
    bdlynxapi_m_white_84 = com.bytedance.miniapp.R$color.bdlynxapi_m_white_84;
    bdlynxapi_m_white_90 = com.bytedance.miniapp.R$color.bdlynxapi_m_white_90;
    bdlynxapi_m_transparent_84 = com.bytedance.miniapp.R$color.bdlynxapi_m_transparent_84;
    bdlynxapi_m_status_bar_color = com.bytedance.miniapp.R$color.bdlynxapi_m_status_bar_color;
    bdlynxapi_m_status_bar_color2 = com.bytedance.miniapp.R$color.bdlynxapi_m_status_bar_color2;
    bdlynxapi_m_more_menu_bg = com.bytedance.miniapp.R$color.bdlynxapi_m_more_menu_bg;
    bdlynxapi_m_menu_divder_color = com.bytedance.miniapp.R$color.bdlynxapi_m_menu_divder_color;
    bdlynxapi_m_ssxinzi3 = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxinzi3;
    bdlynxapi_m_ssxinzi3_press = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxinzi3_press;
    bdlynxapi_m_ssxinlanse2 = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxinlanse2;
    bdlynxapi_m_ssxinlanse2_press = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxinlanse2_press;
    bdlynxapi_m_ssxinzi6 = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxinzi6;
    bdlynxapi_m_ssxinzi6_press = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxinzi6_press;
    bdlynxapi_m_ssxinheihui1 = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxinheihui1;
    bdlynxapi_m_ssxianzi3 = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxianzi3;
    bdlynxapi_m_ssxinheihui2 = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxinheihui2;
    bdlynxapi_m_ssxinheihui3 = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxinheihui3;
    bdlynxapi_m_ssxinheihui3_press = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxinheihui3_press;
    bdlynxapi_m_ssxinzi1 = com.bytedance.miniapp.R$color.bdlynxapi_m_ssxinzi1;
    bdlynxapi_m_tab_diver_white = com.bytedance.miniapp.R$color.bdlynxapi_m_tab_diver_white;
    bdlynxapi_m_tab_diver_black = com.bytedance.miniapp.R$color.bdlynxapi_m_tab_diver_black;
    bdlynxapi_m_feedback_alog_tips_color = com.bytedance.miniapp.R$color.bdlynxapi_m_feedback_alog_tips_color;
    bdlynxapi_m_feedback_footer_text_color_blue = com.bytedance.miniapp.R$color.bdlynxapi_m_feedback_footer_text_color_blue;
    bdlynxapi_m_feedback_send_text_color_available = com.bytedance.miniapp.R$color.bdlynxapi_m_feedback_send_text_color_available;
    bdlynxapi_m_feedback_send_text_color_unavailable = com.bytedance.miniapp.R$color.bdlynxapi_m_feedback_send_text_color_unavailable;
    bdlynxapi_m_feedback_commmit_btn_unable_text_color = com.bytedance.miniapp.R$color.bdlynxapi_m_feedback_commmit_btn_unable_text_color;
    bdlynxapi_m_feedback_contact_error = com.bytedance.miniapp.R$color.bdlynxapi_m_feedback_contact_error;
    bdlynxapi_m_keyboard_confirm_txt_color = com.bytedance.miniapp.R$color.bdlynxapi_m_keyboard_confirm_txt_color;
    bdlynxapi_m_keyboard_edittext_bg_stroke_color = com.bytedance.miniapp.R$color.bdlynxapi_m_keyboard_edittext_bg_stroke_color;
    bdlynxapi_m_keyboard_edittext_bg_solid_color = com.bytedance.miniapp.R$color.bdlynxapi_m_keyboard_edittext_bg_solid_color;
    bdlynxapi_m_video_player_text = com.bytedance.miniapp.R$color.bdlynxapi_m_video_player_text;
    bdlynxapi_m_shade_white_a70 = com.bytedance.miniapp.R$color.bdlynxapi_m_shade_white_a70;
    bdlynxapi_m_video_playerbg_color = com.bytedance.miniapp.R$color.bdlynxapi_m_video_playerbg_color;
    bdlynxapi_m_video_time_color = com.bytedance.miniapp.R$color.bdlynxapi_m_video_time_color;
    bdlynxapi_m_video_title_shadow = com.bytedance.miniapp.R$color.bdlynxapi_m_video_title_shadow;
    bdlynxapi_m_zi6 = com.bytedance.miniapp.R$color.bdlynxapi_m_zi6;
    bdlynxapi_m_transparent = com.bytedance.miniapp.R$color.bdlynxapi_m_transparent;
    bdlynxapi_m_transparent_30 = com.bytedance.miniapp.R$color.bdlynxapi_m_transparent_30;
    bdlynxapi_m_white = com.bytedance.miniapp.R$color.bdlynxapi_m_white;
    bdlynxapi_m_red = com.bytedance.miniapp.R$color.bdlynxapi_m_red;
    bdlynxapi_m_btn_red = com.bytedance.miniapp.R$color.bdlynxapi_m_btn_red;
    bdlynxapi_m_btn_light_red = com.bytedance.miniapp.R$color.bdlynxapi_m_btn_light_red;
    bdlynxapi_m_anchor_btn_shape = com.bytedance.miniapp.R$color.bdlynxapi_m_anchor_btn_shape;
    bdlynxapi_m_material_black_87 = com.bytedance.miniapp.R$color.bdlynxapi_m_material_black_87;
    bdlynxapi_m_trans_black = com.bytedance.miniapp.R$color.bdlynxapi_m_trans_black;
    bdlynxapi_m_trans_half_black = com.bytedance.miniapp.R$color.bdlynxapi_m_trans_half_black;
    bdlynxapi_m_divder_color = com.bytedance.miniapp.R$color.bdlynxapi_m_divder_color;
    // The digits in this field name are used as they stand, on both sides of the assignment. They
    // are only part of an identifier and are not read as a number anywhere here.
    bdlynxapi_m_80000000 = com.bytedance.miniapp.R$color.bdlynxapi_m_80000000;
    bdlynxapi_m_divider = com.bytedance.miniapp.R$color.bdlynxapi_m_divider;
    bdlynxapi_m_dark_divider = com.bytedance.miniapp.R$color.bdlynxapi_m_dark_divider;
    bdlynxapi_m_white_5 = com.bytedance.miniapp.R$color.bdlynxapi_m_white_5;
    bdlynxapi_m_white_4 = com.bytedance.miniapp.R$color.bdlynxapi_m_white_4;
    bdlynxapi_m_white_3 = com.bytedance.miniapp.R$color.bdlynxapi_m_white_3;
    bdlynxapi_m_white_2 = com.bytedance.miniapp.R$color.bdlynxapi_m_white_2;
    bdlynxapi_m_white_1 = com.bytedance.miniapp.R$color.bdlynxapi_m_white_1;
    bdlynxapi_m_black = com.bytedance.miniapp.R$color.bdlynxapi_m_black;
    bdlynxapi_m_black_1 = com.bytedance.miniapp.R$color.bdlynxapi_m_black_1;
    bdlynxapi_m_black_2 = com.bytedance.miniapp.R$color.bdlynxapi_m_black_2;
    bdlynxapi_m_black_3 = com.bytedance.miniapp.R$color.bdlynxapi_m_black_3;
    bdlynxapi_m_black_4 = com.bytedance.miniapp.R$color.bdlynxapi_m_black_4;
    bdlynxapi_m_black_5 = com.bytedance.miniapp.R$color.bdlynxapi_m_black_5;
    bdlynxapi_m_black_6 = com.bytedance.miniapp.R$color.bdlynxapi_m_black_6;
    bdlynxapi_m_black_7 = com.bytedance.miniapp.R$color.bdlynxapi_m_black_7;
    bdlynxapi_m_black_70_percent = com.bytedance.miniapp.R$color.bdlynxapi_m_black_70_percent;
    bdlynxapi_m_black_8 = com.bytedance.miniapp.R$color.bdlynxapi_m_black_8;
    bdlynxapi_m_black_a06 = com.bytedance.miniapp.R$color.bdlynxapi_m_black_a06;
    bdlynxapi_m_black_a08 = com.bytedance.miniapp.R$color.bdlynxapi_m_black_a08;
    bdlynxapi_m_titlebar_stroke_line_84 = com.bytedance.miniapp.R$color.bdlynxapi_m_titlebar_stroke_line_84;
    bdlynxapi_m_titlebar_stroke_line_8 = com.bytedance.miniapp.R$color.bdlynxapi_m_titlebar_stroke_line_8;
    bdlynxapi_m_material_white = com.bytedance.miniapp.R$color.bdlynxapi_m_material_white;
    bdlynxapi_m_material_white_50 = com.bytedance.miniapp.R$color.bdlynxapi_m_material_white_50;
    bdlynxapi_m_dark_white = com.bytedance.miniapp.R$color.bdlynxapi_m_dark_white;
    bdlynxapi_m_dialog_vi_et_highlight = com.bytedance.miniapp.R$color.bdlynxapi_m_dialog_vi_et_highlight;
    bdlynxapi_m_dialog_bg = com.bytedance.miniapp.R$color.bdlynxapi_m_dialog_bg;
    bdlynxapi_m_alert_dialog_item_color = com.bytedance.miniapp.R$color.bdlynxapi_m_alert_dialog_item_color;
    bdlynxapi_m_material_default_window_bg = com.bytedance.miniapp.R$color.bdlynxapi_m_material_default_window_bg;
    bdlynxapi_m_default_text_color = com.bytedance.miniapp.R$color.bdlynxapi_m_default_text_color;
    // The bdpapp_m_ assignments sit in the middle of the block, between bdlynxapi_m_ lines. A few
    // bdlynxapi_m_ fields are still assigned after them, so a missing field can hide anywhere in
    // the block.
    bdpapp_m_white = com.bytedance.miniapp.R$color.bdpapp_m_white;
    bdpapp_m_transparent_30 = com.bytedance.miniapp.R$color.bdpapp_m_transparent_30;
    bdpapp_m_ssxinheihui1 = com.bytedance.miniapp.R$color.bdpapp_m_ssxinheihui1;
    bdpapp_m_ssxinzi1 = com.bytedance.miniapp.R$color.bdpapp_m_ssxinzi1;
    bdpapp_m_divider = com.bytedance.miniapp.R$color.bdpapp_m_divider;
    bdpapp_m_ssxianzi3 = com.bytedance.miniapp.R$color.bdpapp_m_ssxianzi3;
    // These last three assignments appear after the bdpapp_m_ group, apart from the rest of their
    // prefix group, and their declarations sit near the other bdlynxapi_m_ fields. Leaving out any
    // of them would leave a blank final unassigned, which Java rejects at compile time.
    bdlynxapi_m_text_normal = com.bytedance.miniapp.R$color.bdlynxapi_m_text_normal;
    bdlynxapi_m_text_focus = com.bytedance.miniapp.R$color.bdlynxapi_m_text_focus;
    bdlynxapi_m_btn_unable_red = com.bytedance.miniapp.R$color.bdlynxapi_m_btn_unable_red;
  }
}
