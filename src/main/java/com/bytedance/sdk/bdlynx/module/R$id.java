/*
 * Mirrors view identifiers from the id class of the imported R under this package name, one field
 * per identifier, each set from the source field of the same name. The values are the keys that a
 * layout's views carry, so a lookup through these fields uses whatever number the imported class
 * holds. Removing or renaming a source identifier shows up here as a compile error rather than as
 * a failed lookup at run time.
 */
package com.bytedance.sdk.bdlynx.module;

import com.bytedance.miniapp.R;

/**
 * Final holder of static int fields only, with no state beyond the copied identifiers.
 */
public final class R$id {
   /**
    * The dialog entries start here and cover the title, the three buttons and the panels that hold
    * them. If one of these ids is missing from the inflated layout, finding a view by it yields
    * null.
    */
   public static final int bdlynxapi_m_alertTitle = R.id.bdlynxapi_m_alertTitle;
   public static final int bdlynxapi_m_button1 = R.id.bdlynxapi_m_button1;
   public static final int bdlynxapi_m_button2 = R.id.bdlynxapi_m_button2;
   public static final int bdlynxapi_m_button3 = R.id.bdlynxapi_m_button3;
   public static final int bdlynxapi_m_buttonPanel = R.id.bdlynxapi_m_buttonPanel;
   public static final int bdlynxapi_m_contentPanel = R.id.bdlynxapi_m_contentPanel;
   public static final int bdlynxapi_m_custom = R.id.bdlynxapi_m_custom;
   public static final int bdlynxapi_m_customPanel = R.id.bdlynxapi_m_customPanel;
   public static final int bdlynxapi_m_div_between_cancel_and_confirm = R.id.bdlynxapi_m_div_between_cancel_and_confirm;
   public static final int bdlynxapi_m_icon = R.id.bdlynxapi_m_icon;
   public static final int bdlynxapi_m_item_position = R.id.bdlynxapi_m_item_position;
   public static final int bdlynxapi_m_leftSpacer = R.id.bdlynxapi_m_leftSpacer;
   public static final int bdlynxapi_m_ll_buttons_container = R.id.bdlynxapi_m_ll_buttons_container;
   /**
    * Shares its name with a drawable alias, but ids and drawables live in separate nested classes,
    * so the two values are independent of each other.
    */
   public static final int bdlynxapi_m_loading_progress = R.id.bdlynxapi_m_loading_progress;
   public static final int bdlynxapi_m_message = R.id.bdlynxapi_m_message;
   public static final int bdlynxapi_m_parentPanel = R.id.bdlynxapi_m_parentPanel;
   public static final int bdlynxapi_m_rightSpacer = R.id.bdlynxapi_m_rightSpacer;
   public static final int bdlynxapi_m_scrollIndicatorDown = R.id.bdlynxapi_m_scrollIndicatorDown;
   public static final int bdlynxapi_m_scrollIndicatorUp = R.id.bdlynxapi_m_scrollIndicatorUp;
   public static final int bdlynxapi_m_scrollView = R.id.bdlynxapi_m_scrollView;
   public static final int bdlynxapi_m_sv_content_container = R.id.bdlynxapi_m_sv_content_container;
   public static final int bdlynxapi_m_swipe_load_more_footer = R.id.bdlynxapi_m_swipe_load_more_footer;
   public static final int bdlynxapi_m_swipe_refresh_header = R.id.bdlynxapi_m_swipe_refresh_header;
   public static final int bdlynxapi_m_swipe_target = R.id.bdlynxapi_m_swipe_target;
   public static final int bdlynxapi_m_text = R.id.bdlynxapi_m_text;
   public static final int bdlynxapi_m_text1 = R.id.bdlynxapi_m_text1;
   public static final int bdlynxapi_m_titleDivider = R.id.bdlynxapi_m_titleDivider;
   public static final int bdlynxapi_m_titleDividerTop = R.id.bdlynxapi_m_titleDividerTop;
   public static final int bdlynxapi_m_title_template = R.id.bdlynxapi_m_title_template;
   public static final int bdlynxapi_m_topPanel = R.id.bdlynxapi_m_topPanel;
   public static final int bdlynxapi_m_tv_cancel = R.id.bdlynxapi_m_tv_cancel;
   public static final int bdlynxapi_m_tv_confirm = R.id.bdlynxapi_m_tv_confirm;
   public static final int bdlynxapi_m_tv_content = R.id.bdlynxapi_m_tv_content;
   public static final int bdlynxapi_m_tv_title = R.id.bdlynxapi_m_tv_title;
   public static final int bdlynxapi_m_video_tag = R.id.bdlynxapi_m_video_tag;
   /**
    * The map-related identifiers follow. Several use the dialg spelling, and each alias must be
    * spelled exactly like its source field or the initializer will not compile.
    */
   public static final int bdpapp_m_map_address = R.id.bdpapp_m_map_address;
   public static final int bdpapp_m_map_bottom = R.id.bdpapp_m_map_bottom;
   public static final int bdpapp_m_map_close = R.id.bdpapp_m_map_close;
   public static final int bdpapp_m_map_dialg_baidu = R.id.bdpapp_m_map_dialg_baidu;
   public static final int bdpapp_m_map_dialg_cancel = R.id.bdpapp_m_map_dialg_cancel;
   public static final int bdpapp_m_map_dialg_gaode = R.id.bdpapp_m_map_dialg_gaode;
   public static final int bdpapp_m_map_dialg_gaode_divider = R.id.bdpapp_m_map_dialg_gaode_divider;
   public static final int bdpapp_m_map_dialg_root_id = R.id.bdpapp_m_map_dialg_root_id;
   public static final int bdpapp_m_map_dialg_show_lines = R.id.bdpapp_m_map_dialg_show_lines;
   public static final int bdpapp_m_map_dialog_show_lines_divider = R.id.bdpapp_m_map_dialog_show_lines_divider;
   public static final int bdpapp_m_map_dialog_tencent = R.id.bdpapp_m_map_dialog_tencent;
   public static final int bdpapp_m_map_dialog_tencent_divider = R.id.bdpapp_m_map_dialog_tencent_divider;
   public static final int bdpapp_m_map_location = R.id.bdpapp_m_map_location;
   public static final int bdpapp_m_map_name = R.id.bdpapp_m_map_name;
   public static final int bdpapp_m_map_nav = R.id.bdpapp_m_map_nav;
   public static final int bdpapp_m_map_position = R.id.bdpapp_m_map_position;
   /**
    * Adding another identifier means the source id class must already declare a field of that
    * name, since the initializer refers to it by name.
    */
   public static final int bdpapp_m_parent_view_map = R.id.bdpapp_m_parent_view_map;
}
