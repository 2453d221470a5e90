/*
 * Republishes, in this package, the id integers declared in the R.id class that every line names
 * by its fully qualified path, so code here can read them as fields of R$id. Each public static
 * final int takes the value of the source field with the identical name, with no arithmetic, so
 * the two classes hold equal numbers field by field. The class keeps no state beyond these
 * constants and needs no call order. If the source fields are not compile-time constants, the
 * first read of any field here runs this class's static initializer, and that initializer in turn
 * initializes the referenced class.
 */
package com.tt.miniapp;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies an
 * implicit public no-argument one, but an instance would carry nothing because every member is
 * static. The dollar sign matches the JVM binary-name form of a class id nested in a class R, so
 * bytecode that names com.tt.miniapp.R$id binds to this top-level class. A source class R with a
 * nested class id in this same package would have the same binary name, and the two could not
 * coexist.
 */
public final class R$id {
  /**
   * Fields appear in ASCII order of their names, compared character by character by code point, so
   * a new alias belongs where its name sorts. Each right-hand side must name an existing field of
   * the referenced class. If that field is renamed or removed, this line stops compiling rather
   * than quietly picking up some other value.
   */
  public static final int add_button = com.bytedance.miniapp.R.id.add_button;
  
  public static final int app_icon = com.bytedance.miniapp.R.id.app_icon;
  
  /**
   * The bdp_ run here and the tma_ run further down share the suffixes above, blew, classic and
   * scale. Each alias copies only its own same-named source field, so a shared suffix makes two
   * values equal only if the referenced fields are equal.
   */
  public static final int bdp_above = com.bytedance.miniapp.R.id.bdp_above;
  
  public static final int bdp_blew = com.bytedance.miniapp.R.id.bdp_blew;
  
  public static final int bdp_classic = com.bytedance.miniapp.R.id.bdp_classic;
  
  public static final int bdp_scale = com.bytedance.miniapp.R.id.bdp_scale;
  
  /**
   * This bdpapp_m_map_ run and the later microapp_m_map_ run use matching suffixes, but they are
   * separate aliases of separate source fields. An edit to one run does not carry over to the
   * other.
   */
  public static final int bdpapp_m_map_address = com.bytedance.miniapp.R.id.bdpapp_m_map_address;
  
  public static final int bdpapp_m_map_bottom = com.bytedance.miniapp.R.id.bdpapp_m_map_bottom;
  
  public static final int bdpapp_m_map_close = com.bytedance.miniapp.R.id.bdpapp_m_map_close;
  
  /**
   * Names spelled with dialg and names spelled with dialog both occur in this run. Each alias must
   * match its source field character for character, so changing a spelling here without the same
   * change in the referenced class breaks compilation. The dialg entries sort ahead of the dialog
   * entries because 'g' (103) is below 'o' (111).
   */
  public static final int bdpapp_m_map_dialg_baidu = com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_baidu;
  
  public static final int bdpapp_m_map_dialg_cancel = com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_cancel;
  
  public static final int bdpapp_m_map_dialg_gaode = com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_gaode;
  
  public static final int bdpapp_m_map_dialg_gaode_divider = com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_gaode_divider;
  
  /**
   * bdpapp_m_map_dialg_root_id sits inside this run because it shares the bdpapp_m_map_ prefix.
   * Its microapp counterpart has a different prefix, microapp_map_, and so sorts near the end of
   * the class instead of beside microapp_m_map_dialg_gaode_divider.
   */
  public static final int bdpapp_m_map_dialg_root_id = com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_root_id;
  
  public static final int bdpapp_m_map_dialg_show_lines = com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_show_lines;
  
  public static final int bdpapp_m_map_dialog_show_lines_divider = com.bytedance.miniapp.R.id.bdpapp_m_map_dialog_show_lines_divider;
  
  public static final int bdpapp_m_map_dialog_tencent = com.bytedance.miniapp.R.id.bdpapp_m_map_dialog_tencent;
  
  public static final int bdpapp_m_map_dialog_tencent_divider = com.bytedance.miniapp.R.id.bdpapp_m_map_dialog_tencent_divider;
  
  public static final int bdpapp_m_map_location = com.bytedance.miniapp.R.id.bdpapp_m_map_location;
  
  public static final int bdpapp_m_map_name = com.bytedance.miniapp.R.id.bdpapp_m_map_name;
  
  public static final int bdpapp_m_map_nav = com.bytedance.miniapp.R.id.bdpapp_m_map_nav;
  
  public static final int bdpapp_m_map_position = com.bytedance.miniapp.R.id.bdpapp_m_map_position;
  
  /**
   * bdpapp_m_page_close2 follows bdpapp_m_page_close because, when one name is a prefix of
   * another, the shorter one comes first.
   */
  public static final int bdpapp_m_page_close = com.bytedance.miniapp.R.id.bdpapp_m_page_close;
  
  public static final int bdpapp_m_page_close2 = com.bytedance.miniapp.R.id.bdpapp_m_page_close2;
  
  public static final int bdpapp_m_page_title = com.bytedance.miniapp.R.id.bdpapp_m_page_title;
  
  public static final int bdpapp_m_parent_view_map = com.bytedance.miniapp.R.id.bdpapp_m_parent_view_map;
  
  /**
   * The bdpapp_m_titlebar_ members differ from the microapp_m_titlebar_ run further down. This run
   * has capsule_container and loading, and the other has capsule_fav_divider, fav, game_center and
   * more. Code that switches prefix cannot assume every alias has a counterpart.
   */
  public static final int bdpapp_m_titlebar_capsule = com.bytedance.miniapp.R.id.bdpapp_m_titlebar_capsule;
  
  public static final int bdpapp_m_titlebar_capsule_back = com.bytedance.miniapp.R.id.bdpapp_m_titlebar_capsule_back;
  
  public static final int bdpapp_m_titlebar_capsule_container = com.bytedance.miniapp.R.id.bdpapp_m_titlebar_capsule_container;
  
  public static final int bdpapp_m_titlebar_capsule_divider = com.bytedance.miniapp.R.id.bdpapp_m_titlebar_capsule_divider;
  
  public static final int bdpapp_m_titlebar_capsule_more = com.bytedance.miniapp.R.id.bdpapp_m_titlebar_capsule_more;
  
  public static final int bdpapp_m_titlebar_home = com.bytedance.miniapp.R.id.bdpapp_m_titlebar_home;
  
  public static final int bdpapp_m_titlebar_home_container = com.bytedance.miniapp.R.id.bdpapp_m_titlebar_home_container;
  
  public static final int bdpapp_m_titlebar_loading = com.bytedance.miniapp.R.id.bdpapp_m_titlebar_loading;
  
  /**
   * bdpapp_titlebar_content_wrapper sorts after all bdpapp_m_ names because, at the character
   * after bdpapp_, 't' (116) is above 'm' (109).
   */
  public static final int bdpapp_titlebar_content_wrapper = com.bytedance.miniapp.R.id.bdpapp_titlebar_content_wrapper;
  
  public static final int cb_facial_verify_permission = com.bytedance.miniapp.R.id.cb_facial_verify_permission;
  
  public static final int cb_permission = com.bytedance.miniapp.R.id.cb_permission;
  
  /**
   * center precedes centerCrop by the prefix rule, and centerCrop precedes centerInside because
   * 'C' (67) is below 'I' (73). Mixed-case names are compared by raw code point, not
   * case-insensitively.
   */
  public static final int center = com.bytedance.miniapp.R.id.center;
  
  public static final int centerCrop = com.bytedance.miniapp.R.id.centerCrop;
  
  public static final int centerInside = com.bytedance.miniapp.R.id.centerInside;
  
  public static final int clamp = com.bytedance.miniapp.R.id.clamp;
  
  /**
   * Using this or any alias as a switch case label compiles only if the referenced source field is
   * itself a constant variable initialized by a constant expression. Otherwise the alias is
   * assigned during static initialization, and comparisons against it have to be written with if
   * and else.
   */
  public static final int close_button = com.bytedance.miniapp.R.id.close_button;
  
  public static final int div_above_buttons = com.bytedance.miniapp.R.id.div_above_buttons;
  
  public static final int drag_layout = com.bytedance.miniapp.R.id.drag_layout;
  
  /**
   * fitCenter, fitEnd, fitStart and fitXY are ordered by the letter after fit: C is 67, E is 69, S
   * is 83 and X is 88.
   */
  public static final int fitCenter = com.bytedance.miniapp.R.id.fitCenter;
  
  public static final int fitEnd = com.bytedance.miniapp.R.id.fitEnd;
  
  public static final int fitStart = com.bytedance.miniapp.R.id.fitStart;
  
  public static final int fitXY = com.bytedance.miniapp.R.id.fitXY;
  
  /**
   * The fl_ entries are ordered by the word after fl_: checkbox, multi, then the two permission
   * names. fl_permission_check precedes fl_permission_desc_container because 'c' (99) is below 'd'
   * (100).
   */
  public static final int fl_checkbox_select = com.bytedance.miniapp.R.id.fl_checkbox_select;
  
  public static final int fl_multi_permission_info_container = com.bytedance.miniapp.R.id.fl_multi_permission_info_container;
  
  public static final int fl_permission_check = com.bytedance.miniapp.R.id.fl_permission_check;
  
  public static final int fl_permission_desc_container = com.bytedance.miniapp.R.id.fl_permission_desc_container;
  
  public static final int iv_hint = com.bytedance.miniapp.R.id.iv_hint;
  
  public static final int iv_image = com.bytedance.miniapp.R.id.iv_image;
  
  /**
   * iv_microapp_icon precedes iv_miniapp_icon because the names first differ at the third letter
   * of the second word, where 'c' (99) is below 'n' (110). They are distinct aliases, each tied to
   * its own source field.
   */
  public static final int iv_microapp_icon = com.bytedance.miniapp.R.id.iv_microapp_icon;
  
  public static final int iv_miniapp_icon = com.bytedance.miniapp.R.id.iv_miniapp_icon;
  
  public static final int iv_multi_permission_icon = com.bytedance.miniapp.R.id.iv_multi_permission_icon;
  
  /**
   * iv_permission_checkbox_checked precedes iv_permission_checkbox_fg because 'c' (99) is below
   * 'f' (102) after the shared prefix.
   */
  public static final int iv_permission_checkbox_checked = com.bytedance.miniapp.R.id.iv_permission_checkbox_checked;
  
  public static final int iv_permission_checkbox_fg = com.bytedance.miniapp.R.id.iv_permission_checkbox_fg;
  
  public static final int iv_user_head_icon = com.bytedance.miniapp.R.id.iv_user_head_icon;
  
  public static final int ll_miniapp_icon = com.bytedance.miniapp.R.id.ll_miniapp_icon;
  
  public static final int ll_multi_permission_app_info = com.bytedance.miniapp.R.id.ll_multi_permission_app_info;
  
  public static final int ll_multi_permission_operate = com.bytedance.miniapp.R.id.ll_multi_permission_operate;
  
  /**
   * The ly_ entries sort after all ll_ entries because 'y' (121) is above 'l' (108) at the second
   * character.
   */
  public static final int ly_microapp_domains = com.bytedance.miniapp.R.id.ly_microapp_domains;
  
  public static final int ly_microapp_service_category = com.bytedance.miniapp.R.id.ly_microapp_service_category;
  
  public static final int ly_subject_information = com.bytedance.miniapp.R.id.ly_subject_information;
  
  /**
   * matrix sorts ahead of every microapp_ name because its second letter 'a' is below 'i'. By the
   * same comparison, mirror and mwll_multi_permission come after the whole microapp block.
   */
  public static final int matrix = com.bytedance.miniapp.R.id.matrix;
  
  /**
   * From here to microapp_m_webview_container every name shares the microapp_m_ prefix, so order
   * within that span is set by the suffix alone.
   */
  public static final int microapp_m_about_headline_platform = com.bytedance.miniapp.R.id.microapp_m_about_headline_platform;
  
  public static final int microapp_m_about_service_category = com.bytedance.miniapp.R.id.microapp_m_about_service_category;
  
  public static final int microapp_m_about_subject_information = com.bytedance.miniapp.R.id.microapp_m_about_subject_information;
  
  /**
   * microapp_m_activity_no_tab_container precedes microapp_m_alertTitle because 'c' (99) is below
   * 'l' (108) at the second suffix letter. The no_tab_real_content alias much later is a separate
   * field with its own source.
   */
  public static final int microapp_m_activity_no_tab_container = com.bytedance.miniapp.R.id.microapp_m_activity_no_tab_container;
  
  public static final int microapp_m_alertTitle = com.bytedance.miniapp.R.id.microapp_m_alertTitle;
  
  public static final int microapp_m_always_choice_item = com.bytedance.miniapp.R.id.microapp_m_always_choice_item;
  
  public static final int microapp_m_anchor_btn = com.bytedance.miniapp.R.id.microapp_m_anchor_btn;
  
  public static final int microapp_m_app_name_tv = com.bytedance.miniapp.R.id.microapp_m_app_name_tv;
  
  public static final int microapp_m_bar_title = com.bytedance.miniapp.R.id.microapp_m_bar_title;
  
  public static final int microapp_m_bottom_bar_container = com.bytedance.miniapp.R.id.microapp_m_bottom_bar_container;
  
  public static final int microapp_m_btn_back = com.bytedance.miniapp.R.id.microapp_m_btn_back;
  
  /**
   * microapp_m_button1 through microapp_m_button3 precede microapp_m_buttonPanel because the
   * digits 1 to 3 (code points 49 to 51) are below uppercase 'P' (80).
   */
  public static final int microapp_m_button1 = com.bytedance.miniapp.R.id.microapp_m_button1;
  
  public static final int microapp_m_button2 = com.bytedance.miniapp.R.id.microapp_m_button2;
  
  public static final int microapp_m_button3 = com.bytedance.miniapp.R.id.microapp_m_button3;
  
  public static final int microapp_m_buttonPanel = com.bytedance.miniapp.R.id.microapp_m_buttonPanel;
  
  public static final int microapp_m_category_btn = com.bytedance.miniapp.R.id.microapp_m_category_btn;
  
  public static final int microapp_m_cb_item = com.bytedance.miniapp.R.id.microapp_m_cb_item;
  
  public static final int microapp_m_center_pt = com.bytedance.miniapp.R.id.microapp_m_center_pt;
  
  public static final int microapp_m_check_image = com.bytedance.miniapp.R.id.microapp_m_check_image;
  
  public static final int microapp_m_check_layout = com.bytedance.miniapp.R.id.microapp_m_check_layout;
  
  /**
   * Every microapp_m_choose_location_ alias sorts as one contiguous group. Inside it, the
   * poi_item_ entries come before poi_list because 'i' (105) is below 'l' (108), and search_bar
   * precedes search_et and the search_result_ entries by the letter after search_.
   */
  public static final int microapp_m_choose_location_back_iv = com.bytedance.miniapp.R.id.microapp_m_choose_location_back_iv;
  
  public static final int microapp_m_choose_location_current_location_iv = com.bytedance.miniapp.R.id.microapp_m_choose_location_current_location_iv;
  
  public static final int microapp_m_choose_location_loadingView = com.bytedance.miniapp.R.id.microapp_m_choose_location_loadingView;
  
  public static final int microapp_m_choose_location_map_container = com.bytedance.miniapp.R.id.microapp_m_choose_location_map_container;
  
  public static final int microapp_m_choose_location_poi_item_address_tv = com.bytedance.miniapp.R.id.microapp_m_choose_location_poi_item_address_tv;
  
  public static final int microapp_m_choose_location_poi_item_distance_divider = com.bytedance.miniapp.R.id.microapp_m_choose_location_poi_item_distance_divider;
  
  public static final int microapp_m_choose_location_poi_item_distance_tv = com.bytedance.miniapp.R.id.microapp_m_choose_location_poi_item_distance_tv;
  
  public static final int microapp_m_choose_location_poi_item_select_iv = com.bytedance.miniapp.R.id.microapp_m_choose_location_poi_item_select_iv;
  
  public static final int microapp_m_choose_location_poi_item_title_tv = com.bytedance.miniapp.R.id.microapp_m_choose_location_poi_item_title_tv;
  
  public static final int microapp_m_choose_location_poi_list = com.bytedance.miniapp.R.id.microapp_m_choose_location_poi_list;
  
  public static final int microapp_m_choose_location_search_bar_container = com.bytedance.miniapp.R.id.microapp_m_choose_location_search_bar_container;
  
  public static final int microapp_m_choose_location_search_et = com.bytedance.miniapp.R.id.microapp_m_choose_location_search_et;
  
  public static final int microapp_m_choose_location_search_result_container = com.bytedance.miniapp.R.id.microapp_m_choose_location_search_result_container;
  
  public static final int microapp_m_choose_location_search_result_list = com.bytedance.miniapp.R.id.microapp_m_choose_location_search_result_list;
  
  /**
   * title_bar_container precedes title_confirm_tv and title_tv within the choose_location group
   * because 'b' (98) is below 'c' (99), and 'c' is below 't' (116).
   */
  public static final int microapp_m_choose_location_title_bar_container = com.bytedance.miniapp.R.id.microapp_m_choose_location_title_bar_container;
  
  public static final int microapp_m_choose_location_title_confirm_tv = com.bytedance.miniapp.R.id.microapp_m_choose_location_title_confirm_tv;
  
  public static final int microapp_m_choose_location_title_tv = com.bytedance.miniapp.R.id.microapp_m_choose_location_title_tv;
  
  /**
   * microapp_m_contentPanel precedes microapp_m_content_view because 'P' (80) is below '_' (95).
   * This uppercase-before-underscore rule is why several camelCase ids sit ahead of their
   * snake_case neighbours in this list.
   */
  public static final int microapp_m_confirm_textview = com.bytedance.miniapp.R.id.microapp_m_confirm_textview;
  
  public static final int microapp_m_contentPanel = com.bytedance.miniapp.R.id.microapp_m_contentPanel;
  
  public static final int microapp_m_content_view = com.bytedance.miniapp.R.id.microapp_m_content_view;
  
  public static final int microapp_m_cover = com.bytedance.miniapp.R.id.microapp_m_cover;
  
  public static final int microapp_m_custom = com.bytedance.miniapp.R.id.microapp_m_custom;
  
  public static final int microapp_m_customPanel = com.bytedance.miniapp.R.id.microapp_m_customPanel;
  
  public static final int microapp_m_custom_titlebar_container = com.bytedance.miniapp.R.id.microapp_m_custom_titlebar_container;
  
  public static final int microapp_m_debug_info = com.bytedance.miniapp.R.id.microapp_m_debug_info;
  
  public static final int microapp_m_default_loading_container = com.bytedance.miniapp.R.id.microapp_m_default_loading_container;
  
  /**
   * The dialog_reenter_ pair comes before microapp_m_div_2 because the third letters differ and
   * 'a' (97) is below 'v' (118).
   */
  public static final int microapp_m_dialog_reenter_button_divider = com.bytedance.miniapp.R.id.microapp_m_dialog_reenter_button_divider;
  
  public static final int microapp_m_dialog_reenter_second_button = com.bytedance.miniapp.R.id.microapp_m_dialog_reenter_second_button;
  
  public static final int microapp_m_div_2 = com.bytedance.miniapp.R.id.microapp_m_div_2;
  
  public static final int microapp_m_div_between_cancel_and_confirm = com.bytedance.miniapp.R.id.microapp_m_div_between_cancel_and_confirm;
  
  public static final int microapp_m_done = com.bytedance.miniapp.R.id.microapp_m_done;
  
  public static final int microapp_m_download_progress_tv = com.bytedance.miniapp.R.id.microapp_m_download_progress_tv;
  
  public static final int microapp_m_et_feedback_contact = com.bytedance.miniapp.R.id.microapp_m_et_feedback_contact;
  
  public static final int microapp_m_et_original_link = com.bytedance.miniapp.R.id.microapp_m_et_original_link;
  
  /**
   * microapp_m_et_report_desc_count follows microapp_m_et_report_desc by the prefix rule, so any
   * alias that extends an existing name always lands directly after it unless another name sorts
   * between them.
   */
  public static final int microapp_m_et_report_desc = com.bytedance.miniapp.R.id.microapp_m_et_report_desc;
  
  public static final int microapp_m_et_report_desc_count = com.bytedance.miniapp.R.id.microapp_m_et_report_desc_count;
  
  public static final int microapp_m_fail_msg_tv = com.bytedance.miniapp.R.id.microapp_m_fail_msg_tv;
  
  /**
   * microapp_m_faq_list precedes every feedback_ entry because, at the second suffix letter, 'a'
   * (97) is below 'e' (101).
   */
  public static final int microapp_m_faq_list = com.bytedance.miniapp.R.id.microapp_m_faq_list;
  
  public static final int microapp_m_feedback_commit_contact_tip = com.bytedance.miniapp.R.id.microapp_m_feedback_commit_contact_tip;
  
  public static final int microapp_m_feedback_contact_clear_btn = com.bytedance.miniapp.R.id.microapp_m_feedback_contact_clear_btn;
  
  public static final int microapp_m_feedback_contact_error_layout = com.bytedance.miniapp.R.id.microapp_m_feedback_contact_error_layout;
  
  public static final int microapp_m_feedback_contact_error_textview = com.bytedance.miniapp.R.id.microapp_m_feedback_contact_error_textview;
  
  public static final int microapp_m_feedback_detail_answer = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_answer;
  
  public static final int microapp_m_feedback_detail_body = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_body;
  
  public static final int microapp_m_feedback_detail_feedback = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_feedback;
  
  public static final int microapp_m_feedback_detail_footer = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_footer;
  
  /**
   * useful entries precede useless entries because 'f' (102) is below 'l' (108) at the fourth
   * letter. Each word pairs an imageview alias and a textview alias in that order, since 'i' (105)
   * is below 't' (116).
   */
  public static final int microapp_m_feedback_detail_layout_useful = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_layout_useful;
  
  public static final int microapp_m_feedback_detail_layout_useless = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_layout_useless;
  
  public static final int microapp_m_feedback_detail_related_layout = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_related_layout;
  
  public static final int microapp_m_feedback_detail_related_question_list = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_related_question_list;
  
  public static final int microapp_m_feedback_detail_related_question_tip = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_related_question_tip;
  
  public static final int microapp_m_feedback_detail_title = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_title;
  
  public static final int microapp_m_feedback_detail_useful_imageview = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_useful_imageview;
  
  public static final int microapp_m_feedback_detail_useful_textview = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_useful_textview;
  
  public static final int microapp_m_feedback_detail_useless_imageview = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_useless_imageview;
  
  public static final int microapp_m_feedback_detail_useless_textview = com.bytedance.miniapp.R.id.microapp_m_feedback_detail_useless_textview;
  
  public static final int microapp_m_feedback_faq_container = com.bytedance.miniapp.R.id.microapp_m_feedback_faq_container;
  
  public static final int microapp_m_feedback_faq_description = com.bytedance.miniapp.R.id.microapp_m_feedback_faq_description;
  
  public static final int microapp_m_feedback_img_load = com.bytedance.miniapp.R.id.microapp_m_feedback_img_load;
  
  public static final int microapp_m_feedback_scene = com.bytedance.miniapp.R.id.microapp_m_feedback_scene;
  
  public static final int microapp_m_feedback_scene_select_layout = com.bytedance.miniapp.R.id.microapp_m_feedback_scene_select_layout;
  
  public static final int microapp_m_feedback_send = com.bytedance.miniapp.R.id.microapp_m_feedback_send;
  
  public static final int microapp_m_feedback_text_length = com.bytedance.miniapp.R.id.microapp_m_feedback_text_length;
  
  /**
   * The fl_item_checkbox and fl_web_view_container aliases under microapp_m_ are separate fields
   * from the unprefixed fl_ entries near the top, even where their suffixes look related.
   */
  public static final int microapp_m_fl_item_checkbox = com.bytedance.miniapp.R.id.microapp_m_fl_item_checkbox;
  
  public static final int microapp_m_fl_web_view_container = com.bytedance.miniapp.R.id.microapp_m_fl_web_view_container;
  
  public static final int microapp_m_footer = com.bytedance.miniapp.R.id.microapp_m_footer;
  
  public static final int microapp_m_game_root = com.bytedance.miniapp.R.id.microapp_m_game_root;
  
  public static final int microapp_m_headline_platform = com.bytedance.miniapp.R.id.microapp_m_headline_platform;
  
  public static final int microapp_m_headline_platform_goto = com.bytedance.miniapp.R.id.microapp_m_headline_platform_goto;
  
  public static final int microapp_m_headline_platform_icon = com.bytedance.miniapp.R.id.microapp_m_headline_platform_icon;
  
  /**
   * microapp_m_headline_platform_icon_0 follows microapp_m_headline_platform_icon by the prefix
   * rule and precedes _name because '_' (95) is below 'n' (110).
   */
  public static final int microapp_m_headline_platform_icon_0 = com.bytedance.miniapp.R.id.microapp_m_headline_platform_icon_0;
  
  public static final int microapp_m_headline_platform_name = com.bytedance.miniapp.R.id.microapp_m_headline_platform_name;
  
  public static final int microapp_m_host_loading_container = com.bytedance.miniapp.R.id.microapp_m_host_loading_container;
  
  public static final int microapp_m_icon = com.bytedance.miniapp.R.id.microapp_m_icon;
  
  public static final int microapp_m_img_host_tip = com.bytedance.miniapp.R.id.microapp_m_img_host_tip;
  
  public static final int microapp_m_img_tmg_game_tip = com.bytedance.miniapp.R.id.microapp_m_img_tmg_game_tip;
  
  public static final int microapp_m_indicator = com.bytedance.miniapp.R.id.microapp_m_indicator;
  
  public static final int microapp_m_item_position = com.bytedance.miniapp.R.id.microapp_m_item_position;
  
  public static final int microapp_m_iv_icon = com.bytedance.miniapp.R.id.microapp_m_iv_icon;
  
  public static final int microapp_m_iv_image = com.bytedance.miniapp.R.id.microapp_m_iv_image;
  
  public static final int microapp_m_iv_info_goto = com.bytedance.miniapp.R.id.microapp_m_iv_info_goto;
  
  public static final int microapp_m_iv_item_check_fg = com.bytedance.miniapp.R.id.microapp_m_iv_item_check_fg;
  
  public static final int microapp_m_iv_report_option = com.bytedance.miniapp.R.id.microapp_m_iv_report_option;
  
  public static final int microapp_m_iv_user_avatar = com.bytedance.miniapp.R.id.microapp_m_iv_user_avatar;
  
  public static final int microapp_m_iv_user_verify_view = com.bytedance.miniapp.R.id.microapp_m_iv_user_verify_view;
  
  public static final int microapp_m_keyboard_et = com.bytedance.miniapp.R.id.microapp_m_keyboard_et;
  
  public static final int microapp_m_layout = com.bytedance.miniapp.R.id.microapp_m_layout;
  
  public static final int microapp_m_layout_project_settings = com.bytedance.miniapp.R.id.microapp_m_layout_project_settings;
  
  public static final int microapp_m_leftSpacer = com.bytedance.miniapp.R.id.microapp_m_leftSpacer;
  
  public static final int microapp_m_list_report_option = com.bytedance.miniapp.R.id.microapp_m_list_report_option;
  
  public static final int microapp_m_ll_always_choice_container = com.bytedance.miniapp.R.id.microapp_m_ll_always_choice_container;
  
  public static final int microapp_m_ll_btn_container = com.bytedance.miniapp.R.id.microapp_m_ll_btn_container;
  
  /**
   * microapp_m_ll_btn_container precedes microapp_m_ll_buttons_container because 't' (116) is
   * below 'u' (117) at the third letter.
   */
  public static final int microapp_m_ll_buttons_container = com.bytedance.miniapp.R.id.microapp_m_ll_buttons_container;
  
  public static final int microapp_m_ll_cancel = com.bytedance.miniapp.R.id.microapp_m_ll_cancel;
  
  public static final int microapp_m_ll_subscription_check_item_container = com.bytedance.miniapp.R.id.microapp_m_ll_subscription_check_item_container;
  
  public static final int microapp_m_loading_bg_img = com.bytedance.miniapp.R.id.microapp_m_loading_bg_img;
  
  public static final int microapp_m_loading_icon = com.bytedance.miniapp.R.id.microapp_m_loading_icon;
  
  public static final int microapp_m_loading_progress = com.bytedance.miniapp.R.id.microapp_m_loading_progress;
  
  public static final int microapp_m_loading_title_bar = com.bytedance.miniapp.R.id.microapp_m_loading_title_bar;
  
  /**
   * This run mirrors the bdpapp_m_map_ aliases near the top, suffix for suffix, except that the
   * root-id entry lives under the microapp_map_ prefix near the end. Matching suffixes do not
   * imply matching values; each alias equals only its own source field.
   */
  public static final int microapp_m_map_address = com.bytedance.miniapp.R.id.microapp_m_map_address;
  
  public static final int microapp_m_map_bottom = com.bytedance.miniapp.R.id.microapp_m_map_bottom;
  
  public static final int microapp_m_map_close = com.bytedance.miniapp.R.id.microapp_m_map_close;
  
  public static final int microapp_m_map_dialg_baidu = com.bytedance.miniapp.R.id.microapp_m_map_dialg_baidu;
  
  public static final int microapp_m_map_dialg_cancel = com.bytedance.miniapp.R.id.microapp_m_map_dialg_cancel;
  
  public static final int microapp_m_map_dialg_gaode = com.bytedance.miniapp.R.id.microapp_m_map_dialg_gaode;
  
  public static final int microapp_m_map_dialg_gaode_divider = com.bytedance.miniapp.R.id.microapp_m_map_dialg_gaode_divider;
  
  public static final int microapp_m_map_dialg_show_lines = com.bytedance.miniapp.R.id.microapp_m_map_dialg_show_lines;
  
  public static final int microapp_m_map_dialog_show_lines_divider = com.bytedance.miniapp.R.id.microapp_m_map_dialog_show_lines_divider;
  
  public static final int microapp_m_map_dialog_tencent = com.bytedance.miniapp.R.id.microapp_m_map_dialog_tencent;
  
  public static final int microapp_m_map_dialog_tencent_divider = com.bytedance.miniapp.R.id.microapp_m_map_dialog_tencent_divider;
  
  public static final int microapp_m_map_location = com.bytedance.miniapp.R.id.microapp_m_map_location;
  
  public static final int microapp_m_map_name = com.bytedance.miniapp.R.id.microapp_m_map_name;
  
  public static final int microapp_m_map_nav = com.bytedance.miniapp.R.id.microapp_m_map_nav;
  
  public static final int microapp_m_map_position = com.bytedance.miniapp.R.id.microapp_m_map_position;
  
  /**
   * microapp_m_mask_view follows the map entries because 's' (115) is above 'p' (112) at the third
   * letter.
   */
  public static final int microapp_m_mask_view = com.bytedance.miniapp.R.id.microapp_m_mask_view;
  
  public static final int microapp_m_media_camer_text = com.bytedance.miniapp.R.id.microapp_m_media_camer_text;
  
  public static final int microapp_m_media_image = com.bytedance.miniapp.R.id.microapp_m_media_image;
  
  public static final int microapp_m_menu_container = com.bytedance.miniapp.R.id.microapp_m_menu_container;
  
  public static final int microapp_m_message = com.bytedance.miniapp.R.id.microapp_m_message;
  
  public static final int microapp_m_name = com.bytedance.miniapp.R.id.microapp_m_name;
  
  public static final int microapp_m_nlv_loading = com.bytedance.miniapp.R.id.microapp_m_nlv_loading;
  
  public static final int microapp_m_no_permission_tip = com.bytedance.miniapp.R.id.microapp_m_no_permission_tip;
  
  public static final int microapp_m_no_tab_real_content = com.bytedance.miniapp.R.id.microapp_m_no_tab_real_content;
  
  /**
   * The microapp_m_open_doc_ aliases form one contiguous group. action_ entries lead because 'a'
   * is the lowest starting letter, and loading_view precedes loading_view_container by the prefix
   * rule.
   */
  public static final int microapp_m_open_doc_action_cancel_tv = com.bytedance.miniapp.R.id.microapp_m_open_doc_action_cancel_tv;
  
  public static final int microapp_m_open_doc_action_open_by_3rd_tv = com.bytedance.miniapp.R.id.microapp_m_open_doc_action_open_by_3rd_tv;
  
  public static final int microapp_m_open_doc_action_save_tv = com.bytedance.miniapp.R.id.microapp_m_open_doc_action_save_tv;
  
  public static final int microapp_m_open_doc_back_iv = com.bytedance.miniapp.R.id.microapp_m_open_doc_back_iv;
  
  public static final int microapp_m_open_doc_by_3rd_app_tv = com.bytedance.miniapp.R.id.microapp_m_open_doc_by_3rd_app_tv;
  
  public static final int microapp_m_open_doc_file_icon_iv = com.bytedance.miniapp.R.id.microapp_m_open_doc_file_icon_iv;
  
  public static final int microapp_m_open_doc_file_name_tv = com.bytedance.miniapp.R.id.microapp_m_open_doc_file_name_tv;
  
  public static final int microapp_m_open_doc_loading_view = com.bytedance.miniapp.R.id.microapp_m_open_doc_loading_view;
  
  public static final int microapp_m_open_doc_loading_view_container = com.bytedance.miniapp.R.id.microapp_m_open_doc_loading_view_container;
  
  public static final int microapp_m_open_doc_more_iv = com.bytedance.miniapp.R.id.microapp_m_open_doc_more_iv;
  
  public static final int microapp_m_open_doc_not_support_container = com.bytedance.miniapp.R.id.microapp_m_open_doc_not_support_container;
  
  public static final int microapp_m_open_doc_reader_container = com.bytedance.miniapp.R.id.microapp_m_open_doc_reader_container;
  
  public static final int microapp_m_open_doc_title_bar_container = com.bytedance.miniapp.R.id.microapp_m_open_doc_title_bar_container;
  
  public static final int microapp_m_open_doc_title_tv = com.bytedance.miniapp.R.id.microapp_m_open_doc_title_tv;
  
  public static final int microapp_m_page_back = com.bytedance.miniapp.R.id.microapp_m_page_back;
  
  public static final int microapp_m_page_close = com.bytedance.miniapp.R.id.microapp_m_page_close;
  
  /**
   * microapp_m_page_close2 precedes microapp_m_page_close_layout because '2' (50) is below '_'
   * (95).
   */
  public static final int microapp_m_page_close2 = com.bytedance.miniapp.R.id.microapp_m_page_close2;
  
  public static final int microapp_m_page_close_layout = com.bytedance.miniapp.R.id.microapp_m_page_close_layout;
  
  public static final int microapp_m_page_title = com.bytedance.miniapp.R.id.microapp_m_page_title;
  
  /**
   * microapp_m_parentPanel precedes microapp_m_parent_view_map for the same reason as
   * contentPanel: 'P' (80) is below '_' (95).
   */
  public static final int microapp_m_parentPanel = com.bytedance.miniapp.R.id.microapp_m_parentPanel;
  
  public static final int microapp_m_parent_view_map = com.bytedance.miniapp.R.id.microapp_m_parent_view_map;
  
  public static final int microapp_m_path = com.bytedance.miniapp.R.id.microapp_m_path;
  
  public static final int microapp_m_permission_bottom_button_container = com.bytedance.miniapp.R.id.microapp_m_permission_bottom_button_container;
  
  public static final int microapp_m_permission_privacy_policy = com.bytedance.miniapp.R.id.microapp_m_permission_privacy_policy;
  
  public static final int microapp_m_permission_scroll = com.bytedance.miniapp.R.id.microapp_m_permission_scroll;
  
  public static final int microapp_m_permission_subscribe_desc = com.bytedance.miniapp.R.id.microapp_m_permission_subscribe_desc;
  
  public static final int microapp_m_permission_subscribe_title = com.bytedance.miniapp.R.id.microapp_m_permission_subscribe_title;
  
  public static final int microapp_m_permission_switch = com.bytedance.miniapp.R.id.microapp_m_permission_switch;
  
  public static final int microapp_m_permission_tip = com.bytedance.miniapp.R.id.microapp_m_permission_tip;
  
  public static final int microapp_m_photoview = com.bytedance.miniapp.R.id.microapp_m_photoview;
  
  public static final int microapp_m_play_view = com.bytedance.miniapp.R.id.microapp_m_play_view;
  
  public static final int microapp_m_preview = com.bytedance.miniapp.R.id.microapp_m_preview;
  
  public static final int microapp_m_recycler_view = com.bytedance.miniapp.R.id.microapp_m_recycler_view;
  
  /**
   * microapp_m_red_dot, microapp_m_red_dot_number and microapp_m_red_dot_number_more each extend
   * the one before, so the prefix rule keeps them adjacent in that order.
   */
  public static final int microapp_m_red_dot = com.bytedance.miniapp.R.id.microapp_m_red_dot;
  
  public static final int microapp_m_red_dot_number = com.bytedance.miniapp.R.id.microapp_m_red_dot_number;
  
  public static final int microapp_m_red_dot_number_more = com.bytedance.miniapp.R.id.microapp_m_red_dot_number_more;
  
  /**
   * reenter_layout_0 and reenter_layout_1 come before refreshLayout because 'e' (101) is below 'f'
   * (102) at the third letter.
   */
  public static final int microapp_m_reenter_layout_0 = com.bytedance.miniapp.R.id.microapp_m_reenter_layout_0;
  
  public static final int microapp_m_reenter_layout_1 = com.bytedance.miniapp.R.id.microapp_m_reenter_layout_1;
  
  public static final int microapp_m_refreshLayout = com.bytedance.miniapp.R.id.microapp_m_refreshLayout;
  
  public static final int microapp_m_report_container = com.bytedance.miniapp.R.id.microapp_m_report_container;
  
  /**
   * Within each report_ anchor pair, bottom precedes top because 'b' (98) is below 't' (116), and
   * the desc_ pair precedes the origin_ pair.
   */
  public static final int microapp_m_report_desc_anchor_bottom = com.bytedance.miniapp.R.id.microapp_m_report_desc_anchor_bottom;
  
  public static final int microapp_m_report_desc_anchor_top = com.bytedance.miniapp.R.id.microapp_m_report_desc_anchor_top;
  
  public static final int microapp_m_report_origin_anchor_bottom = com.bytedance.miniapp.R.id.microapp_m_report_origin_anchor_bottom;
  
  public static final int microapp_m_report_origin_anchor_top = com.bytedance.miniapp.R.id.microapp_m_report_origin_anchor_top;
  
  public static final int microapp_m_rightSpacer = com.bytedance.miniapp.R.id.microapp_m_rightSpacer;
  
  public static final int microapp_m_root_container = com.bytedance.miniapp.R.id.microapp_m_root_container;
  
  public static final int microapp_m_rv_subscriptions = com.bytedance.miniapp.R.id.microapp_m_rv_subscriptions;
  
  /**
   * microapp_m_scrollIndicatorDown and microapp_m_scrollIndicatorUp precede microapp_m_scrollView
   * because 'I' (73) is below 'V' (86).
   */
  public static final int microapp_m_scrollIndicatorDown = com.bytedance.miniapp.R.id.microapp_m_scrollIndicatorDown;
  
  public static final int microapp_m_scrollIndicatorUp = com.bytedance.miniapp.R.id.microapp_m_scrollIndicatorUp;
  
  public static final int microapp_m_scrollView = com.bytedance.miniapp.R.id.microapp_m_scrollView;
  
  public static final int microapp_m_service_category = com.bytedance.miniapp.R.id.microapp_m_service_category;
  
  public static final int microapp_m_settings_scroll = com.bytedance.miniapp.R.id.microapp_m_settings_scroll;
  
  public static final int microapp_m_size = com.bytedance.miniapp.R.id.microapp_m_size;
  
  public static final int microapp_m_subscription_accept_text = com.bytedance.miniapp.R.id.microapp_m_subscription_accept_text;
  
  public static final int microapp_m_subscription_main_switch = com.bytedance.miniapp.R.id.microapp_m_subscription_main_switch;
  
  public static final int microapp_m_subscription_switch = com.bytedance.miniapp.R.id.microapp_m_subscription_switch;
  
  public static final int microapp_m_sv_container = com.bytedance.miniapp.R.id.microapp_m_sv_container;
  
  public static final int microapp_m_sv_content_container = com.bytedance.miniapp.R.id.microapp_m_sv_content_container;
  
  /**
   * The swipe_ aliases order as load_more_footer, refresh_header, target, following the letters
   * 'l' (108), 'r' (114) and 't' (116).
   */
  public static final int microapp_m_swipe_load_more_footer = com.bytedance.miniapp.R.id.microapp_m_swipe_load_more_footer;
  
  public static final int microapp_m_swipe_refresh_header = com.bytedance.miniapp.R.id.microapp_m_swipe_refresh_header;
  
  public static final int microapp_m_swipe_target = com.bytedance.miniapp.R.id.microapp_m_swipe_target;
  
  public static final int microapp_m_tab_icon = com.bytedance.miniapp.R.id.microapp_m_tab_icon;
  
  public static final int microapp_m_tab_icon_layout = com.bytedance.miniapp.R.id.microapp_m_tab_icon_layout;
  
  public static final int microapp_m_tab_tv = com.bytedance.miniapp.R.id.microapp_m_tab_tv;
  
  public static final int microapp_m_text = com.bytedance.miniapp.R.id.microapp_m_text;
  
  public static final int microapp_m_text1 = com.bytedance.miniapp.R.id.microapp_m_text1;
  
  /**
   * microapp_m_textView_size precedes microapp_m_texture_video because 'V' (86) is below 'u'
   * (117). Uppercase letters sort below every lowercase letter.
   */
  public static final int microapp_m_textView_size = com.bytedance.miniapp.R.id.microapp_m_textView_size;
  
  public static final int microapp_m_texture_video = com.bytedance.miniapp.R.id.microapp_m_texture_video;
  
  /**
   * microapp_m_titleBar_content, microapp_m_titleDivider, microapp_m_titleDividerTop,
   * microapp_m_title_template and the titlebar_ run follow from code points. 'B' (66) is below 'D'
   * (68), the prefix rule places titleDividerTop after titleDivider, and '_' (95) is below 'b'
   * (98).
   */
  public static final int microapp_m_titleBar_content = com.bytedance.miniapp.R.id.microapp_m_titleBar_content;
  
  public static final int microapp_m_titleDivider = com.bytedance.miniapp.R.id.microapp_m_titleDivider;
  
  public static final int microapp_m_titleDividerTop = com.bytedance.miniapp.R.id.microapp_m_titleDividerTop;
  
  public static final int microapp_m_title_template = com.bytedance.miniapp.R.id.microapp_m_title_template;
  
  /**
   * This microapp_m_titlebar_ run does not mirror the bdpapp_m_titlebar_ run member for member. It
   * adds fav, game_center, gc_layout, layout and the left and title containers, so lookups by
   * analogy between the two prefixes can fail to find a counterpart.
   */
  public static final int microapp_m_titlebar_capsule = com.bytedance.miniapp.R.id.microapp_m_titlebar_capsule;
  
  public static final int microapp_m_titlebar_capsule_back = com.bytedance.miniapp.R.id.microapp_m_titlebar_capsule_back;
  
  public static final int microapp_m_titlebar_capsule_divider = com.bytedance.miniapp.R.id.microapp_m_titlebar_capsule_divider;
  
  public static final int microapp_m_titlebar_capsule_fav_divider = com.bytedance.miniapp.R.id.microapp_m_titlebar_capsule_fav_divider;
  
  public static final int microapp_m_titlebar_capsule_more = com.bytedance.miniapp.R.id.microapp_m_titlebar_capsule_more;
  
  public static final int microapp_m_titlebar_fav = com.bytedance.miniapp.R.id.microapp_m_titlebar_fav;
  
  public static final int microapp_m_titlebar_game_center = com.bytedance.miniapp.R.id.microapp_m_titlebar_game_center;
  
  public static final int microapp_m_titlebar_gc_layout = com.bytedance.miniapp.R.id.microapp_m_titlebar_gc_layout;
  
  public static final int microapp_m_titlebar_home = com.bytedance.miniapp.R.id.microapp_m_titlebar_home;
  
  public static final int microapp_m_titlebar_home_container = com.bytedance.miniapp.R.id.microapp_m_titlebar_home_container;
  
  public static final int microapp_m_titlebar_layout = com.bytedance.miniapp.R.id.microapp_m_titlebar_layout;
  
  public static final int microapp_m_titlebar_left_container = com.bytedance.miniapp.R.id.microapp_m_titlebar_left_container;
  
  public static final int microapp_m_titlebar_title_container = com.bytedance.miniapp.R.id.microapp_m_titlebar_title_container;
  
  /**
   * microapp_m_top, microapp_m_topPanel and microapp_m_top_container come in that order: first the
   * prefix rule, then 'P' (80) below '_' (95).
   */
  public static final int microapp_m_top = com.bytedance.miniapp.R.id.microapp_m_top;
  
  public static final int microapp_m_topPanel = com.bytedance.miniapp.R.id.microapp_m_topPanel;
  
  public static final int microapp_m_top_container = com.bytedance.miniapp.R.id.microapp_m_top_container;
  
  /**
   * microapp_m_tv_cancel and microapp_m_tv_confirm are distinct from the unprefixed tv_cancel and
   * tv_confirm further down. Each pair of same-suffix aliases reads a different source field.
   */
  public static final int microapp_m_tv_cancel = com.bytedance.miniapp.R.id.microapp_m_tv_cancel;
  
  public static final int microapp_m_tv_confirm = com.bytedance.miniapp.R.id.microapp_m_tv_confirm;
  
  public static final int microapp_m_tv_content = com.bytedance.miniapp.R.id.microapp_m_tv_content;
  
  public static final int microapp_m_tv_desc = com.bytedance.miniapp.R.id.microapp_m_tv_desc;
  
  public static final int microapp_m_tv_item_name = com.bytedance.miniapp.R.id.microapp_m_tv_item_name;
  
  public static final int microapp_m_tv_mp_desc = com.bytedance.miniapp.R.id.microapp_m_tv_mp_desc;
  
  public static final int microapp_m_tv_name = com.bytedance.miniapp.R.id.microapp_m_tv_name;
  
  public static final int microapp_m_tv_original_help = com.bytedance.miniapp.R.id.microapp_m_tv_original_help;
  
  public static final int microapp_m_tv_privacy_policy_app_name = com.bytedance.miniapp.R.id.microapp_m_tv_privacy_policy_app_name;
  
  public static final int microapp_m_tv_privacy_policy_hint = com.bytedance.miniapp.R.id.microapp_m_tv_privacy_policy_hint;
  
  public static final int microapp_m_tv_report_option = com.bytedance.miniapp.R.id.microapp_m_tv_report_option;
  
  public static final int microapp_m_tv_report_submit = com.bytedance.miniapp.R.id.microapp_m_tv_report_submit;
  
  public static final int microapp_m_tv_subject_infor = com.bytedance.miniapp.R.id.microapp_m_tv_subject_infor;
  
  public static final int microapp_m_tv_subscription_name = com.bytedance.miniapp.R.id.microapp_m_tv_subscription_name;
  
  public static final int microapp_m_tv_summary = com.bytedance.miniapp.R.id.microapp_m_tv_summary;
  
  public static final int microapp_m_tv_text = com.bytedance.miniapp.R.id.microapp_m_tv_text;
  
  public static final int microapp_m_tv_title = com.bytedance.miniapp.R.id.microapp_m_tv_title;
  
  public static final int microapp_m_tv_user_name = com.bytedance.miniapp.R.id.microapp_m_tv_user_name;
  
  public static final int microapp_m_video_bottom_layout = com.bytedance.miniapp.R.id.microapp_m_video_bottom_layout;
  
  public static final int microapp_m_video_bottom_play = com.bytedance.miniapp.R.id.microapp_m_video_bottom_play;
  
  public static final int microapp_m_video_bottom_play_stub = com.bytedance.miniapp.R.id.microapp_m_video_bottom_play_stub;
  
  public static final int microapp_m_video_bottom_progressbar = com.bytedance.miniapp.R.id.microapp_m_video_bottom_progressbar;
  
  /**
   * The full_screen entries precede microapp_m_video_fullscreen_back because '_' (95) is below 's'
   * (115). full_screen_container and full_screen_stub then follow full_screen by the prefix rule.
   */
  public static final int microapp_m_video_full_screen = com.bytedance.miniapp.R.id.microapp_m_video_full_screen;
  
  public static final int microapp_m_video_full_screen_container = com.bytedance.miniapp.R.id.microapp_m_video_full_screen_container;
  
  public static final int microapp_m_video_full_screen_stub = com.bytedance.miniapp.R.id.microapp_m_video_full_screen_stub;
  
  public static final int microapp_m_video_fullscreen_back = com.bytedance.miniapp.R.id.microapp_m_video_fullscreen_back;
  
  public static final int microapp_m_video_info = com.bytedance.miniapp.R.id.microapp_m_video_info;
  
  public static final int microapp_m_video_loading_layout = com.bytedance.miniapp.R.id.microapp_m_video_loading_layout;
  
  public static final int microapp_m_video_loading_progress = com.bytedance.miniapp.R.id.microapp_m_video_loading_progress;
  
  public static final int microapp_m_video_loading_retry = com.bytedance.miniapp.R.id.microapp_m_video_loading_retry;
  
  public static final int microapp_m_video_media_view = com.bytedance.miniapp.R.id.microapp_m_video_media_view;
  
  public static final int microapp_m_video_patch_ad_layout = com.bytedance.miniapp.R.id.microapp_m_video_patch_ad_layout;
  
  public static final int microapp_m_video_play = com.bytedance.miniapp.R.id.microapp_m_video_play;
  
  public static final int microapp_m_video_plugin_root = com.bytedance.miniapp.R.id.microapp_m_video_plugin_root;
  
  public static final int microapp_m_video_poster_image = com.bytedance.miniapp.R.id.microapp_m_video_poster_image;
  
  public static final int microapp_m_video_poster_play = com.bytedance.miniapp.R.id.microapp_m_video_poster_play;
  
  public static final int microapp_m_video_retry = com.bytedance.miniapp.R.id.microapp_m_video_retry;
  
  public static final int microapp_m_video_retry_tips = com.bytedance.miniapp.R.id.microapp_m_video_retry_tips;
  
  public static final int microapp_m_video_seekbar = com.bytedance.miniapp.R.id.microapp_m_video_seekbar;
  
  public static final int microapp_m_video_seekbar_layout = com.bytedance.miniapp.R.id.microapp_m_video_seekbar_layout;
  
  public static final int microapp_m_video_tag = com.bytedance.miniapp.R.id.microapp_m_video_tag;
  
  public static final int microapp_m_video_time_left_time = com.bytedance.miniapp.R.id.microapp_m_video_time_left_time;
  
  public static final int microapp_m_video_time_play = com.bytedance.miniapp.R.id.microapp_m_video_time_play;
  
  public static final int microapp_m_video_top_layout = com.bytedance.miniapp.R.id.microapp_m_video_top_layout;
  
  /**
   * microapp_m_video_view_stub precedes microapp_m_view_window_root_container because, at the
   * character after video or view, 'e' (101) is below 'i' (105).
   */
  public static final int microapp_m_video_view_stub = com.bytedance.miniapp.R.id.microapp_m_video_view_stub;
  
  public static final int microapp_m_view_window_root_container = com.bytedance.miniapp.R.id.microapp_m_view_window_root_container;
  
  public static final int microapp_m_vs_original = com.bytedance.miniapp.R.id.microapp_m_vs_original;
  
  public static final int microapp_m_webview_container = com.bytedance.miniapp.R.id.microapp_m_webview_container;
  
  /**
   * This alias sorts after every microapp_m_ name because, at the tenth character, '_' (95) in
   * microapp_m_ is below 'a' (97) in microapp_map_.
   */
  public static final int microapp_map_dialg_root_id = com.bytedance.miniapp.R.id.microapp_map_dialg_root_id;
  
  /**
   * middle_view follows the microapp block because 'd' (100) is above 'c' (99) at the third
   * letter.
   */
  public static final int middle_view = com.bytedance.miniapp.R.id.middle_view;
  
  public static final int mirror = com.bytedance.miniapp.R.id.mirror;
  
  public static final int mwll_multi_permission = com.bytedance.miniapp.R.id.mwll_multi_permission;
  
  public static final int repeat = com.bytedance.miniapp.R.id.repeat;
  
  public static final int rl_bg = com.bytedance.miniapp.R.id.rl_bg;
  
  public static final int split_view_bottom = com.bytedance.miniapp.R.id.split_view_bottom;
  
  public static final int text_view = com.bytedance.miniapp.R.id.text_view;
  
  /**
   * The tma_ run parallels the bdp_ run near the top, but tma_root_layout has no bdp_ counterpart
   * in this class.
   */
  public static final int tma_above = com.bytedance.miniapp.R.id.tma_above;
  
  public static final int tma_blew = com.bytedance.miniapp.R.id.tma_blew;
  
  public static final int tma_classic = com.bytedance.miniapp.R.id.tma_classic;
  
  public static final int tma_root_layout = com.bytedance.miniapp.R.id.tma_root_layout;
  
  public static final int tma_scale = com.bytedance.miniapp.R.id.tma_scale;
  
  /**
   * The unprefixed tv_ aliases run from here to tv_version, ordered by the word after tv_.
   * tv_account_origin leads because 'a' is the lowest letter used there.
   */
  public static final int tv_account_origin = com.bytedance.miniapp.R.id.tv_account_origin;
  
  public static final int tv_allow = com.bytedance.miniapp.R.id.tv_allow;
  
  public static final int tv_cancel = com.bytedance.miniapp.R.id.tv_cancel;
  
  public static final int tv_confirm = com.bytedance.miniapp.R.id.tv_confirm;
  
  /**
   * tv_facial_verify_protocal precedes tv_faq_name because 'c' (99) is below 'q' (113). Its
   * spelling must match the source field, which is a different field from
   * wv_facial_verify_protocol at the end.
   */
  public static final int tv_facial_verify_protocal = com.bytedance.miniapp.R.id.tv_facial_verify_protocal;
  
  public static final int tv_faq_name = com.bytedance.miniapp.R.id.tv_faq_name;
  
  public static final int tv_microapp_corp_name = com.bytedance.miniapp.R.id.tv_microapp_corp_name;
  
  public static final int tv_microapp_domains = com.bytedance.miniapp.R.id.tv_microapp_domains;
  
  public static final int tv_microapp_name = com.bytedance.miniapp.R.id.tv_microapp_name;
  
  public static final int tv_microapp_service_category = com.bytedance.miniapp.R.id.tv_microapp_service_category;
  
  /**
   * The tv_miniapp_ aliases follow the tv_microapp_ aliases because 'n' (110) is above 'c' (99),
   * the same split that orders the iv_ pair near the top.
   */
  public static final int tv_miniapp_category = com.bytedance.miniapp.R.id.tv_miniapp_category;
  
  public static final int tv_miniapp_name = com.bytedance.miniapp.R.id.tv_miniapp_name;
  
  public static final int tv_multi_permission_allow = com.bytedance.miniapp.R.id.tv_multi_permission_allow;
  
  public static final int tv_multi_permission_cancel = com.bytedance.miniapp.R.id.tv_multi_permission_cancel;
  
  public static final int tv_multi_permission_hint = com.bytedance.miniapp.R.id.tv_multi_permission_hint;
  
  public static final int tv_multi_permission_title = com.bytedance.miniapp.R.id.tv_multi_permission_title;
  
  public static final int tv_name = com.bytedance.miniapp.R.id.tv_name;
  
  public static final int tv_permission_hint = com.bytedance.miniapp.R.id.tv_permission_hint;
  
  public static final int tv_permission_name = com.bytedance.miniapp.R.id.tv_permission_name;
  
  public static final int tv_permission_subtitle = com.bytedance.miniapp.R.id.tv_permission_subtitle;
  
  /**
   * tv_phone_num follows the tv_permission_ entries because 'h' (104) is above 'e' (101) at the
   * second letter of the word.
   */
  public static final int tv_phone_num = com.bytedance.miniapp.R.id.tv_phone_num;
  
  public static final int tv_subtitle = com.bytedance.miniapp.R.id.tv_subtitle;
  
  public static final int tv_title = com.bytedance.miniapp.R.id.tv_title;
  
  public static final int tv_update_time = com.bytedance.miniapp.R.id.tv_update_time;
  
  public static final int tv_user_name = com.bytedance.miniapp.R.id.tv_user_name;
  
  public static final int tv_version = com.bytedance.miniapp.R.id.tv_version;
  
  /**
   * video_middle_layout and video_poster_layout are unprefixed aliases, separate from the
   * microapp_m_video_ group, and they sort after every tv_ name because 'v' (118) is above 't'
   * (116).
   */
  public static final int video_middle_layout = com.bytedance.miniapp.R.id.video_middle_layout;
  
  public static final int video_poster_layout = com.bytedance.miniapp.R.id.video_poster_layout;
  
  public static final int viewpager = com.bytedance.miniapp.R.id.viewpager;
  
  public static final int webapp_root_layout = com.bytedance.miniapp.R.id.webapp_root_layout;
  
  /**
   * This alias is last because 'w' (119) is the highest first letter used in the class, and 'v'
   * (118) is above 'e' (101) at the second character, placing it after webapp_root_layout.
   */
  public static final int wv_facial_verify_protocol = com.bytedance.miniapp.R.id.wv_facial_verify_protocol;
}
