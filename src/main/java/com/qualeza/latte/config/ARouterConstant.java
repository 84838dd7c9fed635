/*
 * Declares route strings as constants, grouped by feature area in nested classes, with no behavior
 * of its own. Most groups build each path by appending a suffix to a private base prefix, so that
 * prefix fixes the path's first segment; some fields spell the whole path out as a literal. The
 * values are constant expressions, so they can serve as annotation values and as switch case
 * labels. Type_All differs from the rest: it holds bare keywords instead of slash paths. Several
 * groups declare fields with the same simple name but different values, so callers must qualify
 * each one by its nested class.
 */
package com.qualeza.latte.config;

/**
 * 用于面向组件间的接口类
 */

public class ARouterConstant {

    /**
     * 模块名
     */
    public class Activity {
        /******************************** 主页模块Activity路由  ******************************************/
        private static final String ACTIVITY_BASE = "/activity/";
        /**
         * 启动页
         */
        public static final String MAIN_ACTIVITY_SPLASH = ACTIVITY_BASE + "main/splash";

        /**
         * 首页
         */
        public static final String MAIN_ACTIVITY_HOME = ACTIVITY_BASE + "main/home";

        /**
         * Resolves to "/activity/main/agree/tip". Like the other fields here, it is ACTIVITY_BASE
         * plus a suffix, so editing the base moves every route in this group at once.
         */
        public static final String MAIN_ACTIVITY_AGREE_TIP = ACTIVITY_BASE + "main/agree/tip";

        /******************************** Activity模块Activity路由  ******************************************/
        /**
         * 拼团
         */
        public static final String PIN_TUAN_LIST = ACTIVITY_BASE + "pintuan/list";
        /**
         * 结果
         */
        public static final String PIN_TUAN_RESUT = ACTIVITY_BASE + "pintuan/result";

        /**
         * 拼团详情
         */
        public static final String PIN_TUAN_ACTIVITY = ACTIVITY_BASE + "pintuan/activity";

        /**
         * 拼团开团
         */
        public static final String PIN_TUAN_OPEN = ACTIVITY_BASE + "pintuan/open";

        /**
         * 我的拼团列表
         */
        public static final String PIN_TUAN_MINE_LIST = ACTIVITY_BASE + "pintuan/mine_list";

        /**
         * 拼团进入开团列表
         */
        public static final String PING_MINE_OPEN_LIST = ACTIVITY_BASE + "/ping/mine/open_list";


        /******************************** 召回列表  ******************************************/
        /**
         * 召回
         */
        public static final String MAIN_RECALL_ACTIVITY = ACTIVITY_BASE + "main/recall/activity";


        /**
         * 召回进度
         */

        public static final String MAIN_RECALL_PROGRESS = ACTIVITY_BASE + "main/recall/progress";


        /**
         * 退货原因
         */

        public static final String MAIN_RETURN_REASON_LIST = ACTIVITY_BASE + "main/return/reason";


        /**
         * 地址列表
         */

        public static final String ORDER_ADDRESS_LIST = ACTIVITY_BASE + "address/list";


        /**
         * 免费抢详情
         */
        public static final String ACTIVITY_FREE_DETAIL = ACTIVITY_BASE + "free/detail";

        /**
         * 活动
         */
        public static final String ACTIVITY_WEBVIEW = ACTIVITY_BASE + "webview";
    }

    /**
     * 直播
     */

    public class LivePlay {

        /**
         * Private prefix of the live group; each public field appends one word, e.g. LIVE_PREVIEW
         * becomes "/live/preview". Operate declares a private field with this same name and a
         * different value, which does not clash because each is visible only inside its own class.
         */
        private static final String TYPE_OPERATE = "/live/";

        /**
         * 直播播放
         */
        public static final String TYPE_OPERATE_LUCK_DRAW = TYPE_OPERATE + "play";
        /**
         * 直播列表
         */

        public static final String LIVE_LIST = TYPE_OPERATE + "list";

        /**
         * 直播开始
         */

        public static final String LIVE_START = TYPE_OPERATE + "start";

        /**
         * 直播结束
         */

        public static final String LIVE_END = TYPE_OPERATE + "end";

        /**
         * 直播预览
         */

        public static final String LIVE_PREVIEW = TYPE_OPERATE + "preview";
    }

    /**
     * 活动模块
     */
    public class Operate {

        /**
         * Gives "/operate/luckdraw" for TYPE_OPERATE_LUCK_DRAW. LivePlay has a public field of the
         * same name holding "/live/play", so the class used to qualify a reference decides which
         * value it gets.
         */
        private static final String TYPE_OPERATE = "/operate/";

        /**
         * 抽奖
         */
        public static final String TYPE_OPERATE_LUCK_DRAW = TYPE_OPERATE + "luckdraw";

    }

    /**
     * 模块名 分类模块
     */
    public class Classification {

        /**
         * Base under "/pages/", so CLASSIF_CLASSIF becomes "/pages/classification/classification",
         * with its last segment repeated.
         */
        private static final String CLASSIF_BASE = "/pages/classification/";
        /**
         * 商品分类
         */
        public static final String CLASSIF_CLASSIF = CLASSIF_BASE + "classification";

    }


    /**
     * 模块名 搜索模块
     */
    public class Search {

        /**
         * Same shape as the classification base: SEARCH_SEARCH becomes "/pages/search/search".
         */
        private static final String SEARCH_BASE = "/pages/search/";
        /**
         * 搜索
         */
        public static final String SEARCH_SEARCH = SEARCH_BASE + "search";

    }


    /**
     * 指南页
     */
    public class Guide {

        /**
         * Has no trailing slash because the suffixes joined to it start with one:
         * GUIDE_NEW_PEOPLE_WEBVIEW becomes "/page/index/guide/webview/newpeople". GUIDE_NEW_PEOPLE
         * does not use this base and is a full literal.
         */
        private static final String GUIDE_BASE = "/page/index/guide";

        /**
         * 导航
         */
        public static final String GUIDE_NEW_PEOPLE = "/page/index/guidenewpeople";
        /**
         * 新人导航
         */
        public static final String GUIDE_NEW_PEOPLE_WEBVIEW = GUIDE_BASE + "/webview/newpeople";

        /**
         * 独家优选
         */
        public static final String GUIDE_EXCLUSIVE_WEBVIEW = GUIDE_BASE + "/webview/exclusive";
    }


    /**
     * 购物模块
     */

    public class Good {
        /**
         * Prefix for product routes; nested suffixes add deeper levels, e.g.
         * GOOD_RETURN_COMMENT_RATED is "/good/return/comment/rated" and GOOD_SHOP_CART is
         * "/good/coupon/shop/cart".
         */
        private static final String GOOD_BASE = "/good/";

        /**
         * 评论
         */
        public static final String GOOD_COMMENT = GOOD_BASE + "comment";
        /**
         * 评价
         */
        public static final String GOOD_COMMENT_RATED = GOOD_BASE + "comment/rated";
        /**
         * 商品详情
         */
        public static final String GOOD_DETAIL = GOOD_BASE + "detail";

        /**
         * 商品素材
         */
        public static final String GOOD_MATERIAL = GOOD_BASE + "material";

        /**
         * 优惠券获取
         */
        public static final String GOOD_COUPON = GOOD_BASE + "coupon/list";

        /**
         * 售后评论
         */
        public static final String GOOD_RETURN_COMMENT = GOOD_BASE + "return/comment";

        /**
         * 售后评价
         */
        public static final String GOOD_RETURN_COMMENT_RATED = GOOD_BASE + "return/comment/rated";


        /**
         * 购物车
         */
        public static final String GOOD_SHOP_CART = GOOD_BASE + "coupon/shop/cart";


    }


    /**
     * 模块名：我的模块
     */
    public class Mine {
        /******************************** 我的模块Activity路由  ******************************************/
        /**
         * 1.mine基础路由
         */
        private static final String MINE_BASE = "/mine/";
        /**
         * 收藏
         */
        public static final String COLLECT = MINE_BASE + "collect";
        /**
         * 用户中心
         */
        public static final String MINE_USER_CENTER = MINE_BASE + "user/center";

        /**
         * 消息
         */
        public static final String MINE_MESSAGE = "/pages/newsIndex/newsIndex"; // 消息
        /**
         * 关注
         */
        public static final String MINE_ATTENTION_LIST = MINE_BASE + "attention/list";

        /**
         * 收益
         */
        public static final String MINE_PROFIT = MINE_BASE + "profit";

        /**
         * 订单流水
         */
        public static final String ORDER_FLOW_DETAIL = MINE_BASE + "order/flow";
        /**
         * Resolves to "/mine/integral/list". MINE_INTEGRAL_HISTORY below shares the
         * "/mine/integral/" prefix and differs only in its last segment.
         */
        public static final String MINE_INTEGRAL = MINE_BASE + "integral/list";
        /**
         * 积分
         */

        public static final String MINE_INTEGRAL_HISTORY = MINE_BASE + "integral/history";

        /**
         * 账号管理
         */
        public static final String MINE_ACCOUNT_MANAGER = MINE_BASE + "new/account/manager";

        /**
         * 新登录
         */

        public static final String MINE_NEW_SIGN = MINE_BASE + "new/sign";
        /**
         * 绑定手机号
         */

        public static final String MINE_BIND_PHONE = MINE_BASE + "bind/phone";
        /**
         * 解绑手机号
         */

        public static final String MINE_UNBIND_PHONE = MINE_BASE + "unbind/phone";
        /**
         * 签到
         */
        public static final String MINE_SIGN = MINE_BASE + "sign"; // 签到

        /**
         * Gives "/mine/sign-up". The hyphenated segment keeps it a separate route from MINE_SIGN,
         * which is "/mine/sign".
         */
        public static final String MINE_SIGN_UP = MINE_BASE + "sign-up"; // 签到


        /**
         * Gives "/mine/sign/oher/pop", two levels below MINE_SIGN's "/mine/sign".
         */
        public static final String SIGN_OTHER_POP = MINE_BASE + "sign/oher/pop"; // 签到


        /**
         * 新签到
         */
        public static final String MINE_NEW_SIGN_CODE = MINE_BASE + "mine/sign/code"; // 签到

        /**
         * 新签到
         */
        public static final String MINE_NEW_SIGN_PWD = MINE_BASE + "new/sign/pwd"; // 签到


        /**
         * 我的店铺
         */
        public static final String MINE_SHOP = MINE_BASE + "mine/shop";
        /**
         * 提现列表
         */
        public static final String MINE_WITHDRAW_LIST = MINE_BASE + "mine/withdraw/list";
        /**
         * 协议
         */
        public static final String MINE_PROTOCOL = MINE_BASE + "mine/protool";

        /**
         * 服务消息
         */
        public static final String MY_SERVICE_MESSAGE = MINE_BASE + "mine/service/msg";

        /**
         * 售后扫一扫
         */
        public static final String MINE_SALE_SCAN = MINE_BASE + "mine/scan";

        /**
         * 冻结
         */

        public static final String MINE_FREZZE = MINE_BASE + "mine/frezze";

        /**
         * 修改昵称
         */

        public static final String MINE_SET_NICKNAME = MINE_BASE + "mine/set/nickname";
        /**
         * 临时解冻
         */
        public static final String MINE_AFK = MINE_BASE + "mine/afk";

        /**
         * 申请信息
         */
        public static final String MINE_APPLY_INFO = MINE_BASE + "mine/info";

        /**
         * 申请失败
         */
        public static final String MINE_APPLY_FAIL = MINE_BASE + "mine/fail";

        /**
         * 上传过渡页面
         */
        public static final String MINE_APPLY_LOAD = MINE_BASE + "mine/load";

        /**
         * 申请店铺
         */
        public static final String MINE_APPLY_SHOPER = MINE_BASE + "mine/apply";

        /**
         * 申请组长信息
         */

        public static final String MINE_APPLY_ZZ_INFO = MINE_BASE + "mine/zz/info";


        /**
         * 申请店铺成功
         */

        public static final String MINE_APPLY_SUCESS = MINE_BASE + "mine/sucess";

        /**
         * 申请店铺提交
         */

        public static final String MINE_APP_SHOPER_COMMIT = MINE_BASE + "mine/commit";


        /**
         * 申请组长提交
         */

        public static final String MINE_APP_SHOPER_ZZ_COMMIT = MINE_BASE + "mine/zz/commit";

        /**
         * 服务电话
         */
        public static final String MINE_AFK_PHONE = MINE_BASE + "mine/afk/phone";
        /**
         * 申诉详情
         */
        public static final String MINE_AFK_DETAIL = MINE_BASE + "mine/afk/detail";

        /**
         * 地址信息提交
         */

        public static final String MINE_ADDRESS_INFO = MINE_BASE + "mine/address/info";

        /**
         * 修改密码
         */

        public static final String MINE_CHANGE_PWD = MINE_BASE + "mine/safe/change/pwd";

        /**
         * 忘记密码
         */

        public static final String MINE_FORGET_PWD = MINE_BASE + "mine/forget/pwd";

        /**
         * 修改预留手机号
         */

        public static final String MINE_CHANGE_PHONE = MINE_BASE + "mine/safe/change/phone";

        /**
         * 消息设置
         */
        public static final String MINE_MESSAGE_SETTING = MINE_BASE + "mine/message/setting";


        /**
         * 评论列表
         */

        public static final String MINE_COMMENT_LIST = MINE_BASE + "mine/comment/list";

        /**
         * 物流维修
         */

        public static final String MINE_LOGISTIC_REPAIR = MINE_BASE + "mine/logistic/repair";

        /**
         * 系统权限
         */

        public static final String MINE_SYSTEM_PERMISSION = MINE_BASE + "mine/setting/abort/permission";

        /**
         * 惠收银
         */
        public static final String BANK_SCANNER = "/mine/bank/scanner";

        /**
         * 跨境备案列表
         */

        public static final String CROSS_BORDER_LIST = "/mine/mine/cross/border/list";

        /**
         * 跨境
         */

        public static final String CROSS_BORDER_ADD = "/mine/mine/cross/border/add";

        /**
         * 合伙人
         */
        public static final String MIN_MEMBER_CERT = "/mine/new/member/cert";

        /**
         * 余额页
         */
        public static final String BANLANCE = "/pages/Earnings/balance/balance";

        /**
         * 可提现
         */
        public static final String CAN_WITH_DRAW = "/mine/canWithdraw";

        /**
         * 充值
         */
        public static final String MINE_RECHARGE = "/pages/Earnings/topUp/topUp";

    }


    /**
     * 模块名：订单模块
     */

    public class Order {

        /**
         * From here down to the supplement route, the Order fields are full literals rather than
         * ORDER_BASE plus a suffix. They never read ORDER_BASE, so declaring them above it has no
         * effect on their values.
         */
        public static final String ORDER_DETAIL = "/order/detail";

        public static final String ORDER_SHARE = "/order/share";

        public static final String ORDER_MINE = "/order/mine";

        /**
         * Base path of the sale detail routes: ORDER_GOOD_DETAIL below is this same string with
         * "/good" added.
         */
        public static final String ORDER_RETURN_DETAIL = "/order/sale/detail";

        public static final String ORDER_GOOD_DETAIL = "/order/sale/detail/good";


        /**
         * Sits beside the detail route under "/order/sale/" and ends in "list".
         */
        public static final String ORDER_SALE_LIST = "/order/sale/list";

        /**
         * Return routes use their own "/order/return/" level instead of "/order/sale/".
         */
        public static final String ORDER_RETURN_SUPPLEMENT_APPLY = "/order/return/supplement/apply";


        /**
         * Only ORDER_ADDRESS_LIST below uses this base, giving "/order/address/list".
         * Activity.ORDER_ADDRESS_LIST holds "/activity/address/list" under the same name, and
         * ORDER_ADDRESS_LIST_NEW is this order path with "/new" added.
         */
        private static final String ORDER_BASE = "/order/";
        /**
         * 地址列表
         */

        public static final String ORDER_ADDRESS_LIST = ORDER_BASE + "address/list";
        /**
         * 地址列表
         */

        public static final String ORDER_ADDRESS_LIST_NEW = "/order/address/list/new";

    }


    /**
     * Coupon routes, all built on the shared "/pages/getCoupon/" prefix.
     */
    public class Coupon {
        /**
         * 优惠券基础路由
         */
        private static final String COUPON_BASE = "/pages/getCoupon/";


        /**
         * Resolves to "/pages/getCoupon/mine".
         */
        public static final String COUPON_MINE = COUPON_BASE + "mine";

        /**
         * Resolves to "/pages/getCoupon/search".
         */
        public static final String COUPON_SEARCH = COUPON_BASE + "search";

        /**
         * Resolves to "/pages/getCoupon/getCoupon", with the base's last segment repeated.
         */
        public static final String COUPON_GETCOUPON = COUPON_BASE + "getCoupon";
    }


    public class Share {

        private static final String SHARE_BASE = "/share/";

        /**
         * Resolves to "/share/platform".
         */
        public static final String SHARE_PLATFORM = SHARE_BASE + "platform";//分享弹框

    }



    /**
     * Holds bare keywords such as "coupon" and "webview" rather than slash-prefixed paths, so
     * these are values to compare against, not routes. Their casing varies, e.g. "richText", and
     * String.equals is case-sensitive.
     */
    public class Type_All {
        /**
         * 普通
         */
        public static final String TYPE_NULL = "none";

        /**
         * 优惠券
         */
        public static final String TYPE_COUPON = "coupon";

        /**
         * 分类
         */
        public static final String TYPE_CATEGORY = "category";

        /**
         * 详情
         */
        public static final String TYPE_GOOD_DETAIL = "detail";

        /**
         * 富文本
         */

        public static final String TYPE_RICHTEXT = "richText";


        /**
         * H5
         */

        public static final String TYPE_WEB = "webview";

        /**
         * 订单
         */

        public static final String TYPE_ORDER = "order";


    }

    /**
     * Payment routes, all under the private "/pay/" prefix.
     */
    public class Pay {

        private static final String PAY_BASE = "/pay/";

        /**
         * Resolves to "/pay/order/pay".
         */
        public static final String PAY_ORDER = PAY_BASE + "order/pay";//下单

        /**
         * Resolves to "/pay/proxy".
         */
        public static final String PAY_PROXY = PAY_BASE + "proxy";//代付


        /**
         * Resolves to "/pay/sales/pay".
         */
        public static final String PAY_SALES_LIST = PAY_BASE + "sales/pay";//售后

        /**
         * Resolves to "/pay/mine/withdraw"; it belongs to the pay group even though its second
         * segment is "mine".
         */
        public static final String PAY_WiTH_DRAW = PAY_BASE + "mine/withdraw";//提现

    }


    /**
     * Store-owner routes. Most append to SHOP_BASE, but several further down, such as
     * SHOP_USER_SEARCH, are full literals that also begin with "/shop/".
     */
    public class Shop {
        /**
         * With this base, SHOP_AUDIT_LIST_DETAIL expands to "/shop/order/audit/apply/list/detail".
         */
        private static final String SHOP_BASE = "/shop/";
        /**
         * 开店预览
         */
        public static final String SHOP_PRE_VISIT = SHOP_BASE + "pre/visit";
        /**
         * (店长)我的粉丝
         */
        public static final String SHOP_FAN = SHOP_BASE + "fan";
        /**
         * (店长)资金
         */
        public static final String SHOP_MONEY = SHOP_BASE + "money/home";
        /**
         * (店长)管理
         */
        public static final String SHOP_MANAGER = SHOP_BASE + "manager/home";
        /**
         * (店长)会员收入
         */
        public static final String SHOP_MEMBER_INCOME = SHOP_BASE + "member/income";
        /**
         * (店长)会员绩效
         */
        public static final String SHOP_MEMBER_PROFIT = SHOP_BASE + "member/profit";
        /**
         * (店长)收益统计
         */
        public static final String SHOP_BUDGET_PROFIT = SHOP_BASE + "budget/profit";
        /**
         * 店铺申请
         */
        public static final String SHOP_URL = SHOP_BASE + "certification/url";
        /**
         * 店铺申请成功
         */
        public static final String SHOP_CERTIFICATION_SUCCESS = SHOP_BASE + "certification/success";
        /**
         * 分享店铺申请
         */
        public static final String SHOP_CERTIFICATION_SHARE = SHOP_BASE + "certification/share";
        /**
         * 店铺申请额度
         */
        public static final String SHOP_BUDGET = SHOP_BASE + "budget";
        /**
         * 申请
         */
        public static final String SHOP_MY_ID = SHOP_BASE + "my/id";
        /**
         * 申请
         */
        public static final String SHOP_MY_ID_DETAIL = SHOP_BASE + "my/id/detail";
        /**
         * 添加标签
         */
        public static final String USER_TAG_ADD = SHOP_BASE + "user/tag/add";
        /**
         * 新增店铺  添加新人
         */
        public static final String SHOP_NEW_PEOPLE = SHOP_BASE + "new/people";
        /**
         * 认证
         */
        public static final String SHOP_AUDIT = SHOP_BASE + "order/audit";
        /**
         * 认证 申请
         */
        public static final String SHOP_AUDIT_APPLY = SHOP_BASE + "order/audit/apply";

        /**
         * 认证 申请列表
         */
        public static final String SHOP_AUDIT_APPLY_LIST = SHOP_BASE + "order/audit/apply/list";

        /**
         * 认证 列表详情
         */
        public static final String SHOP_AUDIT_LIST_DETAIL = SHOP_BASE + "order/audit/apply/list/detail";


        /**
         * 订单
         */
        public static final String SHOP_ORDER = SHOP_BASE + "order";
        /**
         * 搜索
         */
        public static final String SHOP_SEACH = SHOP_BASE + "search/list";
        /**
         * 认证 加速
         */
        public static final String SHOP_AUDIT_SPEEDED_UP = SHOP_BASE + "order/audit/speededUp";
        /**
         * 订单管理
         */
        public static final String SHOP_ORDER_MANNGER = SHOP_BASE + "mannager";
        /**
         * 团队销售单
         */
        public static final String SHOP_SALES_ORDER = SHOP_BASE + "team/sale/order";
        /**
         * 团队列表
         */
        public static final String SHOP_TEAM = SHOP_BASE + "team/list";
        /**
         * 团队折线图
         */
        public static final String SHOP_TEAM_LINE_CHART = SHOP_BASE + "team/list/line";
        /**
         * 团队详情折线图
         */
        public static final String SHOP_TEAM_LINE_DETAIL_CHART = SHOP_BASE + "team/list/detail/line";
        /**
         * 收益流水
         */
        public static final String SHOP_TEAM_FLOW = SHOP_BASE + "flow";
        /**
         * 流水详情
         */
        public static final String SHOP_TEAM_FLOW_DETAIL = SHOP_BASE + "flow/detail";

        /**
         * 用户搜索
         */
        public static final String SHOP_USER_SEARCH = "/shop/shop/search";
        /**
         * 用户详情
         */
        public static final String SHOP_USER_DETAIL = "/shop/user/detail";
        /**
         * 我的标签
         */
        public static final String USER_TAG_MANAGER = "/shop/user/tag/manager";
        /**
         * 佣金审核
         */
        public static final String SHOP_ORDER_REWORD = "/shop/order/reword";
        /**
         * 佣金审核
         */
        public static final String RECALL_REWORD_LIST = "/shop/shop/recall/reword/list";
        /**
         * 订单搜索
         */
        public static final String SHOP_ORDER_SEARCH = "/shop/order/search";
        /**
         *  店铺
         */
        public static final String SHOP_STORE = SHOP_BASE + "store";
        /**
         *  设置
         */
        public static final String SHOP_SETTING = SHOP_BASE + "setting";
        /**
         *  税费
         */
        public static final String SHOP_TAXES = SHOP_BASE + "taxes";
        /**
         *  代理资金
         */
        public static final String SHOP_MONEY_AGENT = SHOP_BASE + "money/agent";
        /**
         *  用于分享
         */
        public static final String SHOP_SHARE = SHOP_BASE + "share";//分享
        /**
         * 收益
         */
        public static final String SHOP_PROFIT = SHOP_BASE + "profit";
    }
}
