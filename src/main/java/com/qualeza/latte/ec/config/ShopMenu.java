/*
 * Lists string keys for shop menu entries as a @StringDef, so lint flags any other string where
 * ShopMenu is expected; SOURCE retention means nothing of the annotation exists at runtime, where
 * the keys are plain strings.
 */
package com.qualeza.latte.ec.config;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        ShopMenu.MENU_PROFIT,//收益
        ShopMenu.MENU_TEAM,//我的团队
        ShopMenu.MENU_SALE,//售后
        ShopMenu.MENU_ACTIVITY,//拼团
        ShopMenu.MENU_EXAMINE,
        ShopMenu.MENU_CUSTOMER,
        ShopMenu.MENU_FLOW,//流量
        ShopMenu.MENU_USER_SEARCH,
        ShopMenu.MENU_GROUP,
        ShopMenu.MENU_MANAGER_TEAM,
        ShopMenu.MENU_ORDER,
        ShopMenu.MENU_INTEGRAL,
        ShopMenu.MENU_MESSAGE
})
@Retention(RetentionPolicy.SOURCE)
public @interface ShopMenu {
    String MENU_PROFIT = "profit";//收益
    // "team" here and "order" below equal SearchTypePage.SEARCH_TEAM and SEARCH_ORDER, so a plain
    // string comparison cannot tell which set a value came from.
    String MENU_TEAM = "team";//我的团队
    String MENU_SALE = "sale";//售后
    String MENU_ACTIVITY = "activity";//拼团
    String MENU_EXAMINE = "examine";//审核
    String MENU_CUSTOMER = "customer";//客服
    String MENU_FLOW = "flow";//流量
    String MENU_USER_SEARCH = "query";//客户查询
    String MENU_GROUP = "group";//专属客群
    String MENU_MANAGER_TEAM = "manage_team";//管理团队
    String MENU_ORDER = "order";//客户订单
    String MENU_INTEGRAL = "integral";//我的积分
    String MENU_MESSAGE = "message";//我的消息
}
