/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Sharing: a goods' share data (seed "goods"), a group-buy
 * record's share data and the store owner's started group-buys (seed "group_buys"), and the pin
 * parameter a store share carries. The member center's goods ("newer"): all goods, newest (highest
 * id) first, a goods with BOOM_SALES sales or more marked as a best seller, "is_new" as the record
 * says (0 when it has none).
 */
final class ShareApi extends ApiArea {

    /** Sales from which a goods counts as a best seller (爆). */
    private static final int BOOM_SALES = 100;

    ShareApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/goods/detail", Routes.Access.OPEN, this::goodsDetail);
        routes.get("v1/group-buy-record/group-share", Routes.Access.MEMBER, this::groupShare);
        routes.get("v1/pin-activity/store-share", Routes.Access.MEMBER, this::storeShare);
        routes.get("v1/pin-activity/my-start-group", Routes.Access.MEMBER, this::myStartGroup);
        routes.get("v1/index/member-goods", Routes.Access.MEMBER, this::memberGoods);
    }

    private Object memberGoods(ApiRequest request) {
        final JSONArray goods = state.list("goods");
        final JSONArray newer = new JSONArray();
        for (int i = 0; i < goods.size(); i++) {
            final JSONObject one = goods.getJSONObject(i);
            final JSONObject item = pick(one, "id", "title", "subtitle", "shop_price");
            item.put("thumb", BackendState.withOrigin(one.getString("thumb"), request.origin));
            item.put("is_new", one.getIntValue("is_new"));
            item.put("is_boom", one.getIntValue("sale_num") >= BOOM_SALES ? 1 : 0);
            newer.add(item);
        }
        newer.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("id"), ((JSONObject) a).getLongValue("id")));
        final JSONObject data = obj();
        data.put("newer", newer);
        return data;
    }

    private JSONObject goods(long id) throws ApiException {
        final JSONArray goods = state.list("goods");
        for (int i = 0; i < goods.size(); i++) {
            if (goods.getJSONObject(i).getLongValue("id") == id) {
                return goods.getJSONObject(i);
            }
        }
        throw new ApiException(ApiException.PARAMS, "商品不存在");
    }

    /** The goods and the asker's member type (1 when nobody signs in). */
    private Object goodsDetail(ApiRequest request) throws ApiException {
        final JSONObject goods = goods(request.number("id", 0));
        final JSONObject detail = pick(goods, "title", "subtitle", "thumb", "share_thumb", "share_title", "share_goods_thumb",
                "share_new_thumb", "shop_price", "market_price", "store_price", "platform_type", "end_time",
                "special_end_time_string");
        // what the member earns over the shop price as a store owner
        detail.put("diffFee", Math.round((goods.getDoubleValue("shop_price") - goods.getDoubleValue("store_price")) * 100) / 100.0);
        final JSONObject data = obj();
        data.put("data", detail);
        data.put("member_type", request.member == null ? 1 : request.member.getIntValue("type"));
        return data;
    }

    private JSONObject groupBuy(String groupSn) throws ApiException {
        final JSONArray groups = state.list("group_buys");
        for (int i = 0; i < groups.size(); i++) {
            if (groups.getJSONObject(i).getString("group_sn").equals(groupSn)) {
                return groups.getJSONObject(i);
            }
        }
        throw new ApiException(ApiException.PARAMS, "拼团不存在");
    }

    private Object groupShare(ApiRequest request) throws ApiException {
        final JSONObject group = groupBuy(request.required("group_sn"));
        final JSONObject goods = goods(group.getLongValue("goods_id"));
        final JSONObject data = obj();
        data.put("good_name", goods.getString("title"));
        data.put("good_thumb", goods.getString("thumb"));
        data.put("platform_type", goods.getIntValue("platform_type"));
        data.put("market_price", goods.getDoubleValue("market_price"));
        data.put("member_group_price", group.getDoubleValue("group_price"));
        data.put("store_group_price", group.getDoubleValue("group_price"));
        data.put("partner_group_price", group.getDoubleValue("group_price"));
        data.put("display_price", group.getDoubleValue("group_price"));
        data.put("goods_sale_num", goods.getIntValue("sale_num"));
        final int joined = group.getJSONArray("members").size();
        data.put("success_num", joined);
        data.put("differ_num", Math.max(0, group.getIntValue("need_num") - joined));
        return data;
    }

    /** The member's pin parameter for a goods: its store and the goods. */
    private Object storeShare(ApiRequest request) throws ApiException {
        final JSONObject goods = goods(request.number("goods_id", 0));
        final JSONObject data = obj();
        data.put("pin_param", request.member.getString("store_id") + "_" + goods.getString("id"));
        return data;
    }

    /** Group-buys the member started; type 0 all, 1 going, 2 done, 3 failed; filtered by title. */
    private Object myStartGroup(ApiRequest request) throws ApiException {
        final int type = request.integer("type", 0);
        final String title = request.string("goods_title");
        final JSONArray groups = state.list("group_buys");
        final JSONArray lists = new JSONArray();
        final long now = System.currentTimeMillis() / 1000;
        for (int i = groups.size() - 1; i >= 0; i--) {
            final JSONObject group = groups.getJSONObject(i);
            if (group.getLongValue("member_id") != request.member.getLongValue("id")) {
                continue;
            }
            final JSONObject goods = goods(group.getLongValue("goods_id"));
            if (!title.isEmpty() && !goods.getString("title").contains(title)) {
                continue;
            }
            final JSONArray members = group.getJSONArray("members");
            final int diff = Math.max(0, group.getIntValue("need_num") - members.size());
            // the app's record statuses: 2 in progress, 3 formed, 4 not formed in time
            final int status = diff == 0 ? 3 : (group.getLongValue("end_at") > now ? 2 : 4);
            // type 1: the groups in progress, type 2: the ended ones
            if (type != 0 && (type == 1) != (status == 2)) {
                continue;
            }
            final JSONObject item = obj();
            item.put("goods_id", goods.getIntValue("id"));
            item.put("goods_thumb", goods.getString("thumb"));
            item.put("goods_title", goods.getString("title"));
            item.put("pin_param", group.getString("group_sn"));
            item.put("diff_person", diff);
            item.put("diff_time", Math.max(0, group.getLongValue("end_at") - now));
            item.put("status", status);
            item.put("status_name", status == 2 ? "拼团中" : status == 3 ? "拼团成功" : "拼团失败");
            item.put("remark", status == 2 ? "还差" + diff + "人成团" : status == 4 ? "差" + diff + "人未成团" : "");
            item.put("pin_success_at", status == 3 ? group.getString("success_at") : "");
            item.put("user_info", members.isEmpty() ? obj() : members.getJSONObject(0));
            item.put("follow_user_info", members.size() > 1 ? members.getJSONObject(1) : obj());
            lists.add(item);
        }
        final JSONObject data = obj();
        data.put("lists", page(lists, request.number("page", 1), request.number("page_size", 10)));
        return data;
    }
}
