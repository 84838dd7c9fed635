/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * Labour tasks and the task center. Seed: "labour_tasks" (the tasks on
 * offer), "labour_accepts" ({task_id, member_id, order_id}: who took which task), "labour_orders"
 * (the work records a member hands in for a task: content, imgs, videos), "member_tasks" (the task
 * center's activities, process 1 = running) and "member_task_joins" ({task_id, member_id}).
 */
final class LabourApi extends ApiArea {

    LabourApi(BackendState state) {
        super(state);
    }

    @Override
    void register(Routes routes) {
        routes.get("v1/labour-task/list", Routes.Access.MEMBER, this::taskList);
        routes.get("v1/labour-task/is-accept", Routes.Access.MEMBER, this::acceptedList);
        routes.post("v1/labour-task/accept", Routes.Access.MEMBER, this::accept);
        routes.get("v1/labour-order/list", Routes.Access.MEMBER, this::orderList);
        routes.post("v1/labour-order/add", Routes.Access.MEMBER, this::orderAdd);
        routes.get("v1/member/member-labour-stat", Routes.Access.MEMBER, this::labourStat);
        routes.get("v1/member/task", Routes.Access.MEMBER, this::centerTasks);
        routes.post("v1/member/join-task", Routes.Access.MEMBER, this::joinTask);
    }

    private JSONObject task(long id) throws ApiException {
        final JSONArray tasks = state.list("labour_tasks");
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.getJSONObject(i).getLongValue("id") == id) {
                return tasks.getJSONObject(i);
            }
        }
        throw new ApiException(ApiException.PARAMS, "任务不存在");
    }

    /** The member's acceptance of a task, or null. */
    private JSONObject acceptance(JSONObject member, long taskId) {
        final JSONArray accepts = state.list("labour_accepts");
        for (int i = 0; i < accepts.size(); i++) {
            final JSONObject accept = accepts.getJSONObject(i);
            if (accept.getLongValue("task_id") == taskId && accept.getLongValue("member_id") == member.getLongValue("id")) {
                return accept;
            }
        }
        return null;
    }

    /** A task as the lists show it, with the member's is_accept and order_id. */
    private JSONObject row(JSONObject task, JSONObject member) {
        final JSONObject row = pick(task, "id", "name", "unit", "type_name", "created_at", "updated_at");
        row.put("price", task.getBigDecimal("price"));
        final JSONObject accept = acceptance(member, task.getLongValue("id"));
        row.put("is_accept", accept == null ? 0 : 1);
        row.put("order_id", accept == null ? 0 : accept.getLongValue("order_id"));
        return row;
    }

    private Object taskList(ApiRequest request) throws ApiException {
        return rows(request, false);
    }

    private Object acceptedList(ApiRequest request) throws ApiException {
        return rows(request, true);
    }

    private Object rows(ApiRequest request, boolean acceptedOnly) throws ApiException {
        final JSONArray tasks = state.list("labour_tasks");
        final JSONArray all = new JSONArray();
        for (int i = 0; i < tasks.size(); i++) {
            final JSONObject task = tasks.getJSONObject(i);
            if (!acceptedOnly || acceptance(request.member, task.getLongValue("id")) != null) {
                all.add(row(task, request.member));
            }
        }
        final JSONObject data = obj();
        data.put("items", page(all, request.number("page", 1), request.number("pageSize", 10)));
        data.put("total", all.size());
        return data;
    }

    private Object accept(ApiRequest request) throws ApiException {
        final JSONObject task = task(request.number("id", 0));
        if (acceptance(request.member, task.getLongValue("id")) != null) {
            throw new ApiException(ApiException.PARAMS, "您已接过该任务");
        }
        final JSONArray accepts = state.list("labour_accepts");
        final JSONObject accept = obj();
        accept.put("task_id", task.getLongValue("id"));
        accept.put("member_id", request.member.getLongValue("id"));
        accept.put("order_id", state.nextId(accepts) + 1000);
        accept.put("id", state.nextId(accepts));
        accept.put("created_at", BackendState.now());
        accepts.add(accept);
        return null;
    }

    /** The member's work records of one task, newest first, with the task. */
    private Object orderList(ApiRequest request) throws ApiException {
        final JSONObject task = task(request.number("task_id", 0));
        final JSONObject labourTask = pick(task, "name", "unit", "type_name", "content", "require", "created_at", "updated_at");
        labourTask.put("price", task.getBigDecimal("price"));
        labourTask.put("is_accept", acceptance(request.member, task.getLongValue("id")) == null ? 0 : 1);
        final JSONArray items = new JSONArray();
        for (JSONObject order : orders(request.member, task.getLongValue("id"))) {
            final JSONObject item = pick(order, "id", "content", "created_at");
            item.put("imgs", withOrigin(order.getJSONArray("imgs"), request.origin));
            item.put("videos", withOrigin(order.getJSONArray("videos"), request.origin));
            items.add(0, item);
        }
        final JSONObject data = obj();
        data.put("labour_task", labourTask);
        data.put("items", items);
        return data;
    }

    private Object orderAdd(ApiRequest request) throws ApiException {
        final JSONObject task = task(request.number("task_id", 0));
        final JSONObject accept = acceptance(request.member, task.getLongValue("id"));
        if (accept == null) {
            throw new ApiException(ApiException.PARAMS, "请先接取该任务");
        }
        final String content = request.string("content").trim();
        if (content.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请先填写工作内容");
        }
        final List<String> imgs = request.strings("imgs");
        final List<String> videos = request.strings("videos");
        if (imgs.isEmpty() && videos.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "请上传图片或者视频");
        }
        final JSONArray orders = state.list("labour_orders");
        final JSONObject order = obj();
        order.put("id", state.nextId(orders));
        order.put("task_id", task.getLongValue("id"));
        order.put("member_id", request.member.getLongValue("id"));
        order.put("order_id", accept.getLongValue("order_id"));
        order.put("content", content);
        order.put("imgs", new JSONArray(new java.util.ArrayList<>(imgs)));
        order.put("videos", new JSONArray(new java.util.ArrayList<>(videos)));
        order.put("created_at", BackendState.now());
        orders.add(order);
        return null;
    }

    /**
     * Earnings: the price of every record handed in; progress: of the tasks taken, how many have
     * a record.
     */
    private Object labourStat(ApiRequest request) {
        final JSONArray tasks = state.list("labour_tasks");
        BigDecimal earnings = BigDecimal.ZERO;
        int taken = 0;
        int done = 0;
        for (int i = 0; i < tasks.size(); i++) {
            final JSONObject task = tasks.getJSONObject(i);
            if (acceptance(request.member, task.getLongValue("id")) == null) {
                continue;
            }
            taken++;
            final int records = orders(request.member, task.getLongValue("id")).size();
            if (records > 0) {
                done++;
            }
            earnings = earnings.add(task.getBigDecimal("price").multiply(BigDecimal.valueOf(records)));
        }
        final JSONObject stat = obj();
        stat.put("title", "任务进度");
        stat.put("total_num", taken);
        stat.put("num", done);
        stat.put("progressing", taken == 0 ? 0 : done * 100 / taken);
        final JSONObject data = obj();
        data.put("earnings_total", earnings);
        data.put("show_stat", stat);
        return data;
    }

    private List<JSONObject> orders(JSONObject member, long taskId) {
        final JSONArray orders = state.list("labour_orders");
        final List<JSONObject> result = new java.util.ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            final JSONObject order = orders.getJSONObject(i);
            if (order.getLongValue("task_id") == taskId && order.getLongValue("member_id") == member.getLongValue("id")) {
                result.add(order);
            }
        }
        return result;
    }

    private static JSONArray withOrigin(JSONArray urls, String origin) {
        final JSONArray result = new JSONArray();
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                result.add(BackendState.withOrigin(urls.getString(i), origin));
            }
        }
        return result;
    }

    // ---- task center ----

    private boolean joined(JSONObject member, long taskId) {
        final JSONArray joins = state.list("member_task_joins");
        for (int i = 0; i < joins.size(); i++) {
            final JSONObject join = joins.getJSONObject(i);
            if (join.getLongValue("task_id") == taskId && join.getLongValue("member_id") == member.getLongValue("id")) {
                return true;
            }
        }
        return false;
    }

    private int joinCount(long taskId) {
        final JSONArray joins = state.list("member_task_joins");
        int count = 0;
        for (int i = 0; i < joins.size(); i++) {
            if (joins.getJSONObject(i).getLongValue("task_id") == taskId) {
                count++;
            }
        }
        return count;
    }

    /** Running activities first ("进行中", or "已参加" once joined), then the ended ones; 10 a page. */
    private Object centerTasks(ApiRequest request) throws ApiException {
        final JSONArray tasks = state.list("member_tasks");
        final JSONArray all = new JSONArray();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < tasks.size(); i++) {
                final JSONObject task = tasks.getJSONObject(i);
                final boolean running = task.getIntValue("process") == 1;
                if (running != (pass == 0)) {
                    continue;
                }
                final long id = task.getLongValue("id");
                final JSONObject row = pick(task, "id", "title", "content", "description", "start_time", "end_time", "process");
                row.put("top_fee", task.getBigDecimal("top_fee"));
                row.put("sales_fee", task.getBigDecimal("sales_fee"));
                row.put("m_num", joinCount(id));
                row.put("process_name", !running ? "已结束" : joined(request.member, id) ? "已参加" : "进行中");
                all.add(row);
            }
        }
        final JSONObject data = obj();
        data.put("task", page(all, request.number("page", 1), 10));
        return data;
    }

    private Object joinTask(ApiRequest request) throws ApiException {
        final long id = request.number("task_id", 0);
        final JSONArray tasks = state.list("member_tasks");
        JSONObject task = null;
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.getJSONObject(i).getLongValue("id") == id) {
                task = tasks.getJSONObject(i);
            }
        }
        if (task == null) {
            throw new ApiException(ApiException.PARAMS, "任务不存在");
        }
        if (task.getIntValue("process") != 1) {
            throw new ApiException(ApiException.PARAMS, "任务已结束");
        }
        if (joined(request.member, id)) {
            throw new ApiException(ApiException.PARAMS, "您已参加该任务");
        }
        final JSONObject join = obj();
        join.put("task_id", id);
        join.put("member_id", request.member.getLongValue("id"));
        join.put("created_at", BackendState.now());
        state.list("member_task_joins").add(join);
        return null;
    }
}
