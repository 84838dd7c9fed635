/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Goods, the parts the order screens use: goods reviews (the lines of the
 * member's finished orders are to review; a review moves one to the reviewed list) and coupons
 * (the member's by status: unused "wei", used "yi", expired "guo"; the ones to claim).
 * Seed: "evaluations" (made here), "coupons", "member_coupons" and the orders of OrderApi.
 */
final class GoodsApi extends ApiArea {

    /** The order area, whose finished orders are reviewed. */
    private final OrderApi orders;

    GoodsApi(BackendState state) {
        super(state);
        orders = new OrderApi(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/goods-evaluate/list", Routes.Access.MEMBER, this::evaluateList);
        routes.post("v1/goods-evaluate/evaluate", Routes.Access.MEMBER, this::evaluate);
        routes.get("v1/coupon/my-coupon", Routes.Access.MEMBER, this::myCoupons);
        routes.get("v1/coupon/list", Routes.Access.MEMBER, this::couponList);
        routes.get("v1/coupon/ajax-get", Routes.Access.MEMBER, this::takeCoupons);
    }

    // ---- reviews ----

    private JSONObject evaluation(long memberId, long extendId) {
        for (Object item : state.list("evaluations")) {
            final JSONObject evaluation = (JSONObject) item;
            if (evaluation.getLongValue("member_id") == memberId && evaluation.getLongValue("order_extend_id") == extendId) {
                return evaluation;
            }
        }
        return null;
    }

    /** The lines of the member's finished orders, oldest first, each with its order. */
    private JSONArray finishedLines(JSONObject member) {
        final JSONArray lines = new JSONArray();
        final JSONArray orders = this.orders.storeOrders(member);
        for (int i = orders.size() - 1; i >= 0; i--) {
            final JSONObject order = orders.getJSONObject(i);
            if (order.getIntValue("status") != 4) {
                continue;
            }
            for (Object g : order.getJSONArray("goods")) {
                final JSONObject line = new JSONObject(true);
                line.putAll((JSONObject) g);
                line.put("order_id", order.getLongValue("id"));
                lines.add(line);
            }
        }
        return lines;
    }

    /** Both lists, each paged after its cursor (the last id answered, 0 for the first page). */
    private Object evaluateList(ApiRequest request) throws ApiException {
        final long memberId = request.member.getLongValue("id");
        final int pageSize = Math.max(1, request.integer("pageSize", 10));
        final long yesAfter = request.number("yes_id", 0);
        final long noAfter = request.number("no_id", 0);
        final JSONArray no = new JSONArray();
        int countNo = 0;
        for (Object item : finishedLines(request.member)) {
            final JSONObject line = (JSONObject) item;
            if (evaluation(memberId, line.getLongValue("id")) != null) {
                continue;
            }
            countNo++;
            if (line.getLongValue("id") > noAfter && no.size() < pageSize) {
                no.add(pick(line, "id", "goods_id", "order_id", "goods_name", "goods_thumb", "sku_properties_name"));
            }
        }
        final JSONArray yes = new JSONArray();
        int countYes = 0;
        for (Object item : state.list("evaluations")) {
            final JSONObject evaluation = (JSONObject) item;
            if (evaluation.getLongValue("member_id") != memberId) {
                continue;
            }
            countYes++;
            if (evaluation.getLongValue("id") > yesAfter && yes.size() < pageSize) {
                final JSONObject row = pick(evaluation, "id", "goods_id", "goods_name", "goods_thumb", "sku_properties_name");
                row.put("evaluateData", pick(evaluation, "content", "created_at", "imgs", "score", "video"));
                yes.add(row);
            }
        }
        final JSONObject items = obj();
        items.put("yes", yes);
        items.put("no", no);
        final JSONObject data = obj();
        data.put("count_no", countNo);
        data.put("count_yes", countYes);
        data.put("items", items);
        data.put("yes_id", yes.isEmpty() ? yesAfter : yes.getJSONObject(yes.size() - 1).getLongValue("id"));
        data.put("no_id", no.isEmpty() ? noAfter : no.getJSONObject(no.size() - 1).getLongValue("id"));
        return data;
    }

    private Object evaluate(ApiRequest request) throws ApiException {
        final long memberId = request.member.getLongValue("id");
        final long extendId = request.number("order_extend_id", 0);
        JSONObject line = null;
        for (Object item : finishedLines(request.member)) {
            if (((JSONObject) item).getLongValue("id") == extendId) {
                line = (JSONObject) item;
            }
        }
        if (line == null) {
            throw new ApiException(40004, "该商品不能评价");
        }
        if (evaluation(memberId, extendId) != null) {
            throw new ApiException(40010, "该商品已评价");
        }
        final String content = request.string("content");
        if (content.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请填写评价内容");
        }
        final int score = request.integer("score", 5);
        if (score < 1 || score > 5) {
            throw new ApiException(ApiException.PARAMS, "评分为1到5星");
        }
        final JSONArray evaluations = state.list("evaluations");
        final JSONObject evaluation = obj();
        evaluation.put("id", state.nextId(evaluations));
        evaluation.put("member_id", memberId);
        evaluation.put("order_extend_id", extendId);
        evaluation.put("order_id", line.getLongValue("order_id"));
        evaluation.put("goods_id", line.getLongValue("goods_id"));
        evaluation.put("goods_name", line.getString("goods_name"));
        evaluation.put("goods_thumb", line.getString("goods_thumb"));
        evaluation.put("sku_properties_name", line.getString("sku_properties_name"));
        evaluation.put("score", score);
        evaluation.put("content", content);
        evaluation.put("imgs", new JSONArray(new java.util.ArrayList<Object>(request.strings("imgs"))));
        evaluation.put("video", new JSONArray(new java.util.ArrayList<Object>(request.strings("video"))));
        evaluation.put("is_anonymity", request.integer("is_anonymity", 0));
        evaluation.put("created_at", System.currentTimeMillis() / 1000);
        evaluations.add(evaluation);
        return obj();
    }

    // ---- coupons ----

    static long seconds(String time) throws ApiException {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            return format.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new ApiException(500, "优惠券时间有误");
        }
    }

    private JSONObject coupon(long id) {
        for (Object item : state.list("coupons")) {
            if (((JSONObject) item).getLongValue("id") == id) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private Object myCoupons(ApiRequest request) throws ApiException {
        final long now = System.currentTimeMillis() / 1000;
        final JSONArray wei = new JSONArray();
        final JSONArray yi = new JSONArray();
        final JSONArray guo = new JSONArray();
        for (Object item : state.list("member_coupons")) {
            final JSONObject owned = (JSONObject) item;
            final JSONObject coupon = coupon(owned.getLongValue("coupon_id"));
            if (owned.getLongValue("member_id") != request.member.getLongValue("id") || coupon == null) {
                continue;
            }
            final JSONObject row = obj();
            row.put("id", owned.getLongValue("id"));
            row.put("money", coupon.getBigDecimal("money"));
            row.put("max", coupon.getIntValue("max"));
            row.put("info", coupon.getString("info"));
            row.put("start_time", seconds(coupon.getString("start_at")));
            row.put("end_time", seconds(coupon.getString("end_at")));
            row.put("coupon", pick(coupon, "id", "description"));
            if (owned.getIntValue("used") == 1) {
                yi.add(row);
            } else if (row.getLongValue("end_time") < now) {
                guo.add(row);
            } else {
                wei.add(row);
            }
        }
        final JSONObject data = obj();
        data.put("wei", wei);
        data.put("yi", yi);
        data.put("guo", guo);
        return data;
    }

    /** Coupons still running that the member does not hold yet. */
    private Object couponList(ApiRequest request) throws ApiException {
        final long now = System.currentTimeMillis() / 1000;
        final JSONArray result = new JSONArray();
        for (Object item : state.list("coupons")) {
            final JSONObject coupon = (JSONObject) item;
            if (seconds(coupon.getString("end_at")) < now || holds(request.member, coupon.getLongValue("id"))) {
                continue;
            }
            result.add(pick(coupon, "id", "description", "info", "money", "max", "start_at", "end_at"));
        }
        return result;
    }

    private boolean holds(JSONObject member, long couponId) {
        for (Object item : state.list("member_coupons")) {
            final JSONObject owned = (JSONObject) item;
            if (owned.getLongValue("member_id") == member.getLongValue("id") && owned.getLongValue("coupon_id") == couponId) {
                return true;
            }
        }
        return false;
    }

    private Object takeCoupons(ApiRequest request) throws ApiException {
        final JSONArray owned = state.list("member_coupons");
        final long now = System.currentTimeMillis() / 1000;
        int taken = 0;
        for (String id : request.strings("ids")) {
            final JSONObject coupon = coupon(Long.parseLong(id.replaceAll("[^0-9]", "0")));
            if (coupon == null || seconds(coupon.getString("end_at")) < now || holds(request.member, coupon.getLongValue("id"))) {
                continue;
            }
            final JSONObject row = obj();
            row.put("id", state.nextId(owned));
            row.put("member_id", request.member.getLongValue("id"));
            row.put("coupon_id", coupon.getLongValue("id"));
            row.put("used", 0);
            owned.add(row);
            taken++;
        }
        if (taken == 0) {
            throw new ApiException(40010, "没有可领取的优惠券");
        }
        return obj();
    }
}
