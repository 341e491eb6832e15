package com.lanlatec.im;

/**
 * Every member is a static final int set from a literal, so each one is a compile-time constant.
 * Java copies the value into every class that reads it, and reading it never loads or initializes
 * this class. If you change a number here, you must recompile every class that uses it, or those
 * classes keep the old value. Being constants, these fields can serve as annotation element values
 * and as switch case labels, which non-final or computed fields cannot.
 */
public final class R2 {
  /**
   * Values here run from 3939 to 4101 in declaration order with a step of one, which makes 163
   * entries (4101 - 3939 + 1). No two entries share a value. That matters wherever several of them
   * appear as case labels in one switch, because a repeated value there is a compile error.
   */
  public static final class style {
    /**
     * The first entry sets the base of the run, and each later entry is this base plus its
     * position counted from zero. For example, Base_CardView sits at position 14, so its value is
     * 3939 + 14 = 3953. Changing this base without shifting the rest would create a gap or a
     * clash.
     */
    public static final int AlertActivity_AlertStyle = 3939;

    public static final int AlertDialog_AppCompat = 3940;

    public static final int AlertDialog_AppCompat_Light = 3941;

    public static final int Animation_AppCompat_Dialog = 3942;

    public static final int Animation_AppCompat_DropDownUp = 3943;

    public static final int Animation_AppCompat_Tooltip = 3944;

    public static final int Animation_Design_BottomSheetDialog = 3945;

    public static final int AppBaseTheme = 3946;

    public static final int BaseDialogTheme = 3947;

    public static final int Base_AlertDialog_AppCompat = 3948;

    public static final int Base_AlertDialog_AppCompat_Light = 3949;

    public static final int Base_Animation_AppCompat_Dialog = 3950;

    public static final int Base_Animation_AppCompat_DropDownUp = 3951;

    public static final int Base_Animation_AppCompat_Tooltip = 3952;

    public static final int Base_CardView = 3953;

    public static final int Base_DialogWindowTitleBackground_AppCompat = 3954;

    public static final int Base_DialogWindowTitle_AppCompat = 3955;

    public static final int Base_TextAppearance_AppCompat = 3956;

    public static final int Base_TextAppearance_AppCompat_Body1 = 3957;

    public static final int Base_TextAppearance_AppCompat_Body2 = 3958;

    public static final int Base_TextAppearance_AppCompat_Button = 3959;

    public static final int Base_TextAppearance_AppCompat_Caption = 3960;

    public static final int Base_TextAppearance_AppCompat_Display1 = 3961;

    public static final int Base_TextAppearance_AppCompat_Display2 = 3962;

    public static final int Base_TextAppearance_AppCompat_Display3 = 3963;

    public static final int Base_TextAppearance_AppCompat_Display4 = 3964;

    public static final int Base_TextAppearance_AppCompat_Headline = 3965;

    public static final int Base_TextAppearance_AppCompat_Inverse = 3966;

    public static final int Base_TextAppearance_AppCompat_Large = 3967;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3968;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3969;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3970;

    public static final int Base_TextAppearance_AppCompat_Medium = 3971;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3972;

    public static final int Base_TextAppearance_AppCompat_Menu = 3973;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 3974;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3975;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3976;

    public static final int Base_TextAppearance_AppCompat_Small = 3977;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3978;

    public static final int Base_TextAppearance_AppCompat_Subhead = 3979;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3980;

    public static final int Base_TextAppearance_AppCompat_Title = 3981;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3982;

    public static final int Base_TextAppearance_AppCompat_Tooltip = 3983;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3984;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3985;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3986;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3987;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3988;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3989;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3990;

    public static final int Base_TextAppearance_AppCompat_Widget_Button = 3991;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3992;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3993;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3994;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3995;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3996;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3997;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3998;

    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3999;

    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4000;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4001;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4002;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4003;

    public static final int Base_ThemeOverlay_AppCompat = 4004;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4005;

    public static final int Base_ThemeOverlay_AppCompat_Dark = 4006;

    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4007;

    public static final int Base_ThemeOverlay_AppCompat_Dialog = 4008;

    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4009;

    public static final int Base_ThemeOverlay_AppCompat_Light = 4010;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4011;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4012;

    public static final int Base_Theme_AppCompat = 4013;

    public static final int Base_Theme_AppCompat_CompactMenu = 4014;

    public static final int Base_Theme_AppCompat_Dialog = 4015;

    public static final int Base_Theme_AppCompat_DialogWhenLarge = 4016;

    public static final int Base_Theme_AppCompat_Dialog_Alert = 4017;

    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4018;

    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4019;

    public static final int Base_Theme_AppCompat_Light = 4020;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4021;

    public static final int Base_Theme_AppCompat_Light_Dialog = 4022;

    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4023;

    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4024;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4025;

    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4026;

    public static final int Base_Theme_MaterialComponents = 4027;

    public static final int Base_Theme_MaterialComponents_Bridge = 4028;

    public static final int Base_Theme_MaterialComponents_CompactMenu = 4029;

    public static final int Base_Theme_MaterialComponents_Dialog = 4030;

    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4031;

    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4032;

    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4033;

    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4034;

    public static final int Base_Theme_MaterialComponents_Light = 4035;

    public static final int Base_Theme_MaterialComponents_Light_Bridge = 4036;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4037;

    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4038;

    public static final int Base_Theme_MaterialComponents_Light_Dialog = 4039;

    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4040;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4041;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4042;

    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4043;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4044;

    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4045;

    public static final int Base_V14_Theme_MaterialComponents = 4046;

    public static final int Base_V14_Theme_MaterialComponents_Bridge = 4047;

    public static final int Base_V14_Theme_MaterialComponents_Dialog = 4048;

    public static final int Base_V14_Theme_MaterialComponents_Light = 4049;

    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4050;

    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4051;

    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4052;

    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4053;

    public static final int Base_V21_Theme_AppCompat = 4054;

    public static final int Base_V21_Theme_AppCompat_Dialog = 4055;

    public static final int Base_V21_Theme_AppCompat_Light = 4056;

    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4057;

    public static final int Base_V22_Theme_AppCompat = 4058;

    public static final int Base_V22_Theme_AppCompat_Light = 4059;

    public static final int Base_V23_Theme_AppCompat = 4060;

    public static final int Base_V23_Theme_AppCompat_Light = 4061;

    public static final int Base_V26_Theme_AppCompat = 4062;

    public static final int Base_V26_Theme_AppCompat_Light = 4063;

    public static final int Base_V26_Widget_AppCompat_Toolbar = 4064;

    public static final int Base_V28_Theme_AppCompat = 4065;

    public static final int Base_V28_Theme_AppCompat_Light = 4066;

    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4067;

    public static final int Base_V7_Theme_AppCompat = 4068;

    public static final int Base_V7_Theme_AppCompat_Dialog = 4069;

    public static final int Base_V7_Theme_AppCompat_Light = 4070;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4071;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4072;

    public static final int Base_V7_Widget_AppCompat_EditText = 4073;

    public static final int Base_V7_Widget_AppCompat_Toolbar = 4074;

    public static final int Base_Widget_AppCompat_ActionBar = 4075;

    public static final int Base_Widget_AppCompat_ActionBar_Solid = 4076;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4077;

    public static final int Base_Widget_AppCompat_ActionBar_TabText = 4078;

    public static final int Base_Widget_AppCompat_ActionBar_TabView = 4079;

    public static final int Base_Widget_AppCompat_ActionButton = 4080;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4081;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4082;

    public static final int Base_Widget_AppCompat_ActionMode = 4083;

    public static final int Base_Widget_AppCompat_ActivityChooserView = 4084;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4085;

    public static final int Base_Widget_AppCompat_Button = 4086;

    public static final int Base_Widget_AppCompat_ButtonBar = 4087;

    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4088;

    public static final int Base_Widget_AppCompat_Button_Borderless = 4089;

    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4090;

    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4091;

    public static final int Base_Widget_AppCompat_Button_Colored = 4092;

    public static final int Base_Widget_AppCompat_Button_Small = 4093;

    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4094;

    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4095;

    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4096;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4097;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4098;

    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4099;

    public static final int Base_Widget_AppCompat_EditText = 4100;

    /**
     * This is the last style entry, at position 162, so 3939 + 162 = 4101. A new entry placed
     * after it would take 4102 to keep the run unbroken. It would still stay below 5451, where the
     * other nested class begins, so no value would appear in both classes.
     */
    public static final int Base_Widget_AppCompat_ImageButton = 4101;

  }

  /**
   * Values here run from 5451 to 5590 in declaration order with a step of one, which makes 140
   * entries (5590 - 5451 + 1). The whole range lies above the highest value in the class above,
   * 4101. So an int taken from one nested class can never equal one taken from the other, and a
   * single switch may mix labels from both without a collision.
   */
  public static final class styleable {
    /**
     * This entry is the base of the run. Each later entry is 5451 plus its position counted from
     * zero. For example, TitleBar_tb_background_color sits at position 49, so its value is 5451 +
     * 49 = 5500.
     */
    public static final int TabLayout_tabTextColor = 5451;

    public static final int TabLayout_tabUnboundedRipple = 5452;

    public static final int TextAppearance_android_fontFamily = 5453;

    public static final int TextAppearance_android_shadowColor = 5454;

    public static final int TextAppearance_android_shadowDx = 5455;

    public static final int TextAppearance_android_shadowDy = 5456;

    public static final int TextAppearance_android_shadowRadius = 5457;

    public static final int TextAppearance_android_textColor = 5458;

    public static final int TextAppearance_android_textColorHint = 5459;

    public static final int TextAppearance_android_textColorLink = 5460;

    public static final int TextAppearance_android_textFontWeight = 5461;

    public static final int TextAppearance_android_textSize = 5462;

    public static final int TextAppearance_android_textStyle = 5463;

    public static final int TextAppearance_android_typeface = 5464;

    public static final int TextAppearance_fontFamily = 5465;

    public static final int TextAppearance_fontVariationSettings = 5466;

    public static final int TextAppearance_textAllCaps = 5467;

    public static final int TextAppearance_textLocale = 5468;

    public static final int TextInputLayout_android_hint = 5469;

    public static final int TextInputLayout_android_textColorHint = 5470;

    public static final int TextInputLayout_boxBackgroundColor = 5471;

    public static final int TextInputLayout_boxBackgroundMode = 5472;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 5473;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5474;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 5475;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 5476;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 5477;

    public static final int TextInputLayout_boxStrokeColor = 5478;

    public static final int TextInputLayout_boxStrokeWidth = 5479;

    public static final int TextInputLayout_counterEnabled = 5480;

    public static final int TextInputLayout_counterMaxLength = 5481;

    public static final int TextInputLayout_counterOverflowTextAppearance = 5482;

    public static final int TextInputLayout_counterTextAppearance = 5483;

    public static final int TextInputLayout_errorEnabled = 5484;

    public static final int TextInputLayout_errorTextAppearance = 5485;

    public static final int TextInputLayout_helperText = 5486;

    public static final int TextInputLayout_helperTextEnabled = 5487;

    public static final int TextInputLayout_helperTextTextAppearance = 5488;

    public static final int TextInputLayout_hintAnimationEnabled = 5489;

    public static final int TextInputLayout_hintEnabled = 5490;

    public static final int TextInputLayout_hintTextAppearance = 5491;

    public static final int TextInputLayout_passwordToggleContentDescription = 5492;

    public static final int TextInputLayout_passwordToggleDrawable = 5493;

    public static final int TextInputLayout_passwordToggleEnabled = 5494;

    public static final int TextInputLayout_passwordToggleTint = 5495;

    public static final int TextInputLayout_passwordToggleTintMode = 5496;

    public static final int ThemeEnforcement_android_textAppearance = 5497;

    public static final int ThemeEnforcement_enforceMaterialTheme = 5498;

    public static final int ThemeEnforcement_enforceTextAppearance = 5499;

    /**
     * The TitleBar entries take 5500 to 5522, which is 23 values, inside the same unbroken run.
     * Adding or removing one of them in the middle would shift every later value by one. Any class
     * compiled against the old numbers would then hold stale values until it is recompiled.
     */
    public static final int TitleBar_tb_background_color = 5500;

    public static final int TitleBar_tb_isAutoBackFinish = 5501;

    public static final int TitleBar_tb_isSeparatorLine = 5502;

    public static final int TitleBar_tb_left_action_img = 5503;

    public static final int TitleBar_tb_left_action_text = 5504;

    public static final int TitleBar_tb_left_action_textColor = 5505;

    public static final int TitleBar_tb_left_action_textPaddingLeft = 5506;

    public static final int TitleBar_tb_left_action_textPaddingRight = 5507;

    public static final int TitleBar_tb_left_action_textSize = 5508;

    public static final int TitleBar_tb_left_action_textStyle = 5509;

    public static final int TitleBar_tb_right_action_img = 5510;

    public static final int TitleBar_tb_right_action_text = 5511;

    public static final int TitleBar_tb_right_action_textColor = 5512;

    public static final int TitleBar_tb_right_action_textPaddingLeft = 5513;

    public static final int TitleBar_tb_right_action_textPaddingRight = 5514;

    public static final int TitleBar_tb_right_action_textSize = 5515;

    public static final int TitleBar_tb_right_action_textStyle = 5516;

    public static final int TitleBar_tb_separatorLineColor = 5517;

    public static final int TitleBar_tb_separatorLineSize = 5518;

    public static final int TitleBar_tb_title_text = 5519;

    public static final int TitleBar_tb_title_textColor = 5520;

    public static final int TitleBar_tb_title_textSize = 5521;

    public static final int TitleBar_tb_title_textStyle = 5522;

    public static final int Toolbar_android_gravity = 5523;

    public static final int Toolbar_android_minHeight = 5524;

    public static final int Toolbar_buttonGravity = 5525;

    public static final int Toolbar_collapseContentDescription = 5526;

    public static final int Toolbar_collapseIcon = 5527;

    public static final int Toolbar_contentInsetEnd = 5528;

    public static final int Toolbar_contentInsetEndWithActions = 5529;

    public static final int Toolbar_contentInsetLeft = 5530;

    public static final int Toolbar_contentInsetRight = 5531;

    public static final int Toolbar_contentInsetStart = 5532;

    public static final int Toolbar_contentInsetStartWithNavigation = 5533;

    public static final int Toolbar_logo = 5534;

    public static final int Toolbar_logoDescription = 5535;

    public static final int Toolbar_maxButtonHeight = 5536;

    public static final int Toolbar_menu = 5537;

    public static final int Toolbar_navigationContentDescription = 5538;

    public static final int Toolbar_navigationIcon = 5539;

    public static final int Toolbar_popupTheme = 5540;

    public static final int Toolbar_subtitle = 5541;

    public static final int Toolbar_subtitleTextAppearance = 5542;

    public static final int Toolbar_subtitleTextColor = 5543;

    public static final int Toolbar_title = 5544;

    public static final int Toolbar_titleMargin = 5545;

    public static final int Toolbar_titleMarginBottom = 5546;

    public static final int Toolbar_titleMarginEnd = 5547;

    public static final int Toolbar_titleMarginStart = 5548;

    public static final int Toolbar_titleMarginTop = 5549;

    public static final int Toolbar_titleMargins = 5550;

    public static final int Toolbar_titleTextAppearance = 5551;

    public static final int Toolbar_titleTextColor = 5552;

    public static final int View_android_focusable = 5553;

    public static final int View_android_theme = 5554;

    public static final int View_paddingEnd = 5555;

    public static final int View_paddingStart = 5556;

    public static final int View_theme = 5557;

    public static final int ViewBackgroundHelper_android_background = 5558;

    public static final int ViewBackgroundHelper_backgroundTint = 5559;

    public static final int ViewBackgroundHelper_backgroundTintMode = 5560;

    public static final int ViewStubCompat_android_id = 5561;

    public static final int ViewStubCompat_android_inflatedId = 5562;

    public static final int ViewStubCompat_android_layout = 5563;

    /**
     * The ViewfinderView entries take 5564 to 5582, which is 19 values, and they follow straight
     * on from the entry before them with no gap.
     */
    public static final int ViewfinderView_scankit_cornerColor = 5564;

    public static final int ViewfinderView_scankit_frameColor = 5565;

    public static final int ViewfinderView_scankit_frameHeight = 5566;

    public static final int ViewfinderView_scankit_frameWidth = 5567;

    public static final int ViewfinderView_scankit_gridColumn = 5568;

    public static final int ViewfinderView_scankit_gridHeight = 5569;

    public static final int ViewfinderView_scankit_labelText = 5570;

    public static final int ViewfinderView_scankit_labelTextColor = 5571;

    public static final int ViewfinderView_scankit_labelTextLocation = 5572;

    public static final int ViewfinderView_scankit_labelTextPadding = 5573;

    public static final int ViewfinderView_scankit_labelTextSize = 5574;

    public static final int ViewfinderView_scankit_laserColor = 5575;

    public static final int ViewfinderView_scankit_laserStyle = 5576;

    public static final int ViewfinderView_scankit_line_anim = 5577;

    public static final int ViewfinderView_scankit_maskColor = 5578;

    public static final int ViewfinderView_scankit_resultPointColor = 5579;

    public static final int ViewfinderView_scankit_showResultPoint = 5580;

    public static final int ViewfinderView_scankit_titleColor = 5581;

    public static final int ViewfinderView_scankit_titleSize = 5582;

    /**
     * These lowercase-prefixed names stand as written and stay in the same run: position 132 gives
     * 5451 + 132 = 5583. The pickerview entries that follow take 5584 to 5590.
     */
    public static final int easycam_CamContainerView_easycam_isShowTop = 5583;

    public static final int pickerview_wheelview_dividerColor = 5584;

    public static final int pickerview_wheelview_dividerWidth = 5585;

    public static final int pickerview_wheelview_gravity = 5586;

    public static final int pickerview_wheelview_lineSpacingMultiplier = 5587;

    public static final int pickerview_wheelview_textColorCenter = 5588;

    public static final int pickerview_wheelview_textColorOut = 5589;

    /**
     * This is the last entry, at position 139, so 5451 + 139 = 5590. Nothing in this class goes
     * above this value, and a new entry appended after it would take 5591.
     */
    public static final int pickerview_wheelview_textSize = 5590;

  }
}
