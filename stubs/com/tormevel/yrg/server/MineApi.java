/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Area D of survey/api.md (the member's own data): so far the member info the start screens read
 * and the avatar upload. Seed: "members" (balance, balance_partner, team_id, profile, extra).
 */
final class MineApi extends ApiArea {

    MineApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/member/member-infonew", Routes.Access.MEMBER, this::memberInfo);
        routes.post("v1/setting/edit-header", Routes.Access.MEMBER, this::editHeader);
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
