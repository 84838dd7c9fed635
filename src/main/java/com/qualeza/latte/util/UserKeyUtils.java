/*
 * Builds the user key sent with SMS code requests. It concatenates the phone number with the
 * appsecret stored in the app preferences, hashes the bytes with MD5 and renders the digest as
 * uppercase hex.
 */
package com.qualeza.latte.util;

import com.qualeza.latte.util.storage.LattePreference;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 发送短信验证码时的 user_key：手机号加 appsecret（系统初始化时保存）的 MD5，大写十六进制
 */
public final class UserKeyUtils {

    private UserKeyUtils() {
    }

    public static String getUserKey(String phone) {
        final String secret = LattePreference.getAppPreference().getString("appsecret", "");
        // A null phone or secret is treated as "", so the hash always has some input.
        final String source = (phone == null ? "" : phone) + (secret == null ? "" : secret);
        try {
            final byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
            final StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02X formats a negative byte as its unsigned value, so -1 becomes "FF". The 16
                // digest bytes give 32 characters.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this is not expected to occur.
            throw new IllegalStateException(e);
        }
    }
}
