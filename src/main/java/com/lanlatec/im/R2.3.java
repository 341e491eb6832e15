package com.lanlatec.im;

/**
 * Every field here is static final int with a literal initializer, so each is a compile-time
 * constant. That makes them valid as switch case labels and annotation element values. It also
 * means classes that read them get the number inlined when they are compiled. Changing a value
 * here does not reach those classes until they are rebuilt.
 */
public final class R2 {
    /**
     * Values run without gaps from 5113 to 5450, one per field, which makes 338 constants. No two
     * fields share a value, so any two of them can sit together as case labels in one switch.
     */
    public static final class styleable {
		/**
		 * The order is by the name before the first underscore, then by the rest of the name. Each
		 * step adds 1. Slotting a new field into the middle keeps the run gapless only if every
		 * later value moves up by one. Appending a field keeps it gapless only if the new field
		 * gets 5451.
		 */
		public static final int MaterialButton_iconTint = 5113;
		public static final int MaterialButton_iconTintMode = 5114;
		public static final int MaterialButton_rippleColor = 5115;
		public static final int MaterialButton_strokeColor = 5116;
		public static final int MaterialButton_strokeWidth = 5117;

		/**
		 * The same suffix under different prefixes gets its own value. Examples are strokeColor at
		 * 5116 here, 5118 on this line and 5199 under MsgView. A value therefore stands for the
		 * prefix and suffix together, never for the suffix alone.
		 */
		public static final int MaterialCardView_strokeColor = 5118;
		public static final int MaterialCardView_strokeWidth = 5119;

		/**
		 * This prefix holds 32 entries, 5120 through 5151. Headline1 to Headline6 and Subtitle1 to
		 * Subtitle2 stay in digit order inside the alphabetical run.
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
		 * MenuGroup_android_enabled is 5153 and MenuItem_android_enabled is 5165. Code that
		 * matches on one of them does not match the other.
		 */
		public static final int MenuGroup_android_checkableBehavior = 5152;
		public static final int MenuGroup_android_enabled = 5153;
		public static final int MenuGroup_android_id = 5154;
		public static final int MenuGroup_android_menuCategory = 5155;
		public static final int MenuGroup_android_orderInCategory = 5156;
		public static final int MenuGroup_android_visible = 5157;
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
		/**
		 * MenuItem_iconTint is 5176, while MaterialButton_iconTint is 5113. Swapping one name for
		 * the other compiles without error but yields a different number.
		 */
		public static final int MenuItem_iconTint = 5176;
		public static final int MenuItem_iconTintMode = 5177;
		public static final int MenuItem_numericModifiers = 5178;
		public static final int MenuItem_showAsAction = 5179;
		public static final int MenuItem_tooltipText = 5180;
		public static final int MenuView_android_headerBackground = 5181;
		public static final int MenuView_android_horizontalDivider = 5182;
		public static final int MenuView_android_itemBackground = 5183;
		public static final int MenuView_android_itemIconDisabledAlpha = 5184;
		public static final int MenuView_android_itemTextAppearance = 5185;
		public static final int MenuView_android_verticalDivider = 5186;
		public static final int MenuView_android_windowAnimationStyle = 5187;
		public static final int MenuView_preserveIconSpacing = 5188;
		public static final int MenuView_subMenuArrow = 5189;

		public static final int MonthView_sc_draw_monthday_only = 5190;
		public static final int MonthView_sc_firstday_week = 5191;
		public static final int MonthView_sc_month = 5192;
		public static final int MonthView_sc_selected_days = 5193;
		public static final int MonthView_sc_should_reset_decor = 5194;

		/**
		 * A blank line between groups carries no meaning. MsgView ends at 5200 and NavigationView
		 * goes on at 5201 with no gap in the numbers.
		 */
		public static final int MsgView_mv_backgroundColor = 5195;
		public static final int MsgView_mv_cornerRadius = 5196;
		public static final int MsgView_mv_isRadiusHalfHeight = 5197;
		public static final int MsgView_mv_isWidthHeightEqual = 5198;
		public static final int MsgView_mv_strokeColor = 5199;
		public static final int MsgView_mv_strokeWidth = 5200;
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

		public static final int NineGridImageView_imgGap = 5213;

		public static final int PassWordInputView_password_view_color = 5214;
		public static final int PassWordInputView_password_view_radius = 5215;
		public static final int PassWordInputView_password_view_text_size = 5216;

		/**
		 * A prefix that is a leading part of a longer prefix comes first. PopupWindow takes 5217
		 * to 5219, and PopupWindowBackgroundState follows at 5220. The same rule orders Snackbar
		 * before SnackbarLayout and StateListDrawable before StateListDrawableItem.
		 */
		public static final int PopupWindow_android_popupAnimationStyle = 5217;
		public static final int PopupWindow_android_popupBackground = 5218;
		public static final int PopupWindow_overlapAnchor = 5219;
		public static final int PopupWindowBackgroundState_state_above_anchor = 5220;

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

		public static final int PwdInputLayout_hint = 5240;

		/**
		 * Prefixes sort by character code, so capitals come before lowercase. That is why
		 * RecycleListView (5241 to 5242) comes before RecyclerView (5243 to 5253). It is also why
		 * SegmentTabLayout comes before SegmentedGroup and RoundProgressBar before
		 * RoundedImageView.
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

		public static final int RoundProgressBar_max = 5254;
		public static final int RoundProgressBar_roundColor = 5255;
		public static final int RoundProgressBar_roundProgressColor = 5256;
		public static final int RoundProgressBar_roundWidth = 5257;
		public static final int RoundProgressBar_style = 5258;
		public static final int RoundProgressBar_textColor = 5259;
		public static final int RoundProgressBar_textIsDisplayable = 5260;
		public static final int RoundProgressBar_textSize = 5261;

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

		public static final int ScrimInsetsFrameLayout_insetForeground = 5275;
		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5276;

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
		 * The tl_ suffixes repeat under SlidingTabLayout with different values. tl_divider_color
		 * is 5297 here and 5342 there. Code shared between the two groups has to pick the constant
		 * from the right prefix.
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
		/**
		 * tl_textsize sorts after tl_textUnselectColor because a lowercase s has a higher code
		 * than a capital U.
		 */
		public static final int SegmentTabLayout_tl_textsize = 5317;
		public static final int SegmentedGroup_sc_border_width = 5318;
		public static final int SegmentedGroup_sc_checked_text_color = 5319;
		public static final int SegmentedGroup_sc_corner_radius = 5320;
		public static final int SegmentedGroup_sc_tint_color = 5321;

		public static final int SlantedTextView_slantedBackgroundColor = 5322;
		public static final int SlantedTextView_slantedLength = 5323;
		public static final int SlantedTextView_slantedMode = 5324;
		public static final int SlantedTextView_slantedText = 5325;
		public static final int SlantedTextView_slantedTextColor = 5326;
		public static final int SlantedTextView_slantedTextSize = 5327;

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
		 * This group has 25 entries, 5342 through 5366. Several suffixes here do not appear under
		 * SegmentTabLayout. Examples are tl_indicator_gravity, tl_indicator_style and the
		 * tl_underline_ entries.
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
		 * Snackbar_snackbarButtonStyle (5367) is a separate constant from
		 * MaterialComponentsTheme_snackbarButtonStyle (5136), even though the suffix is the same.
		 */
		public static final int Snackbar_snackbarButtonStyle = 5367;
		public static final int Snackbar_snackbarStyle = 5368;
		public static final int SnackbarLayout_android_maxWidth = 5369;
		public static final int SnackbarLayout_elevation = 5370;
		public static final int SnackbarLayout_maxActionInlineWidth = 5371;

		public static final int Spinner_android_dropDownWidth = 5372;
		public static final int Spinner_android_entries = 5373;
		public static final int Spinner_android_popupBackground = 5374;
		public static final int Spinner_android_prompt = 5375;
		public static final int Spinner_popupTheme = 5376;

		public static final int StateListDrawable_android_constantSize = 5377;
		public static final int StateListDrawable_android_dither = 5378;
		public static final int StateListDrawable_android_enterFadeDuration = 5379;
		public static final int StateListDrawable_android_exitFadeDuration = 5380;
		public static final int StateListDrawable_android_variablePadding = 5381;
		public static final int StateListDrawable_android_visible = 5382;
		public static final int StateListDrawableItem_android_drawable = 5383;

		public static final int SwipeMenuLayout_contentViewId = 5384;
		public static final int SwipeMenuLayout_ios = 5385;
		public static final int SwipeMenuLayout_leftSwipe = 5386;
		public static final int SwipeMenuLayout_leftViewId = 5387;
		public static final int SwipeMenuLayout_rightViewId = 5388;
		public static final int SwipeMenuLayout_swipeEnable = 5389;

		/**
		 * This group has 21 entries, 5390 through 5410. kswThumbMargin precedes
		 * kswThumbMarginBottom because a shorter name that is a leading part of a longer one sorts
		 * first.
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

		public static final int TabItem_android_icon = 5425;
		public static final int TabItem_android_layout = 5426;
		public static final int TabItem_android_text = 5427;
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
		/**
		 * 5450 is the highest value in this class. A field added after it without renumbering
		 * would need 5451 to keep the run gapless.
		 */
		public static final int TabLayout_tabTextAppearance = 5450;
	}
}
