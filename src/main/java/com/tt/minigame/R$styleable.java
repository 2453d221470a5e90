/*
 * Re-exports styleable attribute data under this package: each field takes its value straight from
 * the same-named field of the R$styleable class in the miniapp package, so code here can use these
 * names without reaching into that package. Fields come in groups, one group per view, each made
 * of several int index fields followed by one int[] array field for the whole group. Under the
 * usual Android resource scheme, the array lists a view's attributes and each index is a position
 * in that array, used when reading values from a TypedArray obtained with the array. Two parallel
 * families appear, bdpapp_m_ and microapp_m_, covering the same views except CheckItemView, which
 * only microapp_m_ has. There are no methods and no mutable state; the only ordering is class
 * initialization, where the array assignments read the source class and so initialize it.
 */
package com.tt.minigame;

/**
 * Holds no logic of its own, so a value can only change by changing the source class and
 * rebuilding. An int field here is inlined by the compiler wherever it is used if its source field
 * is a compile-time constant; otherwise it is read once when this class is initialized. Any
 * mismatch between these names and the source class's names fails at compile time rather than at
 * run time.
 */
public final class R$styleable {
  /**
   * First of four index fields for the bdpapp_m_AppbrandSwitch group, which ends with its array.
   * An index is only meaningful together with the array of its own group. Reading a TypedArray
   * built from a different group's array with this index would return some other attribute's
   * value, or the default if that position is missing.
   */
  public static final int bdpapp_m_AppbrandSwitch_bdp_as_switchMinWidth = com.bytedance.miniapp.R$styleable.bdpapp_m_AppbrandSwitch_bdp_as_switchMinWidth;
  
  public static final int bdpapp_m_AppbrandSwitch_bdp_as_switchPadding = com.bytedance.miniapp.R$styleable.bdpapp_m_AppbrandSwitch_bdp_as_switchPadding;
  
  public static final int bdpapp_m_AppbrandSwitch_bdp_as_thumb = com.bytedance.miniapp.R$styleable.bdpapp_m_AppbrandSwitch_bdp_as_thumb;
  
  public static final int bdpapp_m_AppbrandSwitch_bdp_as_track = com.bytedance.miniapp.R$styleable.bdpapp_m_AppbrandSwitch_bdp_as_track;
  
  /**
   * Assigning an array to a static final field copies only the reference, so this name and the
   * source name point to one array object. The final modifier fixes the reference, not the
   * elements inside it.
   */
  public static final int[] bdpapp_m_AppbrandSwitch = com.bytedance.miniapp.R$styleable.bdpapp_m_AppbrandSwitch;
  
  /**
   * Starts the bdpapp_m_ImageUploadView group: eight indices, then the array. They are declared in
   * alphabetical order by attribute name, but declaration order says nothing about the index
   * values, which come from the source class.
   */
  public static final int bdpapp_m_ImageUploadView_bdp_add_res = com.bytedance.miniapp.R$styleable.bdpapp_m_ImageUploadView_bdp_add_res;
  
  public static final int bdpapp_m_ImageUploadView_bdp_del_res = com.bytedance.miniapp.R$styleable.bdpapp_m_ImageUploadView_bdp_del_res;
  
  public static final int bdpapp_m_ImageUploadView_bdp_is_show_del = com.bytedance.miniapp.R$styleable.bdpapp_m_ImageUploadView_bdp_is_show_del;
  
  public static final int bdpapp_m_ImageUploadView_bdp_max_num = com.bytedance.miniapp.R$styleable.bdpapp_m_ImageUploadView_bdp_max_num;
  
  public static final int bdpapp_m_ImageUploadView_bdp_one_line_show_num = com.bytedance.miniapp.R$styleable.bdpapp_m_ImageUploadView_bdp_one_line_show_num;
  
  public static final int bdpapp_m_ImageUploadView_bdp_pic_size = com.bytedance.miniapp.R$styleable.bdpapp_m_ImageUploadView_bdp_pic_size;
  
  public static final int bdpapp_m_ImageUploadView_bdp_show_all_view = com.bytedance.miniapp.R$styleable.bdpapp_m_ImageUploadView_bdp_show_all_view;
  
  public static final int bdpapp_m_ImageUploadView_bdp_vertical_margin = com.bytedance.miniapp.R$styleable.bdpapp_m_ImageUploadView_bdp_vertical_margin;
  
  /**
   * Array for the bdpapp_m_ImageUploadView group; its eight index fields above must all fall
   * within its length if they are used with it.
   */
  public static final int[] bdpapp_m_ImageUploadView = com.bytedance.miniapp.R$styleable.bdpapp_m_ImageUploadView;
  
  /**
   * Starts the bdpapp_m_RoundedImageView group, with 13 index fields before its array. The general
   * corner_radius index and the four per-corner indices are separate entries, so a reader that
   * wants both must fetch each one by its own index.
   */
  public static final int bdpapp_m_RoundedImageView_bdp_riv_border_color = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_border_color;
  
  public static final int bdpapp_m_RoundedImageView_bdp_riv_border_width = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_border_width;
  
  public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius;
  
  public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_left = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_left;
  
  public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_right = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_right;
  
  public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_left = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_left;
  
  public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_right = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_right;
  
  /**
   * Index names that end in mutate_background and oval are mirrored exactly as the source names
   * them, with the same bdp_riv_ prefix as the rest of this group.
   */
  public static final int bdpapp_m_RoundedImageView_bdp_riv_mutate_background = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_mutate_background;
  
  public static final int bdpapp_m_RoundedImageView_bdp_riv_oval = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_oval;
  
  /**
   * Three tile-mode indices follow: one plain, one with an _x suffix and one with a _y suffix.
   * Each is a separate position in the group's array.
   */
  public static final int bdpapp_m_RoundedImageView_bdp_riv_tile_mode = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_tile_mode;
  
  public static final int bdpapp_m_RoundedImageView_bdp_riv_tile_mode_x = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_tile_mode_x;
  
  public static final int bdpapp_m_RoundedImageView_bdp_riv_tile_mode_y = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_riv_tile_mode_y;
  
  /**
   * Only index in this group named with bdp_ rather than bdp_riv_; the name is kept exactly as in
   * the source so that the reference resolves.
   */
  public static final int bdpapp_m_RoundedImageView_bdp_scaleType = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView_bdp_scaleType;
  
  /**
   * Array for the bdpapp_m_RoundedImageView group, shared by reference with the source class like
   * every other array here.
   */
  public static final int[] bdpapp_m_RoundedImageView = com.bytedance.miniapp.R$styleable.bdpapp_m_RoundedImageView;
  
  /**
   * Starts the bdpapp_m_SwipeToLoadLayout group with 18 index fields. Unlike the other bdpapp_m_
   * groups, this first index has a bdpapp_m_ prefix on the attribute part instead of bdp_.
   */
  public static final int bdpapp_m_SwipeToLoadLayout_bdpapp_m_swipe_style = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdpapp_m_swipe_style;
  
  /**
   * The duration indices are named by the transition they cover, such as default_to_loading_more
   * or release_to_refreshing. Each is its own entry, so adding a new transition means adding a
   * field both in the source class and here.
   */
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_default_to_loading_more_scrolling_duration = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_default_to_loading_more_scrolling_duration;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_default_to_refreshing_scrolling_duration = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_default_to_refreshing_scrolling_duration;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_delay_duration = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_delay_duration;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_to_default_scrolling_duration = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_to_default_scrolling_duration;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_enabled = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_enabled;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_final_drag_offset = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_final_drag_offset;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_trigger_offset = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_trigger_offset;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_delay_duration = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_delay_duration;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_to_default_scrolling_duration = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_to_default_scrolling_duration;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_enabled = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_enabled;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_final_drag_offset = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_final_drag_offset;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_trigger_offset = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_trigger_offset;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_release_to_loading_more_scrolling_duration = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_release_to_loading_more_scrolling_duration;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_release_to_refreshing_scrolling_duration = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_release_to_refreshing_scrolling_duration;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_load_more_to_default_scrolling_duration = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_load_more_to_default_scrolling_duration;
  
  public static final int bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_refresh_to_default_scrolling_duration = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_refresh_to_default_scrolling_duration;
  
  /**
   * This index has a double underscore before drag_ratio and sits last in its group, while its
   * microapp_m_ counterpart has a tma_ prefix and sits in alphabetical order. The name must match
   * the source exactly, whatever its spelling.
   */
  public static final int bdpapp_m_SwipeToLoadLayout__drag_ratio = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout__drag_ratio;
  
  /**
   * Array for the bdpapp_m_SwipeToLoadLayout group. Its 18 index fields are all declared before
   * it, though their values do not depend on that order.
   */
  public static final int[] bdpapp_m_SwipeToLoadLayout = com.bytedance.miniapp.R$styleable.bdpapp_m_SwipeToLoadLayout;
  
  /**
   * Starts the bdpapp_m_tmaAVLoadingIndicatorView group: a colour index and a name index, then
   * four size bounds, which are maximum and minimum height and width.
   */
  public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorColor = com.bytedance.miniapp.R$styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorColor;
  
  public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorName = com.bytedance.miniapp.R$styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorName;
  
  public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxHeight = com.bytedance.miniapp.R$styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxHeight;
  
  public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxWidth = com.bytedance.miniapp.R$styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxWidth;
  
  public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_minHeight = com.bytedance.miniapp.R$styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_minHeight;
  
  public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_minWidth = com.bytedance.miniapp.R$styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_minWidth;
  
  /**
   * Array for the bdpapp_m_tmaAVLoadingIndicatorView group, the last group of the bdpapp_m_
   * family.
   */
  public static final int[] bdpapp_m_tmaAVLoadingIndicatorView = com.bytedance.miniapp.R$styleable.bdpapp_m_tmaAVLoadingIndicatorView;
  
  /**
   * The microapp_m_ family begins here and parallels the bdpapp_m_ groups. Its attribute parts
   * carry a tma_ prefix or no prefix where the bdpapp_m_ ones carry bdp_. The two families are
   * separate entries in the source class, so a view that reads one family's array will not see
   * attributes set under the other family's names.
   */
  public static final int microapp_m_AppbrandSwitch_as_switchMinWidth = com.bytedance.miniapp.R$styleable.microapp_m_AppbrandSwitch_as_switchMinWidth;
  
  public static final int microapp_m_AppbrandSwitch_as_switchPadding = com.bytedance.miniapp.R$styleable.microapp_m_AppbrandSwitch_as_switchPadding;
  
  public static final int microapp_m_AppbrandSwitch_as_thumb = com.bytedance.miniapp.R$styleable.microapp_m_AppbrandSwitch_as_thumb;
  
  public static final int microapp_m_AppbrandSwitch_as_track = com.bytedance.miniapp.R$styleable.microapp_m_AppbrandSwitch_as_track;
  
  /**
   * Array for the microapp_m_AppbrandSwitch group. Its four index fields have the same suffixes as
   * the bdpapp_m_AppbrandSwitch indices, without the bdp_ prefix.
   */
  public static final int[] microapp_m_AppbrandSwitch = com.bytedance.miniapp.R$styleable.microapp_m_AppbrandSwitch;
  
  /**
   * Starts microapp_m_CheckItemView, the one group with no bdpapp_m_ counterpart: five indices
   * covering checkbox size, item height, name, text colour and text size.
   */
  public static final int microapp_m_CheckItemView_microapp_m_item_checkbox_size = com.bytedance.miniapp.R$styleable.microapp_m_CheckItemView_microapp_m_item_checkbox_size;
  
  public static final int microapp_m_CheckItemView_microapp_m_item_height = com.bytedance.miniapp.R$styleable.microapp_m_CheckItemView_microapp_m_item_height;
  
  public static final int microapp_m_CheckItemView_microapp_m_item_name = com.bytedance.miniapp.R$styleable.microapp_m_CheckItemView_microapp_m_item_name;
  
  public static final int microapp_m_CheckItemView_microapp_m_item_text_color = com.bytedance.miniapp.R$styleable.microapp_m_CheckItemView_microapp_m_item_text_color;
  
  public static final int microapp_m_CheckItemView_microapp_m_item_text_size = com.bytedance.miniapp.R$styleable.microapp_m_CheckItemView_microapp_m_item_text_size;
  
  /**
   * Array for the microapp_m_CheckItemView group. A reader of CheckItemView attributes must pair
   * it with the five indices above.
   */
  public static final int[] microapp_m_CheckItemView = com.bytedance.miniapp.R$styleable.microapp_m_CheckItemView;
  
  /**
   * Starts the microapp_m_ImageUploadView group. Its eight indices carry no prefix on the
   * attribute part, for example add_res rather than bdp_add_res, and the names must match the
   * source exactly.
   */
  public static final int microapp_m_ImageUploadView_add_res = com.bytedance.miniapp.R$styleable.microapp_m_ImageUploadView_add_res;
  
  public static final int microapp_m_ImageUploadView_del_res = com.bytedance.miniapp.R$styleable.microapp_m_ImageUploadView_del_res;
  
  public static final int microapp_m_ImageUploadView_is_show_del = com.bytedance.miniapp.R$styleable.microapp_m_ImageUploadView_is_show_del;
  
  public static final int microapp_m_ImageUploadView_max_num = com.bytedance.miniapp.R$styleable.microapp_m_ImageUploadView_max_num;
  
  public static final int microapp_m_ImageUploadView_one_line_show_num = com.bytedance.miniapp.R$styleable.microapp_m_ImageUploadView_one_line_show_num;
  
  public static final int microapp_m_ImageUploadView_pic_size = com.bytedance.miniapp.R$styleable.microapp_m_ImageUploadView_pic_size;
  
  public static final int microapp_m_ImageUploadView_show_all_view = com.bytedance.miniapp.R$styleable.microapp_m_ImageUploadView_show_all_view;
  
  public static final int microapp_m_ImageUploadView_vertical_margin = com.bytedance.miniapp.R$styleable.microapp_m_ImageUploadView_vertical_margin;
  
  /**
   * Array for the microapp_m_ImageUploadView group.
   */
  public static final int[] microapp_m_ImageUploadView = com.bytedance.miniapp.R$styleable.microapp_m_ImageUploadView;
  
  /**
   * Starts the microapp_m_RoundedImageView group. It has the same 13 attribute suffixes as the
   * bdpapp_m_ one, each prefixed tma_riv_, except scaleType, which is prefixed only tma_.
   */
  public static final int microapp_m_RoundedImageView_tma_riv_border_color = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_border_color;
  
  public static final int microapp_m_RoundedImageView_tma_riv_border_width = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_border_width;
  
  public static final int microapp_m_RoundedImageView_tma_riv_corner_radius = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_corner_radius;
  
  public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_left = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_left;
  
  public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_right = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_right;
  
  public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_top_left = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_top_left;
  
  public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_top_right = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_top_right;
  
  public static final int microapp_m_RoundedImageView_tma_riv_mutate_background = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_mutate_background;
  
  public static final int microapp_m_RoundedImageView_tma_riv_oval = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_oval;
  
  public static final int microapp_m_RoundedImageView_tma_riv_tile_mode = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_tile_mode;
  
  public static final int microapp_m_RoundedImageView_tma_riv_tile_mode_x = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_tile_mode_x;
  
  public static final int microapp_m_RoundedImageView_tma_riv_tile_mode_y = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_riv_tile_mode_y;
  
  public static final int microapp_m_RoundedImageView_tma_scaleType = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView_tma_scaleType;
  
  /**
   * Array for the microapp_m_RoundedImageView group.
   */
  public static final int[] microapp_m_RoundedImageView = com.bytedance.miniapp.R$styleable.microapp_m_RoundedImageView;
  
  /**
   * Starts the microapp_m_SwipeToLoadLayout group. Like its bdpapp_m_ twin it has 18 indices, here
   * beginning with the microapp_m_swipe_style index, then the tma_-prefixed ones.
   */
  public static final int microapp_m_SwipeToLoadLayout_microapp_m_swipe_style = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_microapp_m_swipe_style;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_default_to_loading_more_scrolling_duration = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_default_to_loading_more_scrolling_duration;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_default_to_refreshing_scrolling_duration = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_default_to_refreshing_scrolling_duration;
  
  /**
   * Here tma_drag_ratio sits in alphabetical order among the tma_ indices, whereas the bdpapp_m_
   * twin declares its drag-ratio index last with a double underscore. Only the names have to line
   * up with the source class; where a field is declared has no effect.
   */
  public static final int microapp_m_SwipeToLoadLayout_tma_drag_ratio = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_drag_ratio;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_load_more_complete_delay_duration = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_load_more_complete_delay_duration;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_load_more_complete_to_default_scrolling_duration = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_load_more_complete_to_default_scrolling_duration;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_load_more_enabled = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_load_more_enabled;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_load_more_final_drag_offset = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_load_more_final_drag_offset;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_load_more_trigger_offset = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_load_more_trigger_offset;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_refresh_complete_delay_duration = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_refresh_complete_delay_duration;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_refresh_complete_to_default_scrolling_duration = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_refresh_complete_to_default_scrolling_duration;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_refresh_enabled = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_refresh_enabled;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_refresh_final_drag_offset = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_refresh_final_drag_offset;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_refresh_trigger_offset = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_refresh_trigger_offset;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_release_to_loading_more_scrolling_duration = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_release_to_loading_more_scrolling_duration;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_release_to_refreshing_scrolling_duration = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_release_to_refreshing_scrolling_duration;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_swiping_to_load_more_to_default_scrolling_duration = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_swiping_to_load_more_to_default_scrolling_duration;
  
  public static final int microapp_m_SwipeToLoadLayout_tma_swiping_to_refresh_to_default_scrolling_duration = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout_tma_swiping_to_refresh_to_default_scrolling_duration;
  
  /**
   * Array for the microapp_m_SwipeToLoadLayout group.
   */
  public static final int[] microapp_m_SwipeToLoadLayout = com.bytedance.miniapp.R$styleable.microapp_m_SwipeToLoadLayout;
  
  /**
   * Starts the microapp_m_tmaAVLoadingIndicatorView group, whose six indices mirror the bdpapp_m_
   * group with tma_ in place of bdp_.
   */
  public static final int microapp_m_tmaAVLoadingIndicatorView_tma_indicatorColor = com.bytedance.miniapp.R$styleable.microapp_m_tmaAVLoadingIndicatorView_tma_indicatorColor;
  
  public static final int microapp_m_tmaAVLoadingIndicatorView_tma_indicatorName = com.bytedance.miniapp.R$styleable.microapp_m_tmaAVLoadingIndicatorView_tma_indicatorName;
  
  public static final int microapp_m_tmaAVLoadingIndicatorView_tma_maxHeight = com.bytedance.miniapp.R$styleable.microapp_m_tmaAVLoadingIndicatorView_tma_maxHeight;
  
  public static final int microapp_m_tmaAVLoadingIndicatorView_tma_maxWidth = com.bytedance.miniapp.R$styleable.microapp_m_tmaAVLoadingIndicatorView_tma_maxWidth;
  
  public static final int microapp_m_tmaAVLoadingIndicatorView_tma_minHeight = com.bytedance.miniapp.R$styleable.microapp_m_tmaAVLoadingIndicatorView_tma_minHeight;
  
  public static final int microapp_m_tmaAVLoadingIndicatorView_tma_minWidth = com.bytedance.miniapp.R$styleable.microapp_m_tmaAVLoadingIndicatorView_tma_minWidth;
  
  /**
   * Last field: the array for the microapp_m_tmaAVLoadingIndicatorView group. As with every array
   * here, the source class is initialized when this class's static fields are set.
   */
  public static final int[] microapp_m_tmaAVLoadingIndicatorView = com.bytedance.miniapp.R$styleable.microapp_m_tmaAVLoadingIndicatorView;
}
