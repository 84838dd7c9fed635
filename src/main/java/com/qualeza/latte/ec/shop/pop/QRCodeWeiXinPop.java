/*
 * Shows a popup of QR-code actions in which clear, change and view clicks are forwarded to a
 * QrToolsListener and cancel dismisses the popup.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;

import com.zenvotix.latte.ec.R;

import razerdp.basepopup.BasePopupWindow;

public class QRCodeWeiXinPop extends BasePopupWindow {

    private  Context context;

    private QrToolsListener listener;

    public QRCodeWeiXinPop(Context context) {
        super(context);
        this.context=context;
        setContentView(createPopupById(R.layout.pop_qr_weixin_layout));

        initView();
    }

    private void initView() {
        // Clicks made before setListener are ignored, and none of these three actions dismisses
        // the popup.
        findViewById(R.id.pop_header_clear).setOnClickListener(v -> {
            if (listener!=null){
                listener.clearQr();
            }
        });

        findViewById(R.id.pop_header_change).setOnClickListener(v -> {
            if (listener!=null){
                listener.changeQr();
            }
        });

        findViewById(R.id.pop_header_watch).setOnClickListener(v -> {
            if (listener!=null){
                listener.watchQr();
            }
        });

        findViewById(R.id.pop_header_cancel).setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });


    }

    /**
     * Replaces any previous listener; passing null turns the three actions into no-ops.
     */
    public void setListener(QrToolsListener listener) {
        this.listener = listener;
    }

    public interface QrToolsListener{
        void clearQr();
        void changeQr();
        void watchQr();
    }

}
