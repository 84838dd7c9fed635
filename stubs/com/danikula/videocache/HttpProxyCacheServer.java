/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache), which no registry here serves.
 * No caching proxy runs here: players are given the original URL and stream it directly.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    /**
     * Ignores context and starts nothing, unlike AndroidVideoCache, whose constructor starts a
     * local proxy server.
     */
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
