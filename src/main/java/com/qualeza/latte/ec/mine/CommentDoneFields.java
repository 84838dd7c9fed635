package com.qualeza.latte.ec.mine;

/**
 * Field keys for reviewed-order rows.
 */
public enum CommentDoneFields {
    //商品id
    GOOD_ID
}
