/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The path table the areas fill in. Paths are written without a leading slash, as the app does.
 */
final class Routes {

    /** Who may call a path. */
    enum Access {
        /** anyone (start-up, sign-in, SMS, password reset) */
        OPEN,
        /** a signed-in member: a valid Bearer token, else 403 (or 407) */
        MEMBER
    }

    static final class Route {
        final String method;
        final Access access;
        final Endpoint endpoint;

        Route(String method, Access access, Endpoint endpoint) {
            this.method = method;
            this.access = access;
            this.endpoint = endpoint;
        }
    }

    /** path → method ("GET", "POST" or "*") → route */
    private final Map<String, Map<String, Route>> routes = new LinkedHashMap<>();
    private final Map<String, Page.Handler> pages = new LinkedHashMap<>();

    void get(String path, Access access, Endpoint endpoint) {
        add("GET", path, access, endpoint);
    }

    void post(String path, Access access, Endpoint endpoint) {
        add("POST", path, access, endpoint);
    }

    /** Any method (the app sends some paths both as GET and as POST). */
    void any(String path, Access access, Endpoint endpoint) {
        add("*", path, access, endpoint);
    }

    /** Non-envelope answers for every path under a prefix such as "uploads/". */
    void pages(String prefix, Page.Handler handler) {
        pages.put(prefix, handler);
    }

    private void add(String method, String path, Access access, Endpoint endpoint) {
        final Map<String, Route> byMethod = routes.computeIfAbsent(ApiRequest.normalizePath(path), p -> new LinkedHashMap<>());
        if (byMethod.put(method, new Route(method, access, endpoint)) != null) {
            throw new IllegalStateException("route registered twice: " + method + " " + path);
        }
    }

    boolean knows(String path) {
        return routes.containsKey(path);
    }

    /** The route for the path and method, or null when the path has none for this method. */
    Route find(String path, String method) {
        final Map<String, Route> byMethod = routes.get(path);
        if (byMethod == null) {
            return null;
        }
        final Route route = byMethod.get(method);
        return route != null ? route : byMethod.get("*");
    }

    Page.Handler page(String path) {
        for (Map.Entry<String, Page.Handler> entry : pages.entrySet()) {
            if (path.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
