package com.qualeza.latte.ec.mine;

/**
 * Keys for user profile fields.
 */
public enum  UserFields {
    //手机号
    PHONE,
    //昵称
    NICKNAME,
    //普通会员 加盟联盟 省级代理
    TYPENAME,
    //头像
    AVATAR,
    //消息未读数
    UNREAD_MESSAGE_NUMBER,
    //访客
    VISITORS_NUM,
    //会员有效期
    MEMBER_END_TIME,
    //会员类型
    TYPE,
    /**
     * These keys have no label; go by where they are read.
     */
    GENERALIZE_ID,
    BG_IMG,
    CODE,
    //本月收益（估算）
    MONTH_PROFIT,
    DAY_PROFIT,
    TODAY_PROFIT,
    MONTH_ESTIMATE,
    //待结算余额
    UNREAD_BALANCE_NUMBER

}
