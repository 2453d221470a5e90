/*
 * Maps attribute names to the IDs defined in the miniapp library's R.attr class, one public
 * constant per attribute, each copied from the library field of the same name. Many attributes
 * appear in up to three spellings: bare, with a bdp_ prefix, and with a tma_ prefix. Each spelling
 * is its own field copied from its own source field. Callers use these IDs as any attribute ID is
 * used, for example in the int array passed to obtainStyledAttributes, and the ID picked decides
 * which XML attribute name is matched.
 */
package com.tt.minigame;

/**
 * Only constants live here, with no state and no methods, so the order in which fields are read
 * does not matter. If a source field is not a compile-time constant, Java reads it when this class
 * is first initialized instead of inlining it, and such a field cannot serve as a switch case
 * label.
 */
public final class R$attr {
  /**
   * The only name here that starts with an underscore; it is copied like the rest, and
   * tma_drag_ratio further down is a separate field.
   */
  public static final int _drag_ratio = com.bytedance.miniapp.R.attr._drag_ratio;
  
  /**
   * This field and bdp_add_res are two different IDs taken from two source fields. An attribute
   * array holding only R$attr.add_res matches a layout value written as add_res, not one written
   * as bdp_add_res.
   */
  public static final int add_res = com.bytedance.miniapp.R.attr.add_res;
  
  /**
   * The four as_ fields have bdp_ spellings right after bdp_add_res, so alphabetical order splits
   * each family across the class.
   */
  public static final int as_switchMinWidth = com.bytedance.miniapp.R.attr.as_switchMinWidth;
  
  public static final int as_switchPadding = com.bytedance.miniapp.R.attr.as_switchPadding;
  
  public static final int as_thumb = com.bytedance.miniapp.R.attr.as_thumb;
  
  public static final int as_track = com.bytedance.miniapp.R.attr.as_track;
  
  /**
   * Start of the bdp_ block, which runs alphabetically through bdp_vertical_margin; a bdp_ field
   * with a bare counterpart is still copied on its own.
   */
  public static final int bdp_add_res = com.bytedance.miniapp.R.attr.bdp_add_res;
  
  public static final int bdp_as_switchMinWidth = com.bytedance.miniapp.R.attr.bdp_as_switchMinWidth;
  
  public static final int bdp_as_switchPadding = com.bytedance.miniapp.R.attr.bdp_as_switchPadding;
  
  public static final int bdp_as_thumb = com.bytedance.miniapp.R.attr.bdp_as_thumb;
  
  public static final int bdp_as_track = com.bytedance.miniapp.R.attr.bdp_as_track;
  
  public static final int bdp_circularProgressBarStyle = com.bytedance.miniapp.R.attr.bdp_circularProgressBarStyle;
  
  public static final int bdp_clickableBackground = com.bytedance.miniapp.R.attr.bdp_clickableBackground;
  
  /**
   * The duration, offset and enabled fields from here to
   * bdp_swiping_to_refresh_to_default_scrolling_duration share their suffixes with tma_ fields
   * below. Renaming one spelling leaves the other's ID untouched.
   */
  public static final int bdp_default_to_loading_more_scrolling_duration = com.bytedance.miniapp.R.attr.bdp_default_to_loading_more_scrolling_duration;
  
  public static final int bdp_default_to_refreshing_scrolling_duration = com.bytedance.miniapp.R.attr.bdp_default_to_refreshing_scrolling_duration;
  
  public static final int bdp_del_res = com.bytedance.miniapp.R.attr.bdp_del_res;
  
  public static final int bdp_indicatorColor = com.bytedance.miniapp.R.attr.bdp_indicatorColor;
  
  public static final int bdp_indicatorName = com.bytedance.miniapp.R.attr.bdp_indicatorName;
  
  public static final int bdp_is_show_del = com.bytedance.miniapp.R.attr.bdp_is_show_del;
  
  public static final int bdp_listChoiceIndicatorMultiple = com.bytedance.miniapp.R.attr.bdp_listChoiceIndicatorMultiple;
  
  public static final int bdp_load_more_complete_delay_duration = com.bytedance.miniapp.R.attr.bdp_load_more_complete_delay_duration;
  
  public static final int bdp_load_more_complete_to_default_scrolling_duration = com.bytedance.miniapp.R.attr.bdp_load_more_complete_to_default_scrolling_duration;
  
  public static final int bdp_load_more_enabled = com.bytedance.miniapp.R.attr.bdp_load_more_enabled;
  
  public static final int bdp_load_more_final_drag_offset = com.bytedance.miniapp.R.attr.bdp_load_more_final_drag_offset;
  
  public static final int bdp_load_more_trigger_offset = com.bytedance.miniapp.R.attr.bdp_load_more_trigger_offset;
  
  public static final int bdp_maxHeight = com.bytedance.miniapp.R.attr.bdp_maxHeight;
  
  public static final int bdp_maxWidth = com.bytedance.miniapp.R.attr.bdp_maxWidth;
  
  public static final int bdp_max_num = com.bytedance.miniapp.R.attr.bdp_max_num;
  
  public static final int bdp_minHeight = com.bytedance.miniapp.R.attr.bdp_minHeight;
  
  public static final int bdp_minWidth = com.bytedance.miniapp.R.attr.bdp_minWidth;
  
  public static final int bdp_one_line_show_num = com.bytedance.miniapp.R.attr.bdp_one_line_show_num;
  
  public static final int bdp_pic_size = com.bytedance.miniapp.R.attr.bdp_pic_size;
  
  public static final int bdp_refresh_complete_delay_duration = com.bytedance.miniapp.R.attr.bdp_refresh_complete_delay_duration;
  
  public static final int bdp_refresh_complete_to_default_scrolling_duration = com.bytedance.miniapp.R.attr.bdp_refresh_complete_to_default_scrolling_duration;
  
  public static final int bdp_refresh_enabled = com.bytedance.miniapp.R.attr.bdp_refresh_enabled;
  
  public static final int bdp_refresh_final_drag_offset = com.bytedance.miniapp.R.attr.bdp_refresh_final_drag_offset;
  
  public static final int bdp_refresh_trigger_offset = com.bytedance.miniapp.R.attr.bdp_refresh_trigger_offset;
  
  public static final int bdp_release_to_loading_more_scrolling_duration = com.bytedance.miniapp.R.attr.bdp_release_to_loading_more_scrolling_duration;
  
  public static final int bdp_release_to_refreshing_scrolling_duration = com.bytedance.miniapp.R.attr.bdp_release_to_refreshing_scrolling_duration;
  
  /**
   * The bdp_riv_ fields from here to bdp_riv_tile_mode_y match the tma_riv_ fields suffix for
   * suffix, twelve in each group.
   */
  public static final int bdp_riv_border_color = com.bytedance.miniapp.R.attr.bdp_riv_border_color;
  
  public static final int bdp_riv_border_width = com.bytedance.miniapp.R.attr.bdp_riv_border_width;
  
  public static final int bdp_riv_corner_radius = com.bytedance.miniapp.R.attr.bdp_riv_corner_radius;
  
  public static final int bdp_riv_corner_radius_bottom_left = com.bytedance.miniapp.R.attr.bdp_riv_corner_radius_bottom_left;
  
  public static final int bdp_riv_corner_radius_bottom_right = com.bytedance.miniapp.R.attr.bdp_riv_corner_radius_bottom_right;
  
  public static final int bdp_riv_corner_radius_top_left = com.bytedance.miniapp.R.attr.bdp_riv_corner_radius_top_left;
  
  public static final int bdp_riv_corner_radius_top_right = com.bytedance.miniapp.R.attr.bdp_riv_corner_radius_top_right;
  
  public static final int bdp_riv_mutate_background = com.bytedance.miniapp.R.attr.bdp_riv_mutate_background;
  
  public static final int bdp_riv_oval = com.bytedance.miniapp.R.attr.bdp_riv_oval;
  
  /**
   * Sits beside separate _x and _y fields; all three are distinct IDs, and a caller must ask for
   * each one it reads.
   */
  public static final int bdp_riv_tile_mode = com.bytedance.miniapp.R.attr.bdp_riv_tile_mode;
  
  public static final int bdp_riv_tile_mode_x = com.bytedance.miniapp.R.attr.bdp_riv_tile_mode_x;
  
  public static final int bdp_riv_tile_mode_y = com.bytedance.miniapp.R.attr.bdp_riv_tile_mode_y;
  
  public static final int bdp_scaleType = com.bytedance.miniapp.R.attr.bdp_scaleType;
  
  public static final int bdp_show_all_view = com.bytedance.miniapp.R.attr.bdp_show_all_view;
  
  public static final int bdp_swiping_to_load_more_to_default_scrolling_duration = com.bytedance.miniapp.R.attr.bdp_swiping_to_load_more_to_default_scrolling_duration;
  
  public static final int bdp_swiping_to_refresh_to_default_scrolling_duration = com.bytedance.miniapp.R.attr.bdp_swiping_to_refresh_to_default_scrolling_duration;
  
  public static final int bdp_vertical_margin = com.bytedance.miniapp.R.attr.bdp_vertical_margin;
  
  /**
   * Copied from its own source field, with no link in this class to microapp_m_swipe_style below.
   */
  public static final int bdpapp_m_swipe_style = com.bytedance.miniapp.R.attr.bdpapp_m_swipe_style;
  
  /**
   * del_res, is_show_del and max_num are bare spellings whose bdp_ forms appear earlier; none of
   * the three has a tma_ form here.
   */
  public static final int del_res = com.bytedance.miniapp.R.attr.del_res;
  
  public static final int is_show_del = com.bytedance.miniapp.R.attr.is_show_del;
  
  public static final int max_num = com.bytedance.miniapp.R.attr.max_num;
  
  /**
   * The five microapp_m_item_ fields appear in one spelling only, with no bdp_ or tma_ form in
   * this class.
   */
  public static final int microapp_m_item_checkbox_size = com.bytedance.miniapp.R.attr.microapp_m_item_checkbox_size;
  
  public static final int microapp_m_item_height = com.bytedance.miniapp.R.attr.microapp_m_item_height;
  
  public static final int microapp_m_item_name = com.bytedance.miniapp.R.attr.microapp_m_item_name;
  
  public static final int microapp_m_item_text_color = com.bytedance.miniapp.R.attr.microapp_m_item_text_color;
  
  public static final int microapp_m_item_text_size = com.bytedance.miniapp.R.attr.microapp_m_item_text_size;
  
  public static final int microapp_m_swipe_style = com.bytedance.miniapp.R.attr.microapp_m_swipe_style;
  
  /**
   * one_line_show_num, pic_size and show_all_view share suffixes with bdp_ fields earlier, and
   * vertical_margin at the end does the same.
   */
  public static final int one_line_show_num = com.bytedance.miniapp.R.attr.one_line_show_num;
  
  public static final int pic_size = com.bytedance.miniapp.R.attr.pic_size;
  
  public static final int show_all_view = com.bytedance.miniapp.R.attr.show_all_view;
  
  /**
   * Start of the tma_ block, which runs through
   * tma_swiping_to_refresh_to_default_scrolling_duration. Apart from tma_drag_ratio, every tma_
   * suffix here also appears with the bdp_ prefix.
   */
  public static final int tma_circularProgressBarStyle = com.bytedance.miniapp.R.attr.tma_circularProgressBarStyle;
  
  public static final int tma_clickableBackground = com.bytedance.miniapp.R.attr.tma_clickableBackground;
  
  public static final int tma_default_to_loading_more_scrolling_duration = com.bytedance.miniapp.R.attr.tma_default_to_loading_more_scrolling_duration;
  
  public static final int tma_default_to_refreshing_scrolling_duration = com.bytedance.miniapp.R.attr.tma_default_to_refreshing_scrolling_duration;
  
  /**
   * Shares its suffix with the bare _drag_ratio at the top of the class rather than with any bdp_
   * field.
   */
  public static final int tma_drag_ratio = com.bytedance.miniapp.R.attr.tma_drag_ratio;
  
  public static final int tma_indicatorColor = com.bytedance.miniapp.R.attr.tma_indicatorColor;
  
  public static final int tma_indicatorName = com.bytedance.miniapp.R.attr.tma_indicatorName;
  
  public static final int tma_listChoiceIndicatorMultiple = com.bytedance.miniapp.R.attr.tma_listChoiceIndicatorMultiple;
  
  /**
   * These tma_ load-more and refresh fields repeat the bdp_ ones suffix for suffix; code reading
   * the bdp_ IDs does not see values set under these names.
   */
  public static final int tma_load_more_complete_delay_duration = com.bytedance.miniapp.R.attr.tma_load_more_complete_delay_duration;
  
  public static final int tma_load_more_complete_to_default_scrolling_duration = com.bytedance.miniapp.R.attr.tma_load_more_complete_to_default_scrolling_duration;
  
  public static final int tma_load_more_enabled = com.bytedance.miniapp.R.attr.tma_load_more_enabled;
  
  public static final int tma_load_more_final_drag_offset = com.bytedance.miniapp.R.attr.tma_load_more_final_drag_offset;
  
  public static final int tma_load_more_trigger_offset = com.bytedance.miniapp.R.attr.tma_load_more_trigger_offset;
  
  public static final int tma_maxHeight = com.bytedance.miniapp.R.attr.tma_maxHeight;
  
  public static final int tma_maxWidth = com.bytedance.miniapp.R.attr.tma_maxWidth;
  
  public static final int tma_minHeight = com.bytedance.miniapp.R.attr.tma_minHeight;
  
  public static final int tma_minWidth = com.bytedance.miniapp.R.attr.tma_minWidth;
  
  public static final int tma_refresh_complete_delay_duration = com.bytedance.miniapp.R.attr.tma_refresh_complete_delay_duration;
  
  public static final int tma_refresh_complete_to_default_scrolling_duration = com.bytedance.miniapp.R.attr.tma_refresh_complete_to_default_scrolling_duration;
  
  public static final int tma_refresh_enabled = com.bytedance.miniapp.R.attr.tma_refresh_enabled;
  
  public static final int tma_refresh_final_drag_offset = com.bytedance.miniapp.R.attr.tma_refresh_final_drag_offset;
  
  public static final int tma_refresh_trigger_offset = com.bytedance.miniapp.R.attr.tma_refresh_trigger_offset;
  
  public static final int tma_release_to_loading_more_scrolling_duration = com.bytedance.miniapp.R.attr.tma_release_to_loading_more_scrolling_duration;
  
  public static final int tma_release_to_refreshing_scrolling_duration = com.bytedance.miniapp.R.attr.tma_release_to_refreshing_scrolling_duration;
  
  /**
   * The tma_riv_ group, twelve fields through tma_riv_tile_mode_y, is the second spelling of the
   * bdp_riv_ group.
   */
  public static final int tma_riv_border_color = com.bytedance.miniapp.R.attr.tma_riv_border_color;
  
  public static final int tma_riv_border_width = com.bytedance.miniapp.R.attr.tma_riv_border_width;
  
  public static final int tma_riv_corner_radius = com.bytedance.miniapp.R.attr.tma_riv_corner_radius;
  
  public static final int tma_riv_corner_radius_bottom_left = com.bytedance.miniapp.R.attr.tma_riv_corner_radius_bottom_left;
  
  public static final int tma_riv_corner_radius_bottom_right = com.bytedance.miniapp.R.attr.tma_riv_corner_radius_bottom_right;
  
  public static final int tma_riv_corner_radius_top_left = com.bytedance.miniapp.R.attr.tma_riv_corner_radius_top_left;
  
  public static final int tma_riv_corner_radius_top_right = com.bytedance.miniapp.R.attr.tma_riv_corner_radius_top_right;
  
  public static final int tma_riv_mutate_background = com.bytedance.miniapp.R.attr.tma_riv_mutate_background;
  
  public static final int tma_riv_oval = com.bytedance.miniapp.R.attr.tma_riv_oval;
  
  public static final int tma_riv_tile_mode = com.bytedance.miniapp.R.attr.tma_riv_tile_mode;
  
  public static final int tma_riv_tile_mode_x = com.bytedance.miniapp.R.attr.tma_riv_tile_mode_x;
  
  public static final int tma_riv_tile_mode_y = com.bytedance.miniapp.R.attr.tma_riv_tile_mode_y;
  
  public static final int tma_scaleType = com.bytedance.miniapp.R.attr.tma_scaleType;
  
  public static final int tma_swiping_to_load_more_to_default_scrolling_duration = com.bytedance.miniapp.R.attr.tma_swiping_to_load_more_to_default_scrolling_duration;
  
  public static final int tma_swiping_to_refresh_to_default_scrolling_duration = com.bytedance.miniapp.R.attr.tma_swiping_to_refresh_to_default_scrolling_duration;
  
  /**
   * Last field. A new attribute needs a field here copying the library field of the same name, and
   * the reference fails to compile if that library field does not exist.
   */
  public static final int vertical_margin = com.bytedance.miniapp.R.attr.vertical_margin;
}
