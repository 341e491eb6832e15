package com.lanlatec.im;

// This file is an excerpt of a larger generated class, R2. It holds the nested
// constant classes for colors, booleans and attributes, with their resource IDs.
public final class R2 {
  /**
   * Each nested class groups IDs of one kind under its own namespace, so the same name can appear
   * in two classes with different values. Every field is a static final int set from a literal, so
   * it is a compile-time constant. Any class that reads it gets the number copied in at compile
   * time, and editing a value here has no effect on such a class until it is recompiled. Because
   * they are constant expressions, these fields can also serve as switch case labels and as
   * annotation element values, which non-final fields cannot.
   */
  public static final class attr {
    /**
     * Values in attr run without gaps from 53 here to 292 at fabSize: 292 - 53 + 1 = 240 names.
     * They follow the names in plain character-code order, which puts upper-case letters before
     * lower-case ones; that is why Items, SelectedItem and UseReflection come first.
     */
    public static final int Items = 53;

    public static final int SelectedItem = 54;

    public static final int UseReflection = 55;

    /**
     * Each value equals the first value plus the name's place in sorted order. actionBarDivider is
     * the fourth name, so 53 + 3 = 56. Putting a new name in the middle means renumbering every
     * name after it, or the order no longer matches the numbers.
     */
    public static final int actionBarDivider = 56;

    public static final int actionBarItemBackground = 57;

    public static final int actionBarPopupTheme = 58;

    public static final int actionBarSize = 59;

    public static final int actionBarSplitStyle = 60;

    public static final int actionBarStyle = 61;

    public static final int actionBarTabBarStyle = 62;

    public static final int actionBarTabStyle = 63;

    public static final int actionBarTabTextStyle = 64;

    public static final int actionBarTheme = 65;

    public static final int actionBarWidgetTheme = 66;

    public static final int actionButtonStyle = 67;

    public static final int actionDropDownStyle = 68;

    public static final int actionLayout = 69;

    public static final int actionMenuTextAppearance = 70;

    public static final int actionMenuTextColor = 71;

    public static final int actionModeBackground = 72;

    public static final int actionModeCloseButtonStyle = 73;

    public static final int actionModeCloseDrawable = 74;

    public static final int actionModeCopyDrawable = 75;

    public static final int actionModeCutDrawable = 76;

    public static final int actionModeFindDrawable = 77;

    public static final int actionModePasteDrawable = 78;

    public static final int actionModePopupWindowStyle = 79;

    public static final int actionModeSelectAllDrawable = 80;

    public static final int actionModeShareDrawable = 81;

    public static final int actionModeSplitBackground = 82;

    public static final int actionModeStyle = 83;

    public static final int actionModeWebSearchDrawable = 84;

    public static final int actionOverflowButtonStyle = 85;

    public static final int actionOverflowMenuStyle = 86;

    public static final int actionProviderClass = 87;

    public static final int actionViewClass = 88;

    public static final int activityChooserViewStyle = 89;

    public static final int alertDialogButtonGroupStyle = 90;

    public static final int alertDialogCenterButtons = 91;

    public static final int alertDialogStyle = 92;

    public static final int alertDialogTheme = 93;

    public static final int align = 94;

    public static final int allowStacking = 95;

    public static final int alpha = 96;

    public static final int alphabeticModifiers = 97;

    public static final int arrowHeadLength = 98;

    public static final int arrowShaftLength = 99;

    public static final int aspectRatioX = 100;

    public static final int aspectRatioY = 101;

    public static final int autoCompleteTextViewStyle = 102;

    public static final int autoSizeMaxTextSize = 103;

    public static final int autoSizeMinTextSize = 104;

    public static final int autoSizePresetSizes = 105;

    public static final int autoSizeStepGranularity = 106;

    public static final int autoSizeTextType = 107;

    public static final int background = 108;

    public static final int backgroundSplit = 109;

    public static final int backgroundStacked = 110;

    public static final int backgroundTint = 111;

    public static final int backgroundTintMode = 112;

    public static final int barLength = 113;

    public static final int barrierAllowsGoneWidgets = 114;

    public static final int barrierDirection = 115;

    public static final int behavior_autoHide = 116;

    public static final int behavior_fitToContents = 117;

    public static final int behavior_hideable = 118;

    public static final int behavior_overlapTop = 119;

    public static final int behavior_peekHeight = 120;

    public static final int behavior_skipCollapsed = 121;

    public static final int behindOffset = 122;

    public static final int behindScrollScale = 123;

    public static final int behindWidth = 124;

    /**
     * borderColor and border_color are separate constants with separate values, 125 and 128. One
     * cannot stand in for the other, and code must use the exact spelling that the matching
     * declaration uses. The same holds for borderWidth (126) and border_width (128's neighbour,
     * 128 vs 126).
     */
    public static final int borderColor = 125;

    public static final int borderWidth = 126;

    /**
     * The underscore sorts after every upper-case letter but before every lower-case one. So
     * border_color and border_width fall between borderWidth and borderlessButtonStyle, 126 < 127
     * < 128 < 129.
     */
    public static final int border_color = 127;

    public static final int border_width = 128;

    public static final int borderlessButtonStyle = 129;

    public static final int bottomAppBarStyle = 130;

    public static final int bottomNavigationStyle = 131;

    public static final int bottomSheetDialogTheme = 132;

    public static final int bottomSheetStyle = 133;

    public static final int boxBackgroundColor = 134;

    public static final int boxBackgroundMode = 135;

    public static final int boxCollapsedPaddingTop = 136;

    public static final int boxCornerRadiusBottomEnd = 137;

    public static final int boxCornerRadiusBottomStart = 138;

    public static final int boxCornerRadiusTopEnd = 139;

    public static final int boxCornerRadiusTopStart = 140;

    public static final int boxStrokeColor = 141;

    public static final int boxStrokeWidth = 142;

    public static final int buttonBarButtonStyle = 143;

    public static final int buttonBarNegativeButtonStyle = 144;

    public static final int buttonBarNeutralButtonStyle = 145;

    public static final int buttonBarPositiveButtonStyle = 146;

    public static final int buttonBarStyle = 147;

    public static final int buttonCompat = 148;

    public static final int buttonGravity = 149;

    public static final int buttonIconDimen = 150;

    public static final int buttonPanelSideLayout = 151;

    public static final int buttonStyle = 152;

    public static final int buttonStyleSmall = 153;

    public static final int buttonTint = 154;

    public static final int buttonTintMode = 155;

    public static final int cardBackgroundColor = 156;

    public static final int cardCornerRadius = 157;

    public static final int cardElevation = 158;

    public static final int cardMaxElevation = 159;

    public static final int cardPreventCornerOverlap = 160;

    public static final int cardUseCompatPadding = 161;

    public static final int cardViewStyle = 162;

    public static final int chainUseRtl = 163;

    public static final int checkboxStyle = 164;

    public static final int checkedChip = 165;

    public static final int checkedIcon = 166;

    public static final int checkedIconEnabled = 167;

    public static final int checkedIconVisible = 168;

    public static final int checkedTextViewStyle = 169;

    public static final int chipBackgroundColor = 170;

    public static final int chipCornerRadius = 171;

    public static final int chipEndPadding = 172;

    public static final int chipGroupStyle = 173;

    public static final int chipIcon = 174;

    public static final int chipIconEnabled = 175;

    public static final int chipIconSize = 176;

    public static final int chipIconTint = 177;

    public static final int chipIconVisible = 178;

    public static final int chipMinHeight = 179;

    public static final int chipSpacing = 180;

    public static final int chipSpacingHorizontal = 181;

    public static final int chipSpacingVertical = 182;

    public static final int chipStandaloneStyle = 183;

    public static final int chipStartPadding = 184;

    public static final int chipStrokeColor = 185;

    public static final int chipStrokeWidth = 186;

    public static final int chipStyle = 187;

    public static final int closeIcon = 188;

    public static final int closeIconEnabled = 189;

    public static final int closeIconEndPadding = 190;

    public static final int closeIconSize = 191;

    public static final int closeIconStartPadding = 192;

    public static final int closeIconTint = 193;

    public static final int closeIconVisible = 194;

    public static final int closeItemLayout = 195;

    public static final int collapseContentDescription = 196;

    public static final int collapseIcon = 197;

    public static final int collapsedTitleGravity = 198;

    public static final int collapsedTitleTextAppearance = 199;

    /**
     * The bare name color (200) sorts before every longer name that starts with it. The names with
     * upper-case continuations, colorAccent through colorSwitchThumbNormal, come next. The
     * underscore names start at color_finger_on (215).
     */
    public static final int color = 200;

    public static final int colorAccent = 201;

    public static final int colorBackgroundFloating = 202;

    public static final int colorButtonNormal = 203;

    public static final int colorControlActivated = 204;

    public static final int colorControlHighlight = 205;

    public static final int colorControlNormal = 206;

    public static final int colorE = 207;

    public static final int colorError = 208;

    public static final int colorFilter = 209;

    public static final int colorPrimary = 210;

    public static final int colorPrimaryDark = 211;

    public static final int colorS = 212;

    public static final int colorSecondary = 213;

    public static final int colorSwitchThumbNormal = 214;

    /**
     * Same ordering rule as above: '_' follows 'S', so color_finger_on comes right after
     * colorSwitchThumbNormal (214) and before commitIcon (219).
     */
    public static final int color_finger_on = 215;

    public static final int color_finger_up = 216;

    public static final int color_no_finger_inner_circle = 217;

    public static final int color_no_finger_outer_circle = 218;

    public static final int commitIcon = 219;

    public static final int constraintSet = 220;

    public static final int constraint_referenced_ids = 221;

    public static final int content = 222;

    public static final int contentDescription = 223;

    public static final int contentInsetEnd = 224;

    public static final int contentInsetEndWithActions = 225;

    public static final int contentInsetLeft = 226;

    public static final int contentInsetRight = 227;

    public static final int contentInsetStart = 228;

    public static final int contentInsetStartWithNavigation = 229;

    public static final int contentPadding = 230;

    public static final int contentPaddingBottom = 231;

    public static final int contentPaddingLeft = 232;

    public static final int contentPaddingRight = 233;

    public static final int contentPaddingTop = 234;

    public static final int contentScrim = 235;

    public static final int contentViewId = 236;

    public static final int controlBackground = 237;

    public static final int coordinatorLayoutStyle = 238;

    public static final int cornerRadius = 239;

    public static final int count = 240;

    public static final int counterEnabled = 241;

    public static final int counterMaxLength = 242;

    public static final int counterOverflowTextAppearance = 243;

    public static final int counterTextAppearance = 244;

    public static final int customNavigationLayout = 245;

    public static final int defaultQueryHint = 246;

    public static final int dialogCornerRadius = 247;

    public static final int dialogPreferredPadding = 248;

    public static final int dialogTheme = 249;

    public static final int displayOptions = 250;

    public static final int divider = 251;

    public static final int dividerHorizontal = 252;

    public static final int dividerPadding = 253;

    public static final int dividerVertical = 254;

    public static final int drawableBottomCompat = 255;

    public static final int drawableEndCompat = 256;

    public static final int drawableLeftCompat = 257;

    public static final int drawableRightCompat = 258;

    public static final int drawableSize = 259;

    public static final int drawableStartCompat = 260;

    public static final int drawableTint = 261;

    public static final int drawableTintMode = 262;

    public static final int drawableTopCompat = 263;

    public static final int drawerArrowStyle = 264;

    public static final int dropDownListViewStyle = 265;

    public static final int dropdownListPreferredItemHeight = 266;

    public static final int easycam_isShowTop = 267;

    public static final int editTextBackground = 268;

    public static final int editTextColor = 269;

    public static final int editTextStyle = 270;

    public static final int elevation = 271;

    public static final int emptyVisibility = 272;

    public static final int enable = 273;

    public static final int enforceMaterialTheme = 274;

    public static final int enforceTextAppearance = 275;

    public static final int errorEnabled = 276;

    public static final int errorTextAppearance = 277;

    public static final int expandActivityOverflowButtonDrawable = 278;

    public static final int expanded = 279;

    public static final int expandedTitleGravity = 280;

    public static final int expandedTitleMargin = 281;

    public static final int expandedTitleMarginBottom = 282;

    public static final int expandedTitleMarginEnd = 283;

    public static final int expandedTitleMarginStart = 284;

    public static final int expandedTitleMarginTop = 285;

    public static final int expandedTitleTextAppearance = 286;

    public static final int fabAlignmentMode = 287;

    public static final int fabCradleMargin = 288;

    public static final int fabCradleRoundedCornerRadius = 289;

    public static final int fabCradleVerticalOffset = 290;

    public static final int fabCustomSize = 291;

    /**
     * fabSize holds the last and highest attr value, 292. Numbering does not go on from here in
     * the next class shown: bool starts at 829. No value is shared between attr, bool and color.
     */
    public static final int fabSize = 292;
  }

  /**
   * bool takes the five values 829 to 833 in name order. Its last value, 833, is one below the
   * first value in color, so these two classes use one continuous run of numbers. Growing this
   * class by one entry without renumbering color would give two names the value 834.
   */
  public static final class bool {
    /**
     * abc_ names sort first here because they share the lowest prefix in character order. A new
     * entry must keep the run 829..833 gap-free and ordered, as in attr.
     */
    public static final int abc_action_bar_embed_tabs = 829;

    public static final int abc_allow_stacked_button_bar = 830;

    public static final int abc_config_actionMenuItemAllCaps = 831;

    public static final int mtrl_btn_textappearance_all_caps = 832;

    public static final int tbrest_test = 833;
  }

  /**
   * color runs from 834 up to 1054 at white, with no gaps: 1054 - 834 + 1 = 221 names. The values
   * follow straight on from bool's 833.
   */
  public static final class color {
    /**
     * The values are IDs, not colour values. Code reading these ints gets only the number shown
     * here, and any actual colour has to be looked up through that ID.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 834;

    public static final int abc_background_cache_hint_selector_material_light = 835;

    public static final int abc_btn_colored_borderless_text_material = 836;

    public static final int abc_btn_colored_text_material = 837;

    public static final int abc_color_highlight_material = 838;

    public static final int abc_decor_view_status_guard = 839;

    public static final int abc_decor_view_status_guard_light = 840;

    public static final int abc_hint_foreground_material_dark = 841;

    public static final int abc_hint_foreground_material_light = 842;

    public static final int abc_input_method_navigation_guard = 843;

    public static final int abc_primary_text_disable_only_material_dark = 844;

    public static final int abc_primary_text_disable_only_material_light = 845;

    public static final int abc_primary_text_material_dark = 846;

    public static final int abc_primary_text_material_light = 847;

    public static final int abc_search_url_text = 848;

    public static final int abc_search_url_text_normal = 849;

    public static final int abc_search_url_text_pressed = 850;

    public static final int abc_search_url_text_selected = 851;

    public static final int abc_secondary_text_material_dark = 852;

    public static final int abc_secondary_text_material_light = 853;

    public static final int abc_tint_btn_checkable = 854;

    public static final int abc_tint_default = 855;

    public static final int abc_tint_edittext = 856;

    public static final int abc_tint_seek_thumb = 857;

    public static final int abc_tint_spinner = 858;

    public static final int abc_tint_switch_track = 859;

    public static final int accent_material_dark = 860;

    public static final int accent_material_light = 861;

    public static final int activity_bg = 862;

    public static final int activity_window_background_color = 863;

    public static final int androidx_core_ripple_material_light = 864;

    public static final int androidx_core_secondary_text_default_material_light = 865;

    public static final int background_floating_material_dark = 866;

    public static final int background_floating_material_light = 867;

    public static final int background_material_dark = 868;

    public static final int background_material_light = 869;

    /**
     * Names such as backround_76 and bgColor_divier are used exactly as spelled. Any reference
     * must match that spelling letter for letter, and correcting one name here without updating
     * every user breaks compilation at those users.
     */
    public static final int backround_76 = 870;

    public static final int backround_77 = 871;

    public static final int backround_F2 = 872;

    public static final int backround_blue = 873;

    public static final int backround_cc = 874;

    public static final int backround_ec = 875;

    public static final int backround_transparent_75_white = 876;

    public static final int bgColor_actionsheet_cancel_nor = 877;

    public static final int bgColor_alert_button_press = 878;

    public static final int bgColor_alertview_alert = 879;

    public static final int bgColor_alertview_alert_start = 880;

    public static final int bgColor_divier = 881;

    public static final int bgColor_overlay = 882;

    public static final int black = 883;

    public static final int blue = 884;

    public static final int blue_0028a0 = 885;

    public static final int bright_foreground_disabled_material_dark = 886;

    public static final int bright_foreground_disabled_material_light = 887;

    public static final int bright_foreground_inverse_material_dark = 888;

    public static final int bright_foreground_inverse_material_light = 889;

    public static final int bright_foreground_material_dark = 890;

    public static final int bright_foreground_material_light = 891;

    public static final int btn_black_textcolor_selector = 892;

    public static final int button_material_dark = 893;

    public static final int button_material_light = 894;

    /**
     * For names like c_000000 and c_33ccff, the characters after the prefix are only part of the
     * name. The value of c_33ccff is 896, which bears no relation to those characters. Two such
     * names never share a value just because their suffixes look alike.
     */
    public static final int c_000000 = 895;

    public static final int c_33ccff = 896;

    public static final int c_999999 = 897;

    public static final int c_dddddd = 898;

    public static final int c_ffffff = 899;

    public static final int cardview_dark_background = 900;

    public static final int cardview_light_background = 901;

    public static final int cardview_shadow_end_color = 902;

    public static final int cardview_shadow_start_color = 903;

    /**
     * Digits sort before upper-case letters, and upper-case before lower-case. So color_111111 and
     * color_767676 come first, then color_A1A1A1, color_FF0000 and color_FFFFFF, and only then
     * color_black at 909.
     */
    public static final int color_111111 = 904;

    public static final int color_767676 = 905;

    public static final int color_A1A1A1 = 906;

    public static final int color_FF0000 = 907;

    public static final int color_FFFFFF = 908;

    /**
     * color_black, color_black_14 and color_black_38 differ only in suffix, yet each is its own
     * constant with its own value (909, 910, 911). A shorter name is never a default for the
     * longer ones. color_black_4 (912) sorts after color_black_38 because the comparison is
     * character by character: '3' < '4'.
     */
    public static final int color_black = 909;

    public static final int color_black_14 = 910;

    public static final int color_black_38 = 911;

    public static final int color_black_4 = 912;

    public static final int color_black_60 = 913;

    public static final int color_black_8 = 914;

    public static final int color_black_87 = 915;

    public static final int color_blue = 916;

    public static final int color_blue_14 = 917;

    public static final int color_blue_38 = 918;

    public static final int color_blue_8 = 919;

    public static final int color_dayview_text_selector = 920;

    public static final int color_dcdcdc = 921;

    public static final int color_f5f5f5 = 922;

    public static final int color_green_2 = 923;

    public static final int color_orange = 924;

    public static final int color_separator_def = 925;

    public static final int color_trans_80000000 = 926;

    public static final int color_white = 927;

    public static final int color_white_1 = 928;

    public static final int color_white_38 = 929;

    public static final int color_white_60 = 930;

    public static final int cor_default_bg = 931;

    public static final int cor_default_black_text = 932;

    public static final int cor_default_blue_text = 933;

    public static final int cor_default_gray_text = 934;

    public static final int cor_default_line = 935;

    public static final int cor_man_end = 936;

    public static final int cor_man_start = 937;

    public static final int design_bottom_navigation_shadow_color = 938;

    public static final int design_default_color_primary = 939;

    public static final int design_default_color_primary_dark = 940;

    public static final int design_error = 941;

    public static final int design_fab_shadow_end_color = 942;

    public static final int design_fab_shadow_mid_color = 943;

    public static final int design_fab_shadow_start_color = 944;

    public static final int design_fab_stroke_end_inner_color = 945;

    public static final int design_fab_stroke_end_outer_color = 946;

    public static final int design_fab_stroke_top_inner_color = 947;

    public static final int design_fab_stroke_top_outer_color = 948;

    public static final int design_snackbar_background_color = 949;

    public static final int design_tint_password_toggle = 950;

    public static final int dim_foreground_disabled_material_dark = 951;

    public static final int dim_foreground_disabled_material_light = 952;

    public static final int dim_foreground_material_dark = 953;

    public static final int dim_foreground_material_light = 954;

    public static final int error_color_material_dark = 955;

    public static final int error_color_material_light = 956;

    public static final int foreground_material_dark = 957;

    public static final int foreground_material_light = 958;

    public static final int gray = 959;

    public static final int highlighted_text_material_dark = 960;

    public static final int highlighted_text_material_light = 961;

    public static final int material_blue_grey_800 = 962;

    public static final int material_blue_grey_900 = 963;

    public static final int material_blue_grey_950 = 964;

    public static final int material_deep_teal_200 = 965;

    public static final int material_deep_teal_500 = 966;

    public static final int material_grey_100 = 967;

    public static final int material_grey_300 = 968;

    public static final int material_grey_50 = 969;

    public static final int material_grey_600 = 970;

    public static final int material_grey_800 = 971;

    public static final int material_grey_850 = 972;

    public static final int material_grey_900 = 973;

    public static final int mtrl_bottom_nav_colored_item_tint = 974;

    public static final int mtrl_bottom_nav_item_tint = 975;

    public static final int mtrl_btn_bg_color_disabled = 976;

    public static final int mtrl_btn_bg_color_selector = 977;

    public static final int mtrl_btn_ripple_color = 978;

    public static final int mtrl_btn_stroke_color_selector = 979;

    public static final int mtrl_btn_text_btn_ripple_color = 980;

    public static final int mtrl_btn_text_color_disabled = 981;

    public static final int mtrl_btn_text_color_selector = 982;

    public static final int mtrl_btn_transparent_bg_color = 983;

    public static final int mtrl_chip_background_color = 984;

    public static final int mtrl_chip_close_icon_tint = 985;

    public static final int mtrl_chip_ripple_color = 986;

    public static final int mtrl_chip_text_color = 987;

    public static final int mtrl_fab_ripple_color = 988;

    public static final int mtrl_scrim_color = 989;

    public static final int mtrl_tabs_colored_ripple_color = 990;

    public static final int mtrl_tabs_icon_color_selector = 991;

    public static final int mtrl_tabs_icon_color_selector_colored = 992;

    public static final int mtrl_tabs_legacy_text_color_selector = 993;

    public static final int mtrl_tabs_ripple_color = 994;

    public static final int mtrl_text_btn_text_color_selector = 995;

    public static final int mtrl_textinput_default_box_stroke_color = 996;

    public static final int mtrl_textinput_disabled_color = 997;

    public static final int mtrl_textinput_filled_box_default_background_color = 998;

    public static final int mtrl_textinput_hovered_box_stroke_color = 999;

    public static final int notification_action_color_filter = 1000;

    public static final int notification_icon_bg_color = 1001;

    public static final int notification_material_background_media_default_color = 1002;

    public static final int permissionx_default_dialog_bg = 1003;

    public static final int permissionx_split_line = 1004;

    public static final int permissionx_text_color = 1005;

    public static final int permissionx_tint_color = 1006;

    public static final int pickerview_bgColor_overlay = 1007;

    public static final int pickerview_bg_topbar = 1008;

    public static final int pickerview_timebtn_nor = 1009;

    public static final int pickerview_timebtn_pre = 1010;

    public static final int pickerview_topbar_title = 1011;

    public static final int primary_dark_material_dark = 1012;

    public static final int primary_dark_material_light = 1013;

    public static final int primary_material_dark = 1014;

    public static final int primary_material_light = 1015;

    public static final int primary_text_default_material_dark = 1016;

    public static final int primary_text_default_material_light = 1017;

    public static final int primary_text_disabled_material_dark = 1018;

    public static final int primary_text_disabled_material_light = 1019;

    public static final int radio_button_selected_color = 1020;

    public static final int radio_button_unselected_color = 1021;

    public static final int ripple_material_dark = 1022;

    public static final int ripple_material_light = 1023;

    public static final int scankit_mask = 1024;

    public static final int scankit_viewfinder_corner = 1025;

    public static final int scankit_viewfinder_frame = 1026;

    public static final int scankit_viewfinder_lasers = 1027;

    public static final int scankit_viewfinder_mask = 1028;

    public static final int scankit_viewfinder_result_point_color = 1029;

    public static final int scankit_viewfinder_text_color = 1030;

    public static final int scankit_viewfinder_translant = 1031;

    public static final int secondary_text_default_material_dark = 1032;

    public static final int secondary_text_default_material_light = 1033;

    public static final int secondary_text_disabled_material_dark = 1034;

    public static final int secondary_text_disabled_material_light = 1035;

    public static final int switch_thumb_disabled_material_dark = 1036;

    public static final int switch_thumb_disabled_material_light = 1037;

    public static final int switch_thumb_material_dark = 1038;

    public static final int switch_thumb_material_light = 1039;

    public static final int switch_thumb_normal_material_dark = 1040;

    public static final int switch_thumb_normal_material_light = 1041;

    public static final int textColor_actionsheet_msg = 1042;

    public static final int textColor_actionsheet_title = 1043;

    public static final int textColor_alert_button_cancel = 1044;

    public static final int textColor_alert_button_destructive = 1045;

    public static final int textColor_alert_button_others = 1046;

    public static final int textColor_alert_msg = 1047;

    public static final int textColor_alert_title = 1048;

    public static final int theme_backround_colors = 1049;

    public static final int theme_text_colors = 1050;

    public static final int tooltip_background_dark = 1051;

    public static final int tooltip_background_light = 1052;

    public static final int transparent = 1053;

    /**
     * white ends the color class at 1054, the highest value among the three classes here. Values
     * stay unique across attr, bool and color, so a switch over IDs from all three can use each
     * name as its own case without clashing labels.
     */
    public static final int white = 1054;
  }
}
