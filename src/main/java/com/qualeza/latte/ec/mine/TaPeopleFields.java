package com.qualeza.latte.ec.mine;

/**
 * Keys for another user's profile fields.
 */
public enum TaPeopleFields {
    //地址
    ADDRESS,
    //评论数
    COMMENT_NUMBER,
    //关注数
    FAN_NUMBER
}
