/*
 * Declares nothing but static final int fields, grouped into nested classes named styleable,
 * style, integer, id, layout, dimen and drawable, with no methods, logic or mutable state. Each
 * field has a literal initializer, so it is a compile-time constant: Java copies the number into
 * every class that names it. That lets callers use these fields as switch labels or annotation
 * values, but a changed number reaches those callers only once they are recompiled. No field
 * depends on another or on any order of use. The ranges of the classes do not overlap: dimen
 * 1032–1296, drawable 1759–1805, id 1806–2047 and 4791–4821, integer 2528–2543, layout 2544–2765,
 * style 3150–3330, and styleable 3690–4032 and 4330–4790.
 */
package com.selvono.xsimple.login;

/**
 * The outer class declares no members or constructor of its own, so Java supplies an implicit
 * public no-argument constructor, and an instance would carry nothing. Being final, it cannot be
 * subclassed, so no other type can add fields reachable as R2 members. All access goes through the
 * static nested classes, for example R2.id.tv_login, which evaluates to 4814.
 */
public final class R2 {
      /**
       * Field names here join a group name and an attribute name with an underscore. The first
       * block is written as eight-digit hexadecimal literals, 0x00000e6a (3690) through 0x00000fc0
       * (4032), and the rest as decimal literals, 4330 through 4790. Java reads both forms as
       * plain int values, so 0x00000e6a and 3690 are the same constant. Every field in this class
       * is a single int; no array is declared here.
       */
      public static final class styleable {

    /**
     * These two fields hold the lowest values in this class, 0x00000e6a (3690) and 0x00000e6b
     * (3691). In the hexadecimal block the lines follow the character-code order of the full
     * names, while the values run group by group. Line position therefore does not tell the value,
     * and a new entry cannot be numbered by counting lines.
     */
    public static final int AVLoadingIndicatorView_indicator = 0x00000e6a;
    public static final int AVLoadingIndicatorView_indicator_color = 0x00000e6b;
    /**
     * This line comes before every ActionBar_ line because 'L' (76) sorts before '_' (95), yet its
     * value 0x00000e89 (3721) is one above the last ActionBar_ field, ActionBar_titleTextStyle at
     * 0x00000e88 (3720). Listing order and value order disagree here.
     */
    public static final int ActionBarLayout_android_layout_gravity = 0x00000e89;
    /**
     * The 29 ActionBar_ fields run 0x00000e6c (3692) to 0x00000e88 (3720) in line order. Worked
     * example: ActionBar_height is the fourteenth line of the run, so its value is 3692 + 13 =
     * 3705, which matches 0x00000e79 (14 × 256 + 7 × 16 + 9).
     */
    public static final int ActionBar_background = 0x00000e6c;
    public static final int ActionBar_backgroundSplit = 0x00000e6d;
    public static final int ActionBar_backgroundStacked = 0x00000e6e;
    public static final int ActionBar_contentInsetEnd = 0x00000e6f;
    public static final int ActionBar_contentInsetEndWithActions = 0x00000e70;
    public static final int ActionBar_contentInsetLeft = 0x00000e71;
    public static final int ActionBar_contentInsetRight = 0x00000e72;
    public static final int ActionBar_contentInsetStart = 0x00000e73;
    public static final int ActionBar_contentInsetStartWithNavigation = 0x00000e74;
    public static final int ActionBar_customNavigationLayout = 0x00000e75;
    public static final int ActionBar_displayOptions = 0x00000e76;
    public static final int ActionBar_divider = 0x00000e77;
    public static final int ActionBar_elevation = 0x00000e78;
    public static final int ActionBar_height = 0x00000e79;
    public static final int ActionBar_hideOnContentScroll = 0x00000e7a;
    public static final int ActionBar_homeAsUpIndicator = 0x00000e7b;
    public static final int ActionBar_homeLayout = 0x00000e7c;
    public static final int ActionBar_icon = 0x00000e7d;
    public static final int ActionBar_indeterminateProgressStyle = 0x00000e7e;
    public static final int ActionBar_itemPadding = 0x00000e7f;
    public static final int ActionBar_logo = 0x00000e80;
    public static final int ActionBar_navigationMode = 0x00000e81;
    public static final int ActionBar_popupTheme = 0x00000e82;
    public static final int ActionBar_progressBarPadding = 0x00000e83;
    public static final int ActionBar_progressBarStyle = 0x00000e84;
    public static final int ActionBar_subtitle = 0x00000e85;
    public static final int ActionBar_subtitleTextStyle = 0x00000e86;
    public static final int ActionBar_title = 0x00000e87;
    public static final int ActionBar_titleTextStyle = 0x00000e88;
    /**
     * ActionMenuItemView_android_minWidth takes 0x00000e8a (3722), the first value after
     * ActionBarLayout's 3721. The six ActionMode_ fields follow at 3723–3728, so numbering resumes
     * in line order once the ActionBarLayout line has been passed.
     */
    public static final int ActionMenuItemView_android_minWidth = 0x00000e8a;
    public static final int ActionMode_background = 0x00000e8b;
    public static final int ActionMode_backgroundSplit = 0x00000e8c;
    public static final int ActionMode_closeItemLayout = 0x00000e8d;
    public static final int ActionMode_height = 0x00000e8e;
    public static final int ActionMode_subtitleTextStyle = 0x00000e8f;
    public static final int ActionMode_titleTextStyle = 0x00000e90;
    /**
     * ActivityChooserView_ holds 3729 and 3730, and the eight AlertDialog_ fields hold 3731
     * through 3738 (0x00000e93 to 0x00000e9a). Line order and value order agree through this
     * stretch.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x00000e91;
    public static final int ActivityChooserView_initialActivityCount = 0x00000e92;
    public static final int AlertDialog_android_layout = 0x00000e93;
    public static final int AlertDialog_buttonIconDimen = 0x00000e94;
    public static final int AlertDialog_buttonPanelSideLayout = 0x00000e95;
    public static final int AlertDialog_listItemLayout = 0x00000e96;
    public static final int AlertDialog_listLayout = 0x00000e97;
    public static final int AlertDialog_multiChoiceItemLayout = 0x00000e98;
    public static final int AlertDialog_showTitle = 0x00000e99;
    public static final int AlertDialog_singleChoiceItemLayout = 0x00000e9a;
    /**
     * AlignTextView_align is the only field of its group and holds 0x00000e9b (3739), one below
     * the first AnimatedStateListDrawableCompat_ field.
     */
    public static final int AlignTextView_align = 0x00000e9b;
    /**
     * The three AnimatedStateListDrawable groups sort the same way by name and by value: Compat at
     * 3740–3745, Item at 3746–3747 and Transition at 3748–3751. Their android_ suffixes match
     * those of the StateListDrawable_ fields further down, but the two sets are separate
     * constants; for example this one is 3740 and StateListDrawable_android_constantSize is 4577.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x00000e9c;
    public static final int AnimatedStateListDrawableCompat_android_dither = 0x00000e9d;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x00000e9e;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x00000e9f;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00000ea0;
    public static final int AnimatedStateListDrawableCompat_android_visible = 0x00000ea1;
    /**
     * Item comes after Compat in both orders because 'I' (73) sorts after 'C' (67), so these two
     * lines keep the value order: 0x00000ea2 (3746) and 0x00000ea3 (3747).
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 0x00000ea2;
    public static final int AnimatedStateListDrawableItem_android_id = 0x00000ea3;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 0x00000ea4;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 0x00000ea5;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 0x00000ea6;
    public static final int AnimatedStateListDrawableTransition_android_toId = 0x00000ea7;
    /**
     * AppBarLayoutStates_ is listed before the AppBarLayout_ lines, yet its values
     * 0x00000eae–0x00000eb1 (3758–3761) come after theirs (3752–3757). By name 'S' sorts before
     * '_', but the values place the shorter group name AppBarLayout first.
     */
    public static final int AppBarLayoutStates_state_collapsed = 0x00000eae;
    public static final int AppBarLayoutStates_state_collapsible = 0x00000eaf;
    public static final int AppBarLayoutStates_state_liftable = 0x00000eb0;
    public static final int AppBarLayoutStates_state_lifted = 0x00000eb1;
    /**
     * The AppBarLayout_Layout_ pair takes 0x00000eb2 (3762) and 0x00000eb3 (3763), after
     * AppBarLayoutStates_. It acts as a group of its own rather than as part of AppBarLayout_, so
     * its numbers follow the States group and do not sit with the plain AppBarLayout_ fields.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00000eb2;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00000eb3;
    /**
     * The plain AppBarLayout_ fields hold 0x00000ea8 through 0x00000ead (3752–3757), the lowest
     * numbers of the three AppBarLayout groups, even though they are listed last among them.
     * Adding an attribute to one of these groups would collide with a neighbouring group's number
     * unless the values are reassigned.
     */
    public static final int AppBarLayout_android_background = 0x00000ea8;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 0x00000ea9;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x00000eaa;
    public static final int AppBarLayout_elevation = 0x00000eab;
    public static final int AppBarLayout_expanded = 0x00000eac;
    public static final int AppBarLayout_liftOnScroll = 0x00000ead;
    /**
     * AppCompatImageView_ holds 3764–3767 and AppCompatSeekBar_ holds 3768–3771.
     * AppCompatSeekBar_android_thumb (3768) is distinct from SwitchCompat_android_thumb (4613),
     * even though the two suffixes match.
     */
    public static final int AppCompatImageView_android_src = 0x00000eb4;
    public static final int AppCompatImageView_srcCompat = 0x00000eb5;
    public static final int AppCompatImageView_tint = 0x00000eb6;
    public static final int AppCompatImageView_tintMode = 0x00000eb7;
    public static final int AppCompatSeekBar_android_thumb = 0x00000eb8;
    public static final int AppCompatSeekBar_tickMark = 0x00000eb9;
    public static final int AppCompatSeekBar_tickMarkTint = 0x00000eba;
    public static final int AppCompatSeekBar_tickMarkTintMode = 0x00000ebb;
    /**
     * AppCompatTextHelper_ spans 0x00000ebc–0x00000ec2 (3772–3778), and AppCompatTextView_
     * continues at 0x00000ec3–0x00000ed7 (3779–3799), which is 21 fields in line order.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 0x00000ebc;
    public static final int AppCompatTextHelper_android_drawableEnd = 0x00000ebd;
    public static final int AppCompatTextHelper_android_drawableLeft = 0x00000ebe;
    public static final int AppCompatTextHelper_android_drawableRight = 0x00000ebf;
    public static final int AppCompatTextHelper_android_drawableStart = 0x00000ec0;
    public static final int AppCompatTextHelper_android_drawableTop = 0x00000ec1;
    public static final int AppCompatTextHelper_android_textAppearance = 0x00000ec2;
    /**
     * Both AppCompatTextHelper_android_textAppearance (3778) and
     * AppCompatTextView_android_textAppearance (3779) exist. They are adjacent but separate
     * constants, so code that switches on one will not match the other.
     */
    public static final int AppCompatTextView_android_textAppearance = 0x00000ec3;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 0x00000ec4;
    public static final int AppCompatTextView_autoSizeMinTextSize = 0x00000ec5;
    public static final int AppCompatTextView_autoSizePresetSizes = 0x00000ec6;
    public static final int AppCompatTextView_autoSizeStepGranularity = 0x00000ec7;
    public static final int AppCompatTextView_autoSizeTextType = 0x00000ec8;
    public static final int AppCompatTextView_drawableBottomCompat = 0x00000ec9;
    public static final int AppCompatTextView_drawableEndCompat = 0x00000eca;
    public static final int AppCompatTextView_drawableLeftCompat = 0x00000ecb;
    public static final int AppCompatTextView_drawableRightCompat = 0x00000ecc;
    public static final int AppCompatTextView_drawableStartCompat = 0x00000ecd;
    public static final int AppCompatTextView_drawableTint = 0x00000ece;
    public static final int AppCompatTextView_drawableTintMode = 0x00000ecf;
    public static final int AppCompatTextView_drawableTopCompat = 0x00000ed0;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 0x00000ed1;
    public static final int AppCompatTextView_fontFamily = 0x00000ed2;
    public static final int AppCompatTextView_fontVariationSettings = 0x00000ed3;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x00000ed4;
    public static final int AppCompatTextView_lineHeight = 0x00000ed5;
    public static final int AppCompatTextView_textAllCaps = 0x00000ed6;
    public static final int AppCompatTextView_textLocale = 0x00000ed7;
    /**
     * AppCompatTheme_ is the largest hexadecimal group, with 125 fields from 0x00000ed8 (3800) to
     * 0x00000f54 (3924). Worked example: colorAccent is the 49th line of the run, so 3800 + 48 =
     * 3848 = 0x00000f08.
     */
    public static final int AppCompatTheme_actionBarDivider = 0x00000ed8;
    public static final int AppCompatTheme_actionBarItemBackground = 0x00000ed9;
    public static final int AppCompatTheme_actionBarPopupTheme = 0x00000eda;
    public static final int AppCompatTheme_actionBarSize = 0x00000edb;
    public static final int AppCompatTheme_actionBarSplitStyle = 0x00000edc;
    public static final int AppCompatTheme_actionBarStyle = 0x00000edd;
    public static final int AppCompatTheme_actionBarTabBarStyle = 0x00000ede;
    public static final int AppCompatTheme_actionBarTabStyle = 0x00000edf;
    public static final int AppCompatTheme_actionBarTabTextStyle = 0x00000ee0;
    public static final int AppCompatTheme_actionBarTheme = 0x00000ee1;
    public static final int AppCompatTheme_actionBarWidgetTheme = 0x00000ee2;
    public static final int AppCompatTheme_actionButtonStyle = 0x00000ee3;
    public static final int AppCompatTheme_actionDropDownStyle = 0x00000ee4;
    public static final int AppCompatTheme_actionMenuTextAppearance = 0x00000ee5;
    public static final int AppCompatTheme_actionMenuTextColor = 0x00000ee6;
    public static final int AppCompatTheme_actionModeBackground = 0x00000ee7;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x00000ee8;
    public static final int AppCompatTheme_actionModeCloseDrawable = 0x00000ee9;
    public static final int AppCompatTheme_actionModeCopyDrawable = 0x00000eea;
    public static final int AppCompatTheme_actionModeCutDrawable = 0x00000eeb;
    public static final int AppCompatTheme_actionModeFindDrawable = 0x00000eec;
    public static final int AppCompatTheme_actionModePasteDrawable = 0x00000eed;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 0x00000eee;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x00000eef;
    public static final int AppCompatTheme_actionModeShareDrawable = 0x00000ef0;
    public static final int AppCompatTheme_actionModeSplitBackground = 0x00000ef1;
    public static final int AppCompatTheme_actionModeStyle = 0x00000ef2;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x00000ef3;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 0x00000ef4;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 0x00000ef5;
    public static final int AppCompatTheme_activityChooserViewStyle = 0x00000ef6;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x00000ef7;
    public static final int AppCompatTheme_alertDialogCenterButtons = 0x00000ef8;
    public static final int AppCompatTheme_alertDialogStyle = 0x00000ef9;
    public static final int AppCompatTheme_alertDialogTheme = 0x00000efa;
    /**
     * The two android_ fields, 0x00000efb (3835) and 0x00000efc (3836), sit between
     * alertDialogTheme (3834) and autoCompleteTextViewStyle (3837). By character code "al" < "an"
     * < "au", so here the name order and the value order agree.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 0x00000efb;
    public static final int AppCompatTheme_android_windowIsFloating = 0x00000efc;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x00000efd;
    public static final int AppCompatTheme_borderlessButtonStyle = 0x00000efe;
    public static final int AppCompatTheme_buttonBarButtonStyle = 0x00000eff;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x00000f00;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x00000f01;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x00000f02;
    public static final int AppCompatTheme_buttonBarStyle = 0x00000f03;
    public static final int AppCompatTheme_buttonStyle = 0x00000f04;
    public static final int AppCompatTheme_buttonStyleSmall = 0x00000f05;
    public static final int AppCompatTheme_checkboxStyle = 0x00000f06;
    public static final int AppCompatTheme_checkedTextViewStyle = 0x00000f07;
    /**
     * AppCompatTheme_colorAccent (3848) and MaterialComponentsTheme_colorAccent (4338) share a
     * suffix but are unrelated numbers, so neither may stand in for the other in a switch or
     * lookup.
     */
    public static final int AppCompatTheme_colorAccent = 0x00000f08;
    public static final int AppCompatTheme_colorBackgroundFloating = 0x00000f09;
    public static final int AppCompatTheme_colorButtonNormal = 0x00000f0a;
    public static final int AppCompatTheme_colorControlActivated = 0x00000f0b;
    public static final int AppCompatTheme_colorControlHighlight = 0x00000f0c;
    public static final int AppCompatTheme_colorControlNormal = 0x00000f0d;
    public static final int AppCompatTheme_colorError = 0x00000f0e;
    public static final int AppCompatTheme_colorPrimary = 0x00000f0f;
    public static final int AppCompatTheme_colorPrimaryDark = 0x00000f10;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 0x00000f11;
    public static final int AppCompatTheme_controlBackground = 0x00000f12;
    public static final int AppCompatTheme_dialogCornerRadius = 0x00000f13;
    public static final int AppCompatTheme_dialogPreferredPadding = 0x00000f14;
    public static final int AppCompatTheme_dialogTheme = 0x00000f15;
    public static final int AppCompatTheme_dividerHorizontal = 0x00000f16;
    public static final int AppCompatTheme_dividerVertical = 0x00000f17;
    public static final int AppCompatTheme_dropDownListViewStyle = 0x00000f18;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x00000f19;
    public static final int AppCompatTheme_editTextBackground = 0x00000f1a;
    public static final int AppCompatTheme_editTextColor = 0x00000f1b;
    public static final int AppCompatTheme_editTextStyle = 0x00000f1c;
    public static final int AppCompatTheme_homeAsUpIndicator = 0x00000f1d;
    public static final int AppCompatTheme_imageButtonStyle = 0x00000f1e;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x00000f1f;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x00000f20;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x00000f21;
    public static final int AppCompatTheme_listDividerAlertDialog = 0x00000f22;
    public static final int AppCompatTheme_listMenuViewStyle = 0x00000f23;
    public static final int AppCompatTheme_listPopupWindowStyle = 0x00000f24;
    public static final int AppCompatTheme_listPreferredItemHeight = 0x00000f25;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x00000f26;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x00000f27;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x00000f28;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x00000f29;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x00000f2a;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x00000f2b;
    public static final int AppCompatTheme_panelBackground = 0x00000f2c;
    public static final int AppCompatTheme_panelMenuListTheme = 0x00000f2d;
    public static final int AppCompatTheme_panelMenuListWidth = 0x00000f2e;
    public static final int AppCompatTheme_popupMenuStyle = 0x00000f2f;
    public static final int AppCompatTheme_popupWindowStyle = 0x00000f30;
    public static final int AppCompatTheme_radioButtonStyle = 0x00000f31;
    public static final int AppCompatTheme_ratingBarStyle = 0x00000f32;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 0x00000f33;
    public static final int AppCompatTheme_ratingBarStyleSmall = 0x00000f34;
    public static final int AppCompatTheme_searchViewStyle = 0x00000f35;
    public static final int AppCompatTheme_seekBarStyle = 0x00000f36;
    public static final int AppCompatTheme_selectableItemBackground = 0x00000f37;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x00000f38;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x00000f39;
    public static final int AppCompatTheme_spinnerStyle = 0x00000f3a;
    public static final int AppCompatTheme_switchStyle = 0x00000f3b;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x00000f3c;
    public static final int AppCompatTheme_textAppearanceListItem = 0x00000f3d;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x00000f3e;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 0x00000f3f;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x00000f40;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x00000f41;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x00000f42;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x00000f43;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 0x00000f44;
    public static final int AppCompatTheme_textColorSearchUrl = 0x00000f45;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x00000f46;
    public static final int AppCompatTheme_toolbarStyle = 0x00000f47;
    public static final int AppCompatTheme_tooltipForegroundColor = 0x00000f48;
    public static final int AppCompatTheme_tooltipFrameBackground = 0x00000f49;
    public static final int AppCompatTheme_viewInflaterClass = 0x00000f4a;
    public static final int AppCompatTheme_windowActionBar = 0x00000f4b;
    public static final int AppCompatTheme_windowActionBarOverlay = 0x00000f4c;
    public static final int AppCompatTheme_windowActionModeOverlay = 0x00000f4d;
    public static final int AppCompatTheme_windowFixedHeightMajor = 0x00000f4e;
    public static final int AppCompatTheme_windowFixedHeightMinor = 0x00000f4f;
    public static final int AppCompatTheme_windowFixedWidthMajor = 0x00000f50;
    public static final int AppCompatTheme_windowFixedWidthMinor = 0x00000f51;
    public static final int AppCompatTheme_windowMinWidthMajor = 0x00000f52;
    public static final int AppCompatTheme_windowMinWidthMinor = 0x00000f53;
    public static final int AppCompatTheme_windowNoTitle = 0x00000f54;
    /**
     * BottomAppBar_ holds 3925–3930, continuing directly after AppCompatTheme_windowNoTitle at
     * 3924. BottomNavigationView_ follows at 3931–3940.
     */
    public static final int BottomAppBar_backgroundTint = 0x00000f55;
    public static final int BottomAppBar_fabAlignmentMode = 0x00000f56;
    public static final int BottomAppBar_fabCradleMargin = 0x00000f57;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0x00000f58;
    public static final int BottomAppBar_fabCradleVerticalOffset = 0x00000f59;
    public static final int BottomAppBar_hideOnScroll = 0x00000f5a;
    /**
     * BottomNavigationView_elevation (3931) is one of several elevation fields, with
     * AppBarLayout_elevation at 3755 and NavigationView_elevation at 4412. Each is keyed to its
     * own group.
     */
    public static final int BottomNavigationView_elevation = 0x00000f5b;
    public static final int BottomNavigationView_itemBackground = 0x00000f5c;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x00000f5d;
    public static final int BottomNavigationView_itemIconSize = 0x00000f5e;
    public static final int BottomNavigationView_itemIconTint = 0x00000f5f;
    public static final int BottomNavigationView_itemTextAppearanceActive = 0x00000f60;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 0x00000f61;
    public static final int BottomNavigationView_itemTextColor = 0x00000f62;
    public static final int BottomNavigationView_labelVisibilityMode = 0x00000f63;
    public static final int BottomNavigationView_menu = 0x00000f64;
    /**
     * BottomSheetBehavior_Layout_ holds 3941–3944, ButtonBarLayout_allowStacking 3945 and
     * CBAlignTextView_punctuationConvert 3946. These are short groups in strict line order.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x00000f65;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00000f66;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00000f67;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x00000f68;
    public static final int ButtonBarLayout_allowStacking = 0x00000f69;
    public static final int CBAlignTextView_punctuationConvert = 0x00000f6a;
    /**
     * The 13 CardView_ fields run 0x00000f6b–0x00000f77 (3947–3959). The android_ entries come
     * first because 'a' sorts before 'c'.
     */
    public static final int CardView_android_minHeight = 0x00000f6b;
    public static final int CardView_android_minWidth = 0x00000f6c;
    public static final int CardView_cardBackgroundColor = 0x00000f6d;
    public static final int CardView_cardCornerRadius = 0x00000f6e;
    public static final int CardView_cardElevation = 0x00000f6f;
    public static final int CardView_cardMaxElevation = 0x00000f70;
    public static final int CardView_cardPreventCornerOverlap = 0x00000f71;
    public static final int CardView_cardUseCompatPadding = 0x00000f72;
    public static final int CardView_contentPadding = 0x00000f73;
    public static final int CardView_contentPaddingBottom = 0x00000f74;
    public static final int CardView_contentPaddingLeft = 0x00000f75;
    public static final int CardView_contentPaddingRight = 0x00000f76;
    public static final int CardView_contentPaddingTop = 0x00000f77;
    /**
     * Carousel_ holds 3960–3967. Its capitalized suffixes Items, SelectedItem and UseReflection
     * come before android_ and the lowercase names, because uppercase letters have lower character
     * codes.
     */
    public static final int Carousel_Items = 0x00000f78;
    public static final int Carousel_SelectedItem = 0x00000f79;
    public static final int Carousel_UseReflection = 0x00000f7a;
    public static final int Carousel_android_animationDuration = 0x00000f7b;
    public static final int Carousel_android_gravity = 0x00000f7c;
    public static final int Carousel_maxQuantity = 0x00000f7d;
    public static final int Carousel_maxTheta = 0x00000f7e;
    public static final int Carousel_minQuantity = 0x00000f7f;
    /**
     * ChipGroup_ is listed before Chip_, yet its values 0x00000fa2–0x00000fa7 (4002–4007) come
     * after the whole Chip_ run, which ends at 4001. Name order and value order disagree here as
     * well.
     */
    public static final int ChipGroup_checkedChip = 0x00000fa2;
    public static final int ChipGroup_chipSpacing = 0x00000fa3;
    public static final int ChipGroup_chipSpacingHorizontal = 0x00000fa4;
    public static final int ChipGroup_chipSpacingVertical = 0x00000fa5;
    public static final int ChipGroup_singleLine = 0x00000fa6;
    public static final int ChipGroup_singleSelection = 0x00000fa7;
    /**
     * The 34 Chip_ fields run 0x00000f80 (3968) to 0x00000fa1 (4001) in line order. Worked
     * example: chipIcon is the twelfth line, so 3968 + 11 = 3979 = 0x00000f8b.
     */
    public static final int Chip_android_checkable = 0x00000f80;
    public static final int Chip_android_ellipsize = 0x00000f81;
    public static final int Chip_android_maxWidth = 0x00000f82;
    public static final int Chip_android_text = 0x00000f83;
    public static final int Chip_android_textAppearance = 0x00000f84;
    public static final int Chip_checkedIcon = 0x00000f85;
    public static final int Chip_checkedIconEnabled = 0x00000f86;
    public static final int Chip_checkedIconVisible = 0x00000f87;
    public static final int Chip_chipBackgroundColor = 0x00000f88;
    public static final int Chip_chipCornerRadius = 0x00000f89;
    public static final int Chip_chipEndPadding = 0x00000f8a;
    public static final int Chip_chipIcon = 0x00000f8b;
    public static final int Chip_chipIconEnabled = 0x00000f8c;
    public static final int Chip_chipIconSize = 0x00000f8d;
    public static final int Chip_chipIconTint = 0x00000f8e;
    public static final int Chip_chipIconVisible = 0x00000f8f;
    public static final int Chip_chipMinHeight = 0x00000f90;
    public static final int Chip_chipStartPadding = 0x00000f91;
    public static final int Chip_chipStrokeColor = 0x00000f92;
    public static final int Chip_chipStrokeWidth = 0x00000f93;
    public static final int Chip_closeIcon = 0x00000f94;
    public static final int Chip_closeIconEnabled = 0x00000f95;
    public static final int Chip_closeIconEndPadding = 0x00000f96;
    public static final int Chip_closeIconSize = 0x00000f97;
    public static final int Chip_closeIconStartPadding = 0x00000f98;
    public static final int Chip_closeIconTint = 0x00000f99;
    public static final int Chip_closeIconVisible = 0x00000f9a;
    public static final int Chip_hideMotionSpec = 0x00000f9b;
    public static final int Chip_iconEndPadding = 0x00000f9c;
    public static final int Chip_iconStartPadding = 0x00000f9d;
    public static final int Chip_rippleColor = 0x00000f9e;
    public static final int Chip_showMotionSpec = 0x00000f9f;
    public static final int Chip_textEndPadding = 0x00000fa0;
    public static final int Chip_textStartPadding = 0x00000fa1;
    /**
     * CircleImageView_ holds 4008–4009 and CircleTextImageView_ holds 4010–4014. Their border
     * names differ only in case and separator (border_color against borderColor), and each is its
     * own constant.
     */
    public static final int CircleImageView_border_color = 0x00000fa8;
    public static final int CircleImageView_border_width = 0x00000fa9;
    public static final int CircleTextImageView_borderColor = 0x00000faa;
    public static final int CircleTextImageView_borderWidth = 0x00000fab;
    public static final int CircleTextImageView_colorE = 0x00000fac;
    public static final int CircleTextImageView_colorS = 0x00000fad;
    public static final int CircleTextImageView_textColor = 0x00000fae;
    /**
     * This pair, at 0x00000fbf (4031) and 0x00000fc0 (4032), is listed before the plain
     * CollapsingToolbarLayout_ fields but numbered eleven above the last of them (4019 to 4031).
     * Numbers here cannot be found by counting lines.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x00000fbf;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x00000fc0;
    /**
     * The plain CollapsingToolbarLayout_ fields run 0x00000faf–0x00000fb3 (4015–4019). The last,
     * expandedTitleMargin, is 15 × 256 + 11 × 16 + 3 = 4019.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x00000faf;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x00000fb0;
    public static final int CollapsingToolbarLayout_contentScrim = 0x00000fb1;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x00000fb2;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x00000fb3;

    /**
     * The decimal block starts here at 4330. From this line on, each field is one above the one
     * before, up to 4790, so line order and value order agree. The groups are still ordered with a
     * shorter name before a longer one that extends it, for example PopupWindow_ (4425–4427)
     * before PopupWindowBackgroundState_ (4428), which plain character-code order of the full
     * names would reverse.
     */
    public static final int MaterialButton_strokeWidth = 4330;

    /**
     * MaterialButton_strokeWidth (4330) and the two MaterialCardView_ fields (4331, 4332) share
     * the strokeWidth suffix but are three distinct numbers.
     */
    public static final int MaterialCardView_strokeColor = 4331;

    public static final int MaterialCardView_strokeWidth = 4332;

    /**
     * MaterialComponentsTheme_ has 32 fields, 4333 through 4364. Worked example:
     * textAppearanceBody1 is the 19th, so 4333 + 18 = 4351.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 4333;

    public static final int MaterialComponentsTheme_bottomSheetStyle = 4334;

    public static final int MaterialComponentsTheme_chipGroupStyle = 4335;

    public static final int MaterialComponentsTheme_chipStandaloneStyle = 4336;

    public static final int MaterialComponentsTheme_chipStyle = 4337;

    /**
     * This colorAccent (4338) is unrelated to AppCompatTheme_colorAccent (3848). The two theme
     * groups repeat several suffixes, including colorPrimary, colorPrimaryDark and editTextStyle,
     * each with its own number.
     */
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
     * MenuGroup_ holds 4365–4370, and MenuItem_ continues at 4371. MenuGroup_android_id (4367) and
     * MenuItem_android_id (4380) are separate constants.
     */
    public static final int MenuGroup_android_checkableBehavior = 4365;

    public static final int MenuGroup_android_enabled = 4366;

    public static final int MenuGroup_android_id = 4367;

    public static final int MenuGroup_android_menuCategory = 4368;

    public static final int MenuGroup_android_orderInCategory = 4369;

    public static final int MenuGroup_android_visible = 4370;

    /**
     * MenuItem_ spans 23 fields, 4371 through 4393. alphabeticModifiers (4374) comes before
     * android_alphabeticShortcut (4375) because "al" sorts before "an".
     */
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

    /**
     * MenuView_ takes 4394–4402. The android_ entries come before preserveIconSpacing and
     * subMenuArrow because 'a' < 'p' < 's'.
     */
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
     * MsgView_ holds 4403–4408, and every suffix keeps its mv_ part as written.
     */
    public static final int MsgView_mv_backgroundColor = 4403;

    public static final int MsgView_mv_cornerRadius = 4404;

    public static final int MsgView_mv_isRadiusHalfHeight = 4405;

    public static final int MsgView_mv_isWidthHeightEqual = 4406;

    public static final int MsgView_mv_strokeColor = 4407;

    public static final int MsgView_mv_strokeWidth = 4408;

    /**
     * NavigationView_ holds 4409–4420, twelve fields. NavigationView_menu (4420) and
     * BottomNavigationView_menu (3940) are different constants.
     */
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

    /**
     * NineGridImageView_imgGap is a group of one at 4421. PassWordInputView_ follows at 4422–4424.
     */
    public static final int NineGridImageView_imgGap = 4421;

    public static final int PassWordInputView_password_view_color = 4422;

    public static final int PassWordInputView_password_view_radius = 4423;

    public static final int PassWordInputView_password_view_text_size = 4424;

    /**
     * PopupWindow_ holds 4425–4427, and its overlapAnchor field is the last of the three at 4427.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 4425;

    public static final int PopupWindow_android_popupBackground = 4426;

    public static final int PopupWindow_overlapAnchor = 4427;

    /**
     * This single field, 4428, follows PopupWindow_ directly even though character-code order
     * would put "PopupWindowB" before "PopupWindow_". In this block the values follow the listing,
     * so inserting a line here would shift every later decimal value by one.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 4428;

    /**
     * PullToRefresh_ has 19 fields, 4429 through 4447. Worked example: ptrMode is the 13th line,
     * so 4429 + 12 = 4441.
     */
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

    /**
     * PwdInputLayout_hint (4448) is separate from TextInputLayout_android_hint (4669) and
     * TextInputLayout_hintEnabled (4690).
     */
    public static final int PwdInputLayout_hint = 4448;

    /**
     * RecycleListView_ holds 4449–4450 and comes before RecyclerView_ because "Recycle" followed
     * by 'L' (76) sorts before "Recycler" ('r', 114).
     */
    public static final int RecycleListView_paddingBottomNoButtons = 4449;

    public static final int RecycleListView_paddingTopNoTitle = 4450;

    /**
     * RecyclerView_ spans 4451–4461. The two android_ entries lead, then fastScroll...,
     * layoutManager, reverseLayout, spanCount and stackFromEnd, in character-code order.
     */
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

    /**
     * RoundedImageView_ holds 4462–4474. android_scaleType comes first because 'a' sorts before
     * 'r' in riv_. The three tile_mode fields come last because tile_mode (4472) is a prefix of
     * tile_mode_x (4473) and tile_mode_y (4474).
     */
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

    /**
     * ScrimInsetsFrameLayout_insetForeground (4475) and
     * ScrollingViewBehavior_Layout_behavior_overlapTop (4476) are single-field groups, ordered by
     * "Scri" < "Scro".
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 4475;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4476;

    /**
     * SearchView_ has 17 fields, 4477 through 4493. Its closeIcon (4481) is separate from
     * Chip_closeIcon (0x00000f94, 3988).
     */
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
     * SegmentTabLayout_ has 24 fields, 4494 through 4517. It comes before SegmentedGroup_ because
     * 'T' (84) has a lower character code than 'e' (101).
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

    /**
     * tl_textsize (4517) follows tl_textUnselectColor (4516) because uppercase 'U' (85) sorts
     * before lowercase 's' (115). This is why the lowercase 'textsize' ends the group rather than
     * sitting beside textSelectColor.
     */
    public static final int SegmentTabLayout_tl_textsize = 4517;

    /**
     * SegmentedGroup_ holds 4518–4521, directly after SegmentTabLayout_ ends at 4517.
     */
    public static final int SegmentedGroup_sc_border_width = 4518;

    public static final int SegmentedGroup_sc_checked_text_color = 4519;

    public static final int SegmentedGroup_sc_corner_radius = 4520;

    public static final int SegmentedGroup_sc_tint_color = 4521;

    /**
     * SlantedTextView_ holds six fields, 4522 through 4527, in plain alphabetical order of the
     * slanted... suffixes.
     */
    public static final int SlantedTextView_slantedBackgroundColor = 4522;

    public static final int SlantedTextView_slantedLength = 4523;

    public static final int SlantedTextView_slantedMode = 4524;

    public static final int SlantedTextView_slantedText = 4525;

    public static final int SlantedTextView_slantedTextColor = 4526;

    public static final int SlantedTextView_slantedTextSize = 4527;

    /**
     * SlidingMenu_ has 14 fields, 4528 through 4541. The capitalized group name SlidingMenu sorts
     * before SlidingTabLayout because 'M' < 'T'.
     */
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

    /**
     * SlidingTabLayout_ has 25 fields, 4542 through 4566. Many of its tl_ suffixes repeat those of
     * SegmentTabLayout_, but they are separate numbers: tl_divider_color is 4542 here and 4497
     * there.
     */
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

    /**
     * Snackbar_ holds 4567–4568, and SnackbarLayout_ follows at 4569–4571. As with PopupWindow_,
     * the shorter group name comes first in value.
     */
    public static final int Snackbar_snackbarButtonStyle = 4567;

    public static final int Snackbar_snackbarStyle = 4568;

    /**
     * SnackbarLayout_android_maxWidth (4569) is one of four android_maxWidth fields. The others
     * are Chip_ (3970), NavigationView_ (4411) and SearchView_ (4480), and each has its own
     * number.
     */
    public static final int SnackbarLayout_android_maxWidth = 4569;

    public static final int SnackbarLayout_elevation = 4570;

    public static final int SnackbarLayout_maxActionInlineWidth = 4571;

    /**
     * Spinner_ spans 4572–4576. popupTheme (4576) comes after the android_ entries and is distinct
     * from ActionBar_popupTheme (3706) and Toolbar_popupTheme (4740).
     */
    public static final int Spinner_android_dropDownWidth = 4572;

    public static final int Spinner_android_entries = 4573;

    public static final int Spinner_android_popupBackground = 4574;

    public static final int Spinner_android_prompt = 4575;

    public static final int Spinner_popupTheme = 4576;

    /**
     * StateListDrawable_ holds six android_ fields, 4577 through 4582, and
     * StateListDrawableItem_android_drawable follows at 4583.
     */
    public static final int StateListDrawable_android_constantSize = 4577;

    public static final int StateListDrawable_android_dither = 4578;

    public static final int StateListDrawable_android_enterFadeDuration = 4579;

    public static final int StateListDrawable_android_exitFadeDuration = 4580;

    public static final int StateListDrawable_android_variablePadding = 4581;

    public static final int StateListDrawable_android_visible = 4582;

    public static final int StateListDrawableItem_android_drawable = 4583;

    /**
     * SwipeMenuLayout_ holds 4584–4589. contentViewId comes first because 'c' sorts before 'i',
     * 'l', 'r' and 's'.
     */
    public static final int SwipeMenuLayout_contentViewId = 4584;

    public static final int SwipeMenuLayout_ios = 4585;

    public static final int SwipeMenuLayout_leftSwipe = 4586;

    public static final int SwipeMenuLayout_leftViewId = 4587;

    public static final int SwipeMenuLayout_rightViewId = 4588;

    public static final int SwipeMenuLayout_swipeEnable = 4589;

    /**
     * SwitchButton_ has 21 fields, 4590 through 4610, all with the ksw prefix as written. Worked
     * example: kswThumbColor is the 11th line, so 4590 + 10 = 4600.
     */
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

    /**
     * SwitchCompat_ has 14 fields, 4611 through 4624. The three android_ entries lead because 'a'
     * sorts before the lowercase names that follow.
     */
    public static final int SwitchCompat_android_textOff = 4611;

    public static final int SwitchCompat_android_textOn = 4612;

    /**
     * SwitchCompat_android_thumb (4613) is separate from AppCompatSeekBar_android_thumb (3768), so
     * the suffix alone does not identify a constant.
     */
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

    /**
     * TabItem_ holds 4625–4627 and precedes TabLayout_ because 'I' (73) sorts before 'L' (76).
     */
    public static final int TabItem_android_icon = 4625;

    public static final int TabItem_android_layout = 4626;

    public static final int TabItem_android_text = 4627;

    /**
     * TabLayout_ has 25 fields, 4628 through 4652. Worked example: tabMode is the 15th line, so
     * 4628 + 14 = 4642.
     */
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

    /**
     * TextAppearance_ has 16 fields, 4653 through 4668. The twelve android_ entries come first,
     * then fontFamily, fontVariationSettings, textAllCaps and textLocale.
     */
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

    /**
     * TextAppearance_fontFamily (4665) and TextAppearance_android_fontFamily (4653) are two fields
     * in the same group, twelve apart. A lookup that drops the android_ part would land on the
     * other one.
     */
    public static final int TextAppearance_fontFamily = 4665;

    public static final int TextAppearance_fontVariationSettings = 4666;

    public static final int TextAppearance_textAllCaps = 4667;

    public static final int TextAppearance_textLocale = 4668;

    /**
     * TextInputLayout_ has 28 fields, 4669 through 4696. They span the change of indentation after
     * this line, and the values carry on from 4670 to 4671 without a break.
     */
    public static final int TextInputLayout_android_hint = 4669;

    public static final int TextInputLayout_android_textColorHint = 4670;

		/**
		 * Numbering continues from the decimal block above: 4670 on the previous field and 4671
		 * here, still one step per line up to 4790.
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
		 * ThemeEnforcement_ holds 4697–4699, and TitleBar_ follows at 4700.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 4697;
		public static final int ThemeEnforcement_enforceMaterialTheme = 4698;
		public static final int ThemeEnforcement_enforceTextAppearance = 4699;
		/**
		 * TitleBar_ has 23 fields, 4700 through 4722, all with the tb_ prefix. The left_action
		 * fields (4703–4709) come before right_action (4710–4716) because 'l' < 'r'.
		 */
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
		 * Toolbar_ has 30 fields, 4723 through 4752. Several suffixes match ActionBar_ ones but
		 * carry different numbers, for example contentInsetEnd is 4728 here and 0x00000e6f (3695)
		 * there.
		 */
		public static final int Toolbar_android_gravity = 4723;
		public static final int Toolbar_android_minHeight = 4724;
		public static final int Toolbar_buttonGravity = 4725;
		public static final int Toolbar_collapseContentDescription = 4726;
		public static final int Toolbar_collapseIcon = 4727;
		/**
		 * Toolbar_contentInsetEnd (4728) comes before contentInsetEndWithActions (4729) because a
		 * name that is a prefix of another sorts first.
		 */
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
		/**
		 * View_ holds 4753–4757 and contains both android_theme (4754) and theme (4757) as
		 * separate fields.
		 */
		public static final int View_android_focusable = 4753;
		public static final int View_android_theme = 4754;
		public static final int View_paddingEnd = 4755;
		public static final int View_paddingStart = 4756;
		public static final int View_theme = 4757;
		/**
		 * ViewBackgroundHelper_ holds 4758–4760 and ViewStubCompat_ holds 4761–4763. Both come
		 * after View_ because the shorter group name sorts first.
		 */
		public static final int ViewBackgroundHelper_android_background = 4758;
		public static final int ViewBackgroundHelper_backgroundTint = 4759;
		public static final int ViewBackgroundHelper_backgroundTintMode = 4760;
		/**
		 * ViewStubCompat_android_id (4761) is separate from MenuGroup_android_id (4367),
		 * MenuItem_android_id (4380) and AnimatedStateListDrawableItem_android_id (3747).
		 */
		public static final int ViewStubCompat_android_id = 4761;
		public static final int ViewStubCompat_android_inflatedId = 4762;
		public static final int ViewStubCompat_android_layout = 4763;
		/**
		 * ViewfinderView_ has 19 fields, 4764 through 4782, and comes after ViewStubCompat_
		 * because uppercase 'S' sorts before lowercase 'f'.
		 */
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
		 * The group names that start in lowercase sort after every capitalized one, so this single
		 * field holds 4783, above ViewfinderView_scankit_titleSize at 4782.
		 */
		public static final int easycam_CamContainerView_easycam_isShowTop = 4783;
		/**
		 * pickerview_wheelview_ holds 4784 through 4790, the highest values in this class. The
		 * next integer, 4791, belongs to id.edt_user, so these sequences meet without overlap.
		 */
		public static final int pickerview_wheelview_dividerColor = 4784;
		public static final int pickerview_wheelview_dividerWidth = 4785;
		public static final int pickerview_wheelview_gravity = 4786;
		public static final int pickerview_wheelview_lineSpacingMultiplier = 4787;
		public static final int pickerview_wheelview_textColorCenter = 4788;
		public static final int pickerview_wheelview_textColorOut = 4789;
		public static final int pickerview_wheelview_textSize = 4790;
    }

	    /**
	     * Holds 181 fields numbered 3150 through 3330, one step per line, with line order and
	     * value order in agreement. The names are sorted by character code, so an underscore sorts
	     * after any letter: BaseDialogTheme (3159) precedes every Base_ entry (3160 onward)
	     * because 'D' (68) < '_' (95).
	     */
	    public static final class style {

		/**
		 * The first value of this class is 3150, which is 180 below the last field,
		 * Base_Widget_AppCompat_ProgressBar (3330).
		 */
		public static final int AlertActivity_AlertStyle = 3150;
		public static final int AlertDialog_AppCompat = 3151;
		public static final int AlertDialog_AppCompat_Light = 3152;
		public static final int Animation_AppCompat_Dialog = 3153;
		public static final int Animation_AppCompat_DropDownUp = 3154;
		public static final int Animation_AppCompat_Tooltip = 3155;
		public static final int Animation_Design_BottomSheetDialog = 3156;
		/**
		 * AppBaseTheme (3157) precedes AppTheme (3158) because "AppB" sorts before "AppT".
		 */
		public static final int AppBaseTheme = 3157;
		public static final int AppTheme = 3158;
		public static final int BaseDialogTheme = 3159;
		public static final int Base_AlertDialog_AppCompat = 3160;
		public static final int Base_AlertDialog_AppCompat_Light = 3161;
		public static final int Base_Animation_AppCompat_Dialog = 3162;
		public static final int Base_Animation_AppCompat_DropDownUp = 3163;
		public static final int Base_Animation_AppCompat_Tooltip = 3164;
		public static final int Base_CardView = 3165;
		/**
		 * DialogWindowTitleBackground (3166) comes before DialogWindowTitle_ (3167) because 'B'
		 * sorts before '_'. The same rule decides several other neighbours in this class.
		 */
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
		/**
		 * The Base_ThemeOverlay_ entries (3216–3224) precede Base_Theme_ (3225 onward) because 'O'
		 * (79) has a lower character code than '_' (95).
		 */
		public static final int Base_ThemeOverlay_AppCompat = 3216;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3217;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 3218;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3219;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 3220;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3221;
		public static final int Base_ThemeOverlay_AppCompat_Light = 3222;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3223;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3224;
		/**
		 * Base_Theme_AppCompat is 3225 and Base_Theme_MaterialComponents is 3239. Fourteen
		 * AppCompat variants lie between them, all in character-code order.
		 */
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
		 * The Base_V entries compare digit by digit, so V14 (3256) comes before V21 (3265), and V7
		 * (3275–3286) comes after V28 (3277–3278) because '7' sorts after '2'.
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
		/**
		 * Base_V7_ThemeOverlay_AppCompat_Dialog is 3279, placed after
		 * Base_V28_Theme_AppCompat_Light (3278) by the single-character comparison of '7' against
		 * '2'.
		 */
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
		/**
		 * Base_Widget_AppCompat_ButtonBar (3299) precedes Base_Widget_AppCompat_Button_Borderless
		 * (3301) because 'B' sorts before '_'. Base_Widget_AppCompat_Button (3298) comes before
		 * both because it is a prefix of them.
		 */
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
		 * This is the highest value in the class at 3330. The styleable hexadecimal block starts
		 * at 3690, so no number here is shared with it.
		 */
		public static final int Base_Widget_AppCompat_ProgressBar = 3330;
    }

        /**
         * Holds 16 fields, 2528 through 2543, one step per line. The layout class starts at 2544,
         * so these numbers do not collide with it.
         */
        public static final class integer {


        /**
         * abc_config_activityDefaultDur (2528) precedes abc_config_activityShortDur (2529) because
         * 'D' sorts before 'S'.
         */
        public static final int abc_config_activityDefaultDur = 2528;

        public static final int abc_config_activityShortDur = 2529;

        public static final int animation_default_duration = 2530;

        public static final int app_bar_elevation_anim_duration = 2531;

        public static final int bottom_sheet_slide_duration = 2532;

        public static final int cancel_button_image_alpha = 2533;

        public static final int config_tooltipAnimTime = 2534;

        public static final int design_snackbar_text_max_lines = 2535;

        public static final int design_tab_indicator_anim_duration_ms = 2536;

        public static final int hide_password_duration = 2537;

        public static final int mtrl_btn_anim_delay_ms = 2538;

        public static final int mtrl_btn_anim_duration_ms = 2539;

        public static final int mtrl_chip_anim_duration = 2540;

        public static final int mtrl_tab_indicator_anim_duration_ms = 2541;

        public static final int show_password_duration = 2542;

        /**
         * This last field, status_bar_notification_info_maxnum, holds 2543, and the layout
         * numbering continues at 2544 with abc_action_bar_title_item.
         */
        public static final int status_bar_notification_info_maxnum = 2543;
    }

        /**
         * Holds two ascending runs: 1806 through 2047 on the first 242 lines, then 4791 through
         * 4821 on the last 31. Each run is sorted by character code on its own, but the second is
         * not merged into the first, so neither position nor name order predicts a value across
         * the runs.
         */
        public static final class id {


        /**
         * The uppercase names (BLOCK at 1806 through TRIANGLE at 1818) come first because
         * uppercase letters have lower character codes than lowercase ones. Java identifiers are
         * case-sensitive, so BOTTOM and bottom are separate fields.
         */
        public static final int BLOCK = 1806;

        public static final int BOTH = 1807;

        public static final int BOTTOM = 1808;

        /**
         * BaseQuickAdapter_ (1809–1811) falls between BOTTOM (1808) and LEFT (1812) because 'O'
         * (79) sorts before 'a' (97) at the second character.
         */
        public static final int BaseQuickAdapter_dragging_support = 1809;

        public static final int BaseQuickAdapter_swiping_support = 1810;

        public static final int BaseQuickAdapter_viewholder_support = 1811;

        public static final int LEFT = 1812;

        public static final int NONE = 1813;

        public static final int NORMAL = 1814;

        public static final int RIGHT = 1815;

        public static final int SELECT = 1816;

        public static final int TOP = 1817;

        public static final int TRIANGLE = 1818;

        public static final int accessibility_action_clickable_span = 1819;

        /**
         * The numbered accessibility fields sort as text, not as numbers. _0 is 1820, _1 is 1821,
         * and then _10 through _19 take 1822–1831 before _2 appears.
         */
        public static final int accessibility_custom_action_0 = 1820;

        public static final int accessibility_custom_action_1 = 1821;

        /**
         * accessibility_custom_action_10 is 1822. Worked example: the field one would expect to
         * follow _1 numerically, _2, holds 1832, ten higher, because the ten names _10 to _19 are
         * placed ahead of it.
         */
        public static final int accessibility_custom_action_10 = 1822;

        public static final int accessibility_custom_action_11 = 1823;

        public static final int accessibility_custom_action_12 = 1824;

        public static final int accessibility_custom_action_13 = 1825;

        public static final int accessibility_custom_action_14 = 1826;

        public static final int accessibility_custom_action_15 = 1827;

        public static final int accessibility_custom_action_16 = 1828;

        public static final int accessibility_custom_action_17 = 1829;

        public static final int accessibility_custom_action_18 = 1830;

        public static final int accessibility_custom_action_19 = 1831;

        /**
         * accessibility_custom_action_2 is 1832, after _19 at 1831. The pattern repeats: _20
         * through _29 take 1833–1842, then _3 is 1843.
         */
        public static final int accessibility_custom_action_2 = 1832;

        public static final int accessibility_custom_action_20 = 1833;

        public static final int accessibility_custom_action_21 = 1834;

        public static final int accessibility_custom_action_22 = 1835;

        public static final int accessibility_custom_action_23 = 1836;

        public static final int accessibility_custom_action_24 = 1837;

        public static final int accessibility_custom_action_25 = 1838;

        public static final int accessibility_custom_action_26 = 1839;

        public static final int accessibility_custom_action_27 = 1840;

        public static final int accessibility_custom_action_28 = 1841;

        public static final int accessibility_custom_action_29 = 1842;

        public static final int accessibility_custom_action_3 = 1843;

        public static final int accessibility_custom_action_30 = 1844;

        public static final int accessibility_custom_action_31 = 1845;

        public static final int accessibility_custom_action_4 = 1846;

        public static final int accessibility_custom_action_5 = 1847;

        public static final int accessibility_custom_action_6 = 1848;

        public static final int accessibility_custom_action_7 = 1849;

        public static final int accessibility_custom_action_8 = 1850;

        public static final int accessibility_custom_action_9 = 1851;

        public static final int action0 = 1852;

        public static final int action_bar = 1853;

        public static final int action_bar_activity_content = 1854;

        public static final int action_bar_container = 1855;

        public static final int action_bar_root = 1856;

        public static final int action_bar_spinner = 1857;

        public static final int action_bar_subtitle = 1858;

        public static final int action_bar_title = 1859;

        public static final int action_container = 1860;

        public static final int action_context_bar = 1861;

        public static final int action_divider = 1862;

        public static final int action_image = 1863;

        public static final int action_menu_divider = 1864;

        public static final int action_menu_presenter = 1865;

        public static final int action_mode_bar = 1866;

        public static final int action_mode_bar_stub = 1867;

        public static final int action_mode_close_button = 1868;

        public static final int action_text = 1869;

        public static final int actionbar_map = 1870;

        public static final int actions = 1871;

        public static final int activity_chooser_view_content = 1872;

        public static final int ad_image = 1873;

        public static final int add = 1874;

        public static final int addPictureFromPhoto = 1875;

        public static final int addtext_cancle = 1876;

        public static final int addtext_et = 1877;

        public static final int addtext_finish = 1878;

        public static final int adress = 1879;

        public static final int alertButtonListView = 1880;

        public static final int alertTitle = 1881;

        public static final int as_camera_copy_link = 1882;

        public static final int as_camera_got_it = 1883;

        public static final int as_camera_need_help = 1884;

        public static final int as_camera_need_help_detail = 1885;

        public static final int as_camera_result_txt = 1886;

        public static final int async = 1887;

        public static final int auto = 1888;

        public static final int auto_focus = 1889;

        public static final int back = 1890;

        public static final int back_img_in = 1891;

        public static final int back_tiny = 1892;

        public static final int barrier = 1893;

        public static final int base_chat_face_viewpager = 1894;

        public static final int base_chat_recyclerview_horizontal = 1895;

        public static final int blocking = 1896;

        public static final int bold = 1897;

        /**
         * This lowercase bottom (1898) is a different constant from the uppercase BOTTOM (1808),
         * and both are valid side by side.
         */
        public static final int bottom = 1898;

        public static final int bottom_loading_org = 1899;

        public static final int bottom_progress = 1900;

        public static final int bottom_seek_progress = 1901;

        public static final int brightness_progressbar = 1902;

        public static final int bt_cancel = 1903;

        public static final int bt_ok = 1904;

        public static final int btnCancel = 1905;

        public static final int btnSubmit = 1906;

        public static final int btn_back_app = 1907;

        public static final int btn_cancel = 1908;

        public static final int btn_get_verification_code = 1909;

        public static final int btn_login_pwd_check_login = 1910;

        public static final int btn_negative = 1911;

        public static final int btn_neutral = 1912;

        public static final int btn_positive = 1913;

        public static final int btn_right_lh = 1914;

        public static final int btn_right_sure = 1915;

        public static final int btn_save = 1916;

        public static final int btn_select_bar_confirm = 1917;

        public static final int btn_submit = 1918;

        public static final int buttonPanel = 1919;

        public static final int bv_back_lh = 1920;

        public static final int cancel = 1921;

        public static final int cancel_action = 1922;

        public static final int cb_photo_lpsi = 1923;

        public static final int cb_select_photo = 1924;

        public static final int center = 1925;

        public static final int chains = 1926;

        public static final int chat_ischeck_iv = 1927;

        public static final int chatting_length_iv = 1928;

        public static final int chatting_size_iv = 1929;

        public static final int checkbox = 1930;

        public static final int checked = 1931;

        public static final int chronometer = 1932;

        public static final int clamp = 1933;

        public static final int clarity = 1934;

        public static final int clean_keywords = 1935;

        public static final int company_item_icon = 1936;

        public static final int company_item_id = 1937;

        public static final int company_item_name = 1938;

        public static final int container = 1939;

        public static final int content = 1940;

        public static final int contentPanel = 1941;

        public static final int content_container = 1942;

        public static final int coordinator = 1943;

        public static final int countdownProgressView = 1944;

        public static final int current = 1945;

        public static final int custom = 1946;

        public static final int customPanel = 1947;

        public static final int date = 1948;

        public static final int day = 1949;

        public static final int day_layout = 1950;

        public static final int day_view = 1951;

        public static final int decode = 1952;

        public static final int decode_failed = 1953;

        public static final int decode_succeeded = 1954;

        public static final int decor_content_parent = 1955;

        public static final int default_activity_button = 1956;

        public static final int design_bottom_sheet = 1957;

        public static final int design_menu_item_action_area = 1958;

        public static final int design_menu_item_action_area_stub = 1959;

        public static final int design_menu_item_text = 1960;

        public static final int design_navigation_view = 1961;

        public static final int determine = 1962;

        public static final int dialog_button = 1963;

        public static final int dialog_sure_btn = 1964;

        public static final int dialog_tilte = 1965;

        public static final int dimensions = 1966;

        public static final int direct = 1967;

        public static final int displaybtn = 1968;

        public static final int duration_image_tip = 1969;

        public static final int duration_progressbar = 1970;

        public static final int edit_query = 1971;

        /**
         * The edt camel-case names (edtAddAccount 1972 through edtSex 1977) precede the edt_ ones
         * (1978 onward) because uppercase letters sort before '_'.
         */
        public static final int edtAddAccount = 1972;

        public static final int edtBirthday = 1973;

        public static final int edtJob = 1974;

        public static final int edtName = 1975;

        public static final int edtPhone = 1976;

        public static final int edtSex = 1977;

        public static final int edt_login_pwd_check_pwd = 1978;

        public static final int edt_login_reset_phone = 1979;

        public static final int edt_login_user = 1980;

        public static final int edt_org_search = 1981;

        public static final int edt_pawwword = 1982;

        public static final int edt_phone111 = 1983;

        public static final int edt_pwd = 1984;

        public static final int edt_register_org = 1985;

        public static final int edt_search_bar_filter = 1986;

        public static final int edt_sms_code = 1987;

        public static final int edt_yzm = 1988;

        public static final int end = 1989;

        public static final int end_padder = 1990;

        public static final int et_ip = 1991;

        public static final int et_port = 1992;

        public static final int et_search_filter = 1993;

        public static final int expand_activities_button = 1994;

        public static final int expanded_menu = 1995;

        public static final int fill = 1996;

        public static final int filled = 1997;

        public static final int fixed = 1998;

        public static final int flash_light_ll = 1999;

        public static final int flash_light_text = 2000;

        public static final int forever = 2001;

        public static final int fullscreen = 2002;

        public static final int gaode_map_view_chooseplace = 2003;

        public static final int gesture_login_gesture = 2004;

        public static final int ghost_view = 2005;

        public static final int glide_tag_id = 2006;

        public static final int gone = 2007;

        public static final int grid = 2008;

        public static final int group_divider = 2009;

        public static final int gv_photos_ar = 2010;

        public static final int hl_head_ar = 2011;

        public static final int home = 2012;

        public static final int hook = 2013;

        public static final int hour = 2014;

        public static final int icon = 2015;

        public static final int icon_group = 2016;

        public static final int id_index_gallery_item_image = 2017;

        public static final int id_recyclerview_horizontal = 2018;

        public static final int id_recyclerview_video = 2019;

        public static final int id_tv_loadingmsg = 2020;

        public static final int image = 2021;

        public static final int imageView = 2022;

        public static final int image_check = 2023;

        public static final int image_record = 2024;

        public static final int img_btn = 2025;

        public static final int img_icon = 2026;

        public static final int info = 2027;

        public static final int inputtip_list = 2028;

        public static final int invisible = 2029;

        public static final int italic = 2030;

        public static final int item_touch_helper_previous_elevation = 2031;

        /**
         * ivAccountHead through ivScan (2032–2035) precede iv_album_la (2036) for the same reason:
         * 'A' and 'S' sort before '_'.
         */
        public static final int ivAccountHead = 2032;

        public static final int ivAccountSelect = 2033;

        public static final int ivFlash = 2034;

        public static final int ivScan = 2035;

        public static final int iv_album_la = 2036;

        public static final int iv_center_img = 2037;

        public static final int iv_clear = 2038;

        public static final int iv_content_vpp = 2039;

        public static final int iv_del = 2040;

        public static final int iv_dialog_back = 2041;

        public static final int iv_dialog_select_back = 2042;

        public static final int iv_express_manager = 2043;

        public static final int iv_icon = 2044;

        public static final int iv_img_select_photo = 2045;

        public static final int iv_index_la = 2046;

        /**
         * iv_item_dialog_select closes the first run at 2047. The next field jumps to 4791, which
         * is one above the last styleable value, 4790.
         */
        public static final int iv_item_dialog_select = 2047;
        /**
         * The second run, 4791 through 4821, is sorted only within itself. Worked example: by name
         * edt_user falls between edt_sms_code (1987) and edt_yzm (1988), yet its value is 4791.
         */
        public static final int edt_user = 4791;
        public static final int iv_logo_light = 4792;
        public static final int iv_more_account = 4793;
        public static final int layout_account = 4794;
        public static final int layout_content = 4795;
        public static final int layout_login_select_user = 4796;
        public static final int layout_needhelp = 4797;
        public static final int layout_normal = 4798;
        public static final int layout_resetpwd = 4799;
        public static final int layout_select_role = 4800;
        public static final int ly_login_account_back = 4801;
        public static final int ly_login_connect_us = 4802;
        public static final int ly_login_forget_pwd = 4803;
        public static final int ly_login_needhelp_back = 4804;
        public static final int ly_login_reset_pwd_back = 4805;
        public static final int ly_login_select_role1 = 4806;
        public static final int ly_login_select_role2 = 4807;
        public static final int ly_login_select_role3 = 4808;
        public static final int ly_login_select_role_back = 4809;
        public static final int ly_need_help = 4810;
        public static final int pwdinput_normal = 4811;
        public static final int pwdinput_resetpwd = 4812;
        public static final int rv_users = 4813;
        /**
         * tv_login is 4814, the 24th field of the second run (4791 + 23).
         */
        public static final int tv_login = 4814;
        public static final int tv_login_reset_confirm = 4815;
        public static final int tv_register = 4816;
        public static final int tv_resetpwd_hint = 4817;
        public static final int tv_sms_code = 4818;
        public static final int tv_wel1 = 4819;
        public static final int tv_welcome2 = 4820;
        /**
         * view_mark holds 4821, the largest value in the whole outer class.
         */
        public static final int view_mark = 4821;
    }

        /**
         * Holds 222 fields, 2544 through 2765, one step per line, with names in character-code
         * order. The numbers start directly after the integer class ends at 2543.
         */
        public static final class layout {


        /**
         * The first entry, abc_action_bar_title_item, is 2544. abc_action_bar_up_container follows
         * at 2545 because 't' sorts before 'u'.
         */
        public static final int abc_action_bar_title_item = 2544;

        public static final int abc_action_bar_up_container = 2545;

        public static final int abc_action_menu_item_layout = 2546;

        public static final int abc_action_menu_layout = 2547;

        public static final int abc_action_mode_bar = 2548;

        public static final int abc_action_mode_close_item_material = 2549;

        public static final int abc_activity_chooser_view = 2550;

        public static final int abc_activity_chooser_view_list_item = 2551;

        public static final int abc_alert_dialog_button_bar_material = 2552;

        public static final int abc_alert_dialog_material = 2553;

        public static final int abc_alert_dialog_title_material = 2554;

        public static final int abc_cascading_menu_item_layout = 2555;

        public static final int abc_dialog_title_material = 2556;

        public static final int abc_expanded_menu_layout = 2557;

        public static final int abc_list_menu_item_checkbox = 2558;

        public static final int abc_list_menu_item_icon = 2559;

        public static final int abc_list_menu_item_layout = 2560;

        public static final int abc_list_menu_item_radio = 2561;

        public static final int abc_popup_menu_header_item_layout = 2562;

        public static final int abc_popup_menu_item_layout = 2563;

        public static final int abc_screen_content_include = 2564;

        public static final int abc_screen_simple = 2565;

        public static final int abc_screen_simple_overlay_action_mode = 2566;

        public static final int abc_screen_toolbar = 2567;

        public static final int abc_search_dropdown_item_icons_2line = 2568;

        public static final int abc_search_view = 2569;

        public static final int abc_select_dialog_material = 2570;

        public static final int abc_tooltip = 2571;

        /**
         * activity_account_manager4_0 (2572) and activity_login4_0 (2582) keep their digits as
         * written. Digits sort before letters and '_', so a name ending in 4_0 places by the '4'.
         */
        public static final int activity_account_manager4_0 = 2572;

        public static final int activity_advert = 2573;

        public static final int activity_audio_play = 2574;

        public static final int activity_expression = 2575;

        public static final int activity_expression_manager = 2576;

        public static final int activity_expression_manager_list_item = 2577;

        public static final int activity_forget_pwd = 2578;

        public static final int activity_gaode_choose_place = 2579;

        public static final int activity_gaode_place = 2580;

        public static final int activity_input_tips = 2581;

        public static final int activity_login4_0 = 2582;

        public static final int activity_login_account_security = 2583;

        public static final int activity_login_lock = 2584;

        public static final int activity_login_welcome = 2585;

        public static final int activity_main = 2586;

        public static final int activity_map_show = 2587;

        public static final int activity_org_search = 2588;

        public static final int activity_photopreview = 2589;

        public static final int activity_photoselector = 2590;

        public static final int activity_register = 2591;

        public static final int activity_scan_fail = 2592;

        public static final int activity_search_place = 2593;

        public static final int activity_showplace = 2594;

        public static final int activity_video_play = 2595;

        public static final int activity_videoselector = 2596;

        /**
         * activty_manage (2597) comes after activity_videoselector (2596) because at the sixth
         * character 't' sorts after 'i'.
         */
        public static final int activty_manage = 2597;

        public static final int adapter_inputtips = 2598;

        public static final int as_camera = 2599;

        public static final int as_custom_dialog_alert_item = 2600;

        public static final int as_dialog_voice = 2601;

        public static final int base_expression_gridview_item = 2602;

        public static final int basicmap_activity = 2603;

        public static final int custom_dialog = 2604;

        public static final int design_bottom_navigation_item = 2605;

        public static final int design_bottom_sheet_dialog = 2606;

        public static final int design_layout_snackbar = 2607;

        public static final int design_layout_snackbar_include = 2608;

        public static final int design_layout_tab_icon = 2609;

        public static final int design_layout_tab_text = 2610;

        public static final int design_menu_item_action_area = 2611;

        public static final int design_navigation_item = 2612;

        public static final int design_navigation_item_header = 2613;

        public static final int design_navigation_item_separator = 2614;

        public static final int design_navigation_item_subheader = 2615;

        public static final int design_navigation_menu = 2616;

        public static final int design_navigation_menu_item = 2617;

        public static final int design_text_input_password_icon = 2618;

        public static final int dialog_app_force_download = 2619;

        public static final int dialog_menu = 2620;

        public static final int dialog_new_version = 2621;

        public static final int dialog_open_file = 2622;

        public static final int dialog_prompt_layout = 2623;

        public static final int dialog_select = 2624;

        public static final int down_gridview_item = 2625;

        public static final int em_choose_griditem = 2626;

        public static final int expressions_recyclerview = 2627;

        public static final int face_layout = 2628;

        public static final int fragment_base_expression = 2629;

        public static final int fragment_collect_expression = 2630;

        public static final int gif_gridview_item = 2631;

        public static final int gridview_expression_page = 2632;

        public static final int im_dialog_dissolve_group_success = 2633;

        public static final int include_alertheader = 2634;

        public static final int include_pickerview_topbar = 2635;

        /**
         * item (2636) precedes item_account4_0 (2637) because a name that is a prefix of another
         * sorts first.
         */
        public static final int item = 2636;

        public static final int item_account4_0 = 2637;

        public static final int item_alertbutton = 2638;

        public static final int item_company = 2639;

        public static final int item_dialog_menu = 2640;

        public static final int item_dialog_select = 2641;

        public static final int item_gaode_poi_search_layout = 2642;

        public static final int item_gaode_tip_search_layout = 2643;

        public static final int item_ios_alert_dialog = 2644;

        public static final int item_login_select_user = 2645;

        public static final int item_org_search = 2646;

        public static final int item_select_bar = 2647;

        public static final int jz_dialog_brightness = 2648;

        public static final int jz_dialog_progress = 2649;

        public static final int jz_dialog_volume = 2650;

        public static final int jz_layout_clarity = 2651;

        public static final int jz_layout_clarity_item = 2652;

        public static final int jz_layout_std = 2653;

        public static final int layout_add_account = 2654;

        public static final int layout_add_text = 2655;

        public static final int layout_album = 2656;

        public static final int layout_alertview = 2657;

        public static final int layout_alertview_actionsheet = 2658;

        public static final int layout_alertview_alert = 2659;

        public static final int layout_alertview_alert_horizontal = 2660;

        public static final int layout_alertview_alert_vertical = 2661;

        public static final int layout_base_birthday = 2662;

        public static final int layout_base_job = 2663;

        public static final int layout_base_name = 2664;

        public static final int layout_base_phone = 2665;

        public static final int layout_base_sex = 2666;

        public static final int layout_basepickerview = 2667;

        public static final int layout_bottom_normal = 2668;

        public static final int layout_bottom_normal_blue = 2669;

        public static final int layout_empty_expression_pkgs_holder = 2670;

        public static final int layout_empty_org = 2671;

        public static final int layout_empty_org_help = 2672;

        public static final int layout_gaode_search_empty_view = 2673;

        public static final int layout_item_list_alert = 2674;

        public static final int layout_jm_dlg_alert = 2675;

        /**
         * The layout_login_ fields here (2676–2682) are separate from the id fields that share
         * wording, such as id.layout_account (4794) and id.layout_normal (4798).
         */
        public static final int layout_login_account = 2676;

        public static final int layout_login_head = 2677;

        public static final int layout_login_needhelp = 2678;

        public static final int layout_login_normal = 2679;

        public static final int layout_login_register_select_role = 2680;

        public static final int layout_login_reset_pwd = 2681;

        public static final int layout_login_user_edit = 2682;

        public static final int layout_net_loading = 2683;

        public static final int layout_page_indicator = 2684;

        public static final int layout_photoitem = 2685;

        public static final int layout_pwd_edit = 2686;

        public static final int layout_register_help_top = 2687;

        public static final int layout_register_org = 2688;

        public static final int layout_register_phone_exist = 2689;

        public static final int layout_register_phone_wait_check = 2690;

        public static final int layout_register_scan_success = 2691;

        public static final int layout_register_set_pwd = 2692;

        public static final int layout_register_success = 2693;

        public static final int layout_register_success_wait_check = 2694;

        public static final int layout_sms_code = 2695;

        public static final int layout_tab = 2696;

        public static final int layout_tab_bottom = 2697;

        public static final int layout_tab_left = 2698;

        public static final int layout_tab_right = 2699;

        public static final int layout_tab_segment = 2700;

        public static final int layout_tab_top = 2701;

        public static final int loading_progress = 2702;

        public static final int ly_weather_forecast = 2703;

        public static final int manage_listview_item = 2704;

        public static final int mtrl_layout_snackbar = 2705;

        public static final int mtrl_layout_snackbar_include = 2706;

        public static final int notification_action = 2707;

        public static final int notification_action_tombstone = 2708;

        public static final int notification_media_action = 2709;

        public static final int notification_media_cancel_action = 2710;

        public static final int notification_template_big_media = 2711;

        public static final int notification_template_big_media_custom = 2712;

        public static final int notification_template_big_media_narrow = 2713;

        public static final int notification_template_big_media_narrow_custom = 2714;

        public static final int notification_template_custom_big = 2715;

        public static final int notification_template_icon_group = 2716;

        public static final int notification_template_lines_media = 2717;

        public static final int notification_template_media = 2718;

        public static final int notification_template_media_custom = 2719;

        public static final int notification_template_part_chronometer = 2720;

        public static final int notification_template_part_time = 2721;

        public static final int open_item = 2722;

        public static final int permissionx_default_dialog_layout = 2723;

        public static final int permissionx_permission_item = 2724;

        public static final int pickerview_custom_region = 2725;

        public static final int pickerview_custom_time = 2726;

        public static final int pickerview_options = 2727;

        public static final int pickerview_time = 2728;

        public static final int poikeywordsearch_uri = 2729;

        public static final int popup_window_item_select = 2730;

        public static final int popup_window_select_list = 2731;

        public static final int popupwindow = 2732;

        public static final int qrcode_activity_prompt = 2733;

        public static final int quick_view_load_more = 2734;

        public static final int recorddisplay_activity = 2735;

        public static final int recorditem = 2736;

        public static final int recordlist = 2737;

        public static final int route_inputs = 2738;

        public static final int runner_confirm_dialog_layout = 2739;

        public static final int scankit_dialog_layout = 2740;

        public static final int scankit_layout = 2741;

        public static final int scankit_layout_offsceen = 2742;

        public static final int scankit_post_layout = 2743;

        public static final int scankit_zxl_capture = 2744;

        public static final int scankit_zxl_capture_customed = 2745;

        public static final int scankit_zxl_capture_new = 2746;

        public static final int select_dialog_item_material = 2747;

        public static final int select_dialog_multichoice_material = 2748;

        public static final int select_dialog_singlechoice_material = 2749;

        public static final int support_simple_spinner_dropdown_item = 2750;

        public static final int title_bar_layout = 2751;

        public static final int tsnackbar_layout = 2752;

        public static final int tsnackbar_layout_include = 2753;

        public static final int video_item_select = 2754;

        public static final int view_calendar_layout = 2755;

        public static final int view_holder_result = 2756;

        public static final int view_login_gesture_lock = 2757;

        public static final int view_login_gesture_lock_set = 2758;

        public static final int view_login_pwd_check = 2759;

        public static final int view_photopreview = 2760;

        public static final int view_search_bar = 2761;

        public static final int widget_select_bar = 2762;

        public static final int wifi_bt_alert_dialog = 2763;

        public static final int wifi_bt_dialog_download_progress = 2764;

        /**
         * wiget_copy_dialog_progress closes the class at 2765. wifi_bt_dialog_download_progress
         * (2764) comes before it because 'f' sorts before 'g'.
         */
        public static final int wiget_copy_dialog_progress = 2765;
    }

        /**
         * The lines are grouped by topic, not by value, but the values follow the character-code
         * order of the names across 1032 through 1296. Worked example: the abc_ fields are
         * numbered 1032–1109 as one sequence, even though four of them are listed near the top of
         * the class and the rest further down.
         */
        public static final class dimen {


		/**
		 * size_divier holds 1276, between radius_alertview (1275) and
		 * sticky_item_horizontalSpacing (1277), since "ra" < "si" < "st".
		 */
		public static final int size_divier=			1276;

        /**
         * The three item_touch_helper_ fields hold 1192–1194, between image_thumbnail_spacing
         * (1191) and jz_start_button_w_h_fullscreen (1195).
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1192;
        public static final int item_touch_helper_swipe_escape_max_velocity = 1193;
        public static final int item_touch_helper_swipe_escape_velocity = 1194;

        /**
         * These four, 1060 through 1063, fill the numbers between
         * abc_dialog_corner_radius_material (1059) and abc_dialog_list_padding_bottom_no_buttons
         * (1064), which are listed far below. By name "abc_dialog_f" sorts between "abc_dialog_c"
         * and "abc_dialog_l".
         */
        public static final int abc_dialog_fixed_height_major=                  1060;
        public static final int abc_dialog_fixed_height_minor=                 1061;
        public static final int abc_dialog_fixed_width_major=                  1062;
        public static final int abc_dialog_fixed_width_minor=                  1063;
        // margin left / right for alertview
        public static final int margin_alert_left_right=                    1204;
        //  text size for title in alertview
        public static final int textSize_alert_title =                      1287;
        /**
         * height_alert_title is 1182. height_actionsheet_title (1180) and height_alert_button
         * (1181) come below it in value, since "ac" < "al" and "button" < "title".
         */
        public static final int height_alert_title =                     1182;
        // margin bottom for msg in alertview
        public static final int marginBottom_alert_msg =                    1202;
        // text size for msg in alertview
        public static final int textSize_alert_msg =                        1286;
        //height for  alertview button
        public static final int height_alert_button =                    1181;
        // text size for  alertview button
        public static final int textSize_alert_button =                     1285;
        // radius for  alertview
        public static final int radius_alertview =                          1275;
        // margin left / right for ActionSheet
        public static final int margin_actionsheet_left_right =             1203;
        // text size for title in ActionSheet
        public static final int textSize_actionsheet_title =                1284;
        /**
         * height_actionsheet_title holds 1180, the first of the height_ fields, directly after
         * fastscroll_minimum_range at 1179.
         */
        public static final int height_actionsheet_title =                  1180;
        // text size for msg in ActionSheet
        public static final int textSize_actionsheet_msg =                  1283;
        // margin bottom for msg in ActionSheet
        public static final int marginBottom_actionsheet_msg =              1201;


        /**
         * The dm_ fields hold 1171–1176, but dm_separator_line (1176) is listed before
         * dm_loading_width (1174) and dm_loading_width_marginleft (1175). The lines are not in
         * value order.
         */
        public static final int dm_12_sp = 1171;
        public static final int dm_1px = 1172;
        public static final int dm_half = 1173;
        /**
         * dm_separator_line takes 1176, the last dm_ value. "loading" sorts before "separator",
         * and dm_loading_width is a prefix of dm_loading_width_marginleft.
         */
        public static final int dm_separator_line = 1176;
        public static final int dm_loading_width = 1174;
        public static final int dm_loading_width_marginleft= 1175;


        /**
         * title_bar_height holds 1288. It sorts after textSize_alert_title (1287) because 'e' <
         * 'i' at the second character.
         */
        public static final int title_bar_height= 1288;

        /**
         * layout_title_content_heigh, layout_title_heigh and layout_title_mini_textsize hold
         * 1197–1199, keeping their spelling as written. login_right_icon_margintop follows at
         * 1200.
         */
        public static final int layout_title_content_heigh = 1197;
        public static final int layout_title_heigh = 1198;
        public static final int layout_title_mini_textsize = 1199;
        public static final int login_right_icon_margintop = 1200;

        /**
         * cardview_ holds 1113–1115 and dimen_11sp holds 1168. Between them lie collection_
         * (1116), compat_ (1117–1123) and design_ (1124–1167).
         */
        public static final int cardview_compat_inset_shadow = 1113;
        public static final int cardview_default_elevation = 1114;
        public static final int cardview_default_radius = 1115;
        public static final int dimen_11sp = 1168;


        /**
         * image_thumbnail_spacing (1191) is listed above image_thumbnail_size (1190) but numbered
         * one higher, because "si" sorts before "sp".
         */
        public static final int image_thumbnail_spacing = 1191;
        public static final int image_thumbnail_size = 1190;



        /**
         * collection_photo_toolbar_height is 1116 and albumitem_image_height is 1112. The three
         * albumitem_ fields run content (1110), plain (1111), image (1112) by name.
         */
        public static final int collection_photo_toolbar_height = 1116;
        public static final int albumitem_image_height = 1112;

        /**
         * disabled_alpha_material_dark/light (1169, 1170) are separate from
         * abc_disabled_alpha_material_dark/light (1071, 1072), even though the suffixes match.
         */
        public static final int disabled_alpha_material_dark = 1169;
        public static final int disabled_alpha_material_light = 1170;

        /**
         * highlight_ holds 1183–1185 and the four hint_ fields hold 1186–1189, with hint_alpha
         * before hint_pressed because 'a' < 'p'.
         */
        public static final int highlight_alpha_material_colored = 1183;
        public static final int highlight_alpha_material_dark = 1184;
        public static final int highlight_alpha_material_light = 1185;
        public static final int hint_alpha_material_dark = 1186;
        public static final int hint_alpha_material_light = 1187;
        public static final int hint_pressed_alpha_material_dark = 1188;
        public static final int hint_pressed_alpha_material_light = 1189;

        /**
         * The five pickerview_ fields hold 1268–1272 but are listed out of order. textsize is
         * lowest because "pickerview_te" sorts before "pickerview_to", and within topbar_ the
         * order is btn (1269), height (1270), padding (1271), title (1272).
         */
        public static final int pickerview_topbar_title_textsize = 1272;
        public static final int pickerview_topbar_btn_textsize = 1269;
        public static final int pickerview_topbar_padding = 1271;
        public static final int pickerview_topbar_height = 1270;
        public static final int pickerview_textsize = 1268;

        /**
         * fastscroll_ holds 1177–1179, albumitem_height 1111, albumitem_content_height 1110 and
         * sticky_item_ 1277–1278. They are grouped here on one set of lines but lie far apart in
         * value.
         */
        public static final int fastscroll_default_thickness = 1177;
        public static final int fastscroll_margin = 1178;
        public static final int fastscroll_minimum_range = 1179;
        public static final int albumitem_height = 1111;
        public static final int albumitem_content_height = 1110;
        public static final int sticky_item_horizontalSpacing = 1277;
        public static final int sticky_item_verticalSpacing = 1278;

        /**
         * mtrl_navigation_ (1239–1241), mtrl_snackbar_ (1242–1243), mtrl_textinput_ (1244–1251)
         * and mtrl_toolbar_default_height (1252) follow one another in value, continuing after
         * mtrl_fab_ ends at 1238.
         */
        public static final int mtrl_navigation_elevation = 1239;
        public static final int mtrl_navigation_item_horizontal_padding = 1240;
        public static final int mtrl_navigation_item_icon_padding = 1241;
        public static final int mtrl_snackbar_background_corner_radius = 1242;
        public static final int mtrl_snackbar_margin = 1243;
        public static final int mtrl_textinput_box_bottom_offset = 1244;
        public static final int mtrl_textinput_box_corner_radius_medium = 1245;
        public static final int mtrl_textinput_box_corner_radius_small = 1246;
        public static final int mtrl_textinput_box_label_cutout_padding = 1247;
        public static final int mtrl_textinput_box_padding_end = 1248;
        public static final int mtrl_textinput_box_stroke_width_default = 1249;
        public static final int mtrl_textinput_box_stroke_width_focused = 1250;
        public static final int mtrl_textinput_outline_box_expanded_padding = 1251;
        public static final int mtrl_toolbar_default_height = 1252;

        /**
         * radio_button_conner_radius (1273) and radio_button_stroke_border (1274) sit between
         * pickerview_topbar_title_textsize (1272) and radius_alertview (1275).
         */
        public static final int radio_button_conner_radius = 1273;

        public static final int radio_button_stroke_border = 1274;

        /**
         * The subtitle_ fields are listed out of value order: corner_radius 1279, outline_width
         * 1280, shadow_offset 1281, shadow_radius 1282.
         */
        public static final int subtitle_outline_width = 1280;
        public static final int subtitle_shadow_radius = 1282;
        public static final int subtitle_corner_radius = 1279;
        public static final int subtitle_shadow_offset = 1281;

        /**
         * notification_ has 15 fields, 1253 through 1267, listed in value order. top_pad (1266)
         * precedes top_pad_large_text (1267) as a prefix.
         */
        public static final int notification_action_icon_size = 1253;
        public static final int notification_action_text_size = 1254;
        public static final int notification_big_circle_margin = 1255;
        public static final int notification_content_margin_start = 1256;
        public static final int notification_large_icon_height = 1257;
        public static final int notification_large_icon_width = 1258;
        public static final int notification_main_column_padding_top = 1259;
        public static final int notification_media_narrow_margin = 1260;
        public static final int notification_right_icon_size = 1261;
        public static final int notification_right_side_padding_top = 1262;
        public static final int notification_small_icon_background_padding = 1263;
        public static final int notification_small_icon_size_as_large = 1264;
        public static final int notification_subtext_size = 1265;
        public static final int notification_top_pad = 1266;
        public static final int notification_top_pad_large_text = 1267;


        /**
         * tooltip_ holds the top eight values of the class, 1289 through 1296. The jz_ pair on the
         * lines after them is numbered much lower, at 1195–1196.
         */
        public static final int tooltip_corner_radius = 1289;
        public static final int tooltip_horizontal_padding = 1290;
        public static final int tooltip_margin = 1291;
        public static final int tooltip_precise_anchor_extra_offset = 1292;
        public static final int tooltip_precise_anchor_threshold = 1293;
        public static final int tooltip_vertical_padding = 1294;
        public static final int tooltip_y_offset_non_touch = 1295;
        public static final int tooltip_y_offset_touch = 1296;
        /**
         * jz_start_button_w_h_fullscreen (1195) and _normal (1196) sit in value between
         * item_touch_helper_ (1194) and layout_title_content_heigh (1197).
         */
        public static final int jz_start_button_w_h_fullscreen = 1195;
        public static final int jz_start_button_w_h_normal = 1196;


        /**
         * The abc_ run starts at 1032, the lowest value in the class, and runs on these lines to
         * abc_dialog_corner_radius_material at 1059.
         */
        public static final int abc_action_bar_content_inset_material = 1032;
        public static final int abc_action_bar_content_inset_with_nav = 1033;
        public static final int abc_action_bar_default_height_material = 1034;
        public static final int abc_action_bar_default_padding_end_material = 1035;
        public static final int abc_action_bar_default_padding_start_material = 1036;
        public static final int abc_action_bar_elevation_material = 1037;
        public static final int abc_action_bar_icon_vertical_padding_material = 1038;
        public static final int abc_action_bar_overflow_padding_end_material = 1039;
        public static final int abc_action_bar_overflow_padding_start_material = 1040;
        public static final int abc_action_bar_stacked_max_height = 1041;
        public static final int abc_action_bar_stacked_tab_max_width = 1042;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1043;
        public static final int abc_action_bar_subtitle_top_margin_material = 1044;
        public static final int abc_action_button_min_height_material = 1045;
        public static final int abc_action_button_min_width_material = 1046;
        public static final int abc_action_button_min_width_overflow_material = 1047;
        public static final int abc_alert_dialog_button_bar_height = 1048;
        public static final int abc_alert_dialog_button_dimen = 1049;
        public static final int abc_button_inset_horizontal_material = 1050;
        public static final int abc_button_inset_vertical_material = 1051;
        public static final int abc_button_padding_horizontal_material = 1052;
        public static final int abc_button_padding_vertical_material = 1053;
        public static final int abc_cascading_menus_min_smallest_width = 1054;
        public static final int abc_config_prefDialogWidth = 1055;
        public static final int abc_control_corner_material = 1056;
        public static final int abc_control_inset_material = 1057;
        public static final int abc_control_padding_material = 1058;
        public static final int abc_dialog_corner_radius_material = 1059;

        /**
         * Numbering resumes at 1064 after the four abc_dialog_fixed_ fields (1060–1063) that are
         * listed near the top of the class.
         */
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1064;
        public static final int abc_dialog_list_padding_top_no_title = 1065;
        public static final int abc_dialog_min_width_major = 1066;
        public static final int abc_dialog_min_width_minor = 1067;
        public static final int abc_dialog_padding_material = 1068;
        public static final int abc_dialog_padding_top_material = 1069;
        public static final int abc_dialog_title_divider_material = 1070;
        public static final int abc_disabled_alpha_material_dark = 1071;
        public static final int abc_disabled_alpha_material_light = 1072;

        /**
         * The rest of abc_ runs from 1073 to 1109, and albumitem_content_height continues the
         * value order at 1110.
         */
        public static final int abc_dropdownitem_icon_width = 1073;
        public static final int abc_dropdownitem_text_padding_left = 1074;
        public static final int abc_dropdownitem_text_padding_right = 1075;
        public static final int abc_edit_text_inset_bottom_material = 1076;
        public static final int abc_edit_text_inset_horizontal_material = 1077;
        public static final int abc_edit_text_inset_top_material = 1078;
        public static final int abc_floating_window_z = 1079;
        public static final int abc_list_item_height_large_material = 1080;
        public static final int abc_list_item_height_material = 1081;
        public static final int abc_list_item_height_small_material = 1082;
        public static final int abc_list_item_padding_horizontal_material = 1083;
        public static final int abc_panel_menu_list_width = 1084;
        public static final int abc_progress_bar_height_material = 1085;
        public static final int abc_search_view_preferred_height = 1086;
        public static final int abc_search_view_preferred_width = 1087;
        public static final int abc_seekbar_track_background_height_material = 1088;
        public static final int abc_seekbar_track_progress_height_material = 1089;
        public static final int abc_select_dialog_padding_start_material = 1090;
        public static final int abc_switch_padding = 1091;
        public static final int abc_text_size_body_1_material = 1092;
        public static final int abc_text_size_body_2_material = 1093;
        public static final int abc_text_size_button_material = 1094;
        public static final int abc_text_size_caption_material = 1095;
        public static final int abc_text_size_display_1_material = 1096;
        public static final int abc_text_size_display_2_material = 1097;
        public static final int abc_text_size_display_3_material = 1098;
        public static final int abc_text_size_display_4_material = 1099;
        public static final int abc_text_size_headline_material = 1100;
        public static final int abc_text_size_large_material = 1101;
        public static final int abc_text_size_medium_material = 1102;
        public static final int abc_text_size_menu_header_material = 1103;
        public static final int abc_text_size_menu_material = 1104;
        public static final int abc_text_size_small_material = 1105;
        public static final int abc_text_size_subhead_material = 1106;
        public static final int abc_text_size_subtitle_material_toolbar = 1107;
        public static final int abc_text_size_title_material = 1108;
        public static final int abc_text_size_title_material_toolbar = 1109;


        /**
         * compat_ holds 1117–1123. design_ continues at 1124 and runs to 1167, the last line
         * before the mtrl_ block.
         */
        public static final int compat_button_inset_horizontal_material = 1117;
        public static final int compat_button_inset_vertical_material = 1118;
        public static final int compat_button_padding_horizontal_material = 1119;
        public static final int compat_button_padding_vertical_material = 1120;
        public static final int compat_control_corner_material = 1121;
        public static final int compat_notification_large_icon_max_height = 1122;
        public static final int compat_notification_large_icon_max_width = 1123;
        /**
         * design_appbar_elevation (1124) starts a 44-field design_ run ending with
         * design_textinput_caption_translate_y at 1167.
         */
        public static final int design_appbar_elevation = 1124;
        public static final int design_bottom_navigation_active_item_max_width = 1125;
        public static final int design_bottom_navigation_active_item_min_width = 1126;
        public static final int design_bottom_navigation_active_text_size = 1127;
        public static final int design_bottom_navigation_elevation = 1128;
        public static final int design_bottom_navigation_height = 1129;
        public static final int design_bottom_navigation_icon_size = 1130;
        public static final int design_bottom_navigation_item_max_width = 1131;
        public static final int design_bottom_navigation_item_min_width = 1132;
        public static final int design_bottom_navigation_margin = 1133;
        public static final int design_bottom_navigation_shadow_height = 1134;
        public static final int design_bottom_navigation_text_size = 1135;
        public static final int design_bottom_sheet_modal_elevation = 1136;
        public static final int design_bottom_sheet_peek_height_min = 1137;
        public static final int design_fab_border_width = 1138;
        public static final int design_fab_elevation = 1139;
        public static final int design_fab_image_size = 1140;
        public static final int design_fab_size_mini = 1141;
        public static final int design_fab_size_normal = 1142;
        public static final int design_fab_translation_z_hovered_focused = 1143;
        public static final int design_fab_translation_z_pressed = 1144;
        public static final int design_navigation_elevation = 1145;
        public static final int design_navigation_icon_padding = 1146;
        public static final int design_navigation_icon_size = 1147;
        public static final int design_navigation_item_horizontal_padding = 1148;
        public static final int design_navigation_item_icon_padding = 1149;
        public static final int design_navigation_max_width = 1150;
        public static final int design_navigation_padding_bottom = 1151;
        public static final int design_navigation_separator_vertical_padding = 1152;
        public static final int design_snackbar_action_inline_max_width = 1153;
        public static final int design_snackbar_background_corner_radius = 1154;
        public static final int design_snackbar_elevation = 1155;
        public static final int design_snackbar_extra_spacing_horizontal = 1156;
        public static final int design_snackbar_max_width = 1157;
        public static final int design_snackbar_min_width = 1158;
        public static final int design_snackbar_padding_horizontal = 1159;
        public static final int design_snackbar_padding_vertical = 1160;
        public static final int design_snackbar_padding_vertical_2lines = 1161;
        public static final int design_snackbar_text_size = 1162;
        public static final int design_tab_max_width = 1163;
        public static final int design_tab_scrollable_min_width = 1164;
        public static final int design_tab_text_size = 1165;
        public static final int design_tab_text_size_2line = 1166;
        public static final int design_textinput_caption_translate_y = 1167;


		/**
		 * mtrl_btn_ holds 1210–1231 and mtrl_card_ 1232–1233. The mtrl_bottomappbar_ lines below
		 * them are numbered lower (1205–1209) because "mtrl_bo" sorts before "mtrl_bt".
		 */
		public static final int mtrl_btn_corner_radius = 1210;
		public static final int mtrl_btn_dialog_btn_min_width = 1211;
		public static final int mtrl_btn_disabled_elevation = 1212;
		public static final int mtrl_btn_disabled_z = 1213;
		public static final int mtrl_btn_elevation = 1214;
		public static final int mtrl_btn_focused_z = 1215;
		public static final int mtrl_btn_hovered_z = 1216;
		public static final int mtrl_btn_icon_btn_padding_left = 1217;
		public static final int mtrl_btn_icon_padding = 1218;
		public static final int mtrl_btn_inset = 1219;
		public static final int mtrl_btn_letter_spacing = 1220;
		public static final int mtrl_btn_padding_bottom = 1221;
		public static final int mtrl_btn_padding_left = 1222;
		public static final int mtrl_btn_padding_right = 1223;
		public static final int mtrl_btn_padding_top = 1224;
		public static final int mtrl_btn_pressed_z = 1225;
		public static final int mtrl_btn_stroke_size = 1226;
		public static final int mtrl_btn_text_btn_icon_padding = 1227;
		public static final int mtrl_btn_text_btn_padding_left = 1228;
		public static final int mtrl_btn_text_btn_padding_right = 1229;
		public static final int mtrl_btn_text_size = 1230;
		public static final int mtrl_btn_z = 1231;
		public static final int mtrl_card_elevation = 1232;
		public static final int mtrl_card_spacing = 1233;
		/**
		 * mtrl_bottomappbar_fabOffsetEndMode (1205) precedes mtrl_bottomappbar_fab_cradle_margin
		 * (1206) because 'O' sorts before '_'.
		 */
		public static final int mtrl_bottomappbar_fabOffsetEndMode = 1205;
		public static final int mtrl_bottomappbar_fab_cradle_margin = 1206;
		public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1207;
		public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 1208;
		public static final int mtrl_bottomappbar_height = 1209;
		/**
		 * mtrl_chip_ holds 1234–1235 and mtrl_fab_ 1236–1238, directly after mtrl_card_spacing at
		 * 1233.
		 */
		public static final int mtrl_chip_pressed_translation_z = 1234;
		public static final int mtrl_chip_text_size = 1235;
		public static final int mtrl_fab_elevation = 1236;
		public static final int mtrl_fab_translation_z_hovered_focused = 1237;
		public static final int mtrl_fab_translation_z_pressed = 1238;
    }

        /**
         * Holds values 1759 through 1805, grouped on the lines by topic. As in the dimen class,
         * the numbers follow the character-code order of the names. The last value, 1805, is one
         * below id.BLOCK at 1806.
         */
        public static final class drawable {


        /**
         * shape_org is 1766, between shape_msg_disturb_circle (1765) and shape_radius_16_black_14
         * (1767), since "shape_m" < "shape_o" < "shape_r".
         */
        public static final int shape_org = 1766;


        /**
         * slice (1793), smile (1794), start (1795) and walk (1802) are numbered by name. They are
         * spread across the sequence, not consecutive as their grouping on these lines might
         * suggest.
         */
        public static final int slice = 1793;

        public static final int walk = 1802;

        public static final int smile = 1794;

        public static final int start = 1795;


        /**
         * tooltip_frame_dark (1800) and tooltip_frame_light (1801) follow title_background (1799)
         * in value because "ti" sorts before "to".
         */
        public static final int tooltip_frame_dark = 1800;
        public static final int tooltip_frame_light = 1801;


        /**
         * shape_get_verification_code holds 1759, the lowest value in the class. Its variant with
         * a trailing 2 follows at 1760 because the shorter name is a prefix.
         */
        public static final int shape_get_verification_code = 1759;
        public static final int shape_get_verification_code2 = 1760;

        public static final int shape_login_btn_bg = 1761;
        public static final int shape_login_btn_bg2 = 1762;

        public static final int shape_login_in_put_bg = 1763;


        public static final int shape_msg_count_circle = 1764;
        public static final int shape_msg_disturb_circle = 1765;

        /**
         * shape_radius_16_black_14 (1767) comes before shape_radius_16_black_4 (1768) because the
         * comparison is by character, '1' before '4', not by numeric size.
         */
        public static final int shape_radius_16_black_14 = 1767;
        public static final int shape_radius_16_black_4 = 1768;
        public static final int shape_radius_16_blue = 1769;
        public static final int shape_radius_16_blue_14 = 1770;
        public static final int shape_radius_16_side_black = 1771;
        public static final int shape_radius_16_side_blue = 1772;
        public static final int shape_radius_16_side_blue_38 = 1773;
        public static final int shape_radius_16_top_white = 1774;
        public static final int shape_radius_16_warn = 1775;
        /**
         * shape_radius_22_gray (1776) comes before shape_radius_2_blue (1777) because the digit
         * '2' (50) sorts before '_' (95) at the same position.
         */
        public static final int shape_radius_22_gray = 1776;
        public static final int shape_radius_2_blue = 1777;
        public static final int shape_radius_2_blue_8 = 1778;
        public static final int shape_radius_8_black_4 = 1779;
        public static final int shape_radius_8_black_8 = 1780;
        public static final int shape_radius_8_fafafa = 1781;
        public static final int shape_radius_8_white = 1782;
        public static final int shape_recycle_view_divider = 1783;
        public static final int shape_red_circle = 1784;
        public static final int shape_register = 1785;
        public static final int shape_remove_package_btn_bg = 1786;
        public static final int shape_search_bar_bg = 1787;
        public static final int shape_separator_divider = 1788;
        public static final int shape_separator_vertical = 1789;
        public static final int shape_top_hook = 1790;
        /**
         * single_btn (1791) precedes single_btn_select (1792) as a prefix, and both come after
         * shape_top_hook (1790) because "sh" sorts before "si".
         */
        public static final int single_btn =    1791;
        public static final int single_btn_select= 1792;

        public static final int submit_button_bg=1796;

        public static final int text_search = 1797;
        public static final int text_search_default = 1798;
        public static final int title_background =   1799;

        public static final int wheel_bg =      1803;
        public static final int wheel_val =    1804;

        /**
         * zxing_scan_line holds 1805, the highest drawable value. The id class starts at 1806, so
         * the two sequences meet without sharing a number.
         */
        public static final int zxing_scan_line =  1805;
    }
}
