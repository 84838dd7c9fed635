/*
 * Shows a confirmation popup with a heading, a message, a cancel button and a confirm button. An
 * empty title falls back to a default heading, and an empty message keeps the layout's text.
 * Cancel dismisses the popup. Confirm only calls onAssistCommitListener, so the caller must
 * dismiss it.
 */
package com.qualeza.latte.ec.mine.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.util.EmptyUtils;

import razerdp.basepopup.BasePopupWindow;

public class ReturnAssistDialog extends BasePopupWindow {

    private onAssistCommitListener listener;

    private Context context;

    public ReturnAssistDialog(Context context,String str) {
        // Passes an empty title so the three-argument constructor chooses the default heading.
        this(context,"",str);
    }

    public ReturnAssistDialog(Context context,String title,String str) {
        super(context);
        this.context = context;
        setContentView(createPopupById(R.layout.dialog_return_assist_layout));

        AppCompatTextView desc = findViewById(R.id.dialog_return_assist_desc);
        AppCompatTextView titleTv = findViewById(R.id.dialog_return_assist_title);

        if (EmptyUtils.isNotEmpty(str)){
            desc.setText(str);
        }

        titleTv.setText(TextUtils.isEmpty(title)?"温馨提示":title);

        findViewById(R.id.dialog_return_cancel).setOnClickListener(v -> {
            if (isShowing()){
                dismiss();
            }
        });

        // Does not dismiss the popup; while no listener is set, this tap does nothing.
        findViewById(R.id.dialog_return_sure).setOnClickListener(v -> {
            if (listener!=null){
                listener.onCommit();
            }
        });

    }

    public void setListener(onAssistCommitListener listener) {
        this.listener = listener;
    }

    public interface onAssistCommitListener{
        void onCommit();
    }
}
