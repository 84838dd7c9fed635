/*
 * Lets the user move an amount from the commission or repair earnings (chosen by pathType) into
 * the wallet balance. onBindView starts three independent requests: the protocol list, which
 * decides whether the agreement row is shown or treated as already accepted; before-request, which
 * fills money, the minimum and the fee settings; and member info, which only shows the current
 * balance. Each edit of mEdtMoney first passes onTextChanged, which cleans the text and enables
 * the button, then afterTextChanged, which recomputes the fee lines. onSureClick checks the typed
 * value against the before-request figures, stores it in amount and, after a confirm dialog, posts
 * it to transfer-wallet.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.Protocol;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.config.PayUtil;
import com.qualeza.latte.ec.sign.SignUpAuthClickSpan;
import com.qualeza.latte.ec.widget.TipPopWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.NumberFormat;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 提现页的“转出到余额”：可转出金额、手续费和服务费由 before-request 给出，
 * 输入金额、勾选协议后把金额转入钱包余额
 * 视图和点击由预生成的 MineWithDrawBalanceDelegate_ViewBinding 绑定
 */
public class MineWithDrawBalanceDelegate extends BaseFragment implements TextWatcher {

    /**
     * These view fields have no initializer here; the response callbacks test one of them for null
     * before writing to the UI.
     */
    AppCompatTextView mTv1;
    AppCompatEditText mEdtMoney;
    IconTextView mIconClear;
    AppCompatTextView mTvConvertAll;
    AppCompatTextView mTvMostMoney;
    LinearLayoutCompat mLayoutEditMoney;
    AppCompatTextView mTvNotice;
    SingleButtonView mBtnSure;
    AppCompatTextView mTvTaxRateTitle;
    AppCompatTextView mTvTaxRateMoney;
    AppCompatTextView mTvTaxServiceTitle;
    AppCompatTextView mTvTaxServiceMoney;
    AppCompatTextView mTvActualTitle;
    AppCompatTextView mTvActualMoney;
    ConstraintLayout mLayoutTax;
    IconTextView mIconSelect;
    AppCompatTextView mTvAuth;
    AppCompatTextView mTvBalance;
    RelativeLayout mLoginAuthorLly;

    /**
     * 1 佣金，其他为维修收益；作为 reward_type 发送
     */
    private int pathType = 1;
    /**
     * 可转出金额（before-request 的 balance），转出成功后在本地扣减
     */
    private double money;
    /**
     * The value confirmed in onSureClick and sent by transferToWallet; the success handler also
     * subtracts it from money.
     */
    private double amount;
    /**
     * Both this and money stay 0 until before-request answers, so until then every positive amount
     * fails the maximum check in onSureClick.
     */
    private double cash_min_amount;
    /**
     * 1 shows the fee layout and makes updateFee compute fees; any other value means no fees and
     * the actual amount equals the input.
     */
    private int is_open_tax = 0;
    /**
     * Floor for the handling fee, read from min_tax_fee.
     */
    private double tax_min_amount;
    /**
     * 带 % 的比例文字，例如 "0.6%"，用 NumberFormat 的百分数解析
     */
    private String tax_rate = "";
    /**
     * Same form as tax_rate, read from service_rate; unlike the handling fee it has no floor.
     */
    private String service_rate = "";
    /**
     * 协议勾选；没有协议或协议接口失败时视为已同意
     */
    private boolean isSelected = false;
    /**
     * True while the amount field is non-empty; together with isSelected it enables mBtnSure.
     * Non-empty does not mean valid, so onSureClick parses and checks the number again.
     */
    private boolean isMoney;
    /**
     * Search start inside the agreement text, so each span lands on the next 《 instead of finding
     * the first one again.
     */
    private int authFirstIndex = 0;

    /**
     * The context argument is not used; pathType goes into the arguments under "type".
     */
    public static MineWithDrawBalanceDelegate newInstance(Context context, int pathType) {
        final MineWithDrawBalanceDelegate delegate = new MineWithDrawBalanceDelegate();
        final Bundle bundle = new Bundle();
        bundle.putInt("type", pathType);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mine_withdraw_balance;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Missing arguments or a missing type key leave pathType at 1.
        if (getArguments() != null) {
            pathType = getArguments().getInt("type", 1);
        }
        mTv1.setText("转出金额");
        mTvActualTitle.setText("实际到账");
        mBtnSure.setText("确认转出");
        // The button starts disabled; changeSureStatus enables it once an amount is typed and the
        // agreement is accepted.
        mBtnSure.setStatus(false);
        mLayoutTax.setVisibility(View.GONE);
        mIconClear.setVisibility(View.GONE);
        // Clearing the text fires the watcher, which hides this icon again and disables the
        // button.
        mIconClear.setOnClickListener(v -> mEdtMoney.setText(""));
        mEdtMoney.addTextChangedListener(this);
        mTvNotice.setText("温馨提示：转出到余额后，可在余额明细中查看。");
        // The three callbacks may arrive in any order; each writes only its own fields and views,
        // and updateFee uses whatever fee settings are present when it runs.
        getComProtocol();
        beforeWithDraw();
        getMemberInfo();
    }

    void onConvertAll() {
        // Setting the text triggers the watcher, so fees and the button update exactly as if the
        // amount had been typed; the cursor is then moved to the end.
        final String all = PayUtil.formatToNumber(money, 2);
        mEdtMoney.setText(all);
        mEdtMoney.setSelection(all.length());
    }

    void onSelectAllClick() {
        isSelected = !isSelected;
        if (isSelected) {
            mIconSelect.setText("{icon-648}");
            mIconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
        } else {
            mIconSelect.setText("{icon-647}");
            mIconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.ec_gray_cdcdcd));
        }
        changeSureStatus();
    }

    void onSureClick() {
        // Checks run in this order and the first failure shows its message and stops: empty,
        // agreement, number, positive, minimum, maximum. With money 50 and cash_min_amount 10,
        // input 5 stops at the minimum and input 60 at the maximum.
        final String input = mEdtMoney.getText() == null ? "" : mEdtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            showMessage("请先输入转出金额");
            return;
        }
        if (!isSelected) {
            showMessage("请阅读并同意协议");
            return;
        }
        final double value;
        try {
            // Text such as "0." still reaches this parse; Double.parseDouble reads it as 0, which
            // the positive check then rejects.
            value = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            showMessage("请输入正确的金额");
            return;
        }
        if (value <= 0) {
            showMessage("请输入正确的金额");
            return;
        }
        if (value < cash_min_amount) {
            showMessage("转出金额不能小于最小转出金额（" + PayUtil.formatToNumber(cash_min_amount, 2) + "）");
            return;
        }
        if (value > money) {
            showMessage("转出金额不能大于可转出金额（" + PayUtil.formatToNumber(money, 2) + "）");
            return;
        }
        // Stored before the dialog because the confirm lambda calls transferToWallet, which reads
        // this field rather than a local.
        amount = value;
        new AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("请确定要将" + PayUtil.formatToNumber(amount, 2) + "元，转出到【余额】")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    transferToWallet();
                })
                .create()
                .show();
    }

    private void changeSureStatus() {
        mBtnSure.setStatus(isSelected && isMoney);
    }

    /**
     * 转出到余额
     */
    private void transferToWallet() {
        // Sends amount and reward_type; on success it notifies other pages, lowers money locally
        // and shows a dialog that can only be left through its button, which finishes the host
        // activity.
        final Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/member/transfer-wallet")
                .params("amount", amount)
                .params("reward_type", pathType)
                .success(response -> {
                    // onMessageEvent in this class reacts to the same action by reloading
                    // before-request.
                    EventBus.getDefault().post(new MessageEvent<>("withdraw_success", "转出成功"));
                    // Updates the label right away, e.g. 50 − 20 shows 30, before any reload
                    // replaces money with the server figure.
                    money -= amount;
                    if (mTvMostMoney != null) {
                        mTvMostMoney.setText(String.format(getString(R.string.ec_string_with_draw_most), PayUtil.formatToNumber(money, 2)));
                    }
                    new AlertDialog.Builder(mContext)
                            .setTitle("温馨提示")
                            .setCancelable(false)
                            .setMessage("已转出到余额，可在余额明细中查看")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // getActivity can return null if the fragment is detached by
                                    // the time the button is pressed.
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }
                            })
                            .create()
                            .show();
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * 可转出金额、最低金额和费率
     */
    private void beforeWithDraw() {
        final Call call = RestClient.builder()
                .url("v1/member-withdraw/before-request")
                .params("reward_type", pathType)
                .params("pay_channel", "")
                .success(response -> {
                    // Returns before parsing, so when mTvMostMoney is null none of the fields
                    // change either.
                    if (mTvMostMoney == null) {
                        return;
                    }
                    final JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    money = data.getDoubleValue("balance");
                    cash_min_amount = data.getDoubleValue("cash_min_amount");
                    is_open_tax = data.getIntValue("is_open_tax");
                    tax_min_amount = data.getDoubleValue("min_tax_fee");
                    // The % suffix lets updateFee parse the rates with a percent NumberFormat:
                    // "0.6" becomes "0.6%", which parses to 0.006.
                    tax_rate = data.getString("tax_rate") + "%";
                    service_rate = data.getString("service_rate") + "%";
                    mTvMostMoney.setText(String.format(getString(R.string.ec_string_with_draw_most), PayUtil.formatToNumber(money, 2)));
                    if (is_open_tax == 1) {
                        mLayoutTax.setVisibility(View.VISIBLE);
                        mTvTaxRateTitle.setText("手续费" + tax_rate + "(最低￥" + PayUtil.formatToNumber(tax_min_amount, 2) + ")");
                        mTvTaxServiceTitle.setText("服务费" + service_rate);
                    } else {
                        mLayoutTax.setVisibility(View.GONE);
                    }
                    // Recomputes the fee lines for whatever is already typed, since these settings
                    // may arrive after the user has entered an amount.
                    updateFee();
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * 当前钱包余额
     */
    private void getMemberInfo() {
        final Call call = RestClient.builder()
                .url("v1/member/member-infonew")
                .success(response -> {
                    if (mTvBalance == null) {
                        return;
                    }
                    final JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    // Missing data or member falls back to a balance of 0.
                    final JSONObject member = data == null ? null : data.getJSONObject("member");
                    final double balance = member == null ? 0 : member.getDoubleValue("balance");
                    mTvBalance.setText("当前余额：￥" + PayUtil.formatToNumber(balance, 2));
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * 手续费 = max(金额 × 手续费率, 最低手续费)，服务费 = 金额 × 服务费率，实际到账 = 金额 − 两者；
     * 不收费时实际到账等于金额
     */
    private void updateFee() {
        // Empty or unparsable text counts as 0, so every fee line and the actual amount show zero.
        final String input = mEdtMoney.getText() == null ? "" : mEdtMoney.getText().toString().trim();
        double value = 0;
        if (!TextUtils.isEmpty(input)) {
            try {
                value = Double.parseDouble(input);
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        double taxMoney = 0;
        double serviceMoney = 0;
        // Fees are computed only for a positive amount while fees are on; otherwise both stay 0.
        if (is_open_tax == 1 && value > 0) {
            final NumberFormat nf = NumberFormat.getPercentInstance();
            try {
                // Example: tax_rate "0.6%", tax_min_amount 1 and value 100 give 0.6, which the
                // floor raises to 1; with service_rate "1%" the service fee is 1 and the actual
                // amount shows 98.
                taxMoney = Math.max(nf.parse(tax_rate).doubleValue() * value, tax_min_amount);
            } catch (ParseException e) {
                taxMoney = 0;
            }
            try {
                serviceMoney = nf.parse(service_rate).doubleValue() * value;
            } catch (ParseException e) {
                serviceMoney = 0;
            }
        }
        mTvTaxRateMoney.setText("￥" + PayUtil.formatToNumber(taxMoney, 2));
        mTvTaxServiceMoney.setText("￥" + PayUtil.formatToNumber(serviceMoney, 2));
        // Clamped at 0 so a small amount below the fee floor, e.g. 0.5 against a floor of 1, shows
        // 0 instead of a negative figure.
        mTvActualMoney.setText("￥" + PayUtil.formatToNumber(Math.max(value - taxMoney - serviceMoney, 0), 2));
    }

    /**
     * 转出到余额页的协议
     */
    private void getComProtocol() {
        final Call call = RestClient.builder()
                .url("v1/protocol/get-protocol")
                .params("position", pathType == 1 ? Protocol.PROTOCAL_WITHDRAW_TO_BALANCE_PAGE : Protocol.REPAIR_TO_BALANCE_PAGE)
                .raw()
                .success(response -> {
                    if (mTvAuth == null) {
                        return;
                    }
                    final JSONArray array = JSON.parseObject(response).getJSONArray("data");
                    final int count = array == null ? 0 : array.size();
                    // With no agreements there is nothing to accept: the row is hidden and
                    // isSelected is forced true, so only the amount decides the button.
                    if (count == 0) {
                        isSelected = true;
                        mLoginAuthorLly.setVisibility(View.GONE);
                        changeSureStatus();
                        return;
                    }
                    // Builds text such as 我已阅读并同意《A》、《B》; an empty name adds no brackets but still
                    // gets a separator.
                    final StringBuilder sb = new StringBuilder("我已阅读并同意");
                    for (int i = 0; i < count; i++) {
                        final String name = array.getJSONObject(i).getString("protocol_name");
                        if (EmptyUtils.isNotEmpty(name)) {
                            sb.append("《").append(name).append("》");
                        }
                        if (i != count - 1) {
                            sb.append("、");
                        }
                    }
                    final String content = sb.toString();
                    final SpannableString span = new SpannableString(content);
                    authFirstIndex = 0;
                    for (int i = 0; i < count; i++) {
                        if (!EmptyUtils.isNotEmpty(array.getJSONObject(i).getString("protocol_name"))) {
                            continue;
                        }
                        final SignUpAuthClickSpan authSpan = new SignUpAuthClickSpan(array.getJSONObject(i));
                        // Each span keeps its own protocol object, so a tap opens that agreement:
                        // in a popup when is_pop_up is 1, otherwise in AuthDetailCotentDelegate.
                        authSpan.setOnClickListener(v -> {
                            final JSONObject protocol = authSpan.getObject();
                            final String protocolName = protocol.getString("protocol_name");
                            final String protocolContent = protocol.getString("protocol_content");
                            if (protocol.getIntValue("is_pop_up") == 1) {
                                new TipPopWindow(mContext, protocolName, protocol.getString("pop_up_content"), protocolContent).showPopupWindow();
                            } else {
                                startActivity(AuthDetailCotentDelegate.newInstance(mContext, protocolName, protocolContent));
                            }
                        });
                        // In the example text, the first search from 0 finds 《 at index 7 and 》 at
                        // 9, so the colour span covers 7 to 9; authFirstIndex becomes 8 and the
                        // next search finds 《 at 11.
                        final int first = content.indexOf("《", authFirstIndex);
                        // 名称为空的协议没有书名号，找不到就不再加 span
                        if (first < 0) {
                            break;
                        }
                        final int end = content.indexOf("》", first);
                        span.setSpan(authSpan, first, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FC0D5E")), first, end + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        authFirstIndex = first + 1;
                    }
                    mTvAuth.setText(span);
                    // LinkMovementMethod is what lets the click spans receive taps; the
                    // transparent highlight hides the tap background.
                    mTvAuth.setMovementMethod(LinkMovementMethod.getInstance());
                    mTvAuth.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // If the agreement list cannot be loaded, it is treated as accepted, as in
                        // the empty case; isSelected is set even when the row view is null.
                        isSelected = true;
                        if (mLoginAuthorLly != null) {
                            mLoginAuthorLly.setVisibility(View.GONE);
                            changeSureStatus();
                        }
                    }
                })
                .build()
                .postRaw();
        mCalls.add(call);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each correction calls setText, which re-enters this watcher with the corrected text;
        // returning at once leaves isMoney, the clear icon and the button to that second pass.
        final String text = s.toString();
        // 最多两位小数
        final int dot = text.indexOf(".");
        // Example: "12.345" has its dot at index 2 and three digits after it, so it is cut to
        // "12.34".
        if (dot >= 0 && text.length() - 1 - dot > 2) {
            final String cut = text.substring(0, dot + 3);
            mEdtMoney.setText(cut);
            mEdtMoney.setSelection(cut.length());
            return;
        }
        // 单独的 "." 补成 "0."
        if (".".equals(text.trim())) {
            mEdtMoney.setText("0.");
            mEdtMoney.setSelection(2);
            return;
        }
        // 以 0 开头时后面只能跟小数点
        if (text.startsWith("0") && text.trim().length() > 1 && !".".equals(text.substring(1, 2))) {
            mEdtMoney.setText(text.subSequence(0, 1));
            mEdtMoney.setSelection(1);
            return;
        }
        isMoney = !TextUtils.isEmpty(text);
        mIconClear.setVisibility(isMoney ? View.VISIBLE : View.GONE);
        changeSureStatus();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including ones that onTextChanged then corrects, so the fee
        // lines end up matching the final text.
        updateFee();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // 另一页签提现成功后，可转出金额变了
        if ("withdraw_success".equals(event.getAction()) && mTvMostMoney != null) {
            beforeWithDraw();
        }
    }
}
