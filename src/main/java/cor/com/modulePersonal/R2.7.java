package cor.com.modulePersonal;

/**
 * Every value here is a compile-time constant, so the compiler copies it into each class that
 * reads it. Changing a number has no effect on such a class until that class is recompiled too.
 */
public final class R2 {
    /**
     * The values run from 1 to 46 with no gaps and rise by one in the alphabetical order of the
     * names. For example, abc_fade_in is 1 and translate_up_current is 46.
     */
    public static final class anim {
        /**
         * Numbering starts at 1, so 0 never names anything in this class.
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
        public static final int translate_up_current = 46;
    }

    /**
     * Its single value, 47, comes right after the last value in anim.
     */
    public static final class array {
        public static final int business_array_place = 47;
    }

    /**
     * The values run from 775 to 879 and rise by one in name order. 48 to 774 are not used
     * anywhere in this class, so a new value in that range would not collide with these fields.
     */
    public static final class attr {
        /**
         * The values here are plain ints, just like in the other groups. The compiler will accept
         * one from anim or array wherever one from attr is expected, so it cannot catch a mix-up
         * between groups.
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
         * 879 is the highest value in this class. A value added above it cannot clash with
         * anything already here.
         */
        public static final int windowNoTitle = 879;
    }
}
