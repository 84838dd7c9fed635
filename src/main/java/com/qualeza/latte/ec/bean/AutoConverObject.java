/*
 * Serializable carrier of one goods row; fields can be set directly or through the setters, which
 * only assign.
 */
package com.qualeza.latte.ec.bean;

import java.io.Serializable;

/**
 * One goods row handed between screens (ARouter withObject, as JSON): title, sub title, picture,
 * price, count and the goods source. Fields are public and read directly.
 */
public class AutoConverObject implements Serializable {
    public String title;
    public String subTitle;
    public String picImg;
    public String price;
    /**
     * A primitive, so a row built without setNumber carries 0.
     */
    public int number;
    /**
     * Kept as a plain String; null when not set.
     */
    public String platformType;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }
}
