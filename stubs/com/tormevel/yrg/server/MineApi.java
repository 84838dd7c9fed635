/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The member's own data: the member info the start screens read, the
 * avatar upload, the profile (nickname, gender, …) and feedback. Seed: "members" (balance,
 * balance_partner, team_id, profile, extra), "feedback_types", "feedbacks" (what was sent),
 * "like_categories" (the profile's interests), "points" (the rule and the members' point records).
 */
final class MineApi extends ApiArea {

    MineApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/member/member-infonew", Routes.Access.MEMBER, this::memberInfo);
        routes.post("v1/setting/edit-header", Routes.Access.MEMBER, this::editHeader);
        routes.get("v1/setting/edit-info", Routes.Access.MEMBER, this::profile);
        routes.post("v1/setting/edit-info", Routes.Access.MEMBER, this::editProfile);
        routes.get("v1/setting/feedback-type", Routes.Access.MEMBER, request -> state.list("feedback_types"));
        routes.post("v1/setting/feedback", Routes.Access.MEMBER, this::feedback);
        routes.post("v1/push/get-user-push-status", Routes.Access.MEMBER, this::pushStatus);
        routes.post("v1/push/set-user-push-status", Routes.Access.MEMBER, this::setPushStatus);
        routes.get("v1/integration/points-page", Routes.Access.MEMBER, this::points);
    }

    /** The member's points: the sum of its records, a page of them (newest first) and the rule. */
    private Object points(ApiRequest request) throws ApiException {
        final JSONObject points = state.section("points");
        final JSONArray records = points.getJSONArray("records");
        final JSONArray mine = new JSONArray();
        int total = 0;
        for (int i = records.size() - 1; i >= 0; i--) {
            final JSONObject record = records.getJSONObject(i);
            if (record.getLongValue("member_id") == request.member.getLongValue("id")) {
                mine.add(pick(record, "points", "order_no", "thumb", "remark", "created_at"));
                total += record.getIntValue("points");
            }
        }
        final JSONObject data = obj();
        data.put("points", total);
        data.put("rule", points.getString("rule"));
        data.put("list", page(mine, request.number("page", 1), request.number("page_size", 10)));
        return data;
    }

    /** The member's push switches; voice_status 1 = on (the default), 2 = off. */
    private Object pushStatus(ApiRequest request) {
        final JSONObject push = child(request.member, "push");
        final JSONObject data = obj();
        data.put("voice_status", push.containsKey("voice_status") ? push.getIntValue("voice_status") : 1);
        return data;
    }

    private Object setPushStatus(ApiRequest request) throws ApiException {
        final String type = request.required("type");
        if (!"voice_status".equals(type)) {
            throw new ApiException(ApiException.PARAMS, "推送类型不正确");
        }
        final int status = request.integer("status", 0);
        if (status != 1 && status != 2) {
            throw new ApiException(ApiException.PARAMS, "推送状态不正确");
        }
        child(request.member, "push").put("voice_status", status);
        return pushStatus(request);
    }

    /** What the profile screen reads: the member, the profile and the interests (active = chosen). */
    private Object profile(ApiRequest request) {
        final JSONObject member = request.member;
        final JSONObject profile = child(member, "profile");
        final JSONObject data = obj();
        data.put("member", pick(member, "username", "code"));
        final JSONObject profileData = pick(profile, "gender", "birthday", "occupation", "signature",
                "resideprovince", "residecity", "residecounty");
        profileData.put("id", member.getLongValue("id"));
        profileData.put("avatar", BackendState.withOrigin(profile.getString("avatar"), request.origin));
        final Object address = profile.get("address_parts");
        profileData.put("address", address instanceof JSONArray ? address : new JSONArray());
        data.put("memberProfile", profileData);
        final JSONArray chosen = profile.getJSONArray("like_cate");
        final JSONArray category = new JSONArray();
        for (Object item : state.list("like_categories")) {
            final JSONObject cate = (JSONObject) ((JSONObject) item).clone();
            cate.put("active", chosen != null && chosen.contains(cate.getString("id")) ? 1 : 0);
            category.add(cate);
        }
        data.put("category", category);
        return data;
    }

    private Object editProfile(ApiRequest request) throws ApiException {
        final String username = request.string("username").trim();
        if (username.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请填写昵称");
        }
        if (username.length() > 20) {
            throw new ApiException(ApiException.PARAMS, "昵称不能超过20个字");
        }
        request.member.put("username", username);
        final JSONObject profile = child(request.member, "profile");
        if (request.has("gender")) {
            profile.put("gender", request.string("gender"));
        }
        for (String key : new String[]{"birthday", "occupation", "signature", "resideprovince", "residecity", "residecounty"}) {
            if (request.has(key)) {
                profile.put(key, request.string(key));
            }
        }
        if (request.has("like_cate")) {
            profile.put("like_cate", new JSONArray(new java.util.ArrayList<>(request.strings("like_cate"))));
        }
        if (request.has("address")) {
            final JSONArray parts = new JSONArray(new java.util.ArrayList<>(request.strings("address")));
            profile.put("address_parts", parts);
        }
        return pick(request.member, "username");
    }

    /** Phone, a known type and a text are needed; the feedback is kept with the member. */
    private Object feedback(ApiRequest request) throws ApiException {
        final String phone = request.string("phone").trim();
        final String content = request.string("content").trim();
        if (phone.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请填写联系方式");
        }
        if (content.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请填写您的问题");
        }
        final long typeId = request.number("type_id", 0);
        JSONObject type = null;
        for (Object item : state.list("feedback_types")) {
            if (((JSONObject) item).getLongValue("id") == typeId) {
                type = (JSONObject) item;
            }
        }
        if (type == null) {
            throw new ApiException(ApiException.PARAMS, "请选择反馈类型");
        }
        final JSONArray feedbacks = state.list("feedbacks");
        final JSONObject feedback = obj();
        feedback.put("id", state.nextId(feedbacks));
        feedback.put("member_id", request.member.getLongValue("id"));
        feedback.put("type_id", typeId);
        feedback.put("phone", phone);
        feedback.put("content", content);
        feedback.put("imgs", new JSONArray(new java.util.ArrayList<>(request.strings("imgs"))));
        feedback.put("created_at", BackendState.now());
        feedbacks.add(feedback);
        final JSONObject data = obj();
        data.put("id", feedback.get("id"));
        return data;
    }

    private Object memberInfo(ApiRequest request) {
        final JSONObject member = request.member;
        final JSONObject data = obj();
        data.put("extra", pick(child(member, "extra"), "goods_qrcode_position", "show_balance"));
        final JSONObject memberData = obj();
        memberData.put("balance", money(member, "balance"));
        memberData.put("balance_partner", money(member, "balance_partner"));
        memberData.put("id", member.getLongValue("id"));
        memberData.put("phone", member.getString("phone"));
        memberData.put("team_id", member.getLongValue("team_id"));
        memberData.put("type", member.getIntValue("type"));
        memberData.put("username", member.getString("username"));
        data.put("member", memberData);
        final JSONObject profile = obj();
        profile.put("avatar", BackendState.withOrigin(child(member, "profile").getString("avatar"), request.origin));
        data.put("memberProfile", profile);
        return data;
    }

    /** The first uploaded file becomes the avatar; answers its URL. */
    private Object editHeader(ApiRequest request) throws ApiException {
        if (request.files().isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请选择头像图片");
        }
        final String url = UploadApi.store(state, request, request.files().get(0));
        child(request.member, "profile").put("avatar", url);
        return url;
    }

    /** Amounts with two decimals. */
    static BigDecimal money(JSONObject object, String key) {
        final BigDecimal value = object.getBigDecimal(key);
        return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP);
    }
}
