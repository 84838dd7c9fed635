/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONObject;

/**
 * A refused request: answered as the envelope {code, message, data}. data defaults to {}.
 */
final class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    /** Missing, unknown or expired token: the app posts "logout_token". */
    static final int TOKEN = 403;
    /** The member signed in on another device since: the app posts "logout_other_device". */
    static final int OTHER_DEVICE = 407;
    /** A parameter is missing or malformed. */
    static final int PARAMS = 422;

    final int code;
    final JSONObject data;

    ApiException(int code, String message) {
        this(code, message, null);
    }

    ApiException(int code, String message, JSONObject data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
