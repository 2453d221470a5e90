/*
 * Re-exports integer constants into this package. Each field takes its value from the field of the
 * same name in the R$dimen class of another package, so code here can refer to them without that
 * package's prefix. No logic runs beyond static initialization, and the class holds no mutable
 * state.
 */
package com.tt.minigame;

/**
 * Declared final and made up only of static fields, so it exists just as a namespace and is
 * neither subclassed nor meant to be instantiated for any purpose.
 */
public final class R$dimen
{
    /**
     * Each initializer copies its counterpart one-to-one. The right-hand name must exist in the
     * source class exactly as spelled, or compilation fails. The left-hand name can differ, but
     * every field here keeps the source name. If the source field is a compile-time constant,
     * javac folds its value into this class and into callers, so a changed source value needs a
     * rebuild to show up here. Otherwise the value is read once, when this class is initialized.
     */
    public static final int bdpapp_m_activity_horizontal_margin = com.bytedance.miniapp.R$dimen.bdpapp_m_activity_horizontal_margin;
    public static final int bdpapp_m_alert_dialog_item_min_hight = com.bytedance.miniapp.R$dimen.bdpapp_m_alert_dialog_item_min_hight;
    public static final int bdpapp_m_alert_dialog_round_padding = com.bytedance.miniapp.R$dimen.bdpapp_m_alert_dialog_round_padding;
    public static final int bdpapp_m_anthor_bottom_land = com.bytedance.miniapp.R$dimen.bdpapp_m_anthor_bottom_land;
    public static final int bdpapp_m_anthor_bottom_port = com.bytedance.miniapp.R$dimen.bdpapp_m_anthor_bottom_port;
    /**
     * The capsule entries come as a group: height, right margin, parent height and width. Only the
     * bdpapp_m_ prefix has capsule_width. The microapp_m_ group has capsule_button_width instead.
     */
    public static final int bdpapp_m_capsule_height = com.bytedance.miniapp.R$dimen.bdpapp_m_capsule_height;
    public static final int bdpapp_m_capsule_margin_right = com.bytedance.miniapp.R$dimen.bdpapp_m_capsule_margin_right;
    public static final int bdpapp_m_capsule_parent_height = com.bytedance.miniapp.R$dimen.bdpapp_m_capsule_parent_height;
    public static final int bdpapp_m_capsule_width = com.bytedance.miniapp.R$dimen.bdpapp_m_capsule_width;
    public static final int bdpapp_m_common_margin = com.bytedance.miniapp.R$dimen.bdpapp_m_common_margin;
    public static final int bdpapp_m_dialog_list_padding_vertical_material = com.bytedance.miniapp.R$dimen.bdpapp_m_dialog_list_padding_vertical_material;
    public static final int bdpapp_m_favorite_guide_bar_bottom = com.bytedance.miniapp.R$dimen.bdpapp_m_favorite_guide_bar_bottom;
    public static final int bdpapp_m_favorite_guide_bar_overtab = com.bytedance.miniapp.R$dimen.bdpapp_m_favorite_guide_bar_overtab;
    public static final int bdpapp_m_favorite_guide_bar_radius = com.bytedance.miniapp.R$dimen.bdpapp_m_favorite_guide_bar_radius;
    public static final int bdpapp_m_favorite_guide_tip_right_margin = com.bytedance.miniapp.R$dimen.bdpapp_m_favorite_guide_tip_right_margin;
    public static final int bdpapp_m_favorite_guide_tip_top_margin = com.bytedance.miniapp.R$dimen.bdpapp_m_favorite_guide_tip_top_margin;
    public static final int bdpapp_m_feedback_contact_scene_padding_left = com.bytedance.miniapp.R$dimen.bdpapp_m_feedback_contact_scene_padding_left;
    public static final int bdpapp_m_feedback_faq_item_width = com.bytedance.miniapp.R$dimen.bdpapp_m_feedback_faq_item_width;
    public static final int bdpapp_m_feedback_min_height = com.bytedance.miniapp.R$dimen.bdpapp_m_feedback_min_height;
    public static final int bdpapp_m_feedback_tip_padding_left = com.bytedance.miniapp.R$dimen.bdpapp_m_feedback_tip_padding_left;
    public static final int bdpapp_m_game_center_margin_right = com.bytedance.miniapp.R$dimen.bdpapp_m_game_center_margin_right;
    public static final int bdpapp_m_game_center_width = com.bytedance.miniapp.R$dimen.bdpapp_m_game_center_width;
    /**
     * Several modal dialog names here also appear in R$integer. Those are separate fields of a
     * different source class, so a dimen entry and an integer entry with the same name need not
     * hold the same value.
     */
    public static final int bdpapp_m_modal_dialog_base_max_height = com.bytedance.miniapp.R$dimen.bdpapp_m_modal_dialog_base_max_height;
    public static final int bdpapp_m_modal_dialog_base_minimum_height = com.bytedance.miniapp.R$dimen.bdpapp_m_modal_dialog_base_minimum_height;
    public static final int bdpapp_m_modal_dialog_base_screen_width = com.bytedance.miniapp.R$dimen.bdpapp_m_modal_dialog_base_screen_width;
    public static final int bdpapp_m_modal_dialog_base_width = com.bytedance.miniapp.R$dimen.bdpapp_m_modal_dialog_base_width;
    public static final int bdpapp_m_modal_dialog_minimum_height = com.bytedance.miniapp.R$dimen.bdpapp_m_modal_dialog_minimum_height;
    public static final int bdpapp_m_more_menu_double_line_height = com.bytedance.miniapp.R$dimen.bdpapp_m_more_menu_double_line_height;
    public static final int bdpapp_m_more_menu_land_width = com.bytedance.miniapp.R$dimen.bdpapp_m_more_menu_land_width;
    public static final int bdpapp_m_more_menu_single_line_height = com.bytedance.miniapp.R$dimen.bdpapp_m_more_menu_single_line_height;
    public static final int bdpapp_m_reenter_guide_dialog_image_height = com.bytedance.miniapp.R$dimen.bdpapp_m_reenter_guide_dialog_image_height;
    public static final int bdpapp_m_reenter_guide_dialog_image_width = com.bytedance.miniapp.R$dimen.bdpapp_m_reenter_guide_dialog_image_width;
    public static final int bdpapp_m_tab_diver_height = com.bytedance.miniapp.R$dimen.bdpapp_m_tab_diver_height;
    /**
     * The number in each text_size name is not read by any code. The field's value comes only from
     * the source field, so the number and the value can differ without anything failing.
     */
    public static final int bdpapp_m_text_size_10 = com.bytedance.miniapp.R$dimen.bdpapp_m_text_size_10;
    public static final int bdpapp_m_text_size_12 = com.bytedance.miniapp.R$dimen.bdpapp_m_text_size_12;
    public static final int bdpapp_m_text_size_14 = com.bytedance.miniapp.R$dimen.bdpapp_m_text_size_14;
    public static final int bdpapp_m_text_size_16 = com.bytedance.miniapp.R$dimen.bdpapp_m_text_size_16;
    public static final int bdpapp_m_text_size_18 = com.bytedance.miniapp.R$dimen.bdpapp_m_text_size_18;
    public static final int bdpapp_m_video_loading_image_size = com.bytedance.miniapp.R$dimen.bdpapp_m_video_loading_image_size;
    /**
     * The microapp_m_ entries mirror many bdpapp_m_ names. They are still distinct source fields,
     * so two entries with the same suffix may hold different values. This group also has names the
     * other lacks, such as checkbox_size, the split_screen_float entries, titlebar_height and
     * title_container_margin_when_center_align.
     */
    public static final int microapp_m_activity_horizontal_margin = com.bytedance.miniapp.R$dimen.microapp_m_activity_horizontal_margin;
    public static final int microapp_m_alert_dialog_item_min_hight = com.bytedance.miniapp.R$dimen.microapp_m_alert_dialog_item_min_hight;
    public static final int microapp_m_alert_dialog_round_padding = com.bytedance.miniapp.R$dimen.microapp_m_alert_dialog_round_padding;
    public static final int microapp_m_anthor_bottom_land = com.bytedance.miniapp.R$dimen.microapp_m_anthor_bottom_land;
    public static final int microapp_m_anthor_bottom_port = com.bytedance.miniapp.R$dimen.microapp_m_anthor_bottom_port;
    public static final int microapp_m_capsule_button_width = com.bytedance.miniapp.R$dimen.microapp_m_capsule_button_width;
    public static final int microapp_m_capsule_height = com.bytedance.miniapp.R$dimen.microapp_m_capsule_height;
    public static final int microapp_m_capsule_margin_right = com.bytedance.miniapp.R$dimen.microapp_m_capsule_margin_right;
    public static final int microapp_m_capsule_parent_height = com.bytedance.miniapp.R$dimen.microapp_m_capsule_parent_height;
    public static final int microapp_m_checkbox_size = com.bytedance.miniapp.R$dimen.microapp_m_checkbox_size;
    public static final int microapp_m_common_margin = com.bytedance.miniapp.R$dimen.microapp_m_common_margin;
    public static final int microapp_m_dialog_list_padding_vertical_material = com.bytedance.miniapp.R$dimen.microapp_m_dialog_list_padding_vertical_material;
    public static final int microapp_m_favorite_guide_bar_bottom = com.bytedance.miniapp.R$dimen.microapp_m_favorite_guide_bar_bottom;
    public static final int microapp_m_favorite_guide_bar_overtab = com.bytedance.miniapp.R$dimen.microapp_m_favorite_guide_bar_overtab;
    public static final int microapp_m_favorite_guide_bar_radius = com.bytedance.miniapp.R$dimen.microapp_m_favorite_guide_bar_radius;
    public static final int microapp_m_favorite_guide_tip_right_margin = com.bytedance.miniapp.R$dimen.microapp_m_favorite_guide_tip_right_margin;
    public static final int microapp_m_favorite_guide_tip_top_margin = com.bytedance.miniapp.R$dimen.microapp_m_favorite_guide_tip_top_margin;
    public static final int microapp_m_feedback_contact_scene_padding_left = com.bytedance.miniapp.R$dimen.microapp_m_feedback_contact_scene_padding_left;
    public static final int microapp_m_feedback_faq_item_width = com.bytedance.miniapp.R$dimen.microapp_m_feedback_faq_item_width;
    public static final int microapp_m_feedback_min_height = com.bytedance.miniapp.R$dimen.microapp_m_feedback_min_height;
    public static final int microapp_m_feedback_tip_padding_left = com.bytedance.miniapp.R$dimen.microapp_m_feedback_tip_padding_left;
    public static final int microapp_m_game_center_margin_right = com.bytedance.miniapp.R$dimen.microapp_m_game_center_margin_right;
    public static final int microapp_m_game_center_width = com.bytedance.miniapp.R$dimen.microapp_m_game_center_width;
    public static final int microapp_m_modal_dialog_base_max_height = com.bytedance.miniapp.R$dimen.microapp_m_modal_dialog_base_max_height;
    public static final int microapp_m_modal_dialog_base_minimum_height = com.bytedance.miniapp.R$dimen.microapp_m_modal_dialog_base_minimum_height;
    public static final int microapp_m_modal_dialog_base_screen_width = com.bytedance.miniapp.R$dimen.microapp_m_modal_dialog_base_screen_width;
    public static final int microapp_m_modal_dialog_base_width = com.bytedance.miniapp.R$dimen.microapp_m_modal_dialog_base_width;
    public static final int microapp_m_modal_dialog_minimum_height = com.bytedance.miniapp.R$dimen.microapp_m_modal_dialog_minimum_height;
    public static final int microapp_m_more_menu_double_line_height = com.bytedance.miniapp.R$dimen.microapp_m_more_menu_double_line_height;
    public static final int microapp_m_more_menu_land_width = com.bytedance.miniapp.R$dimen.microapp_m_more_menu_land_width;
    public static final int microapp_m_more_menu_single_line_height = com.bytedance.miniapp.R$dimen.microapp_m_more_menu_single_line_height;
    public static final int microapp_m_reenter_guide_dialog_image_height = com.bytedance.miniapp.R$dimen.microapp_m_reenter_guide_dialog_image_height;
    public static final int microapp_m_reenter_guide_dialog_image_width = com.bytedance.miniapp.R$dimen.microapp_m_reenter_guide_dialog_image_width;
    /**
     * The three split_screen_float entries have no bdpapp_m_ counterpart. Code written against the
     * bdpapp_m_ set cannot switch prefixes for these without a matching source field being added.
     */
    public static final int microapp_m_split_screen_float_button_size = com.bytedance.miniapp.R$dimen.microapp_m_split_screen_float_button_size;
    public static final int microapp_m_split_screen_float_margin_left_right = com.bytedance.miniapp.R$dimen.microapp_m_split_screen_float_margin_left_right;
    public static final int microapp_m_split_screen_float_margin_top_bottom = com.bytedance.miniapp.R$dimen.microapp_m_split_screen_float_margin_top_bottom;
    public static final int microapp_m_tab_diver_height = com.bytedance.miniapp.R$dimen.microapp_m_tab_diver_height;
    public static final int microapp_m_text_size_10 = com.bytedance.miniapp.R$dimen.microapp_m_text_size_10;
    public static final int microapp_m_text_size_12 = com.bytedance.miniapp.R$dimen.microapp_m_text_size_12;
    public static final int microapp_m_text_size_14 = com.bytedance.miniapp.R$dimen.microapp_m_text_size_14;
    public static final int microapp_m_text_size_16 = com.bytedance.miniapp.R$dimen.microapp_m_text_size_16;
    public static final int microapp_m_text_size_18 = com.bytedance.miniapp.R$dimen.microapp_m_text_size_18;
    public static final int microapp_m_title_container_margin_when_center_align = com.bytedance.miniapp.R$dimen.microapp_m_title_container_margin_when_center_align;
    /**
     * Both titlebar_height and title_container_margin_when_center_align are copied like every
     * other field. No layout math happens here, and any relation between the two values is left to
     * the code that reads them.
     */
    public static final int microapp_m_titlebar_height = com.bytedance.miniapp.R$dimen.microapp_m_titlebar_height;
    public static final int microapp_m_video_loading_image_size = com.bytedance.miniapp.R$dimen.microapp_m_video_loading_image_size;

    /**
     * This empty public constructor behaves exactly like the implicit default one. An instance
     * carries no state, because every field is static and is reached through the class.
     */
    public R$dimen()
    {
    }
}
