/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import java.nio.charset.StandardCharsets;

/**
 * A non-envelope answer (uploaded files, image info, small HTML pages): status, type and bytes.
 */
final class Page {

    final int status;
    final String contentType;
    final byte[] body;

    Page(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Page html(int status, String html) {
        return new Page(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Page json(String json) {
        return new Page(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Handles every path under a prefix (e.g. "uploads/"); null means 404.
     */
    interface Handler {
        Page handle(ApiRequest request);
    }
}
