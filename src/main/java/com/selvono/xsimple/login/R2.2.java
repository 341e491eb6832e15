package com.selvono.xsimple.login;

/**
 * Holds no instance state; every value sits in the static nested class below and is read through
 * the class name, as in R2.styleable.MenuItem_android_id.
 */
public final class R2 {
  /**
   * Each field is named Type_attribute and gets its own int. The 341 fields run without gaps from
   * 4330 to 4670 in the order they are declared, so no two share a value. The same attribute under
   * two types still gets two values: MaterialButton_strokeWidth is 4330 and
   * MaterialCardView_strokeWidth is 4332. Names are laid out in character-code order rather than
   * case-insensitive order. That is why SegmentTabLayout (4494 to 4517) comes before
   * SegmentedGroup (4518 to 4521): 'T' is 0x54 and 'e' is 0x65.
   */
  public static final class styleable {
    /**
     * Every field is a static final int set from a literal, which makes it a compile-time
     * constant. Java copies the number into each class that uses it instead of reading it here at
     * run time. A value changed in this file only reaches classes that are compiled again. Classes
     * built earlier keep the old number with no error. Because these are constants, they can serve
     * as switch case labels and annotation values. If two fields are used in the same switch and
     * ever end up with the same number, the duplicate case label stops compilation.
     */
    public static final int MaterialButton_strokeWidth = 4330;

    public static final int MaterialCardView_strokeColor = 4331;

    public static final int MaterialCardView_strokeWidth = 4332;

    /**
     * The MaterialComponentsTheme entries occupy 4333 to 4364, thirty-two values in a row. One
     * added in the middle would shift every later number by one if the gap-free run were kept.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 4333;

    public static final int MaterialComponentsTheme_bottomSheetStyle = 4334;

    public static final int MaterialComponentsTheme_chipGroupStyle = 4335;

    public static final int MaterialComponentsTheme_chipStandaloneStyle = 4336;

    public static final int MaterialComponentsTheme_chipStyle = 4337;

    public static final int MaterialComponentsTheme_colorAccent = 4338;

    public static final int MaterialComponentsTheme_colorBackgroundFloating = 4339;

    public static final int MaterialComponentsTheme_colorPrimary = 4340;

    public static final int MaterialComponentsTheme_colorPrimaryDark = 4341;

    public static final int MaterialComponentsTheme_colorSecondary = 4342;

    public static final int MaterialComponentsTheme_editTextStyle = 4343;

    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 4344;

    public static final int MaterialComponentsTheme_materialButtonStyle = 4345;

    public static final int MaterialComponentsTheme_materialCardViewStyle = 4346;

    public static final int MaterialComponentsTheme_navigationViewStyle = 4347;

    public static final int MaterialComponentsTheme_scrimBackground = 4348;

    public static final int MaterialComponentsTheme_snackbarButtonStyle = 4349;

    public static final int MaterialComponentsTheme_tabStyle = 4350;

    public static final int MaterialComponentsTheme_textAppearanceBody1 = 4351;

    public static final int MaterialComponentsTheme_textAppearanceBody2 = 4352;

    public static final int MaterialComponentsTheme_textAppearanceButton = 4353;

    public static final int MaterialComponentsTheme_textAppearanceCaption = 4354;

    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 4355;

    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 4356;

    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 4357;

    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 4358;

    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 4359;

    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 4360;

    public static final int MaterialComponentsTheme_textAppearanceOverline = 4361;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 4362;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 4363;

    public static final int MaterialComponentsTheme_textInputStyle = 4364;

    /**
     * Fields with an android_ segment are ordinary entries in the same sequence. They get no
     * separate range or handling in this class.
     */
    public static final int MenuGroup_android_checkableBehavior = 4365;

    public static final int MenuGroup_android_enabled = 4366;

    public static final int MenuGroup_android_id = 4367;

    public static final int MenuGroup_android_menuCategory = 4368;

    public static final int MenuGroup_android_orderInCategory = 4369;

    public static final int MenuGroup_android_visible = 4370;

    public static final int MenuItem_actionLayout = 4371;

    public static final int MenuItem_actionProviderClass = 4372;

    public static final int MenuItem_actionViewClass = 4373;

    public static final int MenuItem_alphabeticModifiers = 4374;

    public static final int MenuItem_android_alphabeticShortcut = 4375;

    public static final int MenuItem_android_checkable = 4376;

    public static final int MenuItem_android_checked = 4377;

    public static final int MenuItem_android_enabled = 4378;

    public static final int MenuItem_android_icon = 4379;

    public static final int MenuItem_android_id = 4380;

    public static final int MenuItem_android_menuCategory = 4381;

    public static final int MenuItem_android_numericShortcut = 4382;

    public static final int MenuItem_android_onClick = 4383;

    public static final int MenuItem_android_orderInCategory = 4384;

    public static final int MenuItem_android_title = 4385;

    public static final int MenuItem_android_titleCondensed = 4386;

    public static final int MenuItem_android_visible = 4387;

    public static final int MenuItem_contentDescription = 4388;

    public static final int MenuItem_iconTint = 4389;

    public static final int MenuItem_iconTintMode = 4390;

    public static final int MenuItem_numericModifiers = 4391;

    public static final int MenuItem_showAsAction = 4392;

    public static final int MenuItem_tooltipText = 4393;

    public static final int MenuView_android_headerBackground = 4394;

    public static final int MenuView_android_horizontalDivider = 4395;

    public static final int MenuView_android_itemBackground = 4396;

    public static final int MenuView_android_itemIconDisabledAlpha = 4397;

    public static final int MenuView_android_itemTextAppearance = 4398;

    public static final int MenuView_android_verticalDivider = 4399;

    public static final int MenuView_android_windowAnimationStyle = 4400;

    public static final int MenuView_preserveIconSpacing = 4401;

    public static final int MenuView_subMenuArrow = 4402;

    /**
     * The MsgView, PullToRefresh, RoundedImageView, SegmentTabLayout, SlidingTabLayout and
     * SwitchButton groups use attribute prefixes such as mv_, ptr, riv_, tl_ and ksw. Those
     * prefixes are part of the names and must match exactly wherever the fields are referenced.
     */
    public static final int MsgView_mv_backgroundColor = 4403;

    public static final int MsgView_mv_cornerRadius = 4404;

    public static final int MsgView_mv_isRadiusHalfHeight = 4405;

    public static final int MsgView_mv_isWidthHeightEqual = 4406;

    public static final int MsgView_mv_strokeColor = 4407;

    public static final int MsgView_mv_strokeWidth = 4408;

    public static final int NavigationView_android_background = 4409;

    public static final int NavigationView_android_fitsSystemWindows = 4410;

    public static final int NavigationView_android_maxWidth = 4411;

    public static final int NavigationView_elevation = 4412;

    public static final int NavigationView_headerLayout = 4413;

    public static final int NavigationView_itemBackground = 4414;

    public static final int NavigationView_itemHorizontalPadding = 4415;

    public static final int NavigationView_itemIconPadding = 4416;

    public static final int NavigationView_itemIconTint = 4417;

    public static final int NavigationView_itemTextAppearance = 4418;

    public static final int NavigationView_itemTextColor = 4419;

    public static final int NavigationView_menu = 4420;

    public static final int NineGridImageView_imgGap = 4421;

    public static final int PassWordInputView_password_view_color = 4422;

    public static final int PassWordInputView_password_view_radius = 4423;

    public static final int PassWordInputView_password_view_text_size = 4424;

    public static final int PopupWindow_android_popupAnimationStyle = 4425;

    public static final int PopupWindow_android_popupBackground = 4426;

    public static final int PopupWindow_overlapAnchor = 4427;

    public static final int PopupWindowBackgroundState_state_above_anchor = 4428;

    public static final int PullToRefresh_ptrAdapterViewBackground = 4429;

    public static final int PullToRefresh_ptrAnimationStyle = 4430;

    public static final int PullToRefresh_ptrDrawable = 4431;

    public static final int PullToRefresh_ptrDrawableBottom = 4432;

    public static final int PullToRefresh_ptrDrawableEnd = 4433;

    public static final int PullToRefresh_ptrDrawableStart = 4434;

    public static final int PullToRefresh_ptrDrawableTop = 4435;

    public static final int PullToRefresh_ptrHeaderBackground = 4436;

    public static final int PullToRefresh_ptrHeaderSubTextColor = 4437;

    public static final int PullToRefresh_ptrHeaderTextAppearance = 4438;

    public static final int PullToRefresh_ptrHeaderTextColor = 4439;

    public static final int PullToRefresh_ptrListViewExtrasEnabled = 4440;

    public static final int PullToRefresh_ptrMode = 4441;

    public static final int PullToRefresh_ptrOverScroll = 4442;

    public static final int PullToRefresh_ptrRefreshableViewBackground = 4443;

    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 4444;

    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 4445;

    public static final int PullToRefresh_ptrShowIndicator = 4446;

    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 4447;

    public static final int PwdInputLayout_hint = 4448;

    public static final int RecycleListView_paddingBottomNoButtons = 4449;

    public static final int RecycleListView_paddingTopNoTitle = 4450;

    public static final int RecyclerView_android_descendantFocusability = 4451;

    public static final int RecyclerView_android_orientation = 4452;

    public static final int RecyclerView_fastScrollEnabled = 4453;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4454;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4455;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4456;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4457;

    public static final int RecyclerView_layoutManager = 4458;

    public static final int RecyclerView_reverseLayout = 4459;

    public static final int RecyclerView_spanCount = 4460;

    public static final int RecyclerView_stackFromEnd = 4461;

    public static final int RoundedImageView_android_scaleType = 4462;

    public static final int RoundedImageView_riv_border_color = 4463;

    public static final int RoundedImageView_riv_border_width = 4464;

    public static final int RoundedImageView_riv_corner_radius = 4465;

    public static final int RoundedImageView_riv_corner_radius_bottom_left = 4466;

    public static final int RoundedImageView_riv_corner_radius_bottom_right = 4467;

    public static final int RoundedImageView_riv_corner_radius_top_left = 4468;

    public static final int RoundedImageView_riv_corner_radius_top_right = 4469;

    public static final int RoundedImageView_riv_mutate_background = 4470;

    public static final int RoundedImageView_riv_oval = 4471;

    public static final int RoundedImageView_riv_tile_mode = 4472;

    public static final int RoundedImageView_riv_tile_mode_x = 4473;

    public static final int RoundedImageView_riv_tile_mode_y = 4474;

    public static final int ScrimInsetsFrameLayout_insetForeground = 4475;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4476;

    public static final int SearchView_android_focusable = 4477;

    public static final int SearchView_android_imeOptions = 4478;

    public static final int SearchView_android_inputType = 4479;

    public static final int SearchView_android_maxWidth = 4480;

    public static final int SearchView_closeIcon = 4481;

    public static final int SearchView_commitIcon = 4482;

    public static final int SearchView_defaultQueryHint = 4483;

    public static final int SearchView_goIcon = 4484;

    public static final int SearchView_iconifiedByDefault = 4485;

    public static final int SearchView_layout = 4486;

    public static final int SearchView_queryBackground = 4487;

    public static final int SearchView_queryHint = 4488;

    public static final int SearchView_searchHintIcon = 4489;

    public static final int SearchView_searchIcon = 4490;

    public static final int SearchView_submitBackground = 4491;

    public static final int SearchView_suggestionRowLayout = 4492;

    public static final int SearchView_voiceIcon = 4493;

    /**
     * SegmentTabLayout and SlidingTabLayout share many attribute names, for example
     * tl_divider_color at 4497 and 4542. A reference written against one type's field does not
     * carry the other type's value.
     */
    public static final int SegmentTabLayout_tl_bar_color = 4494;

    public static final int SegmentTabLayout_tl_bar_stroke_color = 4495;

    public static final int SegmentTabLayout_tl_bar_stroke_width = 4496;

    public static final int SegmentTabLayout_tl_divider_color = 4497;

    public static final int SegmentTabLayout_tl_divider_padding = 4498;

    public static final int SegmentTabLayout_tl_divider_width = 4499;

    public static final int SegmentTabLayout_tl_indicator_anim_duration = 4500;

    public static final int SegmentTabLayout_tl_indicator_anim_enable = 4501;

    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 4502;

    public static final int SegmentTabLayout_tl_indicator_color = 4503;

    public static final int SegmentTabLayout_tl_indicator_corner_radius = 4504;

    public static final int SegmentTabLayout_tl_indicator_height = 4505;

    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 4506;

    public static final int SegmentTabLayout_tl_indicator_margin_left = 4507;

    public static final int SegmentTabLayout_tl_indicator_margin_right = 4508;

    public static final int SegmentTabLayout_tl_indicator_margin_top = 4509;

    public static final int SegmentTabLayout_tl_tab_padding = 4510;

    public static final int SegmentTabLayout_tl_tab_space_equal = 4511;

    public static final int SegmentTabLayout_tl_tab_width = 4512;

    public static final int SegmentTabLayout_tl_textAllCaps = 4513;

    public static final int SegmentTabLayout_tl_textBold = 4514;

    public static final int SegmentTabLayout_tl_textSelectColor = 4515;

    public static final int SegmentTabLayout_tl_textUnselectColor = 4516;

    public static final int SegmentTabLayout_tl_textsize = 4517;

    public static final int SegmentedGroup_sc_border_width = 4518;

    public static final int SegmentedGroup_sc_checked_text_color = 4519;

    public static final int SegmentedGroup_sc_corner_radius = 4520;

    public static final int SegmentedGroup_sc_tint_color = 4521;

    public static final int SlantedTextView_slantedBackgroundColor = 4522;

    public static final int SlantedTextView_slantedLength = 4523;

    public static final int SlantedTextView_slantedMode = 4524;

    public static final int SlantedTextView_slantedText = 4525;

    public static final int SlantedTextView_slantedTextColor = 4526;

    public static final int SlantedTextView_slantedTextSize = 4527;

    public static final int SlidingMenu_behindOffset = 4528;

    public static final int SlidingMenu_behindScrollScale = 4529;

    public static final int SlidingMenu_behindWidth = 4530;

    public static final int SlidingMenu_fadeDegree = 4531;

    public static final int SlidingMenu_fadeEnabled = 4532;

    public static final int SlidingMenu_mode = 4533;

    public static final int SlidingMenu_selectorDrawable = 4534;

    public static final int SlidingMenu_selectorEnabled = 4535;

    public static final int SlidingMenu_shadowDrawable = 4536;

    public static final int SlidingMenu_shadowWidth = 4537;

    public static final int SlidingMenu_touchModeAbove = 4538;

    public static final int SlidingMenu_touchModeBehind = 4539;

    public static final int SlidingMenu_viewAbove = 4540;

    public static final int SlidingMenu_viewBehind = 4541;

    public static final int SlidingTabLayout_tl_divider_color = 4542;

    public static final int SlidingTabLayout_tl_divider_padding = 4543;

    public static final int SlidingTabLayout_tl_divider_width = 4544;

    public static final int SlidingTabLayout_tl_indicator_color = 4545;

    public static final int SlidingTabLayout_tl_indicator_corner_radius = 4546;

    public static final int SlidingTabLayout_tl_indicator_gravity = 4547;

    public static final int SlidingTabLayout_tl_indicator_height = 4548;

    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 4549;

    public static final int SlidingTabLayout_tl_indicator_margin_left = 4550;

    public static final int SlidingTabLayout_tl_indicator_margin_right = 4551;

    public static final int SlidingTabLayout_tl_indicator_margin_top = 4552;

    public static final int SlidingTabLayout_tl_indicator_style = 4553;

    public static final int SlidingTabLayout_tl_indicator_width = 4554;

    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 4555;

    public static final int SlidingTabLayout_tl_tab_padding = 4556;

    public static final int SlidingTabLayout_tl_tab_space_equal = 4557;

    public static final int SlidingTabLayout_tl_tab_width = 4558;

    public static final int SlidingTabLayout_tl_textAllCaps = 4559;

    public static final int SlidingTabLayout_tl_textBold = 4560;

    public static final int SlidingTabLayout_tl_textSelectColor = 4561;

    public static final int SlidingTabLayout_tl_textUnselectColor = 4562;

    public static final int SlidingTabLayout_tl_textsize = 4563;

    public static final int SlidingTabLayout_tl_underline_color = 4564;

    public static final int SlidingTabLayout_tl_underline_gravity = 4565;

    public static final int SlidingTabLayout_tl_underline_height = 4566;

    public static final int Snackbar_snackbarButtonStyle = 4567;

    public static final int Snackbar_snackbarStyle = 4568;

    public static final int SnackbarLayout_android_maxWidth = 4569;

    public static final int SnackbarLayout_elevation = 4570;

    public static final int SnackbarLayout_maxActionInlineWidth = 4571;

    public static final int Spinner_android_dropDownWidth = 4572;

    public static final int Spinner_android_entries = 4573;

    public static final int Spinner_android_popupBackground = 4574;

    public static final int Spinner_android_prompt = 4575;

    public static final int Spinner_popupTheme = 4576;

    public static final int StateListDrawable_android_constantSize = 4577;

    public static final int StateListDrawable_android_dither = 4578;

    public static final int StateListDrawable_android_enterFadeDuration = 4579;

    public static final int StateListDrawable_android_exitFadeDuration = 4580;

    public static final int StateListDrawable_android_variablePadding = 4581;

    public static final int StateListDrawable_android_visible = 4582;

    public static final int StateListDrawableItem_android_drawable = 4583;

    public static final int SwipeMenuLayout_contentViewId = 4584;

    public static final int SwipeMenuLayout_ios = 4585;

    public static final int SwipeMenuLayout_leftSwipe = 4586;

    public static final int SwipeMenuLayout_leftViewId = 4587;

    public static final int SwipeMenuLayout_rightViewId = 4588;

    public static final int SwipeMenuLayout_swipeEnable = 4589;

    public static final int SwitchButton_kswAnimationDuration = 4590;

    public static final int SwitchButton_kswAutoAdjustTextPosition = 4591;

    public static final int SwitchButton_kswBackColor = 4592;

    public static final int SwitchButton_kswBackDrawable = 4593;

    public static final int SwitchButton_kswBackMeasureRatio = 4594;

    public static final int SwitchButton_kswBackRadius = 4595;

    public static final int SwitchButton_kswFadeBack = 4596;

    public static final int SwitchButton_kswTextMarginH = 4597;

    public static final int SwitchButton_kswTextOff = 4598;

    public static final int SwitchButton_kswTextOn = 4599;

    public static final int SwitchButton_kswThumbColor = 4600;

    public static final int SwitchButton_kswThumbDrawable = 4601;

    public static final int SwitchButton_kswThumbHeight = 4602;

    public static final int SwitchButton_kswThumbMargin = 4603;

    public static final int SwitchButton_kswThumbMarginBottom = 4604;

    public static final int SwitchButton_kswThumbMarginLeft = 4605;

    public static final int SwitchButton_kswThumbMarginRight = 4606;

    public static final int SwitchButton_kswThumbMarginTop = 4607;

    public static final int SwitchButton_kswThumbRadius = 4608;

    public static final int SwitchButton_kswThumbWidth = 4609;

    public static final int SwitchButton_kswTintColor = 4610;

    public static final int SwitchCompat_android_textOff = 4611;

    public static final int SwitchCompat_android_textOn = 4612;

    public static final int SwitchCompat_android_thumb = 4613;

    public static final int SwitchCompat_showText = 4614;

    public static final int SwitchCompat_splitTrack = 4615;

    public static final int SwitchCompat_switchMinWidth = 4616;

    public static final int SwitchCompat_switchPadding = 4617;

    public static final int SwitchCompat_switchTextAppearance = 4618;

    public static final int SwitchCompat_thumbTextPadding = 4619;

    public static final int SwitchCompat_thumbTint = 4620;

    public static final int SwitchCompat_thumbTintMode = 4621;

    public static final int SwitchCompat_track = 4622;

    public static final int SwitchCompat_trackTint = 4623;

    public static final int SwitchCompat_trackTintMode = 4624;

    public static final int TabItem_android_icon = 4625;

    public static final int TabItem_android_layout = 4626;

    public static final int TabItem_android_text = 4627;

    public static final int TabLayout_tabBackground = 4628;

    public static final int TabLayout_tabContentStart = 4629;

    public static final int TabLayout_tabGravity = 4630;

    public static final int TabLayout_tabIconTint = 4631;

    public static final int TabLayout_tabIconTintMode = 4632;

    public static final int TabLayout_tabIndicator = 4633;

    public static final int TabLayout_tabIndicatorAnimationDuration = 4634;

    public static final int TabLayout_tabIndicatorColor = 4635;

    public static final int TabLayout_tabIndicatorFullWidth = 4636;

    public static final int TabLayout_tabIndicatorGravity = 4637;

    public static final int TabLayout_tabIndicatorHeight = 4638;

    public static final int TabLayout_tabInlineLabel = 4639;

    public static final int TabLayout_tabMaxWidth = 4640;

    public static final int TabLayout_tabMinWidth = 4641;

    public static final int TabLayout_tabMode = 4642;

    public static final int TabLayout_tabPadding = 4643;

    public static final int TabLayout_tabPaddingBottom = 4644;

    public static final int TabLayout_tabPaddingEnd = 4645;

    public static final int TabLayout_tabPaddingStart = 4646;

    public static final int TabLayout_tabPaddingTop = 4647;

    public static final int TabLayout_tabRippleColor = 4648;

    public static final int TabLayout_tabSelectedTextColor = 4649;

    public static final int TabLayout_tabTextAppearance = 4650;

    public static final int TabLayout_tabTextColor = 4651;

    public static final int TabLayout_tabUnboundedRipple = 4652;

    public static final int TextAppearance_android_fontFamily = 4653;

    public static final int TextAppearance_android_shadowColor = 4654;

    public static final int TextAppearance_android_shadowDx = 4655;

    public static final int TextAppearance_android_shadowDy = 4656;

    public static final int TextAppearance_android_shadowRadius = 4657;

    public static final int TextAppearance_android_textColor = 4658;

    public static final int TextAppearance_android_textColorHint = 4659;

    public static final int TextAppearance_android_textColorLink = 4660;

    public static final int TextAppearance_android_textFontWeight = 4661;

    public static final int TextAppearance_android_textSize = 4662;

    public static final int TextAppearance_android_textStyle = 4663;

    public static final int TextAppearance_android_typeface = 4664;

    public static final int TextAppearance_fontFamily = 4665;

    public static final int TextAppearance_fontVariationSettings = 4666;

    public static final int TextAppearance_textAllCaps = 4667;

    public static final int TextAppearance_textLocale = 4668;

    /**
     * TextInputLayout_android_textColorHint at 4670 is the highest value in this class. A field
     * appended after it in the same run would take 4671.
     */
    public static final int TextInputLayout_android_hint = 4669;

    public static final int TextInputLayout_android_textColorHint = 4670;
  }
}
