/*
 * Declares search key names as a source-only @StringDef, so lint limits annotated values to these
 * six strings; callers receive the values, such as "receiver_mobile" for KEY_TYPE_RECEIVE_PHONE,
 * not the field names.
 */
package com.qualeza.latte.ec.config;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        SearchType.KEY_TYPE_UID,
        SearchType.KEY_TYPE_NICKNAME,
        SearchType.KEY_TYPE_ID,
        SearchType.KEY_TYPE_ORDER_SN,
        SearchType.KEY_TYPE_GOODS_TITLE,
        SearchType.KEY_TYPE_RECEIVE_PHONE
})
@Retention(RetentionPolicy.SOURCE)
public @interface SearchType {
    String KEY_TYPE_UID = "uid";
    String KEY_TYPE_NICKNAME = "nickname";
    String KEY_TYPE_ID = "id";
    String KEY_TYPE_ORDER_SN = "order_sn";
    String KEY_TYPE_GOODS_TITLE = "goods_title";
    String KEY_TYPE_RECEIVE_PHONE = "receiver_mobile";
}
