package com.zenvotix.latte.ec;

/**
 * Holds only compile-time int constants, so no instance is ever needed and the class cannot be
 * subclassed. Because every field is a constant expression, javac copies the value into each class
 * that reads it. Changing a number here therefore does nothing for already-compiled callers until
 * they are rebuilt too.
 */
public final class R2 {

    /**
     * Names follow the pattern Group_attribute, and each value is unique across the whole nested
     * class. Uniqueness matters because these constants can serve as switch case labels and
     * annotation arguments, and two equal values used as case labels in one switch fail to
     * compile. Declarations are sorted by name, not by value, so the numbers do not rise steadily
     * down the file.
     */
    public static final class styleable {
        /**
         * The FloatingActionButton entries run consecutively in name order, from 7985 for fabSize
         * up to 7994 for useCompatPadding. A value inserted into this run would have to shift
         * every later number to keep that order.
         */
        public static final int FloatingActionButton_fabSize = 7985;
        public static final int FloatingActionButton_hideMotionSpec = 7986;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 7987;
        public static final int FloatingActionButton_maxImageSize = 7988;
        public static final int FloatingActionButton_pressedTranslationZ = 7989;
        public static final int FloatingActionButton_rippleColor = 7990;
        public static final int FloatingActionButton_shapeAppearance = 7991;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 7992;
        public static final int FloatingActionButton_showMotionSpec = 7993;
        public static final int FloatingActionButton_useCompatPadding = 7994;
        /**
         * The next value after 7994 in this file is 7996, so the numbers are not guaranteed to be
         * contiguous between groups. Code must not compute one constant from another by adding an
         * offset.
         */
        public static final int FlowLayout_itemSpacing = 7996;
        public static final int FlowLayout_lineSpacing = 7997;
        /**
         * The FlowtView attributes all carry the flowt_ prefix inside their names, and they occupy
         * 7998 to 8012 in name order.
         */
        public static final int FlowtView_flowt_aboveTextColor = 7998;
        public static final int FlowtView_flowt_addressTextColor = 7999;
        public static final int FlowtView_flowt_addressTextSize = 8000;
        public static final int FlowtView_flowt_bitmapHeight = 8001;
        public static final int FlowtView_flowt_bitmapWidth = 8002;
        public static final int FlowtView_flowt_bottomColor = 8003;
        public static final int FlowtView_flowt_circleRadius = 8004;
        public static final int FlowtView_flowt_lineHeight = 8005;
        public static final int FlowtView_flowt_lineWidth = 8006;
        public static final int FlowtView_flowt_normalTextColor = 8007;
        public static final int FlowtView_flowt_normalTextSize = 8008;
        public static final int FlowtView_flowt_previousTextColor = 8009;
        public static final int FlowtView_flowt_previousTextSize = 8010;
        public static final int FlowtView_flowt_textMargin = 8011;
        public static final int FlowtView_flowt_topColor = 8012;
        /**
         * The FontFamilyFont entries (8020 to 8029) are declared before the FontFamily entries
         * (8013 to 8019) even though their numbers are higher. Name sorting places the underscore
         * of FontFamily_ after the letters of FontFamilyFont. Treat declaration order and numeric
         * order as independent.
         */
        public static final int FontFamilyFont_android_font = 8020;
        public static final int FontFamilyFont_android_fontStyle = 8021;
        public static final int FontFamilyFont_android_fontVariationSettings = 8022;
        public static final int FontFamilyFont_android_fontWeight = 8023;
        public static final int FontFamilyFont_android_ttcIndex = 8024;
        public static final int FontFamilyFont_font = 8025;
        public static final int FontFamilyFont_fontStyle = 8026;
        public static final int FontFamilyFont_fontVariationSettings = 8027;
        public static final int FontFamilyFont_fontWeight = 8028;
        public static final int FontFamilyFont_ttcIndex = 8029;
        /**
         * These are the values just below the FontFamilyFont block above. Together the two groups
         * cover 8013 to 8029 without overlap.
         */
        public static final int FontFamily_fontProviderAuthority = 8013;
        public static final int FontFamily_fontProviderCerts = 8014;
        public static final int FontFamily_fontProviderFetchStrategy = 8015;
        public static final int FontFamily_fontProviderFetchTimeout = 8016;
        public static final int FontFamily_fontProviderPackage = 8017;
        public static final int FontFamily_fontProviderQuery = 8018;
        public static final int FontFamily_fontProviderSystemFontFamily = 8019;
        /**
         * ForegroundLinearLayout continues the numbering directly after FontFamilyFont_ttcIndex at
         * 8029.
         */
        public static final int ForegroundLinearLayout_android_foreground = 8030;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 8031;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 8032;
        /**
         * FragmentContainerView (8036 to 8037) sits above Fragment (8033 to 8035) for the same
         * name-sorting reason as the font groups. The numbers follow Fragment first.
         */
        public static final int FragmentContainerView_android_name = 8036;
        public static final int FragmentContainerView_android_tag = 8037;
        public static final int Fragment_android_id = 8033;
        public static final int Fragment_android_name = 8034;
        public static final int Fragment_android_tag = 8035;
        /**
         * GradientColorItem is declared before GradientColor, yet its values 8050 and 8051 come
         * after GradientColor's 8038 to 8049.
         */
        public static final int GradientColorItem_android_color = 8050;
        public static final int GradientColorItem_android_offset = 8051;
        public static final int GradientColor_android_centerColor = 8038;
        public static final int GradientColor_android_centerX = 8039;
        public static final int GradientColor_android_centerY = 8040;
        public static final int GradientColor_android_endColor = 8041;
        public static final int GradientColor_android_endX = 8042;
        public static final int GradientColor_android_endY = 8043;
        public static final int GradientColor_android_gradientRadius = 8044;
        public static final int GradientColor_android_startColor = 8045;
        public static final int GradientColor_android_startX = 8046;
        public static final int GradientColor_android_startY = 8047;
        public static final int GradientColor_android_tileMode = 8048;
        public static final int GradientColor_android_type = 8049;
        public static final int ImageFilterView_altSrc = 8052;
        public static final int ImageFilterView_brightness = 8053;
        public static final int ImageFilterView_contrast = 8054;
        public static final int ImageFilterView_crossfade = 8055;
        public static final int ImageFilterView_overlay = 8056;
        public static final int ImageFilterView_round = 8057;
        public static final int ImageFilterView_roundPercent = 8058;
        public static final int ImageFilterView_saturation = 8059;
        public static final int ImageFilterView_warmth = 8060;
        public static final int Insets_paddingBottomSystemWindowInsets = 8061;
        public static final int Insets_paddingLeftSystemWindowInsets = 8062;
        public static final int Insets_paddingRightSystemWindowInsets = 8063;
        /**
         * The KeyAttribute, KeyCycle, KeyTimeCycle and KeyTrigger groups reuse the same attribute
         * suffixes, such as framePosition and motionTarget, under different numbers. A constant is
         * only meaningful together with its own group prefix.
         */
        public static final int KeyAttribute_android_alpha = 8064;
        public static final int KeyAttribute_android_elevation = 8065;
        public static final int KeyAttribute_android_rotation = 8066;
        public static final int KeyAttribute_android_rotationX = 8067;
        public static final int KeyAttribute_android_rotationY = 8068;
        public static final int KeyAttribute_android_scaleX = 8069;
        public static final int KeyAttribute_android_scaleY = 8070;
        public static final int KeyAttribute_android_transformPivotX = 8071;
        public static final int KeyAttribute_android_transformPivotY = 8072;
        public static final int KeyAttribute_android_translationX = 8073;
        public static final int KeyAttribute_android_translationY = 8074;
        public static final int KeyAttribute_android_translationZ = 8075;
        public static final int KeyAttribute_curveFit = 8076;
        public static final int KeyAttribute_framePosition = 8077;
        public static final int KeyAttribute_motionProgress = 8078;
        public static final int KeyAttribute_motionTarget = 8079;
        public static final int KeyAttribute_transitionEasing = 8080;
        public static final int KeyAttribute_transitionPathRotate = 8081;
        public static final int KeyCycle_android_alpha = 8082;
        public static final int KeyCycle_android_elevation = 8083;
        public static final int KeyCycle_android_rotation = 8084;
        public static final int KeyCycle_android_rotationX = 8085;
        public static final int KeyCycle_android_rotationY = 8086;
        public static final int KeyCycle_android_scaleX = 8087;
        public static final int KeyCycle_android_scaleY = 8088;
        public static final int KeyCycle_android_translationX = 8089;
        public static final int KeyCycle_android_translationY = 8090;
        public static final int KeyCycle_android_translationZ = 8091;
        public static final int KeyCycle_curveFit = 8092;
        public static final int KeyCycle_framePosition = 8093;
        public static final int KeyCycle_motionProgress = 8094;
        public static final int KeyCycle_motionTarget = 8095;
        public static final int KeyCycle_transitionEasing = 8096;
        public static final int KeyCycle_transitionPathRotate = 8097;
        public static final int KeyCycle_waveOffset = 8098;
        public static final int KeyCycle_wavePeriod = 8099;
        public static final int KeyCycle_waveShape = 8100;
        public static final int KeyCycle_waveVariesBy = 8101;
        public static final int KeyPosition_curveFit = 8102;
        public static final int KeyPosition_drawPath = 8103;
        public static final int KeyPosition_framePosition = 8104;
        public static final int KeyPosition_keyPositionType = 8105;
        public static final int KeyPosition_motionTarget = 8106;
        public static final int KeyPosition_pathMotionArc = 8107;
        public static final int KeyPosition_percentHeight = 8108;
        public static final int KeyPosition_percentWidth = 8109;
        public static final int KeyPosition_percentX = 8110;
        public static final int KeyPosition_percentY = 8111;
        public static final int KeyPosition_sizePercent = 8112;
        public static final int KeyPosition_transitionEasing = 8113;
        public static final int KeyTimeCycle_android_alpha = 8114;
        public static final int KeyTimeCycle_android_elevation = 8115;
        public static final int KeyTimeCycle_android_rotation = 8116;
        public static final int KeyTimeCycle_android_rotationX = 8117;
        public static final int KeyTimeCycle_android_rotationY = 8118;
        public static final int KeyTimeCycle_android_scaleX = 8119;
        public static final int KeyTimeCycle_android_scaleY = 8120;
        public static final int KeyTimeCycle_android_translationX = 8121;
        public static final int KeyTimeCycle_android_translationY = 8122;
        public static final int KeyTimeCycle_android_translationZ = 8123;
        public static final int KeyTimeCycle_curveFit = 8124;
        public static final int KeyTimeCycle_framePosition = 8125;
        public static final int KeyTimeCycle_motionProgress = 8126;
        public static final int KeyTimeCycle_motionTarget = 8127;
        public static final int KeyTimeCycle_transitionEasing = 8128;
        public static final int KeyTimeCycle_transitionPathRotate = 8129;
        public static final int KeyTimeCycle_waveDecay = 8130;
        public static final int KeyTimeCycle_waveOffset = 8131;
        public static final int KeyTimeCycle_wavePeriod = 8132;
        public static final int KeyTimeCycle_waveShape = 8133;
        public static final int KeyTrigger_framePosition = 8134;
        public static final int KeyTrigger_motionTarget = 8135;
        public static final int KeyTrigger_motion_postLayoutCollision = 8136;
        public static final int KeyTrigger_motion_triggerOnCollision = 8137;
        public static final int KeyTrigger_onCross = 8138;
        public static final int KeyTrigger_onNegativeCross = 8139;
        public static final int KeyTrigger_onPositiveCross = 8140;
        public static final int KeyTrigger_triggerId = 8141;
        public static final int KeyTrigger_triggerReceiver = 8142;
        public static final int KeyTrigger_triggerSlack = 8143;
        /**
         * The Layout group is the largest block here, spanning 8144 to 8211 consecutively in name
         * order.
         */
        public static final int Layout_android_layout_height = 8144;
        public static final int Layout_android_layout_marginBottom = 8145;
        public static final int Layout_android_layout_marginEnd = 8146;
        public static final int Layout_android_layout_marginLeft = 8147;
        public static final int Layout_android_layout_marginRight = 8148;
        public static final int Layout_android_layout_marginStart = 8149;
        public static final int Layout_android_layout_marginTop = 8150;
        public static final int Layout_android_layout_width = 8151;
        public static final int Layout_android_orientation = 8152;
        public static final int Layout_barrierAllowsGoneWidgets = 8153;
        public static final int Layout_barrierDirection = 8154;
        public static final int Layout_barrierMargin = 8155;
        public static final int Layout_chainUseRtl = 8156;
        public static final int Layout_constraint_referenced_ids = 8157;
        public static final int Layout_constraint_referenced_tags = 8158;
        public static final int Layout_layout_constrainedHeight = 8159;
        public static final int Layout_layout_constrainedWidth = 8160;
        public static final int Layout_layout_constraintBaseline_creator = 8161;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 8162;
        public static final int Layout_layout_constraintBottom_creator = 8163;
        public static final int Layout_layout_constraintBottom_toBottomOf = 8164;
        public static final int Layout_layout_constraintBottom_toTopOf = 8165;
        public static final int Layout_layout_constraintCircle = 8166;
        public static final int Layout_layout_constraintCircleAngle = 8167;
        public static final int Layout_layout_constraintCircleRadius = 8168;
        public static final int Layout_layout_constraintDimensionRatio = 8169;
        public static final int Layout_layout_constraintEnd_toEndOf = 8170;
        public static final int Layout_layout_constraintEnd_toStartOf = 8171;
        public static final int Layout_layout_constraintGuide_begin = 8172;
        public static final int Layout_layout_constraintGuide_end = 8173;
        public static final int Layout_layout_constraintGuide_percent = 8174;
        public static final int Layout_layout_constraintHeight_default = 8175;
        public static final int Layout_layout_constraintHeight_max = 8176;
        public static final int Layout_layout_constraintHeight_min = 8177;
        public static final int Layout_layout_constraintHeight_percent = 8178;
        public static final int Layout_layout_constraintHorizontal_bias = 8179;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 8180;
        public static final int Layout_layout_constraintHorizontal_weight = 8181;
        public static final int Layout_layout_constraintLeft_creator = 8182;
        public static final int Layout_layout_constraintLeft_toLeftOf = 8183;
        public static final int Layout_layout_constraintLeft_toRightOf = 8184;
        public static final int Layout_layout_constraintRight_creator = 8185;
        public static final int Layout_layout_constraintRight_toLeftOf = 8186;
        public static final int Layout_layout_constraintRight_toRightOf = 8187;
        public static final int Layout_layout_constraintStart_toEndOf = 8188;
        public static final int Layout_layout_constraintStart_toStartOf = 8189;
        public static final int Layout_layout_constraintTop_creator = 8190;
        public static final int Layout_layout_constraintTop_toBottomOf = 8191;
        public static final int Layout_layout_constraintTop_toTopOf = 8192;
        public static final int Layout_layout_constraintVertical_bias = 8193;
        public static final int Layout_layout_constraintVertical_chainStyle = 8194;
        public static final int Layout_layout_constraintVertical_weight = 8195;
        public static final int Layout_layout_constraintWidth_default = 8196;
        public static final int Layout_layout_constraintWidth_max = 8197;
        public static final int Layout_layout_constraintWidth_min = 8198;
        public static final int Layout_layout_constraintWidth_percent = 8199;
        public static final int Layout_layout_editor_absoluteX = 8200;
        public static final int Layout_layout_editor_absoluteY = 8201;
        public static final int Layout_layout_goneMarginBottom = 8202;
        public static final int Layout_layout_goneMarginEnd = 8203;
        public static final int Layout_layout_goneMarginLeft = 8204;
        public static final int Layout_layout_goneMarginRight = 8205;
        public static final int Layout_layout_goneMarginStart = 8206;
        public static final int Layout_layout_goneMarginTop = 8207;
        public static final int Layout_maxHeight = 8208;
        public static final int Layout_maxWidth = 8209;
        public static final int Layout_minHeight = 8210;
        public static final int Layout_minWidth = 8211;
        /**
         * LevelView repeats many FlowtView attribute suffixes without the flowt_ prefix, under its
         * own range of 8212 to 8221. The two sets are not interchangeable.
         */
        public static final int LevelView_bottomColor = 8212;
        public static final int LevelView_circleRadius = 8213;
        public static final int LevelView_lineHeight = 8214;
        public static final int LevelView_lineWidth = 8215;
        public static final int LevelView_normalTextColor = 8216;
        public static final int LevelView_normalTextSize = 8217;
        public static final int LevelView_previousTextColor = 8218;
        public static final int LevelView_previousTextSize = 8219;
        public static final int LevelView_textMargin = 8220;
        public static final int LevelView_topColor = 8221;
        public static final int LinearConstraintLayout_android_orientation = 8222;
        /**
         * LinearLayoutCompat_Layout entries (8232 to 8235) are declared before the plain
         * LinearLayoutCompat entries (8223 to 8231) but are numbered after them.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 8232;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 8233;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 8234;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 8235;
        public static final int LinearLayoutCompat_android_baselineAligned = 8223;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 8224;
        public static final int LinearLayoutCompat_android_gravity = 8225;
        public static final int LinearLayoutCompat_android_orientation = 8226;
        public static final int LinearLayoutCompat_android_weightSum = 8227;
        public static final int LinearLayoutCompat_divider = 8228;
        public static final int LinearLayoutCompat_dividerPadding = 8229;
        public static final int LinearLayoutCompat_measureWithLargestChild = 8230;
        public static final int LinearLayoutCompat_showDividers = 8231;
        public static final int LinearLayoutICS_divider = 8236;
        public static final int LinearLayoutICS_dividerPadding = 8237;
        public static final int LinearLayoutICS_showDividers = 8238;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 8239;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 8240;
        public static final int MarqueeViewStyle_mvAnimDuration = 8241;
        public static final int MarqueeViewStyle_mvDirection = 8242;
        public static final int MarqueeViewStyle_mvFont = 8243;
        public static final int MarqueeViewStyle_mvGravity = 8244;
        public static final int MarqueeViewStyle_mvInterval = 8245;
        public static final int MarqueeViewStyle_mvSingleLine = 8246;
        public static final int MarqueeViewStyle_mvTextColor = 8247;
        public static final int MarqueeViewStyle_mvTextSize = 8248;
        /**
         * MaterialAlertDialogTheme (8253 to 8257) is listed before MaterialAlertDialog (8249 to
         * 8252) while being numbered after it.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 8253;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 8254;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 8255;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 8256;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 8257;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 8249;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 8250;
        public static final int MaterialAlertDialog_backgroundInsetStart = 8251;
        public static final int MaterialAlertDialog_backgroundInsetTop = 8252;
        public static final int MaterialAutoCompleteTextView_android_inputType = 8258;
        public static final int MaterialButton_android_background = 8259;
        public static final int MaterialButton_android_checkable = 8260;
        public static final int MaterialButton_android_insetBottom = 8261;
        public static final int MaterialButton_android_insetLeft = 8262;
        public static final int MaterialButton_android_insetRight = 8263;
        public static final int MaterialButton_android_insetTop = 8264;
        public static final int MaterialButton_backgroundTint = 8265;
        public static final int MaterialButton_backgroundTintMode = 8266;
        public static final int MaterialButton_cornerRadius = 8267;
        public static final int MaterialButton_elevation = 8268;
        public static final int MaterialButton_icon = 8269;
        public static final int MaterialButton_iconGravity = 8270;
        public static final int MaterialButton_iconPadding = 8271;
        public static final int MaterialButton_iconSize = 8272;
        public static final int MaterialButton_iconTint = 8273;
        public static final int MaterialButton_iconTintMode = 8274;
        public static final int MaterialButton_rippleColor = 8275;
        public static final int MaterialButton_shapeAppearance = 8276;
        public static final int MaterialButton_shapeAppearanceOverlay = 8277;
        public static final int MaterialButton_strokeColor = 8278;
        public static final int MaterialButton_strokeWidth = 8279;
        /**
         * MaterialButtonToggleGroup follows MaterialButton in both declaration order and
         * numbering, continuing from 8279 to 8280.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 8280;
        public static final int MaterialButtonToggleGroup_selectionRequired = 8281;
        public static final int MaterialButtonToggleGroup_singleSelection = 8282;
        /**
         * MaterialCalendarItem (8292 to 8301) precedes MaterialCalendar (8283 to 8291) in the file
         * but follows it numerically.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 8292;
        public static final int MaterialCalendarItem_android_insetLeft = 8293;
        public static final int MaterialCalendarItem_android_insetRight = 8294;
        public static final int MaterialCalendarItem_android_insetTop = 8295;
        public static final int MaterialCalendarItem_itemFillColor = 8296;
        public static final int MaterialCalendarItem_itemShapeAppearance = 8297;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 8298;
        public static final int MaterialCalendarItem_itemStrokeColor = 8299;
        public static final int MaterialCalendarItem_itemStrokeWidth = 8300;
        public static final int MaterialCalendarItem_itemTextColor = 8301;
        public static final int MaterialCalendar_android_windowFullscreen = 8283;
        public static final int MaterialCalendar_dayInvalidStyle = 8284;
        public static final int MaterialCalendar_daySelectedStyle = 8285;
        public static final int MaterialCalendar_dayStyle = 8286;
        public static final int MaterialCalendar_dayTodayStyle = 8287;
        public static final int MaterialCalendar_rangeFillColor = 8288;
        public static final int MaterialCalendar_yearSelectedStyle = 8289;
        public static final int MaterialCalendar_yearStyle = 8290;
        public static final int MaterialCalendar_yearTodayStyle = 8291;
        /**
         * MaterialCardView resumes right after MaterialCalendarItem_itemTextColor, starting at
         * 8302.
         */
        public static final int MaterialCardView_android_checkable = 8302;
        public static final int MaterialCardView_cardForegroundColor = 8303;
        public static final int MaterialCardView_checkedIcon = 8304;
        public static final int MaterialCardView_checkedIconTint = 8305;
        public static final int MaterialCardView_rippleColor = 8306;
        public static final int MaterialCardView_shapeAppearance = 8307;
        public static final int MaterialCardView_shapeAppearanceOverlay = 8308;
        public static final int MaterialCardView_state_dragged = 8309;
        public static final int MaterialCardView_strokeColor = 8310;
        public static final int MaterialCardView_strokeWidth = 8311;
        public static final int MaterialCheckBox_buttonTint = 8312;
        public static final int MaterialCheckBox_useMaterialThemeColors = 8313;
        /**
         * MaterialComponentsTheme entries continue consecutively from MaterialCheckBox at 8313.
         * This block ends the nested class at 8334.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 8314;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 8315;
        public static final int MaterialComponentsTheme_chipGroupStyle = 8316;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 8317;
        public static final int MaterialComponentsTheme_chipStyle = 8318;
        public static final int MaterialComponentsTheme_colorAccent = 8319;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 8320;
        public static final int MaterialComponentsTheme_colorPrimary = 8321;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 8322;
        public static final int MaterialComponentsTheme_colorSecondary = 8323;
        public static final int MaterialComponentsTheme_editTextStyle = 8324;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 8325;
        public static final int MaterialComponentsTheme_materialButtonStyle = 8326;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 8327;
        public static final int MaterialComponentsTheme_navigationViewStyle = 8328;
        public static final int MaterialComponentsTheme_scrimBackground = 8329;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 8330;
        public static final int MaterialComponentsTheme_tabStyle = 8331;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 8332;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 8333;
        public static final int MaterialComponentsTheme_textAppearanceButton = 8334;
    }
}
