/*
 * A full-screen dialog fragment with a transparent background. It inflates delegate_share_bitmap,
 * and when the share button is tapped it opens a full-width CustomPopupWindow holding the
 * dialog_share_bottom layout. onCreate sets a frameless dialog style before the view exists, and
 * onStart stretches the dialog window once the dialog has been created.
 */
package com.qualeza.latte.ec.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.zenvotix.latte.ec.R;

public class ShareBitmapDelegate extends DialogFragment {

    private ShareInCome mInCome;
    AppCompatButton mBtnShare;

    /**
     * This constructor leaves mInCome null. The framework uses the no-argument constructor when it
     * recreates a fragment, so a value passed to the other constructor does not survive
     * recreation.
     */
    public ShareBitmapDelegate() {
    }

    public ShareBitmapDelegate(ShareInCome income) {
        mInCome = income;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.delegate_share_bitmap, container, false);

        mBtnShare = rootView.findViewById(R.id.btnShare);

        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup content is inflated with a null parent, so its width comes from
                // isMatchParentWidth and not from a parent's layout parameters.
                View viewShare = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_bottom, null);

                CustomPopupWindow.builder()
                        .contentView(viewShare)
                        .isMatchParentWidth(true)
                        .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                            @Override
                            public void initPopupView(View contentView) {

                            }
                        })
                        .build()
                        .show();
            }
        });

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
    }


    /**
     * The dialog window exists only after the dialog has been created, so the window is adjusted
     * here and not in onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();
        //设置宽高为全屏、透明背景
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.width =  WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Identifies the source the share dialog was opened from; INDEX is the only value.
     */
    public enum ShareInCome {
        INDEX
    }

}
