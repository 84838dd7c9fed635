/*
 * A popup window built from dialog_share_bottom that attaches click listeners to its layoutFriends
 * and layoutQuan entries, so taps on those entries are consumed there.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.view.View;

import com.zenvotix.latte.ec.R;

import razerdp.basepopup.BasePopupWindow;

public class ShareBottomDialog extends BasePopupWindow {

    public ShareBottomDialog(Context context) {
        super(context);

        setContentView(createPopupById(R.layout.dialog_share_bottom));

        findViewById(R.id.layoutFriends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        findViewById(R.id.layoutQuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
