/*
 * Shows one sales order's detail screen. onBindView reads the order id and calls getData, whose
 * response fills the header, fee rows, goods row, logistics block (via getExxpressDataByLocation)
 * and group-buy block (via initPtGroupInfo). getData also stores order_sn, receipId, goodId and
 * the logistics fields that later clicks read: the logistics handlers route to the tracking page,
 * the copy handlers fill the clipboard, and tvSure loads the receipt into a popup. That popup
 * calls back savePhoto or shareWx, which ask for storage permission and then capture the popup
 * view through getShareBitmap. A "sign_in" event reloads the data.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.ViewConfig;
import com.qualeza.latte.ec.cart.delegate.FlowDetailDelegate;
import com.qualeza.latte.ec.config.util.ShareUtil;
import com.qualeza.latte.ec.mine.dialog.OrderReceiptPopVWindow;
import com.qualeza.latte.ec.widget.ShareBitmapLayout;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import retrofit2.Call;

/**
 * Registered under this route path; implements the receipt popup's bottom interface so the popup
 * can call savePhoto and shareWx here.
 */
@Route(path = "/order/sale/detail/good")
public class MineTeamOrderDetailActivity extends BaseActivity  implements OrderReceiptPopVWindow.OnBottomInterface{

    /**
     * Package-private because the generated injector writes it directly; onBindView then
     * overwrites it from the same "id" extra with 0 as default, and the sign-in reload reuses it.
     */
    int id_2;
    /**
     * Set from the "order_sn" launch extra and sent with the detail request, then replaced by the
     * server's order_sn on success; read by the copy and routing handlers and by the receipt
     * request.
     */
    String order_sn;

    @BindView(R.id.iconBack)
    IconTextView mIconBack;
    @BindView(R.id.iconArrow)
    IconTextView mIconArrow;
    @BindView(R.id.tvOrderTime)
    AppCompatTextView mTvOrderTime;
    @BindView(R.id.tvOrderSn)
    AppCompatTextView mTvOrderSn;
    @BindView(R.id.tvStatusName)
    AppCompatTextView mTvStatusName;
    @BindView(R.id.tvLogisticsNO)
    AppCompatTextView mTvLogisticsNO;
    @BindView(R.id.ivAvatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.tvGoodName)
    AppCompatTextView mTvGoodName;

    @BindView(R.id.tvGoodNumber)
    AppCompatTextView mTvGoodNumber;
    @BindView(R.id.tvNickName)
    AppCompatTextView mTvNickName;
    @BindView(R.id.tvRepai)
    AppCompatTextView mTvRepai;
    @BindView(R.id.tvTotalNumber)
    AppCompatTextView mTvTotalNumber;
    @BindView(R.id.tvTotalPrice)
    AppCompatTextView mTvTotalPrice;
    @BindView(R.id.tvLogisticsProtectPrice)
    AppCompatTextView mTvLogisticsProtectPrice;
    @BindView(R.id.tvLogisticsPrice)
    AppCompatTextView mTvLogisticsPrice;
    @BindView(R.id.tvRewordPrice)
    AppCompatTextView mTvRewordPrice;
    @BindView(R.id.tvMinusPrice)
    AppCompatTextView mTvMinusPrice;
    @BindView(R.id.tvOrderPrice)
    AppCompatTextView mTvOrderPrice;
    @BindView(R.id.tvCopy)
    AppCompatTextView mTvCopy;
    @BindView(R.id.tvCopy1)
    AppCompatTextView mTvCopy1;

    @BindView(R.id.tvLogisticsNumber)
    ShapeTextView mTvLogisticsNumber;

    @BindView(R.id.tvTime)
    AppCompatTextView mTvTime;
    @BindView(R.id.tvInfo)
    AppCompatTextView mTvInfo;
    @BindView(R.id.layoutOrderSn)
    LinearLayoutCompat mLayoutOrderSn;
    @BindView(R.id.layoutGood)
    ConstraintLayout mLayoutGood;

    @BindView(R.id.layoutLogistics)
    LinearLayoutCompat mLayoutLogistics;

    @BindView(R.id.tvTitle)
    AppCompatTextView mTvTitle;

    @BindView(R.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;

    /**
     * Logistics fields start empty and are overwritten by getData; after that they hold whatever
     * getString returned, which is null for a missing key.
     */
    private String express_code = "";

    private String logistics_sn = "";
    private String logistics_name = "";


    /**
     * Holds the most recent receipt popup; each successful tvSure request builds a new one.
     */
    private OrderReceiptPopVWindow popWindow;

    /**
     * Package count from the detail response; the package label shows only when it exceeds 1.
     */
    private int logistics_count = 0;

    /**
     * Order id from the detail response's data.id, sent by getReceiptInfo; stays 0 until getData
     * succeeds.
     */
    private int receipId;

    /**
     * Opens the tracking page by route, preferring logistics_sn_new when non-empty and falling
     * back to logistics_sn; image URL and status are passed empty and type is fixed at 1.
     */
    @OnClick(R.id.layoutLogistics)
    public void oLogisticsCommentClick() {
        ARouter.getInstance().build("/mine/order/flow")
                .withString("imageUrl", "")
                .withString("logisticsStatus", "")
                .withString("order_sn", order_sn)
                .withString("expressCode", express_code)
                .withString("logisticsSn", EmptyUtils.isNotEmpty(logistics_sn_new)?logistics_sn_new:logistics_sn)
                .withInt("type",  1)
                .navigation();
    }

    /**
     * Same navigation as the layoutLogistics handler, bound to the tracking number text instead.
     */
    @OnClick(R.id.tvLogisticsNO)
    public void oLogisticsCommentClick2() {
        ARouter.getInstance().build("/mine/order/flow")
                .withString("imageUrl", "")
                .withString("logisticsStatus", "")
                .withString("order_sn", order_sn)
                .withString("expressCode", express_code)
                .withString("logisticsSn", EmptyUtils.isNotEmpty(logistics_sn_new)?logistics_sn_new:logistics_sn)
                .withInt("type",  1)
                .navigation();
    }


    /**
     * Fetches the receipt data; the popup appears only after that request succeeds.
     */
    @OnClick(R.id.tvSure)
    public void onSureClick(){
        getReceiptInfo();
    }


    /**
     * Tapping the top area hands the current goods id over to another app.
     */
    @OnClick(R.id.layoutTop)
    public void onLayoutTopClick(){
        intentOtherAppWithBundle();
    }

    /**
     * goods_id of the last orderExtend entry parsed by getData; 0 before any response.
     */
    private int goodId;


    /**
     * Launches a fixed activity in another package by explicit component, with "id" set to goodId
     * and "other_app" set to "service"; FLAG_ACTIVITY_NEW_TASK starts it in its own task. If that
     * activity is not installed, startActivity throws ActivityNotFoundException and the download
     * fallback runs.
     */
    private void intentOtherAppWithBundle() {
        try {
            ComponentName comp = new ComponentName("mall.weizhegou.shop", "com.tormevel.yrg.MainActivity");
            Intent intent = new Intent();

            //传递参数用 Bundle对象
            Bundle bundleObject = new Bundle();
            bundleObject.putInt("id", goodId);
            bundleObject.putString("other_app", "service");

            //用Bundle携带数据
            intent.putExtras(bundleObject);

            intent.setComponent(comp);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This URL matches the first check in openApplicationMarket, so this path opens it
            // straight in a browser rather than in the market.
            openApplicationMarket("mall.weizhegou.shop", "https://a.app.qq.com/o/simple.jsp?pkgname=mall.weizhegou.shop");
        }
    }

    /**
     * 打开应用商店下载应用,不需要WRITE_EXTERNAL_STORAGE权限
     *
     * @param apkName    应用包名
     * @param apkPathUrl 如果没有在应用市场发布改应用，打开外部浏览器下载应用
     */
    private void openApplicationMarket(String apkName, String apkPathUrl) {
        // Either of the two listed download pages is opened directly in a browser and the method
        // returns, skipping the market intent.
        if ("https://a.app.qq.com/o/simple.jsp?pkgname=mall.weizhegou.shop".equals(apkPathUrl) || "https://www.pgyer.com/wzg_android_master".equals(apkPathUrl)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(apkPathUrl));
            mContext.startActivity(intent);
            return;
        }
        try {
            String str = "market://details?id=" + apkName;
            Intent localIntent = new Intent("android.intent.action.VIEW");
            localIntent.setData(Uri.parse(str));
            mContext.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            //没有应用市场，通过浏览器下载
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(apkPathUrl));
            mContext.startActivity(intent);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_mine_team_order_detail;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        // Pads the toolbar by the status bar height before the title is set.
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("订单商品详情");
        // Reads "id" again with default 0, replacing whatever the injector stored; order_sn is not
        // re-read here, so it keeps the injected value.
        id_2 = getIntent().getIntExtra("id", 0);
        getData(id_2);


    }

    /**
     * Fills the group-buy block from join_group_infos; a null or empty object hides the whole
     * block and nothing else runs.
     */
    private void initPtGroupInfo(JSONObject join_group_infos) {
        ConstraintLayout cl_root = findViewById(R.id.pt_cl_root);
        if (EmptyUtils.isEmpty(join_group_infos)) {
            cl_root.setVisibility(View.GONE);
            return;
        } else {
            cl_root.setVisibility(View.VISIBLE);
        }
        AppCompatTextView pt_zt_desc = cl_root.findViewById(R.id.pt_zt_desc);
        AppCompatTextView pt_sj_desc = cl_root.findViewById(R.id.pt_sj_desc);
        AppCompatImageView pt_cy_img1 = cl_root.findViewById(R.id.pt_cy_img1);
        AppCompatTextView pt_cy_name1 = cl_root.findViewById(R.id.pt_cy_name1);
        AppCompatImageView pt_cy_img2 = cl_root.findViewById(R.id.pt_cy_img2);
        AppCompatTextView pt_cy_name2 = cl_root.findViewById(R.id.pt_cy_name2);
        String startUserAvatar = join_group_infos.getString("pin_act_start_user_avatar");
        String followUserAvatar = join_group_infos.getString("pin_act_follow_user_avatar");
        // Both avatars are loaded before the names are checked; an avatar whose name is empty is
        // then hidden, while its name text is left as it was.
        GlideApp.with(mContext)
                .load(startUserAvatar)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(pt_cy_img1);
        GlideApp.with(mContext)
                .load(followUserAvatar)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(pt_cy_img2);
        String startUserName = join_group_infos.getString("pin_act_start_user_name");
        String followUserName = join_group_infos.getString("pin_act_follow_user_name");
        if (EmptyUtils.isNotEmpty(startUserName)) {
            pt_cy_name1.setText(startUserName);
            pt_cy_img1.setVisibility(View.VISIBLE);
        } else {
            pt_cy_img1.setVisibility(View.GONE);
        }
        if (EmptyUtils.isNotEmpty(followUserName)) {
            pt_cy_name2.setText(followUserName);
            pt_cy_img2.setVisibility(View.VISIBLE);
        } else {
            pt_cy_img2.setVisibility(View.GONE);
        }

        // Status and start time are written only when non-empty, so otherwise the layout's own
        // text stays.
        String status_name = join_group_infos.getString("status_name");
        if (EmptyUtils.isNotEmpty(status_name)) {
            pt_zt_desc.setText(status_name);
        }

        String pin_start_at = join_group_infos.getString("pin_start_at");
        if (EmptyUtils.isNotEmpty(pin_start_at)) {
            pt_sj_desc.setText(pin_start_at);
        }
    }


    @OnClick(R.id.iconBack)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tvCopy)
    public void onBtvCopyd() {
        // Copies the current order_sn, which after a successful load is the server's value.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("订单编号", order_sn);
        cm.setPrimaryClip(clipData);
        ToastUtils.show("复制成功");
    }

    @OnClick(R.id.tvCopy1)
    public void onCopyClick1() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies logistics_sn only, even when logistics_sn_new is set.
        ClipData clipData = ClipData.newPlainText("物流单号", logistics_sn);
        cm.setPrimaryClip(clipData);
        ToastUtils.show("物流单号复制成功");
    }


    /**
     * Opens the same screen as the ARouter click handler above, which is the one bound to
     * layoutLogistics.
     */
    void onLogisiticsXClick() {
        startActivity(FlowDetailDelegate.newInstance(mContext, express_code, EmptyUtils.isNotEmpty(logistics_sn_new) ? logistics_sn_new : logistics_sn, order_sn));
    }

    private String logistics_sn_new = "";

    /**
     * GETs the order detail by order_sn and id with a loader on this activity, and adds the call
     * to mCalls. On success it updates the shared fields first, so later clicks and getReceiptInfo
     * see this response's values.
     */
    private void getData(int id) {
        Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/order/detail")
                .params("order_sn", order_sn)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        JSONObject data = object.getJSONObject("data");
                        receipId = data.getIntValue("id");
                        String status_name = data.getString("status_name");
                        String created_at = data.getString("created_at");
                        express_code = data.getString("express_code");
                        logistics_sn = data.getString("logistics_sn");
                        logistics_count = data.getIntValue("logistics_count");
                        logistics_sn_new = data.getString("logistics_sn_new");
                        logistics_name = data.getString("logistics_name");
                        JSONObject logisticsRecord = data.getJSONObject("record");
                        // order_sn is replaced by the server's value, so later copies and routes
                        // use it even if the launch extra was null.
                        order_sn = data.getString("order_sn");
                        mTvOrderTime.setText("订单时间:" + created_at);
                        mTvOrderSn.setText(order_sn);
                        mTvStatusName.setText(status_name);
                        mTvLogisticsNO.setText("物流单号  " + logistics_sn);
                        // An empty tracking number hides the logistics block; otherwise the block
                        // is filled from the latest record and then shown.
                        if (TextUtils.isEmpty(logistics_sn)) {
                            mLayoutLogistics.setVisibility(View.GONE);
                        } else {
                            getExxpressDataByLocation(logisticsRecord);
                            mLayoutLogistics.setVisibility(View.VISIBLE);
                        }
                        String goods_fee = data.getString("goods_fee");
                        mTvTotalPrice.setText("¥" + goods_fee);
                        String insurance_fee = data.getString("insurance_fee");
                        mTvLogisticsProtectPrice.setText("¥" + insurance_fee);
                        int nums = data.getIntValue("nums");
                        mTvTotalNumber.setText(String.valueOf(nums));
                        String actualFee = data.getString("actual_fee");
                        mTvOrderPrice.setText("¥" + actualFee);
                        String freightFee = data.getString("freight_fee");
                        mTvLogisticsPrice.setText("¥" + freightFee);
                        String yongjinMoney = data.getString("yongjin_money");
                        mTvRewordPrice.setText("¥" + yongjinMoney);
                        String coupon_fee = data.getString("coupon_fee");
                        mTvMinusPrice.setText("¥" + coupon_fee);

                        // A missing orderExtend array counts as 0 entries. Every entry writes the
                        // same single goods row, so only the last survives: with two entries, the
                        // second one's text, price, image and goodId remain.
                        JSONArray extendList = data.getJSONArray("orderExtend");
                        int count = extendList == null ? 0 : extendList.size();
                        for (int i = 0; i < count; i++) {
                            JSONObject extendOb = extendList.getJSONObject(i);
                            String goodThumb = extendOb.getString("goods_thumb");
                            String goodName = extendOb.getString("goods_name");
                            String skuPropertiesName = extendOb.getString("sku_properties_name");
                            String type = extendOb.getString("platform_type");
                            int orderExtendId = extendOb.getIntValue("id");
                            int goodNum = extendOb.getIntValue("nums");
                            String goodPrice = extendOb.getString("shop_price");
                            goodId = extendOb.getIntValue("goods_id");
                            // The SKU property text goes in the name view; the goods name goes to
                            // mTvNickName together with the platform type.
                            mTvGoodName.setText(skuPropertiesName);
                            mTvGoodNumber.setText("x" + goodNum);
                            // Converts 70 pt to pixels and formats that value four times into the
                            // crop suffix appended to the thumbnail URL.
                            int dpValue = AutoSizeUtils.pt2px(mContext, 70f);
                            String cropInfo = String.format(mContext.getString(R.string.String_image_url_crop_info), dpValue, dpValue, dpValue, dpValue);
                            GlideApp.with(mContext)
                                    .load(goodThumb + cropInfo)
                                    .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4f)))
                                    .into(mIvAvatar);
                            mTvRepai.setText("¥" + goodPrice);
                            ViewConfig.rootInPlatFormTypeWithImage(mContext, type, goodName, mTvNickName);
                        }

                        // getJSONObject yields null for a missing key, which hides the group-buy
                        // block.
                        initPtGroupInfo(data.getJSONObject("join_group_infos"));

                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }


    /**
     * Lays out the logistics block from the latest tracking record. With a record, it shows its
     * time and text in grey and pins the package label to the parent's right on tvTime's baseline;
     * without one, it falls back to company name and tracking number and moves the label below
     * tvTime, left-aligned, 9 pt down.
     */
    private void getExxpressDataByLocation(JSONObject jsonObject) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mTvLogisticsNumber.getLayoutParams();
        if (EmptyUtils.isNotEmpty(jsonObject)) {
            String context = jsonObject.getString("context");
            String time = jsonObject.getString("time");
            mTvTime.setText(time);
            mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
            mTvInfo.setText(context);

            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.baselineToBaseline = R.id.tvTime;
            lp.topMargin = 0;
            mTvLogisticsNumber.setLayoutParams(lp);
        } else {
            if (EmptyUtils.isNotEmpty(logistics_name)) {
                mTvInfo.setText("快递公司: " + logistics_name);
            }

            if (EmptyUtils.isNotEmpty(logistics_sn)) {
                mTvTime.setText("快递单号: " + logistics_sn);
            }

            mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));

            // -1 is ConstraintLayout's UNSET value, so these lines drop the right-edge and
            // baseline constraints set in the record case.
            lp.topToBottom = R.id.tvTime;
            lp.rightToRight = -1;
            lp.leftToLeft = R.id.tvTime;
            lp.baselineToBaseline = -1;
            lp.topMargin = AutoSizeUtils.pt2px(mContext, 9f);
            mTvLogisticsNumber.setLayoutParams(lp);


        }
        // Example: logistics_count 3 shows "该订单共3个包裹"; 0 or 1 clears the text and hides the label.
        if (logistics_count > 1) {
            mTvLogisticsNumber.setText("该订单共" + logistics_count + "个包裹");
            mTvLogisticsNumber.setVisibility(View.VISIBLE);
        } else {
            mTvLogisticsNumber.setText("");
            mTvLogisticsNumber.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the tracking list from the server and shows its first item as the latest update; an
     * empty list falls back to company and number, and the package label follows the same count
     * rule.
     */
    private void getExxpressData(String expressCode, String logisticsSn) {
        Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/order/logistics")
                .params("express_code", expressCode)
                .params("logistics_sn", logisticsSn)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        JSONObject data = object.getJSONObject("data");
                        JSONArray itemList = data.getJSONArray("items");
                        // Expects data.items to be present; size 0 selects the fallback branch.
                        int size = itemList.size();
                        List<MultipleItemEntity> list = new ArrayList<>();
                        if (size > 0) {
                            JSONObject item = itemList.getJSONObject(0);
                            String context = item.getString("context");
                            String time = item.getString("time");
                            mTvTime.setText(time);
                            mTvInfo.setText(context);
                        } else {
                            if (EmptyUtils.isNotEmpty(logistics_name)) {
                                mTvInfo.setText("快递公司: " + logistics_name);
                            }

                            if (EmptyUtils.isNotEmpty(logistics_sn)) {
                                mTvTime.setText("快递单号: " + logistics_sn);
                            }
                        }


                        if (logistics_count > 1) {
                            mTvLogisticsNumber.setText("该订单共" + logistics_count + "个包裹");
                            mTvLogisticsNumber.setVisibility(View.VISIBLE);
                        } else {
                            mTvLogisticsNumber.setText("");
                            mTvLogisticsNumber.setVisibility(View.GONE);
                        }

                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }


    /**
     * Requests receipt data for receipId and order_sn, so it relies on getData having succeeded,
     * before which receipId is 0. The response is mapped onto a MultipleItemEntity's generic field
     * keys and shown in a new popup.
     */
    private void getReceiptInfo() {
        RestClient.builder()
                .url("v1/order/order-receipt")
                .params("order_sn", order_sn)
                .params("id", receipId)
                .raw()
                .success(response -> {
                    JSONObject object = JSON.parseObject(response);
                    JSONObject data = object.getJSONObject("data");
                    MultipleItemEntity entity = MultipleItemEntity.builder()
                            .build();
                    entity.setField(CommonOb.CommonFields.TITLE, data.getString("goods_title"));
                    entity.setField(CommonOb.CommonFields.SUBTITLE, data.getString("sku_properties_name"));
                    entity.setField(CommonOb.MultipleFields.IMAGE_URL, data.getString("goods_thumb"));
                    entity.setField(CommonOb.GoodFields.NUMBER, data.getString("nums"));
                    // Money values are stored as doubles, getDoubleValue giving 0 for a missing
                    // key, while nums stays a string.
                    entity.setField(CommonOb.GoodFields.ORIGINAL_PRICE, data.getDoubleValue("goods_fee"));
                    entity.setField(CommonOb.GoodFields.SHOP_PRICE, data.getDoubleValue("freight_fee"));
                    entity.setField(CommonOb.ExtendFields.EXTEND_7, data.getDoubleValue("order_fee"));
                    entity.setField(CommonOb.GoodFields.PRICE, data.getDoubleValue("actual_fee"));
                    entity.setField(CommonOb.ExtendFields.EXTEND_1, data.getString("receiver_name"));
                    entity.setField(CommonOb.ExtendFields.EXTEND_2, data.getString("receiver_mobile"));
                    entity.setField(CommonOb.ExtendFields.EXTEND_3, data.getString("receiver_address"));
                    entity.setField(CommonOb.ExtendFields.EXTEND_4, data.getString("status_name"));
                    entity.setField(CommonOb.ExtendFields.EXTEND_5, data.getString("order_sn"));
                    entity.setField(CommonOb.ExtendFields.EXTEND_6, data.getString("created_at"));
                    entity.setField(CommonOb.Share.SHARE_IMG, data.getString("qr_url"));
                    entity.setField(CommonOb.Share.SHARE_STATUE, data.getIntValue("is_default"));

                    popWindow = new OrderReceiptPopVWindow(mContext, entity);
                    // Inside the lambda this is the activity, which implements the popup's bottom
                    // interface.
                    popWindow.setOnBottomInterface(this);
                    popWindow.showPopupWindow();

                })
                .error(new GlobleError())
                .build()
                .get();
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // After a sign-in event, posts a reload of the detail with the stored id_2 to run 500 ms
        // later.
        if (event.getAction().equals("sign_in")){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData(id_2);
                }
            },500);
        }
    }



    @Override
    public void savePhoto(View view, MultipleItemEntity entity) {
        XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(),
                        "下载图片到相册，需要您授予本应用存储权限"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            view.findViewById(R.id.iconPriRec).setVisibility(View.GONE);
                            MineTeamOrderDetailActivityPermissionsDispatcher.saveShareImgWithPermissionCheck(MineTeamOrderDetailActivity.this, view, (String) entity.getField(CommonOb.MultipleFields.IMAGE_URL));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    @Override
    public void shareWx(View view, MultipleItemEntity entity) {
        XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(),
                        "下载图片到相册，需要您授予本应用存储权限"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            view.findViewById(R.id.iconPriRec).setVisibility(View.GONE);
                            MineTeamOrderDetailActivityPermissionsDispatcher.shareWxToPhotoWithPermissionCheck(MineTeamOrderDetailActivity.this, view, entity);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards results to the generated dispatcher so its permission-checked calls can
        // proceed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MineTeamOrderDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Captures the view, then shows iconPriRec again, which savePhoto hid before capture. The file
     * is named with the current time in milliseconds, and the saved path is shown in the message.
     */
    public void saveShareImg(View view, String avatarUrl) {
        Bitmap bitmap = getShareBitmap(view, avatarUrl);
        view.findViewById(R.id.iconPriRec).setVisibility(View.VISIBLE);
        String imgPath = new ShareBitmapLayout(mContext).createShareFileByUtil(this, bitmap, String.valueOf(System.currentTimeMillis()));
        showMessage("图片保存成功到：" + imgPath);
    }

    public void shareWxToPhoto(View view, MultipleItemEntity entity) {
        // An empty entity only restores the icon, so the view is not left without it.
        if (EmptyUtils.isEmpty(entity)) {
            view.findViewById(R.id.iconPriRec).setVisibility(View.VISIBLE);
            return;
        }
        Bitmap bitmap = getShareBitmap(view, (String) entity.getField(CommonOb.MultipleFields.IMAGE_URL));
        view.findViewById(R.id.iconPriRec).setVisibility(View.VISIBLE);
        ShareUtil.shareBitmap(bitmap);
    }


    /**
     * 将布局转化为bitmap
     */
    public Bitmap getShareBitmap(View view, String shopAvatar) {
        // Clearing focus and pressed state keeps highlight states out of the capture.
        view.clearFocus();
        view.setPressed(false);

        // The cache flag and background color are saved here and put back at the end, leaving the
        // view as it was.
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);

        // 获取背景颜色
        int color = view.getDrawingCacheBackgroundColor();
        // 设置透明背景
        view.setDrawingCacheBackgroundColor(0);

        // A cache built with a non-zero background is discarded so the rebuild uses the
        // transparent one.
        if (color != 0) {
            view.destroyDrawingCache();
        }

        // 生成绘图缓存
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // A null cache returns null at once, before the restore steps below.
        if (bitmap == null) {
            return null;
        }
        // Copied because destroyDrawingCache below releases the cache bitmap.
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap); // 拷贝生成新的Bitmap

        // 销毁并还原
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);

        return bitmapResult;
    }
}
