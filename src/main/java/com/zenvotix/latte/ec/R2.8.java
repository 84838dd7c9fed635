package com.zenvotix.latte.ec;

// Integer id constants for the attr, array and anim resource groups.
public final class R2 {
    /**
     * Each id is a static final int set from a literal, so it is a compile-time constant. Java
     * copies the value into every class that reads it, which means a changed number only reaches
     * those callers once they are recompiled. Being constants, these ids can also serve as switch
     * case labels and annotation arguments, where a plain field could not.
     */
    public static final class anim {
        /**
         * Anim ids run from 1 to 95 with no gaps, one per name, in character order of the names.
         * Inserting a new name in its sorted place shifts every later number, including those in
         * array and attr.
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
        public static final int v_fragment_pop_exit = 95;
    }

    /**
     * Array ids continue the anim sequence at 96 to 98. As a result, no array id equals an anim
     * id, and code that receives an int from either group cannot confuse the two by value.
     */
    public static final class array {
        /**
         * The three array entries stay in name order, like the anim group, so a new entry between
         * them would renumber the ones after it.
         */
        public static final int order_return_content = 96;
        public static final int person_service_icon_array = 97;
        public static final int person_service_name_array = 98;
    }

    /**
     * Attr ids run from 1144 to 1427 with no gaps inside this group and no overlap with the anim
     * or array numbers. Any id in the whole class therefore names exactly one entry.
     */
    public static final class attr {
        /**
         * Names are sorted by character code, not by word. Capital letters sort before lowercase
         * and before '_', so 'textStartPadding' precedes 'text_change_color' and 'suffixLRMargin'
         * precedes 'suffixMillisecond'. A new name must go where that ordering puts it, or the
         * sequence stops matching the names.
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
        public static final int srlTextFailed = 1176;
        public static final int srlTextFinish = 1177;
        public static final int srlTextLoading = 1178;

        /**
         * The numbering carries on unbroken across this blank line, from 1178 to 1179.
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
        public static final int stackFromEnd = 1188;
        public static final int staggered = 1189;
        public static final int startIconCheckable = 1190;
        public static final int startIconContentDescription = 1191;
        public static final int startIconDrawable = 1192;
        public static final int startIconTint = 1193;
        public static final int startIconTintMode = 1194;
        public static final int state_above_anchor = 1195;
        public static final int state_collapsed = 1196;
        public static final int state_collapsible = 1197;
        public static final int state_dragged = 1198;
        public static final int state_liftable = 1199;
        public static final int state_lifted = 1200;
        public static final int statusBarBackground = 1201;
        public static final int statusBarForeground = 1202;
        public static final int statusBarScrim = 1203;
        public static final int strokeColor = 1204;
        public static final int strokeWidth = 1205;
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
         * Snake_case names such as 'tag_gravity' sort by the same character order as the camelCase
         * ones around them. That is why they sit between 'tabUnboundedRipple' and 'targetId'
         * rather than in a block of their own.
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
         * Names that begin with 'text_' come after every 'textX...' name because '_' has a higher
         * character code than any capital letter. They still come before 'theme', since '_' is
         * lower than 'h'.
         */
        public static final int text_change_color = 1302;
        public static final int text_origin_color = 1303;
        public static final int text_size = 1304;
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
         * The numbering carries on unbroken across this blank line, from 1315 to 1316.
         */
        public static final int tickColorInactive = 1316;
        public static final int tickMark = 1317;
        public static final int tickMarkTint = 1318;
        public static final int tickMarkTintMode = 1319;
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
         * The ucrop_ attributes share one prefix, so they stay in a contiguous block from 1377 to
         * 1392. Adding another one renumbers every attribute after it.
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
         * This is the highest id in the class. A name that sorts after 'zoomEnabled' would take
         * 1428 and leave every earlier value unchanged.
         */
        public static final int zoomEnabled = 1427;
    }

}
