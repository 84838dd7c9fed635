package com.qualeza.latte.ec.mine;

/**
 * Status of a day in the seven-day sign-in.
 */
public enum SignDayStatus {
    // 已签
    SIGN,
    /**
     * 以前未签 未签且是即将签到
     */
    //未签
    UNSIGN,
    /**
     * 七日签满
     */
    COMPLETE
}
