/*
 * A LatteDelegate screen whose setLayout returns the dialog_share_bottom layout id for inflation,
 * and whose onBindView writes a single debug log line through LatteLogger.
 */
package com.qualeza.latte.ec.widget;

import android.os.Bundle;
import android.view.View;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.LatteDelegate;
import com.qualeza.latte.util.log.LatteLogger;

public class ShareDelegate extends LatteDelegate {

    @Override
    public Object setLayout() {
        return R.layout.dialog_share_bottom;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        LatteLogger.d("hhhhhhh");



    }
}
