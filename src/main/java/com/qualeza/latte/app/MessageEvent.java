/*
 * Carries one bus event: receivers tell events apart by action and cast data to the type the
 * sender used.
 */
package com.qualeza.latte.app;

/**
 * EventBus 事件：action 区分事件，data 为携带的数据
 */
public class MessageEvent<T> {

    public String action;
    public T data;

    public MessageEvent(String action, T data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public T getData() {
        return data;
    }
}
