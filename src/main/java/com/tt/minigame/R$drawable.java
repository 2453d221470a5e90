/*
 * Mirrors a set of int values from a second class of the same simple name, R$drawable, in the
 * miniapp package, so that code in this package can read them under its own package name. Every
 * field is a static final int declared without an initializer, and the single static block fills
 * each one from the same-named field of the source class. Nothing else reads or writes them, and
 * no method exists, so the only control path is Java class initialization. The first access to any
 * field runs the block once, and that run in turn initializes the source class before any value is
 * copied.
 */
package com.tt.minigame;

/**
 * The '$' in the class name is the form javac uses in binary names of nested classes, but here it
 * is a plain top-level class, so other code refers to it as R$drawable. The class is final and
 * holds no instance state, so callers only ever read its static fields through the class name.
 * Because each value is assigned in a static block rather than at the declaration, none of these
 * fields is a compile-time constant. They cannot appear as switch case labels or annotation
 * element values, and readers fetch them at run time instead of having them inlined.
 */
public final class R$drawable {
  /**
   * Like every field below, this is a blank final that Java requires to be assigned exactly once
   * in the static block. Its value comes from the matching assignment in that block, so a
   * declaration without an assignment fails to compile, and so does a second assignment.
   */
  public static final int bdp_lefterbackicon_titlebar_light2_rtl;
  
  /**
   * The _light and _light2 names (the one above and this one) are separate fields, each copied
   * from its own source field. This class never relates one to the other, so any choice between
   * them is made by whoever reads them.
   */
  public static final int bdp_lefterbackicon_titlebar_light_rtl;
  
  /**
   * The bdpapp_ fields without the _m_ part start here. The _dark and _light forms are independent
   * values, and this class does no selection by theme. A caller that wants the dark or light form
   * must read the matching field itself.
   */
  public static final int bdpapp_lefterbackicon_titlebar_dark;
  
  public static final int bdpapp_lefterbackicon_titlebar_light;
  
  public static final int bdpapp_lefterbackicon_titlebar_light2;
  
  /**
   * The name has "close" where its neighbours have "back", but the field is treated exactly like
   * the rest. It is a straight copy of the source field spelled the same way.
   */
  public static final int bdpapp_leftercloseicon_titlebar_light;
  
  /**
   * The bdpapp_m_ run begins here. Many of its suffixes reappear later under the microapp_m_
   * prefix. Each of those fields reads its own source field, so two fields that share a suffix are
   * not guaranteed to hold the same int. Compare the values at run time if code depends on them
   * matching.
   */
  public static final int bdpapp_m_bg_slide_hint;
  
  public static final int bdpapp_m_button_switch_all;
  
  /**
   * The bdpapp_m_icon_ fields from here down to start_v_consonle form one name family. The
   * microapp_m_icon_ family further down repeats every suffix and adds map_mark. Code that
   * switches between the two prefixes should expect map_mark to exist only on the microapp_m_
   * side.
   */
  public static final int bdpapp_m_icon_about_menu_item;
  
  public static final int bdpapp_m_icon_back_home_menu_item;
  
  public static final int bdpapp_m_icon_badge_more;
  
  /**
   * The end_ and start_ record_problem fields are two unrelated ints as far as this class is
   * concerned. Toggling between them is up to the caller, and nothing here tracks which one is in
   * use.
   */
  public static final int bdpapp_m_icon_end_record_problem_menu_item;
  
  public static final int bdpapp_m_icon_favorite_miniapp_menu_item;
  
  public static final int bdpapp_m_icon_feedback_helper_menu_item;
  
  public static final int bdpapp_m_icon_project_mode_menu_item;
  
  public static final int bdpapp_m_icon_remove_favorite_miniapp_menu_item;
  
  public static final int bdpapp_m_icon_restart_miniapp_menu_item;
  
  public static final int bdpapp_m_icon_see_profile_menu_item;
  
  public static final int bdpapp_m_icon_settings_menu_item;
  
  public static final int bdpapp_m_icon_share_menu_item;
  
  public static final int bdpapp_m_icon_shortcut_menu_item;
  
  public static final int bdpapp_m_icon_start_record_problem_menu_item;
  
  /**
   * The identifier is kept exactly as spelled because its assignment reads a source field of the
   * same spelling. Renaming only this side would break that assignment at compile time unless the
   * right-hand name stays as the source declares it.
   */
  public static final int bdpapp_m_icon_start_v_consonle_menu_item;
  
  public static final int bdpapp_m_lefterbackicon_titlebar_dark;
  
  public static final int bdpapp_m_loading_progress;
  
  /**
   * The bdpapp_m_map_ fields from here through map_sentinel_select each copy one source field. The
   * same suffixes come back under microapp_m_map_, again with independent values.
   */
  public static final int bdpapp_m_map_bottom;
  
  public static final int bdpapp_m_map_close;
  
  public static final int bdpapp_m_map_destinaion;
  
  public static final int bdpapp_m_map_dialog;
  
  public static final int bdpapp_m_map_location;
  
  public static final int bdpapp_m_map_nav;
  
  public static final int bdpapp_m_map_sentinel;
  
  /**
   * The _select form is a separate int from map_sentinel above. This class holds no selected
   * state, so whichever of the two is shown is decided elsewhere.
   */
  public static final int bdpapp_m_map_sentinel_select;
  
  /**
   * Off and on switch values sit in two fields next to button_switch_all and switch_track. Pairing
   * them for a switch widget is the reader's job.
   */
  public static final int bdpapp_m_off_switch_all;
  
  public static final int bdpapp_m_on_switch_all;
  
  public static final int bdpapp_m_scroll_indicator;
  
  public static final int bdpapp_m_shape_round_corner_4dp_white;
  
  public static final int bdpapp_m_switch_track;
  
  public static final int bdpapp_m_titlebar_close_dark;
  
  public static final int bdpapp_m_titlebar_close_light;
  
  public static final int bdpapp_m_titlebar_home_dark;
  
  public static final int bdpapp_m_titlebar_loading_dark;
  
  public static final int bdpapp_m_titlebar_loading_light;
  
  public static final int bdpapp_m_titlebar_menu_more_dark;
  
  public static final int bdpapp_m_titlebar_menu_more_light;
  
  /**
   * The fail, loading and success toast fields are three independent ints. The microapp_m_toast_
   * trio later mirrors the same suffixes from different source fields.
   */
  public static final int bdpapp_m_toast_fail;
  
  public static final int bdpapp_m_toast_loading;
  
  public static final int bdpapp_m_toast_success;
  
  /**
   * The two titlebar background fields come in dark and light forms only. Code that looks for a
   * third form here finds none.
   */
  public static final int bdpapp_titlebar_bg_dark;
  
  public static final int bdpapp_titlebar_bg_light;
  
  /**
   * This is the only field with the commerce_ prefix. It sits between the bdpapp_ and microapp_
   * runs because the declarations follow name order.
   */
  public static final int commerce_ic_commerce_float_video_close;
  
  /**
   * The microapp_g_ fields start here. Four of them repeat suffixes found under bdpapp_m_ and
   * microapp_m_: bg_slide_hint, scroll_indicator and shape_round_corner_4dp_white.
   */
  public static final int microapp_g_bg_slide_hint;
  
  public static final int microapp_g_record_mark_bg_small;
  
  public static final int microapp_g_scroll_indicator;
  
  public static final int microapp_g_shape_round_corner_4dp_white;
  
  /**
   * The volume_ fields from here through volume_thumb are separate copies. progress, progress_bg
   * and progress_fg are three ints, and any layering of them is set up by whichever code consumes
   * the values.
   */
  public static final int microapp_g_volume_call;
  
  public static final int microapp_g_volume_music;
  
  public static final int microapp_g_volume_progress;
  
  public static final int microapp_g_volume_progress_bg;
  
  public static final int microapp_g_volume_progress_fg;
  
  public static final int microapp_g_volume_thumb;
  
  /**
   * This is the only microapp_i_ field. Its value comes from the source field of the same name,
   * just as with the other prefixes.
   */
  public static final int microapp_i_pay_notification_icon;
  
  /**
   * The microapp_m_ run begins here and continues to the last declaration. It is the largest
   * prefix group, and most of its suffixes also appear under bdpapp_m_ above, each with its own
   * independently copied value.
   */
  public static final int microapp_m_about_goto;
  
  /**
   * The _support_rtl forms are fields distinct from their plain counterparts. This class performs
   * no layout-direction check, so callers pick the plain or the _support_rtl field themselves.
   */
  public static final int microapp_m_about_goto_support_rtl;
  
  public static final int microapp_m_abp_ic_micro_close;
  
  public static final int microapp_m_action_btn;
  
  public static final int microapp_m_addimage_feedback;
  
  public static final int microapp_m_address_clear_icon;
  
  public static final int microapp_m_anchor_btn_add_icon;
  
  public static final int microapp_m_anchor_btn_remove_icon;
  
  /**
   * The anchor_btn_ fields are three values: add_icon, remove_icon and shape. Grouping them under
   * one name stem implies nothing about how they combine.
   */
  public static final int microapp_m_anchor_btn_shape;
  
  public static final int microapp_m_bg_slide_hint;
  
  public static final int microapp_m_bg_subscription_item;
  
  public static final int microapp_m_black_asc_gradient;
  
  public static final int microapp_m_black_desc_gradient;
  
  public static final int microapp_m_btn_red_normal;
  
  public static final int microapp_m_btn_selected;
  
  public static final int microapp_m_btn_unselected;
  
  public static final int microapp_m_btn_vi_question;
  
  public static final int microapp_m_button_switch_all;
  
  public static final int microapp_m_camer;
  
  /**
   * The unchecked, unchecked_2 and vi_unchecked fields are three distinct ints. No checked
   * counterpart with the cb_ stem exists in this class; default_check further down uses a
   * different stem.
   */
  public static final int microapp_m_cb_unchecked;
  
  public static final int microapp_m_cb_unchecked_2;
  
  public static final int microapp_m_cb_vi_unchecked;
  
  /**
   * The choose_location_ fields from here through choose_location_select follow. Note the cur_pos
   * / current_location_ naming: the shorter stem sorts first because '_' precedes 'r' in character
   * order.
   */
  public static final int microapp_m_choose_location_cur_pos;
  
  public static final int microapp_m_choose_location_current_location_active;
  
  public static final int microapp_m_choose_location_current_location_inactive;
  
  public static final int microapp_m_choose_location_poi_list_bg;
  
  public static final int microapp_m_choose_location_search;
  
  public static final int microapp_m_choose_location_search_et_bg;
  
  public static final int microapp_m_choose_location_select;
  
  public static final int microapp_m_circle_question;
  
  public static final int microapp_m_circle_selected;
  
  public static final int microapp_m_circle_unselect;
  
  public static final int microapp_m_confirmbar_boder;
  
  public static final int microapp_m_default_check;
  
  public static final int microapp_m_default_image;
  
  public static final int microapp_m_deleteimage_feedback;
  
  public static final int microapp_m_dialog_bg;
  
  /**
   * The dialog_more_game_ fields are four copies: bg, btn_bg, list_bg and list_scrollbar. They
   * share a stem with more_game_close further down, but that field is ordered under 'more' and not
   * next to these.
   */
  public static final int microapp_m_dialog_more_game_bg;
  
  public static final int microapp_m_dialog_more_game_btn_bg;
  
  public static final int microapp_m_dialog_more_game_list_bg;
  
  public static final int microapp_m_dialog_more_game_list_scrollbar;
  
  public static final int microapp_m_dialog_vi_et_bg;
  
  public static final int microapp_m_dialog_vi_et_cursor;
  
  public static final int microapp_m_divider_menu_item;
  
  public static final int microapp_m_faq_list_more;
  
  public static final int microapp_m_faq_list_more_support_rtl;
  
  public static final int microapp_m_favorite_close;
  
  public static final int microapp_m_favorite_guide_add;
  
  public static final int microapp_m_favorite_guide_bar;
  
  public static final int microapp_m_favorite_guide_close;
  
  /**
   * The feedback_ run holds add, delete, contact_error, the three detail_useful forms,
   * load_image_gray_bg and qa. Each is an independent copy; the _red and _white forms are not
   * derived from detail_useful.
   */
  public static final int microapp_m_feedback_add_icon;
  
  public static final int microapp_m_feedback_contact_error;
  
  public static final int microapp_m_feedback_delete;
  
  public static final int microapp_m_feedback_detail_useful;
  
  public static final int microapp_m_feedback_detail_useful_red;
  
  public static final int microapp_m_feedback_detail_useful_white;
  
  public static final int microapp_m_feedback_load_image_gray_bg;
  
  public static final int microapp_m_feedback_qa;
  
  public static final int microapp_m_game_follow_btn_bg;
  
  public static final int microapp_m_game_follow_dialog_bg;
  
  public static final int microapp_m_game_icon_default;
  
  public static final int microapp_m_game_tip;
  
  public static final int microapp_m_guide_favourite_bubble_bg;
  
  /**
   * ic_back and ic_back_support_rtl form one more plain/RTL pair. Which of the two applies is left
   * entirely to the caller.
   */
  public static final int microapp_m_ic_back;
  
  public static final int microapp_m_ic_back_support_rtl;
  
  /**
   * The microapp_m_icon_ family starts here and runs in the same name order as the bdpapp_m_icon_
   * family. The exception is icon_map_mark, which is slotted alphabetically between
   * feedback_helper and project_mode.
   */
  public static final int microapp_m_icon_about_menu_item;
  
  public static final int microapp_m_icon_back_home_menu_item;
  
  public static final int microapp_m_icon_badge_more;
  
  public static final int microapp_m_icon_end_record_problem_menu_item;
  
  public static final int microapp_m_icon_favorite_miniapp_menu_item;
  
  public static final int microapp_m_icon_feedback_helper_menu_item;
  
  public static final int microapp_m_icon_map_mark;
  
  public static final int microapp_m_icon_project_mode_menu_item;
  
  public static final int microapp_m_icon_remove_favorite_miniapp_menu_item;
  
  public static final int microapp_m_icon_restart_miniapp_menu_item;
  
  public static final int microapp_m_icon_see_profile_menu_item;
  
  public static final int microapp_m_icon_settings_menu_item;
  
  public static final int microapp_m_icon_share_menu_item;
  
  public static final int microapp_m_icon_shortcut_menu_item;
  
  public static final int microapp_m_icon_start_record_problem_menu_item;
  
  public static final int microapp_m_icon_start_v_consonle_menu_item;
  
  /**
   * Both keyboard_edittext_ fields, bg and cursor, sit beside the dialog_vi_et_ bg and cursor pair
   * above. They are separate values under separate stems.
   */
  public static final int microapp_m_keyboard_edittext_bg;
  
  public static final int microapp_m_keyboard_edittext_cursor;
  
  /**
   * The lefterbackicon_titlebar_ stem appears here with the microapp_m_ prefix and earlier with
   * plain bdpapp_ and bdp_ prefixes. The RTL forms use _support_rtl here but _rtl under bdp_, so a
   * lookup that builds names by pattern must allow for both endings.
   */
  public static final int microapp_m_lefterbackicon_titlebar_dark;
  
  public static final int microapp_m_lefterbackicon_titlebar_light;
  
  /**
   * In name order, light2 sorts before light_support_rtl because '2' precedes '_'. That is why the
   * light2 pair sits between the plain light field and its RTL form.
   */
  public static final int microapp_m_lefterbackicon_titlebar_light2;
  
  public static final int microapp_m_lefterbackicon_titlebar_light2_support_rtl;
  
  public static final int microapp_m_lefterbackicon_titlebar_light_support_rtl;
  
  public static final int microapp_m_leftercloseicon_titlebar_light;
  
  public static final int microapp_m_list_item_back;
  
  public static final int microapp_m_load_fail;
  
  public static final int microapp_m_loading_progress;
  
  /**
   * The microapp_m_map_ block repeats the bdpapp_m_map_ suffixes one for one. It also keeps the
   * destinaion spelling, which must match the source field.
   */
  public static final int microapp_m_map_bottom;
  
  public static final int microapp_m_map_close;
  
  public static final int microapp_m_map_destinaion;
  
  public static final int microapp_m_map_dialog;
  
  public static final int microapp_m_map_location;
  
  public static final int microapp_m_map_nav;
  
  public static final int microapp_m_map_sentinel;
  
  public static final int microapp_m_map_sentinel_select;
  
  /**
   * The material_ fields form three families: bottom_ pause/play/replay, fullscreen_
   * pause/play/replay with fullscreen and fullscreen_exit, and plain pause/play/replay. A player
   * that swaps states reads a different field per state and mode; nothing here maps one to
   * another.
   */
  public static final int microapp_m_material_bottom_pause;
  
  public static final int microapp_m_material_bottom_play;
  
  public static final int microapp_m_material_bottom_replay;
  
  public static final int microapp_m_material_fullscreen;
  
  public static final int microapp_m_material_fullscreen_exit;
  
  public static final int microapp_m_material_fullscreen_pause;
  
  public static final int microapp_m_material_fullscreen_play;
  
  public static final int microapp_m_material_fullscreen_replay;
  
  public static final int microapp_m_material_pause;
  
  public static final int microapp_m_material_play;
  
  public static final int microapp_m_material_replay;
  
  /**
   * The retry background has a normal form and a _fullscreen form. As with the other fullscreen
   * variants, the caller decides which one applies.
   */
  public static final int microapp_m_material_video_retry_bg;
  
  public static final int microapp_m_material_video_retry_bg_fullscreen;
  
  public static final int microapp_m_more_game_close;
  
  public static final int microapp_m_net_exception;
  
  public static final int microapp_m_notification_icon;
  
  public static final int microapp_m_off_switch_all;
  
  public static final int microapp_m_on_switch_all;
  
  /**
   * The open_doc_ fields begin with the by_other_app background and end with open_doc_more.
   * Between them are the format_ fields, sorted by suffix.
   */
  public static final int microapp_m_open_doc_by_other_app_bt_bg;
  
  /**
   * Each open_doc_format_ field corresponds to one suffix: doc, pdf, ppt, unknown, xls and zip.
   * Mapping a document's type to one of them, including when to use the _unknown field, happens in
   * code that reads these values.
   */
  public static final int microapp_m_open_doc_format_doc;
  
  public static final int microapp_m_open_doc_format_pdf;
  
  public static final int microapp_m_open_doc_format_ppt;
  
  public static final int microapp_m_open_doc_format_unknown;
  
  public static final int microapp_m_open_doc_format_xls;
  
  public static final int microapp_m_open_doc_format_zip;
  
  public static final int microapp_m_open_doc_more;
  
  public static final int microapp_m_permission_privacy_policy_icon;
  
  public static final int microapp_m_scroll_indicator;
  
  /**
   * The secrecy_ fields come in two pairs: location with tip_loc, and microphone with tip_mic.
   * Their order follows the full names, so the two tip_ fields come after both plain ones.
   */
  public static final int microapp_m_secrecy_location;
  
  public static final int microapp_m_secrecy_microphone;
  
  public static final int microapp_m_secrecy_tip_loc;
  
  public static final int microapp_m_secrecy_tip_mic;
  
  public static final int microapp_m_selector_bt_shade;
  
  public static final int microapp_m_shadow_left;
  
  public static final int microapp_m_shadow_right;
  
  /**
   * The shape_ fields keep their size and colour words in the name as stands. Each field reads
   * only its exact-named source, so the numbers inside these names carry no meaning in this class.
   */
  public static final int microapp_m_shape_bt_circular_corner_4dp_black_8;
  
  public static final int microapp_m_shape_bt_circular_corner_4dp_red;
  
  public static final int microapp_m_shape_permission_dialog_circular_corner_4dp_white;
  
  public static final int microapp_m_shape_round_corner_4dp_white;
  
  public static final int microapp_m_start_game_bg;
  
  public static final int microapp_m_sub_load_failed;
  
  public static final int microapp_m_sub_net_error;
  
  public static final int microapp_m_switch_track;
  
  public static final int microapp_m_text_indicator;
  
  /**
   * The titlebar_ fields under microapp_m_ are not a full dark/light grid. back has only _dark,
   * home has no theme suffix, and the bg, close, loading and menu_more stems have both. Code that
   * derives names by appending _dark or _light must not assume every combination exists.
   */
  public static final int microapp_m_titlebar_back_dark;
  
  public static final int microapp_m_titlebar_bg_dark;
  
  public static final int microapp_m_titlebar_bg_light;
  
  public static final int microapp_m_titlebar_close_dark;
  
  public static final int microapp_m_titlebar_close_light;
  
  public static final int microapp_m_titlebar_home;
  
  public static final int microapp_m_titlebar_loading_dark;
  
  public static final int microapp_m_titlebar_loading_light;
  
  /**
   * menu_fav_light and menu_faved_light are two separate values with no dark counterparts here.
   * Switching between them is done by the caller.
   */
  public static final int microapp_m_titlebar_menu_fav_light;
  
  public static final int microapp_m_titlebar_menu_faved_light;
  
  public static final int microapp_m_titlebar_menu_more_dark;
  
  public static final int microapp_m_titlebar_menu_more_light;
  
  /**
   * The microapp_m_toast_ trio matches the bdpapp_m_toast_ trio by suffix but copies different
   * source fields.
   */
  public static final int microapp_m_toast_fail;
  
  public static final int microapp_m_toast_loading;
  
  public static final int microapp_m_toast_success;
  
  /**
   * The ued_ fields are checkbox_content_hint, checkbox_ok and phone, each an independent copy.
   */
  public static final int microapp_m_ued_checkbox_content_hint;
  
  public static final int microapp_m_ued_checkbox_ok;
  
  public static final int microapp_m_ued_phone;
  
  public static final int microapp_m_vconsole;
  
  /**
   * microapp_m_video is followed by the video_loading pair (normal and _fullscreen), then
   * progress_bar and the seek_bar group.
   */
  public static final int microapp_m_video;
  
  public static final int microapp_m_video_loading;
  
  public static final int microapp_m_video_loading_fullscreen;
  
  public static final int microapp_m_video_progress_bar;
  
  /**
   * The seek_bar field is separate from its background, progress, secondary_progress and thumb
   * fields below it. This class does not combine them into one value.
   */
  public static final int microapp_m_video_seek_bar;
  
  public static final int microapp_m_video_seek_bar_background;
  
  public static final int microapp_m_video_seek_bar_progress;
  
  public static final int microapp_m_video_seek_bar_secondary_progress;
  
  /**
   * This is the last declaration. A new field added anywhere in the list also needs its own
   * assignment in the static block; without one the blank-final rule stops compilation.
   */
  public static final int microapp_m_video_seek_bar_thumb;
  
  static {
    // The static block runs once, on the first read of any field in this class, and assigns the
    // fields in textual order. Each line only reads the source class, so the order among these
    // lines does not change any value. If the source fields are constant variables, javac copies
    // their values into this block at compile time, and this class must be recompiled to see new
    // values. Otherwise they are read here when the class initializes. If the source class's own
    // initialization reads this class back, it can see these fields still at 0.
    bdp_lefterbackicon_titlebar_light2_rtl = com.bytedance.miniapp.R$drawable.bdp_lefterbackicon_titlebar_light2_rtl;
    bdp_lefterbackicon_titlebar_light_rtl = com.bytedance.miniapp.R$drawable.bdp_lefterbackicon_titlebar_light_rtl;
    bdpapp_lefterbackicon_titlebar_dark = com.bytedance.miniapp.R$drawable.bdpapp_lefterbackicon_titlebar_dark;
    bdpapp_lefterbackicon_titlebar_light = com.bytedance.miniapp.R$drawable.bdpapp_lefterbackicon_titlebar_light;
    bdpapp_lefterbackicon_titlebar_light2 = com.bytedance.miniapp.R$drawable.bdpapp_lefterbackicon_titlebar_light2;
    bdpapp_leftercloseicon_titlebar_light = com.bytedance.miniapp.R$drawable.bdpapp_leftercloseicon_titlebar_light;
    // The bdpapp_m_ assignments start here, in the same order as their declarations. A field added
    // to that group fits most easily at the matching position in both lists.
    bdpapp_m_bg_slide_hint = com.bytedance.miniapp.R$drawable.bdpapp_m_bg_slide_hint;
    bdpapp_m_button_switch_all = com.bytedance.miniapp.R$drawable.bdpapp_m_button_switch_all;
    bdpapp_m_icon_about_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_about_menu_item;
    bdpapp_m_icon_back_home_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_back_home_menu_item;
    bdpapp_m_icon_badge_more = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_badge_more;
    bdpapp_m_icon_end_record_problem_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_end_record_problem_menu_item;
    bdpapp_m_icon_favorite_miniapp_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_favorite_miniapp_menu_item;
    bdpapp_m_icon_feedback_helper_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_feedback_helper_menu_item;
    bdpapp_m_icon_project_mode_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_project_mode_menu_item;
    bdpapp_m_icon_remove_favorite_miniapp_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_remove_favorite_miniapp_menu_item;
    bdpapp_m_icon_restart_miniapp_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_restart_miniapp_menu_item;
    bdpapp_m_icon_see_profile_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_see_profile_menu_item;
    bdpapp_m_icon_settings_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_settings_menu_item;
    bdpapp_m_icon_share_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_share_menu_item;
    bdpapp_m_icon_shortcut_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_shortcut_menu_item;
    bdpapp_m_icon_start_record_problem_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_start_record_problem_menu_item;
    bdpapp_m_icon_start_v_consonle_menu_item = com.bytedance.miniapp.R$drawable.bdpapp_m_icon_start_v_consonle_menu_item;
    bdpapp_m_lefterbackicon_titlebar_dark = com.bytedance.miniapp.R$drawable.bdpapp_m_lefterbackicon_titlebar_dark;
    bdpapp_m_loading_progress = com.bytedance.miniapp.R$drawable.bdpapp_m_loading_progress;
    bdpapp_m_map_bottom = com.bytedance.miniapp.R$drawable.bdpapp_m_map_bottom;
    bdpapp_m_map_close = com.bytedance.miniapp.R$drawable.bdpapp_m_map_close;
    bdpapp_m_map_destinaion = com.bytedance.miniapp.R$drawable.bdpapp_m_map_destinaion;
    bdpapp_m_map_dialog = com.bytedance.miniapp.R$drawable.bdpapp_m_map_dialog;
    bdpapp_m_map_location = com.bytedance.miniapp.R$drawable.bdpapp_m_map_location;
    bdpapp_m_map_nav = com.bytedance.miniapp.R$drawable.bdpapp_m_map_nav;
    bdpapp_m_map_sentinel = com.bytedance.miniapp.R$drawable.bdpapp_m_map_sentinel;
    bdpapp_m_map_sentinel_select = com.bytedance.miniapp.R$drawable.bdpapp_m_map_sentinel_select;
    bdpapp_m_off_switch_all = com.bytedance.miniapp.R$drawable.bdpapp_m_off_switch_all;
    bdpapp_m_on_switch_all = com.bytedance.miniapp.R$drawable.bdpapp_m_on_switch_all;
    bdpapp_m_scroll_indicator = com.bytedance.miniapp.R$drawable.bdpapp_m_scroll_indicator;
    bdpapp_m_shape_round_corner_4dp_white = com.bytedance.miniapp.R$drawable.bdpapp_m_shape_round_corner_4dp_white;
    bdpapp_m_switch_track = com.bytedance.miniapp.R$drawable.bdpapp_m_switch_track;
    bdpapp_m_titlebar_close_dark = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_close_dark;
    bdpapp_m_titlebar_close_light = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_close_light;
    bdpapp_m_titlebar_home_dark = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_home_dark;
    bdpapp_m_titlebar_loading_dark = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_loading_dark;
    bdpapp_m_titlebar_loading_light = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_loading_light;
    bdpapp_m_titlebar_menu_more_dark = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_menu_more_dark;
    bdpapp_m_titlebar_menu_more_light = com.bytedance.miniapp.R$drawable.bdpapp_m_titlebar_menu_more_light;
    bdpapp_m_toast_fail = com.bytedance.miniapp.R$drawable.bdpapp_m_toast_fail;
    bdpapp_m_toast_loading = com.bytedance.miniapp.R$drawable.bdpapp_m_toast_loading;
    bdpapp_m_toast_success = com.bytedance.miniapp.R$drawable.bdpapp_m_toast_success;
    bdpapp_titlebar_bg_dark = com.bytedance.miniapp.R$drawable.bdpapp_titlebar_bg_dark;
    bdpapp_titlebar_bg_light = com.bytedance.miniapp.R$drawable.bdpapp_titlebar_bg_light;
    // The single commerce_ assignment separates the bdpapp_ and microapp_ runs, just as its
    // declaration does.
    commerce_ic_commerce_float_video_close = com.bytedance.miniapp.R$drawable.commerce_ic_commerce_float_video_close;
    // The microapp_g_ assignments run from here through volume_thumb. Each reads the source field
    // spelled the same way.
    microapp_g_bg_slide_hint = com.bytedance.miniapp.R$drawable.microapp_g_bg_slide_hint;
    microapp_g_record_mark_bg_small = com.bytedance.miniapp.R$drawable.microapp_g_record_mark_bg_small;
    microapp_g_scroll_indicator = com.bytedance.miniapp.R$drawable.microapp_g_scroll_indicator;
    microapp_g_shape_round_corner_4dp_white = com.bytedance.miniapp.R$drawable.microapp_g_shape_round_corner_4dp_white;
    microapp_g_volume_call = com.bytedance.miniapp.R$drawable.microapp_g_volume_call;
    microapp_g_volume_music = com.bytedance.miniapp.R$drawable.microapp_g_volume_music;
    microapp_g_volume_progress = com.bytedance.miniapp.R$drawable.microapp_g_volume_progress;
    microapp_g_volume_progress_bg = com.bytedance.miniapp.R$drawable.microapp_g_volume_progress_bg;
    microapp_g_volume_progress_fg = com.bytedance.miniapp.R$drawable.microapp_g_volume_progress_fg;
    microapp_g_volume_thumb = com.bytedance.miniapp.R$drawable.microapp_g_volume_thumb;
    // This line copies the single microapp_i_ value.
    microapp_i_pay_notification_icon = com.bytedance.miniapp.R$drawable.microapp_i_pay_notification_icon;
    // The microapp_m_ assignments start here and fill the rest of the block. Each right-hand name
    // must spell the source field exactly, including the destinaion, consonle and camer forms used
    // in the declarations.
    microapp_m_about_goto = com.bytedance.miniapp.R$drawable.microapp_m_about_goto;
    microapp_m_about_goto_support_rtl = com.bytedance.miniapp.R$drawable.microapp_m_about_goto_support_rtl;
    microapp_m_abp_ic_micro_close = com.bytedance.miniapp.R$drawable.microapp_m_abp_ic_micro_close;
    microapp_m_action_btn = com.bytedance.miniapp.R$drawable.microapp_m_action_btn;
    microapp_m_addimage_feedback = com.bytedance.miniapp.R$drawable.microapp_m_addimage_feedback;
    microapp_m_address_clear_icon = com.bytedance.miniapp.R$drawable.microapp_m_address_clear_icon;
    microapp_m_anchor_btn_add_icon = com.bytedance.miniapp.R$drawable.microapp_m_anchor_btn_add_icon;
    microapp_m_anchor_btn_remove_icon = com.bytedance.miniapp.R$drawable.microapp_m_anchor_btn_remove_icon;
    microapp_m_anchor_btn_shape = com.bytedance.miniapp.R$drawable.microapp_m_anchor_btn_shape;
    microapp_m_bg_slide_hint = com.bytedance.miniapp.R$drawable.microapp_m_bg_slide_hint;
    microapp_m_bg_subscription_item = com.bytedance.miniapp.R$drawable.microapp_m_bg_subscription_item;
    microapp_m_black_asc_gradient = com.bytedance.miniapp.R$drawable.microapp_m_black_asc_gradient;
    microapp_m_black_desc_gradient = com.bytedance.miniapp.R$drawable.microapp_m_black_desc_gradient;
    microapp_m_btn_red_normal = com.bytedance.miniapp.R$drawable.microapp_m_btn_red_normal;
    microapp_m_btn_selected = com.bytedance.miniapp.R$drawable.microapp_m_btn_selected;
    microapp_m_btn_unselected = com.bytedance.miniapp.R$drawable.microapp_m_btn_unselected;
    microapp_m_btn_vi_question = com.bytedance.miniapp.R$drawable.microapp_m_btn_vi_question;
    microapp_m_button_switch_all = com.bytedance.miniapp.R$drawable.microapp_m_button_switch_all;
    microapp_m_camer = com.bytedance.miniapp.R$drawable.microapp_m_camer;
    microapp_m_cb_unchecked = com.bytedance.miniapp.R$drawable.microapp_m_cb_unchecked;
    microapp_m_cb_unchecked_2 = com.bytedance.miniapp.R$drawable.microapp_m_cb_unchecked_2;
    microapp_m_cb_vi_unchecked = com.bytedance.miniapp.R$drawable.microapp_m_cb_vi_unchecked;
    microapp_m_choose_location_cur_pos = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_cur_pos;
    microapp_m_choose_location_current_location_active = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_current_location_active;
    microapp_m_choose_location_current_location_inactive = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_current_location_inactive;
    microapp_m_choose_location_poi_list_bg = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_poi_list_bg;
    microapp_m_choose_location_search = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_search;
    microapp_m_choose_location_search_et_bg = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_search_et_bg;
    microapp_m_choose_location_select = com.bytedance.miniapp.R$drawable.microapp_m_choose_location_select;
    microapp_m_circle_question = com.bytedance.miniapp.R$drawable.microapp_m_circle_question;
    microapp_m_circle_selected = com.bytedance.miniapp.R$drawable.microapp_m_circle_selected;
    microapp_m_circle_unselect = com.bytedance.miniapp.R$drawable.microapp_m_circle_unselect;
    microapp_m_confirmbar_boder = com.bytedance.miniapp.R$drawable.microapp_m_confirmbar_boder;
    microapp_m_default_check = com.bytedance.miniapp.R$drawable.microapp_m_default_check;
    microapp_m_default_image = com.bytedance.miniapp.R$drawable.microapp_m_default_image;
    microapp_m_deleteimage_feedback = com.bytedance.miniapp.R$drawable.microapp_m_deleteimage_feedback;
    microapp_m_dialog_bg = com.bytedance.miniapp.R$drawable.microapp_m_dialog_bg;
    microapp_m_dialog_more_game_bg = com.bytedance.miniapp.R$drawable.microapp_m_dialog_more_game_bg;
    microapp_m_dialog_more_game_btn_bg = com.bytedance.miniapp.R$drawable.microapp_m_dialog_more_game_btn_bg;
    microapp_m_dialog_more_game_list_bg = com.bytedance.miniapp.R$drawable.microapp_m_dialog_more_game_list_bg;
    microapp_m_dialog_more_game_list_scrollbar = com.bytedance.miniapp.R$drawable.microapp_m_dialog_more_game_list_scrollbar;
    microapp_m_dialog_vi_et_bg = com.bytedance.miniapp.R$drawable.microapp_m_dialog_vi_et_bg;
    microapp_m_dialog_vi_et_cursor = com.bytedance.miniapp.R$drawable.microapp_m_dialog_vi_et_cursor;
    microapp_m_divider_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_divider_menu_item;
    microapp_m_faq_list_more = com.bytedance.miniapp.R$drawable.microapp_m_faq_list_more;
    microapp_m_faq_list_more_support_rtl = com.bytedance.miniapp.R$drawable.microapp_m_faq_list_more_support_rtl;
    microapp_m_favorite_close = com.bytedance.miniapp.R$drawable.microapp_m_favorite_close;
    microapp_m_favorite_guide_add = com.bytedance.miniapp.R$drawable.microapp_m_favorite_guide_add;
    microapp_m_favorite_guide_bar = com.bytedance.miniapp.R$drawable.microapp_m_favorite_guide_bar;
    microapp_m_favorite_guide_close = com.bytedance.miniapp.R$drawable.microapp_m_favorite_guide_close;
    microapp_m_feedback_add_icon = com.bytedance.miniapp.R$drawable.microapp_m_feedback_add_icon;
    microapp_m_feedback_contact_error = com.bytedance.miniapp.R$drawable.microapp_m_feedback_contact_error;
    microapp_m_feedback_delete = com.bytedance.miniapp.R$drawable.microapp_m_feedback_delete;
    microapp_m_feedback_detail_useful = com.bytedance.miniapp.R$drawable.microapp_m_feedback_detail_useful;
    microapp_m_feedback_detail_useful_red = com.bytedance.miniapp.R$drawable.microapp_m_feedback_detail_useful_red;
    microapp_m_feedback_detail_useful_white = com.bytedance.miniapp.R$drawable.microapp_m_feedback_detail_useful_white;
    microapp_m_feedback_load_image_gray_bg = com.bytedance.miniapp.R$drawable.microapp_m_feedback_load_image_gray_bg;
    microapp_m_feedback_qa = com.bytedance.miniapp.R$drawable.microapp_m_feedback_qa;
    microapp_m_game_follow_btn_bg = com.bytedance.miniapp.R$drawable.microapp_m_game_follow_btn_bg;
    microapp_m_game_follow_dialog_bg = com.bytedance.miniapp.R$drawable.microapp_m_game_follow_dialog_bg;
    microapp_m_game_icon_default = com.bytedance.miniapp.R$drawable.microapp_m_game_icon_default;
    microapp_m_game_tip = com.bytedance.miniapp.R$drawable.microapp_m_game_tip;
    microapp_m_guide_favourite_bubble_bg = com.bytedance.miniapp.R$drawable.microapp_m_guide_favourite_bubble_bg;
    microapp_m_ic_back = com.bytedance.miniapp.R$drawable.microapp_m_ic_back;
    microapp_m_ic_back_support_rtl = com.bytedance.miniapp.R$drawable.microapp_m_ic_back_support_rtl;
    microapp_m_icon_about_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_about_menu_item;
    microapp_m_icon_back_home_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_back_home_menu_item;
    microapp_m_icon_badge_more = com.bytedance.miniapp.R$drawable.microapp_m_icon_badge_more;
    microapp_m_icon_end_record_problem_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_end_record_problem_menu_item;
    microapp_m_icon_favorite_miniapp_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_favorite_miniapp_menu_item;
    microapp_m_icon_feedback_helper_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_feedback_helper_menu_item;
    microapp_m_icon_map_mark = com.bytedance.miniapp.R$drawable.microapp_m_icon_map_mark;
    microapp_m_icon_project_mode_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_project_mode_menu_item;
    microapp_m_icon_remove_favorite_miniapp_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_remove_favorite_miniapp_menu_item;
    microapp_m_icon_restart_miniapp_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_restart_miniapp_menu_item;
    microapp_m_icon_see_profile_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_see_profile_menu_item;
    microapp_m_icon_settings_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_settings_menu_item;
    microapp_m_icon_share_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_share_menu_item;
    microapp_m_icon_shortcut_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_shortcut_menu_item;
    microapp_m_icon_start_record_problem_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_start_record_problem_menu_item;
    microapp_m_icon_start_v_consonle_menu_item = com.bytedance.miniapp.R$drawable.microapp_m_icon_start_v_consonle_menu_item;
    microapp_m_keyboard_edittext_bg = com.bytedance.miniapp.R$drawable.microapp_m_keyboard_edittext_bg;
    microapp_m_keyboard_edittext_cursor = com.bytedance.miniapp.R$drawable.microapp_m_keyboard_edittext_cursor;
    microapp_m_lefterbackicon_titlebar_dark = com.bytedance.miniapp.R$drawable.microapp_m_lefterbackicon_titlebar_dark;
    microapp_m_lefterbackicon_titlebar_light = com.bytedance.miniapp.R$drawable.microapp_m_lefterbackicon_titlebar_light;
    microapp_m_lefterbackicon_titlebar_light2 = com.bytedance.miniapp.R$drawable.microapp_m_lefterbackicon_titlebar_light2;
    // This line and the next show light2_support_rtl assigned before light_support_rtl. That
    // follows the same '2' before '_' ordering as the declarations, so the two lists stay aligned
    // line for line.
    microapp_m_lefterbackicon_titlebar_light2_support_rtl = com.bytedance.miniapp.R$drawable.microapp_m_lefterbackicon_titlebar_light2_support_rtl;
    microapp_m_lefterbackicon_titlebar_light_support_rtl = com.bytedance.miniapp.R$drawable.microapp_m_lefterbackicon_titlebar_light_support_rtl;
    microapp_m_leftercloseicon_titlebar_light = com.bytedance.miniapp.R$drawable.microapp_m_leftercloseicon_titlebar_light;
    microapp_m_list_item_back = com.bytedance.miniapp.R$drawable.microapp_m_list_item_back;
    microapp_m_load_fail = com.bytedance.miniapp.R$drawable.microapp_m_load_fail;
    microapp_m_loading_progress = com.bytedance.miniapp.R$drawable.microapp_m_loading_progress;
    microapp_m_map_bottom = com.bytedance.miniapp.R$drawable.microapp_m_map_bottom;
    microapp_m_map_close = com.bytedance.miniapp.R$drawable.microapp_m_map_close;
    microapp_m_map_destinaion = com.bytedance.miniapp.R$drawable.microapp_m_map_destinaion;
    microapp_m_map_dialog = com.bytedance.miniapp.R$drawable.microapp_m_map_dialog;
    microapp_m_map_location = com.bytedance.miniapp.R$drawable.microapp_m_map_location;
    microapp_m_map_nav = com.bytedance.miniapp.R$drawable.microapp_m_map_nav;
    microapp_m_map_sentinel = com.bytedance.miniapp.R$drawable.microapp_m_map_sentinel;
    microapp_m_map_sentinel_select = com.bytedance.miniapp.R$drawable.microapp_m_map_sentinel_select;
    microapp_m_material_bottom_pause = com.bytedance.miniapp.R$drawable.microapp_m_material_bottom_pause;
    microapp_m_material_bottom_play = com.bytedance.miniapp.R$drawable.microapp_m_material_bottom_play;
    microapp_m_material_bottom_replay = com.bytedance.miniapp.R$drawable.microapp_m_material_bottom_replay;
    microapp_m_material_fullscreen = com.bytedance.miniapp.R$drawable.microapp_m_material_fullscreen;
    microapp_m_material_fullscreen_exit = com.bytedance.miniapp.R$drawable.microapp_m_material_fullscreen_exit;
    microapp_m_material_fullscreen_pause = com.bytedance.miniapp.R$drawable.microapp_m_material_fullscreen_pause;
    microapp_m_material_fullscreen_play = com.bytedance.miniapp.R$drawable.microapp_m_material_fullscreen_play;
    microapp_m_material_fullscreen_replay = com.bytedance.miniapp.R$drawable.microapp_m_material_fullscreen_replay;
    microapp_m_material_pause = com.bytedance.miniapp.R$drawable.microapp_m_material_pause;
    microapp_m_material_play = com.bytedance.miniapp.R$drawable.microapp_m_material_play;
    microapp_m_material_replay = com.bytedance.miniapp.R$drawable.microapp_m_material_replay;
    microapp_m_material_video_retry_bg = com.bytedance.miniapp.R$drawable.microapp_m_material_video_retry_bg;
    microapp_m_material_video_retry_bg_fullscreen = com.bytedance.miniapp.R$drawable.microapp_m_material_video_retry_bg_fullscreen;
    microapp_m_more_game_close = com.bytedance.miniapp.R$drawable.microapp_m_more_game_close;
    microapp_m_net_exception = com.bytedance.miniapp.R$drawable.microapp_m_net_exception;
    microapp_m_notification_icon = com.bytedance.miniapp.R$drawable.microapp_m_notification_icon;
    microapp_m_off_switch_all = com.bytedance.miniapp.R$drawable.microapp_m_off_switch_all;
    microapp_m_on_switch_all = com.bytedance.miniapp.R$drawable.microapp_m_on_switch_all;
    microapp_m_open_doc_by_other_app_bt_bg = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_by_other_app_bt_bg;
    microapp_m_open_doc_format_doc = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_doc;
    microapp_m_open_doc_format_pdf = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_pdf;
    microapp_m_open_doc_format_ppt = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_ppt;
    microapp_m_open_doc_format_unknown = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_unknown;
    microapp_m_open_doc_format_xls = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_xls;
    microapp_m_open_doc_format_zip = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_format_zip;
    microapp_m_open_doc_more = com.bytedance.miniapp.R$drawable.microapp_m_open_doc_more;
    microapp_m_permission_privacy_policy_icon = com.bytedance.miniapp.R$drawable.microapp_m_permission_privacy_policy_icon;
    microapp_m_scroll_indicator = com.bytedance.miniapp.R$drawable.microapp_m_scroll_indicator;
    microapp_m_secrecy_location = com.bytedance.miniapp.R$drawable.microapp_m_secrecy_location;
    microapp_m_secrecy_microphone = com.bytedance.miniapp.R$drawable.microapp_m_secrecy_microphone;
    microapp_m_secrecy_tip_loc = com.bytedance.miniapp.R$drawable.microapp_m_secrecy_tip_loc;
    microapp_m_secrecy_tip_mic = com.bytedance.miniapp.R$drawable.microapp_m_secrecy_tip_mic;
    microapp_m_selector_bt_shade = com.bytedance.miniapp.R$drawable.microapp_m_selector_bt_shade;
    microapp_m_shadow_left = com.bytedance.miniapp.R$drawable.microapp_m_shadow_left;
    microapp_m_shadow_right = com.bytedance.miniapp.R$drawable.microapp_m_shadow_right;
    microapp_m_shape_bt_circular_corner_4dp_black_8 = com.bytedance.miniapp.R$drawable.microapp_m_shape_bt_circular_corner_4dp_black_8;
    microapp_m_shape_bt_circular_corner_4dp_red = com.bytedance.miniapp.R$drawable.microapp_m_shape_bt_circular_corner_4dp_red;
    microapp_m_shape_permission_dialog_circular_corner_4dp_white = com.bytedance.miniapp.R$drawable.microapp_m_shape_permission_dialog_circular_corner_4dp_white;
    microapp_m_shape_round_corner_4dp_white = com.bytedance.miniapp.R$drawable.microapp_m_shape_round_corner_4dp_white;
    microapp_m_start_game_bg = com.bytedance.miniapp.R$drawable.microapp_m_start_game_bg;
    microapp_m_sub_load_failed = com.bytedance.miniapp.R$drawable.microapp_m_sub_load_failed;
    microapp_m_sub_net_error = com.bytedance.miniapp.R$drawable.microapp_m_sub_net_error;
    microapp_m_switch_track = com.bytedance.miniapp.R$drawable.microapp_m_switch_track;
    microapp_m_text_indicator = com.bytedance.miniapp.R$drawable.microapp_m_text_indicator;
    microapp_m_titlebar_back_dark = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_back_dark;
    microapp_m_titlebar_bg_dark = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_bg_dark;
    microapp_m_titlebar_bg_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_bg_light;
    microapp_m_titlebar_close_dark = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_close_dark;
    microapp_m_titlebar_close_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_close_light;
    microapp_m_titlebar_home = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_home;
    microapp_m_titlebar_loading_dark = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_loading_dark;
    microapp_m_titlebar_loading_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_loading_light;
    microapp_m_titlebar_menu_fav_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_menu_fav_light;
    microapp_m_titlebar_menu_faved_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_menu_faved_light;
    microapp_m_titlebar_menu_more_dark = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_menu_more_dark;
    microapp_m_titlebar_menu_more_light = com.bytedance.miniapp.R$drawable.microapp_m_titlebar_menu_more_light;
    microapp_m_toast_fail = com.bytedance.miniapp.R$drawable.microapp_m_toast_fail;
    microapp_m_toast_loading = com.bytedance.miniapp.R$drawable.microapp_m_toast_loading;
    microapp_m_toast_success = com.bytedance.miniapp.R$drawable.microapp_m_toast_success;
    microapp_m_ued_checkbox_content_hint = com.bytedance.miniapp.R$drawable.microapp_m_ued_checkbox_content_hint;
    microapp_m_ued_checkbox_ok = com.bytedance.miniapp.R$drawable.microapp_m_ued_checkbox_ok;
    microapp_m_ued_phone = com.bytedance.miniapp.R$drawable.microapp_m_ued_phone;
    microapp_m_vconsole = com.bytedance.miniapp.R$drawable.microapp_m_vconsole;
    microapp_m_video = com.bytedance.miniapp.R$drawable.microapp_m_video;
    microapp_m_video_loading = com.bytedance.miniapp.R$drawable.microapp_m_video_loading;
    microapp_m_video_loading_fullscreen = com.bytedance.miniapp.R$drawable.microapp_m_video_loading_fullscreen;
    microapp_m_video_progress_bar = com.bytedance.miniapp.R$drawable.microapp_m_video_progress_bar;
    microapp_m_video_seek_bar = com.bytedance.miniapp.R$drawable.microapp_m_video_seek_bar;
    microapp_m_video_seek_bar_background = com.bytedance.miniapp.R$drawable.microapp_m_video_seek_bar_background;
    microapp_m_video_seek_bar_progress = com.bytedance.miniapp.R$drawable.microapp_m_video_seek_bar_progress;
    microapp_m_video_seek_bar_secondary_progress = com.bytedance.miniapp.R$drawable.microapp_m_video_seek_bar_secondary_progress;
    // After this last assignment completes, the class counts as initialized and later reads return
    // the stored values without rerunning the block. If any line here throws, the first access
    // fails with ExceptionInInitializerError. Later accesses in the same class loader then fail
    // with NoClassDefFoundError, and none of the values here become readable.
    microapp_m_video_seek_bar_thumb = com.bytedance.miniapp.R$drawable.microapp_m_video_seek_bar_thumb;
  }
}
