/*
 * Extra field keys for goods rows, holding unit price and quantity.
 */
package com.qualeza.latte.ec.cart;

public enum OrderSureFields {
    PRICE,
    NUMBER
}
