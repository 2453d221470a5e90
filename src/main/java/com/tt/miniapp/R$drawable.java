/*
 * Re-exports drawable resource IDs under the com.tt.miniapp package, so code there can write
 * R$drawable.name without importing the other resource class. Every field is a public static final
 * int whose initializer reads the field of the same name from the R$drawable class in the package
 * the initializer spells out in full. Nothing here computes or chooses a value. Callers only read
 * the fields, and no call order is needed beyond normal class initialization. If a source field is
 * a compile-time constant, javac inlines its value here; otherwise the copy happens once, when
 * this class is first initialized.
 */
package com.tt.miniapp;

public final class R$drawable {
    /**
     * This first block copies the bdpapp_-prefixed IDs. Each alias must keep exactly the same name
     * as its source field, because the initializer names that field directly. If the source field
     * is renamed or deleted, this line stops compiling instead of silently pointing at another
     * image.
     */
    public static final int bdpapp_lefterbackicon_titlebar_dark = com.bytedance.miniapp.R$drawable.bdpapp_lefterbackicon_titlebar_dark;
    public static final int bdpapp_lefterbackicon_titlebar_light = com.bytedance.miniapp.R$drawable.bdpapp_lefterbackicon_titlebar_light;
    public static final int bdpapp_lefterbackicon_titlebar_light2 = com.bytedance.miniapp.R$drawable.bdpapp_lefterbackicon_titlebar_light2;
    public static final int bdpapp_leftercloseicon_titlebar_light = com.bytedance.miniapp.R$drawable.bdpapp_leftercloseicon_titlebar_light;
    /**
     * Several bdpapp_m_ names here, such as bdpapp_m_bg_slide_hint, have a microapp_m_ counterpart
     * further down, such as microapp_m_bg_slide_hint. They are separate fields read from separate
     * source fields, so nothing in this class makes the two values equal; pick the one the target
     * screen expects.
     */
    public static final int bdpapp_m_bg_slide_hint = com.bytedance.miniapp.R$drawable.bdpapp_m_bg_slide_hint;
    public static final int bdpapp_m_button_switch_all = com.bytedance.miniapp.R$drawable.bdpapp_m_button_switch_all;
    /**
     * The menu-item icon aliases run from here to the start-v-console entry. Each is a plain int
     * handle with no behaviour attached, so a caller passing, for example,
     * bdpapp_m_icon_share_menu_item gets exactly the int stored in the source field of that name.
     */
    public static final int bdpapp_m_icon_about_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_about_menu_item;
    public static final int bdpapp_m_icon_back_home_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_back_home_menu_item;
    public static final int bdpapp_m_icon_badge_more = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_badge_more;
    public static final int bdpapp_m_icon_end_record_problem_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_end_record_problem_menu_item;
    public static final int bdpapp_m_icon_favorite_miniapp_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_favorite_miniapp_menu_item;
    public static final int bdpapp_m_icon_feedback_helper_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_feedback_helper_menu_item;
    public static final int bdpapp_m_icon_project_mode_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_project_mode_menu_item;
    public static final int bdpapp_m_icon_remove_favorite_miniapp_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_remove_favorite_miniapp_menu_item;
    public static final int bdpapp_m_icon_restart_miniapp_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_restart_miniapp_menu_item;
    public static final int bdpapp_m_icon_see_profile_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_see_profile_menu_item;
    public static final int bdpapp_m_icon_settings_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_settings_menu_item;
    public static final int bdpapp_m_icon_share_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_share_menu_item;
    public static final int bdpapp_m_icon_shortcut_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_shortcut_menu_item;
    public static final int bdpapp_m_icon_start_record_problem_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_start_record_problem_menu_item;
    /**
     * The field name contains "consonle", and the source field has the same spelling. Correcting
     * it here alone would break the initializer, so any rename has to change both classes
     * together.
     */
    public static final int bdpapp_m_icon_start_v_consonle_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_start_v_consonle_menu_item;
    public static final int bdpapp_m_lefterbackicon_titlebar_dark = com.bytedance.miniapp.R$drawable.bdpapp_m_lefterbackicon_titlebar_dark;
    public static final int bdpapp_m_loading_progress = com.bytedance.miniapp.R$drawable.bdpapp_m_loading_progress;
    /**
     * The map-related aliases, from bdpapp_m_map_bottom through bdpapp_m_map_sentinel_select, keep
     * their source names as written, including "destinaion".
     */
    public static final int bdpapp_m_map_bottom = com.bytedance.miniapp.R$drawable.bdpapp_m_map_bottom;
    public static final int bdpapp_m_map_close = com.bytedance.miniapp.R$drawable.bdpapp_m_map_close;
    public static final int bdpapp_m_map_destinaion = com.bytedance.miniapp.R$drawable.bdpapp_m_map_destinaion;
    public static final int bdpapp_m_map_dialog = com.bytedance.miniapp.R$drawable.bdpapp_m_map_dialog;
    public static final int bdpapp_m_map_location = com.bytedance.miniapp.R$drawable.bdpapp_m_map_location;
    public static final int bdpapp_m_map_nav = com.bytedance.miniapp.R$drawable.bdpapp_m_map_nav;
    public static final int bdpapp_m_map_sentinel = com.bytedance.miniapp.R$drawable.bdpapp_m_map_sentinel;
    public static final int bdpapp_m_map_sentinel_select = com.bytedance.miniapp.R$drawable.bdpapp_m_map_sentinel_select;
    public static final int bdpapp_m_off_switch_all = com.bytedance.miniapp.R$drawable.bdpapp_m_off_switch_all;
    public static final int bdpapp_m_on_switch_all = com.bytedance.miniapp.R$drawable.bdpapp_m_on_switch_all;
    public static final int bdpapp_m_scroll_indicator = com.bytedance.miniapp.R$drawable.bdpapp_m_scroll_indicator;
    public static final int bdpapp_m_shape_round_corner_4dp_white = com.bytedance.miniapp.R$drawable.bdpapp_m_shape_round_corner_4dp_white;
    public static final int bdpapp_m_switch_track = com.bytedance.miniapp.R$drawable.bdpapp_m_switch_track;
    /**
     * The title-bar icons come in dark and light variants, such as bdpapp_m_titlebar_close_dark
     * and bdpapp_m_titlebar_close_light. Choosing between them is left to the caller, since this
     * class only stores the two ints side by side.
     */
    public static final int bdpapp_m_titlebar_close_dark = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_close_dark;
    public static final int bdpapp_m_titlebar_close_light = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_close_light;
    public static final int bdpapp_m_titlebar_home_dark = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_home_dark;
    public static final int bdpapp_m_titlebar_loading_dark = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_loading_dark;
    public static final int bdpapp_m_titlebar_loading_light = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_loading_light;
    public static final int bdpapp_m_titlebar_menu_more_dark = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_menu_more_dark;
    public static final int bdpapp_m_titlebar_menu_more_light = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_menu_more_light;
    public static final int bdpapp_m_toast_fail = com.bytedance.miniapp.R$drawable.bdpapp_m_toast_fail;
    public static final int bdpapp_m_toast_loading = com.bytedance.miniapp.R$drawable.bdpapp_m_toast_loading;
    public static final int bdpapp_m_toast_success = com.bytedance.miniapp.R$drawable.bdpapp_m_toast_success;
    /**
     * The two title-bar background aliases end the bdpapp_ block. As with every field here, the
     * value is fixed once initialization completes and cannot be reassigned because the field is
     * final.
     */
    public static final int bdpapp_titlebar_bg_dark = com.bytedance.miniapp.R$drawable.bdpapp_titlebar_bg_dark;
    public static final int bdpapp_titlebar_bg_light = com.bytedance.miniapp.R$drawable.bdpapp_titlebar_bg_light;
    /**
     * These two aliases use the shorter bdp_ prefix and an _rtl suffix. They are still read from
     * same-named fields in the referenced class, so the prefix difference matters only for
     * matching names, not for how the value is obtained.
     */
    public static final int bdp_lefterbackicon_titlebar_light2_rtl = com.bytedance.miniapp.R$drawable.bdp_lefterbackicon_titlebar_light2_rtl;
    public static final int bdp_lefterbackicon_titlebar_light_rtl = com.bytedance.miniapp.R$drawable.bdp_lefterbackicon_titlebar_light_rtl;
    /**
     * This single commerce_-prefixed alias follows the same pattern. A caller reads
     * commerce_ic_commerce_float_video_close and gets whatever int the source field of that name
     * holds.
     */
    public static final int commerce_ic_commerce_float_video_close = com.bytedance.miniapp.R$drawable.commerce_ic_commerce_float_video_close;
    /**
     * From here to the end of the field list, every alias uses the microapp_ prefix. Most follow
     * the microapp_m_ form, and this first one uses microapp_i_. Each line mirrors one source
     * field by name and copies its int value; no two lines here share a name, because Java rejects
     * duplicate field names in one class.
     */
    public static final int microapp_i_pay_notification_icon = com.bytedance.miniapp.R$drawable.microapp_i_pay_notification_icon;
    public static final int microapp_m_about_goto = com.bytedance.miniapp.R$drawable.microapp_m_about_goto;
    /**
     * Names ending in _support_rtl sit next to a base name, for example microapp_m_about_goto and
     * microapp_m_about_goto_support_rtl. Both are independent fields, and which one a layout uses
     * is decided outside this class.
     */
    public static final int microapp_m_about_goto_support_rtl = com.bytedance.miniapp.R$drawable.microapp_m_about_goto_support_rtl;
    public static final int microapp_m_abp_ic_micro_close = com.bytedance.miniapp.R$drawable.microapp_m_abp_ic_micro_close;
    public static final int microapp_m_action_btn = com.bytedance.miniapp.R$drawable.microapp_m_action_btn;
    public static final int microapp_m_addimage_feedback = com.bytedance.miniapp.R$drawable.microapp_m_addimage_feedback;
    public static final int microapp_m_address_clear_icon = com.bytedance.miniapp.R$drawable.microapp_m_address_clear_icon;
    public static final int microapp_m_anchor_btn_add_icon = com.bytedance.miniapp.R$drawable.microapp_m_anchor_btn_add_icon;
    public static final int microapp_m_anchor_btn_remove_icon = com.bytedance.miniapp.R$drawable.microapp_m_anchor_btn_remove_icon;
    public static final int microapp_m_anchor_btn_shape = com.bytedance.miniapp.R$drawable.microapp_m_anchor_btn_shape;
    public static final int microapp_m_bg_slide_hint = com.bytedance.miniapp.R$drawable.microapp_m_bg_slide_hint;
    public static final int microapp_m_bg_subscription_item = com.bytedance.miniapp.R$drawable.microapp_m_bg_subscription_item;
    public static final int microapp_m_black_asc_gradient = com.bytedance.miniapp.R$drawable.microapp_m_black_asc_gradient;
    public static final int microapp_m_black_desc_gradient = com.bytedance.miniapp.R$drawable.microapp_m_black_desc_gradient;
    public static final int microapp_m_btn_red_normal = com.bytedance.miniapp.R$drawable.microapp_m_btn_red_normal;
    public static final int microapp_m_btn_selected = com.bytedance.miniapp.R$drawable.microapp_m_btn_selected;
    public static final int microapp_m_btn_unselected = com.bytedance.miniapp.R$drawable.microapp_m_btn_unselected;
    public static final int microapp_m_button_switch_all = com.bytedance.miniapp.R$drawable.microapp_m_button_switch_all;
    /**
     * The names microapp_m_camer and, a little further on, microapp_m_confirmbar_boder are spelled
     * exactly as their source fields are. They must stay that way for the initializers to resolve.
     */
    public static final int microapp_m_camer = com.bytedance.miniapp.R$drawable.microapp_m_camer;
    public static final int microapp_m_cb_unchecked = com.bytedance.miniapp.R$drawable.microapp_m_cb_unchecked;
    public static final int microapp_m_cb_unchecked_2 = com.bytedance.miniapp.R$drawable.microapp_m_cb_unchecked_2;
    public static final int microapp_m_choose_location_cur_pos = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_cur_pos;
    public static final int microapp_m_choose_location_current_location_active = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_current_location_active;
    public static final int microapp_m_choose_location_current_location_inactive = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_current_location_inactive;
    public static final int microapp_m_choose_location_poi_list_bg = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_poi_list_bg;
    public static final int microapp_m_choose_location_search = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_search;
    public static final int microapp_m_choose_location_search_et_bg = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_search_et_bg;
    public static final int microapp_m_choose_location_select = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_select;
    public static final int microapp_m_circle_question = com.bytedance.miniapp.R$drawable.microapp_m_circle_question;
    public static final int microapp_m_circle_selected = com.bytedance.miniapp.R$drawable.microapp_m_circle_selected;
    public static final int microapp_m_circle_unselect = com.bytedance.miniapp.R$drawable.microapp_m_circle_unselect;
    public static final int microapp_m_confirmbar_boder = com.bytedance.miniapp.R$drawable.microapp_m_confirmbar_boder;
    public static final int microapp_m_default_check = com.bytedance.miniapp.R$drawable.microapp_m_default_check;
    public static final int microapp_m_default_image = com.bytedance.miniapp.R$drawable.microapp_m_default_image;
    public static final int microapp_m_deleteimage_feedback = com.bytedance.miniapp.R$drawable.microapp_m_deleteimage_feedback;
    public static final int microapp_m_dialog_bg = com.bytedance.miniapp.R$drawable.microapp_m_dialog_bg;
    public static final int microapp_m_divider_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_divider_menu_item;
    public static final int microapp_m_faq_list_more = com.bytedance.miniapp.R$drawable.microapp_m_faq_list_more;
    public static final int microapp_m_faq_list_more_support_rtl = com.bytedance.miniapp.R$drawable.microapp_m_faq_list_more_support_rtl;
    public static final int microapp_m_favorite_guide_add = com.bytedance.miniapp.R$drawable.microapp_m_favorite_guide_add;
    public static final int microapp_m_favorite_guide_bar = com.bytedance.miniapp.R$drawable.microapp_m_favorite_guide_bar;
    public static final int microapp_m_favorite_guide_close = com.bytedance.miniapp.R$drawable.microapp_m_favorite_guide_close;
    public static final int microapp_m_feedback_add_icon = com.bytedance.miniapp.R$drawable.microapp_m_feedback_add_icon;
    public static final int microapp_m_feedback_contact_error = com.bytedance.miniapp.R$drawable.microapp_m_feedback_contact_error;
    public static final int microapp_m_feedback_delete = com.bytedance.miniapp.R$drawable.microapp_m_feedback_delete;
    public static final int microapp_m_feedback_detail_useful = com.bytedance.miniapp.R$drawable.microapp_m_feedback_detail_useful;
    public static final int microapp_m_feedback_detail_useful_red = com.bytedance.miniapp.R$drawable.microapp_m_feedback_detail_useful_red;
    public static final int microapp_m_feedback_detail_useful_white = com.bytedance.miniapp.R$drawable.microapp_m_feedback_detail_useful_white;
    public static final int microapp_m_feedback_load_image_gray_bg = com.bytedance.miniapp.R$drawable.microapp_m_feedback_load_image_gray_bg;
    public static final int microapp_m_feedback_qa = com.bytedance.miniapp.R$drawable.microapp_m_feedback_qa;
    public static final int microapp_m_game_follow_btn_bg = com.bytedance.miniapp.R$drawable.microapp_m_game_follow_btn_bg;
    public static final int microapp_m_game_follow_dialog_bg = com.bytedance.miniapp.R$drawable.microapp_m_game_follow_dialog_bg;
    public static final int microapp_m_game_icon_default = com.bytedance.miniapp.R$drawable.microapp_m_game_icon_default;
    public static final int microapp_m_game_tip = com.bytedance.miniapp.R$drawable.microapp_m_game_tip;
    public static final int microapp_m_guide_favourite_bubble_bg = com.bytedance.miniapp.R$drawable.microapp_m_guide_favourite_bubble_bg;
    public static final int microapp_m_ic_back = com.bytedance.miniapp.R$drawable.microapp_m_ic_back;
    public static final int microapp_m_ic_back_support_rtl = com.bytedance.miniapp.R$drawable.microapp_m_ic_back_support_rtl;
    /**
     * This run of microapp_m_icon_* menu-item aliases has the same suffixes as the bdpapp_m_icon_*
     * block near the top. Switching a caller from one prefix to the other changes which source
     * field is read, even though the suffix stays the same.
     */
    public static final int microapp_m_icon_about_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_about_menu_item;
    public static final int microapp_m_icon_back_home_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_back_home_menu_item;
    public static final int microapp_m_icon_badge_more = com.bytedance.miniapp.R$drawable.microapp_m_icon_badge_more;
    public static final int microapp_m_icon_end_record_problem_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_end_record_problem_menu_item;
    public static final int microapp_m_icon_favorite_miniapp_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_favorite_miniapp_menu_item;
    public static final int microapp_m_icon_feedback_helper_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_feedback_helper_menu_item;
    public static final int microapp_m_icon_map_mark = com.bytedance.miniapp.R$drawable.microapp_m_icon_map_mark;
    public static final int microapp_m_icon_project_mode_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_project_mode_menu_item;
    public static final int microapp_m_icon_remove_favorite_miniapp_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_remove_favorite_miniapp_menu_item;
    public static final int microapp_m_icon_restart_miniapp_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_restart_miniapp_menu_item;
    public static final int microapp_m_icon_see_profile_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_see_profile_menu_item;
    public static final int microapp_m_icon_settings_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_settings_menu_item;
    public static final int microapp_m_icon_share_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_share_menu_item;
    public static final int microapp_m_icon_shortcut_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_shortcut_menu_item;
    public static final int microapp_m_icon_start_record_problem_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_start_record_problem_menu_item;
    public static final int microapp_m_icon_start_v_consonle_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_start_v_consonle_menu_item;
    public static final int microapp_m_keyboard_edittext_bg = com.bytedance.miniapp.R$drawable.microapp_m_keyboard_edittext_bg;
    public static final int microapp_m_keyboard_edittext_cursor = com.bytedance.miniapp.R$drawable.microapp_m_keyboard_edittext_cursor;
    /**
     * The left back-icon title-bar aliases include plain, light, light2 and _support_rtl forms. A
     * caller that needs the right-to-left image must name the _support_rtl field explicitly,
     * because nothing here picks a variant from the layout direction.
     */
    public static final int microapp_m_lefterbackicon_titlebar_dark = com.bytedance.miniapp.R$drawable.microapp_m_lefterbackicon_titlebar_dark;
    public static final int microapp_m_lefterbackicon_titlebar_light = com.bytedance.miniapp.R$drawable.microapp_m_lefterbackicon_titlebar_light;
    public static final int microapp_m_lefterbackicon_titlebar_light2 = com.bytedance.miniapp.R$drawable.microapp_m_lefterbackicon_titlebar_light2;
    public static final int microapp_m_lefterbackicon_titlebar_light2_support_rtl = com.bytedance.miniapp.R$drawable.microapp_m_lefterbackicon_titlebar_light2_support_rtl;
    public static final int microapp_m_lefterbackicon_titlebar_light_support_rtl = com.bytedance.miniapp.R$drawable.microapp_m_lefterbackicon_titlebar_light_support_rtl;
    public static final int microapp_m_leftercloseicon_titlebar_light = com.bytedance.miniapp.R$drawable.microapp_m_leftercloseicon_titlebar_light;
    public static final int microapp_m_list_item_back = com.bytedance.miniapp.R$drawable.microapp_m_list_item_back;
    public static final int microapp_m_load_fail = com.bytedance.miniapp.R$drawable.microapp_m_load_fail;
    public static final int microapp_m_loading_progress = com.bytedance.miniapp.R$drawable.microapp_m_loading_progress;
    public static final int microapp_m_map_bottom = com.bytedance.miniapp.R$drawable.microapp_m_map_bottom;
    public static final int microapp_m_map_close = com.bytedance.miniapp.R$drawable.microapp_m_map_close;
    public static final int microapp_m_map_destinaion = com.bytedance.miniapp.R$drawable.microapp_m_map_destinaion;
    public static final int microapp_m_map_dialog = com.bytedance.miniapp.R$drawable.microapp_m_map_dialog;
    public static final int microapp_m_map_location = com.bytedance.miniapp.R$drawable.microapp_m_map_location;
    public static final int microapp_m_map_nav = com.bytedance.miniapp.R$drawable.microapp_m_map_nav;
    public static final int microapp_m_map_sentinel = com.bytedance.miniapp.R$drawable.microapp_m_map_sentinel;
    public static final int microapp_m_map_sentinel_select = com.bytedance.miniapp.R$drawable.microapp_m_map_sentinel_select;
    /**
     * The microapp_m_material_* entries cover normal, bottom and fullscreen play, pause and replay
     * icons, plus the retry backgrounds. They are only ints; any mapping from player state to icon
     * belongs to the code that reads them.
     */
    public static final int microapp_m_material_bottom_pause = com.bytedance.miniapp.R$drawable.microapp_m_material_bottom_pause;
    public static final int microapp_m_material_bottom_play = com.bytedance.miniapp.R$drawable.microapp_m_material_bottom_play;
    public static final int microapp_m_material_bottom_replay = com.bytedance.miniapp.R$drawable.microapp_m_material_bottom_replay;
    public static final int microapp_m_material_fullscreen = com.bytedance.miniapp.R$drawable.microapp_m_material_fullscreen;
    public static final int microapp_m_material_fullscreen_exit = com.bytedance.miniapp.R$drawable.microapp_m_material_fullscreen_exit;
    public static final int microapp_m_material_fullscreen_pause = com.bytedance.miniapp.R$drawable.microapp_m_material_fullscreen_pause;
    public static final int microapp_m_material_fullscreen_play = com.bytedance.miniapp.R$drawable.microapp_m_material_fullscreen_play;
    public static final int microapp_m_material_fullscreen_replay = com.bytedance.miniapp.R$drawable.microapp_m_material_fullscreen_replay;
    public static final int microapp_m_material_pause = com.bytedance.miniapp.R$drawable.microapp_m_material_pause;
    public static final int microapp_m_material_play = com.bytedance.miniapp.R$drawable.microapp_m_material_play;
    public static final int microapp_m_material_replay = com.bytedance.miniapp.R$drawable.microapp_m_material_replay;
    public static final int microapp_m_material_video_retry_bg = com.bytedance.miniapp.R$drawable.microapp_m_material_video_retry_bg;
    public static final int microapp_m_material_video_retry_bg_fullscreen = com.bytedance.miniapp.R$drawable.microapp_m_material_video_retry_bg_fullscreen;
    public static final int microapp_m_net_exception = com.bytedance.miniapp.R$drawable.microapp_m_net_exception;
    public static final int microapp_m_notification_icon = com.bytedance.miniapp.R$drawable.microapp_m_notification_icon;
    public static final int microapp_m_off_switch_all = com.bytedance.miniapp.R$drawable.microapp_m_off_switch_all;
    public static final int microapp_m_on_switch_all = com.bytedance.miniapp.R$drawable.microapp_m_on_switch_all;
    public static final int microapp_m_open_doc_by_other_app_bt_bg = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_by_other_app_bt_bg;
    /**
     * The open-document format icons (doc, pdf, ppt, xls, zip, unknown) are separate fields. Code
     * that picks one by file type must supply its own fallback, such as
     * microapp_m_open_doc_format_unknown, since this class has no lookup method.
     */
    public static final int microapp_m_open_doc_format_doc = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_doc;
    public static final int microapp_m_open_doc_format_pdf = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_pdf;
    public static final int microapp_m_open_doc_format_ppt = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_ppt;
    public static final int microapp_m_open_doc_format_unknown = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_unknown;
    public static final int microapp_m_open_doc_format_xls = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_xls;
    public static final int microapp_m_open_doc_format_zip = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_zip;
    public static final int microapp_m_open_doc_more = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_more;
    public static final int microapp_m_permission_privacy_policy_icon = com.bytedance.miniapp.R$drawable.microapp_m_permission_privacy_policy_icon;
    public static final int microapp_m_scroll_indicator = com.bytedance.miniapp.R$drawable.microapp_m_scroll_indicator;
    public static final int microapp_m_secrecy_location = com.bytedance.miniapp.R$drawable.microapp_m_secrecy_location;
    public static final int microapp_m_secrecy_microphone = com.bytedance.miniapp.R$drawable.microapp_m_secrecy_microphone;
    public static final int microapp_m_secrecy_tip_loc = com.bytedance.miniapp.R$drawable.microapp_m_secrecy_tip_loc;
    public static final int microapp_m_secrecy_tip_mic = com.bytedance.miniapp.R$drawable.microapp_m_secrecy_tip_mic;
    public static final int microapp_m_selector_bt_shade = com.bytedance.miniapp.R$drawable.microapp_m_selector_bt_shade;
    public static final int microapp_m_shadow_left = com.bytedance.miniapp.R$drawable.microapp_m_shadow_left;
    public static final int microapp_m_shadow_right = com.bytedance.miniapp.R$drawable.microapp_m_shadow_right;
    public static final int microapp_m_shape_bt_circular_corner_4dp_black_8 = com.bytedance.miniapp.R$drawable.microapp_m_shape_bt_circular_corner_4dp_black_8;
    public static final int microapp_m_shape_bt_circular_corner_4dp_red = com.bytedance.miniapp.R$drawable.microapp_m_shape_bt_circular_corner_4dp_red;
    public static final int microapp_m_shape_permission_dialog_circular_corner_4dp_white = com.bytedance.miniapp.R$drawable.microapp_m_shape_permission_dialog_circular_corner_4dp_white;
    public static final int microapp_m_shape_round_corner_4dp_white = com.bytedance.miniapp.R$drawable.microapp_m_shape_round_corner_4dp_white;
    public static final int microapp_m_sub_load_failed = com.bytedance.miniapp.R$drawable.microapp_m_sub_load_failed;
    public static final int microapp_m_sub_net_error = com.bytedance.miniapp.R$drawable.microapp_m_sub_net_error;
    public static final int microapp_m_switch_track = com.bytedance.miniapp.R$drawable.microapp_m_switch_track;
    public static final int microapp_m_text_indicator = com.bytedance.miniapp.R$drawable.microapp_m_text_indicator;
    /**
     * The microapp_m_titlebar_* aliases mirror the bdpapp_m_titlebar_* ones and add back, home and
     * menu fav/faved variants. Each still reads its own same-named source field.
     */
    public static final int microapp_m_titlebar_back_dark = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_back_dark;
    public static final int microapp_m_titlebar_bg_dark = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_bg_dark;
    public static final int microapp_m_titlebar_bg_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_bg_light;
    public static final int microapp_m_titlebar_close_dark = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_close_dark;
    public static final int microapp_m_titlebar_close_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_close_light;
    public static final int microapp_m_titlebar_home = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_home;
    public static final int microapp_m_titlebar_loading_dark = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_loading_dark;
    public static final int microapp_m_titlebar_loading_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_loading_light;
    public static final int microapp_m_titlebar_menu_fav_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_menu_fav_light;
    public static final int microapp_m_titlebar_menu_faved_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_menu_faved_light;
    public static final int microapp_m_titlebar_menu_more_dark = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_menu_more_dark;
    public static final int microapp_m_titlebar_menu_more_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_menu_more_light;
    /**
     * The toast result icons (fail, loading, success) follow the same one-field-per-image pattern
     * as the rest of the class.
     */
    public static final int microapp_m_toast_fail = com.bytedance.miniapp.R$drawable.microapp_m_toast_fail;
    public static final int microapp_m_toast_loading = com.bytedance.miniapp.R$drawable.microapp_m_toast_loading;
    public static final int microapp_m_toast_success = com.bytedance.miniapp.R$drawable.microapp_m_toast_success;
    public static final int microapp_m_ued_checkbox_content_hint = com.bytedance.miniapp.R$drawable.microapp_m_ued_checkbox_content_hint;
    public static final int microapp_m_ued_checkbox_ok = com.bytedance.miniapp.R$drawable.microapp_m_ued_checkbox_ok;
    public static final int microapp_m_ued_phone = com.bytedance.miniapp.R$drawable.microapp_m_ued_phone;
    public static final int microapp_m_video = com.bytedance.miniapp.R$drawable.microapp_m_video;
    public static final int microapp_m_video_loading = com.bytedance.miniapp.R$drawable.microapp_m_video_loading;
    public static final int microapp_m_video_loading_fullscreen = com.bytedance.miniapp.R$drawable.microapp_m_video_loading_fullscreen;
    /**
     * The video seek-bar aliases split the bar into background, progress, secondary progress and
     * thumb. Each is a separate int read from its same-named source field, with no grouping object
     * tying them together.
     */
    public static final int microapp_m_video_progress_bar = com.bytedance.miniapp.R$drawable.microapp_m_video_progress_bar;
    public static final int microapp_m_video_seek_bar = com.bytedance.miniapp.R$drawable.microapp_m_video_seek_bar;
    public static final int microapp_m_video_seek_bar_background = com.bytedance.miniapp.R$drawable.microapp_m_video_seek_bar_background;
    public static final int microapp_m_video_seek_bar_progress = com.bytedance.miniapp.R$drawable.microapp_m_video_seek_bar_progress;
    public static final int microapp_m_video_seek_bar_secondary_progress = com.bytedance.miniapp.R$drawable.microapp_m_video_seek_bar_secondary_progress;
    public static final int microapp_m_video_seek_bar_thumb = com.bytedance.miniapp.R$drawable.microapp_m_video_seek_bar_thumb;

    /**
     * The public no-argument constructor does nothing, and every member is static. Creating an
     * instance gives access to no state that the static fields don't already provide.
     */
    public R$drawable() {
    }
}
