/*
 * Holds integer identifiers for drawable resources, with one public static final int for each
 * name. Code in com.zensator.common can pass one of these name-checked constants wherever Android
 * expects a drawable resource ID, for example to a Resources lookup or a view's setter. No method
 * reads or changes these values, and callers only read the fields. Each value is a compile-time
 * constant, so javac copies the number into every class that refers to it. A change here reaches
 * those classes only after they are recompiled too.
 */
package com.zensator.common;

/**
 * The class is final and its only constructor is private, so it serves only as a namespace for
 * constants. It cannot be subclassed or instantiated, and every field is reached statically, as in
 * R$drawable.back.
 */
public final class R$drawable {

	/**
	 * Every value here shares the high bits 0x7f08 and differs only in the low 16 bits. Worked
	 * example: 0x7f080009 is 2131230729 in decimal, which is the form an ID takes when printed as
	 * an int in a log or exception message. To trace a logged ID back to its name, convert it to
	 * hex and search for that value here.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;

	public static final int abc_action_bar_item_background_material = 0x7f08000a;

	public static final int abc_btn_borderless_material = 0x7f08000b;

	public static final int abc_btn_check_material = 0x7f08000c;

	public static final int abc_btn_check_material_anim = 0x7f08000d;

	/**
	 * Names that differ only by a numeric suffix, such as _000 and _015, are separate resources
	 * with separate IDs, 0x7f08000e and 0x7f08000f. Neither can be reached from the other by
	 * arithmetic on the name or the suffix.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;

	public static final int abc_btn_colored_material = 0x7f080010;

	public static final int abc_btn_default_mtrl_shape = 0x7f080011;

	public static final int abc_btn_radio_material = 0x7f080012;

	public static final int abc_btn_radio_material_anim = 0x7f080013;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;

	public static final int abc_cab_background_internal_bg = 0x7f080018;

	public static final int abc_cab_background_top_material = 0x7f080019;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;

	public static final int abc_control_background_material = 0x7f08001b;

	public static final int abc_dialog_material_background = 0x7f08001c;

	public static final int abc_edit_text_material = 0x7f08001d;

	public static final int abc_ic_ab_back_material = 0x7f08001e;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;

	public static final int abc_ic_clear_material = 0x7f080020;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;

	public static final int abc_ic_go_search_api_material = 0x7f080022;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;

	public static final int abc_ic_menu_overflow_material = 0x7f080025;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;

	public static final int abc_ic_search_api_material = 0x7f080029;

	public static final int abc_ic_star_black_16dp = 0x7f08002a;

	public static final int abc_ic_star_black_36dp = 0x7f08002b;

	public static final int abc_ic_star_black_48dp = 0x7f08002c;

	public static final int abc_ic_star_half_black_16dp = 0x7f08002d;

	public static final int abc_ic_star_half_black_36dp = 0x7f08002e;

	public static final int abc_ic_star_half_black_48dp = 0x7f08002f;

	public static final int abc_ic_voice_search_api_material = 0x7f080030;

	public static final int abc_item_background_holo_dark = 0x7f080031;

	public static final int abc_item_background_holo_light = 0x7f080032;

	public static final int abc_list_divider_material = 0x7f080033;

	public static final int abc_list_divider_mtrl_alpha = 0x7f080034;

	public static final int abc_list_focused_holo = 0x7f080035;

	public static final int abc_list_longpressed_holo = 0x7f080036;

	public static final int abc_list_pressed_holo_dark = 0x7f080037;

	public static final int abc_list_pressed_holo_light = 0x7f080038;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080039;

	public static final int abc_list_selector_background_transition_holo_light = 0x7f08003a;

	public static final int abc_list_selector_disabled_holo_dark = 0x7f08003b;

	public static final int abc_list_selector_disabled_holo_light = 0x7f08003c;

	public static final int abc_list_selector_holo_dark = 0x7f08003d;

	public static final int abc_list_selector_holo_light = 0x7f08003e;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f;

	public static final int abc_popup_background_mtrl_mult = 0x7f080040;

	public static final int abc_ratingbar_indicator_material = 0x7f080041;

	public static final int abc_ratingbar_material = 0x7f080042;

	public static final int abc_ratingbar_small_material = 0x7f080043;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080044;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080047;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080048;

	public static final int abc_seekbar_thumb_material = 0x7f080049;

	public static final int abc_seekbar_tick_mark_material = 0x7f08004a;

	public static final int abc_seekbar_track_material = 0x7f08004b;

	public static final int abc_spinner_mtrl_am_alpha = 0x7f08004c;

	public static final int abc_spinner_textfield_background_material = 0x7f08004d;

	public static final int abc_switch_thumb_material = 0x7f08004e;

	public static final int abc_switch_track_mtrl_alpha = 0x7f08004f;

	public static final int abc_tab_indicator_material = 0x7f080050;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7f080051;

	public static final int abc_text_cursor_material = 0x7f080052;

	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080053;

	public static final int abc_text_select_handle_left_mtrl_light = 0x7f080054;

	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080055;

	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080056;

	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080057;

	public static final int abc_text_select_handle_right_mtrl_light = 0x7f080058;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080059;

	public static final int abc_textfield_default_mtrl_alpha = 0x7f08005a;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005b;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005c;

	public static final int abc_textfield_search_material = 0x7f08005d;

	/**
	 * From abc_ab_share_pack_mtrl_alpha at 0x7f080009 down to this field, the value rises by
	 * exactly one per field: 86 fields cover 0x09 through 0x5e.
	 */
	public static final int abc_vector_test = 0x7f08005e;

	/**
	 * Here the numbering jumps from 0x7f08005e to 0x7f08006d, so the values are not contiguous.
	 * Code must not iterate over drawables or index them by adding an offset to a base ID, and
	 * should always name the constant it needs.
	 */
	public static final int avatar_suggest_demo_1 = 0x7f08006d;

	public static final int avd_hide_password = 0x7f08006e;

	public static final int avd_show_password = 0x7f08006f;

	public static final int back = 0x7f080070;

	/**
	 * This is another jump, from 0x7f080070 to 0x7f0800e4. Through to the end of the class, values
	 * keep strictly rising in the alphabetical order of the names. That ordering makes a misplaced
	 * or mistyped ID easy to spot when scanning the list.
	 */
	public static final int brvah_sample_footer_loading = 0x7f0800e4;

	public static final int brvah_sample_footer_loading_progress = 0x7f0800e5;

	/**
	 * The checked, unchecked and transition names each get their own ID. A state change between
	 * them is a choice of which constant to pass, not something derived from a shared value.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f0800e9;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ea;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f0800eb;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ec;

	public static final int btn_radio_off_mtrl = 0x7f0800ef;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800f0;

	public static final int btn_radio_on_mtrl = 0x7f0800f1;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f2;

	public static final int close = 0x7f0800f5;

	/**
	 * The jump from 0x7f0800f5 to 0x7f080101 is another gap in the table; neighbouring names do
	 * not imply neighbouring values.
	 */
	public static final int design_bottom_navigation_item_background = 0x7f080101;

	public static final int design_fab_background = 0x7f080102;

	public static final int design_ic_visibility = 0x7f080103;

	public static final int design_ic_visibility_off = 0x7f080104;

	public static final int design_password_eye = 0x7f080105;

	public static final int design_snackbar_background = 0x7f080106;

	/**
	 * Java lets two int fields hold the same value, but in this table every value is distinct
	 * because the sequence strictly rises. Since each field is also a compile-time constant, these
	 * IDs can serve as case labels in a switch over drawable IDs. A duplicated value would then
	 * make the switch fail to compile.
	 */
	public static final int ic_mtrl_checked_circle = 0x7f080127;

	public static final int ic_mtrl_chip_checked_black = 0x7f080128;

	public static final int ic_mtrl_chip_checked_circle = 0x7f080129;

	public static final int ic_mtrl_chip_close_circle = 0x7f08012a;

	/**
	 * These seven fields occupy 0x7f080189 to 0x7f08018f with no gaps.
	 */
	public static final int material_ic_calendar_black_24dp = 0x7f080189;

	public static final int material_ic_clear_black_24dp = 0x7f08018a;

	public static final int material_ic_edit_black_24dp = 0x7f08018b;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08018c;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08018d;

	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08018e;

	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08018f;

	/**
	 * The nine entries from 0x7f080248 to 0x7f080250 are consecutive, and the next value,
	 * 0x7f080252, skips one.
	 */
	public static final int mtrl_dialog_background = 0x7f080248;

	public static final int mtrl_dropdown_arrow = 0x7f080249;

	public static final int mtrl_ic_arrow_drop_down = 0x7f08024a;

	public static final int mtrl_ic_arrow_drop_up = 0x7f08024b;

	public static final int mtrl_ic_cancel = 0x7f08024c;

	public static final int mtrl_ic_error = 0x7f08024d;

	public static final int mtrl_popupmenu_background = 0x7f08024e;

	public static final int mtrl_popupmenu_background_dark = 0x7f08024f;

	public static final int mtrl_tabs_default_indicator = 0x7f080250;

	public static final int navigation_empty_icon = 0x7f080252;

	/**
	 * Each field identifies a resource but carries no image data. Because every resource ID is a
	 * plain int, passing one of these where a string or color ID is expected still compiles. The
	 * mistake shows up only when the lookup runs.
	 */
	public static final int notification_action_background = 0x7f080254;

	public static final int notification_bg = 0x7f080255;

	public static final int notification_bg_low = 0x7f080256;

	public static final int notification_bg_low_normal = 0x7f080257;

	public static final int notification_bg_low_pressed = 0x7f080258;

	public static final int notification_bg_normal = 0x7f080259;

	public static final int notification_bg_normal_pressed = 0x7f08025a;

	public static final int notification_icon_background = 0x7f08025b;

	public static final int notification_template_icon_bg = 0x7f08025c;

	public static final int notification_template_icon_low_bg = 0x7f08025d;

	public static final int notification_tile_bg = 0x7f08025e;

	public static final int notify_panel_notification_icon_bg = 0x7f08025f;

	/**
	 * The qmui_ entries run from 0x7f080272 to 0x7f080292 without gaps, giving 33 IDs for the 33
	 * names in the group.
	 */
	public static final int qmui_divider = 0x7f080272;

	public static final int qmui_divider_bottom_bitmap = 0x7f080273;

	public static final int qmui_divider_top_bitmap = 0x7f080274;

	public static final int qmui_icon_checkbox_checked = 0x7f080275;

	public static final int qmui_icon_checkbox_normal = 0x7f080276;

	public static final int qmui_icon_checkmark = 0x7f080277;

	public static final int qmui_icon_chevron = 0x7f080278;

	public static final int qmui_icon_notify_done = 0x7f080279;

	public static final int qmui_icon_notify_error = 0x7f08027a;

	public static final int qmui_icon_notify_info = 0x7f08027b;

	public static final int qmui_icon_popup_close = 0x7f08027c;

	public static final int qmui_icon_popup_close_with_bg = 0x7f08027d;

	public static final int qmui_icon_pull_down = 0x7f08027e;

	public static final int qmui_icon_quick_action_more_arrow_left = 0x7f08027f;

	public static final int qmui_icon_quick_action_more_arrow_right = 0x7f080280;

	public static final int qmui_icon_scroll_bar = 0x7f080281;

	public static final int qmui_icon_switch_checked = 0x7f080282;

	public static final int qmui_icon_switch_normal = 0x7f080283;

	public static final int qmui_icon_tip_new = 0x7f080284;

	public static final int qmui_icon_topbar_back = 0x7f080285;

	public static final int qmui_popup_arrow_down = 0x7f080286;

	public static final int qmui_popup_bg = 0x7f080287;

	/**
	 * Names with the qmui_s_ prefix sort after qmui_popup_bg and before qmui_switch_thumb, and
	 * their values follow that same order, 0x7f080288 through 0x7f08028d.
	 */
	public static final int qmui_s_checkbox = 0x7f080288;

	public static final int qmui_s_icon_switch = 0x7f080289;

	public static final int qmui_s_list_item_bg_1 = 0x7f08028a;

	public static final int qmui_s_list_item_bg_2 = 0x7f08028b;

	public static final int qmui_s_switch_thumb = 0x7f08028c;

	public static final int qmui_s_switch_track = 0x7f08028d;

	public static final int qmui_switch_thumb = 0x7f08028e;

	public static final int qmui_switch_thumb_checked = 0x7f08028f;

	public static final int qmui_switch_track = 0x7f080290;

	public static final int qmui_switch_track_checked = 0x7f080291;

	public static final int qmui_tips_point = 0x7f080292;

	/**
	 * Another gap, from 0x7f080292 to 0x7f0802bd, comes before the last three entries. This field
	 * is an ordinary int constant like every other field here.
	 */
	public static final int test_custom_background = 0x7f0802bd;

	/**
	 * The dark and light variants are two separate IDs, 0x7f0802cb and 0x7f0802cc. Picking between
	 * them is up to the caller, because nothing in this class selects one by theme.
	 */
	public static final int tooltip_frame_dark = 0x7f0802cb;

	public static final int tooltip_frame_light = 0x7f0802cc;

	/**
	 * This empty private constructor is the only constructor, so no instance can be created, even
	 * from code in the same package. There is no instance state for it to set up.
	 */
	private R$drawable() {
	}
}
