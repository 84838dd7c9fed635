/*
 * Popup base sized to 80% of the height from AppUtil.getHeight; subclasses register Retrofit calls
 * in mCalls, and dismiss cancels any of them that are still live.
 */
package com.qualeza.latte.ec.main;

import android.content.Context;

import com.qualeza.latte.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

public abstract class BaseHeightPopWindow extends BasePopupWindow {

    public List<Call> mCalls = new ArrayList<>();

    public BaseHeightPopWindow(Context context) {
        super(context);
        // For example, a height of 2000 gives 1600.0, and the int cast drops any fraction.
        setHeight((int) (AppUtil.getHeight(context)*0.8));
    }

    @Override
    public void dismiss() {

        for (Call call : mCalls){
            if (!call.isCanceled()){
                call.cancel();
            }
        }
        super.dismiss();
    }
}
