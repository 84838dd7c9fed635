/*
 * Every call reads the profile from the database afresh through DatabaseManager, so
 * DatabaseManager.init must have run first or getDao throws. The date-range key ends with the user
 * id, so each account on the device keeps its own list. With nobody signed in the id is 0, and the
 * key ends in 0.
 */
package com.qualeza.latte.ec.database;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.qualeza.latte.util.storage.LattePreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick reads of the stored user profile (the one row that sign-in keeps) and the shop
 * dashboard's date ranges, which are kept per user in the app preferences as JSON.
 */
public final class DataBaseUtil {

    private static final String KEY_SHOP_DATE_TYPE = "shop_date_type_";

    private DataBaseUtil() {
    }

    /**
     * The signed-in user's profile, or null when nobody is signed in.
     */
    public static UserProfile getUserInfo() {
        final List<UserProfile> profiles = DatabaseManager.getInstance().getDao().loadAll();
        // Only the first row is used; the table is keyed by userId.
        return profiles.isEmpty() ? null : profiles.get(0);
    }

    /**
     * 0 when nobody is signed in.
     */
    public static long getUserId() {
        final UserProfile profile = getUserInfo();
        return profile == null ? 0 : profile.getUserId();
    }

    /**
     * The member type (level) of the signed-in user; 0 when nobody is signed in.
     */
    public static int getMemberType() {
        final UserProfile profile = getUserInfo();
        return profile == null ? 0 : profile.getType();
    }

    /**
     * The date ranges last stored for this user, in stored order; empty when none.
     */
    public static List<ShopDateType> getShopDateType() {
        final String json = LattePreference.getCustomAppProfile(KEY_SHOP_DATE_TYPE + getUserId());
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // fastjson builds each entry with ShopDateType's no-argument constructor and its setters,
        // and a null result from parseArray becomes an empty list.
        final List<ShopDateType> list = JSON.parseArray(json, ShopDateType.class);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Replaces this user's stored date ranges with list (each entry is stamped with the user id).
     */
    public static void updateShopDateType(List<ShopDateType> list) {
        final long userId = getUserId();
        // A null list is stored as an empty JSON array, so a later read gets an empty list.
        final List<ShopDateType> toStore = list == null ? new ArrayList<>() : list;
        for (ShopDateType type : toStore) {
            // The entries of the caller's own list are changed, not copies of them.
            type.setUserId(userId);
        }
        LattePreference.addCustomAppProfile(KEY_SHOP_DATE_TYPE + userId, JSON.toJSONString(toStore));
    }
}
