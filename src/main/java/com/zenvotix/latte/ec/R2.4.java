package com.zenvotix.latte.ec;

/**
 * Holder for int constants only. Every field is static final with a literal value, so each is a
 * compile-time constant: javac copies it into any class that reads it, and it can be used in
 * annotation arguments and switch case labels. If a value changes, every class that reads it must
 * be recompiled, or it keeps the old number.
 */
public final class R2 {

    /**
     * Constants are grouped by a prefix naming the view, then the attribute. Within each group the
     * names are in alphabetical order and the values rise by one. Across the whole class, every
     * value is distinct.
     */
    public static final class styleable {

        /**
         * The Slider group occupies 9199 to 9217, which is 19 values. It is listed first but is
         * not the lowest range: ShapeRadioGroup, starting at 8958, is lower. Do not assume the
         * source order matches numeric order.
         */
        public static final int Slider_android_enabled = 9199;
        /**
         * Names carrying android_ sit in the same numbered run as the custom attributes. Each one
         * takes the next integer in alphabetical order.
         */
        public static final int Slider_android_stepSize = 9200;
        public static final int Slider_android_value = 9201;
        public static final int Slider_android_valueFrom = 9202;
        public static final int Slider_android_valueTo = 9203;
        /**
         * The android_ names sort ahead of haloColor, so the custom attributes begin at 9204.
         * Adding or renaming an attribute shifts every later number in the run.
         */
        public static final int Slider_haloColor = 9204;
        public static final int Slider_haloRadius = 9205;
        public static final int Slider_labelBehavior = 9206;
        public static final int Slider_labelStyle = 9207;
        public static final int Slider_thumbColor = 9208;
        public static final int Slider_thumbElevation = 9209;
        public static final int Slider_thumbRadius = 9210;
        public static final int Slider_tickColor = 9211;
        public static final int Slider_tickColorActive = 9212;
        public static final int Slider_tickColorInactive = 9213;
        public static final int Slider_trackColor = 9214;
        public static final int Slider_trackColorActive = 9215;
        public static final int Slider_trackColorInactive = 9216;
        public static final int Slider_trackHeight = 9217;

        /**
         * The ShapeView group runs from 9145 to 9190, which is 46 values. It follows
         * ShapeTextView's last value, 9144, with no gap.
         */
        public static final int ShapeView_shape_height = 9145;
        public static final int ShapeView_shape_lineGravity = 9146;
        public static final int ShapeView_shape_radius = 9147;
        /**
         * The radiusIn corner names come in four forms: Bottom/Top crossed with End/Start and
         * Left/Right. Each form has its own value, and sorting puts BottomEnd before BottomLeft.
         */
        public static final int ShapeView_shape_radiusInBottomEnd = 9148;
        public static final int ShapeView_shape_radiusInBottomLeft = 9149;
        public static final int ShapeView_shape_radiusInBottomRight = 9150;
        public static final int ShapeView_shape_radiusInBottomStart = 9151;
        public static final int ShapeView_shape_radiusInTopEnd = 9152;
        public static final int ShapeView_shape_radiusInTopLeft = 9153;
        public static final int ShapeView_shape_radiusInTopRight = 9154;
        public static final int ShapeView_shape_radiusInTopStart = 9155;
        public static final int ShapeView_shape_ringInnerRadiusRatio = 9156;
        public static final int ShapeView_shape_ringInnerRadiusSize = 9157;
        public static final int ShapeView_shape_ringThicknessRatio = 9158;
        public static final int ShapeView_shape_ringThicknessSize = 9159;
        public static final int ShapeView_shape_shadowColor = 9160;
        public static final int ShapeView_shape_shadowOffsetX = 9161;
        public static final int ShapeView_shape_shadowOffsetY = 9162;
        public static final int ShapeView_shape_shadowSize = 9163;
        public static final int ShapeView_shape_solidColor = 9164;
        public static final int ShapeView_shape_solidDisabledColor = 9165;
        public static final int ShapeView_shape_solidFocusedColor = 9166;
        public static final int ShapeView_shape_solidGradientCenterColor = 9167;
        public static final int ShapeView_shape_solidGradientCenterX = 9168;
        public static final int ShapeView_shape_solidGradientCenterY = 9169;
        public static final int ShapeView_shape_solidGradientEndColor = 9170;
        public static final int ShapeView_shape_solidGradientOrientation = 9171;
        public static final int ShapeView_shape_solidGradientRadius = 9172;
        public static final int ShapeView_shape_solidGradientStartColor = 9173;
        public static final int ShapeView_shape_solidGradientType = 9174;
        public static final int ShapeView_shape_solidPressedColor = 9175;
        public static final int ShapeView_shape_solidSelectedColor = 9176;
        public static final int ShapeView_shape_strokeColor = 9177;
        public static final int ShapeView_shape_strokeDashGap = 9178;
        public static final int ShapeView_shape_strokeDashSize = 9179;
        public static final int ShapeView_shape_strokeDisabledColor = 9180;
        public static final int ShapeView_shape_strokeFocusedColor = 9181;
        public static final int ShapeView_shape_strokeGradientCenterColor = 9182;
        public static final int ShapeView_shape_strokeGradientColor = 9183;
        public static final int ShapeView_shape_strokeGradientOrientation = 9184;
        public static final int ShapeView_shape_strokeGradientStartColor = 9185;
        public static final int ShapeView_shape_strokePressedColor = 9186;
        public static final int ShapeView_shape_strokeSelectedColor = 9187;
        public static final int ShapeView_shape_strokeSize = 9188;
        public static final int ShapeView_shape_type = 9189;
        public static final int ShapeView_shape_width = 9190;


        /**
         * ShapeableImageView takes 9191 to 9194, directly after ShapeView_shape_width at 9190.
         */
        public static final int ShapeableImageView_shapeAppearance = 9191;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 9192;
        public static final int ShapeableImageView_strokeColor = 9193;
        public static final int ShapeableImageView_strokeWidth = 9194;



        /**
         * This group starts at 8958 with radiusInTopLeft and ends at 8995, so it holds 38 values.
         * 8958 is the lowest value in the class.
         */
        public static final int ShapeRadioGroup_shape_radiusInTopLeft = 8958;
        public static final int ShapeRadioGroup_shape_radiusInTopRight = 8959;
        public static final int ShapeRadioGroup_shape_radiusInTopStart = 8960;
        public static final int ShapeRadioGroup_shape_ringInnerRadiusRatio = 8961;
        public static final int ShapeRadioGroup_shape_ringInnerRadiusSize = 8962;
        public static final int ShapeRadioGroup_shape_ringThicknessRatio = 8963;
        public static final int ShapeRadioGroup_shape_ringThicknessSize = 8964;
        public static final int ShapeRadioGroup_shape_shadowColor = 8965;
        public static final int ShapeRadioGroup_shape_shadowOffsetX = 8966;
        public static final int ShapeRadioGroup_shape_shadowOffsetY = 8967;
        public static final int ShapeRadioGroup_shape_shadowSize = 8968;
        public static final int ShapeRadioGroup_shape_solidColor = 8969;
        public static final int ShapeRadioGroup_shape_solidDisabledColor = 8970;
        public static final int ShapeRadioGroup_shape_solidFocusedColor = 8971;
        public static final int ShapeRadioGroup_shape_solidGradientCenterColor = 8972;
        public static final int ShapeRadioGroup_shape_solidGradientCenterX = 8973;
        public static final int ShapeRadioGroup_shape_solidGradientCenterY = 8974;
        public static final int ShapeRadioGroup_shape_solidGradientEndColor = 8975;
        public static final int ShapeRadioGroup_shape_solidGradientOrientation = 8976;
        public static final int ShapeRadioGroup_shape_solidGradientRadius = 8977;
        public static final int ShapeRadioGroup_shape_solidGradientStartColor = 8978;
        public static final int ShapeRadioGroup_shape_solidGradientType = 8979;
        public static final int ShapeRadioGroup_shape_solidPressedColor = 8980;
        public static final int ShapeRadioGroup_shape_solidSelectedColor = 8981;
        /**
         * strokeColor at 8982 sits at the same position after solidSelectedColor as in the other
         * Shape groups. Each group keeps the same attribute order, but with its own base offset.
         */
        public static final int ShapeRadioGroup_shape_strokeColor = 8982;
        public static final int ShapeRadioGroup_shape_strokeDashGap = 8983;
        public static final int ShapeRadioGroup_shape_strokeDashSize = 8984;
        public static final int ShapeRadioGroup_shape_strokeDisabledColor = 8985;
        public static final int ShapeRadioGroup_shape_strokeFocusedColor = 8986;
        public static final int ShapeRadioGroup_shape_strokeGradientCenterColor = 8987;
        public static final int ShapeRadioGroup_shape_strokeGradientColor = 8988;
        public static final int ShapeRadioGroup_shape_strokeGradientOrientation = 8989;
        public static final int ShapeRadioGroup_shape_strokeGradientStartColor = 8990;
        public static final int ShapeRadioGroup_shape_strokePressedColor = 8991;
        public static final int ShapeRadioGroup_shape_strokeSelectedColor = 8992;
        public static final int ShapeRadioGroup_shape_strokeSize = 8993;
        public static final int ShapeRadioGroup_shape_type = 8994;
        public static final int ShapeRadioGroup_shape_width = 8995;

        /**
         * ShapeRecyclerView runs from 8996 to 9041, which is 46 values. It continues directly from
         * ShapeRadioGroup_shape_width at 8995.
         */
        public static final int ShapeRecyclerView_shape_height = 8996;
        public static final int ShapeRecyclerView_shape_lineGravity = 8997;
        public static final int ShapeRecyclerView_shape_radius = 8998;
        public static final int ShapeRecyclerView_shape_radiusInBottomEnd = 8999;
        public static final int ShapeRecyclerView_shape_radiusInBottomLeft = 9000;
        public static final int ShapeRecyclerView_shape_radiusInBottomRight = 9001;
        public static final int ShapeRecyclerView_shape_radiusInBottomStart = 9002;
        public static final int ShapeRecyclerView_shape_radiusInTopEnd = 9003;
        public static final int ShapeRecyclerView_shape_radiusInTopLeft = 9004;
        public static final int ShapeRecyclerView_shape_radiusInTopRight = 9005;
        public static final int ShapeRecyclerView_shape_radiusInTopStart = 9006;
        public static final int ShapeRecyclerView_shape_ringInnerRadiusRatio = 9007;
        public static final int ShapeRecyclerView_shape_ringInnerRadiusSize = 9008;
        public static final int ShapeRecyclerView_shape_ringThicknessRatio = 9009;
        public static final int ShapeRecyclerView_shape_ringThicknessSize = 9010;
        public static final int ShapeRecyclerView_shape_shadowColor = 9011;
        public static final int ShapeRecyclerView_shape_shadowOffsetX = 9012;
        public static final int ShapeRecyclerView_shape_shadowOffsetY = 9013;
        public static final int ShapeRecyclerView_shape_shadowSize = 9014;
        public static final int ShapeRecyclerView_shape_solidColor = 9015;
        public static final int ShapeRecyclerView_shape_solidDisabledColor = 9016;
        public static final int ShapeRecyclerView_shape_solidFocusedColor = 9017;
        public static final int ShapeRecyclerView_shape_solidGradientCenterColor = 9018;
        public static final int ShapeRecyclerView_shape_solidGradientCenterX = 9019;
        public static final int ShapeRecyclerView_shape_solidGradientCenterY = 9020;
        public static final int ShapeRecyclerView_shape_solidGradientEndColor = 9021;
        public static final int ShapeRecyclerView_shape_solidGradientOrientation = 9022;
        public static final int ShapeRecyclerView_shape_solidGradientRadius = 9023;
        public static final int ShapeRecyclerView_shape_solidGradientStartColor = 9024;
        public static final int ShapeRecyclerView_shape_solidGradientType = 9025;
        public static final int ShapeRecyclerView_shape_solidPressedColor = 9026;
        public static final int ShapeRecyclerView_shape_solidSelectedColor = 9027;
        public static final int ShapeRecyclerView_shape_strokeColor = 9028;
        public static final int ShapeRecyclerView_shape_strokeDashGap = 9029;
        public static final int ShapeRecyclerView_shape_strokeDashSize = 9030;
        public static final int ShapeRecyclerView_shape_strokeDisabledColor = 9031;
        public static final int ShapeRecyclerView_shape_strokeFocusedColor = 9032;
        public static final int ShapeRecyclerView_shape_strokeGradientCenterColor = 9033;
        public static final int ShapeRecyclerView_shape_strokeGradientColor = 9034;
        public static final int ShapeRecyclerView_shape_strokeGradientOrientation = 9035;
        public static final int ShapeRecyclerView_shape_strokeGradientStartColor = 9036;
        public static final int ShapeRecyclerView_shape_strokePressedColor = 9037;
        public static final int ShapeRecyclerView_shape_strokeSelectedColor = 9038;
        public static final int ShapeRecyclerView_shape_strokeSize = 9039;
        public static final int ShapeRecyclerView_shape_type = 9040;
        public static final int ShapeRecyclerView_shape_width = 9041;

        /**
         * ShapeRelativeLayout runs from 9042 to 9087, also 46 values, and follows
         * ShapeRecyclerView with no gap.
         */
        public static final int ShapeRelativeLayout_shape_height = 9042;
        public static final int ShapeRelativeLayout_shape_lineGravity = 9043;
        public static final int ShapeRelativeLayout_shape_radius = 9044;
        public static final int ShapeRelativeLayout_shape_radiusInBottomEnd = 9045;
        public static final int ShapeRelativeLayout_shape_radiusInBottomLeft = 9046;
        public static final int ShapeRelativeLayout_shape_radiusInBottomRight = 9047;
        public static final int ShapeRelativeLayout_shape_radiusInBottomStart = 9048;
        public static final int ShapeRelativeLayout_shape_radiusInTopEnd = 9049;
        public static final int ShapeRelativeLayout_shape_radiusInTopLeft = 9050;
        public static final int ShapeRelativeLayout_shape_radiusInTopRight = 9051;
        public static final int ShapeRelativeLayout_shape_radiusInTopStart = 9052;
        public static final int ShapeRelativeLayout_shape_ringInnerRadiusRatio = 9053;
        public static final int ShapeRelativeLayout_shape_ringInnerRadiusSize = 9054;
        public static final int ShapeRelativeLayout_shape_ringThicknessRatio = 9055;
        public static final int ShapeRelativeLayout_shape_ringThicknessSize = 9056;
        public static final int ShapeRelativeLayout_shape_shadowColor = 9057;
        public static final int ShapeRelativeLayout_shape_shadowOffsetX = 9058;
        public static final int ShapeRelativeLayout_shape_shadowOffsetY = 9059;
        public static final int ShapeRelativeLayout_shape_shadowSize = 9060;
        public static final int ShapeRelativeLayout_shape_solidColor = 9061;
        public static final int ShapeRelativeLayout_shape_solidDisabledColor = 9062;
        public static final int ShapeRelativeLayout_shape_solidFocusedColor = 9063;
        public static final int ShapeRelativeLayout_shape_solidGradientCenterColor = 9064;
        public static final int ShapeRelativeLayout_shape_solidGradientCenterX = 9065;
        public static final int ShapeRelativeLayout_shape_solidGradientCenterY = 9066;
        public static final int ShapeRelativeLayout_shape_solidGradientEndColor = 9067;
        public static final int ShapeRelativeLayout_shape_solidGradientOrientation = 9068;
        public static final int ShapeRelativeLayout_shape_solidGradientRadius = 9069;
        public static final int ShapeRelativeLayout_shape_solidGradientStartColor = 9070;
        public static final int ShapeRelativeLayout_shape_solidGradientType = 9071;
        public static final int ShapeRelativeLayout_shape_solidPressedColor = 9072;
        public static final int ShapeRelativeLayout_shape_solidSelectedColor = 9073;
        public static final int ShapeRelativeLayout_shape_strokeColor = 9074;
        public static final int ShapeRelativeLayout_shape_strokeDashGap = 9075;
        public static final int ShapeRelativeLayout_shape_strokeDashSize = 9076;
        public static final int ShapeRelativeLayout_shape_strokeDisabledColor = 9077;
        public static final int ShapeRelativeLayout_shape_strokeFocusedColor = 9078;
        public static final int ShapeRelativeLayout_shape_strokeGradientCenterColor = 9079;
        public static final int ShapeRelativeLayout_shape_strokeGradientColor = 9080;
        public static final int ShapeRelativeLayout_shape_strokeGradientOrientation = 9081;
        public static final int ShapeRelativeLayout_shape_strokeGradientStartColor = 9082;
        public static final int ShapeRelativeLayout_shape_strokePressedColor = 9083;
        public static final int ShapeRelativeLayout_shape_strokeSelectedColor = 9084;
        public static final int ShapeRelativeLayout_shape_strokeSize = 9085;
        public static final int ShapeRelativeLayout_shape_type = 9086;
        public static final int ShapeRelativeLayout_shape_width = 9087;

        /**
         * ShapeTextView runs from 9088 to 9144, which is 57 values. That is 11 more than the other
         * Shape groups because it adds the text* attributes.
         */
        public static final int ShapeTextView_shape_height = 9088;
        public static final int ShapeTextView_shape_lineGravity = 9089;
        public static final int ShapeTextView_shape_radius = 9090;
        public static final int ShapeTextView_shape_radiusInBottomEnd = 9091;
        public static final int ShapeTextView_shape_radiusInBottomLeft = 9092;
        public static final int ShapeTextView_shape_radiusInBottomRight = 9093;
        public static final int ShapeTextView_shape_radiusInBottomStart = 9094;
        public static final int ShapeTextView_shape_radiusInTopEnd = 9095;
        public static final int ShapeTextView_shape_radiusInTopLeft = 9096;
        public static final int ShapeTextView_shape_radiusInTopRight = 9097;
        public static final int ShapeTextView_shape_radiusInTopStart = 9098;
        public static final int ShapeTextView_shape_ringInnerRadiusRatio = 9099;
        public static final int ShapeTextView_shape_ringInnerRadiusSize = 9100;
        public static final int ShapeTextView_shape_ringThicknessRatio = 9101;
        public static final int ShapeTextView_shape_ringThicknessSize = 9102;
        public static final int ShapeTextView_shape_shadowColor = 9103;
        public static final int ShapeTextView_shape_shadowOffsetX = 9104;
        public static final int ShapeTextView_shape_shadowOffsetY = 9105;
        public static final int ShapeTextView_shape_shadowSize = 9106;
        public static final int ShapeTextView_shape_solidColor = 9107;
        public static final int ShapeTextView_shape_solidDisabledColor = 9108;
        public static final int ShapeTextView_shape_solidFocusedColor = 9109;
        public static final int ShapeTextView_shape_solidGradientCenterColor = 9110;
        public static final int ShapeTextView_shape_solidGradientCenterX = 9111;
        public static final int ShapeTextView_shape_solidGradientCenterY = 9112;
        public static final int ShapeTextView_shape_solidGradientEndColor = 9113;
        public static final int ShapeTextView_shape_solidGradientOrientation = 9114;
        public static final int ShapeTextView_shape_solidGradientRadius = 9115;
        public static final int ShapeTextView_shape_solidGradientStartColor = 9116;
        public static final int ShapeTextView_shape_solidGradientType = 9117;
        public static final int ShapeTextView_shape_solidPressedColor = 9118;
        public static final int ShapeTextView_shape_solidSelectedColor = 9119;
        public static final int ShapeTextView_shape_strokeColor = 9120;
        public static final int ShapeTextView_shape_strokeDashGap = 9121;
        public static final int ShapeTextView_shape_strokeDashSize = 9122;
        public static final int ShapeTextView_shape_strokeDisabledColor = 9123;
        public static final int ShapeTextView_shape_strokeFocusedColor = 9124;
        public static final int ShapeTextView_shape_strokeGradientCenterColor = 9125;
        public static final int ShapeTextView_shape_strokeGradientColor = 9126;
        public static final int ShapeTextView_shape_strokeGradientOrientation = 9127;
        public static final int ShapeTextView_shape_strokeGradientStartColor = 9128;
        public static final int ShapeTextView_shape_strokePressedColor = 9129;
        public static final int ShapeTextView_shape_strokeSelectedColor = 9130;
        public static final int ShapeTextView_shape_strokeSize = 9131;
        /**
         * The text* entries sort after the stroke* entries. Because of this,
         * ShapeTextView_shape_type and _width land at 9143 and 9144, not at the positions they
         * hold in the 46-entry groups.
         */
        public static final int ShapeTextView_shape_textCenterColor = 9132;
        public static final int ShapeTextView_shape_textColor = 9133;
        public static final int ShapeTextView_shape_textDisabledColor = 9134;
        public static final int ShapeTextView_shape_textEndColor = 9135;
        public static final int ShapeTextView_shape_textFocusedColor = 9136;
        public static final int ShapeTextView_shape_textGradientOrientation = 9137;
        public static final int ShapeTextView_shape_textPressedColor = 9138;
        public static final int ShapeTextView_shape_textSelectedColor = 9139;
        public static final int ShapeTextView_shape_textStartColor = 9140;
        public static final int ShapeTextView_shape_textStrokeColor = 9141;
        public static final int ShapeTextView_shape_textStrokeSize = 9142;
        public static final int ShapeTextView_shape_type = 9143;
        public static final int ShapeTextView_shape_width = 9144;

        /**
         * SingleButtonView takes 9195 to 9198, between ShapeableImageView and Slider. The
         * disenable names sort ahead of the enable names.
         */
        public static final int SingleButtonView_sbv_disenable_bg = 9195;
        public static final int SingleButtonView_sbv_disenable_color = 9196;
        public static final int SingleButtonView_sbv_enable_bg = 9197;
        public static final int SingleButtonView_sbv_enable_color = 9198;

        /**
         * This Layout group uses 9255 and 9256. That places it after the main SmartRefreshLayout
         * group even though its name sorts before srlAccentColor.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 9255;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 9256;


        /**
         * The main SmartRefreshLayout group runs from 9218 to 9253, which is 36 values. It
         * continues directly from Slider_trackHeight at 9217.
         */
        public static final int SmartRefreshLayout_android_clipChildren = 9218;
        public static final int SmartRefreshLayout_android_clipToPadding = 9219;
        /**
         * The srl-prefixed attributes start at 9220, after the two android_ entries. From here on,
         * each alphabetically later name gets the next integer.
         */
        public static final int SmartRefreshLayout_srlAccentColor = 9220;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 9221;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 9222;
        public static final int SmartRefreshLayout_srlDragRate = 9223;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 9224;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 9225;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 9226;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 9227;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 9228;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 9229;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 9230;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 9231;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 9232;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 9233;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 9234;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 9235;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 9236;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 9237;
        public static final int SmartRefreshLayout_srlEnableRefresh = 9238;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 9239;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 9240;
        /**
         * The *ViewId entries are plain int constants here, just like the colour and rate entries.
         * Nothing in this class records what type of value each attribute holds.
         */
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 9241;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 9242;
        public static final int SmartRefreshLayout_srlFooterHeight = 9243;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 9244;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 9245;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 9246;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 9247;
        public static final int SmartRefreshLayout_srlHeaderHeight = 9248;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 9249;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 9250;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 9251;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 9252;
        /**
         * srlPrimaryColor at 9253 is the highest value in the main SmartRefreshLayout group.
         */
        public static final int SmartRefreshLayout_srlPrimaryColor = 9253;
    }

}
