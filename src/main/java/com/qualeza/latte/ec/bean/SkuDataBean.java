/*
 * Holds one purchasable variant of a goods item: its ids, a property label, four separate price
 * fields, stock, an image and a list of attribute values. It is a plain getter/setter bean. Its
 * only behaviour is null handling: every String getter and getAttrData never return null, giving
 * an empty string or an empty list instead, so callers can render or iterate without checks.
 */
package com.qualeza.latte.ec.bean;

import java.util.ArrayList;
import java.util.List;

public class SkuDataBean {
    private String sku_img;

    /**
     * Returns "" rather than null when no image was set, so an unset image reads the same as an
     * empty one.
     */
    public String getSku_img() {
        return sku_img==null?"":sku_img;
    }

    public void setSku_img(String sku_img) {
        this.sku_img = sku_img;
    }

    private int id;
    private int goods_id;
    private String properties_name;
    private double shop_price;
    private double cost_price;
    private int stock;
    private double member_price;
    private double store_price;
    private List<StandardListBean> attrData;
    private String properties;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getProperties_name() {
        return properties_name==null?"":properties_name;
    }

    public void setProperties_name(String properties_name) {
        this.properties_name = properties_name;
    }

    public double getShop_price() {
        return shop_price;
    }

    public void setShop_price(double shop_price) {
        this.shop_price = shop_price;
    }

    public double getCost_price() {
        return cost_price;
    }

    public void setCost_price(double cost_price) {
        this.cost_price = cost_price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public double getMember_price() {
        return member_price;
    }

    public void setMember_price(double member_price) {
        this.member_price = member_price;
    }

    public double getStore_price() {
        return store_price;
    }

    public void setStore_price(double store_price) {
        this.store_price = store_price;
    }

    /**
     * When attrData is null, a fresh empty list is returned on every call and is not stored, so
     * items added to that returned list never reach the bean; use setAttrData to attach values.
     */
    public List<StandardListBean> getAttrData() {
        return attrData==null?new ArrayList<>():attrData;
    }

    public void setAttrData(List<StandardListBean> attrData) {
        this.attrData = attrData;
    }

    public String getProperties() {
        return properties==null?"":properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }
}
