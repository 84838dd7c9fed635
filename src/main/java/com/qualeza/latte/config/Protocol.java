/*
 * Holds string keys that name app pages, such as the home, store management, recharge, login,
 * register and balance detail pages. As static constants, they are not part of any serialized
 * instance.
 */
package com.qualeza.latte.config;

import java.io.Serializable;

//每个协议里面的key根据协议自己来定
public class Protocol implements Serializable {
    /**
     * 商务主页(首页)
     */
    public static final String PROTOCAL_INDEX_MAIN = "index_page";
    /**
     * 店铺管理
     */
    public static final String PROTOCAL_STORE_PAGE = "store_page";
    /**
     * 充值页
     */
    public static final String PROTOCOL_RECHARGE_PAGE = "recharge_page";
    /**
     * 零工登录页
     */
    public static final String PROTOCOL_LOGIN_PAGE = "labour_login_page";
    /**
     * 零工注册页
     */
    public static final String PROTOCOL_REGISTER_PAGE = "labour_sign_page";
    /**
     * 绑定手机号
     */
    public static final String PROTOCOL_PHONE_BIND_PAGE = "phone_bind_page";
    /**
     * 余额明细页
     */
    public static final String PROTOCOL_BALANCE_PAGE = "balance_page";
    /**
     * 销户页
     */
    public static final String PROTOCOL_CLOSE_ACCOUNT_PAGE = "close_account_page";
    /**
     * 自提页
     */
    public static final String PROTOCOL_PICK_UP_PAGE = "pick_up_page";
    /**
     * 佣金提现到平台账户页
     */
    public static final String PROTOCAL_WITHDRAW_TO_ACOUNT_PAGE = "withdraw_to_acount_page";

    /**
     * Typed as Object rather than String, so passing it where a String is required needs a cast.
     * Calling equals against a String still compares the text.
     */
    public static final Object REPAIR_TO_ACOUNT_PAGE = "repair_to_acount_page";
    public static final Object REPAIR_TO_BALANCE_PAGE = "repair_to_balance_page";

    /**
     * 佣金提现到余额页
     */
    public static final String PROTOCAL_WITHDRAW_TO_BALANCE_PAGE = "withdraw_to_balance_page";

}
