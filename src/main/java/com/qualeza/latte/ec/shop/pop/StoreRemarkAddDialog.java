package com.qualeza.latte.ec.shop.pop;

import android.content.Context;
import android.widget.EditText;

import com.alibaba.android.arouter.utils.TextUtils;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.RestClientBuilder;
import com.qualeza.latte.net.callback.ISuccess;
import com.hjq.toast.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup that edits a remark text and posts it to the server. The popup closes only after the
 * request succeeds.
 */
public class StoreRemarkAddDialog extends BasePopupWindow {

    UseTagAddListener listener;

    /**
     * tagId is sent as to_uid. If oldTags is non-empty, the input starts filled with it.
     */
    public StoreRemarkAddDialog(Context context, String tagId, String oldTags, UseTagAddListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_user_remark_add));
        this.listener = listener;
        EditText tags = findViewById(R.id.edt_content);
        if (!TextUtils.isEmpty(oldTags)) {
            tags.setText(oldTags);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String s = tags.getText().toString();
            // Any non-empty text is submitted, including whitespace only. Empty input shows a
            // toast and keeps the popup open.
            if (s.length() > 0) {
                addTag(tagId, s);
            } else {
                ToastUtils.show("请输入备注");
            }

        });

    }

    /**
     * On failure no callback runs and the popup stays open. Each tap sends a new request, so
     * repeated taps can post more than once.
     */
    private void addTag(String tagId, String tags) {
        RestClientBuilder builder = RestClient.builder()
                .url("v2/group-owner/remark-edit");
        builder.params("remark", tags);
        builder.params("to_uid", tagId)
                .raw()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (listener != null) {
                            listener.onSuccess(tagId, tags);
                        }
                        dismiss();
                    }
                }).build().postRaw();
    }


    public interface UseTagAddListener {
        void onSuccess(String tagId, String tags);
    }
}
