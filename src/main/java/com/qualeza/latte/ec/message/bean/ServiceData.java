/*
 * Mutable holder for service-chat context: a type, a serial-number type and code, a key, a
 * feedback mark, and return and order numbers. The fields are public and also have getters and
 * setters. Strings start empty, so unset ones read as "" rather than null. feedback_mark starts at
 * -1, which is outside both listed feedback values.
 */
package com.qualeza.latte.ec.message.bean;

public class ServiceData {
    public int type_new;
    public int sn_type;
    public String sn_code = "";//pv 标识
    public String key = "";
    public int feedback_mark = -1;//0点赞，1踩
    public String return_sn = "";//退货单号
    public String order_sn = "";//订单号

    public int getType_new() {
        return type_new;
    }

    public void setType_new(int type_new) {
        this.type_new = type_new;
    }

    public int getSn_type() {
        return sn_type;
    }

    public void setSn_type(int sn_type) {
        this.sn_type = sn_type;
    }

    public String getSn_code() {
        return sn_code;
    }

    public void setSn_code(String sn_code) {
        this.sn_code = sn_code;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getFeedback_mark() {
        return feedback_mark;
    }

    public void setFeedback_mark(int feedback_mark) {
        this.feedback_mark = feedback_mark;
    }

    public String getReturn_sn() {
        return return_sn;
    }

    public void setReturn_sn(String return_sn) {
        this.return_sn = return_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
