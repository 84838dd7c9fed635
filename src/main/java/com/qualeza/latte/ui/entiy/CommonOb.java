/*
 * Key constants for MultipleItemEntity fields. The nested classes mix aliases of existing key
 * enums with new constants from Key, so one field can be reached through either name. The five
 * enums at the end are separate key types, so their constants never equal a key from any other
 * set, even when the names match.
 */
package com.qualeza.latte.ui.entiy;

/**
 * Shared field keys for MultipleItemEntity rows, grouped by use. A key matches only itself in the
 * entity map, so where a group has the same name as a key set that already exists
 * (ui.recycler.MultipleFields, ec.main.GoodFields, ec.mine.OrderItemFields,
 * ec.cart.ShopCartItemFields), its constants are those very enum values; a converter that writes
 * with one name and an adapter that reads with the other then meet on the same key. The keys those
 * sets lack are new enum values in {@link Key}.
 */
public final class CommonOb {

    private CommonOb() {
    }

    /**
     * Keys that only exist under CommonOb. Each group below hands out its own constants from here,
     * so two groups never share a key by accident.
     */
    public enum Key {
        //MultipleFields
        MULTIPLE_NUMBER, MULTIPLE_TYPE, MULTIPLE_LIST, MULTIPLE_URL, MULTIPLE_AVATAR,
        /**
         * Enum keys compare by identity, so MULTIPLE_NUMBER and GOOD_NUMBER are two separate
         * fields even though both are exposed under the name NUMBER.
         */
        MULTIPLE_ORDER_TYPE, MULTIPLE_IMAGE_BITMAP, MULTIPLE_SUBTITLE_COLOR, MULTIPLE_STATUS_NAME,
        MULTIPLE_USED_TAG,
        //GoodFields
        GOOD_NUMBER, GOOD_PRICE, GOOD_IS_COUPON_CONVERT, GOOD_STORE_PRICE
    }

    /**
     * The general row keys: the ones of ui.recycler.MultipleFields (ITEM_TYPE included, so
     * setField(ITEM_TYPE, n) sets the row type) plus ten more.
     */
    public static final class MultipleFields {
        private MultipleFields() {
        }

        /**
         * This is the exact key getItemType reads, so a value stored under it sets the row type;
         * it must be an Integer, or the type reads as 0.
         */
        public static final Object ITEM_TYPE = com.qualeza.latte.ui.recycler.MultipleFields.ITEM_TYPE;
        public static final Object TITLE = com.qualeza.latte.ui.recycler.MultipleFields.TITLE;
        public static final Object TEXT = com.qualeza.latte.ui.recycler.MultipleFields.TEXT;
        public static final Object SUBTITLE = com.qualeza.latte.ui.recycler.MultipleFields.SUBTITLE;
        public static final Object TIME = com.qualeza.latte.ui.recycler.MultipleFields.TIME;
        public static final Object IMAGE_URL = com.qualeza.latte.ui.recycler.MultipleFields.IMAGE_URL;
        public static final Object BANNERS = com.qualeza.latte.ui.recycler.MultipleFields.BANNERS;
        public static final Object SPAN_SIZE = com.qualeza.latte.ui.recycler.MultipleFields.SPAN_SIZE;
        public static final Object ID = com.qualeza.latte.ui.recycler.MultipleFields.ID;
        public static final Object NAME = com.qualeza.latte.ui.recycler.MultipleFields.NAME;
        public static final Object STATUS = com.qualeza.latte.ui.recycler.MultipleFields.STATUS;
        public static final Object TAG = com.qualeza.latte.ui.recycler.MultipleFields.TAG;
        public static final Object LEFT = com.qualeza.latte.ui.recycler.MultipleFields.LEFT;
        public static final Object RIGHT = com.qualeza.latte.ui.recycler.MultipleFields.RIGHT;
        public static final Object PRICE = com.qualeza.latte.ui.recycler.MultipleFields.PRICE;
        public static final Object ORDER_ID = com.qualeza.latte.ui.recycler.MultipleFields.ORDER_ID;
        public static final Object GOODS_ID = com.qualeza.latte.ui.recycler.MultipleFields.GOODS_ID;

        /**
         * From here on the keys are Key values, so rows written with them are found only through
         * these constants or the Key values themselves.
         */
        public static final Object NUMBER = Key.MULTIPLE_NUMBER;
        /**
         * TYPE is an ordinary field unrelated to ITEM_TYPE; setting it leaves getItemType
         * unchanged.
         */
        public static final Object TYPE = Key.MULTIPLE_TYPE;
        public static final Object LIST = Key.MULTIPLE_LIST;
        public static final Object URL = Key.MULTIPLE_URL;
        public static final Object AVATAR = Key.MULTIPLE_AVATAR;
        public static final Object ORDER_TYPE = Key.MULTIPLE_ORDER_TYPE;
        public static final Object IMAGE_BITMAP = Key.MULTIPLE_IMAGE_BITMAP;
        public static final Object SUBTITLE_COLOR = Key.MULTIPLE_SUBTITLE_COLOR;
        public static final Object STATUS_NAME = Key.MULTIPLE_STATUS_NAME;
        public static final Object USED_TAG = Key.MULTIPLE_USED_TAG;
    }

    /**
     * Goods keys: the three that ec.main.GoodFields has are its values.
     */
    public static final class GoodFields {
        private GoodFields() {
        }

        public static final Object ORIGINAL_PRICE = com.qualeza.latte.ec.main.GoodFields.ORIGINAL_PRICE;
        public static final Object SHOP_PRICE = com.qualeza.latte.ec.main.GoodFields.SHOP_PRICE;
        public static final Object CONTENT = com.qualeza.latte.ec.main.GoodFields.CONTENT;

        /**
         * GoodFields.NUMBER and MultipleFields.NUMBER are different Key values, so a count stored
         * under one is not seen under the other.
         */
        public static final Object NUMBER = Key.GOOD_NUMBER;
        /**
         * A Key value of its own, separate from MultipleFields.PRICE, so one row can hold both
         * prices.
         */
        public static final Object PRICE = Key.GOOD_PRICE;
        public static final Object IS_COUPON_CONVERT = Key.GOOD_IS_COUPON_CONVERT;
        public static final Object STORE_PRICE = Key.GOOD_STORE_PRICE;
    }

    /**
     * Order goods keys: the same keys as ec.mine.OrderItemFields.
     */
    public static final class OrderItemFields {
        private OrderItemFields() {
        }

        /**
         * Each constant is the ec.mine.OrderItemFields value itself, so NUMBER and PRICE here are
         * different keys from the Key-based NUMBER and PRICE of GoodFields.
         */
        public static final Object NUMBER = com.qualeza.latte.ec.mine.OrderItemFields.NUMBER;
        public static final Object PRICE = com.qualeza.latte.ec.mine.OrderItemFields.PRICE;
        public static final Object BUYER_NAME = com.qualeza.latte.ec.mine.OrderItemFields.BUYER_NAME;
        public static final Object RECEIVER_NAME = com.qualeza.latte.ec.mine.OrderItemFields.RECEIVER_NAME;
        public static final Object RECEIVER_MOBILE = com.qualeza.latte.ec.mine.OrderItemFields.RECEIVER_MOBILE;
        public static final Object BUYER_NAME_TYPE = com.qualeza.latte.ec.mine.OrderItemFields.BUYER_NAME_TYPE;
    }

    /**
     * Cart row keys: the same keys as ec.cart.ShopCartItemFields.
     */
    public static final class ShopCartItemFields {
        private ShopCartItemFields() {
        }

        public static final Object COUNT = com.qualeza.latte.ec.cart.ShopCartItemFields.COUNT;
        public static final Object DESC = com.qualeza.latte.ec.cart.ShopCartItemFields.DESC;
    }

    //通用字段
    public enum CommonFields {
        /**
         * A separate enum type, so CommonFields.TITLE is a different map key from
         * MultipleFields.TITLE; a row written with one and read with the other gives null.
         */
        ID, TEXT, TITLE, SUBTITLE, NUMBER, TAG, URL, PRICE, LIST, TIME, TYPE,
        LINKTYPE, LINKPARAMS, USERID, AVATAR, TIME_START, WAY
    }

    //扩展字段，含义由各自的列表决定
    public enum ExtendFields {
        /**
         * The numbering jumps from EXTEND_16 to EXTEND_94, with no constants in between.
         */
        EXTEND_1, EXTEND_2, EXTEND_3, EXTEND_4, EXTEND_5, EXTEND_6, EXTEND_7, EXTEND_8,
        EXTEND_9, EXTEND_10, EXTEND_11, EXTEND_12, EXTEND_13, EXTEND_14, EXTEND_15, EXTEND_16,
        EXTEND_94, EXTEND_95, EXTEND_96, EXTEND_97, EXTEND_98, EXTEND_99
    }

    //收货地址
    public enum AddressListFields {
        /**
         * Address keys; NAME here is its own key, not MultipleFields.NAME.
         */
        NAME, PHONE, FULL_ADDRESS, DETAIL_ADDRESS, DEFAULT, IDCARD
    }

    //直播
    public enum LiveFields {
        LIVE_MESSAGE_ID
    }

    //分享
    public enum Share {
        SHARE_IMG, SHARE_STATUE
    }
}
