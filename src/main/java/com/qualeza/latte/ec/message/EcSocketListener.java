/*
 * Runs one OkHttp WebSocket session. When the socket opens, the class stores it, tells the
 * ISocketConnectListener, and schedules ConnectRunnable tasks on its own scheduled executor. Each
 * task serializes a SoketHeatBeatBean that carries the stored order, goods, sale, session and type
 * ids plus an operation code, and sends it as JSON. Incoming text frames are parsed for their
 * operation and passed on, and close and failure events are forwarded as well. The executor is
 * created per instance and is never restarted once shut down, so each new session needs a new
 * listener.
 */
package com.qualeza.latte.ec.message;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.ec.bean.SoketHeatBeatBean;
import com.qualeza.latte.util.log.LatteLogger;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class EcSocketListener extends WebSocketListener {
    private int orderId;
    private int goodId;
    private int saleId;
    private int sessionId;
    private int type;
    private WebSocket mSocket;
    private ISocketConnectListener mListener;
    ScheduledExecutorService scheduledExecutorService;
    private int status;
    private boolean isConnectService;
    private boolean isMessageList;

    public EcSocketListener(boolean isMessageList,int type,int orderId, int goodId, int saleId, int sessionId, ISocketConnectListener mListener) {
        this.orderId = orderId;
        this.goodId = goodId;
        this.saleId = saleId;
        this.sessionId = sessionId;
        this.type = type;
        this.mListener = mListener;
        this.isMessageList = isMessageList;
        scheduledExecutorService = new ScheduledThreadPoolExecutor(100);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // Stored before any task is scheduled, because ConnectRunnable.run sends through mSocket.
        // onCloseSession checks this field for null to tell whether the socket ever opened.
        this.mSocket = webSocket;
        mListener.onOpen(isMessageList,response);
        ConnectRunnable runnable = new ConnectRunnable(2);
        // Skips scheduling once onCancelHeat or an operation 24 send has shut the executor down,
        // because a shut-down ScheduledThreadPoolExecutor rejects new tasks with an exception.
        if (!scheduledExecutorService.isShutdown()) {
            // outside the message list, send operation 2 right away
            if(!isMessageList) {
                scheduledExecutorService.schedule(runnable, 0, TimeUnit.SECONDS);
            }
            // heartbeat (operation 9) every 5 s, starting after 15 s
            scheduledExecutorService.scheduleWithFixedDelay(new ConnectRunnable(9), 15, 5, TimeUnit.SECONDS);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        LatteLogger.d("onMessage: text:" + text);
        // Expects a JSON object. A missing "operation" reads as 0 through getIntValue. Only a
        // reply with operation 9 resets status, and every message, heartbeat replies included,
        // still reaches the listener.
        JSONObject jsonObject = JSON.parseObject(text);
        int operation = jsonObject.getIntValue("operation");
        if (operation == 9) {
            status = 0;
        }
        mListener.onReceiveMessage(text);
    }


    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        LatteLogger.d("onMessage: bytes" + bytes.toString());

    }


    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        LatteLogger.d("onClosing: " + reason);

    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        LatteLogger.d("onClosed: " + reason);
        mListener.onClose(code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        super.onFailure(webSocket, t, response);
        mListener.onFailure(response);
    }

    /**
     * Sends operation 24 once, on an executor thread rather than the caller's. It does nothing
     * before onOpen has stored a socket or after the executor is shut down.
     */
    public void onCloseSession() {
        if (mSocket != null && scheduledExecutorService != null) {
            ConnectRunnable runnable = new ConnectRunnable(24);
            if (!scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.execute(runnable);
            }
        }
    }

    /**
     * Stops the heartbeat without sending anything to the server. shutdownNow also drops an
     * operation 2 or 24 task that is queued but not yet started.
     */
    public void onCancelHeat(){
        if(scheduledExecutorService != null) {
            if (!scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.shutdownNow();
            }
        }
    }


    /**
     * Reads the outer ids and mSocket when run, not when constructed. The time field is Unix
     * seconds, so 12345678 ms is sent as 12345.
     */
    class ConnectRunnable implements Runnable {
        private int operation;

        public ConnectRunnable(int operation) {
            this.operation = operation;
        }

        @Override
        public void run() {
            SoketHeatBeatBean soketHeatBeatBean = new SoketHeatBeatBean();
            soketHeatBeatBean.setTime(System.currentTimeMillis() / 1000L);
            soketHeatBeatBean.setOperation(operation);
            SoketHeatBeatBean.BodyBean body = new SoketHeatBeatBean.BodyBean();
            body.setOrder_id(orderId);
            body.setGoods_id(goodId);
            body.setSale_id(saleId);
            body.setSession_id(sessionId);
            body.setType(type);
            soketHeatBeatBean.setBody(body);
            String json = JSON.toJSONString(soketHeatBeatBean);
            mSocket.send(json);
            // operation 24 closes the session, so the heartbeat stops too
            if (operation == 24 && scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.shutdownNow();
            }
            LatteLogger.d("operation:" + operation + "----message:" + json);
        }

    }


}
