/*
 * Re-exports the one layout id from the com.bytedance.miniapp resources under this package.
 */
package com.bytedance.bdp.appbase.core;

public final class R$layout {

    public static final int support_simple_spinner_dropdown_item = com.bytedance.miniapp.R$layout.support_simple_spinner_dropdown_item;
}
