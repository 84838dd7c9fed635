/*
 * Shows an app update prompt with the version text, the update notes and a button that opens the
 * download URL in whatever app handles an ACTION_VIEW intent. The isForeRefresh flag selects a
 * forced update. In that case the cancel button is hidden and tapping update leaves the popup
 * open, so neither button can close it.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;

import razerdp.basepopup.BasePopupWindow;

public class UpdateAppPop extends BasePopupWindow{

    public UpdateAppPop(Context context , String version, String contentStr, String url, boolean isForeRefresh) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_update_app));
        AppCompatTextView tvContent = findViewById(R.id.tvContent);
        AppCompatTextView tvVersion = findViewById(R.id.tvVersion);
        AppCompatTextView tvCancel = findViewById(R.id.tvCancel);
        AppCompatTextView tvUpdate = findViewById(R.id.tvUpdate);
        tvContent.setText(contentStr);
        tvVersion.setText(version);

        if (isForeRefresh){
            // A forced update hides cancel and attaches no listener to it.
            tvCancel.setVisibility(View.GONE);
        }else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                // In a forced update the popup stays after the link opens, so the prompt is still
                // there when the user comes back.
                if (!isForeRefresh){
                    dismiss();
                }
            }
        });
    }
}
