/*
 * Shows one after-sales record and lets the user act on it. getDetail requests v1/sales/detail
 * with the id taken from the route or from the "bundle" extra. It fills goods, picture and
 * progress lists, text rows, a send countdown and pickup details from data.detail.sales, then
 * calls getLogistics when a courier code and number exist. Button visibility is first set from the
 * sale and pickup statuses and then reset from the server's can_operate codes. Click handlers post
 * cancel, close, pick-cancel or confirm-receipt requests or open other routes, certain
 * MessageEvent actions trigger a full reload on the next onResume, and each request Call is kept
 * in mCalls.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.iwgang.countdownview.CountdownView;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.bean.AutoConverObject;
import com.qualeza.latte.ec.config.NavigationUtil;
import com.qualeza.latte.ec.config.PayUtil;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.message.bean.MsgCode;
import com.qualeza.latte.ec.mine.adapter.OrderReturnGoodListAdapter;
import com.qualeza.latte.ec.mine.adapter.OrderReturnPicListAdapter;
import com.qualeza.latte.ec.mine.adapter.ReturnProgressAdapter;
import com.qualeza.latte.ec.mine.convert.ReturnSupplementConvert;
import com.qualeza.latte.ec.mine.dialog.KefuPopSalePopWindow;
import com.qualeza.latte.ec.mine.dialog.ReturnFastPop;
import com.qualeza.latte.ec.widget.AuditView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Reached through the /order/sale/detail route or through newInstance. As
 * KefuPopSalePopWindow.OnClickTools it supplies onOnlineClick and onPhoneClick. ButterKnife binds
 * the views, mostly through R2 ids and a few through literal numeric ids.
 */
@Route(path = "/order/sale/detail")
public class ReturnDetailDelegate extends BaseActivity implements KefuPopSalePopWindow.OnClickTools {
    //标题布局
    @BindView(R2.id.id_layout_toolbar)
    View mLayoutToolbar = null;
    @BindView(R2.id.tv_title)
    AppCompatTextView mTvTitle = null;


    /**
     * Injected from the "fast_data" route extra only when a SerializationService is registered;
     * otherwise it stays null. initFastPopReturn is its only reader and shows a popup when its
     * number is 1.
     */
    @Autowired(name = "fast_data")
    AutoConverObject fast_data;

    @BindView(R2.id.tv_1)
    AppCompatTextView mTv1;

    //布局
    @BindView(R2.id.auditView)
    AuditView mAuditView = null;

    @BindView(R2.id.tv_applyTime)
    AppCompatTextView mTvApplyTime;

    @BindView(R2.id.tv_NO)
    AppCompatTextView mTvNO;

    @BindView(R2.id.tv_price)
    AppCompatTextView mTvPrice;

    @BindView(R2.id.tv_goodNumber)
    AppCompatTextView mTvGoodNumber;

    @BindView(R2.id.tv_reason)
    AppCompatTextView mTvReason;

    @BindView(R2.id.tv_arbitration)
    AppCompatTextView mTvArbitration;

    @BindView(R2.id.tv_type)
    AppCompatTextView mTvType;

    @BindView(R2.id.tv_desc)
    AppCompatTextView mTvDesc;

    /**
     * Grid of the sale's imgs, five per row. Tapping an item opens an image preview or a
     * full-screen video, depending on its type.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView picList;

    /**
     * Same grid layout, fed from complete_imgs. Its section, layoutPicSupplement, is hidden when
     * that array is missing or empty.
     */
    @BindView(R2.id.recyclerView_sl)
    RecyclerView listPicSl;

    /**
     * Shown only when complete_description is non-empty and hidden otherwise.
     */
    @BindView(R2.id.sl_desc_lly)
    LinearLayoutCompat layoutSlDesclly;


    @BindView(R2.id.tv_sl_desc)
    AppCompatTextView tvSlDescTv;

    @BindView(R2.id.tv_contactName)
    AppCompatTextView mTvContactName;

    @BindView(R2.id.tv_this_order_sn)
    AppCompatTextView mTvOrderSn;

    /**
     * getDetail writes receiver_mobile into this view, and onCopy_v reads its text back as the
     * middle part of the copied address.
     */
    @BindView(R2.id.tv_postCode)
    AppCompatTextView mTvPostCode;

    @BindView(R2.id.tv_address)
    AppCompatTextView mTvGetAddress;

    /**
     * Relabelled for sale types 5 and 6; for other types it keeps the layout's text.
     */
    @BindView(R2.id.tv_moneyTitle)
    AppCompatTextView mTvMoneyTitle;

    @BindView(R2.id.list_goods)
    RecyclerView goodList;

    /**
     * Gets a fresh LinearLayoutManager and ReturnProgressAdapter on each detail load instead of in
     * initAdapter.
     */
    @BindView(R2.id.list_progress)
    RecyclerView progressList;


    /**
     * Pickup details block. It is visible when sales.pick is present, and hidden again for a
     * status 10 sale whose pick status is outside 0 to 2.
     */
    @BindView(R2.id.ll_sales_white)
    LinearLayout llSalesShow;

    /**
     * Becomes visible only in the success callback of getLogistics; nothing in this class hides it
     * again.
     */
    @BindView(R2.id.ll_logistic)
    LinearLayout logistiscShow;

    @BindView(R2.id.layout_order)
    LinearLayoutCompat mLayoutMoney;

    /**
     * Pay row holding salePay and salePayGet. getDetail hides it before reading can_operate and
     * shows it again only for code 122.
     */
    @BindView(R2.id.layout_pay)
    LinearLayoutCompat layoutPay;

    @BindView(3443)
    ConstraintLayout mItemAssistRoot;

    @BindView(3444)
    AppCompatTextView mItemAssistTip;

    @BindView(4798)
    AppCompatTextView mTvService;

    @BindView(4321)
    AppCompatTextView mTvSplit;

    @BindView(R2.id.item_ad_copy)
    AppCompatTextView tvAdCopy;

    @BindView(R2.id.item_no_copy)
    AppCompatTextView tvNoCopy;

    @BindView(R2.id.item_order_copy)
    AppCompatTextView tvOrderSnCopy;

    //当前商品
    protected JSONArray goodsArray;
    private int type = -1;

    private OrderReturnGoodListAdapter mAdapter;
    private OrderReturnPicListAdapter mPicAdapter;
    private OrderReturnPicListAdapter mPicSlAdapter;

    /**
     * Backing lists for mAdapter, mPicAdapter and mPicSlAdapter. getDetail appends to them through
     * addData and onResume clears them before a reload; without the clearing, a second load would
     * duplicate every row.
     */
    private List<MultipleItemEntity> data = new ArrayList<>();
    private List<MultipleItemEntity> picData = new ArrayList<>();
    private List<MultipleItemEntity> picSlData = new ArrayList<>();
    private ReturnProgressAdapter mProgressAdapter;


    private List<Integer> mTypesId = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    /**
     * Raw body of the last successful detail response, forwarded whole to AuditProgressDelegate.
     * It stays empty until the first load succeeds.
     */
    private String mResponse = "";
    private ArrayList<String> mStatus = new ArrayList<>();
    /**
     * orderSn and returnSn come from sales.order.order_sn and sales.return_sn. Both are null until
     * the detail loads, and the copy buttons and the service routing read them.
     */
    String orderSn;
    String returnSn;
    /**
     * sales.status of the last load. onSendClick and onCancelOrder branch on it, and it is 0
     * before any load.
     */
    int status;
    /**
     * The "data" object of the detail response. It is serialized with toJSONString when
     * SendBackDelegate1 opens, so the send flow needs a completed load.
     */
    protected JSONObject dataObject;
    /**
     * Set first by the route injector from "id", then overwritten in onBindView when a "bundle"
     * extra exists. It is sent as id to the detail, refuse and close requests and as object_id to
     * pick-cancel.
     */
    @Autowired(name = "id")
    public int id;
    /**
     * Comes from the route "order_id" or the bundle "orderId". It is used only as a string when
     * the service list opens.
     */
    @Autowired(name = "order_id")
    public int orderId;
    /**
     * Set by onMessageEvent and consumed by onResume, so a reload waits until this screen is back
     * in front.
     */
    private boolean isRefresh;

    /**
     * Built from the first goods entry on each load, with number set to the total goods count.
     */
    AutoConverObject autoConverObject;

    /**
     * sales.order.type, copied into each goods entity as ORDER_TYPE.
     */
    int order_type;//订单类型

    /**
     * sales.pick.id, assigned only when a pick exists. cancelSales uses it, and the pay route
     * receives it as pick_id.
     */
    private String pick_id;
    private String reparitSn;
    private String reparitEx;
    /**
     * sales.id, as distinct from the route id. The confirm-receipt request, the repair route and
     * the supplement data use it.
     */
    public int sale_id;

    //底部
    @BindView(R2.id.layout_bottom)
    LinearLayoutCompat layoutBottom;
    /**
     * mTvCanel, mTvSend, mTvRepair, mTvSupplement and tvSureCommit end a full parse hidden unless
     * a can_operate code shows them again, whatever the status branches set earlier.
     */
    @BindView(R2.id.tv_cancel)
    AppCompatTextView mTvCanel;
    @BindView(R2.id.tv_send)
    AppCompatTextView mTvSend;
    @BindView(R2.id.tv_repair)
    AppCompatTextView mTvRepair;
    @BindView(R2.id.tv_supplement)
    AppCompatTextView mTvSupplement;
    @BindView(R2.id.tv_commit_sure)
    AppCompatTextView tvSureCommit;
    //底部

    private String logisticsSn;
    /**
     * logisticsCode and logisticsSn hold sales.logistics_code and sales.logistics_sn. getLogistics
     * needs both to be non-empty, and the trace link passes both on.
     */
    private String logisticsCode;

    /**
     * onShowClikc hides layoutWatch and shows this section; nothing here reverses that swap.
     */
    @BindView(R2.id.item_show)
    LinearLayoutCompat layoutShow;

    @BindView(R2.id.tv_show)
    AppCompatTextView tvShow;
    @BindView(R2.id.layout_watch)
    LinearLayoutCompat layoutWatch;


    @BindView(R2.id.layout_pick_supplement)
    LinearLayoutCompat layoutPicSupplement;

    @BindView(R2.id.layout_progress)
    LinearLayoutCompat mLayoutProgress;
    @BindView(R2.id.layout_arbitration)
    LinearLayoutCompat mLayoutArbitration;

    /**
     * Address section whose visibility getDetail changes several times. The last assignment among
     * the type, status and pick branches decides the result.
     */
    @BindView(R2.id.layout_set_page)
    LinearLayout layoutAdressShow;

    /**
     * Return address row. getDetail shows it when there is no pick and hides it when there is one,
     * then shows it again for a status 10 sale whose pick status is outside 0 to 2.
     */
    @BindView(R2.id.item_adress_show)
    LinearLayoutCompat itemAdressShow;

    @BindView(R2.id.item_suspend_click_show)
    AppCompatImageView clickKfSusImg;

    /**
     * Send-window block, hidden when left_user_send_time is 0.
     */
    @BindView(R2.id.ll_send_show)
    LinearLayoutCompat llySendShow;

    @BindView(R2.id.sales_send_adress_get)
    AppCompatTextView tvSendAdressGet;

    @BindView(R2.id.sales_send_phone_get)
    AppCompatTextView tvSendPhoneGet;

    @BindView(R2.id.sales_send_name_get)
    AppCompatTextView tvSendNameGet;

    @BindView(R2.id.sales_get_adress_get)
    AppCompatTextView tvGetAdressGet;

    @BindView(R2.id.sales_get_phone_get)
    AppCompatTextView tvGetPhoneGet;

    @BindView(R2.id.sales_get_name_get)
    AppCompatTextView tvGetNameGet;

    @BindView(R2.id.tv_get_sales_tip)
    AppCompatTextView tvGetTip;

    @BindView(R2.id.sales_time_get)
    AppCompatTextView tvTimeGet;

    @BindView(R2.id.sales_weight_get)
    AppCompatTextView tvWeightGet;

    @BindView(R2.id.sales_money_get)
    AppCompatTextView tvMoneyGet;

    /**
     * Started from left_user_send_time. onSendClick treats a remaining time of 0 or less on a
     * status 10 sale as expired.
     */
    @BindView(R2.id.countdownView)
    CountdownView countdownView;

    /**
     * Tapping it opens /pay/sales/pay with the current pick_id.
     */
    @BindView(R2.id.sales_de_real_pay)
    AppCompatTextView salePay;

    @BindView(R2.id.sales_de_real_pay_get)
    AppCompatTextView salePayGet;

    @BindView(R2.id.order_logistic_name)
    AppCompatTextView tvLogisticName;

    @BindView(R2.id.order_logistic_me)
    AppCompatTextView tvLogisticOrder;

    @BindView(R2.id.order_logistic_lately)
    AppCompatTextView tvLogisticTrace;

    @BindView(R2.id.item_show_logistic_click)
    AppCompatTextView tvShowLogClick;

    /**
     * Pick code row, shown only when pick_code is non-empty.
     */
    @BindView(R2.id.lly_ma_get)
    LinearLayoutCompat llyMaGet;

    @BindView(R2.id.tv_sales_ma_get)
    AppCompatTextView tvMaGet;
    /**
     * Collects sale_id, the goods JSON, the reason and the type name for the supplement route.
     * getDetail replaces it with a new instance at the start of each load.
     */
    ReturnSupplementConvert supplementConvert = new ReturnSupplementConvert();

    //跳转
    public static Intent newInstance(Context context, int id, int orderId) {
        // Builds an explicit Intent for this screen. id and orderId travel in a nested Bundle
        // stored under "bundle", with the keys "id" and "orderId", and onBindView reads them back.
        Intent intent = new Intent(context, ReturnDetailDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("orderId", orderId);
        intent.putExtra("bundle", bundle);
        return intent;
    }


    //返回
    @OnClick(R2.id.img_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R2.id.item_suspend_click_show)
    public void clickKfSuspetion() {
    }

    //查看进度
    @OnClick(R2.id.layout_progress)
    public void onProgressClick() {
        // Hands over the raw detail JSON instead of an id, so the progress screen shows whatever
        // was loaded last. Before the first load it receives an empty string.
        startActivity(AuditProgressDelegate.newInstance(mContext, mResponse));
    }

    //联系客服
    @OnClick(R2.id.layout_desc)
    public void onLayoutService() {
        // If the DAO of the database manager holds any stored row, the user goes to the service
        // list for this order and return number; an empty table sends them to the sign route
        // instead. onOnlineClick repeats this logic inside a try block.
        if (DatabaseManager.getInstance().getDao().loadAll().size() > 0) {
            NavigationUtil.goToServiceList(String.valueOf(orderId), -1, MsgCode.MSG_IN_SAKES, MsgCode.MSG_IN_SAKES, "", returnSn, "");
        } else {
            NavigationUtil.nagationToSign(null, 0);
        }
    }

    @OnClick(R2.id.item_ad_copy)
    public void onCopy_v() {
        // Joins the receiver name, the text of mTvPostCode and the address with no separator and
        // skips empty parts, so "A", "B" and "C" copy as "ABC".
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        String name = mTvContactName.getText().toString();
        String postCode = mTvPostCode.getText().toString();
        String desc = mTvGetAddress.getText().toString();
        StringBuffer stringBuffer = new StringBuffer();
        if (EmptyUtils.isNotEmpty(name)) {
            stringBuffer.append(name);
        }
        if (EmptyUtils.isNotEmpty(postCode)) {
            stringBuffer.append(postCode);
        }
        if (EmptyUtils.isNotEmpty(desc)) {
            stringBuffer.append(desc);
        }
        cmb.setPrimaryClip(ClipData.newPlainText("退换货地址", stringBuffer.toString()));
        showMessage("复制成功");

    }

    @OnClick(R2.id.item_no_copy)
    public void onCopy_vNo() {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("售后单号", returnSn));
        showMessage("复制成功");
    }

    @OnClick(R2.id.item_order_copy)
    public void onCopy_vSn() {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("订单编号", orderSn));
        showMessage("复制成功");
    }

    @OnClick(R2.id.tv_send)
    public void onSendClick() {
        // For status 10 with the countdown at 0 or below, the sale is closed through
        // closeSalesOrder and a message is shown, and no send screen opens.
        if (status == 10) {
            if (countdownView.getRemainTime() <= 0) {
                closeSalesOrder(id);
                showMessage("寄回订单已经关闭");
                return;
            }

        }
        // the tag is only set for some statuses; treat a missing tag as "no pick"
        Object sendTag = mTvSend.getTag();
        int tag = sendTag == null ? -1 : (int) sendTag;
        // Tag 0 is set when the pick status was 0 and the button carries the cancel text; it calls
        // cancelSales with pick_id. Tags 3, 4 and 5, and every other value including -1, open
        // SendBackDelegate1 with the id and the serialized dataObject.
        if (tag == 0) {
            cancelSales(pick_id);
        } else if (tag == 3 || tag == 4 || tag == 5) {
            startActivity(SendBackDelegate1.newInstance(mContext, id, dataObject.toJSONString()));
        } else {
            startActivity(SendBackDelegate1.newInstance(mContext, id, dataObject.toJSONString()));
        }
    }

    @OnClick(R2.id.sales_de_real_pay)
    public void onPayActualMoney() {
        ARouter.getInstance().build("/pay/sales/pay").withString("pick_id", pick_id).navigation();
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancelOrder() {
        // Statuses 3, 4 and 12 only show a message. Any other status asks for confirmation before
        // posting v1/sales/refuse.
        if (status == 3 || status == 4 || status == 12) {
            showMessage("订单已经关闭");
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage("是否确认取消售后申请？")
                .setTitle("温馨提示")
                .setPositiveButton("取消申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Posts the refuse request with a loader. On success it broadcasts
                        // order_return_cancel, which onMessageEvent here also treats as a refresh
                        // trigger, and then closes this screen.
                        Call call = RestClient.builder().
                                url("v1/sales/refuse")
                                .loader(mContext)
                                .params("id", id)
                                .params("is_assist", 1)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        EventBus.getDefault().post(new MessageEvent<>("order_return_cancel", ""));
                                        finish();
                                    }
                                }).error(new GlobleError())
                                .raw()
                                .build().postRaw();
                        mCalls.add(call);
                    }
                }).setNegativeButton("点错了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }


    //确认
    @OnClick(R2.id.tv_commit_sure)
    public void onViewClickCommitSure() {
        //提交/确认
        sureCommitOrder(sale_id);
    }

    //补充
    @OnClick(R2.id.tv_supplement)
    public void onViewClickToSupplement() {
        // Passes the supplementConvert from the latest load. Before any load it is the empty
        // instance created by the field initializer.
        ARouter.getInstance().build("/order/return/supplement/apply").withObject("data", supplementConvert).navigation();
    }

    //报修中
    @OnClick(R2.id.tv_repair)
    public void onViewClickRepair() {
        // Only a logistics_modify_can of 1 opens the repair route with sale_id; 0 or any other
        // value shows a message.
        if (repairStatue == 1) {
            ARouter.getInstance().build("/mine/mine/logistic/repair").withInt("id", sale_id).navigation();
        } else {
            showMessage("当前物流不能修改");
        }
    }

    @OnClick(R2.id.tv_show)
    public void onShowClikc() {
        layoutWatch.setVisibility(View.GONE);
        layoutShow.setVisibility(View.VISIBLE);
    }

    /**
     * sales.logistics_modify_can of the last load, read by the repair click and by the status 13
     * styling.
     */
    int repairStatue;

    @Override
    public int setLayout() {
        return R.layout.delegate_return_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);

        // The nested Bundle comes from newInstance. When it is present, its "id" and "orderId"
        // replace the values injected from the route, and a key missing from it yields 0.
        Bundle arguments = getIntent().getBundleExtra("bundle");
        if (arguments != null) {
            id = arguments.getInt("id");
            orderId = arguments.getInt("orderId");
        }

        // Six step labels for the audit indicator; nothing in this class moves the indicator to a
        // particular step.
        mAuditView.setTexts(new String[]{"待审核", "已审核", "寄回中", "已寄回", "退款中", "已完成"});
        // The detail success callback writes into mAdapter, mPicAdapter and mPicSlAdapter, so
        // initAdapter must have run before that callback fires.
        getDetail();
        initAdapter();

        // The lambda reads logisticsCode and logisticsSn at click time. It forwards whatever the
        // latest load stored, possibly null, together with type 1 and empty image, status and
        // order number values.
        tvShowLogClick.setOnClickListener(view -> {
            ARouter.getInstance().build("/mine/order/flow")
                    .withString("imageUrl", "")
                    .withString("logisticsStatus", "")
                    .withString("order_sn", "")
                    .withString("expressCode", logisticsCode)
                    .withString("logisticsSn", logisticsSn)
                    .withInt("type", 1).navigation();
        });

    }

    /**
     * Shows ReturnFastPop with the injected title and subtitle only when fast_data is non-empty
     * and its number is exactly 1. The popup's OK callback dismisses it only while it is showing.
     */
    private void initFastPopReturn() {
        if (EmptyUtils.isNotEmpty(fast_data)) {
            if (fast_data.number == 1) {
                ReturnFastPop returnFastPop = new ReturnFastPop(mContext, fast_data.title, fast_data.subTitle);
                returnFastPop.showPopupWindow();
                returnFastPop.setListener(new ReturnFastPop.OnOkDismissListener() {
                    @Override
                    public void onOkDisMiss() {
                        if (returnFastPop.isShowing()) {
                            returnFastPop.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates the three adapters once over the backing lists. Reloads change only those lists,
     * never these adapter instances.
     */
    private void initAdapter() {
        mAdapter = new OrderReturnGoodListAdapter(R.layout.item_order_return_good_layout, data);
        goodList.setAdapter(mAdapter);
        goodList.setLayoutManager(new LinearLayoutManager(mContext));

        mPicAdapter = new OrderReturnPicListAdapter(R.layout.item_order_return_pic_layout, picData);
        picList.setAdapter(mPicAdapter);
        // Five columns, so seven pictures lay out as a row of five and a row of two.
        picList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads TYPE and URL from the tapped entity. "image" opens a network preview with
                // indicator, download and close buttons and drag-to-close, "video" starts the
                // full-screen player, and any other type does nothing.
                MultipleItemEntity item = mPicAdapter.getData().get(position);
                String type = item.getField(CommonOb.MultipleFields.TYPE);
                String url = item.getField(CommonOb.MultipleFields.URL);
                if (type.equals("image")) {
                    ImagePreview.getInstance().setContext(mContext)
                            .setImage(url)
                            .setShowIndicator(true)
                            .setShowDownButton(true)
                            .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                            .setShowCloseButton(true)
                            .setEnableDragClose(true)
                            .start();
                } else if (type.equals("video")) {
                    Jzvd.startFullscreenDirectly(mContext, JzvdStd.class, url, "");
                }
            }
        });

        mPicSlAdapter = new OrderReturnPicListAdapter(R.layout.item_order_return_pic_sl_layout, picSlData);
        listPicSl.setAdapter(mPicSlAdapter);
        listPicSl.setLayoutManager(new GridLayoutManager(mContext, 5));
        mPicSlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same behaviour as the first grid, applied to the supplementary pictures.
                MultipleItemEntity item = mPicSlAdapter.getData().get(position);
                String type = item.getField(CommonOb.MultipleFields.TYPE);
                String url = item.getField(CommonOb.MultipleFields.URL);
                if (type.equals("image")) {
                    ImagePreview.getInstance().setContext(mContext)
                            .setImage(url)
                            .setShowIndicator(true)
                            .setShowDownButton(true)
                            .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                            .setShowCloseButton(true)
                            .setEnableDragClose(true)
                            .start();
                } else if (type.equals("video")) {
                    Jzvd.startFullscreenDirectly(mContext, JzvdStd.class, url, "");
                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Five actions mark the screen stale: sign_in, send_back, order_return_cancel,
        // action_sales_pay_success and repair_logistic. Any other action is left to the base
        // class.
        if (event.getAction().equals("sign_in")
                || "send_back".equals(event.getAction())
                || "order_return_cancel".equals(event.getAction())
                || "action_sales_pay_success".equals(event.action)
                || "repair_logistic".equals(event.action)) {
            // Only a flag is set here; the reload happens in onResume, so events that arrive while
            // another screen is on top lead to a single fetch on return.
            isRefresh = true;
            if ("send_back".equals(event.getAction())) {
                // send_back also hides the send button at once, ahead of that reload.
                mTvSend.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            // Empties the three grids before the refetch appends fresh rows.
            data.clear();
            picData.clear();
            picSlData.clear();
            mAdapter.notifyDataSetChanged();
            mPicAdapter.notifyDataSetChanged();
            mPicSlAdapter.notifyDataSetChanged();
            // The flag is cleared before fetching, so a later resume with no new event does not
            // fetch again.
            isRefresh = false;
            getDetail();
        }
    }

    private void getDetail() {
        // Fetches the detail with id, is_assist 1 and api_version "4.0". Everything the screen
        // shows afterwards comes from this response, and the Call is stored in mCalls.
        Call call = RestClient.builder()
                .url("v1/sales/detail")
                .params("id", id)
                .params("is_assist", 1)
                .params("api_version", "4.0")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Any exception, such as one caused by a missing object in the data,
                        // detail, sales or order chain, is printed and stops the update at that
                        // point. Views already set keep their new values and the rest stay
                        // unchanged.
                        try {
                            // A fresh converter per load keeps fields from an earlier response out
                            // of the supplement request.
                            supplementConvert = new ReturnSupplementConvert();
                            mResponse = response;
                            JSONObject object = JSON.parseObject(response);
                            JSONObject data = object.getJSONObject("data");
                            dataObject = data;
                            JSONArray recordsArray = data.getJSONArray("record");
                            JSONObject detail = data.getJSONObject("detail");
                            JSONObject sales = detail.getJSONObject("sales");
                            JSONObject pick = sales.getJSONObject("pick");
                            // sales.id becomes sale_id and is copied into the converter;
                            // getIntValue yields 0 when the key is absent.
                            sale_id = sales.getIntValue("id");
                            supplementConvert.setSale_id(String.valueOf(sale_id));
                            // pick is optional, so pick_id is assigned only when it is present.
                            if (EmptyUtils.isNotEmpty(pick)) {
                                pick_id = pick.getString("id");
                            }

                            JSONObject order = sales.getJSONObject("order");
                            orderSn = order.getString("order_sn");

                            order_type = order.getIntValue("type");

                            logisticsCode = sales.getString("logistics_code");
                            logisticsSn = sales.getString("logistics_sn");

                            goodsArray = sales.getJSONArray("goods");
                            supplementConvert.setGoods(goodsArray.toJSONString());
                            JSONArray imgsArray = sales.getJSONArray("imgs");

                            JSONArray complete_imgs = sales.getJSONArray("complete_imgs");
                            // Missing arrays count as size 0, so their loops do not run.
                            int size = goodsArray == null ? 0 : goodsArray.size();//商品
                            int picSize = imgsArray == null ? 0 : imgsArray.size();//图片
                            int picSlSize = complete_imgs == null ? 0 : complete_imgs.size();//补充图片
                            //补充律图片
                            if (picSlSize == 0) {
                                // The supplement-picture section shows only when complete_imgs has
                                // at least one entry.
                                layoutPicSupplement.setVisibility(View.GONE);
                            } else {
                                layoutPicSupplement.setVisibility(View.VISIBLE);
                            }

                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = goodsArray.getJSONObject(i);
                                MultipleItemEntity entity = MultipleItemEntity.builder().build();
                                int nums = jsonObject.getIntValue("nums");
                                String goods_thumb = jsonObject.getString("goods_thumb");
                                String goods_name = jsonObject.getString("goods_name");
                                String platform_type = jsonObject.getString("platform_type");

                                String sku_properties_name = jsonObject.getString("sku_properties_name");
                                double display_sale_price = jsonObject.getDoubleValue("display_sale_price");
                                entity.setField(CommonOb.CommonFields.TITLE, goods_name);
                                entity.setField(CommonOb.CommonFields.SUBTITLE, sku_properties_name);
                                // The price is stored as text through string concatenation, so
                                // 19.9 becomes "19.9" and 20 becomes "20.0".
                                entity.setField(CommonOb.CommonFields.PRICE, display_sale_price + "");

                                entity.setField(CommonOb.MultipleFields.ORDER_TYPE, order_type);
                                entity.setField(CommonOb.CommonFields.NUMBER, nums);
                                entity.setField(CommonOb.MultipleFields.IMAGE_URL, goods_thumb);
                                entity.setField(CommonOb.ExtendFields.EXTEND_9, platform_type);
                                // Only the first goods entry fills autoConverObject, but number
                                // holds the total count: with three goods it gets the first item's
                                // title and number 3.
                                if (i == 0) {
                                    autoConverObject = new AutoConverObject();
                                    autoConverObject = new AutoConverObject();
                                    autoConverObject.title = goods_name;
                                    autoConverObject.subTitle = sku_properties_name;
                                    autoConverObject.picImg = goods_thumb;
                                    autoConverObject.price = String.valueOf(display_sale_price);
                                    autoConverObject.number = size;
                                }
                                mAdapter.addData(entity);
                            }
                            String num = mContext.getResources().getString(R.string.send_number_goods);
                            // The goods count is formatted as text into the send_number_goods
                            // string resource; three goods give "3".
                            mTvGoodNumber.setText(String.format(num, String.valueOf(size)));

                            String descriptionStr = sales.getString("description");
                            String completeDescription = sales.getString("complete_description");
                            returnSn = sales.getString("return_sn");
                            String reasonStr = sales.getString("reason");
                            String typeName = sales.getString("type_name");
                            long apply_time = sales.getLongValue("created_at");
                            // created_at is treated as seconds. Multiplying it by 1000 as a long
                            // gives the milliseconds that TimeUtils formats as yyyy-MM-dd
                            // HH:mm:ss.
                            String format = TimeUtils.millis2String(apply_time * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                            double money = sales.getDoubleValue("money");
                            double microbean = sales.getDoubleValue("microbean");
                            String remarkStr = sales.getString("remark");
                            String receiver_address = sales.getString("receiver_address");
                            String receiver_name = sales.getString("receiver_name");
                            String receiver_mobile = sales.getString("receiver_mobile");
                            // left_user_send_time feeds the countdown and logistics_modify_can is
                            // the repair flag; both read as 0 when absent.
                            int userCanOperator = sales.getIntValue("left_user_send_time");//物流时间
                            repairStatue = sales.getIntValue("logistics_modify_can");//物流修改权利

                            JSONArray can_operate = sales.getJSONArray("can_operate");
                            // A send time of zero hides the send-window block, but the countdown
                            // below still starts, with 0 milliseconds.
                            if (userCanOperator == 0) {
                                llySendShow.setVisibility(View.GONE);
                            } else {
                                llySendShow.setVisibility(View.VISIBLE);
                            }

                            // The value is multiplied by 1000 before the countdown starts, so 90
                            // becomes 90000.
                            countdownView.start(userCanOperator * 1000);

                            String userSendNotice = sales.getString("user_send_notice");
                            mTvApplyTime.setText(format);
                            mTvNO.setText(returnSn);
                            StringBuffer returnStr = new StringBuffer();
                            // Whatever money is, a positive microbean is shown as the raw double
                            // followed by the suffix, so 3 shows as "3.0" plus the suffix.
                            // Otherwise the text is the yen sign followed by money passed through
                            // PayUtil.formatToNumber with 2.
                            if (money > 0) {
                                if (microbean > 0) {
                                    returnStr.append(microbean);
                                    returnStr.append("消费券");
                                } else {
                                    returnStr.append("\u00a5" + PayUtil.formatToNumber(money, 2));
                                }
                            } else {
                                if (microbean > 0) {
                                    returnStr.append(microbean);
                                    returnStr.append("消费券");
                                } else {
                                    returnStr.append("\u00a5" + PayUtil.formatToNumber(money, 2));
                                }
                            }
                            mTvPrice.setText(returnStr.toString());

                            // An empty reason, type or description leaves the layout's existing
                            // text. A non-empty reason is also copied into the converter.
                            if (EmptyUtils.isNotEmpty(reasonStr)) {
                                mTvReason.setText(reasonStr);
                                supplementConvert.setReason(reasonStr);
                            }
                            if (EmptyUtils.isNotEmpty(typeName)) {
                                mTvType.setText(typeName);
                            }
                            if (EmptyUtils.isNotEmpty(descriptionStr)) {
                                mTvDesc.setText(descriptionStr);
                            }

                            if (EmptyUtils.isNotEmpty(completeDescription)) {
                                tvSlDescTv.setText(completeDescription);
                                layoutSlDesclly.setVisibility(View.VISIBLE);
                            } else {
                                layoutSlDesclly.setVisibility(View.GONE);
                            }

                            // The toolbar and header titles are the type name plus a fixed suffix,
                            // and the type name also goes into the converter.
                            mTv1.setText(typeName + "详情");
                            mTvTitle.setText(typeName + "详情");
                            supplementConvert.setType_name(typeName);
                            if (EmptyUtils.isNotEmpty(receiver_name)) {
                                mTvContactName.setText(receiver_name);
                            }
                            if (EmptyUtils.isNotEmpty(receiver_address)) {
                                mTvGetAddress.setText(receiver_address);
                            }

                            // Hides the return address row when both name and address are empty;
                            // the pick check further down can show it again.
                            if (EmptyUtils.isEmpty(receiver_name)&&EmptyUtils.isEmpty(receiver_address)){
                                itemAdressShow.setVisibility(View.GONE);
                            }

                            if (EmptyUtils.isNotEmpty(receiver_mobile)) {
                                mTvPostCode.setText(receiver_mobile);
                            }

                            mTvOrderSn.setText(orderSn);

                            // Each entry's src and type become URL and TYPE fields, and the click
                            // handlers read the type to choose between preview and video.
                            for (int i = 0; i < picSize; i++) {
                                JSONObject jsonObject = imgsArray.getJSONObject(i);
                                MultipleItemEntity entity = MultipleItemEntity.builder().build();
                                String src = jsonObject.getString("src");
                                String type = jsonObject.getString("type");
                                entity.setField(CommonOb.CommonFields.URL, src);
                                entity.setField(CommonOb.CommonFields.TYPE, type);
                                mPicAdapter.addData(entity);
                            }
                            for (int i = 0; i < picSlSize; i++) {
                                JSONObject jsonObject = complete_imgs.getJSONObject(i);
                                MultipleItemEntity entity = MultipleItemEntity.builder().build();
                                String src = jsonObject.getString("src");
                                String type = jsonObject.getString("type");
                                entity.setField(CommonOb.CommonFields.URL, src);
                                entity.setField(CommonOb.CommonFields.TYPE, type);
                                mPicSlAdapter.addData(entity);
                            }


                            // status drives the branch chain below and is kept in the field for
                            // the click handlers; type is the sale type used alongside it.
                            status = sales.getIntValue("status");//售后状态
                            int type_sales = sales.getIntValue("type");//售后类型 --判断状态
                            int is_review = sales.getIntValue("is_review");
                            String assistTxt = sales.getString("assist_txt");//处理结果

                            // A non-empty assist_txt shows the result row; an empty one hides it.
                            if (EmptyUtils.isNotEmpty(assistTxt)) {
                                mItemAssistRoot.setVisibility(View.VISIBLE);
                                mItemAssistTip.setText(assistTxt);
                            } else {
                                mItemAssistRoot.setVisibility(View.GONE);
                            }

                            int sale_status = status;
                            // -1 stands for no pick. When a pick exists, its own status replaces
                            // this value, so any value other than -1 implies that pick is
                            // non-null.
                            int pick_status = -1;
                            if (EmptyUtils.isNotEmpty(pick)) {
                                pick_status = pick.getIntValue("status");//物流状态
                            }

                            // With no pick, the return address row shows and the pickup block
                            // hides; with a pick, it is the other way round.
                            if (EmptyUtils.isEmpty(pick)) {
                                itemAdressShow.setVisibility(View.VISIBLE);
                                llSalesShow.setVisibility(View.GONE);
                            } else {
                                itemAdressShow.setVisibility(View.GONE);

                                llSalesShow.setVisibility(View.VISIBLE);
                            }

                            //更新pick数据
                            if (EmptyUtils.isNotEmpty(pick)) {
                                // Fills the sender, receiver, time, weight, fee and code views
                                // from the pick object.
                                initAddressUi(pick.getString("deliver_name"),
                                        pick.getString("deliver_mobile"),
                                        pick.getString("deliver_address"),
                                        pick.getString("receiver_name"),
                                        pick.getString("receiver_mobile"),
                                        pick.getString("receiver_address"),
                                        pick.getString("meet_time_range"),
                                        pick.getString("weight"),
                                        pick.getString("total_fee"), pick.getString("pick_code"));
                            }

                            // user_send_notice is rendered as HTML; an empty notice hides the tip.
                            if (EmptyUtils.isNotEmpty(userSendNotice)) {
                                tvGetTip.setText(Html.fromHtml(userSendNotice));
                                tvGetTip.setVisibility(View.VISIBLE);
                            } else {
                                tvGetTip.setVisibility(View.GONE);
                            }

                            // 添加流程的数据
                            int list_size = recordsArray == null ? 0 : recordsArray.size();

                            // Progress rows go into a new list and a new adapter on each load, so
                            // unlike the other lists they need no clearing on refresh.
                            List<MultipleItemEntity> listProcess = new ArrayList<>();
                            for (int i = 0; i < list_size; i++) {
                                MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                                        .setItemType(1)
                                        .build();
                                JSONObject o = recordsArray.getJSONObject(i);
                                String content = o.getString("content");
                                itemEntity.setField(CommonOb.MultipleFields.TITLE, content);
                                itemEntity.setField(CommonOb.MultipleFields.TIME, o.getString("created_at"));
                                itemEntity.setField(CommonOb.ShopCartItemFields.DESC, o.getString("remark"));
                                itemEntity.setField(CommonOb.MultipleFields.STATUS, o.getString("status"));
                                listProcess.add(itemEntity);
                            }

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            progressList.setLayoutManager(linearLayoutManager);
                            mProgressAdapter = ReturnProgressAdapter.create(listProcess);
                            progressList.setAdapter(mProgressAdapter);
                            // Sale type 0 hides the address section, and types 5 and 6 hide it and
                            // relabel the amount; other types leave it as it was.
                            if (type_sales == 0) {
                                layoutAdressShow.setVisibility(View.GONE);
                            } else if (type_sales == 5 || type_sales == 6) {
                                layoutAdressShow.setVisibility(View.GONE);
                                mTvMoneyTitle.setText("补偿金额：");
                            }
                            // Statuses 1, 3, 4 and 12 also hide the address section before the
                            // main status branches run.
                            if (status == 3 || status == 4) {
                                layoutAdressShow.setVisibility(View.GONE);
                            } else if (status == 1 || status == 12) {
                                layoutAdressShow.setVisibility(View.GONE);
                            }

                            // Status 10 with a non-zero sale type tags the send button with
                            // pick_status for onSendClick, then styles the bottom area according
                            // to the pick state.
                            if (type_sales != 0 && status == 10) {
                                mTvSend.setTag(pick_status);
                                if (pick_status != -1) {
                                    mTvSend.setVisibility(View.VISIBLE);
                                    mTvSend.setEnabled(true);
                                    // Pick status 0: the send button gets the
                                    // ec_corner_18_red_stroke style and cancel text, the address
                                    // section shows, and the cancel button and countdown hide.
                                    if (pick_status == 0) {
                                        layoutAdressShow.setVisibility(View.VISIBLE);
                                        itemAdressShow.setVisibility(View.GONE);
                                        mTvSend.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ec_corner_18_red_stroke));
                                        mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_f92924));
                                        mTvSend.setText("取消预约");
                                        if (mTvCanel.getVisibility() == View.VISIBLE) {
                                            mTvCanel.setVisibility(View.GONE);
                                        }
                                        countdownView.setVisibility(View.GONE);
                                    } else if (pick_status == 1) {
                                        layoutBottom.setVisibility(View.GONE);
                                        layoutPay.setVisibility(View.VISIBLE);
                                        String actual_fee = pick.getString("actual_fee");
                                        if (EmptyUtils.isNotEmpty(actual_fee)) {
                                            salePayGet.setText(actual_fee);
                                        }
                                    } else if (pick_status == 2) {
                                        if (layoutPay.getVisibility() == View.VISIBLE) {
                                            layoutPay.setVisibility(View.GONE);
                                        }
                                        if (layoutBottom.getVisibility() == View.GONE) {
                                            layoutBottom.setVisibility(View.VISIBLE);
                                        }
                                        layoutAdressShow.setVisibility(View.GONE);
                                        if (mTvCanel.getVisibility() == View.VISIBLE) {
                                            mTvCanel.setVisibility(View.GONE);
                                        }
                                        mTvSend.setVisibility(View.GONE);
                                    } else {
                                        mTvSend.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
                                        mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
                                        mTvSend.setText("我要寄件");
                                        layoutAdressShow.setVisibility(View.VISIBLE);
                                        itemAdressShow.setVisibility(View.VISIBLE);
                                        llSalesShow.setVisibility(View.GONE);
                                        countdownView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mTvSend.setVisibility(View.VISIBLE);
                                    mTvSend.setEnabled(true);
                                    mTvSend.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
                                    mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
                                    mTvSend.setText("我要寄件");
                                    layoutAdressShow.setVisibility(View.VISIBLE);
                                    countdownView.setVisibility(View.VISIBLE);
                                }
                            } else if (status == 11) {
                                mTvCanel.setVisibility(View.GONE);
                                layoutAdressShow.setVisibility(View.GONE);
                            } else if (status == 13) {
                                mTvSend.setVisibility(View.GONE);
                                mTvSend.setTag(pick_status);
                                if (pick_status != -1) {
                                    if (pick_status == 1) {
                                        layoutBottom.setVisibility(View.GONE);
                                        layoutPay.setVisibility(View.VISIBLE);
                                        String actual_fee = pick.getString("actual_fee");
                                        if (EmptyUtils.isNotEmpty(actual_fee)) {
                                            salePayGet.setText(actual_fee);
                                        }
                                    } else if (pick_status == 2) {
                                        if (layoutPay.getVisibility() == View.VISIBLE) {
                                            layoutPay.setVisibility(View.GONE);
                                        }
                                        if (layoutBottom.getVisibility() == View.GONE) {
                                            layoutBottom.setVisibility(View.VISIBLE);
                                        }
                                        layoutAdressShow.setVisibility(View.GONE);
                                        mTvCanel.setVisibility(View.GONE);
                                        mTvSend.setVisibility(View.GONE);
                                        mTvRepair.setVisibility(View.VISIBLE);
                                    } else {
                                        mTvCanel.setVisibility(View.GONE);
                                        mTvSend.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
                                        mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
                                        mTvSend.setText("我要寄件");
                                    }
                                } else {
                                    mTvRepair.setVisibility(View.VISIBLE);
                                    if (layoutPay.getVisibility() == View.VISIBLE) {
                                        layoutPay.setVisibility(View.GONE);
                                    }
                                    if (layoutBottom.getVisibility() == View.GONE) {
                                        layoutBottom.setVisibility(View.VISIBLE);
                                    }
                                    mTvCanel.setVisibility(View.GONE);
                                    layoutAdressShow.setVisibility(View.GONE);
                                }
                                // After the pick handling, logistics_modify_can decides repair: a
                                // non-zero value shows it with the ec_corner_8_d9d9d9 background,
                                // and 0 hides it. Each case also sets the send text colour.
                                if (repairStatue != 0) {
                                    mTvRepair.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ec_corner_8_d9d9d9));
                                    mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
                                    mTvRepair.setVisibility(View.VISIBLE);
                                } else {
                                    mTvRepair.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ec_corner_18_f7f7f7));
                                    mTvSend.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
                                    mTvRepair.setVisibility(View.GONE);
                                }
                            } else if (status == 20) {
                                mTvCanel.setVisibility(View.GONE);
                                layoutAdressShow.setVisibility(View.GONE);
                                mTvSend.setVisibility(View.GONE);
                            } else if (status == 30) {
                                if (layoutBottom.getVisibility() == View.GONE) {
                                    layoutBottom.setVisibility(View.VISIBLE);
                                }
                                if (layoutPay.getVisibility() == View.VISIBLE) {
                                    layoutPay.setVisibility(View.GONE);
                                }
                                if (type_sales == 2 || type_sales == 6) {
                                    mTvCanel.setVisibility(View.GONE);
                                    tvSureCommit.setVisibility(View.VISIBLE);
                                }
                                mTvSend.setVisibility(View.GONE);
                                layoutAdressShow.setVisibility(View.GONE);
                            } else {
                                mTvSend.setVisibility(View.GONE);
                            }

                            // Appeal statuses 1 and 3 show the arbitration row: 1 with fixed text
                            // in ec_text_999999, 3 with appeal_type in ec_text_333333. Any other
                            // status hides the row.
                            int appealStatus = sales.getIntValue("appeal_status");//仲裁状态
                            boolean is_appeal = appealStatus == 1 || appealStatus == 3 ? true : false;

                            //申诉文字
                            String titleName = sales.getString("appeal_type");
                            if (is_appeal) {
                                mLayoutArbitration.setVisibility(View.VISIBLE);
                                mTvArbitration.setText(titleName);
                                if (appealStatus == 1) {
                                    mTvArbitration.setText("正在仲裁");
                                    mTvArbitration.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
                                } else if (appealStatus == 3) {
                                    mTvArbitration.setText(titleName);
                                    mTvArbitration.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
                                }
                            } else {
                                mLayoutArbitration.setVisibility(View.GONE);
                            }

                            // The bottom bar hides when can_operate is missing, empty, or holds
                            // exactly one code equal to 101. For example, [101] hides it, while
                            // [101, 102] keeps it with cancel visible.
                            int operateCount = can_operate == null ? 0 : can_operate.size();
                            boolean isGone = operateCount == 0 ? true : false;
                            if (operateCount == 1 && can_operate.getIntValue(0) == 101) {
                                isGone = true;
                            }
                            // These six views are reset here, so for them can_operate overrides
                            // the status branches above. layoutBottom itself keeps whatever those
                            // branches left unless isGone hides it.
                            mTvCanel.setVisibility(View.GONE);
                            mTvSend.setVisibility(View.GONE);
                            tvSureCommit.setVisibility(View.GONE);
                            mTvRepair.setVisibility(View.GONE);
                            mTvSupplement.setVisibility(View.GONE);
                            layoutPay.setVisibility(View.GONE);
                            for (int i = 0; i < operateCount; i++) {
                                int item = can_operate.getIntValue(i);
                                // Codes 103 and 121 show send, 102 shows cancel, 104 confirm, 105
                                // repair, 122 the pay row with actual_fee, and 131 supplement.
                                // Unknown codes are ignored, and duplicates only repeat the same
                                // change.
                                switch (item) {
                                    case 103:
                                        mTvSend.setVisibility(View.VISIBLE);
                                        break;
                                    case 102:
                                        mTvCanel.setVisibility(View.VISIBLE);
                                        break;
                                    case 104:
                                        tvSureCommit.setVisibility(View.VISIBLE);
                                        break;
                                    case 105:
                                        mTvRepair.setVisibility(View.VISIBLE);
                                        break;
                                    case 121:
                                        mTvSend.setVisibility(View.VISIBLE);
                                        break;
                                    case 122:

                                        layoutPay.setVisibility(View.VISIBLE);
                                        String actual_fee = pick.getString("actual_fee");
                                        if (EmptyUtils.isNotEmpty(actual_fee)) {
                                            salePayGet.setText(actual_fee);
                                        }
                                        break;
                                    case 131:
                                        mTvSupplement.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }

                            if (isGone) {
                                layoutBottom.setVisibility(View.GONE);

                            }
                            // The logistics lookup runs only after the detail is parsed, because
                            // it needs logisticsCode and logisticsSn from this response.
                            getLogistics();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Fills the logistics block from v1/order/logistics with is_sale 1, using a loader tied to
     * _mActivity.
     */
    private void getLogistics() {
        // If either value is missing, the request is skipped and the block is left as it was.
        if (EmptyUtils.isEmpty(logisticsCode) || EmptyUtils.isEmpty(logisticsSn)) {
            return;
        }
        Call call = RestClient.builder()
                .loader(_mActivity).url("v1/order/logistics")
                .params("express_code", logisticsCode)
                .params("logistics_sn", logisticsSn)
                .params("is_sale", 1)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject obj = JSON.parseObject(response);
                        JSONObject data = obj.getJSONObject("data");
                        //拿到物流详情信息
                        String logistics_name = data.getString("logistics_name");//物流公司名称
                        String baoguooNumber = data.getString("logistics_sn");//运单号
                        String phone_value = data.getString("phone");//电话号码
                        JSONArray items = data.getJSONArray("items");
                        String latestTrace;
                        int items_array_size = items == null ? 0 : items.size();
                        // The block shows as soon as a reply arrives, even when there are no trace
                        // entries.
                        logistiscShow.setVisibility(View.VISIBLE);

                        // Only the first entry of items is read, as the latest trace. With no
                        // items, the trace view keeps its current text.
                        if (items_array_size > 0) {
                            JSONObject firstItem = items.getJSONObject(0);
                            latestTrace = firstItem.getString("context");

                        } else {
                            latestTrace = "";
                        }
                        tvLogisticName.setText(logistics_name);
                        tvLogisticOrder.setText(baoguooNumber);
                        if (EmptyUtils.isNotEmpty(latestTrace)) {
                            tvLogisticTrace.setText(latestTrace);
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Sends v1/sales/close as a GET with is_overtime_send 1. The success handler is empty, and
     * onSendClick shows its message without waiting for the reply. The parameter shadows the
     * sale_id field, and the caller passes the route id.
     */
    private void closeSalesOrder(int sale_id) {
        Call call = RestClient.builder().url("v1/sales/close")
                .params("api_version", 1.0)
                .params("id", sale_id)
                .params("is_overtime_send", 1)
                .params("is_assist", 1)
                .raw()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                    }
                }).error(new GlobleError()).build().get();
        mCalls.add(call);
    }


    /**
     * Asks for confirmation, then posts v1/sales/confirm-receipt with the given sale_id and
     * finishes on success; the negative button only dismisses the dialog.
     */
    private void sureCommitOrder(int sale_id) {
        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage("请确定您已经收到商品，是否继续？")
                .setTitle("确认收货")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Call call = RestClient.builder().url("v1/sales/confirm-receipt")
                                .params("sale_id", sale_id)
                                .params("is_assist", 1)
                                .raw()
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        finish();
                                    }
                                }).error(new GlobleError())
                                .build().postRaw();
                        mCalls.add(call);
                    }
                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }


    /*地址数据*/
    private void initAddressUi(String sendName, String sendPhone, String sendAdress,
                               String getName, String getPhone, String getAdress,
                               String getTime, String weight, String fee, String code) {
        // An empty argument leaves its view's current text, so values from an earlier load remain.
        // Weight gets a "KG" suffix ("2.5" shows as "2.5KG"), and fee gets a fixed notice
        // appended.
        if (EmptyUtils.isNotEmpty(sendName)) {
            tvSendNameGet.setText(sendName);
        }
        if (EmptyUtils.isNotEmpty(sendPhone)) {
            tvSendPhoneGet.setText(sendPhone);
        }
        if (EmptyUtils.isNotEmpty(sendAdress)) {
            tvSendAdressGet.setText(sendAdress);
        }

        if (EmptyUtils.isNotEmpty(getName)) {
            tvGetNameGet.setText(getName);
        }

        if (EmptyUtils.isNotEmpty(getPhone)) {
            tvGetPhoneGet.setText(getPhone);
        }

        if (EmptyUtils.isNotEmpty(getAdress)) {
            tvGetAdressGet.setText(getAdress);
        }

        if (EmptyUtils.isNotEmpty(getTime)) {
            tvTimeGet.setText(getTime);
        }
        if (EmptyUtils.isNotEmpty(weight)) {
            tvWeightGet.setText(weight + "KG");
        }
        if (EmptyUtils.isNotEmpty(fee)) {
            tvMoneyGet.setText(fee + "(仅支持App线上支付，切勿线下支付)");
        }
        // The pick code row is the only one here that hides when its value is empty.
        if (EmptyUtils.isNotEmpty(code)) {
            llyMaGet.setVisibility(View.VISIBLE);
            tvMaGet.setText(code);
        } else {
            llyMaGet.setVisibility(View.GONE);
        }
    }

    /**
     * Returns silently for an empty pick_id. Otherwise it posts pick-cancel with the route id as
     * object_id and biz_type 2, then shows a success message and finishes.
     */
    private void cancelSales(String pick_id) {
        if (EmptyUtils.isEmpty(pick_id)) {
            return;
        }
        Call call = RestClient.builder().url("v1/logistics/pick-cancel")
                .params("object_id", id)
                .params("pick_id", pick_id)
                .params("biz_type", 2)
                .params("is_assist", 1)
                .raw()
                .success(response -> {
                    showMessage("取消成功");
                    finish();
                }).error(new GlobleError()).build()
                .postRaw();
        mCalls.add(call);

    }


    /**
     * Offers the /good/return/comment route, passing sale_id, the given AutoConverObject and
     * position -1. The negative button adds nothing beyond closing the dialog.
     */
    private void showCommentDialog(int sale_id, AutoConverObject converObject) {
        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage("亲，您当前售后已完成，请进行评价～")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setPositiveButton("去评价", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/good/return/comment").withInt("sale_id", sale_id).withObject("item", converObject).withInt("position", -1).navigation();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Lets the video player handle the back press first, so leaving full-screen playback does
        // not close this screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onOnlineClick() {
        // Same routing as onLayoutService, with failures printed instead of propagated.
        try {
            if (DatabaseManager.getInstance().getDao().loadAll().size() > 0) {
                NavigationUtil.goToServiceList(String.valueOf(orderId), -1, MsgCode.MSG_IN_SAKES, MsgCode.MSG_IN_SAKES, "", returnSn, "");
            } else {
                NavigationUtil.nagationToSign(null, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPhoneClick() {
        try {
            // Reads the service number from the Latte configuration. ACTION_DIAL only opens the
            // dialer with "tel:" and that number filled in.
            String kf_phone = (String) Latte.getConfiguration(ConfigKeys.APP_SERVICE_PHONE);

            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + kf_phone);
            dialIntent.setData(data);
            mContext.startActivity(dialIntent);
        } catch (Exception e) {
            // Any failure, including a missing dialer activity or a non-string configuration
            // value, is printed and reported with a message.
            e.printStackTrace();
            showMessage("对不起，找不到拨号软件");
        }
    }
}
