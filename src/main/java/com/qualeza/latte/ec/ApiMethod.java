/*
 * Holds the request paths and share-link fragments the app uses, as public string constants
 * grouped loosely by feature. Most values are relative paths with no host and no leading slash.
 * Each value is written out in full, so no constant is built from another. Nearly every value is a
 * literal, and the compiler copies it into each class that reads it. The exception is the
 * instant-messaging path, which is built once from the configured IM host when the class
 * initialises, so that configuration must be loaded before that field is first read. A nested
 * interface holds a few more paths, one of which reuses an outer constant's name.
 */
package com.qualeza.latte.ec;

import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;

/**
 * Every member is static, so callers never need an instance. Each literal-initialised field is a
 * constant variable, so the compiler copies its value into every class that reads it. Changing a
 * value here therefore reaches those classes only after they are recompiled. Reading such a field
 * does not initialise the class. The first read of IM_MEMBER_SEND_MESSAGE does, and that is when
 * the configured IM host is fetched. If that lookup throws, initialisation fails with
 * ExceptionInInitializerError, and later accesses get NoClassDefFoundError.
 */
public class ApiMethod {


    /**
     * AGREEMENT_ACCEPT repeats AGREEMENT and adds one segment, but it is written out rather than
     * built from it. Renaming the shared segment means editing both literals by hand, and the same
     * holds for every other family of related paths below.
     */
    public static final String AGREEMENT = "v1/agreement";
    public static final String AGREEMENT_ACCEPT = "v1/agreement/accept";
    public static final String INDEX_INDEX = "v1/index/index";
    /**
     * The name says INIT_SYSTEM while the last segment reads labour-init-system, so search for
     * these paths by value rather than by name.
     */
    public static final String INDEX_INIT_SYSTEM = "v1/index/labour-init-system";
    public static final String LABOUR_ORDER_LIST = "v1/labour-order/list";
    public static final String LABOUR_ORDER_DETAIL = "v1/labour-order/detail";
    public static final String LABOUR_ORDER_EDIT = "v1/labour-order/edit";
    public static final String LABOUR_ORDER_ADD = "v1/labour-order/add";
    public static final String PUBLIC_QR_CODE = "v1/public/qr-code";
    /**
     * Holds the same text as MEMBER_REGMEMBER further down. They are separate constants, so
     * editing one leaves the other on the old path, and the two compare equal only while both
     * literals match.
     */
    public static final String MEMBER_REG_MEMBER = "v1/member/regmember";

    //约工时
    public static final String LABOUR_TASK_LIST = "v1/labour-task/list";
    /**
     * Differs from LABOUR_TASK_ACCEPT only by the is- prefix on its last segment. Swapping the two
     * names sends the request to the other path with no compile error.
     */
    public static final String LABOUR_TASK_IS_ACCEPT = "v1/labour-task/is-accept";
    public static final String LABOUR_TASK_ACCEPT = "v1/labour-task/accept";

    //分区
    public static final String AEAR_LIST = "v1/area/list";

    /**
     * Three paths under v1/goods serve categories: this one, CATEGORY_LIST and ALL_CATEGORY. In
     * ALL_CATEGORY the words appear in the opposite order to its value, category-all.
     */
    public static final String CATEGORY = "v1/goods/category";
    //用户登录
    public static final String USER_LOGIN = "v1/member/login";

    //微信登录
    public static final String WXAPP = "v1/third/labour-wxapp-login";

    //用户登录
    public static final String USER_LOGIN_LABOUR = "v1/member/labour-login";

    //用户注册
    public static final String USER_RIGESTOR = "v1/member/register";
    //短信验证码
    public static final String SEND_CODE = "v1/member/sms";

    //设置圖形驗證碼
    public static final String CODE_PICTURE = "v1/setting/captcha";
    //校驗圖形驗證碼
    public static final String CHECK_CODE_PICTURE = "v1/setting/captcha-verify";
    //用户旧绑定手机
    public static final String PHONE_FIRST = "v1/setting/phone-first";
    //用户切换手机
    public static final String BIND_PHONE = "v1/setting/phone-second";

    //PC 保存微信
    public static final String MEMBER_SAVE_WECHAT = "v1/member/save-wechat";

    //设置密码
    public static final String CHANGE_PASSWORD = "v1/setting/edit-password";
    // 劳客APP修改密码
    public static final String RESET_PASSWOED = "v1/setting/labour-reset-password";
    //用户信息
    public static final String USER_INFO = "v1/member/info";

    public static final String MEMBER_ALL_PROFIT = "v1/member/all-profit";

    public static final String MEMBER_LIST_MENU = "v1/member/member-list-menu";

    // 会员信息详情
    public static final String MEMBER_MEMBER_INFO = "v1/member/member-infonew";
    /**
     * Shares the v1/member/member- prefix with MEMBER_MEMBER_INFO above and MEMBER_MEMBER_STAT
     * below. The info constant's value ends in member-infonew, not member-info.
     */
    public static final String MEMBER_MEMBER_PROFILE = "v1/member/member-profile";
    public static final String MEMBER_MEMBER_STAT = "v1/member/member-stat";
    //商品类别
    public static final String CATEGORY_LIST = "v1/goods/category-list";
    //所有分类
    public static final String ALL_CATEGORY = "v1/goods/category-all";
    //首页
    public static final String INDEX_HOME = "v1/index/home";
    //首页头部
    public static final String INDEX_HOME_TOP = "v1/index/home-top";

    //扫描身份證
    public static final String ID_CARD_OCR = "v1/member-address/id-card-ocr";
    //首页
    public static final String INDEX_NEWER = "v1/index/newer";

    //视频广告
    public static final String RP_CONFIG_MAIN = "v1/market-activity/detail";
    //新手專區
    public static final String INDEX_NEW_PLAYER = "v1/index/new-player";

    //首页--新闻
    public static final String INDEX_NOTICE = "v1/index/notice";
    //首页---推荐商品
    public static final String INDEX_MEMBER_GOODS = "v1/index/member-goods";
    //首页-底部
    public static final String INDEX_HOME_BOTTOM = "v1/index/home-bottom";
    //会员排行
    public static final String MEMBER_MEMBER_ORDER_RANK = "v1/member/member-order-rank";
    //商品详情
    public static final String GOOD_DETAIL = "v1/goods/detail";
    /**
     * Sits beside GOOD_DETAIL. The names mix the GOOD_ and GOODS_ prefixes while the paths all
     * start with v1/goods, so a name prefix alone does not locate a constant.
     */
    public static final String GOODS_AJAX_SKU = "v1/goods/ajax-sku";

    //秒杀
    public static final String SEC_KILL_INDEX = "v1/index/seckill-list";
    //商品收藏
    public static final String GOOD_COLLECT_ADD = "v1/goods-collect/collect";
    //商品取消收藏
    public static final String GOOD_COLLECT_DEL = "v1/goods-collect/del";
    //商品收藏列表
    public static final String GOODS_COLLECT_LIST = "v1/goods-collect/list";
    //秒杀预约
    public static final String SEC_KILL_ADDPRESALESUBSCRIBE = "v1/sec-kill/addpresalesubscribe";
    //获得 搜索
    public static final String SEARCH_INDEX = "v1/search/index";
    //获得 搜索历史记录
    public static final String SEARCH_RECORD = "v1/search/record";
    //删除 数据记录
    public static final String SEARCH_DEL = "v1/search/del";
    //试用商品
    public static final String GOODS_GIFT_GOODS = "v1/goods/gift-goods";

    //推荐商品
    public static final String INDEX_HOME_GUSSE = "v1/index/home-like";

    //    搜索店
    public static final String INDEX_STORE = "v1/ndex/store";
    //购物车
    //购物车加减
    public static final String CART_ADD = "v1/cart/add";
    /**
     * CART_JOIN is a separate v1/cart path from CART_ADD. CART_NUM lives under v1/member, so a
     * CART_ name prefix does not promise the v1/cart segment.
     */
    public static final String CART_JOIN = "v1/cart/join";
    public static final String CART_NUM = "v1/member/cart-num";


    /**
     * The name shortens the final segment subtract to SUB, so a text search for the path needs the
     * full word.
     */
    public static final String CART_SUB = "v1/cart/subtract";
    //购物车列表
    public static final String CART_LIST = "v1/cart/list";
    //购物车设置
    public static final String CART_SET_NUM = "v1/cart/set-num";

    //购物车删除
    public static final String CART_REMOVE = "v1/cart/remove";

    //提交订单
    public static final String ORDER_SUBMIT = "v1/order/submit";
    /**
     * Sits under v1/order beside ORDER_SUBMIT, not under v1/coupon where COUPON_LIST,
     * COUPON_AJAX_GET and MY_COUPON live.
     */
    public static final String ORDER_GOODS_COUPON = "v1/order/goods-coupon";

    //取消订单
    public static final String ORDER_CANCEL = "v1/order/cancel";
    //删除订单
    public static final String ORDER_DEL = "v1/order/del";

    //确认订单
    public static final String ORDER_CONFIRM = "v1/order/confirm";
    //编辑收获地址
    public static final String MEMBER_ADDRESS_SAVE = "v1/member-address/save";
    //设为默认地址
    public static final String MEMBER_ADDRESS_SET_DEF = "v1/member-address/set-def";
    //取消申请售后原因提交
    public static final String RETURN_APPLY_SUPPLEMENT = "v1/sales/complete";
    //地址删除
    public static final String MEMBER_ADDRESS_DEL = "v1/member-address/del";
    /**
     * These two drop the MEMBER_ prefix used by the other address constants, though all share the
     * v1/member-address segment. ADRESS_DETAIL must be referenced with exactly that spelling.
     */
    public static final String ADDRESS_LIST = "v1/member-address/list";
    public static final String ADRESS_DETAIL = "v1/member-address/detail";
    public static final String ORDER_LIST = "v1/order/list";
    public static final String ORDER_DETAIL = "v1/order/detail";
    //确认收货
    public static final String ORDER_CONFIRM_RECEIPT = "v1/order/confirm-receipt";
    //退货理由
    public static final String ORDER_REASON = "v1/order/reason";
    //物流
    public static final String ORDER_LOGISTICS = "v1/order/logistics";
    /**
     * ORDER_LOGISTICS_NEW keeps the v1 segment and changes only the last word, to logistics-new.
     * The next two leave v1/order for v1/sales and v1/logistics, so three modules answer to these
     * logistics names.
     */
    public static final String ORDER_LOGISTICS_NEW = "v1/order/logistics-new";
    public static final String ORDER_LOGISTICS_REPAIR = "v1/sales/modify-logistics";
    public static final String LOGISTICS_AUTO_COM = "v1/logistics/auto-com";
    //扎堆拼单列表
    public static final String PIN_ACTIVITY_MY_START_GROUP = "v1/pin-activity/my-start-group";
    //获取分享
    public static final String PIN_ACTIVITY_STORE_SHARE = "v1/pin-activity/store-share";
    /**
     * Payment for an order goes through v1/order, while PAY_PAY, PAY_RECHARGE and the card-binding
     * paths sit under v1/pay.
     */
    public static final String ORDER_PAY_ORDER = "v1/order/pay-order";
    //扎堆拼单详情分享页面
    public static final String GROUP_SHARE = "v1/group-buy-record/group-share";
    //退货申请
    public static final String SALES_TYPE = "v1/order/sale-types";
    //申请退货
    public static final String SALES_APPLY = "v1/sales/apply";
    /**
     * These four sit under v1/sales, as do the later SALE_LIST_ constants. The SALE_ and SALES_
     * name prefixes mark no difference in the path.
     */
    public static final String SALES_APPLY_LIST = "v1/sales/apply-list";
    public static final String SALES_INDEX = "v1/sales/index";
    public static final String SALES_LIST = "v1/sales/list";
    public static final String SALES_DETAIL = "v1/sales/detail";
    //关闭售后
    public static final String SALES_CLOSE = "v1/sales/close";
    //提交物流
    public static final String SALES_SEND_BACK = "v1/sales/send-back";
    public static final String MINE_PROTOCOL_LIST = "v1/protocol/get-protocol-list";
    public static final String GET_PROTOCOL_TIP = "v1/protocol/get-protocol";
    //我的余额记录类型
    public static final String MEMBER_BALANCE_RECORD_TYPES = "v1/member/balance-record-types";
    //积分记录类型
    public static final String MEMBER_INCOME_TYPES = "v1/member/income-types";
    /**
     * Lives under v1/member-store despite its MEMBER_ prefix. The final segment member-query does
     * not match the SEARCH in the name.
     */
    public static final String MEMBER_MY_PERSON_SEARCH = "v1/member-store/member-query";
    //提交退货凭证
    public static final String SALES_REFUSE = "v1/sales/refuse";
    //分享的url
    public static final String SHARE_INDEX_H5 = "h5/index.html";
    //提交客户评价
    public static final String CUSTOMER_REPLY = "v1/customer/reply";
    public static final String ORDER_GIFT_CODE = "v1/order/gift-code";
    //售后列表
    public static final String SALE_LIST_APPLY = "v1/sales/list-apply";
    /**
     * SALE_LIST_DEAL ends in list-processing and SALE_ORDER_COUNT_LIST in list-count, so these
     * names do not mirror their values word for word.
     */
    public static final String SALE_LIST_COMMENT = "v1/sales/list-comment";
    public static final String SALE_LIST_DEAL = "v1/sales/list-processing";
    public static final String SALE_LIST_RECORD = "v1/sales/list-record";
    public static final String SALE_ORDER_COUNT_LIST = "v1/sales/list-count";

    /**
     * Ends in confirm-receipt like ORDER_CONFIRM_RECEIPT, but under v1/sales instead of v1/order.
     * Picking the wrong one of the pair still compiles.
     */
    public static final String SALE_COMMIT_SURE = "v1/sales/confirm-receipt";
    public static final String PAY_PAY = "v1/pay/pay";


    //优惠券
    public static final String COUPON_LIST = "v1/coupon/list";
    //优惠券
    public static final String COUPON_AJAX_GET = "v1/coupon/ajax-get";
    //我的领取优惠券
    public static final String MY_COUPON = "v1/coupon/my-coupon";

    public static final String MEMBER_TRANSFER_WALLET = "v1/member/transfer-wallet";


    public static final String PAY_RECHARGE = "v1/pay/recharge";
    //自助刷卡
    public static final String PAY_JOIN_MEMBER = "v1/pay/join-member";
    //判断自助刷卡开通什么会员
    public static final String PAY_CHECK_MEMBER = "v1/pay/check-member";
    //自助刷卡短信验证
    public static final String PAY_CREATE_CONFIRM = "v1/pay/create-confirm";
    //自助绑卡
    public static final String PAY_CREATE_BANK_MEMBER = "v1/pay/create-bank-member";
    //自助绑卡确认
    public static final String PAY_BANK_CONFIRM = "v1/pay/bank-confirm";
    //银行列表
    public static final String MEMBER_BANK_LIST = "v1/pay/bank-list";
    //银行省市区列表
    public static final String PAY_BANK_AREA = "v1/pay/bank-area";
    //绑定会员
    public static final String MEMBER_INVITE_BIND = "v1/member/invite-bind";
    //会员余额记录
    public static final String MEMBER_BALANCE_ACTIVITY_CONTENT = "v1/member/balance-activity-content";
    //会员余额记录
    public static final String MEMBER_BALANCE_RECORD = "v1/member/balance-record-v2";
    //我的订单
    public static final String MEMBER_MY_ORDER = "v1/order/team-list-v2";
    /**
     * Team order listing exists in two generations. MEMBER_MY_ORDER and this statistic path use
     * v1/order, while the _V2 pair uses v2/order-manage with the segments list and statistic.
     * Moving callers between generations means swapping the constant, not editing a prefix.
     */
    public static final String MEMBER_MY_ORDER_STATISTIC = "v1/order/team-statistic";
    public static final String MEMBER_MY_ORDER_V2 = "v2/order-manage/list";
    public static final String MEMBER_MY_ORDER_STATISTIC_V2 = "v2/order-manage/statistic";
    //积分记录
    public static final String MEMBER_NEW_PROFIT = "v1/member/new-profit";

    //我的钱包更多记录
    public static final String MEMBER_MORE_PROFIT = "v1/member/more-profit";

    //消息类型
    public static final String MESSAGE_INDEX = "v1/message/index";
    //消息列表
    public static final String MESSAGE_LIST = "v1/message/list";
    //消息设置已读
    public static final String MESSAGE_READ = "v1/message/read";
    public static final String MESSAGE_DETAIL = "v1/message/detail";
    //设置标签
    public static final String MESSAGE_SET_TAG = "v1/message/set-tag";
    /**
     * These three stay under v1/message as plain relative paths. IM_MEMBER_SEND_MESSAGE at the end
     * is different: it appends member/send_message directly to the configured IM host. For
     * example, a host value of X/ gives X/member/send_message, so that host needs its own trailing
     * slash.
     */
    public static final String MESSAGE_IM_LIST = "v1/message/session-list";
    public static final String GET_MESSAGE_LIST = "v1/message/get-message-list";
    public static final String GET_READ_MESSAGE = "v1/message/read-message";
    //用户签章的详情
    public static final String MINE_CA_MEMBER_DETAIL = "/v1/member/user-ca-detail";

    //注册时,绑定邀请人
    public static final String MEMBER_CHECK_REFERRER_CODE = "v1/member/check-referrer-code";
    public static final String INTEGRATION_POINTS_PAGE = "v1/integration/points-page";
    //用户签章的状态
    public static final String MINE_CA_MEMBER_STATUE = "/v1/member/user-ca-status";
    /**
     * Both share v1/setting/feedback. The type path extends the last segment with -type rather
     * than adding a new segment.
     */
    public static final String SETTING_FEEDBACK_TYPE = "v1/setting/feedback-type";
    public static final String SETTING_FEEDBACK = "v1/setting/feedback";
    //确认提货
    public static final String MEMBER_WITHDRAW_REQUEST = "v1/member/withdraw-requestnew";
    //获取新的银行详情
    public static final String MEMBER_BANK_DETAIL = "v1/member-bank/detail";
    //设置支付密码
    public static final String SETTING_PAY_PASSWORD = "v1/setting/pay-password";
    /**
     * Same text as CHANGE_PASSWORD. The two are independent literals, so a change to one path must
     * be copied to the other by hand.
     */
    public static final String SETTING_EDIT_PASSWORD = "v1/setting/edit-password";
    //编辑用户信息
    public static final String SETTING_EDIT_INFO = "v1/setting/edit-info";
    //修改头像
    public static final String UPLOAD_AVATAR = "v1/setting/edit-header";
    //绑定银行卡
    public static final String PAY_BANK_CARD_BIND = "v1/pay/bank-card-bind";
    //解绑银行卡
    public static final String PAY_BANK_CARD_UNBIND = "v1/pay/bank-card-unbind";
    //解绑银行卡确认
    public static final String PAY_BANK_UNBIND_CONFIRM = "v1/pay/bank-unbind-confirm";
    //签约
    public static final String PROTOCOL_SIGN_REGISTER = "v1/protocol/sign-register";
    //签约详情
    public static final String PROTOCOL_SIGN_DETAIL = "v1/protocol/sign-detail";
    //签约短信
    public static final String PROTOCOL_GET_SIGN_URL = "v1/protocol/get-sign-url";
    //活体认证
    public static final String PROTOCOL_SIGN_STATUS = "v1/protocol/sign-status";

    //游离态会员列表--  会员编号列表
    public static final String MEMBER_CODE_LIST = "v1/member/code-list";
    //游离态会员列表--   会员列表邀请好友填写手机号以及邀请码
    public static final String MEMBER_MEMBER_LIST = "v1/member/member-list";

    public static final String MEMBER_FANS_ORDER_COUNT_LIST = "v1/member/fans-order-count-list";

    //促销折扣
    public static final String MEMBER_MEMBER_PRICE = "v1/member/member-price";

    //销售订单统计
    public static final String MEMBER_ORDER_COUNT = "v1/member/order-count";

    //playre 商品页面评价一级列表
    public static final String GOODS_GOODS_EVALUATE = "v1/goods/goods-evaluate";
    //playre 商品页面评价一级列表
    public static final String GOODS_EVALUATE_LIST = "v1/goods-evaluate/list";
    /**
     * This constant and GOODS_EVALUATE_LIST use v1/goods-evaluate, while GOODS_GOODS_EVALUATE uses
     * v1/goods, so the three names span two modules.
     */
    public static final String GOODS_EVALUATE_EVALUATE = "v1/goods-evaluate/evaluate";
//    钱包明细 - 全部
    public static final String MEMBER_PROFIT = "v1/member/profit";
    //钱包明细 - 提货
    public static final String MEMBER_PROFIT_LIST = "v2/member-profit/list";
    // 钱包明细统计
    public static final String MEMBER_CAPITAL_MONTH_STATISTIC = "v2/member-profit/index";
    /**
     * Four team-member paths under v1/member, differing only in the suffix after team-member. A
     * wrong pick among them still compiles.
     */
    public static final String MEMBER_TEAM_MEMBER = "v1/member/team-member";
    public static final String MEMBER_TEAM_MEMBER_INFO = "v1/member/team-member-info";
    public static final String MEMBER_TEAM_MEMBER_LABOUR = "v1/member/team-member-labour";
    public static final String MEMBER_TEAM_MEMBER_LIST = "v1/member/team-member-list";

    //钱包明细 - 全部详情
    public static final String MEMBER_PROFIT_DETAIL = "v1/member/profit-detail";
    //劳客钱包记录
    public static final String MEMBER_WITHDRAW_RECORD = "v1/member/withdraw-record";
    //我的钱包
    public static final String MEMBER_REWARD_RECORD = "v1/member/reward-record";
    //我的钱包
    public static final String MEMBER_LABOUR_STAT_EARNINGS_TOTAL = "v1/member/member-labour-stat";
    //我的钱包明细
    public static final String MEMBER_PROFIT_DATA = "v1/member/profit-data";
    //月收益
    public static final String MEMBER_MONTH_PROFIT = "v1/member/month-profit";
    /**
     * Shares v1/member-address with ID_CARD_OCR and the address constants, though it is declared
     * far from them.
     */
    public static final String MEMBER_ADDRESS_IDENTIFY = "v1/member-address/identify";
//    会员提现
    public static final String MEMBER_WITHDRAW_BEFORE_REQUEST = "v1/member-withdraw/before-request";

//    团队立即提现
    public static final String MEMBER_WITHDRAW_DISPLAY = "v1/member-withdraw/display";

    //添加银行卡
    public static final String MEMBER_BANK_ADD = "v1/member-bank/add";

    //用户隐私信息
    public static final String EDIT_PRIVACY = "v1/member/edit-privacy";

    //会员级别
    public static final String INDEX_FIRST_DETAIL = "v1/index/first-detail";
    //会员订单
    public static final String ORDER_TEAM_LIST = "v2/member-achievement/list";
    /**
     * Pairs with ORDER_TEAM_LIST above, which sits under v2/member-achievement even though its
     * name starts with ORDER_.
     */
    public static final String MEMBER_ACHIEVEMENT_STATISTIC = "v2/member-achievement/statistic";
    //会员订单
    public static final String ORDER_TEAM_COUNT = "v1/order/team-countnew";
    //下级课程进度
    public static final String ORDER_TEAM_CLEARING_LIST = "v1/order/team-clearing-list";
    //我的课程进度状态统计
    public static final String ORDER_TEAM_CLEARING_STATISTIC = "v1/order/team-clearing-statistic";
    //会员信息积分明细筛选
    public static final String MEMBER_TASK = "v1/member/task";
    public static final String MEMBER_JOIN_TASK = "v1/member/join-task";
    public static final String MEMBER_FOOT_SPRINT = "v1/member/foot-sprint";
    public static final String MEMBER_FOOT_DEL = "v1/member/foot-del";
    /**
     * Uses v1/member, not v1/member-store, despite the STORE in the name.
     */
    public static final String MEMBER_EDIT_STORE = "v1/member/edit-store";
    //退出登录页面
    public static final String MEMBER_AFK = "https://api.shop.example/h5/index.html#/logout";
    /**
     * All four use v1/recall, as do RECALL_GET_MY_PRIZE, RECALL_GET_MY_SCORE and
     * RECALL_REDEEM_PHYSICAL_PRIZES further down. The _GIF_GET name maps to redeem-rewards.
     */
    public static final String RECALL_ACTIVITY_GIF = "v1/recall/get-page-info";
    public static final String RECALL_ACTIVITY_NAVIGATION = "v1/recall/get-page-label";
    public static final String RECALL_ACTIVITY_PERSON_LIST = "v1/recall/get-page-member";
    public static final String RECALL_ACTIVITY_GIF_GET = "v1/recall/redeem-rewards";
    /**
     * Ends with id= so the caller appends the goods id directly. With id 42 the text becomes
     * /goodsDetail?id=42. Here the query is an ordinary query string, because this value holds no
     * hash.
     */
    public static final String SHARE_GOODS_DETAIL = "/goodsDetail?id=";
    /**
     * Ends with groupSn= so the group number is appended directly; with A1 the tail reads
     * joinGroup?groupSn=A1. Everything after the hash is a fragment, so this query belongs to the
     * page's client-side route and is not sent when index.html is fetched.
     */
    public static final String SHARE_TUAN_JOIN = "h5/index.html#/joinGroup?groupSn=";
    public static final String SHARE_REPAI_TUAN_JOIN = "wap/index.html#/joinGroup?groupSn=";
    /**
     * Same route as SHARE_GOODS_DETAIL, but placed behind wap/index.html#. The id therefore
     * travels inside the fragment, unlike the plain query in the h5-less form above.
     */
    public static final String SHARE_REPAI_GOODS_DETAIL = "wap/index.html#/goodsDetail?id=";

    /**
     * Both register paths share v1/third with the WXAPP login path. They differ in their last
     * segments, app-register-new and appwx-register.
     */
    public static final String THIRD_APP_REGISTER = "v1/third/app-register-new";
    public static final String THIRD_APPWX_REGISTER = "v1/third/appwx-register";

    public static final String FREE_CREATE = "v1/free/create";
    public static final String FREE_INDEX = "v1/free/index";
    public static final String FREE_DETAIL = "v1/free/detail";


    /**
     * Five bargain paths, and FREE_ above follows the same pattern of one module segment each.
     * Nothing else in the class refers to these families.
     */
    public static final String BARGAIN_CREATE = "v1/bargain/create";
    public static final String BARGAIN_BARGAIN_ONE = "v1/bargain/bargain-one";
    public static final String BARGAIN_DETAIL = "v1/bargain/detail";
    public static final String BARGAIN_NOTICE = "v1/bargain/notice";
    public static final String BARGAIN_INDEX = "v1/bargain/index";

    /**
     * 获取劳客APP公告、维护、扫码图及链接
     */
    public static final String PUBLIC_APP_UPDATE = "v1/public/labour-app-update";

    /**
     * Under v1/member, separate from the v1/message family above, so message counts and message
     * lists come from different modules.
     */
    public static final String MEMBER_MSG_NUM = "v1/member/msg-num";

    //推送开关
    public static final String PUSH_GET_USER_PUSH_STATUS = "v1/push/get-user-push-status";
    /**
     * Same path as PUSH_GET_USER_PUSH_STATUS except get becomes set, a one-word difference the
     * compiler cannot catch.
     */
    public static final String PUSH_SET_USER_PUSH_STATUS = "v1/push/set-user-push-status";


    //劳客标签
    public static final String USER_ADD_TAG = "v2/group-owner/tags-edit";

    public static final String SHOP_MEMBER_RECORD_FILTER = "v1/member-store/record-filter";

    public static final String SHOP_MEMBER_RECORD_STAT = "/v1/member-store/record-stat";

    public static final String SHOP_MEMBER_RECORD_POST_REASON = "v1/member-store/audit-upg-apply";

    /**
     * Named SHOP_ but pointing at v2/member-store/store-set. The SHOP_ constants in this block
     * split across v1/member-store, v2/member-store and v2/group-owner.
     */
    public static final String SHOP_INFO_SETTING = "v2/member-store/store-set";

    /**
     * Six v2/group-owner paths. The profit-month-list and profit-records values both extend
     * profit, so they are distinct endpoints rather than parameters of SHOP_MEMBER_OWNER_PROFIT.
     */
    public static final String SHOP_MEMBER_OWNER_APPLY_DOUBLE = "v2/group-owner/apply-double";
    public static final String SHOP_MEMBER_OWNER_PROFIT = "v2/group-owner/profit";
    public static final String SHOP_MEMBER_OWNER_PROFIT_MONTH_LIST = "v2/group-owner/profit-month-list";
    public static final String SHOP_MEMBER_OWNER_PROFIT_RECORDS = "v2/group-owner/profit-records";
    public static final String SHOP_MEMBER_OWNER_SHORT_LIST = "v2/group-owner/short-list";
    public static final String SHOP_MEMBER_OWNER_SHORT_STAT = "v2/group-owner/short-stat";

    // 获取该用户团队
    public static final String MEMBER_MY_TEAM = "v1/member/my-team";

    // 会员下级精益， 我的下级 团队统计
    public static final String MEMBER_FLOW_LIST_STATISTIC = "v2/member-store/flow-stat";
    /**
     * Both use v1/visitors despite the MEMBER_ and FLOW_ prefixes. The detail path extends
     * product-browsing with -detail.
     */
    public static final String MEMBER_FLOW_GOODS_LIST = "v1/visitors/product-browsing";
    public static final String FLOW_TEAM_GOODS_DETAIL_STATISTIC = "v1/visitors/product-browsing-detail";

    //    获取该用户团队综合业绩
    public static final String MEMBER_MY_MEMBER_TEAM_SATIS = "v1/member/my-member-team-satis";

    //    获取该用户团队成员详情
    public static final String MEMBER_MY_MEMBER_TEAM = "v1/member/my-member-team";

//    获取商家所有粉丝
    public static final String MEMBER_MY_MEMBER = "v1/member/my-member";
    /**
     * Differs from MEMBER_MY_MEMBER only by a trailing s in both name and value.
     */
    public static final String MEMBER_MY_MEMBERS = "v1/member/my-members";
    //首页接口
    public static final String MEMBER_MY_SALES = "v1/member/my-sales";
//我的客户-折扣详情
    public static final String MEMBER_MY_STORE = "v1/member/my-store";
    //店铺会员信息
    public static final String MEMBER_STORE_INFO = "v1/member/store-info";
    //待提货订单
    public static final String MEMBER_ORDER_NUM = "v1/member/order-num";

    public static final String MEMBER_ORDER_COUNT_LIST = "v1/member/order-count-list";
    //会员去认证
    public static final String MEMBER_REGMEMBER = "v1/member/regmember";
    /**
     * The visitor paths here use v1/member, while MEMBER_SHOP_PRE_VISIT uses v2/visitors.
     * MEMBER_VISITORS_REGMEMBER maps to visitors-member, not to regmember.
     */
    public static final String MEMBER_VISITORS = "v1/member/visitors";
    public static final String MEMBER_VISITORS_COUNT = "v1/member/visitors-count";
    public static final String MEMBER_VISITORS_REGMEMBER = "v1/member/visitors-member";
    public static final String MEMBER_VISITORS_GOODS = "v1/member/visitors-goods";
    public static final String MEMBER_SHOP_PRE_VISIT = "v2/visitors/my-visitor";

    //我的客户
    public static final String MEMBER_SALES_RECORD = "v1/member/sales-record";
    /**
     * A different path from MEMBER_MEMBER_ORDER_RANK, which ends in member-order-rank.
     */
    public static final String MEMBER_ORDER_RANK = "v1/member/order-rank";
    //获取该用户团队成员详情
    public static final String MEMBER_STORE_MY_TEAM_DETAIL = "v1/member-store/my-team-detail";
    //获取该用户团队成员列表
    public static final String MEMBER_STORE_MY_TEAM_STORE_LIST = "v1/member-store/my-team-store-list";
    //獲取群主信息
    public static final String GROUP_OWNER_FILTER_TAGS = "v2/group-owner/filter-tags";
    //編輯備註
    public static final String GROUP_OWNER_REMARK_EDIT = "v2/group-owner/remark-edit";
    //    会员信息汇总接口
    public static final String SHOP_MEMBER_GROUP_TIMER_MAP = "/v2/group-owner/timer-mapping";

//    他的团队成员列表
    public static final String MEMBER_STORE_MY_TEAM_DETAIL_STATIS = "v1/member-store/my-team-detail-statis";
    public static final String MEMBER_STORE_INDEX = "v1/member-store/index";
    public static final String MEMBER_STORE_STORE_MENU = "v1/member-store/store-menu";
    public static final String MEMBER_STORE_APPLY_LIST = "v1/member-store/apply-list";
    public static final String MEMBER_STORE_APPLY_VERIFY = "v1/member-store/apply-verify";
    public static final String MEMBER_STORE_ACHIEVEMENT = "v2/member-store/achievement";
    public static final String MEMBER_STORE_MY_NEW_TEAMS = "v2/member-store/my-new-teams";
    public static final String MEMBER_INFO_DETAIL_COMMON = "v2/member-store/my-team-member-detail";
    public static final String MEMBER_INFO_DETAIL_STORE = "v2/member-store/store-stat";
    /**
     * UPLOAD_FILES sits under v1/index. DEFAULT_DATE shares v2/currency with
     * MEMBER_STORE_FIND_NEWS further down.
     */
    public static final String UPLOAD_FILES = "v1/index/upload-files";
    public static final String DEFAULT_DATE = "v2/currency/default-date";


    // 流量经销商去领取礼包
    public static final String RECALL_GET_MY_PRIZE = "v1/recall/get-my-prize";

    public static final String RECALL_GET_MY_SCORE = "v1/recall/get-my-score";

    // 流量经销商实物奖品兑换
    public static final String RECALL_REDEEM_PHYSICAL_PRIZES = "v1/recall/redeem-physical-prizes";
    /**
     * Extends my-team-list, the path of SHOP_TEAM_STATISTIC_PEOPLE below, by -for-sta. Editing the
     * shared part means changing both.
     */
    public static final String MY_TEAM_LIST_FOR_STA = "v1/member-store/my-team-list-for-sta";

    public static final String MEMBER_STORE_FIND_NEWS = "v2/currency/get-team-find-time";
    public static final String LAXIN_ACTIVITY_ADDRESS_INVITE_NEW_TASK = "v1/laxin-activity/address-invite-new-task";
    public static final String MEMBER_STORE_PEOPLE_NUM = "v2/member-store/people-num";
    public static final String SHOP_MEMBER_INFO_USER_LIST_MANAGER = "v1/member-store/team-update-list";
    public static final String SHOP_MEMBER_INFO_LIST_MANAGER = "v1/member-store/record-list";
    public static final String MEMBER_STORE_MY_TEAM_STORE_STATIS = "v1/member-store/my-team-store-statis";
    public static final String MEMBER_STORE_VISITOR_NUM = "v2/member-store/visitor-num";

    //获取客户来源
    public static final String MEMBER_STORE_STAT_DATE_TYPE = "v2/member-store/stat-date-type";


    public static final String SHOP_TEAM_STATISTIC_PEOPLE = "v1/member-store/my-team-list";

    /**
     * Same segments as SHOP_MEMBER_GROUP_TIMER_MAP above, which adds a leading slash. The two
     * strings are not equal, and editing one leaves the other untouched.
     */
    public static final String GROUP_OWNER_TIMER_MAPPING = "v2/group-owner/timer-mapping";
    public static final String GROUP_OWNER_TAGS_PANEL = "v2/group-owner/tags-panel";
    public static final String GROUP_OWNER_TAGS_OPERATE = "v2/group-owner/tags-operate";
    public static final String GROUP_OWNER_TAGS_MANAGE = "v2/group-owner/tags-manage";
    public static final String GROUP_OWNER_TAGS_DEL = "v2/group-owner/tags-del";
    //会员人数
    public static final String SHOP_TEAM_STATISTIC_ADD = "v2/member-store/total-and-new-member";


    //货款接口
    public static final String ORDER_RECEIPT = "v1/order/order-receipt";
    //货款接口
    public static final String ORDER_RECEIPT_MORE = "v1/order/order-receipt-more";
    //累计运送到货
    public static final String EXPRESS_LIST = "v1/express/list";

    //提货
    public static final String SALES_PAY_MONEY = "v1/logistics/pick-pay";
    //上门取件
    public static final String SALES_PRE_COMMIT = "v1/logistics/pick";
    /**
     * Named SALES_ but under v1/logistics. SALES_PAY_MONEY and SALES_PRE_COMMIT above, and these
     * four, all share the pick prefix in their last segment.
     */
    public static final String SALES_PRE_CANCEL = "v1/logistics/pick-cancel";
    public static final String SALES_PRE_MONEY_LIST = "v1/logistics/pick-calc-freight";
    public static final String SALES_PRE_TIME_LIST = "v1/logistics/pick-meet-time";
    public static final String SALES_PAY_PRE_LIST = "v1/logistics/pick-pre-pay";

    //IM 服务地址取自配置
    public static final String IM_MEMBER_SEND_MESSAGE = Latte.getConfiguration(ConfigKeys.APP_IM_HOST)
            + "member/send_message";

    /**
     * A nested interface, which is implicitly static, with fields that are implicitly public
     * static final. Its values are literals, so reading them does not initialise ApiMethod or
     * fetch the IM host.
     */
    public interface RpApiMethod {
        /**
         * Shares its simple name with the outer COUPON_LIST but holds a market-activity path, the
         * same module as RP_CONFIG_MAIN. Write ApiMethod.RpApiMethod.COUPON_LIST to get this value
         * unambiguously.
         */
        String COUPON_LIST = "v1/market-activity/coupon-list";
        /**
         * Extends home-like, the last segment of INDEX_HOME_GUSSE, with -table, giving a separate
         * path.
         */
        String LOVE_TITLE = "v1/index/home-like-table";
    }

}
