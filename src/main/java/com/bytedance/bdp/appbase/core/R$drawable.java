/*
 * Re-exports the one drawable id from the com.bytedance.miniapp resources under this package.
 */
package com.bytedance.bdp.appbase.core;

public final class R$drawable {

    public static final int microapp_i_pay_notification_icon = com.bytedance.miniapp.R$drawable.microapp_i_pay_notification_icon;
}
