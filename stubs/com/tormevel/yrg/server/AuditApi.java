/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The store owner's audits, the member's ID card and the
 * store's visitors and invite codes. Seed: "store_applies" (the applications to the
 * owner's store, shared with the workbench's waiting count: status 0 waiting, 1 passed, 2 refused),
 * per member "id_card" ({real_name, card, front_photo, back_photo, status}: 1 submitted, 2
 * verified), "store_visitors" (per owner member_id, registered or not) and "invite_codes". A
 * record's day is "days_ago" days before now.
 */
final class AuditApi extends ApiArea {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int WAITING = 0;
    private static final int PASSED = 1;
    private static final int REFUSED = 2;

    AuditApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/member-store/apply-list", Routes.Access.MEMBER, this::applyList);
        routes.post("v1/member-store/apply-verify", Routes.Access.MEMBER, this::applyVerify);
        routes.get("v1/member-bank/detail", Routes.Access.MEMBER, this::idCard);
        routes.post("v1/member-bank/add", Routes.Access.MEMBER, this::addIdCard);
        routes.get("v1/member/visitors", Routes.Access.MEMBER, this::visitors);
        routes.get("v1/member/regmember", Routes.Access.MEMBER, this::registered);
        routes.get("v1/member/code-list", Routes.Access.MEMBER, this::codes);
    }

    private static String daysAgo(JSONObject record, String key) {
        return BackendState.format(System.currentTimeMillis() - record.getLongValue(key) * DAY);
    }

    private long storeId(ApiRequest request) throws ApiException {
        final long storeId = request.member.getLongValue("store_id");
        if (storeId == 0) {
            throw new ApiException(ApiException.PARAMS, "当前用户不是店主");
        }
        return storeId;
    }

    /** type 0: the waiting applications, 1: the audited ones (the latest audit first); by nickname or by uid. */
    private Object applyList(ApiRequest request) throws ApiException {
        final long storeId = storeId(request);
        final long type = request.number("type", 0);
        final String nickname = request.string("nickname");
        final String uid = request.string("uid");
        final JSONArray all = state.list("store_applies");
        final JSONArray matched = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            final JSONObject apply = all.getJSONObject(i);
            final boolean waiting = apply.getIntValue("status") == WAITING;
            if (apply.getLongValue("store_id") != storeId || waiting != (type == 0)
                    || (!nickname.isEmpty() && !apply.getString("name").contains(nickname))
                    || (!uid.isEmpty() && !uid.equals(apply.getString("uid")))) {
                continue;
            }
            final JSONObject item = pick(apply, "id", "uid", "wechat", "phone", "reason", "status");
            item.put("username", apply.getString("name"));
            item.put("avatar", BackendState.withOrigin(apply.getString("avatar"), request.origin));
            item.put("created_at", daysAgo(apply, "days_ago"));
            item.put("status_name", statusName(apply.getIntValue("status")));
            item.put("audit_at", apply.getString("audit_at") == null ? "" : apply.getString("audit_at"));
            matched.add(item);
        }
        // the latest audited first
        matched.sort((a, b) -> ((JSONObject) b).getString("audit_at").compareTo(((JSONObject) a).getString("audit_at")));
        final JSONObject data = obj();
        data.put("items", page(matched, request.number("page", 1), request.number("page_size", 10)));
        data.put("total", matched.size());
        return data;
    }

    private static String statusName(int status) {
        return status == WAITING ? "待审核" : status == PASSED ? "已通过" : "未通过";
    }

    /** is_agree 1 passes, 0 refuses; only a waiting application of the owner's store. */
    private Object applyVerify(ApiRequest request) throws ApiException {
        final long storeId = storeId(request);
        final long applyId = request.number("apply_id", 0);
        final long agree = request.number("is_agree", -1);
        if (agree != 0 && agree != 1) {
            throw new ApiException(ApiException.PARAMS, "审核结果错误");
        }
        final JSONArray all = state.list("store_applies");
        for (int i = 0; i < all.size(); i++) {
            final JSONObject apply = all.getJSONObject(i);
            if (apply.getLongValue("id") == applyId && apply.getLongValue("store_id") == storeId) {
                if (apply.getIntValue("status") != WAITING) {
                    throw new ApiException(ApiException.PARAMS, "该申请已审核");
                }
                apply.put("status", agree == 1 ? PASSED : REFUSED);
                apply.put("audit_at", BackendState.now());
                return null;
            }
        }
        throw new ApiException(ApiException.PARAMS, "申请不存在");
    }

    /** type 3 is the ID card; a member who has not submitted one gets an empty record. */
    private Object idCard(ApiRequest request) throws ApiException {
        if (request.number("type", 0) != 3) {
            throw new ApiException(ApiException.PARAMS, "类型错误");
        }
        final JSONObject card = request.member.getJSONObject("id_card");
        final JSONObject data = pick(card, "real_name", "card", "status");
        data.put("id", card == null ? 0 : request.member.getLongValue("id"));
        data.put("front_photo", card == null ? "" : BackendState.withOrigin(card.getString("front_photo"), request.origin));
        data.put("back_photo", card == null ? "" : BackendState.withOrigin(card.getString("back_photo"), request.origin));
        if (card == null) {
            data.put("status", 0);
        }
        return data;
    }

    /** Both pictures are required; a verified card can't be replaced. Submitting lifts the sign-in tip. */
    private Object addIdCard(ApiRequest request) throws ApiException {
        if (request.number("type", 0) != 3) {
            throw new ApiException(ApiException.PARAMS, "类型错误");
        }
        final String front = request.string("front_photo");
        final String back = request.string("back_photo");
        if (front.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请上传身份证人像面");
        }
        if (back.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请上传身份证国徽面");
        }
        final JSONObject old = request.member.getJSONObject("id_card");
        if (old != null && old.getIntValue("status") == 2) {
            throw new ApiException(ApiException.PARAMS, "您已完成实名认证");
        }
        final JSONObject card = obj();
        card.put("real_name", request.string("real_name"));
        card.put("card", request.string("card"));
        card.put("front_photo", front.replace(request.origin, "{origin}"));
        card.put("back_photo", back.replace(request.origin, "{origin}"));
        card.put("status", 1);
        request.member.put("id_card", card);
        request.member.put("need_real_name_auth", 2);
        return null;
    }

    /** The owner's visitors who are not members (浏览客户), newest visit first in the seed. */
    private Object visitors(ApiRequest request) throws ApiException {
        return visitorPage(request, false);
    }

    /** The owner's visitors who registered (注册客户). */
    private Object registered(ApiRequest request) throws ApiException {
        return visitorPage(request, true);
    }

    private Object visitorPage(ApiRequest request, boolean registered) throws ApiException {
        final long memberId = request.member.getLongValue("id");
        final JSONArray all = state.list("store_visitors");
        final JSONArray matched = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            final JSONObject visitor = all.getJSONObject(i);
            if (visitor.getLongValue("member_id") != memberId || visitor.getBooleanValue("registered") != registered) {
                continue;
            }
            final JSONObject item = pick(visitor, "id", "nickname", "phone", "wechat", "view_goods");
            item.put("avatar", BackendState.withOrigin(visitor.getString("avatar"), request.origin));
            item.put("reg_time", registered ? daysAgo(visitor, "reg_days_ago") : "");
            item.put("updated_time", daysAgo(visitor, "visit_days_ago"));
            matched.add(item);
        }
        final JSONObject data = obj();
        data.put("record", page(matched, request.number("page", 1), request.number("pageSize", 10)));
        return data;
    }

    /** The member's invite codes, used or not. */
    private Object codes(ApiRequest request) throws ApiException {
        final long memberId = request.member.getLongValue("id");
        final JSONArray all = state.list("invite_codes");
        final JSONArray matched = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            final JSONObject code = all.getJSONObject(i);
            if (code.getLongValue("member_id") != memberId) {
                continue;
            }
            final JSONObject item = pick(code, "code", "is_use");
            final boolean used = code.getIntValue("is_use") == 1;
            item.put("order_sn", used ? code.getString("order_sn") : "");
            item.put("use_username", used ? code.getString("use_username") : "");
            item.put("created_at", daysAgo(code, "days_ago"));
            item.put("use_at", used ? daysAgo(code, "use_days_ago") : "");
            matched.add(item);
        }
        final JSONObject data = obj();
        data.put("list", page(matched, request.number("page", 1), request.number("pageSize", 10)));
        return data;
    }
}
