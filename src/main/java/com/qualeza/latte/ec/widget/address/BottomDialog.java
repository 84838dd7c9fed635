/*
 * Wraps an AddressSelector in a dialog with no title, anchored to the bottom of the screen at full
 * width and 60 percent of the screen height. Every setter forwards to the selector, which owns the
 * content and the loading.
 */
package com.qualeza.latte.ec.widget.address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的地区选择对话框，内容为 AddressSelector
 */
public class BottomDialog extends Dialog {
    private final AddressSelector mSelector;

    /**
     * @param type "1" for the normal area list, "2" for the bank area list
     */
    public BottomDialog(Context context, String type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The selector starts loading the first level as soon as it is built, before the dialog is
        // shown.
        mSelector = new AddressSelector(context, type);
        mSelector.getView().setBackgroundColor(Color.WHITE);
        setContentView(mSelector.getView());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves the white selector view as the only visible
            // surface.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Tall enough for the tabs and about eight rows of areas.
            params.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    /**
     * The listener is called when a chosen level has no children or when a fifth-level area is
     * picked.
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mSelector.setOnAddressSelectedListener(listener);
    }

    /**
     * The close button calls this listener; dismissing is left to it.
     */
    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        mSelector.setOnDialogCloseListener(listener);
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float textSize) {
        mSelector.setTextSize(textSize);
    }

    /**
     * @param colorRes colour resource id
     */
    public void setTextSelectedColor(int colorRes) {
        mSelector.setTextSelectedColor(colorRes);
    }

    /**
     * @param colorRes colour resource id
     */
    public void setTextUnSelectedColor(int colorRes) {
        mSelector.setTextUnSelectedColor(colorRes);
    }
}
