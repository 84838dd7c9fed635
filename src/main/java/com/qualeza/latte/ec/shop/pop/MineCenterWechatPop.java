/*
 * Shows an input popup for a WeChat ID, prefilled with the given value, and hands the confirmed
 * text to the listener. The confirm view's selected state acts as its enabled flag: the text
 * watcher sets it when the trimmed input is 6 to 20 characters long, and a click is acted on only
 * while it is selected. Confirming does not dismiss the popup.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;
import com.hjq.toast.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class MineCenterWechatPop extends BasePopupWindow {

    public MineCenterWechatPop(Context context, String wechat, OnWechatSureClickLisenter listener) {
        super(context);

        setContentView(createPopupById(R.layout.dialog_mine_center_wechat));

        AppCompatEditText edtWechat = findViewById(R.id.edtWechat);
        AppCompatTextView tvSure = findViewById(R.id.tvSure);

        // A non-empty initial value marks confirm as selected without the length check; the
        // watcher applies that check from the first edit on.
        if (!TextUtils.isEmpty(wechat)){
            edtWechat.setText(wechat);
            tvSure.setSelected(true);
        }

        edtWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // Example: "abc12" (5 characters) deselects, "abc123" (6) selects, and any
                // 21-character input deselects.
                if (!TextUtils.isEmpty(content) && content.length() >= 6 && content.length()<=20){
                    tvSure.setSelected(true);
                }else{
                    tvSure.setSelected(false);
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSure.isSelected() && null != listener){
                    String wechat = edtWechat.getText().toString().trim();
                    // Character.isLetter also accepts non-Latin letters; a first digit or symbol
                    // shows a toast instead of calling the listener.
                    char firstChar = wechat.charAt(0);
                    if (Character.isLetter(firstChar)){
                        listener.onWechatSure(wechat);
                    }else {
                        ToastUtils.show("请以字母开头");
                    }
                }
            }
        });

    }


    public interface OnWechatSureClickLisenter {
        void onWechatSure(String wechat);
    }

}
