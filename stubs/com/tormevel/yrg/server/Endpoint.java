/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

/**
 * One API path. Returns the envelope's data (JSONObject, JSONArray, String, number), or throws
 * ApiException for a refused request.
 */
interface Endpoint {

    Object handle(ApiRequest request) throws ApiException;
}
