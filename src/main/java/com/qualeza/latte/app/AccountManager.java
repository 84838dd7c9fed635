/*
 * Reads and writes the login state and the push alias in LattePreference, under keys built from
 * SignTag names.
 */
package com.qualeza.latte.app;

import com.qualeza.latte.util.storage.LattePreference;

/**
 * 登录状态和推送别名，保存在 LattePreference 中
 */
public final class AccountManager {

    /**
     * The constant names are the stored keys, so renaming one leaves any value saved under the old
     * name unread.
     */
    private enum SignTag {
        SIGN_TAG,
        PUSH_ALIAS
    }

    private AccountManager() {
    }

    /**
     * 保存用户登录状态，登录后调用
     */
    public static void setSignState(boolean state) {
        LattePreference.setAppFlag(SignTag.SIGN_TAG.name(), state);
    }

    /**
     * @return 推送别名，没有时为空串
     */
    public static String getPushAlias() {
        return LattePreference.getCustomAppProfile(SignTag.PUSH_ALIAS.name());
    }

    public static void setPushAlias(String alias) {
        LattePreference.addCustomAppProfile(SignTag.PUSH_ALIAS.name(), alias);
    }
}
