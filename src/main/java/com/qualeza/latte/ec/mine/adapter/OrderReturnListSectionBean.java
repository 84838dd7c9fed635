/*
 * Holds one row of a sectioned after-sale order list. A row is either a section header that
 * carries only a header string, or a content row that wraps a list of MultipleItemEntity items
 * together with order-level values such as id, itemId, status, logistics number and display flags.
 * The constructor chosen decides the kind through SectionEntity: its (boolean, String) form marks
 * a header, and its list form stores the list as the row's payload. All other values are filled in
 * afterwards through setters. Only getTime and getOrder turn a null into an empty string; every
 * other getter returns the field exactly as stored, null included.
 */
package com.qualeza.latte.ec.mine.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

/**
 * 售后商品bean
 */
public class OrderReturnListSectionBean extends SectionEntity<ArrayList<MultipleItemEntity>> {

    /**
     * No constructor sets this, so it stays 0 until setOrder_type is called.
     */
    private int order_type;
    private int itemId;
    private int status;
    private int id;
    private boolean isAfter;
    private String time;
    private String order;
    private String logistics_sn;
    /**
     * Only the seven-argument constructor or setGone sets this; every other constructor leaves it
     * false.
     */
    private boolean isGone;
    private String afterName;
    private boolean isCancel;
    private boolean isOverReturn;
    private String saleOverDesc;
    private String kfname;
    private String kfphone;
    private String tipAssistText;
    private int isRead;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public boolean isAfter() {
        return isAfter;
    }

    public void setAfter(boolean after) {
        isAfter = after;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        if (time == null) {
            return "";
        }
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrder() {
        if (order == null) {
            return "";
        }
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getLogistics_sn() {
        return logistics_sn;
    }

    public void setLogistics_sn(String logistics_sn) {
        this.logistics_sn = logistics_sn;
    }

    /**
     * Builds a content row; itemId, status and logistics_sn keep their defaults of 0, 0 and null.
     */
    public OrderReturnListSectionBean(int id, boolean isAfter, ArrayList<MultipleItemEntity> list) {
        super(list);
        this.id = id;
        this.isAfter = isAfter;
    }

    /**
     * Sets the same three fields as the constructor below it; the two differ only in parameter
     * order, so a call with (int, int, boolean, list) lands here and (int, boolean, int, list)
     * lands below.
     */
    public OrderReturnListSectionBean(int id, int itemId, boolean isAfter, ArrayList<MultipleItemEntity> list) {
        super(list);
        this.id = id;
        this.itemId = itemId;
        this.isAfter = isAfter;
    }

    public OrderReturnListSectionBean(int id, boolean isAfter, int itemId, ArrayList<MultipleItemEntity> list) {
        super(list);
        this.id = id;
        this.isAfter = isAfter;
        this.itemId = itemId;
    }

    /**
     * The only constructor that sets status, logistics_sn and isGone as well as id, isAfter and
     * itemId.
     */
    public OrderReturnListSectionBean(int id, boolean isAfter, int itemId, int status, String logistics_sn, ArrayList<MultipleItemEntity> list,boolean isGone) {
        super(list);
        this.id = id;
        this.isAfter = isAfter;
        this.itemId = itemId;
        this.status = status;
        this.logistics_sn = logistics_sn;
        this.isGone=isGone;
    }

    /**
     * Builds a section header: SectionEntity records isHeader and the header text, and the list
     * payload stays null, as do id and every other field at its default.
     */
    public OrderReturnListSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Content row carrying only the list; id and itemId stay 0 and isAfter stays false.
     */
    public OrderReturnListSectionBean(ArrayList<MultipleItemEntity> list) {
        super(list);
    }

    public boolean isGone() {
        return isGone;
    }

    public void setGone(boolean gone) {
        isGone = gone;
    }

    public String getAfterName() {
        return afterName;
    }

    public void setAfterName(String afterName) {
        this.afterName = afterName;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public OrderReturnLevelBean getBean() {
        return bean;
    }

    public void setBean(OrderReturnLevelBean bean) {
        this.bean = bean;
    }

    /**
     * Declared after its accessors; stays null until setBean is called.
     */
    private OrderReturnLevelBean bean;

    public boolean isOverReturn() {
        return isOverReturn;
    }

    public void setOverReturn(boolean overReturn) {
        isOverReturn = overReturn;
    }

    public String getSaleOverDesc() {
        return saleOverDesc;
    }

    public void setSaleOverDesc(String saleOverDesc) {
        this.saleOverDesc = saleOverDesc;
    }

    public String getKfname() {
        return kfname;
    }

    public void setKfname(String kfname) {
        this.kfname = kfname;
    }

    public String getKfphone() {
        return kfphone;
    }

    public void setKfphone(String kfphone) {
        this.kfphone = kfphone;
    }

    public String getTipAssistText() {
        return tipAssistText;
    }

    public void setTipAssistText(String tipAssistText) {
        this.tipAssistText = tipAssistText;
    }

    public void setIsRead(int isRead){
        this.isRead=isRead;
    }

    public int getIsRead(){
        return isRead;
    }

    /**
     * Plain holder of public fields with no accessors or logic; extend_4 is the only int, the rest
     * are Strings, and there is no extend_7 or extend_8.
     */
    public static class OrderReturnLevelBean{
        public String extend_1;
        public String extend_2;
        public String extend_3;
        public int extend_4;
        public String extend_5;
        public String extend_6;
        public String extend_9;
    }
}
