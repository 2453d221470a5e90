package com.bytedance.bdp.appbase;

public final class R {
  public static final class anim {
    public static final int microapp_i_bottom_slide_in=com.bytedance.miniapp.R.anim.microapp_i_bottom_slide_in;

    public static final int microapp_i_bottom_slide_out=com.bytedance.miniapp.R.anim.microapp_i_bottom_slide_out;

    public static final int microapp_i_follow_dialog_anim_in=com.bytedance.miniapp.R.anim.microapp_i_follow_dialog_anim_in;

    public static final int microapp_i_follow_dialog_anim_out=com.bytedance.miniapp.R.anim.microapp_i_follow_dialog_anim_out;

    public static final int microapp_i_loading_scale_in=com.bytedance.miniapp.R.anim.microapp_i_loading_scale_in;

    public static final int microapp_i_loading_scale_out=com.bytedance.miniapp.R.anim.microapp_i_loading_scale_out;

    public static final int microapp_i_loading_slide_in_right=com.bytedance.miniapp.R.anim.microapp_i_loading_slide_in_right;

    public static final int microapp_i_loading_slide_out_left=com.bytedance.miniapp.R.anim.microapp_i_loading_slide_out_left;

    public static final int microapp_i_no_anim=com.bytedance.miniapp.R.anim.microapp_i_no_anim;

    public static final int microapp_i_slide_in_bottom=com.bytedance.miniapp.R.anim.microapp_i_slide_in_bottom;

    public static final int microapp_i_slide_in_float=com.bytedance.miniapp.R.anim.microapp_i_slide_in_float;

    public static final int microapp_i_slide_in_left_rtl=com.bytedance.miniapp.R.anim.microapp_i_slide_in_left_rtl;

    public static final int microapp_i_slide_in_no=com.bytedance.miniapp.R.anim.microapp_i_slide_in_no;

    public static final int microapp_i_slide_in_right=com.bytedance.miniapp.R.anim.microapp_i_slide_in_right;

    public static final int microapp_i_slide_in_top=com.bytedance.miniapp.R.anim.microapp_i_slide_in_top;

    public static final int microapp_i_slide_no_special=com.bytedance.miniapp.R.anim.microapp_i_slide_no_special;

    public static final int microapp_i_slide_no_special_over_23=com.bytedance.miniapp.R.anim.microapp_i_slide_no_special_over_23;

    public static final int microapp_i_slide_out_left_rtl=com.bytedance.miniapp.R.anim.microapp_i_slide_out_left_rtl;

    public static final int microapp_i_slide_out_right=com.bytedance.miniapp.R.anim.microapp_i_slide_out_right;

    public static final int microapp_i_stay_out=com.bytedance.miniapp.R.anim.microapp_i_stay_out;
  }

  public static final class color {
    public static final int bdpapp_m_divider=com.bytedance.miniapp.R.color.bdpapp_m_divider;

    public static final int bdpapp_m_ssxianzi3=com.bytedance.miniapp.R.color.bdpapp_m_ssxianzi3;

    public static final int bdpapp_m_ssxinheihui1=com.bytedance.miniapp.R.color.bdpapp_m_ssxinheihui1;

    public static final int bdpapp_m_ssxinzi1=com.bytedance.miniapp.R.color.bdpapp_m_ssxinzi1;

    public static final int bdpapp_m_transparent_30=com.bytedance.miniapp.R.color.bdpapp_m_transparent_30;

    public static final int bdpapp_m_white=com.bytedance.miniapp.R.color.bdpapp_m_white;
  }

  public static final class drawable {
    public static final int bdpapp_m_lefterbackicon_titlebar_dark=com.bytedance.miniapp.R.drawable.bdpapp_m_lefterbackicon_titlebar_dark;

    public static final int bdpapp_m_map_bottom=com.bytedance.miniapp.R.drawable.bdpapp_m_map_bottom;

    public static final int bdpapp_m_map_close=com.bytedance.miniapp.R.drawable.bdpapp_m_map_close;

    public static final int bdpapp_m_map_destinaion=com.bytedance.miniapp.R.drawable.bdpapp_m_map_destinaion;

    public static final int bdpapp_m_map_dialog=com.bytedance.miniapp.R.drawable.bdpapp_m_map_dialog;

    public static final int bdpapp_m_map_location=com.bytedance.miniapp.R.drawable.bdpapp_m_map_location;

    public static final int bdpapp_m_map_nav=com.bytedance.miniapp.R.drawable.bdpapp_m_map_nav;

    public static final int bdpapp_m_map_sentinel=com.bytedance.miniapp.R.drawable.bdpapp_m_map_sentinel;

    public static final int bdpapp_m_map_sentinel_select=com.bytedance.miniapp.R.drawable.bdpapp_m_map_sentinel_select;

    public static final int microapp_i_pay_notification_icon=com.bytedance.miniapp.R.drawable.microapp_i_pay_notification_icon;
  }

  public static final class id {
    public static final int bdpapp_m_map_address=com.bytedance.miniapp.R.id.bdpapp_m_map_address;

    public static final int bdpapp_m_map_bottom=com.bytedance.miniapp.R.id.bdpapp_m_map_bottom;

    public static final int bdpapp_m_map_close=com.bytedance.miniapp.R.id.bdpapp_m_map_close;

    public static final int bdpapp_m_map_dialg_baidu=com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_baidu;

    public static final int bdpapp_m_map_dialg_cancel=com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_cancel;

    public static final int bdpapp_m_map_dialg_gaode=com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_gaode;

    public static final int bdpapp_m_map_dialg_gaode_divider=com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_gaode_divider;

    public static final int bdpapp_m_map_dialg_root_id=com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_root_id;

    public static final int bdpapp_m_map_dialg_show_lines=com.bytedance.miniapp.R.id.bdpapp_m_map_dialg_show_lines;

    public static final int bdpapp_m_map_dialog_show_lines_divider=com.bytedance.miniapp.R.id.bdpapp_m_map_dialog_show_lines_divider;

    public static final int bdpapp_m_map_dialog_tencent=com.bytedance.miniapp.R.id.bdpapp_m_map_dialog_tencent;

    public static final int bdpapp_m_map_dialog_tencent_divider=com.bytedance.miniapp.R.id.bdpapp_m_map_dialog_tencent_divider;

    public static final int bdpapp_m_map_location=com.bytedance.miniapp.R.id.bdpapp_m_map_location;

    public static final int bdpapp_m_map_name=com.bytedance.miniapp.R.id.bdpapp_m_map_name;

    public static final int bdpapp_m_map_nav=com.bytedance.miniapp.R.id.bdpapp_m_map_nav;

    public static final int bdpapp_m_map_position=com.bytedance.miniapp.R.id.bdpapp_m_map_position;

    public static final int bdpapp_m_parent_view_map=com.bytedance.miniapp.R.id.bdpapp_m_parent_view_map;
  }

  public static final class layout {
    public static final int bdpapp_m_map_activity=com.bytedance.miniapp.R.layout.bdpapp_m_map_activity;

    public static final int bdpapp_m_map_dialog=com.bytedance.miniapp.R.layout.bdpapp_m_map_dialog;

    public static final int support_simple_spinner_dropdown_item=com.bytedance.miniapp.R.layout.support_simple_spinner_dropdown_item;
  }

  public static final class string {
    public static final int bdp_favorite_guide_add=com.bytedance.miniapp.R.string.bdp_favorite_guide_add;

    public static final int bdp_favorite_guide_tip=com.bytedance.miniapp.R.string.bdp_favorite_guide_tip;

    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA=com.bytedance.miniapp.R.string.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA;

    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT=com.bytedance.miniapp.R.string.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT;

    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE=com.bytedance.miniapp.R.string.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE;

    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION=com.bytedance.miniapp.R.string.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION;

    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE=com.bytedance.miniapp.R.string.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE;

    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO=com.bytedance.miniapp.R.string.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO;

    public static final int bdpapp_m_about=com.bytedance.miniapp.R.string.bdpapp_m_about;

    public static final int bdpapp_m_acquire_album=com.bytedance.miniapp.R.string.bdpapp_m_acquire_album;

    public static final int bdpapp_m_acquire_camera=com.bytedance.miniapp.R.string.bdpapp_m_acquire_camera;

    public static final int bdpapp_m_acquire_geo_info=com.bytedance.miniapp.R.string.bdpapp_m_acquire_geo_info;

    public static final int bdpapp_m_acquire_microphone=com.bytedance.miniapp.R.string.bdpapp_m_acquire_microphone;

    public static final int bdpapp_m_acquire_public_info=com.bytedance.miniapp.R.string.bdpapp_m_acquire_public_info;

    public static final int bdpapp_m_acquire_your_binding_phonenum=com.bytedance.miniapp.R.string.bdpapp_m_acquire_your_binding_phonenum;

    public static final int bdpapp_m_acquire_your_phonenum=com.bytedance.miniapp.R.string.bdpapp_m_acquire_your_phonenum;

    public static final int bdpapp_m_acquire_your_receive_address=com.bytedance.miniapp.R.string.bdpapp_m_acquire_your_receive_address;

    public static final int bdpapp_m_ad_site_phone_number_permission_hint=com.bytedance.miniapp.R.string.bdpapp_m_ad_site_phone_number_permission_hint;

    public static final int bdpapp_m_add_short_cut=com.bytedance.miniapp.R.string.bdpapp_m_add_short_cut;

    public static final int bdpapp_m_added_desktop=com.bytedance.miniapp.R.string.bdpapp_m_added_desktop;

    public static final int bdpapp_m_address_authorize_description_prefix=com.bytedance.miniapp.R.string.bdpapp_m_address_authorize_description_prefix;

    public static final int bdpapp_m_address_authorize_description_suffix=com.bytedance.miniapp.R.string.bdpapp_m_address_authorize_description_suffix;

    public static final int bdpapp_m_address_receive_mail=com.bytedance.miniapp.R.string.bdpapp_m_address_receive_mail;

    public static final int bdpapp_m_album=com.bytedance.miniapp.R.string.bdpapp_m_album;

    public static final int bdpapp_m_album_authorize_description=com.bytedance.miniapp.R.string.bdpapp_m_album_authorize_description;

    public static final int bdpapp_m_backhome=com.bytedance.miniapp.R.string.bdpapp_m_backhome;

    public static final int bdpapp_m_brand_no_permission_tip=com.bytedance.miniapp.R.string.bdpapp_m_brand_no_permission_tip;

    public static final int bdpapp_m_brand_permission_ok=com.bytedance.miniapp.R.string.bdpapp_m_brand_permission_ok;

    public static final int bdpapp_m_brand_permission_tip=com.bytedance.miniapp.R.string.bdpapp_m_brand_permission_tip;

    public static final int bdpapp_m_brand_title_permission_cancel=com.bytedance.miniapp.R.string.bdpapp_m_brand_title_permission_cancel;

    public static final int bdpapp_m_camera_authorize_description=com.bytedance.miniapp.R.string.bdpapp_m_camera_authorize_description;

    public static final int bdpapp_m_city_area=com.bytedance.miniapp.R.string.bdpapp_m_city_area;

    public static final int bdpapp_m_click_back_live_room=com.bytedance.miniapp.R.string.bdpapp_m_click_back_live_room;

    public static final int bdpapp_m_close_debug=com.bytedance.miniapp.R.string.bdpapp_m_close_debug;

    public static final int bdpapp_m_collect=com.bytedance.miniapp.R.string.bdpapp_m_collect;

    public static final int bdpapp_m_create_timeline_diagram=com.bytedance.miniapp.R.string.bdpapp_m_create_timeline_diagram;

    public static final int bdpapp_m_debug_mode=com.bytedance.miniapp.R.string.bdpapp_m_debug_mode;

    public static final int bdpapp_m_endandupload=com.bytedance.miniapp.R.string.bdpapp_m_endandupload;

    public static final int bdpapp_m_facial_verify=com.bytedance.miniapp.R.string.bdpapp_m_facial_verify;

    public static final int bdpapp_m_facial_verify_desc=com.bytedance.miniapp.R.string.bdpapp_m_facial_verify_desc;

    public static final int bdpapp_m_facial_verify_protocol_text=com.bytedance.miniapp.R.string.bdpapp_m_facial_verify_protocol_text;

    public static final int bdpapp_m_favorite_guide_add=com.bytedance.miniapp.R.string.bdpapp_m_favorite_guide_add;

    public static final int bdpapp_m_favorite_guide_tip=com.bytedance.miniapp.R.string.bdpapp_m_favorite_guide_tip;

    public static final int bdpapp_m_feedback_faq_list_title=com.bytedance.miniapp.R.string.bdpapp_m_feedback_faq_list_title;

    public static final int bdpapp_m_geo_location=com.bytedance.miniapp.R.string.bdpapp_m_geo_location;

    public static final int bdpapp_m_know=com.bytedance.miniapp.R.string.bdpapp_m_know;

    public static final int bdpapp_m_live_finished=com.bytedance.miniapp.R.string.bdpapp_m_live_finished;

    public static final int bdpapp_m_location=com.bytedance.miniapp.R.string.bdpapp_m_location;

    public static final int bdpapp_m_location_params_error=com.bytedance.miniapp.R.string.bdpapp_m_location_params_error;

    public static final int bdpapp_m_map_dialog_baidu=com.bytedance.miniapp.R.string.bdpapp_m_map_dialog_baidu;

    public static final int bdpapp_m_map_dialog_cancel=com.bytedance.miniapp.R.string.bdpapp_m_map_dialog_cancel;

    public static final int bdpapp_m_map_dialog_gaode=com.bytedance.miniapp.R.string.bdpapp_m_map_dialog_gaode;

    public static final int bdpapp_m_map_dialog_show_lines=com.bytedance.miniapp.R.string.bdpapp_m_map_dialog_show_lines;

    public static final int bdpapp_m_map_dialog_show_lines_close=com.bytedance.miniapp.R.string.bdpapp_m_map_dialog_show_lines_close;

    public static final int bdpapp_m_map_dialog_tencent=com.bytedance.miniapp.R.string.bdpapp_m_map_dialog_tencent;

    public static final int bdpapp_m_micro_apk_cancel=com.bytedance.miniapp.R.string.bdpapp_m_micro_apk_cancel;

    public static final int bdpapp_m_micro_apk_confirm=com.bytedance.miniapp.R.string.bdpapp_m_micro_apk_confirm;

    public static final int bdpapp_m_micro_apk_guide_content=com.bytedance.miniapp.R.string.bdpapp_m_micro_apk_guide_content;

    public static final int bdpapp_m_micro_apk_guide_title=com.bytedance.miniapp.R.string.bdpapp_m_micro_apk_guide_title;

    public static final int bdpapp_m_micro_apk_start_download=com.bytedance.miniapp.R.string.bdpapp_m_micro_apk_start_download;

    public static final int bdpapp_m_miniapp_request_permission=com.bytedance.miniapp.R.string.bdpapp_m_miniapp_request_permission;

    public static final int bdpapp_m_miniapp_request_your_permission=com.bytedance.miniapp.R.string.bdpapp_m_miniapp_request_your_permission;

    public static final int bdpapp_m_more_menu_cancel=com.bytedance.miniapp.R.string.bdpapp_m_more_menu_cancel;

    public static final int bdpapp_m_open_debug=com.bytedance.miniapp.R.string.bdpapp_m_open_debug;

    public static final int bdpapp_m_permission_camera_tip=com.bytedance.miniapp.R.string.bdpapp_m_permission_camera_tip;

    public static final int bdpapp_m_permission_cancel=com.bytedance.miniapp.R.string.bdpapp_m_permission_cancel;

    public static final int bdpapp_m_permission_contacts_tip=com.bytedance.miniapp.R.string.bdpapp_m_permission_contacts_tip;

    public static final int bdpapp_m_permission_device_id_tip=com.bytedance.miniapp.R.string.bdpapp_m_permission_device_id_tip;

    public static final int bdpapp_m_permission_go_to_settings=com.bytedance.miniapp.R.string.bdpapp_m_permission_go_to_settings;

    public static final int bdpapp_m_permission_location_tip=com.bytedance.miniapp.R.string.bdpapp_m_permission_location_tip;

    public static final int bdpapp_m_permission_microphone_tip=com.bytedance.miniapp.R.string.bdpapp_m_permission_microphone_tip;

    public static final int bdpapp_m_permission_multi_tip=com.bytedance.miniapp.R.string.bdpapp_m_permission_multi_tip;

    public static final int bdpapp_m_permission_request=com.bytedance.miniapp.R.string.bdpapp_m_permission_request;

    public static final int bdpapp_m_permission_storage_tip=com.bytedance.miniapp.R.string.bdpapp_m_permission_storage_tip;

    public static final int bdpapp_m_phone_number=com.bytedance.miniapp.R.string.bdpapp_m_phone_number;

    public static final int bdpapp_m_protocol_detail=com.bytedance.miniapp.R.string.bdpapp_m_protocol_detail;

    public static final int bdpapp_m_record_authorize_description=com.bytedance.miniapp.R.string.bdpapp_m_record_authorize_description;

    public static final int bdpapp_m_record_problem=com.bytedance.miniapp.R.string.bdpapp_m_record_problem;

    public static final int bdpapp_m_remove_collect=com.bytedance.miniapp.R.string.bdpapp_m_remove_collect;

    public static final int bdpapp_m_restart_program=com.bytedance.miniapp.R.string.bdpapp_m_restart_program;

    public static final int bdpapp_m_screen_record=com.bytedance.miniapp.R.string.bdpapp_m_screen_record;

    public static final int bdpapp_m_screen_record_tip=com.bytedance.miniapp.R.string.bdpapp_m_screen_record_tip;

    public static final int bdpapp_m_setting=com.bytedance.miniapp.R.string.bdpapp_m_setting;

    public static final int bdpapp_m_settings=com.bytedance.miniapp.R.string.bdpapp_m_settings;

    public static final int bdpapp_m_share=com.bytedance.miniapp.R.string.bdpapp_m_share;

    public static final int bdpapp_m_short_cut_more=com.bytedance.miniapp.R.string.bdpapp_m_short_cut_more;

    public static final int bdpapp_m_short_cut_tip1=com.bytedance.miniapp.R.string.bdpapp_m_short_cut_tip1;

    public static final int bdpapp_m_short_cut_tip2=com.bytedance.miniapp.R.string.bdpapp_m_short_cut_tip2;

    public static final int bdpapp_m_shortcut_tutorial=com.bytedance.miniapp.R.string.bdpapp_m_shortcut_tutorial;

    public static final int bdpapp_m_subscribe_message=com.bytedance.miniapp.R.string.bdpapp_m_subscribe_message;

    public static final int bdpapp_m_subscribe_message_permission=com.bytedance.miniapp.R.string.bdpapp_m_subscribe_message_permission;

    public static final int bdpapp_m_subscribe_message_permission_desc=com.bytedance.miniapp.R.string.bdpapp_m_subscribe_message_permission_desc;

    public static final int bdpapp_m_try_add_short_cut=com.bytedance.miniapp.R.string.bdpapp_m_try_add_short_cut;

    public static final int bdpapp_m_user_info=com.bytedance.miniapp.R.string.bdpapp_m_user_info;

    public static final int bdpapp_m_user_location_authorize_description=com.bytedance.miniapp.R.string.bdpapp_m_user_location_authorize_description;

    public static final int bdpapp_m_your_account_prefix=com.bytedance.miniapp.R.string.bdpapp_m_your_account_prefix;

    public static final int bdpapp_m_your_account_suffix=com.bytedance.miniapp.R.string.bdpapp_m_your_account_suffix;
  }

  public static final class style {
    public static final int bdpapp_m_BottomOptionsDialogTheme=com.bytedance.miniapp.R.style.bdpapp_m_BottomOptionsDialogTheme;

    public static final int microapp_i_BottomDialogAnimation=com.bytedance.miniapp.R.style.microapp_i_BottomDialogAnimation;

    public static final int microapp_i_dialog_support_rtl=com.bytedance.miniapp.R.style.microapp_i_dialog_support_rtl;

    public static final int microapp_i_mini_app_activity=com.bytedance.miniapp.R.style.microapp_i_mini_app_activity;

    public static final int microapp_i_mini_app_activity_anim=com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_anim;

    public static final int microapp_i_mini_app_activity_float=com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_float;

    public static final int microapp_i_mini_app_activity_float_anim=com.bytedance.miniapp.R.style.microapp_i_mini_app_activity_float_anim;

    public static final int microapp_i_mini_app_feedback_activity=com.bytedance.miniapp.R.style.microapp_i_mini_app_feedback_activity;

    public static final int microapp_i_move_host_front_activity=com.bytedance.miniapp.R.style.microapp_i_move_host_front_activity;

    public static final int microapp_i_open_schema_activity=com.bytedance.miniapp.R.style.microapp_i_open_schema_activity;

    public static final int microapp_i_titlemenudialog=com.bytedance.miniapp.R.style.microapp_i_titlemenudialog;

    public static final int microapp_i_transparentWindow=com.bytedance.miniapp.R.style.microapp_i_transparentWindow;

    public static final int microapp_i_unity_container_activity=com.bytedance.miniapp.R.style.microapp_i_unity_container_activity;

    public static final int microapp_m_OpenDocMoreActionDialog=com.bytedance.miniapp.R.style.microapp_m_OpenDocMoreActionDialog;

    public static final int microapp_other_activity_anim=com.bytedance.miniapp.R.style.microapp_other_activity_anim;
  }
}
