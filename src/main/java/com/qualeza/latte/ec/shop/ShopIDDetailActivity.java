/*
 * Shows the user's real-name verification record: once the views are bound, it sets the title,
 * requests the record and fills in the name and card-number views. The request is built with
 * RestClient and sent as a GET with type 3. The call is added to the inherited mCalls list. The
 * back icon simply defers to onBackPressed.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.net.RestClient;
import com.joanzapata.iconify.widget.IconTextView;

import retrofit2.Call;

/**
 * ARouter path that other screens use to open this activity.
 */
@Route(path = "/shop/my/id/detail")
public class ShopIDDetailActivity extends BaseActivity {
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.iconRight)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.line_splite)
    View mLineSplite;
    @BindView(R2.id.layoutInfo)
    ConstraintLayout mLayoutInfo;
    @BindView(R2.id.cross_info_id)
    AppCompatTextView mCrossInfoId;
    @BindView(R2.id.cross_info_id_desc)
    AppCompatTextView mCrossInfoIdDesc;
    @BindView(R2.id.cross_info_name)
    AppCompatTextView mCrossInfoName;
    @BindView(R2.id.cross_info_name_desc)
    AppCompatTextView mCrossInfoNameDesc;

    @Override
    public int setLayout() {
        return R.layout.activity_id_card_detail_layout;
    }


    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("实名认证");
        // Runs after binding because the success callback writes straight into the bound text
        // views.
        getInfo();
    }

    @OnClick(R2.id.iconBack)
    public void onClick() {
        onBackPressed();
    }

    /**
     * Sends the query and returns at once; results arrive in the success or error callback.
     */
    private void getInfo() {
        Call call = RestClient.builder()
                .url("v1/member-bank/detail")
                .params("type", 3)
                .success(response -> {
                    // If the response has no "data" object, getJSONObject yields null and the
                    // views keep their layout text.
                    JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                    if(jsonObject != null) {
                        String name = jsonObject.getString("real_name");
                        String cardNo = jsonObject.getString("card");
                        int id = jsonObject.getIntValue("id");
                        int status = jsonObject.getIntValue("status");
                        // Only the name and card number are shown, written to the description
                        // views beside their labels.
                        mCrossInfoNameDesc.setText(name);
                        mCrossInfoIdDesc.setText(cardNo);
                    }
                })
                .error(new GlobleError())

                .build().get();
        // The call is stored on the inherited list instead of being dropped.
        mCalls.add(call);
    }
}
