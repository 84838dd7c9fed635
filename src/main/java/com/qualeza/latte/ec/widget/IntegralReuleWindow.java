/*
 * Popup that shows an optional title and a rule text rendered from HTML, with two controls that
 * each just dismiss it.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

import razerdp.basepopup.BasePopupWindow;

public class IntegralReuleWindow extends BasePopupWindow {

    public IntegralReuleWindow(Context context, String rule, String title) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_integra_rule));
        IconTextView iconClose = findViewById(R.id.iconClose);
        AppCompatTextView tvKwon = findViewById(R.id.tvKwon);
        AppCompatTextView tvRule = findViewById(R.id.tvRule);
        AppCompatTextView tvTitle = findViewById(R.id.tvTitle);
        // An empty title leaves the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(rule)) {
            // Turns literal backslash-n pairs in the string into real newline characters before
            // HTML parsing.
            rule = rule.replace("\\n", "\n");
            tvRule.setText(!TextUtils.isEmpty(rule) ? Html.fromHtml(rule) : "");
        } else {
            // A null or empty rule clears the text.
            tvRule.setText("");
        }
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // tvKwon is a second dismiss control alongside the close icon.
        tvKwon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
