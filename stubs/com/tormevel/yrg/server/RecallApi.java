/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The recall activity: its tabs, the levels (prizes by experience), the
 * people a member recalled and the prizes a member took. Seed: "recall_activities" (status 0 =
 * switched off, max_exp), "recall_labels" (the tabs), "recall_prizes" ({activity_id, exp, type: 1
 * coupon, 4 goods}), "recall_members" (the people a member recalled; each is worth EXP_PER_PERSON)
 * and "recall_draws" (prizes taken). A level's get_status: 0 reached and not taken, 1 taken,
 * 2 not reached; a draw's status: 0 to be redeemed (goods), 1 redeemed.
 */
final class RecallApi extends ApiArea {

    static final int EXP_PER_PERSON = 10;

    RecallApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/recall/get-page-label", Routes.Access.MEMBER, this::labels);
        routes.get("v1/recall/get-page-info", Routes.Access.MEMBER, this::pageInfo);
        routes.get("v1/recall/get-page-member", Routes.Access.MEMBER, this::people);
        routes.post("v1/recall/redeem-rewards", Routes.Access.MEMBER, this::redeemReward);
        routes.get("v1/recall/get-my-prize", Routes.Access.MEMBER, this::myPrizes);
        routes.post("v1/recall/redeem-physical-prizes", Routes.Access.MEMBER, this::redeemPhysical);
    }

    private List<JSONObject> where(String list, String key, long value) {
        final JSONArray all = state.list(list);
        final List<JSONObject> result = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            if (all.getJSONObject(i).getLongValue(key) == value) {
                result.add(all.getJSONObject(i));
            }
        }
        return result;
    }

    private JSONObject activity(ApiRequest request) throws ApiException {
        final long id = request.number("activity_id", 0);
        for (JSONObject activity : where("recall_activities", "id", id)) {
            return activity;
        }
        throw new ApiException(ApiException.PARAMS, "活动不存在");
    }

    private List<JSONObject> recalled(JSONObject member, long activityId) {
        final List<JSONObject> result = new ArrayList<>();
        for (JSONObject person : where("recall_members", "activity_id", activityId)) {
            if (person.getLongValue("member_id") == member.getLongValue("id")) {
                result.add(person);
            }
        }
        return result;
    }

    private int exp(JSONObject member, long activityId) {
        return recalled(member, activityId).size() * EXP_PER_PERSON;
    }

    private JSONObject draw(JSONObject member, long prizeId) {
        for (JSONObject draw : where("recall_draws", "prize_id", prizeId)) {
            if (draw.getLongValue("member_id") == member.getLongValue("id")) {
                return draw;
            }
        }
        return null;
    }

    /** The tabs of the running activities; status 0 when none runs. */
    private Object labels(ApiRequest request) {
        final JSONArray items = new JSONArray();
        final JSONArray labels = state.list("recall_labels");
        for (int i = 0; i < labels.size(); i++) {
            final JSONObject label = labels.getJSONObject(i);
            for (JSONObject activity : where("recall_activities", "id", label.getLongValue("activity_id"))) {
                if (activity.getIntValue("status") == 1) {
                    items.add(pick(label, "content_id", "content_type", "name", "mark"));
                }
            }
        }
        final JSONObject data = obj();
        data.put("status", items.isEmpty() ? 0 : 1);
        data.put("items", items);
        return data;
    }

    private Object pageInfo(ApiRequest request) throws ApiException {
        final JSONObject activity = activity(request);
        final long activityId = activity.getLongValue("id");
        final int myExp = exp(request.member, activityId);
        final JSONObject data = obj();
        final JSONObject info = pick(activity, "title", "bg_color", "image_width", "image_height", "rule_content", "tips");
        info.put("banner", BackendState.withOrigin(activity.getString("banner"), request.origin));
        data.put("activity", info);
        data.put("max_exp", activity.getIntValue("max_exp"));
        data.put("my_exp", myExp);
        final JSONArray prizes = new JSONArray();
        for (JSONObject prize : where("recall_prizes", "activity_id", activityId)) {
            final JSONObject item = pick(prize, "id", "activity_id", "award_name", "exp", "type");
            item.put("cover", BackendState.withOrigin(prize.getString("cover"), request.origin));
            item.put("get_status", draw(request.member, prize.getLongValue("id")) != null ? 1
                    : myExp >= prize.getIntValue("exp") ? 0 : 2);
            prizes.add(item);
        }
        data.put("prizes", prizes);
        return data;
    }

    private Object people(ApiRequest request) throws ApiException {
        final JSONObject activity = activity(request);
        final JSONArray all = new JSONArray();
        for (JSONObject person : recalled(request.member, activity.getLongValue("id"))) {
            all.add(pick(person, "id", "name", "avatar"));
        }
        final JSONObject data = obj();
        data.put("members", page(all, request.number("page", 1), request.number("page_size", 10)));
        return data;
    }

    private Object redeemReward(ApiRequest request) throws ApiException {
        final JSONObject activity = activity(request);
        final long prizeId = request.number("prize_id", 0);
        JSONObject prize = null;
        for (JSONObject candidate : where("recall_prizes", "id", prizeId)) {
            if (candidate.getLongValue("activity_id") == activity.getLongValue("id")) {
                prize = candidate;
            }
        }
        if (prize == null) {
            throw new ApiException(ApiException.PARAMS, "奖品不存在");
        }
        if (draw(request.member, prizeId) != null) {
            throw new ApiException(ApiException.PARAMS, "该奖励已领取");
        }
        if (exp(request.member, activity.getLongValue("id")) < prize.getIntValue("exp")) {
            throw new ApiException(ApiException.PARAMS, "经验值不足");
        }
        final JSONArray draws = state.list("recall_draws");
        final JSONObject draw = obj();
        draw.put("id", state.nextId(draws));
        draw.put("activity_id", activity.getLongValue("id"));
        draw.put("member_id", request.member.getLongValue("id"));
        draw.put("prize_id", prizeId);
        draw.put("award_name", prize.getString("award_name"));
        draw.put("cover", prize.getString("cover"));
        draw.put("award_num", 1);
        draw.put("prize_type", prize.getIntValue("type"));
        // a coupon is in the account at once; goods wait for an address
        draw.put("status", prize.getIntValue("type") == 4 ? 0 : 1);
        draw.put("order_id", 0);
        draw.put("created_at", BackendState.now());
        draw.put("cancel_at", "");
        draws.add(draw);
        return null;
    }

    private JSONObject prizeRow(JSONObject draw, String origin) {
        final JSONObject row = pick(draw, "id", "award_name", "award_num", "prize_type", "status", "order_id", "created_at", "cancel_at");
        row.put("cover", BackendState.withOrigin(draw.getString("cover"), origin));
        row.put("status_name", draw.getIntValue("status") == 1 ? "已领取" : "待领取");
        row.put("tips", draw.getIntValue("prize_type") == 4 ? "实物奖品需填写收货地址" : "已发放至账户");
        return row;
    }

    /** The member's prizes of an activity, newest first. */
    private Object myPrizes(ApiRequest request) throws ApiException {
        final JSONObject activity = activity(request);
        final JSONArray all = new JSONArray();
        for (JSONObject draw : where("recall_draws", "activity_id", activity.getLongValue("id"))) {
            if (draw.getLongValue("member_id") == request.member.getLongValue("id")) {
                all.add(0, prizeRow(draw, request.origin));
            }
        }
        final JSONObject data = obj();
        data.put("prizes", page(all, request.number("page", 1), request.number("page_size", 20)));
        return data;
    }

    private Object redeemPhysical(ApiRequest request) throws ApiException {
        final JSONObject activity = activity(request);
        JSONObject draw = null;
        for (JSONObject candidate : where("recall_draws", "id", request.number("draw_record_id", 0))) {
            if (candidate.getLongValue("member_id") == request.member.getLongValue("id")
                    && candidate.getLongValue("activity_id") == activity.getLongValue("id")) {
                draw = candidate;
            }
        }
        if (draw == null) {
            throw new ApiException(ApiException.PARAMS, "领奖记录不存在");
        }
        if (request.string("address_id").isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请选择收货地址");
        }
        if (draw.getIntValue("status") == 1) {
            throw new ApiException(ApiException.PARAMS, "该奖品已兑换");
        }
        draw.put("status", 1);
        draw.put("address_id", request.string("address_id"));
        draw.put("order_id", 5000 + draw.getLongValue("id"));
        final JSONObject data = obj();
        data.put("prizes", prizeRow(draw, request.origin));
        return data;
    }
}
