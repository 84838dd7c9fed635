/*
 * A clickable span that clicks do nothing on until setOnClickListener is called, and that leaves
 * the text colour to other spans. The JSONObject rides along so the listener can read it back
 * through getObject.
 */
package com.qualeza.latte.ec.sign;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

/**
 * 协议文字的点击 span：带着该协议的 JSONObject（protocol_name、protocol_content 等），
 * 点击时交给 setOnClickListener 设置的监听
 */
public class SignUpAuthClickSpan extends ClickableSpan {

    private final JSONObject mObject;
    private View.OnClickListener mListener;

    /**
     * With this constructor getObject returns null, so a listener that reads protocol fields must
     * handle that case.
     */
    public SignUpAuthClickSpan() {
        this(null);
    }

    public SignUpAuthClickSpan(JSONObject object) {
        this.mObject = object;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    public JSONObject getObject() {
        return mObject;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Without a listener a tap on the span is ignored rather than failing.
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }

    /**
     * 不加下划线，也不改文字颜色：颜色由调用方另加的 ForegroundColorSpan 决定
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
