/*
 * Exposes drawable resource identifiers under this package by copying each one from the same-named
 * field of the drawable class in the imported R. Code here can then refer to them without that
 * import. The alias and its source must be renamed together. Each integer only works as a key for
 * looking up a drawable.
 */
package com.bytedance.sdk.bdlynx.module;

import com.bytedance.miniapp.R;

public final class R$drawable {
   /**
    * When the source field is a compile-time constant, its value is inlined here at compile time;
    * otherwise it is read once, when this class is first initialized.
    */
   public static final int bdlynxapi_m_bg_slide_hint = R.drawable.bdlynxapi_m_bg_slide_hint;
   public static final int bdlynxapi_m_dialog_bg = R.drawable.bdlynxapi_m_dialog_bg;
   public static final int bdlynxapi_m_list_item_back = R.drawable.bdlynxapi_m_list_item_back;
   public static final int bdlynxapi_m_loading_progress = R.drawable.bdlynxapi_m_loading_progress;
   public static final int bdlynxapi_m_scroll_indicator = R.drawable.bdlynxapi_m_scroll_indicator;
   public static final int bdlynxapi_m_shape_round_corner_4dp_white = R.drawable.bdlynxapi_m_shape_round_corner_4dp_white;
   public static final int bdlynxapi_m_toast_fail = R.drawable.bdlynxapi_m_toast_fail;
   public static final int bdlynxapi_m_toast_loading = R.drawable.bdlynxapi_m_toast_loading;
   public static final int bdlynxapi_m_toast_success = R.drawable.bdlynxapi_m_toast_success;
   public static final int bdpapp_m_lefterbackicon_titlebar_dark = R.drawable.bdpapp_m_lefterbackicon_titlebar_dark;
   public static final int bdpapp_m_map_bottom = R.drawable.bdpapp_m_map_bottom;
   public static final int bdpapp_m_map_close = R.drawable.bdpapp_m_map_close;
   public static final int bdpapp_m_map_destinaion = R.drawable.bdpapp_m_map_destinaion;
   public static final int bdpapp_m_map_dialog = R.drawable.bdpapp_m_map_dialog;
   public static final int bdpapp_m_map_location = R.drawable.bdpapp_m_map_location;
   public static final int bdpapp_m_map_nav = R.drawable.bdpapp_m_map_nav;
   public static final int bdpapp_m_map_sentinel = R.drawable.bdpapp_m_map_sentinel;
   public static final int bdpapp_m_map_sentinel_select = R.drawable.bdpapp_m_map_sentinel_select;
   public static final int microapp_i_pay_notification_icon = R.drawable.microapp_i_pay_notification_icon;
}
