/*
 * Runs a withdrawal screen. On binding it reads the reward type and payout channel from its
 * arguments, then fetches the agreement texts and the withdrawal setup: balance, fee rules, payout
 * channels and the last used account. From the setup it builds a selectable channel list. Text
 * watchers, focus listeners and the agreement toggle keep four flags plus the chosen channel id in
 * step, and changeSureStatus enables the confirm button only when they all hold. The amount
 * watcher trims to two decimals and recomputes the fee and net amount, while the account watcher
 * groups bank card digits in fours. Confirming validates the input, asks in a dialog and posts the
 * request; event-bus messages can switch the account or fill in a scanned card number.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.RxBusAction;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.config.Protocol;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.bean.TimeChooseBean;
import com.qualeza.latte.ec.cart.WithdrawPayTypeAdapter;
import com.qualeza.latte.ec.config.PayUtil;
import com.qualeza.latte.ec.sign.SignUpAuthClickSpan;
import com.qualeza.latte.ec.widget.AlipayAccountPop;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.TipPopWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.qualeza.latte.util.EmptyUtils;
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

@RuntimePermissions
public class MineWithDrawMoneyDelegate extends BaseFragment implements TextWatcher {
    /**
     * Reward type, sent as reward_type by both requests; a value of 1 also picks the withdraw-page
     * protocol position. onBindView overwrites any injected value with the "type" argument, which
     * defaults to 1.
     */
    @Autowired(name = "pathType")
    public int pathType;


    /**
     * Stores type and method under the keys "type" and "method"; onBindView reads those keys back
     * into pathType and withMethod.
     */
    public static MineWithDrawMoneyDelegate newInstance(Context context,int type,String method) {
        MineWithDrawMoneyDelegate delegate = new MineWithDrawMoneyDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("method", method);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Separator put between groups of four bank card digits, and stripped again before each
     * regrouping.
     */
    private final String WHITE_SPACE = " ";

    @BindView(R.id.btn_sure)
    SingleButtonView mBtnSure;
    @BindView(R.id.tv_actual_money)
    AppCompatTextView mTvActualMoney;
    @BindView(R.id.tv_most_money)
    AppCompatTextView mTvMostMoney;
    @BindView(R.id.tv_convert_all)
    AppCompatTextView mTvConvertAll;
    @BindView(R.id.layout_tax)
    ConstraintLayout mLayoutTax;
    @BindView(R.id.tv_tax_service_money)
    AppCompatTextView mTvTaxServiceMoney;
    @BindView(R.id.tv_notice)
    AppCompatTextView mTvNotice;
    @BindView(R.id.iv_bank_scanner)
    AppCompatImageView mIvBankScanner;
    @BindView(R.id.edt_account)
    EditWithClearWidget mEdtAccount;
    @BindView(R.id.tv_actual_title)
    AppCompatTextView mTvActualTitle;
    @BindView(R.id.tv_tax_service_title)
    AppCompatTextView mTvTaxServiceTitle;
    @BindView(R.id.tv_auth)
    AppCompatTextView mTvAuth;
    @BindView(R.id.edt_money)
    EditWithClearWidget mEdtMoney;
    @BindView(R.id.edt_real_name)
    EditWithClearWidget mEdtRealName;
    @BindView(R.id.iv_select)
    IconTextView mIconSelect;
    @BindView(R.id.rv)
    RecyclerView mRecycler;
    @BindView(R.id.login_author_lly)
    RelativeLayout mLoginAuthorLly;
    @BindView(R.id.tv_account_name)
    AppCompatTextView mTvAccountName;
    @BindView(R.id.tv_show_alipay)
    AppCompatTextView mTvShowAlipay;
    @BindView(R.id.icon_clear)
    IconTextView mIconClear;
    @BindView(R.id.tv_1)
    AppCompatTextView mTv1;
    @BindView(R.id.layout_top)
    LinearLayoutCompat mLayoutTop;
    @BindView(R.id.layout_2)
    LinearLayoutCompat mLayout2;
    @BindView(R.id.layout_edit_money)
    LinearLayoutCompat mLayoutEditMoney;
    @BindView(R.id.tv_split)
    AppCompatTextView mSplit;
    @BindView(R.id.layout_account)
    LinearLayoutCompat mLayoutAccount;
    @BindView(R.id.ll_info)
    LinearLayoutCompat mLayoutInfo;

    /**
     * Overwritten from the ID field of a "way_choose" event.
     */
    private int type = 3;

    /**
     * 选择的账户
     */
    private String id = "";

    /**
     * 选择的账户名称
     */
    private String cardName = "微信";

    /**
     * 帐户
     */
    private String cardNumber = "";
    /**
     * 用户TOKEN
     */
    private String token = "";

    /**
     * 账户姓名
     */
    private String realName = "";

    private List<TimeChooseBean> mBeans = new ArrayList<>();

    /**
     * Readable payout target shown in the confirmation dialog, for example a channel label
     * followed by the account; rebuilt on each confirm.
     */
    private String result = "";

    /**
     * Set just before the bank-card watcher calls setText. The nested onTextChanged that this
     * setText triggers then returns at once instead of reformatting again.
     */
    private boolean isChange;

    private boolean has_password;
    /**
     * 是否收取手续费
     */
    private int is_open_tax = 0;
    /**
     * 手续费比例
     */
    private String tax_rate = "";
    /**
     * 提现手续费
     */
    private String service_rate = "";
    /**
     * 标是选择了哪个
     */
    private String payType = "";
    /**
     * 金额
     */
    double money;
    /**
     * 最低提现金额
     */
    private double cash_min_amount;

    /**
     * Amount the user confirmed. withDraw reads it for the request, and on success it is
     * subtracted from the local balance in money.
     */
    private double amount;

    private boolean isRefresh;
    /**
     * 手续费最低
     */
    private double tax_min_amount;

    /**
     * Code of the chosen channel, taken from the server's code field ("alipay", "wechat" or
     * "bank"). It decides which account rules and layout apply.
     */
    private String payLabel = "";

    /**
     * Agreement checkbox state. It is forced to true when there are no protocols or the protocol
     * request fails, so the button does not wait on a row that is hidden.
     */
    private boolean isSelected = false;

    //协议名称
    private String protocolName = "服务协议";
    //协议内容
    private String protocolContent = "内容";
    //提示弹窗内容
    private String popContent = "弹窗内容";
    //是否需要弹窗
    private int statue = 0;
    //第一个协议的位置
    private int authFirstIndex = 0;

    /**
     * Payout channel, sent as pay_channel. When no remembered channel matches, "1" preselects the
     * bank item and an empty value or "2" preselects the Alipay item.
     */
    @Autowired(name = "withMethod")
    String withMethod = "";

    /**
     * Adapter for the channel list built in beforeWithDraw; each item's STATUS field marks whether
     * it is the selected one.
     */
    private WithdrawPayTypeAdapter mPayAdapter;


    /**
     * 确定
     */
    @OnClick(R.id.btn_sure)
    void onSureClick() {
        // Checks run in this order: minimum amount when fees are on, account for Alipay or bank,
        // real name, then the balance limit. Each failure shows a message and stops.
        String money = mEdtMoney.getText().toString().trim();
        // Only applies when the server enabled fees (is_open_tax 1). For example, a minimum of 10
        // rejects an input of 5.
        if (is_open_tax == 1 && Double.valueOf(money) < cash_min_amount) {
            showMessage("提现金额不能小于最小提现金额");
            return;
        }
        realName = mEdtRealName.getText().toString();
        // WeChat needs no account number, so only Alipay and bank read and check the account
        // field.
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
        if (payLabel.equals("alipay")) {
            result = "支付宝：" + cardNumber;
        }else if(payLabel.equals("wechat")){
            // The WeChat target is shown by the holder's real name, and the account is cleared so
            // open_name is sent empty.
            cardNumber = "";
            result = "微信：" + realName;
        }else if(payLabel.equals("bank")){
            result = "银行卡：" + cardNumber;
        }

        if(!TextUtils.isEmpty(money)){
            double inputMoney = Double.valueOf(money);
            // Compares against the balance from the server. A balance of 50 rejects an input of 60
            // and quotes the limit formatted to two decimals.
            if (this.money < inputMoney) {
                showMessage("提现金额不能大于可提现金额（"+ com.qualeza.latte.ec.config.PayUtil.formatToNumber(this.money,2)+")");
            }else{
                // cardName starts as a non-empty default, so this only fails after a "way_choose"
                // event sets it empty or null.
                if (!TextUtils.isEmpty(cardName)) {
                    // Kept in a field because withDraw reads amount rather than taking it as an
                    // argument.
                    amount = inputMoney;
                    new AlertDialog.Builder(mContext)
                            .setTitle("温馨提示")
                            .setMessage("请确定要将" + amount + "元，提现到【" + result + "】")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // The request is sent only from the positive button;
                                    // cancelling leaves every field as it was.
                                    withDraw("");
                                }
                            }).create()
                            .show();
                }
            }
        }else{
            showMessage("请先输入提现金额");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mine_withdraw_money_v;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Read before the two requests below, since both send pathType and withMethod as
        // parameters. Missing keys fall back to 1 and an empty string.
        pathType = getArguments().getInt("type",1);
        withMethod = getArguments().getString("method","");
        mTvShowAlipay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The fragment itself watches the amount field, trimming decimals and recalculating the
        // fee and net labels.
        mEdtMoney.addTextChangedListener(this);
        getComProtocol();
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
                // Every name edit updates the flag and re-evaluates the confirm button.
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
                // The flag and button update run for every channel; the digit grouping below runs
                // only when bank is chosen.
                isAccount = !TextUtils.isEmpty(s);
                changeSureStatus();
                if (payLabel.equals("bank")) {
                    // Guard that is true when Alipay or WeChat is chosen and false for bank.
                    if (shouldStopChange) return;
                    // This branch is the nested call caused by the setText below, so it only
                    // clears the flag.
                    if (isChange) {
                        isChange = false;
                    } else {
                        // 光标的位置
                        int index = mEdtAccount.getSelectionEnd();
                        String str = mEdtAccount.getText().toString().trim();
                        // Strips spaces and dashes, then puts a space after every fourth character
                        // except the last. For example, "123456789" becomes "1234 5678 9" with
                        // whiteSpaceCount 2.
                        str = str.replaceAll(WHITE_SPACE, "").replaceAll("-", "");
                        int lenght = str.length();
                        int whiteSpaceCount = 0;
                        StringBuffer sbStr = new StringBuffer();
                        for (int i = 0; i < lenght; i++) {
                            sbStr.append(str.charAt(i));
                            if (i % 4 == 3) {
                                if (i != lenght - 1) {
                                    sbStr.append(WHITE_SPACE);
                                    whiteSpaceCount++;
                                }
                            }
                        }

                        isChange = true;
                        str = sbStr.toString();
                        mEdtAccount.setText(str);
                        // Compares digit counts, without spaces, against the previous formatted
                        // value to tell a single add or delete from a paste or bulk change.
                        int lastBankCardLength = lastBankCard.trim().replaceAll(WHITE_SPACE, "").length();
                        int bankCardLength = str.trim().replaceAll(WHITE_SPACE, "").length();
                        // 获取change编辑框上一次字符串的长度和本次输入后的长度。便于判断用户是删除还是添加字符
                        int changeCount = lastBankCardLength - bankCardLength;
                        //单个字符增删时按空格位置调整光标，否则光标移到末尾
                        if (changeCount == 1 || changeCount == 0 || changeCount == -1) {

                            // Index 0, as when the field is emptied, makes charAt(-1) throw, and
                            // so does a selection past the end. Both are caught, so editing goes
                            // on.
                            try {
                                if (WHITE_SPACE.equals(str.charAt(index - 1) + "")) {
                                    //空格数增加，光标跳过新插入的空格
                                    if (lastWhiteNumber < whiteSpaceCount) {
                                        mEdtAccount.setSelection(index + 1);
                                    }
                                    //空格数减少，光标前移
                                    else if (lastWhiteNumber > whiteSpaceCount) {
                                        mEdtAccount.setSelection(index - 1);
                                    } else if (changeCount == -1) {
                                        mEdtAccount.setSelection(index + 1);
                                    } else if (changeCount == 1) {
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
                            // After a paste or a change of several digits, the cursor goes to the
                            // end.
                            mEdtAccount.setSelection(str.length());
                        }
                        // Saved as the baseline that the next edit is compared against.
                        lastBankCard = str;
                        lastWhiteNumber = whiteSpaceCount;
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each focus change rechecks whether the field is empty and refreshes the button, just as
        // the amount and name listeners below do.
        mEdtAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String account_number = mEdtAccount.getText().toString();
                if (TextUtils.isEmpty(account_number)) {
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
        // Builds the notice text and colours only the middle clause, between start and end, in
        // orange.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("温馨提示：金额操作会经过后台审核，");
        int start = ssb.length();
        ssb.append("由示例服务机构提供");
        int end = ssb.length();
        ssb.append("，审核进度请在提现记录中查看。如有疑问请联系商城客服：400-000-0000");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F32")), start, end,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvNotice.setText(ssb);
    }

    /**
     * Bank-card state carried between edits: the space count and the formatted text from the last
     * reformat.
     */
    private int lastWhiteNumber = 0;
    private String lastBankCard = "";
    /**
     * Blocks bank digit grouping; set true for Alipay and WeChat and false for bank.
     */
    private boolean shouldStopChange;

    @OnClick(R.id.tv_show_alipay)
    void ontvShowAlipayClick() {
        AlipayAccountPop pop = new AlipayAccountPop(mContext);
        pop.showPopupWindow();
    }

    /**
     * Non-empty flags for the amount, account and real name fields, all read by changeSureStatus.
     */
    private boolean isMoney;
    private boolean isAccount;
    private boolean isRealName;

    @OnClick(R.id.tv_convert_all)
    void onConvertAllClick() {
        // Fills in the whole balance at two decimals and moves the cursor to the end. setText
        // fires the amount watcher, so the fee and net labels update as well.
        mEdtMoney.setText(com.qualeza.latte.ec.config.PayUtil.formatToNumber(money, 2));
        mEdtMoney.setSelection(com.qualeza.latte.ec.config.PayUtil.formatToNumber(money, 2).length());
    }

    @OnClick(R.id.iv_bank_scanner)
    void onBankScannerClick() {
        // 请求相机权限，被拒绝过则提示
        MineWithDrawMoneyDelegatePermissionsDispatcher.startCameraWithPermissionCheck(this);
    }

    /**
     * Runs only once the camera permission is granted, when called through the generated
     * dispatcher.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void startCamera() {

        ARouter.getInstance()
                .build("/mine/bank/scanner")
                .navigation();
    }

    /**
     * Called when a rationale should be shown before the permission is requested again.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void onCameraRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        showMessage("不允许进行扫描");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNever() {
        showMessage("永久拒绝权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated dispatcher, which then calls startCamera,
        // onCameraDenied or onCameraNever.
        MineWithDrawMoneyDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.iv_select)
    void onSelectAllClick() {
        // Toggles the agreement icon between checked (red) and unchecked (grey), then re-evaluates
        // the button.
        if (!isSelected) {
            isSelected = true;
            mIconSelect.setText("{icon-648}");
            mIconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
        } else {
            isSelected = false;
            mIconSelect.setText("{icon-647}");
            mIconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.ec_gray_cdcdcd));
        }
        changeSureStatus();
    }

    /**
     * 提交订单
     */
    private void withDraw(String pass) {
        // Posts the raw request: the selected channel id as type, amount, id as bank_id, the
        // account as open_name and real_name. The call is added to mCalls with the other requests.
        Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/member/withdraw-requestnew")
                .params("type", payType)
                .params("amount", amount)
                .params("bank_id", id)
                .params("open_name", cardNumber)
                .params("real_name", realName)
                .params("reward_type", pathType)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        EventBus.getDefault().post(new MessageEvent<>("withdraw_success", "提现成功"));
                        // Keeps the local balance in step; for example, 100 minus 30 leaves 70.
                        money -= amount;
                        // The dialog cannot be cancelled, so its only way out is the button that
                        // finishes the host activity.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                .setTitle("温馨提示").setCancelable(false).setMessage("您发起的提现申请已提交到后台，审核预计需要2-3个工作日，请您耐心等待")
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int which) {
                                        getActivity().finish();
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Branches are tested in order. A 403 logs out before any message test,
                        // and the message-text tests run before the code 11010 check, so an 11010
                        // whose message contains "time" or "connect" gets a network message
                        // instead.
                        if (code == 403) {
                            EventBus.getDefault().post(new MessageEvent<>("logout_token", msg));
                        } else if (!TextUtils.isEmpty(msg) && msg.contains("Internal Server Error")) {
                            ToastUtils.show("网络错误");
                        } else if (!TextUtils.isEmpty(msg) && (msg.contains("stream was reset") || msg.contains("Canceled")
                                || msg.contains("close"))) {
                            // Reset, cancelled or closed streams are only logged, with no toast.
                            LatteLogger.d("dev canceld");
                        } else if (!TextUtils.isEmpty(msg) && (msg.contains("UnknownHostException")
                                || msg.contains("Unable to resolve host") || msg.contains("connect")
                                || msg.contains("only-if-cached"))) {
                            showMessage("请检查网络");
                        } else if (!TextUtils.isEmpty(msg) && msg.contains("time")) {
                            ToastUtils.show("网络超时，请重试");
                        } else if (code == 11010) {
                            showMessage(msg);
                            // Counts 11010 failures for the life of this fragment. Only the third
                            // one, not later ones, opens the pay password page.
                            errorCount++;
                            if (errorCount == 3) {
                                ARouter.getInstance().build("/pages/center/payPass/payPass")
                                        .navigation();
                            }
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                }).raw()
                .build()
                .postRaw();
        mCalls.add(call);

    }

    /**
     * Number of 11010 error responses, compared with 3 in withDraw.
     */
    private int errorCount;

    @Override
    public void onMessageEvent(MessageEvent event) {
        String action = event.getAction();
        // sign_in only sets isRefresh and a pay password success only sets has_password; neither
        // changes the screen here.
        if (action.equals("sign_in")) {
            isRefresh = true;
        } else if (action.equals(RxBusAction.PAY_PWD_SUCCESS)) {
            has_password = true;
        } else if (action.equals("way_choose")) {
            MultipleItemEntity entity = (MultipleItemEntity) event.getData();
            // The ID field is read as an int here, but the adapter list stores ID as a String, so
            // those items would fail the cast.
            type = entity.getField(CommonOb.MultipleFields.ID);
            // Takes the channel name, account and holder from the event. result becomes the name
            // and account joined by a colon, or just the name when the account is empty.
            cardName = entity.getField(CommonOb.MultipleFields.NAME);
            cardNumber = entity.getField(CommonOb.MultipleFields.TITLE);
            realName = entity.getField(CommonOb.MultipleFields.TEXT);

            if (!TextUtils.isEmpty(cardNumber)) {
                result = cardName + ":" + cardNumber;
            } else {
                result = cardName;
            }
        } else if ("bank_scanner_success".equals(action)) {
            // The scanned number goes into the account field and fires its watcher, so with bank
            // chosen the digits are grouped in fours.
            String accountNumber = (String) event.getData();
            mEdtAccount.setText(accountNumber);
        }
    }


    private void changeSureStatus() {
        // Enables confirm only when all of these hold: agreement checked, a channel id chosen,
        // amount non-empty, account non-empty unless the channel is WeChat, and real name
        // non-empty.
        if (isSelected && !TextUtils.isEmpty(payType) && isMoney && (payLabel.equals("wechat") ? true : isAccount) && isRealName) {
            mBtnSure.setStatus(true);
        } else {
            mBtnSure.setStatus(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Keeps at most two decimals: "12.345" is cut to "12.34" with the cursor at the end.
        // setText calls this method again with the shorter text.
        if (charSequence.toString().contains(".")) {
            if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                charSequence = charSequence.toString().subSequence(0,
                        charSequence.toString().indexOf(".") + 3);
                mEdtMoney.setText(charSequence);
                mEdtMoney.setSelection(charSequence.length());
            }
        }
        // A lone "." becomes "0." with the cursor after the dot.
        if (charSequence.toString().trim().substring(0).equals(".")) {
            charSequence = "0" + charSequence;
            mEdtMoney.setText(charSequence);
            mEdtMoney.setSelection(2);
        }

        // Rejects leading zeros: "05" is reset to "0", while "0.5" passes because its second
        // character is the dot. The return skips the flag update, which the nested call from
        // setText does instead.
        if (charSequence.toString().startsWith("0")
                && charSequence.toString().trim().length() > 1) {
            if (!charSequence.toString().substring(1, 2).equals(".")) {
                mEdtMoney.setText(charSequence.subSequence(0, 1));
                mEdtMoney.setSelection(1);
                return;
            }
        }
        if (TextUtils.isEmpty(charSequence.toString())) {
            isMoney = false;
        } else {
            isMoney = true;
        }
        changeSureStatus();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String mEdtMoneyContent = mEdtMoney.getText().toString();
        if(!TextUtils.isEmpty(mEdtMoneyContent)) {
            double mMoney = Double.valueOf(mEdtMoneyContent);
            // tax_rate carries a "%" suffix, so under a locale whose percent format is digits then
            // "%", the percent parser divides by 100 and "0.6%" gives 0.006. With 200 entered the
            // fee is max(1.2, tax_min_amount); for a minimum of 2 the labels show ￥2.00 fee and
            // ￥198.00 net.
            NumberFormat nf = NumberFormat.getPercentInstance();
            try {
                double tax_money = Math.max(nf.parse(tax_rate).doubleValue() * mMoney, tax_min_amount);
                mTvTaxServiceMoney.setText("￥" + com.qualeza.latte.ec.config.PayUtil.formatToNumber(tax_money, 2));
                mTvActualMoney.setText("￥" + com.qualeza.latte.ec.config.PayUtil.formatToNumber(mMoney - tax_money, 2));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            // An empty field resets both labels to zero.
            mTvActualMoney.setText("￥0.00");
            mTvTaxServiceMoney.setText("￥0.00");
        }
    }

    private int normalColor;
    private int taxColor;
    private int actucalColor;

    /**
     * 提现初始化
     */
    private void beforeWithDraw() {
        // Loads the withdrawal setup for this reward type and channel and builds the form from it;
        // request errors go to GlobleError.
        Call call = RestClient.builder()
                .url("v1/member-withdraw/before-request")
                .params("reward_type", pathType)
                .params("pay_channel",withMethod)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        JSONObject jsonObject = object.getJSONObject("data");
                        // The wallet switch is passed on only when the host activity is
                        // MineWithDrawActivityV. Any failure here is printed and ignored, so the
                        // rest of the setup still runs.
                        try{
                            int openWithdrawToWallet = jsonObject.getIntValue("open_withdraw_to_wallet");
                            FragmentActivity activity = getActivity();
                            if(activity instanceof MineWithDrawActivityV){
                                ((MineWithDrawActivityV)activity).setTopTab(openWithdrawToWallet);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The balance caps the amount in onSureClick and fills in the convert-all
                        // amount.
                        money = jsonObject.getDoubleValue("balance");
                        String content = getString(R.string.ec_string_with_draw_most);
                        mTvMostMoney.setText(String.format(content, com.qualeza.latte.ec.config.PayUtil.formatToNumber(money, 2)));
                        String lastBankType = "";
                        String openName = "";
                        String realName = "";
                        // Channel id, account and holder from the previous withdrawal, used below
                        // to preselect and prefill. Without last_cash_info, lastBankType stays
                        // empty.
                        if(jsonObject.containsKey("last_cash_info")){
                            JSONObject lastCashInfo = jsonObject.getJSONObject("last_cash_info");
                            lastBankType = lastCashInfo.getString("pay_type");
                            // A null pay_type becomes empty so the equals call below cannot throw.
                            if(TextUtils.isEmpty(lastBankType)){
                                lastBankType = "";
                            }
                            openName = lastCashInfo.getString("open_name");
                            realName = lastCashInfo.getString("real_name");
                        }
                        if(jsonObject.containsKey("cash_conf")){
                            JSONArray array = jsonObject.getJSONArray("cash_conf");
                            // A missing or null array gives zero channels and an empty list.
                            int size = array == null ? 0 : array.size();
                            List<MultipleItemEntity> entityList = new ArrayList<>();
                            boolean hasSetted = false;
                            for(int i = 0;i < size;i++){
                                JSONObject payItem = array.getJSONObject(i);
                                String label = payItem.getString("label");
                                String id = payItem.getString("id");
                                String payText = payItem.getString("code");
                                // Each channel becomes an item: the title is the label plus the
                                // optional act_desc, ID is the channel id, TEXT is its code, and
                                // STATUS starts unselected.
                                MultipleItemEntity entity = MultipleItemEntity.builder()
                                        .setField(CommonOb.MultipleFields.TITLE, label + (TextUtils.isEmpty(payItem.getString("act_desc"))?"":payItem.getString("act_desc")))
                                        .setField(CommonOb.MultipleFields.ID, id)
                                        .setField(CommonOb.MultipleFields.STATUS, false)
                                        .setField(CommonOb.MultipleFields.TEXT, payText)
                                        .build();
                                boolean hasInitSucc = false;
                                // A match with the last used channel id selects the item, records
                                // its code and id, and lets the branches below prefill the account
                                // and name.
                                if(lastBankType.equals(id)){
                                    hasSetted = true;
                                    hasInitSucc = true;
                                    payLabel = payText;
                                    payType = id;
                                    entity.setField(CommonOb.MultipleFields.STATUS, true);
                                }
                                Drawable typeImg = null;
                                // The code picks the icon and, for the preselected item, the
                                // layout. Alipay shows the account row and the Alipay help link,
                                // WeChat hides the account row, and bank shows the row with the
                                // scanner and number-only input.
                                if(!TextUtils.isEmpty(payText)){
                                    if(payText.equals("alipay")){
                                        typeImg = ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_withdraw_alipay);
                                        if(hasInitSucc){
                                            mTvAccountName.setText("支付宝账户");
                                            mEdtAccount.setText(openName);
                                            mEdtRealName.setText(realName);
                                            isRealName = true;
                                            isAccount = true;
                                            mTvShowAlipay.setVisibility(View.VISIBLE);
                                            mEdtAccount.setHint("请输入您的支付宝账户");
                                            mLayoutAccount.setVisibility(View.VISIBLE);
                                            mSplit.setVisibility(View.VISIBLE);
                                            shouldStopChange = true;
                                            mIvBankScanner.setVisibility(View.GONE);
                                            mEdtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                                        }
                                    }else if(payText.equals("wechat")){
                                        typeImg =  ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_withdraw_wx);
                                        if(hasInitSucc){
                                            mTvAccountName.setText("账户");
                                            mEdtAccount.setText(openName);
                                            mEdtRealName.setText(realName);
                                            isRealName = true;
                                            isAccount = true;
                                            mTvShowAlipay.setVisibility(View.GONE);
                                            mEdtAccount.setHint("请输入您的账户");
                                            mLayoutAccount.setVisibility(View.GONE);
                                            mSplit.setVisibility(View.GONE);
                                            shouldStopChange = true;
                                            mIvBankScanner.setVisibility(View.GONE);
                                            mEdtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                                        }
                                    }else if(payText.equals("bank")){
                                        typeImg =  ContextCompat.getDrawable(mContext, R.mipmap.ec_icon_withdraw_bank);
                                        if(hasInitSucc){
                                            mEdtAccount.setText(openName);
                                            mEdtRealName.setText(realName);
                                            mTvAccountName.setText("银行卡号");
                                            isRealName = true;
                                            isAccount = true;
                                            mTvShowAlipay.setVisibility(View.GONE);
                                            mEdtAccount.setHint("请输入您的银行卡号");
                                            mLayoutAccount.setVisibility(View.VISIBLE);
                                            mSplit.setVisibility(View.VISIBLE);
                                            shouldStopChange = false;
                                            mIvBankScanner.setVisibility(View.VISIBLE);
                                            mEdtAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        }
                                    }
                                }
                                entity.setField(CommonOb.MultipleFields.IMAGE_URL, typeImg);
                                entityList.add(entity);

                            }
                            // No previous channel matched. withMethod "1" selects the first bank
                            // item, an empty value or "2" selects the first Alipay item, and any
                            // other value selects none, so the button stays off until a tap.
                            if(!hasSetted){
                                int j = 0;
                                for(MultipleItemEntity entity : entityList){
                                    String payText = entity.getField(CommonOb.MultipleFields.TEXT);
                                    if(!TextUtils.isEmpty(withMethod) && !"2".equals(withMethod)){
                                        if("1".equals(withMethod)){
                                            if(!TextUtils.isEmpty(payText) && payText.equals("bank")){
                                                entity.setField(CommonOb.MultipleFields.STATUS, true);
                                                payType = entity.getField(CommonOb.MultipleFields.ID);
                                                payLabel = payText;
                                                mTvAccountName.setText("银行卡号");
                                                mEdtAccount.setHint("请输入您的银行卡号");
                                                mTvShowAlipay.setVisibility(View.GONE);
                                                // Writes the same object back at its index; break
                                                // stops after the first match.
                                                entityList.set(j, entity);
                                                break;
                                            }
                                        }
                                    } else{
                                        if(!TextUtils.isEmpty(payText) && payText.equals("alipay")){
                                            entity.setField(CommonOb.MultipleFields.STATUS, true);
                                            payType = entity.getField(CommonOb.MultipleFields.ID);
                                            payLabel = payText;
                                            mTvAccountName.setText("支付宝账户");
                                            mEdtAccount.setHint("请输入您的支付宝账户");
                                            mTvShowAlipay.setVisibility(View.VISIBLE);
                                            entityList.set(j, entity);
                                            break;
                                        }

                                    }
                                    j++;
                                }

                            }
                            // The list and its click handling are set up only when cash_conf is
                            // present.
                            final LinearLayoutManager manager = new LinearLayoutManager(mContext);
                            mRecycler.setLayoutManager(manager);
                            mPayAdapter = new WithdrawPayTypeAdapter(R.layout.item_layout_pay_type_withdraw, entityList);
                            mRecycler.setAdapter(mPayAdapter);
                            mPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Marks only the tapped item selected and all others
                                    // unselected, then updates payType and the form for the tapped
                                    // item's code.
                                    List<MultipleItemEntity> entityList = adapter.getData();
                                    int size = entityList.size();
                                    String payLabel = "";
                                    for(int i = 0;i < size;i++){
                                        MultipleItemEntity entity = entityList.get(i);
                                        if(position == i){
                                            boolean statusSet = entity.getField(CommonOb.MultipleFields.STATUS);
                                            // Switching to a different item clears the typed
                                            // account; tapping the item already selected keeps it.
                                            if(!statusSet){
                                                mEdtAccount.setText("");
                                            }
                                            entity.setField(CommonOb.MultipleFields.STATUS, true);
                                            payType = entity.getField(CommonOb.MultipleFields.ID);
                                            payLabel = entity.getField(CommonOb.MultipleFields.TEXT);
                                        }else{
                                            entity.setField(CommonOb.MultipleFields.STATUS, false);
                                        }
                                        adapter.setData(i, entity);
                                    }
                                    // The loop used a local payLabel, so the field is assigned
                                    // only here.
                                    MineWithDrawMoneyDelegate.this.payLabel = payLabel;
                                    if(!TextUtils.isEmpty(payLabel)){
                                         if(payLabel.equals("alipay")){
                                             mLayoutAccount.setVisibility(View.VISIBLE);
                                             mSplit.setVisibility(View.VISIBLE);
                                             mTvAccountName.setText("支付宝账户");
                                             mEdtAccount.setHint("请输入您的支付宝账户");
                                             mTvShowAlipay.setVisibility(View.VISIBLE);
                                             shouldStopChange = true;
                                             mIvBankScanner.setVisibility(View.GONE);
                                             mEdtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                                         }else if(payLabel.equals("wechat")){
                                             mLayoutAccount.setVisibility(View.GONE);
                                             mSplit.setVisibility(View.GONE);
                                             mTvAccountName.setText("账户");
                                             mEdtAccount.setHint("请输入您的账户");
                                             mTvShowAlipay.setVisibility(View.GONE);
                                             shouldStopChange = true;
                                             mIvBankScanner.setVisibility(View.GONE);
                                             mEdtAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                                         }else if(payLabel.equals("bank")){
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

                            // Turns off change animations so that updating every item's STATUS
                            // does not crossfade each row.
                            final SimpleItemAnimator animator = (SimpleItemAnimator) mRecycler.getItemAnimator();
                            animator.setSupportsChangeAnimations(false);
                        }
                        // Fee rules: is_open_tax 1 shows the fee row and enforces cash_min_amount.
                        // Both rates get a "%" suffix for the percent parser in afterTextChanged.
                        money = jsonObject.getDoubleValue("balance");
                        is_open_tax = jsonObject.getIntValue("is_open_tax");
                        cash_min_amount = jsonObject.getDoubleValue("cash_min_amount");
                        tax_min_amount = jsonObject.getDoubleValue("min_tax_fee");
                        tax_rate = jsonObject.getString("tax_rate") + "%";
                        service_rate = jsonObject.getString("service_rate") + "%";

                        if (is_open_tax == 1) {
                            mLayoutTax.setVisibility(View.VISIBLE);
                            // The title shows the rate and the minimum, for example
                            // "手续费0.6%(最低￥2.0)" for a rate of 0.6 and a minimum of 2.
                            mTvTaxServiceTitle.setText("手续费" + tax_rate + "(最低￥" + tax_min_amount + ")");
                        } else {
                            mLayoutTax.setVisibility(View.GONE);
                        }
                        // For agents (is_agent 1) with agent_info present, the account and name
                        // are filled in and both fields are locked, with clear icons and the
                        // scanner hidden.
                        int isAgent = jsonObject.getIntValue("is_agent");
                        if(isAgent == 1){
                            if(jsonObject.containsKey("agent_info")){
                                JSONObject agentInfo = jsonObject.getJSONObject("agent_info");
                                String accountName = agentInfo.getString("account_name");
                                String accountNo = agentInfo.getString("account_no");
                                mEdtAccount.setText(accountNo);
                                mEdtRealName.setText(accountName);
                                mEdtRealName.setEnabled(false);
                                mEdtAccount.setEnabled(false);
                                mEdtAccount.setClearIconVisible(false);
                                mEdtRealName.setClearIconVisible(false);
                                mIvBankScanner.setVisibility(View.GONE);
                            }
                        }

                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }



    /**
     * 获取公共协议
     */
    private void getComProtocol() {
        // Fetches the agreements for this page and turns them into a tappable "agree" line. The
        // position is the withdraw page for pathType 1 and Protocol.REPAIR_TO_ACOUNT_PAGE
        // otherwise.
        Call call = RestClient.builder()
                .url("v1/protocol/get-protocol")
                .params("position", pathType == 1 ?"withdraw_to_acount_page" : Protocol.REPAIR_TO_ACOUNT_PAGE)
                .raw()
                .success(response -> {
                    final JSONObject object = JSON.parseObject(response);
                    final JSONArray array = object.getJSONArray("data");
                    int count = array == null?0:array.size();
                    // With no agreements, the checkbox counts as ticked and its row is hidden.
                    if (count == 0) {
                        isSelected = true;
                        mLoginAuthorLly.setVisibility(View.GONE);
                    } else {
                        // Puts each named protocol in 《》, separated by "、", for example
                        // "我已阅读并同意《A》、《B》".
                        StringBuffer sb = new StringBuffer();
                        sb.append("我已阅读并同意");
                        for (int i = 0; i < count; i++) {
                            final JSONObject item = array.getJSONObject(i);
                            protocolName = item.getString("protocol_name");
                            if (EmptyUtils.isNotEmpty(protocolName)) {
                                sb.append("《").append(protocolName).append("》");
                            }
                            if (count > 1) {
                                if (i != count - 1) {
                                    sb.append("、");
                                }
                            }
                        }
                        String content = sb.toString();
                        SpannableString span = new SpannableString(content);
                        // A second pass adds one click span and one colour span per item, in the
                        // same order as the text.
                        for (int i = 0; i < count; i++) {
                            final JSONObject item = array.getJSONObject(i);
                            SignUpAuthClickSpan authSpan = new SignUpAuthClickSpan(item);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FC0D5E"));
                            // A click reads the item's name, content and pop-up settings. If
                            // is_pop_up is 1 it shows TipPopWindow with the pop-up text; otherwise
                            // it starts AuthDetailCotentDelegate with the name and content.
                            authSpan.setOnClickListener(v -> {
                                JSONObject protocolObj = authSpan.getObject();
                                protocolName = protocolObj.getString("protocol_name");
                                protocolContent = protocolObj.getString("protocol_content");
                                //是否需要弹窗
                                statue = protocolObj.getIntValue("is_pop_up");
                                //弹窗内容
                                popContent = protocolObj.getString("pop_up_content");
                                if (statue == 1) {
                                    //第一种弹窗
                                    TipPopWindow pop = new TipPopWindow(mContext, protocolName, popContent, protocolContent);
                                    pop.showPopupWindow();
                                } else {
                                    startActivity(AuthDetailCotentDelegate.newInstance(mContext, protocolName, protocolContent));
                                }
                            });
                            // The search for 《 starts from the beginning of the text for the first
                            // item.
                            if (i == 0) {
                                authFirstIndex = 0;
                            }
                            // Items without a name have no 《》 in the text, so they get no span and
                            // use up no bracket.
                            if (!EmptyUtils.isNotEmpty(item.getString("protocol_name"))) {
                                continue;
                            }
                            //第一个
                            int firstIndex = content.indexOf("《", authFirstIndex);
                            // Finds the next 《 at or after authFirstIndex. In "我已阅读并同意《A》、《B》" the
                            // first item gets 7 and the second gets 11.
                            authFirstIndex = firstIndex;
                            //对应的》
                            int endIndex = content.indexOf("》", firstIndex);
                            // The click span covers 《 and the name and stops before 》; the colour
                            // span also covers 》.
                            span.setSpan(authSpan, firstIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            span.setSpan(colorSpan, authFirstIndex, content.indexOf("》", authFirstIndex) + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            // Moves past this 《 so the next search finds the following one.
                            authFirstIndex++;
                        }
                        mTvAuth.setText(span);
                        mTvAuth.setMovementMethod(LinkMovementMethod.getInstance());
                        // A transparent highlight hides the press colour on tapped links.
                        mTvAuth.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // On failure the agreement counts as accepted and its row is hidden; the
                        // null check covers a view that is not bound.
                        isSelected = true;
                        if (mLoginAuthorLly != null) {
                            mLoginAuthorLly.setVisibility(View.GONE);
                        }
                    }
                })
                .build()
                .postRaw();
        mCalls.add(call);
    }

}
