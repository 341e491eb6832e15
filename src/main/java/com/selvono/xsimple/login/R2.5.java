package com.selvono.xsimple.login;

/**
 * Every member is a compile-time constant, so javac copies the number into each class that reads
 * it. Editing a value here has no effect on already compiled callers until they are rebuilt. The
 * constants are also usable as switch case labels and annotation values.
 */
public final class R2 {

    /**
     * Every number from 1032 to 1296 appears exactly once in this block. The numbers follow the
     * ASCII order of the names, not the order of the lines. For example,
     * abc_action_bar_content_inset_material is first at 1032, and tooltip_y_offset_touch is last
     * at 1296.
     */
    public static final class dimen {

		/**
		 * 1276 falls between radius_alertview at 1275 and sticky_item_horizontalSpacing at 1277.
		 * That is where the name sorts, even though this line sits at the top.
		 */
		public static final int size_divier=			1276;

        /**
         * These three numbers run 1192 to 1194. They come right after image_thumbnail_spacing at
         * 1191 and before jz_start_button_w_h_fullscreen at 1195.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1192;
        public static final int item_touch_helper_swipe_escape_max_velocity = 1193;
        public static final int item_touch_helper_swipe_escape_velocity = 1194;

        /**
         * These four fill 1060 to 1063. That is the gap between abc_dialog_corner_radius_material
         * at 1059 and abc_dialog_list_padding_bottom_no_buttons at 1064 further down.
         */
        public static final int abc_dialog_fixed_height_major=                  1060;
        public static final int abc_dialog_fixed_height_minor=                 1061;
        public static final int abc_dialog_fixed_width_major=                  1062;
        public static final int abc_dialog_fixed_width_minor=                  1063;
        // margin left / right for alertview
        public static final int margin_alert_left_right=                    1204;
        //  text size for title in alertview
        public static final int textSize_alert_title =                      1287;
        /**
         * Sorted by name, this comes after height_alert_button at 1181. So it gets 1182, although
         * it is declared first.
         */
        public static final int height_alert_title =                     1182;
        // margin bottom for msg in alertview
        public static final int marginBottom_alert_msg =                    1202;
        // text size for msg in alertview
        public static final int textSize_alert_msg =                        1286;
        //height for  alertview button
        public static final int height_alert_button =                    1181;
        // text size for  alertview button
        public static final int textSize_alert_button =                     1285;
        // radius for  alertview
        public static final int radius_alertview =                          1275;
        // margin left / right for ActionSheet
        public static final int margin_actionsheet_left_right =             1203;
        // text size for title in ActionSheet
        public static final int textSize_actionsheet_title =                1284;
        /**
         * 1180 is the lowest of the three height_ numbers, because "actionsheet" sorts before
         * "alert".
         */
        public static final int height_actionsheet_title =                  1180;
        // text size for msg in ActionSheet
        public static final int textSize_actionsheet_msg =                  1283;
        // margin bottom for msg in ActionSheet
        public static final int marginBottom_actionsheet_msg =              1201;


        /**
         * ASCII order puts "dm_12" before "dm_1p" because '2' sorts before 'p'. That is why
         * dm_12_sp gets 1171 and dm_1px gets 1172. Likewise dm_separator_line gets 1176, after the
         * two dm_loading_ entries below it.
         */
        public static final int dm_12_sp = 1171;
        public static final int dm_1px = 1172;
        public static final int dm_half = 1173;
        public static final int dm_separator_line = 1176;
        public static final int dm_loading_width = 1174;
        public static final int dm_loading_width_marginleft= 1175;


        /**
         * 1288 sits between textSize_alert_title at 1287 and tooltip_corner_radius at 1289.
         */
        public static final int title_bar_height= 1288;

        public static final int layout_title_content_heigh = 1197;
        public static final int layout_title_heigh = 1198;
        public static final int layout_title_mini_textsize = 1199;
        public static final int login_right_icon_margintop = 1200;

        public static final int cardview_compat_inset_shadow = 1113;
        public static final int cardview_default_elevation = 1114;
        public static final int cardview_default_radius = 1115;
        public static final int dimen_11sp = 1168;


        /**
         * "size" sorts before "spacing", so the thumbnail size gets 1190 and the spacing 1191, the
         * reverse of the line order.
         */
        public static final int image_thumbnail_spacing = 1191;
        public static final int image_thumbnail_size = 1190;



        public static final int collection_photo_toolbar_height = 1116;
        public static final int albumitem_image_height = 1112;

        public static final int disabled_alpha_material_dark = 1169;
        public static final int disabled_alpha_material_light = 1170;

        public static final int highlight_alpha_material_colored = 1183;
        public static final int highlight_alpha_material_dark = 1184;
        public static final int highlight_alpha_material_light = 1185;
        public static final int hint_alpha_material_dark = 1186;
        public static final int hint_alpha_material_light = 1187;
        public static final int hint_pressed_alpha_material_dark = 1188;
        public static final int hint_pressed_alpha_material_light = 1189;

        /**
         * The pickerview numbers run 1268 to 1272 in name order: textsize, topbar_btn_textsize,
         * topbar_height, topbar_padding, topbar_title_textsize. The lines here list them in a
         * different order.
         */
        public static final int pickerview_topbar_title_textsize = 1272;
        public static final int pickerview_topbar_btn_textsize = 1269;
        public static final int pickerview_topbar_padding = 1271;
        public static final int pickerview_topbar_height = 1270;
        public static final int pickerview_textsize = 1268;

        public static final int fastscroll_default_thickness = 1177;
        public static final int fastscroll_margin = 1178;
        public static final int fastscroll_minimum_range = 1179;
        /**
         * albumitem_content_height at 1110, albumitem_height at 1111 and albumitem_image_height at
         * 1112 are split across two places. Together they fill the run between
         * abc_text_size_title_material_toolbar at 1109 and cardview_compat_inset_shadow at 1113.
         */
        public static final int albumitem_height = 1111;
        public static final int albumitem_content_height = 1110;
        public static final int sticky_item_horizontalSpacing = 1277;
        public static final int sticky_item_verticalSpacing = 1278;

        public static final int mtrl_navigation_elevation = 1239;
        public static final int mtrl_navigation_item_horizontal_padding = 1240;
        public static final int mtrl_navigation_item_icon_padding = 1241;
        public static final int mtrl_snackbar_background_corner_radius = 1242;
        public static final int mtrl_snackbar_margin = 1243;
        public static final int mtrl_textinput_box_bottom_offset = 1244;
        public static final int mtrl_textinput_box_corner_radius_medium = 1245;
        public static final int mtrl_textinput_box_corner_radius_small = 1246;
        public static final int mtrl_textinput_box_label_cutout_padding = 1247;
        public static final int mtrl_textinput_box_padding_end = 1248;
        public static final int mtrl_textinput_box_stroke_width_default = 1249;
        public static final int mtrl_textinput_box_stroke_width_focused = 1250;
        public static final int mtrl_textinput_outline_box_expanded_padding = 1251;
        public static final int mtrl_toolbar_default_height = 1252;

        /**
         * "conner" keeps its spelling. Its place in the sort, and so the number 1273, depends on
         * the name as written.
         */
        public static final int radio_button_conner_radius = 1273;

        public static final int radio_button_stroke_border = 1274;

        /**
         * The four subtitle_ numbers run 1279 to 1282 in name order: corner_radius, outline_width,
         * shadow_offset, shadow_radius. The line order differs.
         */
        public static final int subtitle_outline_width = 1280;
        public static final int subtitle_shadow_radius = 1282;
        public static final int subtitle_corner_radius = 1279;
        public static final int subtitle_shadow_offset = 1281;

        public static final int notification_action_icon_size = 1253;
        public static final int notification_action_text_size = 1254;
        public static final int notification_big_circle_margin = 1255;
        public static final int notification_content_margin_start = 1256;
        public static final int notification_large_icon_height = 1257;
        public static final int notification_large_icon_width = 1258;
        public static final int notification_main_column_padding_top = 1259;
        public static final int notification_media_narrow_margin = 1260;
        public static final int notification_right_icon_size = 1261;
        public static final int notification_right_side_padding_top = 1262;
        public static final int notification_small_icon_background_padding = 1263;
        public static final int notification_small_icon_size_as_large = 1264;
        public static final int notification_subtext_size = 1265;
        public static final int notification_top_pad = 1266;
        public static final int notification_top_pad_large_text = 1267;


        public static final int tooltip_corner_radius = 1289;
        public static final int tooltip_horizontal_padding = 1290;
        public static final int tooltip_margin = 1291;
        public static final int tooltip_precise_anchor_extra_offset = 1292;
        public static final int tooltip_precise_anchor_threshold = 1293;
        public static final int tooltip_vertical_padding = 1294;
        public static final int tooltip_y_offset_non_touch = 1295;
        public static final int tooltip_y_offset_touch = 1296;
        public static final int jz_start_button_w_h_fullscreen = 1195;
        public static final int jz_start_button_w_h_normal = 1196;


        /**
         * This run is contiguous from 1032 to 1109. The only exception is 1060 to 1063, which is
         * declared near the top of the block.
         */
        public static final int abc_action_bar_content_inset_material = 1032;
        public static final int abc_action_bar_content_inset_with_nav = 1033;
        public static final int abc_action_bar_default_height_material = 1034;
        public static final int abc_action_bar_default_padding_end_material = 1035;
        public static final int abc_action_bar_default_padding_start_material = 1036;
        public static final int abc_action_bar_elevation_material = 1037;
        public static final int abc_action_bar_icon_vertical_padding_material = 1038;
        public static final int abc_action_bar_overflow_padding_end_material = 1039;
        public static final int abc_action_bar_overflow_padding_start_material = 1040;
        public static final int abc_action_bar_stacked_max_height = 1041;
        public static final int abc_action_bar_stacked_tab_max_width = 1042;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1043;
        public static final int abc_action_bar_subtitle_top_margin_material = 1044;
        public static final int abc_action_button_min_height_material = 1045;
        public static final int abc_action_button_min_width_material = 1046;
        public static final int abc_action_button_min_width_overflow_material = 1047;
        public static final int abc_alert_dialog_button_bar_height = 1048;
        public static final int abc_alert_dialog_button_dimen = 1049;
        public static final int abc_button_inset_horizontal_material = 1050;
        public static final int abc_button_inset_vertical_material = 1051;
        public static final int abc_button_padding_horizontal_material = 1052;
        public static final int abc_button_padding_vertical_material = 1053;
        public static final int abc_cascading_menus_min_smallest_width = 1054;
        public static final int abc_config_prefDialogWidth = 1055;
        public static final int abc_control_corner_material = 1056;
        public static final int abc_control_inset_material = 1057;
        public static final int abc_control_padding_material = 1058;
        public static final int abc_dialog_corner_radius_material = 1059;

        public static final int abc_dialog_list_padding_bottom_no_buttons = 1064;
        public static final int abc_dialog_list_padding_top_no_title = 1065;
        public static final int abc_dialog_min_width_major = 1066;
        public static final int abc_dialog_min_width_minor = 1067;
        public static final int abc_dialog_padding_material = 1068;
        public static final int abc_dialog_padding_top_material = 1069;
        public static final int abc_dialog_title_divider_material = 1070;
        public static final int abc_disabled_alpha_material_dark = 1071;
        public static final int abc_disabled_alpha_material_light = 1072;

        public static final int abc_dropdownitem_icon_width = 1073;
        public static final int abc_dropdownitem_text_padding_left = 1074;
        public static final int abc_dropdownitem_text_padding_right = 1075;
        public static final int abc_edit_text_inset_bottom_material = 1076;
        public static final int abc_edit_text_inset_horizontal_material = 1077;
        public static final int abc_edit_text_inset_top_material = 1078;
        public static final int abc_floating_window_z = 1079;
        public static final int abc_list_item_height_large_material = 1080;
        public static final int abc_list_item_height_material = 1081;
        public static final int abc_list_item_height_small_material = 1082;
        public static final int abc_list_item_padding_horizontal_material = 1083;
        public static final int abc_panel_menu_list_width = 1084;
        public static final int abc_progress_bar_height_material = 1085;
        public static final int abc_search_view_preferred_height = 1086;
        public static final int abc_search_view_preferred_width = 1087;
        public static final int abc_seekbar_track_background_height_material = 1088;
        public static final int abc_seekbar_track_progress_height_material = 1089;
        public static final int abc_select_dialog_padding_start_material = 1090;
        public static final int abc_switch_padding = 1091;
        public static final int abc_text_size_body_1_material = 1092;
        public static final int abc_text_size_body_2_material = 1093;
        public static final int abc_text_size_button_material = 1094;
        public static final int abc_text_size_caption_material = 1095;
        public static final int abc_text_size_display_1_material = 1096;
        public static final int abc_text_size_display_2_material = 1097;
        public static final int abc_text_size_display_3_material = 1098;
        public static final int abc_text_size_display_4_material = 1099;
        public static final int abc_text_size_headline_material = 1100;
        public static final int abc_text_size_large_material = 1101;
        public static final int abc_text_size_medium_material = 1102;
        public static final int abc_text_size_menu_header_material = 1103;
        public static final int abc_text_size_menu_material = 1104;
        public static final int abc_text_size_small_material = 1105;
        public static final int abc_text_size_subhead_material = 1106;
        public static final int abc_text_size_subtitle_material_toolbar = 1107;
        public static final int abc_text_size_title_material = 1108;
        public static final int abc_text_size_title_material_toolbar = 1109;


        /**
         * This run is contiguous. 1117 on the first line through 1167 on the last is fifty-one
         * values.
         */
        public static final int compat_button_inset_horizontal_material = 1117;
        public static final int compat_button_inset_vertical_material = 1118;
        public static final int compat_button_padding_horizontal_material = 1119;
        public static final int compat_button_padding_vertical_material = 1120;
        public static final int compat_control_corner_material = 1121;
        public static final int compat_notification_large_icon_max_height = 1122;
        public static final int compat_notification_large_icon_max_width = 1123;
        public static final int design_appbar_elevation = 1124;
        public static final int design_bottom_navigation_active_item_max_width = 1125;
        public static final int design_bottom_navigation_active_item_min_width = 1126;
        public static final int design_bottom_navigation_active_text_size = 1127;
        public static final int design_bottom_navigation_elevation = 1128;
        public static final int design_bottom_navigation_height = 1129;
        public static final int design_bottom_navigation_icon_size = 1130;
        public static final int design_bottom_navigation_item_max_width = 1131;
        public static final int design_bottom_navigation_item_min_width = 1132;
        public static final int design_bottom_navigation_margin = 1133;
        public static final int design_bottom_navigation_shadow_height = 1134;
        public static final int design_bottom_navigation_text_size = 1135;
        public static final int design_bottom_sheet_modal_elevation = 1136;
        public static final int design_bottom_sheet_peek_height_min = 1137;
        public static final int design_fab_border_width = 1138;
        public static final int design_fab_elevation = 1139;
        public static final int design_fab_image_size = 1140;
        public static final int design_fab_size_mini = 1141;
        public static final int design_fab_size_normal = 1142;
        public static final int design_fab_translation_z_hovered_focused = 1143;
        public static final int design_fab_translation_z_pressed = 1144;
        public static final int design_navigation_elevation = 1145;
        public static final int design_navigation_icon_padding = 1146;
        public static final int design_navigation_icon_size = 1147;
        public static final int design_navigation_item_horizontal_padding = 1148;
        public static final int design_navigation_item_icon_padding = 1149;
        public static final int design_navigation_max_width = 1150;
        public static final int design_navigation_padding_bottom = 1151;
        public static final int design_navigation_separator_vertical_padding = 1152;
        public static final int design_snackbar_action_inline_max_width = 1153;
        public static final int design_snackbar_background_corner_radius = 1154;
        public static final int design_snackbar_elevation = 1155;
        public static final int design_snackbar_extra_spacing_horizontal = 1156;
        public static final int design_snackbar_max_width = 1157;
        public static final int design_snackbar_min_width = 1158;
        public static final int design_snackbar_padding_horizontal = 1159;
        public static final int design_snackbar_padding_vertical = 1160;
        public static final int design_snackbar_padding_vertical_2lines = 1161;
        public static final int design_snackbar_text_size = 1162;
        public static final int design_tab_max_width = 1163;
        public static final int design_tab_scrollable_min_width = 1164;
        public static final int design_tab_text_size = 1165;
        public static final int design_tab_text_size_2line = 1166;
        public static final int design_textinput_caption_translate_y = 1167;


		/**
		 * This run covers 1210 to 1233. The mtrl_bottomappbar_ entries below take the lower
		 * numbers 1205 to 1209, because "bo" sorts before "bt".
		 */
		public static final int mtrl_btn_corner_radius = 1210;
		public static final int mtrl_btn_dialog_btn_min_width = 1211;
		public static final int mtrl_btn_disabled_elevation = 1212;
		public static final int mtrl_btn_disabled_z = 1213;
		public static final int mtrl_btn_elevation = 1214;
		public static final int mtrl_btn_focused_z = 1215;
		public static final int mtrl_btn_hovered_z = 1216;
		public static final int mtrl_btn_icon_btn_padding_left = 1217;
		public static final int mtrl_btn_icon_padding = 1218;
		public static final int mtrl_btn_inset = 1219;
		public static final int mtrl_btn_letter_spacing = 1220;
		public static final int mtrl_btn_padding_bottom = 1221;
		public static final int mtrl_btn_padding_left = 1222;
		public static final int mtrl_btn_padding_right = 1223;
		public static final int mtrl_btn_padding_top = 1224;
		public static final int mtrl_btn_pressed_z = 1225;
		public static final int mtrl_btn_stroke_size = 1226;
		public static final int mtrl_btn_text_btn_icon_padding = 1227;
		public static final int mtrl_btn_text_btn_padding_left = 1228;
		public static final int mtrl_btn_text_btn_padding_right = 1229;
		public static final int mtrl_btn_text_size = 1230;
		public static final int mtrl_btn_z = 1231;
		public static final int mtrl_card_elevation = 1232;
		public static final int mtrl_card_spacing = 1233;
		/**
		 * Uppercase 'O' sorts before '_', so fabOffsetEndMode at 1205 comes before every
		 * fab_cradle entry.
		 */
		public static final int mtrl_bottomappbar_fabOffsetEndMode = 1205;
		public static final int mtrl_bottomappbar_fab_cradle_margin = 1206;
		public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1207;
		public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 1208;
		public static final int mtrl_bottomappbar_height = 1209;
		public static final int mtrl_chip_pressed_translation_z = 1234;
		public static final int mtrl_chip_text_size = 1235;
		public static final int mtrl_fab_elevation = 1236;
		public static final int mtrl_fab_translation_z_hovered_focused = 1237;
		public static final int mtrl_fab_translation_z_pressed = 1238;
    }

    /**
     * Every number from 1759 to 1805 appears exactly once, again in ASCII order of the names. No
     * value overlaps the dimen block, whose highest number is 1296.
     */
    public static final class drawable {

        /**
         * "org" sorts between "msg_disturb_circle" at 1765 and "radius" at 1767, so this gets
         * 1766.
         */
        public static final int shape_org = 1766;


        /**
         * slice, smile and start take 1793 to 1795. This places them after single_btn_select at
         * 1792 and before submit_button_bg at 1796.
         */
        public static final int slice = 1793;

        public static final int walk = 1802;

        public static final int smile = 1794;

        public static final int start = 1795;


        public static final int tooltip_frame_dark = 1800;
        public static final int tooltip_frame_light = 1801;


        public static final int shape_get_verification_code = 1759;
        public static final int shape_get_verification_code2 = 1760;

        public static final int shape_login_btn_bg = 1761;
        public static final int shape_login_btn_bg2 = 1762;

        public static final int shape_login_in_put_bg = 1763;


        public static final int shape_msg_count_circle = 1764;
        public static final int shape_msg_disturb_circle = 1765;

        /**
         * Digits are compared character by character, not as numbers. So shape_radius_16_black_14
         * comes before _black_4, and shape_radius_22_gray at 1776 comes before shape_radius_2_blue
         * at 1777, because '2' sorts before '_'.
         */
        public static final int shape_radius_16_black_14 = 1767;
        public static final int shape_radius_16_black_4 = 1768;
        public static final int shape_radius_16_blue = 1769;
        public static final int shape_radius_16_blue_14 = 1770;
        public static final int shape_radius_16_side_black = 1771;
        public static final int shape_radius_16_side_blue = 1772;
        public static final int shape_radius_16_side_blue_38 = 1773;
        public static final int shape_radius_16_top_white = 1774;
        public static final int shape_radius_16_warn = 1775;
        public static final int shape_radius_22_gray = 1776;
        public static final int shape_radius_2_blue = 1777;
        public static final int shape_radius_2_blue_8 = 1778;
        public static final int shape_radius_8_black_4 = 1779;
        public static final int shape_radius_8_black_8 = 1780;
        public static final int shape_radius_8_fafafa = 1781;
        public static final int shape_radius_8_white = 1782;
        public static final int shape_recycle_view_divider = 1783;
        public static final int shape_red_circle = 1784;
        public static final int shape_register = 1785;
        public static final int shape_remove_package_btn_bg = 1786;
        public static final int shape_search_bar_bg = 1787;
        public static final int shape_separator_divider = 1788;
        public static final int shape_separator_vertical = 1789;
        public static final int shape_top_hook = 1790;
        public static final int single_btn =    1791;
        public static final int single_btn_select= 1792;

        public static final int submit_button_bg=1796;

        public static final int text_search = 1797;
        public static final int text_search_default = 1798;
        public static final int title_background =   1799;

        public static final int wheel_bg =      1803;
        public static final int wheel_val =    1804;

        /**
         * 1805 is the highest number in this block.
         */
        public static final int zxing_scan_line =  1805;
	}
}
