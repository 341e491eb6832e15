package com.lanlatec.im;

/**
 * Holds only int constants. Each is public static final with a literal initializer, so each is a
 * compile-time constant. The compiler copies the number into every class that reads it, so a
 * changed value reaches a caller only after that caller is recompiled. Because they are constants,
 * they can also be used as switch case labels and annotation element values, which a non-constant
 * int field could not.
 */
public final class R2 {
    /**
     * Every value shown here is distinct, within the range 4481 to 4823. That matters wherever two
     * of these names meet as case labels in one switch: two equal values there are a compile
     * error. Keep any added or edited value unique across the whole class, not just within its
     * prefix group.
     */
    public static final class styleable {
        /**
         * Within a prefix group the numbers run consecutively with no holes. For example,
         * ActionBar_background (4483) through ActionBar_titleTextStyle (4511) covers 29 names with
         * 29 values. One group follows straight after another, so a value changed in one group can
         * collide with its neighbour.
         */
        public static final int AVLoadingIndicatorView_indicator = 4481;
        public static final int AVLoadingIndicatorView_indicator_color = 4482;

        /**
         * This entry holds 4512, one past ActionBar_titleTextStyle (4511), even though it is
         * declared before every ActionBar_ entry. A new ActionBar_ constant therefore cannot take
         * 4512 just because it comes next in source order.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4512;
        public static final int ActionBar_background = 4483;
        public static final int ActionBar_backgroundSplit = 4484;
        public static final int ActionBar_backgroundStacked = 4485;
        public static final int ActionBar_contentInsetEnd = 4486;
        public static final int ActionBar_contentInsetEndWithActions = 4487;
        public static final int ActionBar_contentInsetLeft = 4488;
        public static final int ActionBar_contentInsetRight = 4489;
        public static final int ActionBar_contentInsetStart = 4490;
        public static final int ActionBar_contentInsetStartWithNavigation = 4491;
        public static final int ActionBar_customNavigationLayout = 4492;
        public static final int ActionBar_displayOptions = 4493;
        public static final int ActionBar_divider = 4494;
        public static final int ActionBar_elevation = 4495;
        public static final int ActionBar_height = 4496;
        public static final int ActionBar_hideOnContentScroll = 4497;
        public static final int ActionBar_homeAsUpIndicator = 4498;
        public static final int ActionBar_homeLayout = 4499;
        public static final int ActionBar_icon = 4500;
        public static final int ActionBar_indeterminateProgressStyle = 4501;
        public static final int ActionBar_itemPadding = 4502;
        public static final int ActionBar_logo = 4503;
        public static final int ActionBar_navigationMode = 4504;
        public static final int ActionBar_popupTheme = 4505;
        public static final int ActionBar_progressBarPadding = 4506;
        public static final int ActionBar_progressBarStyle = 4507;
        public static final int ActionBar_subtitle = 4508;
        public static final int ActionBar_subtitleTextStyle = 4509;
        public static final int ActionBar_title = 4510;
        public static final int ActionBar_titleTextStyle = 4511;

        public static final int ActionMenuItemView_android_minWidth = 4513;

        public static final int ActionMode_background = 4514;
        public static final int ActionMode_backgroundSplit = 4515;
        public static final int ActionMode_closeItemLayout = 4516;
        public static final int ActionMode_height = 4517;
        public static final int ActionMode_subtitleTextStyle = 4518;
        public static final int ActionMode_titleTextStyle = 4519;

        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4520;
        public static final int ActivityChooserView_initialActivityCount = 4521;

        /**
         * AlertDialog_android_layout (4522) and the AlertDialog_ entries after the blank line
         * (4523 to 4529) form one consecutive run. The blank line does not mark a break in the
         * numbering.
         */
        public static final int AlertDialog_android_layout = 4522;

        public static final int AlertDialog_buttonIconDimen = 4523;
        public static final int AlertDialog_buttonPanelSideLayout = 4524;
        public static final int AlertDialog_listItemLayout = 4525;
        public static final int AlertDialog_listLayout = 4526;
        public static final int AlertDialog_multiChoiceItemLayout = 4527;
        public static final int AlertDialog_showTitle = 4528;
        public static final int AlertDialog_singleChoiceItemLayout = 4529;

        public static final int AlignTextView_align = 4530;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4531;
        public static final int AnimatedStateListDrawableCompat_android_dither = 4532;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4533;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4534;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4535;
        public static final int AnimatedStateListDrawableCompat_android_visible = 4536;

        public static final int AnimatedStateListDrawableItem_android_drawable = 4537;
        public static final int AnimatedStateListDrawableItem_android_id = 4538;

        public static final int AnimatedStateListDrawableTransition_android_drawable = 4539;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4540;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4541;
        public static final int AnimatedStateListDrawableTransition_android_toId = 4542;

        public static final int AppBarLayout_android_background = 4543;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4544;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4545;
        public static final int AppBarLayout_elevation = 4546;
        public static final int AppBarLayout_expanded = 4547;
        public static final int AppBarLayout_liftOnScroll = 4548;

        /**
         * The AppBarLayoutStates_ group (4549 to 4552) sits between AppBarLayout_liftOnScroll
         * (4548) and AppBarLayout_Layout_layout_scrollFlags (4553). A group with a longer prefix
         * can therefore lie inside the numeric span of a shorter one that shares its stem.
         */
        public static final int AppBarLayoutStates_state_collapsed = 4549;
        public static final int AppBarLayoutStates_state_collapsible = 4550;
        public static final int AppBarLayoutStates_state_liftable = 4551;
        public static final int AppBarLayoutStates_state_lifted = 4552;

        public static final int AppBarLayout_Layout_layout_scrollFlags = 4553;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4554;

        public static final int AppCompatImageView_android_src = 4555;
        public static final int AppCompatImageView_srcCompat = 4556;
        public static final int AppCompatImageView_tint = 4557;
        public static final int AppCompatImageView_tintMode = 4558;

        public static final int AppCompatSeekBar_android_thumb = 4559;
        public static final int AppCompatSeekBar_tickMark = 4560;
        public static final int AppCompatSeekBar_tickMarkTint = 4561;
        public static final int AppCompatSeekBar_tickMarkTintMode = 4562;

        public static final int AppCompatTextHelper_android_drawableBottom = 4563;
        public static final int AppCompatTextHelper_android_drawableEnd = 4564;
        public static final int AppCompatTextHelper_android_drawableLeft = 4565;
        public static final int AppCompatTextHelper_android_drawableRight = 4566;
        public static final int AppCompatTextHelper_android_drawableStart = 4567;
        public static final int AppCompatTextHelper_android_drawableTop = 4568;
        public static final int AppCompatTextHelper_android_textAppearance = 4569;

        public static final int AppCompatTextView_android_textAppearance = 4570;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 4571;
        public static final int AppCompatTextView_autoSizeMinTextSize = 4572;
        public static final int AppCompatTextView_autoSizePresetSizes = 4573;
        public static final int AppCompatTextView_autoSizeStepGranularity = 4574;
        public static final int AppCompatTextView_autoSizeTextType = 4575;
        public static final int AppCompatTextView_drawableBottomCompat = 4576;
        public static final int AppCompatTextView_drawableEndCompat = 4577;
        public static final int AppCompatTextView_drawableLeftCompat = 4578;
        public static final int AppCompatTextView_drawableRightCompat = 4579;
        public static final int AppCompatTextView_drawableStartCompat = 4580;
        public static final int AppCompatTextView_drawableTint = 4581;
        public static final int AppCompatTextView_drawableTintMode = 4582;
        public static final int AppCompatTextView_drawableTopCompat = 4583;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 4584;
        public static final int AppCompatTextView_fontFamily = 4585;
        public static final int AppCompatTextView_fontVariationSettings = 4586;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 4587;
        public static final int AppCompatTextView_lineHeight = 4588;
        public static final int AppCompatTextView_textAllCaps = 4589;
        public static final int AppCompatTextView_textLocale = 4590;

        /**
         * This is the largest group, a single unbroken run from 4591 to 4715: 125 names over 125
         * values.
         */
        public static final int AppCompatTheme_actionBarDivider = 4591;
        public static final int AppCompatTheme_actionBarItemBackground = 4592;
        public static final int AppCompatTheme_actionBarPopupTheme = 4593;
        public static final int AppCompatTheme_actionBarSize = 4594;
        public static final int AppCompatTheme_actionBarSplitStyle = 4595;
        public static final int AppCompatTheme_actionBarStyle = 4596;
        public static final int AppCompatTheme_actionBarTabBarStyle = 4597;
        public static final int AppCompatTheme_actionBarTabStyle = 4598;
        public static final int AppCompatTheme_actionBarTabTextStyle = 4599;
        public static final int AppCompatTheme_actionBarTheme = 4600;
        public static final int AppCompatTheme_actionBarWidgetTheme = 4601;
        public static final int AppCompatTheme_actionButtonStyle = 4602;
        public static final int AppCompatTheme_actionDropDownStyle = 4603;
        public static final int AppCompatTheme_actionMenuTextAppearance = 4604;
        public static final int AppCompatTheme_actionMenuTextColor = 4605;
        public static final int AppCompatTheme_actionModeBackground = 4606;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 4607;
        public static final int AppCompatTheme_actionModeCloseDrawable = 4608;
        public static final int AppCompatTheme_actionModeCopyDrawable = 4609;
        public static final int AppCompatTheme_actionModeCutDrawable = 4610;
        public static final int AppCompatTheme_actionModeFindDrawable = 4611;
        public static final int AppCompatTheme_actionModePasteDrawable = 4612;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 4613;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 4614;
        public static final int AppCompatTheme_actionModeShareDrawable = 4615;
        public static final int AppCompatTheme_actionModeSplitBackground = 4616;
        public static final int AppCompatTheme_actionModeStyle = 4617;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 4618;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 4619;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 4620;
        public static final int AppCompatTheme_activityChooserViewStyle = 4621;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4622;
        public static final int AppCompatTheme_alertDialogCenterButtons = 4623;
        public static final int AppCompatTheme_alertDialogStyle = 4624;
        public static final int AppCompatTheme_alertDialogTheme = 4625;
        /**
         * The android_-prefixed names are numbered among the rest of their group by name, not
         * gathered at its start or end. For example, 4626 and 4627 fall between alertDialogTheme
         * (4625) and autoCompleteTextViewStyle (4628).
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 4626;
        public static final int AppCompatTheme_android_windowIsFloating = 4627;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 4628;
        public static final int AppCompatTheme_borderlessButtonStyle = 4629;
        public static final int AppCompatTheme_buttonBarButtonStyle = 4630;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4631;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4632;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4633;
        public static final int AppCompatTheme_buttonBarStyle = 4634;
        public static final int AppCompatTheme_buttonStyle = 4635;
        public static final int AppCompatTheme_buttonStyleSmall = 4636;
        public static final int AppCompatTheme_checkboxStyle = 4637;
        public static final int AppCompatTheme_checkedTextViewStyle = 4638;
        public static final int AppCompatTheme_colorAccent = 4639;
        public static final int AppCompatTheme_colorBackgroundFloating = 4640;
        public static final int AppCompatTheme_colorButtonNormal = 4641;
        public static final int AppCompatTheme_colorControlActivated = 4642;
        public static final int AppCompatTheme_colorControlHighlight = 4643;
        public static final int AppCompatTheme_colorControlNormal = 4644;
        public static final int AppCompatTheme_colorError = 4645;
        public static final int AppCompatTheme_colorPrimary = 4646;
        public static final int AppCompatTheme_colorPrimaryDark = 4647;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 4648;
        public static final int AppCompatTheme_controlBackground = 4649;
        public static final int AppCompatTheme_dialogCornerRadius = 4650;
        public static final int AppCompatTheme_dialogPreferredPadding = 4651;
        public static final int AppCompatTheme_dialogTheme = 4652;
        public static final int AppCompatTheme_dividerHorizontal = 4653;
        public static final int AppCompatTheme_dividerVertical = 4654;
        public static final int AppCompatTheme_dropDownListViewStyle = 4655;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4656;
        public static final int AppCompatTheme_editTextBackground = 4657;
        public static final int AppCompatTheme_editTextColor = 4658;
        public static final int AppCompatTheme_editTextStyle = 4659;
        public static final int AppCompatTheme_homeAsUpIndicator = 4660;
        public static final int AppCompatTheme_imageButtonStyle = 4661;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4662;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 4663;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 4664;
        public static final int AppCompatTheme_listDividerAlertDialog = 4665;
        public static final int AppCompatTheme_listMenuViewStyle = 4666;
        public static final int AppCompatTheme_listPopupWindowStyle = 4667;
        public static final int AppCompatTheme_listPreferredItemHeight = 4668;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 4669;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 4670;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 4671;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4672;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 4673;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 4674;
        public static final int AppCompatTheme_panelBackground = 4675;
        public static final int AppCompatTheme_panelMenuListTheme = 4676;
        public static final int AppCompatTheme_panelMenuListWidth = 4677;
        public static final int AppCompatTheme_popupMenuStyle = 4678;
        public static final int AppCompatTheme_popupWindowStyle = 4679;
        public static final int AppCompatTheme_radioButtonStyle = 4680;
        public static final int AppCompatTheme_ratingBarStyle = 4681;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 4682;
        public static final int AppCompatTheme_ratingBarStyleSmall = 4683;
        public static final int AppCompatTheme_searchViewStyle = 4684;
        public static final int AppCompatTheme_seekBarStyle = 4685;
        public static final int AppCompatTheme_selectableItemBackground = 4686;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4687;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 4688;
        public static final int AppCompatTheme_spinnerStyle = 4689;
        public static final int AppCompatTheme_switchStyle = 4690;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4691;
        public static final int AppCompatTheme_textAppearanceListItem = 4692;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 4693;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 4694;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4695;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4696;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4697;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4698;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 4699;
        public static final int AppCompatTheme_textColorSearchUrl = 4700;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4701;
        public static final int AppCompatTheme_toolbarStyle = 4702;
        public static final int AppCompatTheme_tooltipForegroundColor = 4703;
        public static final int AppCompatTheme_tooltipFrameBackground = 4704;
        public static final int AppCompatTheme_viewInflaterClass = 4705;
        public static final int AppCompatTheme_windowActionBar = 4706;
        public static final int AppCompatTheme_windowActionBarOverlay = 4707;
        public static final int AppCompatTheme_windowActionModeOverlay = 4708;
        public static final int AppCompatTheme_windowFixedHeightMajor = 4709;
        public static final int AppCompatTheme_windowFixedHeightMinor = 4710;
        public static final int AppCompatTheme_windowFixedWidthMajor = 4711;
        public static final int AppCompatTheme_windowFixedWidthMinor = 4712;
        public static final int AppCompatTheme_windowMinWidthMajor = 4713;
        public static final int AppCompatTheme_windowMinWidthMinor = 4714;
        public static final int AppCompatTheme_windowNoTitle = 4715;

        public static final int BottomAppBar_backgroundTint = 4716;
        public static final int BottomAppBar_fabAlignmentMode = 4717;
        public static final int BottomAppBar_fabCradleMargin = 4718;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4719;
        public static final int BottomAppBar_fabCradleVerticalOffset = 4720;
        public static final int BottomAppBar_hideOnScroll = 4721;

        public static final int BottomNavigationView_elevation = 4722;
        public static final int BottomNavigationView_itemBackground = 4723;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4724;
        public static final int BottomNavigationView_itemIconSize = 4725;
        public static final int BottomNavigationView_itemIconTint = 4726;
        public static final int BottomNavigationView_itemTextAppearanceActive = 4727;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 4728;
        public static final int BottomNavigationView_itemTextColor = 4729;
        public static final int BottomNavigationView_labelVisibilityMode = 4730;
        public static final int BottomNavigationView_menu = 4731;

        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4732;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4733;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4734;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4735;

        public static final int ButtonBarLayout_allowStacking = 4736;

        /**
         * This single entry (4737) lies between ButtonBarLayout_allowStacking (4736) and
         * CardView_android_minHeight (4738). Its uppercase second letter places it ahead of the
         * Ca- names.
         */
        public static final int CBAlignTextView_punctuationConvert = 4737;

        public static final int CardView_android_minHeight = 4738;
        public static final int CardView_android_minWidth = 4739;
        public static final int CardView_cardBackgroundColor = 4740;
        public static final int CardView_cardCornerRadius = 4741;
        public static final int CardView_cardElevation = 4742;
        public static final int CardView_cardMaxElevation = 4743;
        public static final int CardView_cardPreventCornerOverlap = 4744;
        public static final int CardView_cardUseCompatPadding = 4745;
        public static final int CardView_contentPadding = 4746;
        public static final int CardView_contentPaddingBottom = 4747;
        public static final int CardView_contentPaddingLeft = 4748;
        public static final int CardView_contentPaddingRight = 4749;
        public static final int CardView_contentPaddingTop = 4750;

        /**
         * Capitalised suffixes take lower values than lowercase ones here. Items, SelectedItem and
         * UseReflection hold 4751 to 4753, ahead of android_animationDuration (4754) and the rest
         * of the group.
         */
        public static final int Carousel_Items = 4751;
        public static final int Carousel_SelectedItem = 4752;
        public static final int Carousel_UseReflection = 4753;
        public static final int Carousel_android_animationDuration = 4754;
        public static final int Carousel_android_gravity = 4755;
        public static final int Carousel_maxQuantity = 4756;
        public static final int Carousel_maxTheta = 4757;
        public static final int Carousel_minQuantity = 4758;

        public static final int Chip_android_checkable = 4759;
        public static final int Chip_android_ellipsize = 4760;
        public static final int Chip_android_maxWidth = 4761;
        public static final int Chip_android_text = 4762;
        public static final int Chip_android_textAppearance = 4763;
        public static final int Chip_checkedIcon = 4764;
        public static final int Chip_checkedIconEnabled = 4765;
        public static final int Chip_checkedIconVisible = 4766;
        public static final int Chip_chipBackgroundColor = 4767;
        public static final int Chip_chipCornerRadius = 4768;
        public static final int Chip_chipEndPadding = 4769;
        public static final int Chip_chipIcon = 4770;
        public static final int Chip_chipIconEnabled = 4771;
        public static final int Chip_chipIconSize = 4772;
        public static final int Chip_chipIconTint = 4773;
        public static final int Chip_chipIconVisible = 4774;
        public static final int Chip_chipMinHeight = 4775;
        public static final int Chip_chipStartPadding = 4776;
        public static final int Chip_chipStrokeColor = 4777;
        public static final int Chip_chipStrokeWidth = 4778;
        public static final int Chip_closeIcon = 4779;
        public static final int Chip_closeIconEnabled = 4780;
        public static final int Chip_closeIconEndPadding = 4781;
        public static final int Chip_closeIconSize = 4782;
        public static final int Chip_closeIconStartPadding = 4783;
        public static final int Chip_closeIconTint = 4784;
        public static final int Chip_closeIconVisible = 4785;
        public static final int Chip_hideMotionSpec = 4786;
        public static final int Chip_iconEndPadding = 4787;
        public static final int Chip_iconStartPadding = 4788;
        public static final int Chip_rippleColor = 4789;
        public static final int Chip_showMotionSpec = 4790;
        public static final int Chip_textEndPadding = 4791;
        public static final int Chip_textStartPadding = 4792;

        public static final int ChipGroup_checkedChip = 4793;
        public static final int ChipGroup_chipSpacing = 4794;
        public static final int ChipGroup_chipSpacingHorizontal = 4795;
        public static final int ChipGroup_chipSpacingVertical = 4796;
        public static final int ChipGroup_singleLine = 4797;
        public static final int ChipGroup_singleSelection = 4798;

        public static final int CircleImageView_border_color = 4799;
        public static final int CircleImageView_border_width = 4800;

        public static final int CircleTextImageView_borderColor = 4801;
        public static final int CircleTextImageView_borderWidth = 4802;
        public static final int CircleTextImageView_colorE = 4803;
        public static final int CircleTextImageView_colorS = 4804;
        public static final int CircleTextImageView_textColor = 4805;

        /**
         * These two take 4822 and 4823, higher than the 4806 and 4807 declared below them, so
         * numeric order here does not follow declaration order. Look a value up by its name rather
         * than counting from the line above or below.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4822;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4823;

        /**
         * Continues directly from CircleTextImageView_textColor (4805). With 4807 below it, this
         * pair closes the gap left before the two CollapsingToolbarLayout_Layout_ values declared
         * above.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4806;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4807;
    }

}
