/*
 * Holds four public double price fields on top of AutoConverObject and has no logic.
 */
package com.qualeza.latte.ec.main.convert;

public class GoodMaterialConverObject extends AutoConverObject {

    public double first_store_price;
    public double store_price;
    public double shop_price;
    public double market_price;

}
