package com.zenvotix.latte.ec;

/**
 * Holds only public static final int fields in two nested classes, so every value is a
 * compile-time constant. Such values can be used as annotation arguments and switch case labels,
 * where a field that is not constant would be rejected.
 */
public final class R2 {

    /**
     * Style identifiers numbered one apart, from 6128 to 6373, in the order the names are listed.
     * No two fields in this class share a value.
     */
    public static final class style {
        /**
         * Changing a value here changes it for every caller compiled after the change. Code
         * already compiled keeps the old value, because constant fields are inlined into the code
         * that uses them.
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
        /**
         * The names are kept with underscores in place of dots, as Java identifiers require.
         * BottomDialog and BottomDialog_AnimationStyle therefore sit next to each other in the
         * numbering, directly after the Base_ entries.
         */
        public static final int BottomDialog = 6372;
        public static final int BottomDialog_AnimationStyle = 6373;
    }

    /**
     * Attribute index constants named by the pattern owner_attribute. Each one is a single int,
     * not an array of attributes.
     */
    public static final class styleable {
        /**
         * The four View_ entries are consecutive, 9612 to 9615, and sorted by name.
         * View_android_theme and View_theme are separate constants with different values, 9612 and
         * 9615.
         */
        public static final int View_android_theme = 9612;
        public static final int View_paddingEnd = 9613;
        public static final int View_paddingStart = 9614;
        public static final int View_theme = 9615;
        /**
         * The camera_flow_layout values run from 9623 to 9626, covering icon size, item margin,
         * line count and max count.
         */
        public static final int camera_flow_layout_icon_size = 9623;
        public static final int camera_flow_layout_item_margin = 9624;
        public static final int camera_flow_layout_line_count = 9625;
        public static final int camera_flow_layout_max_count = 9626;
        /**
         * The six download_ entries take 9627 to 9632. The bg_line entries come before the plain
         * line entries, following name order.
         */
        public static final int download_download_bg_line_color = 9627;
        public static final int download_download_bg_line_width = 9628;
        public static final int download_download_line_color = 9629;
        public static final int download_download_line_width = 9630;
        public static final int download_download_text_color = 9631;
        public static final int download_download_text_size = 9632;
        /**
         * The pickerview_wheelview entries run 9633 to 9638 and are ordered by attribute name, not
         * by how they are used.
         */
        public static final int pickerview_wheelview_dividerColor = 9633;
        public static final int pickerview_wheelview_gravity = 9634;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 9635;
        public static final int pickerview_wheelview_textColorCenter = 9636;
        public static final int pickerview_wheelview_textColorOut = 9637;
        public static final int pickerview_wheelview_textSize = 9638;
        /**
         * The play_ entries take 9639 to 9642. They mirror the first four download_ attributes but
         * have their own values, so the two sets of constants cannot be swapped for one another.
         */
        public static final int play_play_bg_line_color = 9639;
        public static final int play_play_bg_line_width = 9640;
        public static final int play_play_line_color = 9641;
        public static final int play_play_line_width = 9642;
        /**
         * The ucrop_AspectRatioTextView entries take 9643 to 9645 for title, x and y. The
         * UCropView ratio constants that follow are separate fields with different numbers.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 9643;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 9644;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 9645;
        /**
         * The ucrop_UCropView entries fill 9646 to 9658 with no gaps, ending at
         * ucrop_show_oval_crop_frame as the highest value in the class.
         */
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
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 9658;
    }
}
