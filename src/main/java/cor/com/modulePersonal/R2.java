/*
 * Holds only named int constants, sorted into eleven static nested classes: styleable, style,
 * layout, integer, id, drawable, bool, color, attr, anim and array. There are no methods, no
 * mutable state and no order of calls; a caller simply reads a value as R2.kind.name. Each field
 * is static final and set from a literal, so it is a compile-time constant. javac copies the
 * number into every class that reads it, so a changed number reaches another class only when that
 * class is recompiled. The same property lets these names serve as annotation arguments and as
 * case labels in a switch.
 */
package cor.com.modulePersonal;

/**
 * Final, so no subclass can add or hide constants. It declares no fields of its own, only nested
 * classes, and each nested class is static, so its constants are reached through the class name
 * with no R2 instance.
 */
public final class R2 {
        /**
         * Groups constants whose names join a prefix and a suffix with an underscore, such as
         * ClassicsFooter_ plus srlDrawableArrow. The values shown run from 4242 up to 5096.
         * Declaration order is not value order further down, and for compile-time constants that
         * order has no effect on any value.
         */
        public static final class styleable {


        /**
         * The ClassicsFooter_ block holds 16 names valued 4242 through 4257, one higher per line
         * (4257 - 4242 + 1 = 16). A name added inside this run would need a number not already
         * used in styleable, or two case labels in one switch could collide and fail to compile.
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
         * ClassicsHeader_ repeats many ClassicsFooter_ suffixes with different numbers, for
         * example srlDrawableArrow is 4260 here and 4242 above. The prefix is part of the key, so
         * swapping one for the other silently yields a different value. This block covers 22
         * names, 4258 to 4279.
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

        /**
         * CollapsingToolbarLayout_ runs 4280 to 4295 (16 names). The two names that follow carry
         * an extra _Layout_ segment and continue at 4296 and 4297. That segment is part of each
         * identifier, not a separate class.
         */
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
         * The doubled Layout segment is spelled out in full. A reference written as
         * CollapsingToolbarLayout_layout_collapseMode with a single Layout will not compile.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4296;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4297;

        /**
         * alpha (4298) and android_alpha (4299) are two distinct constants. Code choosing between
         * them gets a value one apart, not the same number.
         */
        public static final int ColorStateListItem_alpha = 4298;

        public static final int ColorStateListItem_android_alpha = 4299;

        public static final int ColorStateListItem_android_color = 4300;

        /**
         * CommonTabLayout_ holds 32 names from 4301 to 4332. Its tl_ suffixes recur under
         * SegmentTabLayout_ and SlidingTabLayout_ with other numbers. For example,
         * tl_divider_color is 4301 here, 4758 and 4803 there.
         */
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

        /**
         * CompoundButton_ takes four values, 4333 to 4336, which end one below the first
         * ConstraintLayout_Layout_ value, 4337.
         */
        public static final int CompoundButton_android_button = 4333;

        public static final int CompoundButton_buttonCompat = 4334;

        public static final int CompoundButton_buttonTint = 4335;

        public static final int CompoundButton_buttonTintMode = 4336;

        /**
         * ConstraintLayout_Layout_ is the largest run in this part of the class: 60 names, 4337
         * through 4396. Many of its suffixes reappear under ConstraintSet_ with other numbers, so
         * code must pick the prefix that matches the value it compares against.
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

        /**
         * layout_constrainedHeight is 4347 under this prefix but 4422 under ConstraintSet_. That
         * is a worked case of identical suffixes mapping to different ints.
         */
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

        /**
         * The two placeholder_ names (4397, 4398) share the ConstraintLayout_ prefix but not the
         * Layout_ segment. They close the ConstraintLayout range just before ConstraintSet_ starts
         * at 4399.
         */
        public static final int ConstraintLayout_placeholder_content = 4397;

        public static final int ConstraintLayout_placeholder_emptyVisibility = 4398;

        /**
         * ConstraintSet_ spans 72 names, 4399 to 4470 (4470 - 4399 + 1 = 72). It opens with
         * android_-prefixed suffixes and then layout_ ones in name order, still one value per
         * line.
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

        /**
         * The layout_ names in ConstraintSet_ start at 4422, right after android_visibility at
         * 4421. There is no break in numbering between the two naming styles.
         */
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
         * CoordinatorLayout_ has two direct names (4471, 4472). The CoordinatorLayout_Layout_
         * names follow at 4473 through 4479, so both share one contiguous stretch.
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

        /**
         * CropImageView_ covers five values, 4480 to 4484. aspectRatioX and aspectRatioY also
         * exist as attr constants with the much smaller values 95 and 96.
         */
        public static final int CropImageView_aspectRatioX = 4480;

        public static final int CropImageView_aspectRatioY = 4481;

        public static final int CropImageView_fixAspectRatio = 4482;

        public static final int CropImageView_guidelines = 4483;

        public static final int CropImageView_imageResource = 4484;

        /**
         * DesignTheme_bottomSheetDialogTheme (4485) and
         * MaterialComponentsTheme_bottomSheetDialogTheme (4594) share a suffix but not a value.
         * attr.bottomSheetDialogTheme is a third number, 127.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 4485;

        public static final int DesignTheme_bottomSheetStyle = 4486;

        /**
         * DrawerArrowToggle_ fills 4487 to 4494. Suffixes such as barLength also appear in attr as
         * 108, so styleable and attr values are never interchangeable.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 4487;

        public static final int DrawerArrowToggle_arrowShaftLength = 4488;

        public static final int DrawerArrowToggle_barLength = 4489;

        public static final int DrawerArrowToggle_color = 4490;

        public static final int DrawerArrowToggle_drawableSize = 4491;

        public static final int DrawerArrowToggle_gapBetweenBars = 4492;

        public static final int DrawerArrowToggle_spinBars = 4493;

        public static final int DrawerArrowToggle_thickness = 4494;

        /**
         * FloatingActionButton_ runs 13 names, 4495 to 4507, with
         * FloatingActionButton_Behavior_Layout_behavior_autoHide next at 4508. backgroundTint here
         * is 4495, MaterialButton_backgroundTint is 4580 and ViewBackgroundHelper_backgroundTint
         * is 5065.
         */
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

        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 4508;

        /**
         * FlowLayout_ has just two values, 4509 and 4510.
         */
        public static final int FlowLayout_itemSpacing = 4509;

        public static final int FlowLayout_lineSpacing = 4510;

        /**
         * FontFamily_ takes six values, 4511 to 4516. FontFamilyFont_ begins one past them at
         * 4517.
         */
        public static final int FontFamily_fontProviderAuthority = 4511;

        public static final int FontFamily_fontProviderCerts = 4512;

        public static final int FontFamily_fontProviderFetchStrategy = 4513;

        public static final int FontFamily_fontProviderFetchTimeout = 4514;

        public static final int FontFamily_fontProviderPackage = 4515;

        public static final int FontFamily_fontProviderQuery = 4516;

        /**
         * FontFamilyFont_ pairs each android_ name with a plain name five places later. For
         * example, android_font is 4517 and font is 4522, and android_ttcIndex is 4521 while
         * ttcIndex is 4526. That offset is only a result of name order, so nothing should compute
         * one from the other.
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

        /**
         * ForegroundLinearLayout_ holds three values, 4527 to 4529.
         */
        public static final int ForegroundLinearLayout_android_foreground = 4527;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 4528;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 4529;

        /**
         * GestureLockViewGroup_ covers 4530 to 4534. Its color_ suffixes exist in attr as 210 to
         * 213, a separate number space.
         */
        public static final int GestureLockViewGroup_color_finger_on = 4530;

        public static final int GestureLockViewGroup_color_finger_up = 4531;

        public static final int GestureLockViewGroup_color_no_finger_inner_circle = 4532;

        public static final int GestureLockViewGroup_color_no_finger_outer_circle = 4533;

        public static final int GestureLockViewGroup_count = 4534;

        /**
         * GifTextureView_ (4535, 4536) and GifView_ (4537) are different prefixes with adjacent
         * numbers, not one group.
         */
        public static final int GifTextureView_gifSource = 4535;

        public static final int GifTextureView_isOpaque = 4536;

        public static final int GifView_freezesAnimation = 4537;

        /**
         * Only the first four GradientColor_ names, 4538 to 4541, sit here. The other eight, 4542
         * to 4549, are declared much further down. Their place in the source does not change any
         * value.
         */
        public static final int GradientColor_android_centerColor = 4538;

        public static final int GradientColor_android_centerX = 4539;

        public static final int GradientColor_android_centerY = 4540;

        public static final int GradientColor_android_endColor = 4541;

        /**
         * GradientColorItem_ takes 4550 and 4551, one past the last GradientColor_ value, 4549,
         * although those GradientColor_ names appear later in the file.
         */
        public static final int GradientColorItem_android_color = 4550;

        public static final int GradientColorItem_android_offset = 4551;

    /**
     * These lines drop to a shallower indent but are still inside styleable, because that class's
     * closing brace comes after the pickerview_ names. MenuGroup_ starts at 4626, one past
     * MaterialComponentsTheme_textInputStyle (4625), which is declared later.
     */
    public static final int MenuGroup_android_checkableBehavior = 4626;
    public static final int MenuGroup_android_enabled = 4627;
    public static final int MenuGroup_android_id = 4628;
    public static final int MenuGroup_android_menuCategory = 4629;
    public static final int MenuGroup_android_orderInCategory = 4630;
    public static final int MenuGroup_android_visible = 4631;

    /**
     * MenuItem_ holds 23 names, 4632 to 4654, with android_ and plain names interleaved in name
     * order rather than grouped.
     */
    public static final int MenuItem_actionLayout = 4632;
    public static final int MenuItem_actionProviderClass = 4633;
    public static final int MenuItem_actionViewClass = 4634;
    public static final int MenuItem_alphabeticModifiers = 4635;
    public static final int MenuItem_android_alphabeticShortcut = 4636;
    public static final int MenuItem_android_checkable = 4637;
    public static final int MenuItem_android_checked = 4638;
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

    /**
     * MenuView_ spans 4655 to 4663. The two plain suffixes, preserveIconSpacing and subMenuArrow,
     * come last.
     */
    public static final int MenuView_android_headerBackground = 4655;
    public static final int MenuView_android_horizontalDivider = 4656;
    public static final int MenuView_android_itemBackground = 4657;
    public static final int MenuView_android_itemIconDisabledAlpha = 4658;
    public static final int MenuView_android_itemTextAppearance = 4659;
    public static final int MenuView_android_verticalDivider = 4660;
    public static final int MenuView_android_windowAnimationStyle = 4661;
    public static final int MenuView_preserveIconSpacing = 4662;
    public static final int MenuView_subMenuArrow = 4663;

    /**
     * MsgView_ uses the mv_ suffix style across six values, 4664 to 4669.
     */
    public static final int MsgView_mv_backgroundColor = 4664;
    public static final int MsgView_mv_cornerRadius = 4665;
    public static final int MsgView_mv_isRadiusHalfHeight = 4666;
    public static final int MsgView_mv_isWidthHeightEqual = 4667;
    public static final int MsgView_mv_strokeColor = 4668;
    public static final int MsgView_mv_strokeWidth = 4669;

    /**
     * NavigationView_ covers 12 names, 4670 to 4681. Its elevation suffix is 4673, against 4498
     * for FloatingActionButton_elevation and 4870 for SnackbarLayout_elevation.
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

    /**
     * NineGridImageView_imgGap is the only name with this prefix, at 4682.
     */
    public static final int NineGridImageView_imgGap = 4682;

    /**
     * PassWordInputView_ is spelled with a capital W and runs 4683 to 4685. It is unrelated to
     * PwdInputLayout_hint (4709).
     */
    public static final int PassWordInputView_password_view_color = 4683;
    public static final int PassWordInputView_password_view_radius = 4684;
    public static final int PassWordInputView_password_view_text_size = 4685;

    /**
     * PopupWindow_ (4686 to 4688) and PopupWindowBackgroundState_ (4689) are separate prefixes;
     * the second has one name.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 4686;
    public static final int PopupWindow_android_popupBackground = 4687;
    public static final int PopupWindow_overlapAnchor = 4688;

    public static final int PopupWindowBackgroundState_state_above_anchor = 4689;

    /**
     * PullToRefresh_ fills 19 values, 4690 to 4708 (4708 - 4690 + 1 = 19), with every suffix
     * starting ptr.
     */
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

    /**
     * PwdInputLayout_hint (4709) and TextInputLayout_android_hint (4969) both end in hint but
     * differ by 260.
     */
    public static final int PwdInputLayout_hint = 4709;

    /**
     * RecycleListView_ (4710, 4711) differs from RecyclerView_ by spelling only. A reference that
     * mixes them still compiles only if the full name exists, and it then yields a different
     * number.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 4710;
    public static final int RecycleListView_paddingTopNoTitle = 4711;

    /**
     * RecyclerView_ covers 11 names, 4712 to 4722. Its android_orientation value (4713) is
     * distinct from the android_orientation values under LinearLayoutCompat_ (4558) and
     * ConstraintSet_ (4410).
     */
    public static final int RecyclerView_android_descendantFocusability = 4712;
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
     * RoundedImageView_ holds 13 values, 4723 to 4735, starting with android_scaleType and then
     * the riv_ names in name order.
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

    /**
     * ScrimInsetsFrameLayout_ and ScrollingViewBehavior_Layout_ each hold one name, 4736 and 4737,
     * followed directly by SearchView_ at 4738.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 4736;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4737;

    /**
     * SearchView_ has 17 names, 4738 to 4754. SearchView_layout is an int field whose name only
     * coincides with the nested class layout.
     */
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
     * SegmentTabLayout_ spans 24 values, 4755 to 4778. It has tl_bar_ suffixes that
     * CommonTabLayout_ lacks, and no tl_icon or tl_underline names.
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

    /**
     * SegmentedGroup_ (4779 to 4782) uses the sc_ suffix style and is a different prefix from
     * SegmentTabLayout_.
     */
    public static final int SegmentedGroup_sc_border_width = 4779;
    public static final int SegmentedGroup_sc_checked_text_color = 4780;
    public static final int SegmentedGroup_sc_corner_radius = 4781;
    public static final int SegmentedGroup_sc_tint_color = 4782;

    /**
     * SlantedTextView_ holds six values, 4783 to 4788.
     */
    public static final int SlantedTextView_slantedBackgroundColor = 4783;
    public static final int SlantedTextView_slantedLength = 4784;
    public static final int SlantedTextView_slantedMode = 4785;
    public static final int SlantedTextView_slantedText = 4786;
    public static final int SlantedTextView_slantedTextColor = 4787;
    public static final int SlantedTextView_slantedTextSize = 4788;

    /**
     * SlidingMenu_ covers 14 names, 4789 to 4802. Several suffixes, such as behindOffset and
     * viewAbove, also exist in attr with values 117 and 859.
     */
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
     * SlidingTabLayout_ has 25 names, 4803 to 4827. It adds tl_indicator_width_equal_title, which
     * has no counterpart under the other tab-layout prefixes.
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
     * These two SmartRefreshLayout_Layout_ names are declared first but hold the highest numbers
     * of the SmartRefreshLayout family, 4865 and 4866. The plain names below start lower at 4828.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 4865;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 4866;
    /**
     * SmartRefreshLayout_ runs 36 names here, 4828 to 4863. The next value, srlReboundDuration at
     * 4864, is declared further down, after MaterialComponentsTheme_.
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
     * These are the rest of GradientColor_, 4542 to 4549. They pick up exactly where
     * android_endColor (4541) stopped, so the eight values fill the space before
     * GradientColorItem_ (4550).
     */
    public static final int GradientColor_android_endX = 4542;
    public static final int GradientColor_android_endY = 4543;
    public static final int GradientColor_android_gradientRadius = 4544;
    public static final int GradientColor_android_startColor = 4545;
    public static final int GradientColor_android_startX = 4546;
    public static final int GradientColor_android_startY = 4547;
    public static final int GradientColor_android_tileMode = 4548;
    public static final int GradientColor_android_type = 4549;

    /**
     * JMRoundAngleImageView_ takes 4552 and 4553, one past GradientColorItem_android_offset
     * (4551).
     */
    public static final int JMRoundAngleImageView_roundHeight = 4552;
    public static final int JMRoundAngleImageView_roundWidth = 4553;

    /**
     * LinearConstraintLayout_android_orientation stands alone at 4554.
     */
    public static final int LinearConstraintLayout_android_orientation = 4554;

    /**
     * LinearLayoutCompat_ has nine direct names and four LinearLayoutCompat_Layout_ names, 13 in
     * all, numbered 4555 to 4567 without a break.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 4555;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4556;
    public static final int LinearLayoutCompat_android_gravity = 4557;
    public static final int LinearLayoutCompat_android_orientation = 4558;
    public static final int LinearLayoutCompat_android_weightSum = 4559;
    public static final int LinearLayoutCompat_divider = 4560;
    public static final int LinearLayoutCompat_dividerPadding = 4561;
    public static final int LinearLayoutCompat_measureWithLargestChild = 4562;
    public static final int LinearLayoutCompat_showDividers = 4563;
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4564;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 4565;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 4566;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 4567;

    /**
     * ListPopupWindow_ holds two values, 4568 and 4569.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4568;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 4569;

    /**
     * MaterialBadgeTextView_ covers 4570 to 4575. The suffix mbtv_high_ligh is the exact
     * identifier to use as written.
     */
    public static final int MaterialBadgeTextView_android_background = 4570;
    public static final int MaterialBadgeTextView_mbtv_border_alpha = 4571;
    public static final int MaterialBadgeTextView_mbtv_border_color = 4572;
    public static final int MaterialBadgeTextView_mbtv_border_width = 4573;
    public static final int MaterialBadgeTextView_mbtv_high_ligh = 4574;
    public static final int MaterialBadgeTextView_mbtv_type = 4575;

    /**
     * MaterialButton_ has 16 names, 4576 to 4591. Its strokeColor and strokeWidth values (4590,
     * 4591) differ from the same suffixes under MaterialCardView_ (4592, 4593).
     */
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
     * MaterialCardView_ occupies 4592 and 4593, right after MaterialButton_strokeWidth.
     */
    public static final int MaterialCardView_strokeColor = 4592;
    public static final int MaterialCardView_strokeWidth = 4593;

    /**
     * MaterialComponentsTheme_ spans 32 names, 4594 to 4625. Its last value sits one below
     * MenuGroup_android_checkableBehavior (4626), which appears earlier in the source.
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

        /**
         * srlReboundDuration (4864) belongs numerically between SmartRefreshLayout_srlPrimaryColor
         * (4863) and SmartRefreshLayout_Layout_layout_srlBackgroundColor (4865), though it is
         * declared far from both. The indentation returns to the deeper level here, but the
         * enclosing class is unchanged.
         */
        public static final int SmartRefreshLayout_srlReboundDuration = 4864;
        /**
         * SnackbarLayout_ (4869 to 4871) is declared before Snackbar_ (4867, 4868) yet numbered
         * after it. Order of declaration cannot be used to infer relative size.
         */
        public static final int SnackbarLayout_android_maxWidth = 4869;
        public static final int SnackbarLayout_elevation = 4870;
        public static final int SnackbarLayout_maxActionInlineWidth = 4871;
        public static final int Snackbar_snackbarButtonStyle = 4867;
        public static final int Snackbar_snackbarStyle = 4868;
        /**
         * Spinner_ holds five values, 4872 to 4876. android_popupBackground here is 4874, while
         * PopupWindow_android_popupBackground is 4687.
         */
        public static final int Spinner_android_dropDownWidth = 4872;
        public static final int Spinner_android_entries = 4873;
        public static final int Spinner_android_popupBackground = 4874;
        public static final int Spinner_android_prompt = 4875;
        public static final int Spinner_popupTheme = 4876;
        /**
         * StateListDrawableItem_android_drawable (4883) is declared ahead of the six
         * StateListDrawable_ names (4877 to 4882), yet it carries the higher number.
         */
        public static final int StateListDrawableItem_android_drawable = 4883;
        public static final int StateListDrawable_android_constantSize = 4877;
        public static final int StateListDrawable_android_dither = 4878;
        public static final int StateListDrawable_android_enterFadeDuration = 4879;
        public static final int StateListDrawable_android_exitFadeDuration = 4880;
        public static final int StateListDrawable_android_variablePadding = 4881;
        public static final int StateListDrawable_android_visible = 4882;
        /**
         * SwipeMenuLayout_ covers 4884 to 4889. contentViewId here is 4884, while
         * attr.contentViewId is 231.
         */
        public static final int SwipeMenuLayout_contentViewId = 4884;
        public static final int SwipeMenuLayout_ios = 4885;
        public static final int SwipeMenuLayout_leftSwipe = 4886;
        public static final int SwipeMenuLayout_leftViewId = 4887;
        public static final int SwipeMenuLayout_rightViewId = 4888;
        public static final int SwipeMenuLayout_swipeEnable = 4889;
        /**
         * SwitchButton_ has 21 names with the ksw suffix prefix, 4890 to 4910 (4910 - 4890 + 1 =
         * 21).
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
         * SwitchCompat_ spans 14 values, 4911 to 4924. thumbTint and trackTint here differ from
         * the attr constants of the same suffix (792, 855).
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
        /**
         * TabItem_ holds three android_ names, 4925 to 4927, directly before TabLayout_.
         */
        public static final int TabItem_android_icon = 4925;
        public static final int TabItem_android_layout = 4926;
        public static final int TabItem_android_text = 4927;
        /**
         * TabLayout_ covers 25 values, 4928 to 4952. Every suffix starts with tab, unlike the tl_
         * names of the other tab-layout prefixes.
         */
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
        /**
         * TextAppearance_ runs 16 names, 4953 to 4968. android_fontFamily (4953) and fontFamily
         * (4965) are twelve apart, so they are not a fixed pair offset.
         */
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
        public static final int TextAppearance_fontFamily = 4965;
        public static final int TextAppearance_fontVariationSettings = 4966;
        public static final int TextAppearance_textAllCaps = 4967;
        public static final int TextAppearance_textLocale = 4968;
        /**
         * TextInputLayout_ holds 28 names, 4969 to 4996, mixing two android_ names with box,
         * counter, error, helper, hint and passwordToggle groups in name order.
         */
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
        /**
         * ThemeEnforcement_ holds three values, 4997 to 4999, just before TitleBar_ begins at
         * 5000.
         */
        public static final int ThemeEnforcement_android_textAppearance = 4997;
        public static final int ThemeEnforcement_enforceMaterialTheme = 4998;
        public static final int ThemeEnforcement_enforceTextAppearance = 4999;
        /**
         * TitleBar_ covers 23 names, 5000 to 5022, each with the tb_ suffix prefix.
         */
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
         * Toolbar_ has 30 names, 5023 to 5052. Toolbar_menu (5037) and NavigationView_menu (4681)
         * share a suffix only.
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
        /**
         * TwoLevelHeader_ spans 5053 to 5058. The suffixes srlFloorRage, srlMaxRage and
         * srlRefreshRage are used exactly as spelled.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 5053;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 5054;
        public static final int TwoLevelHeader_srlFloorDuration = 5055;
        public static final int TwoLevelHeader_srlFloorRage = 5056;
        public static final int TwoLevelHeader_srlMaxRage = 5057;
        public static final int TwoLevelHeader_srlRefreshRage = 5058;
        /**
         * ViewBackgroundHelper_ (5064 to 5066) is declared before View_ (5059 to 5063) but holds
         * the higher values. The two prefixes' ranges simply abut.
         */
        public static final int ViewBackgroundHelper_android_background = 5064;
        public static final int ViewBackgroundHelper_backgroundTint = 5065;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5066;
        public static final int View_android_focusable = 5059;
        public static final int View_android_theme = 5060;
        public static final int View_paddingEnd = 5061;
        public static final int View_paddingStart = 5062;
        public static final int View_theme = 5063;
        /**
         * ViewStubCompat_ holds three values, 5067 to 5069.
         */
        public static final int ViewStubCompat_android_id = 5067;
        public static final int ViewStubCompat_android_inflatedId = 5068;
        public static final int ViewStubCompat_android_layout = 5069;
        /**
         * ViewfinderView_ covers 19 names with the scankit_ suffix prefix, 5070 to 5088.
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
         * This prefix begins in lower case; the whole identifier is used as is. Its value, 5089,
         * differs from attr.easycam_isShowTop (262).
         */
        public static final int easycam_CamContainerView_easycam_isShowTop = 5089;
        /**
         * The pickerview_wheelview_ names close styleable at 5090 to 5096. The attr constants with
         * matching wheelview_ suffixes are 863 to 869, a separate set.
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
         * Holds 94 constants valued 3367 to 3460, one higher per line in declaration order (3460 -
         * 3367 + 1 = 94). Names are long chains joined by underscores, and each full chain is a
         * single identifier.
         */
        public static final class style {

        /**
         * The style values start here at 3367. AlertDialog_AppCompat (3368) and
         * Base_AlertDialog_AppCompat (3376) are different names with different numbers, even
         * though one name contains the other.
         */
        public static final int AlertActivity_AlertStyle = 3367;
        public static final int AlertDialog_AppCompat = 3368;
        public static final int AlertDialog_AppCompat_Light = 3369;
        public static final int Animation_AppCompat_Dialog = 3370;
        public static final int Animation_AppCompat_DropDownUp = 3371;
        public static final int Animation_AppCompat_Tooltip = 3372;
        public static final int Animation_Design_BottomSheetDialog = 3373;
        public static final int AppBaseTheme = 3374;
        public static final int BaseDialogTheme = 3375;
        public static final int Base_AlertDialog_AppCompat = 3376;
        public static final int Base_AlertDialog_AppCompat_Light = 3377;
        public static final int Base_Animation_AppCompat_Dialog = 3378;
        public static final int Base_Animation_AppCompat_DropDownUp = 3379;
        public static final int Base_Animation_AppCompat_Tooltip = 3380;
        public static final int Base_CardView = 3381;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (3382) precedes
         * Base_DialogWindowTitle_AppCompat (3383). Names here are ordered character by character,
         * so a longer segment can sort before a shorter one.
         */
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
        /**
         * The Base_ThemeOverlay_ names (3432 to 3440) come before the Base_Theme_ names (3441
         * onward) by the same character ordering. Neither set is nested inside the other.
         */
        public static final int Base_ThemeOverlay_AppCompat = 3432;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3433;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 3434;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3435;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 3436;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3437;
        public static final int Base_ThemeOverlay_AppCompat_Light = 3438;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3439;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3440;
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
         * The Base_Theme_MaterialComponents_ names continue the run to 3460, the last style value.
         */
        public static final int Base_Theme_MaterialComponents = 3455;
        public static final int Base_Theme_MaterialComponents_Bridge = 3456;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 3457;
        public static final int Base_Theme_MaterialComponents_Dialog = 3458;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3459;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3460;
    }

        /**
         * Holds 229 constants written as hex literals, 0xa9c to 0xb80, that is 2716 to 2944 in
         * decimal (2944 - 2716 + 1 = 229). Each one is one higher than the one before. A hex
         * literal yields an ordinary int, so comparisons with decimal values elsewhere work
         * unchanged.
         */
        public static final class layout {

        /**
         * The first layout value, 0xa9c, equals 2716. That is one past the last integer constant,
         * status_bar_notification_info_maxnum (0xa9b, 2715).
         */
        public static final int abc_action_bar_title_item = 0xa9c;
        public static final int abc_action_bar_up_container = 0xa9d;
        public static final int abc_action_menu_item_layout = 0xa9e;
        public static final int abc_action_menu_layout = 0xa9f;
        public static final int abc_action_mode_bar = 0xaa0;
        public static final int abc_action_mode_close_item_material = 0xaa1;
        public static final int abc_activity_chooser_view = 0xaa2;
        public static final int abc_activity_chooser_view_list_item = 0xaa3;
        public static final int abc_alert_dialog_button_bar_material = 0xaa4;
        public static final int abc_alert_dialog_material = 0xaa5;
        public static final int abc_alert_dialog_title_material = 0xaa6;
        public static final int abc_cascading_menu_item_layout = 0xaa7;
        public static final int abc_dialog_title_material = 0xaa8;
        public static final int abc_expanded_menu_layout = 0xaa9;
        public static final int abc_list_menu_item_checkbox = 0xaaa;
        public static final int abc_list_menu_item_icon = 0xaab;
        public static final int abc_list_menu_item_layout = 0xaac;
        public static final int abc_list_menu_item_radio = 0xaad;
        public static final int abc_popup_menu_header_item_layout = 0xaae;
        public static final int abc_popup_menu_item_layout = 0xaaf;
        public static final int abc_screen_content_include = 0xab0;
        public static final int abc_screen_simple = 0xab1;
        public static final int abc_screen_simple_overlay_action_mode = 0xab2;
        public static final int abc_screen_toolbar = 0xab3;
        public static final int abc_search_dropdown_item_icons_2line = 0xab4;
        public static final int abc_search_view = 0xab5;
        public static final int abc_select_dialog_material = 0xab6;
        public static final int abc_tooltip = 0xab7;
        /**
         * Name-order numbering makes activity_audio_play 0xab8 (2744). Values carry no grouping by
         * name prefix beyond the order they produce.
         */
        public static final int activity_audio_play = 0xab8;
        public static final int activity_center_qrcode = 0xab9;
        public static final int activity_collection_file = 0xaba;
        public static final int activity_collection_file_search_result = 0xabb;
        public static final int activity_collection_products = 0xabc;
        public static final int activity_emp_info = 0xabd;
        public static final int activity_emp_info4 = 0xabe;
        public static final int activity_expression = 0xabf;
        public static final int activity_expression_manager = 0xac0;
        public static final int activity_expression_manager_list_item = 0xac1;
        public static final int activity_gaode_choose_place = 0xac2;
        public static final int activity_gaode_place = 0xac3;
        public static final int activity_image_crop = 0xac4;
        public static final int activity_input_tips = 0xac5;
        public static final int activity_main = 0xac6;
        public static final int activity_manager_add = 0xac7;
        public static final int activity_map_show = 0xac8;
        public static final int activity_org_change = 0xac9;
        public static final int activity_org_emp_add = 0xaca;
        public static final int activity_org_emp_detail = 0xacb;
        public static final int activity_org_emp_settings = 0xacc;
        public static final int activity_org_qrcode = 0xacd;
        public static final int activity_photopreview = 0xace;
        public static final int activity_photoselector = 0xacf;
        public static final int activity_search_place = 0xad0;
        public static final int activity_setting_language = 0xad1;
        public static final int activity_settings_manager = 0xad2;
        public static final int activity_showplace = 0xad3;
        public static final int activity_video_play = 0xad4;
        public static final int activity_videoselector = 0xad5;
        public static final int activty_manage = 0xad6;
        public static final int adapter_inputtips = 0xad7;
        public static final int as_camera = 0xad8;
        public static final int as_custom_dialog_alert_item = 0xad9;
        public static final int as_dialog_voice = 0xada;
        public static final int base_expression_gridview_item = 0xadb;
        public static final int basicmap_activity = 0xadc;
        public static final int custom_dialog = 0xadd;
        public static final int design_bottom_navigation_item = 0xade;
        public static final int design_bottom_sheet_dialog = 0xadf;
        public static final int design_layout_snackbar = 0xae0;
        public static final int design_layout_snackbar_include = 0xae1;
        public static final int design_layout_tab_icon = 0xae2;
        public static final int design_layout_tab_text = 0xae3;
        public static final int design_menu_item_action_area = 0xae4;
        public static final int design_navigation_item = 0xae5;
        public static final int design_navigation_item_header = 0xae6;
        public static final int design_navigation_item_separator = 0xae7;
        public static final int design_navigation_item_subheader = 0xae8;
        public static final int design_navigation_menu = 0xae9;
        public static final int design_navigation_menu_item = 0xaea;
        public static final int design_text_input_password_icon = 0xaeb;
        public static final int dialog_app_force_download = 0xaec;
        public static final int dialog_menu = 0xaed;
        public static final int dialog_new_version = 0xaee;
        public static final int dialog_open_file = 0xaef;
        public static final int dialog_prompt_layout = 0xaf0;
        public static final int dialog_select = 0xaf1;
        public static final int dialog_settings_language = 0xaf2;
        public static final int down_gridview_item = 0xaf3;
        public static final int em_choose_griditem = 0xaf4;
        public static final int expressions_recyclerview = 0xaf5;
        public static final int face_layout = 0xaf6;
        public static final int fragment_base_expression = 0xaf7;
        public static final int fragment_collect_expression = 0xaf8;
        public static final int fragment_collections = 0xaf9;
        public static final int fragment_org = 0xafa;
        public static final int fragment_person_center = 0xafb;
        public static final int fragment_settings = 0xafc;
        public static final int gif_gridview_item = 0xafd;
        public static final int gridview_expression_page = 0xafe;
        public static final int im_dialog_dissolve_group_success = 0xaff;
        public static final int include_alertheader = 0xb00;
        public static final int include_pickerview_topbar = 0xb01;
        /**
         * The bare name item (0xb02) is a full identifier in this class. It stands apart from
         * item_alertbutton (0xb03) and the other item_ names.
         */
        public static final int item = 0xb02;
        public static final int item_alertbutton = 0xb03;
        public static final int item_collection_file = 0xb04;
        public static final int item_collection_file_more = 0xb05;
        public static final int item_collection_head = 0xb06;
        public static final int item_collection_product = 0xb07;
        public static final int item_collection_product_more = 0xb08;
        public static final int item_dialog_menu = 0xb09;
        public static final int item_dialog_select = 0xb0a;
        public static final int item_extend_empinfo_date = 0xb0b;
        public static final int item_extend_empinfo_verchar = 0xb0c;
        public static final int item_gaode_poi_search_layout = 0xb0d;
        public static final int item_gaode_tip_search_layout = 0xb0e;
        public static final int item_ios_alert_dialog = 0xb0f;
        public static final int item_languge = 0xb10;
        public static final int item_org_emp = 0xb11;
        public static final int item_org_home = 0xb12;
        public static final int item_org_manager = 0xb13;
        public static final int item_select_bar = 0xb14;
        
        /**
         * The blank line above does not break the numbering: jz_dialog_brightness is 0xb15, one
         * past item_select_bar (0xb14).
         */
        public static final int jz_dialog_brightness = 0xb15;
        public static final int jz_dialog_progress = 0xb16;
        public static final int jz_dialog_volume = 0xb17;
        public static final int jz_layout_clarity = 0xb18;
        public static final int jz_layout_clarity_item = 0xb19;
        public static final int jz_layout_std = 0xb1a;
        public static final int layout_add_emp = 0xb1b;
        public static final int layout_add_text = 0xb1c;
        public static final int layout_album = 0xb1d;
        public static final int layout_alertview = 0xb1e;
        public static final int layout_alertview_actionsheet = 0xb1f;
        public static final int layout_alertview_alert = 0xb20;
        public static final int layout_alertview_alert_horizontal = 0xb21;

        public static final int layout_alertview_alert_vertical = 0xb22;
        public static final int layout_base_birthday = 0xb23;
        public static final int layout_base_job = 0xb24;
        public static final int layout_base_name = 0xb25;
        public static final int layout_base_phone = 0xb26;
        public static final int layout_base_sex = 0xb27;
        public static final int layout_basepickerview = 0xb28;
        public static final int layout_bottom_delete = 0xb29;
        public static final int layout_bottom_normal = 0xb2a;
        public static final int layout_bottom_normal_blue = 0xb2b;

        public static final int layout_bottom_org_leave = 0xb2c;
        public static final int layout_change_phone = 0xb2d;
        public static final int layout_empty_expression_pkgs_holder = 0xb2e;
        public static final int layout_file_delete = 0xb2f;
        public static final int layout_gaode_search_empty_view = 0xb30;
        public static final int layout_item_list_alert = 0xb31;
        public static final int layout_jm_dlg_alert = 0xb32;
        public static final int layout_net_loading = 0xb33;
        public static final int layout_org_menu = 0xb34;
        public static final int layout_page_indicator = 0xb35;
        public static final int layout_photo_menu = 0xb36;
        public static final int layout_photoitem = 0xb37;
        public static final int layout_pwd_edit = 0xb38;
        public static final int layout_sms_code = 0xb39;
        public static final int layout_tab = 0xb3a;
        public static final int layout_tab_bottom = 0xb3b;

        public static final int layout_tab_left = 0xb3c;
        public static final int layout_tab_right = 0xb3d;
        public static final int layout_tab_segment = 0xb3e;
        public static final int layout_tab_top = 0xb3f;
        public static final int layout_update = 0xb40;
        public static final int loading_progress = 0xb41;
        public static final int ly_weather_forecast = 0xb42;
        public static final int manage_listview_item = 0xb43;
        public static final int mtrl_layout_snackbar = 0xb44;
        public static final int mtrl_layout_snackbar_include = 0xb45;
        /**
         * my_footer is 0xb46 (2886). A name from another class, such as a styleable footer name,
         * has no numeric tie to it.
         */
        public static final int my_footer = 0xb46;
        public static final int notification_action = 0xb47;
        public static final int notification_action_tombstone = 0xb48;
        public static final int notification_media_action = 0xb49;
        public static final int notification_media_cancel_action = 0xb4a;
        public static final int notification_template_big_media = 0xb4b;
        public static final int notification_template_big_media_custom = 0xb4c;
        public static final int notification_template_big_media_narrow = 0xb4d;
        public static final int notification_template_big_media_narrow_custom = 0xb4e;
        public static final int notification_template_custom_big = 0xb4f;
        public static final int notification_template_icon_group = 0xb50;
        public static final int notification_template_lines_media = 0xb51;

        public static final int notification_template_media = 0xb52;
        public static final int notification_template_media_custom = 0xb53;
        public static final int notification_template_part_chronometer = 0xb54;
        public static final int notification_template_part_time = 0xb55;
        public static final int open_item = 0xb56;
        public static final int permissionx_default_dialog_layout = 0xb57;
        public static final int permissionx_permission_item = 0xb58;

        public static final int pickerview_custom_region = 0xb59;
        public static final int pickerview_custom_time = 0xb5a;
        public static final int pickerview_options = 0xb5b;
        public static final int pickerview_time = 0xb5c;
        public static final int poikeywordsearch_uri = 0xb5d;
        public static final int popup_window_item_select = 0xb5e;
        public static final int popup_window_select_list = 0xb5f;
        public static final int popupwindow = 0xb60;

        public static final int qrcode_activity_prompt = 0xb61;
        public static final int quick_view_load_more = 0xb62;
        public static final int recorddisplay_activity = 0xb63;
        public static final int recorditem = 0xb64;
        public static final int recordlist = 0xb65;
        public static final int route_inputs = 0xb66;
        public static final int runner_confirm_dialog_layout = 0xb67;

        public static final int scankit_dialog_layout = 0xb68;
        public static final int scankit_layout = 0xb69;
        public static final int scankit_layout_offsceen = 0xb6a;
        public static final int scankit_post_layout = 0xb6b;
        public static final int scankit_zxl_capture = 0xb6c;
        public static final int scankit_zxl_capture_customed = 0xb6d;
        public static final int scankit_zxl_capture_new = 0xb6e;
        public static final int select_dialog_item_material = 0xb6f;
        public static final int select_dialog_multichoice_material = 0xb70;
        public static final int select_dialog_singlechoice_material = 0xb71;
        /**
         * srl_classics_footer (0xb72) and srl_classics_header (0xb73) are layout values. The
         * ClassicsFooter_ and ClassicsHeader_ names in styleable hold unrelated numbers above
         * 4000.
         */
        public static final int srl_classics_footer = 0xb72;
        public static final int srl_classics_header = 0xb73;
        public static final int support_simple_spinner_dropdown_item = 0xb74;

        public static final int title_bar_layout = 0xb75;
        public static final int tsnackbar_layout = 0xb76;
        public static final int tsnackbar_layout_include = 0xb77;
        public static final int video_item_select = 0xb78;
        public static final int view_calendar_layout = 0xb79;

        public static final int view_holder_result = 0xb7a;

        public static final int view_photopreview = 0xb7b;
        public static final int view_search_bar = 0xb7c;
        public static final int widget_select_bar = 0xb7d;
        public static final int wifi_bt_alert_dialog = 0xb7e;
        public static final int wifi_bt_dialog_download_progress = 0xb7f;
        /**
         * The last layout value, 0xb80, is 2944.
         */
        public static final int wiget_copy_dialog_progress = 0xb80;
    }

        /**
         * Holds 16 constants, 0xa8c to 0xa9b (2700 to 2715). These are identifiers, not the
         * durations or counts their names mention: animation_default_duration is 0xa8e, that is
         * 2702, which says nothing about a length of time.
         */
        public static final class integer {


        /**
         * The first integer value, 0xa8c, is 2700. That is one past the last id constant,
         * year_view (2699).
         */
        public static final int abc_config_activityDefaultDur = 0xa8c;
        public static final int abc_config_activityShortDur = 0xa8d;
        public static final int animation_default_duration = 0xa8e;
        public static final int app_bar_elevation_anim_duration = 0xa8f;
        public static final int bottom_sheet_slide_duration = 0xa90;
        public static final int cancel_button_image_alpha = 0xa91;
        public static final int config_tooltipAnimTime = 0xa92;
        public static final int design_snackbar_text_max_lines = 0xa93;
        public static final int design_tab_indicator_anim_duration_ms = 0xa94;
        public static final int hide_password_duration = 0xa95;
        public static final int mtrl_btn_anim_delay_ms = 0xa96;
        public static final int mtrl_btn_anim_duration_ms = 0xa97;
        public static final int mtrl_chip_anim_duration = 0xa98;
        public static final int mtrl_tab_indicator_anim_duration_ms = 0xa99;
        public static final int show_password_duration = 0xa9a;
        public static final int status_bar_notification_info_maxnum = 0xa9b;
    }

        /**
         * Values start in hex at 0x77e (1918) and switch partway to decimal literals, 2675 to
         * 2699. The two literal forms give plain ints of the same kind. Some names repeat names in
         * other nested classes with different values, such as back and end.
         */
        public static final class id {



        /**
         * Upper-case names such as BLOCK, BOTH and NONE are ordinary int fields here. BLOCK is
         * 0x77e, which is 1918.
         */
        public static final int BLOCK = 0x77e;
        public static final int BOTH = 0x77f;
        public static final int BOTTOM = 0x780;
        public static final int BaseQuickAdapter_dragging_support = 0x781;
        public static final int BaseQuickAdapter_swiping_support = 0x782;
        public static final int BaseQuickAdapter_viewholder_support = 0x783;
        public static final int FixedBehind = 0x784;
        public static final int FixedFront = 0x785;
        public static final int LEFT = 0x786;
        public static final int MatchLayout = 0x787;
        public static final int NONE = 0x788;
        public static final int NORMAL = 0x789;
        public static final int RIGHT = 0x78a;
        public static final int SELECT = 0x78b;
        public static final int Scale = 0x78c;
        public static final int TOP = 0x78d;
        public static final int TRIANGLE = 0x78e;
        public static final int Translate = 0x78f;
        /**
         * accessibility_custom_action_N names are numbered in string order, not by N.
         * accessibility_custom_action_2 is 0x79d, while accessibility_custom_action_10 is 0x793.
         * The numeral in a name must not be used to compute its value.
         */
        public static final int accessibility_action_clickable_span = 0x790;
        public static final int accessibility_custom_action_0 = 0x791;
        public static final int accessibility_custom_action_1 = 0x792;
        public static final int accessibility_custom_action_10 = 0x793;
        public static final int accessibility_custom_action_11 = 0x794;
        public static final int accessibility_custom_action_12 = 0x795;
        public static final int accessibility_custom_action_13 = 0x796;
        public static final int accessibility_custom_action_14 = 0x797;
        public static final int accessibility_custom_action_15 = 0x798;
        public static final int accessibility_custom_action_16 = 0x799;
        public static final int accessibility_custom_action_17 = 0x79a;
        public static final int accessibility_custom_action_18 = 0x79b;
        public static final int accessibility_custom_action_19 = 0x79c;
        public static final int accessibility_custom_action_2 = 0x79d;
        public static final int accessibility_custom_action_20 = 0x79e;
        public static final int accessibility_custom_action_21 = 0x79f;
        public static final int accessibility_custom_action_22 = 0x7a0;
        public static final int accessibility_custom_action_23 = 0x7a1;
        public static final int accessibility_custom_action_24 = 0x7a2;
        public static final int accessibility_custom_action_25 = 0x7a3;
        public static final int accessibility_custom_action_26 = 0x7a4;
        public static final int accessibility_custom_action_27 = 0x7a5;
        public static final int accessibility_custom_action_28 = 0x7a6;
        public static final int accessibility_custom_action_29 = 0x7a7;
        public static final int accessibility_custom_action_3 = 0x7a8;
        public static final int accessibility_custom_action_30 = 0x7a9;
        public static final int accessibility_custom_action_31 = 0x7aa;
        public static final int accessibility_custom_action_4 = 0x7ab;
        public static final int accessibility_custom_action_5 = 0x7ac;
        public static final int accessibility_custom_action_6 = 0x7ad;
        public static final int accessibility_custom_action_7 = 0x7ae;
        public static final int accessibility_custom_action_8 = 0x7af;
        public static final int accessibility_custom_action_9 = 0x7b0;
        /**
         * action0 (0x7b1) and the action_ names that follow are separate fields. The digit suffix
         * implies no array or index.
         */
        public static final int action0 = 0x7b1;
        public static final int action_bar = 0x7b2;
        public static final int action_bar_activity_content = 0x7b3;
        public static final int action_bar_container = 0x7b4;
        public static final int action_bar_root = 0x7b5;
        public static final int action_bar_spinner = 0x7b6;
        public static final int action_bar_subtitle = 0x7b7;
        public static final int action_bar_title = 0x7b8;
        public static final int action_container = 0x7b9;
        public static final int action_context_bar = 0x7ba;
        public static final int action_divider = 0x7bb;
        public static final int action_image = 0x7bc;
        public static final int action_menu_divider = 0x7bd;
        public static final int action_menu_presenter = 0x7be;
        public static final int action_mode_bar = 0x7bf;
        public static final int action_mode_bar_stub = 0x7c0;
        public static final int action_mode_close_button = 0x7c1;
        public static final int action_text = 0x7c2;
        public static final int actionbar_map = 0x7c3;
        public static final int actions = 0x7c4;
        public static final int activity_chooser_view_content = 0x7c5;
        public static final int add = 0x7c6;
        public static final int addPictureFromPhoto = 0x7c7;
        public static final int addtext_cancle = 0x7c8;
        public static final int addtext_et = 0x7c9;
        public static final int addtext_finish = 0x7ca;
        public static final int adress = 0x7cb;
        public static final int alertButtonListView = 0x7cc;
        public static final int alertTitle = 0x7cd;
        public static final int as_camera_copy_link = 0x7ce;
        public static final int as_camera_got_it = 0x7cf;
        public static final int as_camera_need_help = 0x7d0;

        public static final int as_camera_need_help_detail = 0x7d1;
        public static final int as_camera_result_txt = 0x7d2;
        public static final int async = 0x7d3;
        public static final int auto = 0x7d4;
        public static final int auto_focus = 0x7d5;
        /**
         * id.back is 0x7d6, that is 2006, while drawable.back is 1451. The enclosing class decides
         * which value a bare name yields.
         */
        public static final int back = 0x7d6;

        public static final int back_img_in = 0x7d7;
        public static final int back_tiny = 0x7d8;
        public static final int barrier = 0x7d9;
        public static final int base_chat_face_viewpager = 0x7da;

        public static final int base_chat_recyclerview_horizontal = 0x7db;

        public static final int blocking = 0x7dc;
        public static final int bold = 0x7dd;
        public static final int bottom = 0x7de;
        public static final int bottom_progress = 0x7df;
        public static final int bottom_seek_progress = 0x7e0;
        public static final int brightness_progressbar = 0x7e1;
        public static final int bt_cancel = 0x7e2;
        public static final int bt_ok = 0x7e3;
        public static final int btnCancel = 0x7e4;
        public static final int btnSave = 0x7e5;
        public static final int btnSubmit = 0x7e6;
        public static final int btn_back_app = 0x7e7;
        public static final int btn_cancel = 0x7e8;
        public static final int btn_negative = 0x7e9;
        public static final int btn_neutral = 0x7ea;
        public static final int btn_positive = 0x7eb;
        public static final int btn_right_lh = 0x7ec;
        public static final int btn_right_sure = 0x7ed;
        public static final int btn_save = 0x7ee;
        public static final int btn_select_bar_confirm = 0x7ef;
        public static final int buttonPanel = 0x7f0;
        public static final int bv_back_lh = 0x7f1;
        public static final int cancel = 0x7f2;
        public static final int cancel_action = 0x7f3;
        public static final int cb_photo_lpsi = 0x7f4;
        public static final int cb_select_photo = 0x7f5;
        public static final int center = 0x7f6;
        public static final int chains = 0x7f7;
        public static final int change_phone_title = 0x7f8;
        public static final int chatting_length_iv = 0x7f9;
        public static final int chatting_size_iv = 0x7fa;
        public static final int checkbox = 0x7fb;
        public static final int checked = 0x7fc;
        public static final int chronometer = 0x7fd;
        public static final int clamp = 0x7fe;
        public static final int clarity = 0x7ff;
        public static final int clean_keywords = 0x800;
        public static final int container = 0x801;
        /**
         * id.content (0x802, 2050) and attr.content (217) share a name only.
         */
        public static final int content = 0x802;
        public static final int contentPanel = 0x803;
        public static final int content_container = 0x804;
        public static final int coordinator = 0x805;
        public static final int current = 0x806;
        public static final int custom = 0x807;
        public static final int customPanel = 0x808;
        public static final int date = 0x809;
        public static final int day = 0x80a;
        public static final int day_layout = 0x80b;
        public static final int day_view = 0x80c;
        public static final int decode = 0x80d;
        public static final int decode_failed = 0x80e;
        public static final int decode_succeeded = 0x80f;
        public static final int decor_content_parent = 0x810;
        public static final int default_activity_button = 0x811;
        public static final int design_bottom_sheet = 0x812;
        public static final int design_menu_item_action_area = 0x813;
        public static final int design_menu_item_action_area_stub = 0x814;

        public static final int design_menu_item_text = 0x815;
        public static final int design_navigation_view = 0x816;
        public static final int determine = 0x817;
        public static final int dialog_button = 0x818;
        public static final int dialog_sure_btn = 0x819;
        public static final int dialog_tilte = 0x81a;
        public static final int dimensions = 0x81b;
        public static final int direct = 0x81c;
        public static final int displaybtn = 0x81d;
        public static final int duration_image_tip = 0x81e;
        public static final int duration_progressbar = 0x81f;
        public static final int edit_expand_info = 0x820;
        public static final int edit_query = 0x821;
        public static final int edtBirthday = 0x822;
        public static final int edtClear = 0x823;
        public static final int edtEmpSearch = 0x824;
        public static final int edtJob = 0x825;
        public static final int edtName = 0x826;
        public static final int edtPhone = 0x827;
        public static final int edtSex = 0x828;
        public static final int edt_pwd = 0x829;
        public static final int edt_search_bar_filter = 0x82a;
        public static final int edt_sms_code = 0x82b;
        /**
         * id.end is 0x82c, that is 2092. drawable.end, further down, is 1518.
         */
        public static final int end = 0x82c;
        public static final int end_padder = 0x82d;
        public static final int et_emp_email = 0x82e;
        public static final int et_emp_phone = 0x82f;
        public static final int et_ip = 0x830;
        public static final int et_port = 0x831;
        public static final int et_search_filter = 0x832;
        public static final int expand_activities_button = 0x833;
        public static final int expanded_menu = 0x834;
        public static final int fill = 0x835;
        public static final int filled = 0x836;
        public static final int fixed = 0x837;
        public static final int flash_light_ll = 0x838;
        public static final int flash_light_text = 0x839;
        public static final int forever = 0x83a;

        public static final int fullscreen = 0x83b;
        public static final int gaode_map_view_chooseplace = 0x83c;
        public static final int ghost_view = 0x83d;
        public static final int glide_tag_id = 0x83e;
        public static final int gone = 0x83f;
        public static final int grid = 0x840;
        public static final int group_divider = 0x841;
        public static final int gv_photos_ar = 0x842;
        public static final int hl_head_ar = 0x843;
        public static final int home = 0x844;
        public static final int hour = 0x845;
        public static final int icon = 0x846;
        public static final int icon_group = 0x847;
        public static final int id_index_gallery_item_image = 0x848;
        public static final int id_recyclerview_horizontal = 0x849;
        public static final int id_recyclerview_video = 0x84a;
        public static final int id_tv_loadingmsg = 0x84b;
        public static final int image = 0x84c;
        public static final int imageView = 0x84d;
        public static final int image_check = 0x84e;
        public static final int image_record = 0x84f;
        public static final int img_btn = 0x850;
        public static final int img_company = 0x851;
        public static final int img_department = 0x852;
        public static final int img_email = 0x853;
        public static final int img_emp_info_head = 0x854;
        public static final int img_icon = 0x855;
        public static final int img_phone = 0x856;
        public static final int img_position = 0x857;
        public static final int img_sender_head = 0x858;
        public static final int img_tel = 0x859;
        public static final int info = 0x85a;
        public static final int inputtip_list = 0x85b;
        public static final int invisible = 0x85c;
        public static final int italic = 0x85d;
        public static final int item_touch_helper_previous_elevation = 0x85e;
        public static final int ivCheck = 0x85f;
        public static final int ivEmpBack = 0x860;
        public static final int ivEmpHead = 0x861;
        public static final int ivEmpSearch = 0x862;
        public static final int ivFileBack = 0x863;
        public static final int ivFileSearch = 0x864;
        public static final int ivFileTop = 0x865;
        public static final int ivFileType = 0x866;
        public static final int ivFlash = 0x867;
        public static final int ivHead = 0x868;
        public static final int ivManagerDelete = 0x869;
        public static final int ivManagerHead = 0x86a;
        /**
         * The last hex id value, ivManagerSelect at 0x86b, is 2155. The next id constant is 2675,
         * written in decimal.
         */
        public static final int ivManagerSelect = 0x86b;

    /**
     * From here the id literals are decimal and rise by one per name, 25 names from 2675 to 2699.
     * The final value, 2699, sits one below integer's first value, 2700.
     */
    public static final int v_div_btn_neutral=2675;

    public static final int v_div_btn_positive=2676;

    public static final int video_icon=2677;

    public static final int viewBlank=2678;

    public static final int viewHeader=2679;

    public static final int viewHook=2680;

    public static final int viewStubHorizontal=2681;

    public static final int viewStubVertical=2682;

    public static final int view_calendar_cancel=2683;

    public static final int view_calendar_ok=2684;

    public static final int view_indicator=2685;

    public static final int view_offset_helper=2686;

    public static final int view_thumb=2687;

    public static final int viewfinderView=2688;

    public static final int viewfinder_view=2689;

    /**
     * visible (2690) is an id constant. A value like this must not be confused with a visibility
     * flag held in some other int.
     */
    public static final int visible=2690;

    public static final int volume_image_tip=2691;

    public static final int volume_progressbar=2692;

    public static final int vp_base_app=2693;

    public static final int wiget_tv_progress_path=2694;

    public static final int wrap=2695;

    public static final int wrap_content=2696;

    public static final int year=2697;

    public static final int year_layout=2698;

    /**
     * year_view, 2699, is the last id value.
     */
    public static final int year_view=2699;
    }

      /**
       * Holds 414 constants, 1362 to 1775 in decimal, one higher per line (1775 - 1362 + 1 = 414).
       * Names shared with other classes, such as back and end, take their own numbers here.
       */
      public static final class drawable {

    /**
     * The first drawable value is 1362. Trailing name fragments like _mtrl_alpha or _000 are part
     * of the identifier and give no numeric meaning.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=1362;

    public static final int abc_action_bar_item_background_material=1363;

    public static final int abc_btn_borderless_material=1364;

    public static final int abc_btn_check_material=1365;

    public static final int abc_btn_check_material_anim=1366;

    /**
     * abc_btn_check_to_on_mtrl_000 (1367) and _015 (1368) are consecutive values. The digits in
     * the names do not track the numbers.
     */
    public static final int abc_btn_check_to_on_mtrl_000=1367;

    public static final int abc_btn_check_to_on_mtrl_015=1368;

    public static final int abc_btn_colored_material=1369;

    public static final int abc_btn_default_mtrl_shape=1370;

    public static final int abc_btn_radio_material=1371;

    public static final int abc_btn_radio_material_anim=1372;

    public static final int abc_btn_radio_to_on_mtrl_000=1373;

    public static final int abc_btn_radio_to_on_mtrl_015=1374;

    public static final int abc_btn_switch_to_on_mtrl_00001=1375;

    public static final int abc_btn_switch_to_on_mtrl_00012=1376;

    public static final int abc_cab_background_internal_bg=1377;

    public static final int abc_cab_background_top_material=1378;

    public static final int abc_cab_background_top_mtrl_alpha=1379;

    public static final int abc_control_background_material=1380;

    public static final int abc_dialog_material_background=1381;

    public static final int abc_edit_text_material=1382;

    public static final int abc_ic_ab_back_material=1383;

    public static final int abc_ic_arrow_drop_right_black_24dp=1384;

    public static final int abc_ic_clear_material=1385;

    public static final int abc_ic_commit_search_api_mtrl_alpha=1386;

    public static final int abc_ic_go_search_api_material=1387;

    public static final int abc_ic_menu_copy_mtrl_am_alpha=1388;

    public static final int abc_ic_menu_cut_mtrl_alpha=1389;

    public static final int abc_ic_menu_overflow_material=1390;

    public static final int abc_ic_menu_paste_mtrl_am_alpha=1391;

    public static final int abc_ic_menu_selectall_mtrl_alpha=1392;

    public static final int abc_ic_menu_share_mtrl_alpha=1393;

    public static final int abc_ic_search_api_material=1394;

    public static final int abc_ic_star_black_16dp=1395;

    public static final int abc_ic_star_black_36dp=1396;

    public static final int abc_ic_star_black_48dp=1397;

    public static final int abc_ic_star_half_black_16dp=1398;

    public static final int abc_ic_star_half_black_36dp=1399;

    public static final int abc_ic_star_half_black_48dp=1400;

    public static final int abc_ic_voice_search_api_material=1401;

    public static final int abc_item_background_holo_dark=1402;

    public static final int abc_item_background_holo_light=1403;

    public static final int abc_list_divider_material=1404;

    public static final int abc_list_divider_mtrl_alpha=1405;

    public static final int abc_list_focused_holo=1406;

    public static final int abc_list_longpressed_holo=1407;

    public static final int abc_list_pressed_holo_dark=1408;

    public static final int abc_list_pressed_holo_light=1409;

    public static final int abc_list_selector_background_transition_holo_dark=1410;

    public static final int abc_list_selector_background_transition_holo_light=1411;

    public static final int abc_list_selector_disabled_holo_dark=1412;

    public static final int abc_list_selector_disabled_holo_light=1413;

    public static final int abc_list_selector_holo_dark=1414;

    public static final int abc_list_selector_holo_light=1415;

    public static final int abc_menu_hardkey_panel_mtrl_mult=1416;

    public static final int abc_popup_background_mtrl_mult=1417;

    public static final int abc_ratingbar_indicator_material=1418;

    public static final int abc_ratingbar_material=1419;

    public static final int abc_ratingbar_small_material=1420;

    public static final int abc_scrubber_control_off_mtrl_alpha=1421;

    public static final int abc_scrubber_control_to_pressed_mtrl_000=1422;

    public static final int abc_scrubber_control_to_pressed_mtrl_005=1423;

    public static final int abc_scrubber_primary_mtrl_alpha=1424;

    public static final int abc_scrubber_track_mtrl_alpha=1425;

    public static final int abc_seekbar_thumb_material=1426;

    public static final int abc_seekbar_tick_mark_material=1427;

    public static final int abc_seekbar_track_material=1428;

    public static final int abc_spinner_mtrl_am_alpha=1429;

    public static final int abc_spinner_textfield_background_material=1430;

    public static final int abc_switch_thumb_material=1431;

    public static final int abc_switch_track_mtrl_alpha=1432;

    public static final int abc_tab_indicator_material=1433;

    public static final int abc_tab_indicator_mtrl_alpha=1434;

    public static final int abc_text_cursor_material=1435;

    public static final int abc_text_select_handle_left_mtrl_dark=1436;

    public static final int abc_text_select_handle_left_mtrl_light=1437;

    public static final int abc_text_select_handle_middle_mtrl_dark=1438;

    public static final int abc_text_select_handle_middle_mtrl_light=1439;

    public static final int abc_text_select_handle_right_mtrl_dark=1440;

    public static final int abc_text_select_handle_right_mtrl_light=1441;

    public static final int abc_textfield_activated_mtrl_alpha=1442;

    public static final int abc_textfield_default_mtrl_alpha=1443;

    public static final int abc_textfield_search_activated_mtrl_alpha=1444;

    public static final int abc_textfield_search_default_mtrl_alpha=1445;

    public static final int abc_textfield_search_material=1446;

    public static final int abc_vector_test=1447;

    public static final int audio_seekbar_progress=1448;

    public static final int avd_hide_password=1449;

    public static final int avd_show_password=1450;

    /**
     * drawable.back is 1451, while id.back is 2006. Code that loads an image and code that finds a
     * view must each use their own class.
     */
    public static final int back=1451;

    public static final int back_btn_image=1452;

    public static final int bg_about_text=1453;

    public static final int bg_actionsheet_cancel=1454;

    public static final int bg_actionsheet_header=1455;

    public static final int bg_album_border=1456;

    public static final int bg_alertbutton_bottom=1457;

    public static final int bg_alertbutton_left=1458;

    public static final int bg_alertbutton_none=1459;

    public static final int bg_alertbutton_right=1460;

    public static final int bg_alertview_alert=1461;

    public static final int bg_dark_translucent=1462;

    public static final int bg_layer_list_custom_progress=1463;

    public static final int bg_me=1464;

    public static final int bg_selector_play_audio_nonius=1465;

    public static final int bg_selector_play_audio_par=1466;

    public static final int bg_shape_audio_control=1467;

    public static final int bg_shape_custom_progress_thumb=1468;

    public static final int bg_shape_session=1469;

    public static final int bg_snackbar=1470;

    public static final int bg_title=1471;

    public static final int bg_title_normal=1472;

    public static final int bg_title_pressed=1473;

    public static final int bg_video_control=1474;

    public static final int bg_wifi_button=1475;

    public static final int bt_bg_selector=1476;

    public static final int btn_back_selector=1477;

    public static final int btn_chat_delete_nomal=1478;

    public static final int btn_checkbox_checked_mtrl=1479;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=1480;

    public static final int btn_checkbox_selector=1481;

    public static final int btn_checkbox_unchecked_mtrl=1482;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=1483;

    public static final int btn_green_selector_rectangle=1484;

    public static final int btn_radio_off_mtrl=1485;

    public static final int btn_radio_off_to_on_mtrl_animation=1486;

    public static final int btn_radio_on_mtrl=1487;

    public static final int btn_radio_on_to_off_mtrl_animation=1488;

    public static final int btn_record_play_nomal=1489;

    public static final int btn_record_play_passed=1490;

    public static final int btn_record_start_nomal=1491;

    public static final int btn_record_start_passed=1492;

    public static final int btn_record_stop_nomal=1493;

    public static final int btn_record_stop_passed=1494;

    public static final int button_text_color=1495;

    public static final int center_item_click_xml_selector=1496;

    public static final int check_single_btn=1497;

    public static final int checkbox_btn=1498;

    public static final int collection_location=1499;

    public static final int collection_video_icon=1500;

    public static final int color_cursor=1501;

    public static final int common_ok_button_down=1502;

    public static final int common_ok_button_normal=1503;

    public static final int custom_loc=1504;

    public static final int design_bottom_navigation_item_background=1505;

    public static final int design_fab_background=1506;

    public static final int design_ic_visibility=1507;

    public static final int design_ic_visibility_off=1508;

    public static final int design_password_eye=1509;

    public static final int design_snackbar_background=1510;

    public static final int dialog_bg=1511;

    public static final int dialog_open_bg=1512;

    public static final int divider_gray=1513;

    public static final int ease_chat_video_mask_to=1514;

    public static final int ease_video_download_btn_nor=1515;

    public static final int edittext_cursor=1516;

    public static final int em_empty_photo=1517;

    /**
     * drawable.end (1518) is a different number from id.end (2092).
     */
    public static final int end=1518;

    public static final int engine_scroller_thumb_hor=1519;

    public static final int engine_scroller_thumb_ver=1520;

    public static final int grasp_flag=1521;

    public static final int grasp_trace_line=1522;

    public static final int ic_ablum_white=1523;

    public static final int ic_add_gray=1524;

    public static final int ic_add_white=1525;

    public static final int ic_album_black=1526;

    public static final int ic_app_load=1527;

    public static final int ic_arrow_back=1528;

    public static final int ic_arrow_down_black=1529;

    public static final int ic_arrow_right_black=1530;

    public static final int ic_arrow_right_blue=1531;

    public static final int ic_arrow_right_gray=1532;

    public static final int ic_back_black=1533;

    public static final int ic_back_white=1534;

    public static final int ic_batch_black=1535;

    public static final int ic_call_white=1536;

    public static final int ic_camera_black=1537;

    public static final int ic_card_white=1538;

    public static final int ic_checkbox_normal=1539;

    public static final int ic_checkbox_pressed=1540;

    public static final int ic_choice_green=1541;

    public static final int ic_close_black=1542;

    public static final int ic_default_head=1543;

    public static final int ic_default_img=1544;

    public static final int ic_delete_black=1545;

    public static final int ic_delete_white=1546;

    public static final int ic_discuss_group=1547;

    public static final int ic_disturb=1548;

    public static final int ic_edit_black=1549;

    public static final int ic_edit_blue=1550;

    public static final int ic_edit_clear=1551;

    public static final int ic_edit_orange=1552;

    public static final int ic_edit_white=1553;

    public static final int ic_edt_clear=1554;

    public static final int ic_emp_collect_normal=1555;

    public static final int ic_emp_collect_pressed=1556;

    public static final int ic_file_assistant_new=1557;

    public static final int ic_file_gray=1558;

    public static final int ic_fix_group=1559;

    public static final int ic_frequent_contacts=1560;

    public static final int ic_goback=1561;

    public static final int ic_gotop_black=1562;

    public static final int ic_im_chat_checked=1563;

    public static final int ic_im_chat_unchecked=1564;

    public static final int ic_im_main_pc=1565;

    public static final int ic_im_msg_num=1566;

    /**
     * ic_calnelor_blue (1567) follows ic_im_msg_num (1566) in both source order and value,
     * whatever its letters suggest.
     */
    public static final int ic_calnelor_blue=1567;

    public static final int ic_calnelor_light=1568;

    public static final int ic_language_check=1569;

    public static final int ic_language_uncheck=1570;

    public static final int ic_launcher=1571;

    public static final int ic_link_blue=1572;

    public static final int ic_list_arrow=1573;

    public static final int ic_list_checked=1574;

    public static final int ic_list_go2=1575;

    public static final int ic_list_man_circle=1576;

    public static final int ic_list_unchecked=1577;

    public static final int ic_loading_white=1578;

    public static final int ic_location_blue=1579;

    public static final int ic_more_file=1580;

    public static final int ic_more_gray=1581;

    public static final int ic_more_product=1582;

    public static final int ic_mtrl_chip_checked_black=1583;

    public static final int ic_mtrl_chip_checked_circle=1584;

    public static final int ic_mtrl_chip_close_circle=1585;

    public static final int ic_navi_blue=1586;

    public static final int ic_no_collection=1587;

    public static final int ic_no_emp=1588;

    public static final int ic_no_product=1589;

    public static final int ic_notice_gray=1590;

    public static final int ic_option_tupian=1591;

    public static final int ic_option_wenjian=1592;

    public static final int ic_option_zhao=1593;

    public static final int ic_org=1594;

    public static final int ic_pause=1595;

    public static final int ic_play=1596;

    public static final int ic_position_black=1597;

    public static final int ic_publish_deleted=1598;

    public static final int ic_pwd_display=1599;

    public static final int ic_pwd_hidden=1600;

    public static final int ic_qrcode=1601;

    public static final int ic_qrcode_black=1602;

    public static final int ic_right_black=1603;

    public static final int ic_right_into_white=1604;

    public static final int ic_scan_null=1605;

    public static final int ic_search_black=1606;

    public static final int ic_search_blue=1607;

    public static final int ic_search_gray=1608;

    public static final int ic_searchbar_search=1609;

    public static final int ic_selected=1610;

    public static final int ic_selected_already=1611;

    public static final int ic_selected_batch=1612;

    public static final int ic_setting_avatar=1613;

    public static final int ic_setting_company=1614;

    public static final int ic_setting_department=1615;

    public static final int ic_setting_email=1616;

    public static final int ic_setting_mobile_phone=1617;

    public static final int ic_setting_name=1618;

    public static final int ic_setting_position=1619;

    public static final int ic_setting_superior=1620;

    public static final int ic_setting_telphone=1621;

    public static final int ic_settings_account=1622;

    public static final int ic_settings_black=1623;

    public static final int ic_settings_blue=1624;

    public static final int ic_settings_checkversion=1625;

    public static final int ic_settings_clear_cache=1626;

    public static final int ic_settings_emploee=1627;

    public static final int ic_settings_exit=1628;

    public static final int ic_settings_language=1629;

    public static final int ic_settings_manager=1630;

    public static final int ic_settings_msg=1631;

    public static final int ic_settings_phone=1632;

    public static final int ic_settings_pwd=1633;

    public static final int ic_settings_security=1634;

    public static final int ic_share_black=1635;

    public static final int ic_share_logo=1636;

    public static final int ic_share_qq=1637;

    public static final int ic_share_wechat=1638;

    public static final int ic_share_white=1639;

    public static final int ic_signature_edit=1640;

    public static final int ic_sms_disabled=1641;

    public static final int ic_sms_enabled=1642;

    public static final int ic_spinner_white=1643;

    public static final int ic_success_blue=1644;

    public static final int ic_sys_msg=1645;

    public static final int ic_tab_white=1646;

    public static final int ic_title_btn_back=1647;

    public static final int ic_unselect=1648;

    public static final int ic_unselect_batch=1649;

    public static final int ic_warn_gray=1650;

    public static final int ic_white_right=1651;

    public static final int ic_yes_blue=1652;

    public static final int icon_affirm_selected=1653;

    public static final int icon_ebook=1654;

    public static final int icon_excel=1655;

    public static final int icon_find_phone=1656;

    public static final int icon_image=1657;

    public static final int icon_me_normal=1658;

    public static final int icon_me_press=1659;

    public static final int icon_music=1660;

    public static final int icon_other=1661;

    public static final int icon_pdf=1662;

    public static final int icon_point_more=1663;

    public static final int icon_ppt=1664;

    public static final int icon_search_no_result=1665;

    public static final int icon_video=1666;

    public static final int icon_weather_shower=1667;

    public static final int icon_word=1668;

    public static final int icon_zip=1669;

    public static final int im_ic_member_delete=1670;

    public static final int img_default_pic_new=1671;

    public static final int ios_back_drawable=1672;

    public static final int ios_thumb=1673;

    public static final int ios_thumb_disable=1674;

    public static final int ios_thumb_selector=1675;

    public static final int item_click_xml_selector=1676;

    public static final int jm_alert_dialog_bg=1677;

    public static final int jz_add_volume=1678;

    public static final int jz_back_tiny_normal=1679;

    public static final int jz_back_tiny_pressed=1680;

    public static final int jz_backward_icon=1681;

    public static final int jz_bottom_bg=1682;

    public static final int jz_bottom_progress=1683;

    public static final int jz_bottom_seek_progress=1684;

    public static final int jz_bottom_seek_thumb=1685;

    public static final int jz_brightness_video=1686;

    public static final int jz_clarity_popwindow_bg=1687;

    public static final int jz_click_back_tiny_selector=1688;

    public static final int jz_click_pause_selector=1689;

    public static final int jz_click_play_selector=1690;

    public static final int jz_click_replay_selector=1691;

    public static final int jz_close_volume=1692;

    public static final int jz_dialog_progress=1693;

    public static final int jz_dialog_progress_bg=1694;

    public static final int jz_enlarge=1695;

    public static final int jz_forward_icon=1696;

    public static final int jz_loading=1697;

    public static final int jz_loading_bg=1698;

    public static final int jz_pause_normal=1699;

    public static final int jz_pause_pressed=1700;

    public static final int jz_play_normal=1701;

    public static final int jz_play_pressed=1702;

    public static final int jz_restart_normal=1703;

    public static final int jz_restart_pressed=1704;

    public static final int jz_seek_thumb_normal=1705;

    public static final int jz_seek_thumb_pressed=1706;

    public static final int jz_shrink=1707;

    public static final int jz_title_bg=1708;

    /**
     * The k_n_d_f names run f000 to f066 at 1709 to 1775. The numeral plus 1709 happens to equal
     * the value, so f010 is 1719. That holds only while every literal stays consecutive; nothing
     * computes it, so code that derives one from the other depends on it staying that way.
     */
    public static final int k_n_d_f000=1709;

    public static final int k_n_d_f001=1710;

    public static final int k_n_d_f002=1711;

    public static final int k_n_d_f003=1712;

    public static final int k_n_d_f004=1713;

    public static final int k_n_d_f005=1714;

    public static final int k_n_d_f006=1715;

    public static final int k_n_d_f007=1716;

    public static final int k_n_d_f008=1717;

    public static final int k_n_d_f009=1718;

    public static final int k_n_d_f010=1719;

    public static final int k_n_d_f011=1720;

    public static final int k_n_d_f012=1721;

    public static final int k_n_d_f013=1722;

    public static final int k_n_d_f014=1723;

    public static final int k_n_d_f015=1724;

    public static final int k_n_d_f016=1725;

    public static final int k_n_d_f017=1726;

    public static final int k_n_d_f018=1727;

    public static final int k_n_d_f019=1728;

    public static final int k_n_d_f020=1729;

    public static final int k_n_d_f021=1730;

    public static final int k_n_d_f022=1731;

    public static final int k_n_d_f023=1732;

    public static final int k_n_d_f024=1733;

    public static final int k_n_d_f025=1734;

    public static final int k_n_d_f026=1735;

    public static final int k_n_d_f027=1736;

    public static final int k_n_d_f028=1737;

    public static final int k_n_d_f029=1738;

    public static final int k_n_d_f030=1739;

    public static final int k_n_d_f031=1740;

    public static final int k_n_d_f032=1741;

    public static final int k_n_d_f033=1742;

    public static final int k_n_d_f034=1743;

    public static final int k_n_d_f035=1744;

    public static final int k_n_d_f036=1745;

    public static final int k_n_d_f037=1746;

    public static final int k_n_d_f038=1747;

    public static final int k_n_d_f039=1748;

    public static final int k_n_d_f040=1749;

    public static final int k_n_d_f041=1750;

    public static final int k_n_d_f042=1751;

    public static final int k_n_d_f043=1752;

    public static final int k_n_d_f044=1753;

    public static final int k_n_d_f045=1754;

    public static final int k_n_d_f046=1755;

    public static final int k_n_d_f047=1756;

    public static final int k_n_d_f048=1757;

    public static final int k_n_d_f049=1758;

    public static final int k_n_d_f050=1759;

    public static final int k_n_d_f051=1760;

    public static final int k_n_d_f052=1761;

    public static final int k_n_d_f053=1762;

    public static final int k_n_d_f054=1763;

    public static final int k_n_d_f055=1764;

    public static final int k_n_d_f056=1765;

    public static final int k_n_d_f057=1766;

    public static final int k_n_d_f058=1767;

    public static final int k_n_d_f059=1768;

    public static final int k_n_d_f060=1769;

    public static final int k_n_d_f061=1770;

    public static final int k_n_d_f062=1771;

    public static final int k_n_d_f063=1772;

    public static final int k_n_d_f064=1773;

    public static final int k_n_d_f065=1774;

    /**
     * k_n_d_f066 (1775) is the highest drawable value.
     */
    public static final int k_n_d_f066=1775;
    }

        /**
         * Holds five constants, 880 to 884. Each is an int, not a boolean, so it carries no true
         * or false value of its own; tbrest_test is simply 884.
         */
        public static final class bool {

        /**
         * bool starts at 880, one past the last attr value, windowNoTitle (879).
         */
        public static final int abc_action_bar_embed_tabs = 880;
        public static final int abc_allow_stacked_button_bar = 881;
        public static final int abc_config_actionMenuItemAllCaps = 882;
        public static final int mtrl_btn_textappearance_all_caps = 883;
        public static final int tbrest_test = 884;
    }

        /**
         * Holds 211 constants, 885 to 1095, one higher per line. Each value is a number, not the
         * color its name mentions: color_FF0000 is 951, not the six hex digits in its name, and
         * white is 1095.
         */
        public static final class color {

        /**
         * color begins at 885, one past the last bool value, tbrest_test (884).
         */
        public static final int abc_background_cache_hint_selector_material_dark = 885;
        public static final int abc_background_cache_hint_selector_material_light = 886;
        public static final int abc_btn_colored_borderless_text_material = 887;
        public static final int abc_btn_colored_text_material = 888;
        public static final int abc_color_highlight_material = 889;
        public static final int abc_decor_view_status_guard = 890;
        public static final int abc_decor_view_status_guard_light = 891;
        public static final int abc_hint_foreground_material_dark = 892;
        public static final int abc_hint_foreground_material_light = 893;
        public static final int abc_input_method_navigation_guard = 894;
        public static final int abc_primary_text_disable_only_material_dark = 895;
        public static final int abc_primary_text_disable_only_material_light = 896;
        public static final int abc_primary_text_material_dark = 897;
        public static final int abc_primary_text_material_light = 898;
        public static final int abc_search_url_text = 899;
        public static final int abc_search_url_text_normal = 900;
        public static final int abc_search_url_text_pressed = 901;
        public static final int abc_search_url_text_selected = 902;
        public static final int abc_secondary_text_material_dark = 903;
        public static final int abc_secondary_text_material_light = 904;
        public static final int abc_tint_btn_checkable = 905;
        public static final int abc_tint_default = 906;
        public static final int abc_tint_edittext = 907;
        public static final int abc_tint_seek_thumb = 908;
        public static final int abc_tint_spinner = 909;
        public static final int abc_tint_switch_track = 910;
        public static final int accent_material_dark = 911;
        public static final int accent_material_light = 912;
        public static final int activity_bg = 913;
        public static final int activity_window_background_color = 914;
        public static final int androidx_core_ripple_material_light = 915;
        public static final int androidx_core_secondary_text_default_material_light = 916;
        public static final int background_floating_material_dark = 917;
        public static final int background_floating_material_light = 918;
        public static final int background_material_dark = 919;
        public static final int background_material_light = 920;
        public static final int backround_76 = 921;
        public static final int backround_77 = 922;
        public static final int backround_blue = 923;
        public static final int backround_cc = 924;
        public static final int backround_ec = 925;
        public static final int bgColor_actionsheet_cancel_nor = 926;
        public static final int bgColor_alert_button_press = 927;
        public static final int bgColor_alertview_alert = 928;
        public static final int bgColor_alertview_alert_start = 929;
        public static final int bgColor_divier = 930;
        public static final int bgColor_overlay = 931;
        public static final int black = 932;
        public static final int blue = 933;
        public static final int blue_0028a0 = 934;
        public static final int bright_foreground_disabled_material_dark = 935;
        public static final int bright_foreground_disabled_material_light = 936;
        public static final int bright_foreground_inverse_material_dark = 937;
        public static final int bright_foreground_inverse_material_light = 938;
        public static final int bright_foreground_material_dark = 939;
        public static final int bright_foreground_material_light = 940;
        public static final int btn_black_textcolor_selector = 941;
        public static final int button_material_dark = 942;
        public static final int button_material_light = 943;
        public static final int cardview_dark_background = 944;
        public static final int cardview_light_background = 945;
        public static final int cardview_shadow_end_color = 946;
        public static final int cardview_shadow_start_color = 947;
        /**
         * Names like color_111111 or color_black_87 are plain identifiers. color_111111 is 948,
         * and the number 87 in color_black_87 plays no part in its value of 959.
         */
        public static final int color_111111 = 948;
        public static final int color_767676 = 949;
        public static final int color_A1A1A1 = 950;
        public static final int color_FF0000 = 951;
        public static final int color_FFFFFF = 952;
        public static final int color_black = 953;
        public static final int color_black_14 = 954;
        public static final int color_black_38 = 955;
        public static final int color_black_4 = 956;
        public static final int color_black_60 = 957;
        public static final int color_black_8 = 958;
        public static final int color_black_87 = 959;
        public static final int color_blue = 960;
        public static final int color_blue_14 = 961;
        public static final int color_blue_38 = 962;
        public static final int color_blue_8 = 963;
        public static final int color_green_2 = 964;
        public static final int color_orange = 965;
        public static final int color_separator_def = 966;
        public static final int color_trans_80000000 = 967;
        public static final int color_white = 968;
        public static final int color_white_1 = 969;
        public static final int color_white_38 = 970;
        public static final int color_white_60 = 971;
        public static final int cor_default_bg = 972;
        public static final int cor_default_black_text = 973;
        public static final int cor_default_blue_text = 974;
        public static final int cor_default_gray_text = 975;
        public static final int cor_default_line = 976;
        public static final int cor_man_end = 977;
        public static final int cor_man_start = 978;
        public static final int design_bottom_navigation_shadow_color = 979;
        public static final int design_default_color_primary = 980;
        public static final int design_default_color_primary_dark = 981;
        public static final int design_error = 982;
        public static final int design_fab_shadow_end_color = 983;
        public static final int design_fab_shadow_mid_color = 984;
        public static final int design_fab_shadow_start_color = 985;
        public static final int design_fab_stroke_end_inner_color = 986;
        public static final int design_fab_stroke_end_outer_color = 987;
        public static final int design_fab_stroke_top_inner_color = 988;
        public static final int design_fab_stroke_top_outer_color = 989;
        public static final int design_snackbar_background_color = 990;
        public static final int design_tint_password_toggle = 991;
        public static final int dim_foreground_disabled_material_dark = 992;
        public static final int dim_foreground_disabled_material_light = 993;
        public static final int dim_foreground_material_dark = 994;
        public static final int dim_foreground_material_light = 995;
        public static final int error_color_material_dark = 996;
        public static final int error_color_material_light = 997;
        public static final int foreground_material_dark = 998;
        public static final int foreground_material_light = 999;
        public static final int gray = 1000;
        public static final int highlighted_text_material_dark = 1001;
        public static final int highlighted_text_material_light = 1002;
        public static final int material_blue_grey_800 = 1003;
        public static final int material_blue_grey_900 = 1004;
        public static final int material_blue_grey_950 = 1005;
        public static final int material_deep_teal_200 = 1006;
        public static final int material_deep_teal_500 = 1007;
        public static final int material_grey_100 = 1008;
        public static final int material_grey_300 = 1009;
        public static final int material_grey_50 = 1010;
        public static final int material_grey_600 = 1011;
        public static final int material_grey_800 = 1012;
        public static final int material_grey_850 = 1013;
        public static final int material_grey_900 = 1014;
        public static final int mtrl_bottom_nav_colored_item_tint = 1015;
        public static final int mtrl_bottom_nav_item_tint = 1016;
        public static final int mtrl_btn_bg_color_disabled = 1017;
        public static final int mtrl_btn_bg_color_selector = 1018;
        public static final int mtrl_btn_ripple_color = 1019;
        public static final int mtrl_btn_stroke_color_selector = 1020;
        public static final int mtrl_btn_text_btn_ripple_color = 1021;
        public static final int mtrl_btn_text_color_disabled = 1022;
        public static final int mtrl_btn_text_color_selector = 1023;
        public static final int mtrl_btn_transparent_bg_color = 1024;
        public static final int mtrl_chip_background_color = 1025;
        public static final int mtrl_chip_close_icon_tint = 1026;
        public static final int mtrl_chip_ripple_color = 1027;
        public static final int mtrl_chip_text_color = 1028;
        public static final int mtrl_fab_ripple_color = 1029;
        public static final int mtrl_scrim_color = 1030;
        public static final int mtrl_tabs_colored_ripple_color = 1031;
        public static final int mtrl_tabs_icon_color_selector = 1032;
        public static final int mtrl_tabs_icon_color_selector_colored = 1033;
        public static final int mtrl_tabs_legacy_text_color_selector = 1034;
        public static final int mtrl_tabs_ripple_color = 1035;
        public static final int mtrl_text_btn_text_color_selector = 1036;
        public static final int mtrl_textinput_default_box_stroke_color = 1037;
        public static final int mtrl_textinput_disabled_color = 1038;
        public static final int mtrl_textinput_filled_box_default_background_color = 1039;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1040;
        public static final int notification_action_color_filter = 1041;
        public static final int notification_icon_bg_color = 1042;
        public static final int notification_material_background_media_default_color = 1043;
        public static final int permissionx_default_dialog_bg = 1044;
        public static final int permissionx_split_line = 1045;
        public static final int permissionx_text_color = 1046;
        public static final int permissionx_tint_color = 1047;
        public static final int pickerview_bgColor_overlay = 1048;
        public static final int pickerview_bg_topbar = 1049;
        public static final int pickerview_timebtn_nor = 1050;
        public static final int pickerview_timebtn_pre = 1051;
        public static final int pickerview_topbar_title = 1052;
        public static final int primary_dark_material_dark = 1053;
        public static final int primary_dark_material_light = 1054;
        public static final int primary_material_dark = 1055;
        public static final int primary_material_light = 1056;
        public static final int primary_text_default_material_dark = 1057;
        public static final int primary_text_default_material_light = 1058;
        public static final int primary_text_disabled_material_dark = 1059;
        public static final int primary_text_disabled_material_light = 1060;
        public static final int radio_button_selected_color = 1061;
        public static final int radio_button_unselected_color = 1062;
        public static final int ripple_material_dark = 1063;
        public static final int ripple_material_light = 1064;
        public static final int scankit_mask = 1065;
        public static final int scankit_viewfinder_corner = 1066;
        public static final int scankit_viewfinder_frame = 1067;
        public static final int scankit_viewfinder_lasers = 1068;
        public static final int scankit_viewfinder_mask = 1069;
        public static final int scankit_viewfinder_result_point_color = 1070;
        public static final int scankit_viewfinder_text_color = 1071;
        public static final int scankit_viewfinder_translant = 1072;
        public static final int secondary_text_default_material_dark = 1073;
        public static final int secondary_text_default_material_light = 1074;
        public static final int secondary_text_disabled_material_dark = 1075;
        public static final int secondary_text_disabled_material_light = 1076;
        public static final int switch_thumb_disabled_material_dark = 1077;
        public static final int switch_thumb_disabled_material_light = 1078;
        public static final int switch_thumb_material_dark = 1079;
        public static final int switch_thumb_material_light = 1080;
        public static final int switch_thumb_normal_material_dark = 1081;
        public static final int switch_thumb_normal_material_light = 1082;
        public static final int textColor_actionsheet_msg = 1083;
        public static final int textColor_actionsheet_title = 1084;
        public static final int textColor_alert_button_cancel = 1085;
        public static final int textColor_alert_button_destructive = 1086;
        public static final int textColor_alert_button_others = 1087;
        public static final int textColor_alert_msg = 1088;
        public static final int textColor_alert_title = 1089;
        public static final int theme_backround_colors = 1090;
        public static final int theme_text_colors = 1091;
        public static final int tooltip_background_dark = 1092;
        public static final int tooltip_background_light = 1093;
        public static final int transparent = 1094;
        /**
         * white, 1095, is the last color value.
         */
        public static final int white = 1095;
    }

        /**
         * Holds attr values in two runs: 250 names from 48 to 297 and 105 names from 775 to 879,
         * one higher per line within each run. Many names also appear as suffixes in styleable
         * under larger numbers.
         */
        public static final class attr {

        /**
         * attr starts at 48, one past array's only value, 47. Items, SelectedItem and
         * UseReflection begin with capitals and still sort ahead of the lower-case names.
         */
        public static final int Items = 48;
        public static final int SelectedItem = 49;
        public static final int UseReflection = 50;
        public static final int actionBarDivider = 51;
        public static final int actionBarItemBackground = 52;
        public static final int actionBarPopupTheme = 53;
        public static final int actionBarSize = 54;
        public static final int actionBarSplitStyle = 55;
        public static final int actionBarStyle = 56;
        public static final int actionBarTabBarStyle = 57;
        public static final int actionBarTabStyle = 58;
        public static final int actionBarTabTextStyle = 59;
        public static final int actionBarTheme = 60;
        public static final int actionBarWidgetTheme = 61;
        public static final int actionButtonStyle = 62;
        public static final int actionDropDownStyle = 63;
        public static final int actionLayout = 64;
        public static final int actionMenuTextAppearance = 65;
        public static final int actionMenuTextColor = 66;
        public static final int actionModeBackground = 67;
        public static final int actionModeCloseButtonStyle = 68;
        public static final int actionModeCloseDrawable = 69;
        public static final int actionModeCopyDrawable = 70;
        public static final int actionModeCutDrawable = 71;
        public static final int actionModeFindDrawable = 72;
        public static final int actionModePasteDrawable = 73;
        public static final int actionModePopupWindowStyle = 74;
        public static final int actionModeSelectAllDrawable = 75;
        public static final int actionModeShareDrawable = 76;
        public static final int actionModeSplitBackground = 77;
        public static final int actionModeStyle = 78;
        public static final int actionModeWebSearchDrawable = 79;
        public static final int actionOverflowButtonStyle = 80;
        public static final int actionOverflowMenuStyle = 81;
        public static final int actionProviderClass = 82;
        public static final int actionViewClass = 83;
        public static final int activityChooserViewStyle = 84;
        public static final int alertDialogButtonGroupStyle = 85;
        public static final int alertDialogCenterButtons = 86;
        public static final int alertDialogStyle = 87;
        public static final int alertDialogTheme = 88;
        public static final int align = 89;
        public static final int allowStacking = 90;
        public static final int alpha = 91;
        public static final int alphabeticModifiers = 92;
        public static final int arrowHeadLength = 93;
        public static final int arrowShaftLength = 94;
        public static final int aspectRatioX = 95;
        public static final int aspectRatioY = 96;
        public static final int autoCompleteTextViewStyle = 97;
        public static final int autoSizeMaxTextSize = 98;
        public static final int autoSizeMinTextSize = 99;
        public static final int autoSizePresetSizes = 100;
        public static final int autoSizeStepGranularity = 101;
        public static final int autoSizeTextType = 102;
        public static final int background = 103;
        public static final int backgroundSplit = 104;
        public static final int backgroundStacked = 105;
        public static final int backgroundTint = 106;
        public static final int backgroundTintMode = 107;
        public static final int barLength = 108;
        public static final int barrierAllowsGoneWidgets = 109;
        public static final int barrierDirection = 110;
        public static final int behavior_autoHide = 111;
        public static final int behavior_fitToContents = 112;
        public static final int behavior_hideable = 113;
        public static final int behavior_overlapTop = 114;
        public static final int behavior_peekHeight = 115;
        public static final int behavior_skipCollapsed = 116;
        public static final int behindOffset = 117;
        public static final int behindScrollScale = 118;
        public static final int behindWidth = 119;
        public static final int borderColor = 120;
        public static final int borderWidth = 121;
        public static final int border_color = 122;
        public static final int border_width = 123;
        public static final int borderlessButtonStyle = 124;
        public static final int bottomAppBarStyle = 125;
        public static final int bottomNavigationStyle = 126;
        public static final int bottomSheetDialogTheme = 127;
        public static final int bottomSheetStyle = 128;
        public static final int boxBackgroundColor = 129;
        public static final int boxBackgroundMode = 130;
        public static final int boxCollapsedPaddingTop = 131;
        public static final int boxCornerRadiusBottomEnd = 132;
        public static final int boxCornerRadiusBottomStart = 133;
        public static final int boxCornerRadiusTopEnd = 134;
        public static final int boxCornerRadiusTopStart = 135;
        public static final int boxStrokeColor = 136;
        public static final int boxStrokeWidth = 137;
        public static final int buttonBarButtonStyle = 138;
        public static final int buttonBarNegativeButtonStyle = 139;
        public static final int buttonBarNeutralButtonStyle = 140;
        public static final int buttonBarPositiveButtonStyle = 141;
        public static final int buttonBarStyle = 142;
        public static final int buttonCompat = 143;
        public static final int buttonGravity = 144;
        public static final int buttonIconDimen = 145;
        public static final int buttonPanelSideLayout = 146;
        public static final int buttonStyle = 147;
        public static final int buttonStyleSmall = 148;
        public static final int buttonTint = 149;
        public static final int buttonTintMode = 150;
        public static final int cardBackgroundColor = 151;
        public static final int cardCornerRadius = 152;
        public static final int cardElevation = 153;
        public static final int cardMaxElevation = 154;
        public static final int cardPreventCornerOverlap = 155;
        public static final int cardUseCompatPadding = 156;
        public static final int cardViewStyle = 157;
        public static final int chainUseRtl = 158;
        public static final int checkboxStyle = 159;
        public static final int checkedChip = 160;
        public static final int checkedIcon = 161;
        public static final int checkedIconEnabled = 162;
        public static final int checkedIconVisible = 163;
        public static final int checkedTextViewStyle = 164;
        public static final int chipBackgroundColor = 165;
        public static final int chipCornerRadius = 166;
        public static final int chipEndPadding = 167;
        public static final int chipGroupStyle = 168;
        public static final int chipIcon = 169;
        public static final int chipIconEnabled = 170;
        public static final int chipIconSize = 171;
        public static final int chipIconTint = 172;
        public static final int chipIconVisible = 173;
        public static final int chipMinHeight = 174;
        public static final int chipSpacing = 175;
        public static final int chipSpacingHorizontal = 176;
        public static final int chipSpacingVertical = 177;
        public static final int chipStandaloneStyle = 178;
        public static final int chipStartPadding = 179;
        public static final int chipStrokeColor = 180;
        public static final int chipStrokeWidth = 181;
        public static final int chipStyle = 182;
        public static final int closeIcon = 183;
        public static final int closeIconEnabled = 184;
        public static final int closeIconEndPadding = 185;
        public static final int closeIconSize = 186;
        public static final int closeIconStartPadding = 187;
        public static final int closeIconTint = 188;
        public static final int closeIconVisible = 189;
        public static final int closeItemLayout = 190;
        public static final int collapseContentDescription = 191;
        public static final int collapseIcon = 192;
        public static final int collapsedTitleGravity = 193;
        public static final int collapsedTitleTextAppearance = 194;
        /**
         * attr.color (195) is a field inside attr. It does not clash with the nested class color,
         * because each is reached through its own enclosing name.
         */
        public static final int color = 195;
        public static final int colorAccent = 196;
        public static final int colorBackgroundFloating = 197;
        public static final int colorButtonNormal = 198;
        public static final int colorControlActivated = 199;
        public static final int colorControlHighlight = 200;
        public static final int colorControlNormal = 201;
        public static final int colorE = 202;
        public static final int colorError = 203;
        public static final int colorFilter = 204;
        public static final int colorPrimary = 205;
        public static final int colorPrimaryDark = 206;
        public static final int colorS = 207;
        public static final int colorSecondary = 208;
        public static final int colorSwitchThumbNormal = 209;
        /**
         * attr.color_finger_on is 210; styleable.GestureLockViewGroup_color_finger_on is 4530.
         * Code must match the class it reads from.
         */
        public static final int color_finger_on = 210;
        public static final int color_finger_up = 211;
        public static final int color_no_finger_inner_circle = 212;
        public static final int color_no_finger_outer_circle = 213;
        public static final int commitIcon = 214;
        public static final int constraintSet = 215;
        public static final int constraint_referenced_ids = 216;
        public static final int content = 217;
        public static final int contentDescription = 218;
        public static final int contentInsetEnd = 219;
        public static final int contentInsetEndWithActions = 220;
        public static final int contentInsetLeft = 221;
        public static final int contentInsetRight = 222;
        public static final int contentInsetStart = 223;
        public static final int contentInsetStartWithNavigation = 224;
        public static final int contentPadding = 225;
        public static final int contentPaddingBottom = 226;
        public static final int contentPaddingLeft = 227;
        public static final int contentPaddingRight = 228;
        public static final int contentPaddingTop = 229;
        public static final int contentScrim = 230;
        public static final int contentViewId = 231;
        public static final int controlBackground = 232;
        public static final int coordinatorLayoutStyle = 233;
        public static final int cornerRadius = 234;
        public static final int count = 235;
        public static final int counterEnabled = 236;
        public static final int counterMaxLength = 237;
        public static final int counterOverflowTextAppearance = 238;
        public static final int counterTextAppearance = 239;
        public static final int customNavigationLayout = 240;
        public static final int defaultQueryHint = 241;
        public static final int dialogCornerRadius = 242;
        public static final int dialogPreferredPadding = 243;
        public static final int dialogTheme = 244;
        public static final int displayOptions = 245;
        public static final int divider = 246;
        public static final int dividerHorizontal = 247;
        public static final int dividerPadding = 248;
        public static final int dividerVertical = 249;
        public static final int drawableBottomCompat = 250;
        public static final int drawableEndCompat = 251;
        public static final int drawableLeftCompat = 252;
        public static final int drawableRightCompat = 253;
        public static final int drawableSize = 254;
        public static final int drawableStartCompat = 255;
        public static final int drawableTint = 256;
        public static final int drawableTintMode = 257;
        public static final int drawableTopCompat = 258;
        public static final int drawerArrowStyle = 259;
        public static final int dropDownListViewStyle = 260;
        public static final int dropdownListPreferredItemHeight = 261;
        /**
         * attr.easycam_isShowTop is 262, while the styleable name ending in easycam_isShowTop is
         * 5089.
         */
        public static final int easycam_isShowTop = 262;
        public static final int editTextBackground = 263;
        public static final int editTextColor = 264;
        public static final int editTextStyle = 265;
        public static final int elevation = 266;
        public static final int emptyVisibility = 267;
        public static final int enable = 268;
        public static final int enforceMaterialTheme = 269;
        public static final int enforceTextAppearance = 270;
        public static final int errorEnabled = 271;
        public static final int errorTextAppearance = 272;
        public static final int expandActivityOverflowButtonDrawable = 273;
        public static final int expanded = 274;
        public static final int expandedTitleGravity = 275;
        public static final int expandedTitleMargin = 276;
        public static final int expandedTitleMarginBottom = 277;
        public static final int expandedTitleMarginEnd = 278;
        public static final int expandedTitleMarginStart = 279;
        public static final int expandedTitleMarginTop = 280;
        public static final int expandedTitleTextAppearance = 281;
        public static final int fabAlignmentMode = 282;
        public static final int fabCradleMargin = 283;
        public static final int fabCradleRoundedCornerRadius = 284;
        public static final int fabCradleVerticalOffset = 285;
        public static final int fabCustomSize = 286;
        public static final int fabSize = 287;
        public static final int fadeDegree = 288;
        public static final int fadeEnabled = 289;
        public static final int fastScrollEnabled = 290;
        public static final int fastScrollHorizontalThumbDrawable = 291;
        public static final int fastScrollHorizontalTrackDrawable = 292;
        public static final int fastScrollVerticalThumbDrawable = 293;
        public static final int fastScrollVerticalTrackDrawable = 294;
        public static final int firstBaselineToTopHeight = 295;
        public static final int fixAspectRatio = 296;
        public static final int floatingActionButtonStyle = 297;

        /**
         * The second attr run starts at 775 with textAppearanceOverline and keeps the one-per-line
         * pattern up to 879.
         */
        public static final int textAppearanceOverline = 775;
        public static final int textAppearancePopupMenuHeader = 776;
        public static final int textAppearanceSearchResultSubtitle = 777;
        public static final int textAppearanceSearchResultTitle = 778;
        public static final int textAppearanceSmallPopupMenu = 779;
        public static final int textAppearanceSubtitle1 = 780;
        public static final int textAppearanceSubtitle2 = 781;
        public static final int textColor = 782;
        public static final int textColorAlertDialogListItem = 783;
        public static final int textColorSearchUrl = 784;
        public static final int textEndPadding = 785;
        public static final int textInputStyle = 786;
        public static final int textLocale = 787;
        public static final int textStartPadding = 788;
        public static final int theme = 789;
        public static final int thickness = 790;
        public static final int thumbTextPadding = 791;
        public static final int thumbTint = 792;
        public static final int thumbTintMode = 793;
        public static final int tickMark = 794;
        public static final int tickMarkTint = 795;
        public static final int tickMarkTintMode = 796;
        public static final int tint = 797;
        public static final int tintMode = 798;
        public static final int title = 799;
        public static final int titleEnabled = 800;
        public static final int titleMargin = 801;
        public static final int titleMarginBottom = 802;
        public static final int titleMarginEnd = 803;
        public static final int titleMarginStart = 804;
        public static final int titleMarginTop = 805;
        public static final int titleMargins = 806;
        public static final int titleTextAppearance = 807;
        public static final int titleTextColor = 808;
        public static final int titleTextStyle = 809;
        /**
         * The tl_ names here, 810 to 845, are one set. The CommonTabLayout_tl_,
         * SegmentTabLayout_tl_ and SlidingTabLayout_tl_ styleable names hold other values, such as
         * tl_bar_color at 810 here against 4755 there.
         */
        public static final int tl_bar_color = 810;
        public static final int tl_bar_stroke_color = 811;
        public static final int tl_bar_stroke_width = 812;
        public static final int tl_divider_color = 813;
        public static final int tl_divider_padding = 814;
        public static final int tl_divider_width = 815;
        public static final int tl_iconGravity = 816;
        public static final int tl_iconHeight = 817;
        public static final int tl_iconMargin = 818;
        public static final int tl_iconVisible = 819;
        public static final int tl_iconWidth = 820;
        public static final int tl_indicator_anim_duration = 821;
        public static final int tl_indicator_anim_enable = 822;
        public static final int tl_indicator_bounce_enable = 823;
        public static final int tl_indicator_color = 824;
        public static final int tl_indicator_corner_radius = 825;
        public static final int tl_indicator_gravity = 826;
        public static final int tl_indicator_height = 827;
        public static final int tl_indicator_margin_bottom = 828;
        public static final int tl_indicator_margin_left = 829;
        public static final int tl_indicator_margin_right = 830;
        public static final int tl_indicator_margin_top = 831;
        public static final int tl_indicator_style = 832;
        public static final int tl_indicator_width = 833;
        public static final int tl_indicator_width_equal_title = 834;
        public static final int tl_tab_padding = 835;
        public static final int tl_tab_space_equal = 836;
        public static final int tl_tab_width = 837;
        public static final int tl_textAllCaps = 838;
        public static final int tl_textBold = 839;
        public static final int tl_textSelectColor = 840;
        public static final int tl_textUnselectColor = 841;
        public static final int tl_textsize = 842;
        public static final int tl_underline_color = 843;
        public static final int tl_underline_gravity = 844;
        public static final int tl_underline_height = 845;
        public static final int toolbarId = 846;
        public static final int toolbarNavigationButtonStyle = 847;
        public static final int toolbarStyle = 848;
        public static final int tooltipForegroundColor = 849;
        public static final int tooltipFrameBackground = 850;
        public static final int tooltipText = 851;
        public static final int touchModeAbove = 852;
        public static final int touchModeBehind = 853;
        public static final int track = 854;
        public static final int trackTint = 855;
        public static final int trackTintMode = 856;
        public static final int ttcIndex = 857;
        public static final int useCompatPadding = 858;
        public static final int viewAbove = 859;
        public static final int viewBehind = 860;
        public static final int viewInflaterClass = 861;
        public static final int voiceIcon = 862;
        /**
         * wheelview_ attr values (863 to 869) correspond by suffix, not by number, to the
         * pickerview_wheelview_ styleable names at 5090 to 5096.
         */
        public static final int wheelview_dividerColor = 863;
        public static final int wheelview_dividerWidth = 864;
        public static final int wheelview_gravity = 865;
        public static final int wheelview_lineSpacingMultiplier = 866;
        public static final int wheelview_textColorCenter = 867;
        public static final int wheelview_textColorOut = 868;
        public static final int wheelview_textSize = 869;
        public static final int windowActionBar = 870;
        public static final int windowActionBarOverlay = 871;
        public static final int windowActionModeOverlay = 872;
        public static final int windowFixedHeightMajor = 873;
        public static final int windowFixedHeightMinor = 874;
        public static final int windowFixedWidthMajor = 875;
        public static final int windowFixedWidthMinor = 876;
        public static final int windowMinWidthMajor = 877;
        public static final int windowMinWidthMinor = 878;
        /**
         * windowNoTitle, 879, is the highest attr value and sits one below bool's first value,
         * 880.
         */
        public static final int windowNoTitle = 879;
    }

        /**
         * Holds 46 constants numbered 1 through 46 in declaration order, the lowest values among
         * the nested classes shown.
         */
        public static final class anim {

        /**
         * abc_fade_in is 1. No constant in anim uses 0, so 0 matches none of these names.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int activity_alpha_action_in = 13;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 14;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 15;
        public static final int btn_checkbox_to_checked_icon_null_animation = 16;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 18;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 19;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 21;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 22;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 24;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 25;
        public static final int design_bottom_sheet_slide_in = 26;
        public static final int design_bottom_sheet_slide_out = 27;
        public static final int design_snackbar_in = 28;
        public static final int design_snackbar_out = 29;
        public static final int fade_in_center = 30;
        public static final int fade_out_center = 31;
        /**
         * pb_default (32) sits between fade_out_center (31) and the pickerview_ names (33 to 36)
         * purely by name order.
         */
        public static final int pb_default = 32;
        public static final int pickerview_dialog_scale_in = 33;
        public static final int pickerview_dialog_scale_out = 34;
        public static final int pickerview_slide_in_bottom = 35;
        public static final int pickerview_slide_out_bottom = 36;
        public static final int right_in = 37;
        public static final int right_out = 38;
        public static final int slide_in = 39;
        public static final int slide_in_bottom = 40;
        public static final int slide_out = 41;
        public static final int slide_out_bottom = 42;
        public static final int translate_down = 43;
        public static final int translate_down_current = 44;
        public static final int translate_up = 45;
        /**
         * translate_up_current, 46, is the last anim value. array's single constant follows at 47.
         */
        public static final int translate_up_current = 46;
    }

        /**
         * Holds one constant. Its value, 47, lies between the last anim value (46) and the first
         * attr value (48).
         */
        public static final class array {

        /**
         * business_array_place is 47, an int and not an array. A caller must look up whatever it
         * stands for elsewhere rather than index into it.
         */
        public static final int business_array_place = 47;
    }
}
