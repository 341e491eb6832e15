package cor.com.modulePersonal;

/**
 * Holder of named int constants grouped by kind in nested classes. Every field is static final
 * with a literal value, so each one is a compile-time constant. The compiler copies the value into
 * each class that reads it, and after any value here changes, those classes must be recompiled or
 * they keep the old number. Being constant expressions, the fields can also serve as case labels
 * in a switch statement.
 */
public final class R2 {

    /**
     * Layout names, 229 entries. They run from 0xa9c to 0xb80 with no gaps, since 0xb80 - 0xa9c +
     * 1 = 2944 - 2716 + 1 = 229. The values climb by one in declaration order, so a name's value
     * is fixed by its position in the sorted list. Putting a new name in the middle while keeping
     * the run dense moves every later name up by one.
     */
    public static final class layout {
        /**
         * This first layout value is one more than the last value in the integer group (0xa9b).
         * The integer group and this one form a single unbroken run from 0xa8c to 0xb80.
         */
        public static final int abc_action_bar_title_item = 0xa9c;
        public static final int abc_action_bar_up_container = 0xa9d;
        public static final int abc_action_menu_item_layout = 0xa9e;
        public static final int abc_action_menu_layout = 0xa9f;
        public static final int abc_action_mode_bar = 0xaa0;
        public static final int abc_action_mode_close_item_material = 0xaa1;
        public static final int abc_activity_chooser_view = 0xaa2;
        public static final int abc_activity_chooser_view_list_item = 0xaa3;
        public static final int abc_alert_dialog_button_bar_material = 0xaa4;
        public static final int abc_alert_dialog_material = 0xaa5;
        public static final int abc_alert_dialog_title_material = 0xaa6;
        public static final int abc_cascading_menu_item_layout = 0xaa7;
        public static final int abc_dialog_title_material = 0xaa8;
        public static final int abc_expanded_menu_layout = 0xaa9;
        public static final int abc_list_menu_item_checkbox = 0xaaa;
        public static final int abc_list_menu_item_icon = 0xaab;
        public static final int abc_list_menu_item_layout = 0xaac;
        public static final int abc_list_menu_item_radio = 0xaad;
        public static final int abc_popup_menu_header_item_layout = 0xaae;
        public static final int abc_popup_menu_item_layout = 0xaaf;
        public static final int abc_screen_content_include = 0xab0;
        public static final int abc_screen_simple = 0xab1;
        public static final int abc_screen_simple_overlay_action_mode = 0xab2;
        public static final int abc_screen_toolbar = 0xab3;
        public static final int abc_search_dropdown_item_icons_2line = 0xab4;
        public static final int abc_search_view = 0xab5;
        public static final int abc_select_dialog_material = 0xab6;
        public static final int abc_tooltip = 0xab7;
        public static final int activity_audio_play = 0xab8;
        public static final int activity_center_qrcode = 0xab9;
        public static final int activity_collection_file = 0xaba;
        public static final int activity_collection_file_search_result = 0xabb;
        public static final int activity_collection_products = 0xabc;
        public static final int activity_emp_info = 0xabd;
        public static final int activity_emp_info4 = 0xabe;
        public static final int activity_expression = 0xabf;
        public static final int activity_expression_manager = 0xac0;
        public static final int activity_expression_manager_list_item = 0xac1;
        public static final int activity_gaode_choose_place = 0xac2;
        public static final int activity_gaode_place = 0xac3;
        public static final int activity_image_crop = 0xac4;
        public static final int activity_input_tips = 0xac5;
        public static final int activity_main = 0xac6;
        public static final int activity_manager_add = 0xac7;
        public static final int activity_map_show = 0xac8;
        public static final int activity_org_change = 0xac9;
        public static final int activity_org_emp_add = 0xaca;
        public static final int activity_org_emp_detail = 0xacb;
        public static final int activity_org_emp_settings = 0xacc;
        public static final int activity_org_qrcode = 0xacd;
        public static final int activity_photopreview = 0xace;
        public static final int activity_photoselector = 0xacf;
        public static final int activity_search_place = 0xad0;
        public static final int activity_setting_language = 0xad1;
        public static final int activity_settings_manager = 0xad2;
        public static final int activity_showplace = 0xad3;
        public static final int activity_video_play = 0xad4;
        public static final int activity_videoselector = 0xad5;
        public static final int activty_manage = 0xad6;
        public static final int adapter_inputtips = 0xad7;
        public static final int as_camera = 0xad8;
        public static final int as_custom_dialog_alert_item = 0xad9;
        public static final int as_dialog_voice = 0xada;
        public static final int base_expression_gridview_item = 0xadb;
        public static final int basicmap_activity = 0xadc;
        public static final int custom_dialog = 0xadd;
        public static final int design_bottom_navigation_item = 0xade;
        public static final int design_bottom_sheet_dialog = 0xadf;
        public static final int design_layout_snackbar = 0xae0;
        public static final int design_layout_snackbar_include = 0xae1;
        public static final int design_layout_tab_icon = 0xae2;
        public static final int design_layout_tab_text = 0xae3;
        /**
         * The same name also appears in the id group, with the value 0x813. The enclosing class
         * name is the only thing that keeps the two apart. An import of just the field name would
         * be ambiguous, so keep the nested class in the reference.
         */
        public static final int design_menu_item_action_area = 0xae4;
        public static final int design_navigation_item = 0xae5;
        public static final int design_navigation_item_header = 0xae6;
        public static final int design_navigation_item_separator = 0xae7;
        public static final int design_navigation_item_subheader = 0xae8;
        public static final int design_navigation_menu = 0xae9;
        public static final int design_navigation_menu_item = 0xaea;
        public static final int design_text_input_password_icon = 0xaeb;
        public static final int dialog_app_force_download = 0xaec;
        public static final int dialog_menu = 0xaed;
        public static final int dialog_new_version = 0xaee;
        public static final int dialog_open_file = 0xaef;
        public static final int dialog_prompt_layout = 0xaf0;
        public static final int dialog_select = 0xaf1;
        public static final int dialog_settings_language = 0xaf2;
        public static final int down_gridview_item = 0xaf3;
        public static final int em_choose_griditem = 0xaf4;
        public static final int expressions_recyclerview = 0xaf5;
        public static final int face_layout = 0xaf6;
        public static final int fragment_base_expression = 0xaf7;
        public static final int fragment_collect_expression = 0xaf8;
        public static final int fragment_collections = 0xaf9;
        public static final int fragment_org = 0xafa;
        public static final int fragment_person_center = 0xafb;
        public static final int fragment_settings = 0xafc;
        public static final int gif_gridview_item = 0xafd;
        public static final int gridview_expression_page = 0xafe;
        public static final int im_dialog_dissolve_group_success = 0xaff;
        public static final int include_alertheader = 0xb00;
        public static final int include_pickerview_topbar = 0xb01;
        public static final int item = 0xb02;
        public static final int item_alertbutton = 0xb03;
        public static final int item_collection_file = 0xb04;
        public static final int item_collection_file_more = 0xb05;
        public static final int item_collection_head = 0xb06;
        public static final int item_collection_product = 0xb07;
        public static final int item_collection_product_more = 0xb08;
        public static final int item_dialog_menu = 0xb09;
        public static final int item_dialog_select = 0xb0a;
        public static final int item_extend_empinfo_date = 0xb0b;
        public static final int item_extend_empinfo_verchar = 0xb0c;
        public static final int item_gaode_poi_search_layout = 0xb0d;
        public static final int item_gaode_tip_search_layout = 0xb0e;
        public static final int item_ios_alert_dialog = 0xb0f;
        public static final int item_languge = 0xb10;
        public static final int item_org_emp = 0xb11;
        public static final int item_org_home = 0xb12;
        public static final int item_org_manager = 0xb13;
        public static final int item_select_bar = 0xb14;
        
        /**
         * Entries follow plain character order, so names starting with "jz_" come after every
         * "item_" name, and "layout_" names follow them.
         */
        public static final int jz_dialog_brightness = 0xb15;
        public static final int jz_dialog_progress = 0xb16;
        public static final int jz_dialog_volume = 0xb17;
        public static final int jz_layout_clarity = 0xb18;
        public static final int jz_layout_clarity_item = 0xb19;
        public static final int jz_layout_std = 0xb1a;
        public static final int layout_add_emp = 0xb1b;
        public static final int layout_add_text = 0xb1c;
        public static final int layout_album = 0xb1d;
        public static final int layout_alertview = 0xb1e;
        public static final int layout_alertview_actionsheet = 0xb1f;
        public static final int layout_alertview_alert = 0xb20;
        public static final int layout_alertview_alert_horizontal = 0xb21;

        /**
         * The value continues straight on from the line before. The blank line above does not mark
         * a gap in the numbering, and the same holds for the other blank lines in this group.
         */
        public static final int layout_alertview_alert_vertical = 0xb22;
        public static final int layout_base_birthday = 0xb23;
        public static final int layout_base_job = 0xb24;
        public static final int layout_base_name = 0xb25;
        public static final int layout_base_phone = 0xb26;
        public static final int layout_base_sex = 0xb27;
        public static final int layout_basepickerview = 0xb28;
        public static final int layout_bottom_delete = 0xb29;
        public static final int layout_bottom_normal = 0xb2a;
        public static final int layout_bottom_normal_blue = 0xb2b;

        public static final int layout_bottom_org_leave = 0xb2c;
        public static final int layout_change_phone = 0xb2d;
        public static final int layout_empty_expression_pkgs_holder = 0xb2e;
        public static final int layout_file_delete = 0xb2f;
        public static final int layout_gaode_search_empty_view = 0xb30;
        public static final int layout_item_list_alert = 0xb31;
        public static final int layout_jm_dlg_alert = 0xb32;
        public static final int layout_net_loading = 0xb33;
        public static final int layout_org_menu = 0xb34;
        public static final int layout_page_indicator = 0xb35;
        public static final int layout_photo_menu = 0xb36;
        public static final int layout_photoitem = 0xb37;
        public static final int layout_pwd_edit = 0xb38;
        public static final int layout_sms_code = 0xb39;
        public static final int layout_tab = 0xb3a;
        public static final int layout_tab_bottom = 0xb3b;

        public static final int layout_tab_left = 0xb3c;
        public static final int layout_tab_right = 0xb3d;
        public static final int layout_tab_segment = 0xb3e;
        public static final int layout_tab_top = 0xb3f;
        public static final int layout_update = 0xb40;
        public static final int loading_progress = 0xb41;
        public static final int ly_weather_forecast = 0xb42;
        public static final int manage_listview_item = 0xb43;
        public static final int mtrl_layout_snackbar = 0xb44;
        public static final int mtrl_layout_snackbar_include = 0xb45;
        public static final int my_footer = 0xb46;
        public static final int notification_action = 0xb47;
        public static final int notification_action_tombstone = 0xb48;
        public static final int notification_media_action = 0xb49;
        public static final int notification_media_cancel_action = 0xb4a;
        public static final int notification_template_big_media = 0xb4b;
        public static final int notification_template_big_media_custom = 0xb4c;
        public static final int notification_template_big_media_narrow = 0xb4d;
        public static final int notification_template_big_media_narrow_custom = 0xb4e;
        public static final int notification_template_custom_big = 0xb4f;
        public static final int notification_template_icon_group = 0xb50;
        public static final int notification_template_lines_media = 0xb51;

        public static final int notification_template_media = 0xb52;
        public static final int notification_template_media_custom = 0xb53;
        public static final int notification_template_part_chronometer = 0xb54;
        public static final int notification_template_part_time = 0xb55;
        public static final int open_item = 0xb56;
        public static final int permissionx_default_dialog_layout = 0xb57;
        public static final int permissionx_permission_item = 0xb58;

        public static final int pickerview_custom_region = 0xb59;
        public static final int pickerview_custom_time = 0xb5a;
        public static final int pickerview_options = 0xb5b;
        public static final int pickerview_time = 0xb5c;
        public static final int poikeywordsearch_uri = 0xb5d;
        public static final int popup_window_item_select = 0xb5e;
        public static final int popup_window_select_list = 0xb5f;
        /**
         * "popupwindow" comes after "popup_window_select_list" because the underscore sorts before
         * lowercase letters. An entry added here must respect that character order to keep the
         * values ascending.
         */
        public static final int popupwindow = 0xb60;

        public static final int qrcode_activity_prompt = 0xb61;
        public static final int quick_view_load_more = 0xb62;
        public static final int recorddisplay_activity = 0xb63;
        public static final int recorditem = 0xb64;
        public static final int recordlist = 0xb65;
        public static final int route_inputs = 0xb66;
        public static final int runner_confirm_dialog_layout = 0xb67;

        public static final int scankit_dialog_layout = 0xb68;
        public static final int scankit_layout = 0xb69;
        public static final int scankit_layout_offsceen = 0xb6a;
        public static final int scankit_post_layout = 0xb6b;
        public static final int scankit_zxl_capture = 0xb6c;
        public static final int scankit_zxl_capture_customed = 0xb6d;
        public static final int scankit_zxl_capture_new = 0xb6e;
        public static final int select_dialog_item_material = 0xb6f;
        public static final int select_dialog_multichoice_material = 0xb70;
        public static final int select_dialog_singlechoice_material = 0xb71;
        public static final int srl_classics_footer = 0xb72;
        public static final int srl_classics_header = 0xb73;
        public static final int support_simple_spinner_dropdown_item = 0xb74;

        public static final int title_bar_layout = 0xb75;
        public static final int tsnackbar_layout = 0xb76;
        public static final int tsnackbar_layout_include = 0xb77;
        public static final int video_item_select = 0xb78;
        public static final int view_calendar_layout = 0xb79;

        public static final int view_holder_result = 0xb7a;

        public static final int view_photopreview = 0xb7b;
        public static final int view_search_bar = 0xb7c;
        public static final int widget_select_bar = 0xb7d;
        public static final int wifi_bt_alert_dialog = 0xb7e;
        public static final int wifi_bt_dialog_download_progress = 0xb7f;
        /**
         * Last layout value. A name added after it would take 0xb81.
         */
        public static final int wiget_copy_dialog_progress = 0xb80;

    }

    /**
     * Integer-kind names, 16 entries, from 0xa8c to 0xa9b (0xa9b - 0xa8c + 1 = 16). This group
     * ends one below the first layout value.
     */
    public static final class integer {

        public static final int abc_config_activityDefaultDur = 0xa8c;
        public static final int abc_config_activityShortDur = 0xa8d;
        /**
         * The values in this group step by one in name order, like the others. A name ending in
         * "duration", "alpha" or "max_lines" therefore says nothing about the size of its number
         * here. The number is only the position-based value given to that name.
         */
        public static final int animation_default_duration = 0xa8e;
        public static final int app_bar_elevation_anim_duration = 0xa8f;
        public static final int bottom_sheet_slide_duration = 0xa90;
        public static final int cancel_button_image_alpha = 0xa91;
        public static final int config_tooltipAnimTime = 0xa92;
        public static final int design_snackbar_text_max_lines = 0xa93;
        public static final int design_tab_indicator_anim_duration_ms = 0xa94;
        public static final int hide_password_duration = 0xa95;
        public static final int mtrl_btn_anim_delay_ms = 0xa96;
        public static final int mtrl_btn_anim_duration_ms = 0xa97;
        public static final int mtrl_chip_anim_duration = 0xa98;
        public static final int mtrl_tab_indicator_anim_duration_ms = 0xa99;
        public static final int show_password_duration = 0xa9a;
        /**
         * Last integer value. The next number, 0xa9c, already belongs to the first layout entry,
         * so an extra name here cannot take it without the layout run moving.
         */
        public static final int status_bar_notification_info_maxnum = 0xa9b;

    }

    /**
     * View-id names, 238 entries, from 0x77e to 0x86b (0x86b - 0x77e + 1 = 2155 - 1918 + 1 = 238).
     * This range sits below both other groups, and none of the three groups overlap. Any value
     * here is unique across the whole class.
     */
    public static final class id {


        /**
         * Uppercase names come first because capital letters sort before lowercase ones. That is
         * why "Translate" comes before "accessibility_action_clickable_span".
         */
        public static final int BLOCK = 0x77e;
        public static final int BOTH = 0x77f;
        public static final int BOTTOM = 0x780;
        public static final int BaseQuickAdapter_dragging_support = 0x781;
        public static final int BaseQuickAdapter_swiping_support = 0x782;
        public static final int BaseQuickAdapter_viewholder_support = 0x783;
        public static final int FixedBehind = 0x784;
        public static final int FixedFront = 0x785;
        public static final int LEFT = 0x786;
        public static final int MatchLayout = 0x787;
        public static final int NONE = 0x788;
        public static final int NORMAL = 0x789;
        public static final int RIGHT = 0x78a;
        public static final int SELECT = 0x78b;
        public static final int Scale = 0x78c;
        public static final int TOP = 0x78d;
        public static final int TRIANGLE = 0x78e;
        public static final int Translate = 0x78f;
        /**
         * First lowercase name. It follows directly after the last uppercase one, with no gap in
         * value.
         */
        public static final int accessibility_action_clickable_span = 0x790;
        /**
         * The numbered custom-action names are sorted as text, not by their numeric suffix. The
         * "_0", "_1", "_10" … "_19", "_2", "_20" … order is intended. Their values do not line up
         * with the suffix: "_2" gets 0x79d, not 0x791 + 2.
         */
        public static final int accessibility_custom_action_0 = 0x791;
        public static final int accessibility_custom_action_1 = 0x792;
        public static final int accessibility_custom_action_10 = 0x793;
        public static final int accessibility_custom_action_11 = 0x794;
        public static final int accessibility_custom_action_12 = 0x795;
        public static final int accessibility_custom_action_13 = 0x796;
        public static final int accessibility_custom_action_14 = 0x797;
        public static final int accessibility_custom_action_15 = 0x798;
        public static final int accessibility_custom_action_16 = 0x799;
        public static final int accessibility_custom_action_17 = 0x79a;
        public static final int accessibility_custom_action_18 = 0x79b;
        public static final int accessibility_custom_action_19 = 0x79c;
        /**
         * Follows "_19" because text order compares the "2" against the "1", not the whole number.
         * "_3" through "_9" likewise fall between the twenties and thirties.
         */
        public static final int accessibility_custom_action_2 = 0x79d;
        public static final int accessibility_custom_action_20 = 0x79e;
        public static final int accessibility_custom_action_21 = 0x79f;
        public static final int accessibility_custom_action_22 = 0x7a0;
        public static final int accessibility_custom_action_23 = 0x7a1;
        public static final int accessibility_custom_action_24 = 0x7a2;
        public static final int accessibility_custom_action_25 = 0x7a3;
        public static final int accessibility_custom_action_26 = 0x7a4;
        public static final int accessibility_custom_action_27 = 0x7a5;
        public static final int accessibility_custom_action_28 = 0x7a6;
        public static final int accessibility_custom_action_29 = 0x7a7;
        public static final int accessibility_custom_action_3 = 0x7a8;
        public static final int accessibility_custom_action_30 = 0x7a9;
        public static final int accessibility_custom_action_31 = 0x7aa;
        public static final int accessibility_custom_action_4 = 0x7ab;
        public static final int accessibility_custom_action_5 = 0x7ac;
        public static final int accessibility_custom_action_6 = 0x7ad;
        public static final int accessibility_custom_action_7 = 0x7ae;
        public static final int accessibility_custom_action_8 = 0x7af;
        public static final int accessibility_custom_action_9 = 0x7b0;
        /**
         * "action0" sorts before "action_bar" because the digit "0" comes before the underscore.
         */
        public static final int action0 = 0x7b1;
        public static final int action_bar = 0x7b2;
        public static final int action_bar_activity_content = 0x7b3;
        public static final int action_bar_container = 0x7b4;
        public static final int action_bar_root = 0x7b5;
        public static final int action_bar_spinner = 0x7b6;
        public static final int action_bar_subtitle = 0x7b7;
        public static final int action_bar_title = 0x7b8;
        public static final int action_container = 0x7b9;
        public static final int action_context_bar = 0x7ba;
        public static final int action_divider = 0x7bb;
        public static final int action_image = 0x7bc;
        public static final int action_menu_divider = 0x7bd;
        public static final int action_menu_presenter = 0x7be;
        public static final int action_mode_bar = 0x7bf;
        public static final int action_mode_bar_stub = 0x7c0;
        public static final int action_mode_close_button = 0x7c1;
        public static final int action_text = 0x7c2;
        public static final int actionbar_map = 0x7c3;
        public static final int actions = 0x7c4;
        public static final int activity_chooser_view_content = 0x7c5;
        /**
         * The values keep rising by exactly one past each blank line in this group. The blank
         * lines carry no meaning for the numbering.
         */
        public static final int add = 0x7c6;
        public static final int addPictureFromPhoto = 0x7c7;
        public static final int addtext_cancle = 0x7c8;
        public static final int addtext_et = 0x7c9;
        public static final int addtext_finish = 0x7ca;
        public static final int adress = 0x7cb;
        public static final int alertButtonListView = 0x7cc;
        public static final int alertTitle = 0x7cd;
        public static final int as_camera_copy_link = 0x7ce;
        public static final int as_camera_got_it = 0x7cf;
        public static final int as_camera_need_help = 0x7d0;

        public static final int as_camera_need_help_detail = 0x7d1;
        public static final int as_camera_result_txt = 0x7d2;
        public static final int async = 0x7d3;
        public static final int auto = 0x7d4;
        public static final int auto_focus = 0x7d5;
        public static final int back = 0x7d6;

        public static final int back_img_in = 0x7d7;
        public static final int back_tiny = 0x7d8;
        public static final int barrier = 0x7d9;
        public static final int base_chat_face_viewpager = 0x7da;

        public static final int base_chat_recyclerview_horizontal = 0x7db;

        public static final int blocking = 0x7dc;
        public static final int bold = 0x7dd;
        public static final int bottom = 0x7de;
        public static final int bottom_progress = 0x7df;
        public static final int bottom_seek_progress = 0x7e0;
        public static final int brightness_progressbar = 0x7e1;
        public static final int bt_cancel = 0x7e2;
        public static final int bt_ok = 0x7e3;
        public static final int btnCancel = 0x7e4;
        public static final int btnSave = 0x7e5;
        public static final int btnSubmit = 0x7e6;
        public static final int btn_back_app = 0x7e7;
        public static final int btn_cancel = 0x7e8;
        public static final int btn_negative = 0x7e9;
        public static final int btn_neutral = 0x7ea;
        public static final int btn_positive = 0x7eb;
        public static final int btn_right_lh = 0x7ec;
        public static final int btn_right_sure = 0x7ed;
        public static final int btn_save = 0x7ee;
        public static final int btn_select_bar_confirm = 0x7ef;
        public static final int buttonPanel = 0x7f0;
        public static final int bv_back_lh = 0x7f1;
        public static final int cancel = 0x7f2;
        public static final int cancel_action = 0x7f3;
        public static final int cb_photo_lpsi = 0x7f4;
        public static final int cb_select_photo = 0x7f5;
        public static final int center = 0x7f6;
        public static final int chains = 0x7f7;
        public static final int change_phone_title = 0x7f8;
        public static final int chatting_length_iv = 0x7f9;
        public static final int chatting_size_iv = 0x7fa;
        public static final int checkbox = 0x7fb;
        public static final int checked = 0x7fc;
        public static final int chronometer = 0x7fd;
        public static final int clamp = 0x7fe;
        public static final int clarity = 0x7ff;
        public static final int clean_keywords = 0x800;
        public static final int container = 0x801;
        public static final int content = 0x802;
        public static final int contentPanel = 0x803;
        public static final int content_container = 0x804;
        public static final int coordinator = 0x805;
        public static final int current = 0x806;
        public static final int custom = 0x807;
        public static final int customPanel = 0x808;
        public static final int date = 0x809;
        public static final int day = 0x80a;
        public static final int day_layout = 0x80b;
        public static final int day_view = 0x80c;
        public static final int decode = 0x80d;
        public static final int decode_failed = 0x80e;
        public static final int decode_succeeded = 0x80f;
        public static final int decor_content_parent = 0x810;
        public static final int default_activity_button = 0x811;
        public static final int design_bottom_sheet = 0x812;
        /**
         * Same name as an entry in the layout group, with a different value (0x813 here, 0xae4
         * there). Code that handles both must choose the group explicitly.
         */
        public static final int design_menu_item_action_area = 0x813;
        /**
         * "design_menu_item_action_area_stub" follows the shorter name because a name sorts before
         * any longer name that starts with it.
         */
        public static final int design_menu_item_action_area_stub = 0x814;

        public static final int design_menu_item_text = 0x815;
        public static final int design_navigation_view = 0x816;
        public static final int determine = 0x817;
        public static final int dialog_button = 0x818;
        public static final int dialog_sure_btn = 0x819;
        public static final int dialog_tilte = 0x81a;
        public static final int dimensions = 0x81b;
        public static final int direct = 0x81c;
        public static final int displaybtn = 0x81d;
        public static final int duration_image_tip = 0x81e;
        public static final int duration_progressbar = 0x81f;
        public static final int edit_expand_info = 0x820;
        public static final int edit_query = 0x821;
        public static final int edtBirthday = 0x822;
        public static final int edtClear = 0x823;
        public static final int edtEmpSearch = 0x824;
        public static final int edtJob = 0x825;
        public static final int edtName = 0x826;
        public static final int edtPhone = 0x827;
        public static final int edtSex = 0x828;
        public static final int edt_pwd = 0x829;
        public static final int edt_search_bar_filter = 0x82a;
        public static final int edt_sms_code = 0x82b;
        public static final int end = 0x82c;
        public static final int end_padder = 0x82d;
        public static final int et_emp_email = 0x82e;
        public static final int et_emp_phone = 0x82f;
        public static final int et_ip = 0x830;
        public static final int et_port = 0x831;
        public static final int et_search_filter = 0x832;
        public static final int expand_activities_button = 0x833;
        public static final int expanded_menu = 0x834;
        public static final int fill = 0x835;
        public static final int filled = 0x836;
        public static final int fixed = 0x837;
        public static final int flash_light_ll = 0x838;
        public static final int flash_light_text = 0x839;
        public static final int forever = 0x83a;

        public static final int fullscreen = 0x83b;
        public static final int gaode_map_view_chooseplace = 0x83c;
        public static final int ghost_view = 0x83d;
        /**
         * The name contains "tag", but the value is just the next number in sequence, like every
         * other entry.
         */
        public static final int glide_tag_id = 0x83e;
        public static final int gone = 0x83f;
        public static final int grid = 0x840;
        public static final int group_divider = 0x841;
        public static final int gv_photos_ar = 0x842;
        public static final int hl_head_ar = 0x843;
        public static final int home = 0x844;
        public static final int hour = 0x845;
        public static final int icon = 0x846;
        public static final int icon_group = 0x847;
        public static final int id_index_gallery_item_image = 0x848;
        public static final int id_recyclerview_horizontal = 0x849;
        public static final int id_recyclerview_video = 0x84a;
        public static final int id_tv_loadingmsg = 0x84b;
        public static final int image = 0x84c;
        public static final int imageView = 0x84d;
        public static final int image_check = 0x84e;
        public static final int image_record = 0x84f;
        public static final int img_btn = 0x850;
        public static final int img_company = 0x851;
        public static final int img_department = 0x852;
        public static final int img_email = 0x853;
        public static final int img_emp_info_head = 0x854;
        public static final int img_icon = 0x855;
        public static final int img_phone = 0x856;
        public static final int img_position = 0x857;
        public static final int img_sender_head = 0x858;
        public static final int img_tel = 0x859;
        public static final int info = 0x85a;
        public static final int inputtip_list = 0x85b;
        public static final int invisible = 0x85c;
        public static final int italic = 0x85d;
        /**
         * A long name sorted as text. It falls between "italic" and "ivCheck" because "it" comes
         * before "iv".
         */
        public static final int item_touch_helper_previous_elevation = 0x85e;
        /**
         * The camel-case "iv" names sort after "item_" names and among themselves by their
         * uppercase letter: "ivCheck", then "ivEmp…", then "ivFile…". Capitals compare lower than
         * lowercase letters.
         */
        public static final int ivCheck = 0x85f;
        public static final int ivEmpBack = 0x860;
        public static final int ivEmpHead = 0x861;
        public static final int ivEmpSearch = 0x862;
        public static final int ivFileBack = 0x863;
        public static final int ivFileSearch = 0x864;
        public static final int ivFileTop = 0x865;
        public static final int ivFileType = 0x866;
        public static final int ivFlash = 0x867;
        public static final int ivHead = 0x868;
        public static final int ivManagerDelete = 0x869;
        public static final int ivManagerHead = 0x86a;
        /**
         * Last id value. Any name added after it would take 0x86c. That number is free in this
         * class, since the layout group starts much higher at 0xa8c.
         */
        public static final int ivManagerSelect = 0x86b;

    }
}
