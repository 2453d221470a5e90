/*
 * Copies 118 int color identifiers from the same-named static fields of
 * com.bytedance.miniapp.R$color into package com.tt.minigame, so callers here can read them
 * without naming that class. Every field is a blank static final, and one static initializer fills
 * it, so each value is set once, when the class is first initialized, and never changes after
 * that. There are two name groups: 32 fields prefixed bdpapp_m_ and 86 prefixed microapp_m_. Each
 * field has exactly one matching assignment, and the assignments follow the declaration order.
 */
package com.tt.minigame;

/**
 * The class is final and has no instance state; only its static fields matter. Because every field
 * is a blank final, Java requires each one to be assigned exactly once in the static block. The
 * declaration list and the assignment list therefore form a pair that must always change together.
 */
public final class R$color {

    /**
     * First of the 32 bdpapp_m_ fields, which run through bdpapp_m_white_76. Its value comes from
     * the static block, so it is not a compile-time constant. That means it cannot serve as a case
     * label in a switch statement or as an annotation element value; code that needs to branch on
     * it must compare with if/else instead.
     */
    public static final int bdpapp_m_80000000;

    public static final int bdpapp_m_black_1;

    public static final int bdpapp_m_black_2;

    public static final int bdpapp_m_black_3;

    public static final int bdpapp_m_black_4;

    public static final int bdpapp_m_black_5;

    public static final int bdpapp_m_black_6;

    public static final int bdpapp_m_black_7;

    public static final int bdpapp_m_black_8;

    /**
     * Each bdpapp_m_ field reads from exactly one source field of the same name in
     * com.bytedance.miniapp.R$color. Renaming a field here without changing its assignment, or
     * removing the source field there, stops this class from compiling.
     */
    public static final int bdpapp_m_divider;

    public static final int bdpapp_m_material_white_50;

    public static final int bdpapp_m_more_menu_bg;

    public static final int bdpapp_m_red;

    public static final int bdpapp_m_ssxianzi3;

    public static final int bdpapp_m_ssxinheihui1;

    public static final int bdpapp_m_ssxinheihui2;

    public static final int bdpapp_m_ssxinlanse2;

    public static final int bdpapp_m_ssxinzi1;

    public static final int bdpapp_m_status_bar_color2;

    public static final int bdpapp_m_text_normal;

    public static final int bdpapp_m_titlebar_stroke_line_8;

    public static final int bdpapp_m_titlebar_stroke_line_84;

    public static final int bdpapp_m_transparent;

    public static final int bdpapp_m_transparent_30;

    public static final int bdpapp_m_transparent_84;

    /**
     * A field here and a microapp_m_ field with the same suffix, such as bdpapp_m_white and
     * microapp_m_white, are separate fields copied from separate sources. Nothing in this class
     * ties their values together, so callers should not assume they are equal.
     */
    public static final int bdpapp_m_white;

    public static final int bdpapp_m_white_1;

    public static final int bdpapp_m_white_2;

    public static final int bdpapp_m_white_3;

    public static final int bdpapp_m_white_4;

    public static final int bdpapp_m_white_5;

    /**
     * Last field of the bdpapp_m_ group. A new bdpapp_m_ field also needs its own assignment in
     * the static block. Assignment order has no effect on the results, because no assignment reads
     * another field of this class, but keeping declaration order makes the two lists easy to
     * compare.
     */
    public static final int bdpapp_m_white_76;

    /**
     * First of the 86 microapp_m_ fields, which run through microapp_m_zi6. Each one is read from
     * the identically named field in com.bytedance.miniapp.R$color, not from the bdpapp_m_ field
     * with the same suffix.
     */
    public static final int microapp_m_80000000;

    public static final int microapp_m_alert_dialog_item_color;

    public static final int microapp_m_anchor_btn_shape;

    public static final int microapp_m_black;

    public static final int microapp_m_black_1;

    public static final int microapp_m_black_2;

    public static final int microapp_m_black_3;

    public static final int microapp_m_black_4;

    public static final int microapp_m_black_5;

    public static final int microapp_m_black_6;

    public static final int microapp_m_black_7;

    public static final int microapp_m_black_70_percent;

    public static final int microapp_m_black_8;

    public static final int microapp_m_black_a06;

    public static final int microapp_m_black_a08;

    public static final int microapp_m_btn_light_red;

    public static final int microapp_m_btn_red;

    public static final int microapp_m_btn_unable_red;

    public static final int microapp_m_choose_location_poi_address;

    public static final int microapp_m_choose_location_poi_title;

    public static final int microapp_m_dark_divider;

    public static final int microapp_m_dark_white;

    public static final int microapp_m_default_text_color;

    public static final int microapp_m_dialog_bg;

    public static final int microapp_m_dialog_vi_et_highlight;

    /**
     * microapp_m_divder_color and microapp_m_divider are two distinct fields with distinct
     * sources. Choose between them by exact name, since nothing here says whether their values
     * match.
     */
    public static final int microapp_m_divder_color;

    public static final int microapp_m_divider;

    public static final int microapp_m_feedback_alog_tips_color;

    public static final int microapp_m_feedback_commmit_btn_unable_text_color;

    public static final int microapp_m_feedback_contact_error;

    public static final int microapp_m_feedback_footer_text_color_blue;

    public static final int microapp_m_feedback_send_text_color_available;

    public static final int microapp_m_feedback_send_text_color_unavailable;

    public static final int microapp_m_keyboard_confirm_txt_color;

    public static final int microapp_m_keyboard_edittext_bg_solid_color;

    public static final int microapp_m_keyboard_edittext_bg_stroke_color;

    public static final int microapp_m_material_black_87;

    public static final int microapp_m_material_default_window_bg;

    public static final int microapp_m_material_white;

    public static final int microapp_m_material_white_50;

    public static final int microapp_m_menu_divder_color;

    public static final int microapp_m_more_menu_bg;

    public static final int microapp_m_red;

    public static final int microapp_m_retry_hyperlink;

    public static final int microapp_m_shade_white_a70;

    public static final int microapp_m_ssxianzi3;

    public static final int microapp_m_ssxinheihui1;

    public static final int microapp_m_ssxinheihui2;

    public static final int microapp_m_ssxinheihui3;

    /**
     * A base name and its _press partner, such as microapp_m_ssxinheihui3 and
     * microapp_m_ssxinheihui3_press, are two independent values. This class does not derive one
     * from the other; each gets its own assignment.
     */
    public static final int microapp_m_ssxinheihui3_press;

    public static final int microapp_m_ssxinlanse2;

    public static final int microapp_m_ssxinlanse2_press;

    public static final int microapp_m_ssxinzi1;

    public static final int microapp_m_ssxinzi3;

    public static final int microapp_m_ssxinzi3_press;

    public static final int microapp_m_ssxinzi6;

    public static final int microapp_m_ssxinzi6_press;

    public static final int microapp_m_status_bar_color;

    public static final int microapp_m_status_bar_color2;

    public static final int microapp_m_tab_diver_black;

    public static final int microapp_m_tab_diver_white;

    public static final int microapp_m_text_black;

    public static final int microapp_m_text_focus;

    public static final int microapp_m_text_normal;

    public static final int microapp_m_titlebar_stroke_line_8;

    public static final int microapp_m_titlebar_stroke_line_84;

    public static final int microapp_m_trans_black;

    public static final int microapp_m_trans_half_black;

    public static final int microapp_m_transparent;

    public static final int microapp_m_transparent_30;

    public static final int microapp_m_transparent_84;

    public static final int microapp_m_video_player_text;

    public static final int microapp_m_video_playerbg_color;

    public static final int microapp_m_video_time_color;

    public static final int microapp_m_video_title_shadow;

    public static final int microapp_m_white;

    public static final int microapp_m_white_1;

    public static final int microapp_m_white_2;

    public static final int microapp_m_white_3;

    public static final int microapp_m_white_4;

    public static final int microapp_m_white_5;

    public static final int microapp_m_white_6;

    public static final int microapp_m_white_76;

    public static final int microapp_m_white_84;

    public static final int microapp_m_white_90;

    /**
     * Last declared field, bringing the total to 118. The static block has 118 assignments, and
     * the two must stay matched one to one.
     */
    public static final int microapp_m_zi6;

    static {
        // The JVM runs this block once, when the class is first initialized, for example when code
        // first reads any field. Reading com.bytedance.miniapp.R$color here may in turn initialize
        // that class, so each value is whatever its source field holds at that moment. If
        // initialization throws, reads of this class's fields raise errors instead of returning
        // values.
        bdpapp_m_80000000 = com.bytedance.miniapp.R$color.bdpapp_m_80000000;
        bdpapp_m_black_1 = com.bytedance.miniapp.R$color.bdpapp_m_black_1;
        bdpapp_m_black_2 = com.bytedance.miniapp.R$color.bdpapp_m_black_2;
        bdpapp_m_black_3 = com.bytedance.miniapp.R$color.bdpapp_m_black_3;
        bdpapp_m_black_4 = com.bytedance.miniapp.R$color.bdpapp_m_black_4;
        bdpapp_m_black_5 = com.bytedance.miniapp.R$color.bdpapp_m_black_5;
        bdpapp_m_black_6 = com.bytedance.miniapp.R$color.bdpapp_m_black_6;
        bdpapp_m_black_7 = com.bytedance.miniapp.R$color.bdpapp_m_black_7;
        bdpapp_m_black_8 = com.bytedance.miniapp.R$color.bdpapp_m_black_8;
        bdpapp_m_divider = com.bytedance.miniapp.R$color.bdpapp_m_divider;
        bdpapp_m_material_white_50 = com.bytedance.miniapp.R$color.bdpapp_m_material_white_50;
        bdpapp_m_more_menu_bg = com.bytedance.miniapp.R$color.bdpapp_m_more_menu_bg;
        bdpapp_m_red = com.bytedance.miniapp.R$color.bdpapp_m_red;
        bdpapp_m_ssxianzi3 = com.bytedance.miniapp.R$color.bdpapp_m_ssxianzi3;
        bdpapp_m_ssxinheihui1 = com.bytedance.miniapp.R$color.bdpapp_m_ssxinheihui1;
        bdpapp_m_ssxinheihui2 = com.bytedance.miniapp.R$color.bdpapp_m_ssxinheihui2;
        bdpapp_m_ssxinlanse2 = com.bytedance.miniapp.R$color.bdpapp_m_ssxinlanse2;
        bdpapp_m_ssxinzi1 = com.bytedance.miniapp.R$color.bdpapp_m_ssxinzi1;
        bdpapp_m_status_bar_color2 = com.bytedance.miniapp.R$color.bdpapp_m_status_bar_color2;
        bdpapp_m_text_normal = com.bytedance.miniapp.R$color.bdpapp_m_text_normal;
        bdpapp_m_titlebar_stroke_line_8 = com.bytedance.miniapp.R$color.bdpapp_m_titlebar_stroke_line_8;
        bdpapp_m_titlebar_stroke_line_84 = com.bytedance.miniapp.R$color.bdpapp_m_titlebar_stroke_line_84;
        bdpapp_m_transparent = com.bytedance.miniapp.R$color.bdpapp_m_transparent;
        bdpapp_m_transparent_30 = com.bytedance.miniapp.R$color.bdpapp_m_transparent_30;
        bdpapp_m_transparent_84 = com.bytedance.miniapp.R$color.bdpapp_m_transparent_84;
        bdpapp_m_white = com.bytedance.miniapp.R$color.bdpapp_m_white;
        bdpapp_m_white_1 = com.bytedance.miniapp.R$color.bdpapp_m_white_1;
        bdpapp_m_white_2 = com.bytedance.miniapp.R$color.bdpapp_m_white_2;
        bdpapp_m_white_3 = com.bytedance.miniapp.R$color.bdpapp_m_white_3;
        bdpapp_m_white_4 = com.bytedance.miniapp.R$color.bdpapp_m_white_4;
        bdpapp_m_white_5 = com.bytedance.miniapp.R$color.bdpapp_m_white_5;
        // Last bdpapp_m_ assignment. From here on the block fills the microapp_m_ group in its
        // declaration order.
        bdpapp_m_white_76 = com.bytedance.miniapp.R$color.bdpapp_m_white_76;
        // Compilation catches a skipped field or a field assigned twice. It does not catch a field
        // assigned from the wrong source name: that compiles and quietly stores another color's
        // identifier. When editing, check each target name against its source name on the same
        // line.
        microapp_m_80000000 = com.bytedance.miniapp.R$color.microapp_m_80000000;
        microapp_m_alert_dialog_item_color = com.bytedance.miniapp.R$color.microapp_m_alert_dialog_item_color;
        microapp_m_anchor_btn_shape = com.bytedance.miniapp.R$color.microapp_m_anchor_btn_shape;
        microapp_m_black = com.bytedance.miniapp.R$color.microapp_m_black;
        microapp_m_black_1 = com.bytedance.miniapp.R$color.microapp_m_black_1;
        microapp_m_black_2 = com.bytedance.miniapp.R$color.microapp_m_black_2;
        microapp_m_black_3 = com.bytedance.miniapp.R$color.microapp_m_black_3;
        microapp_m_black_4 = com.bytedance.miniapp.R$color.microapp_m_black_4;
        microapp_m_black_5 = com.bytedance.miniapp.R$color.microapp_m_black_5;
        microapp_m_black_6 = com.bytedance.miniapp.R$color.microapp_m_black_6;
        microapp_m_black_7 = com.bytedance.miniapp.R$color.microapp_m_black_7;
        microapp_m_black_70_percent = com.bytedance.miniapp.R$color.microapp_m_black_70_percent;
        microapp_m_black_8 = com.bytedance.miniapp.R$color.microapp_m_black_8;
        microapp_m_black_a06 = com.bytedance.miniapp.R$color.microapp_m_black_a06;
        microapp_m_black_a08 = com.bytedance.miniapp.R$color.microapp_m_black_a08;
        microapp_m_btn_light_red = com.bytedance.miniapp.R$color.microapp_m_btn_light_red;
        microapp_m_btn_red = com.bytedance.miniapp.R$color.microapp_m_btn_red;
        microapp_m_btn_unable_red = com.bytedance.miniapp.R$color.microapp_m_btn_unable_red;
        microapp_m_choose_location_poi_address = com.bytedance.miniapp.R$color.microapp_m_choose_location_poi_address;
        microapp_m_choose_location_poi_title = com.bytedance.miniapp.R$color.microapp_m_choose_location_poi_title;
        microapp_m_dark_divider = com.bytedance.miniapp.R$color.microapp_m_dark_divider;
        microapp_m_dark_white = com.bytedance.miniapp.R$color.microapp_m_dark_white;
        microapp_m_default_text_color = com.bytedance.miniapp.R$color.microapp_m_default_text_color;
        microapp_m_dialog_bg = com.bytedance.miniapp.R$color.microapp_m_dialog_bg;
        microapp_m_dialog_vi_et_highlight = com.bytedance.miniapp.R$color.microapp_m_dialog_vi_et_highlight;
        microapp_m_divder_color = com.bytedance.miniapp.R$color.microapp_m_divder_color;
        microapp_m_divider = com.bytedance.miniapp.R$color.microapp_m_divider;
        microapp_m_feedback_alog_tips_color = com.bytedance.miniapp.R$color.microapp_m_feedback_alog_tips_color;
        // Target and source must match character for character. Any change to this name has to be
        // made in three places: the declaration, the left side here and the source field in the
        // other class.
        microapp_m_feedback_commmit_btn_unable_text_color = com.bytedance.miniapp.R$color.microapp_m_feedback_commmit_btn_unable_text_color;
        microapp_m_feedback_contact_error = com.bytedance.miniapp.R$color.microapp_m_feedback_contact_error;
        microapp_m_feedback_footer_text_color_blue = com.bytedance.miniapp.R$color.microapp_m_feedback_footer_text_color_blue;
        microapp_m_feedback_send_text_color_available = com.bytedance.miniapp.R$color.microapp_m_feedback_send_text_color_available;
        microapp_m_feedback_send_text_color_unavailable = com.bytedance.miniapp.R$color.microapp_m_feedback_send_text_color_unavailable;
        microapp_m_keyboard_confirm_txt_color = com.bytedance.miniapp.R$color.microapp_m_keyboard_confirm_txt_color;
        microapp_m_keyboard_edittext_bg_solid_color = com.bytedance.miniapp.R$color.microapp_m_keyboard_edittext_bg_solid_color;
        microapp_m_keyboard_edittext_bg_stroke_color = com.bytedance.miniapp.R$color.microapp_m_keyboard_edittext_bg_stroke_color;
        microapp_m_material_black_87 = com.bytedance.miniapp.R$color.microapp_m_material_black_87;
        microapp_m_material_default_window_bg = com.bytedance.miniapp.R$color.microapp_m_material_default_window_bg;
        microapp_m_material_white = com.bytedance.miniapp.R$color.microapp_m_material_white;
        microapp_m_material_white_50 = com.bytedance.miniapp.R$color.microapp_m_material_white_50;
        microapp_m_menu_divder_color = com.bytedance.miniapp.R$color.microapp_m_menu_divder_color;
        microapp_m_more_menu_bg = com.bytedance.miniapp.R$color.microapp_m_more_menu_bg;
        microapp_m_red = com.bytedance.miniapp.R$color.microapp_m_red;
        microapp_m_retry_hyperlink = com.bytedance.miniapp.R$color.microapp_m_retry_hyperlink;
        microapp_m_shade_white_a70 = com.bytedance.miniapp.R$color.microapp_m_shade_white_a70;
        microapp_m_ssxianzi3 = com.bytedance.miniapp.R$color.microapp_m_ssxianzi3;
        microapp_m_ssxinheihui1 = com.bytedance.miniapp.R$color.microapp_m_ssxinheihui1;
        microapp_m_ssxinheihui2 = com.bytedance.miniapp.R$color.microapp_m_ssxinheihui2;
        microapp_m_ssxinheihui3 = com.bytedance.miniapp.R$color.microapp_m_ssxinheihui3;
        microapp_m_ssxinheihui3_press = com.bytedance.miniapp.R$color.microapp_m_ssxinheihui3_press;
        microapp_m_ssxinlanse2 = com.bytedance.miniapp.R$color.microapp_m_ssxinlanse2;
        microapp_m_ssxinlanse2_press = com.bytedance.miniapp.R$color.microapp_m_ssxinlanse2_press;
        microapp_m_ssxinzi1 = com.bytedance.miniapp.R$color.microapp_m_ssxinzi1;
        microapp_m_ssxinzi3 = com.bytedance.miniapp.R$color.microapp_m_ssxinzi3;
        microapp_m_ssxinzi3_press = com.bytedance.miniapp.R$color.microapp_m_ssxinzi3_press;
        microapp_m_ssxinzi6 = com.bytedance.miniapp.R$color.microapp_m_ssxinzi6;
        microapp_m_ssxinzi6_press = com.bytedance.miniapp.R$color.microapp_m_ssxinzi6_press;
        microapp_m_status_bar_color = com.bytedance.miniapp.R$color.microapp_m_status_bar_color;
        // Not every microapp_m_ name has a bdpapp_m_ partner. For example, the bdpapp_m_ group has
        // only status_bar_color2, while this group has both status_bar_color and
        // status_bar_color2. Code switching a reference from one prefix to the other must first
        // check that the target field exists.
        microapp_m_status_bar_color2 = com.bytedance.miniapp.R$color.microapp_m_status_bar_color2;
        microapp_m_tab_diver_black = com.bytedance.miniapp.R$color.microapp_m_tab_diver_black;
        microapp_m_tab_diver_white = com.bytedance.miniapp.R$color.microapp_m_tab_diver_white;
        microapp_m_text_black = com.bytedance.miniapp.R$color.microapp_m_text_black;
        microapp_m_text_focus = com.bytedance.miniapp.R$color.microapp_m_text_focus;
        microapp_m_text_normal = com.bytedance.miniapp.R$color.microapp_m_text_normal;
        microapp_m_titlebar_stroke_line_8 = com.bytedance.miniapp.R$color.microapp_m_titlebar_stroke_line_8;
        microapp_m_titlebar_stroke_line_84 = com.bytedance.miniapp.R$color.microapp_m_titlebar_stroke_line_84;
        microapp_m_trans_black = com.bytedance.miniapp.R$color.microapp_m_trans_black;
        microapp_m_trans_half_black = com.bytedance.miniapp.R$color.microapp_m_trans_half_black;
        microapp_m_transparent = com.bytedance.miniapp.R$color.microapp_m_transparent;
        microapp_m_transparent_30 = com.bytedance.miniapp.R$color.microapp_m_transparent_30;
        microapp_m_transparent_84 = com.bytedance.miniapp.R$color.microapp_m_transparent_84;
        microapp_m_video_player_text = com.bytedance.miniapp.R$color.microapp_m_video_player_text;
        microapp_m_video_playerbg_color = com.bytedance.miniapp.R$color.microapp_m_video_playerbg_color;
        microapp_m_video_time_color = com.bytedance.miniapp.R$color.microapp_m_video_time_color;
        microapp_m_video_title_shadow = com.bytedance.miniapp.R$color.microapp_m_video_title_shadow;
        // microapp_m_white, microapp_m_material_white and microapp_m_dark_white are separate
        // fields with separate sources. Similar names say nothing about equal values.
        microapp_m_white = com.bytedance.miniapp.R$color.microapp_m_white;
        microapp_m_white_1 = com.bytedance.miniapp.R$color.microapp_m_white_1;
        microapp_m_white_2 = com.bytedance.miniapp.R$color.microapp_m_white_2;
        microapp_m_white_3 = com.bytedance.miniapp.R$color.microapp_m_white_3;
        microapp_m_white_4 = com.bytedance.miniapp.R$color.microapp_m_white_4;
        microapp_m_white_5 = com.bytedance.miniapp.R$color.microapp_m_white_5;
        microapp_m_white_6 = com.bytedance.miniapp.R$color.microapp_m_white_6;
        microapp_m_white_76 = com.bytedance.miniapp.R$color.microapp_m_white_76;
        microapp_m_white_84 = com.bytedance.miniapp.R$color.microapp_m_white_84;
        microapp_m_white_90 = com.bytedance.miniapp.R$color.microapp_m_white_90;
        // Final assignment. Once the block finishes, all 118 fields hold their copied values and
        // class initialization completes. Java makes other threads that touch the class during
        // initialization wait until it ends, so they never observe the default zero.
        microapp_m_zi6 = com.bytedance.miniapp.R$color.microapp_m_zi6;
    }
}
