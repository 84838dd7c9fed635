/*
 * Stand-in for Scanner (com.shouzhong:Scanner), which no registry here serves.
 * No camera scanner runs here: a plain frame where the camera preview would be; it keeps its
 * callback and settings and, with no camera, never recognises a code.
 */
package com.shouzhong.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Callback mCallback;
    private boolean mEnableBankCard;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setEnableBankCard(boolean enable) {
        mEnableBankCard = enable;
    }

    /**
     * Empty in this stub, unlike the library's, which opens the camera and starts decoding.
     */
    public void onResume() {
    }

    public void onPause() {
    }
}
