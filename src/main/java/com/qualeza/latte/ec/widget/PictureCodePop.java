/*
 * Shows an image captcha popup that fetches a captcha when created, lets the user request another
 * one, and on confirm sends the typed text to the verify endpoint. getCodePic stores the returned
 * id in codeId and draws the decoded Base64 image. checkCodePic sends the stored id with the
 * entered text, so a confirm refers to the captcha whose id was saved last. A passed check is
 * reported through OnViewClickListener.onCheckPass and the popup then closes. Tapping outside does
 * not close it.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.loader.LatteLoader;

import razerdp.basepopup.BasePopupWindow;

/**
 *图文验证码弹框
 */

public class PictureCodePop extends BasePopupWindow {

    private ImageView mImageView;
    private AppCompatEditText mEdtContext;
    private OnViewClickListener mListener;
    private Context mContext;
    /**
     * Id of the captcha on screen. It stays empty until the first fetch succeeds, so confirming
     * before then sends an empty id.
     */
    private String codeId = "";

    public PictureCodePop(Context context, OnViewClickListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_picture_code));
        mContext = context;
        mListener = listener;
        mImageView = (ImageView) findViewById(R.id.ivCode);
        mEdtContext = (AppCompatEditText) findViewById(R.id.edtText);
        setOutSideDismiss(false);

        // Loads the first captcha right away, so the image is requested before the user can touch
        // anything.
        getCodePic();

        //关闭
        findViewById(R.id.iconClose).setOnClickListener(view -> dismiss());
        //换一张
        findViewById(R.id.tvChangeCode).setOnClickListener(view -> getCodePic());
        //确定
        findViewById(R.id.tvSure).setOnClickListener(view -> {
            // The text is trimmed, so input made only of spaces is sent as an empty code.
            String text = mEdtContext.getText().toString().trim();
            checkCodePic(text);
        });
    }

    /**
     * 获取验证码
     */
    private void getCodePic() {
        LatteLoader.newInstace().showLoading(mContext);
        RestClient.builder()
                .url("v1/setting/captcha")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response must hold a data object with id and imgDataBase64. If data
                        // is missing, getJSONObject returns null and the next line fails.
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        codeId = jsonObject.getString("id");
                        Bitmap qrBitmap = stringToBitmap(jsonObject.getString("imgDataBase64"));
                        // If the Base64 decode failed, qrBitmap is null and Glide is asked to load
                        // null, which leaves no captcha image.
                        if (mImageView != null) {
                            GlideApp.with(mContext)
                                    .load(qrBitmap)
                                    .apply(ImageOptionUtils.getNormalOptions())
                                    .into(mImageView);
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
    }


    /**
     * 校验验证码
     */
    private void checkCodePic(String text) {
        RestClient.builder()
                .loader(mContext)
                .url("v1/setting/captcha-verify")
                .params("verify_code", text)
                .params("id", codeId)
                .raw()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The callback runs before dismiss, so the caller is told of the pass
                        // while the popup is still attached.
                        if (mListener != null) {
                            mListener.onCheckPass();
                            dismiss();
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .postRaw();
    }


    //将base64转换为bitmap
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            // Keeps only the text after the first comma, as in a data URI like
            // "data:image/png;base64,AAAA" giving "AAAA". Input with no comma throws on index 1.
            // That exception is caught below and null is returned.
            byte[] bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a supported image, so callers
            // must allow for a null bitmap.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Callback for the owner of the popup. It fires only after the server accepts the code.
     */
    public interface OnViewClickListener {

        void onCheckPass();
    }
}
