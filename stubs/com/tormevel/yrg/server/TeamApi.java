/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The operator tab, group owner, team members, tags and remarks, computed
 * from the seed's "team_fans" (the owner's people), "team_orders" (their orders, dated "days_ago"
 * days before today), "group_tags" (the owner's tags) and "double_applies" (days asked to double).
 * The fans screen's kinds (find_type): 2 the members (type 1), 4 the members without a phone, 7 the
 * members with no order in the last RELEASE_DAYS days (to be released from the team).
 * Team management: "level_applies" (a person asks to move from user_level to target_user_level;
 * status 1 waiting, 3 passed, 4 refused), "team_updates" (the moves made) and "member_levels"
 * (a person's type is their level).
 * The member center's lists: "my-member" pages the owner's agents, first level the owner's people,
 * second level the people of those (type 0 both); "visitors-member" pages the owner's visitors
 * who registered ("store_visitors").
 */
final class TeamApi extends ApiArea {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** A member without an order for this many days is about to be released. */
    private static final int RELEASE_DAYS = 30;
    /** Rows in a page of "my-member" (the app sends no size). */
    private static final int MEMBER_PAGE = 10;

    /** Data with the message the envelope carries instead of "success". */
    static final class Answer {
        final Object data;
        final String message;

        Answer(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    TeamApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v2/group-owner/timer-mapping", Routes.Access.MEMBER, this::timerMapping);
        routes.get("v2/group-owner/short-stat", Routes.Access.MEMBER, this::shortStat);
        routes.get("v2/group-owner/short-list", Routes.Access.MEMBER, this::shortList);
        routes.post("v2/group-owner/apply-double", Routes.Access.MEMBER, this::applyDouble);
        routes.get("v2/group-owner/filter-tags", Routes.Access.MEMBER, this::filterTags);
        routes.get("v2/group-owner/profit-records", Routes.Access.MEMBER, this::profitRecords);
        routes.post("v2/group-owner/remark-edit", Routes.Access.MEMBER, this::remarkEdit);
        routes.get("v2/group-owner/tags-panel", Routes.Access.MEMBER, this::tagsPanel);
        routes.post("v2/group-owner/tags-operate", Routes.Access.MEMBER, this::tagsOperate);
        routes.post("v2/group-owner/tags-edit", Routes.Access.MEMBER, this::tagsEdit);
        routes.get("v2/group-owner/tags-manage", Routes.Access.MEMBER, this::tagsManage);
        routes.post("v2/group-owner/tags-del", Routes.Access.MEMBER, this::tagsDel);
        routes.get("v1/member-store/my-team-detail", Routes.Access.MEMBER, this::teamDetail);
        routes.get("v1/member-store/my-team-detail-statis", Routes.Access.MEMBER, this::teamDetailStatis);
        routes.get("v1/member-store/my-team-store-statis", Routes.Access.MEMBER, this::storeStatis);
        routes.get("v1/member-store/my-team-store-list", Routes.Access.MEMBER, this::storeList);
        routes.get("v1/member/my-member-team-satis", Routes.Access.MEMBER, this::memberStatis);
        routes.get("v1/member/my-member-team", Routes.Access.MEMBER, this::memberList);
        routes.get("v1/member/member-list-menu", Routes.Access.MEMBER, this::memberMenu);
        routes.get("v1/member/team-member", Routes.Access.MEMBER, this::fanCounts);
        routes.get("v1/member/team-member-list", Routes.Access.MEMBER, this::fanList);
        routes.get("v1/member-store/member-query", Routes.Access.MEMBER, this::memberQuery);
        routes.get("v2/member-store/my-new-teams", Routes.Access.MEMBER, this::newTeams);
        routes.get("v1/member-store/record-filter", Routes.Access.MEMBER, this::recordFilter);
        routes.get("v1/member-store/record-stat", Routes.Access.MEMBER, this::recordStat);
        routes.get("v1/member-store/record-list", Routes.Access.MEMBER, this::recordList);
        routes.post("v1/member-store/audit-upg-apply", Routes.Access.MEMBER, this::auditApply);
        routes.get("v1/member-store/team-update-list", Routes.Access.MEMBER, this::teamUpdates);
        routes.get("v1/member/my-member", Routes.Access.MEMBER, this::myMembers);
        routes.get("v1/member/visitors-member", Routes.Access.MEMBER, this::visitorMembers);
    }

    // ---- dates ----

    private static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    private static long seconds(LocalDate day) {
        return day.atStartOfDay(ZONE).toEpochSecond();
    }

    /** A day parameter; null when empty; 422 when not yyyy-MM-dd. */
    private static LocalDate day(ApiRequest request, String name) throws ApiException {
        final String value = request.string(name);
        if (value.isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw new ApiException(ApiException.PARAMS, "日期格式不正确");
        }
    }

    private JSONObject range(String desc, LocalDate start, LocalDate end, String tag) {
        final JSONObject range = obj();
        range.put("desc", desc);
        range.put("start_day", start.toString());
        range.put("end_day", end.toString());
        range.put("start_at", seconds(start));
        range.put("end_at", seconds(end.plusDays(1)) - 1);
        range.put("tag", tag);
        range.put("start_time", seconds(start));
        range.put("end_time", seconds(end.plusDays(1)) - 1);
        return range;
    }

    /** Today, yesterday (tagged with its double state when asked), 7 and 30 days, 3 months. */
    private Object timerMapping(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final LocalDate today = today();
        final LocalDate yesterday = today.minusDays(1);
        String tag = "";
        if (request.integer("is_yesterday_tag", 0) == 1) {
            tag = applied(owner, yesterday) ? "已翻倍" : "可翻倍";
        }
        final JSONObject data = obj();
        data.put("today", range("今日", today, today, ""));
        data.put("yesterday", range("昨日", yesterday, yesterday, tag));
        data.put("last_7_days", range("近7天", today.minusDays(6), today, ""));
        data.put("last_30_days", range("近30天", today.minusDays(29), today, ""));
        data.put("last_3_month", range("近3个月", today.minusMonths(3).plusDays(1), today, ""));
        return data;
    }

    // ---- records ----

    private List<JSONObject> fans(long owner) {
        final List<JSONObject> result = new ArrayList<>();
        final JSONArray fans = state.list("team_fans");
        for (int i = 0; i < fans.size(); i++) {
            if (fans.getJSONObject(i).getLongValue("owner_id") == owner) {
                result.add(fans.getJSONObject(i));
            }
        }
        return result;
    }

    /** The owner's person with this id, 422 when the owner has none. */
    private JSONObject fan(long owner, String uid) throws ApiException {
        for (JSONObject fan : fans(owner)) {
            if (fan.getString("id").equals(uid)) {
                return fan;
            }
        }
        throw new ApiException(ApiException.PARAMS, "该用户不在您的团队");
    }

    private static LocalDate orderDay(JSONObject order) {
        return today().minusDays(order.getLongValue("days_ago"));
    }

    /** The owner's orders from start to end (both days included; null means open). */
    private List<JSONObject> orders(long owner, LocalDate start, LocalDate end, String uid) {
        final List<JSONObject> result = new ArrayList<>();
        final JSONArray orders = state.list("team_orders");
        for (int i = 0; i < orders.size(); i++) {
            final JSONObject order = orders.getJSONObject(i);
            final LocalDate day = orderDay(order);
            if (order.getLongValue("owner_id") == owner
                    && (start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end))
                    && (uid == null || uid.equals(order.getString("uid")))) {
                result.add(order);
            }
        }
        return result;
    }

    private static BigDecimal sum(List<JSONObject> orders, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject order : orders) {
            final BigDecimal value = order.getBigDecimal(key);
            total = total.add(value == null ? BigDecimal.ZERO : value);
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    private static long count(List<JSONObject> orders, String key) {
        long total = 0;
        for (JSONObject order : orders) {
            total += order.getLongValue(key);
        }
        return total;
    }

    private boolean applied(long owner, LocalDate day) {
        final JSONArray applies = state.list("double_applies");
        for (int i = 0; i < applies.size(); i++) {
            final JSONObject apply = applies.getJSONObject(i);
            if (apply.getLongValue("owner_id") == owner && day.toString().equals(apply.getString("apply_date"))) {
                return true;
            }
        }
        return false;
    }

    /** Profit of an order: doubled when its day was applied for. */
    private BigDecimal profit(long owner, JSONObject order) {
        final BigDecimal profit = order.getBigDecimal("profit") == null ? BigDecimal.ZERO : order.getBigDecimal("profit");
        return (applied(owner, orderDay(order)) ? profit.multiply(BigDecimal.valueOf(2)) : profit).setScale(2, RoundingMode.HALF_UP);
    }

    private Object shortStat(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final LocalDate start = day(request, "start_day");
        final LocalDate end = day(request, "end_day");
        final List<JSONObject> orders = orders(owner, start, end, null);
        BigDecimal profit = BigDecimal.ZERO;
        for (JSONObject order : orders) {
            profit = profit.add(profit(owner, order));
        }
        final JSONObject stat = obj();
        stat.put("order_cnt", orders.size());
        stat.put("order_goods_num", count(orders, "goods_num"));
        stat.put("order_money", sum(orders, "amount"));
        stat.put("order_profit", profit.setScale(2, RoundingMode.HALF_UP));
        final JSONObject data = obj();
        // the button asks to double yesterday's profit; it shows while yesterday alone is chosen
        final LocalDate yesterday = today().minusDays(1);
        if (yesterday.equals(start) && yesterday.equals(end)) {
            final boolean done = applied(owner, yesterday);
            data.put("btn_str", done ? "已申请翻倍" : "申请翻倍");
            data.put("btn_color", done ? "gray" : "normal");
        } else {
            data.put("btn_str", "");
            data.put("btn_color", "gray");
        }
        data.put("stat", stat);
        return data;
    }

    private List<String> tagNames(long owner, JSONArray ids) {
        final List<String> names = new ArrayList<>();
        if (ids == null) {
            return names;
        }
        for (Object id : ids) {
            final JSONObject tag = tag(owner, String.valueOf(id));
            if (tag != null) {
                names.add(tag.getString("tag_name"));
            }
        }
        return names;
    }

    private JSONObject tag(long owner, String id) {
        final JSONArray tags = state.list("group_tags");
        for (int i = 0; i < tags.size(); i++) {
            final JSONObject tag = tags.getJSONObject(i);
            if (tag.getLongValue("owner_id") == owner && tag.getString("tag_id").equals(id)) {
                return tag;
            }
        }
        return null;
    }

    /** What a person is called in the owner's lists: the remark, else the name. */
    private static String shownName(JSONObject fan) {
        final String remark = fan.getString("remark");
        return remark == null || remark.isEmpty() ? fan.getString("username") : remark;
    }

    /** The owner's people with their order count in the range, filtered by tags, sorted by count. */
    private Object shortList(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final LocalDate start = day(request, "start_day");
        final LocalDate end = day(request, "end_day");
        final List<String> tagIds = request.strings("tag_ids");
        final List<JSONObject> rows = new ArrayList<>();
        for (JSONObject fan : fans(owner)) {
            final JSONArray fanTags = fan.getJSONArray("tag_ids");
            boolean match = true;
            for (String tagId : tagIds) {
                match &= fanTags != null && fanTags.stream().anyMatch(t -> String.valueOf(t).equals(tagId));
            }
            if (!match) {
                continue;
            }
            final JSONObject row = obj();
            row.put("id", fan.getString("id"));
            row.put("avatar", BackendState.withOrigin(fan.getString("avatar"), request.origin));
            row.put("remark", shownName(fan));
            row.put("order_cnt", orders(owner, start, end, fan.getString("id")).size());
            row.put("tags", new JSONArray(new ArrayList<>(tagNames(owner, fanTags))));
            rows.add(row);
        }
        Comparator<JSONObject> byCount = Comparator.comparingInt(r -> r.getIntValue("order_cnt"));
        rows.sort("asc".equals(request.string("sort")) ? byCount : byCount.reversed());
        return new JSONArray(new ArrayList<>(rows));
    }

    /** Yesterday's profit doubles once. */
    private Object applyDouble(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final LocalDate day = day(request, "apply_date");
        if (day == null) {
            throw new ApiException(ApiException.PARAMS, "请选择申请日期");
        }
        if (!day.equals(today().minusDays(1))) {
            throw new ApiException(ApiException.PARAMS, "仅可申请昨日收益翻倍");
        }
        if (applied(owner, day)) {
            throw new ApiException(ApiException.PARAMS, "已申请过翻倍");
        }
        final JSONObject apply = obj();
        apply.put("owner_id", owner);
        apply.put("apply_date", day.toString());
        state.list("double_applies").add(apply);
        final JSONObject data = obj();
        data.put("apply_date", day.toString());
        return new Answer(data, "申请成功");
    }

    private Object filterTags(ApiRequest request) {
        final long owner = request.member.getLongValue("id");
        final JSONArray result = new JSONArray();
        final JSONArray tags = state.list("group_tags");
        for (int i = 0; i < tags.size(); i++) {
            if (tags.getJSONObject(i).getLongValue("owner_id") == owner) {
                result.add(pick(tags.getJSONObject(i), "tag_id", "tag_name"));
            }
        }
        return result;
    }

    /** The owner's orders in the range, by day (newest first), with their profit. */
    private Object profitRecords(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final List<JSONObject> orders = orders(owner, day(request, "start_day"), day(request, "end_day"), null);
        orders.sort(Comparator.comparingLong(o -> o.getLongValue("days_ago")));
        final JSONObject data = obj();
        for (JSONObject order : orders) {
            final String day = orderDay(order).toString();
            JSONArray list = data.getJSONArray(day);
            if (list == null) {
                list = new JSONArray();
                data.put(day, list);
            }
            final JSONObject fan = fan(owner, order.getString("uid"));
            final JSONObject info = obj();
            info.put("id", order.getString("id"));
            info.put("order_sn", order.getString("order_sn"));
            info.put("goods_thumb", BackendState.withOrigin(order.getString("goods_thumb"), request.origin));
            info.put("goods_title", order.getString("goods_title"));
            info.put("nums", order.getString("goods_num"));
            final JSONObject row = obj();
            row.put("manage_uid_username", shownName(fan));
            row.put("order_uid_avatar", BackendState.withOrigin(fan.getString("avatar"), request.origin));
            row.put("order_info", info);
            row.put("is_double_str", applied(owner, orderDay(order)) ? "已翻倍" : "");
            row.put("profit", profit(owner, order));
            row.put("order_status", "已完成");
            row.put("order_daily", day);
            list.add(row);
        }
        return data;
    }

    // ---- remark and tags ----

    private Object remarkEdit(ApiRequest request) throws ApiException {
        final JSONObject fan = fan(request.member.getLongValue("id"), request.required("to_uid"));
        final String remark = request.string("remark");
        if (remark.length() > 20) {
            throw new ApiException(ApiException.PARAMS, "备注不能超过20个字");
        }
        fan.put("remark", remark);
        return obj();
    }

    private Object tagsPanel(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final JSONObject fan = fan(owner, request.required("mid"));
        final JSONArray current = new JSONArray();
        final JSONArray fanTags = fan.getJSONArray("tag_ids");
        if (fanTags != null) {
            for (Object id : fanTags) {
                final JSONObject tag = tag(owner, String.valueOf(id));
                if (tag != null) {
                    final JSONObject row = pick(tag, "tag_id", "tag_name");
                    row.put("record_id", fan.getString("id") + "-" + tag.getString("tag_id"));
                    current.add(row);
                }
            }
        }
        final JSONObject data = obj();
        data.put("curr_member_tags", current);
        data.put("self_owner_tags", filterTags(request));
        data.put("show_add_btn", 1);
        return data;
    }

    /** Adds the tags add_ids names and drops those del_ids names. */
    private Object tagsOperate(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final JSONObject fan = fan(owner, request.required("mid"));
        JSONArray fanTags = fan.getJSONArray("tag_ids");
        if (fanTags == null) {
            fanTags = new JSONArray();
            fan.put("tag_ids", fanTags);
        }
        for (String id : request.strings("del_ids")) {
            fanTags.removeIf(t -> String.valueOf(t).equals(id));
        }
        for (String id : request.strings("add_ids")) {
            if (tag(owner, id) == null) {
                throw new ApiException(ApiException.PARAMS, "标签不存在");
            }
            if (fanTags.stream().noneMatch(t -> String.valueOf(t).equals(id))) {
                fanTags.add(Long.parseLong(id));
            }
        }
        return obj();
    }

    /** A new tag, or a new name for the tag tag_id names. */
    private Object tagsEdit(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final String name = request.string("tag_name");
        if (name.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请输入标签名称");
        }
        final JSONArray tags = state.list("group_tags");
        for (int i = 0; i < tags.size(); i++) {
            final JSONObject other = tags.getJSONObject(i);
            if (other.getLongValue("owner_id") == owner && name.equals(other.getString("tag_name"))
                    && !other.getString("tag_id").equals(request.string("tag_id"))) {
                throw new ApiException(ApiException.PARAMS, "标签已存在");
            }
        }
        JSONObject tag = request.has("tag_id") ? tag(owner, request.string("tag_id")) : null;
        if (tag == null) {
            long next = 0;
            for (int i = 0; i < tags.size(); i++) {
                next = Math.max(next, tags.getJSONObject(i).getLongValue("tag_id"));
            }
            tag = obj();
            tag.put("tag_id", next + 1);
            tag.put("owner_id", owner);
            tags.add(tag);
        }
        tag.put("tag_name", name);
        final JSONObject data = obj();
        data.put("tag_id", tag.getString("tag_id"));
        return data;
    }

    private Object tagsManage(ApiRequest request) {
        final long owner = request.member.getLongValue("id");
        final JSONArray items = new JSONArray();
        for (Object item : (JSONArray) filterTags(request)) {
            final JSONObject row = (JSONObject) item;
            int cnt = 0;
            for (JSONObject fan : fans(owner)) {
                final JSONArray ids = fan.getJSONArray("tag_ids");
                if (ids != null && ids.stream().anyMatch(t -> String.valueOf(t).equals(row.getString("tag_id")))) {
                    cnt++;
                }
            }
            row.put("tag_cnt", cnt);
            items.add(row);
        }
        final JSONObject data = obj();
        data.put("items", items);
        data.put("show_add_btn", 1);
        return data;
    }

    private Object tagsDel(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final List<String> ids = request.strings("tag_ids");
        if (ids.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请选择要删除的标签");
        }
        state.list("group_tags").removeIf(t -> ((JSONObject) t).getLongValue("owner_id") == owner
                && ids.contains(((JSONObject) t).getString("tag_id")));
        for (JSONObject fan : fans(owner)) {
            final JSONArray fanTags = fan.getJSONArray("tag_ids");
            if (fanTags != null) {
                fanTags.removeIf(t -> ids.contains(String.valueOf(t)));
            }
        }
        return obj();
    }

    // ---- a person's detail ----

    private Object teamDetail(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final JSONObject fan = fan(owner, request.required("uid"));
        final List<JSONObject> orders = orders(owner, null, null, fan.getString("id"));
        long latest = -1;
        for (JSONObject order : orders) {
            latest = latest < 0 ? order.getLongValue("days_ago") : Math.min(latest, order.getLongValue("days_ago"));
        }
        final String phone = fan.getString("phone");
        final JSONObject base = obj();
        base.put("id", fan.getString("id"));
        base.put("nickname", fan.getString("username"));
        base.put("avatar", BackendState.withOrigin(fan.getString("avatar"), request.origin));
        base.put("remark", fan.getString("remark"));
        base.put("type", fan.getIntValue("type"));
        base.put("direct_name", request.member.getString("username"));
        base.put("wait_return", 0);
        base.put("phone", phone);
        base.put("_phone", phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7));
        base.put("login_created_at", today().minusDays(fan.getLongValue("days_joined")).toString());
        base.put("change_time", "");
        base.put("latest_order_time", latest < 0 ? "" : today().minusDays(latest).toString());
        final JSONArray tags = new JSONArray();
        final JSONArray ids = fan.getJSONArray("tag_ids");
        if (ids != null) {
            for (Object id : ids) {
                final JSONObject tag = tag(owner, String.valueOf(id));
                if (tag != null) {
                    tags.add(pick(tag, "tag_id", "tag_name"));
                }
            }
        }
        final JSONObject data = obj();
        data.put("member_base_info", base);
        data.put("tag_arr", tags);
        return data;
    }

    /** 1: orders in the range; 2: visits (none are recorded); 3: goods shares of all orders. */
    private Object teamDetailStatis(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final JSONObject fan = fan(owner, request.required("uid"));
        final int type = request.integer("statis_type", 1);
        final List<JSONObject> orders = orders(owner, day(request, "start_day"), day(request, "end_day"), fan.getString("id"));
        if (type == 3) {
            final long all = count(orders, "goods_num");
            final JSONObject byTitle = obj();
            for (JSONObject order : orders) {
                byTitle.put(order.getString("goods_title"), byTitle.getLongValue(order.getString("goods_title")) + order.getLongValue("goods_num"));
            }
            final JSONArray data = new JSONArray();
            for (String title : byTitle.keySet()) {
                final long nums = byTitle.getLongValue(title);
                final BigDecimal percent = BigDecimal.valueOf(nums * 100).divide(BigDecimal.valueOf(Math.max(all, 1)), 2, RoundingMode.HALF_UP);
                final JSONObject row = obj();
                row.put("name", title);
                row.put("goods_nums", nums);
                row.put("percent", percent);
                row.put("percent_str", percent.stripTrailingZeros().toPlainString() + "%");
                data.add(row);
            }
            return data;
        }
        final JSONObject data = obj();
        if (type == 2) {
            data.put("total_visit_cnt", 0);
            data.put("visit_cnt", 0);
            data.put("latest_visit_date", "");
            return data;
        }
        final long goods = count(orders, "goods_num");
        final BigDecimal fee = sum(orders, "amount");
        data.put("actual_fee", fee);
        data.put("order_nums", orders.size());
        data.put("goods_nums", goods);
        data.put("user_nums", orders.isEmpty() ? 0 : 1);
        data.put("goods_avg", goods == 0 ? BigDecimal.ZERO.setScale(2) : fee.divide(BigDecimal.valueOf(goods), 2, RoundingMode.HALF_UP));
        data.put("after_sale_money", "0.00");
        data.put("after_sale_goods_num", 0);
        data.put("after_sale_user_cnt", 0);
        return data;
    }

    // ---- the team screen: stores (type 2) and members (type 1) ----

    /** The owner's people of a type, filtered by name, id and tags (each one chosen). */
    private List<JSONObject> team(ApiRequest request, int type) {
        final long owner = request.member.getLongValue("id");
        final List<String> tagIds = request.strings("tag_id_str");
        final List<JSONObject> result = new ArrayList<>();
        for (JSONObject fan : fans(owner)) {
            final JSONArray fanTags = fan.getJSONArray("tag_ids");
            boolean match = fan.getIntValue("type") == type
                    && (!request.has("nickname") || fan.getString("username").contains(request.string("nickname"))
                        || shownName(fan).contains(request.string("nickname")))
                    && (!request.has("uid") || fan.getString("id").equals(request.string("uid")));
            for (String tagId : tagIds) {
                match &= fanTags != null && fanTags.stream().anyMatch(t -> String.valueOf(t).equals(tagId));
            }
            if (match) {
                result.add(fan);
            }
        }
        return result;
    }

    private JSONObject tagsSelect(long owner) {
        final JSONObject tags = obj();
        for (Object item : state.list("group_tags")) {
            final JSONObject tag = (JSONObject) item;
            if (tag.getLongValue("owner_id") == owner) {
                tags.put(tag.getString("tag_id"), tag.getString("tag_name"));
            }
        }
        return tags;
    }

    private static JSONObject wrapped(JSONObject inner) {
        final JSONObject data = obj();
        data.put("data", inner);
        return data;
    }

    private Object storeStatis(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final JSONObject field = obj();
        field.put("direct_level", new JSONArray(new ArrayList<>(java.util.Arrays.asList("全部", "直属", "非直属"))));
        field.put("return_select", new JSONArray(new ArrayList<>(java.util.Arrays.asList("全部", "待返佣", "已返佣"))));
        field.put("tags_select", tagsSelect(owner));
        final JSONObject dates = (JSONObject) timerMapping(request);
        field.put("date_select", dates);
        final JSONObject inner = obj();
        inner.put("count", team(request, 2).size());
        inner.put("select_field", field);
        return wrapped(inner);
    }

    private Object memberStatis(ApiRequest request) {
        final JSONObject field = obj();
        field.put("tags_select", tagsSelect(request.member.getLongValue("id")));
        final JSONObject inner = obj();
        inner.put("count", team(request, 1).size());
        inner.put("select_field", field);
        return wrapped(inner);
    }

    private JSONObject teamRow(ApiRequest request, JSONObject fan) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final List<JSONObject> orders = orders(owner, day(request, "start_day"), day(request, "end_day"), fan.getString("id"));
        final JSONObject row = obj();
        row.put("id", fan.getString("id"));
        row.put("avatar", BackendState.withOrigin(fan.getString("avatar"), request.origin));
        row.put("nickname", fan.getString("username"));
        row.put("remark", fan.getString("remark"));
        row.put("direct_name", request.member.getString("username"));
        row.put("type", fan.getIntValue("type"));
        row.put("status", 1);
        row.put("wait_return", 0);
        final JSONArray tags = new JSONArray();
        final JSONArray ids = fan.getJSONArray("tag_ids");
        if (ids != null) {
            for (Object id : ids) {
                final JSONObject tag = tag(owner, String.valueOf(id));
                if (tag != null) {
                    tags.add(pick(tag, "tag_id", "tag_name"));
                }
            }
        }
        row.put("tags", tags);
        row.put("order_nums", orders.size());
        row.put("order_count", orders.size());
        row.put("goods_nums", count(orders, "goods_num"));
        row.put("actual_fee", sum(orders, "amount"));
        row.put("total_fee", sum(orders, "amount"));
        row.put("user_nums", orders.isEmpty() ? 0 : 1);
        long latest = -1;
        for (JSONObject order : orders(owner, null, null, fan.getString("id"))) {
            latest = latest < 0 ? order.getLongValue("days_ago") : Math.min(latest, order.getLongValue("days_ago"));
        }
        row.put("latest_order_time_str", latest < 0 ? "" : today().minusDays(latest).toString());
        row.put("last_login_time", "");
        return row;
    }

    private JSONArray teamPage(ApiRequest request, int type) throws ApiException {
        final JSONArray all = new JSONArray();
        for (JSONObject fan : team(request, type)) {
            all.add(teamRow(request, fan));
        }
        return page(all, request.number("page", 1), request.number("page_size", 20));
    }

    private Object storeList(ApiRequest request) throws ApiException {
        final JSONObject data = obj();
        data.put("data", teamPage(request, 2));
        return data;
    }

    private Object memberList(ApiRequest request) throws ApiException {
        final JSONObject data = obj();
        data.put("list", teamPage(request, 1));
        return data;
    }

    private static JSONObject menuItem(String name, int findType, String desc) {
        final JSONObject item = obj();
        item.put("name", name);
        item.put("find_type", findType);
        item.put("desc", desc);
        return item;
    }

    /** The team list's one tab when a find_type is given, else the fans screen's kinds. */
    private Object memberMenu(ApiRequest request) {
        final JSONArray menu = new JSONArray();
        if (request.has("find_type")) {
            menu.add(menuItem("全部", 5, ""));
        } else {
            menu.add(menuItem("全部客户", 2, ""));
            menu.add(menuItem("即将释放", 7, RELEASE_DAYS + "天内未下单的客户将被释放"));
        }
        return menu;
    }

    // ---- the fans screen ----

    /** Whether a person is of the fans screen's kind find_type (2, 4 or 7). */
    private boolean fanOfKind(long owner, JSONObject fan, int findType) {
        if (fan.getIntValue("type") != 1) {
            return false;
        }
        if (findType == 4) {
            return fan.getString("phone") == null || fan.getString("phone").isEmpty();
        }
        if (findType == 7) {
            return orders(owner, today().minusDays(RELEASE_DAYS - 1), null, fan.getString("id")).isEmpty();
        }
        return findType == 2;
    }

    private Object fanCounts(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final int[] counts = new int[3];
        for (JSONObject fan : fans(owner)) {
            counts[0] += fanOfKind(owner, fan, 2) ? 1 : 0;
            counts[1] += fanOfKind(owner, fan, 4) ? 1 : 0;
            counts[2] += fanOfKind(owner, fan, 7) ? 1 : 0;
        }
        final JSONObject data = obj();
        data.put("team_member_num", counts[0]);
        data.put("team_w_member_num", counts[1]);
        data.put("team_release_member_num", counts[2]);
        data.put("date", timerMapping(request));
        return data;
    }

    private static String masked(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The day of the person's latest order, "" without orders. */
    private String latestOrderDay(long owner, JSONObject fan) {
        long latest = -1;
        for (JSONObject order : orders(owner, null, null, fan.getString("id"))) {
            latest = latest < 0 ? order.getLongValue("days_ago") : Math.min(latest, order.getLongValue("days_ago"));
        }
        return latest < 0 ? "" : today().minusDays(latest).toString();
    }

    /** True when the person is the one asked for by nickname (name or remark) and id. */
    private static boolean asked(ApiRequest request, JSONObject fan) {
        final String name = request.string("nickname");
        return (name.isEmpty() || fan.getString("username").contains(name) || shownName(fan).contains(name))
                && (!request.has("uid") || fan.getString("id").equals(request.string("uid")));
    }

    private Object fanList(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final int findType = request.integer("find_type", 2);
        final JSONArray rows = new JSONArray();
        for (JSONObject fan : fans(owner)) {
            if (!fanOfKind(owner, fan, findType) || !asked(request, fan)) {
                continue;
            }
            final List<JSONObject> orders = orders(owner, null, null, fan.getString("id"));
            final JSONObject row = obj();
            row.put("id", fan.getString("id"));
            row.put("username", shownName(fan));
            row.put("avatar", BackendState.withOrigin(fan.getString("avatar"), request.origin));
            row.put("phone", fan.getString("phone"));
            row.put("_phone", masked(fan.getString("phone")));
            row.put("achievement", sum(orders, "amount"));
            row.put("order_cnt", orders.size());
            row.put("latest_order_time", latestOrderDay(owner, fan));
            row.put("created_at", today().minusDays(fan.getLongValue("days_joined")).toString());
            row.put("high_name", fan.getString("type_name"));
            row.put("level", fan.getString("type"));
            row.put("wait_return", 0);
            rows.add(row);
        }
        final JSONObject data = obj();
        data.put("data", page(rows, request.number("page", 1), request.number("page_size", 20)));
        return data;
    }

    /** The owner's people whose name, remark, phone or id holds the keywords (all when empty). */
    private Object memberQuery(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final String keywords = request.string("keywords").trim();
        final JSONArray items = new JSONArray();
        for (JSONObject fan : fans(owner)) {
            final String phone = fan.getString("phone") == null ? "" : fan.getString("phone");
            if (!keywords.isEmpty() && !fan.getString("username").contains(keywords)
                    && !shownName(fan).contains(keywords) && !phone.contains(keywords)
                    && !fan.getString("id").equals(keywords)) {
                continue;
            }
            final JSONObject item = obj();
            item.put("id", fan.getString("id"));
            item.put("username", shownName(fan));
            item.put("avatar", BackendState.withOrigin(fan.getString("avatar"), request.origin));
            item.put("type", fan.getIntValue("type"));
            item.put("type_name", fan.getString("type_name"));
            item.put("created_at", today().minusDays(fan.getLongValue("days_joined")).toString());
            item.put("latest_order_at_str", latestOrderDay(owner, fan));
            items.add(item);
        }
        final JSONObject data = obj();
        data.put("items", page(items, request.number("page", 1), request.number("pageSize", 10)));
        return data;
    }

    /** The people who joined from start_time to end_time (days, both included), newest first. */
    private Object newTeams(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final LocalDate start = day(request, "start_time");
        final LocalDate end = day(request, "end_time");
        final List<JSONObject> joined = new ArrayList<>();
        for (JSONObject fan : fans(owner)) {
            final LocalDate day = today().minusDays(fan.getLongValue("days_joined"));
            if ((start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end))) {
                joined.add(fan);
            }
        }
        joined.sort(Comparator.comparingLong(f -> f.getLongValue("days_joined")));
        final JSONArray rows = new JSONArray();
        for (JSONObject fan : joined) {
            final JSONObject row = obj();
            row.put("id", fan.getLongValue("id"));
            row.put("username", shownName(fan));
            row.put("avatar", BackendState.withOrigin(fan.getString("avatar"), request.origin));
            row.put("type", fan.getIntValue("type"));
            row.put("type_name", fan.getString("type_name"));
            row.put("created_at", today().minusDays(fan.getLongValue("days_joined")).toString());
            rows.add(row);
        }
        return page(rows, request.number("page", 1), request.number("page_size", 20));
    }

    // ---- team management: level applications and the moves made ----

    private static final String[] APPLY_STATUS = {"", "待审核", "", "审核通过", "审核拒绝"};

    private String levelName(Object key) {
        for (Object item : state.list("member_levels")) {
            if (((JSONObject) item).getString("key").equals(String.valueOf(key))) {
                return ((JSONObject) item).getString("value");
            }
        }
        return "";
    }

    /** A bound of a time filter: a day (yyyy-MM-dd) or seconds; null when empty. */
    private static LocalDate bound(ApiRequest request, String name) throws ApiException {
        final String value = request.string(name);
        if (value.matches("\\d{9,}")) {
            return java.time.Instant.ofEpochSecond(Long.parseLong(value)).atZone(ZONE).toLocalDate();
        }
        return day(request, name);
    }

    private static boolean within(LocalDate day, LocalDate start, LocalDate end) {
        return (start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end));
    }

    private Object recordFilter(ApiRequest request) {
        final JSONArray levels = new JSONArray();
        for (Object item : state.list("member_levels")) {
            levels.add(pick((JSONObject) item, "key", "value"));
        }
        final JSONArray dates = new JSONArray();
        final LocalDate today = today();
        final Object[][] ranges = {{"today", "今日", 0}, {"last_7_days", "近7天", 6}, {"last_30_days", "近30天", 29}};
        for (Object[] range : ranges) {
            final LocalDate start = today.minusDays((Integer) range[2]);
            final JSONObject value = obj();
            value.put("begin_at", seconds(start));
            value.put("end_at", seconds(today.plusDays(1)) - 1);
            value.put("begin_date", start.toString());
            value.put("end_date", today.toString());
            final JSONObject item = obj();
            item.put("key", range[0]);
            item.put("label", range[1]);
            item.put("value", value);
            dates.add(item);
        }
        final JSONObject data = obj();
        data.put("user_level", levels);
        data.put("target_user_level", levels.clone());
        data.put("date_item", dates);
        return data;
    }

    /** The owner's applications that pass the filters (any status). */
    private List<JSONObject> applies(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final String keywords = request.string("user_keywords");
        final LocalDate createdStart = bound(request, "created_at_start");
        final LocalDate createdEnd = bound(request, "created_at_end");
        final LocalDate auditStart = bound(request, "audit_at_start");
        final LocalDate auditEnd = bound(request, "audit_at_end");
        final List<JSONObject> result = new ArrayList<>();
        for (Object item : state.list("level_applies")) {
            final JSONObject apply = (JSONObject) item;
            if (apply.getLongValue("owner_id") != owner) {
                continue;
            }
            final JSONObject fan = fan(owner, apply.getString("uid"));
            boolean match = (keywords.isEmpty() || shownName(fan).contains(keywords) || fan.getString("id").equals(keywords))
                    && (!request.has("user_level") || request.string("user_level").equals(apply.getString("user_level")))
                    && (!request.has("target_user_level") || request.string("target_user_level").equals(apply.getString("target_user_level")))
                    && within(today().minusDays(apply.getLongValue("days_ago")), createdStart, createdEnd);
            if (auditStart != null || auditEnd != null) {
                match &= apply.containsKey("audit_days_ago")
                        && within(today().minusDays(apply.getLongValue("audit_days_ago")), auditStart, auditEnd);
            }
            if (match) {
                result.add(apply);
            }
        }
        result.sort(Comparator.comparingLong(a -> a.getLongValue("days_ago")));
        return result;
    }

    private Object recordStat(ApiRequest request) throws ApiException {
        final int[] counts = new int[5];
        for (JSONObject apply : applies(request)) {
            counts[apply.getIntValue("status")]++;
        }
        final JSONObject data = obj();
        data.put("wait_audit_num", counts[1]);
        data.put("audit_success_num", counts[3]);
        data.put("audit_fail_num", counts[4]);
        return data;
    }

    private Object recordList(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final int status = request.integer("status", 1);
        final JSONArray items = new JSONArray();
        for (JSONObject apply : applies(request)) {
            if (apply.getIntValue("status") != status) {
                continue;
            }
            final JSONObject fan = fan(owner, apply.getString("uid"));
            final JSONObject row = obj();
            row.put("id", apply.getString("id"));
            row.put("uid", fan.getString("id"));
            row.put("username", shownName(fan));
            row.put("user_avatar", BackendState.withOrigin(fan.getString("avatar"), request.origin));
            row.put("status", status);
            row.put("status_name", APPLY_STATUS[status]);
            row.put("user_level_name", levelName(apply.get("user_level")));
            row.put("target_user_level_name", levelName(apply.get("target_user_level")));
            row.put("apply_reason", apply.getString("apply_reason"));
            row.put("remark", apply.getString("remark"));
            row.put("created_at", today().minusDays(apply.getLongValue("days_ago")).toString());
            row.put("audit_at", apply.containsKey("audit_days_ago") ? today().minusDays(apply.getLongValue("audit_days_ago")).toString() : "");
            items.add(row);
        }
        final JSONObject data = obj();
        data.put("items", page(items, request.number("page", 1), request.number("pageSize", 10)));
        return data;
    }

    /** Passes (3) or refuses (4, with a reason) a waiting application; a pass moves the person. */
    private Object auditApply(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final int status = request.integer("status", 0);
        final String remark = request.string("remark").trim();
        if (status != 3 && status != 4) {
            throw new ApiException(ApiException.PARAMS, "审核状态不正确");
        }
        if (status == 4 && remark.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请输入拒绝原因");
        }
        JSONObject apply = null;
        for (Object item : state.list("level_applies")) {
            final JSONObject one = (JSONObject) item;
            if (one.getLongValue("owner_id") == owner && one.getString("id").equals(request.required("id"))) {
                apply = one;
            }
        }
        if (apply == null) {
            throw new ApiException(ApiException.PARAMS, "申请不存在");
        }
        if (apply.getIntValue("status") != 1) {
            throw new ApiException(ApiException.PARAMS, "该申请已审核");
        }
        apply.put("status", status);
        apply.put("remark", remark);
        apply.put("audit_days_ago", 0);
        if (status == 3) {
            final JSONObject fan = fan(owner, apply.getString("uid"));
            final JSONArray updates = state.list("team_updates");
            long next = 0;
            for (Object item : updates) {
                next = Math.max(next, ((JSONObject) item).getLongValue("id"));
            }
            final JSONObject update = obj();
            update.put("id", next + 1);
            update.put("owner_id", owner);
            update.put("uid", fan.getLongValue("id"));
            update.put("old_level", fan.getIntValue("type"));
            update.put("new_level", apply.getIntValue("target_user_level"));
            update.put("days_ago", 0);
            updates.add(update);
            fan.put("type", apply.getIntValue("target_user_level"));
        }
        return obj();
    }

    private Object teamUpdates(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final String keywords = request.string("user_keywords");
        final LocalDate start = bound(request, "created_at_start");
        final LocalDate end = bound(request, "created_at_end");
        final List<JSONObject> updates = new ArrayList<>();
        for (Object item : state.list("team_updates")) {
            final JSONObject update = (JSONObject) item;
            if (update.getLongValue("owner_id") == owner
                    && within(today().minusDays(update.getLongValue("days_ago")), start, end)) {
                final JSONObject fan = fan(owner, update.getString("uid"));
                if (keywords.isEmpty() || shownName(fan).contains(keywords) || fan.getString("id").equals(keywords)) {
                    updates.add(update);
                }
            }
        }
        updates.sort(Comparator.comparingLong(u -> u.getLongValue("days_ago")));
        final JSONArray items = new JSONArray();
        for (JSONObject update : updates) {
            final JSONObject fan = fan(owner, update.getString("uid"));
            final JSONObject row = obj();
            row.put("id", update.getString("id"));
            row.put("uid", fan.getString("id"));
            row.put("username", shownName(fan));
            row.put("avatar", BackendState.withOrigin(fan.getString("avatar"), request.origin));
            row.put("old_level_name", levelName(update.get("old_level")));
            row.put("new_level_name", levelName(update.get("new_level")));
            row.put("created_at", today().minusDays(update.getLongValue("days_ago")).toString());
            items.add(row);
        }
        final JSONObject data = obj();
        data.put("items", page(items, request.number("page", 1), request.number("pageSize", 10)));
        return data;
    }

    // ---- the member center's lists ----

    private JSONObject agentRow(JSONObject fan, ApiRequest request) {
        final JSONObject row = obj();
        row.put("avatar", BackendState.withOrigin(fan.getString("avatar"), request.origin));
        row.put("nickname", shownName(fan));
        row.put("username", fan.getString("username"));
        row.put("cellphone", fan.getString("phone"));
        row.put("wechat", fan.getString("wechat") == null ? "" : fan.getString("wechat"));
        row.put("level", fan.getString("type_name"));
        row.put("create_time", today().minusDays(fan.getLongValue("days_joined")).toString());
        row.put("is_call", false);
        return row;
    }

    /** The owner's agents of one level (type 1 or 2, 0 both) with the count of each level. */
    private Object myMembers(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final int type = request.integer("type", 0);
        final List<JSONObject> first = fans(owner);
        final List<JSONObject> second = new ArrayList<>();
        for (JSONObject fan : first) {
            second.addAll(fans(fan.getLongValue("id")));
        }
        final JSONArray rows = new JSONArray();
        if (type != 2) {
            first.forEach(fan -> rows.add(agentRow(fan, request)));
        }
        if (type != 1) {
            second.forEach(fan -> rows.add(agentRow(fan, request)));
        }
        final JSONObject data = obj();
        data.put("first_num", first.size());
        data.put("second_num", second.size());
        data.put("totalNum", first.size() + second.size());
        data.put("list", page(rows, request.number("page", 1), MEMBER_PAGE));
        return data;
    }

    /** The owner's visitors who registered, as members. */
    private Object visitorMembers(ApiRequest request) throws ApiException {
        final long owner = request.member.getLongValue("id");
        final long now = System.currentTimeMillis();
        final long day = 24L * 60 * 60 * 1000;
        final JSONArray rows = new JSONArray();
        for (Object item : state.list("store_visitors")) {
            final JSONObject visitor = (JSONObject) item;
            if (visitor.getLongValue("member_id") != owner || !visitor.getBooleanValue("registered")) {
                continue;
            }
            final JSONObject row = obj();
            row.put("uid", visitor.getString("id"));
            row.put("username", visitor.getString("nickname"));
            row.put("avatar", BackendState.withOrigin(visitor.getString("avatar"), request.origin));
            row.put("type_name", "会员");
            row.put("reg_time", BackendState.format(now - visitor.getLongValue("reg_days_ago") * day));
            row.put("updated_time", BackendState.format(now - visitor.getLongValue("visit_days_ago") * day));
            rows.add(row);
        }
        final JSONObject data = obj();
        data.put("list", page(rows, request.number("page", 1), request.number("pageSize", 10)));
        return data;
    }
}
