/*
 * Exposes ten integer resource identifiers under this package, copying each one in the static
 * block from the same-named field of the R$integer class it reads. The five bdpapp_ names and the
 * five microapp_ names pair up one to one and cover modal and permission dialog base limits. The
 * block assigns the microapp_ five first.
 */
package com.tt.miniapp;

/**
 * Only static fields exist here, so the public constructor at the end creates an instance with no
 * state.
 */
public final class R$integer {
  public static final int bdpapp_m_modal_dialog_base_max_height;
  
  public static final int bdpapp_m_modal_dialog_base_max_width;
  
  public static final int bdpapp_m_modal_dialog_base_screen_width;
  
  public static final int bdpapp_m_permission_dialog_base_max_height;
  
  public static final int bdpapp_m_permission_dialog_base_max_width;
  
  public static final int microapp_m_modal_dialog_base_max_height;
  
  public static final int microapp_m_modal_dialog_base_max_width;
  
  public static final int microapp_m_modal_dialog_base_screen_width;
  
  public static final int microapp_m_permission_dialog_base_max_height;
  
  public static final int microapp_m_permission_dialog_base_max_width;
  
  static {
    // As with the dimension class, a source field that is a compile-time constant is inlined here.
    // A final field left unassigned in this block would fail compilation.
    microapp_m_modal_dialog_base_max_height = com.bytedance.miniapp.R$integer.microapp_m_modal_dialog_base_max_height;
    microapp_m_modal_dialog_base_max_width = com.bytedance.miniapp.R$integer.microapp_m_modal_dialog_base_max_width;
    microapp_m_modal_dialog_base_screen_width = com.bytedance.miniapp.R$integer.microapp_m_modal_dialog_base_screen_width;
    microapp_m_permission_dialog_base_max_height = com.bytedance.miniapp.R$integer.microapp_m_permission_dialog_base_max_height;
    microapp_m_permission_dialog_base_max_width = com.bytedance.miniapp.R$integer.microapp_m_permission_dialog_base_max_width;
    bdpapp_m_modal_dialog_base_max_height = com.bytedance.miniapp.R$integer.bdpapp_m_modal_dialog_base_max_height;
    bdpapp_m_modal_dialog_base_max_width = com.bytedance.miniapp.R$integer.bdpapp_m_modal_dialog_base_max_width;
    bdpapp_m_modal_dialog_base_screen_width = com.bytedance.miniapp.R$integer.bdpapp_m_modal_dialog_base_screen_width;
    bdpapp_m_permission_dialog_base_max_height = com.bytedance.miniapp.R$integer.bdpapp_m_permission_dialog_base_max_height;
    bdpapp_m_permission_dialog_base_max_width = com.bytedance.miniapp.R$integer.bdpapp_m_permission_dialog_base_max_width;
  }
  
  public R$integer() {}
}
