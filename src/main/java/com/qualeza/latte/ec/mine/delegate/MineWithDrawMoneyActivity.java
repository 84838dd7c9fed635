/*
 * Shows a withdrawal form: it loads the balance, the last used payout method and the tax settings
 * from the before-request endpoint, builds a selectable list of payout methods, and then posts a
 * withdrawal request. Text watchers and focus listeners on the amount, account and real-name
 * fields keep the isMoney, isAccount and isRealName flags current and call changeSureStatus to
 * enable or disable the submit button. The amount watcher also clips input to two decimals and
 * recalculates tax, service fee and net amount from the rates the response stored. The selected
 * method's code, held in payLabel, decides which fields are required, whether the account is
 * grouped like a card number, and what the confirmation text says. Submitting runs validation, a
 * confirm dialog and then withDraw, whose callbacks lower the balance or route the user elsewhere.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.RxBusAction;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.bean.TimeChooseBean;
import com.qualeza.latte.ec.cart.WithdrawPayTypeAdapter;
import com.qualeza.latte.ec.widget.AlipayAccountPop;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.PwdInputView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.entiy.CommonOb.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.qualeza.latte.ec.config.PayUtil;
import com.qualeza.latte.util.log.LatteLogger;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

/**
 * Routed at /pages/withdraw/withdraw, with the CAMERA permission for the bank-card scanner handled
 * through the permissions dispatcher. State is shared across callbacks through fields: the
 * before-request response fills money, payType, payLabel and the rates, and the watchers and click
 * handlers read them.
 */
@RuntimePermissions
@Route(path = "/pages/withdraw/withdraw")
public class MineWithDrawMoneyActivity extends BaseActivity implements TextWatcher {

    private static final String TAG = "MineWithDrawMoneyActivi";
    @BindView(R2.id.ll_info)
    LinearLayoutCompat mLayoutInfo;
    @BindView(R2.id.ll_top)
    LinearLayoutCompat mLayoutTop;
    @BindView(R2.id.btn_sure)
    SingleButtonView mBtnSure;
    @BindView(R2.id.ll_2)
    LinearLayoutCompat mLayout2;
    @BindView(R2.id.iconSelect)
    IconTextView mIconSelect;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.iconRight)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.tvNotice)
    AppCompatTextView mTvNotice;
    /**
     * Available balance: first injected from the Intent's "money" extra, then overwritten with
     * "balance" from the before-request response, and reduced by amount after a successful
     * request; onSureClick rejects any entered amount above it.
     */
    @Autowired
    double money;
    /**
     * Re-entry guard for the account watcher: raised just before it calls setText on the account
     * field, so the nested onTextChanged caused by setText sees it, clears it and returns instead
     * of reformatting a second time.
     */
    private boolean isChange;
    private boolean isRefresh;
    private int type = 3;
    private String bankId = "";
    private String cardName = "微信";
    private String cardNumber = "";
    private String token = "";
    private String realName = "";
    private List<TimeChooseBean> mBeans = new ArrayList<>();
    /**
     * Destination text shown in the confirm dialog; for example cardName "Card" and cardNumber
     * "6222" from an event give "Card:6222", and onSureClick rebuilds it from a method prefix plus
     * the account or real name.
     */
    private String result = "";
    /**
     * Amount parsed from the input when the user submits; withDraw sends it and subtracts it from
     * money on success, and the password dialog displays it.
     */
    private double amount;
    private WithdrawPayTypeAdapter mPayAdapter;

    @BindView(R2.id.tvMostMoney)
    AppCompatTextView mTvMostMoney;

    /**
     * Counts responses with code 11010 in withDraw; it is not reset anywhere here, so navigation
     * to the pay-password page happens when it reaches exactly 3 and not on later failures.
     */
    private int errorCount;
    @BindView(R2.id.mTvConvertAll)
    AppCompatTextView mTvConvertAll;
    @BindView(R2.id.tvActualMoney)
    AppCompatTextView mTvActualMoney;
    @BindView(R2.id.tvTaxServiceMoney)
    AppCompatTextView mTvTaxServiceMoney;
    @BindView(R2.id.tvTaxRateMoney)
    AppCompatTextView mTvTaxRateMoney;

    @BindView(R2.id.mTvAuth)
    AppCompatTextView mTvAuth;

    private boolean has_password;
    @BindView(R2.id.mLayoutTax)
    ConstraintLayout mLayoutTax;
    @BindView(R2.id.tvTaxServiceTitle)
    AppCompatTextView mTvTaxServiceTitle;
    @BindView(R2.id.tvTaxRateTitle)
    AppCompatTextView mTvTaxRateTitle;
    @BindView(R2.id.tvActualTitle)
    AppCompatTextView mTvActualTitle;
    @BindView(R2.id.edt_money)
    EditWithClearWidget mEdtMoney;
    @BindView(R2.id.edt_account)
    EditWithClearWidget mEdtAccount;
    @BindView(R2.id.edt_realname)
    EditWithClearWidget mEdtRealName;
    @BindView(R2.id.tvAccountName)
    AppCompatTextView mTvAccountName;
    @BindView(R2.id.ivBankScanner)
    AppCompatImageView mIvBankScanner;
    @BindView(R2.id.mLayoutAccount)
    LinearLayoutCompat mLayoutAccount;
    @BindView(R2.id.mLoginAuthorLly)
    LinearLayoutCompat mLoginAuthorLly;
    @BindView(R2.id.mtv)
    AppCompatTextView mTv1;
    @BindView(R2.id.mTvShowAlipay)
    AppCompatTextView mTvShowAlipay;
    @BindView(R2.id.mSplit)
    AppCompatTextView mSplit;
    @BindView(R2.id.iconClear)
    IconTextView mIconClear;
    @BindView(R2.id.mLayoutEditMoney)
    LinearLayoutCompat mLayoutEditMoney;
    /**
     * Label colors: normalColor while the amount is empty, taxColor for the tax and service fee
     * amounts, and actucalColor for the net amount once it is computed.
     */
    private int normalColor;
    private int taxColor;
    private int actucalColor;
    /**
     * Whether each of the three required inputs is non-empty; changeSureStatus combines them with
     * payType and payLabel to decide the submit button state.
     */
    private boolean isMoney;
    private boolean isRealName;
    private boolean isAccount;
    /**
     * Code of the selected payout method, "alipay", "wechat" or "bank", copied from a cash_conf
     * item's code; it drives which fields show, which checks onSureClick runs and the confirm
     * text.
     */
    private String payLabel = "";
    /**
     * Set true for alipay and wechat, where the account is free text, and false for bank, so only
     * bank accounts are grouped into blocks of four characters.
     */
    private boolean shouldStopChange; // true 不需要改变
    private final String WHITE_SPACE = " ";
    /**
     * These two let the account watcher compare the new grouped text with the previous one, to
     * tell whether one digit was typed or deleted and where the cursor belongs.
     */
    private String lastBankCard = "";   //上一次输入的银行卡
    private int lastWhiteNumber = 0;  //上一次输入的空格数

    /**
     * Dispatches bus events by action: "way_choose" copies a chosen method's ID, name, number and
     * holder into type, cardName, cardNumber and realName and rebuilds result, and
     * "bank_scanner_success" puts a scanned card number into the account field; the remaining
     * cases only set flags.
     */
    @Override
    public void onMessageEvent(MessageEvent message) {
        super.onMessageEvent(message);
        String action = message.getAction();
        switch (action) {
            case "sign_in":
                isRefresh = true;
                break;
            case RxBusAction.PAY_PWD_SUCCESS://设置支付密码成功
                has_password = true;
                break;
            case "way_choose":
                MultipleItemEntity data = (MultipleItemEntity) message.getData();
                // This assumes the ID field holds an Integer. A String ID would throw
                // ClassCastException here.
                type = data.getField(CommonOb.MultipleFields.ID);
                cardName = data.getField(CommonOb.MultipleFields.NAME);
                cardNumber = data.getField(CommonOb.MultipleFields.TITLE);
                realName = data.getField(CommonOb.MultipleFields.TEXT);

                // With a number present result reads name, colon, number; with an empty number it
                // is just the name.
                if (!TextUtils.isEmpty(cardNumber)) {
                    result = cardName + ":" + cardNumber;
                } else {
                    result = cardName;
                }
                break;
            case "bank_scanner_success":
                String bankNumber = (String) message.getData();
                // Setting the text runs the account watcher, so a scanned number is grouped into
                // blocks of four whenever shouldStopChange is false, as it is for bank.
                mEdtAccount.setText(bankNumber);
                break;
            default:
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_mine_withdraw_money;
    }

    /**
     * Sets up the toolbar and right-hand "details" text, starts beforeWithDraw to load balance and
     * methods, and registers watchers and focus listeners on the three inputs; the activity itself
     * serves as the amount watcher, while the account and name watchers are anonymous.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindView(@Nullable Bundle bundle) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("提现");

        mEdtMoney.addTextChangedListener(this);

        mTvRight.setText("明细");
        mTvRight.setVisibility(View.VISIBLE);

        // Underlines the text that opens AlipayAccountPop when tapped.
        mTvShowAlipay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        beforeWithDraw();
        normalColor = Color.parseColor("#ADADAD");
        taxColor = ContextCompat.getColor(mContext, R.color.ec_text_333333);
        actucalColor = ContextCompat.getColor(mContext, R.color.app_main);

        mEdtRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is updated on every change, so clearing the name disables the submit
                // button at once.
                isRealName = !TextUtils.isEmpty(s);
                changeSureStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag and button state are updated before the early returns, so they also run
                // on the nested call that setText triggers.
                isAccount = !TextUtils.isEmpty(s);
                changeSureStatus();
                // For alipay and wechat the account is left exactly as typed, with no grouping.
                if (shouldStopChange) {
                    return;
                }
                if (isChange) {
                    isChange = false;
                    return;
                }

                // Cursor position taken before setText replaces the text, so it can be mapped onto
                // the new grouped string afterwards.
                int index = mEdtAccount.getSelectionEnd();
                Log.e(TAG, "onTextChanged: " + index);
                // Strips spaces and hyphens, then rebuilds with a space after every fourth
                // character that is not the last; "123456789" becomes "1234 5678 9" with
                // whiteNumber 2, and "12345678" becomes "1234 5678" with whiteNumber 1, since no
                // space trails the final group.
                String bankCard = mEdtAccount.getText().toString().trim().replaceAll(WHITE_SPACE, "").replaceAll("-", "");
                int len = bankCard.length();
                StringBuffer bankCardNew = new StringBuffer();
                int whiteNumber = 0;//累计空格数
                for (int j = 0; j < len; j++) {
                    bankCardNew.append(bankCard.charAt(j));
                    if (j % 4 == 3 && j != len - 1) {
                        bankCardNew.append(WHITE_SPACE);
                        whiteNumber++;
                    }
                }
                // Raised before setText so the watcher call that setText causes returns
                // immediately.
                isChange = true;
                String text = bankCardNew.toString();
                mEdtAccount.setText(text);

                // Difference in digit count between the previous and the new text with spaces
                // removed: 1 means one digit was deleted, -1 one digit added, 0 an edit that kept
                // the count.
                int differ = lastBankCard.trim().replaceAll(WHITE_SPACE, "").length() - text.trim().replaceAll(WHITE_SPACE, "").length();

                // Single-digit edits keep the cursor near where it was; larger jumps, such as
                // pasting several digits, go to the else branch, which puts the cursor at the end.
                if (Math.abs(differ) == 1 || differ == 0) {
                    Log.e(TAG, "onTextChanged: Math.abs diff= :" + differ + "-----text=" + text + "-------lastBankCard" + lastBankCard);
                    try {
                        // Looks at the character just before the old cursor in the new text; a
                        // space there means the edit crossed a group boundary. Typing a fifth
                        // digit after "1234" leaves the cursor at 5 in "12345"; the new text is
                        // "1234 5", charAt(4) is a space, and because whiteNumber rose from 0 to 1
                        // the cursor moves to 6, after the new digit.
                        String charAt = text.charAt(index - 1) + "";
                        if (WHITE_SPACE.equals(charAt)) {
                            //如果在空格处连续输入数字，就向后跳一位；否则退回
                            if (lastWhiteNumber < whiteNumber) {
                                mEdtAccount.setSelection(index + 1);
                            } else if (lastWhiteNumber > whiteNumber) {
                                mEdtAccount.setSelection(index - 1);
                            } else if (differ == -1) {
                                mEdtAccount.setSelection(index + 1);
                            } else if (differ == 1) {
                                mEdtAccount.setSelection(index - 1);
                            } else {
                                mEdtAccount.setSelection(index);
                            }

                        } else {
                            mEdtAccount.setSelection(index);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "onTextChanged: text.length diff= " + differ + "------text=" + text + "-------lastBankCard=" + lastBankCard);
                    // Cursor goes to the end of the new text.
                    mEdtAccount.setSelection(text.length());
                }

                // Saved on every pass that formats, so the next edit is compared against this
                // grouped text and its space count.
                lastBankCard = text;
                lastWhiteNumber = whiteNumber;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each focus change, gained or lost, re-reads the field, recomputes its flag and refreshes
        // the button state; the two listeners below do the same for the name and the amount.
        mEdtAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String edtAccount = mEdtAccount.getText().toString();
                if (TextUtils.isEmpty(edtAccount)) {
                    isAccount = false;
                } else {
                    isAccount = true;
                }
                changeSureStatus();
            }
        });
        mEdtRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                String realName = mEdtRealName.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    isRealName = false;
                } else {
                    isRealName = true;
                }
                changeSureStatus();

            }
        });
        mEdtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String money = mEdtMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    isMoney = false;
                } else {
                    isMoney = true;
                }
                changeSureStatus();

            }
        });


    }

    @OnClick(R2.id.tvRight)
    void onRightClick() {

        // Opens the withdrawal history list.
        startActivity(WithdrawListDelegate.newInstance(mContext));
    }

    @OnClick(R2.id.ivBankScanner)
    void onBankScannerClick() {
        // Goes through the permissions dispatcher, which calls startCamera once CAMERA is granted,
        // or the rationale, denied or never-ask handler below otherwise.
        MineWithDrawMoneyActivityPermissionsDispatcher.startCameraWithPermissionCheck(MineWithDrawMoneyActivity.this);
    }
    @OnClick(R2.id.mTvConvertAll)
    void onConvertAllClick() {
        // Fills the amount with the whole balance; String.valueOf gives text such as "12.5" or
        // "100.0", which then passes through the amount watcher and the fee calculation.
        mEdtMoney.setText(String.valueOf(money));

    }

    @SuppressLint("WrongConstant")
    @OnClick(R2.id.mTvShowAlipay)
    void ontvShowAlipayClick() {
        new AlipayAccountPop(mContext).showPopupWindow();
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        onBackPressed();
    }

    /**
     * Validates in order and stops at the first failing check with a message: minimum amount when
     * tax is on, account for alipay and bank, real name, then an amount that is present and not
     * above the balance. It then builds result and shows a confirm dialog.
     */
    @OnClick(R2.id.btn_sure)
    void onSureClick() {
        String money = mEdtMoney.getText().toString().trim();
        // The minimum applies only when is_open_tax is 1; with cash_min_amount 50, an entered 30
        // stops here.
        if (is_open_tax == 1 && !TextUtils.isEmpty(money) && Double.valueOf(money) < cash_min_amount) {
            showMessage("提现金额不能小于最小提现金额");
            return;
        }

        realName = mEdtRealName.getText().toString();
        // WeChat has no account to check; for alipay and bank cardNumber is read from the field,
        // grouping spaces included.
        if (payLabel.equals("alipay") || payLabel.equals("bank")) {
            cardNumber = mEdtAccount.getText().toString();
            if (TextUtils.isEmpty(cardNumber)) {
                showMessage("请输入提现账号");
                return;
            }
        }
        if (TextUtils.isEmpty(realName)) {
            showMessage("请输入账户姓名");
            return;
        }

        // result becomes a method prefix plus the account, or plus the real name for wechat, where
        // cardNumber is also cleared so open_name is sent empty.
        if (payLabel.equals("alipay")) {
            result = "支付宝：" + cardNumber;
        } else if (payLabel.equals("wechat")) {
            cardNumber = "";
            result = "微信：" + realName;
        } else if (payLabel.equals("bank")) {
            result = "银行卡：" + cardNumber;
        }

        if (!TextUtils.isEmpty(money)) {
            double inputMoney = Double.valueOf(money);
            // An entered 150 against a balance of 100 is rejected, with the balance shown in the
            // message.
            if (this.money < inputMoney) {
                showMessage("提现金额不能大于可提现金额（" + this.money + ")");
                return;
            }
        } else {
            showMessage("请先输入提现金额");
            return;
        }

        // cardName starts non-empty and is replaced only by the "way_choose" event, so this silent
        // return happens only after such an event carried an empty name.
        if (TextUtils.isEmpty(cardName)) {
            return;
        }
        // Kept in a field because the dialog callback, withDraw and the password dialog read it
        // later.
        amount = Double.valueOf(money);

        new AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("请确定要将" + amount + "元，提现到【" + result + "】")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The confirm path passes an empty password; showPayPwdDialog is the path
                        // that passes a typed one.
                        withDraw("");

                    }
                }).create().show();

    }

    /**
     * Builds a custom dialog that shows cardName plus cardNumber and the amount, with a password
     * input. Reaching six characters calls withDraw with them and dismisses; the close icon
     * dismisses; the forgot link dismisses and opens the pay-password page.
     */
    private void showPayPwdDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_withdraw_sure, null);
        PwdInputView pwdInputView = view.findViewById(R.id.pwdInput);
        IconTextView iconClose = view.findViewById(R.id.iconClose);
        AppCompatTextView tvForget = view.findViewById(R.id.tvForget);
        AppCompatTextView tvBank = view.findViewById(R.id.tvBank);
        AppCompatTextView tvSureMoney = view.findViewById(R.id.tvSureMoney);
        tvBank.setText(cardName + cardNumber);
        tvSureMoney.setText(String.valueOf(amount));
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        pwdInputView.addTextChangedListener(null);
                    }
                })
                .create();
        dialog.show();
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        pwdInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submits as soon as the sixth character is entered.
                if (s.length() == 6) {
                    withDraw(s.toString());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ARouter.getInstance()
                        .build("/pages/center/payPass/payPass")
                        .navigation();
            }
        });
    }

    /**
     * Posts the withdrawal as a raw body with payType as type, amount, bankId, cardNumber as
     * open_name and realName, and registers the call so it is tracked with the others.
     */
    private void withDraw(String password) {
        if (payLabel.equals("bank")) {
            cardNumber.trim();
        }
        Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/member/withdraw-requestnew")
                .params("type", payType)
                .params("amount", amount)
                .params("bank_id", bankId)
                .params("open_name", cardNumber)
                .params("real_name", realName)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Broadcasts withdraw_success for other screens, lowers the local balance
                        // by the amount sent, then shows a dialog that cannot be cancelled; its
                        // only button finishes the activity.
                        EventBus.getDefault().post(new MessageEvent("withdraw_success", "提现成功"));
                        money -= amount;

                        new AlertDialog.Builder(mContext)
                                .setTitle("温馨提示")
                                .setCancelable(false)
                                .setMessage("您发起的提现申请已提交到后台，审核预计需要2-3个工作日，请您耐心等待")
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Error branches are ordered: 403 and 407 post logout events first, then
                        // message substrings select network texts, and only after those is code
                        // 11010 checked, so an 11010 reply whose message matches an earlier
                        // substring is shown as that network text instead.
                        if (code == 403) {
                            EventBus.getDefault().post(new MessageEvent<>("logout_token", msg));
                        } else if (code == 407) {
                            EventBus.getDefault().post(new MessageEvent<>("logout_other_device", msg));
                        } else if (!TextUtils.isEmpty(msg) && msg.contains("Internal Server Error")) {
                            ToastUtils.show("网络错误");
                        } else if (!TextUtils.isEmpty(msg) && msg.contains("stream was reset") && msg.contains("Canceled")) {
                            LatteLogger.d("dev canceld");
                        } else if (!TextUtils.isEmpty(msg) && (msg.contains("UnknownHostException") || msg.contains("Unable to resolve host") ||
                                msg.contains("connect") || msg.contains("only-if-cached"))) {
                            showMessage("请检查网络");
                        } else if (!TextUtils.isEmpty(msg) && msg.contains("time")) {
                            ToastUtils.show("网络超时，请重试");
                        } else if (code == 11010) {//密码错误最多3次
                            showMessage(msg);
                            errorCount++;
                            if (errorCount == 3) {
                                ARouter.getInstance()
                                        .build("/pages/center/payPass/payPass")
                                        .navigation();
                            }
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                })
                .raw()
                .build()
                .postRaw();
        // Adds the call to the inherited mCalls list, as beforeWithDraw does with its request.
        mCalls.add(call);
    }

    /**
     * Tax settings from the before-request response: is_open_tax 1 shows the tax block and turns
     * on the minimum-amount check in onSureClick.
     */
    private int is_open_tax = 0;
    private double cash_min_amount;

    /**
     * Enables submit only when a method is selected (payType non-empty), an amount and a real name
     * are entered, and, unless payLabel is wechat, an account is entered; wechat with amount and
     * name but an empty account still enables it.
     */
    private void changeSureStatus() {
        if (!TextUtils.isEmpty(payType) && isMoney && (payLabel.equals("wechat") || isAccount) && isRealName) {
            mBtnSure.setStatus(true);
        } else {
            mBtnSure.setStatus(false);
        }
    }

    /**
     * Amount watcher; each fix-up below writes corrected text back with setText and moves the
     * cursor.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.toString().contains(".")) {
            // Keeps at most two decimals: "12.345" has its dot at index 2 and three digits after
            // it, so it is cut to subSequence(0, 5), giving "12.34", with the cursor at the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                mEdtMoney.setText(s);
                mEdtMoney.setSelection(s.length());
            }
        }
        // A lone "." becomes "0." with the cursor after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            mEdtMoney.setText(s);
            mEdtMoney.setSelection(2);
        }
        // A leading zero not followed by a dot is cut back to "0", so "05" becomes "0"; this path
        // returns before the flag update.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                mEdtMoney.setText(s.subSequence(0, 1));
                mEdtMoney.setSelection(1);
                return;
            }
        }
        if (TextUtils.isEmpty(s.toString())) {
            isMoney = false;
        } else {
            isMoney = true;
        }
        changeSureStatus();
    }

    /**
     * Rates as strings with "%" appended by beforeWithDraw, such as "6%"; payType is the selected
     * cash_conf id, sent as "type".
     */
    private String tax_rate = "";
    private String service_rate = "";
    private String payType = "";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Recomputes fees from the current amount. With tax_rate "6%" and service_rate "2%", the
     * percent parser gives 0.06 and 0.02, so an amount of 100 shows tax 6.00, service fee 2.00 and
     * net 92.00. Until beforeWithDraw fills the rates, parsing the empty strings throws
     * ParseException, which is caught, and the labels keep their previous text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String money = mEdtMoney.getText().toString();

        if (!TextUtils.isEmpty(money)) {
            double aDouble = Double.valueOf(money);
            Number parse = null;
            try {
                parse = NumberFormat.getPercentInstance().parse(tax_rate);

                double taxRate = parse.doubleValue();
                taxRate *= aDouble;
                String formatToNumber = PayUtil.formatToNumber(taxRate, 2);

                SpannableString spannableString = new SpannableString(formatToNumber);
                spannableString.setSpan(new StrikethroughSpan(), 0, formatToNumber.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvTaxRateMoney.setText(formatToNumber);
                mTvTaxRateMoney.setTextColor(taxColor);

                Number serviceRateNumber = NumberFormat.getPercentInstance().parse(service_rate);
                double serviceRate = serviceRateNumber.doubleValue();
                serviceRate *= aDouble;
                String serviceMoneyText = PayUtil.formatToNumber(serviceRate, 2);
                SpannableString serviceSpannableString = new SpannableString(serviceMoneyText);
                serviceSpannableString.setSpan(new StrikethroughSpan(), 0, serviceSpannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvTaxServiceMoney.setText(serviceMoneyText);
                mTvTaxServiceMoney.setTextColor(taxColor);

                // The net amount subtracts both unrounded fees, then rounds once to two places.
                double actualMoney = aDouble - taxRate - serviceRate;
                String actualMoneyText = PayUtil.formatToNumber(actualMoney, 2);
                mTvActualMoney.setText(actualMoneyText);
                mTvActualMoney.setTextColor(actucalColor);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {

            // Empty input resets all three labels to "0.00" in the neutral color.
            mTvActualMoney.setTextColor(normalColor);
            mTvTaxServiceMoney.setTextColor(normalColor);
            mTvTaxRateMoney.setTextColor(normalColor);
            mTvActualMoney.setText("0.00");
            mTvTaxRateMoney.setText("0.00");
            mTvTaxServiceMoney.setText("0.00");
        }
    }

    /**
     * Loads the withdrawal setup by GET. On success it stores the balance, reads the last used
     * method and account from last_cash_info, builds one list item per cash_conf entry with the
     * last method checked, or alipay when none matches, and wires the item click handler. It then
     * stores the tax flag, minimum amount and rates and shows or hides the tax block.
     */
    private void beforeWithDraw() {
        Call call = RestClient.builder()
                .url("v1/member-withdraw/before-request")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject res = JSON.parseObject(response);
                        JSONObject data = res.getJSONObject("data");
                        // The response balance replaces any value injected from the Intent and
                        // fills the maximum-amount label.
                        money = data.getDoubleValue("balance");
                        mTvMostMoney.setText(String.format(getString(R.string.ec_string_with_draw_most), money));

                        String alipayId = "";
                        String realname = "";
                        // This local shadows the payType field and holds the last used method id;
                        // the field is written through MineWithDrawMoneyActivity.this.payType.
                        String payType = "";
                        if (data.containsKey("last_cash_info")) {
                            JSONObject last_cash_info = data.getJSONObject("last_cash_info");
                            String pay_type = last_cash_info.getString("pay_type");
                            if (!TextUtils.isEmpty(pay_type)) {
                                payType = pay_type;
                            }
                            alipayId = last_cash_info.getString("open_name");

                            realname = last_cash_info.getString("real_name");
                        }

                        if (data.containsKey("cash_conf")) {
                            JSONArray cash_conf = data.getJSONArray("cash_conf");
                            // A missing or null array gives size 0, so the list is empty and no
                            // method is selected.
                            int size = cash_conf == null ? 0 : cash_conf.size();
                            List<MultipleItemEntity> beans = new ArrayList<>();
                            boolean hasChecked = false;
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = cash_conf.getJSONObject(i);
                                String label = jsonObject.getString("label");
                                String id = jsonObject.getString("id");
                                String code = jsonObject.getString("code");
                                MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                                        .setField(MultipleFields.TITLE, label)
                                        .setField(MultipleFields.ID, id)
                                        .setField(MultipleFields.STATUS, false)
                                        .setField(MultipleFields.TEXT, code)
                                        .build();
                                Drawable drawable = null;
                                boolean isChecked = false;
                                // The item whose id equals the last used pay_type becomes checked
                                // and sets payLabel and the payType field.
                                if (payType.equals(id)) {
                                    itemEntity.setField(MultipleFields.STATUS, true);

                                    payLabel = code;
                                    MineWithDrawMoneyActivity.this.payType = id;
                                    isChecked = true;
                                    hasChecked = true;
                                }
                                // The code picks the icon; for the checked item it also fills the
                                // saved account and name, marks both as entered, and sets the
                                // account label, hint, input type and the visibility of the help
                                // link and the scanner.
                                if (!TextUtils.isEmpty(code)) {
                                    if (code.equals("alipay")) {
                                        drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_withdraw_alipay);

                                        if (isChecked) {
                                            mTvAccountName.setText("支付宝账户");

                                            // Grouping is turned off before the account text is
                                            // set, so the saved account is shown as stored.
                                            shouldStopChange = true;
                                            mEdtAccount.setText(alipayId);
                                            mEdtRealName.setText(realname);
                                            isRealName = true;
                                            isAccount = true;

                                            mTvShowAlipay.setVisibility(View.VISIBLE);
                                            mEdtAccount.setHint("请输入您的支付宝账户");
                                            shouldStopChange = true;
                                            mIvBankScanner.setVisibility(View.GONE);

                                            mEdtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                                        }

                                    } else if (code.equals("wechat")) {
                                        drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_withdraw_wx);
                                        if (isChecked) {
                                            mTvAccountName.setText("账户");
                                            shouldStopChange = true;
                                            mEdtAccount.setText(alipayId);
                                            mEdtRealName.setText(realname);
                                            isRealName = true;
                                            isAccount = true;

                                            mEdtAccount.setHint("请输入您的账户");
                                            shouldStopChange = true;
                                            mIvBankScanner.setVisibility(View.GONE);

                                            mEdtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                                            mTvShowAlipay.setVisibility(View.GONE);

                                        }

                                    } else if (code.equals("bank")) {
                                        drawable = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_withdraw_bank);

                                        if (isChecked) {
                                            // Unlike the other two branches, setText here runs
                                            // before shouldStopChange is updated, so the saved
                                            // number passes through the account watcher with
                                            // whatever value the flag holds at that moment.
                                            mEdtAccount.setText(alipayId);
                                            mEdtRealName.setText(realname);
                                            mTvAccountName.setText("银行卡号");
                                            isRealName = true;
                                            isAccount = true;
                                            mTvShowAlipay.setVisibility(View.GONE);
                                            mEdtAccount.setHint("请输入您的银行卡号");
                                            shouldStopChange = false;
                                            mIvBankScanner.setVisibility(View.VISIBLE);

                                            mEdtAccount.setInputType(InputType.TYPE_CLASS_NUMBER);

                                        }
                                    }
                                }


                                // Items whose code is empty or unknown get a null drawable.
                                itemEntity.setField(MultipleFields.IMAGE_URL, drawable);
                                beans.add(itemEntity);
                            }

                            // 没有上次的提现方式时默认选中支付宝
                            if (!hasChecked) {
                                // Each item whose code is alipay is marked checked and becomes the
                                // selection, with the alipay label, hint and link; the account and
                                // name fields are not filled here.
                                int j = 0;
                                for (MultipleItemEntity itemEntity : beans) {
                                    String fieldText = itemEntity.getField(MultipleFields.TEXT);
                                    if (!TextUtils.isEmpty(fieldText) && fieldText.equals("alipay")) {
                                        itemEntity.setField(MultipleFields.STATUS, true);
                                        MineWithDrawMoneyActivity.this.payType = itemEntity.getField(MultipleFields.ID);
                                        payLabel = fieldText;

                                        mTvAccountName.setText("支付宝账户");
                                        mEdtAccount.setHint("请输入您的支付宝账户");
                                        mTvShowAlipay.setVisibility(View.VISIBLE);
                                        shouldStopChange = true;
                                        mIvBankScanner.setVisibility(View.GONE);

                                        beans.set(j, itemEntity);
                                    }
                                    j++;
                                }
                            }


                            // The list is created only when cash_conf is present in the response.
                            LinearLayoutManager lm = new LinearLayoutManager(mContext);
                            mRecycler.setLayoutManager(lm);
                            mPayAdapter = new WithdrawPayTypeAdapter(R.layout.item_layout_pay_type_withdraw, beans);
                            mRecycler.setAdapter(mPayAdapter);
                            // Single selection: the tapped item is checked and every other item
                            // unchecked, each written back with setData; tapping a method that was
                            // not already selected empties the account field. payType and payLabel
                            // follow the tapped item, and the label then switches the account row,
                            // shown for alipay and bank and hidden for wechat.
                            mPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    List<MultipleItemEntity> data = adapter.getData();
                                    int size = data.size();
                                    String label = "";
                                    for (int i = 0; i < size; i++) {
                                        MultipleItemEntity entity = data.get(i);
                                        if (position == i) {
                                            boolean status = entity.getField(MultipleFields.STATUS);
                                            if (!status) {
                                                mEdtAccount.setText("");
                                            }
                                            entity.setField(MultipleFields.STATUS, true);
                                            MineWithDrawMoneyActivity.this.payType = entity.getField(MultipleFields.ID);
                                            label = entity.getField(MultipleFields.TEXT);
                                        } else {
                                            entity.setField(MultipleFields.STATUS, false);
                                        }

                                        adapter.setData(i, entity);
                                    }
                                    // An item with no code leaves payLabel empty and changes no
                                    // fields; changeSureStatus still runs.
                                    payLabel = label;
                                    if (!TextUtils.isEmpty(label)) {
                                        if (label.equals("alipay")) {
                                            mLayoutAccount.setVisibility(View.VISIBLE);
                                            mSplit.setVisibility(View.VISIBLE);
                                            mTvAccountName.setText("支付宝账户");
                                            mEdtAccount.setHint("请输入您的支付宝账户");
                                            mTvShowAlipay.setVisibility(View.VISIBLE);
                                            shouldStopChange = true;
                                            mIvBankScanner.setVisibility(View.GONE);

                                            mEdtAccount.setInputType(InputType.TYPE_CLASS_TEXT);

                                        } else if (label.equals("wechat")) {
                                            mLayoutAccount.setVisibility(View.GONE);
                                            mSplit.setVisibility(View.GONE);
                                            mTvAccountName.setText("账户");
                                            mEdtAccount.setHint("请输入您的账户");
                                            shouldStopChange = true;
                                            mEdtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                                            mTvShowAlipay.setVisibility(View.GONE);
                                            mIvBankScanner.setVisibility(View.GONE);

                                        } else if (label.equals("bank")) {
                                            mLayoutAccount.setVisibility(View.VISIBLE);
                                            mTvShowAlipay.setVisibility(View.GONE);
                                            mSplit.setVisibility(View.VISIBLE);

                                            mEdtAccount.setHint("请输入您的银行卡号");
                                            mTvAccountName.setText("银行卡号");
                                            shouldStopChange = false;
                                            mIvBankScanner.setVisibility(View.VISIBLE);


                                            mEdtAccount.setInputType(InputType.TYPE_CLASS_NUMBER);

                                        }
                                    }

                                    changeSureStatus();

                                }
                            });
                            // Change animations are turned off so the setData calls on every row
                            // do not play change animations.
                            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mRecycler.getItemAnimator();
                            simpleItemAnimator.setSupportsChangeAnimations(false);

                        }


                        money = data.getDoubleValue("balance");
                        is_open_tax = data.getIntValue("is_open_tax");
                        cash_min_amount = data.getDoubleValue("cash_min_amount");
                        // Appending "%" lets NumberFormat.getPercentInstance parse the rate in
                        // afterTextChanged and shows it in the titles, so "6" becomes "6%".
                        tax_rate = data.getString("tax_rate") + "%";
                        service_rate = data.getString("service_rate") + "%";
                        // Only is_open_tax 1 shows the tax block with the rate titles; any other
                        // value hides it.
                        if (is_open_tax == 1) {
                            mLayoutTax.setVisibility(View.VISIBLE);
                            mTvTaxRateTitle.setText("税额（" + tax_rate + "）");
                            mTvTaxServiceTitle.setText("服务费（" + service_rate + "）");

                        } else {
                            mLayoutTax.setVisibility(View.GONE);
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Reached only after CAMERA is granted through the dispatcher; opens the bank card scanner
     * route.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void startCamera() {
        ARouter.getInstance()
                .build("/mine/bank/scanner")
                .navigation();
    }

    /**
     * Called when the user should be told why the camera is needed; the pending request is passed
     * to showRationaleDialog.
     */
    @OnShowRationale({Manifest.permission.CAMERA})
    void onCameraRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    /**
     * Denial, once or permanently, only shows a message; the scanner is not opened.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA})
    void onCameraDenied() {
        showMessage("不允许进行扫描");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void onCameraNever() {
        showMessage("永久拒绝权限");
    }
    /**
     * Forwards the result to the dispatcher so a granted CAMERA permission reaches startCamera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MineWithDrawMoneyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }



}
