package cor.com.modulePersonal;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * Java copies its value into each class that reads it, and it may be used as a switch case label
 * or an annotation argument. A class compiled against an older value keeps that value until it is
 * itself recompiled, so changing a number here only takes effect after everything that reads it
 * has been rebuilt.
 */
public final class R2 {
    /**
     * The nested class names are lowercase so that references read R2.styleable.X, following the
     * Android R naming style. Each name has the form <Owner>_<attribute>, and an android_ part
     * marks an attribute from the platform namespace. Together the 231 entries here take the value
     * 4864 and every value from 4867 to 5096. No two entries share a value, so a new entry needs a
     * number not already used in this class.
     */
    public static final class styleable {
        /**
         * This is the only value in this class below 4867. The run that follows starts at 4867,
         * not at 4865.
         */
        public static final int SmartRefreshLayout_srlReboundDuration = 4864;
        /**
         * The value does not follow line order. SnackbarLayout_ (4869–4871) is declared before
         * Snackbar_ (4867–4868). Code should compare these by value and never rely on where a
         * field sits in the file.
         */
        public static final int SnackbarLayout_android_maxWidth = 4869;
        public static final int SnackbarLayout_elevation = 4870;
        public static final int SnackbarLayout_maxActionInlineWidth = 4871;
        public static final int Snackbar_snackbarButtonStyle = 4867;
        public static final int Snackbar_snackbarStyle = 4868;
        public static final int Spinner_android_dropDownWidth = 4872;
        public static final int Spinner_android_entries = 4873;
        public static final int Spinner_android_popupBackground = 4874;
        public static final int Spinner_android_prompt = 4875;
        public static final int Spinner_popupTheme = 4876;
        /**
         * StateListDrawableItem_ is declared before the StateListDrawable_ group but holds 4883,
         * one past that group's last value (4882).
         */
        public static final int StateListDrawableItem_android_drawable = 4883;
        public static final int StateListDrawable_android_constantSize = 4877;
        public static final int StateListDrawable_android_dither = 4878;
        public static final int StateListDrawable_android_enterFadeDuration = 4879;
        public static final int StateListDrawable_android_exitFadeDuration = 4880;
        public static final int StateListDrawable_android_variablePadding = 4881;
        public static final int StateListDrawable_android_visible = 4882;
        public static final int SwipeMenuLayout_contentViewId = 4884;
        public static final int SwipeMenuLayout_ios = 4885;
        public static final int SwipeMenuLayout_leftSwipe = 4886;
        public static final int SwipeMenuLayout_leftViewId = 4887;
        public static final int SwipeMenuLayout_rightViewId = 4888;
        public static final int SwipeMenuLayout_swipeEnable = 4889;
        /**
         * The SwitchButton_ entries form one unbroken run. There are 21 fields from 4890 to 4910,
         * and each name has the ksw prefix, which is part of the attribute name and must stay as
         * written.
         */
        public static final int SwitchButton_kswAnimationDuration = 4890;
        public static final int SwitchButton_kswAutoAdjustTextPosition = 4891;
        public static final int SwitchButton_kswBackColor = 4892;
        public static final int SwitchButton_kswBackDrawable = 4893;
        public static final int SwitchButton_kswBackMeasureRatio = 4894;
        public static final int SwitchButton_kswBackRadius = 4895;
        public static final int SwitchButton_kswFadeBack = 4896;
        public static final int SwitchButton_kswTextMarginH = 4897;
        public static final int SwitchButton_kswTextOff = 4898;
        public static final int SwitchButton_kswTextOn = 4899;
        public static final int SwitchButton_kswThumbColor = 4900;
        public static final int SwitchButton_kswThumbDrawable = 4901;
        public static final int SwitchButton_kswThumbHeight = 4902;
        public static final int SwitchButton_kswThumbMargin = 4903;
        public static final int SwitchButton_kswThumbMarginBottom = 4904;
        public static final int SwitchButton_kswThumbMarginLeft = 4905;
        public static final int SwitchButton_kswThumbMarginRight = 4906;
        public static final int SwitchButton_kswThumbMarginTop = 4907;
        public static final int SwitchButton_kswThumbRadius = 4908;
        public static final int SwitchButton_kswThumbWidth = 4909;
        public static final int SwitchButton_kswTintColor = 4910;
        /**
         * SwitchCompat_android_textOff and SwitchButton_kswTextOff are separate constants (4911 vs
         * 4898). An attribute with a similar meaning gets its own value under each owner.
         */
        public static final int SwitchCompat_android_textOff = 4911;
        public static final int SwitchCompat_android_textOn = 4912;
        public static final int SwitchCompat_android_thumb = 4913;
        public static final int SwitchCompat_showText = 4914;
        public static final int SwitchCompat_splitTrack = 4915;
        public static final int SwitchCompat_switchMinWidth = 4916;
        public static final int SwitchCompat_switchPadding = 4917;
        public static final int SwitchCompat_switchTextAppearance = 4918;
        public static final int SwitchCompat_thumbTextPadding = 4919;
        public static final int SwitchCompat_thumbTint = 4920;
        public static final int SwitchCompat_thumbTintMode = 4921;
        public static final int SwitchCompat_track = 4922;
        public static final int SwitchCompat_trackTint = 4923;
        public static final int SwitchCompat_trackTintMode = 4924;
        public static final int TabItem_android_icon = 4925;
        public static final int TabItem_android_layout = 4926;
        public static final int TabItem_android_text = 4927;
        public static final int TabLayout_tabBackground = 4928;
        public static final int TabLayout_tabContentStart = 4929;
        public static final int TabLayout_tabGravity = 4930;
        public static final int TabLayout_tabIconTint = 4931;
        public static final int TabLayout_tabIconTintMode = 4932;
        public static final int TabLayout_tabIndicator = 4933;
        public static final int TabLayout_tabIndicatorAnimationDuration = 4934;
        public static final int TabLayout_tabIndicatorColor = 4935;
        public static final int TabLayout_tabIndicatorFullWidth = 4936;
        public static final int TabLayout_tabIndicatorGravity = 4937;
        public static final int TabLayout_tabIndicatorHeight = 4938;
        public static final int TabLayout_tabInlineLabel = 4939;
        public static final int TabLayout_tabMaxWidth = 4940;
        public static final int TabLayout_tabMinWidth = 4941;
        public static final int TabLayout_tabMode = 4942;
        public static final int TabLayout_tabPadding = 4943;
        public static final int TabLayout_tabPaddingBottom = 4944;
        public static final int TabLayout_tabPaddingEnd = 4945;
        public static final int TabLayout_tabPaddingStart = 4946;
        public static final int TabLayout_tabPaddingTop = 4947;
        public static final int TabLayout_tabRippleColor = 4948;
        public static final int TabLayout_tabSelectedTextColor = 4949;
        public static final int TabLayout_tabTextAppearance = 4950;
        public static final int TabLayout_tabTextColor = 4951;
        public static final int TabLayout_tabUnboundedRipple = 4952;
        public static final int TextAppearance_android_fontFamily = 4953;
        public static final int TextAppearance_android_shadowColor = 4954;
        public static final int TextAppearance_android_shadowDx = 4955;
        public static final int TextAppearance_android_shadowDy = 4956;
        public static final int TextAppearance_android_shadowRadius = 4957;
        public static final int TextAppearance_android_textColor = 4958;
        public static final int TextAppearance_android_textColorHint = 4959;
        public static final int TextAppearance_android_textColorLink = 4960;
        public static final int TextAppearance_android_textFontWeight = 4961;
        public static final int TextAppearance_android_textSize = 4962;
        public static final int TextAppearance_android_textStyle = 4963;
        public static final int TextAppearance_android_typeface = 4964;
        /**
         * TextAppearance_android_fontFamily (4953) and TextAppearance_fontFamily (4965) are two
         * different entries, one for the platform namespace and one without it. They must not be
         * merged or swapped, because they carry different values.
         */
        public static final int TextAppearance_fontFamily = 4965;
        public static final int TextAppearance_fontVariationSettings = 4966;
        public static final int TextAppearance_textAllCaps = 4967;
        public static final int TextAppearance_textLocale = 4968;
        public static final int TextInputLayout_android_hint = 4969;
        public static final int TextInputLayout_android_textColorHint = 4970;
        public static final int TextInputLayout_boxBackgroundColor = 4971;
        public static final int TextInputLayout_boxBackgroundMode = 4972;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 4973;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4974;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 4975;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 4976;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 4977;
        public static final int TextInputLayout_boxStrokeColor = 4978;
        public static final int TextInputLayout_boxStrokeWidth = 4979;
        public static final int TextInputLayout_counterEnabled = 4980;
        public static final int TextInputLayout_counterMaxLength = 4981;
        public static final int TextInputLayout_counterOverflowTextAppearance = 4982;
        public static final int TextInputLayout_counterTextAppearance = 4983;
        public static final int TextInputLayout_errorEnabled = 4984;
        public static final int TextInputLayout_errorTextAppearance = 4985;
        public static final int TextInputLayout_helperText = 4986;
        public static final int TextInputLayout_helperTextEnabled = 4987;
        public static final int TextInputLayout_helperTextTextAppearance = 4988;
        public static final int TextInputLayout_hintAnimationEnabled = 4989;
        public static final int TextInputLayout_hintEnabled = 4990;
        public static final int TextInputLayout_hintTextAppearance = 4991;
        public static final int TextInputLayout_passwordToggleContentDescription = 4992;
        public static final int TextInputLayout_passwordToggleDrawable = 4993;
        public static final int TextInputLayout_passwordToggleEnabled = 4994;
        public static final int TextInputLayout_passwordToggleTint = 4995;
        public static final int TextInputLayout_passwordToggleTintMode = 4996;
        public static final int ThemeEnforcement_android_textAppearance = 4997;
        public static final int ThemeEnforcement_enforceMaterialTheme = 4998;
        public static final int ThemeEnforcement_enforceTextAppearance = 4999;
        public static final int TitleBar_tb_background_color = 5000;
        public static final int TitleBar_tb_isAutoBackFinish = 5001;
        public static final int TitleBar_tb_isSeparatorLine = 5002;
        public static final int TitleBar_tb_left_action_img = 5003;
        public static final int TitleBar_tb_left_action_text = 5004;
        public static final int TitleBar_tb_left_action_textColor = 5005;
        public static final int TitleBar_tb_left_action_textPaddingLeft = 5006;
        public static final int TitleBar_tb_left_action_textPaddingRight = 5007;
        public static final int TitleBar_tb_left_action_textSize = 5008;
        public static final int TitleBar_tb_left_action_textStyle = 5009;
        public static final int TitleBar_tb_right_action_img = 5010;
        public static final int TitleBar_tb_right_action_text = 5011;
        public static final int TitleBar_tb_right_action_textColor = 5012;
        public static final int TitleBar_tb_right_action_textPaddingLeft = 5013;
        public static final int TitleBar_tb_right_action_textPaddingRight = 5014;
        public static final int TitleBar_tb_right_action_textSize = 5015;
        public static final int TitleBar_tb_right_action_textStyle = 5016;
        public static final int TitleBar_tb_separatorLineColor = 5017;
        public static final int TitleBar_tb_separatorLineSize = 5018;
        public static final int TitleBar_tb_title_text = 5019;
        public static final int TitleBar_tb_title_textColor = 5020;
        public static final int TitleBar_tb_title_textSize = 5021;
        public static final int TitleBar_tb_title_textStyle = 5022;
        /**
         * Toolbar_popupTheme (5040) and Spinner_popupTheme (4876) have the same attribute name
         * under different owners. The owner prefix decides the value, so the attribute name alone
         * does not identify an entry.
         */
        public static final int Toolbar_android_gravity = 5023;
        public static final int Toolbar_android_minHeight = 5024;
        public static final int Toolbar_buttonGravity = 5025;
        public static final int Toolbar_collapseContentDescription = 5026;
        public static final int Toolbar_collapseIcon = 5027;
        public static final int Toolbar_contentInsetEnd = 5028;
        public static final int Toolbar_contentInsetEndWithActions = 5029;
        public static final int Toolbar_contentInsetLeft = 5030;
        public static final int Toolbar_contentInsetRight = 5031;
        public static final int Toolbar_contentInsetStart = 5032;
        public static final int Toolbar_contentInsetStartWithNavigation = 5033;
        public static final int Toolbar_logo = 5034;
        public static final int Toolbar_logoDescription = 5035;
        public static final int Toolbar_maxButtonHeight = 5036;
        public static final int Toolbar_menu = 5037;
        public static final int Toolbar_navigationContentDescription = 5038;
        public static final int Toolbar_navigationIcon = 5039;
        public static final int Toolbar_popupTheme = 5040;
        public static final int Toolbar_subtitle = 5041;
        public static final int Toolbar_subtitleTextAppearance = 5042;
        public static final int Toolbar_subtitleTextColor = 5043;
        public static final int Toolbar_title = 5044;
        public static final int Toolbar_titleMargin = 5045;
        public static final int Toolbar_titleMarginBottom = 5046;
        public static final int Toolbar_titleMarginEnd = 5047;
        public static final int Toolbar_titleMarginStart = 5048;
        public static final int Toolbar_titleMarginTop = 5049;
        public static final int Toolbar_titleMargins = 5050;
        public static final int Toolbar_titleTextAppearance = 5051;
        public static final int Toolbar_titleTextColor = 5052;
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 5053;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 5054;
        public static final int TwoLevelHeader_srlFloorDuration = 5055;
        public static final int TwoLevelHeader_srlFloorRage = 5056;
        public static final int TwoLevelHeader_srlMaxRage = 5057;
        public static final int TwoLevelHeader_srlRefreshRage = 5058;
        /**
         * ViewBackgroundHelper_ (5064–5066) is declared before View_ (5059–5063) but carries
         * higher numbers. Line order and numeric order differ here as well.
         */
        public static final int ViewBackgroundHelper_android_background = 5064;
        public static final int ViewBackgroundHelper_backgroundTint = 5065;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5066;
        /**
         * View_android_theme (5060) and View_theme (5063) are distinct entries. They differ only
         * in the android_ namespace part.
         */
        public static final int View_android_focusable = 5059;
        public static final int View_android_theme = 5060;
        public static final int View_paddingEnd = 5061;
        public static final int View_paddingStart = 5062;
        public static final int View_theme = 5063;
        public static final int ViewStubCompat_android_id = 5067;
        public static final int ViewStubCompat_android_inflatedId = 5068;
        public static final int ViewStubCompat_android_layout = 5069;
        /**
         * Every ViewfinderView_ attribute carries the scankit_ prefix as part of its name. The 19
         * entries run from 5070 to 5088 without a gap.
         */
        public static final int ViewfinderView_scankit_cornerColor = 5070;
        public static final int ViewfinderView_scankit_frameColor = 5071;
        public static final int ViewfinderView_scankit_frameHeight = 5072;
        public static final int ViewfinderView_scankit_frameWidth = 5073;
        public static final int ViewfinderView_scankit_gridColumn = 5074;
        public static final int ViewfinderView_scankit_gridHeight = 5075;
        public static final int ViewfinderView_scankit_labelText = 5076;
        public static final int ViewfinderView_scankit_labelTextColor = 5077;
        public static final int ViewfinderView_scankit_labelTextLocation = 5078;
        public static final int ViewfinderView_scankit_labelTextPadding = 5079;
        public static final int ViewfinderView_scankit_labelTextSize = 5080;
        public static final int ViewfinderView_scankit_laserColor = 5081;
        public static final int ViewfinderView_scankit_laserStyle = 5082;
        public static final int ViewfinderView_scankit_line_anim = 5083;
        public static final int ViewfinderView_scankit_maskColor = 5084;
        public static final int ViewfinderView_scankit_resultPointColor = 5085;
        public static final int ViewfinderView_scankit_showResultPoint = 5086;
        public static final int ViewfinderView_scankit_titleColor = 5087;
        public static final int ViewfinderView_scankit_titleSize = 5088;
        /**
         * These names start with a lowercase owner and are kept exactly as written. A Java field
         * name must match its resource name, so the case cannot be changed on its own.
         */
        public static final int easycam_CamContainerView_easycam_isShowTop = 5089;
        /**
         * The pickerview_wheelview_ group closes the class at 5096, the highest value here. A
         * value added after it must not collide with any existing entry.
         */
        public static final int pickerview_wheelview_dividerColor = 5090;
        public static final int pickerview_wheelview_dividerWidth = 5091;
        public static final int pickerview_wheelview_gravity = 5092;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 5093;
        public static final int pickerview_wheelview_textColorCenter = 5094;
        public static final int pickerview_wheelview_textColorOut = 5095;
        public static final int pickerview_wheelview_textSize = 5096;
    }

    /**
     * The style constants occupy 3367–3460. This is 94 entries, one value per line in declaration
     * order, so here the line order and the numeric order agree. The whole range lies below the
     * lowest styleable value (4864), so in this class a style value never equals a styleable
     * value.
     */
    public static final class style {
        /**
         * Following Android R naming, each dot in a style name becomes an underscore. For example,
         * a style written Base.TextAppearance.AppCompat.Body1 in resources appears as
         * Base_TextAppearance_AppCompat_Body1 (3385).
         */
        public static final int AlertActivity_AlertStyle = 3367;
        public static final int AlertDialog_AppCompat = 3368;
        public static final int AlertDialog_AppCompat_Light = 3369;
        public static final int Animation_AppCompat_Dialog = 3370;
        public static final int Animation_AppCompat_DropDownUp = 3371;
        public static final int Animation_AppCompat_Tooltip = 3372;
        public static final int Animation_Design_BottomSheetDialog = 3373;
        /**
         * AppBaseTheme and BaseDialogTheme have no library-style prefix, yet they sit in the same
         * consecutive run (3374–3375) as the library entries around them.
         */
        public static final int AppBaseTheme = 3374;
        public static final int BaseDialogTheme = 3375;
        public static final int Base_AlertDialog_AppCompat = 3376;
        public static final int Base_AlertDialog_AppCompat_Light = 3377;
        public static final int Base_Animation_AppCompat_Dialog = 3378;
        public static final int Base_Animation_AppCompat_DropDownUp = 3379;
        public static final int Base_Animation_AppCompat_Tooltip = 3380;
        public static final int Base_CardView = 3381;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3382;
        public static final int Base_DialogWindowTitle_AppCompat = 3383;
        public static final int Base_TextAppearance_AppCompat = 3384;
        public static final int Base_TextAppearance_AppCompat_Body1 = 3385;
        public static final int Base_TextAppearance_AppCompat_Body2 = 3386;
        public static final int Base_TextAppearance_AppCompat_Button = 3387;
        public static final int Base_TextAppearance_AppCompat_Caption = 3388;
        public static final int Base_TextAppearance_AppCompat_Display1 = 3389;
        public static final int Base_TextAppearance_AppCompat_Display2 = 3390;
        public static final int Base_TextAppearance_AppCompat_Display3 = 3391;
        public static final int Base_TextAppearance_AppCompat_Display4 = 3392;
        public static final int Base_TextAppearance_AppCompat_Headline = 3393;
        public static final int Base_TextAppearance_AppCompat_Inverse = 3394;
        public static final int Base_TextAppearance_AppCompat_Large = 3395;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3396;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3397;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3398;
        public static final int Base_TextAppearance_AppCompat_Medium = 3399;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3400;
        public static final int Base_TextAppearance_AppCompat_Menu = 3401;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 3402;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3403;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3404;
        public static final int Base_TextAppearance_AppCompat_Small = 3405;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3406;
        public static final int Base_TextAppearance_AppCompat_Subhead = 3407;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3408;
        public static final int Base_TextAppearance_AppCompat_Title = 3409;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3410;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 3411;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3412;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3413;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3414;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3415;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3416;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3417;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3418;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 3419;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3420;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3421;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3422;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3423;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3424;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3425;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3426;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3427;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3428;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3429;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3430;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3431;
        public static final int Base_ThemeOverlay_AppCompat = 3432;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3433;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 3434;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3435;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 3436;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3437;
        public static final int Base_ThemeOverlay_AppCompat_Light = 3438;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3439;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3440;
        /**
         * Base_ThemeOverlay_ entries (3432–3440) come before Base_Theme_ entries (3441–3460), even
         * though "Theme" is a prefix of "ThemeOverlay". Code should look up these constants by
         * name and not by where they fall in the sequence.
         */
        public static final int Base_Theme_AppCompat = 3441;
        public static final int Base_Theme_AppCompat_CompactMenu = 3442;
        public static final int Base_Theme_AppCompat_Dialog = 3443;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 3444;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 3445;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3446;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3447;
        public static final int Base_Theme_AppCompat_Light = 3448;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3449;
        public static final int Base_Theme_AppCompat_Light_Dialog = 3450;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3451;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3452;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3453;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3454;
        /**
         * Base_Theme_MaterialComponents_Dialog_Alert (3460) is declared after
         * Base_Theme_MaterialComponents_DialogWhenLarge (3459). This mirrors the AppCompat group
         * above, where Dialog_Alert (3445) follows DialogWhenLarge (3444).
         */
        public static final int Base_Theme_MaterialComponents = 3455;
        public static final int Base_Theme_MaterialComponents_Bridge = 3456;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 3457;
        public static final int Base_Theme_MaterialComponents_Dialog = 3458;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3459;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3460;
    }
}
