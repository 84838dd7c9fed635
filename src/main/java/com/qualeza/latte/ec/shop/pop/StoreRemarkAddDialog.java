/*
 * A popup edits one user's remark. It prefills the input with any earlier remark, posts the new
 * text to the remark-edit endpoint on confirm, and reports success to UseTagAddListener before
 * closing.
 */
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

public class StoreRemarkAddDialog extends BasePopupWindow {

    UseTagAddListener listener;

    /**
     * uid is sent as to_uid. If oldRemark is non-empty, the input starts filled with it.
     */
    public StoreRemarkAddDialog(Context context, String uid, String oldRemark, UseTagAddListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_user_remark_add));
        this.listener = listener;
        EditText edtContent = findViewById(R.id.edt_content);
        if (!TextUtils.isEmpty(oldRemark)) {
            edtContent.setText(oldRemark);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String s = edtContent.getText().toString();
            // Empty input shows a toast and keeps the popup open; text made only of spaces counts
            // as non-empty and is sent.
            if (s.length() > 0) {
                addRemark(uid, s);
            } else {
                ToastUtils.show("请输入备注");
            }

        });

    }

    /**
     * Posts remark and to_uid as a raw body. Only a success callback is set here, so the popup
     * closes only from onSuccess or from cancel.
     */
    private void addRemark(String uid, String remark) {
        RestClientBuilder builder = RestClient.builder()
                .url("v2/group-owner/remark-edit");
        builder.params("remark", remark);
        builder.params("to_uid", uid)
                .raw()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (listener != null) {
                            listener.onSuccess(uid, remark);
                        }
                        // The listener runs before dismiss, with the same uid and remark that were
                        // sent.
                        dismiss();
                    }
                }).build().postRaw();
    }


    public interface UseTagAddListener {
        void onSuccess(String uid, String remark);
    }
}
