/*
 * Declares named int constants, sorted into six nested holder classes (styleable, style, attr,
 * bool, color and id), each made only of static final fields with literal values and no methods or
 * logic. Because every field is static, final and set from a literal, each is a compile-time
 * constant. The Java compiler copies its value into any class that reads it, so it can serve as a
 * switch case label or an annotation argument, and a changed value reaches already-compiled
 * readers only when they are recompiled. The holder classes share no state and need no call order,
 * and their value ranges do not overlap: attr 53 to 292, bool 829 to 833, color 834 to 1054, style
 * 3939 to 4392, styleable 4481 to 5590, id 5591 to 5706.
 */
package com.lanlatec.im;

/**
 * The outer class is final and holds only static nested classes, so it cannot be subclassed to add
 * or shadow members. Callers reach every value through a qualified name such as R2.color.white,
 * with no instance needed. The outer class declares no fields of its own, so the six nested
 * classes are its whole content, and none of them refers to another.
 */
public final class R2 {
        /**
         * The largest holder: 1110 names whose values run without a gap from 4481 to 5590. Each
         * name joins a group prefix and an item name with underscores, and inside a group the
         * values mostly climb by one in source order. Source order is not numeric order
         * everywhere, though. Several groups whose prefix ends in Layout are listed before a
         * neighbouring group but carry higher values. To find the next free value, look at the
         * numeric neighbours, not the line above.
         */
        public static final class styleable {

        /**
         * The class opens with its two smallest values, 4481 and 4482, and no styleable constant
         * is lower. This two-member group is followed numerically by the ActionBar run at 4483,
         * not by ActionBarLayout on the next line.
         */
        public static final int AVLoadingIndicatorView_indicator = 4481;
        public static final int AVLoadingIndicatorView_indicator_color = 4482;

        /**
         * Listed first but valued 4512, one past ActionBar_titleTextStyle at 4511. The ActionBar
         * group fills 4483 to 4511 before this single-member group takes the next number, because
         * a plain character sort would place ActionBarLayout ahead of ActionBar_ yet the numbering
         * keeps the ActionBar group whole. Moving this line would not change its value; only the
         * literal decides it.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4512;
        /**
         * 29 consecutive values, from 4483 for background up to 4511 for titleTextStyle, climbing
         * in the same order the item names sort. Inserting a new ActionBar name in the middle
         * while keeping the run unbroken would push every later styleable value, ActionBarLayout's
         * 4512 included, up by one. Because these are compile-time constants, every class that
         * uses them would then need recompiling to pick up the shift.
         */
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
        /**
         * ActionBar_elevation (4495) is one of six styleable constants ending in _elevation. The
         * others are AppBarLayout at 4546, BottomNavigationView at 4722, FloatingActionButton at
         * 5024, NavigationView at 5204 and SnackbarLayout at 5370, each a separate field with its
         * own value. A matching suffix never means a matching number, so code must name the group
         * it wants.
         */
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

        /**
         * A lone value, 4513, directly after ActionBarLayout's 4512 rather than after the line
         * just above. The numbering carries on from the highest value given so far, which here
         * sits on a line earlier in the source.
         */
        public static final int ActionMenuItemView_android_minWidth = 4513;

        /**
         * Six values, 4514 to 4519. ActionMode repeats several ActionBar item names (background,
         * backgroundSplit, height, subtitleTextStyle and titleTextStyle), but the prefixes make
         * them distinct fields. So ActionMode_background is 4514 while ActionBar_background is
         * 4483, and a switch can hold both as separate case labels.
         */
        public static final int ActionMode_background = 4514;
        public static final int ActionMode_backgroundSplit = 4515;
        public static final int ActionMode_closeItemLayout = 4516;
        public static final int ActionMode_height = 4517;
        public static final int ActionMode_subtitleTextStyle = 4518;
        public static final int ActionMode_titleTextStyle = 4519;

        /**
         * Two values, 4520 and 4521, taking up the run directly after ActionMode_titleTextStyle at
         * 4519.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4520;
        public static final int ActivityChooserView_initialActivityCount = 4521;

        /**
         * AlertDialog spans eight values, 4522 to 4529, split across two blocks by a blank line
         * that has no effect on numbering. The android_layout item leads at 4522, and
         * buttonIconDimen through singleChoiceItemLayout follow in alphabetical order up to 4529.
         */
        public static final int AlertDialog_android_layout = 4522;

        public static final int AlertDialog_buttonIconDimen = 4523;
        public static final int AlertDialog_buttonPanelSideLayout = 4524;
        public static final int AlertDialog_listItemLayout = 4525;
        public static final int AlertDialog_listLayout = 4526;
        public static final int AlertDialog_multiChoiceItemLayout = 4527;
        public static final int AlertDialog_showTitle = 4528;
        public static final int AlertDialog_singleChoiceItemLayout = 4529;

        /**
         * A single-member group at 4530, placed between AlertDialog (ending 4529) and the
         * AnimatedStateListDrawable groups (starting 4531). "Ali" sorts after "Ale" and before
         * "Ani".
         */
        public static final int AlignTextView_align = 4530;
        /**
         * Six values, 4531 to 4536, every item carrying the android_ part, so the order rests only
         * on the final words: constantSize, dither, enterFadeDuration, exitFadeDuration,
         * variablePadding, visible. StateListDrawable further down declares the same six final
         * words at 5377 to 5382, each exactly 846 higher than its counterpart here. For example,
         * android_visible is 4536 here and 5382 there.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4531;
        public static final int AnimatedStateListDrawableCompat_android_dither = 4532;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4533;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4534;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4535;
        public static final int AnimatedStateListDrawableCompat_android_visible = 4536;

        /**
         * The Item group (4537 and 4538) precedes the Transition group (4539 to 4542) both in the
         * source and in value. This matches a character sort in which "I" comes before "T". The
         * Transition group is the only one in the class with both android_fromId and android_toId.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 4537;
        public static final int AnimatedStateListDrawableItem_android_id = 4538;

        public static final int AnimatedStateListDrawableTransition_android_drawable = 4539;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4540;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4541;
        public static final int AnimatedStateListDrawableTransition_android_toId = 4542;

        /**
         * AppBarLayout is split into three groups numbered back to back. The plain group takes
         * 4543 to 4548, AppBarLayoutStates takes 4549 to 4552, and AppBarLayout_Layout takes 4553
         * and 4554. A pure character sort of the full names would put AppBarLayoutStates first,
         * since "S" (code 83) precedes "_" (code 95), so the numbering follows the group order in
         * the source rather than a sort of whole names.
         */
        public static final int AppBarLayout_android_background = 4543;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4544;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4545;
        public static final int AppBarLayout_elevation = 4546;
        public static final int AppBarLayout_expanded = 4547;
        public static final int AppBarLayout_liftOnScroll = 4548;

        public static final int AppBarLayoutStates_state_collapsed = 4549;
        public static final int AppBarLayoutStates_state_collapsible = 4550;
        public static final int AppBarLayoutStates_state_liftable = 4551;
        public static final int AppBarLayoutStates_state_lifted = 4552;

        /**
         * AppBarLayout_Layout_layout_scrollFlags carries "Layout" in the prefix and "layout" in
         * the item part. Java names are case-sensitive, so the spelling must be copied exactly.
         * Its value, 4553, follows AppBarLayoutStates_state_lifted at 4552.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4553;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4554;

        /**
         * Four values, 4555 to 4558, with android_src ahead of srcCompat, tint and tintMode. In
         * many groups the android_ items lead, but only where their letters sort first, not as a
         * fixed rule.
         */
        public static final int AppCompatImageView_android_src = 4555;
        public static final int AppCompatImageView_srcCompat = 4556;
        public static final int AppCompatImageView_tint = 4557;
        public static final int AppCompatImageView_tintMode = 4558;

        /**
         * Four values, 4559 to 4562, with android_thumb first and three tickMark items after it.
         * tickMark, tickMarkTint and tickMarkTintMode climb in the order their names lengthen.
         */
        public static final int AppCompatSeekBar_android_thumb = 4559;
        public static final int AppCompatSeekBar_tickMark = 4560;
        public static final int AppCompatSeekBar_tickMarkTint = 4561;
        public static final int AppCompatSeekBar_tickMarkTintMode = 4562;

        /**
         * Seven values, 4563 to 4569, all android_ items. The six drawable names climb
         * alphabetically by their last word (Bottom, End, Left, Right, Start, Top), and
         * textAppearance closes the group at 4569.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 4563;
        public static final int AppCompatTextHelper_android_drawableEnd = 4564;
        public static final int AppCompatTextHelper_android_drawableLeft = 4565;
        public static final int AppCompatTextHelper_android_drawableRight = 4566;
        public static final int AppCompatTextHelper_android_drawableStart = 4567;
        public static final int AppCompatTextHelper_android_drawableTop = 4568;
        public static final int AppCompatTextHelper_android_textAppearance = 4569;

        /**
         * 21 values, 4570 to 4590. android_textAppearance appears here at 4570 and in
         * AppCompatTextHelper at 4569: two separate constants that differ by one. Code must pick
         * the one matching the group it reads, since swapping them would still compile.
         */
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
         * The longest single group in the class: 125 values, from 4591 for actionBarDivider to
         * 4715 for windowNoTitle. Its android_ items sit mid-group at 4626 and 4627, after
         * alertDialogTheme at 4625, because "al" sorts before "an". So the android_ items lead a
         * group only when their letters sort first.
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
         * android_windowAnimationStyle (4626) and android_windowIsFloating (4627) are the only
         * AppCompatTheme items that carry the android_ part. They fall between alertDialogTheme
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
        /**
         * colorAccent through colorSwitchThumbNormal occupy 4639 to 4648. MaterialComponentsTheme
         * declares colorAccent, colorBackgroundFloating, colorPrimary and colorPrimaryDark again
         * at 5125 to 5128. These are separate constants, so reading
         * MaterialComponentsTheme_colorAccent yields 5125, not 4639.
         */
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
        /**
         * windowNoTitle at 4715 is the last AppCompatTheme value. 4715 − 4591 + 1 = 125, which
         * matches the count of names in the group and shows it has no holes.
         */
        public static final int AppCompatTheme_windowNoTitle = 4715;

        /**
         * Six values, 4716 to 4721, taking up directly after AppCompatTheme's 4715. backgroundTint
         * appears here at 4716, in FloatingActionButton at 5021 and in MaterialButton at 5106,
         * each a distinct value.
         */
        public static final int BottomAppBar_backgroundTint = 4716;
        public static final int BottomAppBar_fabAlignmentMode = 4717;
        public static final int BottomAppBar_fabCradleMargin = 4718;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4719;
        public static final int BottomAppBar_fabCradleVerticalOffset = 4720;
        public static final int BottomAppBar_hideOnScroll = 4721;

        /**
         * Ten values, 4722 to 4731. menu here is 4731, while NavigationView_menu is 5212 and
         * Toolbar_menu is 5537. The item name alone does not identify a constant.
         */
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

        /**
         * Four values, 4732 to 4735, all with the behavior_ item prefix.
         * ScrollingViewBehavior_Layout_behavior_overlapTop at 5276 uses the same item prefix but a
         * different group.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4732;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4733;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4734;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4735;

        /**
         * ButtonBarLayout (4736) comes before CBAlignTextView (4737), which comes before CardView
         * (4738). "Bu" sorts before "CB", and "CB" before "Ca", because uppercase "B" (66) has a
         * lower code than lowercase "a" (97).
         */
        public static final int ButtonBarLayout_allowStacking = 4736;

        public static final int CBAlignTextView_punctuationConvert = 4737;

        /**
         * 13 values, 4738 to 4750. The two android_ items lead at 4738 and 4739, then the card
         * items run to 4744, and the five contentPadding items close the group, the plain name
         * first at 4746 and its Bottom, Left, Right and Top forms after.
         */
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
         * Eight values, 4751 to 4758. The three capitalised items (Items, SelectedItem and
         * UseReflection) come first because uppercase letters sort before lowercase. Then come the
         * android_ items at 4754 and 4755, then the lowercase max and min items. The attr class
         * declares Items, SelectedItem and UseReflection at 53 to 55: same names, different
         * values.
         */
        public static final int Carousel_Items = 4751;
        public static final int Carousel_SelectedItem = 4752;
        public static final int Carousel_UseReflection = 4753;
        public static final int Carousel_android_animationDuration = 4754;
        public static final int Carousel_android_gravity = 4755;
        public static final int Carousel_maxQuantity = 4756;
        public static final int Carousel_maxTheta = 4757;
        public static final int Carousel_minQuantity = 4758;

        /**
         * 34 values, 4759 to 4792. Four android_ items and android_textAppearance lead at 4759 to
         * 4763, followed by the checked, chip and closeIcon families. rippleColor here is 4789;
         * FloatingActionButton_rippleColor is 5031 and MaterialButton_rippleColor is 5115.
         */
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

        /**
         * Six values, 4793 to 4798. chipSpacing, chipSpacingHorizontal and chipSpacingVertical
         * take three consecutive values, 4794 to 4796, in the order their names lengthen.
         */
        public static final int ChipGroup_checkedChip = 4793;
        public static final int ChipGroup_chipSpacing = 4794;
        public static final int ChipGroup_chipSpacingHorizontal = 4795;
        public static final int ChipGroup_chipSpacingVertical = 4796;
        public static final int ChipGroup_singleLine = 4797;
        public static final int ChipGroup_singleSelection = 4798;

        /**
         * Two values, 4799 and 4800, spelled with underscores (border_color, border_width).
         * CircleTextImageView uses borderColor and borderWidth at 4801 and 4802, and attr has all
         * four spellings at 125 to 128. Each spelling is its own field, so a lookup must match the
         * exact form.
         */
        public static final int CircleImageView_border_color = 4799;
        public static final int CircleImageView_border_width = 4800;

        /**
         * Five values, 4801 to 4805. colorE (4803) precedes colorS (4804) in plain letter order.
         * textColor here is 4805, while RoundProgressBar_textColor is 5259.
         */
        public static final int CircleTextImageView_borderColor = 4801;
        public static final int CircleTextImageView_borderWidth = 4802;
        public static final int CircleTextImageView_colorE = 4803;
        public static final int CircleTextImageView_colorS = 4804;
        public static final int CircleTextImageView_textColor = 4805;

        /**
         * Listed before the main CollapsingToolbarLayout group but valued 4822 and 4823, after
         * that group's last value, toolbarId at 4821. These two numbers continue from 4821, not
         * from CircleTextImageView's 4805 on the line above.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4822;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4823;

        /**
         * 16 values, 4806 to 4821, from collapsedTitleGravity to toolbarId. It is split by a blank
         * line after 4807 with no effect on numbering. 4805 (CircleTextImageView_textColor) + 1 =
         * 4806, so this group, not the _Layout pair listed above it, picks up the run.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4806;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4807;

        public static final int CollapsingToolbarLayout_contentScrim = 4808;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 4809;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 4810;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4811;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4812;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4813;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 4814;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 4815;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 4816;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4817;
        public static final int CollapsingToolbarLayout_statusBarScrim = 4818;
        public static final int CollapsingToolbarLayout_title = 4819;
        public static final int CollapsingToolbarLayout_titleEnabled = 4820;
        public static final int CollapsingToolbarLayout_toolbarId = 4821;

        /**
         * Three values, 4824 to 4826. alpha (4824) and android_alpha (4825) are two separate
         * constants, one apart. "alpha" sorts before "android" because "l" precedes "n".
         */
        public static final int ColorStateListItem_alpha = 4824;
        public static final int ColorStateListItem_android_alpha = 4825;
        public static final int ColorStateListItem_android_color = 4826;
        /**
         * 32 values, 4827 to 4858, all with the tl_ item prefix. SegmentTabLayout and
         * SlidingTabLayout reuse many of the same tl_ item names at other values;
         * tl_indicator_color, for example, is 4838 here, 5303 in SegmentTabLayout and 5345 in
         * SlidingTabLayout.
         */
        public static final int CommonTabLayout_tl_divider_color = 4827;
        public static final int CommonTabLayout_tl_divider_padding = 4828;
        public static final int CommonTabLayout_tl_divider_width = 4829;
        public static final int CommonTabLayout_tl_iconGravity = 4830;
        public static final int CommonTabLayout_tl_iconHeight = 4831;
        public static final int CommonTabLayout_tl_iconMargin = 4832;
        public static final int CommonTabLayout_tl_iconVisible = 4833;
        public static final int CommonTabLayout_tl_iconWidth = 4834;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 4835;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 4836;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 4837;
        public static final int CommonTabLayout_tl_indicator_color = 4838;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 4839;
        public static final int CommonTabLayout_tl_indicator_gravity = 4840;
        public static final int CommonTabLayout_tl_indicator_height = 4841;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 4842;
        public static final int CommonTabLayout_tl_indicator_margin_left = 4843;
        public static final int CommonTabLayout_tl_indicator_margin_right = 4844;
        public static final int CommonTabLayout_tl_indicator_margin_top = 4845;
        public static final int CommonTabLayout_tl_indicator_style = 4846;
        public static final int CommonTabLayout_tl_indicator_width = 4847;
        public static final int CommonTabLayout_tl_tab_padding = 4848;
        public static final int CommonTabLayout_tl_tab_space_equal = 4849;
        public static final int CommonTabLayout_tl_tab_width = 4850;
        public static final int CommonTabLayout_tl_textAllCaps = 4851;
        public static final int CommonTabLayout_tl_textBold = 4852;
        public static final int CommonTabLayout_tl_textSelectColor = 4853;
        public static final int CommonTabLayout_tl_textUnselectColor = 4854;
        public static final int CommonTabLayout_tl_textsize = 4855;
        public static final int CommonTabLayout_tl_underline_color = 4856;
        public static final int CommonTabLayout_tl_underline_gravity = 4857;
        public static final int CommonTabLayout_tl_underline_height = 4858;
        /**
         * Four values, 4859 to 4862: android_button, buttonCompat, buttonTint and buttonTintMode.
         */
        public static final int CompoundButton_android_button = 4859;
        public static final int CompoundButton_buttonCompat = 4860;
        public static final int CompoundButton_buttonTint = 4861;
        public static final int CompoundButton_buttonTintMode = 4862;
        /**
         * 60 values, 4863 to 4922. Five android_ items lead, then barrier, chain and constraint
         * items, then 49 layout_ items from 4873 to 4921, with layout_optimizationLevel last at
         * 4922. The _creator items sit among the directional items because the sort runs on the
         * whole item name.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 4863;
        public static final int ConstraintLayout_Layout_android_maxWidth = 4864;
        public static final int ConstraintLayout_Layout_android_minHeight = 4865;
        public static final int ConstraintLayout_Layout_android_minWidth = 4866;
        public static final int ConstraintLayout_Layout_android_orientation = 4867;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 4868;
        public static final int ConstraintLayout_Layout_barrierDirection = 4869;
        public static final int ConstraintLayout_Layout_chainUseRtl = 4870;
        public static final int ConstraintLayout_Layout_constraintSet = 4871;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 4872;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 4873;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 4874;
        /**
         * Each direction has a _creator item that sorts before that direction's to... items.
         * Baseline_creator is 4875 and Baseline_toBaselineOf 4876, because "c" precedes "t". The
         * same pattern holds for Bottom, Left, Right and Top.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 4875;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 4876;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 4877;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 4878;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 4879;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 4880;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 4881;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 4882;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 4883;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 4884;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 4885;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 4886;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 4887;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 4888;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 4889;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 4890;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 4891;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 4892;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 4893;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 4894;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 4895;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 4896;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 4897;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 4898;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 4899;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 4900;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 4901;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 4902;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 4903;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 4904;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 4905;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 4906;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 4907;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 4908;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 4909;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 4910;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 4911;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 4912;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 4913;
        /**
         * layout_editor_absoluteX (4914) and layout_editor_absoluteY (4915) sort after every
         * layout_constraint item. "e" in editor follows "c" in constraint, and the goneMargin
         * items follow at 4916 to 4921.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4914;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4915;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 4916;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 4917;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 4918;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 4919;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 4920;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 4921;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4922;
        /**
         * Two values, 4923 and 4924, in a group named ConstraintLayout_placeholder. They continue
         * directly from layout_optimizationLevel at 4922.
         */
        public static final int ConstraintLayout_placeholder_content = 4923;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 4924;
        /**
         * 72 values, 4925 to 4996. Twenty-three android_ items come first, then the same 49
         * layout_ items that ConstraintLayout_Layout declares. Each shared layout_ item here is
         * exactly 75 above its counterpart there: layout_constrainedHeight is 4873 there and 4948
         * here, and layout_goneMarginTop is 4921 there and 4996 here. Adding an item to only one
         * of the two groups would break this fixed offset.
         */
        public static final int ConstraintSet_android_alpha = 4925;
        public static final int ConstraintSet_android_elevation = 4926;
        public static final int ConstraintSet_android_id = 4927;
        public static final int ConstraintSet_android_layout_height = 4928;
        public static final int ConstraintSet_android_layout_marginBottom = 4929;
        public static final int ConstraintSet_android_layout_marginEnd = 4930;
        public static final int ConstraintSet_android_layout_marginLeft = 4931;
        public static final int ConstraintSet_android_layout_marginRight = 4932;
        public static final int ConstraintSet_android_layout_marginStart = 4933;
        public static final int ConstraintSet_android_layout_marginTop = 4934;
        public static final int ConstraintSet_android_layout_width = 4935;
        public static final int ConstraintSet_android_orientation = 4936;
        public static final int ConstraintSet_android_rotation = 4937;
        public static final int ConstraintSet_android_rotationX = 4938;
        public static final int ConstraintSet_android_rotationY = 4939;
        public static final int ConstraintSet_android_scaleX = 4940;
        public static final int ConstraintSet_android_scaleY = 4941;
        public static final int ConstraintSet_android_transformPivotX = 4942;
        public static final int ConstraintSet_android_transformPivotY = 4943;
        public static final int ConstraintSet_android_translationX = 4944;
        public static final int ConstraintSet_android_translationY = 4945;
        public static final int ConstraintSet_android_translationZ = 4946;
        public static final int ConstraintSet_android_visibility = 4947;
        public static final int ConstraintSet_layout_constrainedHeight = 4948;
        public static final int ConstraintSet_layout_constrainedWidth = 4949;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 4950;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 4951;
        public static final int ConstraintSet_layout_constraintBottom_creator = 4952;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 4953;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 4954;
        public static final int ConstraintSet_layout_constraintCircle = 4955;
        public static final int ConstraintSet_layout_constraintCircleAngle = 4956;
        public static final int ConstraintSet_layout_constraintCircleRadius = 4957;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 4958;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 4959;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 4960;
        public static final int ConstraintSet_layout_constraintGuide_begin = 4961;
        public static final int ConstraintSet_layout_constraintGuide_end = 4962;
        public static final int ConstraintSet_layout_constraintGuide_percent = 4963;
        public static final int ConstraintSet_layout_constraintHeight_default = 4964;
        public static final int ConstraintSet_layout_constraintHeight_max = 4965;
        public static final int ConstraintSet_layout_constraintHeight_min = 4966;
        public static final int ConstraintSet_layout_constraintHeight_percent = 4967;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 4968;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 4969;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 4970;
        public static final int ConstraintSet_layout_constraintLeft_creator = 4971;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 4972;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 4973;
        public static final int ConstraintSet_layout_constraintRight_creator = 4974;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 4975;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 4976;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 4977;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 4978;
        public static final int ConstraintSet_layout_constraintTop_creator = 4979;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 4980;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 4981;
        public static final int ConstraintSet_layout_constraintVertical_bias = 4982;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 4983;
        public static final int ConstraintSet_layout_constraintVertical_weight = 4984;
        public static final int ConstraintSet_layout_constraintWidth_default = 4985;
        public static final int ConstraintSet_layout_constraintWidth_max = 4986;
        public static final int ConstraintSet_layout_constraintWidth_min = 4987;
        public static final int ConstraintSet_layout_constraintWidth_percent = 4988;
        public static final int ConstraintSet_layout_editor_absoluteX = 4989;
        public static final int ConstraintSet_layout_editor_absoluteY = 4990;
        public static final int ConstraintSet_layout_goneMarginBottom = 4991;
        public static final int ConstraintSet_layout_goneMarginEnd = 4992;
        public static final int ConstraintSet_layout_goneMarginLeft = 4993;
        public static final int ConstraintSet_layout_goneMarginRight = 4994;
        public static final int ConstraintSet_layout_goneMarginStart = 4995;
        public static final int ConstraintSet_layout_goneMarginTop = 4996;
        /**
         * Listed before the other CoordinatorLayout items but valued 4999 to 5005, above keylines
         * (4997) and statusBarBackground (4998). The group keylines and statusBarBackground belong
         * to picks up directly from ConstraintSet's 4996, and the _Layout group follows.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 4999;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5000;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5001;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5002;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5003;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5004;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5005;
        public static final int CoordinatorLayout_keylines = 4997;
        public static final int CoordinatorLayout_statusBarBackground = 4998;

        /**
         * Five values, 5006 to 5010, continuing from CoordinatorLayout_Layout_layout_keyline at
         * 5005. The two aspectRatio items take 5006 and 5007, before fixAspectRatio, guidelines
         * and imageResource.
         */
        public static final int CropImageView_aspectRatioX = 5006;
        public static final int CropImageView_aspectRatioY = 5007;
        public static final int CropImageView_fixAspectRatio = 5008;
        public static final int CropImageView_guidelines = 5009;
        public static final int CropImageView_imageResource = 5010;

        /**
         * Two values, 5011 and 5012. The same item names appear in MaterialComponentsTheme at 5120
         * and 5121, so two pairs of constants with identical suffixes are 109 apart.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 5011;
        public static final int DesignTheme_bottomSheetStyle = 5012;

        /**
         * Eight values, 5013 to 5020, from arrowHeadLength to thickness in alphabetical order.
         * color here is 5016, while the attr class has a field named color valued 200.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 5013;
        public static final int DrawerArrowToggle_arrowShaftLength = 5014;
        public static final int DrawerArrowToggle_barLength = 5015;
        public static final int DrawerArrowToggle_color = 5016;
        public static final int DrawerArrowToggle_drawableSize = 5017;
        public static final int DrawerArrowToggle_gapBetweenBars = 5018;
        public static final int DrawerArrowToggle_spinBars = 5019;
        public static final int DrawerArrowToggle_thickness = 5020;
        /**
         * Listed first in the FloatingActionButton block but valued 5034, one past
         * useCompatPadding at 5033. The plain group fills 5021 to 5033, then this single
         * _Behavior_Layout item takes the next value.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5034;
        /**
         * 13 values, 5021 to 5033, with backgroundTint first at 5021 and useCompatPadding last at
         * 5033. 5020 (DrawerArrowToggle_thickness) + 1 = 5021 shows this group picks up the run
         * before the _Behavior_Layout item listed above.
         */
        public static final int FloatingActionButton_backgroundTint = 5021;
        public static final int FloatingActionButton_backgroundTintMode = 5022;
        public static final int FloatingActionButton_borderWidth = 5023;
        public static final int FloatingActionButton_elevation = 5024;
        public static final int FloatingActionButton_fabCustomSize = 5025;
        public static final int FloatingActionButton_fabSize = 5026;
        public static final int FloatingActionButton_hideMotionSpec = 5027;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5028;
        public static final int FloatingActionButton_maxImageSize = 5029;
        public static final int FloatingActionButton_pressedTranslationZ = 5030;
        public static final int FloatingActionButton_rippleColor = 5031;
        public static final int FloatingActionButton_showMotionSpec = 5032;
        public static final int FloatingActionButton_useCompatPadding = 5033;
        /**
         * Two values, 5035 and 5036, continuing after
         * FloatingActionButton_Behavior_Layout_behavior_autoHide at 5034, not after
         * useCompatPadding at 5033.
         */
        public static final int FlowLayout_itemSpacing = 5035;
        public static final int FlowLayout_lineSpacing = 5036;

        /**
         * Six values, 5037 to 5042, each with the fontProvider item prefix. They run
         * alphabetically by the word after it: Authority, Certs, FetchStrategy, FetchTimeout,
         * Package, Query.
         */
        public static final int FontFamily_fontProviderAuthority = 5037;
        public static final int FontFamily_fontProviderCerts = 5038;
        public static final int FontFamily_fontProviderFetchStrategy = 5039;
        public static final int FontFamily_fontProviderFetchTimeout = 5040;
        public static final int FontFamily_fontProviderPackage = 5041;
        public static final int FontFamily_fontProviderQuery = 5042;

        /**
         * Ten values, 5043 to 5052. Each of five item names appears twice, once with android_ and
         * once without, and the plain form is always exactly 5 higher. android_font is 5043 and
         * font is 5048; android_ttcIndex is 5047 and ttcIndex is 5052.
         */
        public static final int FontFamilyFont_android_font = 5043;
        public static final int FontFamilyFont_android_fontStyle = 5044;
        public static final int FontFamilyFont_android_fontVariationSettings = 5045;
        public static final int FontFamilyFont_android_fontWeight = 5046;
        public static final int FontFamilyFont_android_ttcIndex = 5047;
        public static final int FontFamilyFont_font = 5048;
        public static final int FontFamilyFont_fontStyle = 5049;
        public static final int FontFamilyFont_fontVariationSettings = 5050;
        public static final int FontFamilyFont_fontWeight = 5051;
        public static final int FontFamilyFont_ttcIndex = 5052;

        /**
         * Three values, 5053 to 5055. The two android_foreground items come first, then
         * foregroundInsidePadding.
         */
        public static final int ForegroundLinearLayout_android_foreground = 5053;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5054;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5055;

        /**
         * Five values, 5056 to 5060. Four color_ items take 5056 to 5059 and count takes 5060,
         * since "col" precedes "cou".
         */
        public static final int GestureLockViewGroup_color_finger_on = 5056;
        public static final int GestureLockViewGroup_color_finger_up = 5057;
        public static final int GestureLockViewGroup_color_no_finger_inner_circle = 5058;
        public static final int GestureLockViewGroup_color_no_finger_outer_circle = 5059;
        public static final int GestureLockViewGroup_count = 5060;

        /**
         * GifTextureView takes 5061 and 5062 and GifView takes 5063. "GifT" sorts before "GifV".
         */
        public static final int GifTextureView_gifSource = 5061;
        public static final int GifTextureView_isOpaque = 5062;

        public static final int GifView_freezesAnimation = 5063;

        /**
         * Twelve values, 5064 to 5075, all android_ items, ordered by their final words from
         * centerColor to type.
         */
        public static final int GradientColor_android_centerColor = 5064;
        public static final int GradientColor_android_centerX = 5065;
        public static final int GradientColor_android_centerY = 5066;
        public static final int GradientColor_android_endColor = 5067;
        public static final int GradientColor_android_endX = 5068;
        public static final int GradientColor_android_endY = 5069;
        public static final int GradientColor_android_gradientRadius = 5070;
        public static final int GradientColor_android_startColor = 5071;
        public static final int GradientColor_android_startX = 5072;
        public static final int GradientColor_android_startY = 5073;
        public static final int GradientColor_android_tileMode = 5074;
        public static final int GradientColor_android_type = 5075;

        /**
         * Two values, 5076 and 5077. android_color and android_offset follow GradientColor's last
         * value, 5075.
         */
        public static final int GradientColorItem_android_color = 5076;
        public static final int GradientColorItem_android_offset = 5077;
        /**
         * JMRoundAngleImageView takes 5078 and 5079, and LinearConstraintLayout takes 5080. "J"
         * sorts before "L", and the numbering follows that order.
         */
        public static final int JMRoundAngleImageView_roundHeight = 5078;
        public static final int JMRoundAngleImageView_roundWidth = 5079;
        public static final int LinearConstraintLayout_android_orientation = 5080;
        /**
         * Listed first but valued 5090 to 5093, above the plain LinearLayoutCompat items at 5081
         * to 5089. The plain group picks up from LinearConstraintLayout's 5080 and the _Layout
         * group follows it.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5090;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5091;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5092;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5093;
        /**
         * Nine values, 5081 to 5089. The five android_ items lead, then divider, dividerPadding,
         * measureWithLargestChild and showDividers.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 5081;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5082;
        public static final int LinearLayoutCompat_android_gravity = 5083;
        public static final int LinearLayoutCompat_android_orientation = 5084;
        public static final int LinearLayoutCompat_android_weightSum = 5085;
        public static final int LinearLayoutCompat_divider = 5086;
        public static final int LinearLayoutCompat_dividerPadding = 5087;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5088;
        public static final int LinearLayoutCompat_showDividers = 5089;
        /**
         * Two values, 5094 and 5095, continuing after
         * LinearLayoutCompat_Layout_android_layout_width at 5093.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5094;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5095;
        /**
         * Six values, 5096 to 5101, with android_background first and five mbtv_ items after.
         * mbtv_high_ligh is a field name taken as written, valued 5100.
         */
        public static final int MaterialBadgeTextView_android_background = 5096;
        public static final int MaterialBadgeTextView_mbtv_border_alpha = 5097;
        public static final int MaterialBadgeTextView_mbtv_border_color = 5098;
        public static final int MaterialBadgeTextView_mbtv_border_width = 5099;
        public static final int MaterialBadgeTextView_mbtv_high_ligh = 5100;
        public static final int MaterialBadgeTextView_mbtv_type = 5101;
        /**
         * 16 values, 5102 to 5117, continued across a blank line and a change from spaces to tabs.
         * Neither affects the constants. The four android_inset items come first, at 5102 to 5105.
         */
        public static final int MaterialButton_android_insetBottom = 5102;
        public static final int MaterialButton_android_insetLeft = 5103;
        public static final int MaterialButton_android_insetRight = 5104;
        public static final int MaterialButton_android_insetTop = 5105;
        public static final int MaterialButton_backgroundTint = 5106;
        public static final int MaterialButton_backgroundTintMode = 5107;
        public static final int MaterialButton_cornerRadius = 5108;
        public static final int MaterialButton_icon = 5109;
        public static final int MaterialButton_iconGravity = 5110;
        public static final int MaterialButton_iconPadding = 5111;
        public static final int MaterialButton_iconSize = 5112;

		/**
		 * The change of indentation here has no effect; these fields remain members of the same
		 * styleable class, and the MaterialButton run carries on from 5112 to 5113.
		 */
		public static final int MaterialButton_iconTint = 5113;
		public static final int MaterialButton_iconTintMode = 5114;
		public static final int MaterialButton_rippleColor = 5115;
		public static final int MaterialButton_strokeColor = 5116;
		public static final int MaterialButton_strokeWidth = 5117;

		/**
		 * Two values, 5118 and 5119. The same item names appear as MaterialButton_strokeColor and
		 * MaterialButton_strokeWidth at 5116 and 5117, and as MsgView_mv_strokeColor and
		 * MsgView_mv_strokeWidth at 5199 and 5200.
		 */
		public static final int MaterialCardView_strokeColor = 5118;
		public static final int MaterialCardView_strokeWidth = 5119;

		/**
		 * 32 values, 5120 to 5151, from bottomSheetDialogTheme to textInputStyle. The thirteen
		 * textAppearance items run from Body1 at 5138 to Subtitle2 at 5150 in character order, so
		 * Headline1 through Headline6 sit in a block from 5142 to 5147.
		 */
		public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 5120;
		public static final int MaterialComponentsTheme_bottomSheetStyle = 5121;
		public static final int MaterialComponentsTheme_chipGroupStyle = 5122;
		public static final int MaterialComponentsTheme_chipStandaloneStyle = 5123;
		public static final int MaterialComponentsTheme_chipStyle = 5124;
		public static final int MaterialComponentsTheme_colorAccent = 5125;
		public static final int MaterialComponentsTheme_colorBackgroundFloating = 5126;
		public static final int MaterialComponentsTheme_colorPrimary = 5127;
		public static final int MaterialComponentsTheme_colorPrimaryDark = 5128;
		public static final int MaterialComponentsTheme_colorSecondary = 5129;
		public static final int MaterialComponentsTheme_editTextStyle = 5130;
		public static final int MaterialComponentsTheme_floatingActionButtonStyle = 5131;
		public static final int MaterialComponentsTheme_materialButtonStyle = 5132;
		public static final int MaterialComponentsTheme_materialCardViewStyle = 5133;
		public static final int MaterialComponentsTheme_navigationViewStyle = 5134;
		public static final int MaterialComponentsTheme_scrimBackground = 5135;
		public static final int MaterialComponentsTheme_snackbarButtonStyle = 5136;
		public static final int MaterialComponentsTheme_tabStyle = 5137;
		public static final int MaterialComponentsTheme_textAppearanceBody1 = 5138;
		public static final int MaterialComponentsTheme_textAppearanceBody2 = 5139;
		public static final int MaterialComponentsTheme_textAppearanceButton = 5140;
		public static final int MaterialComponentsTheme_textAppearanceCaption = 5141;
		public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 5142;
		public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 5143;
		public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 5144;
		public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 5145;
		public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 5146;
		public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 5147;
		public static final int MaterialComponentsTheme_textAppearanceOverline = 5148;
		public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 5149;
		public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 5150;
		public static final int MaterialComponentsTheme_textInputStyle = 5151;

		/**
		 * Six values, 5152 to 5157, all android_ items. MenuItem repeats android_enabled,
		 * android_id, android_menuCategory, android_orderInCategory and android_visible at higher
		 * values.
		 */
		public static final int MenuGroup_android_checkableBehavior = 5152;
		public static final int MenuGroup_android_enabled = 5153;
		public static final int MenuGroup_android_id = 5154;
		public static final int MenuGroup_android_menuCategory = 5155;
		public static final int MenuGroup_android_orderInCategory = 5156;
		public static final int MenuGroup_android_visible = 5157;
		/**
		 * 23 values, 5158 to 5180. The four non-android_ items that sort before "android"
		 * (actionLayout, actionProviderClass, actionViewClass and alphabeticModifiers) lead at
		 * 5158 to 5161. The thirteen android_ items follow at 5162 to 5174.
		 */
		public static final int MenuItem_actionLayout = 5158;
		public static final int MenuItem_actionProviderClass = 5159;
		public static final int MenuItem_actionViewClass = 5160;
		public static final int MenuItem_alphabeticModifiers = 5161;
		public static final int MenuItem_android_alphabeticShortcut = 5162;
		public static final int MenuItem_android_checkable = 5163;
		public static final int MenuItem_android_checked = 5164;
		public static final int MenuItem_android_enabled = 5165;
		public static final int MenuItem_android_icon = 5166;
		public static final int MenuItem_android_id = 5167;
		public static final int MenuItem_android_menuCategory = 5168;
		public static final int MenuItem_android_numericShortcut = 5169;
		public static final int MenuItem_android_onClick = 5170;
		public static final int MenuItem_android_orderInCategory = 5171;
		public static final int MenuItem_android_title = 5172;
		public static final int MenuItem_android_titleCondensed = 5173;
		public static final int MenuItem_android_visible = 5174;
		public static final int MenuItem_contentDescription = 5175;
		public static final int MenuItem_iconTint = 5176;
		public static final int MenuItem_iconTintMode = 5177;
		public static final int MenuItem_numericModifiers = 5178;
		public static final int MenuItem_showAsAction = 5179;
		public static final int MenuItem_tooltipText = 5180;
		/**
		 * Nine values, 5181 to 5189. Seven android_ items take 5181 to 5187, then
		 * preserveIconSpacing and subMenuArrow.
		 */
		public static final int MenuView_android_headerBackground = 5181;
		public static final int MenuView_android_horizontalDivider = 5182;
		public static final int MenuView_android_itemBackground = 5183;
		public static final int MenuView_android_itemIconDisabledAlpha = 5184;
		public static final int MenuView_android_itemTextAppearance = 5185;
		public static final int MenuView_android_verticalDivider = 5186;
		public static final int MenuView_android_windowAnimationStyle = 5187;
		public static final int MenuView_preserveIconSpacing = 5188;
		public static final int MenuView_subMenuArrow = 5189;

		/**
		 * Five values, 5190 to 5194, each with the sc_ item prefix that SegmentedGroup also uses
		 * at 5318 to 5321. The shared prefix does not tie the two groups together; they are
		 * unrelated fields.
		 */
		public static final int MonthView_sc_draw_monthday_only = 5190;
		public static final int MonthView_sc_firstday_week = 5191;
		public static final int MonthView_sc_month = 5192;
		public static final int MonthView_sc_selected_days = 5193;
		public static final int MonthView_sc_should_reset_decor = 5194;

		/**
		 * Six values, 5195 to 5200, each with the mv_ item prefix.
		 */
		public static final int MsgView_mv_backgroundColor = 5195;
		public static final int MsgView_mv_cornerRadius = 5196;
		public static final int MsgView_mv_isRadiusHalfHeight = 5197;
		public static final int MsgView_mv_isWidthHeightEqual = 5198;
		public static final int MsgView_mv_strokeColor = 5199;
		public static final int MsgView_mv_strokeWidth = 5200;
		/**
		 * Twelve values, 5201 to 5212. Three android_ items lead, then elevation at 5204,
		 * headerLayout, five item entries from 5206 to 5211, and menu last.
		 */
		public static final int NavigationView_android_background = 5201;
		public static final int NavigationView_android_fitsSystemWindows = 5202;
		public static final int NavigationView_android_maxWidth = 5203;
		public static final int NavigationView_elevation = 5204;
		public static final int NavigationView_headerLayout = 5205;
		public static final int NavigationView_itemBackground = 5206;
		public static final int NavigationView_itemHorizontalPadding = 5207;
		public static final int NavigationView_itemIconPadding = 5208;
		public static final int NavigationView_itemIconTint = 5209;
		public static final int NavigationView_itemTextAppearance = 5210;
		public static final int NavigationView_itemTextColor = 5211;
		public static final int NavigationView_menu = 5212;

		/**
		 * A single value, 5213.
		 */
		public static final int NineGridImageView_imgGap = 5213;

		/**
		 * Three values, 5214 to 5216, each with the password_view_ item prefix.
		 */
		public static final int PassWordInputView_password_view_color = 5214;
		public static final int PassWordInputView_password_view_radius = 5215;
		public static final int PassWordInputView_password_view_text_size = 5216;

		/**
		 * PopupWindow takes 5217 to 5219 and PopupWindowBackgroundState takes 5220. The longer
		 * group name follows because it extends the shorter one.
		 */
		public static final int PopupWindow_android_popupAnimationStyle = 5217;
		public static final int PopupWindow_android_popupBackground = 5218;
		public static final int PopupWindow_overlapAnchor = 5219;
		public static final int PopupWindowBackgroundState_state_above_anchor = 5220;

		/**
		 * 19 values, 5221 to 5239, each with the ptr item prefix. The five ptrDrawable items
		 * (plain, Bottom, End, Start, Top) take 5223 to 5227.
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 5221;
		public static final int PullToRefresh_ptrAnimationStyle = 5222;
		public static final int PullToRefresh_ptrDrawable = 5223;
		public static final int PullToRefresh_ptrDrawableBottom = 5224;
		public static final int PullToRefresh_ptrDrawableEnd = 5225;
		public static final int PullToRefresh_ptrDrawableStart = 5226;
		public static final int PullToRefresh_ptrDrawableTop = 5227;
		public static final int PullToRefresh_ptrHeaderBackground = 5228;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 5229;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 5230;
		public static final int PullToRefresh_ptrHeaderTextColor = 5231;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 5232;
		public static final int PullToRefresh_ptrMode = 5233;
		public static final int PullToRefresh_ptrOverScroll = 5234;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 5235;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 5236;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 5237;
		public static final int PullToRefresh_ptrShowIndicator = 5238;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 5239;

		/**
		 * A single value, 5240. TextInputLayout_android_hint is a different constant at 5469.
		 */
		public static final int PwdInputLayout_hint = 5240;

		/**
		 * RecycleListView takes 5241 and 5242, and RecyclerView takes 5243 to 5253. "RecycleL"
		 * sorts before "Recycler" because uppercase "L" has a lower code than lowercase "r".
		 */
		public static final int RecycleListView_paddingBottomNoButtons = 5241;
		public static final int RecycleListView_paddingTopNoTitle = 5242;
		public static final int RecyclerView_android_descendantFocusability = 5243;
		public static final int RecyclerView_android_orientation = 5244;
		public static final int RecyclerView_fastScrollEnabled = 5245;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5246;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5247;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5248;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5249;
		public static final int RecyclerView_layoutManager = 5250;
		public static final int RecyclerView_reverseLayout = 5251;
		public static final int RecyclerView_spanCount = 5252;
		public static final int RecyclerView_stackFromEnd = 5253;

		/**
		 * Eight values, 5254 to 5261. max is 5254 and style is 5258; these are ordinary field
		 * names inside this class and do not collide with the nested class named style.
		 */
		public static final int RoundProgressBar_max = 5254;
		public static final int RoundProgressBar_roundColor = 5255;
		public static final int RoundProgressBar_roundProgressColor = 5256;
		public static final int RoundProgressBar_roundWidth = 5257;
		public static final int RoundProgressBar_style = 5258;
		public static final int RoundProgressBar_textColor = 5259;
		public static final int RoundProgressBar_textIsDisplayable = 5260;
		public static final int RoundProgressBar_textSize = 5261;

		/**
		 * 13 values, 5262 to 5274. RoundProgressBar precedes RoundedImageView because uppercase
		 * "P" sorts before lowercase "e". The four riv_corner_radius_ variants follow the plain
		 * riv_corner_radius at 5265.
		 */
		public static final int RoundedImageView_android_scaleType = 5262;
		public static final int RoundedImageView_riv_border_color = 5263;
		public static final int RoundedImageView_riv_border_width = 5264;
		public static final int RoundedImageView_riv_corner_radius = 5265;
		public static final int RoundedImageView_riv_corner_radius_bottom_left = 5266;
		public static final int RoundedImageView_riv_corner_radius_bottom_right = 5267;
		public static final int RoundedImageView_riv_corner_radius_top_left = 5268;
		public static final int RoundedImageView_riv_corner_radius_top_right = 5269;
		public static final int RoundedImageView_riv_mutate_background = 5270;
		public static final int RoundedImageView_riv_oval = 5271;
		public static final int RoundedImageView_riv_tile_mode = 5272;
		public static final int RoundedImageView_riv_tile_mode_x = 5273;
		public static final int RoundedImageView_riv_tile_mode_y = 5274;

		/**
		 * ScrimInsetsFrameLayout takes 5275 and ScrollingViewBehavior_Layout takes 5276. "Scri"
		 * sorts before "Scro".
		 */
		public static final int ScrimInsetsFrameLayout_insetForeground = 5275;
		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5276;

		/**
		 * 17 values, 5277 to 5293. Four android_ items lead, then closeIcon at 5281 through
		 * voiceIcon at 5293 in alphabetical order.
		 */
		public static final int SearchView_android_focusable = 5277;
		public static final int SearchView_android_imeOptions = 5278;
		public static final int SearchView_android_inputType = 5279;
		public static final int SearchView_android_maxWidth = 5280;
		public static final int SearchView_closeIcon = 5281;
		public static final int SearchView_commitIcon = 5282;
		public static final int SearchView_defaultQueryHint = 5283;
		public static final int SearchView_goIcon = 5284;
		public static final int SearchView_iconifiedByDefault = 5285;
		public static final int SearchView_layout = 5286;
		public static final int SearchView_queryBackground = 5287;
		public static final int SearchView_queryHint = 5288;
		public static final int SearchView_searchHintIcon = 5289;
		public static final int SearchView_searchIcon = 5290;
		public static final int SearchView_submitBackground = 5291;
		public static final int SearchView_suggestionRowLayout = 5292;
		public static final int SearchView_voiceIcon = 5293;

		/**
		 * 24 values, 5294 to 5317. Three tl_bar_ items take 5294 to 5296, then divider and
		 * indicator items. The tl_icon items and tl_indicator_gravity that CommonTabLayout has are
		 * not declared here.
		 */
		public static final int SegmentTabLayout_tl_bar_color = 5294;
		public static final int SegmentTabLayout_tl_bar_stroke_color = 5295;
		public static final int SegmentTabLayout_tl_bar_stroke_width = 5296;
		public static final int SegmentTabLayout_tl_divider_color = 5297;
		public static final int SegmentTabLayout_tl_divider_padding = 5298;
		public static final int SegmentTabLayout_tl_divider_width = 5299;
		public static final int SegmentTabLayout_tl_indicator_anim_duration = 5300;
		public static final int SegmentTabLayout_tl_indicator_anim_enable = 5301;
		public static final int SegmentTabLayout_tl_indicator_bounce_enable = 5302;
		public static final int SegmentTabLayout_tl_indicator_color = 5303;
		public static final int SegmentTabLayout_tl_indicator_corner_radius = 5304;
		public static final int SegmentTabLayout_tl_indicator_height = 5305;
		public static final int SegmentTabLayout_tl_indicator_margin_bottom = 5306;
		public static final int SegmentTabLayout_tl_indicator_margin_left = 5307;
		public static final int SegmentTabLayout_tl_indicator_margin_right = 5308;
		public static final int SegmentTabLayout_tl_indicator_margin_top = 5309;
		public static final int SegmentTabLayout_tl_tab_padding = 5310;
		public static final int SegmentTabLayout_tl_tab_space_equal = 5311;
		public static final int SegmentTabLayout_tl_tab_width = 5312;
		public static final int SegmentTabLayout_tl_textAllCaps = 5313;
		public static final int SegmentTabLayout_tl_textBold = 5314;
		public static final int SegmentTabLayout_tl_textSelectColor = 5315;
		public static final int SegmentTabLayout_tl_textUnselectColor = 5316;
		public static final int SegmentTabLayout_tl_textsize = 5317;
		/**
		 * Four values, 5318 to 5321. "Segmente" sorts after "SegmentT" because lowercase "e"
		 * follows uppercase "T".
		 */
		public static final int SegmentedGroup_sc_border_width = 5318;
		public static final int SegmentedGroup_sc_checked_text_color = 5319;
		public static final int SegmentedGroup_sc_corner_radius = 5320;
		public static final int SegmentedGroup_sc_tint_color = 5321;

		/**
		 * Six values, 5322 to 5327, each with the slanted item prefix.
		 */
		public static final int SlantedTextView_slantedBackgroundColor = 5322;
		public static final int SlantedTextView_slantedLength = 5323;
		public static final int SlantedTextView_slantedMode = 5324;
		public static final int SlantedTextView_slantedText = 5325;
		public static final int SlantedTextView_slantedTextColor = 5326;
		public static final int SlantedTextView_slantedTextSize = 5327;

		/**
		 * 14 values, 5328 to 5341, from behindOffset to viewBehind. mode here is 5333; no other
		 * styleable group uses that exact item name.
		 */
		public static final int SlidingMenu_behindOffset = 5328;
		public static final int SlidingMenu_behindScrollScale = 5329;
		public static final int SlidingMenu_behindWidth = 5330;
		public static final int SlidingMenu_fadeDegree = 5331;
		public static final int SlidingMenu_fadeEnabled = 5332;
		public static final int SlidingMenu_mode = 5333;
		public static final int SlidingMenu_selectorDrawable = 5334;
		public static final int SlidingMenu_selectorEnabled = 5335;
		public static final int SlidingMenu_shadowDrawable = 5336;
		public static final int SlidingMenu_shadowWidth = 5337;
		public static final int SlidingMenu_touchModeAbove = 5338;
		public static final int SlidingMenu_touchModeBehind = 5339;
		public static final int SlidingMenu_viewAbove = 5340;
		public static final int SlidingMenu_viewBehind = 5341;

		/**
		 * 25 values, 5342 to 5366. tl_indicator_width_equal_title at 5355 appears only in this tab
		 * group. It sorts right after tl_indicator_width at 5354 because it extends that name.
		 */
		public static final int SlidingTabLayout_tl_divider_color = 5342;
		public static final int SlidingTabLayout_tl_divider_padding = 5343;
		public static final int SlidingTabLayout_tl_divider_width = 5344;
		public static final int SlidingTabLayout_tl_indicator_color = 5345;
		public static final int SlidingTabLayout_tl_indicator_corner_radius = 5346;
		public static final int SlidingTabLayout_tl_indicator_gravity = 5347;
		public static final int SlidingTabLayout_tl_indicator_height = 5348;
		public static final int SlidingTabLayout_tl_indicator_margin_bottom = 5349;
		public static final int SlidingTabLayout_tl_indicator_margin_left = 5350;
		public static final int SlidingTabLayout_tl_indicator_margin_right = 5351;
		public static final int SlidingTabLayout_tl_indicator_margin_top = 5352;
		public static final int SlidingTabLayout_tl_indicator_style = 5353;
		public static final int SlidingTabLayout_tl_indicator_width = 5354;
		public static final int SlidingTabLayout_tl_indicator_width_equal_title = 5355;
		public static final int SlidingTabLayout_tl_tab_padding = 5356;
		public static final int SlidingTabLayout_tl_tab_space_equal = 5357;
		public static final int SlidingTabLayout_tl_tab_width = 5358;
		public static final int SlidingTabLayout_tl_textAllCaps = 5359;
		public static final int SlidingTabLayout_tl_textBold = 5360;
		public static final int SlidingTabLayout_tl_textSelectColor = 5361;
		public static final int SlidingTabLayout_tl_textUnselectColor = 5362;
		public static final int SlidingTabLayout_tl_textsize = 5363;
		public static final int SlidingTabLayout_tl_underline_color = 5364;
		public static final int SlidingTabLayout_tl_underline_gravity = 5365;
		public static final int SlidingTabLayout_tl_underline_height = 5366;

		/**
		 * Snackbar takes 5367 and 5368 and SnackbarLayout takes 5369 to 5371.
		 * SnackbarLayout_android_maxWidth is a separate constant from
		 * NavigationView_android_maxWidth (5203) and SearchView_android_maxWidth (5280).
		 */
		public static final int Snackbar_snackbarButtonStyle = 5367;
		public static final int Snackbar_snackbarStyle = 5368;
		public static final int SnackbarLayout_android_maxWidth = 5369;
		public static final int SnackbarLayout_elevation = 5370;
		public static final int SnackbarLayout_maxActionInlineWidth = 5371;

		/**
		 * Five values, 5372 to 5376. Four android_ items lead and popupTheme closes at 5376;
		 * popupTheme also appears as ActionBar_popupTheme (4505) and Toolbar_popupTheme (5540).
		 */
		public static final int Spinner_android_dropDownWidth = 5372;
		public static final int Spinner_android_entries = 5373;
		public static final int Spinner_android_popupBackground = 5374;
		public static final int Spinner_android_prompt = 5375;
		public static final int Spinner_popupTheme = 5376;

		/**
		 * Six values, 5377 to 5382, item for item the same final words as
		 * AnimatedStateListDrawableCompat at 4531 to 4536, and always 846 higher.
		 * StateListDrawableItem_android_drawable at 5383 is likewise 846 above
		 * AnimatedStateListDrawableItem_android_drawable at 4537.
		 */
		public static final int StateListDrawable_android_constantSize = 5377;
		public static final int StateListDrawable_android_dither = 5378;
		public static final int StateListDrawable_android_enterFadeDuration = 5379;
		public static final int StateListDrawable_android_exitFadeDuration = 5380;
		public static final int StateListDrawable_android_variablePadding = 5381;
		public static final int StateListDrawable_android_visible = 5382;
		public static final int StateListDrawableItem_android_drawable = 5383;

		/**
		 * Six values, 5384 to 5389. contentViewId, leftViewId and rightViewId are three separate
		 * constants at 5384, 5387 and 5388.
		 */
		public static final int SwipeMenuLayout_contentViewId = 5384;
		public static final int SwipeMenuLayout_ios = 5385;
		public static final int SwipeMenuLayout_leftSwipe = 5386;
		public static final int SwipeMenuLayout_leftViewId = 5387;
		public static final int SwipeMenuLayout_rightViewId = 5388;
		public static final int SwipeMenuLayout_swipeEnable = 5389;

		/**
		 * 21 values, 5390 to 5410, each with the ksw item prefix. The seven kswThumb items from
		 * kswThumbMargin to kswThumbMarginTop take 5403 to 5407, with the plain margin item first.
		 */
		public static final int SwitchButton_kswAnimationDuration = 5390;
		public static final int SwitchButton_kswAutoAdjustTextPosition = 5391;
		public static final int SwitchButton_kswBackColor = 5392;
		public static final int SwitchButton_kswBackDrawable = 5393;
		public static final int SwitchButton_kswBackMeasureRatio = 5394;
		public static final int SwitchButton_kswBackRadius = 5395;
		public static final int SwitchButton_kswFadeBack = 5396;
		public static final int SwitchButton_kswTextMarginH = 5397;
		public static final int SwitchButton_kswTextOff = 5398;
		public static final int SwitchButton_kswTextOn = 5399;
		public static final int SwitchButton_kswThumbColor = 5400;
		public static final int SwitchButton_kswThumbDrawable = 5401;
		public static final int SwitchButton_kswThumbHeight = 5402;
		public static final int SwitchButton_kswThumbMargin = 5403;
		public static final int SwitchButton_kswThumbMarginBottom = 5404;
		public static final int SwitchButton_kswThumbMarginLeft = 5405;
		public static final int SwitchButton_kswThumbMarginRight = 5406;
		public static final int SwitchButton_kswThumbMarginTop = 5407;
		public static final int SwitchButton_kswThumbRadius = 5408;
		public static final int SwitchButton_kswThumbWidth = 5409;
		public static final int SwitchButton_kswTintColor = 5410;

		/**
		 * 14 values, 5411 to 5424. Three android_ items lead, and the thumb and track items follow
		 * in alphabetical order.
		 */
		public static final int SwitchCompat_android_textOff = 5411;
		public static final int SwitchCompat_android_textOn = 5412;
		public static final int SwitchCompat_android_thumb = 5413;
		public static final int SwitchCompat_showText = 5414;
		public static final int SwitchCompat_splitTrack = 5415;
		public static final int SwitchCompat_switchMinWidth = 5416;
		public static final int SwitchCompat_switchPadding = 5417;
		public static final int SwitchCompat_switchTextAppearance = 5418;
		public static final int SwitchCompat_thumbTextPadding = 5419;
		public static final int SwitchCompat_thumbTint = 5420;
		public static final int SwitchCompat_thumbTintMode = 5421;
		public static final int SwitchCompat_track = 5422;
		public static final int SwitchCompat_trackTint = 5423;
		public static final int SwitchCompat_trackTintMode = 5424;

		/**
		 * TabItem takes 5425 to 5427, and TabLayout takes 5428 to 5452 across the indentation
		 * change at its end. "TabI" sorts before "TabL".
		 */
		public static final int TabItem_android_icon = 5425;
		public static final int TabItem_android_layout = 5426;
		public static final int TabItem_android_text = 5427;
		/**
		 * 25 values, 5428 to 5452, from tabBackground to tabUnboundedRipple. The five tabPadding
		 * items take 5443 to 5447, with the plain name first.
		 */
		public static final int TabLayout_tabBackground = 5428;
		public static final int TabLayout_tabContentStart = 5429;
		public static final int TabLayout_tabGravity = 5430;
		public static final int TabLayout_tabIconTint = 5431;
		public static final int TabLayout_tabIconTintMode = 5432;
		public static final int TabLayout_tabIndicator = 5433;
		public static final int TabLayout_tabIndicatorAnimationDuration = 5434;
		public static final int TabLayout_tabIndicatorColor = 5435;
		public static final int TabLayout_tabIndicatorFullWidth = 5436;
		public static final int TabLayout_tabIndicatorGravity = 5437;
		public static final int TabLayout_tabIndicatorHeight = 5438;
		public static final int TabLayout_tabInlineLabel = 5439;
		public static final int TabLayout_tabMaxWidth = 5440;
		public static final int TabLayout_tabMinWidth = 5441;
		public static final int TabLayout_tabMode = 5442;
		public static final int TabLayout_tabPadding = 5443;
		public static final int TabLayout_tabPaddingBottom = 5444;
		public static final int TabLayout_tabPaddingEnd = 5445;
		public static final int TabLayout_tabPaddingStart = 5446;
		public static final int TabLayout_tabPaddingTop = 5447;
		public static final int TabLayout_tabRippleColor = 5448;
		public static final int TabLayout_tabSelectedTextColor = 5449;
		public static final int TabLayout_tabTextAppearance = 5450;

    /**
     * The indentation change from here on has no effect. These fields remain in the styleable
     * class until its closing brace, and the TabLayout run continues at 5451 and 5452.
     */
    public static final int TabLayout_tabTextColor = 5451;

    public static final int TabLayout_tabUnboundedRipple = 5452;

    /**
     * 16 values, 5453 to 5468. The twelve android_ items lead. fontFamily appears twice:
     * android_fontFamily at 5453 and plain fontFamily at 5465, twelve apart. textAllCaps here is
     * 5467, while AppCompatTextView_textAllCaps is 4589.
     */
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

    /**
     * 28 values, 5469 to 5496. Two android_ items lead, then box, counter, error, helper, hint and
     * passwordToggle items in alphabetical order. The five passwordToggle items take 5492 to 5496.
     */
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

    /**
     * Three values, 5497 to 5499. android_textAppearance here is yet another separate constant
     * with that item name, distinct from 4569, 4570 and 4763.
     */
    public static final int ThemeEnforcement_android_textAppearance = 5497;

    public static final int ThemeEnforcement_enforceMaterialTheme = 5498;

    public static final int ThemeEnforcement_enforceTextAppearance = 5499;

    /**
     * 23 values, 5500 to 5522, each with the tb_ item prefix. The seven tb_left_action_ items
     * (5503 to 5509) and the seven tb_right_action_ items (5510 to 5516) come in the same order,
     * so each right item is exactly 7 above its left twin: tb_left_action_img is 5503 and
     * tb_right_action_img is 5510.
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

    /**
     * 30 values, 5523 to 5552. The six contentInset items match ActionBar's six by name and each
     * is exactly 1042 higher. ActionBar_contentInsetEnd is 4486 and Toolbar_contentInsetEnd is
     * 5528; ActionBar_contentInsetStartWithNavigation is 4491 and
     * Toolbar_contentInsetStartWithNavigation is 5533.
     */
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

    /**
     * titleMargins (5550) follows titleMarginTop (5549) because uppercase "T" (84) sorts before
     * lowercase "s" (115). It is a separate constant from each of the four single-side titleMargin
     * items.
     */
    public static final int Toolbar_titleMargins = 5550;

    public static final int Toolbar_titleTextAppearance = 5551;

    public static final int Toolbar_titleTextColor = 5552;

    /**
     * Five values, 5553 to 5557. android_theme (5554) and theme (5557) are separate constants
     * three apart, as are android_focusable and the two padding items.
     */
    public static final int View_android_focusable = 5553;

    public static final int View_android_theme = 5554;

    public static final int View_paddingEnd = 5555;

    public static final int View_paddingStart = 5556;

    public static final int View_theme = 5557;

    /**
     * Three values, 5558 to 5560. backgroundTint and backgroundTintMode here differ from the same
     * names in BottomAppBar, FloatingActionButton and MaterialButton.
     */
    public static final int ViewBackgroundHelper_android_background = 5558;

    public static final int ViewBackgroundHelper_backgroundTint = 5559;

    public static final int ViewBackgroundHelper_backgroundTintMode = 5560;

    /**
     * Three values, 5561 to 5563, all android_ items. android_id and android_inflatedId are
     * distinct constants, 5561 and 5562.
     */
    public static final int ViewStubCompat_android_id = 5561;

    public static final int ViewStubCompat_android_inflatedId = 5562;

    public static final int ViewStubCompat_android_layout = 5563;

    /**
     * 19 values, 5564 to 5582, each with the scankit_ item prefix. The five scankit_labelText
     * items take 5570 to 5574, with the plain name first.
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
     * The first group whose name starts with a lowercase letter, valued 5583. Every
     * uppercase-named group sorts ahead of it because uppercase letters have lower codes. Its
     * single item, easycam_isShowTop, repeats the easycam part of the group name.
     */
    public static final int easycam_CamContainerView_easycam_isShowTop = 5583;

    /**
     * The last styleable group: seven values, 5584 to 5590, each with the pickerview_wheelview_
     * prefix. "p" follows "e", so it comes after the easycam group.
     */
    public static final int pickerview_wheelview_dividerColor = 5584;

    public static final int pickerview_wheelview_dividerWidth = 5585;

    public static final int pickerview_wheelview_gravity = 5586;

    public static final int pickerview_wheelview_lineSpacingMultiplier = 5587;

    public static final int pickerview_wheelview_textColorCenter = 5588;

    public static final int pickerview_wheelview_textColorOut = 5589;

    /**
     * 5590 is the highest styleable value. The id class continues the numbering from 5591.
     */
    public static final int pickerview_wheelview_textSize = 5590;
    }

      /**
       * 454 values, 3939 to 4392 with no gap. They are written in decimal up to 4101 and in
       * hexadecimal from 0x1006 onward. The base of a literal does not matter to the compiler:
       * 0x1006 and 4102 are the same int, so the change of notation leaves the run unbroken. Names
       * climb in character-code order, so uppercase and digits sort before "_" and lowercase.
       */
      public static final class style {

    /**
     * 3939, the smallest style value. The class ends at 0x1128, and 0x1128 − 3939 + 1 = 4392 −
     * 3939 + 1 = 454 names.
     */
    public static final int AlertActivity_AlertStyle = 3939;

    public static final int AlertDialog_AppCompat = 3940;

    public static final int AlertDialog_AppCompat_Light = 3941;

    public static final int Animation_AppCompat_Dialog = 3942;

    public static final int Animation_AppCompat_DropDownUp = 3943;

    public static final int Animation_AppCompat_Tooltip = 3944;

    public static final int Animation_Design_BottomSheetDialog = 3945;

    /**
     * AppBaseTheme (3946) follows Animation_Design_BottomSheetDialog (3945), since "p" follows
     * "n". BaseDialogTheme (3947) comes before Base_AlertDialog_AppCompat (3948), because "D" (68)
     * sorts before "_" (95).
     */
    public static final int AppBaseTheme = 3946;

    public static final int BaseDialogTheme = 3947;

    /**
     * The Base_ family runs from 3948 to 4101 in decimal and continues in hexadecimal to 0x1028
     * (4136). Base_ThemeOverlay_ names sort before Base_Theme_ names because "O" precedes "_".
     */
    public static final int Base_AlertDialog_AppCompat = 3948;

    public static final int Base_AlertDialog_AppCompat_Light = 3949;

    public static final int Base_Animation_AppCompat_Dialog = 3950;

    public static final int Base_Animation_AppCompat_DropDownUp = 3951;

    public static final int Base_Animation_AppCompat_Tooltip = 3952;

    public static final int Base_CardView = 3953;

    public static final int Base_DialogWindowTitleBackground_AppCompat = 3954;

    public static final int Base_DialogWindowTitle_AppCompat = 3955;

    /**
     * Base_TextAppearance_AppCompat takes 3956. Every longer name that extends it follows in
     * character order, such as Base_TextAppearance_AppCompat_Body1 at 3957 up to the
     * Widget_TextView_SpinnerItem variant at 4000.
     */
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

    /**
     * Base_ThemeOverlay_AppCompat at 4004 precedes Base_Theme_AppCompat at 4013. "ThemeO" sorts
     * before "Theme_", since uppercase "O" (79) is lower than "_" (95).
     */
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

    /**
     * The version-numbered Base_V families sort by character, not by number. V14 (4044 to 4052)
     * comes first, then V21, V22, V23, V26 and V28, and V7 comes last at 4067 to 4074, because the
     * character "1" precedes "2" and "2" precedes "7".
     */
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

    /**
     * Base_V7_ThemeOverlay_AppCompat_Dialog is 4067, after Base_V28_Theme_AppCompat_Light at 4066,
     * even though 7 is smaller than 28. The names are compared as text.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4067;

    public static final int Base_V7_Theme_AppCompat = 4068;

    public static final int Base_V7_Theme_AppCompat_Dialog = 4069;

    public static final int Base_V7_Theme_AppCompat_Light = 4070;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4071;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4072;

    public static final int Base_V7_Widget_AppCompat_EditText = 4073;

    public static final int Base_V7_Widget_AppCompat_Toolbar = 4074;

    /**
     * Base_Widget_AppCompat_ names start at 4075. From Base_Widget_AppCompat_Light_ActionBar
     * onward they continue in hexadecimal literals with no change in the counting.
     */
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

    public static final int Base_Widget_AppCompat_ImageButton = 4101;

    /**
     * 0x1006 equals 4102, one above Base_Widget_AppCompat_ImageButton at 4101. Every following
     * literal in this class is one above the previous, so 0x1007 is 4103, and so on to 0x1128,
     * which is 4392.
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar=0x1006;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x1007;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x1008;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x1009;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x100a;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x100b;
    public static final int Base_Widget_AppCompat_Light_PopupMenu=0x100c;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x100d;
    public static final int Base_Widget_AppCompat_ListMenuView=0x100e;
    public static final int Base_Widget_AppCompat_ListPopupWindow=0x100f;
    public static final int Base_Widget_AppCompat_ListView=0x1010;
    public static final int Base_Widget_AppCompat_ListView_DropDown=0x1011;
    public static final int Base_Widget_AppCompat_ListView_Menu=0x1012;
    public static final int Base_Widget_AppCompat_PopupMenu=0x1013;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x1014;
    public static final int Base_Widget_AppCompat_PopupWindow=0x1015;
    public static final int Base_Widget_AppCompat_ProgressBar=0x1016;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x1017;
    public static final int Base_Widget_AppCompat_RatingBar=0x1018;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x1019;
    public static final int Base_Widget_AppCompat_RatingBar_Small=0x101a;
    public static final int Base_Widget_AppCompat_SearchView=0x101b;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x101c;
    public static final int Base_Widget_AppCompat_SeekBar=0x101d;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x101e;
    public static final int Base_Widget_AppCompat_Spinner=0x101f;
    public static final int Base_Widget_AppCompat_Spinner_Underlined=0x1020;
    public static final int Base_Widget_AppCompat_TextView=0x1021;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x1022;
    public static final int Base_Widget_AppCompat_Toolbar=0x1023;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x1024;
    /**
     * Base_Widget_Design_TabLayout is 0x1025 (4133), followed by three
     * Base_Widget_MaterialComponents_ names up to 0x1028 (4136). That is where the Base_ prefix
     * ends in this class.
     */
    public static final int Base_Widget_Design_TabLayout=0x1025;
    public static final int Base_Widget_MaterialComponents_Chip=0x1026;
    public static final int Base_Widget_MaterialComponents_TextInputEditText=0x1027;
    public static final int Base_Widget_MaterialComponents_TextInputLayout=0x1028;
    /**
     * CardView is 0x1029 (4137), with CardView_Dark and CardView_Light at 4138 and 4139. These
     * share the spelling of styleable group prefixes but sit in the style class, so they do not
     * clash with R2.styleable.CardView_cardElevation.
     */
    public static final int CardView=0x1029;
    public static final int CardView_Dark=0x102a;
    public static final int CardView_Light=0x102b;
    /**
     * DarkText (0x102c, 4140), MyEditText, MySwitch and PermissionXDefaultDialog (0x102f, 4143)
     * each stand alone. They are ordered purely by character code, with "D" before "M" before "P".
     */
    public static final int DarkText=0x102c;
    public static final int MyEditText=0x102d;
    public static final int MySwitch=0x102e;
    public static final int PermissionXDefaultDialog=0x102f;
    /**
     * The Platform_ names run from 0x1030 (4144) to 0x103d (4157). Platform_V21 and Platform_V25
     * sort after the plain and ThemeOverlay forms, since "V" follows "T".
     */
    public static final int Platform_AppCompat=0x1030;
    public static final int Platform_AppCompat_Light=0x1031;
    public static final int Platform_MaterialComponents=0x1032;
    public static final int Platform_MaterialComponents_Dialog=0x1033;
    public static final int Platform_MaterialComponents_Light=0x1034;
    public static final int Platform_MaterialComponents_Light_Dialog=0x1035;
    public static final int Platform_ThemeOverlay_AppCompat=0x1036;
    public static final int Platform_ThemeOverlay_AppCompat_Dark=0x1037;
    public static final int Platform_ThemeOverlay_AppCompat_Light=0x1038;
    public static final int Platform_V21_AppCompat=0x1039;
    public static final int Platform_V21_AppCompat_Light=0x103a;
    public static final int Platform_V25_AppCompat=0x103b;
    public static final int Platform_V25_AppCompat_Light=0x103c;
    public static final int Platform_Widget_AppCompat_Spinner=0x103d;
    /**
     * RadioButton is 0x103e (4158). It sorts before the RtlOverlay names because "a" precedes "t".
     */
    public static final int RadioButton=0x103e;
    /**
     * 15 RtlOverlay_ names run from 0x103f (4159) to 0x104d (4173), then two RtlUnderlay_ names at
     * 0x104e and 0x104f. "O" sorts before "U".
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x103f;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x1040;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x1041;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x1042;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x1043;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x1044;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x1045;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x1046;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x1047;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x1048;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x1049;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x104a;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x104b;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x104c;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x104d;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x104e;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x104f;
    /**
     * Scankit_OnClick is 0x1050 (4176). The SeparatorLine, SingleLineStyle and
     * SingleVerticalLineStyle names follow up to 0x1055 (4181).
     */
    public static final int Scankit_OnClick=0x1050;
    public static final int SeparatorLine=0x1051;
    public static final int SeparatorLine_Horizontal=0x1052;
    public static final int SeparatorLine_Vertical=0x1053;
    public static final int SingleLineStyle=0x1054;
    public static final int SingleVerticalLineStyle=0x1055;
    /**
     * TextAppearance_AppCompat is 0x1056 (4182). It differs from Base_TextAppearance_AppCompat
     * (3956), so the Base_ and non-Base_ names are separate constants 226 apart.
     */
    public static final int TextAppearance_AppCompat=0x1056;
    public static final int TextAppearance_AppCompat_Body1=0x1057;
    public static final int TextAppearance_AppCompat_Body2=0x1058;
    public static final int TextAppearance_AppCompat_Button=0x1059;
    public static final int TextAppearance_AppCompat_Caption=0x105a;
    public static final int TextAppearance_AppCompat_Display1=0x105b;
    public static final int TextAppearance_AppCompat_Display2=0x105c;
    public static final int TextAppearance_AppCompat_Display3=0x105d;
    public static final int TextAppearance_AppCompat_Display4=0x105e;
    public static final int TextAppearance_AppCompat_Headline=0x105f;
    public static final int TextAppearance_AppCompat_Inverse=0x1060;
    public static final int TextAppearance_AppCompat_Large=0x1061;
    public static final int TextAppearance_AppCompat_Large_Inverse=0x1062;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x1063;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x1064;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x1065;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x1066;
    public static final int TextAppearance_AppCompat_Medium=0x1067;
    public static final int TextAppearance_AppCompat_Medium_Inverse=0x1068;
    public static final int TextAppearance_AppCompat_Menu=0x1069;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x106a;
    public static final int TextAppearance_AppCompat_SearchResult_Title=0x106b;
    public static final int TextAppearance_AppCompat_Small=0x106c;
    public static final int TextAppearance_AppCompat_Small_Inverse=0x106d;
    public static final int TextAppearance_AppCompat_Subhead=0x106e;
    public static final int TextAppearance_AppCompat_Subhead_Inverse=0x106f;
    public static final int TextAppearance_AppCompat_Title=0x1070;
    public static final int TextAppearance_AppCompat_Title_Inverse=0x1071;
    public static final int TextAppearance_AppCompat_Tooltip=0x1072;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x1073;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x1074;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x1075;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x1076;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x1077;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x1078;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x1079;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x107a;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x107b;
    public static final int TextAppearance_AppCompat_Widget_Button=0x107c;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x107d;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x107e;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x107f;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x1080;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x1081;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x1082;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x1083;
    public static final int TextAppearance_AppCompat_Widget_Switch=0x1084;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x1085;
    /**
     * The ten TextAppearance_Compat_Notification names run from 0x1086 (4230) to 0x108f (4239). A
     * name ending in _Media follows its plain form, as in Info at 4231 and Info_Media at 4232.
     */
    public static final int TextAppearance_Compat_Notification=0x1086;
    public static final int TextAppearance_Compat_Notification_Info=0x1087;
    public static final int TextAppearance_Compat_Notification_Info_Media=0x1088;
    public static final int TextAppearance_Compat_Notification_Line2=0x1089;
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x108a;
    public static final int TextAppearance_Compat_Notification_Media=0x108b;
    public static final int TextAppearance_Compat_Notification_Time=0x108c;
    public static final int TextAppearance_Compat_Notification_Time_Media=0x108d;
    public static final int TextAppearance_Compat_Notification_Title=0x108e;
    public static final int TextAppearance_Compat_Notification_Title_Media=0x108f;
    /**
     * The TextAppearance_Design_ names run from 0x1090 (4240) to 0x1097 (4247). Counter (4241)
     * precedes Counter_Overflow (4242) because the longer name extends the shorter.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=0x1090;
    public static final int TextAppearance_Design_Counter=0x1091;
    public static final int TextAppearance_Design_Counter_Overflow=0x1092;
    public static final int TextAppearance_Design_Error=0x1093;
    public static final int TextAppearance_Design_HelperText=0x1094;
    public static final int TextAppearance_Design_Hint=0x1095;
    public static final int TextAppearance_Design_Snackbar_Message=0x1096;
    public static final int TextAppearance_Design_Tab=0x1097;
    /**
     * The TextAppearance_MaterialComponents_ names run from 0x1098 (4248) to 0x10a6 (4262).
     * Headline1 through Headline6 take 0x109d to 0x10a2 (4253 to 4258) consecutively.
     */
    public static final int TextAppearance_MaterialComponents_Body1=0x1098;
    public static final int TextAppearance_MaterialComponents_Body2=0x1099;
    public static final int TextAppearance_MaterialComponents_Button=0x109a;
    public static final int TextAppearance_MaterialComponents_Caption=0x109b;
    public static final int TextAppearance_MaterialComponents_Chip=0x109c;
    public static final int TextAppearance_MaterialComponents_Headline1=0x109d;
    public static final int TextAppearance_MaterialComponents_Headline2=0x109e;
    public static final int TextAppearance_MaterialComponents_Headline3=0x109f;
    public static final int TextAppearance_MaterialComponents_Headline4=0x10a0;
    public static final int TextAppearance_MaterialComponents_Headline5=0x10a1;
    public static final int TextAppearance_MaterialComponents_Headline6=0x10a2;
    public static final int TextAppearance_MaterialComponents_Overline=0x10a3;
    public static final int TextAppearance_MaterialComponents_Subtitle1=0x10a4;
    public static final int TextAppearance_MaterialComponents_Subtitle2=0x10a5;
    public static final int TextAppearance_MaterialComponents_Tab=0x10a6;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x10a7;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x10a8;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x10a9;
    /**
     * ThemeOverlay_ names start at 0x10aa (4266) and end at 0x10be (4286), all before
     * Theme_AppCompat at 0x10bf (4287). This is the same "O"-before-"_" ordering seen among the
     * Base_ names.
     */
    public static final int ThemeOverlay_AppCompat=0x10aa;
    public static final int ThemeOverlay_AppCompat_ActionBar=0x10ab;
    public static final int ThemeOverlay_AppCompat_Dark=0x10ac;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x10ad;
    public static final int ThemeOverlay_AppCompat_DayNight=0x10ae;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x10af;
    public static final int ThemeOverlay_AppCompat_Dialog=0x10b0;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x10b1;
    public static final int ThemeOverlay_AppCompat_Light=0x10b2;
    public static final int ThemeOverlay_MaterialComponents=0x10b3;
    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x10b4;
    public static final int ThemeOverlay_MaterialComponents_Dark=0x10b5;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x10b6;
    public static final int ThemeOverlay_MaterialComponents_Dialog=0x10b7;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x10b8;
    public static final int ThemeOverlay_MaterialComponents_Light=0x10b9;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x10ba;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x10bb;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x10bc;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x10bd;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x10be;
    /**
     * The Theme_ names run from 0x10bf (4287) to 0x10ef (4335): 49 names covering the AppCompat,
     * Design and MaterialComponents families in character order.
     */
    public static final int Theme_AppCompat=0x10bf;
    public static final int Theme_AppCompat_CompactMenu=0x10c0;
    public static final int Theme_AppCompat_DayNight=0x10c1;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x10c2;
    public static final int Theme_AppCompat_DayNight_Dialog=0x10c3;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x10c4;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x10c5;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x10c6;
    public static final int Theme_AppCompat_DayNight_NoActionBar=0x10c7;
    public static final int Theme_AppCompat_Dialog=0x10c8;
    public static final int Theme_AppCompat_DialogWhenLarge=0x10c9;
    public static final int Theme_AppCompat_Dialog_Alert=0x10ca;
    public static final int Theme_AppCompat_Dialog_MinWidth=0x10cb;
    public static final int Theme_AppCompat_Empty=0x10cc;
    public static final int Theme_AppCompat_Light=0x10cd;
    public static final int Theme_AppCompat_Light_DarkActionBar=0x10ce;
    public static final int Theme_AppCompat_Light_Dialog=0x10cf;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x10d0;
    public static final int Theme_AppCompat_Light_Dialog_Alert=0x10d1;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x10d2;
    public static final int Theme_AppCompat_Light_NoActionBar=0x10d3;
    public static final int Theme_AppCompat_NoActionBar=0x10d4;
    public static final int Theme_Design=0x10d5;
    public static final int Theme_Design_BottomSheetDialog=0x10d6;
    public static final int Theme_Design_Light=0x10d7;
    public static final int Theme_Design_Light_BottomSheetDialog=0x10d8;
    public static final int Theme_Design_Light_NoActionBar=0x10d9;
    public static final int Theme_Design_NoActionBar=0x10da;
    public static final int Theme_MaterialComponents=0x10db;
    public static final int Theme_MaterialComponents_BottomSheetDialog=0x10dc;
    public static final int Theme_MaterialComponents_Bridge=0x10dd;
    public static final int Theme_MaterialComponents_CompactMenu=0x10de;
    public static final int Theme_MaterialComponents_Dialog=0x10df;
    public static final int Theme_MaterialComponents_DialogWhenLarge=0x10e0;
    public static final int Theme_MaterialComponents_Dialog_Alert=0x10e1;
    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x10e2;
    public static final int Theme_MaterialComponents_Light=0x10e3;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x10e4;
    public static final int Theme_MaterialComponents_Light_Bridge=0x10e5;
    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x10e6;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x10e7;
    public static final int Theme_MaterialComponents_Light_Dialog=0x10e8;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x10e9;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x10ea;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x10eb;
    public static final int Theme_MaterialComponents_Light_NoActionBar=0x10ec;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x10ed;
    public static final int Theme_MaterialComponents_NoActionBar=0x10ee;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x10ef;
    /**
     * TitleBarDefaultStyle (0x10f0, 4336) and TwoLineStyle (0x10f1, 4337) come after every Theme_
     * name and before Widget_. "Ti" and "Tw" sort after "Th", and "W" follows "T".
     */
    public static final int TitleBarDefaultStyle=0x10f0;
    public static final int TwoLineStyle=0x10f1;
    /**
     * The Widget_AppCompat_ names fill the rest of the class, 55 values from 0x10f2 (4338) to
     * 0x1128 (4392). Widget_AppCompat_Light_ names take the middle, from 0x110c to 0x1121.
     */
    public static final int Widget_AppCompat_ActionBar=0x10f2;
    public static final int Widget_AppCompat_ActionBar_Solid=0x10f3;
    public static final int Widget_AppCompat_ActionBar_TabBar=0x10f4;
    public static final int Widget_AppCompat_ActionBar_TabText=0x10f5;
    public static final int Widget_AppCompat_ActionBar_TabView=0x10f6;
    public static final int Widget_AppCompat_ActionButton=0x10f7;
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x10f8;
    public static final int Widget_AppCompat_ActionButton_Overflow=0x10f9;
    public static final int Widget_AppCompat_ActionMode=0x10fa;
    public static final int Widget_AppCompat_ActivityChooserView=0x10fb;
    public static final int Widget_AppCompat_AutoCompleteTextView=0x10fc;
    public static final int Widget_AppCompat_Button=0x10fd;
    public static final int Widget_AppCompat_ButtonBar=0x10fe;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x10ff;
    public static final int Widget_AppCompat_Button_Borderless=0x1100;
    public static final int Widget_AppCompat_Button_Borderless_Colored=0x1101;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x1102;
    public static final int Widget_AppCompat_Button_Colored=0x1103;
    public static final int Widget_AppCompat_Button_Small=0x1104;
    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x1105;
    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x1106;
    public static final int Widget_AppCompat_CompoundButton_Switch=0x1107;
    public static final int Widget_AppCompat_DrawerArrowToggle=0x1108;
    public static final int Widget_AppCompat_DropDownItem_Spinner=0x1109;
    public static final int Widget_AppCompat_EditText=0x110a;
    public static final int Widget_AppCompat_ImageButton=0x110b;
    public static final int Widget_AppCompat_Light_ActionBar=0x110c;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x110d;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x110e;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x110f;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x1110;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x1111;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x1112;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x1113;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x1114;
    public static final int Widget_AppCompat_Light_ActionButton=0x1115;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x1116;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x1117;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x1118;
    public static final int Widget_AppCompat_Light_ActivityChooserView=0x1119;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x111a;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x111b;
    public static final int Widget_AppCompat_Light_ListPopupWindow=0x111c;
    public static final int Widget_AppCompat_Light_ListView_DropDown=0x111d;
    public static final int Widget_AppCompat_Light_PopupMenu=0x111e;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x111f;
    public static final int Widget_AppCompat_Light_SearchView=0x1120;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x1121;
    public static final int Widget_AppCompat_ListMenuView=0x1122;
    public static final int Widget_AppCompat_ListPopupWindow=0x1123;
    public static final int Widget_AppCompat_ListView=0x1124;
    public static final int Widget_AppCompat_ListView_DropDown=0x1125;
    public static final int Widget_AppCompat_ListView_Menu=0x1126;
    public static final int Widget_AppCompat_PopupMenu=0x1127;
    /**
     * 0x1128, that is 4392, is the highest style value. No constant in any other holder class
     * falls between 4393 and 4480.
     */
    public static final int Widget_AppCompat_PopupMenu_Overflow=0x1128;
    }

      /**
       * 240 values, 53 to 292, one per name, climbing strictly in character-code order of the
       * names. The three capitalised names therefore take 53 to 55 and all lowercase names follow,
       * ending with fabSize at 292. Many names here match the item part of styleable constants,
       * but the values differ: elevation is 271 here and 4495 as ActionBar_elevation.
       */
      public static final class attr {

    /**
     * The three capitalised names, Items, SelectedItem and UseReflection, take 53, 54 and 55
     * because uppercase letters sort before every lowercase letter. The styleable class has
     * Carousel_Items, Carousel_SelectedItem and Carousel_UseReflection at 4751 to 4753, which are
     * different constants.
     */
    public static final int Items = 53;

    public static final int SelectedItem = 54;

    public static final int UseReflection = 55;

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

    /**
     * A field named alpha, 96. The styleable class has ColorStateListItem_alpha at 4824 and
     * ColorStateListItem_android_alpha at 4825, both separate from this one.
     */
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
     * Four spellings of two words take four values: borderColor 125, borderWidth 126, border_color
     * 127, border_width 128. "C" and "W" sort before "_", so the camel-case forms come first, and
     * borderlessButtonStyle at 129 follows because "l" sorts after "_".
     */
    public static final int borderColor = 125;

    public static final int borderWidth = 126;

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
     * A field named color, valued 200. It shares its spelling with the nested class R2.color, and
     * Java keeps the two apart. In an expression, R2.attr.color is this int, while R2.color names
     * the holder class with 221 constants of its own.
     */
    public static final int color = 200;

    public static final int colorAccent = 201;

    public static final int colorBackgroundFloating = 202;

    public static final int colorButtonNormal = 203;

    public static final int colorControlActivated = 204;

    public static final int colorControlHighlight = 205;

    public static final int colorControlNormal = 206;

    /**
     * colorE (207) falls between colorControlNormal (206) and colorError (208), and colorS (212)
     * between colorPrimaryDark (211) and colorSecondary (213). Uppercase "E" and "S" sort before
     * the lowercase letters that follow in the longer names.
     */
    public static final int colorE = 207;

    public static final int colorError = 208;

    public static final int colorFilter = 209;

    public static final int colorPrimary = 210;

    public static final int colorPrimaryDark = 211;

    public static final int colorS = 212;

    public static final int colorSecondary = 213;

    public static final int colorSwitchThumbNormal = 214;

    /**
     * color_finger_on (215) follows colorSwitchThumbNormal (214) and precedes commitIcon (219).
     * "_" (95) sorts after uppercase letters but before lowercase "o" and "m".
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

    /**
     * A field named count, 240. It sits between cornerRadius (239) and counterEnabled (241), the
     * shorter name first.
     */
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

    /**
     * easycam_isShowTop, 267. The styleable class has easycam_CamContainerView_easycam_isShowTop
     * at 5583, a different constant.
     */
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
     * fabSize, 292, is the highest attr value. 292 − 53 + 1 = 240 names.
     */
    public static final int fabSize = 292;
    }

      /**
       * Five values, 829 to 833, in character order. The color class continues at 834, so
       * inserting a name here with the next number would collide with
       * abc_background_cache_hint_selector_material_dark unless the color values moved too.
       */
      public static final class bool {

    public static final int abc_action_bar_embed_tabs = 829;

    public static final int abc_allow_stacked_button_bar = 830;

    public static final int abc_config_actionMenuItemAllCaps = 831;

    public static final int mtrl_btn_textappearance_all_caps = 832;

    public static final int tbrest_test = 833;
    }

      /**
       * 221 values, 834 to 1054, one per name in character-code order. 834 is one past the last
       * bool value, 833. The sort puts digits and uppercase before lowercase, so backround_76
       * (870) and backround_77 (871) precede backround_F2 (872), which precedes backround_blue
       * (873).
       */
      public static final class color {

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
     * Seven backround_ names take 870 to 876. The two numeric suffixes come first, then the
     * uppercase F2, then blue, cc, ec and transparent_75_white, as character codes dictate.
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
     * Five c_ names take 895 to 899, ordered by the characters after the underscore. Their values
     * depend on sort position, not on the text in their names.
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
     * The color_ names run from 904 to 930. color_A1A1A1 (906), color_FF0000 (907) and
     * color_FFFFFF (908) precede color_black (909) because uppercase letters sort before
     * lowercase.
     */
    public static final int color_111111 = 904;

    public static final int color_767676 = 905;

    public static final int color_A1A1A1 = 906;

    public static final int color_FF0000 = 907;

    public static final int color_FFFFFF = 908;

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

    /**
     * cor_man_end (936) precedes cor_man_start (937) because "e" sorts before "s". This holds even
     * though the names read start-then-end in other places.
     */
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

    /**
     * Four permissionx_ names take 1003 to 1006. The style class has PermissionXDefaultDialog at
     * 0x102f (4143), a separate constant in a separate holder.
     */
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

    /**
     * Eight scankit_ names take 1024 to 1031. The styleable ViewfinderView_scankit_ items at 5564
     * to 5582 are unrelated fields despite the shared prefix.
     */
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
     * white, 1054, is the highest color value. 1054 − 834 + 1 = 221 names.
     */
    public static final int white = 1054;
    }

    /**
     * 116 values, 5591 to 5706, continuing the numbering one past the last styleable value, 5590.
     * Names climb in character-code order. Java names are case-sensitive, so searchBar (5672) and
     * search_bar (5673), and titleBar (5682) and title_bar (5683), are four distinct fields.
     */
    public static final class id {
        /**
         * bottom_menu (5591), bt_down_or_open_file (5592), btn_block_message_switch (5593) and
         * button_send_file (5595) show the order. "o" precedes "t", and "btn" precedes "button"
         * because "t" precedes "u".
         */
        public static final int bottom_menu = 5591;
        public static final int bt_down_or_open_file = 5592;
        public static final int btn_block_message_switch = 5593;
        public static final int btn_im_pc_online_setting_logout = 5594;
        public static final int button_send_file = 5595;
        public static final int et_input = 5596;
        public static final int et_input_title = 5597;
        public static final int et_search_filter = 5598;
        public static final int file_fragment_ll = 5599;
        public static final int file_fragment_v_status_bar = 5600;
        public static final int group_et_input = 5601;
        public static final int group_et_input_disable = 5602;
        public static final int group_tv_number = 5603;
        /**
         * The im_ names run from 5604 to 5635. The im_btn_ switches come first, followed by
         * im_ly_, im_select_, im_tl_ and im_tv_ names in character order.
         */
        public static final int im_btn_apply_join_group = 5604;
        public static final int im_btn_block_message_switch = 5605;
        public static final int im_btn_dissolve_group_chat = 5606;
        public static final int im_btn_exit_group_chat = 5607;
        public static final int im_btn_set_important_group_chat_switch = 5608;
        public static final int im_btn_stick_chat_switch = 5609;
        public static final int im_input_text_num = 5610;
        public static final int im_iv_qr_code = 5611;
        public static final int im_ll_set_important_group_chat = 5612;
        public static final int im_ly_clear_chat_record_item = 5613;
        public static final int im_ly_group_header_ly = 5614;
        public static final int im_ly_group_name_item = 5615;
        public static final int im_ly_group_notice_item = 5616;
        public static final int im_ly_group_qr_code_item = 5617;
        public static final int im_ly_remark = 5618;
        public static final int im_ly_transfer_group_manager_item = 5619;
        public static final int im_member_rv = 5620;
        public static final int im_rv_read_members = 5621;
        public static final int im_search_his_item = 5622;
        public static final int im_select_bottom_left_tv = 5623;
        public static final int im_select_bottom_right_tv = 5624;
        public static final int im_select_bottom_view = 5625;
        public static final int im_select_horizontal_stripe = 5626;
        public static final int im_select_recrclr_view = 5627;
        public static final int im_title_bar = 5628;
        public static final int im_tl_indicator = 5629;
        public static final int im_tv_back = 5630;
        public static final int im_tv_content = 5631;
        public static final int im_tv_data = 5632;
        public static final int im_tv_group_name = 5633;
        public static final int im_tv_share_resource_file = 5634;
        public static final int im_tv_share_resource_picture = 5635;
        public static final int img_delete = 5636;
        public static final int img_favorites = 5637;
        public static final int img_save = 5638;
        public static final int img_transmit = 5639;
        /**
         * The iv_ names take 5640 to 5646, from iv_down_cancel to iv_video. iv_light_icon (5644)
         * and iv_right_action_img (5645) sit between the im_pc_online_setting names and iv_video.
         */
        public static final int iv_down_cancel = 5640;
        public static final int iv_file_img = 5641;
        public static final int iv_im_pc_online_setting_logo = 5642;
        public static final int iv_im_pc_online_setting_slient = 5643;
        public static final int iv_light_icon = 5644;
        public static final int iv_right_action_img = 5645;
        public static final int iv_video = 5646;
        public static final int layout_recycle_view = 5647;
        public static final int light_btn_stick_chat_switch = 5648;
        public static final int list_recycle_view = 5649;
        public static final int list_recycle_view_search = 5650;
        public static final int ll_buttom_layout = 5651;
        /**
         * lyIntoLightApp (5652) precedes ly_sidebar (5653), because uppercase "I" (73) sorts
         * before "_" (95). rvLightApps (5667) precedes the rv_ names for the same reason.
         */
        public static final int lyIntoLightApp = 5652;
        public static final int ly_sidebar = 5653;
        public static final int ly_title_bar = 5654;
        public static final int numbers = 5655;
        public static final int numbers_list = 5656;
        public static final int preview_view_im_chat_record = 5657;
        /**
         * progressBar (5658), recycle_view (5659) and recyclerView (5660) are separate constants.
         * recycle_view sorts first because "_" (95) precedes "r" (114).
         */
        public static final int progressBar = 5658;
        public static final int recycle_view = 5659;
        public static final int recyclerView = 5660;
        public static final int recycler_im_group_remark_list = 5661;
        public static final int recyview_file = 5662;
        public static final int relat_bootom_view = 5663;
        public static final int rl_light_messages = 5664;
        public static final int rl_progress_layout = 5665;
        public static final int rl_search_bar = 5666;
        public static final int rvLightApps = 5667;
        public static final int rv_im_chat_record_data = 5668;
        public static final int rv_im_group_list_data = 5669;
        public static final int rv_im_select_object_data = 5670;
        public static final int rv_message_list = 5671;
        public static final int searchBar = 5672;
        public static final int search_bar = 5673;
        public static final int search_bar_im_group_file = 5674;
        public static final int search_bar_im_group_list = 5675;
        public static final int search_bar_im_select_object = 5676;
        public static final int select_bar_im_group_list = 5677;
        public static final int select_bar_im_select_object = 5678;
        /**
         * sideBar (5679) precedes sidebarPositionTV (5680) because uppercase "B" sorts before
         * lowercase "b". Dropping the capital in code would therefore select a different constant.
         */
        public static final int sideBar = 5679;
        public static final int sidebarPositionTV = 5680;
        public static final int tab_send_file = 5681;
        public static final int titleBar = 5682;
        public static final int title_bar = 5683;
        public static final int title_bar_im_chat_record = 5684;
        public static final int title_bar_im_group_list = 5685;
        public static final int title_bar_im_select_object = 5686;
        /**
         * The tv_ names run from tv_at_all (5687) to tv_right_action_text (5704), including four
         * tv_remark_ names from 5700 to 5703 in alphabetical order.
         */
        public static final int tv_at_all = 5687;
        public static final int tv_cancel = 5688;
        public static final int tv_file_name = 5689;
        public static final int tv_file_size = 5690;
        public static final int tv_im_image_viewer_download = 5691;
        public static final int tv_im_image_viewer_title = 5692;
        public static final int tv_im_pc_online_setting_close = 5693;
        public static final int tv_im_pc_online_setting_hint = 5694;
        public static final int tv_is_can_open = 5695;
        public static final int tv_left_action_text = 5696;
        public static final int tv_light_name = 5697;
        public static final int tv_photo_send = 5698;
        public static final int tv_progress_size = 5699;
        public static final int tv_remark_details = 5700;
        public static final int tv_remark_publish_data = 5701;
        public static final int tv_remark_publish_name = 5702;
        public static final int tv_remark_title = 5703;
        public static final int tv_right_action_text = 5704;
        public static final int view_file_size_layout = 5705;
        /**
         * view_pager_im_image_viewer, 5706, is the highest value in the whole class.
         * view_file_size_layout (5705) precedes it because "f" sorts before "p".
         */
        public static final int view_pager_im_image_viewer = 5706;
    }
}
