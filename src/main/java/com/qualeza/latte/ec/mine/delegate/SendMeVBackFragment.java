/*
 * Loads the courier list as soon as the view is bound and keeps it in two parallel lists, names
 * and ids, so one picker index points to both the label and the code that gets sent. The options
 * picker is built only after a non-empty list arrives. A tap that comes before that records isShow
 * and asks for the list again, and initContent opens the picker once it exists. onCommitClick
 * reads contentIndex, the trimmed number and confirmStatus, and the confirmation dialog calls it
 * again. Every request is added to mCalls.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.mine.dialog.ReturnAssistDialog;
import com.qualeza.latte.net.RestClient;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 寄回页的“自己寄件”：选快递公司、填快递单号后提交；服务端要求确认物流信息时先弹确认框，
 * 确认后带 is_confirm=1 重新提交。成功后发 "send_back" 事件并关闭寄回页
 */
public class SendMeVBackFragment extends BaseFragment {

    private AppCompatTextView mTvCompany;
    private AppCompatEditText mEdtNumber;

    /**
     * Stays null until a non-empty courier list has loaded; while it is null, a company tap
     * reloads the list instead of showing a picker.
     */
    private OptionsPickerView<String> mOptionsPickerView = null;
    /**
     * Picker labels; ids holds the express_code at the same index, and that code is what the
     * submit sends.
     */
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<String> ids = new ArrayList<>();
    /**
     * names / ids 的下标，-1 表示还没选快递公司
     */
    private int contentIndex = -1;
    /**
     * 列表还没加载好时点了选择，加载完直接弹出
     */
    private boolean isShow;
    /**
     * 作为 is_confirm 发送：确认物流信息后置 1
     */
    private int confirmStatus = 0;
    /**
     * Read from the "id" argument in onBindView and sent as the id parameter; it is 0 when no
     * arguments were set.
     */
    private int saleId;

    /**
     * Stores saleId under the "id" key that onBindView reads back.
     */
    public static SendMeVBackFragment newInstance(int saleId) {
        final Bundle bundle = new Bundle();
        bundle.putInt("id", saleId);
        final SendMeVBackFragment fragment = new SendMeVBackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.frag_send_me_v_back;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        saleId = getArguments() == null ? 0 : getArguments().getInt("id", 0);
        mTvCompany = rootView.findViewById(R.id.tvCompany);
        mEdtNumber = rootView.findViewById(R.id.edtNumber);
        final AppCompatButton btnCommit = rootView.findViewById(R.id.btnCommit);
        mTvCompany.setOnClickListener(v -> onCompanyClick());
        btnCommit.setOnClickListener(v -> onCommitClick());
        // Requested right away so the picker is usually ready before the first tap on the company
        // label.
        getList();
    }

    /**
     * If no picker exists yet (list still loading, failed, or empty), the tap turns into a fresh
     * list request.
     */
    private void onCompanyClick() {
        if (mOptionsPickerView != null) {
            mOptionsPickerView.show();
        } else {
            isShow = true;
            getList();
        }
    }

    private void onCommitClick() {
        // Checked before the number, so when both are missing the courier prompt is the one shown.
        if (contentIndex == -1) {
            showMessage("请选择快递公司");
            return;
        }
        // Trimmed, so a number made only of spaces counts as empty and is never sent.
        final String number = mEdtNumber.getText() == null ? "" : mEdtNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            showMessage("请填写快递单号");
            return;
        }
        // Sends is_confirm as 0 on the first submit and 1 after the dialog; confirmStatus is not
        // set back to 0 afterwards, so any later submit from this page also sends 1.
        final Call call = RestClient.builder()
                .loader(mContext)
                .url("v1/sales/send-back")
                .params("id", saleId)
                .params("express_code", ids.get(contentIndex))
                .params("logistics_sn", number)
                .params("api_version", "3.0")
                .params("is_confirm", confirmStatus)
                .success(response -> {
                    // A response with no data object has no confirm_txt, so it is handled as a
                    // successful submit.
                    final JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    final String confirmTxt = data == null ? null : data.getString("confirm_txt");
                    if (TextUtils.isEmpty(confirmTxt)) {
                        showMessage("提交成功");
                        EventBus.getDefault().post(new MessageEvent<>("send_back", "寄回"));
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        // Shows the server's confirm_txt; on confirm the listener calls
                        // onCommitClick again, which re-reads the current courier and number
                        // rather than reusing the first request's values.
                        final ReturnAssistDialog dialog = new ReturnAssistDialog(mContext, "物流信息确认", confirmTxt);
                        dialog.setOutSideDismiss(false);
                        dialog.showPopupWindow();
                        dialog.setListener(new ReturnAssistDialog.onAssistCommitListener() {
                            @Override
                            public void onCommit() {
                                confirmStatus = 1;
                                onCommitClick();
                            }
                        });
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * 快递公司列表，names 和 ids 一起清空重填，下标保持对应
     */
    private void getList() {
        final Call call = RestClient.builder()
                .url("v1/express/list")
                .success(response -> {
                    // If data or items is missing, itemNum is 0; both lists are still cleared, so
                    // they stay the same length.
                    final JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    final JSONArray items = data == null ? null : data.getJSONArray("items");
                    final int itemNum = items == null ? 0 : items.size();
                    names.clear();
                    ids.clear();
                    for (int i = 0; i < itemNum; i++) {
                        final JSONObject item = items.getJSONObject(i);
                        names.add(item.getString("name"));
                        ids.add(item.getString("express_code"));
                    }
                    // An old choice is kept only while it is still in range, e.g. index 5 with a
                    // new 3-item list resets to -1 and submit asks for a courier again; the label
                    // text is left unchanged.
                    if (contentIndex >= names.size()) {
                        contentIndex = -1;
                    }
                    // An empty list builds no picker.
                    if (!names.isEmpty() && mTvCompany != null) {
                        initContent();
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Builds a new picker over names each time the list loads, preselecting the current choice or
     * the first row when nothing is chosen.
     */
    private void initContent() {
        final OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            // options1 is the row index in names, so the same value later indexes ids in
            // onCommitClick.
            contentIndex = options1;
            mTvCompany.setText(names.get(contentIndex));
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择快递公司")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setCyclic(false, false, false);
        builder.setSelectOptions(contentIndex == -1 ? 0 : contentIndex);
        mOptionsPickerView = builder.isDialog(false).build();
        mOptionsPickerView.setPicker(names);
        // Opens the picker only when a tap was waiting, and clears the flag so later reloads do
        // not pop it up unasked.
        if (isShow) {
            isShow = false;
            mOptionsPickerView.show();
        }
    }
}
