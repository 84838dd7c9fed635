/*
 * Plain mutable holder for four string values, sale id, reason, type name and goods, each with a
 * getter and a setter.
 */
package com.qualeza.latte.ec.mine.convert;

public class ReturnSupplementConvert {
    /**
     * Every field starts as an empty string, so a getter returns "" until its setter runs; setters
     * store the argument as given, null included.
     */
    private String sale_id="";
    private String reason="";
    private String type_name="";
    private String goods="";

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getSale_id() {
        return sale_id;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }
}
