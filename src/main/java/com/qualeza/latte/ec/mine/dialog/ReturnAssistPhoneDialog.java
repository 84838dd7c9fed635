/*
 * Shows a popup with a support description and a phone number. The user can cancel it or open the
 * phone dialer with that number. Both texts come from the constructor, and the confirm button
 * sends the number to the system dial screen through the stored context.
 */
package com.qualeza.latte.ec.mine.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.EmptyUtils;

import razerdp.basepopup.BasePopupWindow;

public class ReturnAssistPhoneDialog extends BasePopupWindow {
    private Context context;

    public ReturnAssistPhoneDialog(Context context, String desc, String phone) {
        super(context);
        this.context=context;
        setContentView(createPopupById(R.layout.dialog_return_assist_phone_layout));
        AppCompatTextView kfDesc=(AppCompatTextView)findViewById(R.id.dialog_return_assist_kf_desc);
        AppCompatTextView phDesc=(AppCompatTextView)findViewById(R.id.dialog_return_assist_ph_desc);

        // An empty desc or phone leaves the layout's own text in place.
        if(EmptyUtils.isNotEmpty(desc)){
            kfDesc.setText(desc);
        }

        if(EmptyUtils.isNotEmpty(phone)){
            phDesc.setText(phone);
        }

        findViewById(R.id.dialog_return_cancel).setOnClickListener(v->{
            if(isShowing()){
                dismiss();
            }
        });

        findViewById(R.id.dialog_return_sure).setOnClickListener(v->{
            // ACTION_DIAL only opens the dialer with the number filled in, so the user still
            // places the call, and this popup stays open.
            Intent intent=new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+phone));
            context.startActivity(intent);
        });
    }



}
