package com.zenvotix.latte.ec;

/**
 * Every field here is a public static final int initialised with a literal, so each one is a
 * compile-time constant. Java copies the value into any class that uses it. That is why these
 * fields can appear in annotation arguments and switch case labels. It also means that if a value
 * here changes, every class that reads it must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * The fields are named by a component prefix, an underscore, then an attribute name. Each
     * entry's name has to stay tied to its number, because other code finds the attribute by name
     * and reads the number at compile time.
     */
    public static final class styleable {
        /**
         * Here the BottomAppBar entries pick up mid-sequence at 0x00001cad and run through
         * 0x00001cb1.
         */
        public static final int BottomAppBar_fabCradleVerticalOffset        = 0x00001cad;
        public static final int BottomAppBar_hideOnScroll                   = 0x00001cae;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0x00001caf;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets  = 0x00001cb0;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 0x00001cb1;
        /**
         * The BottomNavigationView entries follow straight on from the previous block, with no gap
         * in the numbers.
         */
        public static final int BottomNavigationView_backgroundTint         = 0x00001cb2;
        public static final int BottomNavigationView_elevation              = 0x00001cb3;
        public static final int BottomNavigationView_itemBackground         = 0x00001cb4;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x00001cb5;
        public static final int BottomNavigationView_itemIconSize           = 0x00001cb6;
        public static final int BottomNavigationView_itemIconTint           = 0x00001cb7;
        public static final int BottomNavigationView_itemRippleColor        = 0x00001cb8;
        public static final int BottomNavigationView_itemTextAppearanceActive = 0x00001cb9;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 0x00001cba;
        public static final int BottomNavigationView_itemTextColor          = 0x00001cbb;
        public static final int BottomNavigationView_labelVisibilityMode    = 0x00001cbc;
        public static final int BottomNavigationView_menu                   = 0x00001cbd;
        /**
         * Entries whose attribute part starts with android_ keep that prefix in the name. This
         * keeps them apart from an unprefixed attribute of the same name on the same component,
         * for example backgroundTint against android_elevation here.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 0x00001cbe;
        public static final int BottomSheetBehavior_Layout_backgroundTint   = 0x00001cbf;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x00001cc0;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x00001cc1;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x00001cc2;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 0x00001cc3;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00001cc4;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00001cc5;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 0x00001cc6;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x00001cc7;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 0x00001cc8;
        public static final int BottomSheetBehavior_Layout_shapeAppearance  = 0x00001cc9;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x00001cca;
        /**
         * BubbleLayout holds two naming styles side by side: the bl_ set and the
         * bubble/look/shadow set. They are separate constants with separate values, so code must
         * use the exact name it means.
         */
        public static final int BubbleLayout_bl_arrowDirection              = 0x00001ccb;
        public static final int BubbleLayout_bl_arrowHeight                 = 0x00001ccc;
        public static final int BubbleLayout_bl_arrowPosition               = 0x00001ccd;
        public static final int BubbleLayout_bl_arrowWidth                  = 0x00001cce;
        public static final int BubbleLayout_bl_bubbleColor                 = 0x00001ccf;
        public static final int BubbleLayout_bl_cornersRadius               = 0x00001cd0;
        public static final int BubbleLayout_bl_strokeColor                 = 0x00001cd1;
        public static final int BubbleLayout_bl_strokeWidth                 = 0x00001cd2;
        public static final int BubbleLayout_bubbleArrowDownLeftRadius      = 0x00001cd3;
        public static final int BubbleLayout_bubbleArrowDownRightRadius     = 0x00001cd4;
        public static final int BubbleLayout_bubbleArrowTopLeftRadius       = 0x00001cd5;
        public static final int BubbleLayout_bubbleArrowTopRightRadius      = 0x00001cd6;
        public static final int BubbleLayout_bubbleBgRes                    = 0x00001cd7;
        public static final int BubbleLayout_bubbleBorderColor              = 0x00001cd8;
        public static final int BubbleLayout_bubbleBorderSize               = 0x00001cd9;
        /**
         * Both BubbleLayout_bubbleColor and BubbleLayout_bl_bubbleColor exist, and they are
         * distinct constants: 0x00001cda here versus 0x00001ccf above.
         */
        public static final int BubbleLayout_bubbleColor                    = 0x00001cda;
        public static final int BubbleLayout_bubbleLeftDownRadius           = 0x00001cdb;
        public static final int BubbleLayout_bubbleLeftTopRadius            = 0x00001cdc;
        public static final int BubbleLayout_bubblePadding                  = 0x00001cdd;
        public static final int BubbleLayout_bubbleRadius                   = 0x00001cde;
        public static final int BubbleLayout_bubbleRightDownRadius          = 0x00001cdf;
        public static final int BubbleLayout_bubbleRightTopRadius           = 0x00001ce0;
        public static final int BubbleLayout_lookAt                         = 0x00001ce1;
        public static final int BubbleLayout_lookLength                     = 0x00001ce2;
        public static final int BubbleLayout_lookPosition                   = 0x00001ce3;
        public static final int BubbleLayout_lookWidth                      = 0x00001ce4;
        public static final int BubbleLayout_shadowColor                    = 0x00001ce5;
        public static final int BubbleLayout_shadowRadius                   = 0x00001ce6;
        public static final int BubbleLayout_shadowX                        = 0x00001ce7;
        public static final int BubbleLayout_shadowY                        = 0x00001ce8;
        public static final int ButtonBarLayout_allowStacking               = 0x00001ce9;
        /**
         * For CardView, the android_ entries sort ahead of the unprefixed ones, because capital
         * and lowercase letters order this way in the naming.
         */
        public static final int CardView_android_minHeight                  = 0x00001cea;
        public static final int CardView_android_minWidth                   = 0x00001ceb;
        public static final int CardView_cardBackgroundColor                = 0x00001cec;
        public static final int CardView_cardCornerRadius                   = 0x00001ced;
        public static final int CardView_cardElevation                      = 0x00001cee;
        public static final int CardView_cardMaxElevation                   = 0x00001cef;
        public static final int CardView_cardPreventCornerOverlap           = 0x00001cf0;
        public static final int CardView_cardUseCompatPadding               = 0x00001cf1;
        public static final int CardView_contentPadding                     = 0x00001cf2;
        public static final int CardView_contentPaddingBottom               = 0x00001cf3;
        public static final int CardView_contentPaddingLeft                 = 0x00001cf4;
        public static final int CardView_contentPaddingRight                = 0x00001cf5;
        public static final int CardView_contentPaddingTop                  = 0x00001cf6;
        /**
         * The Chip block is the longest of the early groups. It crosses from 0x00001cff to
         * 0x00001d00 without a gap, so the hex rollover there is just the next value.
         */
        public static final int Chip_android_checkable                      = 0x00001cf7;
        public static final int Chip_android_ellipsize                      = 0x00001cf8;
        public static final int Chip_android_maxWidth                       = 0x00001cf9;
        public static final int Chip_android_text                           = 0x00001cfa;
        public static final int Chip_android_textAppearance                 = 0x00001cfb;
        public static final int Chip_android_textColor                      = 0x00001cfc;
        public static final int Chip_checkedIcon                            = 0x00001cfd;
        public static final int Chip_checkedIconEnabled                     = 0x00001cfe;
        public static final int Chip_checkedIconTint                        = 0x00001cff;
        public static final int Chip_checkedIconVisible                     = 0x00001d00;
        public static final int Chip_chipBackgroundColor                    = 0x00001d01;
        public static final int Chip_chipCornerRadius                       = 0x00001d02;
        public static final int Chip_chipEndPadding                         = 0x00001d03;
        public static final int Chip_chipIcon                               = 0x00001d04;
        public static final int Chip_chipIconEnabled                        = 0x00001d05;
        public static final int Chip_chipIconSize                           = 0x00001d06;
        public static final int Chip_chipIconTint                           = 0x00001d07;
        public static final int Chip_chipIconVisible                        = 0x00001d08;
        public static final int Chip_chipMinHeight                          = 0x00001d09;
        public static final int Chip_chipMinTouchTargetSize                 = 0x00001d0a;
        public static final int Chip_chipStartPadding                       = 0x00001d0b;
        public static final int Chip_chipStrokeColor                        = 0x00001d0c;
        public static final int Chip_chipStrokeWidth                        = 0x00001d0d;
        public static final int Chip_chipSurfaceColor                       = 0x00001d0e;
        public static final int Chip_closeIcon                              = 0x00001d0f;
        public static final int Chip_closeIconEnabled                       = 0x00001d10;
        public static final int Chip_closeIconEndPadding                    = 0x00001d11;
        public static final int Chip_closeIconSize                          = 0x00001d12;
        public static final int Chip_closeIconStartPadding                  = 0x00001d13;
        public static final int Chip_closeIconTint                          = 0x00001d14;
        public static final int Chip_closeIconVisible                       = 0x00001d15;
        public static final int Chip_ensureMinTouchTargetSize               = 0x00001d16;
        public static final int Chip_hideMotionSpec                         = 0x00001d17;
        public static final int Chip_iconEndPadding                         = 0x00001d18;
        public static final int Chip_iconStartPadding                       = 0x00001d19;
        public static final int Chip_rippleColor                            = 0x00001d1a;
        public static final int Chip_shapeAppearance                        = 0x00001d1b;
        public static final int Chip_shapeAppearanceOverlay                 = 0x00001d1c;
        public static final int Chip_showMotionSpec                         = 0x00001d1d;
        public static final int Chip_textEndPadding                         = 0x00001d1e;
        public static final int Chip_textStartPadding                       = 0x00001d1f;
        /**
         * ChipGroup follows Chip directly. The sort puts it after every Chip_ entry because of the
         * letter that comes after the shared prefix.
         */
        public static final int ChipGroup_checkedChip                       = 0x00001d20;
        public static final int ChipGroup_chipSpacing                       = 0x00001d21;
        public static final int ChipGroup_chipSpacingHorizontal             = 0x00001d22;
        public static final int ChipGroup_chipSpacingVertical               = 0x00001d23;
        public static final int ChipGroup_selectionRequired                 = 0x00001d24;
        public static final int ChipGroup_singleLine                        = 0x00001d25;
        public static final int ChipGroup_singleSelection                   = 0x00001d26;
        /**
         * The CityPickerView attribute names are lower-case with underscores. They are kept
         * exactly as they appear so that lookups by name still match.
         */
        public static final int CityPickerView_citypicker_text_cancel_color = 0x00001d27;
        public static final int CityPickerView_citypicker_text_confirm_color = 0x00001d28;
        public static final int CityPickerView_citypicker_title_action_size = 0x00001d29;
        public static final int CityPickerView_citypicker_title_background  = 0x00001d2a;
        public static final int CityPickerView_citypicker_title_text_size   = 0x00001d2b;
        public static final int CityPickerView_citypicker_wheel_color       = 0x00001d2c;
        public static final int CityPickerView_citypicker_wheel_text_color  = 0x00001d2d;
        public static final int CityPickerView_citypicker_wheel_text_size   = 0x00001d2e;
        /**
         * ClassicsFooter and ClassicsHeader share many attribute names, for example
         * srlAccentColor. Each component still gets its own constant and value, so a footer
         * constant must not be used to read header attributes.
         */
        public static final int ClassicsFooter_srlAccentColor               = 0x00001d2f;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle      = 0x00001d30;
        public static final int ClassicsFooter_srlDrawableArrow             = 0x00001d31;
        public static final int ClassicsFooter_srlDrawableArrowSize         = 0x00001d32;
        public static final int ClassicsFooter_srlDrawableMarginRight       = 0x00001d33;
        public static final int ClassicsFooter_srlDrawableProgress          = 0x00001d34;
        public static final int ClassicsFooter_srlDrawableProgressSize      = 0x00001d35;
        public static final int ClassicsFooter_srlDrawableSize              = 0x00001d36;
        public static final int ClassicsFooter_srlFinishDuration            = 0x00001d37;
        public static final int ClassicsFooter_srlPrimaryColor              = 0x00001d38;
        public static final int ClassicsFooter_srlTextFailed                = 0x00001d39;
        public static final int ClassicsFooter_srlTextFinish                = 0x00001d3a;
        public static final int ClassicsFooter_srlTextLoading               = 0x00001d3b;
        public static final int ClassicsFooter_srlTextNothing               = 0x00001d3c;
        public static final int ClassicsFooter_srlTextPulling               = 0x00001d3d;
        public static final int ClassicsFooter_srlTextRefreshing            = 0x00001d3e;
        public static final int ClassicsFooter_srlTextRelease               = 0x00001d3f;
        public static final int ClassicsFooter_srlTextSizeTitle             = 0x00001d40;
        public static final int ClassicsHeader_srlAccentColor               = 0x00001d41;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle      = 0x00001d42;
        public static final int ClassicsHeader_srlDrawableArrow             = 0x00001d43;
        public static final int ClassicsHeader_srlDrawableArrowSize         = 0x00001d44;
        public static final int ClassicsHeader_srlDrawableMarginRight       = 0x00001d45;
        public static final int ClassicsHeader_srlDrawableProgress          = 0x00001d46;
        public static final int ClassicsHeader_srlDrawableProgressSize      = 0x00001d47;
        public static final int ClassicsHeader_srlDrawableSize              = 0x00001d48;
        /**
         * ClassicsHeader has entries that ClassicsFooter lacks, such as srlEnableLastTime and the
         * time-related sizes and margin. Likewise ClassicsFooter has srlTextNothing, which the
         * header does not.
         */
        public static final int ClassicsHeader_srlEnableLastTime            = 0x00001d49;
        public static final int ClassicsHeader_srlFinishDuration            = 0x00001d4a;
        public static final int ClassicsHeader_srlPrimaryColor              = 0x00001d4b;
        public static final int ClassicsHeader_srlTextFailed                = 0x00001d4c;
        public static final int ClassicsHeader_srlTextFinish                = 0x00001d4d;
        public static final int ClassicsHeader_srlTextLoading               = 0x00001d4e;
        public static final int ClassicsHeader_srlTextPulling               = 0x00001d4f;
        public static final int ClassicsHeader_srlTextRefreshing            = 0x00001d50;
        public static final int ClassicsHeader_srlTextRelease               = 0x00001d51;
        public static final int ClassicsHeader_srlTextSecondary             = 0x00001d52;
        public static final int ClassicsHeader_srlTextSizeTime              = 0x00001d53;
        public static final int ClassicsHeader_srlTextSizeTitle             = 0x00001d54;
        public static final int ClassicsHeader_srlTextTimeMarginTop         = 0x00001d55;
        public static final int ClassicsHeader_srlTextUpdate                = 0x00001d56;
        /**
         * Some CollapsingToolbarLayout value columns are out of line. That spacing means nothing:
         * only the name and the literal matter.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x00001d57;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x00001d58;
        public static final int CollapsingToolbarLayout_contentScrim         = 0x00001d59;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x00001d5a;
        public static final int CollapsingToolbarLayout_expandedTitleMargin   = 0x00001d5b;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x00001d5c;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x00001d5d;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x00001d5e;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x00001d5f;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x00001d60;
        public static final int CollapsingToolbarLayout_maxLines              = 0x00001d61;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x00001d62;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x00001d63;
        public static final int CollapsingToolbarLayout_statusBarScrim       = 0x00001d64;
        public static final int CollapsingToolbarLayout_title                = 0x00001d65;
        public static final int CollapsingToolbarLayout_titleEnabled         = 0x00001d66;
        public static final int CollapsingToolbarLayout_toolbarId            = 0x00001d67;
        /**
         * The CollapsingToolbarLayout_Layout entries come right after the plain
         * CollapsingToolbarLayout entries and continue the same run of numbers.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x00001d68;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x00001d69;
        /**
         * ColorStateListItem has both alpha and android_alpha, at 0x00001d6a and 0x00001d6b. They
         * are two different constants.
         */
        public static final int ColorStateListItem_alpha                    = 0x00001d6a;
        public static final int ColorStateListItem_android_alpha            = 0x00001d6b;
        public static final int ColorStateListItem_android_color            = 0x00001d6c;
        /**
         * The ColorText names pair text_ forms with bare forms, for example change_color and
         * text_change_color, each with its own value.
         */
        public static final int ColorText_change_color                      = 0x00001d6d;
        public static final int ColorText_direction                         = 0x00001d6e;
        public static final int ColorText_origin_color                      = 0x00001d6f;
        public static final int ColorText_progress                          = 0x00001d70;
        public static final int ColorText_text                              = 0x00001d71;
        public static final int ColorText_text_change_color                 = 0x00001d72;
        public static final int ColorText_text_origin_color                 = 0x00001d73;
        public static final int ColorText_text_size                         = 0x00001d74;
        public static final int CompatTextView_textAllCaps                  = 0x00001d75;
        public static final int CompoundButton_android_button               = 0x00001d76;
        public static final int CompoundButton_buttonCompat                 = 0x00001d77;
        public static final int CompoundButton_buttonTint                   = 0x00001d78;
        public static final int CompoundButton_buttonTintMode               = 0x00001d79;
        /**
         * The numbers jump here from 0x00001d79 to 0x00001de8, skipping 0x6e values. Anything that
         * assumes the constants are contiguous across the whole table, such as computing one
         * entry's value from a neighbour's, breaks at this line.
         */
        public static final int ConstraintLayout_Layout_android_elevation   = 0x00001de8;
        public static final int ConstraintLayout_Layout_android_maxHeight   = 0x00001de9;
        public static final int ConstraintLayout_Layout_android_maxWidth    = 0x00001dea;
        public static final int ConstraintLayout_Layout_android_minHeight   = 0x00001deb;
        public static final int ConstraintLayout_Layout_android_minWidth    = 0x00001dec;
        public static final int ConstraintLayout_Layout_android_orientation = 0x00001ded;
        public static final int ConstraintLayout_Layout_android_padding     = 0x00001dee;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 0x00001def;
        public static final int ConstraintLayout_Layout_android_paddingEnd  = 0x00001df0;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 0x00001df1;
        public static final int ConstraintLayout_Layout_android_paddingRight = 0x00001df2;
        public static final int ConstraintLayout_Layout_android_paddingStart = 0x00001df3;
        public static final int ConstraintLayout_Layout_android_paddingTop   = 0x00001df4;
        public static final int ConstraintLayout_Layout_android_visibility  = 0x00001df5;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x00001df6;
        public static final int ConstraintLayout_Layout_barrierDirection    = 0x00001df7;
        public static final int ConstraintLayout_Layout_barrierMargin       = 0x00001df8;
        public static final int ConstraintLayout_Layout_chainUseRtl         = 0x00001df9;
        public static final int ConstraintLayout_Layout_constraintSet       = 0x00001dfa;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x00001dfb;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 0x00001dfc;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 0x00001dfd;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 0x00001dfe;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 0x00001dff;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 0x00001e00;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 0x00001e01;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 0x00001e02;
        public static final int ConstraintLayout_Layout_flow_horizontalGap  = 0x00001e03;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 0x00001e04;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 0x00001e05;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 0x00001e06;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 0x00001e07;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 0x00001e08;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 0x00001e09;
        public static final int ConstraintLayout_Layout_flow_verticalAlign   = 0x00001e0a;
        public static final int ConstraintLayout_Layout_flow_verticalBias    = 0x00001e0b;
        public static final int ConstraintLayout_Layout_flow_verticalGap     = 0x00001e0c;
        public static final int ConstraintLayout_Layout_flow_verticalStyle   = 0x00001e0d;
        public static final int ConstraintLayout_Layout_flow_wrapMode       = 0x00001e0e;
        public static final int ConstraintLayout_Layout_layoutDescription   = 0x00001e0f;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x00001e10;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x00001e11;
        /**
         * The _creator entries sit inside the constraint list in sorted position and take the next
         * value in the run like any other entry.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x00001e12;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x00001e13;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x00001e14;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x00001e15;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x00001e16;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x00001e17;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x00001e18;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x00001e19;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x00001e1a;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x00001e1b;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x00001e1c;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x00001e1d;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end  = 0x00001e1e;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x00001e1f;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x00001e20;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x00001e21;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x00001e22;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x00001e23;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x00001e24;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x00001e25;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x00001e26;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x00001e27;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x00001e28;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x00001e29;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x00001e2a;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x00001e2b;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x00001e2c;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x00001e2d;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x00001e2e;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 0x00001e2f;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x00001e30;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x00001e31;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x00001e32;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x00001e33;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x00001e34;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x00001e35;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x00001e36;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x00001e37;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x00001e38;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x00001e39;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x00001e3a;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x00001e3b;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x00001e3c;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x00001e3d;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x00001e3e;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x00001e3f;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x00001e40;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x00001e41;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x00001e42;
        /**
         * The ConstraintLayout_placeholder entries continue straight on from the Layout block at
         * 0x00001e43 and 0x00001e44, with no gap.
         */
        public static final int ConstraintLayout_placeholder_content         = 0x00001e43;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x00001e44;
        /**
         * ConstraintSet begins at 0x00001e45 and repeats many android_ names seen under
         * ConstraintLayout_Layout, such as elevation, maxHeight and minWidth. These are still
         * separate constants with different values, so code must use the one that matches its
         * component.
         */
        public static final int ConstraintSet_android_alpha                 = 0x00001e45;
        public static final int ConstraintSet_android_elevation             = 0x00001e46;
        public static final int ConstraintSet_android_id                    = 0x00001e47;
        public static final int ConstraintSet_android_layout_height         = 0x00001e48;
        public static final int ConstraintSet_android_layout_marginBottom   = 0x00001e49;
        public static final int ConstraintSet_android_layout_marginEnd      = 0x00001e4a;
        public static final int ConstraintSet_android_layout_marginLeft     = 0x00001e4b;
        public static final int ConstraintSet_android_layout_marginRight    = 0x00001e4c;
        public static final int ConstraintSet_android_layout_marginStart    = 0x00001e4d;
        public static final int ConstraintSet_android_layout_marginTop      = 0x00001e4e;
        public static final int ConstraintSet_android_layout_width          = 0x00001e4f;
        public static final int ConstraintSet_android_maxHeight             = 0x00001e50;
        public static final int ConstraintSet_android_maxWidth              = 0x00001e51;
        public static final int ConstraintSet_android_minHeight             = 0x00001e52;
        /**
         * This is the last entry, 0x00001e53. Any entry added after it must take a value that is
         * not already in the table.
         */
        public static final int ConstraintSet_android_minWidth              = 0x00001e53;

    }
}
