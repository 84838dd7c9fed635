/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The store workbench (tab 0): the store index with its balances and
 * badge counts, the menu, the date types and the visitor / order / new-people counts of a date
 * type. Seed: "stores" (one per member_id, with its menu, notice and tips), "stat_date_types"
 * ({type, desc, from_days, to_days}: days back from today, both ends included), and the records
 * the counts are computed from: "store_visits", "store_orders" (amount, settled), "store_team"
 * (new members), "store_applies" (status 0 = waiting) and "store_messages" (read). A record's day
 * is "days_ago" days before today. The store settings (store-set, edit-store, save-wechat,
 * edit-privacy) change the store record that the index answers. The traffic screens read
 * "goods_browsing" ({store_id, goods_id, uid, days_ago, order_num}: a visitor of the owner's
 * "team_fans" looked at a goods of "goods" and ordered it order_num times).
 */
final class ShopApi extends ApiArea {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    ShopApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/member-store/index", Routes.Access.MEMBER, this::index);
        routes.get("v1/member-store/store-menu", Routes.Access.MEMBER, this::menu);
        routes.get("v2/member-store/stat-date-type", Routes.Access.MEMBER, this::dateTypes);
        routes.get("v2/member-store/visitor-num", Routes.Access.MEMBER, this::visitorNum);
        routes.get("v2/member-store/achievement", Routes.Access.MEMBER, this::achievement);
        routes.get("v2/member-store/people-num", Routes.Access.MEMBER, this::peopleNum);
        routes.post("v2/member-store/store-set", Routes.Access.MEMBER, this::storeSet);
        routes.post("v1/member/edit-store", Routes.Access.MEMBER, this::editStore);
        routes.post("v1/member/save-wechat", Routes.Access.MEMBER, this::saveWechat);
        routes.post("v1/member/edit-privacy", Routes.Access.MEMBER, this::editPrivacy);
        routes.get("v2/member-store/flow-stat", Routes.Access.MEMBER, this::flowStat);
        routes.get("v1/visitors/product-browsing", Routes.Access.MEMBER, this::browsing);
        routes.get("v1/visitors/product-browsing-detail", Routes.Access.MEMBER, this::browsingDetail);
    }

    /** One field of the store settings: type 1 avatar, 3 WeChat QR picture (empty clears it), 4 signature. */
    private Object storeSet(ApiRequest request) throws ApiException {
        final JSONObject store = store(request);
        switch ((int) request.number("type", 0)) {
            case 1:
                store.put("avatar", request.required("avatar").replace(request.origin, "{origin}"));
                break;
            case 3:
                store.put("wechat_img", request.string("wechat_img").replace(request.origin, "{origin}"));
                break;
            case 4:
                store.put("description", request.string("signature"));
                break;
            default:
                throw new ApiException(ApiException.PARAMS, "设置类型错误");
        }
        return null;
    }

    /** The whole store card at once; the name can't be emptied. */
    private Object editStore(ApiRequest request) throws ApiException {
        final JSONObject store = store(request);
        if (request.present("store_name") && request.string("store_name").isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "店铺名称不能为空");
        }
        for (String key : new String[]{"store_name", "avatar", "bgimg", "wechat_img", "wechat"}) {
            if (request.present(key)) {
                store.put(key, request.string(key).replace(request.origin, "{origin}"));
            }
        }
        if (request.present("phone")) {
            store.put("store_phone", request.string("phone"));
        }
        return null;
    }

    /** The WeChat ID of the member and its store: 6 to 20 characters, a letter first. */
    private Object saveWechat(ApiRequest request) throws ApiException {
        final String wechat = request.required("wechat");
        if (wechat.length() < 6 || wechat.length() > 20 || !Character.isLetter(wechat.charAt(0))) {
            throw new ApiException(ApiException.PARAMS, "微信号格式不正确");
        }
        request.member.put("wechat", wechat);
        final JSONArray stores = state.list("stores");
        for (int i = 0; i < stores.size(); i++) {
            if (stores.getJSONObject(i).getLongValue("member_id") == request.member.getLongValue("id")) {
                stores.getJSONObject(i).put("wechat", wechat);
            }
        }
        return null;
    }

    /** status 1 hides the member's store card from others, 0 shows it. */
    private Object editPrivacy(ApiRequest request) throws ApiException {
        final long status = request.number("status", -1);
        if (status != 0 && status != 1) {
            throw new ApiException(ApiException.PARAMS, "参数错误");
        }
        store(request).put("is_privacy", status);
        return null;
    }

    /** The store of the signed-in member; a member without one is refused as the app expects. */
    private JSONObject store(ApiRequest request) throws ApiException {
        final JSONArray stores = state.list("stores");
        for (int i = 0; i < stores.size(); i++) {
            final JSONObject store = stores.getJSONObject(i);
            if (store.getLongValue("member_id") == request.member.getLongValue("id")) {
                return store;
            }
        }
        throw new ApiException(ApiException.PARAMS, "当前用户不是店主");
    }

    private Object index(ApiRequest request) throws ApiException {
        final JSONObject store = store(request);
        final long storeId = store.getLongValue("id");
        final JSONObject data = pick(store, "id", "store_name", "store_phone", "description", "wechat",
                "superior_wechat", "is_auth", "is_store", "verify_progress", "recall_activity_switch", "tips");
        data.put("avatar", BackendState.withOrigin(store.getString("avatar"), request.origin));
        data.put("bgimg", BackendState.withOrigin(store.getString("bgimg"), request.origin));
        data.put("wechat_img", BackendState.withOrigin(store.getString("wechat_img"), request.origin));
        data.put("phone", request.member.getString("phone"));
        data.put("show_dialog", store.getBooleanValue("show_dialog"));
        data.put("balance", MineApi.money(request.member, "balance").toPlainString());
        // commission of the orders not settled yet
        BigDecimal waiting = BigDecimal.ZERO;
        for (JSONObject order : records("store_orders", storeId)) {
            if (!order.getBooleanValue("settled")) {
                waiting = waiting.add(MineApi.money(order, "commission"));
            }
        }
        data.put("wait_pay_balance", waiting.toPlainString());
        int waitVerify = 0;
        for (JSONObject apply : records("store_applies", storeId)) {
            if (apply.getIntValue("status") == 0) {
                waitVerify++;
            }
        }
        int unread = 0;
        for (JSONObject message : records("store_messages", storeId)) {
            if (!message.getBooleanValue("read")) {
                unread++;
            }
        }
        data.put("wait_verify_count", waitVerify);
        data.put("msg_count_num", unread);
        data.put("assist_wait_read_num", 0);
        if (store.containsKey("notice")) {
            data.put("notice", store.getJSONObject("notice"));
        }
        return data;
    }

    private Object menu(ApiRequest request) throws ApiException {
        final JSONArray menu = store(request).getJSONArray("menu");
        return menu == null ? new JSONArray() : menu;
    }

    private Object dateTypes(ApiRequest request) {
        final JSONArray types = state.list("stat_date_types");
        final JSONArray result = new JSONArray();
        for (int i = 0; i < types.size(); i++) {
            final JSONObject type = types.getJSONObject(i);
            final long[] range = range(type);
            final JSONObject date = obj();
            date.put("start_time", range[0] / 1000);
            date.put("end_time", range[1] / 1000 - 1);
            final JSONObject item = obj();
            item.put("type", type.getLongValue("type"));
            item.put("desc", type.getString("desc"));
            item.put("date", date);
            result.add(item);
        }
        return result;
    }

    private Object visitorNum(ApiRequest request) throws ApiException {
        return count(request, "store_visits", "visit_count", "访客");
    }

    private Object achievement(ApiRequest request) throws ApiException {
        return count(request, "store_orders", "order_count", "订单");
    }

    private Object peopleNum(ApiRequest request) throws ApiException {
        return count(request, "store_team", "team_people_count", "新增");
    }

    /** The number of the store's records whose day lies in the range of the asked date type. */
    private Object count(ApiRequest request, String list, String key, String what) throws ApiException {
        final long storeId = store(request).getLongValue("id");
        final JSONObject type = dateType(request.number("type", 3));
        final long[] range = range(type);
        int count = 0;
        for (JSONObject record : records(list, storeId)) {
            final long day = today() - record.getLongValue("days_ago") * DAY;
            if (day >= range[0] && day < range[1]) {
                count++;
            }
        }
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(ZONE);
        final JSONObject data = obj();
        data.put(key, String.valueOf(count));
        data.put(key + "_desc", type.getString("desc") + what);
        data.put("start_time", format.format(range[0]));
        data.put("end_time", format.format(range[1] - 1));
        return data;
    }

    private JSONObject dateType(long type) throws ApiException {
        final JSONArray types = state.list("stat_date_types");
        for (int i = 0; i < types.size(); i++) {
            if (types.getJSONObject(i).getLongValue("type") == type) {
                return types.getJSONObject(i);
            }
        }
        throw new ApiException(ApiException.PARAMS, "日期类型错误");
    }

    /** [start, end) in millis of a date type: from_days back to to_days back, whole days. */
    private static long[] range(JSONObject type) {
        final long today = today();
        return new long[]{today - type.getLongValue("from_days") * DAY,
                today - (type.getLongValue("to_days") - 1) * DAY};
    }

    /** Today's midnight in the backend's zone. */
    private static long today() {
        final Calendar calendar = Calendar.getInstance(ZONE);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private java.util.List<JSONObject> records(String list, long storeId) {
        final JSONArray all = state.list(list);
        final java.util.List<JSONObject> result = new java.util.ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            if (all.getJSONObject(i).getLongValue("store_id") == storeId) {
                result.add(all.getJSONObject(i));
            }
        }
        return result;
    }

    // ---- traffic: who looked at which goods ----

    private JSONObject goods(long id) throws ApiException {
        for (Object item : state.list("goods")) {
            if (((JSONObject) item).getLongValue("id") == id) {
                return (JSONObject) item;
            }
        }
        throw new ApiException(ApiException.PARAMS, "商品不存在");
    }

    /** A visitor as the owner's team knows it; null when not in the team. */
    private JSONObject visitor(JSONObject store, long uid) {
        for (Object item : state.list("team_fans")) {
            final JSONObject fan = (JSONObject) item;
            if (fan.getLongValue("owner_id") == store.getLongValue("member_id") && fan.getLongValue("id") == uid) {
                return fan;
            }
        }
        return null;
    }

    private static int goodsStatus(JSONObject goods) {
        return goods.containsKey("status") ? goods.getIntValue("status") : 1;
    }

    private Object flowStat(ApiRequest request) throws ApiException {
        final java.util.Set<Long> visitors = new java.util.HashSet<>();
        final java.util.Set<Long> goods = new java.util.HashSet<>();
        final java.util.Set<Long> buyers = new java.util.HashSet<>();
        for (JSONObject look : records("goods_browsing", store(request).getLongValue("id"))) {
            visitors.add(look.getLongValue("uid"));
            goods.add(look.getLongValue("goods_id"));
            if (look.getIntValue("order_num") > 0) {
                buyers.add(look.getLongValue("uid"));
            }
        }
        final JSONObject data = obj();
        data.put("visitor_num", visitors.size());
        data.put("visitor_goods_num", goods.size());
        data.put("deal_num", String.valueOf(buyers.size()));
        return data;
    }

    /** The store's looks at one goods, or at all goods (goodsId 0). */
    private java.util.List<JSONObject> looks(JSONObject store, long goodsId) {
        final java.util.List<JSONObject> result = new java.util.ArrayList<>();
        for (JSONObject look : records("goods_browsing", store.getLongValue("id"))) {
            if (goodsId == 0 || look.getLongValue("goods_id") == goodsId) {
                result.add(look);
            }
        }
        return result;
    }

    /** The looked-at goods, most visitors first, each with its visitors' avatars. */
    private Object browsing(ApiRequest request) throws ApiException {
        final JSONObject store = store(request);
        final java.util.Map<Long, java.util.LinkedHashSet<Long>> byGoods = new java.util.LinkedHashMap<>();
        for (JSONObject look : looks(store, 0)) {
            byGoods.computeIfAbsent(look.getLongValue("goods_id"), k -> new java.util.LinkedHashSet<>()).add(look.getLongValue("uid"));
        }
        final JSONArray rows = new JSONArray();
        for (java.util.Map.Entry<Long, java.util.LinkedHashSet<Long>> entry : byGoods.entrySet()) {
            final JSONObject goods = goods(entry.getKey());
            final JSONArray avatars = new JSONArray();
            for (long uid : entry.getValue()) {
                final JSONObject fan = visitor(store, uid);
                avatars.add(BackendState.withOrigin(fan == null ? "" : fan.getString("avatar"), request.origin));
            }
            final JSONObject row = obj();
            row.put("goods_id", goods.getString("id"));
            row.put("title", goods.getString("title"));
            row.put("thumb", BackendState.withOrigin(goods.getString("thumb"), request.origin));
            row.put("status", goodsStatus(goods));
            row.put("status_name", goodsStatus(goods) == 0 ? "已下架" : "在售");
            row.put("brow_people_num", entry.getValue().size());
            row.put("user_info", avatars);
            rows.add(row);
        }
        rows.sort(java.util.Comparator.comparingInt(r -> -((JSONObject) r).getIntValue("brow_people_num")));
        return page(rows, request.number("page", 1), request.number("page_size", 10));
    }

    /** get_data_type 1: the goods and its figures; 2: a page of its visitors, latest look first. */
    private Object browsingDetail(ApiRequest request) throws ApiException {
        final JSONObject store = store(request);
        final JSONObject goods = goods(request.number("goods_id", 0));
        final java.util.List<JSONObject> looks = looks(store, goods.getLongValue("id"));
        looks.sort(java.util.Comparator.comparingLong(l -> l.getLongValue("days_ago")));
        // one row per visitor: the latest look, with the orders of all their looks
        final java.util.Map<Long, JSONObject> byVisitor = new java.util.LinkedHashMap<>();
        final java.util.Map<Long, Integer> orders = new java.util.HashMap<>();
        for (JSONObject look : looks) {
            byVisitor.putIfAbsent(look.getLongValue("uid"), look);
            orders.merge(look.getLongValue("uid"), look.getIntValue("order_num"), Integer::sum);
        }
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(ZONE);
        if (request.integer("get_data_type", 1) == 2) {
            final JSONArray rows = new JSONArray();
            for (JSONObject look : byVisitor.values()) {
                final long uid = look.getLongValue("uid");
                final JSONObject fan = visitor(store, uid);
                final JSONObject row = obj();
                row.put("id", String.valueOf(uid));
                row.put("goods_id", goods.getString("id"));
                row.put("avatar", BackendState.withOrigin(fan == null ? "" : fan.getString("avatar"), request.origin));
                row.put("username", fan == null ? "" : fan.getString("username"));
                row.put("type", fan == null ? 0 : fan.getIntValue("type"));
                row.put("type_name", fan == null ? "访客" : fan.getString("type_name"));
                row.put("order_num", orders.get(uid));
                row.put("is_deal_name", orders.get(uid) > 0 ? "已成交" : "");
                row.put("updated_at", format.format(today() - look.getLongValue("days_ago") * DAY));
                rows.add(row);
            }
            return page(rows, request.number("page", 1), 10);
        }
        int buyers = 0;
        int orderNum = 0;
        for (int count : orders.values()) {
            buyers += count > 0 ? 1 : 0;
            orderNum += count;
        }
        final JSONObject info = pick(goods, "title");
        info.put("shop_price", MineApi.money(goods, "shop_price").toPlainString());
        info.put("store_price", MineApi.money(goods, "store_price").toPlainString());
        info.put("thumb", BackendState.withOrigin(goods.getString("thumb"), request.origin));
        info.put("status_name", goodsStatus(goods) == 0 ? "已下架" : "在售");
        final JSONObject data = obj();
        data.put("deal_num", String.valueOf(buyers));
        data.put("brow_num", String.valueOf(byVisitor.size()));
        data.put("order_num", String.valueOf(orderNum));
        data.put("goods", info);
        return data;
    }
}
