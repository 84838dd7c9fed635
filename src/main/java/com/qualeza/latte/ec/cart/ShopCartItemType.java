/*
 * Item-type code that ShopCartDataConverter sets on every cart row.
 */
package com.qualeza.latte.ec.cart;

public class ShopCartItemType {
    public static final int SHOP_CART_ITEM = 6;
}
