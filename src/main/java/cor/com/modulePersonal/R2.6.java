package cor.com.modulePersonal;

/**
 * Holds only compile-time int constants, grouped by nested class. Each field is public static
 * final with a literal initializer, so javac copies the number into every class that reads it.
 * Changing a value here does not reach callers that are already compiled until they are rebuilt.
 * The same property lets these names serve as switch case labels and as annotation arguments,
 * which need constant expressions.
 */
public final class R2 {

    /**
     * Five values, 880 through 884, one per name in ASCII order of the names. This block ends at
     * 884 and the color block starts at 885, so together they form one unbroken run. Adding a name
     * here without renumbering color would give two names the same value.
     */
    public static final class bool {
        /**
         * First bool value. Each later entry is one higher, so an entry's value is 880 plus its
         * zero-based position.
         */
        public static final int abc_action_bar_embed_tabs = 880;
        public static final int abc_allow_stacked_button_bar = 881;
        public static final int abc_config_actionMenuItemAllCaps = 882;
        public static final int mtrl_btn_textappearance_all_caps = 883;
        /**
         * Last bool value: 880 + 4 = 884.
         */
        public static final int tbrest_test = 884;
    }

    /**
     * 211 values from 885 to 1095, listed in ASCII order of the names, each one above the
     * previous. A value is therefore 885 plus the entry's zero-based position. Inserting a name
     * partway through while keeping the run unbroken would change every value after it.
     */
    public static final class color {
        /**
         * First color value, directly after the last bool value, 884.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 885;
        public static final int abc_background_cache_hint_selector_material_light = 886;
        public static final int abc_btn_colored_borderless_text_material = 887;
        public static final int abc_btn_colored_text_material = 888;
        public static final int abc_color_highlight_material = 889;
        public static final int abc_decor_view_status_guard = 890;
        public static final int abc_decor_view_status_guard_light = 891;
        public static final int abc_hint_foreground_material_dark = 892;
        public static final int abc_hint_foreground_material_light = 893;
        public static final int abc_input_method_navigation_guard = 894;
        public static final int abc_primary_text_disable_only_material_dark = 895;
        public static final int abc_primary_text_disable_only_material_light = 896;
        public static final int abc_primary_text_material_dark = 897;
        public static final int abc_primary_text_material_light = 898;
        public static final int abc_search_url_text = 899;
        public static final int abc_search_url_text_normal = 900;
        public static final int abc_search_url_text_pressed = 901;
        public static final int abc_search_url_text_selected = 902;
        public static final int abc_secondary_text_material_dark = 903;
        public static final int abc_secondary_text_material_light = 904;
        public static final int abc_tint_btn_checkable = 905;
        public static final int abc_tint_default = 906;
        public static final int abc_tint_edittext = 907;
        public static final int abc_tint_seek_thumb = 908;
        public static final int abc_tint_spinner = 909;
        public static final int abc_tint_switch_track = 910;
        public static final int accent_material_dark = 911;
        public static final int accent_material_light = 912;
        public static final int activity_bg = 913;
        public static final int activity_window_background_color = 914;
        public static final int androidx_core_ripple_material_light = 915;
        public static final int androidx_core_secondary_text_default_material_light = 916;
        public static final int background_floating_material_dark = 917;
        public static final int background_floating_material_light = 918;
        public static final int background_material_dark = 919;
        public static final int background_material_light = 920;
        public static final int backround_76 = 921;
        public static final int backround_77 = 922;
        public static final int backround_blue = 923;
        public static final int backround_cc = 924;
        public static final int backround_ec = 925;
        public static final int bgColor_actionsheet_cancel_nor = 926;
        public static final int bgColor_alert_button_press = 927;
        public static final int bgColor_alertview_alert = 928;
        public static final int bgColor_alertview_alert_start = 929;
        public static final int bgColor_divier = 930;
        public static final int bgColor_overlay = 931;
        /**
         * This entry is at position 47, so 885 + 47 = 932, which shows the position rule at work.
         */
        public static final int black = 932;
        public static final int blue = 933;
        public static final int blue_0028a0 = 934;
        public static final int bright_foreground_disabled_material_dark = 935;
        public static final int bright_foreground_disabled_material_light = 936;
        public static final int bright_foreground_inverse_material_dark = 937;
        public static final int bright_foreground_inverse_material_light = 938;
        public static final int bright_foreground_material_dark = 939;
        public static final int bright_foreground_material_light = 940;
        public static final int btn_black_textcolor_selector = 941;
        public static final int button_material_dark = 942;
        public static final int button_material_light = 943;
        public static final int cardview_dark_background = 944;
        public static final int cardview_light_background = 945;
        public static final int cardview_shadow_end_color = 946;
        public static final int cardview_shadow_start_color = 947;
        /**
         * ASCII order puts digits and upper-case letters before lower-case ones. That is why
         * color_111111 through color_FFFFFF come ahead of color_black.
         */
        public static final int color_111111 = 948;
        public static final int color_767676 = 949;
        public static final int color_A1A1A1 = 950;
        public static final int color_FF0000 = 951;
        public static final int color_FFFFFF = 952;
        public static final int color_black = 953;
        public static final int color_black_14 = 954;
        public static final int color_black_38 = 955;
        public static final int color_black_4 = 956;
        public static final int color_black_60 = 957;
        public static final int color_black_8 = 958;
        public static final int color_black_87 = 959;
        public static final int color_blue = 960;
        public static final int color_blue_14 = 961;
        public static final int color_blue_38 = 962;
        public static final int color_blue_8 = 963;
        public static final int color_green_2 = 964;
        public static final int color_orange = 965;
        public static final int color_separator_def = 966;
        public static final int color_trans_80000000 = 967;
        public static final int color_white = 968;
        public static final int color_white_1 = 969;
        public static final int color_white_38 = 970;
        public static final int color_white_60 = 971;
        public static final int cor_default_bg = 972;
        public static final int cor_default_black_text = 973;
        public static final int cor_default_blue_text = 974;
        public static final int cor_default_gray_text = 975;
        public static final int cor_default_line = 976;
        public static final int cor_man_end = 977;
        public static final int cor_man_start = 978;
        public static final int design_bottom_navigation_shadow_color = 979;
        public static final int design_default_color_primary = 980;
        public static final int design_default_color_primary_dark = 981;
        public static final int design_error = 982;
        public static final int design_fab_shadow_end_color = 983;
        public static final int design_fab_shadow_mid_color = 984;
        public static final int design_fab_shadow_start_color = 985;
        public static final int design_fab_stroke_end_inner_color = 986;
        public static final int design_fab_stroke_end_outer_color = 987;
        public static final int design_fab_stroke_top_inner_color = 988;
        public static final int design_fab_stroke_top_outer_color = 989;
        public static final int design_snackbar_background_color = 990;
        public static final int design_tint_password_toggle = 991;
        public static final int dim_foreground_disabled_material_dark = 992;
        public static final int dim_foreground_disabled_material_light = 993;
        public static final int dim_foreground_material_dark = 994;
        public static final int dim_foreground_material_light = 995;
        public static final int error_color_material_dark = 996;
        public static final int error_color_material_light = 997;
        public static final int foreground_material_dark = 998;
        public static final int foreground_material_light = 999;
        public static final int gray = 1000;
        public static final int highlighted_text_material_dark = 1001;
        public static final int highlighted_text_material_light = 1002;
        public static final int material_blue_grey_800 = 1003;
        public static final int material_blue_grey_900 = 1004;
        public static final int material_blue_grey_950 = 1005;
        public static final int material_deep_teal_200 = 1006;
        public static final int material_deep_teal_500 = 1007;
        public static final int material_grey_100 = 1008;
        public static final int material_grey_300 = 1009;
        public static final int material_grey_50 = 1010;
        public static final int material_grey_600 = 1011;
        public static final int material_grey_800 = 1012;
        public static final int material_grey_850 = 1013;
        public static final int material_grey_900 = 1014;
        public static final int mtrl_bottom_nav_colored_item_tint = 1015;
        public static final int mtrl_bottom_nav_item_tint = 1016;
        public static final int mtrl_btn_bg_color_disabled = 1017;
        public static final int mtrl_btn_bg_color_selector = 1018;
        public static final int mtrl_btn_ripple_color = 1019;
        public static final int mtrl_btn_stroke_color_selector = 1020;
        public static final int mtrl_btn_text_btn_ripple_color = 1021;
        public static final int mtrl_btn_text_color_disabled = 1022;
        public static final int mtrl_btn_text_color_selector = 1023;
        public static final int mtrl_btn_transparent_bg_color = 1024;
        public static final int mtrl_chip_background_color = 1025;
        public static final int mtrl_chip_close_icon_tint = 1026;
        public static final int mtrl_chip_ripple_color = 1027;
        public static final int mtrl_chip_text_color = 1028;
        public static final int mtrl_fab_ripple_color = 1029;
        public static final int mtrl_scrim_color = 1030;
        public static final int mtrl_tabs_colored_ripple_color = 1031;
        public static final int mtrl_tabs_icon_color_selector = 1032;
        public static final int mtrl_tabs_icon_color_selector_colored = 1033;
        public static final int mtrl_tabs_legacy_text_color_selector = 1034;
        public static final int mtrl_tabs_ripple_color = 1035;
        public static final int mtrl_text_btn_text_color_selector = 1036;
        public static final int mtrl_textinput_default_box_stroke_color = 1037;
        public static final int mtrl_textinput_disabled_color = 1038;
        public static final int mtrl_textinput_filled_box_default_background_color = 1039;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1040;
        public static final int notification_action_color_filter = 1041;
        public static final int notification_icon_bg_color = 1042;
        public static final int notification_material_background_media_default_color = 1043;
        public static final int permissionx_default_dialog_bg = 1044;
        public static final int permissionx_split_line = 1045;
        public static final int permissionx_text_color = 1046;
        public static final int permissionx_tint_color = 1047;
        public static final int pickerview_bgColor_overlay = 1048;
        public static final int pickerview_bg_topbar = 1049;
        public static final int pickerview_timebtn_nor = 1050;
        public static final int pickerview_timebtn_pre = 1051;
        public static final int pickerview_topbar_title = 1052;
        public static final int primary_dark_material_dark = 1053;
        public static final int primary_dark_material_light = 1054;
        public static final int primary_material_dark = 1055;
        public static final int primary_material_light = 1056;
        public static final int primary_text_default_material_dark = 1057;
        public static final int primary_text_default_material_light = 1058;
        public static final int primary_text_disabled_material_dark = 1059;
        public static final int primary_text_disabled_material_light = 1060;
        public static final int radio_button_selected_color = 1061;
        public static final int radio_button_unselected_color = 1062;
        public static final int ripple_material_dark = 1063;
        public static final int ripple_material_light = 1064;
        public static final int scankit_mask = 1065;
        public static final int scankit_viewfinder_corner = 1066;
        public static final int scankit_viewfinder_frame = 1067;
        public static final int scankit_viewfinder_lasers = 1068;
        public static final int scankit_viewfinder_mask = 1069;
        public static final int scankit_viewfinder_result_point_color = 1070;
        public static final int scankit_viewfinder_text_color = 1071;
        public static final int scankit_viewfinder_translant = 1072;
        public static final int secondary_text_default_material_dark = 1073;
        public static final int secondary_text_default_material_light = 1074;
        public static final int secondary_text_disabled_material_dark = 1075;
        public static final int secondary_text_disabled_material_light = 1076;
        public static final int switch_thumb_disabled_material_dark = 1077;
        public static final int switch_thumb_disabled_material_light = 1078;
        public static final int switch_thumb_material_dark = 1079;
        public static final int switch_thumb_material_light = 1080;
        public static final int switch_thumb_normal_material_dark = 1081;
        public static final int switch_thumb_normal_material_light = 1082;
        public static final int textColor_actionsheet_msg = 1083;
        public static final int textColor_actionsheet_title = 1084;
        public static final int textColor_alert_button_cancel = 1085;
        public static final int textColor_alert_button_destructive = 1086;
        public static final int textColor_alert_button_others = 1087;
        public static final int textColor_alert_msg = 1088;
        public static final int textColor_alert_title = 1089;
        public static final int theme_backround_colors = 1090;
        public static final int theme_text_colors = 1091;
        public static final int tooltip_background_dark = 1092;
        public static final int tooltip_background_light = 1093;
        public static final int transparent = 1094;
        /**
         * Last color value: 1095 − 885 + 1 = 211 entries.
         */
        public static final int white = 1095;
    }

    /**
     * 250 values from 48 to 297, again one per name in ASCII order, each one above the previous.
     * The range lies below both other groups, and no name here uses 298 through 879. So no attr
     * value equals any bool or color value.
     */
    public static final class attr {
        /**
         * First attr value. Names with an upper-case initial sort before every lower-case initial
         * in ASCII, so these three lead the group ahead of actionBarDivider.
         */
        public static final int Items = 48;
        public static final int SelectedItem = 49;
        public static final int UseReflection = 50;
        public static final int actionBarDivider = 51;
        public static final int actionBarItemBackground = 52;
        public static final int actionBarPopupTheme = 53;
        public static final int actionBarSize = 54;
        public static final int actionBarSplitStyle = 55;
        public static final int actionBarStyle = 56;
        public static final int actionBarTabBarStyle = 57;
        public static final int actionBarTabStyle = 58;
        public static final int actionBarTabTextStyle = 59;
        public static final int actionBarTheme = 60;
        public static final int actionBarWidgetTheme = 61;
        public static final int actionButtonStyle = 62;
        public static final int actionDropDownStyle = 63;
        public static final int actionLayout = 64;
        public static final int actionMenuTextAppearance = 65;
        public static final int actionMenuTextColor = 66;
        public static final int actionModeBackground = 67;
        public static final int actionModeCloseButtonStyle = 68;
        public static final int actionModeCloseDrawable = 69;
        public static final int actionModeCopyDrawable = 70;
        public static final int actionModeCutDrawable = 71;
        public static final int actionModeFindDrawable = 72;
        public static final int actionModePasteDrawable = 73;
        public static final int actionModePopupWindowStyle = 74;
        public static final int actionModeSelectAllDrawable = 75;
        public static final int actionModeShareDrawable = 76;
        public static final int actionModeSplitBackground = 77;
        public static final int actionModeStyle = 78;
        public static final int actionModeWebSearchDrawable = 79;
        public static final int actionOverflowButtonStyle = 80;
        public static final int actionOverflowMenuStyle = 81;
        public static final int actionProviderClass = 82;
        public static final int actionViewClass = 83;
        public static final int activityChooserViewStyle = 84;
        public static final int alertDialogButtonGroupStyle = 85;
        public static final int alertDialogCenterButtons = 86;
        public static final int alertDialogStyle = 87;
        public static final int alertDialogTheme = 88;
        public static final int align = 89;
        public static final int allowStacking = 90;
        public static final int alpha = 91;
        public static final int alphabeticModifiers = 92;
        public static final int arrowHeadLength = 93;
        public static final int arrowShaftLength = 94;
        public static final int aspectRatioX = 95;
        public static final int aspectRatioY = 96;
        public static final int autoCompleteTextViewStyle = 97;
        public static final int autoSizeMaxTextSize = 98;
        public static final int autoSizeMinTextSize = 99;
        public static final int autoSizePresetSizes = 100;
        public static final int autoSizeStepGranularity = 101;
        public static final int autoSizeTextType = 102;
        public static final int background = 103;
        public static final int backgroundSplit = 104;
        public static final int backgroundStacked = 105;
        public static final int backgroundTint = 106;
        public static final int backgroundTintMode = 107;
        public static final int barLength = 108;
        public static final int barrierAllowsGoneWidgets = 109;
        public static final int barrierDirection = 110;
        public static final int behavior_autoHide = 111;
        public static final int behavior_fitToContents = 112;
        public static final int behavior_hideable = 113;
        public static final int behavior_overlapTop = 114;
        public static final int behavior_peekHeight = 115;
        public static final int behavior_skipCollapsed = 116;
        public static final int behindOffset = 117;
        public static final int behindScrollScale = 118;
        public static final int behindWidth = 119;
        public static final int borderColor = 120;
        public static final int borderWidth = 121;
        /**
         * '_' sorts after upper-case W and before lower-case l. That places border_color and
         * border_width between borderWidth and borderlessButtonStyle.
         */
        public static final int border_color = 122;
        public static final int border_width = 123;
        public static final int borderlessButtonStyle = 124;
        public static final int bottomAppBarStyle = 125;
        public static final int bottomNavigationStyle = 126;
        public static final int bottomSheetDialogTheme = 127;
        public static final int bottomSheetStyle = 128;
        public static final int boxBackgroundColor = 129;
        public static final int boxBackgroundMode = 130;
        public static final int boxCollapsedPaddingTop = 131;
        public static final int boxCornerRadiusBottomEnd = 132;
        public static final int boxCornerRadiusBottomStart = 133;
        public static final int boxCornerRadiusTopEnd = 134;
        public static final int boxCornerRadiusTopStart = 135;
        public static final int boxStrokeColor = 136;
        public static final int boxStrokeWidth = 137;
        public static final int buttonBarButtonStyle = 138;
        public static final int buttonBarNegativeButtonStyle = 139;
        public static final int buttonBarNeutralButtonStyle = 140;
        public static final int buttonBarPositiveButtonStyle = 141;
        public static final int buttonBarStyle = 142;
        public static final int buttonCompat = 143;
        public static final int buttonGravity = 144;
        public static final int buttonIconDimen = 145;
        public static final int buttonPanelSideLayout = 146;
        public static final int buttonStyle = 147;
        public static final int buttonStyleSmall = 148;
        public static final int buttonTint = 149;
        public static final int buttonTintMode = 150;
        public static final int cardBackgroundColor = 151;
        public static final int cardCornerRadius = 152;
        public static final int cardElevation = 153;
        public static final int cardMaxElevation = 154;
        public static final int cardPreventCornerOverlap = 155;
        public static final int cardUseCompatPadding = 156;
        public static final int cardViewStyle = 157;
        public static final int chainUseRtl = 158;
        public static final int checkboxStyle = 159;
        public static final int checkedChip = 160;
        public static final int checkedIcon = 161;
        public static final int checkedIconEnabled = 162;
        public static final int checkedIconVisible = 163;
        public static final int checkedTextViewStyle = 164;
        public static final int chipBackgroundColor = 165;
        public static final int chipCornerRadius = 166;
        public static final int chipEndPadding = 167;
        public static final int chipGroupStyle = 168;
        public static final int chipIcon = 169;
        public static final int chipIconEnabled = 170;
        public static final int chipIconSize = 171;
        public static final int chipIconTint = 172;
        public static final int chipIconVisible = 173;
        public static final int chipMinHeight = 174;
        public static final int chipSpacing = 175;
        public static final int chipSpacingHorizontal = 176;
        public static final int chipSpacingVertical = 177;
        public static final int chipStandaloneStyle = 178;
        public static final int chipStartPadding = 179;
        public static final int chipStrokeColor = 180;
        public static final int chipStrokeWidth = 181;
        public static final int chipStyle = 182;
        public static final int closeIcon = 183;
        public static final int closeIconEnabled = 184;
        public static final int closeIconEndPadding = 185;
        public static final int closeIconSize = 186;
        public static final int closeIconStartPadding = 187;
        public static final int closeIconTint = 188;
        public static final int closeIconVisible = 189;
        public static final int closeItemLayout = 190;
        public static final int collapseContentDescription = 191;
        public static final int collapseIcon = 192;
        public static final int collapsedTitleGravity = 193;
        public static final int collapsedTitleTextAppearance = 194;
        /**
         * This field has the same simple name as the nested class color. R2.color names the class
         * and R2.attr.color names this field, so the two do not clash.
         */
        public static final int color = 195;
        public static final int colorAccent = 196;
        public static final int colorBackgroundFloating = 197;
        public static final int colorButtonNormal = 198;
        public static final int colorControlActivated = 199;
        public static final int colorControlHighlight = 200;
        public static final int colorControlNormal = 201;
        public static final int colorE = 202;
        public static final int colorError = 203;
        public static final int colorFilter = 204;
        public static final int colorPrimary = 205;
        public static final int colorPrimaryDark = 206;
        public static final int colorS = 207;
        public static final int colorSecondary = 208;
        public static final int colorSwitchThumbNormal = 209;
        /**
         * '_' sorts after every upper-case letter, so color_finger_on follows
         * colorSwitchThumbNormal rather than color.
         */
        public static final int color_finger_on = 210;
        public static final int color_finger_up = 211;
        public static final int color_no_finger_inner_circle = 212;
        public static final int color_no_finger_outer_circle = 213;
        public static final int commitIcon = 214;
        public static final int constraintSet = 215;
        public static final int constraint_referenced_ids = 216;
        public static final int content = 217;
        public static final int contentDescription = 218;
        public static final int contentInsetEnd = 219;
        public static final int contentInsetEndWithActions = 220;
        public static final int contentInsetLeft = 221;
        public static final int contentInsetRight = 222;
        public static final int contentInsetStart = 223;
        public static final int contentInsetStartWithNavigation = 224;
        public static final int contentPadding = 225;
        public static final int contentPaddingBottom = 226;
        public static final int contentPaddingLeft = 227;
        public static final int contentPaddingRight = 228;
        public static final int contentPaddingTop = 229;
        public static final int contentScrim = 230;
        public static final int contentViewId = 231;
        public static final int controlBackground = 232;
        public static final int coordinatorLayoutStyle = 233;
        public static final int cornerRadius = 234;
        public static final int count = 235;
        public static final int counterEnabled = 236;
        public static final int counterMaxLength = 237;
        public static final int counterOverflowTextAppearance = 238;
        public static final int counterTextAppearance = 239;
        public static final int customNavigationLayout = 240;
        public static final int defaultQueryHint = 241;
        public static final int dialogCornerRadius = 242;
        public static final int dialogPreferredPadding = 243;
        public static final int dialogTheme = 244;
        public static final int displayOptions = 245;
        public static final int divider = 246;
        public static final int dividerHorizontal = 247;
        public static final int dividerPadding = 248;
        public static final int dividerVertical = 249;
        public static final int drawableBottomCompat = 250;
        public static final int drawableEndCompat = 251;
        public static final int drawableLeftCompat = 252;
        public static final int drawableRightCompat = 253;
        public static final int drawableSize = 254;
        public static final int drawableStartCompat = 255;
        public static final int drawableTint = 256;
        public static final int drawableTintMode = 257;
        public static final int drawableTopCompat = 258;
        public static final int drawerArrowStyle = 259;
        public static final int dropDownListViewStyle = 260;
        public static final int dropdownListPreferredItemHeight = 261;
        public static final int easycam_isShowTop = 262;
        public static final int editTextBackground = 263;
        public static final int editTextColor = 264;
        public static final int editTextStyle = 265;
        public static final int elevation = 266;
        public static final int emptyVisibility = 267;
        public static final int enable = 268;
        public static final int enforceMaterialTheme = 269;
        public static final int enforceTextAppearance = 270;
        public static final int errorEnabled = 271;
        public static final int errorTextAppearance = 272;
        public static final int expandActivityOverflowButtonDrawable = 273;
        public static final int expanded = 274;
        public static final int expandedTitleGravity = 275;
        public static final int expandedTitleMargin = 276;
        public static final int expandedTitleMarginBottom = 277;
        public static final int expandedTitleMarginEnd = 278;
        public static final int expandedTitleMarginStart = 279;
        public static final int expandedTitleMarginTop = 280;
        public static final int expandedTitleTextAppearance = 281;
        public static final int fabAlignmentMode = 282;
        public static final int fabCradleMargin = 283;
        public static final int fabCradleRoundedCornerRadius = 284;
        public static final int fabCradleVerticalOffset = 285;
        public static final int fabCustomSize = 286;
        public static final int fabSize = 287;
        public static final int fadeDegree = 288;
        public static final int fadeEnabled = 289;
        public static final int fastScrollEnabled = 290;
        public static final int fastScrollHorizontalThumbDrawable = 291;
        public static final int fastScrollHorizontalTrackDrawable = 292;
        public static final int fastScrollVerticalThumbDrawable = 293;
        public static final int fastScrollVerticalTrackDrawable = 294;
        public static final int firstBaselineToTopHeight = 295;
        public static final int fixAspectRatio = 296;
        /**
         * Last attr value: 297 − 48 + 1 = 250 entries.
         */
        public static final int floatingActionButtonStyle = 297;
    }
}
