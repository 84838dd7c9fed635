/*
 * Fills and runs the product spec-choosing sheet inside a bottom dialog. bindView turns the good's
 * properties into one list row per attribute, preselecting the value named in the current
 * combination string. It then shows the price, stock and image of the SKU whose properties equal
 * that string. Tapping a value rewrites the combination, looks the SKU up again, refreshes the
 * header and posts a change event on EventBus. The quantity field is changed by the minus and plus
 * buttons or by typing. Each action button validates the quantity and passes it with the current
 * skuId to the OnStandardClickListener.
 */
package com.qualeza.latte.ec.cart;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.bean.SkuDataBean;
import com.qualeza.latte.ec.bean.StandardListBean;
import com.qualeza.latte.ec.detail.StandardAdapter;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.BottomDialog;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps selection state between taps: mCurrentPropertid and skuId change as values are picked, and
 * the constructor flags decide which buttons and quantity controls bindView shows.
 */
public class StandardChooseListener implements BottomDialog.ViewListener {
    /**
     * Receives add, buy and close; every button handler calls it without a null check.
     */
    private OnStandardClickListener mListener;
    private JSONObject mGoodInfo;
    /**
     * Defaults to true, so only the seven-argument constructor can hide all action buttons and the
     * quantity row.
     */
    private boolean canBuy = true;
    //当前数量
    private int mCurrentCount;
    //当前规格组合id
    private String mCurrentPropertid;
    //当前价格
    private double mCurrentPrice;
    //当前skuid
    private int skuId;
    //是否是重选 true 重选 false 选择
    private boolean mIsReSet;
    //是否是免费商品
    private boolean isFree;

    /**
     * onAddCard is reached from both the confirm button and the add-to-cart button; onBuy only
     * from the buy button.
     */
    public interface OnStandardClickListener {
        void onAddCard(int number, int skuId);

        void onBuy(int number, int skuId);

        void onClose();
    }

    /**
     * Used for the list's layout manager, Glide image loads and colour lookups.
     */
    private Context _mActivity;

    /**
     * The overloads differ only in which flags they set; omitted ones keep isFree false and canBuy
     * true. mCurrentPropertid must not be null, because bindView splits it.
     */
    public StandardChooseListener(Context _mActivity, JSONObject mGoodInfo, String mCurrentPropertid,
                           int mCurrentCount, boolean isReSet) {
        this._mActivity = _mActivity;
        this.mGoodInfo = mGoodInfo;
        this.mCurrentPropertid = mCurrentPropertid;
        this.mCurrentCount = mCurrentCount;
        this.mIsReSet = isReSet;
    }

    public StandardChooseListener(Context _mActivity, JSONObject mGoodInfo, String mCurrentPropertid,
                           int mCurrentCount, boolean isReSet, boolean isFree) {
        this._mActivity = _mActivity;
        this.mGoodInfo = mGoodInfo;
        this.mCurrentPropertid = mCurrentPropertid;
        this.mCurrentCount = mCurrentCount;
        this.mIsReSet = isReSet;
        this.isFree = isFree;
    }

    public StandardChooseListener(Context _mActivity, JSONObject mGoodInfo, String mCurrentPropertid,
                           int mCurrentCount, boolean isReSet, boolean isFree, boolean canBuy) {
        this._mActivity = _mActivity;
        this.mGoodInfo = mGoodInfo;
        this.mCurrentPropertid = mCurrentPropertid;
        this.mCurrentCount = mCurrentCount;
        this.mIsReSet = isReSet;
        this.isFree = isFree;
        this.canBuy = canBuy;
    }

    @Override
    public void bindView(View v) {

        final IconTextView iconTextView = v.findViewById(R.id.iconClose);
        final AppCompatImageView ivImageView = v.findViewById(R.id.ivImage);
        final AppCompatTextView tvPrice = v.findViewById(R.id.tvPrice);
        final AppCompatTextView tvSelectedStandard = v.findViewById(R.id.tvSelectedStandard);
        final AppCompatTextView tvSelectedNumber = v.findViewById(R.id.tvSelectedNumber);
        final AppCompatTextView tvSub = v.findViewById(R.id.tvSub);
        final AppCompatEditText tvNumber = v.findViewById(R.id.tvNumber);
        final AppCompatTextView tvAdd = v.findViewById(R.id.tvAdd);
        final AppCompatTextView tvNumberTitle = v.findViewById(R.id.tvNumberTitle);
        final LinearLayoutCompat layoutNumber = v.findViewById(R.id.layoutNumber);

        //按钮
        final AppCompatTextView tvAddCart = v.findViewById(R.id.tvAddCart);
        final AppCompatTextView tvBuy = v.findViewById(R.id.tvBuy);
        final AppCompatTextView tvResetSure = v.findViewById(R.id.tvResetSure);
        //recycleview列表
        final RecyclerView recyclerView = v.findViewById(R.id.recyclerView);

        // The three checks run in order and later ones win: a free good shows the single confirm
        // button whatever mIsReSet is, and canBuy false then hides all three buttons and the
        // quantity row.
        if (mIsReSet) {
            //重选 只显示重选按钮
            tvResetSure.setVisibility(View.VISIBLE);

            tvAddCart.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);
        } else {
            //选择 只显示两个普通按钮
            tvResetSure.setVisibility(View.GONE);
            tvAddCart.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.VISIBLE);
        }

        if (isFree) {//免费商品只显示单个确认按钮
            tvResetSure.setVisibility(View.VISIBLE);
            tvAddCart.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);
            //数量选择也不显示
            layoutNumber.setVisibility(View.GONE);
            tvNumberTitle.setVisibility(View.GONE);
        }

        if (!canBuy) {//不能购买时不显示任何按钮
            tvResetSure.setVisibility(View.GONE);
            tvAddCart.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);
            //数量选择也不显示
            layoutNumber.setVisibility(View.GONE);
            tvNumberTitle.setVisibility(View.GONE);
        }

        // Seeds the field with the count passed in; the free-good confirm button reads this value
        // even though the quantity row is hidden.
        tvNumber.setText(String.valueOf(mCurrentCount));
        //初始化列表
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        final List<MultipleItemEntity> entities = new ArrayList<>();
        JSONArray properties = mGoodInfo.getJSONArray("properties");
        int length = properties == null ? 0 : properties.size();
        // Each entry is read as "attrId:valueId" and matched to properties by position, not by
        // attr_id; for example "1:10,2:21" gives index 1 the pair 2 and 21.
        final String[] propertyArray = mCurrentPropertid.split(",");
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = properties.getJSONObject(i);
            int attr_id = jsonObject.getIntValue("attr_id");
            String attr_name = jsonObject.getString("attr_name");
            JSONArray jArray = jsonObject.getJSONArray("values");

            int tempSelect = 0;
            List<StandardListBean> valuesBeen = new ArrayList<>();
            int len = jArray == null ? 0 : jArray.size();
            // If the combination has fewer pairs than there are properties, propertyArray[i]
            // throws and the empty catch skips that property, so it gets no row.
            try {
                String[] split = propertyArray[i].split(":");
                for (int y = 0; y < len; y++) {
                    JSONObject object = jArray.getJSONObject(y);
                    int attribute_id = object.getIntValue("attribute_id");
                    String attribute_value = object.getString("attribute_value");
                    StandardListBean data = new StandardListBean();
                    data.setAttribute_id(attribute_id);
                    data.setAttribute_value(attribute_value);
                    valuesBeen.add(data);
                    if (split != null && split.length > 1) {
                        // tempSelect is the index of the chosen value within values: split
                        // ["2","21"] with attribute_id 21 at position 1 gives 1. With no match it
                        // stays 0, so the first value is preselected.
                        if (String.valueOf(attribute_id).equals(split[1])) {
                            tempSelect = y;
                        }
                    }
                }
                // STATUS carries the preselected index into the row, and TEXT carries the value
                // beans built above.
                entities.add(MultipleItemEntity.builder()
                        .setField(MultipleFields.TITLE, attr_name)
                        .setField(MultipleFields.ID, attr_id)
                        .setField(MultipleFields.TEXT, valuesBeen)
                        .setField(MultipleFields.SPAN_SIZE, 12)
                        .setField(MultipleFields.STATUS, tempSelect)
                        .build());
            } catch (Exception e) {

            }


        }

        final StandardAdapter standardAdapter = new StandardAdapter(R.layout.item_good_detail_standard, entities);
        recyclerView.setAdapter(standardAdapter);
        // skuData is turned back into a JSON string so fastjson can map each element onto
        // SkuDataBean.
        String json = JSONObject.toJSONString(mGoodInfo.getJSONArray("skuData"));
        final List<SkuDataBean> skuDataBeans = JSONObject.parseArray(json, SkuDataBean.class);


        // Only an exact string match with the SKU's properties counts, so pair order and
        // separators must match. With no match, skuId keeps its current value and the header views
        // are left as they are.
        for (int index = 0, size = skuDataBeans.size(); index < size; index++) {
            SkuDataBean sku = skuDataBeans.get(index);
            if (sku.getProperties().equals(mCurrentPropertid)) {
                skuId = sku.getId();
                String sku_img = sku.getSku_img();
                GlideApp.with(_mActivity)
                        .load(sku_img)
                        .apply(ImageOptionUtils.getNormalOptions())
                        .into(ivImageView);

                int ff_sid = sku.getId();
                double shop_price = sku.getShop_price();
                String properties_name = sku.getProperties_name();
                String selectedStr = "已选：" + properties_name;
                mCurrentPrice = shop_price;
                // The double is printed as is, so 12.5 shows as "¥12.5"; unlike the tap handler,
                // there is no fallback to the good's own price here.
                tvPrice.setText("¥" + String.valueOf(shop_price));
                tvSelectedStandard.setText(selectedStr);
                tvSelectedNumber.setText("库存：" + String.valueOf(sku.getStock()));
                // Gives the minus button its normal background; the buttons and watcher switch it
                // between this and the final one.
                tvSub.setBackgroundResource(R.drawable.shopping_cart_sub_bg);
                break;
            }
        }


        // Runs for each value tap: it replaces one pair in the combination, searches the SKUs for
        // the new string and updates the header, price, stock and image.
        standardAdapter.setOnStandardClickListener(new StandardAdapter.OnStandardClickListener() {
            @Override
            public void onStandardClick(StandardListBean standardListBean) {
                MultipleItemEntity entity = MultipleItemEntity.builder().build();
                int attribute_id = standardListBean.getAttribute_id();
                int parentAttributeId = standardListBean.getParentAttributeId();
                // Example: mCurrentPropertid "1:10,2:20" and a tap on value 21 under parent 2
                // builds "1:10,2:21,". If no pair carries the parent id, every pair is copied
                // unchanged.
                String[] split = mCurrentPropertid.split(",");
                StringBuffer sb = new StringBuffer();
                for (String s : split) {
                    String[] pair = s.split(":");
                    if (String.valueOf(parentAttributeId).equals(pair[0])) {
                        sb.append(parentAttributeId + ":" + attribute_id + ",");
                    } else {
                        sb.append(s + ",");
                    }
                }
                // Drops the comma appended after the last pair.
                if (sb.length() > 0) {
                    mCurrentPropertid = sb.substring(0, sb.length() - 1);
                }

                // Each non-matching SKU before the match writes the "not available" text, but the
                // matching branch overwrites it and breaks. So the error text survives only when
                // no SKU matches, and in that case skuId is reset to 0.
                skuId = 0;
                for (SkuDataBean dataBean : skuDataBeans) {
                    if (mCurrentPropertid.equals(dataBean.getProperties())) {
                        // Restores the grey colour that an earlier miss may have turned red.
                        tvSelectedStandard.setTextColor(ContextCompat.getColor(_mActivity, R.color.ec_text_999999));
                        skuId = dataBean.getId();
                        String properties_name = dataBean.getProperties_name();
                        String selectedStr = "已选：" + properties_name;

                        // The event entity gets ID, TEXT and ORDER_ID only on a match; otherwise
                        // it is posted with none of these fields set.
                        entity.setField(MultipleFields.ID, skuId);
                        entity.setField(MultipleFields.TEXT, properties_name);
                        entity.setField(MultipleFields.ORDER_ID, mCurrentPropertid);

                        double shop_price = dataBean.getShop_price();
                        // A SKU price of 0 or below falls back to the good's own shop_price; for
                        // example, 0 with a good price of 99.0 shows "¥99.0".
                        if (shop_price <= 0) {
                            shop_price = mGoodInfo.getDoubleValue("shop_price");
                        }
                        mCurrentPrice = shop_price;
                        tvPrice.setText("¥" + mCurrentPrice);
                        tvSelectedStandard.setText(selectedStr);
                        tvSelectedNumber.setText("库存：" + String.valueOf(dataBean.getStock()));
                        String sku_img = dataBean.getSku_img();
                        GlideApp.with(_mActivity)
                                .load(sku_img)
                                .apply(ImageOptionUtils.getNormalOptions())
                                .into(ivImageView);
                        break;
                    } else {
                        tvPrice.setText("");
                        tvSelectedNumber.setText("");
                        tvSelectedStandard.setText("抱歉，没有该规格商品");
                        tvSelectedStandard.setTextColor(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
                    }
                }

                // Posted on every tap, whether or not a SKU matched.
                EventBus.getDefault().post(new MessageEvent<MultipleItemEntity>("good_detail_standard_change", entity));
            }
        });

        tvResetSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button validates the typed quantity the same way as buy, then passes
                // it to onAddCard with the current skuId, which is 0 after a tap that matched no
                // SKU.
                String number = tvNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.show("数量不能为空");
                    return;
                }
                // Integer.valueOf throws on input longer than int range. The text watcher only
                // shows a toast and does not clear the field, so parseNumber shows the toast here
                // too.
                Integer amount = parseNumber(number);
                if (amount == null) {
                    return;
                }
                // Negative input such as "-3" parses and is stopped here as well.
                if (amount <= 0) {
                    ToastUtils.show("数量不能为0");
                    return;
                }
                mListener.onAddCard(amount, skuId);
            }
        });
        tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = tvNumber.getText().toString().trim();
                // A free good skips the field entirely and always sends quantity 1.
                if(isFree){//免费商品不校验数量，直接按1件加入购物车
                    mListener.onAddCard(1, skuId);
                }else {
                    if (TextUtils.isEmpty(number)) {
                        ToastUtils.show("数量不能为空");
                        return;
                    }
                    Integer amount = parseNumber(number);
                    if (amount == null) {
                        return;
                    }
                    if (amount <= 0) {
                        ToastUtils.show("数量不能为0");
                        return;
                    }
                    mListener.onAddCard(amount, skuId);
                }

            }
        });
        // Same checks as confirm; only the callback differs.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = tvNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.show("数量不能为空");
                    return;
                }
                Integer amount = parseNumber(number);
                if (amount == null) {
                    return;
                }
                if (amount <= 0) {
                    ToastUtils.show("数量不能为0");
                    return;
                }
                mListener.onBuy(amount, skuId);
            }
        });
        // Only notifies the listener; the sheet itself is not touched here.
        iconTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClose();
            }
        });

        //监听数量加减
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text counts as 1. Example: "3" becomes "2" with the normal background, "2"
                // becomes "1" with the final background, and "0" triggers the toast and resets to
                // 1.
                String number = tvNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    number = "1";
                }
                Integer current = parseNumber(number);
                if (current == null) {
                    return;
                }
                if (current > 1) {
                    int count = current;
                    count -= 1;
                    tvNumber.setText(String.valueOf(count));
                    tvSub.setBackgroundResource(count == 1 ? R.drawable.shopping_cart_sub_final_bg : R.drawable.shopping_cart_sub_bg);
                } else {
                    ToastUtils.show("该商品已经不能再减少了");
                    int count = 1;
                    tvNumber.setText(String.valueOf(count));
                    tvSub.setBackgroundResource(R.drawable.shopping_cart_sub_final_bg);
                }
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = tvNumber.getText().toString().trim();
                // Empty text counts as 0, so the first tap on an empty field gives 1.
                number = TextUtils.isEmpty(number) ? "0" : number;
                Integer count = parseNumber(number);
                if (count == null) {
                    return;
                }
                count += 1;
                tvNumber.setText(String.valueOf(count));
                // Only counts above 1 change the background, so the final look set at 1 stays
                // until the count rises.
                if (count > 1) {
                    tvSub.setBackgroundResource(count == 1 ? R.drawable.shopping_cart_sub_final_bg : R.drawable.shopping_cart_sub_bg);
                }
            }
        });
        tvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from the minus and plus buttons. It only
                // adjusts the minus background or warns, and never rewrites the field, so invalid
                // text stays until the user changes it.
                try {
                    String text = s.toString();
                    if (!TextUtils.isEmpty(text)) {
                        if (text.startsWith("0")) {
                            text = text.substring(text.lastIndexOf("0"));
                        }
                        int i = Integer.valueOf(text);
                        if (i > 1) {
                            tvSub.setBackgroundResource(i == 1 ? R.drawable.shopping_cart_sub_final_bg : R.drawable.shopping_cart_sub_bg);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show("填写的数量不符合规范或者数量过大");
                }

            }
        });
    }

    /**
     * The typed quantity, or null after the watcher's toast when it does not parse, such as a
     * number longer than int range.
     */
    private Integer parseNumber(String number) {
        // Catches only NumberFormatException; callers rule out or replace empty text before
        // calling.
        try {
            return Integer.valueOf(number);
        } catch (NumberFormatException e) {
            ToastUtils.show("填写的数量不符合规范或者数量过大");
            return null;
        }
    }

    /**
     * Must be called before any button is tapped, since every handler calls mListener directly.
     */
    public void setOnStandardClickListener(OnStandardClickListener listener) {
        this.mListener = listener;
    }
}
