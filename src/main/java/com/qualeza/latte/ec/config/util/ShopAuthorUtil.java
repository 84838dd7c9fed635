/*
 * A pure choice among the three prices passed in, with no stored state.
 */
package com.qualeza.latte.ec.config.util;

/**
 * Which goods price a user sees, by member type.
 */
public final class ShopAuthorUtil {

    private ShopAuthorUtil() {
    }

    /**
     * Member types above 1 (shop owners) buy at the store price, the others at the shop price; a
     * missing (0) price falls back to the next one, ending at the member price.
     */
    public static double getShopPrice_byGuessLike(int memberType, double storePrice, double shopPrice, double memberPrice) {
        if (memberType > 1 && storePrice > 0) {
            return storePrice;
        }
        if (shopPrice > 0) {
            return shopPrice;
        }
        // Returned even when it is also 0: type 1 with prices 30, 0, 40 gives 40, and type 2 with
        // 0, 50, 40 gives 50.
        return memberPrice;
    }
}
