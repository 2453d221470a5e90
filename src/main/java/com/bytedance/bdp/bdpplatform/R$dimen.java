/*
 * Gives code in the com.bytedance.bdp.bdpplatform package a local copy of dimension resource ids.
 * Each field copies the int from the field of the same name in com.bytedance.miniapp.R.dimen, so
 * callers here can write R$dimen.x instead of reaching into the other package. Nothing is
 * computed: every value simply mirrors its source field. The fields fall into four prefix groups,
 * bdp_, bdpapp_m_, bdlynxapi_m_ and microapp_m_, which share many suffixes but not identical sets.
 * All fields are public static final and there is no instance state, so there is no setup and no
 * call order to respect.
 */
package com.bytedance.bdp.bdpplatform;

/**
 * The class is declared final and has only static fields, so it acts purely as a namespace of
 * constants. The dollar sign is part of this top-level class name, so references spell it R$dimen
 * rather than as a nested R.dimen.
 */
public final class R$dimen {
  /**
   * The bdp_ group runs from here through bdp_video_loading_image_size and is the shortest of the
   * four, with sixteen fields. It has no capsule, favorite guide, feedback, more menu or reenter
   * guide entries, so code that needs those must use one of the _m_ groups. Each group's fields
   * are separate copies of separate source fields. Switching a view from bdp_common_margin to
   * bdpapp_m_common_margin therefore changes which resource is looked up.
   */
  public static final int bdp_activity_horizontal_margin = com.bytedance.miniapp.R.dimen.bdp_activity_horizontal_margin;
  
  /**
   * Like every field here, this holds a resource id, not a height in pixels. Turning it into an
   * actual size is left to whatever code resolves the id against resources.
   */
  public static final int bdp_alert_dialog_item_min_hight = com.bytedance.miniapp.R.dimen.bdp_alert_dialog_item_min_hight;
  
  public static final int bdp_alert_dialog_round_padding = com.bytedance.miniapp.R.dimen.bdp_alert_dialog_round_padding;
  
  public static final int bdp_common_margin = com.bytedance.miniapp.R.dimen.bdp_common_margin;
  
  public static final int bdp_dialog_list_padding_vertical_material = com.bytedance.miniapp.R.dimen.bdp_dialog_list_padding_vertical_material;
  
  /**
   * This is the first of four modal_dialog_base ids: max height, minimum height, screen width and
   * width. The bdp_ group has only these base forms. bdpapp_m_ and microapp_m_ also carry a
   * modal_dialog_minimum_height without "base", and bdlynxapi_m_ has that one but no base entries
   * at all.
   */
  public static final int bdp_modal_dialog_base_max_height = com.bytedance.miniapp.R.dimen.bdp_modal_dialog_base_max_height;
  
  public static final int bdp_modal_dialog_base_minimum_height = com.bytedance.miniapp.R.dimen.bdp_modal_dialog_base_minimum_height;
  
  public static final int bdp_modal_dialog_base_screen_width = com.bytedance.miniapp.R.dimen.bdp_modal_dialog_base_screen_width;
  
  public static final int bdp_modal_dialog_base_width = com.bytedance.miniapp.R.dimen.bdp_modal_dialog_base_width;
  
  /**
   * tab_diver_height is one of the suffixes present in all four groups. It is kept as spelled,
   * since each field name must match its source field exactly.
   */
  public static final int bdp_tab_diver_height = com.bytedance.miniapp.R.dimen.bdp_tab_diver_height;
  
  /**
   * The text_size fields step through 10, 12, 14, 16 and 18 in every group. The number appears
   * only in the name. The field's value is the copied id, not that size.
   */
  public static final int bdp_text_size_10 = com.bytedance.miniapp.R.dimen.bdp_text_size_10;
  
  public static final int bdp_text_size_12 = com.bytedance.miniapp.R.dimen.bdp_text_size_12;
  
  public static final int bdp_text_size_14 = com.bytedance.miniapp.R.dimen.bdp_text_size_14;
  
  public static final int bdp_text_size_16 = com.bytedance.miniapp.R.dimen.bdp_text_size_16;
  
  public static final int bdp_text_size_18 = com.bytedance.miniapp.R.dimen.bdp_text_size_18;
  
  public static final int bdp_video_loading_image_size = com.bytedance.miniapp.R.dimen.bdp_video_loading_image_size;
  
  /**
   * The bdpapp_m_ group starts here and ends at bdpapp_m_video_loading_image_size, thirty-nine
   * fields in all. It repeats every bdp_ suffix under the bdpapp_m_ prefix. It also adds anthor,
   * capsule, favorite guide, feedback, game center, more menu, reenter guide and
   * modal_dialog_minimum_height entries.
   */
  public static final int bdpapp_m_activity_horizontal_margin = com.bytedance.miniapp.R.dimen.bdpapp_m_activity_horizontal_margin;
  
  public static final int bdpapp_m_alert_dialog_item_min_hight = com.bytedance.miniapp.R.dimen.bdpapp_m_alert_dialog_item_min_hight;
  
  public static final int bdpapp_m_alert_dialog_round_padding = com.bytedance.miniapp.R.dimen.bdpapp_m_alert_dialog_round_padding;
  
  /**
   * The _land and _port suffixes make this a pair of distinct fields, and the same pair appears
   * under bdlynxapi_m_ and microapp_m_. Nothing in this class chooses between them, so calling
   * code must pick the variant itself.
   */
  public static final int bdpapp_m_anthor_bottom_land = com.bytedance.miniapp.R.dimen.bdpapp_m_anthor_bottom_land;
  
  public static final int bdpapp_m_anthor_bottom_port = com.bytedance.miniapp.R.dimen.bdpapp_m_anthor_bottom_port;
  
  /**
   * The four capsule entries here (height, margin_right, parent_height and width) match the
   * bdlynxapi_m_ set. microapp_m_ has capsule_button_width where the other two groups have
   * capsule_width, so code moving between groups cannot just swap the prefix for that field.
   */
  public static final int bdpapp_m_capsule_height = com.bytedance.miniapp.R.dimen.bdpapp_m_capsule_height;
  
  public static final int bdpapp_m_capsule_margin_right = com.bytedance.miniapp.R.dimen.bdpapp_m_capsule_margin_right;
  
  public static final int bdpapp_m_capsule_parent_height = com.bytedance.miniapp.R.dimen.bdpapp_m_capsule_parent_height;
  
  public static final int bdpapp_m_capsule_width = com.bytedance.miniapp.R.dimen.bdpapp_m_capsule_width;
  
  public static final int bdpapp_m_common_margin = com.bytedance.miniapp.R.dimen.bdpapp_m_common_margin;
  
  public static final int bdpapp_m_dialog_list_padding_vertical_material = com.bytedance.miniapp.R.dimen.bdpapp_m_dialog_list_padding_vertical_material;
  
  /**
   * The five favorite_guide entries (bar bottom, overtab and radius, and tip right and top
   * margins) appear with the same suffixes in all three _m_ groups.
   */
  public static final int bdpapp_m_favorite_guide_bar_bottom = com.bytedance.miniapp.R.dimen.bdpapp_m_favorite_guide_bar_bottom;
  
  public static final int bdpapp_m_favorite_guide_bar_overtab = com.bytedance.miniapp.R.dimen.bdpapp_m_favorite_guide_bar_overtab;
  
  public static final int bdpapp_m_favorite_guide_bar_radius = com.bytedance.miniapp.R.dimen.bdpapp_m_favorite_guide_bar_radius;
  
  public static final int bdpapp_m_favorite_guide_tip_right_margin = com.bytedance.miniapp.R.dimen.bdpapp_m_favorite_guide_tip_right_margin;
  
  public static final int bdpapp_m_favorite_guide_tip_top_margin = com.bytedance.miniapp.R.dimen.bdpapp_m_favorite_guide_tip_top_margin;
  
  /**
   * The bdpapp_m_ feedback set has four entries: contact_scene_padding_left, faq_item_width,
   * min_height and tip_padding_left. microapp_m_ has the same four. bdlynxapi_m_ includes these
   * and eleven more.
   */
  public static final int bdpapp_m_feedback_contact_scene_padding_left = com.bytedance.miniapp.R.dimen.bdpapp_m_feedback_contact_scene_padding_left;
  
  public static final int bdpapp_m_feedback_faq_item_width = com.bytedance.miniapp.R.dimen.bdpapp_m_feedback_faq_item_width;
  
  public static final int bdpapp_m_feedback_min_height = com.bytedance.miniapp.R.dimen.bdpapp_m_feedback_min_height;
  
  public static final int bdpapp_m_feedback_tip_padding_left = com.bytedance.miniapp.R.dimen.bdpapp_m_feedback_tip_padding_left;
  
  /**
   * The two game_center entries exist under bdpapp_m_ and microapp_m_ but not under bdlynxapi_m_
   * or bdp_.
   */
  public static final int bdpapp_m_game_center_margin_right = com.bytedance.miniapp.R.dimen.bdpapp_m_game_center_margin_right;
  
  public static final int bdpapp_m_game_center_width = com.bytedance.miniapp.R.dimen.bdpapp_m_game_center_width;
  
  public static final int bdpapp_m_modal_dialog_base_max_height = com.bytedance.miniapp.R.dimen.bdpapp_m_modal_dialog_base_max_height;
  
  public static final int bdpapp_m_modal_dialog_base_minimum_height = com.bytedance.miniapp.R.dimen.bdpapp_m_modal_dialog_base_minimum_height;
  
  public static final int bdpapp_m_modal_dialog_base_screen_width = com.bytedance.miniapp.R.dimen.bdpapp_m_modal_dialog_base_screen_width;
  
  public static final int bdpapp_m_modal_dialog_base_width = com.bytedance.miniapp.R.dimen.bdpapp_m_modal_dialog_base_width;
  
  /**
   * This entry sits beside the modal_dialog_base_minimum_height above it as a separate field with
   * its own copied id. The two are not aliases of one value.
   */
  public static final int bdpapp_m_modal_dialog_minimum_height = com.bytedance.miniapp.R.dimen.bdpapp_m_modal_dialog_minimum_height;
  
  /**
   * The three more_menu entries (double line height, land width and single line height) recur
   * under bdlynxapi_m_ and microapp_m_ with the same suffixes.
   */
  public static final int bdpapp_m_more_menu_double_line_height = com.bytedance.miniapp.R.dimen.bdpapp_m_more_menu_double_line_height;
  
  public static final int bdpapp_m_more_menu_land_width = com.bytedance.miniapp.R.dimen.bdpapp_m_more_menu_land_width;
  
  public static final int bdpapp_m_more_menu_single_line_height = com.bytedance.miniapp.R.dimen.bdpapp_m_more_menu_single_line_height;
  
  /**
   * The reenter_guide_dialog_image height and width pair appears in all three _m_ groups and in
   * none of the bdp_ fields.
   */
  public static final int bdpapp_m_reenter_guide_dialog_image_height = com.bytedance.miniapp.R.dimen.bdpapp_m_reenter_guide_dialog_image_height;
  
  public static final int bdpapp_m_reenter_guide_dialog_image_width = com.bytedance.miniapp.R.dimen.bdpapp_m_reenter_guide_dialog_image_width;
  
  public static final int bdpapp_m_tab_diver_height = com.bytedance.miniapp.R.dimen.bdpapp_m_tab_diver_height;
  
  public static final int bdpapp_m_text_size_10 = com.bytedance.miniapp.R.dimen.bdpapp_m_text_size_10;
  
  public static final int bdpapp_m_text_size_12 = com.bytedance.miniapp.R.dimen.bdpapp_m_text_size_12;
  
  public static final int bdpapp_m_text_size_14 = com.bytedance.miniapp.R.dimen.bdpapp_m_text_size_14;
  
  public static final int bdpapp_m_text_size_16 = com.bytedance.miniapp.R.dimen.bdpapp_m_text_size_16;
  
  public static final int bdpapp_m_text_size_18 = com.bytedance.miniapp.R.dimen.bdpapp_m_text_size_18;
  
  /**
   * This is the last bdpapp_m_ field. Unlike bdlynxapi_m_, this group has no fullscreen variant of
   * the video loading image size.
   */
  public static final int bdpapp_m_video_loading_image_size = com.bytedance.miniapp.R.dimen.bdpapp_m_video_loading_image_size;
  
  /**
   * The bdlynxapi_m_ group runs from here to bdlynxapi_m_video_loading_image_size_fullscreen,
   * forty-five fields in all. It has no modal_dialog_base or game_center entries. It has the
   * largest feedback set of any group and an extra fullscreen video loading size.
   */
  public static final int bdlynxapi_m_activity_horizontal_margin = com.bytedance.miniapp.R.dimen.bdlynxapi_m_activity_horizontal_margin;
  
  public static final int bdlynxapi_m_alert_dialog_item_min_hight = com.bytedance.miniapp.R.dimen.bdlynxapi_m_alert_dialog_item_min_hight;
  
  public static final int bdlynxapi_m_alert_dialog_round_padding = com.bytedance.miniapp.R.dimen.bdlynxapi_m_alert_dialog_round_padding;
  
  public static final int bdlynxapi_m_anthor_bottom_land = com.bytedance.miniapp.R.dimen.bdlynxapi_m_anthor_bottom_land;
  
  public static final int bdlynxapi_m_anthor_bottom_port = com.bytedance.miniapp.R.dimen.bdlynxapi_m_anthor_bottom_port;
  
  public static final int bdlynxapi_m_capsule_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_capsule_height;
  
  public static final int bdlynxapi_m_capsule_margin_right = com.bytedance.miniapp.R.dimen.bdlynxapi_m_capsule_margin_right;
  
  public static final int bdlynxapi_m_capsule_parent_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_capsule_parent_height;
  
  public static final int bdlynxapi_m_capsule_width = com.bytedance.miniapp.R.dimen.bdlynxapi_m_capsule_width;
  
  public static final int bdlynxapi_m_common_margin = com.bytedance.miniapp.R.dimen.bdlynxapi_m_common_margin;
  
  public static final int bdlynxapi_m_dialog_list_padding_vertical_material = com.bytedance.miniapp.R.dimen.bdlynxapi_m_dialog_list_padding_vertical_material;
  
  public static final int bdlynxapi_m_favorite_guide_bar_bottom = com.bytedance.miniapp.R.dimen.bdlynxapi_m_favorite_guide_bar_bottom;
  
  public static final int bdlynxapi_m_favorite_guide_bar_overtab = com.bytedance.miniapp.R.dimen.bdlynxapi_m_favorite_guide_bar_overtab;
  
  public static final int bdlynxapi_m_favorite_guide_bar_radius = com.bytedance.miniapp.R.dimen.bdlynxapi_m_favorite_guide_bar_radius;
  
  public static final int bdlynxapi_m_favorite_guide_tip_right_margin = com.bytedance.miniapp.R.dimen.bdlynxapi_m_favorite_guide_tip_right_margin;
  
  public static final int bdlynxapi_m_favorite_guide_tip_top_margin = com.bytedance.miniapp.R.dimen.bdlynxapi_m_favorite_guide_tip_top_margin;
  
  /**
   * The bdlynxapi_m_ feedback entries start here and run through feedback_tip_padding_left,
   * fifteen fields in all. Eleven of them (alog title, commit, editarea, image, scene edittext and
   * list, submit button and text length entries) exist under this prefix only.
   */
  public static final int bdlynxapi_m_feedback_alog_title_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_alog_title_height;
  
  public static final int bdlynxapi_m_feedback_commit_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_commit_height;
  
  public static final int bdlynxapi_m_feedback_commit_tip_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_commit_tip_height;
  
  public static final int bdlynxapi_m_feedback_contact_scene_padding_left = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_contact_scene_padding_left;
  
  public static final int bdlynxapi_m_feedback_editarea_padding_top = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_editarea_padding_top;
  
  public static final int bdlynxapi_m_feedback_faq_item_width = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_faq_item_width;
  
  public static final int bdlynxapi_m_feedback_image_margin_bottom = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_image_margin_bottom;
  
  public static final int bdlynxapi_m_feedback_min_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_min_height;
  
  public static final int bdlynxapi_m_feedback_scene_edittext_margin_right = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_scene_edittext_margin_right;
  
  public static final int bdlynxapi_m_feedback_scene_list_more_margin_right = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_scene_list_more_margin_right;
  
  /**
   * These three submit_button entries (height, margin_top and radius) are separate ids. A caller
   * styling the button reads each one on its own.
   */
  public static final int bdlynxapi_m_feedback_submit_button_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_submit_button_height;
  
  public static final int bdlynxapi_m_feedback_submit_button_margin_top = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_submit_button_margin_top;
  
  public static final int bdlynxapi_m_feedback_submit_button_radius = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_submit_button_radius;
  
  public static final int bdlynxapi_m_feedback_text_length_margin = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_text_length_margin;
  
  public static final int bdlynxapi_m_feedback_tip_padding_left = com.bytedance.miniapp.R.dimen.bdlynxapi_m_feedback_tip_padding_left;
  
  /**
   * This is the only modal dialog entry in bdlynxapi_m_; no base max, minimum, width or screen
   * width fields exist for this prefix.
   */
  public static final int bdlynxapi_m_modal_dialog_minimum_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_modal_dialog_minimum_height;
  
  public static final int bdlynxapi_m_more_menu_double_line_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_more_menu_double_line_height;
  
  public static final int bdlynxapi_m_more_menu_land_width = com.bytedance.miniapp.R.dimen.bdlynxapi_m_more_menu_land_width;
  
  public static final int bdlynxapi_m_more_menu_single_line_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_more_menu_single_line_height;
  
  public static final int bdlynxapi_m_reenter_guide_dialog_image_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_reenter_guide_dialog_image_height;
  
  public static final int bdlynxapi_m_reenter_guide_dialog_image_width = com.bytedance.miniapp.R.dimen.bdlynxapi_m_reenter_guide_dialog_image_width;
  
  public static final int bdlynxapi_m_tab_diver_height = com.bytedance.miniapp.R.dimen.bdlynxapi_m_tab_diver_height;
  
  public static final int bdlynxapi_m_text_size_10 = com.bytedance.miniapp.R.dimen.bdlynxapi_m_text_size_10;
  
  public static final int bdlynxapi_m_text_size_12 = com.bytedance.miniapp.R.dimen.bdlynxapi_m_text_size_12;
  
  public static final int bdlynxapi_m_text_size_14 = com.bytedance.miniapp.R.dimen.bdlynxapi_m_text_size_14;
  
  public static final int bdlynxapi_m_text_size_16 = com.bytedance.miniapp.R.dimen.bdlynxapi_m_text_size_16;
  
  public static final int bdlynxapi_m_text_size_18 = com.bytedance.miniapp.R.dimen.bdlynxapi_m_text_size_18;
  
  /**
   * This entry and the fullscreen one on the next field are two ids. Code that switches a loading
   * image between normal and fullscreen layouts must choose between them itself.
   */
  public static final int bdlynxapi_m_video_loading_image_size = com.bytedance.miniapp.R.dimen.bdlynxapi_m_video_loading_image_size;
  
  public static final int bdlynxapi_m_video_loading_image_size_fullscreen = com.bytedance.miniapp.R.dimen.bdlynxapi_m_video_loading_image_size_fullscreen;
  
  /**
   * The microapp_m_ group starts here and runs to the end of the class, forty-five fields in all.
   * Beyond the suffixes it shares with bdpapp_m_, it has entries no other group has:
   * checkbox_size, capsule_button_width, three split_screen_float fields,
   * title_container_margin_when_center_align and titlebar_height.
   */
  public static final int microapp_m_activity_horizontal_margin = com.bytedance.miniapp.R.dimen.microapp_m_activity_horizontal_margin;
  
  public static final int microapp_m_alert_dialog_item_min_hight = com.bytedance.miniapp.R.dimen.microapp_m_alert_dialog_item_min_hight;
  
  public static final int microapp_m_alert_dialog_round_padding = com.bytedance.miniapp.R.dimen.microapp_m_alert_dialog_round_padding;
  
  public static final int microapp_m_anthor_bottom_land = com.bytedance.miniapp.R.dimen.microapp_m_anthor_bottom_land;
  
  public static final int microapp_m_anthor_bottom_port = com.bytedance.miniapp.R.dimen.microapp_m_anthor_bottom_port;
  
  /**
   * The name capsule_button_width stands in this group where the other groups have capsule_width.
   */
  public static final int microapp_m_capsule_button_width = com.bytedance.miniapp.R.dimen.microapp_m_capsule_button_width;
  
  public static final int microapp_m_capsule_height = com.bytedance.miniapp.R.dimen.microapp_m_capsule_height;
  
  public static final int microapp_m_capsule_margin_right = com.bytedance.miniapp.R.dimen.microapp_m_capsule_margin_right;
  
  public static final int microapp_m_capsule_parent_height = com.bytedance.miniapp.R.dimen.microapp_m_capsule_parent_height;
  
  /**
   * checkbox_size occurs only under microapp_m_. There is no bdp_, bdpapp_m_ or bdlynxapi_m_
   * counterpart to fall back on.
   */
  public static final int microapp_m_checkbox_size = com.bytedance.miniapp.R.dimen.microapp_m_checkbox_size;
  
  public static final int microapp_m_common_margin = com.bytedance.miniapp.R.dimen.microapp_m_common_margin;
  
  public static final int microapp_m_dialog_list_padding_vertical_material = com.bytedance.miniapp.R.dimen.microapp_m_dialog_list_padding_vertical_material;
  
  public static final int microapp_m_favorite_guide_bar_bottom = com.bytedance.miniapp.R.dimen.microapp_m_favorite_guide_bar_bottom;
  
  public static final int microapp_m_favorite_guide_bar_overtab = com.bytedance.miniapp.R.dimen.microapp_m_favorite_guide_bar_overtab;
  
  public static final int microapp_m_favorite_guide_bar_radius = com.bytedance.miniapp.R.dimen.microapp_m_favorite_guide_bar_radius;
  
  public static final int microapp_m_favorite_guide_tip_right_margin = com.bytedance.miniapp.R.dimen.microapp_m_favorite_guide_tip_right_margin;
  
  public static final int microapp_m_favorite_guide_tip_top_margin = com.bytedance.miniapp.R.dimen.microapp_m_favorite_guide_tip_top_margin;
  
  public static final int microapp_m_feedback_contact_scene_padding_left = com.bytedance.miniapp.R.dimen.microapp_m_feedback_contact_scene_padding_left;
  
  public static final int microapp_m_feedback_faq_item_width = com.bytedance.miniapp.R.dimen.microapp_m_feedback_faq_item_width;
  
  public static final int microapp_m_feedback_min_height = com.bytedance.miniapp.R.dimen.microapp_m_feedback_min_height;
  
  public static final int microapp_m_feedback_tip_padding_left = com.bytedance.miniapp.R.dimen.microapp_m_feedback_tip_padding_left;
  
  public static final int microapp_m_game_center_margin_right = com.bytedance.miniapp.R.dimen.microapp_m_game_center_margin_right;
  
  public static final int microapp_m_game_center_width = com.bytedance.miniapp.R.dimen.microapp_m_game_center_width;
  
  public static final int microapp_m_modal_dialog_base_max_height = com.bytedance.miniapp.R.dimen.microapp_m_modal_dialog_base_max_height;
  
  public static final int microapp_m_modal_dialog_base_minimum_height = com.bytedance.miniapp.R.dimen.microapp_m_modal_dialog_base_minimum_height;
  
  public static final int microapp_m_modal_dialog_base_screen_width = com.bytedance.miniapp.R.dimen.microapp_m_modal_dialog_base_screen_width;
  
  public static final int microapp_m_modal_dialog_base_width = com.bytedance.miniapp.R.dimen.microapp_m_modal_dialog_base_width;
  
  public static final int microapp_m_modal_dialog_minimum_height = com.bytedance.miniapp.R.dimen.microapp_m_modal_dialog_minimum_height;
  
  public static final int microapp_m_more_menu_double_line_height = com.bytedance.miniapp.R.dimen.microapp_m_more_menu_double_line_height;
  
  public static final int microapp_m_more_menu_land_width = com.bytedance.miniapp.R.dimen.microapp_m_more_menu_land_width;
  
  public static final int microapp_m_more_menu_single_line_height = com.bytedance.miniapp.R.dimen.microapp_m_more_menu_single_line_height;
  
  public static final int microapp_m_reenter_guide_dialog_image_height = com.bytedance.miniapp.R.dimen.microapp_m_reenter_guide_dialog_image_height;
  
  public static final int microapp_m_reenter_guide_dialog_image_width = com.bytedance.miniapp.R.dimen.microapp_m_reenter_guide_dialog_image_width;
  
  /**
   * Of the three split_screen_float ids, this one is the button size. The next two give margins
   * per axis: left_right and top_bottom each name both sides. One id therefore serves for both
   * left and right, and one for both top and bottom.
   */
  public static final int microapp_m_split_screen_float_button_size = com.bytedance.miniapp.R.dimen.microapp_m_split_screen_float_button_size;
  
  public static final int microapp_m_split_screen_float_margin_left_right = com.bytedance.miniapp.R.dimen.microapp_m_split_screen_float_margin_left_right;
  
  public static final int microapp_m_split_screen_float_margin_top_bottom = com.bytedance.miniapp.R.dimen.microapp_m_split_screen_float_margin_top_bottom;
  
  public static final int microapp_m_tab_diver_height = com.bytedance.miniapp.R.dimen.microapp_m_tab_diver_height;
  
  public static final int microapp_m_text_size_10 = com.bytedance.miniapp.R.dimen.microapp_m_text_size_10;
  
  public static final int microapp_m_text_size_12 = com.bytedance.miniapp.R.dimen.microapp_m_text_size_12;
  
  public static final int microapp_m_text_size_14 = com.bytedance.miniapp.R.dimen.microapp_m_text_size_14;
  
  public static final int microapp_m_text_size_16 = com.bytedance.miniapp.R.dimen.microapp_m_text_size_16;
  
  public static final int microapp_m_text_size_18 = com.bytedance.miniapp.R.dimen.microapp_m_text_size_18;
  
  /**
   * This margin applies to the title container when it is center-aligned. Choosing that alignment
   * is not decided here.
   */
  public static final int microapp_m_title_container_margin_when_center_align = com.bytedance.miniapp.R.dimen.microapp_m_title_container_margin_when_center_align;
  
  /**
   * titlebar_height is found only in the microapp_m_ group. The capsule entries above carry their
   * own height and parent_height ids separate from it.
   */
  public static final int microapp_m_titlebar_height = com.bytedance.miniapp.R.dimen.microapp_m_titlebar_height;
  
  /**
   * This is the final field. Like every other field, it takes its value from the same-named field
   * of com.bytedance.miniapp.R.dimen.
   */
  public static final int microapp_m_video_loading_image_size = com.bytedance.miniapp.R.dimen.microapp_m_video_loading_image_size;
}
