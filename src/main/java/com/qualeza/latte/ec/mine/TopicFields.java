package com.qualeza.latte.ec.mine;

/**
 * Keys for topic fields.
 */
public enum  TopicFields {
    //标题
    TITLE,
    //作者
    USER
}
