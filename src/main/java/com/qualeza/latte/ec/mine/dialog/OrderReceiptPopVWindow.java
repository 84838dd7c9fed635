/*
 * Shows an order receipt popup built from one MultipleItemEntity. initView reads the title, image,
 * prices, receiver details, order time and order code from the entity. It loads a rounded
 * thumbnail with Glide, formats the prices and fills the text views. The save and share taps hand
 * the receipt's root layout and the entity to OnBottomInterface. A second tap target toggles
 * masking of the address. That choice is stored in the app preference "is_show_pri_address" and
 * shared by every later popup. Building the popup also copies the goods title to the clipboard and
 * shows a toast.
 */
package com.qualeza.latte.ec.mine.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.config.PayUtil;
import com.qualeza.latte.ec.config.RxViewUtil;
import com.qualeza.latte.ec.config.TonnyUtil;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.storage.LattePreference;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

public class OrderReceiptPopVWindow extends BasePopupWindow {

    private Context mContext;

    private MultipleItemEntity itemEntity;

    /**
     * Assigned in initView and read by priAddressText, which redraws it on each toggle.
     */
    protected TextView receiptAdress;

    protected IconTextView priRecIcon;

    public void setOnBottomInterface(OnBottomInterface onBottomInterface) {
        this.onBottomInterface = onBottomInterface;
    }

    /**
     * Read at tap time; while it is null, the save and share taps do nothing.
     */
    private OnBottomInterface onBottomInterface;

    public interface OnBottomInterface{
        void savePhoto(View v,MultipleItemEntity data);

        void shareWx(View v,MultipleItemEntity data);
    }

    /**
     * 1 means masked address mode and anything else means plain mode. It is loaded from the
     * preference before the first render.
     */
    private int is_pri_address = 0;

    public OrderReceiptPopVWindow(Context context, MultipleItemEntity data) {
        super(context);
        this.mContext = context;
        // Must be set before initView, which reads every field from it.
        this.itemEntity = data;

        setContentView(createPopupById(R.layout.dialog_receipt_order_v1_layout));

        initView();
    }

    private void initView(){
        String title = itemEntity.getField(CommonOb.CommonFields.TITLE);
        String subTitle = itemEntity.getField(CommonOb.CommonFields.SUBTITLE);
        String imgUrl = itemEntity.getField(CommonOb.MultipleFields.IMAGE_URL);

        String number = itemEntity.getField(CommonOb.GoodFields.NUMBER);
        // The price fields are unboxed into double, so the entity must carry them.
        double originPrice = itemEntity.getField(CommonOb.GoodFields.ORIGINAL_PRICE);
        double shopPrice = itemEntity.getField(CommonOb.GoodFields.SHOP_PRICE);
        double price = itemEntity.getField(CommonOb.GoodFields.PRICE);

        String shNumber =itemEntity.getField(CommonOb.ExtendFields.EXTEND_1);
        String shPhone =itemEntity.getField(CommonOb.ExtendFields.EXTEND_2);
        String shAddress =itemEntity.getField(CommonOb.ExtendFields.EXTEND_3);
        String orderNo =itemEntity.getField(CommonOb.ExtendFields.EXTEND_4);
        String orderCode =itemEntity.getField(CommonOb.ExtendFields.EXTEND_5);
        String orderTime =itemEntity.getField(CommonOb.ExtendFields.EXTEND_6);

        double chargePrice =itemEntity.getField(CommonOb.ExtendFields.EXTEND_7);

        String ewmUrl = itemEntity.getField(CommonOb.Share.SHARE_IMG);

        int statue = itemEntity.getField(CommonOb.Share.SHARE_STATUE);


        AppCompatImageView ivGoodThumb = findViewById(R.id.ivGoodThumb);
        AppCompatTextView tvGoodTitle = findViewById(R.id.tvGoodTitle);

        // pt2px turns 9 pt into pixels for the corner radius, so the rounding scales with screen
        // density.
        GlideApp.with(mContext)
                .load(imgUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 9f)))
                .into(ivGoodThumb);
        if (EmptyUtils.isNotEmpty(title)) {
            tvGoodTitle.setText(title);
        }

        TextView tvOrderNo = findViewById(R.id.tvOrderSn);
        TextView tvOrderCode = findViewById(R.id.tvOrderTime);

        TextView tvReceiver = findViewById(R.id.tvReceiverInfo);
        receiptAdress = findViewById(R.id.tvReceiveAddress);
        priRecIcon = findViewById(R.id.iconPriRec);

        TextView tvOrderPrice = findViewById(R.id.tvGoodPrice);
        TextView tvOrderShPrice = findViewById(R.id.tvOrderFreight);

        TextView tvOrderNumber = findViewById(R.id.tvGoodNumber);
        TextView tvOrderPay = findViewById(R.id.tvOrderTotal);

        TextView tvGoodPro = findViewById(R.id.tvGoodStandard);
        TextView tvPrice = findViewById(R.id.tvOrderMoney);

        ImageView imgCode = findViewById(R.id.ivLogo);

        ConstraintLayout constraintLayout = findViewById(R.id.dialog_receipt_root);

        if (EmptyUtils.isNotEmpty(orderTime)){
            tvOrderNo.setText("下单时间  "+orderTime);
        }

        if (EmptyUtils.isNotEmpty(orderCode)){
            tvOrderCode.setText("订单编号  "+orderCode);
        }

        tvReceiver.setText("收货人  "+shNumber+" "+shPhone);

        // Loaded before priAddressText so the first render matches the mode last chosen.
        is_pri_address = LattePreference.getAppPreference().getInt("is_show_pri_address",0);

        priAddressText(shAddress);

        tvOrderNumber.setText("x"+number);
        // The original price goes through TonnyUtil.doubleTrans, while freight, total and paid
        // amount use formatToNumber with 2 decimal places.
        tvOrderPrice.setText("¥"+TonnyUtil.doubleTrans(originPrice));

        tvOrderShPrice.setText("¥"+PayUtil.formatToNumber(shopPrice,2));
        tvOrderPay.setText("¥"+PayUtil.formatToNumber(price,2));
        tvPrice.setText("¥"+PayUtil.formatToNumber(chargePrice,2));

        // Drops exactly one trailing semicolon, for example "Red;XL;" becomes "Red;XL". A null or
        // empty subtitle is passed on unchanged.
        if (!TextUtils.isEmpty(subTitle)&&subTitle.endsWith(";")){
            subTitle = subTitle.substring(0,subTitle.length()-1);
        }
        tvGoodPro.setText(subTitle);



        // Passes the root ConstraintLayout rather than the tapped icon, so the callee receives the
        // whole receipt view.
        findViewById(R.id.ivBitmap).setOnClickListener(v->{
            if (onBottomInterface != null){
                onBottomInterface.savePhoto(constraintLayout,itemEntity);
            }
        });

        findViewById(R.id.ivWx).setOnClickListener(v->{
            if (onBottomInterface != null){
                onBottomInterface.shareWx(constraintLayout,itemEntity);
            }
        });

        findViewById(R.id.btnCancel).setOnClickListener(v->{
            if (isShowing()){
                dismiss();
            }
        });

        // Flips the mode between 0 and 1, saves it with apply (an asynchronous write), then
        // redraws the address in the new mode.
        RxViewUtil.timeClicks(priRecIcon,view->{
            if (is_pri_address==1){
                is_pri_address=0;
            } else {
                is_pri_address=1;
            }
            LattePreference.getAppPreference().edit().putInt("is_show_pri_address",is_pri_address).apply();

            priAddressText(shAddress);
        });


        // Runs once per construction rather than on a tap, so each time the popup is built the
        // title lands on the clipboard.
        ClipboardManager clipboardManager = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("商品标题",title);
        clipboardManager.setPrimaryClip(clipData);

        ToastUtils.show("商品名称已复制");

    }

    /**
     * Both branches write the same address text and differ in the icon. The masked branch also
     * passes the view to TonnyUtil.tonnyPriByAddress. An empty address leaves both the text and
     * the icon as they were.
     */
    private void priAddressText(String shAddress){
        if (is_pri_address==1){
            if (EmptyUtils.isNotEmpty(shAddress)){
                receiptAdress.setText("地址       "+shAddress);
                TonnyUtil.tonnyPriByAddress(mContext,receiptAdress);
                priRecIcon.setText("{icon-7a3}");
            }
        } else {
            if (EmptyUtils.isNotEmpty(shAddress)){
                receiptAdress.setText("地址       "+shAddress);
                priRecIcon.setText("{icon-7a2}");
            }



        }
    }




}
