/*
 * Republishes, in this package, the attribute identifiers from the same-named class in the other
 * miniapp package. Each field is a static final int copied from the source field with the
 * identical name, so layouts and views here can look the ids up without touching the other class.
 * The names fall into parallel families that differ by prefix: plain, bdp_, tma_, plus a few
 * bdpapp_m_ and microapp_m_ entries. Each field is still a separate copy of its own source, and
 * nothing here forces two prefixed forms of one name to share a value. Fields are listed in name
 * order, with the underscore-led entry first.
 */
package com.tt.miniapp;

/**
 * Final, with only static members. All state is the set of ids, assigned once during class
 * initialisation and immutable after that.
 */
public final class R$attr {
    /**
     * The name keeps its leading underscore as it stands. Its only prefixed partner is
     * tma_drag_ratio; there is no bdp_ form. Renaming it would break every reference that reads it
     * by this exact name.
     */
    public static final int _drag_ratio = com.bytedance.miniapp.R$attr._drag_ratio;
    /**
     * The plain add_res and as_ entries have bdp_ twins further down but no tma_ twins. Removing
     * one form therefore leaves code that reads the other prefix unaffected.
     */
    public static final int add_res = com.bytedance.miniapp.R$attr.add_res;
    public static final int as_switchMinWidth = com.bytedance.miniapp.R$attr.as_switchMinWidth;
    public static final int as_switchPadding = com.bytedance.miniapp.R$attr.as_switchPadding;
    public static final int as_thumb = com.bytedance.miniapp.R$attr.as_thumb;
    public static final int as_track = com.bytedance.miniapp.R$attr.as_track;
    /**
     * The bdp_ family starts here. bdp_add_res is copied from its own source field, not from
     * add_res above. It is unsafe to assume the two hold the same number, even though their names
     * differ only by prefix.
     */
    public static final int bdp_add_res = com.bytedance.miniapp.R$attr.bdp_add_res;
    public static final int bdp_as_switchMinWidth = com.bytedance.miniapp.R$attr.bdp_as_switchMinWidth;
    public static final int bdp_as_switchPadding = com.bytedance.miniapp.R$attr.bdp_as_switchPadding;
    public static final int bdp_as_thumb = com.bytedance.miniapp.R$attr.bdp_as_thumb;
    public static final int bdp_as_track = com.bytedance.miniapp.R$attr.bdp_as_track;
    /**
     * These style, background and indicator entries exist only as bdp_ and tma_ pairs, with no
     * plain-named form. A lookup by the bare name would not resolve against this class.
     */
    public static final int bdp_circularProgressBarStyle = com.bytedance.miniapp.R$attr.bdp_circularProgressBarStyle;
    public static final int bdp_clickableBackground = com.bytedance.miniapp.R$attr.bdp_clickableBackground;
    /**
     * The refresh and load-more timing and offset entries come in matching refresh and load_more
     * pairs: default, release, complete-delay, complete-to-default, swiping, trigger and
     * final-drag. The same set is repeated under the tma_ prefix, so a view reading one prefix
     * sees only that family.
     */
    public static final int bdp_default_to_loading_more_scrolling_duration = com.bytedance.miniapp.R$attr.bdp_default_to_loading_more_scrolling_duration;
    public static final int bdp_default_to_refreshing_scrolling_duration = com.bytedance.miniapp.R$attr.bdp_default_to_refreshing_scrolling_duration;
    public static final int bdp_del_res = com.bytedance.miniapp.R$attr.bdp_del_res;
    public static final int bdp_indicatorColor = com.bytedance.miniapp.R$attr.bdp_indicatorColor;
    public static final int bdp_indicatorName = com.bytedance.miniapp.R$attr.bdp_indicatorName;
    public static final int bdp_is_show_del = com.bytedance.miniapp.R$attr.bdp_is_show_del;
    public static final int bdp_listChoiceIndicatorMultiple = com.bytedance.miniapp.R$attr.bdp_listChoiceIndicatorMultiple;
    public static final int bdp_load_more_complete_delay_duration = com.bytedance.miniapp.R$attr.bdp_load_more_complete_delay_duration;
    public static final int bdp_load_more_complete_to_default_scrolling_duration = com.bytedance.miniapp.R$attr.bdp_load_more_complete_to_default_scrolling_duration;
    public static final int bdp_load_more_enabled = com.bytedance.miniapp.R$attr.bdp_load_more_enabled;
    public static final int bdp_load_more_final_drag_offset = com.bytedance.miniapp.R$attr.bdp_load_more_final_drag_offset;
    public static final int bdp_load_more_trigger_offset = com.bytedance.miniapp.R$attr.bdp_load_more_trigger_offset;
    public static final int bdp_maxHeight = com.bytedance.miniapp.R$attr.bdp_maxHeight;
    public static final int bdp_maxWidth = com.bytedance.miniapp.R$attr.bdp_maxWidth;
    /**
     * The max_num, one_line_show_num and pic_size entries, together with show_all_view,
     * vertical_margin, del_res and is_show_del, exist in plain and bdp_ forms only. None has a
     * tma_ counterpart in this class.
     */
    public static final int bdp_max_num = com.bytedance.miniapp.R$attr.bdp_max_num;
    public static final int bdp_minHeight = com.bytedance.miniapp.R$attr.bdp_minHeight;
    public static final int bdp_minWidth = com.bytedance.miniapp.R$attr.bdp_minWidth;
    public static final int bdp_one_line_show_num = com.bytedance.miniapp.R$attr.bdp_one_line_show_num;
    public static final int bdp_pic_size = com.bytedance.miniapp.R$attr.bdp_pic_size;
    public static final int bdp_refresh_complete_delay_duration = com.bytedance.miniapp.R$attr.bdp_refresh_complete_delay_duration;
    public static final int bdp_refresh_complete_to_default_scrolling_duration = com.bytedance.miniapp.R$attr.bdp_refresh_complete_to_default_scrolling_duration;
    public static final int bdp_refresh_enabled = com.bytedance.miniapp.R$attr.bdp_refresh_enabled;
    public static final int bdp_refresh_final_drag_offset = com.bytedance.miniapp.R$attr.bdp_refresh_final_drag_offset;
    public static final int bdp_refresh_trigger_offset = com.bytedance.miniapp.R$attr.bdp_refresh_trigger_offset;
    public static final int bdp_release_to_loading_more_scrolling_duration = com.bytedance.miniapp.R$attr.bdp_release_to_loading_more_scrolling_duration;
    public static final int bdp_release_to_refreshing_scrolling_duration = com.bytedance.miniapp.R$attr.bdp_release_to_refreshing_scrolling_duration;
    /**
     * The riv entries are a group: a border colour and width, one overall corner radius and four
     * per-corner radii, a mutate flag, an oval flag, and a tile mode with separate x and y
     * variants. All of these are repeated under tma_.
     */
    public static final int bdp_riv_border_color = com.bytedance.miniapp.R$attr.bdp_riv_border_color;
    public static final int bdp_riv_border_width = com.bytedance.miniapp.R$attr.bdp_riv_border_width;
    public static final int bdp_riv_corner_radius = com.bytedance.miniapp.R$attr.bdp_riv_corner_radius;
    public static final int bdp_riv_corner_radius_bottom_left = com.bytedance.miniapp.R$attr.bdp_riv_corner_radius_bottom_left;
    public static final int bdp_riv_corner_radius_bottom_right = com.bytedance.miniapp.R$attr.bdp_riv_corner_radius_bottom_right;
    public static final int bdp_riv_corner_radius_top_left = com.bytedance.miniapp.R$attr.bdp_riv_corner_radius_top_left;
    public static final int bdp_riv_corner_radius_top_right = com.bytedance.miniapp.R$attr.bdp_riv_corner_radius_top_right;
    public static final int bdp_riv_mutate_background = com.bytedance.miniapp.R$attr.bdp_riv_mutate_background;
    public static final int bdp_riv_oval = com.bytedance.miniapp.R$attr.bdp_riv_oval;
    public static final int bdp_riv_tile_mode = com.bytedance.miniapp.R$attr.bdp_riv_tile_mode;
    public static final int bdp_riv_tile_mode_x = com.bytedance.miniapp.R$attr.bdp_riv_tile_mode_x;
    public static final int bdp_riv_tile_mode_y = com.bytedance.miniapp.R$attr.bdp_riv_tile_mode_y;
    public static final int bdp_scaleType = com.bytedance.miniapp.R$attr.bdp_scaleType;
    public static final int bdp_show_all_view = com.bytedance.miniapp.R$attr.bdp_show_all_view;
    public static final int bdp_swiping_to_load_more_to_default_scrolling_duration = com.bytedance.miniapp.R$attr.bdp_swiping_to_load_more_to_default_scrolling_duration;
    public static final int bdp_swiping_to_refresh_to_default_scrolling_duration = com.bytedance.miniapp.R$attr.bdp_swiping_to_refresh_to_default_scrolling_duration;
    public static final int bdp_vertical_margin = com.bytedance.miniapp.R$attr.bdp_vertical_margin;
    /**
     * bdpapp_m_swipe_style and microapp_m_swipe_style are distinct fields copied from distinct
     * source names. Code that reads one sees nothing of the other.
     */
    public static final int bdpapp_m_swipe_style = com.bytedance.miniapp.R$attr.bdpapp_m_swipe_style;
    public static final int del_res = com.bytedance.miniapp.R$attr.del_res;
    public static final int is_show_del = com.bytedance.miniapp.R$attr.is_show_del;
    public static final int max_num = com.bytedance.miniapp.R$attr.max_num;
    /**
     * The microapp_m_item entries (checkbox size, height, name, text colour and text size) appear
     * only with this prefix. They have no plain, bdp_ or tma_ twin.
     */
    public static final int microapp_m_item_checkbox_size = com.bytedance.miniapp.R$attr.microapp_m_item_checkbox_size;
    public static final int microapp_m_item_height = com.bytedance.miniapp.R$attr.microapp_m_item_height;
    public static final int microapp_m_item_name = com.bytedance.miniapp.R$attr.microapp_m_item_name;
    public static final int microapp_m_item_text_color = com.bytedance.miniapp.R$attr.microapp_m_item_text_color;
    public static final int microapp_m_item_text_size = com.bytedance.miniapp.R$attr.microapp_m_item_text_size;
    public static final int microapp_m_swipe_style = com.bytedance.miniapp.R$attr.microapp_m_swipe_style;
    public static final int one_line_show_num = com.bytedance.miniapp.R$attr.one_line_show_num;
    public static final int pic_size = com.bytedance.miniapp.R$attr.pic_size;
    public static final int show_all_view = com.bytedance.miniapp.R$attr.show_all_view;
    /**
     * The tma_ family starts here and closely mirrors bdp_. It differs in keeping tma_drag_ratio
     * and in lacking the add_res, del_res, as_, max_num, pic_size, show_all_view,
     * one_line_show_num, is_show_del and vertical_margin entries.
     */
    public static final int tma_circularProgressBarStyle = com.bytedance.miniapp.R$attr.tma_circularProgressBarStyle;
    public static final int tma_clickableBackground = com.bytedance.miniapp.R$attr.tma_clickableBackground;
    public static final int tma_default_to_loading_more_scrolling_duration = com.bytedance.miniapp.R$attr.tma_default_to_loading_more_scrolling_duration;
    public static final int tma_default_to_refreshing_scrolling_duration = com.bytedance.miniapp.R$attr.tma_default_to_refreshing_scrolling_duration;
    /**
     * This is the tma_ partner of the underscore-led plain entry at the top of the class. It is
     * the one drag-ratio name that carries a prefix.
     */
    public static final int tma_drag_ratio = com.bytedance.miniapp.R$attr.tma_drag_ratio;
    public static final int tma_indicatorColor = com.bytedance.miniapp.R$attr.tma_indicatorColor;
    public static final int tma_indicatorName = com.bytedance.miniapp.R$attr.tma_indicatorName;
    public static final int tma_listChoiceIndicatorMultiple = com.bytedance.miniapp.R$attr.tma_listChoiceIndicatorMultiple;
    public static final int tma_load_more_complete_delay_duration = com.bytedance.miniapp.R$attr.tma_load_more_complete_delay_duration;
    public static final int tma_load_more_complete_to_default_scrolling_duration = com.bytedance.miniapp.R$attr.tma_load_more_complete_to_default_scrolling_duration;
    public static final int tma_load_more_enabled = com.bytedance.miniapp.R$attr.tma_load_more_enabled;
    public static final int tma_load_more_final_drag_offset = com.bytedance.miniapp.R$attr.tma_load_more_final_drag_offset;
    public static final int tma_load_more_trigger_offset = com.bytedance.miniapp.R$attr.tma_load_more_trigger_offset;
    public static final int tma_maxHeight = com.bytedance.miniapp.R$attr.tma_maxHeight;
    public static final int tma_maxWidth = com.bytedance.miniapp.R$attr.tma_maxWidth;
    public static final int tma_minHeight = com.bytedance.miniapp.R$attr.tma_minHeight;
    public static final int tma_minWidth = com.bytedance.miniapp.R$attr.tma_minWidth;
    public static final int tma_refresh_complete_delay_duration = com.bytedance.miniapp.R$attr.tma_refresh_complete_delay_duration;
    public static final int tma_refresh_complete_to_default_scrolling_duration = com.bytedance.miniapp.R$attr.tma_refresh_complete_to_default_scrolling_duration;
    public static final int tma_refresh_enabled = com.bytedance.miniapp.R$attr.tma_refresh_enabled;
    public static final int tma_refresh_final_drag_offset = com.bytedance.miniapp.R$attr.tma_refresh_final_drag_offset;
    public static final int tma_refresh_trigger_offset = com.bytedance.miniapp.R$attr.tma_refresh_trigger_offset;
    public static final int tma_release_to_loading_more_scrolling_duration = com.bytedance.miniapp.R$attr.tma_release_to_loading_more_scrolling_duration;
    public static final int tma_release_to_refreshing_scrolling_duration = com.bytedance.miniapp.R$attr.tma_release_to_refreshing_scrolling_duration;
    /**
     * These repeat the bdp_riv group entry for entry under the tma_ prefix. They are still
     * independent copies of their own source fields.
     */
    public static final int tma_riv_border_color = com.bytedance.miniapp.R$attr.tma_riv_border_color;
    public static final int tma_riv_border_width = com.bytedance.miniapp.R$attr.tma_riv_border_width;
    public static final int tma_riv_corner_radius = com.bytedance.miniapp.R$attr.tma_riv_corner_radius;
    public static final int tma_riv_corner_radius_bottom_left = com.bytedance.miniapp.R$attr.tma_riv_corner_radius_bottom_left;
    public static final int tma_riv_corner_radius_bottom_right = com.bytedance.miniapp.R$attr.tma_riv_corner_radius_bottom_right;
    public static final int tma_riv_corner_radius_top_left = com.bytedance.miniapp.R$attr.tma_riv_corner_radius_top_left;
    public static final int tma_riv_corner_radius_top_right = com.bytedance.miniapp.R$attr.tma_riv_corner_radius_top_right;
    public static final int tma_riv_mutate_background = com.bytedance.miniapp.R$attr.tma_riv_mutate_background;
    public static final int tma_riv_oval = com.bytedance.miniapp.R$attr.tma_riv_oval;
    public static final int tma_riv_tile_mode = com.bytedance.miniapp.R$attr.tma_riv_tile_mode;
    public static final int tma_riv_tile_mode_x = com.bytedance.miniapp.R$attr.tma_riv_tile_mode_x;
    public static final int tma_riv_tile_mode_y = com.bytedance.miniapp.R$attr.tma_riv_tile_mode_y;
    public static final int tma_scaleType = com.bytedance.miniapp.R$attr.tma_scaleType;
    public static final int tma_swiping_to_load_more_to_default_scrolling_duration = com.bytedance.miniapp.R$attr.tma_swiping_to_load_more_to_default_scrolling_duration;
    public static final int tma_swiping_to_refresh_to_default_scrolling_duration = com.bytedance.miniapp.R$attr.tma_swiping_to_refresh_to_default_scrolling_duration;
    /**
     * Sorts last because plain names beginning with v come after the whole tma_ block in name
     * order.
     */
    public static final int vertical_margin = com.bytedance.miniapp.R$attr.vertical_margin;

    /**
     * The public no-argument constructor does nothing. Instances carry no data, so everything is
     * read through the static fields.
     */
    public R$attr() {
    }
}
