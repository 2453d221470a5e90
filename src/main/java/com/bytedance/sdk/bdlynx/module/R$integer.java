/*
 * Re-exports integer resource identifiers from the imported R under this package. Each field holds
 * a resource id rather than the configured number, which must still be read through the platform's
 * resource lookup.
 */
package com.bytedance.sdk.bdlynx.module;

import com.bytedance.miniapp.R;

public final class R$integer {
   public static final int bdlynxapi_m_modal_dialog_base_max_height = R.integer.bdlynxapi_m_modal_dialog_base_max_height;
   public static final int bdlynxapi_m_modal_dialog_base_max_width = R.integer.bdlynxapi_m_modal_dialog_base_max_width;
   public static final int bdlynxapi_m_modal_dialog_base_screen_width = R.integer.bdlynxapi_m_modal_dialog_base_screen_width;
   public static final int bdlynxapi_m_permission_dialog_base_max_height = R.integer.bdlynxapi_m_permission_dialog_base_max_height;
   public static final int bdlynxapi_m_permission_dialog_base_max_width = R.integer.bdlynxapi_m_permission_dialog_base_max_width;
}
