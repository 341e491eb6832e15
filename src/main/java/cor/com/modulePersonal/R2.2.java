package cor.com.modulePersonal;

/**
 * Holds the nested styleable class, which lists the integer resource ids for view attributes.
 */
public final class R2 {

  /**
   * Every field here is static final int with a constant initializer, so each is a compile-time
   * constant. javac copies the number into every class that reads it. A changed value therefore
   * reaches callers only after they are recompiled. These fields can also serve as switch case
   * labels and annotation element values, which a non-constant field cannot.
   */
  public static final class styleable {
    /**
     * Values run on across the whole class rather than restarting per group. MenuGroup starts at
     * 4626, one past MaterialComponentsTheme_textInputStyle at 4625. Keep every value distinct:
     * two case labels with the same value in one switch do not compile, and a shared value would
     * make two names indistinguishable.
     */
    public static final int MenuGroup_android_checkableBehavior = 4626;
    public static final int MenuGroup_android_enabled = 4627;
    public static final int MenuGroup_android_id = 4628;
    public static final int MenuGroup_android_menuCategory = 4629;
    public static final int MenuGroup_android_orderInCategory = 4630;
    public static final int MenuGroup_android_visible = 4631;

    /**
     * MenuItem has 23 entries, 4632 through 4654 (4654 - 4632 + 1), numbered in name order. Any
     * new entry needs a value not used anywhere else in this class, because the numbers directly
     * after this block already belong to MenuView.
     */
    public static final int MenuItem_actionLayout = 4632;
    public static final int MenuItem_actionProviderClass = 4633;
    public static final int MenuItem_actionViewClass = 4634;
    public static final int MenuItem_alphabeticModifiers = 4635;
    public static final int MenuItem_android_alphabeticShortcut = 4636;
    public static final int MenuItem_android_checkable = 4637;
    public static final int MenuItem_android_checked = 4638;
    /**
     * The same attribute gets a separate constant in each group. MenuItem_android_enabled is 4639,
     * while MenuGroup_android_enabled is 4627. A constant from one group cannot stand in for the
     * same-named attribute of another.
     */
    public static final int MenuItem_android_enabled = 4639;
    public static final int MenuItem_android_icon = 4640;
    public static final int MenuItem_android_id = 4641;
    public static final int MenuItem_android_menuCategory = 4642;
    public static final int MenuItem_android_numericShortcut = 4643;
    public static final int MenuItem_android_onClick = 4644;
    public static final int MenuItem_android_orderInCategory = 4645;
    public static final int MenuItem_android_title = 4646;
    public static final int MenuItem_android_titleCondensed = 4647;
    public static final int MenuItem_android_visible = 4648;
    public static final int MenuItem_contentDescription = 4649;
    public static final int MenuItem_iconTint = 4650;
    public static final int MenuItem_iconTintMode = 4651;
    public static final int MenuItem_numericModifiers = 4652;
    public static final int MenuItem_showAsAction = 4653;
    public static final int MenuItem_tooltipText = 4654;

    public static final int MenuView_android_headerBackground = 4655;
    public static final int MenuView_android_horizontalDivider = 4656;
    public static final int MenuView_android_itemBackground = 4657;
    public static final int MenuView_android_itemIconDisabledAlpha = 4658;
    public static final int MenuView_android_itemTextAppearance = 4659;
    public static final int MenuView_android_verticalDivider = 4660;
    public static final int MenuView_android_windowAnimationStyle = 4661;
    public static final int MenuView_preserveIconSpacing = 4662;
    public static final int MenuView_subMenuArrow = 4663;

    public static final int MsgView_mv_backgroundColor = 4664;
    public static final int MsgView_mv_cornerRadius = 4665;
    public static final int MsgView_mv_isRadiusHalfHeight = 4666;
    public static final int MsgView_mv_isWidthHeightEqual = 4667;
    public static final int MsgView_mv_strokeColor = 4668;
    public static final int MsgView_mv_strokeWidth = 4669;

    /**
     * Following the usual styleable naming, a name with android_ after the group refers to a
     * platform attribute, and one without it refers to an attribute of the app or a library. For
     * example, NavigationView_android_background (4670) and NavigationView_itemBackground (4675)
     * are different attributes with different values.
     */
    public static final int NavigationView_android_background = 4670;
    public static final int NavigationView_android_fitsSystemWindows = 4671;
    public static final int NavigationView_android_maxWidth = 4672;
    public static final int NavigationView_elevation = 4673;
    public static final int NavigationView_headerLayout = 4674;
    public static final int NavigationView_itemBackground = 4675;
    public static final int NavigationView_itemHorizontalPadding = 4676;
    public static final int NavigationView_itemIconPadding = 4677;
    public static final int NavigationView_itemIconTint = 4678;
    public static final int NavigationView_itemTextAppearance = 4679;
    public static final int NavigationView_itemTextColor = 4680;
    public static final int NavigationView_menu = 4681;

    public static final int NineGridImageView_imgGap = 4682;

    public static final int PassWordInputView_password_view_color = 4683;
    public static final int PassWordInputView_password_view_radius = 4684;
    public static final int PassWordInputView_password_view_text_size = 4685;

    public static final int PopupWindow_android_popupAnimationStyle = 4686;
    public static final int PopupWindow_android_popupBackground = 4687;
    public static final int PopupWindow_overlapAnchor = 4688;

    public static final int PopupWindowBackgroundState_state_above_anchor = 4689;

    public static final int PullToRefresh_ptrAdapterViewBackground = 4690;
    public static final int PullToRefresh_ptrAnimationStyle = 4691;
    public static final int PullToRefresh_ptrDrawable = 4692;
    public static final int PullToRefresh_ptrDrawableBottom = 4693;
    public static final int PullToRefresh_ptrDrawableEnd = 4694;
    public static final int PullToRefresh_ptrDrawableStart = 4695;
    public static final int PullToRefresh_ptrDrawableTop = 4696;
    public static final int PullToRefresh_ptrHeaderBackground = 4697;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 4698;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 4699;
    public static final int PullToRefresh_ptrHeaderTextColor = 4700;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 4701;
    public static final int PullToRefresh_ptrMode = 4702;
    public static final int PullToRefresh_ptrOverScroll = 4703;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 4704;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 4705;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 4706;
    public static final int PullToRefresh_ptrShowIndicator = 4707;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 4708;

    public static final int PwdInputLayout_hint = 4709;

    public static final int RecycleListView_paddingBottomNoButtons = 4710;
    public static final int RecycleListView_paddingTopNoTitle = 4711;

    public static final int RecyclerView_android_descendantFocusability = 4712;
    /**
     * orientation appears under three groups with three values: 4713 here, 4554 for
     * LinearConstraintLayout and 4558 for LinearLayoutCompat.
     */
    public static final int RecyclerView_android_orientation = 4713;
    public static final int RecyclerView_fastScrollEnabled = 4714;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4715;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4716;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4717;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4718;
    public static final int RecyclerView_layoutManager = 4719;
    public static final int RecyclerView_reverseLayout = 4720;
    public static final int RecyclerView_spanCount = 4721;
    public static final int RecyclerView_stackFromEnd = 4722;

    /**
     * RoundedImageView takes 13 values, 4723 through 4735. The only platform attribute among them,
     * android_scaleType, comes first because names are in sorted order within the block.
     */
    public static final int RoundedImageView_android_scaleType = 4723;
    public static final int RoundedImageView_riv_border_color = 4724;
    public static final int RoundedImageView_riv_border_width = 4725;
    public static final int RoundedImageView_riv_corner_radius = 4726;
    public static final int RoundedImageView_riv_corner_radius_bottom_left = 4727;
    public static final int RoundedImageView_riv_corner_radius_bottom_right = 4728;
    public static final int RoundedImageView_riv_corner_radius_top_left = 4729;
    public static final int RoundedImageView_riv_corner_radius_top_right = 4730;
    public static final int RoundedImageView_riv_mutate_background = 4731;
    public static final int RoundedImageView_riv_oval = 4732;
    public static final int RoundedImageView_riv_tile_mode = 4733;
    public static final int RoundedImageView_riv_tile_mode_x = 4734;
    public static final int RoundedImageView_riv_tile_mode_y = 4735;

    public static final int ScrimInsetsFrameLayout_insetForeground = 4736;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4737;

    public static final int SearchView_android_focusable = 4738;
    public static final int SearchView_android_imeOptions = 4739;
    public static final int SearchView_android_inputType = 4740;
    public static final int SearchView_android_maxWidth = 4741;
    public static final int SearchView_closeIcon = 4742;
    public static final int SearchView_commitIcon = 4743;
    public static final int SearchView_defaultQueryHint = 4744;
    public static final int SearchView_goIcon = 4745;
    public static final int SearchView_iconifiedByDefault = 4746;
    public static final int SearchView_layout = 4747;
    public static final int SearchView_queryBackground = 4748;
    public static final int SearchView_queryHint = 4749;
    public static final int SearchView_searchHintIcon = 4750;
    public static final int SearchView_searchIcon = 4751;
    public static final int SearchView_submitBackground = 4752;
    public static final int SearchView_suggestionRowLayout = 4753;
    public static final int SearchView_voiceIcon = 4754;

    /**
     * SegmentTabLayout and SlidingTabLayout share the tl_ prefix but hold separate numbers.
     * tl_divider_color is 4758 here and 4803 there. Their sets differ too: tl_bar_color and the
     * indicator animation entries exist only here, and tl_indicator_gravity and the underline
     * entries only under SlidingTabLayout. This block holds 24 entries, 4755 through 4778.
     */
    public static final int SegmentTabLayout_tl_bar_color = 4755;
    public static final int SegmentTabLayout_tl_bar_stroke_color = 4756;
    public static final int SegmentTabLayout_tl_bar_stroke_width = 4757;
    public static final int SegmentTabLayout_tl_divider_color = 4758;
    public static final int SegmentTabLayout_tl_divider_padding = 4759;
    public static final int SegmentTabLayout_tl_divider_width = 4760;
    public static final int SegmentTabLayout_tl_indicator_anim_duration = 4761;
    public static final int SegmentTabLayout_tl_indicator_anim_enable = 4762;
    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 4763;
    public static final int SegmentTabLayout_tl_indicator_color = 4764;
    public static final int SegmentTabLayout_tl_indicator_corner_radius = 4765;
    public static final int SegmentTabLayout_tl_indicator_height = 4766;
    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 4767;
    public static final int SegmentTabLayout_tl_indicator_margin_left = 4768;
    public static final int SegmentTabLayout_tl_indicator_margin_right = 4769;
    public static final int SegmentTabLayout_tl_indicator_margin_top = 4770;
    public static final int SegmentTabLayout_tl_tab_padding = 4771;
    public static final int SegmentTabLayout_tl_tab_space_equal = 4772;
    public static final int SegmentTabLayout_tl_tab_width = 4773;
    public static final int SegmentTabLayout_tl_textAllCaps = 4774;
    public static final int SegmentTabLayout_tl_textBold = 4775;
    public static final int SegmentTabLayout_tl_textSelectColor = 4776;
    public static final int SegmentTabLayout_tl_textUnselectColor = 4777;
    public static final int SegmentTabLayout_tl_textsize = 4778;

    public static final int SegmentedGroup_sc_border_width = 4779;
    public static final int SegmentedGroup_sc_checked_text_color = 4780;
    public static final int SegmentedGroup_sc_corner_radius = 4781;
    public static final int SegmentedGroup_sc_tint_color = 4782;

    public static final int SlantedTextView_slantedBackgroundColor = 4783;
    public static final int SlantedTextView_slantedLength = 4784;
    public static final int SlantedTextView_slantedMode = 4785;
    public static final int SlantedTextView_slantedText = 4786;
    public static final int SlantedTextView_slantedTextColor = 4787;
    public static final int SlantedTextView_slantedTextSize = 4788;

    public static final int SlidingMenu_behindOffset = 4789;
    public static final int SlidingMenu_behindScrollScale = 4790;
    public static final int SlidingMenu_behindWidth = 4791;
    public static final int SlidingMenu_fadeDegree = 4792;
    public static final int SlidingMenu_fadeEnabled = 4793;
    public static final int SlidingMenu_mode = 4794;
    public static final int SlidingMenu_selectorDrawable = 4795;
    public static final int SlidingMenu_selectorEnabled = 4796;
    public static final int SlidingMenu_shadowDrawable = 4797;
    public static final int SlidingMenu_shadowWidth = 4798;
    public static final int SlidingMenu_touchModeAbove = 4799;
    public static final int SlidingMenu_touchModeBehind = 4800;
    public static final int SlidingMenu_viewAbove = 4801;
    public static final int SlidingMenu_viewBehind = 4802;

    /**
     * SlidingTabLayout holds 25 entries, 4803 through 4827. Its last value sits directly below
     * SmartRefreshLayout's first at 4828, so there is no spare number between the two blocks.
     */
    public static final int SlidingTabLayout_tl_divider_color = 4803;
    public static final int SlidingTabLayout_tl_divider_padding = 4804;
    public static final int SlidingTabLayout_tl_divider_width = 4805;
    public static final int SlidingTabLayout_tl_indicator_color = 4806;
    public static final int SlidingTabLayout_tl_indicator_corner_radius = 4807;
    public static final int SlidingTabLayout_tl_indicator_gravity = 4808;
    public static final int SlidingTabLayout_tl_indicator_height = 4809;
    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 4810;
    public static final int SlidingTabLayout_tl_indicator_margin_left = 4811;
    public static final int SlidingTabLayout_tl_indicator_margin_right = 4812;
    public static final int SlidingTabLayout_tl_indicator_margin_top = 4813;
    public static final int SlidingTabLayout_tl_indicator_style = 4814;
    public static final int SlidingTabLayout_tl_indicator_width = 4815;
    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 4816;
    public static final int SlidingTabLayout_tl_tab_padding = 4817;
    public static final int SlidingTabLayout_tl_tab_space_equal = 4818;
    public static final int SlidingTabLayout_tl_tab_width = 4819;
    public static final int SlidingTabLayout_tl_textAllCaps = 4820;
    public static final int SlidingTabLayout_tl_textBold = 4821;
    public static final int SlidingTabLayout_tl_textSelectColor = 4822;
    public static final int SlidingTabLayout_tl_textUnselectColor = 4823;
    public static final int SlidingTabLayout_tl_textsize = 4824;
    public static final int SlidingTabLayout_tl_underline_color = 4825;
    public static final int SlidingTabLayout_tl_underline_gravity = 4826;
    public static final int SlidingTabLayout_tl_underline_height = 4827;

    /**
     * These two are declared first in their block but carry 4865 and 4866, above the block's last
     * value of 4863 at srlPrimaryColor. Here declaration order does not follow numeric order, so
     * never derive a value from the line above or below it.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 4865;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 4866;
    /**
     * SmartRefreshLayout's own attributes run 4828 through 4863 without a gap, which is 36 entries
     * (4863 - 4828 + 1), one per line in name order.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 4828;
    public static final int SmartRefreshLayout_android_clipToPadding = 4829;
    public static final int SmartRefreshLayout_srlAccentColor = 4830;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 4831;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 4832;
    public static final int SmartRefreshLayout_srlDragRate = 4833;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 4834;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 4835;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 4836;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 4837;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 4838;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 4839;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 4840;
    public static final int SmartRefreshLayout_srlEnableLoadMore = 4841;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 4842;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 4843;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 4844;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 4845;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 4846;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 4847;
    public static final int SmartRefreshLayout_srlEnableRefresh = 4848;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 4849;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 4850;
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 4851;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 4852;
    public static final int SmartRefreshLayout_srlFooterHeight = 4853;
    public static final int SmartRefreshLayout_srlFooterInsetStart = 4854;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 4855;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 4856;
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 4857;
    public static final int SmartRefreshLayout_srlHeaderHeight = 4858;
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 4859;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 4860;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 4861;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 4862;
    public static final int SmartRefreshLayout_srlPrimaryColor = 4863;

    /**
     * This block is declared after SmartRefreshLayout yet holds the lowest values in the class,
     * starting at 4542. File order is not numeric order. Before adding an entry, check the whole
     * class for the value, not just the neighbouring lines.
     */
    public static final int GradientColor_android_endX = 4542;
    public static final int GradientColor_android_endY = 4543;
    public static final int GradientColor_android_gradientRadius = 4544;
    public static final int GradientColor_android_startColor = 4545;
    public static final int GradientColor_android_startX = 4546;
    public static final int GradientColor_android_startY = 4547;
    public static final int GradientColor_android_tileMode = 4548;
    public static final int GradientColor_android_type = 4549;

    public static final int JMRoundAngleImageView_roundHeight = 4552;
    public static final int JMRoundAngleImageView_roundWidth = 4553;

    public static final int LinearConstraintLayout_android_orientation = 4554;

    public static final int LinearLayoutCompat_android_baselineAligned = 4555;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4556;
    public static final int LinearLayoutCompat_android_gravity = 4557;
    public static final int LinearLayoutCompat_android_orientation = 4558;
    public static final int LinearLayoutCompat_android_weightSum = 4559;
    public static final int LinearLayoutCompat_divider = 4560;
    public static final int LinearLayoutCompat_dividerPadding = 4561;
    public static final int LinearLayoutCompat_measureWithLargestChild = 4562;
    public static final int LinearLayoutCompat_showDividers = 4563;
    /**
     * The _Layout entries here continue LinearLayoutCompat's run with no jump. showDividers is
     * 4563 and layout_gravity is 4564, unlike the SmartRefreshLayout_Layout pair further up.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4564;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 4565;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 4566;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 4567;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4568;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 4569;

    public static final int MaterialBadgeTextView_android_background = 4570;
    public static final int MaterialBadgeTextView_mbtv_border_alpha = 4571;
    public static final int MaterialBadgeTextView_mbtv_border_color = 4572;
    public static final int MaterialBadgeTextView_mbtv_border_width = 4573;
    public static final int MaterialBadgeTextView_mbtv_high_ligh = 4574;
    public static final int MaterialBadgeTextView_mbtv_type = 4575;

    public static final int MaterialButton_android_insetBottom = 4576;
    public static final int MaterialButton_android_insetLeft = 4577;
    public static final int MaterialButton_android_insetRight = 4578;
    public static final int MaterialButton_android_insetTop = 4579;
    public static final int MaterialButton_backgroundTint = 4580;
    public static final int MaterialButton_backgroundTintMode = 4581;
    public static final int MaterialButton_cornerRadius = 4582;
    public static final int MaterialButton_icon = 4583;
    public static final int MaterialButton_iconGravity = 4584;
    public static final int MaterialButton_iconPadding = 4585;
    public static final int MaterialButton_iconSize = 4586;
    public static final int MaterialButton_iconTint = 4587;
    public static final int MaterialButton_iconTintMode = 4588;
    public static final int MaterialButton_rippleColor = 4589;
    public static final int MaterialButton_strokeColor = 4590;
    public static final int MaterialButton_strokeWidth = 4591;

    /**
     * strokeColor and strokeWidth are 4592 and 4593 here. The same names under MaterialButton are
     * 4590 and 4591, so pick the constant by its group prefix.
     */
    public static final int MaterialCardView_strokeColor = 4592;
    public static final int MaterialCardView_strokeWidth = 4593;

    /**
     * These 32 entries (4594 through 4625) end directly before MenuGroup's first value. A new
     * theme entry cannot take 4626 without clashing.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 4594;
    public static final int MaterialComponentsTheme_bottomSheetStyle = 4595;
    public static final int MaterialComponentsTheme_chipGroupStyle = 4596;
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 4597;
    public static final int MaterialComponentsTheme_chipStyle = 4598;
    public static final int MaterialComponentsTheme_colorAccent = 4599;
    public static final int MaterialComponentsTheme_colorBackgroundFloating = 4600;
    public static final int MaterialComponentsTheme_colorPrimary = 4601;
    public static final int MaterialComponentsTheme_colorPrimaryDark = 4602;
    public static final int MaterialComponentsTheme_colorSecondary = 4603;
    public static final int MaterialComponentsTheme_editTextStyle = 4604;
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 4605;
    public static final int MaterialComponentsTheme_materialButtonStyle = 4606;
    public static final int MaterialComponentsTheme_materialCardViewStyle = 4607;
    public static final int MaterialComponentsTheme_navigationViewStyle = 4608;
    public static final int MaterialComponentsTheme_scrimBackground = 4609;
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 4610;
    public static final int MaterialComponentsTheme_tabStyle = 4611;
    public static final int MaterialComponentsTheme_textAppearanceBody1 = 4612;
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 4613;
    public static final int MaterialComponentsTheme_textAppearanceButton = 4614;
    public static final int MaterialComponentsTheme_textAppearanceCaption = 4615;
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 4616;
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 4617;
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 4618;
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 4619;
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 4620;
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 4621;
    public static final int MaterialComponentsTheme_textAppearanceOverline = 4622;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 4623;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 4624;
    public static final int MaterialComponentsTheme_textInputStyle = 4625;
  }
}
