/*
 * Shows a popup that tapping outside does not close, with an optional message and an image sized
 * from the image's own dimensions. The constructor stores the message and image URL. initView then
 * fills the text, fetches the image metadata over the network and, on success, resizes the image
 * view before loading the picture with Glide. Closing is left to the owner: the close button only
 * calls the listener registered through setListener.
 */
package com.qualeza.latte.ec.mine.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.main.BaseHeightPopWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.util.EmptyUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ReturnFastPop extends BaseHeightPopWindow {
    private Context context;
    private String msg;
    private String img;
    private OnOkDismissListener listener;

    public ReturnFastPop(Context context, String msg, String img) {
        super(context);
        setContentView(R.layout.dialog_fast_return);
        this.context = context;
        this.msg = msg;
        this.img = img;
        // initView reads msg and img, so it must run after they are assigned.
        initView();
        setOutSideDismiss(false);
    }

    private void initView() {
        AppCompatTextView dialogQuestionSubTitle = (AppCompatTextView) findViewById(R.id.dialog_question_subTitle);
        AppCompatImageView dialogQuestionImg = (AppCompatImageView) findViewById(R.id.dialog_question_img);

        if (EmptyUtils.isNotEmpty(msg)) {
            dialogQuestionSubTitle.setText(msg);
            dialogQuestionSubTitle.setVisibility(View.VISIBLE);
        } else {
            dialogQuestionSubTitle.setText("");
            dialogQuestionSubTitle.setVisibility(View.GONE);
        }

        // Requests the image URL with ?imageInfo appended and takes the reply as a raw string. The
        // reply is parsed as JSON carrying width and height, and request failures go to
        // GlobleError.
        RestClient.builder().url(img + "?imageInfo").raw()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSONObject.parseObject(response);
                        if (EmptyUtils.isNotEmpty(object)) {
                            int defaultW = AutoSizeUtils.pt2px(context, 299);
                            int realWidth = object.getIntValue("width");
                            int realHeight = object.getIntValue("height");
                            // The height keeps the image's aspect ratio at a fixed width of 299pt.
                            // For example, a 600x400 image with a defaultW of 897px gives
                            // 897*400/600 = 598px, and integer division drops any fraction.
                            int defaultH = defaultW * realHeight / realWidth;
                            ViewGroup.LayoutParams layoutParams = dialogQuestionImg.getLayoutParams();
                            layoutParams.height = defaultH;
                            layoutParams.width = defaultW;
                            dialogQuestionImg.setLayoutParams(layoutParams);
                            GlideApp.with(ReturnFastPop.this.context)
                                    .load(img)
                                    .apply(ImageOptionUtils.getWidthOptions())
                                    .into(dialogQuestionImg);
                        }
                    }
                }).error(new GlobleError()).build().get();


        // The popup does not dismiss itself here, so with no listener set the click does nothing.
        findViewById(R.id.dialog_close).setOnClickListener(v -> {
            if(listener!=null){
                listener.onOkDisMiss();
            }

        });
    }

    public void setListener(OnOkDismissListener listener) {
        this.listener = listener;
    }

    public interface OnOkDismissListener{
        void onOkDisMiss();
    }
}
