/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Protocols shown at sign-in/sign-up/withdraw, the labour agreement and
 * its acceptance, the member certificate (CA) and the e-sign flow. Seed: "protocols" (each with
 * its page "position"), "agreement", and per member "is_labor_agreement", "ca", "esign".
 * <p>
 * The e-sign pages (register, then sign) are served here under esign/, reached through one-time
 * ticket links; opening them completes that step, which sign-status then reports.
 */
final class AgreementApi extends ApiArea {

    private static final String REGISTER = "esign-register";
    private static final String SIGN = "esign-sign";

    AgreementApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.post("v1/protocol/get-protocol", Routes.Access.OPEN, this::protocols);
        routes.post("v1/protocol/get-protocol-list", Routes.Access.MEMBER, this::protocolList);
        routes.get("v1/agreement", Routes.Access.MEMBER, this::agreement);
        routes.post("v1/agreement/accept", Routes.Access.MEMBER, this::accept);
        routes.get("v1/member/store-info", Routes.Access.MEMBER, this::storeInfo);
        routes.get("v1/member/user-ca-status", Routes.Access.MEMBER, this::caStatus);
        routes.get("v1/member/user-ca-detail", Routes.Access.MEMBER, this::caDetail);
        routes.get("v1/protocol/sign-status", Routes.Access.MEMBER, this::signStatus);
        routes.get("v1/protocol/sign-register", Routes.Access.MEMBER, this::signRegister);
        routes.get("v1/protocol/get-sign-url", Routes.Access.MEMBER, this::signUrl);
        routes.get("v1/protocol/sign-detail", Routes.Access.MEMBER, this::signDetail);
        routes.pages("esign/", this::esignPage);
    }

    private static JSONObject protocolItem(JSONObject protocol) {
        final JSONObject item = obj();
        item.put("protocol_name", protocol.getString("protocol_name"));
        item.put("protocol_content", protocol.getString("protocol_content"));
        item.put("is_pop_up", protocol.getIntValue("is_pop_up"));
        item.put("pop_up_content", protocol.getString("pop_up_content") == null ? "" : protocol.getString("pop_up_content"));
        return item;
    }

    /** The protocols of one page position; none for an unknown position. */
    private Object protocols(ApiRequest request) throws ApiException {
        final String position = request.required("position");
        final JSONArray all = state.list("protocols");
        final JSONArray result = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            if (position.equals(all.getJSONObject(i).getString("position"))) {
                result.add(protocolItem(all.getJSONObject(i)));
            }
        }
        return result;
    }

    /** Every protocol once (by name), paged. */
    private Object protocolList(ApiRequest request) throws ApiException {
        final JSONArray all = state.list("protocols");
        final JSONArray distinct = new JSONArray();
        final Set<String> names = new HashSet<>();
        for (int i = 0; i < all.size(); i++) {
            if (names.add(all.getJSONObject(i).getString("protocol_name"))) {
                distinct.add(protocolItem(all.getJSONObject(i)));
            }
        }
        return page(distinct, request.number("page", 1), request.number("page_size", 20));
    }

    private Object agreement(ApiRequest request) throws ApiException {
        final JSONObject agreement = state.section("agreement");
        if (agreement.isEmpty()) {
            throw new ApiException(10041, "暂无协议");
        }
        return pick(agreement, "content", "id", "title", "type");
    }

    /** Accepts the current agreement; an outdated id or type is refused. */
    private Object accept(ApiRequest request) throws ApiException {
        final JSONObject agreement = state.section("agreement");
        final long id = request.number("id", 0);
        final String type = request.string("type");
        if (id != agreement.getLongValue("id") || !type.equals(agreement.getString("type"))) {
            throw new ApiException(10042, "协议已更新，请重新查看");
        }
        final JSONObject member = request.member;
        member.put("is_labor_agreement", 1);
        member.put("agreement_id", id);
        member.put("agreement_accepted_at", BackendState.now());
        final JSONObject data = obj();
        data.put("id", id);
        data.put("type", type);
        data.put("accepted_at", member.getString("agreement_accepted_at"));
        return data;
    }

    /** store_id 0 is the member's own store. */
    private Object storeInfo(ApiRequest request) throws ApiException {
        final long storeId = request.number("store_id", 0);
        JSONObject owner = null;
        if (storeId == 0) {
            owner = request.member;
        } else {
            final JSONArray members = state.list("members");
            for (int i = 0; i < members.size(); i++) {
                if (members.getJSONObject(i).getLongValue("store_id") == storeId) {
                    owner = members.getJSONObject(i);
                }
            }
        }
        if (owner == null) {
            throw new ApiException(10043, "店铺不存在");
        }
        final JSONObject data = obj();
        data.put("store_id", owner.getLongValue("store_id"));
        data.put("is_labor_agreement", owner.getIntValue("is_labor_agreement"));
        return data;
    }

    private Object caStatus(ApiRequest request) {
        final JSONObject ca = child(request.member, "ca");
        final JSONObject data = obj();
        data.put("hjs_ca_name", ca.getString("hjs_ca_name") == null ? "" : ca.getString("hjs_ca_name"));
        data.put("hjs_type", ca.getIntValue("hjs_type"));
        data.put("status", ca.getIntValue("status"));
        return data;
    }

    private Object caDetail(ApiRequest request) throws ApiException {
        final JSONObject member = request.member;
        final JSONObject ca = child(member, "ca");
        if (ca.getIntValue("status") != 1) {
            throw new ApiException(10044, "暂未获得会员证书");
        }
        final JSONObject data = obj();
        data.put("avator", BackendState.withOrigin(child(member, "profile").getString("avatar"), request.origin));
        data.put("ca_sn", ca.getString("ca_sn"));
        data.put("end_time", ca.getString("end_time"));
        data.put("hjs_ca_name", ca.getString("hjs_ca_name"));
        data.put("hjs_type", ca.getIntValue("hjs_type"));
        data.put("start_time", ca.getString("start_time"));
        data.put("uid", member.getLongValue("id"));
        return data;
    }

    private Object signStatus(ApiRequest request) {
        final JSONObject esign = child(request.member, "esign");
        final JSONObject data = obj();
        data.put("is_auth", esign.getIntValue("is_auth"));
        data.put("is_sign", esign.getIntValue("is_sign"));
        return data;
    }

    /** Link to the registration (identity) page. */
    private Object signRegister(ApiRequest request) {
        final JSONObject data = obj();
        data.put("status", child(request.member, "esign").getIntValue("is_auth"));
        data.put("url", request.origin + "/esign/register?ticket=" + state.newTicket(REGISTER, request.member));
        return data;
    }

    /** Link to the signing page; registration comes first. */
    private Object signUrl(ApiRequest request) throws ApiException {
        final JSONObject esign = child(request.member, "esign");
        if (esign.getIntValue("is_auth") != 1) {
            throw new ApiException(10045, "请先完成认证注册");
        }
        final JSONObject data = obj();
        data.put("status", esign.getIntValue("is_sign"));
        data.put("url", request.origin + "/esign/sign?ticket=" + state.newTicket(SIGN, request.member));
        return data;
    }

    private Object signDetail(ApiRequest request) throws ApiException {
        final JSONObject member = request.member;
        final JSONObject esign = child(member, "esign");
        if (esign.getIntValue("is_sign") != 1) {
            throw new ApiException(10046, "尚未签约");
        }
        final JSONObject data = obj();
        data.put("contract_name", state.section("agreement").getString("title"));
        data.put("contract_sn", esign.getString("contract_sn"));
        data.put("username", member.getString("username"));
        data.put("phone", member.getString("phone"));
        data.put("auth_at", esign.getString("auth_at"));
        data.put("sign_at", esign.getString("sign_at"));
        return data;
    }

    /** esign/register and esign/sign: opening the ticket link completes that step. */
    private Page esignPage(ApiRequest request) {
        final boolean register = request.path.equals("esign/register");
        if (!register && !request.path.equals("esign/sign")) {
            return null;
        }
        final JSONObject member = state.useTicket(register ? REGISTER : SIGN, request.string("ticket"));
        if (member == null) {
            return Page.html(403, page("链接已失效", "请回到应用重新打开。"));
        }
        final JSONObject esign = child(member, "esign");
        if (register) {
            esign.put("is_auth", 1);
            esign.put("auth_at", BackendState.now());
            return Page.html(200, page("认证注册完成", member.getString("username") + "，您的实名认证已完成，请返回应用继续签约。"));
        }
        if (esign.getIntValue("is_auth") != 1) {
            return Page.html(409, page("请先完成认证注册", "返回应用完成认证注册后再签约。"));
        }
        esign.put("is_sign", 1);
        esign.put("sign_at", BackendState.now());
        esign.put("contract_sn", "HT" + member.getLongValue("id") + System.currentTimeMillis() / 1000);
        return Page.html(200, page("签约完成", "《" + state.section("agreement").getString("title") + "》已签署。"));
    }

    static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h3>" + escape(title) + "</h3><p>" + escape(text)
                + "</p></body></html>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
