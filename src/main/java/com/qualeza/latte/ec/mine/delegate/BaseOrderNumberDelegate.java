/*
 * Shows two pairs of order counts, for the user's own orders and for fans' orders, parsed from a
 * JSON string passed in the arguments. Tapping either section opens a detail list. onBindView
 * reads the type and JSON, fills four text views and stores the two list URLs. The click handlers
 * later pass those URLs on, together with the type and a section number of 1 or 2. A parse failure
 * is caught and printed, leaving any unfilled views at their layout contents.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.util.log.LatteLogger;
import com.joanzapata.iconify.widget.IconTextView;

public class BaseOrderNumberDelegate extends BaseFragment {

    @BindView(R2.id.iconMine)
    IconTextView mIconMine;
    @BindView(R2.id.tvMineWeal)
    AppCompatTextView mTvMineWeal;
    @BindView(R2.id.layoutMineWeal)
    LinearLayoutCompat mLayoutMineWeal;
    @BindView(R2.id.tvMineAct)
    AppCompatTextView mTvMineAct;
    @BindView(R2.id.layoutMineAct)
    LinearLayoutCompat mLayoutMineAct;
    @BindView(R2.id.iconAttention)
    IconTextView mIconAttention;
    @BindView(R2.id.tvAttentionWeal)
    AppCompatTextView mTvAttentionWeal;
    @BindView(R2.id.layoutAttentionWeal)
    LinearLayoutCompat mLayoutAttentionWeal;
    @BindView(R2.id.tvAttentionAct)
    AppCompatTextView mTvAttentionAct;
    @BindView(R2.id.layoutAttentionAct)
    LinearLayoutCompat mLayoutAttentionAct;
    private int type = 1;
    /**
     * Both URLs start empty and are replaced in onBindView; a tap before that, or after an early
     * parse failure, passes the empty string.
     */
    private String orderUrl="";
    private String fansUrl="";


    /**
     * Section 1 opens the list for the user's own orders, using orderUrl.
     */
    @OnClick(R2.id.layoutMine)
    void onMineClick(){
        startActivity(OrderNumberListDelegate.newInstance(mContext,1,type,orderUrl));
    }

    /**
     * Section 2 opens the fans' list, using fansUrl.
     */
    @OnClick(R2.id.layoutAttention)
    void onAttentionClick(){
        startActivity(OrderNumberListDelegate.newInstance(mContext,2,type,fansUrl));
    }

    /**
     * The JSON must be an object holding order_count_info, fans_order_count_info,
     * order_count_list_url and fans_order_count_list_url.
     */
    public static BaseOrderNumberDelegate newInstance(int type, String json) {
        BaseOrderNumberDelegate orderNumberDelegate = new BaseOrderNumberDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("data", json);
        orderNumberDelegate.setArguments(bundle);
        return orderNumberDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_number;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // All parsing sits in one try block, so a missing nested object ends the method at the
        // first access, and later views stay unset.
        try {
            type = getArguments().getInt("type");
            String json = getArguments().getString("data");
            JSONObject jsonObject = JSON.parseObject(json);

            LatteLogger.d("hjb "+jsonObject);

            JSONObject order_count_info = jsonObject.getJSONObject("order_count_info");
            JSONObject fans_order_count_info = jsonObject.getJSONObject("fans_order_count_info");

            // The URLs are read before the counts, so they are kept even if a count object is
            // missing.
            this.orderUrl = jsonObject.getString("order_count_list_url");
            this.fansUrl = jsonObject.getString("fans_order_count_list_url");


            // getIntValue yields 0 for an absent key, so a missing count shows as "0".
            int order_count_info_drainage_num = order_count_info.getIntValue("drainage_num");
            int order_count_info_real_num = order_count_info.getIntValue("real_num");

            int fans_order_count_info_drainage_num = fans_order_count_info.getIntValue("drainage_num");
            int fans_order_count_info_real_num = fans_order_count_info.getIntValue("real_num");

            // real_num fills the "Act" views and drainage_num fills the "Weal" views. For example,
            // real_num 7 and drainage_num 3 show "7" and "3".
            mTvMineAct.setText(String.valueOf(order_count_info_real_num));
            mTvMineWeal.setText(String.valueOf(order_count_info_drainage_num));

            mTvAttentionAct.setText(String.valueOf(fans_order_count_info_real_num));
            mTvAttentionWeal.setText(String.valueOf(fans_order_count_info_drainage_num));
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
