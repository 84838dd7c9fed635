package com.zenvotix.latte.ec;

/**
 * Holds resource identifiers as compile-time int constants, grouped by resource kind into nested
 * classes. The class is final with no instance state; only the static fields are used.
 */
public final class R2 {
    /**
     * Drawable identifiers run in one unbroken ascending block from 2190 through 2245, one step
     * per entry. That makes 56 values, none repeated.
     */
    public static final class drawable {
        /**
         * Each field is static final with a constant initializer, so Java inlines the number into
         * every class that reads it. Changing a value here only takes effect after dependent
         * classes are recompiled. The same property lets these fields serve as annotation
         * arguments and switch case labels.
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
        /**
         * The numeric suffixes such as 000 and 015 are part of the identifier names, and the
         * constants are ordered by name text. A new entry keeps the sequence only if it is
         * inserted by name and the later values are shifted.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2209;
        public static final int abc_btn_check_to_on_mtrl_015 = 2210;
        public static final int abc_btn_colored_material = 2211;
        public static final int abc_btn_default_mtrl_shape = 2212;
        public static final int abc_btn_radio_material = 2213;
        public static final int abc_btn_radio_material_anim = 2214;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2215;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2216;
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
    }

    /**
     * View identifiers run in one unbroken ascending block from 4645 through 5071, which is 427
     * values. The range does not overlap the drawable block, so an id value never equals a
     * drawable value in this class.
     */
    public static final class id {
        /**
         * Entries are sorted by name in case-sensitive character order, so every value is the
         * previous value plus one. For example, tvMaGet is 4645 and tvMarketPrice is 4646.
         * Removing or adding a name shifts every later value by one, which matters wherever the
         * old numbers were inlined.
         */
        public static final int tvMaGet = 4645;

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

        public static final int tvNO = 4681;

        public static final int tvName = 4682;

        public static final int tvNewPeople = 4683;

        public static final int tvNewPeopleGood = 4684;

        public static final int tvNewPwd = 4685;

        public static final int tvNext = 4686;

        public static final int tvNickName = 4687;

        public static final int tvNoAddress = 4688;

        /**
         * The underscore in tvNoC_copy is part of the field name. Lookups must use the exact
         * spelling, and it sorts between tvNoAddress and tvNote by character order.
         */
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

        public static final int tvYesterday = 4924;

        public static final int tvYong = 4925;

        /**
         * Names with a lower-case tv_ prefix sort after every tvX name with an upper-case letter,
         * because '_' comes after 'A'-'Z' and before 'a'-'z' in character order. tv_1 at 4926
         * therefore follows tvYong at 4925.
         */
        public static final int tv_1 = 4926;

        public static final int tv_2 = 4927;

        public static final int tv_3 = 4928;

        public static final int tv_4 = 4929;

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
         * tvshowMore sorts after every tv_ entry because its third character is lower-case. It
         * takes 5015, after tv_volume at 5014.
         */
        public static final int tvshowMore = 5015;

        public static final int tvw = 5016;

        public static final int typeChooseWidget = 5017;

        public static final int ucrop = 5018;

        public static final int ucrop_frame = 5019;

        public static final int ucrop_mulit_photobox = 5020;

        public static final int ucrop_photobox = 5021;

        /**
         * From here the list leaves the tv prefixes and continues with other names in the same
         * character order. The values still increase by exactly one per entry.
         */
        public static final int unchecked = 5022;

        public static final int uniform = 5023;

        public static final int unlabeled = 5024;

        public static final int up = 5025;

        public static final int useLogo = 5026;

        public static final int v_mask = 5027;

        public static final int v_masker = 5028;

        public static final int v_select = 5029;

        public static final int vertical = 5030;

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

        /**
         * Names that differ only in later words, such as the three view_tree_ entries, still hold
         * distinct consecutive values (5048, 5049, 5050). No two fields in this class share a
         * number.
         */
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
         * zero_corner_chip is the last entry at 5071, the top of the id range. A new id sorting
         * after it would take 5072.
         */
        public static final int zero_corner_chip = 5071;

    }

}
