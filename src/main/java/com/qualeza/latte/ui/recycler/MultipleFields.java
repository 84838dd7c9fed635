/*
 * Declares eighteen enum constants naming item fields, ITEM_TYPE first.
 */
package com.qualeza.latte.ui.recycler;

public enum MultipleFields {
    ITEM_TYPE,   TITLE,  TEXT,   SUBTITLE,   TIME,  IMAGE_URL,  BANNERS,  SPAN_SIZE,    ID,NAME,STATUS,TAG,LEFT,RIGHT,PRICE,ORDER_ID,GOODS_ID,SALE_ID
}
