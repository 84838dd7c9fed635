/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages, push and the customer-service chat: the member's messages
 * by type (seed "messages", 1 logistics, 2 service, 3 system; status 0 unread, 1 read), the
 * pre-chat question menu (seed "customer_replies") and sending a chat message on the IM host,
 * which the chat socket (ImSocketServer) carries back to the session.
 */
final class MessageApi extends ApiArea {

    private static final String[] TYPE_NAMES = {"", "logistics", "service", "system"};

    private final ImSocketServer im;

    MessageApi(BackendState state, ImSocketServer im) {
        super(state);
        this.im = im;
    }

    @Override
    void register(Routes routes) {
        routes.post("v1/message/set-tag", Routes.Access.MEMBER, this::setTag);
        routes.get("v1/message/index", Routes.Access.MEMBER, this::index);
        routes.post("v1/message/get-message-list", Routes.Access.MEMBER, this::typeList);
        routes.post("v1/message/read-message", Routes.Access.MEMBER, this::readMessages);
        routes.get("v1/message/detail", Routes.Access.MEMBER, this::detail);
        routes.get("v1/message/session-list", Routes.Access.MEMBER, this::sessionList);
        routes.get("v1/customer/reply", Routes.Access.MEMBER, this::reply);
        routes.post("im/member/send_message", Routes.Access.MEMBER, this::sendMessage);
    }

    /** Keeps the member's push client id (cid). */
    private Object setTag(ApiRequest request) throws ApiException {
        final String cid = request.required("cid");
        request.member.put("push_cid", cid);
        final JSONObject data = obj();
        data.put("cid", cid);
        return data;
    }

    /** The member's messages of a type (0 = all), newest first. */
    private JSONArray messages(JSONObject member, int type) {
        final JSONArray all = state.list("messages");
        final JSONArray result = new JSONArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            final JSONObject message = all.getJSONObject(i);
            if (message.getLongValue("member_id") == member.getLongValue("id")
                    && (type == 0 || message.getIntValue("type") == type)) {
                result.add(message);
            }
        }
        return result;
    }

    private static int unread(JSONArray messages) {
        int count = 0;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.getJSONObject(i).getIntValue("status") == 0) {
                count++;
            }
        }
        return count;
    }

    /** Per type: the newest message and the unread count. */
    private Object index(ApiRequest request) throws ApiException {
        final JSONObject data = obj();
        for (int type = 1; type < TYPE_NAMES.length; type++) {
            final JSONArray messages = messages(request.member, type);
            final int count = unread(messages);
            final JSONObject summary = obj();
            if (!messages.isEmpty()) {
                summary.put("message_content", messages.getJSONObject(0).getString("title"));
                summary.put("message_time", messages.getJSONObject(0).getString("send_at"));
            }
            summary.put("message_count", count);
            summary.put("message_count_format", count > 99 ? "99+" : String.valueOf(count));
            data.put(TYPE_NAMES[type], summary);
        }
        return data;
    }

    /** One page (size 15) of a type's messages. */
    private Object typeList(ApiRequest request) throws ApiException {
        final int type = request.integer("type", 0);
        if (type < 1 || type >= TYPE_NAMES.length) {
            throw new ApiException(ApiException.PARAMS, "消息类型不正确");
        }
        final JSONArray messages = messages(request.member, type);
        final JSONObject data = obj();
        data.put("list", page(messages, request.number("page", 1), request.number("size", 15)));
        data.put("count", messages.size());
        return data;
    }

    /** Marks the member's messages of the given ids read. */
    private Object readMessages(ApiRequest request) throws ApiException {
        // the list screen sends [[id]] for one row, [id, …] for all of them
        final List<String> ids = new ArrayList<>();
        for (String item : request.strings("ids")) {
            for (String id : item.replaceAll("[^0-9,]", "").split(",")) {
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
        }
        final JSONArray messages = messages(request.member, 0);
        int read = 0;
        for (int i = 0; i < messages.size(); i++) {
            final JSONObject message = messages.getJSONObject(i);
            if (ids.contains(message.getString("id")) && message.getIntValue("status") == 0) {
                message.put("status", 1);
                read++;
            }
        }
        final JSONObject data = obj();
        data.put("read", read);
        return data;
    }

    /** A message of the member; reading it marks it read. */
    private Object detail(ApiRequest request) throws ApiException {
        final long id = request.number("id", 0);
        final JSONArray messages = messages(request.member, 0);
        for (int i = 0; i < messages.size(); i++) {
            final JSONObject message = messages.getJSONObject(i);
            if (message.getLongValue("id") == id) {
                message.put("status", 1);
                return message;
            }
        }
        throw new ApiException(ApiException.PARAMS, "消息不存在");
    }

    /** The member's chat sessions with their newest message and unread count. */
    private Object sessionList(ApiRequest request) throws ApiException {
        final JSONArray sessions = state.list("im_sessions");
        final JSONArray items = new JSONArray();
        for (int i = sessions.size() - 1; i >= 0; i--) {
            final JSONObject session = sessions.getJSONObject(i);
            if (session.getLongValue("member_id") != request.member.getLongValue("id")) {
                continue;
            }
            final JSONArray messages = session.getJSONArray("messages");
            final JSONObject item = pick(session, "order_id", "goods_id", "sale_id", "type");
            item.put("service_name", im.agent().getString("service_name"));
            int unread = 0;
            for (int j = 0; j < messages.size(); j++) {
                if (messages.getJSONObject(j).getIntValue("sender_type") != 2 && messages.getJSONObject(j).getIntValue("is_read") == 0) {
                    unread++;
                }
            }
            item.put("member_unread", unread);
            final JSONObject newest = obj();
            newest.put("session_id", session.getIntValue("id"));
            if (!messages.isEmpty()) {
                final JSONObject last = messages.getJSONObject(messages.size() - 1);
                newest.put("body_content", last.getString("message"));
                newest.put("body_type", last.getIntValue("type"));
                newest.put("created_at", BackendState.format(last.getLongValue("time") * 1000));
            }
            item.put("new_message", newest);
            items.add(item);
        }
        final JSONObject data = obj();
        data.put("count", items.size());
        data.put("items", page(items, request.number("page", 1), request.number("pageSize", 20)));
        return data;
    }

    /** The question card of a step under the item picked (step 1, id 0 opens the menu). */
    private Object reply(ApiRequest request) throws ApiException {
        final int step = request.integer("step", 1);
        final int id = request.integer("id", 0);
        final JSONArray cards = state.list("customer_replies");
        final JSONArray data = new JSONArray();
        for (int i = 0; i < cards.size(); i++) {
            final JSONObject card = cards.getJSONObject(i);
            if (card.getIntValue("parent_id") == id && (id == 0 ? step == 1 : true)) {
                final JSONObject row = obj();
                row.put("is_customer", 0);
                row.put("msg_type", 1);
                row.put("loading", false);
                row.put("failed", false);
                row.put("msg_data", pick(card, "step", "title", "items"));
                data.add(row);
            }
        }
        return data;
    }

    /** A member's chat message to its session (receiver_id); the socket carries it on. */
    private Object sendMessage(ApiRequest request) throws ApiException {
        final int type = request.integer("type", 1);
        final String text = request.required("message");
        if (type < 1 || type > 3) {
            throw new ApiException(ApiException.PARAMS, "消息类型不正确");
        }
        final JSONObject session = im.session(request.member, request.integer("receiver_id", 0));
        if (session == null || session.getIntValue("status") != 1) {
            throw new ApiException(ApiException.PARAMS, "会话不存在或已结束");
        }
        final JSONObject message = obj();
        message.put("id", im.nextMessageId());
        message.put("type", type);
        message.put("sender_type", 2);
        message.put("sender_name", request.member.getString("username"));
        message.put("sender_avatar", request.member.getString("avatar"));
        message.put("message", text);
        message.put("time", System.currentTimeMillis() / 1000);
        message.put("is_read", 0);
        session.getJSONArray("messages").add(message);
        im.deliver(session, message);
        return pick(message, "id", "message", "sender_name", "time");
    }
}
