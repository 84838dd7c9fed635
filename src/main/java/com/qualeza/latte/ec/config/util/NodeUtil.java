/*
 * Maps Logistic_ keys to the Chinese cover labels for an order or after-sale record: getCoverTitle
 * gives the label before the number line and getCoverSubTitle the label for the second line. Both
 * switches use the same two key groups. Keys 1–3, 5–10 and 19 get order labels, keys 11–18 get
 * after-sale labels, and every other string gets an empty label.
 */
package com.qualeza.latte.ec.config.util;

public class NodeUtil {
    /**
     * Each Logistic_ constant holds its own name as text, so a key string read from data matches
     * the constant with that name; being final compile-time constants, they can serve as switch
     * labels.
     */
    public static final String Logistic_1 = "Logistic_1";
    public static final String Logistic_2 = "Logistic_2";
    public static final String Logistic_3 = "Logistic_3";
    public static final String Logistic_4 = "Logistic_4";
    public static final String Logistic_5 = "Logistic_5";
    public static final String Logistic_6 = "Logistic_6";
    public static final String Logistic_7 = "Logistic_7";
    public static final String Logistic_8 = "Logistic_8";
    public static final String Logistic_9 = "Logistic_9";
    public static final String Logistic_10 = "Logistic_10";
    public static final String Logistic_11 = "Logistic_11";
    public static final String Logistic_12 = "Logistic_12";
    public static final String Logistic_13 = "Logistic_13";
    public static final String Logistic_14 = "Logistic_14";
    public static final String Logistic_15 = "Logistic_15";
    public static final String Logistic_16 = "Logistic_16";
    public static final String Logistic_17 = "Logistic_17";
    public static final String Logistic_18 = "Logistic_18";

    public static final String Logistic_19 = "Logistic_19";

    /**
     * Unlike the keys, the KEY_NAME_TYPE_ fields are not final, so they can be reassigned at
     * runtime and cannot be used as case labels.
     */
    public static String KEY_NAME_TYPE_1 = "Logistic";
    /**
     * No Service_ constant appears in either switch below, so both getters return an empty string
     * for these keys.
     */
    public static final String Service_1 = "Service_1";
    public static final String Service_2 = "Service_2";
    public static final String Service_3 = "Service_3";
    public static final String Service_4 = "Service_4";
    public static final String Service_5 = "Service_5";
    public static final String Service_6 = "Service_6";
    public static final String Service_7 = "Service_7";
    public static final String Service_8 = "Service_8";
    public static final String Service_9 = "Service_9";
    public static final String Service_10 = "Service_10";
    public static final String Service_11 = "Service_11";
    public static final String Service_12 = "Service_12";
    public static final String Service_13 = "Service_13";
    public static final String Service_14 = "Service_14";
    public static final String Service_15 = "Service_15";
    public static final String Service_16 = "Service_16";
    public static final String Service_17 = "Service_17";
    public static final String Service_18 = "Service_18";

    public static String KEY_NAME_TYPE_2 = "Service";
    public static String KEY_NAME_TYPE_3 = "cogistic";

    /**
     * Returns "Order number:" for the order group and "After-sale order number:" for Logistic_11
     * to Logistic_18. Any unlisted key, such as Logistic_4, falls through to "". A null key throws
     * NullPointerException, because a switch on a String calls hashCode first.
     */
    public static String getCoverTitle(String key) {
        switch (key) {
            case Logistic_1:
            case Logistic_2:
            case Logistic_3:
            case Logistic_5:
            case Logistic_6:
            case Logistic_7:
            case Logistic_8:
            case Logistic_9:
            case Logistic_10:
            case Logistic_19:
                return "订单号:";
            case Logistic_11:
            case Logistic_12:
            case Logistic_13:
            case Logistic_14:
            case Logistic_15:
            case Logistic_16:
            case Logistic_17:
            case Logistic_18:
                return "售后订单编号:";
        }
        return "";
    }

    /**
     * Uses the same grouping as getCoverTitle: the order group gets "Order amount:" and the
     * after-sale group gets "After-sale type:". Unlisted keys return "" and null throws
     * NullPointerException.
     */
    public static String getCoverSubTitle(String key) {
        switch (key) {
            case Logistic_1:
            case Logistic_2:
            case Logistic_3:
            case Logistic_5:
            case Logistic_6:
            case Logistic_7:
            case Logistic_8:
            case Logistic_9:
            case Logistic_10:
            case Logistic_19:
                return "订单金额:";
            case Logistic_11:
            case Logistic_12:
            case Logistic_13:
            case Logistic_14:
            case Logistic_15:
            case Logistic_16:
            case Logistic_17:
            case Logistic_18:
                return "售后类型:";
        }
        return "";
    }
}
