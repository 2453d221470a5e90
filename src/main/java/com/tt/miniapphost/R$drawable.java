/*
 * Re-exports one drawable resource id from com.bytedance.miniapp.R.drawable.
 */
package com.tt.miniapphost;

public final class R$drawable {
  public static final int microapp_i_pay_notification_icon = com.bytedance.miniapp.R.drawable.microapp_i_pay_notification_icon;
}
