/*
 * Shows authentication tip popups built on one layout, which has a close button and a "more"
 * button. All three constructors make close dismiss the popup. They differ in what "more" does:
 * open the user agreement page, open a detail page for a given title and URL, or run a click
 * listener from the caller. After "more" is handled, the popup is dismissed if it is still
 * showing.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.ec.mine.delegate.AuthDetailCotentDelegate;
import com.qualeza.latte.ec.mine.delegate.AuthDetailDelegate;
import com.qualeza.latte.util.EmptyUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 认证提示弹窗
 */
public class TipPopWindow extends BasePopupWindow {

    /**
     * Kept so the click handlers can start the next screen from the context passed in.
     */
    private Context mContext;

    public TipPopWindow(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.tip_dialog_layout));
        mContext = context;
        findViewById(R.id.tip_more).setOnClickListener(view -> {
            // The configured API host is joined to the page path with no separator, so the host
            // value must end in a slash. String.valueOf turns a null host into the text "null".
            mContext.startActivity(AuthDetailDelegate.newInstance(mContext,"用户协议",String.valueOf((Object) Latte.getConfiguration(ConfigKeys.API_HOST))+"h5/index.html#/rule3?systemType=android&from=app"));
            // Dismissal happens only after the new screen is started, and only if the popup is
            // still showing.
            if (isShowing()){dismiss();}
        });
        findViewById(R.id.tip_close).setOnClickListener(view -> dismiss());
    }

    public TipPopWindow(Context context,String title,String content,String url) {
        super(context);
        setContentView(createPopupById(R.layout.tip_dialog_layout));
        mContext = context;
        AppCompatTextView tipTitle = findViewById(R.id.tip_title);
        AppCompatTextView tipContent = findViewById(R.id.tip_content);
        // Title and content are rendered as HTML only when they are not empty; otherwise the
        // layout's default text stays.
        if (EmptyUtils.isNotEmpty(title)){
            tipTitle.setText(Html.fromHtml(title));
        }
        if (EmptyUtils.isNotEmpty(content)){
            tipContent.setText(Html.fromHtml(content));
        }
        findViewById(R.id.tip_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.tip_more).setOnClickListener(view -> {
            // The same title and url passed to this constructor are handed to the detail screen.
            mContext.startActivity(AuthDetailCotentDelegate.newInstance(mContext,title,url));
            if (isShowing()){dismiss();}
        });
    }

    public TipPopWindow(Context context,String title,String content,String url,View.OnClickListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.tip_dialog_layout));
        mContext = context;
        AppCompatTextView tipTitle = findViewById(R.id.tip_title);
        AppCompatTextView tipContent = findViewById(R.id.tip_content);
        if (EmptyUtils.isNotEmpty(title)){
            tipTitle.setText(Html.fromHtml(title));
        }
        if (EmptyUtils.isNotEmpty(content)){
            tipContent.setText(Html.fromHtml(content));
        }
        findViewById(R.id.tip_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.tip_more).setOnClickListener(view -> {
            // The caller's listener receives the clicked "more" view before the popup is
            // dismissed.
            listener.onClick(view);
            if (isShowing()){dismiss();}
        });
    }

}
