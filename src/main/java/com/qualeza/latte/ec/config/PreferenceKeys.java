/*
 * Collects string constants used as key names for app identifiers, share title, description and
 * image, and binding and notification flags. Lookups use the string value, not the field name:
 * SHARE_DES holds "share_content".
 */
package com.qualeza.latte.ec.config;

public class PreferenceKeys {
    public final static String APPID = "appid";
    public final static String APPSECRET = "appsecret";
    public final static String MCHNO = "mchno";


    public final static String SHARE_TITLE = "share_title";
    public final static String SHARE_DES = "share_content";
    public final static String SHARE_IMG = "share_img";

    public final static String IS_BING_GENERALIZE = "is_bing_generalize";
    /**
     * 是否绑定手机号
     */
    public final static  String IS_BIND_PHONE = "isBindPhone";
    public final static  String IS_NOTIFY_VOICE = "is_notify_voice";
    public final static  String IS_NOTIFY_FLOAT_TOP = "is_notify_float_top";

}
