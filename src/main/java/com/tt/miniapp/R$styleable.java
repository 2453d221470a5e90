/*
 * Re-exports the styleable attribute arrays and their attribute indices from the R.styleable class
 * of the other miniapp package, under this package's name, so code here can refer to them as
 * R$styleable fields. Every member is a public static final field assigned once, during class
 * initialization, from the same-named field of that source class, and no member computes anything.
 * The int[] fields name attribute sets for custom views. Each int field is an index that is
 * meaningful only against the array whose name it begins with. Two parallel families appear, one
 * prefixed bdpapp_m_ and one prefixed microapp_m_.
 */
package com.tt.miniapp;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but nothing here depends
 * on an instance and all access goes through the static fields. Because the class is final, it
 * cannot be extended to add or shadow entries.
 */
public final class R$styleable {
    /**
     * An array field copies only the reference, so this name and the source field share one array
     * object, and a write into either is seen through both. Pass this array when obtaining styled
     * attributes, because the four AppbrandSwitch indices below are positions inside this
     * particular array.
     */
    public static final int[] bdpapp_m_AppbrandSwitch = com.bytedance.miniapp.R.styleable.bdpapp_m_AppbrandSwitch;
    /**
     * An index like this one is valid only for a TypedArray built from bdpapp_m_AppbrandSwitch.
     * Used with a different attribute set, it selects whatever attribute sits at that position
     * there, or falls outside the array.
     */
    public static final int bdpapp_m_AppbrandSwitch_bdp_as_switchMinWidth = com.bytedance.miniapp.R.styleable.bdpapp_m_AppbrandSwitch_bdp_as_switchMinWidth;
    public static final int bdpapp_m_AppbrandSwitch_bdp_as_switchPadding = com.bytedance.miniapp.R.styleable.bdpapp_m_AppbrandSwitch_bdp_as_switchPadding;
    public static final int bdpapp_m_AppbrandSwitch_bdp_as_thumb = com.bytedance.miniapp.R.styleable.bdpapp_m_AppbrandSwitch_bdp_as_thumb;
    /**
     * Int fields are copied by value when this class initializes, so a later change to the source
     * field would not show here. Because the source is read at that time, loading this class also
     * initializes the source class.
     */
    public static final int bdpapp_m_AppbrandSwitch_bdp_as_track = com.bytedance.miniapp.R.styleable.bdpapp_m_AppbrandSwitch_bdp_as_track;
    /**
     * Eight indices follow for this set. Together with the array, they let a view read all its
     * settings from one styled-attributes lookup. Keep each index paired with this array and not
     * with microapp_m_ImageUploadView, whose index names differ only by lacking the bdp_ part.
     */
    public static final int[] bdpapp_m_ImageUploadView = com.bytedance.miniapp.R.styleable.bdpapp_m_ImageUploadView;
    /**
     * The add and delete resource indices sit next to each other in this file, but their actual
     * array positions are whatever the source values say, and nothing in this class checks that
     * they differ.
     */
    public static final int bdpapp_m_ImageUploadView_bdp_add_res = com.bytedance.miniapp.R.styleable.bdpapp_m_ImageUploadView_bdp_add_res;
    public static final int bdpapp_m_ImageUploadView_bdp_del_res = com.bytedance.miniapp.R.styleable.bdpapp_m_ImageUploadView_bdp_del_res;
    public static final int bdpapp_m_ImageUploadView_bdp_is_show_del = com.bytedance.miniapp.R.styleable.bdpapp_m_ImageUploadView_bdp_is_show_del;
    public static final int bdpapp_m_ImageUploadView_bdp_max_num = com.bytedance.miniapp.R.styleable.bdpapp_m_ImageUploadView_bdp_max_num;
    public static final int bdpapp_m_ImageUploadView_bdp_one_line_show_num = com.bytedance.miniapp.R.styleable.bdpapp_m_ImageUploadView_bdp_one_line_show_num;
    public static final int bdpapp_m_ImageUploadView_bdp_pic_size = com.bytedance.miniapp.R.styleable.bdpapp_m_ImageUploadView_bdp_pic_size;
    public static final int bdpapp_m_ImageUploadView_bdp_show_all_view = com.bytedance.miniapp.R.styleable.bdpapp_m_ImageUploadView_bdp_show_all_view;
    public static final int bdpapp_m_ImageUploadView_bdp_vertical_margin = com.bytedance.miniapp.R.styleable.bdpapp_m_ImageUploadView_bdp_vertical_margin;
    /**
     * Thirteen indices follow for this set, covering border color and width, corner radii, oval,
     * mutate background, tile modes and scale type. The general corner radius and the four
     * per-corner radii are five separate indices, so reading one does not read the others.
     */
    public static final int[] bdpapp_m_RoundedImageView = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_border_color = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_border_color;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_border_width = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_border_width;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_left = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_left;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_right = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_bottom_right;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_left = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_left;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_right = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_corner_radius_top_right;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_mutate_background = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_mutate_background;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_oval = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_oval;
    /**
     * The tile mode index and its _x and _y variants are three distinct positions in the array,
     * and each is read on its own.
     */
    public static final int bdpapp_m_RoundedImageView_bdp_riv_tile_mode = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_tile_mode;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_tile_mode_x = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_tile_mode_x;
    public static final int bdpapp_m_RoundedImageView_bdp_riv_tile_mode_y = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_riv_tile_mode_y;
    public static final int bdpapp_m_RoundedImageView_bdp_scaleType = com.bytedance.miniapp.R.styleable.bdpapp_m_RoundedImageView_bdp_scaleType;
    /**
     * This set has the most indices in the file, eighteen, covering both refresh and load-more:
     * enable flags, trigger and final drag offsets, delays, scrolling durations, drag ratio and
     * swipe style.
     */
    public static final int[] bdpapp_m_SwipeToLoadLayout = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout;
    /**
     * The double underscore is part of the source field's name too, so this name must stay exactly
     * as written for the assignment to compile.
     */
    public static final int bdpapp_m_SwipeToLoadLayout__drag_ratio = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout__drag_ratio;
    /**
     * Ten duration indices appear in this group, five on the refresh side and five on the
     * load-more side, and each is a separate array position.
     */
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_default_to_loading_more_scrolling_duration = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_default_to_loading_more_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_default_to_refreshing_scrolling_duration = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_default_to_refreshing_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_delay_duration = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_delay_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_to_default_scrolling_duration = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_complete_to_default_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_enabled = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_enabled;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_final_drag_offset = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_final_drag_offset;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_load_more_trigger_offset = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_load_more_trigger_offset;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_delay_duration = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_delay_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_to_default_scrolling_duration = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_complete_to_default_scrolling_duration;
    /**
     * Refresh enabled and load-more enabled are two separate indices, so each side of the layout
     * has its own flag position in the array.
     */
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_enabled = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_enabled;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_final_drag_offset = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_final_drag_offset;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_refresh_trigger_offset = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_refresh_trigger_offset;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_release_to_loading_more_scrolling_duration = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_release_to_loading_more_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_release_to_refreshing_scrolling_duration = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_release_to_refreshing_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_load_more_to_default_scrolling_duration = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_load_more_to_default_scrolling_duration;
    public static final int bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_refresh_to_default_scrolling_duration = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdp_swiping_to_refresh_to_default_scrolling_duration;
    /**
     * This field comes last in its group, while its microapp counterpart comes first. Declaration
     * order here has no effect on any value, because each field takes its number from the source
     * field it names and not from its position.
     */
    public static final int bdpapp_m_SwipeToLoadLayout_bdpapp_m_swipe_style = com.bytedance.miniapp.R.styleable.bdpapp_m_SwipeToLoadLayout_bdpapp_m_swipe_style;
    /**
     * Six indices follow for the loading-indicator view: color, name, and minimum and maximum
     * width and height.
     */
    public static final int[] bdpapp_m_tmaAVLoadingIndicatorView = com.bytedance.miniapp.R.styleable.bdpapp_m_tmaAVLoadingIndicatorView;
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorColor = com.bytedance.miniapp.R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorColor;
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorName = com.bytedance.miniapp.R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_indicatorName;
    /**
     * The maximum and minimum bounds for height and width are four separate indices, not one pair
     * per dimension.
     */
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxHeight = com.bytedance.miniapp.R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxHeight;
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxWidth = com.bytedance.miniapp.R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_maxWidth;
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_minHeight = com.bytedance.miniapp.R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_minHeight;
    public static final int bdpapp_m_tmaAVLoadingIndicatorView_bdp_minWidth = com.bytedance.miniapp.R.styleable.bdpapp_m_tmaAVLoadingIndicatorView_bdp_minWidth;
    /**
     * The microapp_m_ family begins here and mirrors the bdpapp_m_ sets above with its own arrays
     * and indices, plus CheckItemView, which only this family has. The two families take their
     * values from different source fields, so an index from one family must not be used with an
     * array from the other.
     */
    public static final int[] microapp_m_AppbrandSwitch = com.bytedance.miniapp.R.styleable.microapp_m_AppbrandSwitch;
    /**
     * These are the same four switch attributes as in the bdpapp_m_ group, named with an as_
     * prefix and no bdp_.
     */
    public static final int microapp_m_AppbrandSwitch_as_switchMinWidth = com.bytedance.miniapp.R.styleable.microapp_m_AppbrandSwitch_as_switchMinWidth;
    public static final int microapp_m_AppbrandSwitch_as_switchPadding = com.bytedance.miniapp.R.styleable.microapp_m_AppbrandSwitch_as_switchPadding;
    public static final int microapp_m_AppbrandSwitch_as_thumb = com.bytedance.miniapp.R.styleable.microapp_m_AppbrandSwitch_as_thumb;
    public static final int microapp_m_AppbrandSwitch_as_track = com.bytedance.miniapp.R.styleable.microapp_m_AppbrandSwitch_as_track;
    /**
     * Five indices follow for this set: checkbox size, item height, name, text color and text
     * size.
     */
    public static final int[] microapp_m_CheckItemView = com.bytedance.miniapp.R.styleable.microapp_m_CheckItemView;
    public static final int microapp_m_CheckItemView_microapp_m_item_checkbox_size = com.bytedance.miniapp.R.styleable.microapp_m_CheckItemView_microapp_m_item_checkbox_size;
    public static final int microapp_m_CheckItemView_microapp_m_item_height = com.bytedance.miniapp.R.styleable.microapp_m_CheckItemView_microapp_m_item_height;
    public static final int microapp_m_CheckItemView_microapp_m_item_name = com.bytedance.miniapp.R.styleable.microapp_m_CheckItemView_microapp_m_item_name;
    public static final int microapp_m_CheckItemView_microapp_m_item_text_color = com.bytedance.miniapp.R.styleable.microapp_m_CheckItemView_microapp_m_item_text_color;
    public static final int microapp_m_CheckItemView_microapp_m_item_text_size = com.bytedance.miniapp.R.styleable.microapp_m_CheckItemView_microapp_m_item_text_size;
    /**
     * These indices carry no prefix after the view name, unlike the bdp_ indices of
     * bdpapp_m_ImageUploadView. Renaming them here would break every caller that refers to these
     * fields by name.
     */
    public static final int[] microapp_m_ImageUploadView = com.bytedance.miniapp.R.styleable.microapp_m_ImageUploadView;
    public static final int microapp_m_ImageUploadView_add_res = com.bytedance.miniapp.R.styleable.microapp_m_ImageUploadView_add_res;
    public static final int microapp_m_ImageUploadView_del_res = com.bytedance.miniapp.R.styleable.microapp_m_ImageUploadView_del_res;
    public static final int microapp_m_ImageUploadView_is_show_del = com.bytedance.miniapp.R.styleable.microapp_m_ImageUploadView_is_show_del;
    public static final int microapp_m_ImageUploadView_max_num = com.bytedance.miniapp.R.styleable.microapp_m_ImageUploadView_max_num;
    public static final int microapp_m_ImageUploadView_one_line_show_num = com.bytedance.miniapp.R.styleable.microapp_m_ImageUploadView_one_line_show_num;
    public static final int microapp_m_ImageUploadView_pic_size = com.bytedance.miniapp.R.styleable.microapp_m_ImageUploadView_pic_size;
    public static final int microapp_m_ImageUploadView_show_all_view = com.bytedance.miniapp.R.styleable.microapp_m_ImageUploadView_show_all_view;
    public static final int microapp_m_ImageUploadView_vertical_margin = com.bytedance.miniapp.R.styleable.microapp_m_ImageUploadView_vertical_margin;
    /**
     * Thirteen tma_ indices follow, matching the bdpapp_m_RoundedImageView group attribute for
     * attribute.
     */
    public static final int[] microapp_m_RoundedImageView = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView;
    public static final int microapp_m_RoundedImageView_tma_riv_border_color = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_border_color;
    public static final int microapp_m_RoundedImageView_tma_riv_border_width = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_border_width;
    public static final int microapp_m_RoundedImageView_tma_riv_corner_radius = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_corner_radius;
    public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_left = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_left;
    public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_right = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_bottom_right;
    public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_top_left = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_top_left;
    public static final int microapp_m_RoundedImageView_tma_riv_corner_radius_top_right = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_corner_radius_top_right;
    public static final int microapp_m_RoundedImageView_tma_riv_mutate_background = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_mutate_background;
    public static final int microapp_m_RoundedImageView_tma_riv_oval = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_oval;
    public static final int microapp_m_RoundedImageView_tma_riv_tile_mode = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_tile_mode;
    public static final int microapp_m_RoundedImageView_tma_riv_tile_mode_x = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_tile_mode_x;
    public static final int microapp_m_RoundedImageView_tma_riv_tile_mode_y = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_riv_tile_mode_y;
    public static final int microapp_m_RoundedImageView_tma_scaleType = com.bytedance.miniapp.R.styleable.microapp_m_RoundedImageView_tma_scaleType;
    /**
     * These eighteen indices cover the same attributes as bdpapp_m_SwipeToLoadLayout under tma_
     * names, with swipe style listed first and drag ratio fourth.
     */
    public static final int[] microapp_m_SwipeToLoadLayout = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout;
    public static final int microapp_m_SwipeToLoadLayout_microapp_m_swipe_style = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_microapp_m_swipe_style;
    public static final int microapp_m_SwipeToLoadLayout_tma_default_to_loading_more_scrolling_duration = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_default_to_loading_more_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_default_to_refreshing_scrolling_duration = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_default_to_refreshing_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_drag_ratio = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_drag_ratio;
    public static final int microapp_m_SwipeToLoadLayout_tma_load_more_complete_delay_duration = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_load_more_complete_delay_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_load_more_complete_to_default_scrolling_duration = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_load_more_complete_to_default_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_load_more_enabled = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_load_more_enabled;
    public static final int microapp_m_SwipeToLoadLayout_tma_load_more_final_drag_offset = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_load_more_final_drag_offset;
    public static final int microapp_m_SwipeToLoadLayout_tma_load_more_trigger_offset = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_load_more_trigger_offset;
    public static final int microapp_m_SwipeToLoadLayout_tma_refresh_complete_delay_duration = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_refresh_complete_delay_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_refresh_complete_to_default_scrolling_duration = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_refresh_complete_to_default_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_refresh_enabled = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_refresh_enabled;
    public static final int microapp_m_SwipeToLoadLayout_tma_refresh_final_drag_offset = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_refresh_final_drag_offset;
    public static final int microapp_m_SwipeToLoadLayout_tma_refresh_trigger_offset = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_refresh_trigger_offset;
    public static final int microapp_m_SwipeToLoadLayout_tma_release_to_loading_more_scrolling_duration = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_release_to_loading_more_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_release_to_refreshing_scrolling_duration = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_release_to_refreshing_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_swiping_to_load_more_to_default_scrolling_duration = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_swiping_to_load_more_to_default_scrolling_duration;
    public static final int microapp_m_SwipeToLoadLayout_tma_swiping_to_refresh_to_default_scrolling_duration = com.bytedance.miniapp.R.styleable.microapp_m_SwipeToLoadLayout_tma_swiping_to_refresh_to_default_scrolling_duration;
    public static final int[] microapp_m_tmaAVLoadingIndicatorView = com.bytedance.miniapp.R.styleable.microapp_m_tmaAVLoadingIndicatorView;
    /**
     * Values here are indices into microapp_m_tmaAVLoadingIndicatorView and not into the bdpapp_m_
     * indicator array, even though the attribute list matches.
     */
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_indicatorColor = com.bytedance.miniapp.R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_indicatorColor;
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_indicatorName = com.bytedance.miniapp.R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_indicatorName;
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_maxHeight = com.bytedance.miniapp.R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_maxHeight;
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_maxWidth = com.bytedance.miniapp.R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_maxWidth;
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_minHeight = com.bytedance.miniapp.R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_minHeight;
    /**
     * Adding an entry requires the matching field to exist in the source R.styleable class, or
     * this class fails to compile.
     */
    public static final int microapp_m_tmaAVLoadingIndicatorView_tma_minWidth = com.bytedance.miniapp.R.styleable.microapp_m_tmaAVLoadingIndicatorView_tma_minWidth;
}
