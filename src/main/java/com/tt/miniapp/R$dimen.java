/*
 * Exposes dimension resource identifiers under this package by copying each int, during class
 * initialization, from the same-named field of the R$dimen class that the static block reads.
 * Callers use the fields here as plain ints. No method computes anything; the only control flow is
 * the one-time static initializer the JVM runs before the first use of the class. Two parallel
 * families of names sit side by side, prefixed bdpapp_ and microapp_, and the static block fills
 * the microapp_ family first and then the bdpapp_ family. Because the fields are assigned in a
 * static block rather than with constant initializers, they are not compile-time constants and are
 * not inlined into callers.
 */
package com.tt.miniapp;

/**
 * In Android's R convention these values are not sizes. Each is an identifier to pass to a
 * Resources lookup such as getDimensionPixelSize, which returns the scaled size for the current
 * device. All 83 fields are static, so the class carries no per-instance state.
 */
public final class R$dimen {
  /**
   * Fields from here down to bdpapp_m_video_loading_image_size form the bdpapp_ family of 39
   * names. Each is static final with no initializer, so Java requires the static block to assign
   * it exactly once; a missing or repeated assignment fails compilation.
   */
  public static final int bdpapp_m_activity_horizontal_margin;
  
  public static final int bdpapp_m_alert_dialog_item_min_hight;
  
  public static final int bdpapp_m_alert_dialog_round_padding;
  
  public static final int bdpapp_m_anthor_bottom_land;
  
  public static final int bdpapp_m_anthor_bottom_port;
  
  /**
   * The bdpapp_ capsule group pairs capsule_height with bdpapp_m_capsule_width, while the
   * microapp_ group names its width field microapp_m_capsule_button_width. Code that moves between
   * families cannot just swap the prefix for that field.
   */
  public static final int bdpapp_m_capsule_height;
  
  public static final int bdpapp_m_capsule_margin_right;
  
  public static final int bdpapp_m_capsule_parent_height;
  
  public static final int bdpapp_m_capsule_width;
  
  /**
   * Since these finals are not compile-time constants, they cannot serve as case labels in a
   * switch statement or as annotation values. Callers that need to branch on one of them must use
   * if-else comparisons instead.
   */
  public static final int bdpapp_m_common_margin;
  
  public static final int bdpapp_m_dialog_list_padding_vertical_material;
  
  public static final int bdpapp_m_favorite_guide_bar_bottom;
  
  public static final int bdpapp_m_favorite_guide_bar_overtab;
  
  public static final int bdpapp_m_favorite_guide_bar_radius;
  
  public static final int bdpapp_m_favorite_guide_tip_right_margin;
  
  public static final int bdpapp_m_favorite_guide_tip_top_margin;
  
  public static final int bdpapp_m_feedback_contact_scene_padding_left;
  
  public static final int bdpapp_m_feedback_faq_item_width;
  
  public static final int bdpapp_m_feedback_min_height;
  
  public static final int bdpapp_m_feedback_tip_padding_left;
  
  public static final int bdpapp_m_game_center_margin_right;
  
  public static final int bdpapp_m_game_center_width;
  
  /**
   * The R$integer class in this package also has modal_dialog_base names, such as max_height and
   * screen_width. Those are separate identifiers of a different resource type, so a value from one
   * class cannot stand in for the same name in the other.
   */
  public static final int bdpapp_m_modal_dialog_base_max_height;
  
  public static final int bdpapp_m_modal_dialog_base_minimum_height;
  
  public static final int bdpapp_m_modal_dialog_base_screen_width;
  
  public static final int bdpapp_m_modal_dialog_base_width;
  
  /**
   * bdpapp_m_modal_dialog_minimum_height has no microapp_ counterpart in this class. Its neighbour
   * bdpapp_m_modal_dialog_base_minimum_height does have one.
   */
  public static final int bdpapp_m_modal_dialog_minimum_height;
  
  public static final int bdpapp_m_more_menu_double_line_height;
  
  public static final int bdpapp_m_more_menu_land_width;
  
  public static final int bdpapp_m_more_menu_single_line_height;
  
  public static final int bdpapp_m_reenter_guide_dialog_image_height;
  
  public static final int bdpapp_m_reenter_guide_dialog_image_width;
  
  public static final int bdpapp_m_tab_diver_height;
  
  /**
   * The text size fields step by two from 10 to 18 in both families. The number is only part of
   * the name; the size actually used comes from whatever resource the copied identifier refers to.
   */
  public static final int bdpapp_m_text_size_10;
  
  public static final int bdpapp_m_text_size_12;
  
  public static final int bdpapp_m_text_size_14;
  
  public static final int bdpapp_m_text_size_16;
  
  public static final int bdpapp_m_text_size_18;
  
  public static final int bdpapp_m_video_loading_image_size;
  
  /**
   * The microapp_ family of 44 names starts here. It repeats every bdpapp_ name except
   * bdpapp_m_capsule_width and bdpapp_m_modal_dialog_minimum_height, and adds several names of its
   * own. The static block assigns this family first.
   */
  public static final int microapp_m_activity_horizontal_margin;
  
  public static final int microapp_m_alert_dialog_item_min_hight;
  
  public static final int microapp_m_alert_dialog_round_padding;
  
  public static final int microapp_m_anthor_bottom_land;
  
  public static final int microapp_m_anthor_bottom_port;
  
  /**
   * This field takes the place of bdpapp_m_capsule_width in this family; the two fields are
   * assigned from different source fields.
   */
  public static final int microapp_m_capsule_button_width;
  
  public static final int microapp_m_capsule_height;
  
  public static final int microapp_m_capsule_margin_right;
  
  public static final int microapp_m_capsule_parent_height;
  
  /**
   * microapp_m_checkbox_size is one of the names found only in the microapp_ family, together with
   * the three split-screen float fields, the title container margin and the titlebar height below.
   */
  public static final int microapp_m_checkbox_size;
  
  public static final int microapp_m_common_margin;
  
  public static final int microapp_m_dialog_list_padding_vertical_material;
  
  public static final int microapp_m_favorite_guide_bar_bottom;
  
  public static final int microapp_m_favorite_guide_bar_overtab;
  
  public static final int microapp_m_favorite_guide_bar_radius;
  
  public static final int microapp_m_favorite_guide_tip_right_margin;
  
  public static final int microapp_m_favorite_guide_tip_top_margin;
  
  public static final int microapp_m_feedback_contact_scene_padding_left;
  
  public static final int microapp_m_feedback_faq_item_width;
  
  public static final int microapp_m_feedback_min_height;
  
  public static final int microapp_m_feedback_tip_padding_left;
  
  public static final int microapp_m_game_center_margin_right;
  
  public static final int microapp_m_game_center_width;
  
  public static final int microapp_m_modal_dialog_base_max_height;
  
  public static final int microapp_m_modal_dialog_base_minimum_height;
  
  public static final int microapp_m_modal_dialog_base_screen_width;
  
  public static final int microapp_m_modal_dialog_base_width;
  
  public static final int microapp_m_more_menu_double_line_height;
  
  public static final int microapp_m_more_menu_land_width;
  
  public static final int microapp_m_more_menu_single_line_height;
  
  public static final int microapp_m_reenter_guide_dialog_image_height;
  
  public static final int microapp_m_reenter_guide_dialog_image_width;
  
  /**
   * The three split-screen float fields have no bdpapp_ equivalent, so code written against
   * bdpapp_ names has nothing to read for them here.
   */
  public static final int microapp_m_split_screen_float_button_size;
  
  public static final int microapp_m_split_screen_float_margin_left_right;
  
  public static final int microapp_m_split_screen_float_margin_top_bottom;
  
  public static final int microapp_m_tab_diver_height;
  
  public static final int microapp_m_text_size_10;
  
  public static final int microapp_m_text_size_12;
  
  public static final int microapp_m_text_size_14;
  
  public static final int microapp_m_text_size_16;
  
  public static final int microapp_m_text_size_18;
  
  public static final int microapp_m_title_container_margin_when_center_align;
  
  /**
   * microapp_m_titlebar_height, like the title container margin above it, exists only with the
   * microapp_ prefix.
   */
  public static final int microapp_m_titlebar_height;
  
  public static final int microapp_m_video_loading_image_size;
  
  static {
    // Each line copies one source field into the field of the same name. If a source field is a
    // compile-time constant, the compiler inlines its value here; otherwise the read happens when
    // this block runs. The assignments are independent of one another, so filling microapp_ before
    // bdpapp_ does not change any value.
    microapp_m_activity_horizontal_margin = com.bytedance.miniapp.R$dimen.microapp_m_activity_horizontal_margin;
    microapp_m_alert_dialog_item_min_hight = com.bytedance.miniapp.R$dimen.microapp_m_alert_dialog_item_min_hight;
    microapp_m_alert_dialog_round_padding = com.bytedance.miniapp.R$dimen.microapp_m_alert_dialog_round_padding;
    microapp_m_anthor_bottom_land = com.bytedance.miniapp.R$dimen.microapp_m_anthor_bottom_land;
    microapp_m_anthor_bottom_port = com.bytedance.miniapp.R$dimen.microapp_m_anthor_bottom_port;
    microapp_m_capsule_button_width = com.bytedance.miniapp.R$dimen.microapp_m_capsule_button_width;
    microapp_m_capsule_height = com.bytedance.miniapp.R$dimen.microapp_m_capsule_height;
    microapp_m_capsule_margin_right = com.bytedance.miniapp.R$dimen.microapp_m_capsule_margin_right;
    microapp_m_capsule_parent_height = com.bytedance.miniapp.R$dimen.microapp_m_capsule_parent_height;
    microapp_m_checkbox_size = com.bytedance.miniapp.R$dimen.microapp_m_checkbox_size;
    microapp_m_common_margin = com.bytedance.miniapp.R$dimen.microapp_m_common_margin;
    microapp_m_dialog_list_padding_vertical_material = com.bytedance.miniapp.R$dimen.microapp_m_dialog_list_padding_vertical_material;
    microapp_m_favorite_guide_bar_bottom = com.bytedance.miniapp.R$dimen.microapp_m_favorite_guide_bar_bottom;
    microapp_m_favorite_guide_bar_overtab = com.bytedance.miniapp.R$dimen.microapp_m_favorite_guide_bar_overtab;
    microapp_m_favorite_guide_bar_radius = com.bytedance.miniapp.R$dimen.microapp_m_favorite_guide_bar_radius;
    microapp_m_favorite_guide_tip_right_margin = com.bytedance.miniapp.R$dimen.microapp_m_favorite_guide_tip_right_margin;
    microapp_m_favorite_guide_tip_top_margin = com.bytedance.miniapp.R$dimen.microapp_m_favorite_guide_tip_top_margin;
    microapp_m_feedback_contact_scene_padding_left = com.bytedance.miniapp.R$dimen.microapp_m_feedback_contact_scene_padding_left;
    microapp_m_feedback_faq_item_width = com.bytedance.miniapp.R$dimen.microapp_m_feedback_faq_item_width;
    microapp_m_feedback_min_height = com.bytedance.miniapp.R$dimen.microapp_m_feedback_min_height;
    microapp_m_feedback_tip_padding_left = com.bytedance.miniapp.R$dimen.microapp_m_feedback_tip_padding_left;
    microapp_m_game_center_margin_right = com.bytedance.miniapp.R$dimen.microapp_m_game_center_margin_right;
    microapp_m_game_center_width = com.bytedance.miniapp.R$dimen.microapp_m_game_center_width;
    microapp_m_modal_dialog_base_max_height = com.bytedance.miniapp.R$dimen.microapp_m_modal_dialog_base_max_height;
    microapp_m_modal_dialog_base_minimum_height = com.bytedance.miniapp.R$dimen.microapp_m_modal_dialog_base_minimum_height;
    microapp_m_modal_dialog_base_screen_width = com.bytedance.miniapp.R$dimen.microapp_m_modal_dialog_base_screen_width;
    microapp_m_modal_dialog_base_width = com.bytedance.miniapp.R$dimen.microapp_m_modal_dialog_base_width;
    microapp_m_more_menu_double_line_height = com.bytedance.miniapp.R$dimen.microapp_m_more_menu_double_line_height;
    microapp_m_more_menu_land_width = com.bytedance.miniapp.R$dimen.microapp_m_more_menu_land_width;
    microapp_m_more_menu_single_line_height = com.bytedance.miniapp.R$dimen.microapp_m_more_menu_single_line_height;
    microapp_m_reenter_guide_dialog_image_height = com.bytedance.miniapp.R$dimen.microapp_m_reenter_guide_dialog_image_height;
    microapp_m_reenter_guide_dialog_image_width = com.bytedance.miniapp.R$dimen.microapp_m_reenter_guide_dialog_image_width;
    microapp_m_split_screen_float_button_size = com.bytedance.miniapp.R$dimen.microapp_m_split_screen_float_button_size;
    microapp_m_split_screen_float_margin_left_right = com.bytedance.miniapp.R$dimen.microapp_m_split_screen_float_margin_left_right;
    microapp_m_split_screen_float_margin_top_bottom = com.bytedance.miniapp.R$dimen.microapp_m_split_screen_float_margin_top_bottom;
    microapp_m_tab_diver_height = com.bytedance.miniapp.R$dimen.microapp_m_tab_diver_height;
    microapp_m_text_size_10 = com.bytedance.miniapp.R$dimen.microapp_m_text_size_10;
    microapp_m_text_size_12 = com.bytedance.miniapp.R$dimen.microapp_m_text_size_12;
    microapp_m_text_size_14 = com.bytedance.miniapp.R$dimen.microapp_m_text_size_14;
    microapp_m_text_size_16 = com.bytedance.miniapp.R$dimen.microapp_m_text_size_16;
    microapp_m_text_size_18 = com.bytedance.miniapp.R$dimen.microapp_m_text_size_18;
    microapp_m_title_container_margin_when_center_align = com.bytedance.miniapp.R$dimen.microapp_m_title_container_margin_when_center_align;
    microapp_m_titlebar_height = com.bytedance.miniapp.R$dimen.microapp_m_titlebar_height;
    microapp_m_video_loading_image_size = com.bytedance.miniapp.R$dimen.microapp_m_video_loading_image_size;
    // The second half of the block fills the 39 bdpapp_ fields in the order they are declared,
    // each from the source field of the same name. The two classes therefore agree field for field
    // for this family too.
    bdpapp_m_activity_horizontal_margin = com.bytedance.miniapp.R$dimen.bdpapp_m_activity_horizontal_margin;
    bdpapp_m_alert_dialog_item_min_hight = com.bytedance.miniapp.R$dimen.bdpapp_m_alert_dialog_item_min_hight;
    bdpapp_m_alert_dialog_round_padding = com.bytedance.miniapp.R$dimen.bdpapp_m_alert_dialog_round_padding;
    bdpapp_m_anthor_bottom_land = com.bytedance.miniapp.R$dimen.bdpapp_m_anthor_bottom_land;
    bdpapp_m_anthor_bottom_port = com.bytedance.miniapp.R$dimen.bdpapp_m_anthor_bottom_port;
    bdpapp_m_capsule_height = com.bytedance.miniapp.R$dimen.bdpapp_m_capsule_height;
    bdpapp_m_capsule_margin_right = com.bytedance.miniapp.R$dimen.bdpapp_m_capsule_margin_right;
    bdpapp_m_capsule_parent_height = com.bytedance.miniapp.R$dimen.bdpapp_m_capsule_parent_height;
    bdpapp_m_capsule_width = com.bytedance.miniapp.R$dimen.bdpapp_m_capsule_width;
    bdpapp_m_common_margin = com.bytedance.miniapp.R$dimen.bdpapp_m_common_margin;
    bdpapp_m_dialog_list_padding_vertical_material = com.bytedance.miniapp.R$dimen.bdpapp_m_dialog_list_padding_vertical_material;
    bdpapp_m_favorite_guide_bar_bottom = com.bytedance.miniapp.R$dimen.bdpapp_m_favorite_guide_bar_bottom;
    bdpapp_m_favorite_guide_bar_overtab = com.bytedance.miniapp.R$dimen.bdpapp_m_favorite_guide_bar_overtab;
    bdpapp_m_favorite_guide_bar_radius = com.bytedance.miniapp.R$dimen.bdpapp_m_favorite_guide_bar_radius;
    bdpapp_m_favorite_guide_tip_right_margin = com.bytedance.miniapp.R$dimen.bdpapp_m_favorite_guide_tip_right_margin;
    bdpapp_m_favorite_guide_tip_top_margin = com.bytedance.miniapp.R$dimen.bdpapp_m_favorite_guide_tip_top_margin;
    bdpapp_m_feedback_contact_scene_padding_left = com.bytedance.miniapp.R$dimen.bdpapp_m_feedback_contact_scene_padding_left;
    bdpapp_m_feedback_faq_item_width = com.bytedance.miniapp.R$dimen.bdpapp_m_feedback_faq_item_width;
    bdpapp_m_feedback_min_height = com.bytedance.miniapp.R$dimen.bdpapp_m_feedback_min_height;
    bdpapp_m_feedback_tip_padding_left = com.bytedance.miniapp.R$dimen.bdpapp_m_feedback_tip_padding_left;
    bdpapp_m_game_center_margin_right = com.bytedance.miniapp.R$dimen.bdpapp_m_game_center_margin_right;
    bdpapp_m_game_center_width = com.bytedance.miniapp.R$dimen.bdpapp_m_game_center_width;
    bdpapp_m_modal_dialog_base_max_height = com.bytedance.miniapp.R$dimen.bdpapp_m_modal_dialog_base_max_height;
    bdpapp_m_modal_dialog_base_minimum_height = com.bytedance.miniapp.R$dimen.bdpapp_m_modal_dialog_base_minimum_height;
    bdpapp_m_modal_dialog_base_screen_width = com.bytedance.miniapp.R$dimen.bdpapp_m_modal_dialog_base_screen_width;
    bdpapp_m_modal_dialog_base_width = com.bytedance.miniapp.R$dimen.bdpapp_m_modal_dialog_base_width;
    bdpapp_m_modal_dialog_minimum_height = com.bytedance.miniapp.R$dimen.bdpapp_m_modal_dialog_minimum_height;
    bdpapp_m_more_menu_double_line_height = com.bytedance.miniapp.R$dimen.bdpapp_m_more_menu_double_line_height;
    bdpapp_m_more_menu_land_width = com.bytedance.miniapp.R$dimen.bdpapp_m_more_menu_land_width;
    bdpapp_m_more_menu_single_line_height = com.bytedance.miniapp.R$dimen.bdpapp_m_more_menu_single_line_height;
    bdpapp_m_reenter_guide_dialog_image_height = com.bytedance.miniapp.R$dimen.bdpapp_m_reenter_guide_dialog_image_height;
    bdpapp_m_reenter_guide_dialog_image_width = com.bytedance.miniapp.R$dimen.bdpapp_m_reenter_guide_dialog_image_width;
    bdpapp_m_tab_diver_height = com.bytedance.miniapp.R$dimen.bdpapp_m_tab_diver_height;
    bdpapp_m_text_size_10 = com.bytedance.miniapp.R$dimen.bdpapp_m_text_size_10;
    bdpapp_m_text_size_12 = com.bytedance.miniapp.R$dimen.bdpapp_m_text_size_12;
    bdpapp_m_text_size_14 = com.bytedance.miniapp.R$dimen.bdpapp_m_text_size_14;
    bdpapp_m_text_size_16 = com.bytedance.miniapp.R$dimen.bdpapp_m_text_size_16;
    bdpapp_m_text_size_18 = com.bytedance.miniapp.R$dimen.bdpapp_m_text_size_18;
    // This is the last assignment. Once the block completes, all 83 fields hold their copied
    // values, and as static finals they keep them for as long as this class stays loaded.
    bdpapp_m_video_loading_image_size = com.bytedance.miniapp.R$dimen.bdpapp_m_video_loading_image_size;
  }
  
  /**
   * The public no-argument constructor gives nothing useful, since every member is static; callers
   * read fields through the class name.
   */
  public R$dimen() {}
}
