/*
 * Gives this package its own names for dimension resource IDs by copying each one from the field
 * with the same name in com.bytedance.miniapp.R$dimen. Every public field is a blank final int
 * that the static block assigns exactly once. Code here can then use these names instead of
 * importing the source class, and it gets identical ID values.
 */
package com.bytedance.sdk.bdlynx.module;

/**
 * The values come from a static initializer, so these fields are not compile-time constants. They
 * cannot be switch case labels or annotation arguments, and using any one of them starts
 * initialization of this class.
 */
public final class R$dimen {
  public static final int bdlynxapi_m_activity_horizontal_margin;
  
  /**
   * "hight" is spelled as it is in the source field that the static block reads. Renaming only
   * this side would leave the assignment without a matching field, and the code would not compile.
   */
  public static final int bdlynxapi_m_alert_dialog_item_min_hight;
  
  public static final int bdlynxapi_m_alert_dialog_round_padding;
  
  /**
   * "anthor" is kept as it stands for the same reason. The land and port fields are copied on
   * their own, and nothing here picks one over the other.
   */
  public static final int bdlynxapi_m_anthor_bottom_land;
  
  public static final int bdlynxapi_m_anthor_bottom_port;
  
  public static final int bdlynxapi_m_capsule_height;
  
  public static final int bdlynxapi_m_capsule_margin_right;
  
  public static final int bdlynxapi_m_capsule_parent_height;
  
  public static final int bdlynxapi_m_capsule_width;
  
  public static final int bdlynxapi_m_common_margin;
  
  public static final int bdlynxapi_m_dialog_list_padding_vertical_material;
  
  public static final int bdlynxapi_m_favorite_guide_bar_bottom;
  
  public static final int bdlynxapi_m_favorite_guide_bar_overtab;
  
  public static final int bdlynxapi_m_favorite_guide_bar_radius;
  
  public static final int bdlynxapi_m_favorite_guide_tip_right_margin;
  
  public static final int bdlynxapi_m_favorite_guide_tip_top_margin;
  
  public static final int bdlynxapi_m_feedback_alog_title_height;
  
  public static final int bdlynxapi_m_feedback_commit_height;
  
  public static final int bdlynxapi_m_feedback_commit_tip_height;
  
  public static final int bdlynxapi_m_feedback_contact_scene_padding_left;
  
  public static final int bdlynxapi_m_feedback_editarea_padding_top;
  
  public static final int bdlynxapi_m_feedback_faq_item_width;
  
  public static final int bdlynxapi_m_feedback_image_margin_bottom;
  
  public static final int bdlynxapi_m_feedback_min_height;
  
  public static final int bdlynxapi_m_feedback_scene_edittext_margin_right;
  
  public static final int bdlynxapi_m_feedback_scene_list_more_margin_right;
  
  public static final int bdlynxapi_m_feedback_submit_button_height;
  
  public static final int bdlynxapi_m_feedback_submit_button_margin_top;
  
  public static final int bdlynxapi_m_feedback_submit_button_radius;
  
  public static final int bdlynxapi_m_feedback_text_length_margin;
  
  public static final int bdlynxapi_m_feedback_tip_padding_left;
  
  public static final int bdlynxapi_m_modal_dialog_minimum_height;
  
  public static final int bdlynxapi_m_more_menu_double_line_height;
  
  public static final int bdlynxapi_m_more_menu_land_width;
  
  public static final int bdlynxapi_m_more_menu_single_line_height;
  
  public static final int bdlynxapi_m_reenter_guide_dialog_image_height;
  
  public static final int bdlynxapi_m_reenter_guide_dialog_image_width;
  
  public static final int bdlynxapi_m_tab_diver_height;
  
  /**
   * The digits at the end of the text_size names are part of the identifiers only. The field holds
   * a resource ID copied from the source class, not a size.
   */
  public static final int bdlynxapi_m_text_size_10;
  
  public static final int bdlynxapi_m_text_size_12;
  
  public static final int bdlynxapi_m_text_size_14;
  
  public static final int bdlynxapi_m_text_size_16;
  
  public static final int bdlynxapi_m_text_size_18;
  
  public static final int bdlynxapi_m_video_loading_image_size;
  
  /**
   * This field holds its own copied ID, apart from the one without the _fullscreen suffix. The two
   * values come from two different source fields.
   */
  public static final int bdlynxapi_m_video_loading_image_size_fullscreen;
  
  static {
    // The static block runs once, at class initialization, and copies each value from the field
    // with the same name. The lines are grouped differently from the declarations above, so
    // confirm each field has exactly one assignment by checking names, not position.
    bdlynxapi_m_feedback_text_length_margin = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_text_length_margin;
    bdlynxapi_m_feedback_image_margin_bottom = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_image_margin_bottom;
    bdlynxapi_m_feedback_scene_list_more_margin_right = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_scene_list_more_margin_right;
    bdlynxapi_m_feedback_submit_button_margin_top = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_submit_button_margin_top;
    bdlynxapi_m_feedback_submit_button_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_submit_button_height;
    bdlynxapi_m_feedback_scene_edittext_margin_right = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_scene_edittext_margin_right;
    bdlynxapi_m_feedback_contact_scene_padding_left = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_contact_scene_padding_left;
    bdlynxapi_m_feedback_commit_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_commit_height;
    bdlynxapi_m_feedback_alog_title_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_alog_title_height;
    bdlynxapi_m_feedback_editarea_padding_top = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_editarea_padding_top;
    bdlynxapi_m_feedback_commit_tip_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_commit_tip_height;
    bdlynxapi_m_feedback_min_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_min_height;
    bdlynxapi_m_feedback_tip_padding_left = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_tip_padding_left;
    bdlynxapi_m_feedback_submit_button_radius = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_submit_button_radius;
    // The text_size assignments run from 18 down to 10, the reverse of the declaration order. That
    // is harmless, because each line reads only a field of the source class.
    bdlynxapi_m_text_size_18 = com.bytedance.miniapp.R$dimen.bdlynxapi_m_text_size_18;
    bdlynxapi_m_text_size_16 = com.bytedance.miniapp.R$dimen.bdlynxapi_m_text_size_16;
    bdlynxapi_m_text_size_14 = com.bytedance.miniapp.R$dimen.bdlynxapi_m_text_size_14;
    bdlynxapi_m_text_size_12 = com.bytedance.miniapp.R$dimen.bdlynxapi_m_text_size_12;
    bdlynxapi_m_text_size_10 = com.bytedance.miniapp.R$dimen.bdlynxapi_m_text_size_10;
    bdlynxapi_m_alert_dialog_item_min_hight = com.bytedance.miniapp.R$dimen.bdlynxapi_m_alert_dialog_item_min_hight;
    bdlynxapi_m_activity_horizontal_margin = com.bytedance.miniapp.R$dimen.bdlynxapi_m_activity_horizontal_margin;
    bdlynxapi_m_modal_dialog_minimum_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_modal_dialog_minimum_height;
    bdlynxapi_m_alert_dialog_round_padding = com.bytedance.miniapp.R$dimen.bdlynxapi_m_alert_dialog_round_padding;
    bdlynxapi_m_feedback_faq_item_width = com.bytedance.miniapp.R$dimen.bdlynxapi_m_feedback_faq_item_width;
    bdlynxapi_m_dialog_list_padding_vertical_material = com.bytedance.miniapp.R$dimen.bdlynxapi_m_dialog_list_padding_vertical_material;
    bdlynxapi_m_capsule_margin_right = com.bytedance.miniapp.R$dimen.bdlynxapi_m_capsule_margin_right;
    bdlynxapi_m_tab_diver_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_tab_diver_height;
    bdlynxapi_m_favorite_guide_bar_radius = com.bytedance.miniapp.R$dimen.bdlynxapi_m_favorite_guide_bar_radius;
    bdlynxapi_m_favorite_guide_tip_top_margin = com.bytedance.miniapp.R$dimen.bdlynxapi_m_favorite_guide_tip_top_margin;
    bdlynxapi_m_favorite_guide_tip_right_margin = com.bytedance.miniapp.R$dimen.bdlynxapi_m_favorite_guide_tip_right_margin;
    bdlynxapi_m_favorite_guide_bar_bottom = com.bytedance.miniapp.R$dimen.bdlynxapi_m_favorite_guide_bar_bottom;
    bdlynxapi_m_favorite_guide_bar_overtab = com.bytedance.miniapp.R$dimen.bdlynxapi_m_favorite_guide_bar_overtab;
    bdlynxapi_m_reenter_guide_dialog_image_width = com.bytedance.miniapp.R$dimen.bdlynxapi_m_reenter_guide_dialog_image_width;
    bdlynxapi_m_reenter_guide_dialog_image_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_reenter_guide_dialog_image_height;
    bdlynxapi_m_common_margin = com.bytedance.miniapp.R$dimen.bdlynxapi_m_common_margin;
    bdlynxapi_m_capsule_width = com.bytedance.miniapp.R$dimen.bdlynxapi_m_capsule_width;
    bdlynxapi_m_capsule_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_capsule_height;
    bdlynxapi_m_capsule_parent_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_capsule_parent_height;
    bdlynxapi_m_video_loading_image_size = com.bytedance.miniapp.R$dimen.bdlynxapi_m_video_loading_image_size;
    bdlynxapi_m_video_loading_image_size_fullscreen = com.bytedance.miniapp.R$dimen.bdlynxapi_m_video_loading_image_size_fullscreen;
    bdlynxapi_m_more_menu_single_line_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_more_menu_single_line_height;
    bdlynxapi_m_more_menu_double_line_height = com.bytedance.miniapp.R$dimen.bdlynxapi_m_more_menu_double_line_height;
    bdlynxapi_m_more_menu_land_width = com.bytedance.miniapp.R$dimen.bdlynxapi_m_more_menu_land_width;
    bdlynxapi_m_anthor_bottom_land = com.bytedance.miniapp.R$dimen.bdlynxapi_m_anthor_bottom_land;
    // Every blank final field must have been assigned by the time the block ends, or Java reports
    // an error. A field added above needs a line here that reads a field of the same name in the
    // source class.
    bdlynxapi_m_anthor_bottom_port = com.bytedance.miniapp.R$dimen.bdlynxapi_m_anthor_bottom_port;
  }
}
