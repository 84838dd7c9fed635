/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * After-sale (售后协助): the store owner applies for a buyer's order with
 * reason and pictures, follows it in the processing and record lists, its detail and audit
 * progress, sends the goods back with a courier number, cancels it. Seed: "sale_types",
 * "sale_reasons", "sales" (made here), the orders of OrderApi.
 * <p>
 * Sale status: 1 awaiting audit, 10 approved (send the goods back), 11 sent back (awaiting the
 * store's receipt), 3 cancelled. The platform's audit is immediate for a return or exchange
 * (type 1, 2: approved, goods to send back); a refund only (type 0) waits for the audit.
 */
final class SaleApi extends ApiArea {

    /** The handler of the platform's audit steps. */
    private static final String PLATFORM = "平台审核";

    /** The order area, whose records the sales refer to. */
    private final OrderApi orders;

    SaleApi(BackendState state) {
        super(state);
        orders = new OrderApi(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/order/sale-types", Routes.Access.MEMBER, this::saleTypes);
        routes.get("v1/order/reason", Routes.Access.MEMBER, this::reasons);
        routes.get("v1/sales/list-apply", Routes.Access.MEMBER, this::listApply);
        routes.get("v1/sales/apply-list", Routes.Access.MEMBER, this::applyGoods);
        routes.post("v1/sales/apply", Routes.Access.MEMBER, this::apply);
        routes.get("v1/sales/list-count", Routes.Access.MEMBER, this::listCount);
        routes.get("v1/sales/list-processing", Routes.Access.MEMBER, request -> saleList(request, true));
        routes.get("v1/sales/list-record", Routes.Access.MEMBER, request -> saleList(request, false));
        routes.get("v1/sales/list-comment", Routes.Access.MEMBER, this::listComment);
        routes.get("v1/sales/detail", Routes.Access.MEMBER, this::detail);
        routes.post("v1/sales/send-back", Routes.Access.MEMBER, this::sendBack);
        routes.post("v1/sales/refuse", Routes.Access.MEMBER, this::refuse);
    }

    private OrderApi orders() {
        return orders;
    }

    // ---- applying ----

    private Object saleTypes(ApiRequest request) throws ApiException {
        final JSONObject order = orders().order(request.member, request.number("order_id", 0), "");
        final JSONArray types = new JSONArray();
        for (Object item : state.list("sale_types")) {
            final JSONObject type = (JSONObject) item;
            // goods not shipped yet can only be refunded
            if (order.getIntValue("status") >= 3 || type.getIntValue("id") == 0) {
                types.add(type);
            }
        }
        return types;
    }

    private Object reasons(ApiRequest request) throws ApiException {
        final int type = request.integer("type", 0);
        final JSONArray reasons = new JSONArray();
        for (Object item : state.list("sale_reasons")) {
            final JSONObject reason = (JSONObject) item;
            if (reason.getIntValue("type") == type) {
                reasons.add(pick(reason, "id", "content"));
            }
        }
        return reasons;
    }

    /** How many of the order line are in live (not cancelled) sales. */
    private int inSale(long extendId) {
        int count = 0;
        for (Object item : state.list("sales")) {
            final JSONObject sale = (JSONObject) item;
            if (sale.getIntValue("status") == 3) {
                continue;
            }
            for (Object line : sale.getJSONArray("goods")) {
                if (((JSONObject) line).getLongValue("extend_id") == extendId) {
                    count += ((JSONObject) line).getIntValue("nums");
                }
            }
        }
        return count;
    }

    /** The latest live sale of an order, or null. */
    private JSONObject liveSale(long orderId) {
        JSONObject found = null;
        for (Object item : state.list("sales")) {
            final JSONObject sale = (JSONObject) item;
            if (sale.getLongValue("order_id") == orderId && sale.getIntValue("status") != 3) {
                found = sale;
            }
        }
        return found;
    }

    /** Paid orders of the store, each with its lines; is_sale_after once a sale is live. */
    private Object listApply(ApiRequest request) throws ApiException {
        final String keywords = request.string("keywords");
        final JSONArray rows = new JSONArray();
        for (Object item : orders().storeOrders(request.member)) {
            final JSONObject order = (JSONObject) item;
            final int status = order.getIntValue("status");
            if (status < 2 || status > 4 || (!keywords.isEmpty() && !order.getString("order_sn").contains(keywords))) {
                continue;
            }
            final JSONObject sale = liveSale(order.getLongValue("id"));
            final JSONObject buyer = order.getJSONObject("buyer");
            final JSONObject row = obj();
            row.put("id", order.getLongValue("id"));
            row.put("sale_id", sale == null ? 0 : sale.getLongValue("id"));
            row.put("order_sn", order.getString("order_sn"));
            row.put("order_type", 1);
            row.put("created_at", order.getString("created_at"));
            row.put("is_sale_after", sale == null ? 0 : 1);
            row.put("is_sale_after_name", sale == null ? "" : sale.getString("status_desc"));
            row.put("is_sale_over_day", 0);
            row.put("sale_over_day_name", "");
            row.put("receiver_name", order.getString("receiver_name"));
            row.put("receiver_mobile", order.getString("receiver_mobile"));
            row.put("buyer_nickname", buyer.getString("nickname"));
            row.put("buyer_cellphone", buyer.getString("cellphone"));
            row.put("user_type_name", buyer.getString("user_type_name"));
            row.put("other_assist_txt", "");
            final JSONArray lines = new JSONArray();
            for (Object g : order.getJSONArray("goods")) {
                final JSONObject goods = (JSONObject) g;
                final JSONObject line = pick(goods, "id", "goods_id", "goods_name", "goods_thumb", "sku_properties_name", "nums");
                line.put("order_id", order.getLongValue("id"));
                line.put("display_sale_price", goods.getBigDecimal("shop_price").setScale(2, RoundingMode.HALF_UP));
                line.put("platform_type", order.getString("platform_type"));
                lines.add(line);
            }
            row.put("order_extend", lines);
            rows.add(row);
        }
        final JSONObject data = obj();
        data.put("count", rows.size());
        data.put("items", page(rows, request.number("page", 1), request.number("pageSize", 10)));
        return data;
    }

    /** The order's lines that can still be returned; 11002 when none is left. */
    private Object applyGoods(ApiRequest request) throws ApiException {
        final JSONObject order = orders().order(request.member, request.number("order_id", 0), "");
        final long goodsId = request.number("goods_id", 0);
        final JSONArray lines = new JSONArray();
        for (Object g : order.getJSONArray("goods")) {
            final JSONObject goods = (JSONObject) g;
            final int left = goods.getIntValue("nums") - inSale(goods.getLongValue("id"));
            if (left <= 0 || (goodsId > 0 && goods.getLongValue("goods_id") != goodsId)) {
                continue;
            }
            final JSONObject line = obj();
            line.put("extend_id", goods.getLongValue("id"));
            line.put("sku_id", goods.getLongValue("sku_id"));
            line.put("goods_name", goods.getString("goods_name"));
            line.put("goods_thumb", goods.getString("goods_thumb"));
            line.put("sku_properties_name", goods.getString("sku_properties_name"));
            line.put("nums", goods.getIntValue("nums"));
            line.put("max_return_count", left);
            line.put("order_type", 1);
            line.put("sale_price", goods.getBigDecimal("shop_price").setScale(2, RoundingMode.HALF_UP));
            lines.add(line);
        }
        if (lines.isEmpty()) {
            throw new ApiException(11002, "该订单已经没有可以售后的商品");
        }
        return lines;
    }

    private Object apply(ApiRequest request) throws ApiException {
        final JSONObject order = orders().order(request.member, request.number("order_id", 0), "");
        final int type = request.integer("sale_type", -1);
        JSONObject saleType = null;
        for (Object item : state.list("sale_types")) {
            if (((JSONObject) item).getIntValue("id") == type) {
                saleType = (JSONObject) item;
            }
        }
        if (saleType == null) {
            throw new ApiException(ApiException.PARAMS, "请选择申请类型");
        }
        final String reason = request.string("reason");
        if (reason.isEmpty() || "请选择".equals(reason)) {
            throw new ApiException(ApiException.PARAMS, "请选择申请原因");
        }
        final String description = request.string("description");
        if (description.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请填写问题描述");
        }
        final JSONArray imgs = asArray(request.value("imgs"));
        if (imgs.isEmpty() && type != 0) {
            throw new ApiException(ApiException.PARAMS, "请上传图片或者视频作为凭证");
        }
        final JSONArray skus = asArray(request.value("return_sku_list"));
        if (skus.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请选择商品");
        }
        final JSONArray lines = new JSONArray();
        BigDecimal money = BigDecimal.ZERO;
        for (Object s : skus) {
            final JSONObject sku = (JSONObject) s;
            JSONObject goods = null;
            for (Object g : order.getJSONArray("goods")) {
                if (((JSONObject) g).getLongValue("id") == sku.getLongValue("extend_id")) {
                    goods = (JSONObject) g;
                }
            }
            final int count = sku.getIntValue("count");
            if (goods == null || count < 1 || count > goods.getIntValue("nums") - inSale(goods.getLongValue("id"))) {
                throw new ApiException(ApiException.PARAMS, "退货数量不正确");
            }
            final JSONObject line = pick(goods, "goods_id", "goods_name", "goods_thumb", "sku_properties_name");
            line.put("extend_id", goods.getLongValue("id"));
            line.put("nums", count);
            line.put("sale_price", goods.getBigDecimal("shop_price").setScale(2, RoundingMode.HALF_UP));
            line.put("display_sale_price", goods.getBigDecimal("shop_price").setScale(2, RoundingMode.HALF_UP));
            line.put("platform_type", order.getString("platform_type"));
            lines.add(line);
            money = money.add(goods.getBigDecimal("shop_price").multiply(BigDecimal.valueOf(count)));
        }
        final JSONArray sales = state.list("sales");
        final long id = state.nextId(sales);
        final long now = System.currentTimeMillis();
        final JSONObject sale = obj();
        sale.put("id", id);
        sale.put("member_id", request.member.getLongValue("id"));
        sale.put("order_id", order.getLongValue("id"));
        sale.put("return_sn", "SH" + order.getString("order_sn").substring(2) + id);
        sale.put("type", type);
        sale.put("type_name", saleType.getString("content"));
        sale.put("reason_id", request.number("reason_id", 0));
        sale.put("reason", reason);
        sale.put("description", description);
        sale.put("imgs", imgs);
        sale.put("goods", lines);
        sale.put("money", money.setScale(2, RoundingMode.HALF_UP));
        sale.put("created_at", now / 1000);
        sale.put("created_at_text", BackendState.format(now));
        sale.put("logistics_code", "");
        sale.put("logistics_sn", "");
        sale.put("logistics", new JSONArray());
        sale.put("is_read", 0);
        sale.put("record", new JSONArray());
        sales.add(sale);
        record(sale, 1, "售后申请已提交", saleType.getString("content") + "：" + reason, request.member.getString("username"));
        if (type == 0) {
            setStatus(sale, 1, "待审核");
        } else {
            setStatus(sale, 10, "待寄回");
            record(sale, 10, "审核通过，请寄回商品", "请在7天内寄回商品并填写快递单号", PLATFORM);
        }
        final JSONObject data = obj();
        data.put("id", id);
        data.put("is_fast_audit", 0);
        data.put("popup_img", "");
        data.put("fast_audit_msg", "");
        return data;
    }

    /** A list parameter sent as a JSON array (raw body) or as its text. */
    private static JSONArray asArray(Object value) {
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value == null || String.valueOf(value).trim().isEmpty()) {
            return new JSONArray();
        }
        try {
            return JSONArray.parseArray(String.valueOf(value));
        } catch (RuntimeException e) {
            return new JSONArray();
        }
    }

    private static void setStatus(JSONObject sale, int status, String desc) {
        sale.put("status", status);
        sale.put("status_desc", desc);
    }

    /** A step of the sale; master_name is who handled it (the store or the platform's audit). */
    private static void record(JSONObject sale, int status, String content, String remark, String master) {
        final JSONObject record = obj();
        record.put("status", status);
        record.put("content", content);
        record.put("remark", remark);
        record.put("master_name", master);
        record.put("created_at", BackendState.now());
        sale.getJSONArray("record").add(record);
    }

    // ---- lists ----

    private JSONArray memberSales(JSONObject member) {
        final JSONArray result = new JSONArray();
        final JSONArray sales = state.list("sales");
        for (int i = sales.size() - 1; i >= 0; i--) {
            if (sales.getJSONObject(i).getLongValue("member_id") == member.getLongValue("id")) {
                result.add(sales.get(i));
            }
        }
        return result;
    }

    private static boolean processing(JSONObject sale) {
        final int status = sale.getIntValue("status");
        return status == 1 || status == 10 || status == 11;
    }

    private Object listCount(ApiRequest request) throws ApiException {
        int processing = 0;
        int unread = 0;
        final JSONArray sales = memberSales(request.member);
        for (Object item : sales) {
            final JSONObject sale = (JSONObject) item;
            if (processing(sale)) {
                processing++;
            }
            if (sale.getIntValue("is_read") == 0) {
                unread++;
            }
        }
        int applicable = 0;
        for (Object item : orders().storeOrders(request.member)) {
            final JSONObject order = (JSONObject) item;
            if (order.getIntValue("status") >= 2 && order.getIntValue("status") <= 4 && liveSale(order.getLongValue("id")) == null) {
                applicable++;
            }
        }
        final JSONObject data = obj();
        data.put("apply_num", applicable);
        data.put("processing_num", processing);
        data.put("comment_num", 0);
        data.put("record_num", sales.size());
        data.put("sales_record_unread_num", unread);
        return data;
    }

    /** Processing: the live sales; record: all of them. */
    private Object saleList(ApiRequest request, boolean processingOnly) throws ApiException {
        final String keywords = request.string("keywords");
        final JSONArray rows = new JSONArray();
        for (Object item : memberSales(request.member)) {
            final JSONObject sale = (JSONObject) item;
            if (processingOnly && !processing(sale)) {
                continue;
            }
            final JSONObject order = orders().order(request.member, sale.getLongValue("order_id"), "");
            if (!keywords.isEmpty() && !order.getString("order_sn").contains(keywords) && !sale.getString("return_sn").contains(keywords)) {
                continue;
            }
            rows.add(row(sale, order));
        }
        final JSONObject data = obj();
        data.put("count", rows.size());
        data.put("items", page(rows, request.number("page", 1), request.number("pageSize", 10)));
        return data;
    }

    private static JSONObject row(JSONObject sale, JSONObject order) {
        final JSONObject buyer = order.getJSONObject("buyer");
        final JSONObject row = obj();
        row.put("id", sale.getLongValue("id"));
        row.put("order_id", order.getLongValue("id"));
        row.put("order_type", 1);
        row.put("created_at", sale.getString("created_at_text"));
        row.put("status_desc", sale.getString("status_desc"));
        row.put("type_name", sale.getString("type_name"));
        row.put("is_can_cancel", sale.getIntValue("status") == 1 || sale.getIntValue("status") == 10 ? 1 : 0);
        row.put("is_read", sale.getIntValue("is_read"));
        final JSONObject orderRow = obj();
        orderRow.put("order_sn", order.getString("order_sn"));
        orderRow.put("buyer_nickname", buyer.getString("nickname"));
        orderRow.put("buyer_cellphone", buyer.getString("cellphone"));
        orderRow.put("user_type_name", buyer.getString("user_type_name"));
        orderRow.put("receiver_name", order.getString("receiver_name"));
        orderRow.put("receiver_mobile", order.getString("receiver_mobile"));
        row.put("order", orderRow);
        final JSONArray extend = new JSONArray();
        for (Object g : sale.getJSONArray("goods")) {
            final JSONObject line = pick((JSONObject) g, "goods_id", "goods_name", "goods_thumb", "sku_properties_name", "nums", "display_sale_price", "platform_type");
            line.put("id", ((JSONObject) g).getLongValue("extend_id"));
            line.put("order_id", order.getLongValue("id"));
            extend.add(line);
        }
        row.put("extend", extend);
        return row;
    }

    /** Sales to be reviewed: none are asked for a review by this stand-in's buyers. */
    private Object listComment(ApiRequest request) {
        final JSONObject data = obj();
        data.put("count", 0);
        data.put("items", new JSONArray());
        return data;
    }

    // ---- one sale ----

    private JSONObject sale(ApiRequest request, String key) throws ApiException {
        final long id = request.number(key, 0);
        for (Object item : memberSales(request.member)) {
            if (((JSONObject) item).getLongValue("id") == id) {
                return (JSONObject) item;
            }
        }
        throw new ApiException(40004, "售后单不存在");
    }

    private Object detail(ApiRequest request) throws ApiException {
        final JSONObject sale = sale(request, "id");
        sale.put("is_read", 1);
        final JSONObject order = orders().order(request.member, sale.getLongValue("order_id"), "");
        final int status = sale.getIntValue("status");
        final JSONObject sales = pick(sale, "id", "type", "type_name", "status", "reason", "description", "imgs",
                "return_sn", "money", "created_at", "logistics_code", "logistics_sn");
        // the audit progress page reads the applying time as start_time
        sales.put("start_time", sale.getLongValue("created_at"));
        sales.put("goods", sale.getJSONArray("goods"));
        final JSONObject orderRow = obj();
        orderRow.put("order_sn", order.getString("order_sn"));
        orderRow.put("type", 1);
        orderRow.put("address_id", 0);
        orderRow.put("receiver_name", order.getString("receiver_name"));
        orderRow.put("receiver_mobile", order.getString("receiver_mobile"));
        orderRow.put("receiver_address", order.getString("receiver_address"));
        sales.put("order", orderRow);
        sales.put("complete_imgs", new JSONArray());
        sales.put("complete_description", "");
        sales.put("remark", "");
        sales.put("microbean", BigDecimal.ZERO);
        sales.put("appeal_status", 0);
        sales.put("is_review", 0);
        sales.put("assist_txt", "");
        sales.put("user_send_notice", status == 10 ? "请在7天内寄回商品并填写快递单号" : "");
        // the store's return address
        sales.put("receiver_name", "张晓");
        sales.put("receiver_mobile", request.member.getString("phone"));
        sales.put("receiver_address", "上海市浦东新区张江路88号 售后部");
        sales.put("left_user_send_time", status == 10 ? 7 * 24 * 3600 : 0);
        sales.put("logistics_modify_can", status == 11 ? 1 : 0);
        // 102 cancel, 103 send the goods back, 105 change the courier number already sent
        final JSONArray operate = new JSONArray();
        if (status == 1 || status == 10) {
            operate.add(102);
        }
        if (status == 10) {
            operate.add(103);
        }
        if (status == 11) {
            operate.add(105);
        }
        sales.put("can_operate", operate);
        final JSONObject detail = obj();
        detail.put("sales", sales);
        final JSONObject data = obj();
        data.put("detail", detail);
        data.put("record", sale.getJSONArray("record"));
        return data;
    }

    /** The courier and number of the returned goods; asks to confirm an unusual number first. */
    private Object sendBack(ApiRequest request) throws ApiException {
        final JSONObject sale = sale(request, "id");
        final int status = sale.getIntValue("status");
        if (status != 10 && status != 11) {
            throw new ApiException(40010, "当前售后单无需寄回");
        }
        final JSONObject express = OrderApi.express(state, request.required("express_code"));
        final String number = request.required("logistics_sn");
        final JSONObject data = obj();
        if (!number.matches("[A-Za-z0-9]{8,}") && request.integer("is_confirm", 0) != 1) {
            data.put("confirm_txt", "快递单号「" + number + "」格式少见，请确认无误后提交");
            return data;
        }
        sale.put("logistics_code", express.getString("express_code"));
        sale.put("logistics_sn", number);
        final JSONArray track = new JSONArray();
        final JSONObject first = obj();
        first.put("time", BackendState.now());
        first.put("context", express.getString("name") + "已揽收");
        track.add(first);
        sale.put("logistics", track);
        setStatus(sale, 11, "待商家收货");
        record(sale, 11, "商品已寄回", express.getString("name") + " " + number, request.member.getString("username"));
        data.put("confirm_txt", "");
        return data;
    }

    private Object refuse(ApiRequest request) throws ApiException {
        final JSONObject sale = sale(request, "id");
        if (sale.getIntValue("status") != 1 && sale.getIntValue("status") != 10) {
            throw new ApiException(40010, "当前售后单不能取消");
        }
        setStatus(sale, 3, "已取消");
        record(sale, 3, "售后申请已取消", "", request.member.getString("username"));
        return obj();
    }
}
