/*
 * Binds the views of a TaskAddActivity layout to the activity's fields and wires two click
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id under the
 * given root, casts it to the field's type and assigns it. The back icon and the accept text also
 * get debounced listeners that call onBackClick and onSaveClick. Those two views are kept in
 * fields so that unbind can detach their listeners, and unbind can run only once.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class TaskAddActivity_ViewBinding implements Unbinder {
    private TaskAddActivity target;
    /**
     * Kept only so unbind can remove this view's click listener; viewTvAccept below serves the
     * same purpose.
     */
    private View viewIconBack;
    private View viewTvAccept;

    public TaskAddActivity_ViewBinding(TaskAddActivity target) {
        // The window's decor view is the root, so ids are searched across the whole window, and
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TaskAddActivity_ViewBinding(final TaskAddActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookup throws if the id is missing or the view has the wrong
        // class; the description string names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        // Fetched as a plain View first because it is both assigned to a field and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        viewIconBack = view;
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap runs onBackClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'",RelativeLayout.class);


        target.mTvCircle = Utils.findRequiredViewAsType(source, R.id.tvCircle, "field 'mTvCircle'", AppCompatTextView.class);
        target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'mTvTitle2'", AppCompatTextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", AppCompatTextView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'mTvInfo'", AppCompatTextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", AppCompatTextView.class);
        target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'mTvBtn'", AppCompatTextView.class);
        target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'mTvUpload'", AppCompatTextView.class);
        // Same pattern as the back icon: the view fills a field and is kept for removing its
        // save-click listener.
        view = Utils.findRequiredView(source, R.id.tvAccept, "field 'mTvAccept' and method 'onSaveClick'");
        target.mTvAccept = Utils.castView(view, R.id.tvAccept, "field 'mTvAccept'", AppCompatTextView.class);
        viewTvAccept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
        target.mTvTaskContent = Utils.findRequiredViewAsType(source, R.id.tvTaskContent, "field 'mTvTaskContent'", AppCompatTextView.class);
        target.mTvTaskRequest = Utils.findRequiredViewAsType(source, R.id.tvTaskRequest, "field 'mTvTaskRequest'", AppCompatTextView.class);
        target.mIvAccept = Utils.findRequiredViewAsType(source, R.id.ivAccept, "field 'mIvAccept'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        TaskAddActivity target = this.target;
        // Because target is cleared right after this check, a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;
        target.mIconBack = null;
        target.mTvRight = null;
        target.mLayoutToolbar = null;
        target.mTvCircle = null;
        target.mTvTitle2 = null;
        target.mTvMoney = null;
        target.mTvInfo = null;
        target.mTvTime = null;
        target.mTvBtn = null;
        target.mTvUpload = null;
        target.mTvAccept = null;
        target.mTvTaskContent = null;
        target.mTvTaskRequest = null;
        target.mIvAccept = null;
        // Detaching the listeners drops their captured reference to the activity.
        viewIconBack.setOnClickListener(null);
        viewIconBack = null;
        viewTvAccept.setOnClickListener(null);
        viewTvAccept = null;
    }
}
