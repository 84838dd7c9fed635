/*
 * Binds ScannerBankActivity's scanner view, back and scanner icons, and notice text, routing icon
 * clicks through debouncing listeners to onBackClick and onScannerClick; unbind clears those
 * fields and listeners and may run only once.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.shouzhong.scanner.ScannerView;

public class ScannerBankActivity_ViewBinding implements Unbinder {
    private ScannerBankActivity target;

    private View ivBackView;
    private View ivScannerView;

    /**
     * Activity form: uses the window's decor view as the root, so every id is looked up across the
     * whole window.
     */
    public ScannerBankActivity_ViewBinding(ScannerBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScannerBankActivity_ViewBinding(final ScannerBankActivity target, View source) {
        this.target = target;

        // The scanner view is found under the id bank, which differs from the field name.
        target.bankCardScannerView = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bankCardScannerView'", ScannerView.class);

        View ivBackView = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onBackClick'");
        target.mIvBack = Utils.castView(ivBackView, R.id.ivBack, "field 'mIvBack'", AppCompatImageView.class);
        this.ivBackView = ivBackView;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });

        // One lookup serves both the mIvScanner field and the onScannerClick handler.
        View ivScannerView = Utils.findRequiredView(source, R.id.ivScanner, "field 'mIvScanner' and method 'onScannerClick'");
        target.mIvScanner = Utils.castView(ivScannerView, R.id.ivScanner, "field 'mIvScanner'", AppCompatImageView.class);
        this.ivScannerView = ivScannerView;
        ivScannerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onScannerClick();
            }
        });

        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'mTvNotice'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ScannerBankActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankCardScannerView = null;
        target.mIvBack = null;
        target.mIvScanner = null;
        target.mTvNotice = null;

        // Only the two clickable views were retained, so only they need their listeners removed.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivScannerView.setOnClickListener(null);
        this.ivScannerView = null;
    }
}
