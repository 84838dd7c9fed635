/*
 * Tab listing the orders that can still get an after-sales request. It gives the base tab its
 * endpoint, its empty text, a section adapter built from an item layout and a shared header
 * layout, and a converter that also receives the tab type. The list reloads when a request is
 * submitted or cancelled, since both change which orders qualify.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListAdapter;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListSectionBean;
import com.qualeza.latte.ec.mine.convert.OrderReturnDataApplyConvertV;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后协助 - 售后申请：可申请售后的订单（v1/sales/list-apply）
 */
public class OrderReturnListDelegate extends BaseOrderReturnTabDelegate {

    public static OrderReturnListDelegate newInstance(int type) {
        OrderReturnListDelegate delegate = new OrderReturnListDelegate();
        delegate.setArguments(typeArguments(type));
        return delegate;
    }

    @Override
    protected String url() {
        return "v1/sales/list-apply";
    }

    @Override
    protected String emptyText() {
        return "暂无可申请售后的订单";
    }

    @Override
    protected BaseSectionQuickAdapter<OrderReturnListSectionBean, BaseViewHolder> createAdapter() {
        return new OrderReturnListAdapter(R.layout.item_order_return_item_list, R.layout.item_order_return_list_header, new ArrayList<>());
    }

    @Override
    protected List<OrderReturnListSectionBean> convert(String response) {
        // Unlike the comment tab, this converter receives the tab type from the base class along
        // with the raw response.
        return new OrderReturnDataApplyConvertV().convert(response, type);
    }

    /**
     * 提交或取消售后后，订单能否再申请会变
     */
    @Override
    protected boolean refreshesOn(String action) {
        return "return_apply_success".equals(action) || "order_return_cancel".equals(action);
    }
}
