package com.qualeza.latte.ec.mine;

/**
 * Keys for team member count fields.
 */
public enum MineTeamMemberFields {
    //加盟店管理员、普通代理
    SHOP_NUMBER,
    //总加盟店数、普通总代理、注册用户、VIP会员
    TOTAL_NUMBER,
    //今日新增
    NEW_NUMBER,
    //VIP会员
    VIP_NUMBER
}
