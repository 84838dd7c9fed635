/*
 * Activity where the user withdraws the partner balance to WeChat or Alipay. On bind it fetches
 * the member info and stores the withdrawable balance in money. The user picks a channel (type 3
 * with layoutWx, type 2 with layoutAlipay) and enters an amount, a real name and, for Alipay, an
 * account. onSureClick validates these, stores the amount and shows a confirm dialog; its positive
 * button calls withDraw. withDraw posts type, amount, bank_id, open_name and real_name. Bus events
 * delivered to onMessageEvent can replace the channel and card fields that withDraw sends.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.RxBusAction;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.bean.TimeChooseBean;
import com.qualeza.latte.ec.mine.convert.BankListDataConvert;
import com.qualeza.latte.ec.widget.PwdInputView;
import com.qualeza.latte.ec.widget.TimeChooseWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.log.LatteLogger;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MineWithDrawDelegate extends BaseActivity {
    /**
     * Sent as bank_id. Only getBankList changes it, copying the ID field of the first card;
     * otherwise it stays empty.
     */
    private String bankId = "";

    /**
     * Shown to the user as the channel name. onSureClick stops without a message when it is empty.
     * getBankList and the "way_choose" event overwrite it.
     */
    private String cardName = "微信";

    /*
     * 微信，支付宝账号
     */
    private String cardNumber = "";
    private String token = "";
    private String realName = "";


    /**
     * Withdrawable balance from getMemberInfo. It is the upper limit in onSureClick, and it is
     * lowered locally after a successful withdrawal.
     */
    double money;

    private boolean has_password;
    /**
     * Amount confirmed in onSureClick. withDraw sends it and, on success, subtracts it from money.
     */
    private double amount;
    /**
     * Counts withdrawal failures with code 11010 during this activity's life. It is never reset
     * here.
     */
    private int errorCount;
    private List<TimeChooseBean> mBeans = new ArrayList<>();

    @BindView(R2.id.layoutInfo)
    LinearLayoutCompat mLayoutInfo;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvTopTitle)
    AppCompatTextView mTvTopTitle;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.tv1)
    AppCompatTextView mTv1;
    @BindView(R2.id.edtMoney)
    AppCompatEditText mEdtMoney;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.split)
    AppCompatTextView mSplit;


    @BindView(R2.id.layoutAccount)
    LinearLayoutCompat mLayoutAccount;

    @BindView(R2.id.edtAccount)
    EditText mEdtAccount;
    @BindView(R2.id.edtRealName)
    EditText mEdtRealName;

    @BindView(R2.id.tvCanWithDraw)
    AppCompatTextView mTvCanWithDraw;
    @BindView(R2.id.ivAlipaySelect)
    AppCompatImageView mIvAlipaySelect;
    @BindView(R2.id.ivWxSelect)
    AppCompatImageView mIvWxSelect;

    @BindView(R2.id.layoutAlipay)
    RelativeLayout mLayoutAlipay;
    @BindView(R2.id.layoutWx)
    RelativeLayout mLayoutWx;
    @BindView(R2.id.layoutBank)
    LinearLayoutCompat mLayoutBank;


    @BindView(R2.id.layout1)
    LinearLayoutCompat mLayout1;
    @BindView(R2.id.layoutContent)
    LinearLayoutCompat mLayoutContent;

    private TimeChooseWindow mWindow;
    /**
     * Destination text used in the confirm message, for example the Alipay label followed by the
     * entered account.
     */
    private String result = "";

    public static Intent newInstance(Context context) {
        return new Intent(context, MineWithDrawDelegate.class);
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {

        finish();
    }

    @OnClick(R2.id.tvRight)
    void onRightClick() {
        startActivity(WithdrawListDelegate.newInstance(mContext));
    }

    @OnClick(R2.id.layoutBank)
    void onBankClick(View view) {
        // mWindow is never assigned in this class, so this click only opens the popup if it is set
        // elsewhere.
        if (mWindow != null) {
            mWindow.showPopupWindow(view);
        }
    }

    /**
     * Channel code sent as "type". It defaults to 3, which matches onBindView selecting layoutWx.
     */
    private int type = 3;

    @OnClick(R2.id.layoutWx)
    void onWxClick() {
        // Switching to WeChat hides the account input, so onSureClick will not read or require an
        // account for type 3.
        type = 3;
        mLayoutAccount.setVisibility(View.GONE);
        mLayoutWx.setSelected(true);
        mLayoutAlipay.setSelected(false);
        mIvAlipaySelect.setVisibility(View.GONE);
        mIvWxSelect.setVisibility(View.VISIBLE);
        mSplit.setVisibility(View.GONE);
    }

    @OnClick(R2.id.layoutAlipay)
    void onAliPayClick() {
        // Alipay shows the account input, which onSureClick then requires as cardNumber.
        type = 2;
        mLayoutAccount.setVisibility(View.VISIBLE);
        mLayoutAlipay.setSelected(true);
        mLayoutWx.setSelected(false);
        mIvAlipaySelect.setVisibility(View.VISIBLE);
        mIvWxSelect.setVisibility(View.GONE);
        mSplit.setVisibility(View.VISIBLE);
    }


    @OnClick(R2.id.tvAll)
    void onAllWithdrawClick() {
        // Fills in the whole balance as text; a balance of 12.5 becomes "12.5", which
        // Double.valueOf parses back exactly.
        mEdtMoney.setText(String.valueOf(money));
    }

    @OnClick(R2.id.btnSure)
    void onSureClick() {
        // This local money shadows the balance field, which is why the comparison below uses
        // this.money.
        String money = mEdtMoney.getText().toString().trim();
        realName = mEdtRealName.getText().toString();
        // The account is read only for Alipay. For WeChat, cardNumber is cleared further down, so
        // open_name is sent empty.
        if (type == 2) {
            cardNumber = mEdtAccount.getText().toString();
            if (TextUtils.isEmpty(cardNumber)) {
                showMessage("请输入提现账号");
                return;
            }
        }
        if (TextUtils.isEmpty(realName)){
            showMessage("请输入账户姓名");
            return;
        }
        // result depends on type. If a "way_choose" event set another type, neither branch runs
        // and result keeps its previous value.
        if (type == 2) {
            result = "支付宝：" + cardNumber;
        } else if (type == 3) {
            cardNumber = "";
            result = "微信：" + realName;
        }

        if (!TextUtils.isEmpty(money)) {
            // Double.valueOf throws NumberFormatException on text such as "." or "1.2.3"; such
            // text is refused with a message.
            double amountGet;
            try {
                amountGet = Double.valueOf(money);
            } catch (NumberFormatException e) {
                showMessage("请输入正确的提现金额");
                return;
            }
            // The entered amount may equal the balance but not exceed it. With a balance of 100.0,
            // 150 shows the limit message, while 80 or 100 goes on to the confirm dialog.
            if (this.money < amountGet) {
                showMessage("提现金额不能大于可提现金额（" + this.money + ")");
            } else {
                if (TextUtils.isEmpty(cardName)) {
                    return;
                }
                // amount is stored before the dialog, because the positive button's withDraw call
                // and its success handler both read the field.
                amount = amountGet;
                AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("温馨提示")
                        .setMessage("请确定要将" + amount + "元，提现到【" + result + "】")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The withdrawal is sent right after confirmation with an empty
                                // password argument.
                                withDraw("");
                            }
                        }).create();
                dialog.show();
            }
        } else {
            showMessage("请先输入提现金额");
        }

    }

    @Override
    public int setLayout() {
        return R.layout.delegate_mine_withdraw;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTvTitle.setText("提现");
        setStatusBarHeight(mLayoutToolbar);

        // The balance arrives asynchronously. Until then money is 0.0, so any positive amount is
        // refused.
        getMemberInfo();

        mTvRight.setText("明细");
        mTvRight.setVisibility(View.VISIBLE);

        // Marks WeChat as selected to match the default type 3. The alipay/wx check images keep
        // their layout defaults until a channel is tapped.
        mLayoutWx.setSelected(true);
    }

    private void showPayPwdDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_withdraw_sure, null);
        PwdInputView pwdInputView = view.findViewById(R.id.pwdInput);
        IconTextView closeIcon = view.findViewById(R.id.iconClose);
        AppCompatTextView tvForget = view.findViewById(R.id.tvForget);
        AppCompatTextView tvBank = view.findViewById(R.id.tvBank);
        AppCompatTextView tvSureMoney = view.findViewById(R.id.tvSureMoney);
        tvBank.setText(cardName + cardNumber);
        tvSureMoney.setText(String.valueOf(amount));
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pwdInputView.addTextChangedListener(null);
            }
        }).create();
        dialog.show();
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        pwdInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 6) {
                    withDraw(charSequence.toString());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ARouter.getInstance().build("/pages/center/payPass/payPass").navigation();
            }
        });
    }

    /**
     * 提现
     *
     * @param payPwd 提现密码
     */
    private void withDraw(String payPwd) {

        // Sends the withdrawal as a raw POST with a loader shown on _mActivity. The call is kept
        // in mCalls.
        Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/member/withdraw-requestnew")
                .params("type", type)
                .params("amount", amount)
                .params("bank_id", bankId)
                .params("open_name", cardNumber)
                .params("real_name", realName)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Other screens learn of the withdrawal through the bus before the local
                        // balance is updated.
                        EventBus.getDefault().post(new MessageEvent<String>("withdraw_success","提现成功"));
                        // Adjusts the shown balance locally without refetching; a balance of 100.0
                        // and an amount of 30.0 leave 70.0.
                        money = money - amount;
                        mTvCanWithDraw.setText("可提现金额" + money);
                        // The dialog cannot be cancelled, so leaving goes through its button,
                        // which also finishes the activity.
                        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("温馨提示").setCancelable(false)
                                .setMessage("您发起的提现申请已提交到后台，审核预计需要2-3个工作日，请您耐心等待").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).create();
                        dialog.show();
                    }
                }).error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The 403 and 407 codes are checked before any message text and are turned
                        // into logout events on the bus.
                        if (code == 403) {
                            EventBus.getDefault().post(new MessageEvent<String>("logout_token", msg));
                        } else if (code == 407) {
                            EventBus.getDefault().post(new MessageEvent<String>("logout_other_device", msg));
                        } else if (!TextUtils.isEmpty(msg) && msg.contains("Internal Server Error")) {
                            // The message checks run in order, and the first match wins. A message
                            // containing "connect" or "time" is treated as a network problem even
                            // when its code is 11010.
                            ToastUtils.show("网络错误");
                        } else if (!TextUtils.isEmpty(msg) && msg.contains("stream was reset") &&
                                msg.contains("Canceled")) {
                            // A reset stream whose message also contains "Canceled" is only
                            // logged, with no message to the user.
                            LatteLogger.d("dev canceld");//取消网络请求不提示
                        } else if (!TextUtils.isEmpty(msg) && (msg.contains("UnknownHostException") || msg.contains("Unable to resolve host")
                                || msg.contains("connect") || msg.contains("only-if-cached"))) {
                            showMessage("请检查网络");
                        } else if (!TextUtils.isEmpty(msg) && msg.contains("time")) {
                            ToastUtils.show("网络超时，请重试");
                        } else if (code == 11010) {
                            // Code 11010 shows the server's message and counts the failure.
                            showMessage(msg);
                            errorCount++;
                            // Navigation to the pay password page happens only on exactly the
                            // third such failure. Later failures just show the message.
                            if (errorCount == 3) {
                                ARouter.getInstance().build("/pages/center/payPass/payPass").navigation();
                            }
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                }).raw().build().postRaw();
        // The pending call is added to the inherited mCalls list.
        mCalls.add(call);

    }

    //检查资料审核开始
    private void checkBackAddNext() {
        RestClient.builder()
                .loader(_mActivity)
                .url("v1/pay/check-member")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject j = JSON.parseObject(response);
                        JSONObject results = j.getJSONObject("data");
                        int isHas = results.getIntValue("is_has");
                        if (isHas == 0) {
                            //没有
                            AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("您还未绑定银行卡").setMessage("若想开户，请您先绑定银行卡")
                                    .setNegativeButton("不提了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("现在绑", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            startActivity(BankAccountAddDelegate.newInstance(mContext));
                                        }
                                    }).create();
                            dialog.show();

                        } else {
                            startActivity(BankListDelegate.newInstance(mContext));
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
    }


    //检查资料审核结束

    /**
     * 获取银行卡列表
     */
    private void getBankList() {
        // Reloads the bank cards and adopts the first one as the withdrawal target.
        Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/pay/bank-list")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        List<MultipleItemEntity> entities = new BankListDataConvert().setJsonData(response).convert();
                        // An empty list leaves cardName, cardNumber, bankId and result as they
                        // were.
                        if (entities.size() > 0) {
                            MultipleItemEntity entity = entities.get(0);
                            cardName = entity.getField(MultipleFields.TITLE);
                            cardNumber = entity.getField(MultipleFields.TEXT);
                            bankId = entity.getField(MultipleFields.ID);
                            // result becomes the bare card name, without the number.
                            result = cardName;
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // The action is read once here. The first condition still calls getAction() again for
        // "bank_unbind", which gives the same value.
        String action = event.getAction();
        // Both adding and unbinding a card reload the list, so that cardName, cardNumber and bankId
        // always follow the first card.
        if (action.equals("bank_add") || event.getAction().equals("bank_unbind")) {
            //获取银行列表
            getBankList();
        } else if (action.equals("sign_in")) {

        } else if (action.equals(RxBusAction.PAY_PWD_SUCCESS)) {
            // has_password is only set here and never read in this class.
            has_password = true;
        } else if (action.equals("way_choose")) {
            // A chosen way replaces type, cardName, cardNumber and realName. However, onSureClick
            // reads realName and, for type 2, cardNumber from the inputs again, and for type 3 it
            // clears cardNumber.
            MultipleItemEntity entity = (MultipleItemEntity) event.getData();
            type = entity.getField(MultipleFields.ID);
            cardName = entity.getField(MultipleFields.NAME);
            cardNumber = entity.getField(MultipleFields.TITLE);
            realName = entity.getField(MultipleFields.TEXT);
            // With an account number, result is the name and number joined by ":". Without one, it
            // is the name alone.
            if (!TextUtils.isEmpty(cardNumber)) {
                result = cardName + ":" + cardNumber;
            } else {
                result = cardName;
            }
        }
    }


    private void getMemberInfo() {
        Call call = RestClient.builder()
                .url("v1/member/member-infonew")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        // Expects data.member in the response. If either object is absent, the
                        // next getJSONObject call returns null and the lookup throws.
                        JSONObject j = JSON.parseObject(response);
                        JSONObject data = j.getJSONObject("data");
                        JSONObject member = data.getJSONObject("member");

                        // fastjson's getDoubleValue yields 0 when balance_partner is missing, so
                        // the limit becomes 0.0.
                        money = member.getDoubleValue("balance_partner");
                        mTvCanWithDraw.setText("可提现金额" + money);
                    }
                })
                .error(new GlobleError())

                .build()
                .get();
        // This request runs without a loader, unlike the withdrawal and bank list calls.
        mCalls.add(call);

    }
}
