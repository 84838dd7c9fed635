/*
 * Renders one order receipt page from a JSON string and can capture that page as a bitmap for
 * sharing. newInstance stores the JSON and a page index in the arguments. onBindView parses the
 * JSON into a MultipleItemEntity, and initView reads the fields back out to fill the views and set
 * up the listeners. The address privacy mode lives in is_pri_address and is saved in app
 * preferences under "is_show_pri_address", so every receipt page starts from the last saved
 * choice. getShareBitmap and setEarVisible use views that initView looks up, so they only work
 * after the view is bound.
 */
package com.qualeza.latte.ec.shop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.config.PayUtil;
import com.qualeza.latte.ec.config.RxViewUtil;
import com.qualeza.latte.ec.config.TonnyUtil;
import com.qualeza.latte.ec.mine.dialog.OrderReceiptPopVWindow;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.log.LatteLogger;
import com.qualeza.latte.util.storage.LattePreference;
import com.joanzapata.iconify.widget.IconTextView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShareOrderReceiptFragment extends BaseFragment {

    private OrderReceiptPopVWindow.OnBottomInterface onBottomInterface;

    /**
     * 1 means the address is shown in privacy mode through TonnyUtil and 0 means it is shown
     * plainly; initView loads it from preferences and the icon click flips it.
     */
    private int is_pri_address=0;

    // 数据源
    public static ShareOrderReceiptFragment newInstance(String dataSource, int index) {
        // dataSource must be a JSON object string, because onBindView parses it with
        // JSON.parseObject; index is later compared with the host activity's current page.
        Bundle bundle = new Bundle();
        bundle.putString("data", dataSource);
        bundle.putInt("index", index);
        ShareOrderReceiptFragment fragment = new ShareOrderReceiptFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Position of this page among the receipt pages, restored from the arguments in onBindView.
     */
    int index;

    public void setOnBottomInterface(OrderReceiptPopVWindow.OnBottomInterface onBottomInterface) {
        this.onBottomInterface = onBottomInterface;
    }

    @Override
    public Object setLayout() {
        return R.layout.dialog_receipt_order_fragement_layout;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        String data = getArguments().getString("data");
        index = getArguments().getInt("index");
        JSONObject parse = JSON.parseObject(data);
        MultipleItemEntity entity = MultipleItemEntity.builder().build();

        entity.setField(CommonOb.CommonFields.TITLE, parse.getString("goods_title"));
        entity.setField(CommonOb.CommonFields.SUBTITLE, parse.getString("sku_properties_name"));
        entity.setField(CommonOb.MultipleFields.IMAGE_URL,parse.getString("goods_thumb"));
        entity.setField(CommonOb.GoodFields.NUMBER,parse.getString("nums"));
        // The generic field keys are reused for money values: goods_fee goes to ORIGINAL_PRICE,
        // freight_fee to SHOP_PRICE, order_fee to EXTEND_7 and actual_fee to PRICE. initView reads
        // them back by the same keys. getDoubleValue gives 0 for an absent key, while getString
        // gives null.
        entity.setField(CommonOb.GoodFields.ORIGINAL_PRICE, parse.getDoubleValue("goods_fee"));
        entity.setField(CommonOb.GoodFields.SHOP_PRICE,parse.getDoubleValue("freight_fee"));
        entity.setField(CommonOb.ExtendFields.EXTEND_7,parse.getDoubleValue("order_fee"));//order_fee
        entity.setField(CommonOb.GoodFields.PRICE,parse.getDoubleValue("actual_fee"));
        entity.setField(CommonOb.ExtendFields.EXTEND_1,parse.getString("receiver_name"));
        entity.setField(CommonOb.ExtendFields.EXTEND_2,parse.getString("receiver_mobile"));
        entity.setField(CommonOb.ExtendFields.EXTEND_3,parse.getString("receiver_address"));

        entity.setField(CommonOb.ExtendFields.EXTEND_4,parse.getString("status_name"));
        entity.setField(CommonOb.ExtendFields.EXTEND_5,parse.getString("order_sn"));
        entity.setField(CommonOb.ExtendFields.EXTEND_6,parse.getString("created_at"));
        entity.setField(CommonOb.Share.SHARE_IMG,parse.getString("qr_url"));
        entity.setField(CommonOb.Share.SHARE_STATUE,parse.getIntValue("is_default"));
        initView(entity);

    }

    private void initView( MultipleItemEntity entity) {


        // A tap on the page background closes the host only when this fragment is the page
        // currently shown, so taps on neighbouring pages do nothing; the cast assumes the host is
        // ShareOrderReceiptActivity.
        parentView.setOnClickListener(v -> {
            LatteLogger.d("parentView");
            ShareOrderReceiptActivity receiptActivity = (ShareOrderReceiptActivity) getActivity();
            if (receiptActivity.getCurrentIndex() == index) {
                receiptActivity.finish();
            }

        });

        String mFiledTitle = entity.getField(CommonOb.CommonFields.TITLE);
        String mFiledSubTitle = entity.getField(CommonOb.CommonFields.SUBTITLE);
        String mFiledImage = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        String mFiledNumber = entity.getField(CommonOb.GoodFields.NUMBER);
        double mFiledOriginPrice = entity.getField(CommonOb.GoodFields.ORIGINAL_PRICE);
        double mFiledFreight = entity.getField(CommonOb.GoodFields.SHOP_PRICE);
        double mFiledGoodPrice = entity.getField(CommonOb.GoodFields.PRICE);

        String mFiledContract = entity.getField(CommonOb.ExtendFields.EXTEND_1);
        String mFiledPhone = entity.getField(CommonOb.ExtendFields.EXTEND_2);
        String mFiledAddress = entity.getField(CommonOb.ExtendFields.EXTEND_3);
        String statusName = entity.getField(CommonOb.ExtendFields.EXTEND_4);
        String orderSn = entity.getField(CommonOb.ExtendFields.EXTEND_5);
        String createTime = entity.getField(CommonOb.ExtendFields.EXTEND_6);
        double totalPrice = entity.getField(CommonOb.ExtendFields.EXTEND_7);
        String shareUrl = entity.getField(CommonOb.Share.SHARE_IMG);
        int isDefult = entity.getField(CommonOb.Share.SHARE_STATUE);

        AppCompatImageView  mOrderGoodThumb = (AppCompatImageView) parentView.findViewById(R.id.ivGoodThumb);
        AppCompatTextView  mOrderGoodTitle = (AppCompatTextView) parentView.findViewById(R.id.tvGoodTitle);
        // The thumbnail corner radius is 9pt, converted to pixels for the current screen.
        GlideApp.with(mContext).load(mFiledImage).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext,9f) )).into(mOrderGoodThumb);
        if(EmptyUtils.isNotEmpty(mFiledTitle)){
            mOrderGoodTitle.setText(mFiledTitle);
        }
        TextView mTvSn = (TextView) parentView.findViewById(R.id.tvOrderSn);
        TextView mTvOrderTime = (TextView) parentView.findViewById(R.id.tvOrderTime);
        TextView mTvContact = (TextView) parentView.findViewById(R.id.tvReceiverInfo);
        receiptAdress = (TextView) parentView.findViewById(R.id.tvReceiveAddress);
        priRecIcon = (IconTextView) parentView.findViewById(R.id.iconPriRec);
        TextView  mTvGoodPriceOri = (TextView) parentView.findViewById(R.id.tvGoodPrice);
        TextView  mTvGoodFreight = (TextView) parentView.findViewById(R.id.tvOrderFreight);
        TextView  mTvGoodNumber = (TextView) parentView.findViewById(R.id.tvGoodNumber);

        TextView  mTvGoodPrice = (TextView) parentView.findViewById(R.id.tvOrderTotal);
        TextView  mTvGoodStandard = (TextView) parentView.findViewById(R.id.tvGoodStandard);

        TextView tvOrderMoney = (TextView) parentView.findViewById(R.id.tvOrderMoney);

        ImageView tvAppLogo = (ImageView) parentView.findViewById(R.id.ivLogo);
        photoLayout = (ConstraintLayout) parentView.findViewById(R.id.dialog_receipt_root);
        // Because the card has its own click listener, taps on it stay with the card instead of
        // reaching parentView's close listener.
        photoLayout.setOnClickListener(v -> LatteLogger.d("点击了photoLayout"));
        // Divides touch coordinates by fixed scale factors before dispatch
        photoLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the layout's normal touch handling and click listener run
                // with the adjusted point; for example, a touch at x = 81.23 is moved to x = 100.
                event.setLocation(event.getX() / 0.8123f, event.getY() / 0.7123f);
                return false;
            }
        });

        if (EmptyUtils.isNotEmpty(createTime)) {
            mTvSn.setText("下单时间  "+createTime);
        }

        if (EmptyUtils.isNotEmpty(orderSn)) {
            mTvOrderTime.setText("订单编号  "+orderSn);
        }
        // Name and phone are joined without empty checks, so a missing value appears as the text
        // "null".
        mTvContact.setText("收货人  "+mFiledContract+" "+mFiledPhone);
        // Restores the saved privacy mode, which defaults to 0 (plain), before the address is
        // drawn for the first time.
        is_pri_address =   LattePreference.getAppPreference().getInt("is_show_pri_address", 0);
        priAddressText(mFiledAddress);

        mTvGoodNumber.setText("x" + mFiledNumber);
        // The goods price is formatted by TonnyUtil.doubleTrans, while freight and both totals are
        // fixed to two decimals by PayUtil.formatToNumber.
        mTvGoodPriceOri.setText("¥" + TonnyUtil.doubleTrans(mFiledOriginPrice));
        mTvGoodFreight.setText("¥" + PayUtil.formatToNumber(mFiledFreight, 2));
        // tvOrderTotal shows actual_fee, and tvOrderMoney below shows order_fee.
        mTvGoodPrice.setText("¥" + PayUtil.formatToNumber(mFiledGoodPrice, 2));

        tvOrderMoney.setText("¥" + PayUtil.formatToNumber(totalPrice, 2));

        String mFiledSubTitleT = mFiledSubTitle;
        // Drops a single trailing semicolon from the SKU text, so "Color:Red;" becomes
        // "Color:Red"; a second trailing semicolon would remain.
        if (!TextUtils.isEmpty(mFiledSubTitleT) && mFiledSubTitleT.endsWith(";")) {
            mFiledSubTitleT = mFiledSubTitleT.substring(0, mFiledSubTitleT.length() - 1);
        }
        mTvGoodStandard.setText(mFiledSubTitleT);

        // Flips the mode between 0 and 1 and saves it with apply(), so later pages and later
        // launches open in the same mode, then redraws the address from the value captured in this
        // closure.
        RxViewUtil.timeClicks(priRecIcon, v -> {
            LatteLogger.d("点击了眼睛");
            if(is_pri_address ==1){
                is_pri_address=0;
            }else{
                is_pri_address=1;
            }
            LattePreference.getAppPreference().edit().putInt("is_show_pri_address",is_pri_address).apply();

            priAddressText(mFiledAddress);

        });
    }

    /**
     * Both branches set the same label text first; in mode 1 the TextView is passed to
     * TonnyUtil.tonnyPriByAddress only after that, so the order matters. An empty address changes
     * neither the text nor the icon.
     */
    private void priAddressText(String address) {
        if(is_pri_address ==1){
            if (EmptyUtils.isNotEmpty(address)) {
                receiptAdress.setText("地址       "+address);
                TonnyUtil.tonnyPriByAddress(mContext,receiptAdress);
                priRecIcon.setText("{icon-7a3}");
            }
        }else {
            if (EmptyUtils.isNotEmpty(address)) {
                receiptAdress.setText("地址       "+address);
                priRecIcon.setText("{icon-7a2}");
            }
        }
    }

    /**
     * The receipt card root: it is captured by getShareBitmap and gets the touch remapping set in
     * initView.
     */
    ConstraintLayout photoLayout;
    protected TextView receiptAdress;
    protected IconTextView priRecIcon;

    /**
     * Clears focus and pressed state so no highlight is captured, turns caching on, and sets a
     * zero cache background, dropping any cache built with another color. It then builds the cache
     * and copies it into a new Bitmap, because the cache is destroyed straight after, and finally
     * restores both settings. It returns null when no cache could be built.
     */
    public Bitmap getShareBitmap() {
        View v = photoLayout;
        v.clearFocus();
        v.setPressed(false);
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * priRecIcon is assigned in initView, so this must be called after the view is bound; GONE
     * also removes the icon's space from the layout.
     */
    public void setEarVisible(boolean visible){
        if(visible){
                priRecIcon.setVisibility(View.VISIBLE);
        }else {
            priRecIcon.setVisibility(View.GONE);
        }
    }

}
