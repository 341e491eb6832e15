package com.selvono.module.address;

/**
 * Each nested class groups one resource type, and each field maps a name to a fixed int. Every
 * field is a static final int set from a literal, so it is a compile-time constant. Java copies
 * its value into any class that reads it, so a class compiled against an older value keeps that
 * value until it is rebuilt. Being constants, the fields can also serve as switch case labels and
 * annotation arguments.
 */
public final class R2 {
	/**
	 * Color names run from 0x0332 to 0x0404, one apart and with no gaps. That is 0x0404 - 0x0332 +
	 * 1 = 211 entries, the same as the number of fields. This range starts right after the last
	 * bool value (0x0331), so the bool and color ranges join with no overlap.
	 */
	public static final class color {
		/**
		 * Names are sorted by their byte values, and values rise with them. Uppercase letters sort
		 * before '_', and '_' sorts before lowercase. That is why color_A1A1A1 and color_FF0000
		 * come before color_black. It is also why a name that is a prefix of another, such as
		 * abc_search_url_text, comes before the longer one. Adding a name in the middle and
		 * keeping the run dense shifts every later value in this class up by one.
		 */
		public static final int abc_background_cache_hint_selector_material_dark=0x0332;
		public static final int abc_background_cache_hint_selector_material_light=0x0333;
		public static final int abc_btn_colored_borderless_text_material=0x0334;
		public static final int abc_btn_colored_text_material=0x0335;
		public static final int abc_color_highlight_material=0x0336;
		public static final int abc_decor_view_status_guard=0x0337;
		public static final int abc_decor_view_status_guard_light=0x0338;
		public static final int abc_hint_foreground_material_dark=0x0339;
		public static final int abc_hint_foreground_material_light=0x033a;
		public static final int abc_input_method_navigation_guard=0x033b;
		public static final int abc_primary_text_disable_only_material_dark=0x033c;
		public static final int abc_primary_text_disable_only_material_light=0x033d;
		public static final int abc_primary_text_material_dark=0x033e;
		public static final int abc_primary_text_material_light=0x033f;
		public static final int abc_search_url_text=0x0340;
		public static final int abc_search_url_text_normal=0x0341;
		public static final int abc_search_url_text_pressed=0x0342;
		public static final int abc_search_url_text_selected=0x0343;
		public static final int abc_secondary_text_material_dark=0x0344;
		public static final int abc_secondary_text_material_light=0x0345;
		public static final int abc_tint_btn_checkable=0x0346;
		public static final int abc_tint_default=0x0347;
		public static final int abc_tint_edittext=0x0348;
		public static final int abc_tint_seek_thumb=0x0349;
		public static final int abc_tint_spinner=0x034a;
		public static final int abc_tint_switch_track=0x034b;
		public static final int accent_material_dark=0x034c;
		public static final int accent_material_light=0x034d;
		public static final int activity_bg=0x034e;
		public static final int activity_window_background_color=0x034f;
		public static final int androidx_core_ripple_material_light=0x0350;
		public static final int androidx_core_secondary_text_default_material_light=0x0351;
		public static final int background_floating_material_dark=0x0352;
		public static final int background_floating_material_light=0x0353;
		public static final int background_material_dark=0x0354;
		public static final int background_material_light=0x0355;
		public static final int backround_76=0x0356;
		public static final int backround_77=0x0357;
		public static final int backround_blue=0x0358;
		public static final int backround_cc=0x0359;
		public static final int backround_ec=0x035a;
		public static final int bgColor_actionsheet_cancel_nor=0x035b;
		public static final int bgColor_alert_button_press=0x035c;
		public static final int bgColor_alertview_alert=0x035d;
		public static final int bgColor_alertview_alert_start=0x035e;
		public static final int bgColor_divier=0x035f;
		public static final int bgColor_overlay=0x0360;
		public static final int black=0x0361;
		public static final int blue=0x0362;
		public static final int blue_0028a0=0x0363;
		public static final int bright_foreground_disabled_material_dark=0x0364;
		public static final int bright_foreground_disabled_material_light=0x0365;
		public static final int bright_foreground_inverse_material_dark=0x0366;
		public static final int bright_foreground_inverse_material_light=0x0367;
		public static final int bright_foreground_material_dark=0x0368;
		public static final int bright_foreground_material_light=0x0369;
		public static final int btn_black_textcolor_selector=0x036a;
		public static final int button_material_dark=0x036b;
		public static final int button_material_light=0x036c;
		public static final int cardview_dark_background=0x036d;
		public static final int cardview_light_background=0x036e;
		public static final int cardview_shadow_end_color=0x036f;
		public static final int cardview_shadow_start_color=0x0370;
		public static final int color_111111=0x0371;
		public static final int color_767676=0x0372;
		/**
		 * Uppercase hex names sort ahead of the lowercase color_black entries by byte order. A new
		 * color_<hex> name with uppercase letters therefore belongs in this block.
		 */
		public static final int color_A1A1A1=0x0373;
		public static final int color_FF0000=0x0374;
		public static final int color_FFFFFF=0x0375;
		public static final int color_black=0x0376;
		public static final int color_black_14=0x0377;
		public static final int color_black_38=0x0378;
		public static final int color_black_4=0x0379;
		public static final int color_black_60=0x037a;
		public static final int color_black_8=0x037b;
		public static final int color_black_87=0x037c;
		public static final int color_blue=0x037d;
		public static final int color_blue_14=0x037e;
		public static final int color_blue_38=0x037f;
		public static final int color_blue_8=0x0380;
		public static final int color_green_2=0x0381;
		public static final int color_orange=0x0382;
		public static final int color_separator_def=0x0383;
		public static final int color_trans_80000000=0x0384;
		public static final int color_white=0x0385;
		public static final int color_white_1=0x0386;
		public static final int color_white_38=0x0387;
		public static final int color_white_60=0x0388;
		public static final int cor_default_bg=0x0389;
		public static final int cor_default_black_text=0x038a;
		public static final int cor_default_blue_text=0x038b;
		public static final int cor_default_gray_text=0x038c;
		public static final int cor_default_line=0x038d;
		public static final int cor_man_end=0x038e;
		public static final int cor_man_start=0x038f;
		public static final int design_bottom_navigation_shadow_color=0x0390;
		public static final int design_default_color_primary=0x0391;
		public static final int design_default_color_primary_dark=0x0392;
		public static final int design_error=0x0393;
		public static final int design_fab_shadow_end_color=0x0394;
		public static final int design_fab_shadow_mid_color=0x0395;
		public static final int design_fab_shadow_start_color=0x0396;
		public static final int design_fab_stroke_end_inner_color=0x0397;
		public static final int design_fab_stroke_end_outer_color=0x0398;
		public static final int design_fab_stroke_top_inner_color=0x0399;
		public static final int design_fab_stroke_top_outer_color=0x039a;
		public static final int design_snackbar_background_color=0x039b;
		public static final int design_tint_password_toggle=0x039c;
		public static final int dim_foreground_disabled_material_dark=0x039d;
		public static final int dim_foreground_disabled_material_light=0x039e;
		public static final int dim_foreground_material_dark=0x039f;
		public static final int dim_foreground_material_light=0x03a0;
		public static final int error_color_material_dark=0x03a1;
		public static final int error_color_material_light=0x03a2;
		public static final int foreground_material_dark=0x03a3;
		public static final int foreground_material_light=0x03a4;
		public static final int gray=0x03a5;
		public static final int highlighted_text_material_dark=0x03a6;
		public static final int highlighted_text_material_light=0x03a7;
		public static final int material_blue_grey_800=0x03a8;
		public static final int material_blue_grey_900=0x03a9;
		public static final int material_blue_grey_950=0x03aa;
		public static final int material_deep_teal_200=0x03ab;
		public static final int material_deep_teal_500=0x03ac;
		public static final int material_grey_100=0x03ad;
		public static final int material_grey_300=0x03ae;
		public static final int material_grey_50=0x03af;
		public static final int material_grey_600=0x03b0;
		public static final int material_grey_800=0x03b1;
		public static final int material_grey_850=0x03b2;
		public static final int material_grey_900=0x03b3;
		public static final int mtrl_bottom_nav_colored_item_tint=0x03b4;
		public static final int mtrl_bottom_nav_item_tint=0x03b5;
		public static final int mtrl_btn_bg_color_disabled=0x03b6;
		public static final int mtrl_btn_bg_color_selector=0x03b7;
		public static final int mtrl_btn_ripple_color=0x03b8;
		public static final int mtrl_btn_stroke_color_selector=0x03b9;
		public static final int mtrl_btn_text_btn_ripple_color=0x03ba;
		public static final int mtrl_btn_text_color_disabled=0x03bb;
		public static final int mtrl_btn_text_color_selector=0x03bc;
		public static final int mtrl_btn_transparent_bg_color=0x03bd;
		public static final int mtrl_chip_background_color=0x03be;
		public static final int mtrl_chip_close_icon_tint=0x03bf;
		public static final int mtrl_chip_ripple_color=0x03c0;
		public static final int mtrl_chip_text_color=0x03c1;
		public static final int mtrl_fab_ripple_color=0x03c2;
		public static final int mtrl_scrim_color=0x03c3;
		public static final int mtrl_tabs_colored_ripple_color=0x03c4;
		public static final int mtrl_tabs_icon_color_selector=0x03c5;
		public static final int mtrl_tabs_icon_color_selector_colored=0x03c6;
		public static final int mtrl_tabs_legacy_text_color_selector=0x03c7;
		public static final int mtrl_tabs_ripple_color=0x03c8;
		public static final int mtrl_text_btn_text_color_selector=0x03c9;
		public static final int mtrl_textinput_default_box_stroke_color=0x03ca;
		public static final int mtrl_textinput_disabled_color=0x03cb;
		public static final int mtrl_textinput_filled_box_default_background_color=0x03cc;
		public static final int mtrl_textinput_hovered_box_stroke_color=0x03cd;
		public static final int notification_action_color_filter=0x03ce;
		public static final int notification_icon_bg_color=0x03cf;
		public static final int notification_material_background_media_default_color=0x03d0;
		public static final int permissionx_default_dialog_bg=0x03d1;
		public static final int permissionx_split_line=0x03d2;
		public static final int permissionx_text_color=0x03d3;
		public static final int permissionx_tint_color=0x03d4;
		public static final int pickerview_bgColor_overlay=0x03d5;
		public static final int pickerview_bg_topbar=0x03d6;
		public static final int pickerview_timebtn_nor=0x03d7;
		public static final int pickerview_timebtn_pre=0x03d8;
		public static final int pickerview_topbar_title=0x03d9;
		public static final int primary_dark_material_dark=0x03da;
		public static final int primary_dark_material_light=0x03db;
		public static final int primary_material_dark=0x03dc;
		public static final int primary_material_light=0x03dd;
		public static final int primary_text_default_material_dark=0x03de;
		public static final int primary_text_default_material_light=0x03df;
		public static final int primary_text_disabled_material_dark=0x03e0;
		public static final int primary_text_disabled_material_light=0x03e1;
		public static final int radio_button_selected_color=0x03e2;
		public static final int radio_button_unselected_color=0x03e3;
		public static final int ripple_material_dark=0x03e4;
		public static final int ripple_material_light=0x03e5;
		public static final int scankit_mask=0x03e6;
		public static final int scankit_viewfinder_corner=0x03e7;
		public static final int scankit_viewfinder_frame=0x03e8;
		public static final int scankit_viewfinder_lasers=0x03e9;
		public static final int scankit_viewfinder_mask=0x03ea;
		public static final int scankit_viewfinder_result_point_color=0x03eb;
		public static final int scankit_viewfinder_text_color=0x03ec;
		public static final int scankit_viewfinder_translant=0x03ed;
		public static final int secondary_text_default_material_dark=0x03ee;
		public static final int secondary_text_default_material_light=0x03ef;
		public static final int secondary_text_disabled_material_dark=0x03f0;
		public static final int secondary_text_disabled_material_light=0x03f1;
		public static final int switch_thumb_disabled_material_dark=0x03f2;
		public static final int switch_thumb_disabled_material_light=0x03f3;
		public static final int switch_thumb_material_dark=0x03f4;
		public static final int switch_thumb_material_light=0x03f5;
		public static final int switch_thumb_normal_material_dark=0x03f6;
		public static final int switch_thumb_normal_material_light=0x03f7;
		public static final int textColor_actionsheet_msg=0x03f8;
		public static final int textColor_actionsheet_title=0x03f9;
		public static final int textColor_alert_button_cancel=0x03fa;
		public static final int textColor_alert_button_destructive=0x03fb;
		public static final int textColor_alert_button_others=0x03fc;
		public static final int textColor_alert_msg=0x03fd;
		public static final int textColor_alert_title=0x03fe;
		public static final int theme_backround_colors=0x03ff;
		public static final int theme_text_colors=0x0400;
		public static final int tooltip_background_dark=0x0401;
		public static final int tooltip_background_light=0x0402;
		public static final int transparent=0x0403;
		/**
		 * The last color value is 0x0404. A new name sorted after white would take 0x0405, so the
		 * color range would grow past its current end.
		 */
		public static final int white=0x0404;
	}
	/**
	 * Bool names take 0x032d to 0x0331: five values for five fields. The next value, 0x0332, is
	 * the first color entry. So a new bool cannot go at the end of this run without shifting the
	 * color values up.
	 */
	public static final class bool {
		/**
		 * These names follow the same byte-order sort as the color class. The values rise by one
		 * down the list.
		 */
		public static final int abc_action_bar_embed_tabs=0x032d;
		public static final int abc_allow_stacked_button_bar=0x032e;
		public static final int abc_config_actionMenuItemAllCaps=0x032f;
		public static final int mtrl_btn_textappearance_all_caps=0x0330;
		/**
		 * This is the highest bool value. One past it is already taken by the first color name.
		 */
		public static final int tbrest_test=0x0331;
	}
	/**
	 * Attr names run from 0x0030 to 0x0120, one apart. That is 0x0120 - 0x0030 + 1 = 241 entries,
	 * the same as the number of fields. This range does not reach the bool range that starts at
	 * 0x032d. So each value in the file belongs to exactly one name across all three classes.
	 */
	public static final class attr {
		/**
		 * The three capitalized names come first because uppercase letters sort before lowercase
		 * ones. They are not grouped with the lowercase names that share their letters.
		 */
		public static final int Items=0x0030;
		public static final int SelectedItem=0x0031;
		public static final int UseReflection=0x0032;
		public static final int actionBarDivider=0x0033;
		public static final int actionBarItemBackground=0x0034;
		public static final int actionBarPopupTheme=0x0035;
		public static final int actionBarSize=0x0036;
		public static final int actionBarSplitStyle=0x0037;
		public static final int actionBarStyle=0x0038;
		public static final int actionBarTabBarStyle=0x0039;
		public static final int actionBarTabStyle=0x003a;
		public static final int actionBarTabTextStyle=0x003b;
		public static final int actionBarTheme=0x003c;
		public static final int actionBarWidgetTheme=0x003d;
		public static final int actionButtonStyle=0x003e;
		public static final int actionDropDownStyle=0x003f;
		public static final int actionLayout=0x0040;
		public static final int actionMenuTextAppearance=0x0041;
		public static final int actionMenuTextColor=0x0042;
		public static final int actionModeBackground=0x0043;
		public static final int actionModeCloseButtonStyle=0x0044;
		public static final int actionModeCloseDrawable=0x0045;
		public static final int actionModeCopyDrawable=0x0046;
		public static final int actionModeCutDrawable=0x0047;
		public static final int actionModeFindDrawable=0x0048;
		public static final int actionModePasteDrawable=0x0049;
		public static final int actionModePopupWindowStyle=0x004a;
		public static final int actionModeSelectAllDrawable=0x004b;
		public static final int actionModeShareDrawable=0x004c;
		public static final int actionModeSplitBackground=0x004d;
		public static final int actionModeStyle=0x004e;
		public static final int actionModeWebSearchDrawable=0x004f;
		public static final int actionOverflowButtonStyle=0x0050;
		public static final int actionOverflowMenuStyle=0x0051;
		public static final int actionProviderClass=0x0052;
		public static final int actionViewClass=0x0053;
		public static final int activityChooserViewStyle=0x0054;
		public static final int alertDialogButtonGroupStyle=0x0055;
		public static final int alertDialogCenterButtons=0x0056;
		public static final int alertDialogStyle=0x0057;
		public static final int alertDialogTheme=0x0058;
		public static final int align=0x0059;
		public static final int allowStacking=0x005a;
		public static final int alpha=0x005b;
		public static final int alphabeticModifiers=0x005c;
		public static final int arrowHeadLength=0x005d;
		public static final int arrowShaftLength=0x005e;
		public static final int aspectRatioX=0x005f;
		public static final int aspectRatioY=0x0060;
		public static final int autoCompleteTextViewStyle=0x0061;
		public static final int autoSizeMaxTextSize=0x0062;
		public static final int autoSizeMinTextSize=0x0063;
		public static final int autoSizePresetSizes=0x0064;
		public static final int autoSizeStepGranularity=0x0065;
		public static final int autoSizeTextType=0x0066;
		public static final int background=0x0067;
		public static final int backgroundSplit=0x0068;
		public static final int backgroundStacked=0x0069;
		public static final int backgroundTint=0x006a;
		public static final int backgroundTintMode=0x006b;
		public static final int barLength=0x006c;
		public static final int barrierAllowsGoneWidgets=0x006d;
		public static final int barrierDirection=0x006e;
		public static final int behavior_autoHide=0x006f;
		public static final int behavior_fitToContents=0x0070;
		public static final int behavior_hideable=0x0071;
		public static final int behavior_overlapTop=0x0072;
		public static final int behavior_peekHeight=0x0073;
		public static final int behavior_skipCollapsed=0x0074;
		public static final int behindOffset=0x0075;
		public static final int behindScrollScale=0x0076;
		public static final int behindWidth=0x0077;
		public static final int borderColor=0x0078;
		public static final int borderWidth=0x0079;
		/**
		 * This entry and border_width sort after borderWidth and before borderlessButtonStyle,
		 * because '_' falls between 'W' and 'l'. Keep this ordering rule when placing any name
		 * that mixes underscores and camel case.
		 */
		public static final int border_color=0x007a;
		public static final int border_width=0x007b;
		public static final int borderlessButtonStyle=0x007c;
		public static final int bottomAppBarStyle=0x007d;
		public static final int bottomNavigationStyle=0x007e;
		public static final int bottomSheetDialogTheme=0x007f;
		public static final int bottomSheetStyle=0x0080;
		public static final int boxBackgroundColor=0x0081;
		public static final int boxBackgroundMode=0x0082;
		public static final int boxCollapsedPaddingTop=0x0083;
		public static final int boxCornerRadiusBottomEnd=0x0084;
		public static final int boxCornerRadiusBottomStart=0x0085;
		public static final int boxCornerRadiusTopEnd=0x0086;
		public static final int boxCornerRadiusTopStart=0x0087;
		public static final int boxStrokeColor=0x0088;
		public static final int boxStrokeWidth=0x0089;
		public static final int buttonBarButtonStyle=0x008a;
		public static final int buttonBarNegativeButtonStyle=0x008b;
		public static final int buttonBarNeutralButtonStyle=0x008c;
		public static final int buttonBarPositiveButtonStyle=0x008d;
		public static final int buttonBarStyle=0x008e;
		public static final int buttonCompat=0x008f;
		public static final int buttonGravity=0x0090;
		public static final int buttonIconDimen=0x0091;
		public static final int buttonPanelSideLayout=0x0092;
		public static final int buttonStyle=0x0093;
		public static final int buttonStyleSmall=0x0094;
		public static final int buttonTint=0x0095;
		public static final int buttonTintMode=0x0096;
		public static final int cardBackgroundColor=0x0097;
		public static final int cardCornerRadius=0x0098;
		public static final int cardElevation=0x0099;
		public static final int cardMaxElevation=0x009a;
		public static final int cardPreventCornerOverlap=0x009b;
		public static final int cardUseCompatPadding=0x009c;
		public static final int cardViewStyle=0x009d;
		public static final int chainUseRtl=0x009e;
		public static final int checkboxStyle=0x009f;
		public static final int checkedChip=0x00a0;
		public static final int checkedIcon=0x00a1;
		public static final int checkedIconEnabled=0x00a2;
		public static final int checkedIconVisible=0x00a3;
		public static final int checkedTextViewStyle=0x00a4;
		public static final int chipBackgroundColor=0x00a5;
		public static final int chipCornerRadius=0x00a6;
		public static final int chipEndPadding=0x00a7;
		public static final int chipGroupStyle=0x00a8;
		public static final int chipIcon=0x00a9;
		public static final int chipIconEnabled=0x00aa;
		public static final int chipIconSize=0x00ab;
		public static final int chipIconTint=0x00ac;
		public static final int chipIconVisible=0x00ad;
		public static final int chipMinHeight=0x00ae;
		public static final int chipSpacing=0x00af;
		public static final int chipSpacingHorizontal=0x00b0;
		public static final int chipSpacingVertical=0x00b1;
		public static final int chipStandaloneStyle=0x00b2;
		public static final int chipStartPadding=0x00b3;
		public static final int chipStrokeColor=0x00b4;
		public static final int chipStrokeWidth=0x00b5;
		public static final int chipStyle=0x00b6;
		public static final int closeIcon=0x00b7;
		public static final int closeIconEnabled=0x00b8;
		public static final int closeIconEndPadding=0x00b9;
		public static final int closeIconSize=0x00ba;
		public static final int closeIconStartPadding=0x00bb;
		public static final int closeIconTint=0x00bc;
		public static final int closeIconVisible=0x00bd;
		public static final int closeItemLayout=0x00be;
		public static final int collapseContentDescription=0x00bf;
		public static final int collapseIcon=0x00c0;
		public static final int collapsedTitleGravity=0x00c1;
		public static final int collapsedTitleTextAppearance=0x00c2;
		/**
		 * R2.attr.color is an int field here, while R2.color is the nested class above. Java keeps
		 * field and type names apart, so both can exist. Write the full R2.attr.color when the
		 * attr value is meant.
		 */
		public static final int color=0x00c3;
		public static final int colorAccent=0x00c4;
		public static final int colorBackgroundFloating=0x00c5;
		public static final int colorButtonNormal=0x00c6;
		public static final int colorControlActivated=0x00c7;
		public static final int colorControlHighlight=0x00c8;
		public static final int colorControlNormal=0x00c9;
		/**
		 * colorE sorts before colorError because a name that is a prefix of another comes first.
		 * The same rule puts colorS before colorSecondary.
		 */
		public static final int colorE=0x00ca;
		public static final int colorError=0x00cb;
		public static final int colorFilter=0x00cc;
		public static final int colorPrimary=0x00cd;
		public static final int colorPrimaryDark=0x00ce;
		public static final int colorS=0x00cf;
		public static final int colorSecondary=0x00d0;
		public static final int colorSwitchThumbNormal=0x00d1;
		/**
		 * color_finger_on sorts after colorSwitchThumbNormal because '_' sorts after 'S'. So the
		 * underscore names in this group come after all the camel-case color names.
		 */
		public static final int color_finger_on=0x00d2;
		public static final int color_finger_up=0x00d3;
		public static final int color_no_finger_inner_circle=0x00d4;
		public static final int color_no_finger_outer_circle=0x00d5;
		public static final int commitIcon=0x00d6;
		public static final int constraintSet=0x00d7;
		public static final int constraint_referenced_ids=0x00d8;
		public static final int content=0x00d9;
		public static final int contentDescription=0x00da;
		public static final int contentInsetEnd=0x00db;
		public static final int contentInsetEndWithActions=0x00dc;
		public static final int contentInsetLeft=0x00dd;
		public static final int contentInsetRight=0x00de;
		public static final int contentInsetStart=0x00df;
		public static final int contentInsetStartWithNavigation=0x00e0;
		public static final int contentPadding=0x00e1;
		public static final int contentPaddingBottom=0x00e2;
		public static final int contentPaddingLeft=0x00e3;
		public static final int contentPaddingRight=0x00e4;
		public static final int contentPaddingTop=0x00e5;
		public static final int contentScrim=0x00e6;
		public static final int contentViewId=0x00e7;
		public static final int controlBackground=0x00e8;
		public static final int coordinatorLayoutStyle=0x00e9;
		public static final int cornerRadius=0x00ea;
		public static final int count=0x00eb;
		public static final int counterEnabled=0x00ec;
		public static final int counterMaxLength=0x00ed;
		public static final int counterOverflowTextAppearance=0x00ee;
		public static final int counterTextAppearance=0x00ef;
		public static final int customNavigationLayout=0x00f0;
		public static final int defaultQueryHint=0x00f1;
		public static final int dialogCornerRadius=0x00f2;
		public static final int dialogPreferredPadding=0x00f3;
		public static final int dialogTheme=0x00f4;
		public static final int displayOptions=0x00f5;
		public static final int divider=0x00f6;
		public static final int dividerHorizontal=0x00f7;
		public static final int dividerPadding=0x00f8;
		public static final int dividerVertical=0x00f9;
		public static final int drawableBottomCompat=0x00fa;
		public static final int drawableEndCompat=0x00fb;
		public static final int drawableLeftCompat=0x00fc;
		public static final int drawableRightCompat=0x00fd;
		public static final int drawableSize=0x00fe;
		public static final int drawableStartCompat=0x00ff;
		public static final int drawableTint=0x0100;
		public static final int drawableTintMode=0x0101;
		public static final int drawableTopCompat=0x0102;
		public static final int drawerArrowStyle=0x0103;
		public static final int dropDownListViewStyle=0x0104;
		public static final int dropdownListPreferredItemHeight=0x0105;
		public static final int easycam_isShowTop=0x0106;
		public static final int editTextBackground=0x0107;
		public static final int editTextColor=0x0108;
		public static final int editTextStyle=0x0109;
		public static final int elevation=0x010a;
		public static final int emptyVisibility=0x010b;
		public static final int enable=0x010c;
		public static final int enforceMaterialTheme=0x010d;
		public static final int enforceTextAppearance=0x010e;
		public static final int errorEnabled=0x010f;
		public static final int errorTextAppearance=0x0110;
		public static final int expandActivityOverflowButtonDrawable=0x0111;
		public static final int expanded=0x0112;
		public static final int expandedTitleGravity=0x0113;
		public static final int expandedTitleMargin=0x0114;
		public static final int expandedTitleMarginBottom=0x0115;
		public static final int expandedTitleMarginEnd=0x0116;
		public static final int expandedTitleMarginStart=0x0117;
		public static final int expandedTitleMarginTop=0x0118;
		public static final int expandedTitleTextAppearance=0x0119;
		public static final int fabAlignmentMode=0x011a;
		public static final int fabCradleMargin=0x011b;
		public static final int fabCradleRoundedCornerRadius=0x011c;
		public static final int fabCradleVerticalOffset=0x011d;
		public static final int fabCustomSize=0x011e;
		public static final int fabSize=0x011f;
		/**
		 * This is the highest attr value. A new name sorted after fadeDegree would take 0x0121.
		 */
		public static final int fadeDegree=0x0120;
	}
}
