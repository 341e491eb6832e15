package com.selvono.module.address;

/**
 * Holds two groups of int constants and nothing else. Every field is static final with a literal
 * initializer, so each is a compile-time constant. The compiler copies the number into every class
 * that reads it. If a value changes here, classes already compiled keep the old number until they
 * are rebuilt too.
 */
public final class R2 {
	
	
	/**
	 * Style names run from 2925 to 3074 with no gaps and no repeats. That is 150 entries, since
	 * 3074 - 2925 + 1 = 150. Each value is the one above it plus one, so a value is 2925 plus the
	 * entry's position counted from zero.
	 */
	public static final class style {
		/**
		 * This is the first style value. Nothing in either group goes below it, and the styleable
		 * group starts well above the last style value. Keep the two ranges apart so no int means
		 * two names.
		 */
		public static final int AlertActivity_AlertStyle = 2925;
		public static final int AlertDialog_AppCompat = 2926;
		public static final int AlertDialog_AppCompat_Light = 2927;
		public static final int Animation_AppCompat_Dialog = 2928;
		public static final int Animation_AppCompat_DropDownUp = 2929;
		public static final int Animation_AppCompat_Tooltip = 2930;
		public static final int Animation_Design_BottomSheetDialog = 2931;
		public static final int AppBaseTheme = 2932;
		public static final int BaseDialogTheme = 2933;
		public static final int Base_AlertDialog_AppCompat = 2934;
		public static final int Base_AlertDialog_AppCompat_Light = 2935;
		public static final int Base_Animation_AppCompat_Dialog = 2936;
		public static final int Base_Animation_AppCompat_DropDownUp = 2937;
		public static final int Base_Animation_AppCompat_Tooltip = 2938;
		public static final int Base_CardView = 2939;
		public static final int Base_DialogWindowTitleBackground_AppCompat = 2940;
		public static final int Base_DialogWindowTitle_AppCompat = 2941;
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
		public static final int Base_ThemeOverlay_AppCompat = 2990;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2991;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 2992;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2993;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 2994;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2995;
		public static final int Base_ThemeOverlay_AppCompat_Light = 2996;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2997;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2998;
		/**
		 * Worked position: 2999 - 2925 = 74, so this is the 75th style entry counted from one.
		 */
		public static final int Base_Theme_AppCompat = 2999;
		public static final int Base_Theme_AppCompat_CompactMenu = 3000;
		public static final int Base_Theme_AppCompat_Dialog = 3001;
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
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3053;
		public static final int Base_V7_Theme_AppCompat = 3054;
		public static final int Base_V7_Theme_AppCompat_Dialog = 3055;
		public static final int Base_V7_Theme_AppCompat_Light = 3056;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3057;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3058;
		public static final int Base_V7_Widget_AppCompat_EditText = 3059;
		public static final int Base_V7_Widget_AppCompat_Toolbar = 3060;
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
		 * This is the last style value. A new entry added after it would take 3075 to keep the run
		 * unbroken. That would still stay below the styleable range, which starts at 4410.
		 */
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 3074;
	};
	/**
	 * Styleable names run from 4410 to 4559 with no gaps and no repeats, also 150 entries. Here
	 * they are single ints, not arrays. Any code that treats a name in this group as an array will
	 * not compile against it.
	 */
	public static final class styleable {

		/**
		 * This is the first styleable value. It sits 1335 above the last style value, 3074, so the
		 * two groups never collide.
		 */
		public static final int TabLayout_tabMinWidth = 4410;
		public static final int TabLayout_tabMode = 4411;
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
		public static final int TextAppearance_android_fontFamily = 4422;
		public static final int TextAppearance_android_shadowColor = 4423;
		public static final int TextAppearance_android_shadowDx = 4424;
		public static final int TextAppearance_android_shadowDy = 4425;
		public static final int TextAppearance_android_shadowRadius = 4426;
		public static final int TextAppearance_android_textColor = 4427;
		public static final int TextAppearance_android_textColorHint = 4428;
		public static final int TextAppearance_android_textColorLink = 4429;
		public static final int TextAppearance_android_textFontWeight = 4430;
		public static final int TextAppearance_android_textSize = 4431;
		public static final int TextAppearance_android_textStyle = 4432;
		public static final int TextAppearance_android_typeface = 4433;
		public static final int TextAppearance_fontFamily = 4434;
		public static final int TextAppearance_fontVariationSettings = 4435;
		public static final int TextAppearance_textAllCaps = 4436;
		public static final int TextAppearance_textLocale = 4437;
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
		public static final int TextInputLayout_passwordToggleContentDescription = 4461;
		public static final int TextInputLayout_passwordToggleDrawable = 4462;
		public static final int TextInputLayout_passwordToggleEnabled = 4463;
		public static final int TextInputLayout_passwordToggleTint = 4464;
		public static final int TextInputLayout_passwordToggleTintMode = 4465;
		public static final int ThemeEnforcement_android_textAppearance = 4466;
		public static final int ThemeEnforcement_enforceMaterialTheme = 4467;
		public static final int ThemeEnforcement_enforceTextAppearance = 4468;

		/**
		 * The TitleBar names fill 4469 to 4491, which is 23 values in one run. The left and right
		 * action blocks use the same seven suffixes in the same order. Each right value is its
		 * left value plus 7. For example, the left textSize is 4477 and the right textSize is
		 * 4484.
		 */
		public static final int TitleBar_tb_background_color = 4469;

		public static final int TitleBar_tb_isAutoBackFinish = 4470;

		public static final int TitleBar_tb_isSeparatorLine = 4471;

		public static final int TitleBar_tb_left_action_img = 4472;

		/**
		 * The left action block covers 4472 to 4478: img, text, textColor, textPaddingLeft,
		 * textPaddingRight, textSize, textStyle. A name added inside this block, with the run kept
		 * unbroken, would move every later TitleBar value and the groups after it.
		 */
		public static final int TitleBar_tb_left_action_text = 4473;

		public static final int TitleBar_tb_left_action_textColor = 4474;

		public static final int TitleBar_tb_left_action_textPaddingLeft = 4475;

		public static final int TitleBar_tb_left_action_textPaddingRight = 4476;

		public static final int TitleBar_tb_left_action_textSize = 4477;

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
		 * The separator pair is 4486 and 4487. The title block that follows is 4488 to 4491 and
		 * ends TitleBar, so the Toolbar values start at 4492.
		 */
		public static final int TitleBar_tb_separatorLineSize = 4487;

		/** 标题文字
		 */
		public static final int TitleBar_tb_title_text = 4488;

		public static final int TitleBar_tb_title_textColor = 4489;

		public static final int TitleBar_tb_title_textSize = 4490;

		public static final int TitleBar_tb_title_textStyle = 4491;
		/**
		 * The Toolbar names cover 4492 to 4521, which is 30 values. They come straight after
		 * TitleBar with no gap.
		 */
		public static final int Toolbar_android_gravity = 4492;
		public static final int Toolbar_android_minHeight = 4493;
		public static final int Toolbar_buttonGravity = 4494;
		public static final int Toolbar_collapseContentDescription = 4495;
		public static final int Toolbar_collapseIcon = 4496;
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
		public static final int Toolbar_titleMargins = 4519;
		public static final int Toolbar_titleTextAppearance = 4520;
		public static final int Toolbar_titleTextColor = 4521;
		/**
		 * View_ names come before ViewBackgroundHelper_, ViewStubCompat_ and ViewfinderView_. They
		 * are grouped by the name before the first underscore, not ordered character by character.
		 * A new name must go in its group's run.
		 */
		public static final int View_android_focusable = 4522;
		public static final int View_android_theme = 4523;
		public static final int View_paddingEnd = 4524;
		public static final int View_paddingStart = 4525;
		public static final int View_theme = 4526;
		public static final int ViewBackgroundHelper_android_background = 4527;
		public static final int ViewBackgroundHelper_backgroundTint = 4528;
		public static final int ViewBackgroundHelper_backgroundTintMode = 4529;
		public static final int ViewStubCompat_android_id = 4530;
		public static final int ViewStubCompat_android_inflatedId = 4531;
		public static final int ViewStubCompat_android_layout = 4532;
		/**
		 * The ViewfinderView names fill 4533 to 4551, which is 19 values. Each carries the
		 * scankit_ part in its name.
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
		 * The names that start with a lowercase letter come after every uppercase group. This one
		 * stands alone at 4552.
		 */
		public static final int easycam_CamContainerView_easycam_isShowTop = 4552;
		public static final int pickerview_wheelview_dividerColor = 4553;
		public static final int pickerview_wheelview_dividerWidth = 4554;
		public static final int pickerview_wheelview_gravity = 4555;
		public static final int pickerview_wheelview_lineSpacingMultiplier = 4556;
		public static final int pickerview_wheelview_textColorCenter = 4557;
		public static final int pickerview_wheelview_textColorOut = 4558;
		/**
		 * This is the last styleable value and the largest in the class. It is 4559, and 4559 -
		 * 4410 + 1 = 150 entries. A new entry here would take 4560.
		 */
		public static final int pickerview_wheelview_textSize = 4559;
	};
}
