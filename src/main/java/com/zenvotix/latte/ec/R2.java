package com.zenvotix.latte.ec;

// Generated resource index: the nested styleable holder maps style attribute names to integer ids.
public final class R2 {
  /**
   * Every value in this holder is one more than the one before it, running from 7009 to 7340 with
   * no gaps or repeats. Inserting or removing a name means shifting every later value to keep that
   * run intact.
   */
  public static final class styleable {
    /**
     * These are static final int fields set to constants, so Java inlines them into any class that
     * reads them. A renumbered value only reaches a caller once that caller is recompiled.
     */
    public static final int AVLoadingIndicatorView_indicatorColor = 7009;
    public static final int AVLoadingIndicatorView_indicatorName = 7010;
    public static final int AVLoadingIndicatorView_maxHeight = 7011;
    public static final int AVLoadingIndicatorView_maxWidth = 7012;
    public static final int AVLoadingIndicatorView_minHeight = 7013;
    public static final int AVLoadingIndicatorView_minWidth = 7014;
    /**
     * The ActionBar block runs from 7015 to 7043, which is 29 ids. Its prefix is shared as a
     * leading substring by ActionBarLayout and ActionBarWindow, but those are separate blocks.
     */
    public static final int ActionBar_background = 7015;
    public static final int ActionBar_backgroundSplit = 7016;
    public static final int ActionBar_backgroundStacked = 7017;
    public static final int ActionBar_contentInsetEnd = 7018;
    public static final int ActionBar_contentInsetEndWithActions = 7019;
    public static final int ActionBar_contentInsetLeft = 7020;
    public static final int ActionBar_contentInsetRight = 7021;
    public static final int ActionBar_contentInsetStart = 7022;
    public static final int ActionBar_contentInsetStartWithNavigation = 7023;
    public static final int ActionBar_customNavigationLayout = 7024;
    public static final int ActionBar_displayOptions = 7025;
    public static final int ActionBar_divider = 7026;
    public static final int ActionBar_elevation = 7027;
    public static final int ActionBar_height = 7028;
    public static final int ActionBar_hideOnContentScroll = 7029;
    public static final int ActionBar_homeAsUpIndicator = 7030;
    public static final int ActionBar_homeLayout = 7031;
    public static final int ActionBar_icon = 7032;
    public static final int ActionBar_indeterminateProgressStyle = 7033;
    public static final int ActionBar_itemPadding = 7034;
    public static final int ActionBar_logo = 7035;
    public static final int ActionBar_navigationMode = 7036;
    public static final int ActionBar_popupTheme = 7037;
    public static final int ActionBar_progressBarPadding = 7038;
    public static final int ActionBar_progressBarStyle = 7039;
    public static final int ActionBar_subtitle = 7040;
    public static final int ActionBar_subtitleTextStyle = 7041;
    public static final int ActionBar_title = 7042;
    public static final int ActionBar_titleTextStyle = 7043;
    /**
     * ActionBarLayout holds a single entry. The next prefix therefore starts at the very next id,
     * 7045.
     */
    public static final int ActionBarLayout_android_layout_gravity = 7044;
    /**
     * ActionBarWindow covers 7045 to 7051, seven ids. Several of its attribute names reappear
     * under AppCompatTheme with different values, so the same attribute name is not the same id
     * across prefixes.
     */
    public static final int ActionBarWindow_windowActionBar = 7045;
    public static final int ActionBarWindow_windowActionBarOverlay = 7046;
    public static final int ActionBarWindow_windowFixedHeightMajor = 7047;
    public static final int ActionBarWindow_windowFixedHeightMinor = 7048;
    public static final int ActionBarWindow_windowFixedWidthMajor = 7049;
    public static final int ActionBarWindow_windowFixedWidthMinor = 7050;
    public static final int ActionBarWindow_windowSplitActionBar = 7051;
    public static final int ActionMenuItemView_android_minWidth = 7052;
    /**
     * ActionMode repeats attribute names used by ActionBar, such as background and height, but has
     * its own ids. ActionMode_background is 7053, while ActionBar_background is 7015.
     */
    public static final int ActionMode_background = 7053;
    public static final int ActionMode_backgroundSplit = 7054;
    public static final int ActionMode_closeItemLayout = 7055;
    public static final int ActionMode_height = 7056;
    public static final int ActionMode_subtitleTextStyle = 7057;
    public static final int ActionMode_titleTextStyle = 7058;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 7059;
    public static final int ActivityChooserView_initialActivityCount = 7060;
    public static final int AlertDialog_android_layout = 7061;
    public static final int AlertDialog_buttonIconDimen = 7062;
    public static final int AlertDialog_buttonPanelSideLayout = 7063;
    public static final int AlertDialog_listItemLayout = 7064;
    public static final int AlertDialog_listLayout = 7065;
    public static final int AlertDialog_multiChoiceItemLayout = 7066;
    public static final int AlertDialog_showTitle = 7067;
    public static final int AlertDialog_singleChoiceItemLayout = 7068;
    /**
     * The three AnimatedStateListDrawable prefixes (Compat, Item, Transition) are distinct groups.
     * They cover 7069 to 7074, 7075 to 7076 and 7077 to 7080 respectively.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 7069;
    public static final int AnimatedStateListDrawableCompat_android_dither = 7070;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 7071;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 7072;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 7073;
    public static final int AnimatedStateListDrawableCompat_android_visible = 7074;
    public static final int AnimatedStateListDrawableItem_android_drawable = 7075;
    public static final int AnimatedStateListDrawableItem_android_id = 7076;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 7077;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 7078;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 7079;
    public static final int AnimatedStateListDrawableTransition_android_toId = 7080;
    /**
     * AppBarLayout, AppBarLayoutStates and AppBarLayout_Layout are three separate groups. An
     * underscore inside a prefix, as in AppBarLayout_Layout, means the split between prefix and
     * attribute cannot be found by splitting at the first underscore.
     */
    public static final int AppBarLayout_android_background = 7081;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 7082;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 7083;
    public static final int AppBarLayout_elevation = 7084;
    public static final int AppBarLayout_expanded = 7085;
    public static final int AppBarLayout_liftOnScroll = 7086;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 7087;
    public static final int AppBarLayout_statusBarForeground = 7088;
    public static final int AppBarLayoutStates_state_collapsed = 7089;
    public static final int AppBarLayoutStates_state_collapsible = 7090;
    public static final int AppBarLayoutStates_state_liftable = 7091;
    public static final int AppBarLayoutStates_state_lifted = 7092;
    /**
     * Here the prefix is AppBarLayout_Layout and the attribute begins with layout_, covering 7093
     * and 7094.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 7093;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 7094;
    public static final int AppCompatImageView_android_src = 7095;
    public static final int AppCompatImageView_srcCompat = 7096;
    public static final int AppCompatImageView_tint = 7097;
    public static final int AppCompatImageView_tintMode = 7098;
    public static final int AppCompatSeekBar_android_thumb = 7099;
    public static final int AppCompatSeekBar_tickMark = 7100;
    public static final int AppCompatSeekBar_tickMarkTint = 7101;
    public static final int AppCompatSeekBar_tickMarkTintMode = 7102;
    public static final int AppCompatTextHelper_android_drawableBottom = 7103;
    public static final int AppCompatTextHelper_android_drawableEnd = 7104;
    public static final int AppCompatTextHelper_android_drawableLeft = 7105;
    public static final int AppCompatTextHelper_android_drawableRight = 7106;
    public static final int AppCompatTextHelper_android_drawableStart = 7107;
    public static final int AppCompatTextHelper_android_drawableTop = 7108;
    public static final int AppCompatTextHelper_android_textAppearance = 7109;
    /**
     * AppCompatTextHelper and AppCompatTextView both carry an android_textAppearance entry, at
     * 7109 and 7110. A lookup has to use the field that matches the component being styled.
     */
    public static final int AppCompatTextView_android_textAppearance = 7110;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 7111;
    public static final int AppCompatTextView_autoSizeMinTextSize = 7112;
    public static final int AppCompatTextView_autoSizePresetSizes = 7113;
    public static final int AppCompatTextView_autoSizeStepGranularity = 7114;
    public static final int AppCompatTextView_autoSizeTextType = 7115;
    public static final int AppCompatTextView_drawableBottomCompat = 7116;
    public static final int AppCompatTextView_drawableEndCompat = 7117;
    public static final int AppCompatTextView_drawableLeftCompat = 7118;
    public static final int AppCompatTextView_drawableRightCompat = 7119;
    public static final int AppCompatTextView_drawableStartCompat = 7120;
    public static final int AppCompatTextView_drawableTint = 7121;
    public static final int AppCompatTextView_drawableTintMode = 7122;
    public static final int AppCompatTextView_drawableTopCompat = 7123;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 7124;
    public static final int AppCompatTextView_fontFamily = 7125;
    public static final int AppCompatTextView_fontVariationSettings = 7126;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 7127;
    public static final int AppCompatTextView_lineHeight = 7128;
    public static final int AppCompatTextView_textAllCaps = 7129;
    public static final int AppCompatTextView_textLocale = 7130;
    /**
     * AppCompatTheme is the largest block, running from 7131 to 7257: 7257 - 7131 + 1 = 127 ids.
     */
    public static final int AppCompatTheme_actionBarDivider = 7131;
    public static final int AppCompatTheme_actionBarItemBackground = 7132;
    public static final int AppCompatTheme_actionBarPopupTheme = 7133;
    public static final int AppCompatTheme_actionBarSize = 7134;
    public static final int AppCompatTheme_actionBarSplitStyle = 7135;
    public static final int AppCompatTheme_actionBarStyle = 7136;
    public static final int AppCompatTheme_actionBarTabBarStyle = 7137;
    public static final int AppCompatTheme_actionBarTabStyle = 7138;
    public static final int AppCompatTheme_actionBarTabTextStyle = 7139;
    public static final int AppCompatTheme_actionBarTheme = 7140;
    public static final int AppCompatTheme_actionBarWidgetTheme = 7141;
    public static final int AppCompatTheme_actionButtonStyle = 7142;
    public static final int AppCompatTheme_actionDropDownStyle = 7143;
    public static final int AppCompatTheme_actionMenuTextAppearance = 7144;
    public static final int AppCompatTheme_actionMenuTextColor = 7145;
    public static final int AppCompatTheme_actionModeBackground = 7146;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 7147;
    public static final int AppCompatTheme_actionModeCloseContentDescription = 7148;
    public static final int AppCompatTheme_actionModeCloseDrawable = 7149;
    public static final int AppCompatTheme_actionModeCopyDrawable = 7150;
    public static final int AppCompatTheme_actionModeCutDrawable = 7151;
    public static final int AppCompatTheme_actionModeFindDrawable = 7152;
    public static final int AppCompatTheme_actionModePasteDrawable = 7153;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 7154;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 7155;
    public static final int AppCompatTheme_actionModeShareDrawable = 7156;
    public static final int AppCompatTheme_actionModeSplitBackground = 7157;
    public static final int AppCompatTheme_actionModeStyle = 7158;
    public static final int AppCompatTheme_actionModeTheme = 7159;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 7160;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 7161;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 7162;
    public static final int AppCompatTheme_activityChooserViewStyle = 7163;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 7164;
    public static final int AppCompatTheme_alertDialogCenterButtons = 7165;
    public static final int AppCompatTheme_alertDialogStyle = 7166;
    public static final int AppCompatTheme_alertDialogTheme = 7167;
    public static final int AppCompatTheme_android_windowAnimationStyle = 7168;
    public static final int AppCompatTheme_android_windowIsFloating = 7169;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 7170;
    public static final int AppCompatTheme_borderlessButtonStyle = 7171;
    public static final int AppCompatTheme_buttonBarButtonStyle = 7172;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 7173;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 7174;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 7175;
    public static final int AppCompatTheme_buttonBarStyle = 7176;
    public static final int AppCompatTheme_buttonStyle = 7177;
    public static final int AppCompatTheme_buttonStyleSmall = 7178;
    public static final int AppCompatTheme_checkboxStyle = 7179;
    public static final int AppCompatTheme_checkedTextViewStyle = 7180;
    public static final int AppCompatTheme_colorAccent = 7181;
    public static final int AppCompatTheme_colorBackgroundFloating = 7182;
    public static final int AppCompatTheme_colorButtonNormal = 7183;
    public static final int AppCompatTheme_colorControlActivated = 7184;
    public static final int AppCompatTheme_colorControlHighlight = 7185;
    public static final int AppCompatTheme_colorControlNormal = 7186;
    public static final int AppCompatTheme_colorError = 7187;
    public static final int AppCompatTheme_colorPrimary = 7188;
    public static final int AppCompatTheme_colorPrimaryDark = 7189;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 7190;
    public static final int AppCompatTheme_controlBackground = 7191;
    public static final int AppCompatTheme_dialogCornerRadius = 7192;
    public static final int AppCompatTheme_dialogPreferredPadding = 7193;
    public static final int AppCompatTheme_dialogTheme = 7194;
    public static final int AppCompatTheme_dividerHorizontal = 7195;
    public static final int AppCompatTheme_dividerVertical = 7196;
    public static final int AppCompatTheme_dropDownListViewStyle = 7197;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 7198;
    public static final int AppCompatTheme_editTextBackground = 7199;
    public static final int AppCompatTheme_editTextColor = 7200;
    public static final int AppCompatTheme_editTextStyle = 7201;
    public static final int AppCompatTheme_homeAsUpIndicator = 7202;
    public static final int AppCompatTheme_imageButtonStyle = 7203;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 7204;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 7205;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 7206;
    public static final int AppCompatTheme_listDividerAlertDialog = 7207;
    public static final int AppCompatTheme_listMenuViewStyle = 7208;
    public static final int AppCompatTheme_listPopupWindowStyle = 7209;
    public static final int AppCompatTheme_listPreferredItemHeight = 7210;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 7211;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 7212;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 7213;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 7214;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 7215;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 7216;
    public static final int AppCompatTheme_panelBackground = 7217;
    public static final int AppCompatTheme_panelMenuListTheme = 7218;
    public static final int AppCompatTheme_panelMenuListWidth = 7219;
    public static final int AppCompatTheme_popupMenuStyle = 7220;
    public static final int AppCompatTheme_popupWindowStyle = 7221;
    public static final int AppCompatTheme_radioButtonStyle = 7222;
    public static final int AppCompatTheme_ratingBarStyle = 7223;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 7224;
    public static final int AppCompatTheme_ratingBarStyleSmall = 7225;
    public static final int AppCompatTheme_searchViewStyle = 7226;
    public static final int AppCompatTheme_seekBarStyle = 7227;
    public static final int AppCompatTheme_selectableItemBackground = 7228;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 7229;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 7230;
    public static final int AppCompatTheme_spinnerStyle = 7231;
    public static final int AppCompatTheme_switchStyle = 7232;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 7233;
    public static final int AppCompatTheme_textAppearanceListItem = 7234;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 7235;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 7236;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 7237;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 7238;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 7239;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 7240;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 7241;
    public static final int AppCompatTheme_textColorSearchUrl = 7242;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 7243;
    public static final int AppCompatTheme_toolbarStyle = 7244;
    public static final int AppCompatTheme_tooltipForegroundColor = 7245;
    public static final int AppCompatTheme_tooltipFrameBackground = 7246;
    public static final int AppCompatTheme_viewInflaterClass = 7247;
    public static final int AppCompatTheme_windowActionBar = 7248;
    public static final int AppCompatTheme_windowActionBarOverlay = 7249;
    public static final int AppCompatTheme_windowActionModeOverlay = 7250;
    public static final int AppCompatTheme_windowFixedHeightMajor = 7251;
    public static final int AppCompatTheme_windowFixedHeightMinor = 7252;
    public static final int AppCompatTheme_windowFixedWidthMajor = 7253;
    public static final int AppCompatTheme_windowFixedWidthMinor = 7254;
    public static final int AppCompatTheme_windowMinWidthMajor = 7255;
    public static final int AppCompatTheme_windowMinWidthMinor = 7256;
    public static final int AppCompatTheme_windowNoTitle = 7257;
    /**
     * ArcImageView has a single id, 7258. The AuditView block that follows starts immediately at
     * 7259.
     */
    public static final int ArcImageView_arcHeight = 7258;
    /**
     * The AuditView block covers 7259 to 7272, which is 14 ids. All of its attribute names carry
     * the audit_ segment after the prefix.
     */
    public static final int AuditView_audit_aboveTextColor = 7259;
    public static final int AuditView_audit_bitmapHeight = 7260;
    public static final int AuditView_audit_bitmapWidth = 7261;
    public static final int AuditView_audit_bottomColor = 7262;
    public static final int AuditView_audit_circleRadius = 7263;
    public static final int AuditView_audit_lineHeight = 7264;
    public static final int AuditView_audit_lineWidth = 7265;
    public static final int AuditView_audit_normalTextColor = 7266;
    public static final int AuditView_audit_normalTextSize = 7267;
    public static final int AuditView_audit_previousTextColor = 7268;
    public static final int AuditView_audit_previousTextSize = 7269;
    public static final int AuditView_audit_ringWidth = 7270;
    public static final int AuditView_audit_textMargin = 7271;
    public static final int AuditView_audit_topColor = 7272;
    public static final int AutoPlayRecyclerView_auto_direction = 7273;
    public static final int AutoPlayRecyclerView_can_auto_circle = 7274;
    public static final int AutoPlayRecyclerView_can_auto_play = 7275;
    public static final int AutoPlayRecyclerView_timeInterval = 7276;
    /**
     * BGABadgeView (7277 to 7288) and Badge (7289 to 7295) are separate groups, even though both
     * describe badge styling.
     */
    public static final int BGABadgeView_badge_bgColor = 7277;
    public static final int BGABadgeView_badge_borderColor = 7278;
    public static final int BGABadgeView_badge_borderWidth = 7279;
    public static final int BGABadgeView_badge_dragExtra = 7280;
    public static final int BGABadgeView_badge_draggable = 7281;
    public static final int BGABadgeView_badge_gravity = 7282;
    public static final int BGABadgeView_badge_horizontalMargin = 7283;
    public static final int BGABadgeView_badge_isResumeTravel = 7284;
    public static final int BGABadgeView_badge_padding = 7285;
    public static final int BGABadgeView_badge_textColor = 7286;
    public static final int BGABadgeView_badge_textSize = 7287;
    public static final int BGABadgeView_badge_verticalMargin = 7288;
    /**
     * Badge_backgroundColor and BGABadgeView_badge_bgColor are distinct ids, 7289 and 7277. Values
     * cannot be swapped between the two groups.
     */
    public static final int Badge_backgroundColor = 7289;
    public static final int Badge_badgeGravity = 7290;
    public static final int Badge_badgeTextColor = 7291;
    public static final int Badge_horizontalOffset = 7292;
    public static final int Badge_maxCharacterCount = 7293;
    public static final int Badge_number = 7294;
    public static final int Badge_verticalOffset = 7295;
    public static final int BallPulseFooter_srlAnimatingColor = 7296;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 7297;
    public static final int BallPulseFooter_srlNormalColor = 7298;
    /**
     * The Banner block runs from 7299 to 7319, 21 ids. Its attribute names use lowercase with
     * underscores, unlike most groups here.
     */
    public static final int Banner_arc_direction = 7299;
    public static final int Banner_arc_end_color = 7300;
    public static final int Banner_arc_height = 7301;
    public static final int Banner_arc_start_color = 7302;
    public static final int Banner_banner_default_image = 7303;
    public static final int Banner_delay_time = 7304;
    public static final int Banner_indicator_drawable_selected = 7305;
    public static final int Banner_indicator_drawable_unselected = 7306;
    public static final int Banner_indicator_height = 7307;
    public static final int Banner_indicator_margin = 7308;
    public static final int Banner_indicator_padding = 7309;
    public static final int Banner_indicator_width = 7310;
    public static final int Banner_is_auto_play = 7311;
    public static final int Banner_is_loop = 7312;
    public static final int Banner_page_left_margin = 7313;
    public static final int Banner_page_right_margin = 7314;
    public static final int Banner_scroll_time = 7315;
    public static final int Banner_title_background = 7316;
    public static final int Banner_title_height = 7317;
    public static final int Banner_title_textcolor = 7318;
    public static final int Banner_title_textsize = 7319;
    /**
     * BarcodeScannerView covers 7320 to 7331, twelve ids. Its borderColor and borderWidth differ
     * from the BGABadgeView border entries at 7278 and 7279.
     */
    public static final int BarcodeScannerView_borderAlpha = 7320;
    public static final int BarcodeScannerView_borderColor = 7321;
    public static final int BarcodeScannerView_borderLength = 7322;
    public static final int BarcodeScannerView_borderWidth = 7323;
    public static final int BarcodeScannerView_cornerRadius = 7324;
    public static final int BarcodeScannerView_finderOffset = 7325;
    public static final int BarcodeScannerView_laserColor = 7326;
    public static final int BarcodeScannerView_laserEnabled = 7327;
    public static final int BarcodeScannerView_maskColor = 7328;
    public static final int BarcodeScannerView_roundedCorner = 7329;
    public static final int BarcodeScannerView_shouldScaleToFill = 7330;
    public static final int BarcodeScannerView_squaredFinder = 7331;
    public static final int BezierRadarHeader_srlAccentColor = 7332;
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 7333;
    public static final int BezierRadarHeader_srlPrimaryColor = 7334;
    /**
     * BottomAppBar closes the holder at 7335 to 7340, six ids. 7340 is the highest value defined,
     * so a new group appended after it would begin at 7341 to keep the run unbroken.
     */
    public static final int BottomAppBar_backgroundTint = 7335;
    public static final int BottomAppBar_elevation = 7336;
    public static final int BottomAppBar_fabAlignmentMode = 7337;
    public static final int BottomAppBar_fabAnimationMode = 7338;
    public static final int BottomAppBar_fabCradleMargin = 7339;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 7340;
  }
}
