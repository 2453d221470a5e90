/*
 * Republishes layout resource IDs under the com.tt.minigame package, so code here can write
 * R$layout.x instead of reaching into the other package. Each public static final int field takes
 * the value of the field with the same name in the other package's R.layout. There is no logic and
 * no mutable state. The copy runs once, during class initialization, the first time any field is
 * read. If the source fields are compile-time constants, the values are inlined where they are
 * used instead. Because values are read rather than restated, they cannot drift from the source,
 * but a rename on either side stops compilation until both names match again.
 */
package com.tt.minigame;

/**
 * Java allows '$' in identifiers, so this is a top-level class. Its binary name is the same as
 * that of a nested class layout inside a class com.tt.minigame.R, so no such nested class may
 * exist in this package. It is final and has only static fields, so callers use the fields
 * directly. The implicit constructor still exists, but an instance carries no state.
 */
public final class R$layout {
   /**
    * Every entry follows one pattern: the name on the left is identical to the source field on the
    * right. Keep that match when adding an entry. A mismatched right side still compiles whenever
    * that other name exists, and it then quietly yields the other layout's ID. Entries are kept in
    * ASCII order of the full name, so bdp_appmenu_dialog precedes bdpapp_m_layout_permmsion_item
    * because '_' (0x5F) sorts before 'a' (0x61).
    */
   public static final int activity_appbrand_choose_location = com.bytedance.miniapp.R.layout.activity_appbrand_choose_location;
   public static final int activity_tma_test = com.bytedance.miniapp.R.layout.activity_tma_test;
   public static final int bdp_appmenu_dialog = com.bytedance.miniapp.R.layout.bdp_appmenu_dialog;
   /**
    * Several bdpapp_m_ entries share a suffix with a microapp_m_ entry further down:
    * layout_permmsion_item, map_activity, map_dialog, popup_toast and shortcut_dialog. Each is
    * still its own field, read from its own source field, so the pairs are not interchangeable.
    */
   public static final int bdpapp_m_layout_permmsion_item = com.bytedance.miniapp.R.layout.bdpapp_m_layout_permmsion_item;
   public static final int bdpapp_m_map_activity = com.bytedance.miniapp.R.layout.bdpapp_m_map_activity;
   public static final int bdpapp_m_map_dialog = com.bytedance.miniapp.R.layout.bdpapp_m_map_dialog;
   public static final int bdpapp_m_permission_setting = com.bytedance.miniapp.R.layout.bdpapp_m_permission_setting;
   public static final int bdpapp_m_popup_toast = com.bytedance.miniapp.R.layout.bdpapp_m_popup_toast;
   public static final int bdpapp_m_shortcut_dialog = com.bytedance.miniapp.R.layout.bdpapp_m_shortcut_dialog;
   public static final int bdpapp_titlebar_common = com.bytedance.miniapp.R.layout.bdpapp_titlebar_common;
   /**
    * Sorts before every microapp_m_ entry because 'l' precedes 'm'. It is a separate field from
    * microapp_m_layout_loading and microapp_m_layout_launch_loading further down, each read from
    * its own source field.
    */
   public static final int microapp_loading_view = com.bytedance.miniapp.R.layout.microapp_loading_view;
   public static final int microapp_m_activity_about = com.bytedance.miniapp.R.layout.microapp_m_activity_about;
   public static final int microapp_m_activity_about_info = com.bytedance.miniapp.R.layout.microapp_m_activity_about_info;
   public static final int microapp_m_activity_ad_site = com.bytedance.miniapp.R.layout.microapp_m_activity_ad_site;
   public static final int microapp_m_activity_facialverify_protocol = com.bytedance.miniapp.R.layout.microapp_m_activity_facialverify_protocol;
   public static final int microapp_m_activity_feedback_faq = com.bytedance.miniapp.R.layout.microapp_m_activity_feedback_faq;
   public static final int microapp_m_activity_feedback_record_activity = com.bytedance.miniapp.R.layout.microapp_m_activity_feedback_record_activity;
   public static final int microapp_m_activity_open_document = com.bytedance.miniapp.R.layout.microapp_m_activity_open_document;
   public static final int microapp_m_activity_permission_setting = com.bytedance.miniapp.R.layout.microapp_m_activity_permission_setting;
   public static final int microapp_m_activity_project_settings = com.bytedance.miniapp.R.layout.microapp_m_activity_project_settings;
   public static final int microapp_m_activity_subscription_settings = com.bytedance.miniapp.R.layout.microapp_m_activity_subscription_settings;
   public static final int microapp_m_activity_ttappbrand = com.bytedance.miniapp.R.layout.microapp_m_activity_ttappbrand;
   /**
    * The dialog entries below are spread through the list by full name rather than grouped
    * together. For example, microapp_m_alert_dialog sits here, while microapp_m_modal_dialog and
    * microapp_m_select_dialog come much later. Search by name rather than relying on any grouping.
    */
   public static final int microapp_m_alert_dialog = com.bytedance.miniapp.R.layout.microapp_m_alert_dialog;
   public static final int microapp_m_appbrand_permission_dialog = com.bytedance.miniapp.R.layout.microapp_m_appbrand_permission_dialog;
   public static final int microapp_m_camer_item_view = com.bytedance.miniapp.R.layout.microapp_m_camer_item_view;
   public static final int microapp_m_choose_location_poi_item = com.bytedance.miniapp.R.layout.microapp_m_choose_location_poi_item;
   public static final int microapp_m_choose_location_poi_list_footer = com.bytedance.miniapp.R.layout.microapp_m_choose_location_poi_list_footer;
   public static final int microapp_m_choose_location_poi_list_no_result = com.bytedance.miniapp.R.layout.microapp_m_choose_location_poi_list_no_result;
   public static final int microapp_m_dialog_more_game = com.bytedance.miniapp.R.layout.microapp_m_dialog_more_game;
   public static final int microapp_m_dialog_more_game_item = com.bytedance.miniapp.R.layout.microapp_m_dialog_more_game_item;
   /**
    * microapp_m_dialog_reenter, microapp_m_dialog_reenter_layout_0 and
    * microapp_m_dialog_reenter_layout_1 are three independent fields. Nothing here relates the
    * numeric suffixes to each other, so choosing between _0 and _1 is left entirely to callers.
    */
   public static final int microapp_m_dialog_reenter = com.bytedance.miniapp.R.layout.microapp_m_dialog_reenter;
   public static final int microapp_m_dialog_reenter_layout_0 = com.bytedance.miniapp.R.layout.microapp_m_dialog_reenter_layout_0;
   public static final int microapp_m_dialog_reenter_layout_1 = com.bytedance.miniapp.R.layout.microapp_m_dialog_reenter_layout_1;
   public static final int microapp_m_dialog_report_tip = com.bytedance.miniapp.R.layout.microapp_m_dialog_report_tip;
   public static final int microapp_m_dialog_verify_input = com.bytedance.miniapp.R.layout.microapp_m_dialog_verify_input;
   public static final int microapp_m_dialog_verify_prompt = com.bytedance.miniapp.R.layout.microapp_m_dialog_verify_prompt;
   public static final int microapp_m_error_view = com.bytedance.miniapp.R.layout.microapp_m_error_view;
   public static final int microapp_m_favorite_guide_bar = com.bytedance.miniapp.R.layout.microapp_m_favorite_guide_bar;
   public static final int microapp_m_favorite_guide_tip = com.bytedance.miniapp.R.layout.microapp_m_favorite_guide_tip;
   public static final int microapp_m_feedback_faq_item = com.bytedance.miniapp.R.layout.microapp_m_feedback_faq_item;
   public static final int microapp_m_feedback_titlebar = com.bytedance.miniapp.R.layout.microapp_m_feedback_titlebar;
   public static final int microapp_m_folders_view_item = com.bytedance.miniapp.R.layout.microapp_m_folders_view_item;
   /**
    * The bare microapp_m_fragment comes first because it is a prefix of the names that follow.
    * Sorting by full name is also why microapp_m_fragment_webapp and its titlebar entry come after
    * all the report entries: 'w' sorts after 'r'.
    */
   public static final int microapp_m_fragment = com.bytedance.miniapp.R.layout.microapp_m_fragment;
   public static final int microapp_m_fragment_feedback_commit = com.bytedance.miniapp.R.layout.microapp_m_fragment_feedback_commit;
   public static final int microapp_m_fragment_feedback_detail = com.bytedance.miniapp.R.layout.microapp_m_fragment_feedback_detail;
   public static final int microapp_m_fragment_feedback_faq_list = com.bytedance.miniapp.R.layout.microapp_m_fragment_feedback_faq_list;
   public static final int microapp_m_fragment_report = com.bytedance.miniapp.R.layout.microapp_m_fragment_report;
   public static final int microapp_m_fragment_report_common = com.bytedance.miniapp.R.layout.microapp_m_fragment_report_common;
   public static final int microapp_m_fragment_report_option_item = com.bytedance.miniapp.R.layout.microapp_m_fragment_report_option_item;
   public static final int microapp_m_fragment_report_original = com.bytedance.miniapp.R.layout.microapp_m_fragment_report_original;
   public static final int microapp_m_fragment_webapp = com.bytedance.miniapp.R.layout.microapp_m_fragment_webapp;
   public static final int microapp_m_fragment_webapp_titlebar = com.bytedance.miniapp.R.layout.microapp_m_fragment_webapp_titlebar;
   /**
    * microapp_m_game_titlebar, microapp_m_feedback_titlebar, microapp_m_fragment_webapp_titlebar
    * and microapp_m_titlebar are four distinct fields copied from four distinct source fields.
    * Picking the wrong one compiles without complaint.
    */
   public static final int microapp_m_game_root_layout = com.bytedance.miniapp.R.layout.microapp_m_game_root_layout;
   public static final int microapp_m_game_titlebar = com.bytedance.miniapp.R.layout.microapp_m_game_titlebar;
   public static final int microapp_m_item_subscrioptions = com.bytedance.miniapp.R.layout.microapp_m_item_subscrioptions;
   public static final int microapp_m_item_view_permission = com.bytedance.miniapp.R.layout.microapp_m_item_view_permission;
   public static final int microapp_m_keyboard_input_layout = com.bytedance.miniapp.R.layout.microapp_m_keyboard_input_layout;
   public static final int microapp_m_layout_anchor = com.bytedance.miniapp.R.layout.microapp_m_layout_anchor;
   public static final int microapp_m_layout_follow_dialog = com.bytedance.miniapp.R.layout.microapp_m_layout_follow_dialog;
   /**
    * Worked order example: launch_loading, live_window and loading sort as 'la' < 'li' < 'lo', and
    * permmsion_item then follows because 'l' < 'p'.
    */
   public static final int microapp_m_layout_launch_loading = com.bytedance.miniapp.R.layout.microapp_m_layout_launch_loading;
   public static final int microapp_m_layout_live_window = com.bytedance.miniapp.R.layout.microapp_m_layout_live_window;
   public static final int microapp_m_layout_loading = com.bytedance.miniapp.R.layout.microapp_m_layout_loading;
   public static final int microapp_m_layout_permmsion_item = com.bytedance.miniapp.R.layout.microapp_m_layout_permmsion_item;
   public static final int microapp_m_layout_video_full_screen = com.bytedance.miniapp.R.layout.microapp_m_layout_video_full_screen;
   public static final int microapp_m_layout_volume_ctrl = com.bytedance.miniapp.R.layout.microapp_m_layout_volume_ctrl;
   /**
    * These fields can serve as switch case labels only if the source fields are themselves
    * compile-time constants. Otherwise a switch over them fails to compile and if-else comparisons
    * are needed.
    */
   public static final int microapp_m_main = com.bytedance.miniapp.R.layout.microapp_m_main;
   public static final int microapp_m_map_activity = com.bytedance.miniapp.R.layout.microapp_m_map_activity;
   public static final int microapp_m_map_dialog = com.bytedance.miniapp.R.layout.microapp_m_map_dialog;
   public static final int microapp_m_media_view_item = com.bytedance.miniapp.R.layout.microapp_m_media_view_item;
   public static final int microapp_m_modal_dialog = com.bytedance.miniapp.R.layout.microapp_m_modal_dialog;
   public static final int microapp_m_more_game_guide = com.bytedance.miniapp.R.layout.microapp_m_more_game_guide;
   public static final int microapp_m_multi_permission_dialog = com.bytedance.miniapp.R.layout.microapp_m_multi_permission_dialog;
   public static final int microapp_m_multi_permission_item_view = com.bytedance.miniapp.R.layout.microapp_m_multi_permission_item_view;
   public static final int microapp_m_open_doc_more_action_dialog = com.bytedance.miniapp.R.layout.microapp_m_open_doc_more_action_dialog;
   public static final int microapp_m_picker_actionbar = com.bytedance.miniapp.R.layout.microapp_m_picker_actionbar;
   /**
    * The seven plugin entries are ordered bottom_progress, bottom_toolbar, center_toolbar,
    * loading_layout, patch_ad_layout, poster, top_toolbar. This is purely by name: 'patch'
    * precedes 'poster' because 'a' < 'o'.
    */
   public static final int microapp_m_plugin_bottom_progress = com.bytedance.miniapp.R.layout.microapp_m_plugin_bottom_progress;
   public static final int microapp_m_plugin_bottom_toolbar = com.bytedance.miniapp.R.layout.microapp_m_plugin_bottom_toolbar;
   public static final int microapp_m_plugin_center_toolbar = com.bytedance.miniapp.R.layout.microapp_m_plugin_center_toolbar;
   public static final int microapp_m_plugin_loading_layout = com.bytedance.miniapp.R.layout.microapp_m_plugin_loading_layout;
   public static final int microapp_m_plugin_patch_ad_layout = com.bytedance.miniapp.R.layout.microapp_m_plugin_patch_ad_layout;
   public static final int microapp_m_plugin_poster = com.bytedance.miniapp.R.layout.microapp_m_plugin_poster;
   public static final int microapp_m_plugin_top_toolbar = com.bytedance.miniapp.R.layout.microapp_m_plugin_top_toolbar;
   public static final int microapp_m_popup_toast = com.bytedance.miniapp.R.layout.microapp_m_popup_toast;
   /**
    * Placed after microapp_m_popup_toast because '_' (0x5F) sorts before 'w' (0x77), even though
    * the visible text differs only by that character.
    */
   public static final int microapp_m_popupwindow = com.bytedance.miniapp.R.layout.microapp_m_popupwindow;
   public static final int microapp_m_preview_actionbar = com.bytedance.miniapp.R.layout.microapp_m_preview_actionbar;
   public static final int microapp_m_preview_fragment_item = com.bytedance.miniapp.R.layout.microapp_m_preview_fragment_item;
   public static final int microapp_m_preview_main = com.bytedance.miniapp.R.layout.microapp_m_preview_main;
   /**
    * The bare microapp_m_select_dialog precedes its _item, _multichoice and _singlechoice entries
    * as their common prefix. Each of the four is a separate source field.
    */
   public static final int microapp_m_select_dialog = com.bytedance.miniapp.R.layout.microapp_m_select_dialog;
   public static final int microapp_m_select_dialog_item = com.bytedance.miniapp.R.layout.microapp_m_select_dialog_item;
   public static final int microapp_m_select_dialog_multichoice = com.bytedance.miniapp.R.layout.microapp_m_select_dialog_multichoice;
   public static final int microapp_m_select_dialog_singlechoice = com.bytedance.miniapp.R.layout.microapp_m_select_dialog_singlechoice;
   public static final int microapp_m_shortcut_dialog = com.bytedance.miniapp.R.layout.microapp_m_shortcut_dialog;
   public static final int microapp_m_subscribe_item = com.bytedance.miniapp.R.layout.microapp_m_subscribe_item;
   public static final int microapp_m_tab_item = com.bytedance.miniapp.R.layout.microapp_m_tab_item;
   public static final int microapp_m_title_menu = com.bytedance.miniapp.R.layout.microapp_m_title_menu;
   public static final int microapp_m_title_modal_dialog = com.bytedance.miniapp.R.layout.microapp_m_title_modal_dialog;
   /**
    * Placed after microapp_m_title_menu and microapp_m_title_modal_dialog because '_' sorts before
    * 'b'.
    */
   public static final int microapp_m_titlebar = com.bytedance.miniapp.R.layout.microapp_m_titlebar;
   public static final int microapp_m_video_core_view = com.bytedance.miniapp.R.layout.microapp_m_video_core_view;
   public static final int microapp_m_video_view_layout = com.bytedance.miniapp.R.layout.microapp_m_video_view_layout;
   public static final int microapp_m_view_check_item = com.bytedance.miniapp.R.layout.microapp_m_view_check_item;
   /**
    * The five microapp_m_view_permission_ entries sort as common, facial_verify_dialog, phone_num,
    * subscription, user_info. Each copies its own source field like every other entry.
    */
   public static final int microapp_m_view_permission_common = com.bytedance.miniapp.R.layout.microapp_m_view_permission_common;
   public static final int microapp_m_view_permission_facial_verify_dialog = com.bytedance.miniapp.R.layout.microapp_m_view_permission_facial_verify_dialog;
   public static final int microapp_m_view_permission_phone_num = com.bytedance.miniapp.R.layout.microapp_m_view_permission_phone_num;
   public static final int microapp_m_view_permission_subscription = com.bytedance.miniapp.R.layout.microapp_m_view_permission_subscription;
   public static final int microapp_m_view_permission_user_info = com.bytedance.miniapp.R.layout.microapp_m_view_permission_user_info;
   /**
    * Although this entry has no bdpapp_ or microapp_ prefix, it is still read from the other
    * package's R.layout like every other entry, not from a framework class. Its value is whatever
    * that field holds.
    */
   public static final int support_simple_spinner_dropdown_item = com.bytedance.miniapp.R.layout.support_simple_spinner_dropdown_item;
}
