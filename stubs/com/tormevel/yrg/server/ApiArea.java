/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * One area of the API (system, sign-in, …): registers its paths and answers
 * them from the shared state. A new area is one more subclass, listed in BackendServer.AREAS.
 */
abstract class ApiArea {

    protected final BackendState state;

    ApiArea(BackendState state) {
        this.state = state;
    }

    abstract void register(Routes routes);

    /** An ordered JSON object (the app reads some answers with Feature.OrderedField). */
    static JSONObject obj() {
        return new JSONObject(true);
    }

    /**
     * One page of a list: page counts from 1; a page or size below 1 gives an empty page.
     */
    static JSONArray page(JSONArray all, long page, long pageSize) {
        final JSONArray result = new JSONArray();
        if (page < 1 || pageSize < 1) {
            return result;
        }
        final long from = (page - 1) * pageSize;
        for (long i = from; i < all.size() && i < from + pageSize; i++) {
            result.add(all.get((int) i));
        }
        return result;
    }

    /** Copies the named keys that the object has. */
    static JSONObject pick(JSONObject source, String... keys) {
        final JSONObject result = obj();
        if (source == null) {
            return result;
        }
        for (String key : keys) {
            if (source.containsKey(key)) {
                result.put(key, source.get(key));
            }
        }
        return result;
    }

    /** A member's sub-object (profile, extra, ca, …), created empty if missing. */
    static JSONObject child(JSONObject parent, String name) {
        JSONObject child = parent.getJSONObject(name);
        if (child == null) {
            child = obj();
            parent.put(name, child);
        }
        return child;
    }
}
