/*
 * Declares named int constants and nothing else: eight static nested classes, style, styleable,
 * integer, layout, id, color, bool and attr, each hold a run of public static final int fields
 * that callers read as R2.group.name, for example R2.id.back. There are no methods, no constructor
 * bodies and no mutable state, so no call order applies and nothing is shared at run time beyond
 * these fixed numbers. Every field has a literal initializer, which makes it a compile-time
 * constant: it may appear in annotation values and switch case labels, and javac copies its number
 * into each class that reads it. Within each group the values rise by one per entry, and the
 * groups' ranges do not overlap, so each value here belongs to exactly one field.
 */
package com.selvono.module.address;

/**
 * The class is final, so no subclass can add or hide groups. No constructor is written, so Java
 * supplies a public no-argument one, but nothing needs an instance because every member is static.
 * Because these are compile-time constants, a class compiled against an earlier value keeps the
 * old number until it is recompiled; changing a number here without rebuilding its readers leaves
 * them out of step.
 */
public final class R2 {
	    /**
	     * Holds 150 values, 2925 through 3074, one per entry in list order. The value is 2925 plus
	     * the entry's position counted from zero, so it comes only from where the name sits in
	     * this list. Names are ordered by character code rather than by word or number, which
	     * explains several placements below.
	     */
	    public static final class style {

		public static final int AlertActivity_AlertStyle = 2925;
		public static final int AlertDialog_AppCompat = 2926;
		public static final int AlertDialog_AppCompat_Light = 2927;
		public static final int Animation_AppCompat_Dialog = 2928;
		public static final int Animation_AppCompat_DropDownUp = 2929;
		public static final int Animation_AppCompat_Tooltip = 2930;
		public static final int Animation_Design_BottomSheetDialog = 2931;
		public static final int AppBaseTheme = 2932;
		/**
		 * BaseDialogTheme comes before every Base_ name because capital D (code 68) sorts ahead of
		 * underscore (95). It is at position 8 counting from AlertActivity_AlertStyle at 0, which
		 * gives 2925 + 8 = 2933.
		 */
		public static final int BaseDialogTheme = 2933;
		public static final int Base_AlertDialog_AppCompat = 2934;
		public static final int Base_AlertDialog_AppCompat_Light = 2935;
		public static final int Base_Animation_AppCompat_Dialog = 2936;
		public static final int Base_Animation_AppCompat_DropDownUp = 2937;
		public static final int Base_Animation_AppCompat_Tooltip = 2938;
		public static final int Base_CardView = 2939;
		/**
		 * Base_DialogWindowTitleBackground_AppCompat (2940) comes ahead of the shorter-looking
		 * Base_DialogWindowTitle_AppCompat (2941). After the shared "Base_DialogWindowTitle" the
		 * next characters are B (66) and underscore (95), and the lower code goes first.
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat = 2940;
		public static final int Base_DialogWindowTitle_AppCompat = 2941;
		/**
		 * The Base_TextAppearance_AppCompat entries run from 2942 to 2968 and the Widget variants
		 * from 2969 to 2986. A name that is a prefix of another, such as
		 * Base_TextAppearance_AppCompat itself, always sorts ahead of its longer forms, so it
		 * takes the lowest number of its family.
		 */
		public static final int Base_TextAppearance_AppCompat = 2942;
		public static final int Base_TextAppearance_AppCompat_Body1 = 2943;
		public static final int Base_TextAppearance_AppCompat_Body2 = 2944;
		public static final int Base_TextAppearance_AppCompat_Button = 2945;
		public static final int Base_TextAppearance_AppCompat_Caption = 2946;
		public static final int Base_TextAppearance_AppCompat_Display1 = 2947;
		public static final int Base_TextAppearance_AppCompat_Display2 = 2948;
		public static final int Base_TextAppearance_AppCompat_Display3 = 2949;
		public static final int Base_TextAppearance_AppCompat_Display4 = 2950;
		public static final int Base_TextAppearance_AppCompat_Headline = 2951;
		public static final int Base_TextAppearance_AppCompat_Inverse = 2952;
		public static final int Base_TextAppearance_AppCompat_Large = 2953;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2954;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2955;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2956;
		public static final int Base_TextAppearance_AppCompat_Medium = 2957;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2958;
		public static final int Base_TextAppearance_AppCompat_Menu = 2959;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 2960;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2961;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2962;
		public static final int Base_TextAppearance_AppCompat_Small = 2963;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2964;
		public static final int Base_TextAppearance_AppCompat_Subhead = 2965;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2966;
		public static final int Base_TextAppearance_AppCompat_Title = 2967;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2968;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 2969;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2970;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2971;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2972;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2973;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2974;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2975;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2976;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 2977;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2978;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2979;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2980;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2981;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2982;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2983;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2984;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2985;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2986;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2987;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2988;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2989;
		/**
		 * All Base_ThemeOverlay_ entries (2990–2998) sort before any Base_Theme_ entry (2999
		 * onward) because O (79) precedes underscore (95) at the first point where the names
		 * differ.
		 */
		public static final int Base_ThemeOverlay_AppCompat = 2990;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2991;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 2992;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2993;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 2994;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2995;
		public static final int Base_ThemeOverlay_AppCompat_Light = 2996;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2997;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2998;
		public static final int Base_Theme_AppCompat = 2999;
		public static final int Base_Theme_AppCompat_CompactMenu = 3000;
		public static final int Base_Theme_AppCompat_Dialog = 3001;
		/**
		 * Base_Theme_AppCompat_DialogWhenLarge (3002) sits between Dialog (3001) and Dialog_Alert
		 * (3003) because W (87) is lower than underscore (95). Similar names are therefore not
		 * grouped by meaning, and a lookup by number must use the exact field.
		 */
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 3002;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 3003;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3004;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3005;
		public static final int Base_Theme_AppCompat_Light = 3006;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3007;
		public static final int Base_Theme_AppCompat_Light_Dialog = 3008;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3009;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3010;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3011;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3012;
		/**
		 * The Base_Theme_MaterialComponents entries occupy 3013–3029 and sort after all
		 * Base_Theme_AppCompat ones, since M (77) follows A (65) at the first character that
		 * differs.
		 */
		public static final int Base_Theme_MaterialComponents = 3013;
		public static final int Base_Theme_MaterialComponents_Bridge = 3014;
		public static final int Base_Theme_MaterialComponents_CompactMenu = 3015;
		public static final int Base_Theme_MaterialComponents_Dialog = 3016;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3017;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3018;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 3019;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 3020;
		public static final int Base_Theme_MaterialComponents_Light = 3021;
		public static final int Base_Theme_MaterialComponents_Light_Bridge = 3022;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 3023;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3024;
		public static final int Base_Theme_MaterialComponents_Light_Dialog = 3025;
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3026;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 3027;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3028;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3029;
		/**
		 * The versioned Base_V entries start here at 3030, after every Base_Theme name, because V
		 * (86) follows T (84).
		 */
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3030;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3031;
		public static final int Base_V14_Theme_MaterialComponents = 3032;
		public static final int Base_V14_Theme_MaterialComponents_Bridge = 3033;
		public static final int Base_V14_Theme_MaterialComponents_Dialog = 3034;
		public static final int Base_V14_Theme_MaterialComponents_Light = 3035;
		public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3036;
		public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3037;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 3038;
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3039;
		public static final int Base_V21_Theme_AppCompat = 3040;
		public static final int Base_V21_Theme_AppCompat_Dialog = 3041;
		public static final int Base_V21_Theme_AppCompat_Light = 3042;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3043;
		public static final int Base_V22_Theme_AppCompat = 3044;
		public static final int Base_V22_Theme_AppCompat_Light = 3045;
		public static final int Base_V23_Theme_AppCompat = 3046;
		public static final int Base_V23_Theme_AppCompat_Light = 3047;
		public static final int Base_V26_Theme_AppCompat = 3048;
		public static final int Base_V26_Theme_AppCompat_Light = 3049;
		public static final int Base_V26_Widget_AppCompat_Toolbar = 3050;
		public static final int Base_V28_Theme_AppCompat = 3051;
		public static final int Base_V28_Theme_AppCompat_Light = 3052;
		/**
		 * Base_V7_ entries (3053–3060) come after Base_V28_ (3051–3052) even though 7 is smaller
		 * than 28, because names are compared character by character and 7 (code 55) is higher
		 * than 2 (code 50). The version digits are text here, not numbers, and do not order the
		 * values numerically.
		 */
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3053;
		public static final int Base_V7_Theme_AppCompat = 3054;
		public static final int Base_V7_Theme_AppCompat_Dialog = 3055;
		public static final int Base_V7_Theme_AppCompat_Light = 3056;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3057;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3058;
		public static final int Base_V7_Widget_AppCompat_EditText = 3059;
		public static final int Base_V7_Widget_AppCompat_Toolbar = 3060;
		/**
		 * Base_Widget_ entries begin at 3061, right after the Base_V7_ run, since W (87) follows V
		 * (86).
		 */
		public static final int Base_Widget_AppCompat_ActionBar = 3061;
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 3062;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar = 3063;
		public static final int Base_Widget_AppCompat_ActionBar_TabText = 3064;
		public static final int Base_Widget_AppCompat_ActionBar_TabView = 3065;
		public static final int Base_Widget_AppCompat_ActionButton = 3066;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 3067;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow = 3068;
		public static final int Base_Widget_AppCompat_ActionMode = 3069;
		public static final int Base_Widget_AppCompat_ActivityChooserView = 3070;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView = 3071;
		public static final int Base_Widget_AppCompat_Button = 3072;
		public static final int Base_Widget_AppCompat_ButtonBar = 3073;
		/**
		 * This is the last style value, 3074. It equals 2925 + 149, so the group has 150 entries
		 * with no gaps.
		 */
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 3074;
    }

	    /**
	     * Holds 150 values, 4410 through 4559, the highest run in the class apart from the id
	     * entries that follow it numerically. Entries are grouped by the part before the first
	     * underscore, such as TabLayout, TextAppearance or Toolbar; groups follow each other by
	     * that prefix, and inside a group the rest of the name is in character-code order.
	     */
	    public static final class styleable {


		public static final int TabLayout_tabMinWidth = 4410;
		public static final int TabLayout_tabMode = 4411;
		/**
		 * TabLayout_tabPadding (4412) comes before tabPaddingBottom, tabPaddingEnd,
		 * tabPaddingStart and tabPaddingTop (4413–4416) because a name that is a prefix of a
		 * longer one sorts first. The four sides then follow alphabetically, not in top, end,
		 * bottom, start order.
		 */
		public static final int TabLayout_tabPadding = 4412;
		public static final int TabLayout_tabPaddingBottom = 4413;
		public static final int TabLayout_tabPaddingEnd = 4414;
		public static final int TabLayout_tabPaddingStart = 4415;
		public static final int TabLayout_tabPaddingTop = 4416;
		public static final int TabLayout_tabRippleColor = 4417;
		public static final int TabLayout_tabSelectedTextColor = 4418;
		public static final int TabLayout_tabTextAppearance = 4419;
		public static final int TabLayout_tabTextColor = 4420;
		public static final int TabLayout_tabUnboundedRipple = 4421;
		/**
		 * The TextAppearance run covers 4422–4437, 16 entries. The android_-prefixed names come
		 * first because lower-case a sorts before f and t, which start the unprefixed fontFamily,
		 * fontVariationSettings, textAllCaps and textLocale.
		 */
		public static final int TextAppearance_android_fontFamily = 4422;
		public static final int TextAppearance_android_shadowColor = 4423;
		public static final int TextAppearance_android_shadowDx = 4424;
		public static final int TextAppearance_android_shadowDy = 4425;
		public static final int TextAppearance_android_shadowRadius = 4426;
		public static final int TextAppearance_android_textColor = 4427;
		public static final int TextAppearance_android_textColorHint = 4428;
		public static final int TextAppearance_android_textColorLink = 4429;
		/**
		 * android_textFontWeight (4430) lands between textColorLink (4429) and textSize (4431)
		 * because, after the shared "android_text", F (70) falls between C (67) and S (83).
		 */
		public static final int TextAppearance_android_textFontWeight = 4430;
		public static final int TextAppearance_android_textSize = 4431;
		public static final int TextAppearance_android_textStyle = 4432;
		public static final int TextAppearance_android_typeface = 4433;
		public static final int TextAppearance_fontFamily = 4434;
		public static final int TextAppearance_fontVariationSettings = 4435;
		public static final int TextAppearance_textAllCaps = 4436;
		public static final int TextAppearance_textLocale = 4437;
		/**
		 * The TextInputLayout run spans 4438–4465, 28 entries. Its numbers are not derived from
		 * the same-named attr fields. TextInputLayout_boxBackgroundColor is 4440 while
		 * attr.boxBackgroundColor is 0x0081, which is 129, so each must be read from its own
		 * group.
		 */
		public static final int TextInputLayout_android_hint = 4438;
		public static final int TextInputLayout_android_textColorHint = 4439;
		public static final int TextInputLayout_boxBackgroundColor = 4440;
		public static final int TextInputLayout_boxBackgroundMode = 4441;
		public static final int TextInputLayout_boxCollapsedPaddingTop = 4442;
		public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4443;
		public static final int TextInputLayout_boxCornerRadiusBottomStart = 4444;
		public static final int TextInputLayout_boxCornerRadiusTopEnd = 4445;
		public static final int TextInputLayout_boxCornerRadiusTopStart = 4446;
		public static final int TextInputLayout_boxStrokeColor = 4447;
		public static final int TextInputLayout_boxStrokeWidth = 4448;
		/**
		 * TextInputLayout_counterEnabled is 4449, while attr.counterEnabled is 0x00ec, which is
		 * 14×16 + 12 = 236. The shared suffix says nothing about the numbers.
		 */
		public static final int TextInputLayout_counterEnabled = 4449;
		public static final int TextInputLayout_counterMaxLength = 4450;
		public static final int TextInputLayout_counterOverflowTextAppearance = 4451;
		public static final int TextInputLayout_counterTextAppearance = 4452;
		public static final int TextInputLayout_errorEnabled = 4453;
		public static final int TextInputLayout_errorTextAppearance = 4454;
		public static final int TextInputLayout_helperText = 4455;
		public static final int TextInputLayout_helperTextEnabled = 4456;
		public static final int TextInputLayout_helperTextTextAppearance = 4457;
		public static final int TextInputLayout_hintAnimationEnabled = 4458;
		public static final int TextInputLayout_hintEnabled = 4459;
		public static final int TextInputLayout_hintTextAppearance = 4460;
		/**
		 * The five passwordToggle entries take the last values of the TextInputLayout run,
		 * 4461–4465, because p sorts after every other attribute initial in this group.
		 */
		public static final int TextInputLayout_passwordToggleContentDescription = 4461;
		public static final int TextInputLayout_passwordToggleDrawable = 4462;
		public static final int TextInputLayout_passwordToggleEnabled = 4463;
		public static final int TextInputLayout_passwordToggleTint = 4464;
		public static final int TextInputLayout_passwordToggleTintMode = 4465;
		/**
		 * The ThemeEnforcement run is 4466–4468. ThemeEnforcement_enforceMaterialTheme (4467) and
		 * attr.enforceMaterialTheme (0x010d = 269) are separate constants with unrelated values.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 4466;
		public static final int ThemeEnforcement_enforceMaterialTheme = 4467;
		public static final int ThemeEnforcement_enforceTextAppearance = 4468;

		/**
		 * The TitleBar run covers 4469–4491, 23 entries. The blank lines and the javadoc comments
		 * in this run do not affect numbering, since each field is simply one above the previous
		 * field.
		 */
		public static final int TitleBar_tb_background_color = 4469;

		/**
		 * tb_isAutoBackFinish (4470) precedes tb_isSeparatorLine (4471) because A (65) is lower
		 * than S (83).
		 */
		public static final int TitleBar_tb_isAutoBackFinish = 4470;

		public static final int TitleBar_tb_isSeparatorLine = 4471;

		/**
		 * The seven tb_left_action_ entries run from 4472 to 4478. The tb_right_action_ entries
		 * list the same seven suffixes in the same order at 4479–4485, so each right value is
		 * exactly seven above its left counterpart. For example, tb_left_action_textColor is 4474
		 * and tb_right_action_textColor is 4481. That spacing comes only from list order and stops
		 * holding if a suffix is added to one side only.
		 */
		public static final int TitleBar_tb_left_action_img = 4472;

		public static final int TitleBar_tb_left_action_text = 4473;

		public static final int TitleBar_tb_left_action_textColor = 4474;

		/**
		 * tb_left_action_textPaddingLeft (4475) precedes textPaddingRight (4476) by character
		 * order, L (76) before R (82), and the right-action side repeats that order at 4482 and
		 * 4483.
		 */
		public static final int TitleBar_tb_left_action_textPaddingLeft = 4475;

		public static final int TitleBar_tb_left_action_textPaddingRight = 4476;

		public static final int TitleBar_tb_left_action_textSize = 4477;

		/**
		 * tb_left_action_textStyle (4478) is the last left entry. The next value, 4479, moves to
		 * the right-action group because "left" sorts before "right".
		 */
		public static final int TitleBar_tb_left_action_textStyle = 4478;

		/** 右侧按钮
		 */
		public static final int TitleBar_tb_right_action_img = 4479;

		public static final int TitleBar_tb_right_action_text = 4480;

		public static final int TitleBar_tb_right_action_textColor = 4481;

		public static final int TitleBar_tb_right_action_textPaddingLeft = 4482;

		public static final int TitleBar_tb_right_action_textPaddingRight = 4483;

		public static final int TitleBar_tb_right_action_textSize = 4484;

		public static final int TitleBar_tb_right_action_textStyle = 4485;

		/** 底部分割线
		 */
		public static final int TitleBar_tb_separatorLineColor = 4486;

		/**
		 * The two separator-line entries sit at 4486–4487, between the tb_right_ and tb_title_
		 * groups, because s falls between r and t.
		 */
		public static final int TitleBar_tb_separatorLineSize = 4487;

		/** 标题文字
		 */
		public static final int TitleBar_tb_title_text = 4488;

		/**
		 * tb_title_textColor, tb_title_textSize and tb_title_textStyle take 4489–4491 in that
		 * order, since C, Si and St compare as C (67), then S followed by i (105) before t (116).
		 */
		public static final int TitleBar_tb_title_textColor = 4489;

		public static final int TitleBar_tb_title_textSize = 4490;

		public static final int TitleBar_tb_title_textStyle = 4491;
		/**
		 * The Toolbar run spans 4492–4521, 30 entries. Toolbar_buttonGravity (4494) and
		 * attr.buttonGravity (0x0090 = 144) share a suffix but not a value.
		 */
		public static final int Toolbar_android_gravity = 4492;
		public static final int Toolbar_android_minHeight = 4493;
		public static final int Toolbar_buttonGravity = 4494;
		public static final int Toolbar_collapseContentDescription = 4495;
		public static final int Toolbar_collapseIcon = 4496;
		/**
		 * Toolbar_contentInsetEnd (4497) and attr.contentInsetEnd (0x00db = 13×16 + 11 = 219) are
		 * distinct constants. Code that reads one cannot substitute the other.
		 */
		public static final int Toolbar_contentInsetEnd = 4497;
		public static final int Toolbar_contentInsetEndWithActions = 4498;
		public static final int Toolbar_contentInsetLeft = 4499;
		public static final int Toolbar_contentInsetRight = 4500;
		public static final int Toolbar_contentInsetStart = 4501;
		public static final int Toolbar_contentInsetStartWithNavigation = 4502;
		public static final int Toolbar_logo = 4503;
		public static final int Toolbar_logoDescription = 4504;
		public static final int Toolbar_maxButtonHeight = 4505;
		public static final int Toolbar_menu = 4506;
		public static final int Toolbar_navigationContentDescription = 4507;
		public static final int Toolbar_navigationIcon = 4508;
		public static final int Toolbar_popupTheme = 4509;
		public static final int Toolbar_subtitle = 4510;
		public static final int Toolbar_subtitleTextAppearance = 4511;
		public static final int Toolbar_subtitleTextColor = 4512;
		public static final int Toolbar_title = 4513;
		public static final int Toolbar_titleMargin = 4514;
		public static final int Toolbar_titleMarginBottom = 4515;
		public static final int Toolbar_titleMarginEnd = 4516;
		public static final int Toolbar_titleMarginStart = 4517;
		public static final int Toolbar_titleMarginTop = 4518;
		/**
		 * Toolbar_titleMargins (4519) comes after titleMarginTop (4518), not directly after
		 * titleMargin (4514). Lower-case s (115) sorts after capital T (84), so every capitalised
		 * continuation of "titleMargin" is placed first.
		 */
		public static final int Toolbar_titleMargins = 4519;
		public static final int Toolbar_titleTextAppearance = 4520;
		public static final int Toolbar_titleTextColor = 4521;
		/**
		 * The View run covers 4522–4526. View_android_theme (4523) and View_theme (4526) are
		 * separate fields with separate values, and so are View_paddingEnd and View_paddingStart.
		 */
		public static final int View_android_focusable = 4522;
		public static final int View_android_theme = 4523;
		public static final int View_paddingEnd = 4524;
		public static final int View_paddingStart = 4525;
		public static final int View_theme = 4526;
		/**
		 * ViewBackgroundHelper entries (4527–4529) follow the View_ entries even though B (66)
		 * sorts before underscore (95) in a plain comparison of full names. Groups are ordered by
		 * prefix first, and "View" is a prefix of "ViewBackgroundHelper", so whole-name character
		 * order does not hold across group boundaries.
		 */
		public static final int ViewBackgroundHelper_android_background = 4527;
		public static final int ViewBackgroundHelper_backgroundTint = 4528;
		public static final int ViewBackgroundHelper_backgroundTintMode = 4529;
		/**
		 * ViewStubCompat (4530–4532) precedes ViewfinderView because capital S (83) sorts before
		 * lower-case f (102).
		 */
		public static final int ViewStubCompat_android_id = 4530;
		public static final int ViewStubCompat_android_inflatedId = 4531;
		public static final int ViewStubCompat_android_layout = 4532;
		/**
		 * The ViewfinderView run spans 4533–4551, 19 entries, all with a scankit_ attribute part
		 * ordered by character code. For example, labelText (4539) precedes labelTextColor (4540)
		 * as its prefix.
		 */
		public static final int ViewfinderView_scankit_cornerColor = 4533;
		public static final int ViewfinderView_scankit_frameColor = 4534;
		public static final int ViewfinderView_scankit_frameHeight = 4535;
		public static final int ViewfinderView_scankit_frameWidth = 4536;
		public static final int ViewfinderView_scankit_gridColumn = 4537;
		public static final int ViewfinderView_scankit_gridHeight = 4538;
		public static final int ViewfinderView_scankit_labelText = 4539;
		public static final int ViewfinderView_scankit_labelTextColor = 4540;
		public static final int ViewfinderView_scankit_labelTextLocation = 4541;
		public static final int ViewfinderView_scankit_labelTextPadding = 4542;
		public static final int ViewfinderView_scankit_labelTextSize = 4543;
		public static final int ViewfinderView_scankit_laserColor = 4544;
		public static final int ViewfinderView_scankit_laserStyle = 4545;
		public static final int ViewfinderView_scankit_line_anim = 4546;
		public static final int ViewfinderView_scankit_maskColor = 4547;
		public static final int ViewfinderView_scankit_resultPointColor = 4548;
		public static final int ViewfinderView_scankit_showResultPoint = 4549;
		public static final int ViewfinderView_scankit_titleColor = 4550;
		public static final int ViewfinderView_scankit_titleSize = 4551;
		/**
		 * Group prefixes starting with a lower-case letter come after every capitalised prefix.
		 * That places easycam_CamContainerView at 4552, while attr.easycam_isShowTop holds 0x0106
		 * = 262.
		 */
		public static final int easycam_CamContainerView_easycam_isShowTop = 4552;
		/**
		 * The seven pickerview_wheelview entries (4553–4559) close the styleable run. The id
		 * group's final seven entries continue directly from 4560.
		 */
		public static final int pickerview_wheelview_dividerColor = 4553;
		public static final int pickerview_wheelview_dividerWidth = 4554;
		public static final int pickerview_wheelview_gravity = 4555;
		public static final int pickerview_wheelview_lineSpacingMultiplier = 4556;
		public static final int pickerview_wheelview_textColorCenter = 4557;
		public static final int pickerview_wheelview_textColorOut = 4558;
		public static final int pickerview_wheelview_textSize = 4559;
    }

	    /**
	     * Holds 16 values, 2409 through 2424. The layout group starts at 2425, so integer and
	     * layout together form one unbroken run from 2409 to 2620.
	     */
	    public static final class integer {

		/**
		 * abc_config_activityDefaultDur (2409) precedes abc_config_activityShortDur (2410) because
		 * D (68) is lower than S (83).
		 */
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
	     * Holds 196 values, 2425 through 2620, continuing straight on from the integer group's
	     * 2424. The value is 2425 plus the entry's position in this list.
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
		/**
		 * The activity_ entries occupy 2453–2470. activity_contact_address_book (2454),
		 * fragment_contact_address_book (2505) and header_contact_address_book (2508) are three
		 * separate layout constants that differ only by their leading word.
		 */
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
		/**
		 * activty_manage (2471) follows activity_videoselector (2470) because, after the shared
		 * "activ", i (105) sorts before t (116). The name is used exactly as written, and any
		 * reference must spell it the same way.
		 */
		public static final int activty_manage = 2471;
		public static final int adapter_inputtips = 2472;
		public static final int as_camera = 2473;
		public static final int as_custom_dialog_alert_item = 2474;
		public static final int as_dialog_voice = 2475;
		public static final int base_expression_gridview_item = 2476;
		public static final int basicmap_activity = 2477;
		public static final int custom_dialog = 2478;
		/**
		 * The name design_menu_item_action_area appears both here (2485) and in the id group
		 * (1929). A bare simple name is ambiguous across groups, so references must say layout. or
		 * id. to get the intended number.
		 */
		public static final int design_bottom_navigation_item = 2479;
		public static final int design_bottom_sheet_dialog = 2480;
		public static final int design_layout_snackbar = 2481;
		public static final int design_layout_snackbar_include = 2482;
		public static final int design_layout_tab_icon = 2483;
		public static final int design_layout_tab_text = 2484;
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
		 * The layout named simply item (2514) comes just before item_alertbutton (2515), because a
		 * name that is a prefix of a longer one sorts first.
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
		/**
		 * The six jz_ entries form a block at 2524–2529. Their number depends only on their
		 * position after the iv and ios-style names, not on any grouping by feature.
		 */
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
		/**
		 * The fifteen notification_ entries run from 2565 to 2579. notification_template_big_media
		 * precedes its _custom and _narrow variants by the prefix rule.
		 */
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
		/**
		 * The scankit_ entries run from 2598 to 2604. scankit_layout (2599) precedes
		 * scankit_layout_offsceen (2600) and scankit_post_layout (2601) by character order, and
		 * the misspelled name must be referenced exactly.
		 */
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
		/**
		 * This is the last layout value, 2620 = 2425 + 195.
		 */
		public static final int wiget_copy_dialog_progress = 2620;
    }

	    /**
	     * Holds two runs of values: 252 entries from 1785 to 2036, then seven entries from 4560 to
	     * 4566. Any range test over id values has to take in both runs.
	     */
	    public static final class id {

		/**
		 * The all-capital names BLOCK through TRIANGLE (1785–1797) come first because capital
		 * letters have lower character codes than lower-case ones. Names are case-sensitive, so
		 * BOTTOM (1787) and bottom (1876) are two fields with different values.
		 */
		public static final int BLOCK = 1785;
		public static final int BOTH = 1786;
		public static final int BOTTOM = 1787;
		/**
		 * The BaseQuickAdapter_ entries (1788–1790) sit between BOTTOM and LEFT because O (79)
		 * sorts before a (97) and a sorts before nothing in L. The comparison stops at the second
		 * character.
		 */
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
		/**
		 * The accessibility_custom_action_ numbers are ordered as text, 0, 1, 10 to 19, 2, 20 to
		 * 29, 3, 30, 31, 4 to 9, so the suffix cannot be turned into a value by arithmetic. _2 is
		 * 1811, not 1799 + 2 = 1801, and _4 is 1825.
		 */
		public static final int accessibility_custom_action_0 = 1799;
		public static final int accessibility_custom_action_1 = 1800;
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
		 * action0 (1831) comes right after accessibility_custom_action_9 (1830) because, after the
		 * shared "ac", c (99) sorts before t (116).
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
		/**
		 * Lower-case bottom (1876) is unrelated to the capital BOTTOM (1787) earlier in this
		 * group. Swapping the case of a reference changes which number it reads.
		 */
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
		/**
		 * id.content is 1912, while attr.content is 0x00d9 = 13×16 + 9 = 217. The same simple name
		 * in two groups gives two numbers, so the group qualifier decides the value.
		 */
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
		 * id.design_menu_item_action_area (1929) has the same name as
		 * layout.design_menu_item_action_area (2485). The following _stub entry (1930) exists only
		 * in this group.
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
		/**
		 * edtBirthday through edtSex (1943–1947) precede edt_pwd (1948) because their capital
		 * letters all have lower codes than underscore (95).
		 */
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
		/**
		 * ivFlash (1993) and ivScan (1994) come before every iv_ name for the same reason: F (70)
		 * and S (83) are below underscore (95).
		 */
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
		/**
		 * layout_search_bar (2036) ends the first id run. The next value in this group jumps to
		 * 4560.
		 */
		public static final int layout_search_bar = 2036;
        /**
         * These seven entries continue the names' character order, since p through t follow l, but
         * their numbers start at 4560, one above styleable's last value, 4559, rather than at
         * 2037. A new id placed among them by name needs a value that does not collide with any
         * run in the class.
         */
        public static final int progress_view_contact_org = 4560;
        public static final int recycle_dealer_list = 4561;
        public static final int rv_contact_org_data = 4562;
        public static final int select_bar_contact_org = 4563;
        public static final int title_bar_contact_org = 4564;
        public static final int tv_contact_org_indicator = 4565;
        public static final int tv_contact_org_indicator_gray = 4566;
    }

	    /**
	     * Holds 211 values written in hexadecimal, 0x0332 through 0x0404, which is 818 through
	     * 1028 in decimal. It starts one above the bool group's last value, so bool and color form
	     * one unbroken run from 813 to 1028.
	     */
	    public static final class color {

		/**
		 * 0x0332 is 3×256 + 3×16 + 2 = 818. Leading zeros after 0x change nothing. A literal
		 * written with a leading zero but no x, such as 0332, would be octal and mean 3×64 + 3×8 +
		 * 2 = 218, so new hex-style entries must keep the 0x prefix.
		 */
		public static final int abc_background_cache_hint_selector_material_dark=0x0332;
		public static final int abc_background_cache_hint_selector_material_light=0x0333;
		public static final int abc_btn_colored_borderless_text_material=0x0334;
		public static final int abc_btn_colored_text_material=0x0335;
		public static final int abc_color_highlight_material=0x0336;
		public static final int abc_decor_view_status_guard=0x0337;
		public static final int abc_decor_view_status_guard_light=0x0338;
		public static final int abc_hint_foreground_material_dark=0x0339;
		/**
		 * abc_hint_foreground_material_light is 0x033a = 826, one above the previous 0x0339 = 825.
		 * The hex digit a follows 9, so the step is still one.
		 */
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
		/**
		 * black (0x0361 = 865) and color_black (0x0376 = 886) are separate fields with separate
		 * values. Likewise white (0x0404) and color_white (0x0385 = 901) differ, so references
		 * must use the exact name.
		 */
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
		/**
		 * The color_ entries whose names carry digits or capitals (0x0371–0x0375) come before
		 * color_black (0x0376) because digits (48–57) sort below capitals (65–90), which sort
		 * below lower-case letters. The characters after color_ are part of the identifier and are
		 * never read as a number by Java.
		 */
		public static final int color_111111=0x0371;
		public static final int color_767676=0x0372;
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
		/**
		 * theme_backround_colors is 0x03ff = 1023 and theme_text_colors is 0x0400 = 1024. The
		 * carry into the third hex digit is still a step of one.
		 */
		public static final int theme_backround_colors=0x03ff;
		public static final int theme_text_colors=0x0400;
		public static final int tooltip_background_dark=0x0401;
		public static final int tooltip_background_light=0x0402;
		public static final int transparent=0x0403;
		/**
		 * white, at 0x0404 = 1028, is the last and highest color value.
		 */
		public static final int white=0x0404;
    }

	    /**
	     * Holds five hexadecimal values, 0x032d through 0x0331, which is 813 through 817. The
	     * color group begins at 818 right after them.
	     */
	    public static final class bool {

		/**
		 * 0x032d is 3×256 + 2×16 + 13 = 813, the lowest bool value.
		 */
		public static final int abc_action_bar_embed_tabs=0x032d;
		public static final int abc_allow_stacked_button_bar=0x032e;
		public static final int abc_config_actionMenuItemAllCaps=0x032f;
		public static final int mtrl_btn_textappearance_all_caps=0x0330;
		public static final int tbrest_test=0x0331;
    }

	    /**
	     * Holds 241 hexadecimal values, 0x0030 through 0x0120, which is 48 through 288, the lowest
	     * numbers in the class. Several names here recur as suffixes in styleable, but the numbers
	     * are unrelated; for example, attr.boxStrokeColor is 0x0088 = 136 and
	     * TextInputLayout_boxStrokeColor is 4447.
	     */
	    public static final class attr {

		/**
		 * Items, SelectedItem and UseReflection take 0x0030–0x0032 (48–50) ahead of every
		 * lower-case name because capital letters have lower character codes.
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
		/**
		 * attr.background is 0x0067 = 103, while styleable.ViewBackgroundHelper_android_background
		 * is 4527. Neither can be computed from the other.
		 */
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
		/**
		 * borderColor, borderWidth, border_color and border_width (0x0078–0x007b, 120–123) are
		 * four distinct fields. They sort C (67), W (87), then underscore (95), and
		 * borderlessButtonStyle (124) follows because l (108) is higher still.
		 */
		public static final int borderColor=0x0078;
		public static final int borderWidth=0x0079;
		public static final int border_color=0x007a;
		public static final int border_width=0x007b;
		public static final int borderlessButtonStyle=0x007c;
		public static final int bottomAppBarStyle=0x007d;
		public static final int bottomNavigationStyle=0x007e;
		public static final int bottomSheetDialogTheme=0x007f;
		public static final int bottomSheetStyle=0x0080;
		/**
		 * attr.boxBackgroundColor is 0x0081 = 129, the same name as the suffix of
		 * TextInputLayout_boxBackgroundColor (4440) but a different number.
		 */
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
		 * This int field is named color, the same as the nested class R2.color. When a simple name
		 * could mean a variable or a type, Java picks the variable, so any code placed inside attr
		 * that needs the color group must write R2.color. The field itself is 0x00c3 = 195.
		 */
		public static final int color=0x00c3;
		public static final int colorAccent=0x00c4;
		public static final int colorBackgroundFloating=0x00c5;
		public static final int colorButtonNormal=0x00c6;
		public static final int colorControlActivated=0x00c7;
		public static final int colorControlHighlight=0x00c8;
		public static final int colorControlNormal=0x00c9;
		/**
		 * colorE (0x00ca = 202) precedes colorError (0x00cb = 203) because a name that is a prefix
		 * of another sorts first. colorS and colorSecondary repeat the pattern at 207 and 208.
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
		 * color_finger_on (0x00d2 = 210) comes after colorSwitchThumbNormal (0x00d1 = 209) because
		 * S (83) sorts below underscore (95).
		 */
		public static final int color_finger_on=0x00d2;
		public static final int color_finger_up=0x00d3;
		public static final int color_no_finger_inner_circle=0x00d4;
		public static final int color_no_finger_outer_circle=0x00d5;
		public static final int commitIcon=0x00d6;
		public static final int constraintSet=0x00d7;
		public static final int constraint_referenced_ids=0x00d8;
		/**
		 * attr.content is 0x00d9 = 217, unrelated to id.content, which is 1912.
		 */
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
		/**
		 * drawableStartCompat is 0x00ff = 255 and drawableTint, next, is 0x0100 = 256. The change
		 * from two to three significant hex digits is still a step of one.
		 */
		public static final int drawableStartCompat=0x00ff;
		public static final int drawableTint=0x0100;
		public static final int drawableTintMode=0x0101;
		public static final int drawableTopCompat=0x0102;
		public static final int drawerArrowStyle=0x0103;
		public static final int dropDownListViewStyle=0x0104;
		public static final int dropdownListPreferredItemHeight=0x0105;
		/**
		 * attr.easycam_isShowTop is 0x0106 = 262. The styleable constant with this suffix is 4552.
		 */
		public static final int easycam_isShowTop=0x0106;
		public static final int editTextBackground=0x0107;
		public static final int editTextColor=0x0108;
		public static final int editTextStyle=0x0109;
		public static final int elevation=0x010a;
		public static final int emptyVisibility=0x010b;
		public static final int enable=0x010c;
		/**
		 * attr.enforceMaterialTheme is 0x010d = 269 and attr.enforceTextAppearance is 0x010e =
		 * 270, unrelated to the ThemeEnforcement styleable values 4467 and 4468.
		 */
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
		 * fadeDegree, at 0x0120 = 288, is the last and highest attr value.
		 */
		public static final int fadeDegree=0x0120;
    }
}
