/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONObject;

/**
 * Area M of survey/api.md (messages and push): so far binding the push client id after sign-in.
 */
final class MessageApi extends ApiArea {

    MessageApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.post("v1/message/set-tag", Routes.Access.MEMBER, this::setTag);
    }

    /** Keeps the member's push client id (cid). */
    private Object setTag(ApiRequest request) throws ApiException {
        final String cid = request.required("cid");
        request.member.put("push_cid", cid);
        final JSONObject data = obj();
        data.put("cid", cid);
        return data;
    }
}
