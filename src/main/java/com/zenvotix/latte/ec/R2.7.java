package com.zenvotix.latte.ec;

/**
 * Holder for int resource identifiers grouped by resource type in nested classes. Every field is a
 * static final int with a constant initializer, so each is a compile-time constant. That lets the
 * fields serve as annotation values and switch case labels, where ordinary static fields are not
 * allowed. It also means the compiler inlines the number into every class that reads it. After any
 * value here changes, every user must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Drawable identifiers. Names are in alphabetical order and values rise by exactly one per
     * line, from 0xa51 to 0xb4b. That makes 0xb4b - 0xa51 + 1 = 251 entries, with no gaps and no
     * repeats. Keep each value unique within this class. Two names sharing a number become
     * indistinguishable, and as case labels in one switch they will not compile.
     */
    public static final class drawable {
        /**
         * The first drawable value, 0xa51, is one above nothing in this class. The dimen range
         * ends at 0x793, well below it, so drawable and dimen numbers never collide even when both
         * are compared in the same code.
         */
        public static final int material_ic_keyboard_arrow_left_black_24dp = 0xa51;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 0xa52;
        public static final int material_ic_menu_arrow_down_black_24dp = 0xa53;
        public static final int material_ic_menu_arrow_up_black_24dp = 0xa54;
        /**
         * The keyboard-arrow and menu-arrow names above and the names from here on keep the
         * alphabetical order. A new entry placed mid-list with a fresh number breaks the
         * one-per-line sequence. Renumbering the entries after it instead changes values that
         * callers have already inlined.
         */
        public static final int minus_progress_bg = 0xa55;
        public static final int mtrl_dialog_background = 0xa56;
        public static final int mtrl_dropdown_arrow = 0xa57;
        public static final int mtrl_ic_arrow_drop_down = 0xa58;
        public static final int mtrl_ic_arrow_drop_up = 0xa59;
        public static final int mtrl_ic_cancel = 0xa5a;
        public static final int mtrl_ic_error = 0xa5b;
        public static final int mtrl_popupmenu_background = 0xa5c;
        public static final int mtrl_popupmenu_background_dark = 0xa5d;
        public static final int mtrl_snackbar_background = 0xa5e;
        public static final int mtrl_tabs_default_indicator = 0xa5f;
        public static final int navigation_empty_icon = 0xa60;
        public static final int no_banner = 0xa61;
        public static final int notification_action_background = 0xa62;
        public static final int notification_bg = 0xa63;
        public static final int notification_bg_low = 0xa64;
        public static final int notification_bg_low_normal = 0xa65;
        public static final int notification_bg_low_pressed = 0xa66;
        public static final int notification_bg_normal = 0xa67;
        public static final int notification_bg_normal_pressed = 0xa68;
        public static final int notification_icon_background = 0xa69;
        public static final int notification_template_icon_bg = 0xa6a;
        public static final int notification_template_icon_low_bg = 0xa6b;
        public static final int notification_tile_bg = 0xa6c;
        public static final int notify_panel_notification_icon_bg = 0xa6d;
        public static final int order_detail_top_unpay_bg = 0xa6e;
        public static final int order_list_btn_gray = 0xa6f;
        public static final int order_return_list_item_bg_gray = 0xa70;
        public static final int order_return_list_item_btn_selector = 0xa71;
        public static final int other_people_text = 0xa72;
        public static final int personal_item_tag = 0xa73;
        public static final int personal_love_item_selector = 0xa74;
        public static final int picker_selector_list_item_bg = 0xa75;
        public static final int picture_anim_progress = 0xa76;
        public static final int picture_audio_placeholder = 0xa77;
        public static final int picture_btn_left_bottom_selector = 0xa78;
        public static final int picture_btn_left_false = 0xa79;
        public static final int picture_btn_left_true = 0xa7a;
        public static final int picture_btn_music_shape = 0xa7b;
        public static final int picture_btn_right_bottom_selector = 0xa7c;
        public static final int picture_btn_right_false = 0xa7d;
        public static final int picture_btn_right_true = 0xa7e;
        public static final int picture_checkbox_selector = 0xa7f;
        public static final int picture_dialog_custom_bg = 0xa80;
        public static final int picture_dialog_shadow = 0xa81;
        public static final int picture_gif_tag = 0xa82;
        public static final int picture_icon_arrow_down = 0xa83;
        public static final int picture_icon_arrow_up = 0xa84;
        public static final int picture_icon_audio = 0xa85;
        public static final int picture_icon_audio_bg = 0xa86;
        public static final int picture_icon_back = 0xa87;
        public static final int picture_icon_black_delete = 0xa88;
        public static final int picture_icon_camera = 0xa89;
        public static final int picture_icon_check = 0xa8a;
        public static final int picture_icon_checked = 0xa8b;
        public static final int picture_icon_def = 0xa8c;
        public static final int picture_icon_def_qq = 0xa8d;
        public static final int picture_icon_delete = 0xa8e;
        public static final int picture_icon_delete_photo = 0xa8f;
        public static final int picture_icon_more = 0xa90;
        public static final int picture_icon_placeholder = 0xa91;
        public static final int picture_icon_progress = 0xa92;
        public static final int picture_icon_sel = 0xa93;
        public static final int picture_icon_sel_qq = 0xa94;
        public static final int picture_icon_shadow_bg = 0xa95;
        public static final int picture_icon_video = 0xa96;
        public static final int picture_icon_video_play = 0xa97;
        public static final int picture_icon_warning = 0xa98;
        public static final int picture_image_placeholder = 0xa99;
        public static final int picture_item_select_bg = 0xa9a;
        public static final int picture_layer_progress = 0xa9b;
        public static final int picture_num_oval = 0xa9c;
        public static final int picture_orange_oval = 0xa9d;
        public static final int picture_sb_thumb = 0xa9e;
        public static final int picture_seek_bar_thumb_normal = 0xa9f;
        public static final int picture_seek_bar_thumb_pressed = 0xaa0;
        public static final int popup_window_transparent = 0xaa1;
        public static final int progress_dash = 0xaa2;
        public static final int progress_drawable = 0xaa3;
        /**
         * Names such as "raduis" and "stoken" are spelled as they are. They must match character
         * for character wherever they are referenced, so correcting the spelling here alone would
         * break those references.
         */
        public static final int pt_limit_raduis_17 = 0xaa4;
        public static final int raduis_10_stoke_e2e2e2 = 0xaa5;
        public static final int raduis_10_white = 0xaa6;
        public static final int raduis_15_ec_000000 = 0xaa7;
        public static final int raduis_16_ec_ffffff_t_l_f_bg = 0xaa8;
        public static final int raduis_2_ec_f5f5f5 = 0xaa9;
        public static final int raduis_2_graudal_subtitle = 0xaaa;
        public static final int raduis_2_l_t_b_ec_fc0d5e = 0xaab;
        public static final int raduis_2_l_t_b_ec_fc0d5e_20 = 0xaac;
        public static final int raduis_2_r_t_b_ec_fc0d5e = 0xaad;
        public static final int raduis_4_ec_202124 = 0xaae;
        public static final int raduis_4_ec_f5f5f5_bg = 0xaaf;
        public static final int raduis_4_ec_fc0dfe = 0xab0;
        public static final int raduis_4_ec_ffffff = 0xab1;
        public static final int raduis_4_ec_ffffff_bg = 0xab2;
        public static final int raduis_4_mark_ffffff = 0xab3;
        /**
         * The suffixes in these names are part of the identifier only. Nothing in this class reads
         * or checks them, and the int value does not depend on them.
         */
        public static final int raduis_8_ec_f3a9bf5 = 0xab4;
        public static final int raduis_8_ec_f5f5f5 = 0xab5;
        public static final int raduis_8_ec_f7f7f7 = 0xab6;
        public static final int raduis_8_ec_ffffff = 0xab7;
        public static final int raduis_app_color_4_4_4_0 = 0xab8;
        public static final int raduis_ec_25b766_4_4_4_0 = 0xab9;
        public static final int raduis_ec_3a9bf5_4_4_4_0 = 0xaba;
        public static final int raduis_l_t_r_b_ec_e3f0fc = 0xabb;
        public static final int raduis_l_t_r_b_ec_ffe8f0 = 0xabc;
        public static final int raduis_lt8_rt8_ec_ffffff = 0xabd;
        public static final int raduis_nv_gradient_bg = 0xabe;
        public static final int recall_progress = 0xabf;
        public static final int recall_progress_left = 0xac0;
        public static final int recall_progress_line = 0xac1;
        public static final int recall_progress_right = 0xac2;
        public static final int red_circle = 0xac3;
        public static final int retry_bg = 0xac4;
        public static final int round_yellow = 0xac5;
        public static final int rp_search_result_live_bg = 0xac6;
        public static final int rp_search_result_live_vido_bg = 0xac7;
        public static final int rp_shape_label_coupon_bg = 0xac8;
        public static final int rp_style_add_card = 0xac9;
        public static final int sample_footer_loading = 0xaca;
        public static final int sample_footer_loading_progress = 0xacb;
        public static final int selector_mine_withdraw_way = 0xacc;
        public static final int selector_pickerview_btn = 0xacd;
        public static final int selector_search_bg = 0xace;
        public static final int shape_attention_list_type_name = 0xacf;
        public static final int shape_back_bg = 0xad0;
        public static final int shape_balance_withdraw_btn_bg = 0xad1;
        public static final int shape_circle_f0f0f0 = 0xad2;
        public static final int shape_corner_10_white = 0xad3;
        public static final int shape_corner_10_white_top = 0xad4;
        public static final int shape_coupon_layer_special = 0xad5;
        public static final int shape_coupon_layer_special_stroke = 0xad6;
        public static final int shape_coupon_stroke_bg = 0xad7;
        public static final int shape_edit_backgroud = 0xad8;
        public static final int shape_freeze_freeze_bg = 0xad9;
        public static final int shape_freeze_get_bg = 0xada;
        public static final int shape_good_love_bg = 0xadb;
        public static final int shape_group_buy_rule_circle = 0xadc;
        public static final int shape_index_limit_btn_bg = 0xadd;
        public static final int shape_index_random_bg = 0xade;
        public static final int shape_index_subject_more_bg = 0xadf;
        public static final int shape_index_subject_more_line = 0xae0;
        public static final int shape_index_task_circle = 0xae1;
        public static final int shape_index_task_withdraw_bg = 0xae2;
        public static final int shape_indicator_bg = 0xae3;
        public static final int shape_integral_rule = 0xae4;
        public static final int shape_integral_rule_bg = 0xae5;
        public static final int shape_load_bg = 0xae6;
        public static final int shape_member_bottom = 0xae7;
        public static final int shape_member_bottom_btn = 0xae8;
        public static final int shape_mine_task_2_circle = 0xae9;
        public static final int shape_oval_aphla = 0xaea;
        public static final int shape_person_member_level_bg = 0xaeb;
        public static final int shape_progressbar_bg = 0xaec;
        public static final int shape_progressbar_progress = 0xaed;
        public static final int shape_raduis_10_bottom = 0xaee;
        public static final int shape_raduis_10_top = 0xaef;
        public static final int shape_raduis_10_top_gradient = 0xaf0;
        public static final int shape_raduis_22_app_color = 0xaf1;
        public static final int shape_round_corner_f0f0f0 = 0xaf2;
        public static final int shape_service_item_edit_bg = 0xaf3;
        public static final int shape_service_left_text_bg = 0xaf4;
        public static final int shape_service_right_text_bg = 0xaf5;
        public static final int shape_service_time_bg = 0xaf6;
        public static final int shape_share_action_bg = 0xaf7;
        public static final int shape_show_sale_number = 0xaf8;
        public static final int shape_split_f0 = 0xaf9;
        public static final int shape_split_white_f0_white = 0xafa;
        public static final int shape_task_center_corner_f0 = 0xafb;
        public static final int shape_task_center_title_bg = 0xafc;
        public static final int shape_time_limit_tag = 0xafd;
        public static final int shape_time_limit_time_tag = 0xafe;
        public static final int shape_time_limit_white_time_tag = 0xaff;
        /**
         * The value here crosses from 0xaff to 0xb00. This is an ordinary +1 step in the run and
         * carries no boundary meaning within this class.
         */
        public static final int shape_time_white_limit_tag = 0xb00;
        public static final int shape_title_tag = 0xb01;
        public static final int shape_view_placeholder = 0xb02;
        public static final int shaple_live_gradient_mark = 0xb03;
        public static final int share_indicator_selector = 0xb04;
        public static final int share_indicator_unselect = 0xb05;
        public static final int shopping_cart_add_bg = 0xb06;
        public static final int shopping_cart_number_bg = 0xb07;
        public static final int shopping_cart_sub_bg = 0xb08;
        public static final int shopping_cart_sub_final_bg = 0xb09;
        public static final int stoken_25_212121 = 0xb0a;
        public static final int stoken_25_e6e6e6 = 0xb0b;
        public static final int stroken_circle_666666 = 0xb0c;
        public static final int tag_good_detail_selected_bg = 0xb0d;
        public static final int tag_selected_bg = 0xb0e;
        public static final int tag_selected_bg_overly = 0xb0f;
        public static final int tag_unselected_bg = 0xb10;
        public static final int test_custom_background = 0xb11;
        public static final int tooltip_frame_dark = 0xb12;
        public static final int tooltip_frame_light = 0xb13;
        public static final int turn_positive_progress_bg = 0xb14;
        public static final int ucrop_ic_angle = 0xb15;
        public static final int ucrop_ic_crop = 0xb16;
        public static final int ucrop_ic_cross = 0xb17;
        public static final int ucrop_ic_delete_photo = 0xb18;
        public static final int ucrop_ic_done = 0xb19;
        public static final int ucrop_ic_next = 0xb1a;
        public static final int ucrop_ic_reset = 0xb1b;
        public static final int ucrop_ic_rotate = 0xb1c;
        public static final int ucrop_ic_scale = 0xb1d;
        public static final int ucrop_oval_true = 0xb1e;
        public static final int ucrop_shadow_upside = 0xb1f;
        public static final int ucrop_vector_ic_crop = 0xb20;
        public static final int ucrop_vector_loader = 0xb21;
        public static final int ucrop_vector_loader_animated = 0xb22;
        public static final int ui_icon_search_red = 0xb23;
        public static final int ui_icon_type_choose_select = 0xb24;
        public static final int ui_shape_type_choose_list_bg = 0xb25;
        public static final int ui_video_click_pause_selector = 0xb26;
        public static final int ui_video_click_play_selector = 0xb27;
        public static final int ui_video_pause_normal = 0xb28;
        public static final int ui_video_pause_pressed = 0xb29;
        public static final int ui_video_play_4 = 0xb2a;
        public static final int ui_video_play_normal = 0xb2b;
        public static final int ui_video_play_pressed = 0xb2c;
        public static final int unlock = 0xb2d;
        public static final int video_back = 0xb2e;
        public static final int video_backward_icon = 0xb2f;
        public static final int video_brightness_6_white_36dp = 0xb30;
        public static final int video_click_error_selector = 0xb31;
        public static final int video_click_pause_selector = 0xb32;
        public static final int video_click_play_selector = 0xb33;
        public static final int video_dialog_progress = 0xb34;
        public static final int video_dialog_progress_bg = 0xb35;
        public static final int video_enlarge = 0xb36;
        public static final int video_error_normal = 0xb37;
        public static final int video_error_pressed = 0xb38;
        public static final int video_forward_icon = 0xb39;
        public static final int video_jump_btn_bg = 0xb3a;
        public static final int video_loading = 0xb3b;
        public static final int video_loading_bg = 0xb3c;
        public static final int video_pause_normal = 0xb3d;
        public static final int video_pause_pressed = 0xb3e;
        public static final int video_play_normal = 0xb3f;
        public static final int video_play_pressed = 0xb40;
        public static final int video_progress = 0xb41;
        public static final int video_seek_progress = 0xb42;
        public static final int video_seek_thumb = 0xb43;
        public static final int video_seek_thumb_normal = 0xb44;
        public static final int video_seek_thumb_pressed = 0xb45;
        public static final int video_shrink = 0xb46;
        public static final int video_small_close = 0xb47;
        public static final int video_title_bg = 0xb48;
        public static final int video_volume_icon = 0xb49;
        public static final int video_volume_progress_bg = 0xb4a;
        /**
         * Last drawable entry, 0xb4b. An addition at the end would take 0xb4c to keep the run
         * unbroken.
         */
        public static final int white_radius = 0xb4b;
    }

    /**
     * Dimension identifiers, built the same way as drawable. Names are alphabetical and values
     * climb by one, from 0x6f8 to 0x793. That is 0x793 - 0x6f8 + 1 = 156 entries, each unique
     * within this class. The numbers identify dimension entries and are not themselves sizes in
     * pixels or dp. Doing arithmetic on them yields no measurement.
     */
    public static final class dimen {
    /**
     * The first dimen value, 0x6f8, lies below the whole drawable range (0xa51 and up). A number
     * from one class can never equal one from the other.
     */
    public static final int abc_action_bar_content_inset_material = 0x6f8;
    public static final int abc_action_bar_content_inset_with_nav = 0x6f9;
    public static final int abc_action_bar_default_height = 0x6fa;
    public static final int abc_action_bar_default_height_material = 0x6fb;
    public static final int abc_action_bar_default_padding_end_material = 0x6fc;
    public static final int abc_action_bar_default_padding_material = 0x6fd;
    public static final int abc_action_bar_default_padding_start_material = 0x6fe;
    public static final int abc_action_bar_elevation_material = 0x6ff;
    public static final int abc_action_bar_icon_vertical_padding = 0x700;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x701;
    public static final int abc_action_bar_overflow_padding_end_material = 0x702;
    public static final int abc_action_bar_overflow_padding_start_material = 0x703;
    public static final int abc_action_bar_progress_bar_size = 0x704;
    public static final int abc_action_bar_stacked_max_height = 0x705;
    public static final int abc_action_bar_stacked_tab_max_width = 0x706;
    public static final int abc_action_bar_subtitle_bottom_margin = 0x707;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x708;
    public static final int abc_action_bar_subtitle_text_size = 0x709;
    public static final int abc_action_bar_subtitle_top_margin = 0x70a;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x70b;
    public static final int abc_action_bar_title_text_size = 0x70c;
    public static final int abc_action_button_min_height_material = 0x70d;
    public static final int abc_action_button_min_width = 0x70e;
    public static final int abc_action_button_min_width_material = 0x70f;
    public static final int abc_action_button_min_width_overflow_material = 0x710;
    public static final int abc_alert_dialog_button_bar_height = 0x711;
    public static final int abc_alert_dialog_button_dimen = 0x712;
    public static final int abc_button_inset_horizontal_material = 0x713;
    public static final int abc_button_inset_vertical_material = 0x714;
    public static final int abc_button_padding_horizontal_material = 0x715;
    public static final int abc_button_padding_vertical_material = 0x716;
    public static final int abc_cascading_menus_min_smallest_width = 0x717;
    public static final int abc_config_prefDialogWidth = 0x718;
    public static final int abc_control_corner_material = 0x719;
    public static final int abc_control_inset_material = 0x71a;
    public static final int abc_control_padding_material = 0x71b;
    public static final int abc_dialog_corner_radius_material = 0x71c;
    public static final int abc_dialog_fixed_height_major = 0x71d;
    public static final int abc_dialog_fixed_height_minor = 0x71e;
    public static final int abc_dialog_fixed_width_major = 0x71f;
    public static final int abc_dialog_fixed_width_minor = 0x720;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x721;
    public static final int abc_dialog_list_padding_top_no_title = 0x722;
    public static final int abc_dialog_min_width_major = 0x723;
    public static final int abc_dialog_min_width_minor = 0x724;
    public static final int abc_dialog_padding_material = 0x725;
    public static final int abc_dialog_padding_top_material = 0x726;
    public static final int abc_dialog_title_divider_material = 0x727;
    /**
     * The alpha entries are listed under dimen and numbered in the same run as the sizes around
     * them. Their value here is still only an identifier, not an alpha fraction.
     */
    public static final int abc_disabled_alpha_material_dark = 0x728;
    public static final int abc_disabled_alpha_material_light = 0x729;
    public static final int abc_dropdownitem_icon_width = 0x72a;
    public static final int abc_dropdownitem_text_padding_left = 0x72b;
    public static final int abc_dropdownitem_text_padding_right = 0x72c;
    public static final int abc_edit_text_inset_bottom_material = 0x72d;
    public static final int abc_edit_text_inset_horizontal_material = 0x72e;
    public static final int abc_edit_text_inset_top_material = 0x72f;
    public static final int abc_floating_window_z = 0x730;
    public static final int abc_list_item_height_large_material = 0x731;
    public static final int abc_list_item_height_material = 0x732;
    public static final int abc_list_item_height_small_material = 0x733;
    public static final int abc_list_item_padding_horizontal_material = 0x734;
    public static final int abc_panel_menu_list_width = 0x735;
    public static final int abc_progress_bar_height_material = 0x736;
    public static final int abc_search_view_preferred_height = 0x737;
    public static final int abc_search_view_preferred_width = 0x738;
    public static final int abc_search_view_text_min_width = 0x739;
    public static final int abc_seekbar_track_background_height_material = 0x73a;
    public static final int abc_seekbar_track_progress_height_material = 0x73b;
    public static final int abc_select_dialog_padding_start_material = 0x73c;
    public static final int abc_star_big = 0x73d;
    public static final int abc_star_medium = 0x73e;
    public static final int abc_star_small = 0x73f;
    public static final int abc_switch_padding = 0x740;
    public static final int abc_text_size_body_1_material = 0x741;
    public static final int abc_text_size_body_2_material = 0x742;
    public static final int abc_text_size_button_material = 0x743;
    public static final int abc_text_size_caption_material = 0x744;
    public static final int abc_text_size_display_1_material = 0x745;
    public static final int abc_text_size_display_2_material = 0x746;
    public static final int abc_text_size_display_3_material = 0x747;
    public static final int abc_text_size_display_4_material = 0x748;
    public static final int abc_text_size_headline_material = 0x749;
    public static final int abc_text_size_large_material = 0x74a;
    public static final int abc_text_size_medium_material = 0x74b;
    public static final int abc_text_size_menu_header_material = 0x74c;
    public static final int abc_text_size_menu_material = 0x74d;
    public static final int abc_text_size_small_material = 0x74e;
    public static final int abc_text_size_subhead_material = 0x74f;
    public static final int abc_text_size_subtitle_material_toolbar = 0x750;
    public static final int abc_text_size_title_material = 0x751;
    public static final int abc_text_size_title_material_toolbar = 0x752;
    /**
     * The value 0x753 follows 0x752 directly. The names that are not prefixed with abc continue
     * the same numbering rather than starting a new one, so the single ascending run covers the
     * whole class.
     */
    public static final int action_bar_size = 0x753;
    public static final int appcompat_dialog_background_inset = 0x754;
    public static final int brightness_icon = 0x755;
    public static final int cardview_compat_inset_shadow = 0x756;
    public static final int cardview_default_elevation = 0x757;
    public static final int cardview_default_radius = 0x758;
    public static final int compat_button_inset_horizontal_material = 0x759;
    public static final int compat_button_inset_vertical_material = 0x75a;
    public static final int compat_button_padding_horizontal_material = 0x75b;
    public static final int compat_button_padding_vertical_material = 0x75c;
    public static final int compat_control_corner_material = 0x75d;
    public static final int compat_notification_large_icon_max_height = 0x75e;
    public static final int compat_notification_large_icon_max_width = 0x75f;
    /**
     * The prefixes db, def and default are used as they stand. Only the exact name matters to
     * anything that refers to the field.
     */
    public static final int db_goods_wh = 0x760;
    public static final int def_height = 0x761;
    public static final int default_dimension = 0x762;
    public static final int design_appbar_elevation = 0x763;
    public static final int design_bottom_navigation_active_item_max_width = 0x764;
    public static final int design_bottom_navigation_active_item_min_width = 0x765;
    public static final int design_bottom_navigation_active_text_size = 0x766;
    public static final int design_bottom_navigation_elevation = 0x767;
    public static final int design_bottom_navigation_height = 0x768;
    public static final int design_bottom_navigation_icon_size = 0x769;
    public static final int design_bottom_navigation_item_max_width = 0x76a;
    public static final int design_bottom_navigation_item_min_width = 0x76b;
    public static final int design_bottom_navigation_margin = 0x76c;
    public static final int design_bottom_navigation_shadow_height = 0x76d;
    public static final int design_bottom_navigation_text_size = 0x76e;
    public static final int design_bottom_sheet_elevation = 0x76f;
    public static final int design_bottom_sheet_modal_elevation = 0x770;
    public static final int design_bottom_sheet_peek_height_min = 0x771;
    public static final int design_fab_border_width = 0x772;
    public static final int design_fab_elevation = 0x773;
    public static final int design_fab_image_size = 0x774;
    public static final int design_fab_size_mini = 0x775;
    public static final int design_fab_size_normal = 0x776;
    public static final int design_fab_translation_z_hovered_focused = 0x777;
    public static final int design_fab_translation_z_pressed = 0x778;
    public static final int design_navigation_elevation = 0x779;
    public static final int design_navigation_icon_padding = 0x77a;
    public static final int design_navigation_icon_size = 0x77b;
    public static final int design_navigation_item_horizontal_padding = 0x77c;
    public static final int design_navigation_item_icon_padding = 0x77d;
    public static final int design_navigation_max_width = 0x77e;
    public static final int design_navigation_padding_bottom = 0x77f;
    public static final int design_navigation_separator_vertical_padding = 0x780;
    public static final int design_snackbar_action_inline_max_width = 0x781;
    public static final int design_snackbar_action_text_color_alpha = 0x782;
    public static final int design_snackbar_background_corner_radius = 0x783;
    public static final int design_snackbar_elevation = 0x784;
    public static final int design_snackbar_extra_spacing_horizontal = 0x785;
    public static final int design_snackbar_max_width = 0x786;
    public static final int design_snackbar_min_width = 0x787;
    public static final int design_snackbar_padding_horizontal = 0x788;
    public static final int design_snackbar_padding_vertical = 0x789;
    public static final int design_snackbar_padding_vertical_2lines = 0x78a;
    public static final int design_snackbar_text_size = 0x78b;
    public static final int design_tab_max_width = 0x78c;
    public static final int design_tab_scrollable_min_width = 0x78d;
    public static final int design_tab_text_size = 0x78e;
    public static final int design_tab_text_size_2line = 0x78f;
    public static final int design_textinput_caption_translate_y = 0x790;
    public static final int dialog_fixed_height_major = 0x791;
    public static final int dialog_fixed_height_minor = 0x792;
    /**
     * Last dimen entry, 0x793. The next free number in this run is 0x794, which is still far below
     * 0xa51. An addition here keeps both classes free of shared values.
     */
    public static final int dialog_fixed_width_major = 0x793;
    }
}
