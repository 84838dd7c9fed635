package com.qualeza.latte.ec.mine;

/**
 * Status of a group buy.
 */
public enum TeamStatus {
    //待成团
    WAIT,
    //拼团失败
    FAIL,
    //拼团成功
    SUCCESS
}
