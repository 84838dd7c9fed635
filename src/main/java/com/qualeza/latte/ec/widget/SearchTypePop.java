/*
 * Shows a popup list of search-field choices, each a ChooseTagBean with status 1 for the choice
 * that matches the passed key and 2 for the rest. The three-argument constructor picks the item
 * set from a type string, while the two-argument one always uses the goods_title/order_sn set.
 * Tapping a row sets it to 1 and every other row to 2, reports it to the listener, and then
 * dismisses the popup. SearchTypeAdapter draws status 1 at full opacity and dims the others.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.config.ChooseTagBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SearchTypePop extends BasePopupWindow {

    /**
     * type selects the list: "team" gives the two team keys, and "FreezeInCome" and "order" both
     * give the five order keys. Any other value, including null (equals is called on the literal),
     * leaves an empty list, so the popup shows no rows. keys is the field chosen now; for example,
     * type "order" with keys "uid" gives the fourth item status 1.
     */
    public SearchTypePop(Context context, String type, String keys, OnTypeSelectListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_search_type_pop));

        RecyclerView mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        List<ChooseTagBean> mList = new ArrayList<>();

        if ("team".equals(type)) mList = getTeamListType(keys);

        else if ("FreezeInCome".equals(type)) mList = getOrderListType(keys);

        else if ("order".equals(type)) mList = getOrderListType(keys);

        final SearchTypeAdapter adapter = new SearchTypeAdapter(mList);
        mRecyclerView.setAdapter(adapter);

        //去掉局部刷新闪屏
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The loop rewrites the status of every item so that exactly one row holds 1, and setData
        // pushes each change back to the adapter by index. The listener, if set, gets the tapped
        // bean after its status is already 1. dismiss runs after the loop, so the list state is
        // updated before the popup closes.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ChooseTagBean> mList = adapter.getData();

                int size = mList.size();

                for (int i = 0; i < size; i++) {
                    ChooseTagBean bean = mList.get(i);
                    if (position == i) {
                        bean.setStatus(1);
                        if (listener != null) listener.onTypeSelect(bean);
                    } else bean.setStatus(2);

                    adapter.setData(i, bean);
                }

                SearchTypePop.this.dismiss();
            }
        });
    }


    /**
     * Follows the same flow as the other constructor, but with the fixed list from
     * getFreeIncomeType, so only goods_title and order_sn can be chosen.
     */
    public SearchTypePop(Context context, String keys, OnTypeSelectListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_search_type_pop));

        RecyclerView mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        final SearchTypeAdapter adapter = new SearchTypeAdapter(getFreeIncomeType(keys));
        mRecyclerView.setAdapter(adapter);

        //去掉局部刷新闪屏
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ChooseTagBean> mList = adapter.getData();

                int size = mList.size();

                for (int i = 0; i < size; i++) {
                    ChooseTagBean bean = mList.get(i);
                    if (position == i) {
                        bean.setStatus(1);
                        if (listener != null) listener.onTypeSelect(bean);
                    } else bean.setStatus(2);

                    adapter.setData(i, bean);
                }

                SearchTypePop.this.dismiss();
            }
        });
    }


    /**
     * Binds each ChooseTagBean to item_search_type. The text shows getValue, alpha 1 marks status
     * 1, and any other status is drawn at 0.6.
     */
    class SearchTypeAdapter extends BaseQuickAdapter<ChooseTagBean, BaseViewHolder> {
        public SearchTypeAdapter(List<ChooseTagBean> data) {
            super(R.layout.item_search_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChooseTagBean chooseTagBean) {
            AppCompatTextView tvText = helper.getView(R.id.tvText);
            tvText.setText(chooseTagBean.getValue());
            if (chooseTagBean.getStatus() == 1) {
                tvText.setAlpha(1);
            } else {
                tvText.setAlpha(0.6f);
            }
        }
    }


    /**
     * Called once per tap with the tapped bean, whose status has just been set to 1.
     */
    public interface OnTypeSelectListener {
        void onTypeSelect(ChooseTagBean bean);
    }

    /**
     * Each builder creates new beans, each with a display label, a key, and status 1 only when
     * keys equals that key. When keys matches none of them, or is null, every item gets 2 and no
     * row is highlighted.
     */
    private List<ChooseTagBean> getTeamListType(String keys) {
        List<ChooseTagBean> mList = new ArrayList<>();
        mList.add(new ChooseTagBean("昵称", "nickname", "nickname".equals(keys) ? 1 : 2));
        mList.add(new ChooseTagBean("用户ID", "id", "id".equals(keys) ? 1 : 2));
        return mList;
    }


    private List<ChooseTagBean> getOrderListType(String keys) {
        List<ChooseTagBean> mList = new ArrayList<>();
        mList.add(new ChooseTagBean("商品名称", "goods_title", "goods_title".equals(keys) ? 1 : 2));
        mList.add(new ChooseTagBean("订单编号", "order_sn", "order_sn".equals(keys) ? 1 : 2));
        mList.add(new ChooseTagBean("下单人昵称", "nickname", "nickname".equals(keys) ? 1 : 2));
        mList.add(new ChooseTagBean("下单人ID", "uid", "uid".equals(keys) ? 1 : 2));
        mList.add(new ChooseTagBean("收件人手机号", "receiver_mobile", "receiver_mobile".equals(keys) ? 1 : 2));

        return mList;
    }

    private List<ChooseTagBean> getFreeIncomeType(String keys) {
        List<ChooseTagBean> mList = new ArrayList<>();
        mList.add(new ChooseTagBean("商品名称", "goods_title", "goods_title".equals(keys) ? 1 : 2));
        mList.add(new ChooseTagBean("订单编号", "order_sn", "order_sn".equals(keys) ? 1 : 2));
        return mList;
    }

}
