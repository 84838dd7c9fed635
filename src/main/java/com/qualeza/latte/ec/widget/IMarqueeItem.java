/*
 * Contract for items that hand over their message text as a CharSequence, which can carry styled
 * spans.
 */
package com.qualeza.latte.ec.widget;

/**
 * 文字广播实现该接口
 */
public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
