/*
 * Bank-card scanning screen. The scanner view runs in bank-card mode, is resumed and paused
 * together with the activity, and passes each result to onScanResult. That method keeps only the
 * digits. On the first non-empty number it stops scanning, posts "bank_scanner_success" with the
 * digits as data, and closes the screen. An empty result leaves the screen open with a retry hint,
 * and the scan button turns scanning back on.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.shouzhong.scanner.Callback;
import com.shouzhong.scanner.Result;
import com.shouzhong.scanner.ScannerView;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫描银行卡：识别出的卡号以 "bank_scanner_success" 事件（数据为卡号字符串）发回提现页，然后关闭
 * 视图和点击由预生成的 ScannerBankActivity_ViewBinding 绑定
 */
@Route(path = "/mine/bank/scanner")
public class ScannerBankActivity extends BaseActivity {

    ScannerView bankCardScannerView;
    AppCompatImageView mIvBack;
    AppCompatImageView mIvScanner;
    AppCompatTextView mTvNotice;

    /**
     * 正在识别；收到一个结果后停止，点击扫描按钮重新开始
     */
    private boolean isScanning = true;

    @Override
    public int setLayout() {
        return R.layout.activity_scanner_bank;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mIvBack);
        mTvNotice.setText("请将银行卡正面放入框内，并对齐边缘");
        bankCardScannerView.setEnableBankCard(true);
        bankCardScannerView.setCallback(new Callback() {
            @Override
            public void result(Result result) {
                // A null result is passed on as null, and onScanResult ignores it.
                onScanResult(result == null ? null : result.data);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        bankCardScannerView.onResume();
    }

    @Override
    protected void onPause() {
        // The scanner is paused before the activity's own pause; on resume, it restarts after
        // super.
        bankCardScannerView.onPause();
        super.onPause();
    }

    void onBackClick() {
        finish();
    }

    void onScannerClick() {
        isScanning = true;
        mTvNotice.setText("请将银行卡正面放入框内，并对齐边缘");
    }

    /**
     * 扫描视图识别出卡号时调用：只保留数字，空结果继续扫描
     */
    public void onScanResult(String cardNumber) {
        // The isScanning check also stops a second result from posting another event after a
        // number has been accepted but before finish takes effect.
        if (!isScanning || cardNumber == null) {
            return;
        }
        // Spaces and other separators are stripped, so "1234 5678 9012" becomes "123456789012"; a
        // result with no digits at all becomes empty.
        final String number = cardNumber.replaceAll("[^0-9]", "");
        if (TextUtils.isEmpty(number)) {
            mTvNotice.setText("未识别到卡号，请重新对准银行卡");
            return;
        }
        isScanning = false;
        EventBus.getDefault().post(new MessageEvent<>("bank_scanner_success", number));
        finish();
    }
}
