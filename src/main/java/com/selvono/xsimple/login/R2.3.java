package com.selvono.xsimple.login;

/**
 * The outer class declares no fields of its own and only groups the nested classes. Being final,
 * it cannot be subclassed. It still gets the implicit public constructor, so it can be
 * instantiated even though nothing in it needs an instance.
 */
public final class R2 {

	/**
	 * Every field here and in style is a static final int with a literal initializer, which makes
	 * it a compile-time constant. Such constants can serve as switch case labels and annotation
	 * arguments. The compiler also copies the number into each class that reads it, so after
	 * changing a value here every referencing class must be recompiled, or it keeps the old
	 * number.
	 */
	public static final class styleable {
		/**
		 * This class runs consecutively from 4671 to 4790, each entry one above the line before
		 * it, 120 entries in all. The values must stay unique within the class: two constants with
		 * the same number used in one switch would be a duplicate case label and fail to compile.
		 */
		public static final int TextInputLayout_boxBackgroundColor = 4671;
		public static final int TextInputLayout_boxBackgroundMode = 4672;
		public static final int TextInputLayout_boxCollapsedPaddingTop = 4673;
		public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4674;
		public static final int TextInputLayout_boxCornerRadiusBottomStart = 4675;
		public static final int TextInputLayout_boxCornerRadiusTopEnd = 4676;
		public static final int TextInputLayout_boxCornerRadiusTopStart = 4677;
		public static final int TextInputLayout_boxStrokeColor = 4678;
		public static final int TextInputLayout_boxStrokeWidth = 4679;
		public static final int TextInputLayout_counterEnabled = 4680;
		public static final int TextInputLayout_counterMaxLength = 4681;
		public static final int TextInputLayout_counterOverflowTextAppearance = 4682;
		public static final int TextInputLayout_counterTextAppearance = 4683;
		public static final int TextInputLayout_errorEnabled = 4684;
		public static final int TextInputLayout_errorTextAppearance = 4685;
		public static final int TextInputLayout_helperText = 4686;
		public static final int TextInputLayout_helperTextEnabled = 4687;
		public static final int TextInputLayout_helperTextTextAppearance = 4688;
		public static final int TextInputLayout_hintAnimationEnabled = 4689;
		public static final int TextInputLayout_hintEnabled = 4690;
		public static final int TextInputLayout_hintTextAppearance = 4691;
		public static final int TextInputLayout_passwordToggleContentDescription = 4692;
		public static final int TextInputLayout_passwordToggleDrawable = 4693;
		public static final int TextInputLayout_passwordToggleEnabled = 4694;
		public static final int TextInputLayout_passwordToggleTint = 4695;
		public static final int TextInputLayout_passwordToggleTintMode = 4696;
		/**
		 * Each name prefix forms a contiguous block. For example, ThemeEnforcement takes 4697 to
		 * 4699 and TitleBar starts right after at 4700, so no gap separates one group from the
		 * next.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 4697;
		public static final int ThemeEnforcement_enforceMaterialTheme = 4698;
		public static final int ThemeEnforcement_enforceTextAppearance = 4699;
		public static final int TitleBar_tb_background_color = 4700;
		public static final int TitleBar_tb_isAutoBackFinish = 4701;
		public static final int TitleBar_tb_isSeparatorLine = 4702;
		public static final int TitleBar_tb_left_action_img = 4703;
		public static final int TitleBar_tb_left_action_text = 4704;
		public static final int TitleBar_tb_left_action_textColor = 4705;
		public static final int TitleBar_tb_left_action_textPaddingLeft = 4706;
		public static final int TitleBar_tb_left_action_textPaddingRight = 4707;
		public static final int TitleBar_tb_left_action_textSize = 4708;
		public static final int TitleBar_tb_left_action_textStyle = 4709;
		public static final int TitleBar_tb_right_action_img = 4710;
		public static final int TitleBar_tb_right_action_text = 4711;
		public static final int TitleBar_tb_right_action_textColor = 4712;
		public static final int TitleBar_tb_right_action_textPaddingLeft = 4713;
		public static final int TitleBar_tb_right_action_textPaddingRight = 4714;
		public static final int TitleBar_tb_right_action_textSize = 4715;
		public static final int TitleBar_tb_right_action_textStyle = 4716;
		public static final int TitleBar_tb_separatorLineColor = 4717;
		public static final int TitleBar_tb_separatorLineSize = 4718;
		public static final int TitleBar_tb_title_text = 4719;
		public static final int TitleBar_tb_title_textColor = 4720;
		public static final int TitleBar_tb_title_textSize = 4721;
		public static final int TitleBar_tb_title_textStyle = 4722;
		/**
		 * The Toolbar block spans 4723 to 4752, 30 entries. View follows at 4753 with no number
		 * skipped.
		 */
		public static final int Toolbar_android_gravity = 4723;
		public static final int Toolbar_android_minHeight = 4724;
		public static final int Toolbar_buttonGravity = 4725;
		public static final int Toolbar_collapseContentDescription = 4726;
		public static final int Toolbar_collapseIcon = 4727;
		public static final int Toolbar_contentInsetEnd = 4728;
		public static final int Toolbar_contentInsetEndWithActions = 4729;
		public static final int Toolbar_contentInsetLeft = 4730;
		public static final int Toolbar_contentInsetRight = 4731;
		public static final int Toolbar_contentInsetStart = 4732;
		public static final int Toolbar_contentInsetStartWithNavigation = 4733;
		public static final int Toolbar_logo = 4734;
		public static final int Toolbar_logoDescription = 4735;
		public static final int Toolbar_maxButtonHeight = 4736;
		public static final int Toolbar_menu = 4737;
		public static final int Toolbar_navigationContentDescription = 4738;
		public static final int Toolbar_navigationIcon = 4739;
		public static final int Toolbar_popupTheme = 4740;
		public static final int Toolbar_subtitle = 4741;
		public static final int Toolbar_subtitleTextAppearance = 4742;
		public static final int Toolbar_subtitleTextColor = 4743;
		public static final int Toolbar_title = 4744;
		public static final int Toolbar_titleMargin = 4745;
		public static final int Toolbar_titleMarginBottom = 4746;
		public static final int Toolbar_titleMarginEnd = 4747;
		public static final int Toolbar_titleMarginStart = 4748;
		public static final int Toolbar_titleMarginTop = 4749;
		public static final int Toolbar_titleMargins = 4750;
		public static final int Toolbar_titleTextAppearance = 4751;
		public static final int Toolbar_titleTextColor = 4752;
		public static final int View_android_focusable = 4753;
		public static final int View_android_theme = 4754;
		public static final int View_paddingEnd = 4755;
		public static final int View_paddingStart = 4756;
		public static final int View_theme = 4757;
		public static final int ViewBackgroundHelper_android_background = 4758;
		public static final int ViewBackgroundHelper_backgroundTint = 4759;
		public static final int ViewBackgroundHelper_backgroundTintMode = 4760;
		public static final int ViewStubCompat_android_id = 4761;
		public static final int ViewStubCompat_android_inflatedId = 4762;
		public static final int ViewStubCompat_android_layout = 4763;
		public static final int ViewfinderView_scankit_cornerColor = 4764;
		public static final int ViewfinderView_scankit_frameColor = 4765;
		public static final int ViewfinderView_scankit_frameHeight = 4766;
		public static final int ViewfinderView_scankit_frameWidth = 4767;
		public static final int ViewfinderView_scankit_gridColumn = 4768;
		public static final int ViewfinderView_scankit_gridHeight = 4769;
		public static final int ViewfinderView_scankit_labelText = 4770;
		public static final int ViewfinderView_scankit_labelTextColor = 4771;
		public static final int ViewfinderView_scankit_labelTextLocation = 4772;
		public static final int ViewfinderView_scankit_labelTextPadding = 4773;
		public static final int ViewfinderView_scankit_labelTextSize = 4774;
		public static final int ViewfinderView_scankit_laserColor = 4775;
		public static final int ViewfinderView_scankit_laserStyle = 4776;
		public static final int ViewfinderView_scankit_line_anim = 4777;
		public static final int ViewfinderView_scankit_maskColor = 4778;
		public static final int ViewfinderView_scankit_resultPointColor = 4779;
		public static final int ViewfinderView_scankit_showResultPoint = 4780;
		public static final int ViewfinderView_scankit_titleColor = 4781;
		public static final int ViewfinderView_scankit_titleSize = 4782;
		/**
		 * The entries with a lowercase prefix come after the uppercase ones and carry on the same
		 * run without a gap, 4783 to 4790.
		 */
		public static final int easycam_CamContainerView_easycam_isShowTop = 4783;
		public static final int pickerview_wheelview_dividerColor = 4784;
		public static final int pickerview_wheelview_dividerWidth = 4785;
		public static final int pickerview_wheelview_gravity = 4786;
		public static final int pickerview_wheelview_lineSpacingMultiplier = 4787;
		public static final int pickerview_wheelview_textColorCenter = 4788;
		public static final int pickerview_wheelview_textColorOut = 4789;
		/**
		 * This is the last styleable value: 4790 = 4671 + 119, matching 120 entries counted from
		 * the first.
		 */
		public static final int pickerview_wheelview_textSize = 4790;
	}

	/**
	 * Values in this class run consecutively from 3150 to 3330, 181 entries. That range lies
	 * wholly below the styleable range of 4671 to 4790, so no style value shown equals any
	 * styleable value. Both classes use plain int, though, so the compiler will not stop a style
	 * constant from being passed where a styleable constant is expected. Only the name tells them
	 * apart.
	 */
	public static final class style {
		/**
		 * This is the first style value. Each following line adds exactly one, so an entry's
		 * number equals 3150 plus its position counted from zero. For example, AppTheme is the
		 * ninth entry, position 8, and 3150 + 8 = 3158.
		 */
		public static final int AlertActivity_AlertStyle = 3150;
		public static final int AlertDialog_AppCompat = 3151;
		public static final int AlertDialog_AppCompat_Light = 3152;
		public static final int Animation_AppCompat_Dialog = 3153;
		public static final int Animation_AppCompat_DropDownUp = 3154;
		public static final int Animation_AppCompat_Tooltip = 3155;
		public static final int Animation_Design_BottomSheetDialog = 3156;
		public static final int AppBaseTheme = 3157;
		public static final int AppTheme = 3158;
		public static final int BaseDialogTheme = 3159;
		public static final int Base_AlertDialog_AppCompat = 3160;
		public static final int Base_AlertDialog_AppCompat_Light = 3161;
		public static final int Base_Animation_AppCompat_Dialog = 3162;
		public static final int Base_Animation_AppCompat_DropDownUp = 3163;
		public static final int Base_Animation_AppCompat_Tooltip = 3164;
		public static final int Base_CardView = 3165;
		public static final int Base_DialogWindowTitleBackground_AppCompat = 3166;
		public static final int Base_DialogWindowTitle_AppCompat = 3167;
		public static final int Base_TextAppearance_AppCompat = 3168;
		public static final int Base_TextAppearance_AppCompat_Body1 = 3169;
		public static final int Base_TextAppearance_AppCompat_Body2 = 3170;
		public static final int Base_TextAppearance_AppCompat_Button = 3171;
		public static final int Base_TextAppearance_AppCompat_Caption = 3172;
		public static final int Base_TextAppearance_AppCompat_Display1 = 3173;
		public static final int Base_TextAppearance_AppCompat_Display2 = 3174;
		public static final int Base_TextAppearance_AppCompat_Display3 = 3175;
		public static final int Base_TextAppearance_AppCompat_Display4 = 3176;
		public static final int Base_TextAppearance_AppCompat_Headline = 3177;
		public static final int Base_TextAppearance_AppCompat_Inverse = 3178;
		public static final int Base_TextAppearance_AppCompat_Large = 3179;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3180;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3181;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3182;
		public static final int Base_TextAppearance_AppCompat_Medium = 3183;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3184;
		public static final int Base_TextAppearance_AppCompat_Menu = 3185;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 3186;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3187;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3188;
		public static final int Base_TextAppearance_AppCompat_Small = 3189;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3190;
		public static final int Base_TextAppearance_AppCompat_Subhead = 3191;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3192;
		public static final int Base_TextAppearance_AppCompat_Title = 3193;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3194;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 3195;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3196;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3197;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3198;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3199;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3200;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3201;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3202;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 3203;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3204;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3205;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3206;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3207;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3208;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3209;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3210;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3211;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3212;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3213;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3214;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3215;
		public static final int Base_ThemeOverlay_AppCompat = 3216;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3217;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 3218;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3219;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 3220;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3221;
		public static final int Base_ThemeOverlay_AppCompat_Light = 3222;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3223;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3224;
		public static final int Base_Theme_AppCompat = 3225;
		public static final int Base_Theme_AppCompat_CompactMenu = 3226;
		public static final int Base_Theme_AppCompat_Dialog = 3227;
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 3228;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 3229;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3230;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3231;
		public static final int Base_Theme_AppCompat_Light = 3232;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3233;
		public static final int Base_Theme_AppCompat_Light_Dialog = 3234;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3235;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3236;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3237;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3238;
		public static final int Base_Theme_MaterialComponents = 3239;
		public static final int Base_Theme_MaterialComponents_Bridge = 3240;
		public static final int Base_Theme_MaterialComponents_CompactMenu = 3241;
		public static final int Base_Theme_MaterialComponents_Dialog = 3242;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3243;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3244;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 3245;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 3246;
		public static final int Base_Theme_MaterialComponents_Light = 3247;
		public static final int Base_Theme_MaterialComponents_Light_Bridge = 3248;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 3249;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3250;
		public static final int Base_Theme_MaterialComponents_Light_Dialog = 3251;
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3252;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 3253;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3254;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3255;
		/**
		 * The entries with a version-like segment in their names continue the same single run as
		 * the rest, from 3256 through 3286. They are numbered no differently from the unversioned
		 * entries around them.
		 */
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3256;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3257;
		public static final int Base_V14_Theme_MaterialComponents = 3258;
		public static final int Base_V14_Theme_MaterialComponents_Bridge = 3259;
		public static final int Base_V14_Theme_MaterialComponents_Dialog = 3260;
		public static final int Base_V14_Theme_MaterialComponents_Light = 3261;
		public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3262;
		public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3263;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 3264;
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3265;
		public static final int Base_V21_Theme_AppCompat = 3266;
		public static final int Base_V21_Theme_AppCompat_Dialog = 3267;
		public static final int Base_V21_Theme_AppCompat_Light = 3268;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3269;
		public static final int Base_V22_Theme_AppCompat = 3270;
		public static final int Base_V22_Theme_AppCompat_Light = 3271;
		public static final int Base_V23_Theme_AppCompat = 3272;
		public static final int Base_V23_Theme_AppCompat_Light = 3273;
		public static final int Base_V26_Theme_AppCompat = 3274;
		public static final int Base_V26_Theme_AppCompat_Light = 3275;
		public static final int Base_V26_Widget_AppCompat_Toolbar = 3276;
		public static final int Base_V28_Theme_AppCompat = 3277;
		public static final int Base_V28_Theme_AppCompat_Light = 3278;
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3279;
		public static final int Base_V7_Theme_AppCompat = 3280;
		public static final int Base_V7_Theme_AppCompat_Dialog = 3281;
		public static final int Base_V7_Theme_AppCompat_Light = 3282;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3283;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3284;
		public static final int Base_V7_Widget_AppCompat_EditText = 3285;
		public static final int Base_V7_Widget_AppCompat_Toolbar = 3286;
		public static final int Base_Widget_AppCompat_ActionBar = 3287;
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 3288;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar = 3289;
		public static final int Base_Widget_AppCompat_ActionBar_TabText = 3290;
		public static final int Base_Widget_AppCompat_ActionBar_TabView = 3291;
		public static final int Base_Widget_AppCompat_ActionButton = 3292;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 3293;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow = 3294;
		public static final int Base_Widget_AppCompat_ActionMode = 3295;
		public static final int Base_Widget_AppCompat_ActivityChooserView = 3296;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView = 3297;
		public static final int Base_Widget_AppCompat_Button = 3298;
		public static final int Base_Widget_AppCompat_ButtonBar = 3299;
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 3300;
		public static final int Base_Widget_AppCompat_Button_Borderless = 3301;
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 3302;
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 3303;
		public static final int Base_Widget_AppCompat_Button_Colored = 3304;
		public static final int Base_Widget_AppCompat_Button_Small = 3305;
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 3306;
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 3307;
		public static final int Base_Widget_AppCompat_CompoundButton_Switch = 3308;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle = 3309;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 3310;
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 3311;
		public static final int Base_Widget_AppCompat_EditText = 3312;
		public static final int Base_Widget_AppCompat_ImageButton = 3313;
		public static final int Base_Widget_AppCompat_Light_ActionBar = 3314;
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 3315;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 3316;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 3317;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 3318;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 3319;
		public static final int Base_Widget_AppCompat_Light_PopupMenu = 3320;
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 3321;
		public static final int Base_Widget_AppCompat_ListMenuView = 3322;
		public static final int Base_Widget_AppCompat_ListPopupWindow = 3323;
		public static final int Base_Widget_AppCompat_ListView = 3324;
		public static final int Base_Widget_AppCompat_ListView_DropDown = 3325;
		public static final int Base_Widget_AppCompat_ListView_Menu = 3326;
		public static final int Base_Widget_AppCompat_PopupMenu = 3327;
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 3328;
		public static final int Base_Widget_AppCompat_PopupWindow = 3329;
		/**
		 * This is the last style value: 3330 = 3150 + 180, matching 181 entries counted from the
		 * first.
		 */
		public static final int Base_Widget_AppCompat_ProgressBar = 3330;
	}
}
