/*
 * Shows a popup with one text field, prefilled with the given name, for creating or renaming a
 * tag, and sends the text to the "v2/group-owner/tags-edit" endpoint on confirm. On success the
 * listener gets the tag id from the response together with the entered name, and the popup closes.
 * On error a toast shows the server message and the popup stays open.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;
import android.widget.EditText;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.RestClientBuilder;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.hjq.toast.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class StoreUseTagAddDialog extends BasePopupWindow {

    public StoreUseTagAddDialog(Context context, String tagId,String tag ,UseTagAddListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_use_tag_add));

        this.listener = listener;

        EditText edtContent = (EditText) findViewById(R.id.edt_content);

        // The field is pre-filled only when a name is given.
        if (!TextUtils.isEmpty(tag)){
            edtContent.setText(tag);
        }

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        // Empty input shows a toast and sends nothing; any non-empty text, even spaces only, is
        // sent exactly as typed.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (edtContent.getText().length()>0){
                addTag(tagId,edtContent.getText().toString());
            }else {
                ToastUtils.show("请输入标签");
            }

        });

    }

    /**
     * tag_id is sent only when non-empty, so an empty or null tagId posts just tag_name, while a
     * given id sends both. The request goes out through the builder's raw post.
     */
    private void addTag(String tagId,String tag){
        RestClientBuilder builder = RestClient.builder()
                .url("v2/group-owner/tags-edit");
        if (!TextUtils.isEmpty(tagId)){
            builder.params("tag_id",tagId);
        }
        builder.params("tag_name",tag)
        .raw()
        .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The listener receives the id read from the response's data object, not
                        // the tagId passed in, along with the name that was sent.
                        String tagid = data.getString("tag_id");
                        if (listener!=null){
                            listener.onSuccess(tagid,tag);
                        }
                        dismiss();
                    }
                }).error(new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.show(msg);
                            }
                }).build().postRaw();
    }
	/**
	 * Set once in the constructor and may be null, in which case success only dismisses the popup.
	 */
	UseTagAddListener listener;

    public interface UseTagAddListener {
        void onSuccess(String tagId, String tagName);
    }
}
