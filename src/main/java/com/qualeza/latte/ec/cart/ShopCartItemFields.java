/*
 * Field keys for the cart-specific values each cart row carries.
 */
package com.qualeza.latte.ec.cart;

public enum ShopCartItemFields {
    TITLE,
    DESC,
    COUNT,
    PRICE,
    IS_SELECTED,
    POSITION,
    PROPERTIES_ID,
    SKU_ID,
    ZU_NUM, SINGLE_MIN, SINGLE_MAX, GOODS_ID
}
