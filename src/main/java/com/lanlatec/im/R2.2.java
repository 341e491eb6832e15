package com.lanlatec.im;

/**
 * This class holds int constants only. It is final and declares no instance members, so callers
 * reach the values through its static nested class. Each field is a static final int set from a
 * literal, which makes it a constant expression. The Java compiler copies such a value into every
 * class that reads it, so those classes must be recompiled when a value here changes. Because they
 * are constant expressions, the fields can also be used as switch case labels and as annotation
 * arguments.
 */
public final class R2 {

    /**
     * Names follow the pattern <Styleable>_<attribute>. An android_ segment marks an attribute
     * from the platform namespace, as in ColorStateListItem_android_color next to
     * ColorStateListItem_alpha. All values in this class are distinct and lie between 4808 and
     * 5112.
     */
    public static final class styleable {
        /**
         * Fourteen entries, 4808 to 4821 (4821 - 4808 + 1 = 14). Within this group the values rise
         * in the same order as the names.
         */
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
         * No field in this class holds 4822 or 4823, so the values jump from 4821 to 4824. Any new
         * entry must use a value that no other field in styleable uses. Two equal constants used
         * as case labels in the same switch would not compile.
         */
        public static final int ColorStateListItem_alpha = 4824;
        public static final int ColorStateListItem_android_alpha = 4825;
        public static final int ColorStateListItem_android_color = 4826;
        /**
         * CommonTabLayout has 32 entries, 4827 to 4858 (4858 - 4827 + 1 = 32). It continues
         * straight on from ColorStateListItem, which ends at 4826. The blank lines in this class
         * separate nothing that the values depend on.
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
        public static final int CompoundButton_android_button = 4859;
        public static final int CompoundButton_buttonCompat = 4860;
        public static final int CompoundButton_buttonTint = 4861;
        public static final int CompoundButton_buttonTintMode = 4862;
        /**
         * ConstraintLayout_Layout covers 4863 to 4922, which is 60 entries (4922 - 4863 + 1). The
         * two ConstraintLayout_placeholder entries then take 4923 and 4924.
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
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4914;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4915;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 4916;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 4917;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 4918;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 4919;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 4920;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 4921;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4922;
        public static final int ConstraintLayout_placeholder_content = 4923;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 4924;
        /**
         * ConstraintSet repeats most of the ConstraintLayout_Layout attribute names under its own
         * prefix, with its own values from 4925 to 4996 (72 entries). A ConstraintSet_ constant
         * never equals the ConstraintLayout_Layout_ constant with the same suffix. For example,
         * layout_constraintCircle is 4955 here and 4880 above, so the two cannot be used in place
         * of each other.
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
        /**
         * From here on the ConstraintSet names have no android_ segment. Each one ends with the
         * same suffix as a ConstraintLayout_Layout entry, and the value is always 75 higher (4948
         * - 4873 = 75), down to layout_goneMarginTop at 4996 against 4921.
         */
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
         * These seven entries are listed before CoordinatorLayout_keylines and
         * CoordinatorLayout_statusBarBackground, but they hold 4999 to 5005, which is after those
         * two (4997 and 4998). The order in the source is not the order of the values. No code may
         * get one constant by adding 1 to its neighbour, or assume the listing is sorted by value.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 4999;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5000;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5001;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5002;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5003;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5004;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5005;
        /**
         * 4997 and 4998 are lower than the Layout entries above them. Moving these lines changes
         * nothing, because every value is written out as a literal and none is computed from
         * another field.
         */
        public static final int CoordinatorLayout_keylines = 4997;
        public static final int CoordinatorLayout_statusBarBackground = 4998;

        public static final int CropImageView_aspectRatioX = 5006;
        public static final int CropImageView_aspectRatioY = 5007;
        public static final int CropImageView_fixAspectRatio = 5008;
        public static final int CropImageView_guidelines = 5009;
        public static final int CropImageView_imageResource = 5010;

        public static final int DesignTheme_bottomSheetDialogTheme = 5011;
        public static final int DesignTheme_bottomSheetStyle = 5012;

        public static final int DrawerArrowToggle_arrowHeadLength = 5013;
        public static final int DrawerArrowToggle_arrowShaftLength = 5014;
        public static final int DrawerArrowToggle_barLength = 5015;
        public static final int DrawerArrowToggle_color = 5016;
        public static final int DrawerArrowToggle_drawableSize = 5017;
        public static final int DrawerArrowToggle_gapBetweenBars = 5018;
        public static final int DrawerArrowToggle_spinBars = 5019;
        public static final int DrawerArrowToggle_thickness = 5020;
        /**
         * 5034 is the highest FloatingActionButton value even though it comes first. The plain
         * FloatingActionButton entries below run from 5021 to 5033, thirteen in all, and this
         * Behavior_Layout entry comes after them in numeric order.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5034;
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
        public static final int FlowLayout_itemSpacing = 5035;
        public static final int FlowLayout_lineSpacing = 5036;

        /**
         * FontFamily takes 5037 to 5042 and FontFamilyFont takes 5043 to 5052. FontFamilyFont has
         * both a platform and a plain form of font, fontStyle, fontVariationSettings, fontWeight
         * and ttcIndex, and each form has its own value. For example, android_fontWeight is 5046
         * and fontWeight is 5051.
         */
        public static final int FontFamily_fontProviderAuthority = 5037;
        public static final int FontFamily_fontProviderCerts = 5038;
        public static final int FontFamily_fontProviderFetchStrategy = 5039;
        public static final int FontFamily_fontProviderFetchTimeout = 5040;
        public static final int FontFamily_fontProviderPackage = 5041;
        public static final int FontFamily_fontProviderQuery = 5042;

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

        public static final int ForegroundLinearLayout_android_foreground = 5053;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5054;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5055;

        public static final int GestureLockViewGroup_color_finger_on = 5056;
        public static final int GestureLockViewGroup_color_finger_up = 5057;
        public static final int GestureLockViewGroup_color_no_finger_inner_circle = 5058;
        public static final int GestureLockViewGroup_color_no_finger_outer_circle = 5059;
        public static final int GestureLockViewGroup_count = 5060;

        public static final int GifTextureView_gifSource = 5061;
        public static final int GifTextureView_isOpaque = 5062;

        public static final int GifView_freezesAnimation = 5063;

        /**
         * GradientColor covers 5064 to 5075, twelve entries. GradientColorItem follows with 5076
         * and 5077. Every name in both groups carries the android_ segment.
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

        public static final int GradientColorItem_android_color = 5076;
        public static final int GradientColorItem_android_offset = 5077;
        public static final int JMRoundAngleImageView_roundHeight = 5078;
        public static final int JMRoundAngleImageView_roundWidth = 5079;
        public static final int LinearConstraintLayout_android_orientation = 5080;
        /**
         * The four Layout entries hold 5090 to 5093. That is above the LinearLayoutCompat_android
         * group below, which starts at 5081. As with CoordinatorLayout and FloatingActionButton,
         * sorting by name does not sort by value.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5090;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5091;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5092;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5093;
        public static final int LinearLayoutCompat_android_baselineAligned = 5081;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5082;
        public static final int LinearLayoutCompat_android_gravity = 5083;
        public static final int LinearLayoutCompat_android_orientation = 5084;
        public static final int LinearLayoutCompat_android_weightSum = 5085;
        public static final int LinearLayoutCompat_divider = 5086;
        public static final int LinearLayoutCompat_dividerPadding = 5087;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5088;
        public static final int LinearLayoutCompat_showDividers = 5089;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5094;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5095;
        public static final int MaterialBadgeTextView_android_background = 5096;
        public static final int MaterialBadgeTextView_mbtv_border_alpha = 5097;
        public static final int MaterialBadgeTextView_mbtv_border_color = 5098;
        public static final int MaterialBadgeTextView_mbtv_border_width = 5099;
        public static final int MaterialBadgeTextView_mbtv_high_ligh = 5100;
        public static final int MaterialBadgeTextView_mbtv_type = 5101;
        /**
         * MaterialButton covers 5102 to 5112. MaterialButton_iconSize, at 5112, is the highest
         * value in this class.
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
    }
}
