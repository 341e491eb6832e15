package cor.com.modulePersonal;

/**
 * Every field below is a static final int initialised with a literal, so each is a compile-time
 * constant. javac copies the value into every class that reads it. After a value changes here,
 * each of those classes must be recompiled, or it keeps the old number.
 */
public final class R2 {

    /**
     * Fields are named group, underscore, attribute. The attribute part keeps its exact spelling
     * and case, including prefixes such as android_, srl and tl_, and mixed forms like
     * tl_divider_color. Any lookup that builds a field name as a string must match it character
     * for character.
     */
    public static final class styleable {

        /**
         * Because these are constant expressions, they can be used as switch case labels and as
         * annotation arguments. If two fields a switch uses shared a value, that switch would not
         * compile, so each value in this class stays distinct.
         */
        public static final int ClassicsFooter_srlDrawableArrow = 4242;

        public static final int ClassicsFooter_srlDrawableArrowSize = 4243;

        public static final int ClassicsFooter_srlDrawableMarginRight = 4244;

        public static final int ClassicsFooter_srlDrawableProgress = 4245;

        public static final int ClassicsFooter_srlDrawableProgressSize = 4246;

        public static final int ClassicsFooter_srlDrawableSize = 4247;

        public static final int ClassicsFooter_srlFinishDuration = 4248;
        
        public static final int ClassicsFooter_srlPrimaryColor = 4249;
        
        public static final int ClassicsFooter_srlTextFailed = 4250;
        
        public static final int ClassicsFooter_srlTextFinish = 4251;
        
        public static final int ClassicsFooter_srlTextLoading = 4252;
        
        public static final int ClassicsFooter_srlTextNothing = 4253;
        
        public static final int ClassicsFooter_srlTextPulling = 4254;
        
        public static final int ClassicsFooter_srlTextRefreshing = 4255;
        
        public static final int ClassicsFooter_srlTextRelease = 4256;
        
        public static final int ClassicsFooter_srlTextSizeTitle = 4257;
        
        /**
         * ClassicsHeader repeats many ClassicsFooter attribute names under its own numbers. For
         * example, srlDrawableArrow is 4260 here and 4242 in the footer group. An id from one
         * group must not be used to read the same-named attribute of the other.
         */
        public static final int ClassicsHeader_srlAccentColor = 4258;
        
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 4259;
        
        public static final int ClassicsHeader_srlDrawableArrow = 4260;
        
        public static final int ClassicsHeader_srlDrawableArrowSize = 4261;
        
        public static final int ClassicsHeader_srlDrawableMarginRight = 4262;
        
        public static final int ClassicsHeader_srlDrawableProgress = 4263;
        
        public static final int ClassicsHeader_srlDrawableProgressSize = 4264;
        
        public static final int ClassicsHeader_srlDrawableSize = 4265;
        
        public static final int ClassicsHeader_srlEnableLastTime = 4266;
        
        public static final int ClassicsHeader_srlFinishDuration = 4267;
        
        public static final int ClassicsHeader_srlPrimaryColor = 4268;
        
        public static final int ClassicsHeader_srlTextFailed = 4269;
        
        public static final int ClassicsHeader_srlTextFinish = 4270;
        
        public static final int ClassicsHeader_srlTextLoading = 4271;
        
        public static final int ClassicsHeader_srlTextPulling = 4272;
        
        public static final int ClassicsHeader_srlTextRefreshing = 4273;
        
        public static final int ClassicsHeader_srlTextRelease = 4274;
        
        public static final int ClassicsHeader_srlTextSecondary = 4275;
        
        public static final int ClassicsHeader_srlTextSizeTime = 4276;
        
        public static final int ClassicsHeader_srlTextSizeTitle = 4277;
        
        public static final int ClassicsHeader_srlTextTimeMarginTop = 4278;
        
        public static final int ClassicsHeader_srlTextUpdate = 4279;

        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4280;

        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4281;

        public static final int CollapsingToolbarLayout_contentScrim = 4282;

        public static final int CollapsingToolbarLayout_expandedTitleGravity = 4283;

        public static final int CollapsingToolbarLayout_expandedTitleMargin = 4284;

        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4285;

        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4286;

        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4287;

        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 4288;

        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 4289;

        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 4290;

        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4291;

        public static final int CollapsingToolbarLayout_statusBarScrim = 4292;

        public static final int CollapsingToolbarLayout_title = 4293;

        public static final int CollapsingToolbarLayout_titleEnabled = 4294;

        public static final int CollapsingToolbarLayout_toolbarId = 4295;

        /**
         * CollapsingToolbarLayout_Layout is its own group, distinct from CollapsingToolbarLayout
         * above despite the shared prefix. Splitting names at the first underscore would file
         * these two fields under the wrong group.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4296;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4297;

        /**
         * ColorStateListItem_alpha and ColorStateListItem_android_alpha are two separate fields
         * with different values, 4298 and 4299. One cannot stand in for the other.
         */
        public static final int ColorStateListItem_alpha = 4298;

        public static final int ColorStateListItem_android_alpha = 4299;

        public static final int ColorStateListItem_android_color = 4300;

        public static final int CommonTabLayout_tl_divider_color = 4301;

        public static final int CommonTabLayout_tl_divider_padding = 4302;

        public static final int CommonTabLayout_tl_divider_width = 4303;

        public static final int CommonTabLayout_tl_iconGravity = 4304;

        public static final int CommonTabLayout_tl_iconHeight = 4305;

        public static final int CommonTabLayout_tl_iconMargin = 4306;

        public static final int CommonTabLayout_tl_iconVisible = 4307;

        public static final int CommonTabLayout_tl_iconWidth = 4308;

        public static final int CommonTabLayout_tl_indicator_anim_duration = 4309;

        public static final int CommonTabLayout_tl_indicator_anim_enable = 4310;

        public static final int CommonTabLayout_tl_indicator_bounce_enable = 4311;

        public static final int CommonTabLayout_tl_indicator_color = 4312;

        public static final int CommonTabLayout_tl_indicator_corner_radius = 4313;

        public static final int CommonTabLayout_tl_indicator_gravity = 4314;

        public static final int CommonTabLayout_tl_indicator_height = 4315;

        public static final int CommonTabLayout_tl_indicator_margin_bottom = 4316;

        public static final int CommonTabLayout_tl_indicator_margin_left = 4317;

        public static final int CommonTabLayout_tl_indicator_margin_right = 4318;

        public static final int CommonTabLayout_tl_indicator_margin_top = 4319;

        public static final int CommonTabLayout_tl_indicator_style = 4320;

        public static final int CommonTabLayout_tl_indicator_width = 4321;

        public static final int CommonTabLayout_tl_tab_padding = 4322;

        public static final int CommonTabLayout_tl_tab_space_equal = 4323;

        public static final int CommonTabLayout_tl_tab_width = 4324;

        public static final int CommonTabLayout_tl_textAllCaps = 4325;

        public static final int CommonTabLayout_tl_textBold = 4326;

        public static final int CommonTabLayout_tl_textSelectColor = 4327;

        public static final int CommonTabLayout_tl_textUnselectColor = 4328;

        public static final int CommonTabLayout_tl_textsize = 4329;

        public static final int CommonTabLayout_tl_underline_color = 4330;

        public static final int CommonTabLayout_tl_underline_gravity = 4331;

        public static final int CommonTabLayout_tl_underline_height = 4332;

        public static final int CompoundButton_android_button = 4333;

        public static final int CompoundButton_buttonCompat = 4334;

        public static final int CompoundButton_buttonTint = 4335;

        public static final int CompoundButton_buttonTintMode = 4336;

        /**
         * ConstraintLayout_Layout and ConstraintSet list many of the same attribute names under
         * different numbers. For example, layout_constrainedHeight is 4347 here and 4422 in
         * ConstraintSet, so the id has to come from the group being read.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 4337;

        public static final int ConstraintLayout_Layout_android_maxWidth = 4338;

        public static final int ConstraintLayout_Layout_android_minHeight = 4339;

        public static final int ConstraintLayout_Layout_android_minWidth = 4340;

        public static final int ConstraintLayout_Layout_android_orientation = 4341;

        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 4342;

        public static final int ConstraintLayout_Layout_barrierDirection = 4343;

        public static final int ConstraintLayout_Layout_chainUseRtl = 4344;

        public static final int ConstraintLayout_Layout_constraintSet = 4345;

        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 4346;

        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 4347;

        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 4348;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 4349;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 4350;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 4351;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 4352;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 4353;

        public static final int ConstraintLayout_Layout_layout_constraintCircle = 4354;

        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 4355;

        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 4356;

        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 4357;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 4358;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 4359;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 4360;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 4361;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 4362;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 4363;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 4364;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 4365;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 4366;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 4367;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 4368;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 4369;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 4370;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 4371;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 4372;

        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 4373;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 4374;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 4375;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 4376;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 4377;

        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 4378;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 4379;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 4380;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 4381;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 4382;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 4383;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 4384;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 4385;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 4386;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 4387;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4388;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4389;

        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 4390;

        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 4391;

        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 4392;

        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 4393;

        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 4394;

        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 4395;

        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4396;

        public static final int ConstraintLayout_placeholder_content = 4397;

        public static final int ConstraintLayout_placeholder_emptyVisibility = 4398;

        /**
         * Most attribute names here also appear under ConstraintLayout_Layout. The values in this
         * group run from 4399 to 4470 and never reuse a number from that group.
         */
        public static final int ConstraintSet_android_alpha = 4399;

        public static final int ConstraintSet_android_elevation = 4400;

        public static final int ConstraintSet_android_id = 4401;

        public static final int ConstraintSet_android_layout_height = 4402;

        public static final int ConstraintSet_android_layout_marginBottom = 4403;

        public static final int ConstraintSet_android_layout_marginEnd = 4404;

        public static final int ConstraintSet_android_layout_marginLeft = 4405;

        public static final int ConstraintSet_android_layout_marginRight = 4406;

        public static final int ConstraintSet_android_layout_marginStart = 4407;

        public static final int ConstraintSet_android_layout_marginTop = 4408;

        public static final int ConstraintSet_android_layout_width = 4409;

        public static final int ConstraintSet_android_orientation = 4410;

        public static final int ConstraintSet_android_rotation = 4411;

        public static final int ConstraintSet_android_rotationX = 4412;

        public static final int ConstraintSet_android_rotationY = 4413;

        public static final int ConstraintSet_android_scaleX = 4414;

        public static final int ConstraintSet_android_scaleY = 4415;

        public static final int ConstraintSet_android_transformPivotX = 4416;

        public static final int ConstraintSet_android_transformPivotY = 4417;

        public static final int ConstraintSet_android_translationX = 4418;

        public static final int ConstraintSet_android_translationY = 4419;

        public static final int ConstraintSet_android_translationZ = 4420;

        public static final int ConstraintSet_android_visibility = 4421;

        public static final int ConstraintSet_layout_constrainedHeight = 4422;

        public static final int ConstraintSet_layout_constrainedWidth = 4423;

        public static final int ConstraintSet_layout_constraintBaseline_creator = 4424;

        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 4425;

        public static final int ConstraintSet_layout_constraintBottom_creator = 4426;

        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 4427;

        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 4428;

        public static final int ConstraintSet_layout_constraintCircle = 4429;

        public static final int ConstraintSet_layout_constraintCircleAngle = 4430;

        public static final int ConstraintSet_layout_constraintCircleRadius = 4431;

        public static final int ConstraintSet_layout_constraintDimensionRatio = 4432;

        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 4433;

        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 4434;

        public static final int ConstraintSet_layout_constraintGuide_begin = 4435;

        public static final int ConstraintSet_layout_constraintGuide_end = 4436;

        public static final int ConstraintSet_layout_constraintGuide_percent = 4437;

        public static final int ConstraintSet_layout_constraintHeight_default = 4438;

        public static final int ConstraintSet_layout_constraintHeight_max = 4439;

        public static final int ConstraintSet_layout_constraintHeight_min = 4440;

        public static final int ConstraintSet_layout_constraintHeight_percent = 4441;

        public static final int ConstraintSet_layout_constraintHorizontal_bias = 4442;

        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 4443;

        public static final int ConstraintSet_layout_constraintHorizontal_weight = 4444;

        public static final int ConstraintSet_layout_constraintLeft_creator = 4445;

        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 4446;

        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 4447;

        public static final int ConstraintSet_layout_constraintRight_creator = 4448;

        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 4449;

        public static final int ConstraintSet_layout_constraintRight_toRightOf = 4450;

        public static final int ConstraintSet_layout_constraintStart_toEndOf = 4451;

        public static final int ConstraintSet_layout_constraintStart_toStartOf = 4452;

        public static final int ConstraintSet_layout_constraintTop_creator = 4453;

        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 4454;

        public static final int ConstraintSet_layout_constraintTop_toTopOf = 4455;

        public static final int ConstraintSet_layout_constraintVertical_bias = 4456;

        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 4457;

        public static final int ConstraintSet_layout_constraintVertical_weight = 4458;

        public static final int ConstraintSet_layout_constraintWidth_default = 4459;

        public static final int ConstraintSet_layout_constraintWidth_max = 4460;

        public static final int ConstraintSet_layout_constraintWidth_min = 4461;

        public static final int ConstraintSet_layout_constraintWidth_percent = 4462;

        public static final int ConstraintSet_layout_editor_absoluteX = 4463;

        public static final int ConstraintSet_layout_editor_absoluteY = 4464;

        public static final int ConstraintSet_layout_goneMarginBottom = 4465;

        public static final int ConstraintSet_layout_goneMarginEnd = 4466;

        public static final int ConstraintSet_layout_goneMarginLeft = 4467;

        public static final int ConstraintSet_layout_goneMarginRight = 4468;

        public static final int ConstraintSet_layout_goneMarginStart = 4469;

        public static final int ConstraintSet_layout_goneMarginTop = 4470;

        /**
         * CoordinatorLayout has two fields of its own, followed by a CoordinatorLayout_Layout
         * group starting at 4473. Attributes such as layout_anchor and layout_behavior belong only
         * to that second group.
         */
        public static final int CoordinatorLayout_keylines = 4471;

        public static final int CoordinatorLayout_statusBarBackground = 4472;

        public static final int CoordinatorLayout_Layout_android_layout_gravity = 4473;

        public static final int CoordinatorLayout_Layout_layout_anchor = 4474;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4475;

        public static final int CoordinatorLayout_Layout_layout_behavior = 4476;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4477;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 4478;

        public static final int CoordinatorLayout_Layout_layout_keyline = 4479;

        public static final int CropImageView_aspectRatioX = 4480;

        public static final int CropImageView_aspectRatioY = 4481;

        public static final int CropImageView_fixAspectRatio = 4482;

        public static final int CropImageView_guidelines = 4483;

        public static final int CropImageView_imageResource = 4484;

        public static final int DesignTheme_bottomSheetDialogTheme = 4485;

        public static final int DesignTheme_bottomSheetStyle = 4486;

        public static final int DrawerArrowToggle_arrowHeadLength = 4487;

        public static final int DrawerArrowToggle_arrowShaftLength = 4488;

        public static final int DrawerArrowToggle_barLength = 4489;

        public static final int DrawerArrowToggle_color = 4490;

        public static final int DrawerArrowToggle_drawableSize = 4491;

        public static final int DrawerArrowToggle_gapBetweenBars = 4492;

        public static final int DrawerArrowToggle_spinBars = 4493;

        public static final int DrawerArrowToggle_thickness = 4494;

        public static final int FloatingActionButton_backgroundTint = 4495;

        public static final int FloatingActionButton_backgroundTintMode = 4496;

        public static final int FloatingActionButton_borderWidth = 4497;

        public static final int FloatingActionButton_elevation = 4498;

        public static final int FloatingActionButton_fabCustomSize = 4499;

        public static final int FloatingActionButton_fabSize = 4500;

        public static final int FloatingActionButton_hideMotionSpec = 4501;

        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 4502;

        public static final int FloatingActionButton_maxImageSize = 4503;

        public static final int FloatingActionButton_pressedTranslationZ = 4504;

        public static final int FloatingActionButton_rippleColor = 4505;

        public static final int FloatingActionButton_showMotionSpec = 4506;

        public static final int FloatingActionButton_useCompatPadding = 4507;

        /**
         * FloatingActionButton_Behavior_Layout is another group, even though its name begins with
         * FloatingActionButton. Its single field, 4508, follows straight after
         * FloatingActionButton_useCompatPadding, 4507.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 4508;

        public static final int FlowLayout_itemSpacing = 4509;

        public static final int FlowLayout_lineSpacing = 4510;

        /**
         * FontFamily and FontFamilyFont, below, are separate groups even though one name starts
         * with the other. FontFamily ends at 4516, and FontFamilyFont starts at 4517.
         */
        public static final int FontFamily_fontProviderAuthority = 4511;

        public static final int FontFamily_fontProviderCerts = 4512;

        public static final int FontFamily_fontProviderFetchStrategy = 4513;

        public static final int FontFamily_fontProviderFetchTimeout = 4514;

        public static final int FontFamily_fontProviderPackage = 4515;

        public static final int FontFamily_fontProviderQuery = 4516;

        /**
         * FontFamilyFont lists its attributes twice, with and without the android_ prefix. The two
         * forms sit five apart: android_font is 4517 and font is 4522, android_fontStyle is 4518
         * and fontStyle is 4523. Code that accepts either form needs both ids.
         */
        public static final int FontFamilyFont_android_font = 4517;

        public static final int FontFamilyFont_android_fontStyle = 4518;

        public static final int FontFamilyFont_android_fontVariationSettings = 4519;

        public static final int FontFamilyFont_android_fontWeight = 4520;

        public static final int FontFamilyFont_android_ttcIndex = 4521;

        public static final int FontFamilyFont_font = 4522;

        public static final int FontFamilyFont_fontStyle = 4523;

        public static final int FontFamilyFont_fontVariationSettings = 4524;

        public static final int FontFamilyFont_fontWeight = 4525;

        public static final int FontFamilyFont_ttcIndex = 4526;

        public static final int ForegroundLinearLayout_android_foreground = 4527;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 4528;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 4529;

        public static final int GestureLockViewGroup_color_finger_on = 4530;

        public static final int GestureLockViewGroup_color_finger_up = 4531;

        public static final int GestureLockViewGroup_color_no_finger_inner_circle = 4532;

        public static final int GestureLockViewGroup_color_no_finger_outer_circle = 4533;

        public static final int GestureLockViewGroup_count = 4534;

        public static final int GifTextureView_gifSource = 4535;

        public static final int GifTextureView_isOpaque = 4536;

        public static final int GifView_freezesAnimation = 4537;

        /**
         * The GradientColor fields run from 4538 to 4541. GradientColorItem, two fields below, is
         * a separate group that starts after the jump to 4550.
         */
        public static final int GradientColor_android_centerColor = 4538;

        public static final int GradientColor_android_centerX = 4539;

        public static final int GradientColor_android_centerY = 4540;

        public static final int GradientColor_android_endColor = 4541;

        /**
         * Up to the line above, each field is one more than the one before: 4242 through 4541, 300
         * fields. Here the values jump to 4550, so ids are not contiguous across groups. Taking
         * 4541 plus one would give 4542, which no field in this class holds.
         */
        public static final int GradientColorItem_android_color = 4550;

        public static final int GradientColorItem_android_offset = 4551;
    }
}
