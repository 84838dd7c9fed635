/*
 * Collects a courier company and a tracking number for a return and posts them to the server. On
 * bind, the courier list is fetched into two parallel lists of names and codes, and a one-column
 * picker is built from them. Tapping the company field shows the picker, or refetches the list if
 * the picker was never built. Submitting needs a chosen company and a non-empty number; if the
 * server answers with confirmation text, a dialog shows it and confirming resubmits with the
 * confirm flag set. A successful submit posts a send_back EventBus event and closes the screen,
 * while a sign_in event triggers a delayed refetch of the list.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.mine.dialog.ReturnAssistDialog;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 寄回，填写物流
 */
@Route(path = "/mine/mine/logistic/repair")
public class SendBackDelegate extends BaseActivity {
    @BindView(R2.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.edt_number)
    AppCompatEditText mEdtNumber;
    @BindView(R2.id.tv_company)
    AppCompatTextView mTvCompany;
    @BindView(R2.id.btn_commit)
    AppCompatButton mBtnCommit;

    /**
     * Stays null until a courier list with at least one entry has loaded; onCompanyClick uses that
     * null to decide whether to refetch instead of showing.
     */
    private OptionsPickerView mOptionsPickerView = null;
    /**
     * names and ids are parallel: index i of each comes from the same list item, so the position
     * chosen in the names picker is also the index into ids for express_code.
     */
    private ArrayList<String> names = new ArrayList<>();
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Picker position of the chosen company, or -1 while none has been chosen; onCommitClick
     * refuses to submit at -1.
     */
    private int contentIndex = -1;
    /**
     * Set when the user taps the company field before the picker exists, so initContent opens the
     * picker once it is built; nothing resets it, so later rebuilds, such as the one after
     * sign-in, also open it.
     */
    private boolean isShow;
    /**
     * Sent as is_confirm: 0 on the first submit, set to 1 once the user accepts the confirmation
     * dialog, and left at 1 for any later submit.
     */
    private int confirmStatus = 0; //重复提交参数

    /**
     * Return record id from the launch intent, 0 when the extra is absent.
     */
    private int id;

    /**
     * Builds the launch intent with the id under the same key onBindView reads back.
     */
    public static Intent newInstance(Context context, int id) {
        Intent intent = new Intent(context, SendBackDelegate.class);
        intent.putExtra("id", id);
        return intent;
    }

    @OnClick(R2.id.icon_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tv_company)
    public void onCompanyClick() {
        if (mOptionsPickerView != null) {
            mOptionsPickerView.show();
        } else {
            isShow = true;
            getList(); //再次初始化
        }

    }

    @OnClick(R2.id.btn_commit)
    public void onCommitClick() {
        if (contentIndex == -1) {
            showMessage("请选择快递公司");
            return;
        }
        String number = mEdtNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            showMessage("请填写快递单号");
            return;
        }

        // The number and the company are read at call time, so the resubmit from the confirmation
        // dialog sends the current field values together with the updated confirmStatus.
        Call call = RestClient.builder()
                .url("v1/sales/send-back")
                .params("id", id)
                .params("express_code", ids.get(contentIndex))
                .params("logistics_sn", number)
                .params("api_version", "3.0")
                .params("is_confirm", confirmStatus)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response must hold a data object, otherwise getJSONObject returns
                        // null and this line throws. An empty or missing confirm_txt means the
                        // submission went through; any text means the user must confirm first.
                        // Example: the first submit sends is_confirm 0 and gets text back, so the
                        // dialog appears; the user confirms, confirmStatus becomes 1, and the
                        // second submit returns no text, so the screen closes.
                        String confirm_txt = JSON.parseObject(response).getJSONObject("data").getString("confirm_txt");
                        if (TextUtils.isEmpty(confirm_txt)) {
                            showMessage("提交成功");
                            EventBus.getDefault().post(new MessageEvent("send_back", "寄回"));
                            finish();
                        } else {
                            ReturnAssistDialog dialog = new ReturnAssistDialog(mContext, "物流信息确认", confirm_txt);
                            dialog.setOutSideDismiss(false); //点击外边无法取消
                            dialog.showPopupWindow();
                            dialog.setListener(new ReturnAssistDialog.onAssistCommitListener() {
                                @Override
                                public void onCommit() {
                                    // Must be set before the repeated call so that request carries
                                    // is_confirm 1.
                                    confirmStatus = 1;
                                    onCommitClick();
                                }
                            });
                        }
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        // Kept in the base activity's mCalls list, like every other request this screen starts.
        mCalls.add(call);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_send_back;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("寄回");
        id = getIntent().getIntExtra("id", 0);
        getList();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getAction().equals("sign_in")) {
            // Refetches the courier list 500 ms after a sign_in event, which rebuilds the picker
            // from the fresh list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getList();//登录后初始
                }
            }, 500);

        }
    }

    private void getList() {
        Call call = RestClient.builder()
                .loader(mContext)
                .url("v1/express/list")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        JSONArray items = data.getJSONArray("items");
                        // A missing items array counts as zero entries, so the lists end up empty
                        // instead of the loop failing.
                        int itemNum = items == null ? 0 : items.size();
                        // Clearing both lists before refilling keeps names and ids aligned when
                        // the list is fetched again.
                        names.clear();
                        ids.clear();
                        for (int i = 0; i < itemNum; i++) {
                            JSONObject item = items.getJSONObject(i);
                            String name = item.getString("name");
                            String express_code = item.getString("express_code");
                            names.add(name);
                            ids.add(express_code);
                        }
                        // With no entries the picker is not rebuilt, so mOptionsPickerView keeps
                        // its previous value; on the first load that is null, and the next tap
                        // refetches.
                        if (names.size() > 0) {
                            initContent();
                        } else {
                            showMessage("");
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    private void initContent() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the position in the single names column, and the same index later
                // picks the express code from ids.
                contentIndex = options1;

                mTvCompany.setText(names.get(contentIndex));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择快递公司")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setCyclic(false, false, false);//不循环

        // Opens on the previous choice when one exists, otherwise on the first company.
        builder.setSelectOptions(contentIndex == -1 ? 0 : contentIndex);//默认选中项

        mOptionsPickerView = builder
                .isDialog(false)
                .build();
        // Only one column is supplied, which is why the listener reads options1 alone.
        mOptionsPickerView.setPicker(names);
        if (isShow) {
            mOptionsPickerView.show();
        }
    }
}
