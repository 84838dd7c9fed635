/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Pattern;

/**
 * The member's delivery addresses and the region list that
 * the address screens pick from. Seed: "addresses" (member_id, name, phone, region ids and names,
 * address, is_default), "areas" (id, pid, name; pid 0 = province).
 */
final class AddressApi extends ApiArea {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    AddressApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/member-address/list", Routes.Access.MEMBER, this::list);
        routes.get("v1/member-address/detail", Routes.Access.MEMBER, this::detail);
        routes.post("v1/member-address/save", Routes.Access.MEMBER, this::save);
        routes.post("v1/member-address/set-def", Routes.Access.MEMBER, this::setDefault);
        routes.any("v1/member-address/del", Routes.Access.MEMBER, this::delete);
        routes.get("v1/area/list", Routes.Access.OPEN, this::areas);
    }

    /** The member's addresses, the default first, filtered by keywords (name, phone or address). */
    private Object list(ApiRequest request) throws ApiException {
        final String keywords = request.string("keywords");
        final JSONArray mine = new JSONArray();
        for (Object item : state.list("addresses")) {
            final JSONObject address = (JSONObject) item;
            if (address.getLongValue("member_id") != request.member.getLongValue("id")) {
                continue;
            }
            if (!keywords.isEmpty() && !(address.getString("name").contains(keywords)
                    || address.getString("phone").contains(keywords) || fullAddress(address).contains(keywords))) {
                continue;
            }
            final JSONObject row = pick(address, "id", "name", "phone", "id_card", "address", "is_default");
            row.put("full_address", fullAddress(address));
            row.put("address_tag_desc", address.getIntValue("is_default") == 1 ? "默认" : "");
            row.put("relation_tag_desc", "");
            if (address.getIntValue("is_default") == 1) {
                mine.add(0, row);
            } else {
                mine.add(row);
            }
        }
        final JSONObject data = obj();
        data.put("count", mine.size());
        data.put("items", page(mine, request.number("page", 1), request.number("pageNum", 10)));
        return data;
    }

    private Object detail(ApiRequest request) throws ApiException {
        final JSONObject address = own(request);
        final JSONObject data = pick(address, "id", "name", "phone", "id_card", "province", "province_id", "city",
                "city_id", "district", "district_id", "street", "street_id", "address", "is_default");
        data.put("full_address", fullAddress(address));
        return data;
    }

    /** Adds (id 0 or absent) or changes an address; a default one makes the others not default. */
    private Object save(ApiRequest request) throws ApiException {
        final String name = request.string("name");
        final String phone = request.string("phone");
        if (name.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请填写收货人姓名");
        }
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiException(ApiException.PARAMS, "收货人电话格式不正确");
        }
        if (request.number("province_id", 0) == 0 || request.number("city_id", 0) == 0) {
            throw new ApiException(ApiException.PARAMS, "请选择所在区域");
        }
        if (request.string("address").isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请填写详细地址");
        }
        final JSONArray all = state.list("addresses");
        final JSONObject address;
        if (request.number("id", 0) > 0) {
            address = own(request);
        } else {
            address = obj();
            address.put("id", state.nextId(all));
            address.put("member_id", request.member.getLongValue("id"));
            all.add(address);
        }
        for (String key : new String[]{"name", "phone", "id_card", "province", "province_id", "city", "city_id",
                "district", "district_id", "street", "street_id", "address"}) {
            address.put(key, request.string(key));
        }
        boolean makeDefault = request.integer("is_default", 0) == 1 || count(request.member) == 1;
        address.put("is_default", 0);
        if (makeDefault) {
            markDefault(request.member, address);
        }
        final JSONObject data = obj();
        data.put("id", address.get("id"));
        return data;
    }

    private Object setDefault(ApiRequest request) throws ApiException {
        final JSONObject address = own(request);
        markDefault(request.member, address);
        final JSONObject data = obj();
        data.put("id", address.get("id"));
        return data;
    }

    /** Removes the address; when it was the default, the member's first other one becomes it. */
    private Object delete(ApiRequest request) throws ApiException {
        final JSONObject address = own(request);
        state.list("addresses").remove(address);
        if (address.getIntValue("is_default") == 1) {
            for (Object item : state.list("addresses")) {
                if (((JSONObject) item).getLongValue("member_id") == request.member.getLongValue("id")) {
                    markDefault(request.member, (JSONObject) item);
                    break;
                }
            }
        }
        final JSONObject data = obj();
        data.put("id", address.get("id"));
        return data;
    }

    /** The regions under pid (0 = provinces). */
    private Object areas(ApiRequest request) throws ApiException {
        final long pid = request.number("pid", 0);
        final JSONArray result = new JSONArray();
        for (Object item : state.list("areas")) {
            final JSONObject area = (JSONObject) item;
            if (area.getLongValue("pid") == pid) {
                result.add(pick(area, "id", "name"));
            }
        }
        return result;
    }

    private JSONObject own(ApiRequest request) throws ApiException {
        final long id = request.number("id", 0);
        for (Object item : state.list("addresses")) {
            final JSONObject address = (JSONObject) item;
            if (address.getLongValue("id") == id && address.getLongValue("member_id") == request.member.getLongValue("id")) {
                return address;
            }
        }
        throw new ApiException(10031, "地址不存在");
    }

    private int count(JSONObject member) {
        int count = 0;
        for (Object item : state.list("addresses")) {
            if (((JSONObject) item).getLongValue("member_id") == member.getLongValue("id")) {
                count++;
            }
        }
        return count;
    }

    private void markDefault(JSONObject member, JSONObject chosen) {
        for (Object item : state.list("addresses")) {
            final JSONObject address = (JSONObject) item;
            if (address.getLongValue("member_id") == member.getLongValue("id")) {
                address.put("is_default", address == chosen ? 1 : 0);
            }
        }
    }

    private static String fullAddress(JSONObject address) {
        final StringBuilder full = new StringBuilder();
        for (String key : new String[]{"province", "city", "district", "street", "address"}) {
            final String part = address.getString(key);
            if (part != null) {
                full.append(part);
            }
        }
        return full.toString();
    }
}
