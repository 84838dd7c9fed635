/*
 * Shows a return's goods and two addresses parsed from a JSON string passed in the launch intent,
 * and hosts two tabs for sending the goods back, each a fragment in a ViewPager2 under a
 * MagicIndicator title bar. onBindView parses the goods before initFragment, so the order's
 * address id is known when the first fragment is created. Tapping tvGetAdressShow opens the
 * address list through ARouter, and an action_sales_come_adrress event later updates adressId and
 * the sender fields. An agreement line with a clickable title and a toggling icon completes the
 * screen.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Adapter;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.mine.adapter.OrderReturnGoodListAdapter;
import com.qualeza.latte.ec.sign.SignUpAuthClickSpan;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 寄回，填写物流
 */
public class SendBackDelegate1 extends BaseActivity {
    @BindView(R2.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.good_list)
    RecyclerView goodList;
    @BindView(R2.id.tv_good_number)
    AppCompatTextView mTvGoodNumber;
    @BindView(R2.id.tv_send_name_get)
    AppCompatTextView tvSendNameGet;
    @BindView(R2.id.tv_send_phone_get)
    AppCompatTextView tvSendPhoneGet;
    @BindView(R2.id.tv_send_adress_get)
    AppCompatTextView tvSendAdressGet;
    @BindView(R2.id.tv_get_adress_show)
    AppCompatTextView tvGetAdressShow;
    @BindView(R2.id.tv_get_name_get)
    AppCompatTextView tvGetNameGet;
    @BindView(R2.id.tv_get_phone_get)
    AppCompatTextView tvGetPhoneGet;
    @BindView(R2.id.tv_get_adress_get)
    AppCompatTextView tvGetAdressGet;
    @BindView(R2.id.icon_select)
    IconTextView mIconSelect;
    @BindView(R2.id.tv_auth)
    AppCompatTextView mTvAuth;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_page)
    ViewPager2 viewPage;

    /**
     * Backing list for the goods adapter; rows are added through mAdapter.addData in initGoodList.
     */
    private List<MultipleItemEntity> data = new ArrayList<>();
    private OrderReturnGoodListAdapter mAdapter;

    /**
     * Raw return-detail JSON from the launch intent; null or empty leaves the goods list and
     * addresses unfilled.
     */
    private String array;
    private OptionsPickerView mOptionsPickerView = null;
    private boolean isShow;
    /**
     * adressId starts as the order's address_id and is replaced when an address arrives through
     * onMessageEvent.
     */
    private int id, adressId;
    protected SendMeBackFragment fragment;

    private ArrayList<Fragment> mDelegates = new ArrayList<>();
    private int contentIndex = -1;
    /**
     * initAuth finds its span range from the 《 and 》 marks in this text, so both must stay in it.
     */
    private String auths = "我已阅读并且同意《服务协议》";
    /**
     * Agreement icon state, starting checked; each tap on mIconSelect flips it and swaps the icon
     * text and colour.
     */
    private boolean isSelected = true;
    /**
     * Tab titles; position i names the page at position i of mDelegates, so both lists must keep
     * the same order.
     */
    private ArrayList<String> mTitles = new ArrayList<>(Arrays.asList("上门取件", "自己寄件"));
    /**
     * Passed to the address list page as flag, which is true only when this equals 1.
     */
    private int cross_border = -1;

    /**
     * Builds the launch intent; data is the JSON string that initGoodList parses.
     */
    public static Intent newInstance(Context context, int id, String data) {
        Intent intent = new Intent(context, SendBackDelegate1.class);
        intent.putExtra("id", id);
        intent.putExtra("array", data);
        return intent;
    }

    @OnClick(R2.id.icon_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_send_back_1;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("寄回");
        // Both extras must be read before initGoodList and initFragment use them.
        id = getIntent().getIntExtra("id", 0);
        array = getIntent().getStringExtra("array");
        initGoodList(array);
        initMagicIndicator();
        initAuth();
        mIconSelect.setOnClickListener(v -> {
            if (!isSelected) {
                isSelected = true;
                mIconSelect.setText("{icon-648}");
                mIconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            } else {
                isSelected = false;
                mIconSelect.setText("{icon-647}");
                mIconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.ec_gray_cdcdcd));
            }
        });
        // Opens the address list with this return's id as sale_id; in the shown code, adressId
        // changes afterwards only through the action_sales_come_adrress event in onMessageEvent.
        tvGetAdressShow.setOnClickListener(v -> {
            ARouter.getInstance().build("/order/address/list/new")
                    .withBoolean("flag", cross_border == 1)
                    .withBoolean("isComeSale", true)
                    .withInt("is_assist", 1)
                    .withInt("sale_id", id)
                    .navigation();
        });
        // Must come after initGoodList, because the first fragment is created with the adressId
        // that parsing sets; with no JSON it receives 0.
        initFragment();
    }

    private void initGoodList(String array) {
        // Without JSON the adapter is never attached, so the list stays empty and adressId stays
        // 0.
        if (EmptyUtils.isEmpty(array)) return;
        // detail, sales and order must all be present: fastjson returns null for a missing object,
        // and the next call on it throws.
        JSONObject jsonObject = JSONObject.parseObject(array);
        JSONObject detail = jsonObject.getJSONObject("detail");
        JSONObject sales = detail.getJSONObject("sales");
        JSONArray goods = sales.getJSONArray("goods");
        JSONObject order = sales.getJSONObject("order");
        adressId = order.getIntValue("address_id");
        // A missing goods array gives zero rows, and the count label then shows 0.
        int length = goods == null ? 0 : goods.size();
        // The adapter is built on the shared data list and attached before any rows are added.
        mAdapter = new OrderReturnGoodListAdapter(R.layout.item_order_return_good_layout, data);
        goodList.setAdapter(mAdapter);
        goodList.setLayoutManager(new LinearLayoutManager(mContext));
        for (int i = 0; i < length; i++) {
            JSONObject goodObject = goods.getJSONObject(i);
            MultipleItemEntity entity = MultipleItemEntity.builder().build();
            entity.setField(CommonOb.CommonFields.TITLE, goodObject.getString("goods_name"));
            entity.setField(CommonOb.CommonFields.SUBTITLE, goodObject.getString("sku_properties_name"));
            entity.setField(CommonOb.CommonFields.PRICE, goodObject.getString("sale_price"));
            // getIntValue gives 0 when nums is missing.
            entity.setField(CommonOb.CommonFields.NUMBER, goodObject.getIntValue("nums"));
            entity.setField(CommonOb.MultipleFields.IMAGE_URL, goodObject.getString("goods_thumb"));
            // Every row carries the order's type rather than a value from the good itself.
            entity.setField(CommonOb.MultipleFields.ORDER_TYPE, order.getIntValue("type"));
            mAdapter.addData(entity);
        }
        // The label counts goods entries, not the sum of nums: two entries with nums 3 and 1 show
        // 2.
        String goodNum = String.format(mContext.getResources().getString(R.string.send_number_goods), String.valueOf(length));
        mTvGoodNumber.setText(goodNum);
        // The send-side fields come from the order's receiver, and the get-side fields come from
        // the sales record's receiver.
        String send_name = order.getString("receiver_name");
        String send_phone = order.getString("receiver_mobile");
        String send_address = order.getString("receiver_address");
        String get_name = sales.getString("receiver_name");
        String get_phone = sales.getString("receiver_mobile");
        String get_address = sales.getString("receiver_address");
        initAddressUi(send_name, send_phone, send_address, get_name, get_phone, get_address);
    }

    /**
     * Only non-empty values overwrite the views, so missing ones leave the layout's text in place.
     */
    private void initAddressUi(String send_name, String send_phone, String send_address, String get_name, String get_phone, String get_address) {
        if (EmptyUtils.isNotEmpty(send_name)) {
            tvSendNameGet.setText(send_name);
        }
        if (EmptyUtils.isNotEmpty(send_phone)) {
            tvSendPhoneGet.setText(send_phone);
        }
        if (EmptyUtils.isNotEmpty(send_address)) {
            tvSendAdressGet.setText(send_address);
        }
        if (EmptyUtils.isNotEmpty(get_name)) {
            tvGetNameGet.setText(get_name);
        }
        if (EmptyUtils.isNotEmpty(get_phone)) {
            tvGetPhoneGet.setText(get_phone);
        }
        if (EmptyUtils.isNotEmpty(get_address)) {
            tvGetAdressGet.setText(get_address);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // The constant is compared on the left, so a null action does not throw.
        if ("action_sales_come_adrress".equals(event.getAction())) {
            MultipleItemEntity data = (MultipleItemEntity) event.getData();
            // Replaces the address id taken from the order JSON.
            adressId = data.getField(CommonOb.MultipleFields.ID);
            String name = data.getField(CommonOb.AddressListFields.NAME);
            String phone = data.getField(CommonOb.AddressListFields.PHONE);
            String cardNum = data.getField(CommonOb.AddressListFields.IDCARD);
            String detailAddress = data.getField(CommonOb.AddressListFields.FULL_ADDRESS);
            // Same rule as initAddressUi: empty values keep the current text, and only the
            // send-side fields change here.
            if (EmptyUtils.isNotEmpty(name)) {
                tvSendNameGet.setText(name);
            }
            if (EmptyUtils.isNotEmpty(phone)) {
                tvSendPhoneGet.setText(phone);
            }
            if (EmptyUtils.isNotEmpty(detailAddress)) {
                tvSendAdressGet.setText(detailAddress);
            }
        }
    }

    private void initAuth() {
        SpannableString spannableString = new SpannableString(auths);
        // The range runs from the 《 to one past the 》, so both brackets are coloured: in the
        // current text 《 sits at index 8 and 》 at 13, giving the span 8 to 14.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4183c4")), auths.indexOf("《"), auths.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The click span covers the same range as the colour span and opens the agreement page.
        SignUpAuthClickSpan clickSpan = new SignUpAuthClickSpan();
        spannableString.setSpan(clickSpan, auths.indexOf("《"), auths.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        clickSpan.setOnClickListener(view -> {
            String url = Latte.getConfiguration(ConfigKeys.API_HOST) + "#/protocol/register?form=app";
            startActivity(AuthDetailDelegate.newInstance(mContext, "服务协议", url));

        });
        mTvAuth.setText(spannableString);
        // LinkMovementMethod is what lets the click span receive taps; the transparent highlight
        // hides the tap background.
        mTvAuth.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAuth.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
    }

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        navigator.setAdjustMode(true);

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
                clipPagerTitleView.setText(mTitles.get(index));
                clipPagerTitleView.getContentLeft();
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14);
                // Tapping a title jumps straight to its page with no scroll animation.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPage.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line under the selected title is as wide as its text and 1.5 pt tall,
                // converted to pixels.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
                indicator.setLineHeight(AutoSizeUtils.pt2px(mContext, 1.5f));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
    }

    private void initFragment() {
        // Pages are added in the same order as mTitles, so title i opens page i.
        fragment = SendMeBackFragment.newInstance(id, adressId);
        SendMeVBackFragment vFragment = SendMeVBackFragment.newInstance(id);
        mDelegates.add(fragment);
        mDelegates.add(vFragment);

        ViewPager2Adapter adapter = new ViewPager2Adapter(this, mDelegates);
        viewPage.setAdapter(adapter);
        // After binding, the pager's first child, its internal RecyclerView, gets a view cache the
        // size of the page list (2), so both pages' views stay cached when switching tabs.
        ViewPager2Helper.bind(magicIndicator, viewPage);
        ((RecyclerView) (viewPage.getChildAt(0))).setItemViewCacheSize(mDelegates.size());
    }

}
