/*
 * Declares integer codes as public static final compile-time constants, grouped by screen or
 * feature and labelled by the trailing comments. Two nested static classes hold further codes in
 * ranges far from the rest. Most values are unique, but three pairs share a value (604, 997 and
 * 998), so code that branches on these numbers cannot tell those pairs apart. Because the values
 * are inlined into any class that reads them, changing a number only takes effect in classes that
 * are recompiled.
 */
package com.qualeza.latte.ui.recycler;

/**
 * Only static members are declared, so the codes are read as ItemType.NAME and no instance is
 * needed.
 */
public class ItemType {
    /**
     * The numbering starts at 1 and mostly climbs by one per constant, so a newly added code can
     * take the next free value after the highest in its block.
     */
    public static final int TEXT = 1;
    public static final int IMAGE = 2;
    public static final int TEXT_IMAGE = 3;
    public static final int BANNER = 4;
    public static final int VERTICAL_MENU_LIST = 5;
    public static final int SINGLE_BIG_IMAGE = 6;//九宫格单张大图
    public static final int GRIDVIEW = 7;//九宫格
    public static final int RECYCLERVIEW = 8;
    public static final int TITLE_RECYCLERVIEW = 9;
    public static final int SPLIT = 10;//间隔
    public static final int SORT_BRAND = 11;//分类详情品牌
    public static final int SORT_RECOMMEND_TITLE = 12;//分类详情推荐
    public static final int HOT_CATEGORY_TWO = 13;//分类2列
    public static final int HOT_CATEGORY_ONE = 14;//分类1列
    public static final int INDEX_RECOMMEND_ONE = 15;//首页推荐1列
    public static final int INDEX_RECOMMEND_THREE = 16;//首页推荐3列
    public static final int PERSONAL_USER = 17;//我的用户信息
    public static final int PERSONAL_NUMBER = 18;//我的数字信息
    public static final int PERSONAL_TWO = 19;//我的两个紫色按钮
    public static final int PERSONAL_SERVICE_TEXT_TEXT = 20;//我的订单，文字-文字
    public static final int PERSONAL_SERVICE_IMAGE_TEXT = 21;//我的服务图片-文字
    public static final int MINE_GET_TOP = 22;//榜单
    public static final int MINE_BOTTOM_ICON_TEXT = 23;//底部图片-文字
    public static final int MINE_TEXT_TEXT = 24;//文字-文字
    public static final int HORIZONTAL_ITEM = 25;//分类第一个大分类横向RecyclerView
    public static final int EXPERIENCE_MAIN_TAB = 26;//体验店主页标题
    public static final int EXPERIENCE_TITLE = 27;//体验店分类标题
    public static final int EXPERIENCE_PAY = 28;//经营项目（跳H5）
    public static final int EXPERIENCE_INVITE = 29;//新手邀请1000人
    public static final int EXPERIENCE_GIFT = 30;//赢3999大礼
    public static final int HOT_BRAND = 31;//热销品牌1列
    public static final int COMMON_CATEGORY = 32;//常用分类List
    public static final int BUY_RECOMMEND = 33;//买手推荐
    public static final int SHOPKEEPER_TITLE = 34;//买手方案更多标题
    public static final int MINUS_MINE = 35;//优选专区我的入口
    public static final int MINUS_GOOD_TOP = 36;//优选专区商品排行
    public static final int MINUS_GOOD_PEOPLE = 37;//优选专区商品分享人
    public static final int MINUS_TAB = 38;//优选专区TAB
    public static final int MINUS_ITEM = 39;//优选专区商品
    public static final int MINUS_DETAIL_TOP = 40;//优选专区商品详情top
    public static final int MINUS_DETAIL_PEOPLE = 41;//优选专区商品详情分享人
    public static final int MINUS_DETAIL_LIMIT = 42;//优选专区商品详情拼团limit
    public static final int MINUS_DETAIL_PROGRESS = 43;//优选专区商品详情进度
    public static final int MINUS_DETAIL_MINUS_TITLE = 44;//优选专区商品详情更多拼团title
    public static final int MINUS_DETAIL_MINUS_MINUS = 45;//优选专区商品详情更多拼团
    public static final int MINUS_DETAIL_MINUS_TITLE_ITEM = 46;//优选专区商品详情更多拼团item
    public static final int VISITOR_REGISTER = 47;//游客注册
    public static final int VISITOR_GUEST = 48;//猜你喜欢
    public static final int TEXT_EDIT = 49;//输入框
    public static final int TEXT_TEXT_ICON = 50;//左右文字下方图片
    public static final int DETAIL_COUNTDOWN = 51;//拼团详情倒计时
    public static final int DETAIL_GOOD_INFO = 52;//商品详情信息
    public static final int DETAIL_GOOD_MINUS_PROGRESS = 53;//商品提示已拼团数目
    public static final int DETIAL_MINUS_ITEM = 54;//拼团商品
    public static final int DETIAL_MINUS_NOTE = 55;//注意事项
    public static final int DETIAL_CHOOSE_STANDARD = 56;//商品所有规格
    public static final int DETIAL_CHOOSE_PARMS = 57;//商品所有参数
    public static final int DETIAL_COMMENT = 58;//商品所有评论
    public static final int DETIAL_SHOW_MORE_DETAIL = 59;//商品详情更多评论
    public static final int MINE_BALANCE_ITEM = 60;//我的现金
    public static final int MINE_WITHDRAW_ITEM = 61;//提现
    public static final int DETAIL_COUNTDOWN_BARGAIN = 62;//砍价详情倒计时
    public static final int DETAIL_GOOD_INFO_BARGAIN = 63;//砍价详情信息
    public static final int GOOD_DETAIL_COMMENT = 64;//富文本商品详情评价
    /**
     * The value 66 is not assigned, so the run goes 65 then 67.
     */
    public static final int DETIAL_GOOD_COMMENT_PEOPLE = 65;//评论人数
    public static final int DETIAL_GOOD_COMMENT_TIME = 67;//评论时间
    public static final int DETAIL_GOOD_COMMENT_PICTURE = 68;//评价图片
    public static final int DETAIL_GOOD_COMMENT_TYPE = 69;//评价种类
    public static final int DETAIL_GOOD_MEMBER = 70;//拼团商品拼团人
    public static final int DETAIL_GOOD_COMMENT_NULL = 71;//暂无评论
    public static final int VIDEO = 72;//视频
    public static final int PICTURE = 73;//图片
    public static final int FREE_DETAIL_INVITE = 74;//免费资格活动
    public static final int SPLIT_ACTIVIE = 75;//活动用的分割
    /**
     * Unlike its neighbours, this code carries no trailing label.
     */
    public static final int DETAIL_GOOD_INFO_KNOW = 76;
    public static final int PERSONAL_SALE_TARGET = 77;//销售目标
    public static final int MINE_SHOP_TITLE = 78;//店铺标题
    public static final int MINE_BALANCE_TOP = 79;//现金余额
    public static final int TEAM_MEMBER_TITLE = 80;//会员店标题
    public static final int MINE_TEAM_MEMBER = 81;//绑定会员店
    public static final int MINE_ORDER_TOP = 82;//订单管理
    public static final int SERVICE_LEFT_IMAGE = 83;//客服-图片
    public static final int SERVICE_LEFT_TEXT = 84;//客服-文字
    public static final int SERVICE_LEFT_VIDEO = 85;//客服-视频
    public static final int SERVICE_RIGHT_TEXT = 86;//客服-文字
    public static final int SERVICE_RIGHT_IMAGE = 87;//客服-图片
    public static final int SERVICE_RIGHT_VIDEO = 88;//客服-视频
    public static final int SERVICE_TIME = 89;//客服-时间
    public static final int ITEM_EMPTY = 90;//空项
    public static final int SERVICE_LEFT_QUESTION = 91;//客服-常见问题
    public static final int BRAND_CREATE_TWO = 92;//品牌上新两列
    public static final int DETAIL_GOOD_HOME = 93;//详情商品首页
    public static final int HOT_SEARCH = 94;//热搜
    public static final int THREE_PICTURE = 95;//三图
    public static final int WONDERFUL_SUBJECT = 96;//精彩专题
    public static final int FIRST_SORT_MAIN_TAB_MORE = 97;//一级分类主界面查看更多
    public static final int INDEX_MAIN_TAB = 98;//主Tab
    public static final int SERVICE_INCOME_HEADER = 99;//佣金收益
    public static final int SERVICE_INCOME_ITEM = 100;//文字
    public static final int SERVICE_INCOME_MORE = 101;//查看更多
    public static final int RECOMMEND_INCOME_HEADER = 102;//推荐奖主界面
    public static final int TOTAL_INCOME_HEADER = 103;//合计收益
    public static final int INDEX_TEAM_EXPLOSIVE = 104;//团队爆款
    public static final int DETAIL_GOOD_TAG = 105;//SPU
    public static final int DETAIL_INTEGRAL = 106;//我的积分
    public static final int DETAIL_GOOD_FLOW_DESC = 107;//我的流程与描述
    public static final int SHOP_EMPTY_VIEW = 108;//未购买
    public static final int MY_SET_SERVICE = 109;//设置服务
    public static final int DETIAL_CHOOSE_MATERIAL = 110;//选择素材
    /**
     * The block that runs from 1 ends here at 111, before the jump to the 600 range below.
     */
    public static final int DETIAL_MATERIAL_LIST = 111;//素材列表
    //拼团
    public static final int PT_GOOD_TITLE = 600;//商品标题
    public static final int PT_GOOD_ATTACH = 601;//附加商品信息
    public static final int PT_GOOD_COMMON = 602;//拼团详情
    public static final int PT_GOOD_PLAY = 603;//玩法说明
    public static final int PT_GOOD_PERSON = 604;//参团人员
    /**
     * The jump from 604 to 615 leaves 605 to 614, and several of those values are taken by the
     * message, share and shop codes further down.
     */
    public static final int PT_ITEM_GO = 615;//购物流程

    /*******************Rp-标签***********************/
    public static final int LABEL_SUBSIDY = 2229;///用于首页-tab补贴标签
    public static final int LABEL_COUPON = 2227;//用于消息中心-系统消息-优惠券
    /**
     * Static nested class, so these codes are reached as ItemType.ConfigType.NAME and share no
     * state with the outer class.
     */
    public static class ConfigType{
        /**
         * The six style codes run from 70001 to 70006, well clear of every other value in the
         * file.
         */
        public static final int INDEX_CONFIG_STYLE_1 = 70001;//首页
        public static final int INDEX_CONFIG_STYLE_2_1 = 70002;//首页
        public static final int INDEX_CONFIG_STYLE_2_2 = 70003;//首页
        public static final int INDEX_CONFIG_STYLE_3_1 = 70004;//首页
        public static final int INDEX_CONFIG_STYLE_3_2 = 70005;//首页
        public static final int INDEX_CONFIG_STYLE_3_3 = 70006;//首页
    }
    //消息中心

    public static final int MESSAGE_TYPE_ORDER = 606;//订单消息
    public static final int MESSAGE_TYPE_SERVICE_MONEY = 607;//服务费
    public static final int MESSAGE_TYPE_PEOPLE = 608;//推荐人数
    public static final int MESSAGE_TYPE_SYSTEM_TEXT = 609;//系统文本
    public static final int MESSAGE_TYPE_SYSTEM_COUPON = 610;//系统卡券
    public static final int MESSAGE_TYPE_PROFIT = 611;//分润通知
    public static final int COMMENT_SALE = 612;//评论有赏
    /**
     * 604 is also the value of PT_GOOD_PERSON, so a switch cannot use both as case labels, because
     * Java rejects duplicate case constants in one switch.
     */
    public static final int SHARE_INFO_1= 604;//分享信息1
    /**
     * 605 is not reused elsewhere in the file.
     */
    public static final int SHARE_INFO_2= 605;//分享信息2
    //店主加盟
    public static final int SHOP_HOME_HEADER = 613;//店主首页header
    public static final int SHOP_HOME_GOOD = 614;//店主首页商品
    //店主拼团
    public static final int SHOP_TEAM_MEMBER = 618;//团队成员
    public static final int SHOP_TEAM_STORE = 619;//团队店铺
    //店主余额
    public static final int SHOP_MONEY_LIST_GOOD = 620;//有特色图标的样式
    public static final int SHOP_MONEY_LIST_NOMARL = 621;//普通的列表样式

    //拼团店铺列表
    public static final int PING_SHOP_LIST_DOING = 2231;//进行中
    public static final int PING_SHOP_LIST_DONE = 2232;//已完成

    /**
     * 998 is also the value of MINE_STORE below.
     */
    public static final int TUAN_ALL_MEMBER_AVATAR = 998;//团长已付款
    public static final int INDEX_TEAM_EXPLOSIVE_LIST = 1044;//团队爆款列表
    /**
     * The mine codes are declared out of order around 1000, counting down to 996 with repeats.
     */
    public static final int MINE_HEADER_ALL = 1000;
    public static final int MINE_ORDER = 997; //个人中心订单
    public static final int MINE_SERVICE = 996;
    /**
     * 997 is also the value of MINE_ORDER just above, so these two compare as equal.
     */
    public static final int   DETIAL_MATERIAL_MORE= 997;//查看更多
    public static final int MINE_HEADER = 999;
    /**
     * These two adjacent values, 7774 and 7775, are not shared with any other constant.
     */
    public static final int AVATAR_DEEP = 7774;
    public static final int AVATAR_DEEP_TEXT = 7775;
    public static final int MINE_STORE = 998;
    /**
     * Static nested class holding a single code, reached as ItemType.Rp_Tab.TAB_STYLE.
     */
    public static class Rp_Tab{
        /**
         * At 1008677 this is the largest value in the file and still well within the int range.
         */
        public static final int TAB_STYLE = 1008677;
    }

}
