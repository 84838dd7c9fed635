/*
 * Shows a message popup with a title, a subtitle and an OK view that dismisses it; the
 * four-argument constructor can also set the subtitle colour.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;

import razerdp.basepopup.BasePopupWindow;

public class QuestionPopWindow extends BasePopupWindow {


    private Context mContext;
    private String title;
    private String subTitle;

    /**
     * Passes -1 so the subtitle colour is left unchanged.
     */
    public QuestionPopWindow(Context context,String mTitle, String mSubTitle) {
        super(context);
        this.mContext = context;
        this.title=mTitle;
        this.subTitle=mSubTitle;
        initView(-1);
    }

    /**
     * subColor is an ARGB colour int. Opaque white is 0xFFFFFFFF, which as an int equals -1, so
     * passing white here has the same effect as the three-argument constructor.
     */
    public QuestionPopWindow(Context context,String mTitle, String mSubTitle,int subColor) {
        super(context);
        this.mContext = context;
        this.title=mTitle;
        this.subTitle=mSubTitle;
        initView(subColor);
    }


    /**
     * title and subTitle must be assigned before this runs, because it copies them into the views.
     */
    private void initView(int subColor){
        setContentView(createPopupById(R.layout.dialog_question_pop));

        AppCompatTextView question_title=findViewById(R.id.dialog_question_title);
        AppCompatTextView question_subTitle=findViewById(R.id.dialog_question_subTitle);

        question_title.setText(title);
        question_subTitle.setText(subTitle);

        // -1 keeps the layout's default subtitle color
        if (subColor!=-1){
            question_subTitle.setTextColor(subColor);
        }


        findViewById(R.id.dialog_question_ok).setOnClickListener((v) -> {
            if (isShowing()){
                dismiss();
            }
        });
    }
}
