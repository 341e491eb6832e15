package com.selvono.module.address;

/**
 * Holds int identifiers grouped by kind in nested classes. Every field is static final with a
 * constant initializer, so Java inlines the number into each class that reads it. Changing a value
 * here does not reach classes compiled earlier until they are rebuilt. Because they are constant
 * expressions, the fields can also serve as case labels in a switch. Within each nested class the
 * values are consecutive and follow name order. Inserting a name while keeping that pattern shifts
 * every later value in the block by one.
 */
public final class R2 {

	/**
	 * Sixteen values, 2409 to 2424 (2409 + 15). layout continues at 2425, directly after the last
	 * of these, so the two blocks neither overlap nor leave a gap.
	 */
	public static final class integer {
		public static final int abc_config_activityDefaultDur = 2409;
		public static final int abc_config_activityShortDur = 2410;
		public static final int animation_default_duration = 2411;
		public static final int app_bar_elevation_anim_duration = 2412;
		public static final int bottom_sheet_slide_duration = 2413;
		public static final int cancel_button_image_alpha = 2414;
		public static final int config_tooltipAnimTime = 2415;
		public static final int design_snackbar_text_max_lines = 2416;
		public static final int design_tab_indicator_anim_duration_ms = 2417;
		public static final int hide_password_duration = 2418;
		public static final int mtrl_btn_anim_delay_ms = 2419;
		public static final int mtrl_btn_anim_duration_ms = 2420;
		public static final int mtrl_chip_anim_duration = 2421;
		public static final int mtrl_tab_indicator_anim_duration_ms = 2422;
		public static final int show_password_duration = 2423;
		public static final int status_bar_notification_info_maxnum = 2424;
	}

	/**
	 * 196 values, 2425 through 2620 (2425 + 195). The integer, layout and id ranges do not overlap
	 * in this file, so each number here identifies exactly one entry across the three classes.
	 */
	public static final class layout {
		public static final int abc_action_bar_title_item = 2425;
		public static final int abc_action_bar_up_container = 2426;
		public static final int abc_action_menu_item_layout = 2427;
		public static final int abc_action_menu_layout = 2428;
		public static final int abc_action_mode_bar = 2429;
		public static final int abc_action_mode_close_item_material = 2430;
		public static final int abc_activity_chooser_view = 2431;
		public static final int abc_activity_chooser_view_list_item = 2432;
		public static final int abc_alert_dialog_button_bar_material = 2433;
		public static final int abc_alert_dialog_material = 2434;
		public static final int abc_alert_dialog_title_material = 2435;
		public static final int abc_cascading_menu_item_layout = 2436;
		public static final int abc_dialog_title_material = 2437;
		public static final int abc_expanded_menu_layout = 2438;
		public static final int abc_list_menu_item_checkbox = 2439;
		public static final int abc_list_menu_item_icon = 2440;
		public static final int abc_list_menu_item_layout = 2441;
		public static final int abc_list_menu_item_radio = 2442;
		public static final int abc_popup_menu_header_item_layout = 2443;
		public static final int abc_popup_menu_item_layout = 2444;
		public static final int abc_screen_content_include = 2445;
		public static final int abc_screen_simple = 2446;
		public static final int abc_screen_simple_overlay_action_mode = 2447;
		public static final int abc_screen_toolbar = 2448;
		public static final int abc_search_dropdown_item_icons_2line = 2449;
		public static final int abc_search_view = 2450;
		public static final int abc_select_dialog_material = 2451;
		public static final int abc_tooltip = 2452;
		public static final int activity_audio_play = 2453;
		public static final int activity_contact_address_book = 2454;
		public static final int activity_contact_org = 2455;
		public static final int activity_dealer = 2456;
		public static final int activity_expression = 2457;
		public static final int activity_expression_manager = 2458;
		public static final int activity_expression_manager_list_item = 2459;
		public static final int activity_gaode_choose_place = 2460;
		public static final int activity_gaode_place = 2461;
		public static final int activity_input_tips = 2462;
		public static final int activity_main = 2463;
		public static final int activity_map_show = 2464;
		public static final int activity_photopreview = 2465;
		public static final int activity_photoselector = 2466;
		public static final int activity_search_place = 2467;
		public static final int activity_showplace = 2468;
		public static final int activity_video_play = 2469;
		public static final int activity_videoselector = 2470;
		public static final int activty_manage = 2471;
		public static final int adapter_inputtips = 2472;
		public static final int as_camera = 2473;
		public static final int as_custom_dialog_alert_item = 2474;
		public static final int as_dialog_voice = 2475;
		public static final int base_expression_gridview_item = 2476;
		public static final int basicmap_activity = 2477;
		public static final int custom_dialog = 2478;
		public static final int design_bottom_navigation_item = 2479;
		public static final int design_bottom_sheet_dialog = 2480;
		public static final int design_layout_snackbar = 2481;
		public static final int design_layout_snackbar_include = 2482;
		public static final int design_layout_tab_icon = 2483;
		public static final int design_layout_tab_text = 2484;
		/**
		 * Shares its name with id.design_menu_item_action_area (1929), which holds a different
		 * value.
		 */
		public static final int design_menu_item_action_area = 2485;
		public static final int design_navigation_item = 2486;
		public static final int design_navigation_item_header = 2487;
		public static final int design_navigation_item_separator = 2488;
		public static final int design_navigation_item_subheader = 2489;
		public static final int design_navigation_menu = 2490;
		public static final int design_navigation_menu_item = 2491;
		public static final int design_text_input_password_icon = 2492;
		public static final int dialog_app_force_download = 2493;
		public static final int dialog_menu = 2494;
		public static final int dialog_new_version = 2495;
		public static final int dialog_open_file = 2496;
		public static final int dialog_prompt_layout = 2497;
		public static final int dialog_select = 2498;
		public static final int down_gridview_item = 2499;
		public static final int em_choose_griditem = 2500;
		public static final int expressions_recyclerview = 2501;
		public static final int face_layout = 2502;
		public static final int fragment_base_expression = 2503;
		public static final int fragment_collect_expression = 2504;
		public static final int fragment_contact_address_book = 2505;
		public static final int gif_gridview_item = 2506;
		public static final int gridview_expression_page = 2507;
		public static final int header_contact_address_book = 2508;
		public static final int header_contact_address_book_no_frequent_contacts = 2509;
		public static final int im_dialog_dissolve_group_success = 2510;
		public static final int im_layout_list_empty_holder = 2511;
		public static final int include_alertheader = 2512;
		public static final int include_pickerview_topbar = 2513;
		/**
		 * A name that is a prefix of others sorts first, so item (2514) precedes item_alertbutton
		 * (2515) and item_contact (2516).
		 */
		public static final int item = 2514;
		public static final int item_alertbutton = 2515;
		public static final int item_contact = 2516;
		public static final int item_contact_org = 2517;
		public static final int item_dialog_menu = 2518;
		public static final int item_dialog_select = 2519;
		public static final int item_gaode_poi_search_layout = 2520;
		public static final int item_gaode_tip_search_layout = 2521;
		public static final int item_ios_alert_dialog = 2522;
		public static final int item_select_bar = 2523;
		public static final int jz_dialog_brightness = 2524;
		public static final int jz_dialog_progress = 2525;
		public static final int jz_dialog_volume = 2526;
		public static final int jz_layout_clarity = 2527;
		public static final int jz_layout_clarity_item = 2528;
		public static final int jz_layout_std = 2529;
		public static final int layout_add_text = 2530;
		public static final int layout_album = 2531;
		public static final int layout_alertview = 2532;
		public static final int layout_alertview_actionsheet = 2533;
		public static final int layout_alertview_alert = 2534;
		public static final int layout_alertview_alert_horizontal = 2535;
		public static final int layout_alertview_alert_vertical = 2536;
		public static final int layout_base_birthday = 2537;
		public static final int layout_base_job = 2538;
		public static final int layout_base_name = 2539;
		public static final int layout_base_phone = 2540;
		public static final int layout_base_sex = 2541;
		public static final int layout_basepickerview = 2542;
		public static final int layout_bottom_normal = 2543;
		public static final int layout_bottom_normal_blue = 2544;
		public static final int layout_empty_expression_pkgs_holder = 2545;
		public static final int layout_gaode_search_empty_view = 2546;
		public static final int layout_item_list_alert = 2547;
		public static final int layout_jm_dlg_alert = 2548;
		public static final int layout_net_loading = 2549;
		public static final int layout_page_indicator = 2550;
		public static final int layout_photoitem = 2551;
		public static final int layout_pwd_edit = 2552;
		public static final int layout_sms_code = 2553;
		/**
		 * By the same prefix rule, layout_tab (2554) comes before layout_tab_bottom (2555) and the
		 * other layout_tab_* entries.
		 */
		public static final int layout_tab = 2554;
		public static final int layout_tab_bottom = 2555;
		public static final int layout_tab_left = 2556;
		public static final int layout_tab_right = 2557;
		public static final int layout_tab_segment = 2558;
		public static final int layout_tab_top = 2559;
		public static final int loading_progress = 2560;
		public static final int ly_weather_forecast = 2561;
		public static final int manage_listview_item = 2562;
		public static final int mtrl_layout_snackbar = 2563;
		public static final int mtrl_layout_snackbar_include = 2564;
		public static final int notification_action = 2565;
		public static final int notification_action_tombstone = 2566;
		public static final int notification_media_action = 2567;
		public static final int notification_media_cancel_action = 2568;
		public static final int notification_template_big_media = 2569;
		public static final int notification_template_big_media_custom = 2570;
		public static final int notification_template_big_media_narrow = 2571;
		public static final int notification_template_big_media_narrow_custom = 2572;
		public static final int notification_template_custom_big = 2573;
		public static final int notification_template_icon_group = 2574;
		public static final int notification_template_lines_media = 2575;
		public static final int notification_template_media = 2576;
		public static final int notification_template_media_custom = 2577;
		public static final int notification_template_part_chronometer = 2578;
		public static final int notification_template_part_time = 2579;
		public static final int open_item = 2580;
		public static final int permissionx_default_dialog_layout = 2581;
		public static final int permissionx_permission_item = 2582;
		public static final int pickerview_custom_region = 2583;
		public static final int pickerview_custom_time = 2584;
		public static final int pickerview_options = 2585;
		public static final int pickerview_time = 2586;
		public static final int poikeywordsearch_uri = 2587;
		public static final int popup_window_item_select = 2588;
		public static final int popup_window_select_list = 2589;
		public static final int popupwindow = 2590;
		public static final int qrcode_activity_prompt = 2591;
		public static final int quick_view_load_more = 2592;
		public static final int recorddisplay_activity = 2593;
		public static final int recorditem = 2594;
		public static final int recordlist = 2595;
		public static final int route_inputs = 2596;
		public static final int runner_confirm_dialog_layout = 2597;
		public static final int scankit_dialog_layout = 2598;
		public static final int scankit_layout = 2599;
		public static final int scankit_layout_offsceen = 2600;
		public static final int scankit_post_layout = 2601;
		public static final int scankit_zxl_capture = 2602;
		public static final int scankit_zxl_capture_customed = 2603;
		public static final int scankit_zxl_capture_new = 2604;
		public static final int select_dialog_item_material = 2605;
		public static final int select_dialog_multichoice_material = 2606;
		public static final int select_dialog_singlechoice_material = 2607;
		public static final int support_simple_spinner_dropdown_item = 2608;
		public static final int title_bar_layout = 2609;
		public static final int tsnackbar_layout = 2610;
		public static final int tsnackbar_layout_include = 2611;
		public static final int video_item_select = 2612;
		public static final int view_calendar_layout = 2613;
		public static final int view_holder_result = 2614;
		public static final int view_photopreview = 2615;
		public static final int view_search_bar = 2616;
		public static final int widget_select_bar = 2617;
		public static final int wifi_bt_alert_dialog = 2618;
		public static final int wifi_bt_dialog_download_progress = 2619;
		public static final int wiget_copy_dialog_progress = 2620;
	}

	/**
	 * 252 values, 1785 through 2036 (1785 + 251). This block is numbered below integer and layout
	 * rather than after them. The numbers 2037 to 2408 are not used by any class in this file.
	 */
	public static final class id {
		/**
		 * Upper-case names come before every lower-case one because character order puts 'A' to
		 * 'Z' ahead of 'a' to 'z'. That is why BLOCK through TRIANGLE hold 1785 to 1797. It is
		 * also why BaseQuickAdapter_* sits among them: 'O' in BOTTOM sorts before 'a' in Base.
		 */
		public static final int BLOCK = 1785;
		public static final int BOTH = 1786;
		public static final int BOTTOM = 1787;
		public static final int BaseQuickAdapter_dragging_support = 1788;
		public static final int BaseQuickAdapter_swiping_support = 1789;
		public static final int BaseQuickAdapter_viewholder_support = 1790;
		public static final int LEFT = 1791;
		public static final int NONE = 1792;
		public static final int NORMAL = 1793;
		public static final int RIGHT = 1794;
		public static final int SELECT = 1795;
		public static final int TOP = 1796;
		public static final int TRIANGLE = 1797;
		public static final int accessibility_action_clickable_span = 1798;
		public static final int accessibility_custom_action_0 = 1799;
		public static final int accessibility_custom_action_1 = 1800;
		/**
		 * Entries are numbered by the plain character order of their names, not by the numeric
		 * suffix. So accessibility_custom_action_10 (1801) sits between _1 (1800) and _11 (1802).
		 * Do not compute one of these ids as 1799 plus the suffix: _2 is 1811, not 1801.
		 */
		public static final int accessibility_custom_action_10 = 1801;
		public static final int accessibility_custom_action_11 = 1802;
		public static final int accessibility_custom_action_12 = 1803;
		public static final int accessibility_custom_action_13 = 1804;
		public static final int accessibility_custom_action_14 = 1805;
		public static final int accessibility_custom_action_15 = 1806;
		public static final int accessibility_custom_action_16 = 1807;
		public static final int accessibility_custom_action_17 = 1808;
		public static final int accessibility_custom_action_18 = 1809;
		public static final int accessibility_custom_action_19 = 1810;
		/**
		 * This entry comes only after the two-digit run _10 to _19, which takes 1801 to 1810. _20
		 * to _29 then follow at 1812 to 1821, and _3 falls on 1822.
		 */
		public static final int accessibility_custom_action_2 = 1811;
		public static final int accessibility_custom_action_20 = 1812;
		public static final int accessibility_custom_action_21 = 1813;
		public static final int accessibility_custom_action_22 = 1814;
		public static final int accessibility_custom_action_23 = 1815;
		public static final int accessibility_custom_action_24 = 1816;
		public static final int accessibility_custom_action_25 = 1817;
		public static final int accessibility_custom_action_26 = 1818;
		public static final int accessibility_custom_action_27 = 1819;
		public static final int accessibility_custom_action_28 = 1820;
		public static final int accessibility_custom_action_29 = 1821;
		public static final int accessibility_custom_action_3 = 1822;
		public static final int accessibility_custom_action_30 = 1823;
		public static final int accessibility_custom_action_31 = 1824;
		public static final int accessibility_custom_action_4 = 1825;
		public static final int accessibility_custom_action_5 = 1826;
		public static final int accessibility_custom_action_6 = 1827;
		public static final int accessibility_custom_action_7 = 1828;
		public static final int accessibility_custom_action_8 = 1829;
		public static final int accessibility_custom_action_9 = 1830;
		/**
		 * A digit sorts before '_', and '_' sorts before lower-case letters. So action0 (1831)
		 * precedes action_bar (1832), and actionbar_map (1849) comes only after action_text
		 * (1848).
		 */
		public static final int action0 = 1831;
		public static final int action_bar = 1832;
		public static final int action_bar_activity_content = 1833;
		public static final int action_bar_container = 1834;
		public static final int action_bar_root = 1835;
		public static final int action_bar_spinner = 1836;
		public static final int action_bar_subtitle = 1837;
		public static final int action_bar_title = 1838;
		public static final int action_container = 1839;
		public static final int action_context_bar = 1840;
		public static final int action_divider = 1841;
		public static final int action_image = 1842;
		public static final int action_menu_divider = 1843;
		public static final int action_menu_presenter = 1844;
		public static final int action_mode_bar = 1845;
		public static final int action_mode_bar_stub = 1846;
		public static final int action_mode_close_button = 1847;
		public static final int action_text = 1848;
		public static final int actionbar_map = 1849;
		public static final int actions = 1850;
		public static final int activity_chooser_view_content = 1851;
		public static final int add = 1852;
		public static final int addPictureFromPhoto = 1853;
		public static final int addtext_cancle = 1854;
		public static final int addtext_et = 1855;
		public static final int addtext_finish = 1856;
		public static final int adress = 1857;
		public static final int alertButtonListView = 1858;
		public static final int alertTitle = 1859;
		public static final int as_camera_copy_link = 1860;
		public static final int as_camera_got_it = 1861;
		public static final int as_camera_need_help = 1862;
		public static final int as_camera_need_help_detail = 1863;
		public static final int as_camera_result_txt = 1864;
		public static final int async = 1865;
		public static final int auto = 1866;
		public static final int auto_focus = 1867;
		public static final int back = 1868;
		public static final int back_img_in = 1869;
		public static final int back_tiny = 1870;
		public static final int barrier = 1871;
		public static final int base_chat_face_viewpager = 1872;
		public static final int base_chat_recyclerview_horizontal = 1873;
		public static final int blocking = 1874;
		public static final int bold = 1875;
		public static final int bottom = 1876;
		public static final int bottom_progress = 1877;
		public static final int bottom_seek_progress = 1878;
		public static final int brightness_progressbar = 1879;
		public static final int bt_cancel = 1880;
		public static final int bt_ok = 1881;
		public static final int btnCancel = 1882;
		public static final int btnSubmit = 1883;
		public static final int btn_back_app = 1884;
		public static final int btn_cancel = 1885;
		public static final int btn_negative = 1886;
		public static final int btn_neutral = 1887;
		public static final int btn_positive = 1888;
		public static final int btn_right_lh = 1889;
		public static final int btn_right_sure = 1890;
		public static final int btn_save = 1891;
		public static final int btn_select_bar_confirm = 1892;
		public static final int buttonPanel = 1893;
		public static final int bv_back_lh = 1894;
		public static final int cancel = 1895;
		public static final int cancel_action = 1896;
		public static final int cb_choose_state = 1897;
		public static final int cb_item_contact_org = 1898;
		public static final int cb_photo_lpsi = 1899;
		public static final int cb_select_photo = 1900;
		public static final int center = 1901;
		public static final int chains = 1902;
		public static final int chatting_length_iv = 1903;
		public static final int chatting_size_iv = 1904;
		public static final int checkbox = 1905;
		public static final int checked = 1906;
		public static final int chronometer = 1907;
		public static final int clamp = 1908;
		public static final int clarity = 1909;
		public static final int clean_keywords = 1910;
		public static final int container = 1911;
		public static final int content = 1912;
		public static final int contentPanel = 1913;
		public static final int content_container = 1914;
		public static final int coordinator = 1915;
		public static final int current = 1916;
		public static final int custom = 1917;
		public static final int customPanel = 1918;
		public static final int date = 1919;
		public static final int day = 1920;
		public static final int day_layout = 1921;
		public static final int day_view = 1922;
		public static final int decode = 1923;
		public static final int decode_failed = 1924;
		public static final int decode_succeeded = 1925;
		public static final int decor_content_parent = 1926;
		public static final int default_activity_button = 1927;
		public static final int design_bottom_sheet = 1928;
		/**
		 * The same name also appears in layout with value 2485. The two are separate constants, so
		 * a bare reference must be qualified as R2.id or R2.layout. Both are plain int, so passing
		 * one where the other is expected compiles and yields an unrelated number.
		 */
		public static final int design_menu_item_action_area = 1929;
		public static final int design_menu_item_action_area_stub = 1930;
		public static final int design_menu_item_text = 1931;
		public static final int design_navigation_view = 1932;
		public static final int determine = 1933;
		public static final int dialog_button = 1934;
		public static final int dialog_sure_btn = 1935;
		public static final int dialog_tilte = 1936;
		public static final int dimensions = 1937;
		public static final int direct = 1938;
		public static final int displaybtn = 1939;
		public static final int duration_image_tip = 1940;
		public static final int duration_progressbar = 1941;
		public static final int edit_query = 1942;
		public static final int edtBirthday = 1943;
		public static final int edtJob = 1944;
		public static final int edtName = 1945;
		public static final int edtPhone = 1946;
		public static final int edtSex = 1947;
		public static final int edt_pwd = 1948;
		public static final int edt_search_bar_filter = 1949;
		public static final int edt_sms_code = 1950;
		public static final int end = 1951;
		public static final int end_padder = 1952;
		public static final int et_ip = 1953;
		public static final int et_port = 1954;
		public static final int et_search_filter = 1955;
		public static final int expand_activities_button = 1956;
		public static final int expanded_menu = 1957;
		public static final int fill = 1958;
		public static final int filled = 1959;
		public static final int fixed = 1960;
		public static final int flash_light_ll = 1961;
		public static final int flash_light_text = 1962;
		public static final int forever = 1963;
		public static final int fragment_container = 1964;
		public static final int fullscreen = 1965;
		public static final int gaode_map_view_chooseplace = 1966;
		public static final int ghost_view = 1967;
		public static final int glide_tag_id = 1968;
		public static final int gone = 1969;
		public static final int grid = 1970;
		public static final int group_divider = 1971;
		public static final int gv_photos_ar = 1972;
		public static final int hl_head_ar = 1973;
		public static final int home = 1974;
		public static final int hour = 1975;
		public static final int icon = 1976;
		public static final int icon_group = 1977;
		public static final int id_index_gallery_item_image = 1978;
		public static final int id_recyclerview_horizontal = 1979;
		public static final int id_recyclerview_video = 1980;
		public static final int id_tv_loadingmsg = 1981;
		public static final int image = 1982;
		public static final int imageView = 1983;
		public static final int image_check = 1984;
		public static final int image_record = 1985;
		public static final int img_btn = 1986;
		public static final int img_icon = 1987;
		public static final int info = 1988;
		public static final int inputtip_list = 1989;
		public static final int invisible = 1990;
		public static final int italic = 1991;
		public static final int item_touch_helper_previous_elevation = 1992;
		public static final int ivFlash = 1993;
		public static final int ivScan = 1994;
		public static final int iv_album_la = 1995;
		public static final int iv_center_img = 1996;
		public static final int iv_clear = 1997;
		public static final int iv_content_vpp = 1998;
		public static final int iv_del = 1999;
		public static final int iv_dialog_select_back = 2000;
		public static final int iv_express_manager = 2001;
		public static final int iv_icon = 2002;
		public static final int iv_img_select_photo = 2003;
		public static final int iv_index_la = 2004;
		public static final int iv_item_contact_org_arrow = 2005;
		public static final int iv_item_contact_org_icon = 2006;
		public static final int iv_item_dialog_select = 2007;
		public static final int iv_item_select_bar_icon = 2008;
		public static final int iv_left_action_img = 2009;
		public static final int iv_photo_lpsi = 2010;
		public static final int iv_play_or_pause = 2011;
		public static final int iv_play_share = 2012;
		public static final int iv_portrait = 2013;
		public static final int iv_right_action_img = 2014;
		public static final int iv_show_pwd = 2015;
		public static final int iv_sms_code = 2016;
		public static final int iv_tab_icon = 2017;
		public static final int iv_video_play_time = 2018;
		public static final int iv_weather_icon = 2019;
		public static final int keyWord = 2020;
		public static final int kim_drop_item_count = 2021;
		public static final int kim_drop_item_img = 2022;
		public static final int kim_drop_item_name = 2023;
		public static final int knd_map_gaode = 2024;
		public static final int labeled = 2025;
		public static final int largeLabel = 2026;
		public static final int launch_product_query = 2027;
		public static final int layout_album_ar = 2028;
		public static final int layout_bottom = 2029;
		public static final int layout_btn_close = 2030;
		public static final int layout_dialog_menu_cancel = 2031;
		public static final int layout_dialog_menu_content = 2032;
		public static final int layout_dialog_select_content = 2033;
		public static final int layout_left_la = 2034;
		public static final int layout_search = 2035;
		public static final int layout_search_bar = 2036;
	}
}
