/*
 * Re-exports a table of integer color resource identifiers under this package, so code here can
 * name them without reaching into the other package's class of the same name. Each public static
 * final int is left blank at its declaration and is filled by the static initializer, which copies
 * the field with the identical name from the other R$color class. The copying happens once, when
 * this class is first initialized, and the final fields cannot change after that. Because the
 * values come from an initializer and not from literal constants, callers read them at run time
 * instead of having them compiled into their own code.
 */
package com.tt.miniapp;

/**
 * The class is final and declares only static fields, so it is used purely by qualified access
 * such as R$color.microapp_m_white and there is nothing to instantiate or override. Because its
 * fields are not constant expressions, Java does not allow them as case labels in a switch
 * statement; callers that branch on a color id must compare with if/else instead.
 */
public final class R$color
{
    /**
     * Every field is a blank final, so Java requires exactly one assignment to it in the static
     * block below. Declaring a field here without a matching assignment, or assigning one twice,
     * is a compile error, and that check is the only thing keeping the two lists in step. This
     * first group uses the bdpapp_m_ prefix, and each of its suffixes also appears under the
     * microapp_m_ prefix further down, for example the black_1 to black_8 run. Whether a paired
     * pair of ids are equal depends entirely on the source class.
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
    public static final int bdpapp_m_white;
    public static final int bdpapp_m_white_1;
    public static final int bdpapp_m_white_2;
    public static final int bdpapp_m_white_3;
    public static final int bdpapp_m_white_4;
    public static final int bdpapp_m_white_5;
    /**
     * Last field of the bdpapp_m_ group. The declarations and the assignments in the static block
     * follow the same order, so a new name is easiest to check when it is inserted at the matching
     * position in both places.
     */
    public static final int bdpapp_m_white_76;
    /**
     * Start of the microapp_m_ group. A name ending in digits, like this one, is still only an
     * identifier: the int stored is whatever the source field of the same name holds, not the
     * digits in the name.
     */
    public static final int microapp_m_80000000;
    public static final int microapp_m_alert_dialog_item_color;
    public static final int microapp_m_anchor_btn_shape;
    /**
     * microapp_m_black and microapp_m_black_1 are separate fields with separate source fields. The
     * unsuffixed name is not an alias of the numbered one, so swapping one for the other at a call
     * site may change the resolved resource.
     */
    public static final int microapp_m_black;
    public static final int microapp_m_black_1;
    public static final int microapp_m_black_2;
    public static final int microapp_m_black_3;
    public static final int microapp_m_black_4;
    public static final int microapp_m_black_5;
    public static final int microapp_m_black_6;
    public static final int microapp_m_black_7;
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
    public static final int microapp_m_divder_color;
    public static final int microapp_m_divider;
    public static final int microapp_m_feedback_alog_tips_color;
    /**
     * Each name must match the source class's field name character for character, including
     * spellings such as commmit here and divder and diver further down. Every assignment refers to
     * the source field by that exact identifier, so renaming the field on one side alone stops the
     * class from compiling.
     */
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
     * Pairs such as ssxinheihui3 and ssxinheihui3_press are independent fields with independent
     * assignments. Nothing in this class links them, so adding or removing one member of a pair
     * leaves the other untouched.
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
    /**
     * The unsuffixed white and the numbered and percent-like variants that follow are distinct
     * fields copied from distinct source fields. Their relationship, if any, is defined only by
     * the source class.
     */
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
     * Last declared field. Any field added after it also needs its own line in the static block.
     * Otherwise the compiler rejects the class because the blank final is never definitely
     * assigned.
     */
    public static final int microapp_m_zi6;
    
    static {
        // Runs once, on the first active use of this class, and executes the assignments in
        // textual order. If a source field is not a compile-time constant, reading it initializes
        // the other R$color class first when that has not already happened. If a source field is a
        // constant, the compiler substitutes its value here instead. An error thrown while the
        // source class initializes propagates out of this block, and later attempts to use this
        // class then fail as well. There is no fallback value for any field.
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
        bdpapp_m_white_76 = com.bytedance.miniapp.R$color.bdpapp_m_white_76;
        // The microapp_m_ assignments mirror the declaration list above one for one and in the
        // same order. When adding a name, place its assignment at the same relative position so a
        // missing or doubled line shows up when the two lists are compared side by side.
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
        microapp_m_divder_color = com.bytedance.miniapp.R$color.microapp_m_divder_color;
        microapp_m_divider = com.bytedance.miniapp.R$color.microapp_m_divider;
        microapp_m_feedback_alog_tips_color = com.bytedance.miniapp.R$color.microapp_m_feedback_alog_tips_color;
        // Left and right sides share the commmit spelling. The left side names this class's field
        // and the right side names the source field, and each must exist under exactly this
        // identifier for the line to compile.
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
        // A _press field is assigned from its own _press source field, not derived from the base
        // colour above it. Any pressed-state value therefore comes only from the source class.
        microapp_m_ssxinheihui3_press = com.bytedance.miniapp.R$color.microapp_m_ssxinheihui3_press;
        microapp_m_ssxinlanse2 = com.bytedance.miniapp.R$color.microapp_m_ssxinlanse2;
        microapp_m_ssxinlanse2_press = com.bytedance.miniapp.R$color.microapp_m_ssxinlanse2_press;
        microapp_m_ssxinzi1 = com.bytedance.miniapp.R$color.microapp_m_ssxinzi1;
        microapp_m_ssxinzi3 = com.bytedance.miniapp.R$color.microapp_m_ssxinzi3;
        microapp_m_ssxinzi3_press = com.bytedance.miniapp.R$color.microapp_m_ssxinzi3_press;
        microapp_m_ssxinzi6 = com.bytedance.miniapp.R$color.microapp_m_ssxinzi6;
        microapp_m_ssxinzi6_press = com.bytedance.miniapp.R$color.microapp_m_ssxinzi6_press;
        microapp_m_status_bar_color = com.bytedance.miniapp.R$color.microapp_m_status_bar_color;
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
        // Final assignment. Once it runs, class initialization completes and every field holds its
        // copied value. Until then, a field not yet reached by this block would read as 0, the int
        // default. Nothing in the block reads this class's own fields, so that default is never
        // observed during the copy.
        microapp_m_zi6 = com.bytedance.miniapp.R$color.microapp_m_zi6;
    }
}
