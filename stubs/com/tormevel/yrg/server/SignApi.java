/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONObject;

import java.util.regex.Pattern;

/**
 * Sign-in (account + password, or a WeChat code), SMS codes, password
 * reset, pay password and changing the phone. Seed: "members", "wechat_codes" (WeChat auth code →
 * member id, each usable once).
 */
final class SignApi extends ApiArea {

    /** SMS types the app sends: 1 register, 4 reset (login or pay) password, 6 new phone. */
    static final int SMS_REGISTER = 1;
    static final int SMS_RESET = 4;
    static final int SMS_NEW_PHONE = 6;

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PAY_PASSWORD = Pattern.compile("^\\d{6}$");

    SignApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.post("v1/member/labour-login", Routes.Access.OPEN, this::login);
        routes.post("v1/third/labour-wxapp-login", Routes.Access.OPEN, this::weChatLogin);
        routes.get("v1/member/sms", Routes.Access.OPEN, this::sms);
        routes.post("v1/setting/labour-reset-password", Routes.Access.OPEN, this::resetPassword);
        routes.post("v1/setting/pay-password", Routes.Access.MEMBER, this::payPassword);
        routes.post("v1/setting/phone-second", Routes.Access.MEMBER, this::changePhone);
    }

    private Object login(ApiRequest request) throws ApiException {
        final String account = request.string("account");
        final String password = request.string("password");
        if (account.isEmpty() || password.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请输入账号和密码");
        }
        final JSONObject member = state.memberByAccount(account);
        if (member == null || !password.equals(member.getString("password"))) {
            throw new ApiException(10001, "账号或密码错误");
        }
        return signIn(member, request);
    }

    private Object weChatLogin(ApiRequest request) throws ApiException {
        final String code = request.required("code");
        final JSONObject codes = state.section("wechat_codes");
        if (!codes.containsKey(code)) {
            throw new ApiException(10002, "微信授权已失效，请重新授权");
        }
        final JSONObject member = state.memberById(codes.getLongValue(code));
        codes.remove(code);
        if (member == null) {
            throw new ApiException(10003, "该微信未绑定账号");
        }
        return signIn(member, request);
    }

    /**
     * Issues a new token (the member's earlier one now answers 407), counts the sign-in and keeps
     * the device, then answers what SignHandler.onSignIn reads.
     */
    private Object signIn(JSONObject member, ApiRequest request) throws ApiException {
        if (member.containsKey("status") && member.getIntValue("status") == 0) {
            throw new ApiException(10004, "账号已被禁用");
        }
        final String token = state.issueToken(member);
        final JSONObject profile = child(member, "profile");
        profile.put("login_num", profile.getIntValue("login_num") + 1);
        final JSONObject device = obj();
        for (String key : new String[]{"deviceId", "deviceModel", "deviceName", "systemType", "systemVersion", "appVersion", "channel"}) {
            device.put(key, request.string(key));
        }
        device.put("login_at", BackendState.now());
        member.put("last_login", device);

        final JSONObject data = obj();
        data.put("extra", pick(child(member, "extra"), "goods_qrcode_position"));
        final JSONObject memberData = pick(member, "code", "generalize_id", "high_name", "id", "phone", "type", "typeName", "username", "wechat");
        memberData.put("accessToken", token);
        data.put("member", memberData);
        final JSONObject profileData = pick(profile, "address", "avatar", "gender", "login_num");
        profileData.put("avatar", BackendState.withOrigin(profile.getString("avatar"), request.origin));
        data.put("memberProfile", profileData);
        data.put("need_real_name_auth", member.getIntValue("need_real_name_auth"));
        return data;
    }

    /**
     * Makes a code for the phone; type 1 and 6 want a phone not yet registered, type 4 a
     * registered one.
     */
    private Object sms(ApiRequest request) throws ApiException {
        final String phone = request.required("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiException(10011, "手机号码格式不正确");
        }
        final int type = request.integer("type", 0);
        if (type < 1 || type > 6) {
            throw new ApiException(ApiException.PARAMS, "短信类型不正确");
        }
        final boolean registered = state.memberByPhone(phone) != null;
        if ((type == SMS_REGISTER || type == SMS_NEW_PHONE) && registered) {
            throw new ApiException(10012, "该手机号已注册");
        }
        if (type == SMS_RESET && !registered) {
            throw new ApiException(10013, "该手机号未注册");
        }
        state.sendSms(phone, type);
        final JSONObject data = obj();
        data.put("phone", phone);
        data.put("type", type);
        data.put("expire", 600);
        return data;
    }

    /**
     * The nickname, when given, must be the account's; all sessions of the member end.
     */
    private Object resetPassword(ApiRequest request) throws ApiException {
        final String phone = request.required("phone");
        final String code = request.required("code");
        final String password = request.required("pwd");
        final JSONObject member = state.memberByPhone(phone);
        if (member == null) {
            throw new ApiException(10013, "该手机号未注册");
        }
        final String nickname = request.string("nickname");
        if (!nickname.isEmpty() && !nickname.equals(member.getString("username"))) {
            throw new ApiException(10014, "昵称与账号不符");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiException(10015, "密码需为6-20位");
        }
        state.checkSms(phone, SMS_RESET, code);
        member.put("password", password);
        state.revokeTokens(member);
        final JSONObject data = obj();
        data.put("phone", phone);
        return data;
    }

    private Object payPassword(ApiRequest request) throws ApiException {
        final String phone = request.required("phone");
        final String code = request.required("code");
        final String password = request.required("pwd");
        if (!phone.equals(request.member.getString("phone"))) {
            throw new ApiException(10016, "手机号与当前账号不符");
        }
        if (!PAY_PASSWORD.matcher(password).matches()) {
            throw new ApiException(10017, "支付密码需为6位数字");
        }
        state.checkSms(phone, SMS_RESET, code);
        request.member.put("pay_password", password);
        final JSONObject data = obj();
        data.put("has_pay_password", 1);
        return data;
    }

    private Object changePhone(ApiRequest request) throws ApiException {
        final String phone = request.required("phone");
        final String code = request.required("code");
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiException(10011, "手机号码格式不正确");
        }
        if (state.memberByPhone(phone) != null) {
            throw new ApiException(10012, "该手机号已注册");
        }
        state.checkSms(phone, SMS_NEW_PHONE, code);
        final JSONObject member = request.member;
        // a sign-in name equal to the old phone follows the phone
        if (member.getString("phone") != null && member.getString("phone").equals(member.getString("account"))) {
            member.put("account", phone);
        }
        member.put("phone", phone);
        final JSONObject data = obj();
        data.put("phone", phone);
        return data;
    }
}
