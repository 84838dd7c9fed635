/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * System start-up settings, the app-update check and the about page
 * (API host + simple/aboutUs/index.html). Seed: "system" (switches, share texts, client_config),
 * "app_releases" and "about".
 */
final class SystemApi extends ApiArea {

    SystemApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/index/labour-init-system", Routes.Access.OPEN, this::initSystem);
        routes.get("v1/public/labour-app-update", Routes.Access.OPEN, this::appUpdate);
        routes.pages("simple/", this::simplePage);
    }

    /**
     * domain_name is this server's own address, so the app keeps talking to it.
     */
    private Object initSystem(ApiRequest request) {
        final JSONObject system = state.section("system");
        final JSONObject data = obj();
        data.put("client_config", pick(system.getJSONObject("client_config"), "app_id", "app_secret", "mch_no"));
        data.put("domain_name", request.origin);
        data.put("register_switch", system.getIntValue("register_switch"));
        data.put("share_content", system.getString("share_content"));
        data.put("share_domain_name", BackendState.withOrigin(system.getString("share_domain_name"), request.origin));
        data.put("share_img", BackendState.withOrigin(system.getString("share_img"), request.origin));
        data.put("share_title", system.getString("share_title"));
        data.put("share_type", system.getString("share_type"));
        data.put("wechat_login_switch", system.getIntValue("wechat_login_switch"));
        return data;
    }

    /**
     * The newest release. force is 1 when any release newer than the asking app's version
     * (appVersion, the version name, when sent and known) is a forced one.
     */
    private Object appUpdate(ApiRequest request) throws ApiException {
        final JSONArray releases = state.list("app_releases");
        if (releases.isEmpty()) {
            throw new ApiException(10051, "暂无版本信息");
        }
        JSONObject newest = releases.getJSONObject(0);
        long current = -1;
        final String appVersion = request.string("appVersion");
        for (int i = 0; i < releases.size(); i++) {
            final JSONObject release = releases.getJSONObject(i);
            if (release.getLongValue("version_number") > newest.getLongValue("version_number")) {
                newest = release;
            }
            if (!appVersion.isEmpty() && appVersion.equals(release.getString("version_name"))) {
                current = release.getLongValue("version_number");
            }
        }
        int force = 0;
        for (int i = 0; i < releases.size(); i++) {
            final JSONObject release = releases.getJSONObject(i);
            final boolean newer = current < 0 ? release == newest : release.getLongValue("version_number") > current;
            if (newer && release.getIntValue("force") != 0) {
                force = 1;
            }
        }
        final JSONObject data = obj();
        data.put("version_number", newest.getLongValue("version_number"));
        data.put("version_name", newest.getString("version_name"));
        data.put("content", newest.getString("content"));
        data.put("download_url", BackendState.withOrigin(newest.getString("download_url"), request.origin));
        data.put("market_url", newest.getString("market_url") == null ? "" : newest.getString("market_url"));
        data.put("force", force);
        return data;
    }

    /** The about page: the "about" texts and the newest release's version name. */
    private Page simplePage(ApiRequest request) {
        if (!request.path.equals("simple/aboutUs/index.html")) {
            return null;
        }
        final JSONObject about = state.section("about");
        final JSONArray releases = state.list("app_releases");
        String version = "";
        long newest = Long.MIN_VALUE;
        for (int i = 0; i < releases.size(); i++) {
            final JSONObject release = releases.getJSONObject(i);
            if (release.getLongValue("version_number") > newest) {
                newest = release.getLongValue("version_number");
                version = release.getString("version_name");
            }
        }
        return Page.html(200, AgreementApi.page(about.getString("name"),
                about.getString("intro") + " 当前版本：" + version + "。" + about.getString("company")));
    }
}
