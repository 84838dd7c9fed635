/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

/**
 * The store's orders (achievement list, order management list and counts,
 * order detail, receipts, logistics, couriers). Seed: "orders" (store_member_id, status, buyer,
 * goods[], logistics[], created_at or days_ago), "express". Amounts (goods fee, paid fee, commission) are computed from the order's goods.
 */
final class OrderApi extends ApiArea {

    /** status → name; 1 unpaid, 2 paid (to ship), 3 shipped, 4 finished, 5 closed */
    static final String[] STATUS_NAMES = {"", "待付款", "待发货", "待收货", "已完成", "已关闭"};

    OrderApi(BackendState state) {
        super(state);
        WalletApi.dateByDaysAgo(state.list("orders"));
    }

    @Override
    void register(Routes routes) {
        routes.get("v2/member-achievement/list", Routes.Access.MEMBER, this::achievementList);
        routes.get("v2/member-achievement/statistic", Routes.Access.MEMBER, this::achievementStatistic);
        routes.get("v1/order/detail", Routes.Access.MEMBER, this::detail);
        routes.get("v1/order/order-receipt", Routes.Access.MEMBER, this::receipt);
        routes.get("v1/order/order-receipt-more", Routes.Access.MEMBER, this::receiptMore);
        routes.get("v2/order-manage/list", Routes.Access.MEMBER, this::manageList);
        routes.get("v2/order-manage/statistic", Routes.Access.MEMBER, this::manageStatistic);
        routes.get("v1/order/logistics", Routes.Access.MEMBER, this::logistics);
        routes.get("v1/express/list", Routes.Access.MEMBER, request -> {
            final JSONObject data = obj();
            data.put("items", state.list("express"));
            return data;
        });
    }

    // ---- records ----

    /** The member's store orders, newest first. */
    JSONArray storeOrders(JSONObject member) {
        final JSONArray result = new JSONArray();
        final JSONArray orders = state.list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            final JSONObject order = orders.getJSONObject(i);
            if (order.getLongValue("store_member_id") == member.getLongValue("id")) {
                result.add(order);
            }
        }
        return result;
    }

    /** The member's order by id, else by order_sn; 404-like refusal when neither matches. */
    JSONObject order(JSONObject member, long id, String orderSn) throws ApiException {
        for (Object item : storeOrders(member)) {
            final JSONObject order = (JSONObject) item;
            if ((id > 0 && order.getLongValue("id") == id) || (id <= 0 && !orderSn.isEmpty() && orderSn.equals(order.getString("order_sn")))) {
                return order;
            }
        }
        throw new ApiException(40004, "订单不存在");
    }

    /** Settled once the order is finished; else pending. */
    static int isPay(JSONObject order) {
        return order.getIntValue("status") == 4 ? 2 : 1;
    }

    static BigDecimal goodsFee(JSONObject order) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object item : order.getJSONArray("goods")) {
            final JSONObject goods = (JSONObject) item;
            total = total.add(goods.getBigDecimal("shop_price").multiply(BigDecimal.valueOf(goods.getLongValue("nums"))));
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal actualFee(JSONObject order) {
        return goodsFee(order).add(MineApi.money(order, "freight_fee")).add(MineApi.money(order, "insurance_fee"))
                .subtract(MineApi.money(order, "coupon_fee")).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal commission(JSONObject order) {
        return actualFee(order).multiply(order.getBigDecimal("commission_rate")).setScale(2, RoundingMode.HALF_UP);
    }

    static int nums(JSONObject order) {
        int nums = 0;
        for (Object item : order.getJSONArray("goods")) {
            nums += ((JSONObject) item).getIntValue("nums");
        }
        return nums;
    }

    // ---- achievement (the performance tab's order list) ----

    /**
     * Orders of the tab (sta_type 2 = team orders only), bucket (is_pay), keyword and days
     * (start_time..end_time, yyyy-MM-dd, either may be empty).
     */
    private JSONArray achievementOrders(ApiRequest request, boolean byPay, int staType) throws ApiException {
        final String start = request.string("start_time");
        final String end = request.string("end_time");
        final int isPay = request.integer("is_pay", 0);
        final int status = request.integer("status", -1);
        final String keyword = request.string("keyword");
        final JSONArray result = new JSONArray();
        for (Object item : storeOrders(request.member)) {
            final JSONObject order = (JSONObject) item;
            if ((staType == 2 && order.getIntValue("team") != 1) || !WalletApi.inRange(order, start, end)) {
                continue;
            }
            if (byPay && isPay > 0 && isPay(order) != isPay) {
                continue;
            }
            if (status > 0 && order.getIntValue("status") != status) {
                continue;
            }
            if (!keyword.isEmpty() && !order.getString("order_sn").contains(keyword)
                    && !order.getJSONArray("goods").getJSONObject(0).getString("goods_name").contains(keyword)) {
                continue;
            }
            if (order.getIntValue("status") == 1 || order.getIntValue("status") == 5) {
                // unpaid and closed orders bring no achievement
                continue;
            }
            result.add(order);
        }
        return result;
    }

    /** Cursor paging: "id" is the last id answered (0 for the first page), 10 a page. */
    private Object achievementList(ApiRequest request) throws ApiException {
        final long after = request.number("id", 0);
        final JSONArray orders = achievementOrders(request, true, request.integer("sta_type", 1));
        final JSONArray items = new JSONArray();
        long last = after; // an empty page leaves the cursor where it was
        boolean started = after == 0;
        for (Object item : orders) {
            final JSONObject order = (JSONObject) item;
            if (!started) {
                started = order.getLongValue("id") == after;
                continue;
            }
            if (items.size() == 10) {
                break;
            }
            final JSONObject first = order.getJSONArray("goods").getJSONObject(0);
            final JSONObject buyer = order.getJSONObject("buyer");
            final JSONObject row = obj();
            row.put("id", order.getLongValue("id"));
            row.put("avatar", buyer.getString("avatar"));
            row.put("username", buyer.getString("nickname"));
            row.put("is_pay_name", isPay(order) == 2 ? "已结算" : "待结算");
            row.put("goods_thumb", first.getString("goods_thumb"));
            row.put("goods_title", first.getString("goods_name"));
            row.put("actual_fee", actualFee(order));
            row.put("order_sn", order.getString("order_sn"));
            row.put("status_name", STATUS_NAMES[order.getIntValue("status")]);
            row.put("member_type_name", buyer.getString("member_type_name"));
            row.put("created_at", order.getString("created_at"));
            row.put("yongjin_money", commission(order));
            row.put("platform_type", order.getString("platform_type"));
            row.put("order_uid", buyer.getString("uid"));
            items.add(row);
            last = order.getLongValue("id");
        }
        final JSONObject data = obj();
        if (request.integer("first", 0) == 1) {
            final JSONObject date = dateRanges(request.member);
            data.put("date", date);
            data.put("current_date", currentDate(date, request.string("start_time"), request.string("end_time")));
        }
        data.put("id", last);
        data.put("items", items);
        return data;
    }

    /** The time picker's preset ranges, from today (Beijing time); 累计 from the first order's day. */
    private JSONObject dateRanges(JSONObject member) {
        final Calendar today = WalletApi.today();
        String first = WalletApi.day(today);
        for (Object item : storeOrders(member)) {
            final String created = ((JSONObject) item).getString("created_at").substring(0, 10);
            if (created.compareTo(first) < 0) {
                first = created;
            }
        }
        final JSONObject date = obj();
        date.put("total", range(first, WalletApi.day(today)));
        final Calendar yesterday = WalletApi.today();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        date.put("yesterday", range(WalletApi.day(yesterday), WalletApi.day(yesterday)));
        date.put("today", range(WalletApi.day(today), WalletApi.day(today)));
        final Calendar week = WalletApi.today();
        // the week starts on Monday
        week.add(Calendar.DAY_OF_MONTH, -((week.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        date.put("current_week", range(WalletApi.day(week), WalletApi.day(today)));
        final Calendar month = WalletApi.today();
        month.set(Calendar.DAY_OF_MONTH, 1);
        date.put("current_month", range(WalletApi.day(month), WalletApi.day(today)));
        return date;
    }

    private static JSONObject range(String begin, String end) {
        final JSONObject range = obj();
        range.put("begin", begin);
        range.put("end", end);
        return range;
    }

    /** The preset whose range was asked; "total" for no range or one that is no preset. */
    private static String currentDate(JSONObject date, String start, String end) {
        for (String key : date.keySet()) {
            final JSONObject range = date.getJSONObject(key);
            if (range.getString("begin").equals(start) && range.getString("end").equals(end)) {
                return key;
            }
        }
        return "total";
    }

    private Object achievementStatistic(ApiRequest request) throws ApiException {
        int waitCount = 0;
        int payedCount = 0;
        BigDecimal waitAmount = BigDecimal.ZERO;
        BigDecimal payedAmount = BigDecimal.ZERO;
        final JSONArray orders = achievementOrders(request, false, request.integer("sta_type", 1));
        for (Object item : orders) {
            final JSONObject order = (JSONObject) item;
            if (isPay(order) == 2) {
                payedCount++;
                payedAmount = payedAmount.add(commission(order));
            } else {
                waitCount++;
                waitAmount = waitAmount.add(commission(order));
            }
        }
        final JSONObject data = obj();
        data.put("payed_amount", payedAmount.setScale(2, RoundingMode.HALF_UP));
        data.put("payed_count", payedCount);
        // the team tab's count, with the same filters whichever tab asks
        data.put("sta_count", achievementOrders(request, false, 2).size());
        data.put("wait_pay_amount", waitAmount.setScale(2, RoundingMode.HALF_UP));
        data.put("wait_pay_count", waitCount);
        return data;
    }

    // ---- one order ----

    private Object detail(ApiRequest request) throws ApiException {
        final JSONObject order = order(request.member, request.number("id", 0), request.string("order_sn"));
        final JSONObject data = obj();
        data.put("id", order.getLongValue("id"));
        data.put("order_sn", order.getString("order_sn"));
        data.put("status_name", STATUS_NAMES[order.getIntValue("status")]);
        data.put("created_at", order.getString("created_at"));
        data.put("express_code", order.getString("express_code"));
        data.put("logistics_name", order.getString("logistics_name"));
        data.put("logistics_sn", order.getString("logistics_sn"));
        data.put("logistics_sn_new", "");
        data.put("logistics_count", order.getString("logistics_sn").isEmpty() ? 0 : 1);
        final JSONArray track = order.getJSONArray("logistics");
        data.put("record", track.isEmpty() ? obj() : track.getJSONObject(track.size() - 1));
        data.put("goods_fee", goodsFee(order));
        data.put("freight_fee", MineApi.money(order, "freight_fee"));
        data.put("coupon_fee", MineApi.money(order, "coupon_fee"));
        data.put("insurance_fee", MineApi.money(order, "insurance_fee"));
        data.put("actual_fee", actualFee(order));
        data.put("yongjin_money", commission(order));
        data.put("nums", nums(order));
        final JSONArray extend = new JSONArray();
        for (Object item : order.getJSONArray("goods")) {
            final JSONObject goods = (JSONObject) item;
            final JSONObject row = pick(goods, "id", "goods_id", "goods_name", "goods_thumb", "nums", "sku_properties_name");
            row.put("shop_price", goods.getBigDecimal("shop_price").setScale(2, RoundingMode.HALF_UP));
            row.put("platform_type", order.getString("platform_type"));
            extend.add(row);
        }
        data.put("orderExtend", extend);
        return data;
    }

    private Object receipt(ApiRequest request) throws ApiException {
        return receiptOf(order(request.member, request.number("id", 0), request.string("order_sn")), request.origin);
    }

    /** The receipts of the chosen orders ("ids": order ids joined by commas), 1 to 10 of them. */
    private Object receiptMore(ApiRequest request) throws ApiException {
        final String[] ids = request.required("ids").split(",");
        if (ids.length > 10) {
            throw new ApiException(ApiException.PARAMS, "单次最多选择10个");
        }
        final JSONArray data = new JSONArray();
        for (String id : ids) {
            final long orderId;
            try {
                orderId = Long.parseLong(id.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(ApiException.PARAMS, "订单不存在");
            }
            data.add(receiptOf(order(request.member, orderId, ""), request.origin));
        }
        return data;
    }

    private static JSONObject receiptOf(JSONObject order, String origin) {
        final JSONObject first = order.getJSONArray("goods").getJSONObject(0);
        final JSONObject data = obj();
        data.put("order_sn", order.getString("order_sn"));
        data.put("created_at", order.getString("created_at"));
        data.put("status_name", STATUS_NAMES[order.getIntValue("status")]);
        data.put("goods_title", first.getString("goods_name"));
        data.put("goods_thumb", first.getString("goods_thumb"));
        data.put("sku_properties_name", first.getString("sku_properties_name"));
        data.put("nums", String.valueOf(nums(order)));
        data.put("goods_fee", goodsFee(order));
        data.put("freight_fee", MineApi.money(order, "freight_fee"));
        data.put("order_fee", goodsFee(order).add(MineApi.money(order, "freight_fee")));
        data.put("actual_fee", actualFee(order));
        data.put("receiver_name", order.getString("receiver_name"));
        data.put("receiver_mobile", order.getString("receiver_mobile"));
        data.put("receiver_address", order.getString("receiver_address"));
        data.put("qr_url", origin + "/uploads/receipt/" + order.getString("order_sn"));
        data.put("is_default", 1);
        return data;
    }

    // ---- order management (the store's order list with its status tabs) ----

    /**
     * The store's orders for the list's filters: status (-1 or 0 all, 2 to ship, 3 shipped, 6 with
     * an after-sale), start_time/end_time (days, "yyyy-MM-dd", either may be empty) and the
     * keyword in the field keyword_type names.
     */
    private JSONArray manageOrders(ApiRequest request, boolean byStatus) throws ApiException {
        final int status = request.integer("status", -1);
        final String start = request.string("start_time");
        final String end = request.string("end_time");
        final String keywordType = request.string("keyword_type");
        final String keyword = request.string("keyword");
        final JSONArray result = new JSONArray();
        for (Object item : storeOrders(request.member)) {
            final JSONObject order = (JSONObject) item;
            if (byStatus && status > 0 && (status == 6 ? !hasSale(order) : order.getIntValue("status") != status)) {
                continue;
            }
            final String day = order.getString("created_at").substring(0, 10);
            if ((!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)) {
                continue;
            }
            if (!keyword.isEmpty() && !matches(order, keywordType, keyword)) {
                continue;
            }
            result.add(order);
        }
        return result;
    }

    private boolean hasSale(JSONObject order) {
        for (Object sale : state.list("sales")) {
            if (((JSONObject) sale).getLongValue("order_id") == order.getLongValue("id")) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JSONObject order, String keywordType, String keyword) {
        final JSONObject buyer = order.getJSONObject("buyer");
        switch (keywordType) {
            case "order_sn":
                return order.getString("order_sn").contains(keyword);
            case "nickname":
                return buyer.getString("nickname").contains(keyword);
            case "uid":
                return buyer.getString("uid").equals(keyword);
            case "receiver_mobile":
                return order.getString("receiver_mobile").contains(keyword);
            default:
                for (Object goods : order.getJSONArray("goods")) {
                    if (((JSONObject) goods).getString("goods_name").contains(keyword)) {
                        return true;
                    }
                }
                return false;
        }
    }

    /** Cursor paging as the achievement list, pageSize rows; the first page carries the date ranges. */
    private Object manageList(ApiRequest request) throws ApiException {
        final long after = request.number("id", 0);
        final long pageSize = request.number("pageSize", 10);
        final JSONArray items = new JSONArray();
        long last = after; // an empty page leaves the cursor where it was
        boolean started = after == 0;
        for (Object item : manageOrders(request, true)) {
            final JSONObject order = (JSONObject) item;
            if (!started) {
                started = order.getLongValue("id") == after;
                continue;
            }
            if (items.size() == pageSize) {
                break;
            }
            final JSONObject first = order.getJSONArray("goods").getJSONObject(0);
            final JSONObject buyer = order.getJSONObject("buyer");
            final JSONObject row = obj();
            row.put("id", order.getLongValue("id"));
            row.put("order_id", order.getString("id"));
            row.put("order_sn", order.getString("order_sn"));
            row.put("order_uid", buyer.getString("uid"));
            row.put("avatar", buyer.getString("avatar"));
            row.put("username", buyer.getString("nickname"));
            row.put("status_name", STATUS_NAMES[order.getIntValue("status")]);
            row.put("goods_thumb", first.getString("goods_thumb"));
            row.put("goods_title", first.getString("goods_name"));
            row.put("member_type", buyer.getIntValue("member_type"));
            row.put("member_type_name", buyer.getString("member_type_name"));
            row.put("actual_fee", actualFee(order).toPlainString());
            row.put("yongjin_money", commission(order).toPlainString());
            row.put("created_at", order.getString("created_at"));
            row.put("platform_type", order.getString("platform_type"));
            items.add(row);
            last = order.getLongValue("id");
        }
        final JSONObject data = obj();
        if ("1".equals(request.string("first"))) {
            data.put("date", dateRanges(request.member));
        }
        data.put("id", last);
        data.put("items", items);
        return data;
    }

    /** The counts of the list's filters by state: to pay, going (paid or shipped), finished, closed. */
    private Object manageStatistic(ApiRequest request) throws ApiException {
        final int[] counts = new int[6];
        for (Object item : manageOrders(request, false)) {
            counts[((JSONObject) item).getIntValue("status")]++;
        }
        final JSONObject data = obj();
        data.put("wait_count", counts[1]);
        data.put("ing_count", counts[2] + counts[3]);
        data.put("finish_count", counts[4]);
        data.put("close_count", counts[5]);
        return data;
    }

    /**
     * The track of a parcel: an order's (by courier and number) or a returned sale's; newest
     * first.
     */
    private Object logistics(ApiRequest request) throws ApiException {
        final String code = request.required("express_code");
        final String number = request.required("logistics_sn");
        JSONArray track = null;
        for (Object item : state.list("orders")) {
            final JSONObject order = (JSONObject) item;
            if (code.equals(order.getString("express_code")) && number.equals(order.getString("logistics_sn"))) {
                track = order.getJSONArray("logistics");
            }
        }
        for (Object item : state.list("sales")) {
            final JSONObject sale = (JSONObject) item;
            if (code.equals(sale.getString("logistics_code")) && number.equals(sale.getString("logistics_sn"))) {
                track = sale.getJSONArray("logistics");
            }
        }
        if (track == null) {
            throw new ApiException(40004, "暂无物流信息");
        }
        final JSONObject express = express(state, code);
        final JSONArray items = new JSONArray();
        for (int i = track.size() - 1; i >= 0; i--) {
            items.add(track.get(i));
        }
        final JSONObject data = obj();
        data.put("items", items);
        data.put("logistics_name", express.getString("name"));
        data.put("logistics_sn", number);
        data.put("phone", express.getString("phone"));
        return data;
    }

    static JSONObject express(BackendState state, String code) throws ApiException {
        for (Object item : state.list("express")) {
            if (code.equals(((JSONObject) item).getString("express_code"))) {
                return (JSONObject) item;
            }
        }
        throw new ApiException(ApiException.PARAMS, "快递公司不存在");
    }
}
