/*
 * Keys, URL and DATA, used when parsing routed data.
 */
package com.qualeza.latte.delegates.web.route;

/**
 * 解析数据,Key的枚举
 */

public enum RouteKeys {
    URL,
    DATA
}
