package com.qualeza.latte.ec.icon;

import com.joanzapata.iconify.Icon;

public enum  EcIcons implements Icon {

    icon_7e3('\ue7e3'),//营业执照
    icon_69f('\ue69f'),//按钮背景1
    icon_79e('\ue79e'),//去观望
    icon_7a1('\ue7a1'),//摇奖
    icon_744('\ue744'),//体验 维权 服务保障 更放心
    icon_630('\ue630'),//维权icon
    icon_62e('\ue62e'),//售后icon
    icon_7b3('\ue7b3'),//关注
    icon_7d0('\ue7d0'), //上下按钮大^
    icon_7d2('\ue7d2'),//广告^
    icon_7d1('\ue7d1'),//广告v
    icon_7cf('\ue7cf'),//问题反馈
    icon_7ca('\ue7ca'),//联系客服
    icon_7ce('\ue7ce'),//横线广告
    icon_7cd('\ue7cd'),//横线logo1
    icon_7cc('\ue7cc'),//横线logo
    icon_7cb('\ue7cb'),//个人资料


    icon_7c5('\ue7c5'),//分享成功有馁包裹

    icon_717('\ue717'),//刷新
    icon_718('\ue718'),//联系
    icon_716('\ue716'),//投诉商家^
    icon_715('\ue715'),//投诉商家v
    icon_714('\ue714'),//投诉订单控制


    icon_7c2('\ue7c2'),//返回顶部

    icon_7c1('\ue7c1'),//头像旁

    icon_7b2('\ue7b2'),//点赞背景
    icon_7ba('\ue7ba'),//社区首页
    icon_7bc('\ue7bc'),//关注
    icon_7be('\ue7be'),//购物车


    icon_737('\ue737'),//社区 消息
    icon_736('\ue736'),//关注额下一个
    icon_7bd('\ue7bd'),//礼物盒子
    icon_7b9('\ue7b9'),//直播


    icon_7af('\ue7af'),//加号 社区

    icon_7bb('\ue7bb'),//积分
    icon_7b7('\ue7b7'),//点赞图标

    icon_7ae('\ue7ae'),//邀请好友图标

    icon_7b0('\ue7b0'),//邮箱
    icon_7b1('\ue7b1'),//签收

    icon_7ac('\ue7ac'),//全年无休

    icon_7ad('\ue7ad'),//日期详情开团整点


    icon_735('\ue735'),//捡漏精选

    icon_731('\ue731'),//人数


    icon_7a6('\ue7a6'),//数字换皮


    icon_6d9('\ue6d9'),//店铺背景
    icon_6da('\ue6da'),//店铺等级背景


    icon_7a3('\ue7a3'),//评价箭头
    icon_7a2('\ue7a2'),//评价去商户背景
    icon_7a7('\ue7a7'),//评价文案背景
    icon_7a0('\ue7a0'),//评价图标背景

    icon_6ba('\ue6ba'),//编辑
    icon_6b2('\ue6b2'),//评价


    icon_79f('\ue79f'),//设置

    icon_7a4('\ue7a4'),//购物车为空


    icon_698('\ue698'),//购物车交易条
    icon_72e('\ue72e'),

    icon_service_collect('\ue61b'),


    icon_7b5('\ue7b5'),
    icon_7b6('\ue7b6'),
    icon_7b8('\ue7b8'),

    icon_602('\ue602'), //社区




    icon_604('\ue7c4'), //社区

    icon_6c6('\ue6c6'),
    icon_60d('\ue60d'),


    icon_691('\ue691'), //评价服务态度差
    icon_694('\ue694'), //物流信息
    icon_68f('\ue68f'),//换货原因
    icon_690('\ue690'),//退货原因

    icon_615('\ue615'),
    icon_616('\ue616'),
    icon_617('\ue617'),
    icon_618('\ue73d'),
    icon_619('\ue619'),

    icon_arrow_right('\ue73c'),//右箭头
    icon_62a('\ue62a'),//提醒发货
    icon_629('\ue629'),//支付
    icon_628('\ue628'),//取消
    icon_627('\ue627'),//购物车三个点
    icon_658('\ue658'),//相机
    icon_693('\ue693'),//相册
    icon_659('\ue659'),//购物车
    icon_62c('\ue62c'),//删除
    icon_62d('\ue62d'),//搜索删除
    icon_632('\ue632'),//帮助
    icon_633('\ue633'),//复制

    icon_634('\ue634'),//下午
    icon_635('\ue635'),//上午
    icon_6ca('\ue6ca'),//物流跟踪

    icon_arrow_half_up('\ue75d'),//箭头半高
    icon_arrow_half_down('\ue75c'),

    icon_categroy_all('\ue65d'),//所有分类

    icon_61a('\ue614'),//热修明细


    icon_61av('\ue61a'),//测试


    icon_72f('\ue72f'),//退货退款

    icon_66b('\ue66b'),//待发货

    icon_72a('\ue72a'),//客服

    icon_729('\ue729'),//立即购买


    icon_660('\ue660'),      //立即支付
    icon_663('\ue694'),     //查看物流

    icon_6ff('\ue6ff'),     //数据收藏

    icon_626('\ue626'),
    icon_625('\ue625'),
    icon_66f('\ue66f'),
    icon_624('\ue624'),
    icon_623('\ue623'),
    icon_650('\ue650'),
    icon_61c('\ue6c8'),     //自定义分享成功

    icon_61b('\ue6c9'),
    icon_61d('\ue61d'),     //喜欢详情没关注
    icon_657('\ue657'),     //已浏览
    icon_656('\ue656'),      //黑心币
    icon_63c('\ue63c'),     //搜索组件
    icon_address('\ue621'),
    icon_645('\ue645'),
    icon_646('\ue646'),
    icon_647('\ue70c'),
    icon_648('\ue7a7'),
    icon_64d('\ue64d'),
    icon_651('\ue651'),
    icon_653('\ue653'),
    icon_655('\ue655'),
    icon_63f('\ue63f'),
    icon_661('\ue661'),
    icon_65f('\ue65f'),

    icon_668('\ue668'),


    icon_66c('\ue66c'),     //退款详情新图标

        icon_666('\ue66e'),  //退款详情新图标
    icon_662('\ue662'),     //查看物流2
    icon_600('\ue600'),     //进入店铺           *

    icon_664('\ue664'),     //卖家服务模板
    icon_613('\ue613'),     //同意退款           *


    icon_67b('\ue67b'), //删除订单
    icon_67c('\ue67c'), //查看物流
    icon_7c0('\ue7c0'), //提醒发货按钮

    icon_671('\ue671'), //  头像旁边的背景
    icon_64b('\ue64b'), //  头像旁边的背景

    icon_72b('\ue72b'), //  喇叭
    icon_6aa('\ue6aa'), //   进入店铺(新)
    icon_6af('\ue7b3'), //  家号
    icon_68e('\ue68e'), //    提交评价
    icon_675('\ue675'), // 正常图标
    icon_62b('\ue62b'), // 搜索提示
    icon_67d('\ue67d'), // 小组二维码
    icon_67e('\ue67e'), // 小组轮询
    icon_67f('\ue67f'), //  绿点
    icon_680('\ue680'), //  地址旁边的图标
    icon_678('\ue678'), //  紫回复
    icon_676('\ue676'), // 聊天
    icon_763('\ue7c3'), //  电视图标
    icon_674('\ue674'), // 转发
    icon_614('\ue614'), //  不美听感图标
    icon_601('\ue601'), //  录播图标
    icon_611('\ue611'), //  编辑图标
    icon_67a('\ue67a'), //  我的评价旁边的

    icon_6ac('\ue6ac'), // 蓝色图钉
    icon_68c('\ue6a7'), //    其他评价黄色小星星
    icon_68b('\ue6a9'), //     评价图标icon_68b
    icon_68a('\ue6a6'), //     我的评价 黄色小星星icon_68a
    icon_688('\ue6a8'), //    评价记录图片icon_688
    icon_6b4('\ue6b4'), //    评论图标
    icon_6a0('\ue6a0'), //    评论icon_6a0
    icon_672('\ue672'), //图片上传
    icon_724('\ue724'),
    icon_70c('\ue70c'),
    icon_70b('\ue7a7'),
    icon_70a('\ue70a'),
    icon_65c('\ue65c'), // 新icon
    icon_65e('\ue65e'), // 已收藏未登入
    icon_669('\ue669'), // 播放图标
    icon_mine('\ue60e'),
    icon_64f('\ue64f'),
    icon_64e('\ue64e'),
    icon_643('\ue643'), // 微信
    icon_642('\ue642'), // qq
    icon_641('\ue641'), //    微博
    icon_640('\ue640'), //未关注
    icon_63d('\ue63d'), // 商家搜索
    icon_63b('\ue63b'),
    icon_63a('\ue63a'),
    icon_639('\ue639'),
    icon_638('\ue638'),
    icon_avatar('\ue636'),
    icon_add('\ue637'),
    icon_644('\ue644'), //      qq空间
    icon_631('\ue631'), //      分享
    icon_index('\ue60f'), //     首页标签
    icon_categroy('\ue612'), // 分类标签
    icon_hot('\ue614'), // 社区首页标签
    /**
     * The named aliases below repeat code points already listed under numeric names. Iconify
     * registers both keys, so either can be used in markup.
     */
    icon_time('\ue626'), //第3步
    icon_message_activity('\ue616'),//icon_616
    icon_message_service('\ue617'), //icon_617
    icon_message_after('\ue618'), //icon_618
    icon_message_system('\ue619'),//icon_619
    icon_detail_share('\ue614'),//icon_614
    icon_index_scan('\ue621'),//icon_621
    icon_fillter('\ue622'),//icon_622
    icon_delete('\ue62c'),//icon_62c
    icon_collect_good('\ue624'),//icon_624
    icon_wx('\ue643'),//icon_643
    icon_610('\ue610'),//icon_610,
    icon_78b('\ue78b'),
    icon_thumb('\ue625'),//icon_625,
    icon_help('\ue632'),//icon_632,
    icon_cart_note('\ue628'),//icon_628,
    icon_search_delete('\ue62d'),//icon_62d,
    icon_comment_message('\ue62a'),//icon_62a,
    icon_index_message('\ue629'),//icon_629,
    icon_choose('\ue610'),
    icon_7bf('\ue7bf'),//campaign关注
    icon_6ee('\ue6ee'),//campaign关注
    icon_7d3('\ue7d3'),
    icon_754('\ue754'),//扫一扫可点击
    icon_755('\ue755'),//扫一扫可点击
    icon_608('\ue608');

    /**
     * This field is set once in the constructor and never changed afterwards.
     */
    private char character;

    EcIcons(char character){
        this.character =character;
    }
    /**
     * Iconify looks icons up by key, so underscores become hyphens. For example, icon_arrow_right
     * is written "{icon-arrow-right}". Renaming a constant changes its key and breaks any markup
     * that uses the old name.
     */
    @Override
    public String key() {
        return name().replace('_','-');
    }

    @Override
    public char character() {
        return character;
    }
}
