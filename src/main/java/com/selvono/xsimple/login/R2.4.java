package com.selvono.xsimple.login;

/**
 * Every field here is a static final int set by a constant expression, so it is a compile-time
 * constant. The compiler copies its value into each class that reads it. If a value here changes,
 * every class that uses it must be recompiled, or it keeps the old number.
 */
public final class R2 {

    /**
     * Code reads these as R2.integer.<name>. The nested class name is part of each reference, so
     * renaming the class breaks every use.
     */
    public static final class integer {

        /**
         * Within each nested class, values go up by one in the order the names are listed.
         */
        public static final int abc_config_activityDefaultDur = 2528;

        public static final int abc_config_activityShortDur = 2529;

        public static final int animation_default_duration = 2530;

        public static final int app_bar_elevation_anim_duration = 2531;

        public static final int bottom_sheet_slide_duration = 2532;

        public static final int cancel_button_image_alpha = 2533;

        public static final int config_tooltipAnimTime = 2534;

        public static final int design_snackbar_text_max_lines = 2535;

        public static final int design_tab_indicator_anim_duration_ms = 2536;

        public static final int hide_password_duration = 2537;

        public static final int mtrl_btn_anim_delay_ms = 2538;

        public static final int mtrl_btn_anim_duration_ms = 2539;

        public static final int mtrl_chip_anim_duration = 2540;

        public static final int mtrl_tab_indicator_anim_duration_ms = 2541;

        public static final int show_password_duration = 2542;

        /**
         * 2543 is the last value in this group. The first layout value, 2544, is exactly one
         * higher, so a new entry here with the next number would collide with a layout value.
         */
        public static final int status_bar_notification_info_maxnum = 2543;
    }

    /**
     * The values here run from 1806 to 2047 without a gap, which is 242 entries. This range does
     * not overlap the integer range (2528 to 2543) or the layout range (2544 to 2765). So in this
     * file, a number identifies a single entry.
     */
    public static final class id {

        /**
         * The names are sorted by character code, not alphabetically with case ignored. All
         * upper-case initials come first (BLOCK through TRIANGLE, 1806 to 1818), before any
         * lower-case name such as accessibility_action_clickable_span at 1819.
         */
        public static final int BLOCK = 1806;

        public static final int BOTH = 1807;

        public static final int BOTTOM = 1808;

        /**
         * This comes after BOTTOM because the second letters compare 'O' (79) with 'a' (97). Under
         * a case-ignoring order it would come before BOTTOM.
         */
        public static final int BaseQuickAdapter_dragging_support = 1809;

        public static final int BaseQuickAdapter_swiping_support = 1810;

        public static final int BaseQuickAdapter_viewholder_support = 1811;

        public static final int LEFT = 1812;

        public static final int NONE = 1813;

        public static final int NORMAL = 1814;

        public static final int RIGHT = 1815;

        public static final int SELECT = 1816;

        public static final int TOP = 1817;

        public static final int TRIANGLE = 1818;

        public static final int accessibility_action_clickable_span = 1819;

        /**
         * These suffixes are sorted as text, not as numbers, so the suffix cannot be used to work
         * out the value. _0 is 1820, _1 is 1821, and _10 is 1822. _2 is 1832, not 1822.
         */
        public static final int accessibility_custom_action_0 = 1820;

        public static final int accessibility_custom_action_1 = 1821;

        public static final int accessibility_custom_action_10 = 1822;

        public static final int accessibility_custom_action_11 = 1823;

        public static final int accessibility_custom_action_12 = 1824;

        public static final int accessibility_custom_action_13 = 1825;

        public static final int accessibility_custom_action_14 = 1826;

        public static final int accessibility_custom_action_15 = 1827;

        public static final int accessibility_custom_action_16 = 1828;

        public static final int accessibility_custom_action_17 = 1829;

        public static final int accessibility_custom_action_18 = 1830;

        public static final int accessibility_custom_action_19 = 1831;

        public static final int accessibility_custom_action_2 = 1832;

        public static final int accessibility_custom_action_20 = 1833;

        public static final int accessibility_custom_action_21 = 1834;

        public static final int accessibility_custom_action_22 = 1835;

        public static final int accessibility_custom_action_23 = 1836;

        public static final int accessibility_custom_action_24 = 1837;

        public static final int accessibility_custom_action_25 = 1838;

        public static final int accessibility_custom_action_26 = 1839;

        public static final int accessibility_custom_action_27 = 1840;

        public static final int accessibility_custom_action_28 = 1841;

        public static final int accessibility_custom_action_29 = 1842;

        public static final int accessibility_custom_action_3 = 1843;

        public static final int accessibility_custom_action_30 = 1844;

        public static final int accessibility_custom_action_31 = 1845;

        public static final int accessibility_custom_action_4 = 1846;

        public static final int accessibility_custom_action_5 = 1847;

        public static final int accessibility_custom_action_6 = 1848;

        public static final int accessibility_custom_action_7 = 1849;

        public static final int accessibility_custom_action_8 = 1850;

        public static final int accessibility_custom_action_9 = 1851;

        /**
         * action0 sorts before action_bar because '0' (48) is lower than '_' (95).
         */
        public static final int action0 = 1852;

        public static final int action_bar = 1853;

        public static final int action_bar_activity_content = 1854;

        public static final int action_bar_container = 1855;

        public static final int action_bar_root = 1856;

        public static final int action_bar_spinner = 1857;

        public static final int action_bar_subtitle = 1858;

        public static final int action_bar_title = 1859;

        public static final int action_container = 1860;

        public static final int action_context_bar = 1861;

        public static final int action_divider = 1862;

        public static final int action_image = 1863;

        public static final int action_menu_divider = 1864;

        public static final int action_menu_presenter = 1865;

        public static final int action_mode_bar = 1866;

        public static final int action_mode_bar_stub = 1867;

        public static final int action_mode_close_button = 1868;

        public static final int action_text = 1869;

        /**
         * actionbar_map comes after action_text because 'b' (98) is higher than '_' (95). The
         * underscore splits the names that share the "action" prefix into separate blocks.
         */
        public static final int actionbar_map = 1870;

        public static final int actions = 1871;

        public static final int activity_chooser_view_content = 1872;

        public static final int ad_image = 1873;

        public static final int add = 1874;

        public static final int addPictureFromPhoto = 1875;

        public static final int addtext_cancle = 1876;

        public static final int addtext_et = 1877;

        public static final int addtext_finish = 1878;

        public static final int adress = 1879;

        public static final int alertButtonListView = 1880;

        public static final int alertTitle = 1881;

        public static final int as_camera_copy_link = 1882;

        public static final int as_camera_got_it = 1883;

        public static final int as_camera_need_help = 1884;

        public static final int as_camera_need_help_detail = 1885;

        public static final int as_camera_result_txt = 1886;

        public static final int async = 1887;

        public static final int auto = 1888;

        public static final int auto_focus = 1889;

        public static final int back = 1890;

        public static final int back_img_in = 1891;

        public static final int back_tiny = 1892;

        public static final int barrier = 1893;

        public static final int base_chat_face_viewpager = 1894;

        public static final int base_chat_recyclerview_horizontal = 1895;

        public static final int blocking = 1896;

        public static final int bold = 1897;

        /**
         * Names are case-sensitive. bottom (1898) and BOTTOM (1808) are two separate constants
         * with different values. Changing the case of a name in code points it at a different
         * value, not the same one.
         */
        public static final int bottom = 1898;

        public static final int bottom_loading_org = 1899;

        public static final int bottom_progress = 1900;

        public static final int bottom_seek_progress = 1901;

        public static final int brightness_progressbar = 1902;

        public static final int bt_cancel = 1903;

        public static final int bt_ok = 1904;

        public static final int btnCancel = 1905;

        public static final int btnSubmit = 1906;

        public static final int btn_back_app = 1907;

        public static final int btn_cancel = 1908;

        public static final int btn_get_verification_code = 1909;

        public static final int btn_login_pwd_check_login = 1910;

        public static final int btn_negative = 1911;

        public static final int btn_neutral = 1912;

        public static final int btn_positive = 1913;

        public static final int btn_right_lh = 1914;

        public static final int btn_right_sure = 1915;

        public static final int btn_save = 1916;

        public static final int btn_select_bar_confirm = 1917;

        public static final int btn_submit = 1918;

        public static final int buttonPanel = 1919;

        public static final int bv_back_lh = 1920;

        public static final int cancel = 1921;

        public static final int cancel_action = 1922;

        public static final int cb_photo_lpsi = 1923;

        public static final int cb_select_photo = 1924;

        public static final int center = 1925;

        public static final int chains = 1926;

        public static final int chat_ischeck_iv = 1927;

        public static final int chatting_length_iv = 1928;

        public static final int chatting_size_iv = 1929;

        public static final int checkbox = 1930;

        public static final int checked = 1931;

        public static final int chronometer = 1932;

        public static final int clamp = 1933;

        public static final int clarity = 1934;

        public static final int clean_keywords = 1935;

        public static final int company_item_icon = 1936;

        public static final int company_item_id = 1937;

        public static final int company_item_name = 1938;

        public static final int container = 1939;

        public static final int content = 1940;

        public static final int contentPanel = 1941;

        public static final int content_container = 1942;

        public static final int coordinator = 1943;

        public static final int countdownProgressView = 1944;

        public static final int current = 1945;

        public static final int custom = 1946;

        public static final int customPanel = 1947;

        public static final int date = 1948;

        public static final int day = 1949;

        public static final int day_layout = 1950;

        public static final int day_view = 1951;

        public static final int decode = 1952;

        public static final int decode_failed = 1953;

        public static final int decode_succeeded = 1954;

        public static final int decor_content_parent = 1955;

        public static final int default_activity_button = 1956;

        public static final int design_bottom_sheet = 1957;

        /**
         * The same name also appears in the layout group, with the value 2611. Only the nested
         * class tells the two apart, so an unqualified or wrongly qualified reference still
         * compiles but gets the other number.
         */
        public static final int design_menu_item_action_area = 1958;

        public static final int design_menu_item_action_area_stub = 1959;

        public static final int design_menu_item_text = 1960;

        public static final int design_navigation_view = 1961;

        public static final int determine = 1962;

        public static final int dialog_button = 1963;

        public static final int dialog_sure_btn = 1964;

        public static final int dialog_tilte = 1965;

        public static final int dimensions = 1966;

        public static final int direct = 1967;

        public static final int displaybtn = 1968;

        public static final int duration_image_tip = 1969;

        public static final int duration_progressbar = 1970;

        public static final int edit_query = 1971;

        public static final int edtAddAccount = 1972;

        public static final int edtBirthday = 1973;

        public static final int edtJob = 1974;

        public static final int edtName = 1975;

        public static final int edtPhone = 1976;

        public static final int edtSex = 1977;

        public static final int edt_login_pwd_check_pwd = 1978;

        public static final int edt_login_reset_phone = 1979;

        public static final int edt_login_user = 1980;

        public static final int edt_org_search = 1981;

        public static final int edt_pawwword = 1982;

        public static final int edt_phone111 = 1983;

        public static final int edt_pwd = 1984;

        public static final int edt_register_org = 1985;

        public static final int edt_search_bar_filter = 1986;

        public static final int edt_sms_code = 1987;

        public static final int edt_yzm = 1988;

        public static final int end = 1989;

        public static final int end_padder = 1990;

        public static final int et_ip = 1991;

        public static final int et_port = 1992;

        public static final int et_search_filter = 1993;

        public static final int expand_activities_button = 1994;

        public static final int expanded_menu = 1995;

        public static final int fill = 1996;

        public static final int filled = 1997;

        public static final int fixed = 1998;

        public static final int flash_light_ll = 1999;

        public static final int flash_light_text = 2000;

        public static final int forever = 2001;

        public static final int fullscreen = 2002;

        public static final int gaode_map_view_chooseplace = 2003;

        public static final int gesture_login_gesture = 2004;

        public static final int ghost_view = 2005;

        public static final int glide_tag_id = 2006;

        public static final int gone = 2007;

        public static final int grid = 2008;

        public static final int group_divider = 2009;

        public static final int gv_photos_ar = 2010;

        public static final int hl_head_ar = 2011;

        public static final int home = 2012;

        public static final int hook = 2013;

        public static final int hour = 2014;

        public static final int icon = 2015;

        public static final int icon_group = 2016;

        public static final int id_index_gallery_item_image = 2017;

        public static final int id_recyclerview_horizontal = 2018;

        public static final int id_recyclerview_video = 2019;

        public static final int id_tv_loadingmsg = 2020;

        public static final int image = 2021;

        public static final int imageView = 2022;

        public static final int image_check = 2023;

        public static final int image_record = 2024;

        public static final int img_btn = 2025;

        public static final int img_icon = 2026;

        public static final int info = 2027;

        public static final int inputtip_list = 2028;

        public static final int invisible = 2029;

        public static final int italic = 2030;

        public static final int item_touch_helper_previous_elevation = 2031;

        public static final int ivAccountHead = 2032;

        public static final int ivAccountSelect = 2033;

        public static final int ivFlash = 2034;

        public static final int ivScan = 2035;

        public static final int iv_album_la = 2036;

        public static final int iv_center_img = 2037;

        public static final int iv_clear = 2038;

        public static final int iv_content_vpp = 2039;

        public static final int iv_del = 2040;

        public static final int iv_dialog_back = 2041;

        public static final int iv_dialog_select_back = 2042;

        public static final int iv_express_manager = 2043;

        public static final int iv_icon = 2044;

        public static final int iv_img_select_photo = 2045;

        public static final int iv_index_la = 2046;

        /**
         * 2047 is the last value in this group. The next number used in this file is 2528, at the
         * start of the integer group.
         */
        public static final int iv_item_dialog_select = 2047;
    }

    /**
     * Code reads these as R2.layout.<name>. The values run from 2544 to 2765 without a gap, which
     * is 222 entries, and they follow the same character-code name order as the other groups.
     */
    public static final class layout {

        /**
         * 2544 is one more than the last integer value, 2543. The integer and layout ranges meet
         * here, and neither overlaps the id range.
         */
        public static final int abc_action_bar_title_item = 2544;

        public static final int abc_action_bar_up_container = 2545;

        public static final int abc_action_menu_item_layout = 2546;

        public static final int abc_action_menu_layout = 2547;

        public static final int abc_action_mode_bar = 2548;

        public static final int abc_action_mode_close_item_material = 2549;

        public static final int abc_activity_chooser_view = 2550;

        public static final int abc_activity_chooser_view_list_item = 2551;

        public static final int abc_alert_dialog_button_bar_material = 2552;

        public static final int abc_alert_dialog_material = 2553;

        public static final int abc_alert_dialog_title_material = 2554;

        public static final int abc_cascading_menu_item_layout = 2555;

        public static final int abc_dialog_title_material = 2556;

        public static final int abc_expanded_menu_layout = 2557;

        public static final int abc_list_menu_item_checkbox = 2558;

        public static final int abc_list_menu_item_icon = 2559;

        public static final int abc_list_menu_item_layout = 2560;

        public static final int abc_list_menu_item_radio = 2561;

        public static final int abc_popup_menu_header_item_layout = 2562;

        public static final int abc_popup_menu_item_layout = 2563;

        public static final int abc_screen_content_include = 2564;

        public static final int abc_screen_simple = 2565;

        public static final int abc_screen_simple_overlay_action_mode = 2566;

        public static final int abc_screen_toolbar = 2567;

        public static final int abc_search_dropdown_item_icons_2line = 2568;

        public static final int abc_search_view = 2569;

        public static final int abc_select_dialog_material = 2570;

        public static final int abc_tooltip = 2571;

        /**
         * Digits and underscores in a name are plain characters, not separators.
         * activity_account_manager4_0 is a single constant, distinct from the id-group names.
         */
        public static final int activity_account_manager4_0 = 2572;

        public static final int activity_advert = 2573;

        public static final int activity_audio_play = 2574;

        public static final int activity_expression = 2575;

        public static final int activity_expression_manager = 2576;

        public static final int activity_expression_manager_list_item = 2577;

        public static final int activity_forget_pwd = 2578;

        public static final int activity_gaode_choose_place = 2579;

        public static final int activity_gaode_place = 2580;

        public static final int activity_input_tips = 2581;

        public static final int activity_login4_0 = 2582;

        public static final int activity_login_account_security = 2583;

        public static final int activity_login_lock = 2584;

        public static final int activity_login_welcome = 2585;

        public static final int activity_main = 2586;

        public static final int activity_map_show = 2587;

        public static final int activity_org_search = 2588;

        public static final int activity_photopreview = 2589;

        public static final int activity_photoselector = 2590;

        public static final int activity_register = 2591;

        public static final int activity_scan_fail = 2592;

        public static final int activity_search_place = 2593;

        public static final int activity_showplace = 2594;

        public static final int activity_video_play = 2595;

        public static final int activity_videoselector = 2596;

        public static final int activty_manage = 2597;

        public static final int adapter_inputtips = 2598;

        public static final int as_camera = 2599;

        public static final int as_custom_dialog_alert_item = 2600;

        public static final int as_dialog_voice = 2601;

        public static final int base_expression_gridview_item = 2602;

        public static final int basicmap_activity = 2603;

        public static final int custom_dialog = 2604;

        public static final int design_bottom_navigation_item = 2605;

        public static final int design_bottom_sheet_dialog = 2606;

        public static final int design_layout_snackbar = 2607;

        public static final int design_layout_snackbar_include = 2608;

        public static final int design_layout_tab_icon = 2609;

        public static final int design_layout_tab_text = 2610;

        /**
         * The same name is also in the id group, with the value 1958. The nested class decides
         * which number a reference gets.
         */
        public static final int design_menu_item_action_area = 2611;

        public static final int design_navigation_item = 2612;

        public static final int design_navigation_item_header = 2613;

        public static final int design_navigation_item_separator = 2614;

        public static final int design_navigation_item_subheader = 2615;

        public static final int design_navigation_menu = 2616;

        public static final int design_navigation_menu_item = 2617;

        public static final int design_text_input_password_icon = 2618;

        public static final int dialog_app_force_download = 2619;

        public static final int dialog_menu = 2620;

        public static final int dialog_new_version = 2621;

        public static final int dialog_open_file = 2622;

        public static final int dialog_prompt_layout = 2623;

        public static final int dialog_select = 2624;

        public static final int down_gridview_item = 2625;

        public static final int em_choose_griditem = 2626;

        public static final int expressions_recyclerview = 2627;

        public static final int face_layout = 2628;

        public static final int fragment_base_expression = 2629;

        public static final int fragment_collect_expression = 2630;

        public static final int gif_gridview_item = 2631;

        public static final int gridview_expression_page = 2632;

        public static final int im_dialog_dissolve_group_success = 2633;

        public static final int include_alertheader = 2634;

        public static final int include_pickerview_topbar = 2635;

        public static final int item = 2636;

        public static final int item_account4_0 = 2637;

        public static final int item_alertbutton = 2638;

        public static final int item_company = 2639;

        public static final int item_dialog_menu = 2640;

        public static final int item_dialog_select = 2641;

        public static final int item_gaode_poi_search_layout = 2642;

        public static final int item_gaode_tip_search_layout = 2643;

        public static final int item_ios_alert_dialog = 2644;

        public static final int item_login_select_user = 2645;

        public static final int item_org_search = 2646;

        public static final int item_select_bar = 2647;

        public static final int jz_dialog_brightness = 2648;

        public static final int jz_dialog_progress = 2649;

        public static final int jz_dialog_volume = 2650;

        public static final int jz_layout_clarity = 2651;

        public static final int jz_layout_clarity_item = 2652;

        public static final int jz_layout_std = 2653;

        public static final int layout_add_account = 2654;

        public static final int layout_add_text = 2655;

        public static final int layout_album = 2656;

        public static final int layout_alertview = 2657;

        public static final int layout_alertview_actionsheet = 2658;

        public static final int layout_alertview_alert = 2659;

        public static final int layout_alertview_alert_horizontal = 2660;

        public static final int layout_alertview_alert_vertical = 2661;

        public static final int layout_base_birthday = 2662;

        public static final int layout_base_job = 2663;

        public static final int layout_base_name = 2664;

        public static final int layout_base_phone = 2665;

        public static final int layout_base_sex = 2666;

        public static final int layout_basepickerview = 2667;

        public static final int layout_bottom_normal = 2668;

        public static final int layout_bottom_normal_blue = 2669;

        public static final int layout_empty_expression_pkgs_holder = 2670;

        public static final int layout_empty_org = 2671;

        public static final int layout_empty_org_help = 2672;

        public static final int layout_gaode_search_empty_view = 2673;

        public static final int layout_item_list_alert = 2674;

        public static final int layout_jm_dlg_alert = 2675;

        public static final int layout_login_account = 2676;

        public static final int layout_login_head = 2677;

        public static final int layout_login_needhelp = 2678;

        public static final int layout_login_normal = 2679;

        public static final int layout_login_register_select_role = 2680;

        public static final int layout_login_reset_pwd = 2681;

        public static final int layout_login_user_edit = 2682;

        public static final int layout_net_loading = 2683;

        public static final int layout_page_indicator = 2684;

        public static final int layout_photoitem = 2685;

        public static final int layout_pwd_edit = 2686;

        public static final int layout_register_help_top = 2687;

        public static final int layout_register_org = 2688;

        public static final int layout_register_phone_exist = 2689;

        public static final int layout_register_phone_wait_check = 2690;

        public static final int layout_register_scan_success = 2691;

        public static final int layout_register_set_pwd = 2692;

        public static final int layout_register_success = 2693;

        public static final int layout_register_success_wait_check = 2694;

        public static final int layout_sms_code = 2695;

        public static final int layout_tab = 2696;

        public static final int layout_tab_bottom = 2697;

        public static final int layout_tab_left = 2698;

        public static final int layout_tab_right = 2699;

        public static final int layout_tab_segment = 2700;

        public static final int layout_tab_top = 2701;

        public static final int loading_progress = 2702;

        public static final int ly_weather_forecast = 2703;

        public static final int manage_listview_item = 2704;

        public static final int mtrl_layout_snackbar = 2705;

        public static final int mtrl_layout_snackbar_include = 2706;

        public static final int notification_action = 2707;

        public static final int notification_action_tombstone = 2708;

        public static final int notification_media_action = 2709;

        public static final int notification_media_cancel_action = 2710;

        public static final int notification_template_big_media = 2711;

        public static final int notification_template_big_media_custom = 2712;

        public static final int notification_template_big_media_narrow = 2713;

        public static final int notification_template_big_media_narrow_custom = 2714;

        public static final int notification_template_custom_big = 2715;

        public static final int notification_template_icon_group = 2716;

        public static final int notification_template_lines_media = 2717;

        public static final int notification_template_media = 2718;

        public static final int notification_template_media_custom = 2719;

        public static final int notification_template_part_chronometer = 2720;

        public static final int notification_template_part_time = 2721;

        public static final int open_item = 2722;

        public static final int permissionx_default_dialog_layout = 2723;

        public static final int permissionx_permission_item = 2724;

        public static final int pickerview_custom_region = 2725;

        public static final int pickerview_custom_time = 2726;

        public static final int pickerview_options = 2727;

        public static final int pickerview_time = 2728;

        public static final int poikeywordsearch_uri = 2729;

        public static final int popup_window_item_select = 2730;

        public static final int popup_window_select_list = 2731;

        public static final int popupwindow = 2732;

        public static final int qrcode_activity_prompt = 2733;

        public static final int quick_view_load_more = 2734;

        public static final int recorddisplay_activity = 2735;

        public static final int recorditem = 2736;

        public static final int recordlist = 2737;

        public static final int route_inputs = 2738;

        public static final int runner_confirm_dialog_layout = 2739;

        public static final int scankit_dialog_layout = 2740;

        public static final int scankit_layout = 2741;

        public static final int scankit_layout_offsceen = 2742;

        public static final int scankit_post_layout = 2743;

        public static final int scankit_zxl_capture = 2744;

        public static final int scankit_zxl_capture_customed = 2745;

        public static final int scankit_zxl_capture_new = 2746;

        public static final int select_dialog_item_material = 2747;

        public static final int select_dialog_multichoice_material = 2748;

        public static final int select_dialog_singlechoice_material = 2749;

        public static final int support_simple_spinner_dropdown_item = 2750;

        public static final int title_bar_layout = 2751;

        public static final int tsnackbar_layout = 2752;

        public static final int tsnackbar_layout_include = 2753;

        public static final int video_item_select = 2754;

        public static final int view_calendar_layout = 2755;

        public static final int view_holder_result = 2756;

        public static final int view_login_gesture_lock = 2757;

        public static final int view_login_gesture_lock_set = 2758;

        public static final int view_login_pwd_check = 2759;

        public static final int view_photopreview = 2760;

        public static final int view_search_bar = 2761;

        public static final int widget_select_bar = 2762;

        public static final int wifi_bt_alert_dialog = 2763;

        public static final int wifi_bt_dialog_download_progress = 2764;

        /**
         * 2765 is the highest value in this file. The three groups together use 1806 to 2047 and
         * 2528 to 2765, and no value is used twice.
         */
        public static final int wiget_copy_dialog_progress = 2765;
    }
}
