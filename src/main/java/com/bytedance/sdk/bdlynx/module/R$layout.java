/*
 * Re-exports layout resource identifiers from the imported R, each field set from the source
 * layout field of the same name. The values name layouts to inflate, not views, and come from the
 * source class rather than being fixed here.
 */
package com.bytedance.sdk.bdlynx.module;

import com.bytedance.miniapp.R;

public final class R$layout {
   public static final int bdlynxapi_m_alert_dialog = R.layout.bdlynxapi_m_alert_dialog;
   public static final int bdlynxapi_m_modal_dialog = R.layout.bdlynxapi_m_modal_dialog;
   public static final int bdlynxapi_m_popup_toast = R.layout.bdlynxapi_m_popup_toast;
   public static final int bdlynxapi_m_select_dialog = R.layout.bdlynxapi_m_select_dialog;
   public static final int bdlynxapi_m_select_dialog_item = R.layout.bdlynxapi_m_select_dialog_item;
   public static final int bdlynxapi_m_select_dialog_multichoice = R.layout.bdlynxapi_m_select_dialog_multichoice;
   public static final int bdlynxapi_m_select_dialog_singlechoice = R.layout.bdlynxapi_m_select_dialog_singlechoice;
   public static final int bdpapp_m_map_activity = R.layout.bdpapp_m_map_activity;
   public static final int bdpapp_m_map_dialog = R.layout.bdpapp_m_map_dialog;
   /**
    * It lacks the prefix the other entries share but is copied the same way, so it also needs a
    * matching source field.
    */
   public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
}
