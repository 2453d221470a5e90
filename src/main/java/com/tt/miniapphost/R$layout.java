/*
 * Re-exports one layout resource id from com.bytedance.miniapp.R.layout.
 */
package com.tt.miniapphost;

public final class R$layout {
  public static final int support_simple_spinner_dropdown_item = com.bytedance.miniapp.R.layout.support_simple_spinner_dropdown_item;
}
