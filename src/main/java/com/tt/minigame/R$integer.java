/*
 * Re-exports integer constants into this package, each copied from the same-named field of the
 * R$integer class in another package. As in the dimen mirror, whether a value is folded in at
 * compile time or read at class initialization depends on whether the source field is a
 * compile-time constant.
 */
package com.tt.minigame;

public final class R$integer
{
    /**
     * The bdpapp_m_ and microapp_m_ groups use matching suffixes, but each field reads its own
     * source field, so the values need not match.
     */
    public static final int bdpapp_m_modal_dialog_base_max_height = com.bytedance.miniapp.R$integer.bdpapp_m_modal_dialog_base_max_height;
    public static final int bdpapp_m_modal_dialog_base_max_width = com.bytedance.miniapp.R$integer.bdpapp_m_modal_dialog_base_max_width;
    public static final int bdpapp_m_modal_dialog_base_screen_width = com.bytedance.miniapp.R$integer.bdpapp_m_modal_dialog_base_screen_width;
    public static final int bdpapp_m_permission_dialog_base_max_height = com.bytedance.miniapp.R$integer.bdpapp_m_permission_dialog_base_max_height;
    public static final int bdpapp_m_permission_dialog_base_max_width = com.bytedance.miniapp.R$integer.bdpapp_m_permission_dialog_base_max_width;
    public static final int microapp_m_modal_dialog_base_max_height = com.bytedance.miniapp.R$integer.microapp_m_modal_dialog_base_max_height;
    public static final int microapp_m_modal_dialog_base_max_width = com.bytedance.miniapp.R$integer.microapp_m_modal_dialog_base_max_width;
    public static final int microapp_m_modal_dialog_base_screen_width = com.bytedance.miniapp.R$integer.microapp_m_modal_dialog_base_screen_width;
    public static final int microapp_m_permission_dialog_base_max_height = com.bytedance.miniapp.R$integer.microapp_m_permission_dialog_base_max_height;
    public static final int microapp_m_permission_dialog_base_max_width = com.bytedance.miniapp.R$integer.microapp_m_permission_dialog_base_max_width;

    /**
     * The no-op constructor matches the implicit default, and all fields are static.
     */
    public R$integer()
    {
    }
}
