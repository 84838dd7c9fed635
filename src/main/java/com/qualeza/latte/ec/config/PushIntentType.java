/*
 * Declares int codes for push-message destinations as an @IntDef; with SOURCE retention only lint
 * sees the annotation, and at runtime the codes are plain ints, 0 and 96 to 99.
 */
package com.qualeza.latte.ec.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 推送消息跳转类型
 */
@IntDef({
        PushIntentType.NO_INTENT,
        PushIntentType.INTENT_MAIN_INDEX,
        PushIntentType.INTENT_SHOP_TEAM,
        PushIntentType.INTENT_WITHDRAW_LIST,
        PushIntentType.INTENT_MAIN_FREE

})
@Retention(RetentionPolicy.SOURCE)
public @interface PushIntentType {
    int NO_INTENT = 0;

    //首页
    int INTENT_MAIN_INDEX = 96;

    //团队页面
    int INTENT_SHOP_TEAM = 97;

    //提现列表页
    int INTENT_WITHDRAW_LIST = 98;

    //0元购主页面
    int INTENT_MAIN_FREE = 99;


}
