/*
 * An activity that places a new ScannerDelegate fragment into its R.id.fragment container via a
 * fragment transaction when its view is bound.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ui.scanner.ScannerDelegate;

public class SaleScanDelegate extends BaseActivity {
    @Override
    public int setLayout() {
        return R.layout.delegate_sale_scan_layout;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, new ScannerDelegate())
                .commit();
    }
}
