/*
 * A centred popup whose two tappable views both only dismiss it; nothing is returned to the caller
 * and no event is sent.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.view.Gravity;

import razerdp.basepopup.BasePopupWindow;

import com.zenvotix.latte.ec.R;

/**
 * 如何查看支付宝账号的说明弹窗
 */
public class AlipayAccountPop extends BasePopupWindow {

    public AlipayAccountPop(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_alipay_account));
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.tvAlipayKnow).setOnClickListener(v -> dismiss());
        findViewById(R.id.iconAlipayClose).setOnClickListener(v -> dismiss());
    }
}
