/*
 * Turns a sign-in JSON response into one locally stored user profile, marks the account as signed
 * in, sets the push alias, and then notifies the listener if there is one. The response is read
 * from data.member, data.memberProfile and the optional data.extra. Sign-up does nothing but
 * notify the listener.
 */
package com.qualeza.latte.ec.sign;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;

public class SignHandler {
    /**
     * 登录操作
     *
     */
    public static void onSignIn(String response, ISignListener iSignInListener) {
        JSONObject object = JSON.parseObject(response);
        JSONObject data = object.getJSONObject("data");
        JSONObject member = data.getJSONObject("member");
        JSONObject memberProfile = data.getJSONObject("memberProfile");
        // getJSONObject returns null for a missing object, and getLong returns a boxed Long, so a
        // missing member, memberProfile or id throws here or on unboxing.
        long id = member.getLong("id");
        String username = member.getString("username");
        String wechat = member.getString("wechat");
        String avatar = memberProfile.getString("avatar");
        String gender = memberProfile.getString("gender");
        String address = memberProfile.getString("address");
        String accessToken = member.getString("accessToken");
        String phone = member.getString("phone");
        String code = member.getString("code");
        // getIntValue gives 0 for a missing key, so absent counts and flags default to 0.
        int login_num = memberProfile.getIntValue("login_num");
        int type = member.getIntValue("type");
        int generalizeId = member.getIntValue("generalize_id");
        String typeName = member.getString("typeName");
        String high_name = member.getString("high_name");
        // Stays 1 only when "extra" is absent, because the null extra throws and the exception is
        // caught. If extra exists without the key, the value becomes 0.
        int goods_qrcode_position = 1;
        try {
            JSONObject extra = data.getJSONObject("extra");
            goods_qrcode_position = extra.getIntValue("goods_qrcode_position");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults to 0 when the key is absent.
        int real_name_auth = data.getIntValue("need_real_name_auth");

        final UserProfile profile = new UserProfile(
                id,
                username,
                avatar,
                gender,
                address,
                accessToken,
                phone,
                code,
                login_num,
                type,
                typeName,
                generalizeId,
                wechat,
                high_name,
                real_name_auth,
                goods_qrcode_position

        );
        // Clearing before the insert leaves only the newly signed-in user's profile in the table.
        DatabaseManager.getInstance().getDao().deleteAll();
        DatabaseManager.getInstance().getDao().insert(profile);

        //登录成功后缓存登录
        AccountManager.setSignState(true);
        // The alias is the id as a decimal string, for example 42 becomes "42".
        AccountManager.setPushAlias(id + "");
        if (iSignInListener != null) {
            iSignInListener.onSignInSuccess();
        }
    }

    /**
     * The response is ignored, and nothing is stored on sign-up.
     */
    public static void onSignUp(String response, ISignListener iSignInListener) {
        if (iSignInListener != null) {
            iSignInListener.onSignUpSuccess();
        }
    }
}
