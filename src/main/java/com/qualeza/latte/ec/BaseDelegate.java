/*
 * Base fragment that inflates a layout chosen by the subclass once, reuses it when the view is
 * recreated, binds views with ButterKnife and then hands control to the subclass. onViewCreated
 * binds views, stores the context and reads the arguments before it calls onBindView, so
 * subclasses see bound fields and parsed arguments.
 */
package com.qualeza.latte.ec;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseDelegate extends Fragment {

    //view
    protected ViewGroup parentView;

    //layoutInflater
    private LayoutInflater inflater;

    ///设置id
    public abstract int setLayout();

    //设置view
    public abstract void onBindView(Bundle savedInstanceState, View rootView);
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The inflated tree is cached, so a later onCreateView returns the same views.
        if (parentView == null) {
            parentView = (ViewGroup) inflater.inflate(setLayout(), container, false);
        }
        // A reused tree may still be attached to its old parent, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null) {
            parent.removeView(parentView);
        }
        return parentView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mContext = getContext();
        useEventBus();
        if (getArguments() != null) {
            onGetBundle(getArguments());
        }
        onBindView(savedInstanceState, view);
    }

    /**
     * 是否有其他bundle参数
     * @param arguments
     */
    protected void onGetBundle(Bundle arguments) {

    }

    private boolean useEventBus() {
        return true;
    }

}
