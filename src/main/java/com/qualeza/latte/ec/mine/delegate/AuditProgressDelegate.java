/*
 * Shows the review progress of one return request, built entirely from a JSON string passed in
 * through the launching Intent. newInstance stores the string under the "data" key, and onBindView
 * reads the same key after the views are bound. The sales object fills the header fields, and each
 * entry of the record array becomes one row in the list. The back icon closes the screen.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.mine.adapter.ProgressAdapter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AuditProgressDelegate extends BaseActivity {

    @BindView(R2.id.layoutToolbar)
    View mLayoutToolbar = null;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle = null;

    @BindView(R2.id.tvApplyTime)
    AppCompatTextView mTvApplyTime = null;
    @BindView(R2.id.tvNO)
    AppCompatTextView mTvNO = null;
    @BindView(R2.id.tvPrice)
    AppCompatTextView mTvPrice = null;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView = null;
    @BindView(R2.id.tvMoneyTitle)
    AppCompatTextView mTvMoneyTitle = null;

    /**
     * Raw JSON text from the launching Intent; kept after onBindView but only read there.
     */
    private String data = null;

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }

    /**
     * The key "data" must match the one read in onBindView, or the screen shows only its layout
     * defaults.
     */
    public static Intent newInstance(Context context, String data) {
        Intent intent = new Intent(context, AuditProgressDelegate.class);
        intent.putExtra("data",data);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_audit_progress;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("审核进度");
        data = getIntent().getStringExtra("data");
        // A null or empty extra skips all binding, so the header texts and the list stay as the
        // layout defines them.
        if(!TextUtils.isEmpty(data)){
            // The expected shape is {"data":{"record":[...],"detail":{"sales":{...}}}}; fastjson
            // returns null for an absent object key, so the chained lookups fail with a
            // NullPointerException if any level is missing.
            JSONObject obj = JSON.parseObject(data);
            JSONObject dataObj = obj.getJSONObject("data");
            JSONArray records = dataObj.getJSONArray("record");
            JSONObject detailObj = dataObj.getJSONObject("detail");
            JSONObject sales = detailObj.getJSONObject("sales");
            String return_sn = sales.getString("return_sn");
            // getDoubleValue and getIntValue yield 0 when the key is absent, so a missing money
            // shows "¥0.0" and a missing type keeps the default caption.
            double money = sales.getDoubleValue("money");
            int type = sales.getIntValue("type");
            // start_time is in seconds and is scaled to milliseconds, so 1500000000 becomes
            // 1500000000000 before formatting in the device's default time zone.
            String time = TimeUtils.millis2String(sales.getLongValue("start_time") * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            mTvApplyTime.setText(time);
            mTvNO.setText(return_sn);
            // Plain double concatenation, so 10 prints as "¥10.0" and 12.5 as "¥12.5", with no
            // fixed decimal places.
            mTvPrice.setText("¥"+money);
            // Only type 5 replaces the money caption; every other value keeps the layout's text.
            if(type == 5){
                mTvMoneyTitle.setText("补偿金额：");
            }
            int size = records.size();
            List<MultipleItemEntity> entiryList =  new ArrayList<>();;
            // Rows keep the array order; each one is item type 1, with content as the title, the
            // operator name after a fixed prefix, and created_at shown as the raw string.
            for (int i = 0; i <size ; i++) {
                JSONObject jsonObject = records.getJSONObject(i);
                String content = jsonObject.getString("content");
                String created_at = jsonObject.getString("created_at");
                String master_name = jsonObject.getString("master_name");
                MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(1)
                        .setField(MultipleFields.TITLE,content)
                        .setField(MultipleFields.NAME,"经办人："+master_name)
                        .setField(MultipleFields.TIME,created_at)
                        .build();
                entiryList.add(entity);
            }
            // 线性显示
            final LinearLayoutManager manager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(manager);
            // The adapter receives the whole list at once; the list is not refreshed later because
            // data is parsed only here.
            final ProgressAdapter adapter = ProgressAdapter.create(entiryList);
            mRecyclerView.setAdapter(adapter);
        }
    }
}
