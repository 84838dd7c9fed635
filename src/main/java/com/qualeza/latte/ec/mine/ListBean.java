/*
 * Immutable row: a Builder collects values and build() copies them into a new ListBean, so one
 * Builder can be reused and later setter calls do not change rows already built. The string
 * getters turn null into "", which lets MineAuthClickListener call startsWith on getValue() with
 * no null check. The Builder has no setter for colour or image, so built rows carry colour
 * 0xFF999999 and an empty image URL.
 */
package com.qualeza.latte.ec.mine;

import android.content.Intent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A settings-style row: its view type, text and value, optional colour and icon text, and the
 * screen (Intent) it opens. Built with {@link Builder}.
 */
public class ListBean implements MultiItemEntity {

    private final int mItemType;
    private final int mId;
    /**
     * The screen this row opens; null means a tap on a row whose value is not a web address opens
     * nothing.
     */
    private final Intent mDelegate;
    private final String mText;
    private final String mValue;
    private final int mColor;
    private final String mImageUrl;

    private ListBean(Builder builder) {
        this.mItemType = builder.itemType;
        this.mId = builder.id;
        this.mDelegate = builder.delegate;
        this.mText = builder.text;
        this.mValue = builder.value;
        this.mColor = builder.color;
        this.mImageUrl = builder.imageUrl;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public int getId() {
        return mId;
    }

    public Intent getDelegate() {
        return mDelegate;
    }

    public String getText() {
        return mText == null ? "" : mText;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    public int getColor() {
        return mColor;
    }

    public String getImageUrl() {
        return mImageUrl == null ? "" : mImageUrl;
    }

    public static final class Builder {
        /**
         * Rows built without these setters get view type 0 and id 0.
         */
        private int itemType = 0;
        private int id = 0;
        private Intent delegate = null;
        private String text = null;
        private String value = null;
        //默认文字颜色 #999999
        private int color = 0xFF999999;
        private String imageUrl = null;

        public Builder setItemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        /**
         * The Intent is stored as given, not copied.
         */
        public Builder setDelegate(Intent delegate) {
            this.delegate = delegate;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public ListBean build() {
            return new ListBean(this);
        }
    }
}
