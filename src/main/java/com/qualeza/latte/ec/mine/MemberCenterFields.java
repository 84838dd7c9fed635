package com.qualeza.latte.ec.mine;

/**
 * Keys for member center sections.
 */
public enum MemberCenterFields {
    //累计会员佣金 累计团队佣金 累计团队人数
    MONEY,
    //群地址、号码
    GROUD
}
