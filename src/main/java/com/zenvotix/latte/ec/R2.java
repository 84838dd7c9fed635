/*
 * Declares int constants, one nested class per resource kind, that other code reads as
 * R2.kind.name; there are no methods and no mutable state. Each field is a static final int set
 * from a literal, so it is a constant variable: javac copies its value into every class that reads
 * it, and it is accepted where a constant expression is required, such as annotation element
 * values and switch case labels. Changing a number here therefore reaches a reader only when that
 * reader is recompiled. The groups sit in separate numeric ranges, so no value in one group equals
 * a value in another, but the compiler checks nothing of the kind. Some groups use decimal
 * literals and some hexadecimal; the notation does not change the value.
 */
package com.zenvotix.latte.ec;

// Generated resource index: the nested styleable holder maps style attribute names to integer ids.
public final class R2 {
    // Integer id constants for the attr, array and anim resource groups.
    public static final class anim {
        /**
         * Values here run from 1 to 95, one step per name in declaration order, so anim holds 95
         * constants. Names rise in character-code order along with the values, so a name placed in
         * sorted position has no free number between its neighbours.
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
        public static final int anim_bottom_in = 13;
        public static final int anim_bottom_out = 14;
        public static final int anim_left_in = 15;
        public static final int anim_left_out = 16;
        public static final int anim_right_in = 17;
        public static final int anim_right_out = 18;
        public static final int anim_top_in = 19;
        public static final int anim_top_out = 20;
        public static final int bottom_dialog_enter = 21;
        public static final int bottom_dialog_exit = 22;
        /**
         * The six btn_checkbox names that start here are ordered by the text after
         * btn_checkbox_to_: the to_checked names (23 to 25) come before the to_unchecked names (26
         * to 28), because 'c' sorts before 'u'.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 23;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 24;
        public static final int btn_checkbox_to_checked_icon_null_animation = 25;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 26;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 27;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 28;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 29;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 30;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 31;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 32;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 33;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 34;
        public static final int coupon_anim_set_in = 35;
        public static final int coupon_anim_set_out = 36;
        public static final int design_bottom_sheet_slide_in = 37;
        public static final int design_bottom_sheet_slide_out = 38;
        public static final int design_fab_in = 39;
        public static final int design_fab_out = 40;
        public static final int design_snackbar_in = 41;
        public static final int design_snackbar_out = 42;
        /**
         * fade_in (43), fade_in_150 (44) and fade_out (45) show the ordering rule: a name that is
         * a prefix of another comes first, and fade_in_150 still precedes fade_out because 'i'
         * sorts before 'o'.
         */
        public static final int fade_in = 43;
        public static final int fade_in_150 = 44;
        public static final int fade_out = 45;
        public static final int fade_out_150 = 46;
        public static final int fragment_fast_out_extra_slow_in = 47;
        public static final int h_fragment_enter = 48;
        public static final int h_fragment_exit = 49;
        public static final int h_fragment_pop_enter = 50;
        public static final int h_fragment_pop_exit = 51;
        public static final int in_animation = 52;
        public static final int mtrl_bottom_sheet_slide_in = 53;
        public static final int mtrl_bottom_sheet_slide_out = 54;
        public static final int mtrl_card_lowers_interpolator = 55;
        public static final int no_anim = 56;
        public static final int out_animation = 57;
        public static final int picker_anim_in = 58;
        public static final int picker_anim_up = 59;
        public static final int picker_fade_in = 60;
        public static final int picker_fade_out = 61;
        public static final int picker_hide2bottom = 62;
        public static final int picker_show2bottom = 63;
        public static final int picker_top_in = 64;
        public static final int picker_top_out = 65;
        /**
         * The pickerview names (66 to 69) follow picker_top_out (65) because '_' (95) sorts before
         * 'v' (118), and they precede the picture names because "pick" sorts before "pict".
         */
        public static final int pickerview_dialog_scale_in = 66;
        public static final int pickerview_dialog_scale_out = 67;
        public static final int pickerview_slide_in_bottom = 68;
        public static final int pickerview_slide_out_bottom = 69;
        public static final int picture_anim_a3 = 70;
        public static final int picture_anim_a5 = 71;
        public static final int picture_anim_album_dismiss = 72;
        public static final int picture_anim_album_show = 73;
        public static final int picture_anim_anticipate_interpolator = 74;
        public static final int picture_anim_down_out = 75;
        public static final int picture_anim_fade_in = 76;
        public static final int picture_anim_fade_out = 77;
        public static final int picture_anim_modal_in = 78;
        public static final int picture_anim_modal_out = 79;
        public static final int picture_anim_overshoot_interpolator = 80;
        public static final int picture_anim_up_in = 81;
        public static final int pop_exit_no_anim = 82;
        public static final int push_bottom_in = 83;
        public static final int push_bottom_out = 84;
        public static final int slide_in_from_bottom = 85;
        public static final int slide_out_to_bottom = 86;
        public static final int ucrop_close = 87;
        public static final int ucrop_loader_circle_path = 88;
        public static final int ucrop_loader_circle_scale = 89;
        public static final int update_app_window_in = 90;
        public static final int update_app_window_out = 91;
        public static final int v_fragment_enter = 92;
        public static final int v_fragment_exit = 93;
        public static final int v_fragment_pop_enter = 94;
        /**
         * 95 is the highest anim value, and array's three constants take 96 to 98 directly after
         * it, so anim and array together cover 1 to 98 with no number skipped.
         */
        public static final int v_fragment_pop_exit = 95;
    }

    /**
     * Three constants, 96 to 98, continue the count where anim stops; no constant in R2 takes any
     * value from 99 to 1143, so attr starts well clear of them.
     */
    public static final class array {
        public static final int order_return_content = 96;
        public static final int person_service_icon_array = 97;
        public static final int person_service_name_array = 98;
    }

    /**
     * Values run from 1144 to 1427 with no skipped number, 284 constants in all, spread over three
     * stretches split only by blank lines.
     */
    public static final class attr {
        /**
         * attr.srlEnableLoadMore is 1144, while styleable.SmartRefreshLayout_srlEnableLoadMore is
         * 9231; the two share a name suffix but are different ints, so passing one where the other
         * is expected hands over an unrelated number.
         */
        public static final int srlEnableLoadMore = 1144;
        public static final int srlEnableLoadMoreWhenContentNotFull = 1145;
        public static final int srlEnableNestedScrolling = 1146;
        public static final int srlEnableOverScrollBounce = 1147;
        public static final int srlEnableOverScrollDrag = 1148;
        public static final int srlEnablePreviewInEditMode = 1149;
        public static final int srlEnablePullToCloseTwoLevel = 1150;
        public static final int srlEnablePureScrollMode = 1151;
        public static final int srlEnableRefresh = 1152;
        public static final int srlEnableScrollContentWhenLoaded = 1153;
        public static final int srlEnableScrollContentWhenRefreshed = 1154;
        public static final int srlEnableTwoLevel = 1155;
        public static final int srlFinishDuration = 1156;
        public static final int srlFixedFooterViewId = 1157;
        public static final int srlFixedHeaderViewId = 1158;
        public static final int srlFloorDuration = 1159;
        public static final int srlFloorRage = 1160;
        public static final int srlFooterHeight = 1161;
        public static final int srlFooterInsetStart = 1162;
        public static final int srlFooterMaxDragRate = 1163;
        public static final int srlFooterTranslationViewId = 1164;
        public static final int srlFooterTriggerRate = 1165;
        public static final int srlHeaderHeight = 1166;
        public static final int srlHeaderInsetStart = 1167;
        public static final int srlHeaderMaxDragRate = 1168;
        public static final int srlHeaderTranslationViewId = 1169;
        public static final int srlHeaderTriggerRate = 1170;
        public static final int srlMaxRage = 1171;
        public static final int srlNormalColor = 1172;
        public static final int srlPrimaryColor = 1173;
        public static final int srlReboundDuration = 1174;
        public static final int srlRefreshRage = 1175;
        /**
         * srlTextFailed through srlTextUpdate (1176 to 1187) continue in character-code order;
         * srlTextSecondary (1183) precedes srlTextSizeTime (1184) because 'e' sorts before 'i'.
         */
        public static final int srlTextFailed = 1176;
        public static final int srlTextFinish = 1177;
        public static final int srlTextLoading = 1178;

        /**
         * The blank line above is layout only: srlTextLoading is 1178 and this entry is 1179, so
         * the run carries on unbroken.
         */
        public static final int srlTextNothing = 1179;
        public static final int srlTextPulling = 1180;
        public static final int srlTextRefreshing = 1181;
        public static final int srlTextRelease = 1182;
        public static final int srlTextSecondary = 1183;
        public static final int srlTextSizeTime = 1184;
        public static final int srlTextSizeTitle = 1185;
        public static final int srlTextTimeMarginTop = 1186;
        public static final int srlTextUpdate = 1187;
        /**
         * stackFromEnd follows srlTextUpdate because 'r' (114) sorts before 't' (116) at the
         * second character, and its value is one more, 1188.
         */
        public static final int stackFromEnd = 1188;
        public static final int staggered = 1189;
        public static final int startIconCheckable = 1190;
        public static final int startIconContentDescription = 1191;
        public static final int startIconDrawable = 1192;
        public static final int startIconTint = 1193;
        public static final int startIconTintMode = 1194;
        /**
         * state_above_anchor (1195) comes after startIconTintMode (1194): the two share "sta", and
         * 'r' (114) before 't' (116) settles the order.
         */
        public static final int state_above_anchor = 1195;
        public static final int state_collapsed = 1196;
        public static final int state_collapsible = 1197;
        public static final int state_dragged = 1198;
        public static final int state_liftable = 1199;
        public static final int state_lifted = 1200;
        /**
         * statusBarBackground (1201) follows state_lifted (1200) because the fifth character 'e'
         * (101) sorts before 'u' (117).
         */
        public static final int statusBarBackground = 1201;
        public static final int statusBarForeground = 1202;
        public static final int statusBarScrim = 1203;
        public static final int strokeColor = 1204;
        public static final int strokeWidth = 1205;
        /**
         * subMenuArrow (1206) precedes submitBackground (1207) because uppercase 'M' (77) sorts
         * before lowercase 'm' (109); this order is by character code, not case-blind dictionary
         * order.
         */
        public static final int subMenuArrow = 1206;
        public static final int submitBackground = 1207;
        public static final int subtitle = 1208;
        public static final int subtitleTextAppearance = 1209;
        public static final int subtitleTextColor = 1210;
        public static final int subtitleTextStyle = 1211;
        public static final int suffix = 1212;
        public static final int suffixDay = 1213;
        public static final int suffixDayLeftMargin = 1214;
        public static final int suffixDayRightMargin = 1215;
        public static final int suffixGravity = 1216;
        public static final int suffixHour = 1217;
        public static final int suffixHourLeftMargin = 1218;
        public static final int suffixHourRightMargin = 1219;
        /**
         * suffixLRMargin (1220) sits before suffixMillisecond (1221) since 'L' (76) sorts before
         * 'M' (77); the suffix names occupy 1212 to 1232 as one block.
         */
        public static final int suffixLRMargin = 1220;
        public static final int suffixMillisecond = 1221;
        public static final int suffixMillisecondLeftMargin = 1222;
        public static final int suffixMinute = 1223;
        public static final int suffixMinuteLeftMargin = 1224;
        public static final int suffixMinuteRightMargin = 1225;
        public static final int suffixSecond = 1226;
        public static final int suffixSecondLeftMargin = 1227;
        public static final int suffixSecondRightMargin = 1228;
        public static final int suffixText = 1229;
        public static final int suffixTextAppearance = 1230;
        public static final int suffixTextColor = 1231;
        public static final int suffixTextSize = 1232;
        public static final int suggestionRowLayout = 1233;
        public static final int switchMinWidth = 1234;
        public static final int switchPadding = 1235;
        public static final int switchStyle = 1236;
        public static final int switchTextAppearance = 1237;
        public static final int tabBackground = 1238;
        public static final int tabContentStart = 1239;
        public static final int tabGravity = 1240;
        public static final int tabIconTint = 1241;
        public static final int tabIconTintMode = 1242;
        public static final int tabIndicator = 1243;
        public static final int tabIndicatorAnimationDuration = 1244;
        public static final int tabIndicatorColor = 1245;
        public static final int tabIndicatorFullWidth = 1246;
        public static final int tabIndicatorGravity = 1247;
        public static final int tabIndicatorHeight = 1248;
        public static final int tabInlineLabel = 1249;
        public static final int tabMaxWidth = 1250;
        public static final int tabMinWidth = 1251;
        public static final int tabMode = 1252;
        public static final int tabPadding = 1253;
        public static final int tabPaddingBottom = 1254;
        public static final int tabPaddingEnd = 1255;
        public static final int tabPaddingStart = 1256;
        public static final int tabPaddingTop = 1257;
        public static final int tabRippleColor = 1258;
        public static final int tabSelectedTextColor = 1259;
        public static final int tabStyle = 1260;
        public static final int tabTextAppearance = 1261;
        public static final int tabTextColor = 1262;
        public static final int tabUnboundedRipple = 1263;
        /**
         * tag_gravity (1264) follows tabUnboundedRipple (1263), decided at the third character,
         * 'b' before 'g', and precedes targetId (1265) because 'g' sorts before 'r'.
         */
        public static final int tag_gravity = 1264;
        public static final int targetId = 1265;
        public static final int telltales_tailColor = 1266;
        public static final int telltales_tailScale = 1267;
        public static final int telltales_velocityMode = 1268;
        public static final int text = 1269;
        public static final int textAllCaps = 1270;
        public static final int textAppearanceBody1 = 1271;
        public static final int textAppearanceBody2 = 1272;
        public static final int textAppearanceButton = 1273;
        public static final int textAppearanceCaption = 1274;
        public static final int textAppearanceHeadline1 = 1275;
        public static final int textAppearanceHeadline2 = 1276;
        public static final int textAppearanceHeadline3 = 1277;
        public static final int textAppearanceHeadline4 = 1278;
        public static final int textAppearanceHeadline5 = 1279;
        public static final int textAppearanceHeadline6 = 1280;
        public static final int textAppearanceLargePopupMenu = 1281;
        public static final int textAppearanceLineHeightEnabled = 1282;
        public static final int textAppearanceListItem = 1283;
        public static final int textAppearanceListItemSecondary = 1284;
        public static final int textAppearanceListItemSmall = 1285;
        public static final int textAppearanceOverline = 1286;
        public static final int textAppearancePopupMenuHeader = 1287;
        public static final int textAppearanceSearchResultSubtitle = 1288;
        public static final int textAppearanceSearchResultTitle = 1289;
        public static final int textAppearanceSmallPopupMenu = 1290;
        public static final int textAppearanceSubtitle1 = 1291;
        public static final int textAppearanceSubtitle2 = 1292;
        public static final int textColorAlertDialogListItem = 1293;
        public static final int textColorError = 1294;
        public static final int textColorSearchUrl = 1295;
        public static final int textEndPadding = 1296;
        public static final int textInputLayoutFocusedRectEnabled = 1297;
        public static final int textInputStyle = 1298;
        public static final int textLocale = 1299;
        public static final int textMargin = 1300;
        public static final int textStartPadding = 1301;
        /**
         * text_change_color (1302) follows textStartPadding (1301): '_' is 95, above every
         * uppercase letter (65 to 90) and below every lowercase one (97 to 122), so underscore
         * names fall between text plus an uppercase letter and text plus a lowercase letter.
         */
        public static final int text_change_color = 1302;
        public static final int text_origin_color = 1303;
        public static final int text_size = 1304;
        /**
         * theme (1305) comes before themeLineHeight (1306) because a name that is a prefix of
         * another sorts first.
         */
        public static final int theme = 1305;
        public static final int themeLineHeight = 1306;
        public static final int thickness = 1307;
        public static final int thumbColor = 1308;
        public static final int thumbElevation = 1309;
        public static final int thumbRadius = 1310;
        public static final int thumbTextPadding = 1311;
        public static final int thumbTint = 1312;
        public static final int thumbTintMode = 1313;
        public static final int tickColor = 1314;
        public static final int tickColorActive = 1315;

        /**
         * Another layout-only blank line: tickColorActive is 1315 and tickColorInactive is 1316.
         */
        public static final int tickColorInactive = 1316;
        public static final int tickMark = 1317;
        public static final int tickMarkTint = 1318;
        public static final int tickMarkTintMode = 1319;
        /**
         * tileBackgroundColor (1320) follows tickMarkTintMode (1319) because "tic" sorts before
         * "til".
         */
        public static final int tileBackgroundColor = 1320;
        public static final int timeBgBorderColor = 1321;
        public static final int timeBgBorderRadius = 1322;
        public static final int timeBgBorderSize = 1323;
        public static final int timeBgColor = 1324;
        public static final int timeBgDivisionLineColor = 1325;
        public static final int timeBgDivisionLineSize = 1326;
        public static final int timeBgRadius = 1327;
        public static final int timeBgSize = 1328;
        public static final int timeInterval = 1329;
        public static final int timeTextColor = 1330;
        public static final int timeTextSize = 1331;
        public static final int tint = 1332;
        public static final int tintMode = 1333;
        public static final int title = 1334;
        public static final int titleEnabled = 1335;
        public static final int titleMargin = 1336;
        public static final int titleMarginBottom = 1337;
        public static final int titleMarginEnd = 1338;
        public static final int titleMarginStart = 1339;
        public static final int titleMarginTop = 1340;
        public static final int titleMargins = 1341;
        public static final int titleTextAppearance = 1342;
        public static final int titleTextColor = 1343;
        public static final int titleTextStyle = 1344;
        /**
         * title_background (1345) follows titleTextStyle (1344) by the same underscore rule, and
         * title_height, title_textcolor and title_textsize follow in turn.
         */
        public static final int title_background = 1345;
        public static final int title_height = 1346;
        public static final int title_textcolor = 1347;
        public static final int title_textsize = 1348;
        public static final int toolbarId = 1349;
        public static final int toolbarNavigationButtonStyle = 1350;
        public static final int toolbarStyle = 1351;
        public static final int tooltipForegroundColor = 1352;
        public static final int tooltipFrameBackground = 1353;
        public static final int tooltipStyle = 1354;
        public static final int tooltipText = 1355;
        public static final int topBottomBarArrowSize = 1356;
        public static final int topColor = 1357;
        public static final int touchAnchorId = 1358;
        public static final int touchAnchorSide = 1359;
        public static final int touchRegionId = 1360;
        public static final int track = 1361;
        public static final int trackColor = 1362;
        public static final int trackColorActive = 1363;
        public static final int trackColorInactive = 1364;
        public static final int trackHeight = 1365;
        public static final int trackTint = 1366;
        public static final int trackTintMode = 1367;
        public static final int transitionDisable = 1368;
        public static final int transitionEasing = 1369;
        public static final int transitionFlags = 1370;
        public static final int transitionPathRotate = 1371;
        public static final int transitionShapeAppearance = 1372;
        public static final int triggerId = 1373;
        public static final int triggerReceiver = 1374;
        public static final int triggerSlack = 1375;
        public static final int ttcIndex = 1376;
        /**
         * The ucrop attributes here (1377 to 1392) share their suffixes with styleable
         * ucrop_UCropView_ and ucrop_AspectRatioTextView_ entries (9643 to 9658), but every pair
         * differs in value.
         */
        public static final int ucrop_artv_ratio_title = 1377;
        public static final int ucrop_artv_ratio_x = 1378;
        public static final int ucrop_artv_ratio_y = 1379;
        public static final int ucrop_aspect_ratio_x = 1380;
        public static final int ucrop_aspect_ratio_y = 1381;
        public static final int ucrop_circle_dimmed_layer = 1382;
        public static final int ucrop_dimmed_color = 1383;
        public static final int ucrop_frame_color = 1384;
        public static final int ucrop_frame_stroke_size = 1385;
        public static final int ucrop_grid_color = 1386;
        public static final int ucrop_grid_column_count = 1387;
        public static final int ucrop_grid_row_count = 1388;
        public static final int ucrop_grid_stroke_size = 1389;
        public static final int ucrop_show_frame = 1390;
        public static final int ucrop_show_grid = 1391;
        public static final int ucrop_show_oval_crop_frame = 1392;
        /**
         * useCompatPadding (1393) follows ucrop_show_oval_crop_frame (1392) because the second
         * character 'c' (99) sorts before 's' (115).
         */
        public static final int useCompatPadding = 1393;
        public static final int useMaterialThemeColors = 1394;
        public static final int values = 1395;
        public static final int verticalOffset = 1396;
        public static final int viewInflaterClass = 1397;
        public static final int visibilityMode = 1398;
        public static final int voiceIcon = 1399;
        public static final int warmth = 1400;
        public static final int watermark = 1401;
        public static final int waveDecay = 1402;
        public static final int waveOffset = 1403;
        public static final int wavePeriod = 1404;
        public static final int waveShape = 1405;
        public static final int waveVariesBy = 1406;
        /**
         * The wheelview_ attributes (1407 to 1412) have styleable counterparts prefixed
         * pickerview_ (9633 to 9638); same suffixes, different values.
         */
        public static final int wheelview_dividerColor = 1407;
        public static final int wheelview_gravity = 1408;
        public static final int wheelview_lineSpacingMultiplier = 1409;
        public static final int wheelview_textColorCenter = 1410;
        public static final int wheelview_textColorOut = 1411;
        public static final int wheelview_textSize = 1412;
        public static final int windowActionBar = 1413;
        public static final int windowActionBarOverlay = 1414;
        public static final int windowActionModeOverlay = 1415;
        public static final int windowFixedHeightMajor = 1416;
        public static final int windowFixedHeightMinor = 1417;
        public static final int windowFixedWidthMajor = 1418;
        public static final int windowFixedWidthMinor = 1419;
        public static final int windowMinWidthMajor = 1420;
        public static final int windowMinWidthMinor = 1421;
        public static final int windowNoTitle = 1422;
        public static final int windowSplitActionBar = 1423;
        public static final int yearSelectedStyle = 1424;
        public static final int yearStyle = 1425;
        public static final int yearTodayStyle = 1426;
        /**
         * zoomEnabled is the highest attr value at 1427; dimen starts at 0x6f8, which is 1784, so
         * no constant in R2 takes 1428 to 1783.
         */
        public static final int zoomEnabled = 1427;
    }

    /**
     * Written in hexadecimal: 0x6f8 is 6×256 + 15×16 + 8 = 1784, and the last entry, 0x793, is
     * 7×256 + 9×16 + 3 = 1939, so the 156 constants take every value from 1784 to 1939 once each.
     * The fields are indented one level less than in other groups; Java ignores that, and they
     * still belong to dimen.
     */
    public static final class dimen {
    public static final int abc_action_bar_content_inset_material = 0x6f8;
    public static final int abc_action_bar_content_inset_with_nav = 0x6f9;
    public static final int abc_action_bar_default_height = 0x6fa;
    public static final int abc_action_bar_default_height_material = 0x6fb;
    public static final int abc_action_bar_default_padding_end_material = 0x6fc;
    public static final int abc_action_bar_default_padding_material = 0x6fd;
    public static final int abc_action_bar_default_padding_start_material = 0x6fe;
    public static final int abc_action_bar_elevation_material = 0x6ff;
    /**
     * abc_action_bar_icon_vertical_padding at 0x700 (1792) follows 0x6ff (1791) directly; the hex
     * digits roll over, but the step is still one.
     */
    public static final int abc_action_bar_icon_vertical_padding = 0x700;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x701;
    public static final int abc_action_bar_overflow_padding_end_material = 0x702;
    public static final int abc_action_bar_overflow_padding_start_material = 0x703;
    public static final int abc_action_bar_progress_bar_size = 0x704;
    public static final int abc_action_bar_stacked_max_height = 0x705;
    public static final int abc_action_bar_stacked_tab_max_width = 0x706;
    public static final int abc_action_bar_subtitle_bottom_margin = 0x707;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x708;
    public static final int abc_action_bar_subtitle_text_size = 0x709;
    public static final int abc_action_bar_subtitle_top_margin = 0x70a;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x70b;
    public static final int abc_action_bar_title_text_size = 0x70c;
    public static final int abc_action_button_min_height_material = 0x70d;
    public static final int abc_action_button_min_width = 0x70e;
    public static final int abc_action_button_min_width_material = 0x70f;
    public static final int abc_action_button_min_width_overflow_material = 0x710;
    public static final int abc_alert_dialog_button_bar_height = 0x711;
    public static final int abc_alert_dialog_button_dimen = 0x712;
    public static final int abc_button_inset_horizontal_material = 0x713;
    public static final int abc_button_inset_vertical_material = 0x714;
    public static final int abc_button_padding_horizontal_material = 0x715;
    public static final int abc_button_padding_vertical_material = 0x716;
    public static final int abc_cascading_menus_min_smallest_width = 0x717;
    public static final int abc_config_prefDialogWidth = 0x718;
    public static final int abc_control_corner_material = 0x719;
    public static final int abc_control_inset_material = 0x71a;
    public static final int abc_control_padding_material = 0x71b;
    public static final int abc_dialog_corner_radius_material = 0x71c;
    public static final int abc_dialog_fixed_height_major = 0x71d;
    public static final int abc_dialog_fixed_height_minor = 0x71e;
    public static final int abc_dialog_fixed_width_major = 0x71f;
    public static final int abc_dialog_fixed_width_minor = 0x720;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x721;
    public static final int abc_dialog_list_padding_top_no_title = 0x722;
    public static final int abc_dialog_min_width_major = 0x723;
    public static final int abc_dialog_min_width_minor = 0x724;
    public static final int abc_dialog_padding_material = 0x725;
    public static final int abc_dialog_padding_top_material = 0x726;
    public static final int abc_dialog_title_divider_material = 0x727;
    public static final int abc_disabled_alpha_material_dark = 0x728;
    public static final int abc_disabled_alpha_material_light = 0x729;
    public static final int abc_dropdownitem_icon_width = 0x72a;
    public static final int abc_dropdownitem_text_padding_left = 0x72b;
    public static final int abc_dropdownitem_text_padding_right = 0x72c;
    public static final int abc_edit_text_inset_bottom_material = 0x72d;
    public static final int abc_edit_text_inset_horizontal_material = 0x72e;
    public static final int abc_edit_text_inset_top_material = 0x72f;
    public static final int abc_floating_window_z = 0x730;
    public static final int abc_list_item_height_large_material = 0x731;
    public static final int abc_list_item_height_material = 0x732;
    public static final int abc_list_item_height_small_material = 0x733;
    public static final int abc_list_item_padding_horizontal_material = 0x734;
    public static final int abc_panel_menu_list_width = 0x735;
    public static final int abc_progress_bar_height_material = 0x736;
    public static final int abc_search_view_preferred_height = 0x737;
    public static final int abc_search_view_preferred_width = 0x738;
    public static final int abc_search_view_text_min_width = 0x739;
    public static final int abc_seekbar_track_background_height_material = 0x73a;
    public static final int abc_seekbar_track_progress_height_material = 0x73b;
    public static final int abc_select_dialog_padding_start_material = 0x73c;
    public static final int abc_star_big = 0x73d;
    public static final int abc_star_medium = 0x73e;
    public static final int abc_star_small = 0x73f;
    public static final int abc_switch_padding = 0x740;
    public static final int abc_text_size_body_1_material = 0x741;
    public static final int abc_text_size_body_2_material = 0x742;
    public static final int abc_text_size_button_material = 0x743;
    public static final int abc_text_size_caption_material = 0x744;
    public static final int abc_text_size_display_1_material = 0x745;
    public static final int abc_text_size_display_2_material = 0x746;
    public static final int abc_text_size_display_3_material = 0x747;
    public static final int abc_text_size_display_4_material = 0x748;
    public static final int abc_text_size_headline_material = 0x749;
    public static final int abc_text_size_large_material = 0x74a;
    public static final int abc_text_size_medium_material = 0x74b;
    public static final int abc_text_size_menu_header_material = 0x74c;
    public static final int abc_text_size_menu_material = 0x74d;
    public static final int abc_text_size_small_material = 0x74e;
    public static final int abc_text_size_subhead_material = 0x74f;
    public static final int abc_text_size_subtitle_material_toolbar = 0x750;
    public static final int abc_text_size_title_material = 0x751;
    public static final int abc_text_size_title_material_toolbar = 0x752;
    /**
     * action_bar_size (0x753, 1875) follows the abc_ names because "ab" sorts before "ac";
     * appcompat_dialog_background_inset comes next, since 'b' sorts before 'p'.
     */
    public static final int action_bar_size = 0x753;
    public static final int appcompat_dialog_background_inset = 0x754;
    public static final int brightness_icon = 0x755;
    public static final int cardview_compat_inset_shadow = 0x756;
    public static final int cardview_default_elevation = 0x757;
    public static final int cardview_default_radius = 0x758;
    public static final int compat_button_inset_horizontal_material = 0x759;
    public static final int compat_button_inset_vertical_material = 0x75a;
    public static final int compat_button_padding_horizontal_material = 0x75b;
    public static final int compat_button_padding_vertical_material = 0x75c;
    public static final int compat_control_corner_material = 0x75d;
    public static final int compat_notification_large_icon_max_height = 0x75e;
    public static final int compat_notification_large_icon_max_width = 0x75f;
    public static final int db_goods_wh = 0x760;
    /**
     * def_height (0x761) precedes default_dimension (0x762) because '_' (95) sorts before 'a' (97)
     * at the fourth character.
     */
    public static final int def_height = 0x761;
    public static final int default_dimension = 0x762;
    public static final int design_appbar_elevation = 0x763;
    public static final int design_bottom_navigation_active_item_max_width = 0x764;
    public static final int design_bottom_navigation_active_item_min_width = 0x765;
    public static final int design_bottom_navigation_active_text_size = 0x766;
    public static final int design_bottom_navigation_elevation = 0x767;
    public static final int design_bottom_navigation_height = 0x768;
    public static final int design_bottom_navigation_icon_size = 0x769;
    public static final int design_bottom_navigation_item_max_width = 0x76a;
    public static final int design_bottom_navigation_item_min_width = 0x76b;
    public static final int design_bottom_navigation_margin = 0x76c;
    public static final int design_bottom_navigation_shadow_height = 0x76d;
    public static final int design_bottom_navigation_text_size = 0x76e;
    public static final int design_bottom_sheet_elevation = 0x76f;
    public static final int design_bottom_sheet_modal_elevation = 0x770;
    public static final int design_bottom_sheet_peek_height_min = 0x771;
    public static final int design_fab_border_width = 0x772;
    public static final int design_fab_elevation = 0x773;
    public static final int design_fab_image_size = 0x774;
    public static final int design_fab_size_mini = 0x775;
    public static final int design_fab_size_normal = 0x776;
    public static final int design_fab_translation_z_hovered_focused = 0x777;
    public static final int design_fab_translation_z_pressed = 0x778;
    public static final int design_navigation_elevation = 0x779;
    public static final int design_navigation_icon_padding = 0x77a;
    public static final int design_navigation_icon_size = 0x77b;
    public static final int design_navigation_item_horizontal_padding = 0x77c;
    public static final int design_navigation_item_icon_padding = 0x77d;
    public static final int design_navigation_max_width = 0x77e;
    public static final int design_navigation_padding_bottom = 0x77f;
    public static final int design_navigation_separator_vertical_padding = 0x780;
    public static final int design_snackbar_action_inline_max_width = 0x781;
    public static final int design_snackbar_action_text_color_alpha = 0x782;
    public static final int design_snackbar_background_corner_radius = 0x783;
    public static final int design_snackbar_elevation = 0x784;
    public static final int design_snackbar_extra_spacing_horizontal = 0x785;
    public static final int design_snackbar_max_width = 0x786;
    public static final int design_snackbar_min_width = 0x787;
    public static final int design_snackbar_padding_horizontal = 0x788;
    public static final int design_snackbar_padding_vertical = 0x789;
    public static final int design_snackbar_padding_vertical_2lines = 0x78a;
    public static final int design_snackbar_text_size = 0x78b;
    public static final int design_tab_max_width = 0x78c;
    public static final int design_tab_scrollable_min_width = 0x78d;
    public static final int design_tab_text_size = 0x78e;
    public static final int design_tab_text_size_2line = 0x78f;
    /**
     * design_textinput_caption_translate_y (0x790, 1936) is the last design_ entry; the three
     * dialog_fixed names that follow are the highest dimen values.
     */
    public static final int design_textinput_caption_translate_y = 0x790;
    public static final int dialog_fixed_height_major = 0x791;
    public static final int dialog_fixed_height_minor = 0x792;
    /**
     * This last dimen value, 0x793 or 1939, is followed by drawable's first value, 2190, so no
     * constant in R2 takes 1940 to 2189.
     */
    public static final int dialog_fixed_width_major = 0x793;
    }

    /**
     * Holds two runs: 2190 to 2245 in decimal (56 constants) and 0xa51 to 0xb4b in hexadecimal,
     * which is 2641 to 2891 (251 constants). No constant in R2 takes 2246 to 2640, and names keep
     * rising in character-code order across the jump.
     */
    public static final class drawable {
        /**
         * The decimal run starts at 2190; the abc_ab_ names are ordered by the text after the
         * prefix, so abc_ab_bottom_ names (2190 to 2193) come before abc_ab_share_ (2194 to 2196)
         * and abc_ab_solid_ (2197, 2198).
         */
        public static final int abc_ab_bottom_solid_dark_holo = 2190;
        public static final int abc_ab_bottom_solid_light_holo = 2191;
        public static final int abc_ab_bottom_transparent_dark_holo = 2192;
        public static final int abc_ab_bottom_transparent_light_holo = 2193;
        public static final int abc_ab_share_pack_holo_dark = 2194;
        public static final int abc_ab_share_pack_holo_light = 2195;
        public static final int abc_ab_share_pack_mtrl_alpha = 2196;
        public static final int abc_ab_solid_dark_holo = 2197;
        public static final int abc_ab_solid_light_holo = 2198;
        public static final int abc_ab_stacked_solid_dark_holo = 2199;
        public static final int abc_ab_stacked_solid_light_holo = 2200;
        public static final int abc_ab_stacked_transparent_dark_holo = 2201;
        public static final int abc_ab_stacked_transparent_light_holo = 2202;
        public static final int abc_ab_transparent_dark_holo = 2203;
        public static final int abc_ab_transparent_light_holo = 2204;
        public static final int abc_action_bar_item_background_material = 2205;
        public static final int abc_btn_borderless_material = 2206;
        public static final int abc_btn_check_material = 2207;
        public static final int abc_btn_check_material_anim = 2208;
        public static final int abc_btn_check_to_on_mtrl_000 = 2209;
        public static final int abc_btn_check_to_on_mtrl_015 = 2210;
        public static final int abc_btn_colored_material = 2211;
        public static final int abc_btn_default_mtrl_shape = 2212;
        public static final int abc_btn_radio_material = 2213;
        public static final int abc_btn_radio_material_anim = 2214;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2215;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2216;
        /**
         * The two abc_btn_switch_to_on_mtrl entries (2217, 2218) sort by their digit suffixes
         * compared character by character, 00001 before 00012.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2217;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2218;
        public static final int abc_cab_background_bottom_holo_dark = 2219;
        public static final int abc_cab_background_bottom_holo_light = 2220;
        public static final int abc_cab_background_internal_bg = 2221;
        public static final int abc_cab_background_top_holo_dark = 2222;
        public static final int abc_cab_background_top_holo_light = 2223;
        public static final int abc_cab_background_top_material = 2224;
        public static final int abc_cab_background_top_mtrl_alpha = 2225;
        public static final int abc_control_background_material = 2226;
        public static final int abc_dialog_material_background = 2227;
        public static final int abc_edit_text_material = 2228;
        public static final int abc_ic_ab_back_holo_dark = 2229;
        public static final int abc_ic_ab_back_holo_light = 2230;
        public static final int abc_ic_ab_back_material = 2231;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2232;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2233;
        public static final int abc_ic_cab_done_holo_dark = 2234;
        public static final int abc_ic_cab_done_holo_light = 2235;
        public static final int abc_ic_clear = 2236;
        public static final int abc_ic_clear_disabled = 2237;
        public static final int abc_ic_clear_holo_light = 2238;
        public static final int abc_ic_clear_material = 2239;
        public static final int abc_ic_clear_mtrl_alpha = 2240;
        public static final int abc_ic_clear_normal = 2241;
        public static final int abc_ic_clear_search_api_disabled_holo_light = 2242;
        public static final int abc_ic_clear_search_api_holo_light = 2243;
        public static final int abc_ic_commit_search_api_holo_dark = 2244;
        public static final int abc_ic_commit_search_api_holo_light = 2245;
        /**
         * Here the literals switch to hexadecimal and the value jumps: 0xa51 is 10×256 + 5×16 + 1
         * = 2641, while the entry above is 2245, so the count does not continue by one at this
         * boundary.
         */
        public static final int material_ic_keyboard_arrow_left_black_24dp = 0xa51;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 0xa52;
        public static final int material_ic_menu_arrow_down_black_24dp = 0xa53;
        public static final int material_ic_menu_arrow_up_black_24dp = 0xa54;
        public static final int minus_progress_bg = 0xa55;
        public static final int mtrl_dialog_background = 0xa56;
        public static final int mtrl_dropdown_arrow = 0xa57;
        public static final int mtrl_ic_arrow_drop_down = 0xa58;
        public static final int mtrl_ic_arrow_drop_up = 0xa59;
        public static final int mtrl_ic_cancel = 0xa5a;
        public static final int mtrl_ic_error = 0xa5b;
        public static final int mtrl_popupmenu_background = 0xa5c;
        public static final int mtrl_popupmenu_background_dark = 0xa5d;
        public static final int mtrl_snackbar_background = 0xa5e;
        public static final int mtrl_tabs_default_indicator = 0xa5f;
        public static final int navigation_empty_icon = 0xa60;
        public static final int no_banner = 0xa61;
        public static final int notification_action_background = 0xa62;
        public static final int notification_bg = 0xa63;
        public static final int notification_bg_low = 0xa64;
        /**
         * notification_bg_low_normal (0xa65) and notification_bg_low_pressed (0xa66) sit after
         * notification_bg_low (0xa64) and before notification_bg_normal (0xa67), because a prefix
         * sorts first and "l" sorts before "n".
         */
        public static final int notification_bg_low_normal = 0xa65;
        public static final int notification_bg_low_pressed = 0xa66;
        public static final int notification_bg_normal = 0xa67;
        public static final int notification_bg_normal_pressed = 0xa68;
        public static final int notification_icon_background = 0xa69;
        public static final int notification_template_icon_bg = 0xa6a;
        public static final int notification_template_icon_low_bg = 0xa6b;
        public static final int notification_tile_bg = 0xa6c;
        public static final int notify_panel_notification_icon_bg = 0xa6d;
        public static final int order_detail_top_unpay_bg = 0xa6e;
        public static final int order_list_btn_gray = 0xa6f;
        public static final int order_return_list_item_bg_gray = 0xa70;
        public static final int order_return_list_item_btn_selector = 0xa71;
        public static final int other_people_text = 0xa72;
        public static final int personal_item_tag = 0xa73;
        public static final int personal_love_item_selector = 0xa74;
        public static final int picker_selector_list_item_bg = 0xa75;
        public static final int picture_anim_progress = 0xa76;
        public static final int picture_audio_placeholder = 0xa77;
        public static final int picture_btn_left_bottom_selector = 0xa78;
        public static final int picture_btn_left_false = 0xa79;
        public static final int picture_btn_left_true = 0xa7a;
        public static final int picture_btn_music_shape = 0xa7b;
        public static final int picture_btn_right_bottom_selector = 0xa7c;
        public static final int picture_btn_right_false = 0xa7d;
        public static final int picture_btn_right_true = 0xa7e;
        public static final int picture_checkbox_selector = 0xa7f;
        public static final int picture_dialog_custom_bg = 0xa80;
        public static final int picture_dialog_shadow = 0xa81;
        public static final int picture_gif_tag = 0xa82;
        public static final int picture_icon_arrow_down = 0xa83;
        public static final int picture_icon_arrow_up = 0xa84;
        public static final int picture_icon_audio = 0xa85;
        public static final int picture_icon_audio_bg = 0xa86;
        public static final int picture_icon_back = 0xa87;
        public static final int picture_icon_black_delete = 0xa88;
        public static final int picture_icon_camera = 0xa89;
        public static final int picture_icon_check = 0xa8a;
        public static final int picture_icon_checked = 0xa8b;
        /**
         * picture_icon_def (0xa8c), picture_icon_def_qq (0xa8d) and picture_icon_delete (0xa8e)
         * follow the prefix-first rule, and '_' (95) before 'e' (101) puts def_qq ahead of delete.
         */
        public static final int picture_icon_def = 0xa8c;
        public static final int picture_icon_def_qq = 0xa8d;
        public static final int picture_icon_delete = 0xa8e;
        public static final int picture_icon_delete_photo = 0xa8f;
        public static final int picture_icon_more = 0xa90;
        public static final int picture_icon_placeholder = 0xa91;
        public static final int picture_icon_progress = 0xa92;
        public static final int picture_icon_sel = 0xa93;
        public static final int picture_icon_sel_qq = 0xa94;
        public static final int picture_icon_shadow_bg = 0xa95;
        public static final int picture_icon_video = 0xa96;
        public static final int picture_icon_video_play = 0xa97;
        public static final int picture_icon_warning = 0xa98;
        public static final int picture_image_placeholder = 0xa99;
        public static final int picture_item_select_bg = 0xa9a;
        public static final int picture_layer_progress = 0xa9b;
        public static final int picture_num_oval = 0xa9c;
        public static final int picture_orange_oval = 0xa9d;
        public static final int picture_sb_thumb = 0xa9e;
        public static final int picture_seek_bar_thumb_normal = 0xa9f;
        public static final int picture_seek_bar_thumb_pressed = 0xaa0;
        public static final int popup_window_transparent = 0xaa1;
        public static final int progress_dash = 0xaa2;
        public static final int progress_drawable = 0xaa3;
        /**
         * pt_limit_raduis_17 (0xaa4) follows progress_drawable (0xaa3) because 'r' (114) sorts
         * before 't' (116) at the second character.
         */
        public static final int pt_limit_raduis_17 = 0xaa4;
        public static final int raduis_10_stoke_e2e2e2 = 0xaa5;
        public static final int raduis_10_white = 0xaa6;
        public static final int raduis_15_ec_000000 = 0xaa7;
        public static final int raduis_16_ec_ffffff_t_l_f_bg = 0xaa8;
        /**
         * The raduis_ names run from 0xaa5 to 0xabe with digits compared as characters, so
         * raduis_2_ entries (0xaa9 onward) come after raduis_16_ (0xaa8): '1' sorts before '2'
         * regardless of the digits that follow.
         */
        public static final int raduis_2_ec_f5f5f5 = 0xaa9;
        public static final int raduis_2_graudal_subtitle = 0xaaa;
        public static final int raduis_2_l_t_b_ec_fc0d5e = 0xaab;
        public static final int raduis_2_l_t_b_ec_fc0d5e_20 = 0xaac;
        public static final int raduis_2_r_t_b_ec_fc0d5e = 0xaad;
        public static final int raduis_4_ec_202124 = 0xaae;
        public static final int raduis_4_ec_f5f5f5_bg = 0xaaf;
        public static final int raduis_4_ec_fc0dfe = 0xab0;
        public static final int raduis_4_ec_ffffff = 0xab1;
        public static final int raduis_4_ec_ffffff_bg = 0xab2;
        public static final int raduis_4_mark_ffffff = 0xab3;
        public static final int raduis_8_ec_f3a9bf5 = 0xab4;
        public static final int raduis_8_ec_f5f5f5 = 0xab5;
        public static final int raduis_8_ec_f7f7f7 = 0xab6;
        public static final int raduis_8_ec_ffffff = 0xab7;
        /**
         * raduis_app_color_4_4_4_0 (0xab8) comes after every raduis_ name that continues with a
         * digit, because digits (48 to 57) sort before lowercase letters.
         */
        public static final int raduis_app_color_4_4_4_0 = 0xab8;
        public static final int raduis_ec_25b766_4_4_4_0 = 0xab9;
        public static final int raduis_ec_3a9bf5_4_4_4_0 = 0xaba;
        public static final int raduis_l_t_r_b_ec_e3f0fc = 0xabb;
        public static final int raduis_l_t_r_b_ec_ffe8f0 = 0xabc;
        public static final int raduis_lt8_rt8_ec_ffffff = 0xabd;
        public static final int raduis_nv_gradient_bg = 0xabe;
        public static final int recall_progress = 0xabf;
        public static final int recall_progress_left = 0xac0;
        public static final int recall_progress_line = 0xac1;
        public static final int recall_progress_right = 0xac2;
        public static final int red_circle = 0xac3;
        public static final int retry_bg = 0xac4;
        public static final int round_yellow = 0xac5;
        public static final int rp_search_result_live_bg = 0xac6;
        public static final int rp_search_result_live_vido_bg = 0xac7;
        public static final int rp_shape_label_coupon_bg = 0xac8;
        public static final int rp_style_add_card = 0xac9;
        public static final int sample_footer_loading = 0xaca;
        public static final int sample_footer_loading_progress = 0xacb;
        public static final int selector_mine_withdraw_way = 0xacc;
        public static final int selector_pickerview_btn = 0xacd;
        public static final int selector_search_bg = 0xace;
        public static final int shape_attention_list_type_name = 0xacf;
        public static final int shape_back_bg = 0xad0;
        public static final int shape_balance_withdraw_btn_bg = 0xad1;
        public static final int shape_circle_f0f0f0 = 0xad2;
        public static final int shape_corner_10_white = 0xad3;
        public static final int shape_corner_10_white_top = 0xad4;
        public static final int shape_coupon_layer_special = 0xad5;
        public static final int shape_coupon_layer_special_stroke = 0xad6;
        public static final int shape_coupon_stroke_bg = 0xad7;
        public static final int shape_edit_backgroud = 0xad8;
        public static final int shape_freeze_freeze_bg = 0xad9;
        public static final int shape_freeze_get_bg = 0xada;
        public static final int shape_good_love_bg = 0xadb;
        public static final int shape_group_buy_rule_circle = 0xadc;
        public static final int shape_index_limit_btn_bg = 0xadd;
        public static final int shape_index_random_bg = 0xade;
        public static final int shape_index_subject_more_bg = 0xadf;
        public static final int shape_index_subject_more_line = 0xae0;
        public static final int shape_index_task_circle = 0xae1;
        public static final int shape_index_task_withdraw_bg = 0xae2;
        public static final int shape_indicator_bg = 0xae3;
        public static final int shape_integral_rule = 0xae4;
        public static final int shape_integral_rule_bg = 0xae5;
        public static final int shape_load_bg = 0xae6;
        public static final int shape_member_bottom = 0xae7;
        public static final int shape_member_bottom_btn = 0xae8;
        public static final int shape_mine_task_2_circle = 0xae9;
        public static final int shape_oval_aphla = 0xaea;
        public static final int shape_person_member_level_bg = 0xaeb;
        public static final int shape_progressbar_bg = 0xaec;
        public static final int shape_progressbar_progress = 0xaed;
        public static final int shape_raduis_10_bottom = 0xaee;
        public static final int shape_raduis_10_top = 0xaef;
        public static final int shape_raduis_10_top_gradient = 0xaf0;
        public static final int shape_raduis_22_app_color = 0xaf1;
        public static final int shape_round_corner_f0f0f0 = 0xaf2;
        public static final int shape_service_item_edit_bg = 0xaf3;
        public static final int shape_service_left_text_bg = 0xaf4;
        public static final int shape_service_right_text_bg = 0xaf5;
        public static final int shape_service_time_bg = 0xaf6;
        public static final int shape_share_action_bg = 0xaf7;
        public static final int shape_show_sale_number = 0xaf8;
        public static final int shape_split_f0 = 0xaf9;
        public static final int shape_split_white_f0_white = 0xafa;
        public static final int shape_task_center_corner_f0 = 0xafb;
        public static final int shape_task_center_title_bg = 0xafc;
        public static final int shape_time_limit_tag = 0xafd;
        public static final int shape_time_limit_time_tag = 0xafe;
        public static final int shape_time_limit_white_time_tag = 0xaff;
        public static final int shape_time_white_limit_tag = 0xb00;
        public static final int shape_title_tag = 0xb01;
        public static final int shape_view_placeholder = 0xb02;
        /**
         * shaple_live_gradient_mark (0xb03) follows shape_view_placeholder (0xb02): "shape"
         * against "shapl" is decided by 'e' before 'l'.
         */
        public static final int shaple_live_gradient_mark = 0xb03;
        public static final int share_indicator_selector = 0xb04;
        public static final int share_indicator_unselect = 0xb05;
        public static final int shopping_cart_add_bg = 0xb06;
        public static final int shopping_cart_number_bg = 0xb07;
        public static final int shopping_cart_sub_bg = 0xb08;
        public static final int shopping_cart_sub_final_bg = 0xb09;
        public static final int stoken_25_212121 = 0xb0a;
        public static final int stoken_25_e6e6e6 = 0xb0b;
        public static final int stroken_circle_666666 = 0xb0c;
        public static final int tag_good_detail_selected_bg = 0xb0d;
        public static final int tag_selected_bg = 0xb0e;
        public static final int tag_selected_bg_overly = 0xb0f;
        public static final int tag_unselected_bg = 0xb10;
        public static final int test_custom_background = 0xb11;
        public static final int tooltip_frame_dark = 0xb12;
        public static final int tooltip_frame_light = 0xb13;
        public static final int turn_positive_progress_bg = 0xb14;
        public static final int ucrop_ic_angle = 0xb15;
        public static final int ucrop_ic_crop = 0xb16;
        public static final int ucrop_ic_cross = 0xb17;
        public static final int ucrop_ic_delete_photo = 0xb18;
        public static final int ucrop_ic_done = 0xb19;
        public static final int ucrop_ic_next = 0xb1a;
        public static final int ucrop_ic_reset = 0xb1b;
        public static final int ucrop_ic_rotate = 0xb1c;
        public static final int ucrop_ic_scale = 0xb1d;
        public static final int ucrop_oval_true = 0xb1e;
        public static final int ucrop_shadow_upside = 0xb1f;
        public static final int ucrop_vector_ic_crop = 0xb20;
        public static final int ucrop_vector_loader = 0xb21;
        public static final int ucrop_vector_loader_animated = 0xb22;
        public static final int ui_icon_search_red = 0xb23;
        public static final int ui_icon_type_choose_select = 0xb24;
        public static final int ui_shape_type_choose_list_bg = 0xb25;
        public static final int ui_video_click_pause_selector = 0xb26;
        public static final int ui_video_click_play_selector = 0xb27;
        public static final int ui_video_pause_normal = 0xb28;
        public static final int ui_video_pause_pressed = 0xb29;
        public static final int ui_video_play_4 = 0xb2a;
        public static final int ui_video_play_normal = 0xb2b;
        public static final int ui_video_play_pressed = 0xb2c;
        /**
         * unlock (0xb2d) follows the ui_ names because "ui" sorts before "un".
         */
        public static final int unlock = 0xb2d;
        public static final int video_back = 0xb2e;
        public static final int video_backward_icon = 0xb2f;
        public static final int video_brightness_6_white_36dp = 0xb30;
        public static final int video_click_error_selector = 0xb31;
        public static final int video_click_pause_selector = 0xb32;
        public static final int video_click_play_selector = 0xb33;
        public static final int video_dialog_progress = 0xb34;
        public static final int video_dialog_progress_bg = 0xb35;
        public static final int video_enlarge = 0xb36;
        public static final int video_error_normal = 0xb37;
        public static final int video_error_pressed = 0xb38;
        public static final int video_forward_icon = 0xb39;
        public static final int video_jump_btn_bg = 0xb3a;
        public static final int video_loading = 0xb3b;
        public static final int video_loading_bg = 0xb3c;
        public static final int video_pause_normal = 0xb3d;
        public static final int video_pause_pressed = 0xb3e;
        public static final int video_play_normal = 0xb3f;
        public static final int video_play_pressed = 0xb40;
        public static final int video_progress = 0xb41;
        public static final int video_seek_progress = 0xb42;
        public static final int video_seek_thumb = 0xb43;
        public static final int video_seek_thumb_normal = 0xb44;
        public static final int video_seek_thumb_pressed = 0xb45;
        public static final int video_shrink = 0xb46;
        public static final int video_small_close = 0xb47;
        public static final int video_title_bg = 0xb48;
        public static final int video_volume_icon = 0xb49;
        public static final int video_volume_progress_bg = 0xb4a;
        /**
         * The last drawable value, 0xb4b, is 11×256 + 4×16 + 11 = 2891; id begins at 4645, so no
         * constant in R2 takes 2892 to 4644.
         */
        public static final int white_radius = 0xb4b;
    }

    /**
     * Holds two runs: 4645 to 5071 (427 constants), each followed by a blank line that carries no
     * meaning, and 9659 to 10215 (557 constants). Java rejects two fields of one name in the same
     * class, so a name in both runs would stop compilation rather than silently take two values.
     */
    public static final class id {
        /**
         * Within this run, values rise by one along character-code order of the names, beginning
         * at tvMaGet.
         */
        public static final int tvMaGet = 4645;

        /**
         * tvMarketPrice (4646) follows tvMaGet (4645) because uppercase 'G' (71) sorts before
         * lowercase 'r' (114); tvMax (4647) follows because 'r' sorts before 'x'.
         */
        public static final int tvMarketPrice = 4646;

        public static final int tvMax = 4647;

        public static final int tvMeMoney = 4648;

        public static final int tvMeWeightCount = 4649;

        public static final int tvMember = 4650;

        public static final int tvMemberIntro = 4651;

        public static final int tvMemberLevel = 4652;

        public static final int tvMemberName = 4653;

        public static final int tvMemberRank = 4654;

        public static final int tvMemberTitle = 4655;

        public static final int tvMemberTotalMoney = 4656;

        public static final int tvMemberTotalMoneyTitle = 4657;

        public static final int tvMemberTotalOrder = 4658;

        public static final int tvMemberTotalOrderTitle = 4659;

        public static final int tvMessageSettingTitle = 4660;

        public static final int tvMethod = 4661;

        public static final int tvMethodTitle = 4662;

        public static final int tvMinPrice = 4663;

        public static final int tvMineAct = 4664;

        public static final int tvMineWeal = 4665;

        public static final int tvMinusPrice = 4666;

        public static final int tvMoney = 4667;

        public static final int tvMoney1 = 4668;

        public static final int tvMoney4 = 4669;

        public static final int tvMoneyBalance = 4670;

        public static final int tvMoneyGet = 4671;

        public static final int tvMoneyTitle = 4672;

        public static final int tvMonth = 4673;

        public static final int tvMonthDoneMoney = 4674;

        public static final int tvMonthFrezeeMoney = 4675;

        public static final int tvMonthTime = 4676;

        public static final int tvMonthTotalMoney = 4677;

        public static final int tvMonthday = 4678;

        public static final int tvMore = 4679;

        public static final int tvMostMoney = 4680;

        /**
         * tvNO (4681) comes before tvName (4682) since 'O' (79) sorts before 'a' (97).
         */
        public static final int tvNO = 4681;

        public static final int tvName = 4682;

        public static final int tvNewPeople = 4683;

        public static final int tvNewPeopleGood = 4684;

        public static final int tvNewPwd = 4685;

        public static final int tvNext = 4686;

        public static final int tvNickName = 4687;

        public static final int tvNoAddress = 4688;

        public static final int tvNoC_copy = 4689;

        public static final int tvNote = 4690;

        public static final int tvNoteTitle = 4691;

        public static final int tvNotice = 4692;

        public static final int tvNoticeClose = 4693;

        public static final int tvNoticeTitle = 4694;

        public static final int tvNotifyVoiceInfo = 4695;

        public static final int tvNotifyVoiceTitle = 4696;

        public static final int tvNumber = 4697;

        public static final int tvNumberTitle = 4698;

        public static final int tvOldPrice = 4699;

        public static final int tvOrderCancel = 4700;

        public static final int tvOrderFreight = 4701;

        public static final int tvOrderFreightTitle = 4702;

        public static final int tvOrderMoney = 4703;

        public static final int tvOrderMoneyTitle = 4704;

        /**
         * tvOrderMoney_desc (4705) follows tvOrderMoneyTitle (4704) by the underscore rule, and
         * tvOrderNumber (4706) follows both because 'M' sorts before 'N'.
         */
        public static final int tvOrderMoney_desc = 4705;

        public static final int tvOrderNumber = 4706;

        public static final int tvOrderNumberTitle = 4707;

        public static final int tvOrderNumber_desc = 4708;

        public static final int tvOrderPrice = 4709;

        public static final int tvOrderSn = 4710;

        public static final int tvOrderSn1 = 4711;

        public static final int tvOrderSn2 = 4712;

        public static final int tvOrderSn_copy = 4713;

        public static final int tvOrderStatus = 4714;

        public static final int tvOrderStatusTitle = 4715;

        public static final int tvOrderTime = 4716;

        public static final int tvOrderTitle = 4717;

        public static final int tvOrderTitle2 = 4718;

        public static final int tvOrderTitleAll = 4719;

        public static final int tvOrderTotal = 4720;

        public static final int tvOrderTotalTitle = 4721;

        public static final int tvOrderTypeTitle = 4722;

        public static final int tvOrderTypeTitle2 = 4723;

        public static final int tvOriginalPrice = 4724;

        public static final int tvOverly = 4725;

        public static final int tvPartnerOrder = 4726;

        public static final int tvPass = 4727;

        public static final int tvPay = 4728;

        public static final int tvPayTitle = 4729;

        public static final int tvPeople = 4730;

        public static final int tvPeopleInfo = 4731;

        public static final int tvPeopleNumber = 4732;

        public static final int tvPeopleTitle = 4733;

        public static final int tvPermissionTitle = 4734;

        public static final int tvPhone = 4735;

        public static final int tvPhoneName = 4736;

        public static final int tvPhoneNumber = 4737;

        public static final int tvPhoneTitle = 4738;

        public static final int tvPicture = 4739;

        public static final int tvPostCode = 4740;

        public static final int tvPowerFooter = 4741;

        public static final int tvPowerTitle = 4742;

        public static final int tvPrasizeNumber = 4743;

        public static final int tvPrice = 4744;

        public static final int tvPriceBefore = 4745;

        public static final int tvPriceNow = 4746;

        public static final int tvPriceOld = 4747;

        public static final int tvPriceTitle = 4748;

        public static final int tvProgress = 4749;

        public static final int tvProgressInfo = 4750;

        public static final int tvPublish = 4751;

        public static final int tvRandom = 4752;

        public static final int tvRank = 4753;

        public static final int tvRate = 4754;

        /**
         * tvReBuyCancel (4755) follows tvRate (4754): "tvRa" sorts before "tvRe". tvRead (4757)
         * then follows tvReBuySuccess because 'B' (66) sorts before 'a' (97).
         */
        public static final int tvReBuyCancel = 4755;

        public static final int tvReBuySuccess = 4756;

        public static final int tvRead = 4757;

        public static final int tvReason = 4758;

        public static final int tvReceiveAddress = 4759;

        public static final int tvReceiverInfo = 4760;

        public static final int tvRefuse = 4761;

        public static final int tvRegisterTime = 4762;

        public static final int tvRemark = 4763;

        public static final int tvRepai = 4764;

        public static final int tvRepair = 4765;

        public static final int tvReselect = 4766;

        public static final int tvReset = 4767;

        public static final int tvResetPwd = 4768;

        public static final int tvResetSure = 4769;

        public static final int tvResetText = 4770;

        public static final int tvResult = 4771;

        public static final int tvReturnApply = 4772;

        public static final int tvRewordMoney = 4773;

        public static final int tvRewordMoneyTitle = 4774;

        public static final int tvRewordPrice = 4775;

        public static final int tvRight = 4776;

        public static final int tvRightCountTitle = 4777;

        public static final int tvRule = 4778;

        /**
         * tvSUre (4779) follows tvRule and precedes tvSale (4780) because uppercase 'U' (85) sorts
         * before lowercase 'a' (97).
         */
        public static final int tvSUre = 4779;

        public static final int tvSale = 4780;

        public static final int tvSaleMoney = 4781;

        public static final int tvSaleNumber = 4782;

        public static final int tvSaleNumberTitle = 4783;

        public static final int tvSaleNumber_desc = 4784;

        public static final int tvSaleRight = 4785;

        public static final int tvSales = 4786;

        public static final int tvSalesTitle = 4787;

        public static final int tvScrollTip = 4788;

        public static final int tvSearchType = 4789;

        public static final int tvSelectReset = 4790;

        public static final int tvSelectedNumber = 4791;

        public static final int tvSelectedStandard = 4792;

        public static final int tvSend = 4793;

        public static final int tvSendAdressGet = 4794;

        public static final int tvSendCode = 4795;

        public static final int tvSendNameGet = 4796;

        public static final int tvSendPhoneGet = 4797;

        public static final int tvService = 4798;

        public static final int tvServiceTitle = 4799;

        public static final int tvSettingTitle = 4800;

        public static final int tvShare = 4801;

        public static final int tvShopCartTotalPrice = 4802;

        public static final int tvShopIntro = 4803;

        public static final int tvShopName = 4804;

        public static final int tvShopNumber = 4805;

        public static final int tvShopPrice = 4806;

        public static final int tvShopTitle = 4807;

        public static final int tvShopTitle2 = 4808;

        public static final int tvShow = 4809;

        public static final int tvShowAlipay = 4810;

        public static final int tvShowComment = 4811;

        public static final int tvShowDetail = 4812;

        public static final int tvShowFlow = 4813;

        public static final int tvShowHome = 4814;

        public static final int tvShowOrder = 4815;

        public static final int tvShowSaleNumber = 4816;

        public static final int tvShowTime = 4817;

        public static final int tvShow_logistics = 4818;

        public static final int tvSilver = 4819;

        public static final int tvSilverMoney = 4820;

        public static final int tvSlDesc = 4821;

        public static final int tvSole = 4822;

        public static final int tvSplit = 4823;

        public static final int tvSplit2 = 4824;

        public static final int tvSplitBottom = 4825;

        public static final int tvStandard = 4826;

        public static final int tvStartLine = 4827;

        public static final int tvStartTime = 4828;

        public static final int tvStatus = 4829;

        public static final int tvStatusName = 4830;

        public static final int tvStatusTitle = 4831;

        public static final int tvStock = 4832;

        public static final int tvStoreOrder = 4833;

        public static final int tvStoreTitle1 = 4834;

        public static final int tvStoreTotal = 4835;

        public static final int tvSub = 4836;

        public static final int tvSubPrice = 4837;

        public static final int tvSubTitle = 4838;

        public static final int tvSubTitle_ = 4839;

        public static final int tvSubmit = 4840;

        public static final int tvSuccessTitle = 4841;

        public static final int tvSuperiorName = 4842;

        public static final int tvSupplement = 4843;

        public static final int tvSure = 4844;

        public static final int tvSureCommit = 4845;

        public static final int tvSureGet = 4846;

        public static final int tvSureMoney = 4847;

        public static final int tvSvip = 4848;

        public static final int tvSystem = 4849;

        public static final int tvTag = 4850;

        public static final int tvTagName = 4851;

        public static final int tvTagName_b = 4852;

        public static final int tvTagTitle = 4853;

        public static final int tvTaskContent = 4854;

        public static final int tvTaskNote = 4855;

        public static final int tvTaskNoteTitle = 4856;

        public static final int tvTaskRequest = 4857;

        public static final int tvTax = 4858;

        public static final int tvTaxRateMoney = 4859;

        public static final int tvTaxRateTitle = 4860;

        public static final int tvTaxServiceMoney = 4861;

        public static final int tvTaxServiceTitle = 4862;

        public static final int tvTeamNumber = 4863;

        public static final int tvTeamTitle = 4864;

        public static final int tvText = 4865;

        public static final int tvTime = 4866;

        public static final int tvTimeGet = 4867;

        public static final int tvTimeTitle = 4868;

        public static final int tvTipSubText = 4869;

        public static final int tvTipText = 4870;

        public static final int tvTipTitle = 4871;

        public static final int tvTitle = 4872;

        public static final int tvTitle1 = 4873;

        public static final int tvTitle2 = 4874;

        public static final int tvToday = 4875;

        public static final int tvTop = 4876;

        public static final int tvTopButton = 4877;

        public static final int tvTopTitle = 4878;

        public static final int tvTopicName = 4879;

        public static final int tvTopicUser = 4880;

        public static final int tvTotal = 4881;

        public static final int tvTotalGet = 4882;

        public static final int tvTotalGoodGet = 4883;

        public static final int tvTotalMoney = 4884;

        public static final int tvTotalNumber = 4885;

        public static final int tvTotalPrice = 4886;

        public static final int tvTotalPriceTitle = 4887;

        public static final int tvTotalTimeRp = 4888;

        public static final int tvTradeSplit = 4889;

        public static final int tvTradeTitle = 4890;

        /**
         * tvTree_bubble (4891) follows tvTradeTitle (4890) because "tvTra" sorts before "tvTre".
         */
        public static final int tvTree_bubble = 4891;

        public static final int tvType = 4892;

        public static final int tvTypeName = 4893;

        public static final int tvTypeTitle = 4894;

        public static final int tvUpdate = 4895;

        public static final int tvUpload = 4896;

        public static final int tvUpload2 = 4897;

        public static final int tvUse = 4898;

        public static final int tvUseTime = 4899;

        public static final int tvUser = 4900;

        public static final int tvUserName1 = 4901;

        public static final int tvUserName2 = 4902;

        public static final int tvValue = 4903;

        public static final int tvVersion = 4904;

        public static final int tvVideo = 4905;

        public static final int tvVipNumber = 4906;

        public static final int tvVisTime = 4907;

        public static final int tvVisitSplit = 4908;

        public static final int tvVisitTitle = 4909;

        public static final int tvVisitorPeople = 4910;

        public static final int tvVisitorPeopleTitle = 4911;

        public static final int tvWaitActivating = 4912;

        public static final int tvWaitGoHome = 4913;

        public static final int tvWaitProfit = 4914;

        public static final int tvWatch = 4915;

        public static final int tvWechatImgTitle = 4916;

        public static final int tvWeekday = 4917;

        public static final int tvWeightGet = 4918;

        public static final int tvWx = 4919;

        public static final int tvWxText = 4920;

        public static final int tvWxTitle = 4921;

        public static final int tvYestdayGet = 4922;

        public static final int tvYestdayGoodGet = 4923;

        /**
         * tvYesterday (4924) comes after tvYestdayGet and tvYestdayGoodGet because 'd' (100) sorts
         * before 'e' (101) at the sixth character.
         */
        public static final int tvYesterday = 4924;

        public static final int tvYong = 4925;

        /**
         * tv_1 (4926) follows tvYong (4925): any tv name with an uppercase letter after "tv" sorts
         * before the underscore names, and '1' (49) sorts before every letter.
         */
        public static final int tv_1 = 4926;

        public static final int tv_2 = 4927;

        public static final int tv_3 = 4928;

        public static final int tv_4 = 4929;

        /**
         * tv_PlayPause, tv_Quit and tv_Stop (4930 to 4932) come before tv_add because uppercase
         * letters sort before lowercase ones after the underscore.
         */
        public static final int tv_PlayPause = 4930;

        public static final int tv_Quit = 4931;

        public static final int tv_Stop = 4932;

        public static final int tv_add = 4933;

        public static final int tv_brightness = 4934;

        public static final int tv_camera = 4935;

        public static final int tv_cancel = 4936;

        public static final int tv_choose_receipt = 4937;

        public static final int tv_color = 4938;

        public static final int tv_content = 4939;

        public static final int tv_create_receipt = 4940;

        public static final int tv_current = 4941;

        public static final int tv_date_define = 4942;

        public static final int tv_delete = 4943;

        public static final int tv_duration = 4944;

        public static final int tv_edt = 4945;

        public static final int tv_empty = 4946;

        public static final int tv_empty_1 = 4947;

        public static final int tv_folder_name = 4948;

        public static final int tv_good_desc = 4949;

        public static final int tv_good_number = 4950;

        public static final int tv_hehuoren = 4951;

        public static final int tv_ignore = 4952;

        public static final int tv_img_num = 4953;

        public static final int tv_indicator = 4954;

        /**
         * tv_isGif (4955) sits between tv_indicator (4954) and the tv_item_ names (4956 onward):
         * "in" sorts before "is", and "is" sorts before "it".
         */
        public static final int tv_isGif = 4955;

        public static final int tv_item_shop_cart_count = 4956;

        public static final int tv_item_shop_cart_desc = 4957;

        public static final int tv_item_shop_cart_price = 4958;

        public static final int tv_item_shop_cart_price_desc = 4959;

        public static final int tv_item_shop_cart_title = 4960;

        public static final int tv_item_shop_number_desc = 4961;

        public static final int tv_lasted_visit = 4962;

        public static final int tv_lasted_visit_title = 4963;

        public static final int tv_launcher_timer = 4964;

        public static final int tv_logistics_name = 4965;

        public static final int tv_logistics_order = 4966;

        public static final int tv_logistics_trace = 4967;

        public static final int tv_long_chart = 4968;

        public static final int tv_manager = 4969;

        public static final int tv_mine_title = 4970;

        public static final int tv_multiple = 4971;

        public static final int tv_musicStatus = 4972;

        public static final int tv_musicTime = 4973;

        public static final int tv_musicTotal = 4974;

        public static final int tv_ok = 4975;

        public static final int tv_order_good_num = 4976;

        public static final int tv_order_good_num_visit = 4977;

        public static final int tv_order_money = 4978;

        public static final int tv_order_money_visit = 4979;

        public static final int tv_order_num = 4980;

        public static final int tv_order_num_visit = 4981;

        public static final int tv_order_number = 4982;

        public static final int tv_order_time = 4983;

        public static final int tv_order_users = 4984;

        public static final int tv_percent = 4985;

        public static final int tv_profit_info_title = 4986;

        public static final int tv_prompt = 4987;

        public static final int tv_release_info = 4988;

        public static final int tv_remark = 4989;

        public static final int tv_rightBtn = 4990;

        public static final int tv_sale_money = 4991;

        public static final int tv_sale_money_visit = 4992;

        public static final int tv_sale_num = 4993;

        public static final int tv_sale_num_visit = 4994;

        public static final int tv_sale_users = 4995;

        public static final int tv_save = 4996;

        public static final int tv_selected_all = 4997;

        public static final int tv_selected_number = 4998;

        public static final int tv_shop_cart_pay = 4999;

        public static final int tv_sign = 5000;

        public static final int tv_single_price = 5001;

        public static final int tv_single_price_visit = 5002;

        public static final int tv_sure = 5003;

        public static final int tv_tag = 5004;

        public static final int tv_tag_info_title = 5005;

        public static final int tv_text = 5006;

        public static final int tv_time = 5007;

        public static final int tv_title = 5008;

        public static final int tv_update_info = 5009;

        public static final int tv_user_info_title = 5010;

        public static final int tv_user_number = 5011;

        public static final int tv_visit = 5012;

        public static final int tv_visit_num = 5013;

        public static final int tv_volume = 5014;

        /**
         * tvshowMore (5015) follows tv_volume (5014) because lowercase 's' (115) sorts after '_'
         * (95); every tv name followed by a lowercase letter lands after all tv_ names in this
         * run.
         */
        public static final int tvshowMore = 5015;

        public static final int tvw = 5016;

        public static final int typeChooseWidget = 5017;

        public static final int ucrop = 5018;

        public static final int ucrop_frame = 5019;

        public static final int ucrop_mulit_photobox = 5020;

        public static final int ucrop_photobox = 5021;

        public static final int unchecked = 5022;

        public static final int uniform = 5023;

        public static final int unlabeled = 5024;

        public static final int up = 5025;

        public static final int useLogo = 5026;

        public static final int v_mask = 5027;

        public static final int v_masker = 5028;

        public static final int v_select = 5029;

        public static final int vertical = 5030;

        /**
         * videoPlayer (5031) precedes video_current_time (5032) since 'P' (80) sorts before '_'
         * (95), while videoplayer (5037), with a lowercase 'p', sorts after video_view.
         */
        public static final int videoPlayer = 5031;

        public static final int video_current_time = 5032;

        public static final int video_item = 5033;

        public static final int video_quality_wrapper_area = 5034;

        public static final int video_thumb = 5035;

        public static final int video_view = 5036;

        public static final int videoplayer = 5037;

        public static final int viewAddress = 5038;

        public static final int viewFlipper = 5039;

        public static final int viewPager = 5040;

        public static final int viewShare = 5041;

        public static final int viewTopBg = 5042;

        public static final int view_line = 5043;

        public static final int view_offset_helper = 5044;

        public static final int view_overlay = 5045;

        public static final int view_page = 5046;

        public static final int view_read = 5047;

        public static final int view_tree_lifecycle_owner = 5048;

        public static final int view_tree_saved_state_registry_owner = 5049;

        public static final int view_tree_view_model_store_owner = 5050;

        public static final int viewpager = 5051;

        public static final int visible = 5052;

        public static final int visible_removing_fragment_view_tag = 5053;

        public static final int volume = 5054;

        public static final int volume_image_tip = 5055;

        public static final int volume_progressbar = 5056;

        public static final int vpGet = 5057;

        public static final int webView = 5058;

        public static final int webViewDetail = 5059;

        public static final int widget_container = 5060;

        public static final int withText = 5061;

        public static final int withinBounds = 5062;

        public static final int wrap = 5063;

        public static final int wrap_content = 5064;

        public static final int wrap_reverse = 5065;

        public static final int wrapper_controls = 5066;

        public static final int wrapper_reset_rotate = 5067;

        public static final int wrapper_rotate_by_angle = 5068;

        public static final int wrapper_states = 5069;

        public static final int year = 5070;

        /**
         * zero_corner_chip is the last entry of the first run at 5071; the next value in this
         * class, for appbar, is 9659.
         */
        public static final int zero_corner_chip = 5071;

        // ids the @BindView / @OnClick annotations use that the pieces above lack; values follow the
        // highest one in this class, so none collides
        public static final int appbar = 9659;
        /**
         * From appbar onward each value is one more than the last, up to tv_wx at 10215; 9659 is
         * one above 9658, which styleable gives to ucrop_UCropView_ucrop_show_oval_crop_frame, its
         * highest value.
         */
        public static final int auditView = 9660;
        public static final int btnAgree = 9661;
        public static final int btnExit = 9662;
        public static final int btnLogin = 9663;
        public static final int btnRecharge = 9664;
        public static final int btnSure = 9665;
        public static final int btnWithDraw = 9666;
        /**
         * btn_commit (9667) follows btnWithDraw (9666) by the underscore rule, so this run uses
         * the same character-code order as the first.
         */
        public static final int btn_commit = 9667;
        public static final int btn_delete = 9668;
        public static final int btn_save = 9669;
        public static final int btn_sure = 9670;
        public static final int choose_lly = 9671;
        public static final int cl_month = 9672;
        public static final int cl_now = 9673;
        public static final int cl_today = 9674;
        public static final int click_cancel_2 = 9675;
        public static final int click_link = 9676;
        public static final int click_photo = 9677;
        public static final int click_wx = 9678;
        public static final int click_wx_f = 9679;
        public static final int collect_list = 9680;
        public static final int countdownView = 9681;
        public static final int cross_info_id = 9682;
        public static final int cross_info_id_desc = 9683;
        public static final int cross_info_name = 9684;
        public static final int cross_info_name_desc = 9685;
        public static final int edtAccount = 9686;
        public static final int edtCode = 9687;
        public static final int edtComment = 9688;
        public static final int edtContent = 9689;
        public static final int edtIdCard = 9690;
        public static final int edtMoney = 9691;
        public static final int edtName = 9692;
        public static final int edtNickName = 9693;
        public static final int edtOccupation = 9694;
        public static final int edtPassword = 9695;
        public static final int edtPhone = 9696;
        public static final int edtRealName = 9697;
        public static final int edtRecommendCode = 9698;
        public static final int edtSend = 9699;
        public static final int edtSign = 9700;
        public static final int edt_account = 9701;
        public static final int edt_content = 9702;
        public static final int edt_detail_address = 9703;
        public static final int edt_money = 9704;
        public static final int edt_name = 9705;
        public static final int edt_number = 9706;
        public static final int edt_phone = 9707;
        public static final int edt_postcode = 9708;
        public static final int edt_realname = 9709;
        public static final int edt_store_name = 9710;
        public static final int edt_userName = 9711;
        public static final int edt_wechat = 9712;
        /**
         * et (9713) follows edt_wechat (9712) because 'd' (100) sorts before 't' (116) at the
         * second character.
         */
        public static final int et = 9713;
        public static final int etSearchView = 9714;
        public static final int et_searchView = 9715;
        public static final int et_search_view = 9716;
        public static final int et_statistic_fan = 9717;
        public static final int et_statistic_list = 9718;
        public static final int fliterWidget = 9719;
        public static final int flowLayout = 9720;
        public static final int framLayout = 9721;
        public static final int good_list = 9722;
        public static final int guidelineBottom = 9723;
        public static final int guidelineTop = 9724;
        public static final int header = 9725;
        public static final int ic_back = 9726;
        public static final int icome_list = 9727;
        public static final int icon1 = 9728;
        public static final int iconArrow = 9729;
        public static final int iconArrow1 = 9730;
        public static final int iconArrow2 = 9731;
        public static final int iconArrow3 = 9732;
        public static final int iconAttention = 9733;
        public static final int iconBack = 9734;
        public static final int iconClear = 9735;
        public static final int iconClearNickName = 9736;
        public static final int iconClearPhone = 9737;
        public static final int iconClearPwd = 9738;
        public static final int iconCopy = 9739;
        public static final int iconEmoji = 9740;
        public static final int iconMan = 9741;
        public static final int iconMine = 9742;
        public static final int iconMore = 9743;
        public static final int iconPassword = 9744;
        public static final int iconPhoneCopy = 9745;
        public static final int iconPriRec = 9746;
        public static final int iconPwd = 9747;
        public static final int iconRight = 9748;
        public static final int iconSearch = 9749;
        public static final int iconSelect = 9750;
        public static final int iconShopNameCopy = 9751;
        public static final int iconWomen = 9752;
        public static final int icon_1 = 9753;
        public static final int icon_2 = 9754;
        public static final int icon_3 = 9755;
        public static final int icon_4 = 9756;
        public static final int icon_arrow = 9757;
        public static final int icon_arrow_bottom = 9758;
        public static final int icon_arrow_top = 9759;
        public static final int icon_back = 9760;
        public static final int icon_bottom_amount = 9761;
        public static final int icon_bottom_order_time = 9762;
        public static final int icon_bottom_visit = 9763;
        public static final int icon_select = 9764;
        public static final int icon_top_amount = 9765;
        public static final int icon_top_order_time = 9766;
        public static final int icon_top_visit = 9767;
        /**
         * id_edt_content (9768) follows icon_top_visit (9767) because "ic" sorts before "id".
         */
        public static final int id_edt_content = 9768;
        public static final int id_edt_phone = 9769;
        public static final int id_edt_user_name = 9770;
        public static final int id_layout_toolbar = 9771;
        public static final int id_tv_case = 9772;
        public static final int id_tv_commit = 9773;
        public static final int id_tv_last_number = 9774;
        public static final int id_tv_title = 9775;
        public static final int id_tv_type = 9776;
        public static final int imageView = 9777;
        public static final int img_back = 9778;
        public static final int item_ad_copy = 9779;
        public static final int item_adress_show = 9780;
        public static final int item_no_copy = 9781;
        public static final int item_order_copy = 9782;
        public static final int item_show = 9783;
        public static final int item_show_logistic_click = 9784;
        public static final int item_suspend_click_show = 9785;
        public static final int item_team_detail_brow = 9786;
        public static final int item_team_detail_cl = 9787;
        public static final int item_team_detail_img = 9788;
        public static final int item_team_detail_list = 9789;
        public static final int item_team_detail_number = 9790;
        public static final int item_team_detail_share = 9791;
        public static final int item_team_detail_share_cl = 9792;
        public static final int item_team_detail_shop = 9793;
        public static final int item_team_detail_shop_desc = 9794;
        public static final int item_team_detail_store = 9795;
        public static final int item_team_detail_store_desc = 9796;
        public static final int item_team_detail_success = 9797;
        public static final int item_team_detail_title = 9798;
        public static final int item_team_shop_statue = 9799;
        public static final int iv1 = 9800;
        public static final int ivAccept = 9801;
        public static final int ivAlipaySelect = 9802;
        public static final int ivAvatar = 9803;
        public static final int ivBack = 9804;
        public static final int ivBankScanner = 9805;
        public static final int ivCircle = 9806;
        public static final int ivFront = 9807;
        public static final int ivImage = 9808;
        public static final int ivMemberTitleAvatar = 9809;
        public static final int ivMemberTitleHelp = 9810;
        public static final int ivQr = 9811;
        public static final int ivQrAvatar = 9812;
        public static final int ivShopTitleAvatar = 9813;
        public static final int ivShopTitleHelp = 9814;
        public static final int ivTitle = 9815;
        public static final int ivTop = 9816;
        public static final int ivWxSelect = 9817;
        public static final int iv_avatar = 9818;
        public static final int iv_qr = 9819;
        public static final int layout1 = 9820;
        public static final int layout2 = 9821;
        public static final int layout3 = 9822;
        public static final int layout4 = 9823;
        public static final int layoutAccount = 9824;
        public static final int layoutAdd = 9825;
        public static final int layoutAlipay = 9826;
        public static final int layoutAttention = 9827;
        public static final int layoutAttentionAct = 9828;
        public static final int layoutAttentionWeal = 9829;
        public static final int layoutAuth = 9830;
        public static final int layoutBackground = 9831;
        public static final int layoutBank = 9832;
        public static final int layoutBottom = 9833;
        public static final int layoutBuy = 9834;
        public static final int layoutCache = 9835;
        public static final int layoutChoose = 9836;
        public static final int layoutContent = 9837;
        public static final int layoutEmpty = 9838;
        public static final int layoutFilterResult = 9839;
        public static final int layoutGoodComment = 9840;
        public static final int layoutInfo = 9841;
        public static final int layoutInvite = 9842;
        public static final int layoutLeft = 9843;
        public static final int layoutMagicIndicator = 9844;
        public static final int layoutMember = 9845;
        public static final int layoutMemberOrder = 9846;
        public static final int layoutMessageSetting = 9847;
        public static final int layoutMine = 9848;
        public static final int layoutMineAct = 9849;
        public static final int layoutMineWeal = 9850;
        public static final int layoutMoneyDetail = 9851;
        public static final int layoutMonth = 9852;
        public static final int layoutMoreTurn = 9853;
        public static final int layoutNotice = 9854;
        public static final int layoutNoticeTop = 9855;
        public static final int layoutPictureBack = 9856;
        public static final int layoutPictureFont = 9857;
        public static final int layoutQr = 9858;
        public static final int layoutRemark = 9859;
        public static final int layoutReset = 9860;
        public static final int layoutRoot = 9861;
        public static final int layoutSearch = 9862;
        public static final int layoutService = 9863;
        public static final int layoutShare = 9864;
        public static final int layoutShareContent = 9865;
        public static final int layoutShop = 9866;
        public static final int layoutSuggest = 9867;
        public static final int layoutTag = 9868;
        public static final int layoutTask = 9869;
        public static final int layoutTime = 9870;
        public static final int layoutToolbar = 9871;
        public static final int layoutTop = 9872;
        public static final int layoutTradeInfoMember = 9873;
        public static final int layoutTradeInfoStore = 9874;
        public static final int layoutType = 9875;
        public static final int layoutUs = 9876;
        public static final int layoutUserInfo = 9877;
        public static final int layoutVersion = 9878;
        public static final int layoutWithDraw = 9879;
        public static final int layoutWithdraw = 9880;
        public static final int layoutWx = 9881;
        public static final int layout_amount = 9882;
        public static final int layout_arbitration = 9883;
        public static final int layout_bottom = 9884;
        public static final int layout_choose = 9885;
        public static final int layout_desc = 9886;
        public static final int layout_good_info = 9887;
        public static final int layout_order = 9888;
        public static final int layout_pay = 9889;
        public static final int layout_phone = 9890;
        public static final int layout_pick_supplement = 9891;
        public static final int layout_progress = 9892;
        public static final int layout_save = 9893;
        public static final int layout_search = 9894;
        public static final int layout_set_page = 9895;
        public static final int layout_sort = 9896;
        public static final int layout_switch = 9897;
        public static final int layout_toolbar = 9898;
        public static final int layout_visit = 9899;
        public static final int layout_watch = 9900;
        public static final int layout_wx = 9901;
        public static final int line_splite = 9902;
        public static final int list_goods = 9903;
        public static final int list_progress = 9904;
        public static final int ll_2 = 9905;
        public static final int ll_info = 9906;
        public static final int ll_logistic = 9907;
        public static final int ll_sales_white = 9908;
        public static final int ll_send_show = 9909;
        public static final int ll_top = 9910;
        public static final int lly_ma_get = 9911;
        public static final int login_author_lly = 9912;
        public static final int login_ed_code = 9913;
        public static final int login_ed_phone = 9914;
        public static final int login_ed_pwd = 9915;
        public static final int login_phone_lly = 9916;
        public static final int login_pwd_lly = 9917;
        public static final int login_set_pwd_lly = 9918;
        public static final int login_sure_lly = 9919;
        public static final int login_user_name_lly = 9920;
        /**
         * mC_layout_login_protocol (9921) opens the m names: after 'm', uppercase letters come
         * first, then the m_ names (9990 onward), then lowercase ones such as magicIndicator
         * (10002).
         */
        public static final int mC_layout_login_protocol = 9921;
        public static final int mEdtPassword = 9922;
        public static final int mEdtPhone = 9923;
        public static final int mEtSearchView = 9924;
        public static final int mEtTabLayoutList = 9925;
        public static final int mFrameHehuoren = 9926;
        public static final int mIconArrow = 9927;
        public static final int mIconBack = 9928;
        public static final int mIcon_Back = 9929;
        public static final int mIcon_clear_phone = 9930;
        public static final int mIcon_clear_pwd = 9931;
        public static final int mIcon_pwd = 9932;
        public static final int mIcon_select = 9933;
        public static final int mIvAvatar = 9934;
        public static final int mIvSetting = 9935;
        public static final int mIvShare = 9936;
        public static final int mIv_wx = 9937;
        public static final int mLayoutAccount = 9938;
        public static final int mLayoutAuditNotice = 9939;
        public static final int mLayoutBottom = 9940;
        public static final int mLayoutEditMoney = 9941;
        public static final int mLayoutSearch = 9942;
        public static final int mLayoutTax = 9943;
        public static final int mLayoutToolbar = 9944;
        public static final int mLayoutTop = 9945;
        public static final int mLayout_wx = 9946;
        public static final int mLayout_wx_title = 9947;
        public static final int mLoginAuthorLly = 9948;
        public static final int mLogin_reg_member_lly = 9949;
        public static final int mLogin_sure_lly = 9950;
        public static final int mLogin_upwd = 9951;
        public static final int mPieChart = 9952;
        public static final int mPtr = 9953;
        public static final int mRecyclerView = 9954;
        public static final int mSmartRefresh = 9955;
        public static final int mSplit = 9956;
        public static final int mSplit1 = 9957;
        public static final int mSplit2 = 9958;
        public static final int mSwipeRefreshLayout = 9959;
        public static final int mToolbar = 9960;
        public static final int mTv1 = 9961;
        public static final int mTvAuditName = 9962;
        public static final int mTvAuditTime = 9963;
        public static final int mTvAuditor = 9964;
        public static final int mTvAuditorID = 9965;
        public static final int mTvAuditorTitle = 9966;
        public static final int mTvAuth = 9967;
        public static final int mTvChangeTime = 9968;
        public static final int mTvConvertAll = 9969;
        public static final int mTvCopyPhone = 9970;
        public static final int mTvCopyWx = 9971;
        public static final int mTvID = 9972;
        public static final int mTvNickName = 9973;
        public static final int mTvNotice = 9974;
        public static final int mTvNoticeClose = 9975;
        public static final int mTvPass = 9976;
        public static final int mTvPhone = 9977;
        public static final int mTvPhoneTitle = 9978;
        public static final int mTvRefuse = 9979;
        public static final int mTvRegisterTime = 9980;
        public static final int mTvRemark = 9981;
        public static final int mTvRight = 9982;
        public static final int mTvSearchType = 9983;
        public static final int mTvShowAlipay = 9984;
        public static final int mTvTag = 9985;
        public static final int mTvTitle = 9986;
        public static final int mTvWx = 9987;
        public static final int mTvWxTitle = 9988;
        public static final int mTv_wx_text = 9989;
        public static final int m_icon_arrow = 9990;
        public static final int m_icon_back = 9991;
        public static final int m_icon_right = 9992;
        public static final int m_layout_choose = 9993;
        public static final int m_layout_toolbar = 9994;
        public static final int m_sign_logo = 9995;
        public static final int m_split_phone = 9996;
        public static final int m_split_pwd = 9997;
        public static final int m_tick_newline = 9998;
        public static final int m_tv_choose = 9999;
        public static final int m_tv_right = 10000;
        public static final int m_tv_title = 10001;
        /**
         * magicIndicator (10002) follows m_tv_title (10001) because '_' (95) sorts before 'a'
         * (97).
         */
        public static final int magicIndicator = 10002;
        public static final int magic_indicator = 10003;
        public static final int magic_indicator_line = 10004;
        public static final int main_magic_list = 10005;
        public static final int main_viewpager = 10006;
        public static final int member_id = 10007;
        public static final int member_img = 10008;
        public static final int member_load = 10009;
        public static final int member_photo = 10010;
        public static final int member_rank_acount = 10011;
        public static final int member_rank_customzie = 10012;
        public static final int member_rank_goods = 10013;
        public static final int member_rank_income = 10014;
        public static final int member_rank_number = 10015;
        public static final int member_rank_order = 10016;
        public static final int member_rank_person = 10017;
        public static final int member_rank_price = 10018;
        public static final int member_rank_sort = 10019;
        public static final int member_rank_sort_action = 10020;
        public static final int member_rank_sort_pro = 10021;
        public static final int member_rank_time_list = 10022;
        public static final int member_rank_watch = 10023;
        public static final int member_sn = 10024;
        public static final int member_time = 10025;
        public static final int msg_fuwu_cl = 10026;
        public static final int msg_fuwu_content = 10027;
        public static final int msg_fuwu_count = 10028;
        public static final int msg_fuwu_icon = 10029;
        public static final int msg_fuwu_time = 10030;
        public static final int msg_fuwu_title = 10031;
        public static final int msg_kefu_cl = 10032;
        public static final int msg_kefu_content = 10033;
        public static final int msg_kefu_count = 10034;
        public static final int msg_kefu_icon = 10035;
        public static final int msg_kefu_time = 10036;
        public static final int msg_kefu_title = 10037;
        public static final int msg_split = 10038;
        public static final int msg_wuliu_cl = 10039;
        public static final int msg_wuliu_content = 10040;
        public static final int msg_wuliu_count = 10041;
        public static final int msg_wuliu_icon = 10042;
        public static final int msg_wuliu_time = 10043;
        public static final int msg_wuliu_title = 10044;
        public static final int msg_xitong_cl = 10045;
        public static final int msg_xitong_content = 10046;
        public static final int msg_xitong_count = 10047;
        public static final int msg_xitong_icon = 10048;
        public static final int msg_xitong_time = 10049;
        public static final int msg_xitong_title = 10050;
        public static final int mtv = 10051;
        public static final int order_logistic_lately = 10052;
        public static final int order_logistic_me = 10053;
        public static final int order_logistic_name = 10054;
        public static final int profit_list = 10055;
        public static final int progressBar = 10056;
        public static final int progressbar = 10057;
        public static final int protocol_list = 10058;
        public static final int ptr = 10059;
        public static final int recall_activity_person_cl = 10060;
        public static final int recall_desc = 10061;
        public static final int recall_img = 10062;
        public static final int recall_level_list = 10063;
        public static final int recall_list = 10064;
        public static final int recall_mine = 10065;
        public static final int recall_nested_scroll = 10066;
        public static final int recall_root_cl = 10067;
        public static final int recall_rule = 10068;
        public static final int recall_tip = 10069;
        public static final int recycler = 10070;
        public static final int recyclerChartInfo = 10071;
        public static final int recyclerPower = 10072;
        public static final int recyclerTask = 10073;
        public static final int recyclerVideo = 10074;
        public static final int recyclerView = 10075;
        public static final int recyclerView1 = 10076;
        public static final int recyclerView2 = 10077;
        public static final int recyclerViewTag = 10078;
        public static final int recyclerView_sl = 10079;
        public static final int recycler_view = 10080;
        public static final int recycler_view_good = 10081;
        public static final int recycler_view_video = 10082;
        public static final int recyclerview = 10083;
        public static final int rvGoods = 10084;
        public static final int rvList = 10085;
        public static final int rvPicture = 10086;
        public static final int rvVideo = 10087;
        public static final int rv_image_container = 10088;
        public static final int rv_tab = 10089;
        public static final int sales_de_real_pay = 10090;
        public static final int sales_de_real_pay_get = 10091;
        public static final int sales_get_adress_get = 10092;
        public static final int sales_get_name_get = 10093;
        public static final int sales_get_phone_get = 10094;
        public static final int sales_money_get = 10095;
        public static final int sales_send_adress_get = 10096;
        public static final int sales_send_name_get = 10097;
        public static final int sales_send_phone_get = 10098;
        public static final int sales_time_get = 10099;
        public static final int sales_weight_get = 10100;
        public static final int searchFillter = 10101;
        public static final int share_tip = 10102;
        public static final int shop_flow_list = 10103;
        public static final int shop_flow_people_c_title = 10104;
        public static final int shop_flow_people_c_title_desc = 10105;
        public static final int shop_flow_people_d_title = 10106;
        public static final int shop_flow_people_d_title_desc = 10107;
        public static final int shop_flow_people_title = 10108;
        public static final int shop_flow_people_title_desc = 10109;
        public static final int shop_flow_statistic_help = 10110;
        public static final int shop_flow_statistic_title = 10111;
        public static final int sl_desc_lly = 10112;
        public static final int smartRefresh = 10113;
        public static final int smartRefreshLayout = 10114;
        public static final int smart_recycler_view = 10115;
        public static final int split = 10116;
        public static final int split1 = 10117;
        public static final int split2 = 10118;
        public static final int split3 = 10119;
        public static final int startLayout = 10120;
        public static final int storeSplit = 10121;
        public static final int svRefresh = 10122;
        public static final int swipeRefreshLayout = 10123;
        public static final int swipe_refresh_layout = 10124;
        public static final int switchButton = 10125;
        public static final int switchNotify = 10126;
        public static final int switchVoice = 10127;
        public static final int switch_compat = 10128;
        public static final int tet_tabLayout_list = 10129;
        public static final int toolbar = 10130;
        public static final int tv1 = 10131;
        public static final int tv2 = 10132;
        public static final int tv3 = 10133;
        /**
         * tvAccept is 10134 here, while the first run gives tvMaGet 4645; by name tvAccept sorts
         * earlier, so across the whole id class, value order and name order disagree where the
         * runs meet.
         */
        public static final int tvAccept = 10134;
        public static final int tvAccountName = 10135;
        public static final int tvActualMoney = 10136;
        public static final int tvActualTitle = 10137;
        public static final int tvAddTag = 10138;
        public static final int tvAll = 10139;
        public static final int tvApplyTime = 10140;
        public static final int tvAttentionAct = 10141;
        public static final int tvAttentionWeal = 10142;
        public static final int tvAvatarTitle = 10143;
        public static final int tvBackTitle = 10144;
        public static final int tvBalance = 10145;
        public static final int tvBirthday = 10146;
        public static final int tvBtn = 10147;
        public static final int tvCacheSize = 10148;
        public static final int tvCanWithDraw = 10149;
        public static final int tvChoose = 10150;
        public static final int tvChooseText = 10151;
        public static final int tvCircleTitle = 10152;
        public static final int tvCircleValue = 10153;
        public static final int tvCity = 10154;
        public static final int tvDateDefine = 10155;
        public static final int tvDirect = 10156;
        public static final int tvEdtNumber = 10157;
        public static final int tvEndTime = 10158;
        public static final int tvFillter = 10159;
        public static final int tvFreeZeeTitle = 10160;
        public static final int tvFreeZeeValue = 10161;
        public static final int tvFrontTitle = 10162;
        public static final int tvGoNew = 10163;
        public static final int tvGoodSplit = 10164;
        public static final int tvGoodTitle = 10165;
        public static final int tvHighName = 10166;
        public static final int tvID = 10167;
        public static final int tvInfo = 10168;
        public static final int tvLastOrderTime = 10169;
        public static final int tvLastTime = 10170;
        public static final int tvLimitTime = 10171;
        /**
         * tvPhoneID (10172) differs from the first run's tvPhone (4735) by its suffix, so both can
         * exist; two ids that differ only in such suffixes are still separate ints.
         */
        public static final int tvPhoneID = 10172;
        public static final int tvRegisterID = 10173;
        public static final int tvSendMessage = 10174;
        public static final int tvWithdrawDetail = 10175;
        public static final int tv_NO = 10176;
        public static final int tv_address = 10177;
        public static final int tv_applyTime = 10178;
        public static final int tv_arbitration = 10179;
        public static final int tv_area = 10180;
        public static final int tv_auth = 10181;
        public static final int tv_avatar_title = 10182;
        public static final int tv_commit_sure = 10183;
        public static final int tv_company = 10184;
        public static final int tv_contactName = 10185;
        public static final int tv_default_share = 10186;
        public static final int tv_desc = 10187;
        public static final int tv_get_adress_get = 10188;
        public static final int tv_get_adress_show = 10189;
        public static final int tv_get_name_get = 10190;
        public static final int tv_get_phone_get = 10191;
        public static final int tv_get_sales_tip = 10192;
        public static final int tv_goodNumber = 10193;
        public static final int tv_join = 10194;
        public static final int tv_last_number = 10195;
        public static final int tv_moneyTitle = 10196;
        public static final int tv_postCode = 10197;
        public static final int tv_price = 10198;
        public static final int tv_reason = 10199;
        public static final int tv_repair = 10200;
        public static final int tv_right = 10201;
        public static final int tv_sales_ma_get = 10202;
        public static final int tv_scroll_tip = 10203;
        public static final int tv_search_type = 10204;
        public static final int tv_send = 10205;
        public static final int tv_send_adress_get = 10206;
        public static final int tv_send_name_get = 10207;
        public static final int tv_send_phone_get = 10208;
        public static final int tv_show = 10209;
        public static final int tv_sl_desc = 10210;
        public static final int tv_supplement = 10211;
        public static final int tv_this_order_sn = 10212;
        public static final int tv_type = 10213;
        public static final int tv_wechat_img_title = 10214;
        /**
         * tv_wx at 10215 is the highest value in all of R2, so any value from 10216 upward is
         * clear of every constant declared here.
         */
        public static final int tv_wx = 10215;
    }

    /**
     * Values run from 6128 to 6373 with none skipped, 246 constants. No constant in R2 takes 5072
     * to 6127 (between id's first run and this group) or 6374 to 7008 (between this group and
     * styleable).
     */
    public static final class style {
        /**
         * AVLoadingIndicatorView (6128) leads because uppercase 'V' (86) sorts before lowercase
         * 'l' (108), which puts it ahead of AlertDialog_AppCompat (6131).
         */
        public static final int AVLoadingIndicatorView = 6128;
        public static final int AVLoadingIndicatorView_Large = 6129;
        public static final int AVLoadingIndicatorView_Small = 6130;
        public static final int AlertDialog_AppCompat = 6131;
        public static final int AlertDialog_AppCompat_Light = 6132;
        public static final int AndroidThemeColorAccentYellow = 6133;
        public static final int Animation_AppCompat_Dialog = 6134;
        public static final int Animation_AppCompat_DropDownUp = 6135;
        public static final int Animation_AppCompat_Tooltip = 6136;
        public static final int Animation_Bottom_Dialog = 6137;
        public static final int Animation_Design_BottomSheetDialog = 6138;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 6139;
        public static final int Base_AlertDialog_AppCompat = 6140;
        public static final int Base_AlertDialog_AppCompat_Light = 6141;
        public static final int Base_Animation_AppCompat_Dialog = 6142;
        public static final int Base_Animation_AppCompat_DropDownUp = 6143;
        public static final int Base_Animation_AppCompat_Tooltip = 6144;
        public static final int Base_CardView = 6145;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (6146) precedes
         * Base_DialogWindowTitle_AppCompat (6147) because 'B' (66) sorts before '_' (95) right
         * after "Title".
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 6146;
        public static final int Base_DialogWindowTitle_AppCompat = 6147;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 6148;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 6149;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 6150;
        public static final int Base_TextAppearance_AppCompat = 6151;
        public static final int Base_TextAppearance_AppCompat_Body1 = 6152;
        public static final int Base_TextAppearance_AppCompat_Body2 = 6153;
        public static final int Base_TextAppearance_AppCompat_Button = 6154;
        public static final int Base_TextAppearance_AppCompat_Caption = 6155;
        public static final int Base_TextAppearance_AppCompat_Display1 = 6156;
        public static final int Base_TextAppearance_AppCompat_Display2 = 6157;
        public static final int Base_TextAppearance_AppCompat_Display3 = 6158;
        public static final int Base_TextAppearance_AppCompat_Display4 = 6159;
        public static final int Base_TextAppearance_AppCompat_Headline = 6160;
        public static final int Base_TextAppearance_AppCompat_Inverse = 6161;
        public static final int Base_TextAppearance_AppCompat_Large = 6162;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 6163;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 6164;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 6165;
        public static final int Base_TextAppearance_AppCompat_Medium = 6166;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 6167;
        public static final int Base_TextAppearance_AppCompat_Menu = 6168;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 6169;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 6170;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 6171;
        public static final int Base_TextAppearance_AppCompat_Small = 6172;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 6173;
        public static final int Base_TextAppearance_AppCompat_Subhead = 6174;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 6175;
        public static final int Base_TextAppearance_AppCompat_Title = 6176;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 6177;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 6178;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 6179;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 6180;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 6181;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 6182;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 6183;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 6184;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 6185;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 6186;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 6187;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 6188;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 6189;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 6190;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 6191;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 6192;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 6193;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 6194;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 6195;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 6196;
        public static final int Base_TextAppearance_MaterialComponents_Button = 6197;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 6198;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 6199;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 6200;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 6201;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 6202;
        /**
         * The Base_ThemeOverlay_ names (6203 to 6214) come before the Base_Theme_ names (6215
         * onward), because 'O' (79) sorts before '_' (95) after "Theme".
         */
        public static final int Base_ThemeOverlay_AppCompat = 6203;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 6204;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 6205;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 6206;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 6207;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 6208;
        public static final int Base_ThemeOverlay_AppCompat_Light = 6209;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 6210;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 6211;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 6212;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 6213;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 6214;
        public static final int Base_Theme_AppCompat = 6215;
        public static final int Base_Theme_AppCompat_CompactMenu = 6216;
        public static final int Base_Theme_AppCompat_Dialog = 6217;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 6218;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 6219;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 6220;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 6221;
        public static final int Base_Theme_AppCompat_Light = 6222;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 6223;
        public static final int Base_Theme_AppCompat_Light_Dialog = 6224;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 6225;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 6226;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 6227;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 6228;
        public static final int Base_Theme_MaterialComponents = 6229;
        public static final int Base_Theme_MaterialComponents_Bridge = 6230;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 6231;
        public static final int Base_Theme_MaterialComponents_Dialog = 6232;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 6233;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 6234;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 6235;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 6236;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 6237;
        public static final int Base_Theme_MaterialComponents_Light = 6238;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 6239;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 6240;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 6241;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 6242;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 6243;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 6244;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 6245;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 6246;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 6247;
        /**
         * Base_Theme_NoActionBar (6248) follows every Base_Theme_MaterialComponents name because
         * 'M' sorts before 'N'.
         */
        public static final int Base_Theme_NoActionBar = 6248;
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 6249;
        public static final int Base_V11_Theme_AppCompat = 6250;
        public static final int Base_V11_Theme_AppCompat_Dialog = 6251;
        public static final int Base_V11_Theme_AppCompat_Light = 6252;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 6253;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 6254;
        public static final int Base_V12_Widget_AppCompat_EditText = 6255;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 6256;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 6257;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 6258;
        public static final int Base_V14_Theme_AppCompat = 6259;
        public static final int Base_V14_Theme_AppCompat_Dialog = 6260;
        public static final int Base_V14_Theme_AppCompat_Light = 6261;
        public static final int Base_V14_Theme_AppCompat_Light_Dialog = 6262;
        public static final int Base_V14_Theme_MaterialComponents = 6263;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 6264;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 6265;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 6266;
        public static final int Base_V14_Theme_MaterialComponents_Light = 6267;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 6268;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 6269;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 6270;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 6271;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 6272;
        public static final int Base_V21_Theme_AppCompat = 6273;
        public static final int Base_V21_Theme_AppCompat_Dialog = 6274;
        public static final int Base_V21_Theme_AppCompat_Light = 6275;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 6276;
        public static final int Base_V21_Theme_MaterialComponents = 6277;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 6278;
        public static final int Base_V21_Theme_MaterialComponents_Light = 6279;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 6280;
        public static final int Base_V22_Theme_AppCompat = 6281;
        public static final int Base_V22_Theme_AppCompat_Light = 6282;
        public static final int Base_V23_Theme_AppCompat = 6283;
        public static final int Base_V23_Theme_AppCompat_Light = 6284;
        public static final int Base_V26_Theme_AppCompat = 6285;
        public static final int Base_V26_Theme_AppCompat_Light = 6286;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 6287;
        public static final int Base_V28_Theme_AppCompat = 6288;
        public static final int Base_V28_Theme_AppCompat_Light = 6289;
        /**
         * Base_V7_ names (6290 to 6297) follow Base_V28_ (6288, 6289) because digits are compared
         * one character at a time, and '7' sorts after '2'.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 6290;
        public static final int Base_V7_Theme_AppCompat = 6291;
        public static final int Base_V7_Theme_AppCompat_Dialog = 6292;
        public static final int Base_V7_Theme_AppCompat_Light = 6293;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 6294;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 6295;
        public static final int Base_V7_Widget_AppCompat_EditText = 6296;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 6297;
        public static final int Base_Widget_AppCompat_ActionBar = 6298;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 6299;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 6300;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 6301;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 6302;
        public static final int Base_Widget_AppCompat_ActionButton = 6303;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 6304;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 6305;
        public static final int Base_Widget_AppCompat_ActionMode = 6306;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 6307;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 6308;
        public static final int Base_Widget_AppCompat_Button = 6309;
        public static final int Base_Widget_AppCompat_ButtonBar = 6310;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 6311;
        public static final int Base_Widget_AppCompat_Button_Borderless = 6312;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 6313;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 6314;
        public static final int Base_Widget_AppCompat_Button_Colored = 6315;
        public static final int Base_Widget_AppCompat_Button_Small = 6316;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 6317;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 6318;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 6319;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 6320;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 6321;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 6322;
        public static final int Base_Widget_AppCompat_EditText = 6323;
        public static final int Base_Widget_AppCompat_ImageButton = 6324;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 6325;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 6326;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 6327;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 6328;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 6329;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 6330;
        public static final int Base_Widget_AppCompat_Light_ActivityChooserView = 6331;
        public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView = 6332;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 6333;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 6334;
        public static final int Base_Widget_AppCompat_ListMenuView = 6335;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 6336;
        public static final int Base_Widget_AppCompat_ListView = 6337;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 6338;
        public static final int Base_Widget_AppCompat_ListView_Menu = 6339;
        public static final int Base_Widget_AppCompat_PopupMenu = 6340;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 6341;
        public static final int Base_Widget_AppCompat_PopupWindow = 6342;
        public static final int Base_Widget_AppCompat_ProgressBar = 6343;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 6344;
        public static final int Base_Widget_AppCompat_RatingBar = 6345;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 6346;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 6347;
        public static final int Base_Widget_AppCompat_SearchView = 6348;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 6349;
        public static final int Base_Widget_AppCompat_SeekBar = 6350;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 6351;
        public static final int Base_Widget_AppCompat_Spinner = 6352;
        public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 6353;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 6354;
        public static final int Base_Widget_AppCompat_TextView = 6355;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 6356;
        public static final int Base_Widget_AppCompat_Toolbar = 6357;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 6358;
        public static final int Base_Widget_Design_AppBarLayout = 6359;
        public static final int Base_Widget_Design_TabLayout = 6360;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 6361;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 6362;
        public static final int Base_Widget_MaterialComponents_Chip = 6363;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 6364;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 6365;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 6366;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 6367;
        public static final int Base_Widget_MaterialComponents_Slider = 6368;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 6369;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 6370;
        public static final int Base_Widget_MaterialComponents_TextView = 6371;
        public static final int BottomDialog = 6372;
        /**
         * BottomDialog_AnimationStyle, at 6373, is the highest style value.
         */
        public static final int BottomDialog_AnimationStyle = 6373;
    }

    /**
     * Values begin at 7009 and fall into several runs: 7009 to 7340 in decimal; 7341 to 7545 and
     * 7656 to 7763 in zero-padded hexadecimal; 7985 to 8334 with 7995 skipped; 8958 to 9256 with
     * 9254 skipped; 9612 to 9615; and 9623 to 9658. Declaration order does not follow value order
     * everywhere, which Java permits; finding a value means reading its literal, not its position.
     */
    public static final class styleable {
    /**
     * The decimal run starts at 7009 with the AVLoadingIndicatorView_ names and continues to
     * BottomAppBar_fabCradleRoundedCornerRadius at 7340, one number per entry.
     */
    public static final int AVLoadingIndicatorView_indicatorColor = 7009;
    public static final int AVLoadingIndicatorView_indicatorName = 7010;
    public static final int AVLoadingIndicatorView_maxHeight = 7011;
    public static final int AVLoadingIndicatorView_maxWidth = 7012;
    public static final int AVLoadingIndicatorView_minHeight = 7013;
    public static final int AVLoadingIndicatorView_minWidth = 7014;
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
     * ActionBarLayout_android_layout_gravity (7044) comes after ActionBar_titleTextStyle (7043),
     * although by character code 'L' (76) sorts before '_' (95); entries sharing the ActionBar_
     * prefix stay together here, so a sort by full name would not reproduce this order.
     */
    public static final int ActionBarLayout_android_layout_gravity = 7044;
    public static final int ActionBarWindow_windowActionBar = 7045;
    public static final int ActionBarWindow_windowActionBarOverlay = 7046;
    public static final int ActionBarWindow_windowFixedHeightMajor = 7047;
    public static final int ActionBarWindow_windowFixedHeightMinor = 7048;
    public static final int ActionBarWindow_windowFixedWidthMajor = 7049;
    public static final int ActionBarWindow_windowFixedWidthMinor = 7050;
    public static final int ActionBarWindow_windowSplitActionBar = 7051;
    public static final int ActionMenuItemView_android_minWidth = 7052;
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
    public static final int AppBarLayout_android_background = 7081;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 7082;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 7083;
    public static final int AppBarLayout_elevation = 7084;
    public static final int AppBarLayout_expanded = 7085;
    public static final int AppBarLayout_liftOnScroll = 7086;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 7087;
    public static final int AppBarLayout_statusBarForeground = 7088;
    /**
     * The AppBarLayoutStates_ entries (7089 to 7092) sit between AppBarLayout_ (7081 to 7088) and
     * AppBarLayout_Layout_ (7093, 7094), so the three prefixes appear one after another, each as a
     * block.
     */
    public static final int AppBarLayoutStates_state_collapsed = 7089;
    public static final int AppBarLayoutStates_state_collapsible = 7090;
    public static final int AppBarLayoutStates_state_liftable = 7091;
    public static final int AppBarLayoutStates_state_lifted = 7092;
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
     * AppCompatTextView_ (7110 to 7130) follows AppCompatTextHelper_ (7103 to 7109) because 'H'
     * sorts before 'V' after "AppCompatText".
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
    public static final int ArcImageView_arcHeight = 7258;
    /**
     * The AuditView_ entries (7259 to 7272) are distinct from the id named auditView (9660); one
     * is a styleable constant and the other an id, and their values differ.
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
    public static final int Badge_backgroundColor = 7289;
    public static final int Badge_badgeGravity = 7290;
    public static final int Badge_badgeTextColor = 7291;
    public static final int Badge_horizontalOffset = 7292;
    public static final int Badge_maxCharacterCount = 7293;
    public static final int Badge_number = 7294;
    public static final int Badge_verticalOffset = 7295;
    /**
     * BallPulseFooter_srlNormalColor (7298) and attr.srlNormalColor (1172) carry the same suffix
     * with unrelated values, as do the other srl names in this group and attr.
     */
    public static final int BallPulseFooter_srlAnimatingColor = 7296;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 7297;
    public static final int BallPulseFooter_srlNormalColor = 7298;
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
    public static final int BottomAppBar_backgroundTint = 7335;
    public static final int BottomAppBar_elevation = 7336;
    public static final int BottomAppBar_fabAlignmentMode = 7337;
    public static final int BottomAppBar_fabAnimationMode = 7338;
    public static final int BottomAppBar_fabCradleMargin = 7339;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 7340;
        /**
         * Hex literals start here: 0x00001cad is 4096 + 12×256 + 10×16 + 13 = 7341, one more than
         * the 7340 above, so the count continues across the change of notation. The leading zeros
         * and the spacing before '=' are layout only.
         */
        public static final int BottomAppBar_fabCradleVerticalOffset        = 0x00001cad;
        public static final int BottomAppBar_hideOnScroll                   = 0x00001cae;
        /**
         * BottomAppBar_paddingBottomSystemWindowInsets (0x1caf, 7343) shares its suffix with
         * Insets_paddingBottomSystemWindowInsets (8061), but they are separate constants with
         * separate values.
         */
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0x00001caf;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets  = 0x00001cb0;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 0x00001cb1;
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
        public static final int ChipGroup_checkedChip                       = 0x00001d20;
        public static final int ChipGroup_chipSpacing                       = 0x00001d21;
        public static final int ChipGroup_chipSpacingHorizontal             = 0x00001d22;
        public static final int ChipGroup_chipSpacingVertical               = 0x00001d23;
        public static final int ChipGroup_selectionRequired                 = 0x00001d24;
        public static final int ChipGroup_singleLine                        = 0x00001d25;
        public static final int ChipGroup_singleSelection                   = 0x00001d26;
        public static final int CityPickerView_citypicker_text_cancel_color = 0x00001d27;
        public static final int CityPickerView_citypicker_text_confirm_color = 0x00001d28;
        public static final int CityPickerView_citypicker_title_action_size = 0x00001d29;
        public static final int CityPickerView_citypicker_title_background  = 0x00001d2a;
        public static final int CityPickerView_citypicker_title_text_size   = 0x00001d2b;
        public static final int CityPickerView_citypicker_wheel_color       = 0x00001d2c;
        public static final int CityPickerView_citypicker_wheel_text_color  = 0x00001d2d;
        public static final int CityPickerView_citypicker_wheel_text_size   = 0x00001d2e;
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
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x00001d68;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x00001d69;
        public static final int ColorStateListItem_alpha                    = 0x00001d6a;
        public static final int ColorStateListItem_android_alpha            = 0x00001d6b;
        public static final int ColorStateListItem_android_color            = 0x00001d6c;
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
        /**
         * CompoundButton_buttonTintMode, 0x1d79 = 4096 + 13×256 + 7×16 + 9 = 7545, ends this
         * stretch.
         */
        public static final int CompoundButton_buttonTintMode               = 0x00001d79;
        /**
         * The value jumps from 0x1d79 (7545) to 0x1de8 (7656): no constant in R2 takes the 110
         * values from 7546 to 7655.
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
        /**
         * ConstraintLayout_Layout_layout_constraintGuide_begin is 0x1e1d, which is 7709; the
         * Layout_ group below uses the same suffix at 8172, so the two constants are not
         * interchangeable.
         */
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
        public static final int ConstraintLayout_placeholder_content         = 0x00001e43;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x00001e44;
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
         * ConstraintSet_android_minWidth, 0x1e53 = 4096 + 14×256 + 5×16 + 3 = 7763, closes the
         * hexadecimal run.
         */
        public static final int ConstraintSet_android_minWidth              = 0x00001e53;

        /**
         * Decimal literals resume at 7985; no constant in R2 takes 7764 to 7984.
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
         * FlowLayout_itemSpacing is 7996, so 7995 is skipped; it is the only number from 7985 to
         * 8334 that no entry takes.
         */
        public static final int FlowLayout_itemSpacing = 7996;
        public static final int FlowLayout_lineSpacing = 7997;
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
         * FontFamilyFont_ (8020 to 8029) is declared before FontFamily_ (8013 to 8019) although
         * its values are higher: by full name 'F' (70) sorts before '_' (95), so this listing
         * follows names while the values follow the family prefix first.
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
         * FontFamily_ holds the lower values, 8013 to 8019, directly after
         * FlowtView_flowt_topColor at 8012.
         */
        public static final int FontFamily_fontProviderAuthority = 8013;
        public static final int FontFamily_fontProviderCerts = 8014;
        public static final int FontFamily_fontProviderFetchStrategy = 8015;
        public static final int FontFamily_fontProviderFetchTimeout = 8016;
        public static final int FontFamily_fontProviderPackage = 8017;
        public static final int FontFamily_fontProviderQuery = 8018;
        public static final int FontFamily_fontProviderSystemFontFamily = 8019;
        public static final int ForegroundLinearLayout_android_foreground = 8030;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 8031;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 8032;
        /**
         * FragmentContainerView_ (8036, 8037) is listed before Fragment_ (8033 to 8035) for the
         * same reason: 'C' (67) sorts before '_'.
         */
        public static final int FragmentContainerView_android_name = 8036;
        public static final int FragmentContainerView_android_tag = 8037;
        public static final int Fragment_android_id = 8033;
        public static final int Fragment_android_name = 8034;
        public static final int Fragment_android_tag = 8035;
        /**
         * GradientColorItem_ (8050, 8051) is listed ahead of GradientColor_ (8038 to 8049), 'I'
         * (73) sorting before '_' while the values put the GradientColor_ group first.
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
        /**
         * Insets_ takes 8061 to 8063, right after ImageFilterView_warmth at 8060.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 8061;
        public static final int Insets_paddingLeftSystemWindowInsets = 8062;
        public static final int Insets_paddingRightSystemWindowInsets = 8063;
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
         * Layout_ spans 8144 to 8211, 68 constants, many with ConstraintLayout_Layout_
         * counterparts that hold different values; for example,
         * Layout_layout_constraintGuide_begin is 8172 against 7709.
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
         * LevelView_ (8212 to 8221) uses suffixes such as circleRadius and lineHeight that also
         * appear under AuditView_ and FlowtView_ with audit_ and flowt_ prefixes; each is its own
         * constant.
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
         * LinearLayoutCompat_Layout_ (8232 to 8235) is listed before LinearLayoutCompat_android_
         * (8223 onward) because 'L' (76) sorts before 'a' (97) after the underscore, while the
         * values put the plain group first.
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
        /**
         * LinearLayoutICS_ takes 8236 to 8238, after
         * LinearLayoutCompat_Layout_android_layout_width at 8235.
         */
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
         * MaterialAlertDialogTheme_ (8253 to 8257) appears above MaterialAlertDialog_ (8249 to
         * 8252): 'T' (84) sorts before '_', yet the lower values belong to MaterialAlertDialog_.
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
        public static final int MaterialButtonToggleGroup_checkedButton = 8280;
        public static final int MaterialButtonToggleGroup_selectionRequired = 8281;
        public static final int MaterialButtonToggleGroup_singleSelection = 8282;
        /**
         * MaterialCalendarItem_ (8292 to 8301) appears above MaterialCalendar_ (8283 to 8291), the
         * same name-order versus value-order split as the groups above.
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
        /**
         * MaterialComponentsTheme_textAppearanceButton ends this run at 8334; the next value up
         * used in this class is 8958, the first ShapeRadioGroup_ entry.
         */
        public static final int MaterialComponentsTheme_textAppearanceButton = 8334;

        /**
         * Slider_ (9199 to 9217) is declared ahead of the Shape groups even though most of them
         * carry lower values; Java does not care about declaration order for constants.
         */
        public static final int Slider_android_enabled = 9199;
        public static final int Slider_android_stepSize = 9200;
        public static final int Slider_android_value = 9201;
        public static final int Slider_android_valueFrom = 9202;
        public static final int Slider_android_valueTo = 9203;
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
         * ShapeView_ spans 9145 to 9190, 46 constants with the same 46 suffixes as
         * ShapeRecyclerView_ and ShapeRelativeLayout_, so one suffix sits at the same offset in
         * each; shape_radius is third: 9147 here, 8998 and 9044 there.
         */
        public static final int ShapeView_shape_height = 9145;
        public static final int ShapeView_shape_lineGravity = 9146;
        public static final int ShapeView_shape_radius = 9147;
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
         * ShapeableImageView_ (9191 to 9194) continues directly from ShapeView_shape_width at
         * 9190.
         */
        public static final int ShapeableImageView_shapeAppearance = 9191;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 9192;
        public static final int ShapeableImageView_strokeColor = 9193;
        public static final int ShapeableImageView_strokeWidth = 9194;



        /**
         * ShapeRadioGroup_ runs from 8958 to 8995, the lowest values in the 8958 to 9256 run; its
         * first entry is shape_radiusInTopLeft.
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
         * ShapeRecyclerView_ starts at 8996, one past ShapeRadioGroup_shape_width (8995), and ends
         * at 8996 + 45 = 9041 with shape_width.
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
         * ShapeRelativeLayout_ takes 9042 to 9087, following ShapeRecyclerView_ with no gap.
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
         * ShapeTextView_ takes 9088 to 9144, 57 constants: eleven shape_text entries at 9132 to
         * 9142 sit between shape_strokeSize (9131) and shape_type (9143), so shape_type and
         * shape_width land eleven places later than the 46-entry pattern would put them.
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
         * SingleButtonView_ (9195 to 9198) fills the numbers between
         * ShapeableImageView_strokeWidth (9194) and Slider_android_enabled (9199).
         */
        public static final int SingleButtonView_sbv_disenable_bg = 9195;
        public static final int SingleButtonView_sbv_disenable_color = 9196;
        public static final int SingleButtonView_sbv_enable_bg = 9197;
        public static final int SingleButtonView_sbv_enable_color = 9198;

        /**
         * SmartRefreshLayout_Layout_ takes 9255 and 9256 although it is declared first; 9254 is
         * skipped, and SmartRefreshLayout_ below starts at 9218, right after Slider_trackHeight at
         * 9217.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 9255;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 9256;


        /**
         * SmartRefreshLayout_ runs from 9218 to 9253; its srl suffixes repeat names from attr and
         * ClassicsHeader_/ClassicsFooter_, each with its own value, for example srlEnableRefresh
         * at 9238 here and 1152 in attr.
         */
        public static final int SmartRefreshLayout_android_clipChildren = 9218;
        public static final int SmartRefreshLayout_android_clipToPadding = 9219;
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
        public static final int SmartRefreshLayout_srlPrimaryColor = 9253;
        /**
         * View_ takes 9612 to 9615; no constant in R2 takes 9257 to 9611.
         */
        public static final int View_android_theme = 9612;
        public static final int View_paddingEnd = 9613;
        public static final int View_paddingStart = 9614;
        public static final int View_theme = 9615;
        /**
         * The lowercase-led names start here at 9623, after View_theme at 9615, so 9616 to 9622
         * are not taken; lowercase group names sort after every uppercase-led one.
         */
        public static final int camera_flow_layout_icon_size = 9623;
        public static final int camera_flow_layout_item_margin = 9624;
        public static final int camera_flow_layout_line_count = 9625;
        public static final int camera_flow_layout_max_count = 9626;
        public static final int download_download_bg_line_color = 9627;
        public static final int download_download_bg_line_width = 9628;
        public static final int download_download_line_color = 9629;
        public static final int download_download_line_width = 9630;
        public static final int download_download_text_color = 9631;
        public static final int download_download_text_size = 9632;
        /**
         * pickerview_wheelview_ entries (9633 to 9638) pair by suffix with attr's wheelview_
         * entries (1407 to 1412) but share no values.
         */
        public static final int pickerview_wheelview_dividerColor = 9633;
        public static final int pickerview_wheelview_gravity = 9634;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 9635;
        public static final int pickerview_wheelview_textColorCenter = 9636;
        public static final int pickerview_wheelview_textColorOut = 9637;
        public static final int pickerview_wheelview_textSize = 9638;
        public static final int play_play_bg_line_color = 9639;
        public static final int play_play_bg_line_width = 9640;
        public static final int play_play_line_color = 9641;
        public static final int play_play_line_width = 9642;
        /**
         * ucrop_AspectRatioTextView_ (9643 to 9645) is listed before ucrop_UCropView_ (9646 to
         * 9658) because 'A' sorts before 'U'.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 9643;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 9644;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 9645;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 9646;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 9647;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 9648;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 9649;
        public static final int ucrop_UCropView_ucrop_frame_color = 9650;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 9651;
        public static final int ucrop_UCropView_ucrop_grid_color = 9652;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 9653;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 9654;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 9655;
        public static final int ucrop_UCropView_ucrop_show_frame = 9656;
        public static final int ucrop_UCropView_ucrop_show_grid = 9657;
        /**
         * 9658 is the highest styleable value, and the second id run begins one above it at 9659.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 9658;
    }
}
