/*
 * Shows a customer-service popup with an online option, a phone option and a cancel control. The
 * constructor inflates the layout, fills the two description texts through
 * MixSpannedUtil.mixTextKefu, then wires the taps. The online and phone rows first call the
 * matching OnClickTools method, if a listener is set, and then dismiss. Cancel only dismisses.
 */
package com.qualeza.latte.ec.mine.dialog;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.MixSpannedUtil;

import razerdp.basepopup.BasePopupWindow;

public class KefuPopSalePopWindow extends BasePopupWindow {

    private Context context;

    /**
     * Optional and read at tap time, so it may be set after construction; while it is null, the
     * two option taps only dismiss.
     */
    private OnClickTools onClickTools;

    public void setOnClickTools(OnClickTools onClickTools) {
        this.onClickTools = onClickTools;
    }

    public KefuPopSalePopWindow(Context context) {
        super(context);
        this.context=context;
        setContentView(createPopupById(R.layout.dialog_kefu_sale_layout));

        AppCompatTextView tvSalePhone = findViewById(R.id.sale_kefu_phone_content);
        MixSpannedUtil.mixTextKefu(context," 我们将全心全意为您提供满意周到的咨询服务","立即咨询",(AppCompatTextView) findViewById(R.id.sale_kefu_online_content));

        MixSpannedUtil.mixTextKefu(context," 售后客服电话，咨询人数较多，建议优先选择在线客服","当前预计等待5分钟",tvSalePhone);


        // Runs after setContentView because the click targets are looked up in the inflated
        // layout.
        initView();
    }

    private void initView(){
        findViewById(R.id.sale_kefu_online_cl).setOnClickListener(v -> {
            if (onClickTools != null){
                onClickTools.onOnlineClick();
            }
            if (isShowing()){
                dismiss();
            }
        });
        findViewById(R.id.sale_kefu_phone_cl).setOnClickListener(v -> {
            if (onClickTools != null){
                onClickTools.onPhoneClick();
            }
            if (isShowing()){
                dismiss();
            }
        });

        findViewById(R.id.sale_kefu_cancel).setOnClickListener(v -> {
            if (isShowing()){
                dismiss();
            }
        });

    }

    /**
     * Both methods are called before the popup dismisses itself, while it is still showing.
     */
    public interface OnClickTools{
        void onOnlineClick();

        void onPhoneClick();
    }

}
