/*
 * Tip popup with two buttons: one only dismisses it, and the other opens the route /shop/my/id
 * through ARouter and then dismisses it.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvotix.latte.ec.R;

import razerdp.basepopup.BasePopupWindow;

public class IDCardTipPop extends BasePopupWindow {

    private Context context;

    public IDCardTipPop(Context context) {
        super(context);
        this.context = context;
        // Set before initView, which looks up tvDismiss and tvSUre in this layout.
        setContentView(createPopupById(R.layout.dialog_id_tip_layout));
        initView();
    }

    private void initView() {
        findViewById(R.id.tvDismiss).setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
        findViewById(R.id.tvSUre).setOnClickListener(v -> {
            ARouter.getInstance().build("/shop/my/id").navigation();
            if (isShowing()) {
                dismiss();
            }
        });
    }
}
