/*
 * Data holder for the history-page request frame; fastjson derives the keys from the getters, so
 * getLast_id becomes "last_id".
 */
package com.qualeza.latte.ec.bean;

/**
 * Chat websocket frame asking for a history page (operation 8), sent as fastjson:
 * {"time":seconds,"operation":8,"body":{"session_id":..,"last_id":..,"size":..}}.
 */
public class SoketHistoryMessageBean {
    private long time;
    private int operation;
    /**
     * Left out of the JSON by fastjson's defaults while it is null.
     */
    private BodyBean body;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private int session_id;
        /**
         * An int that defaults to 0, so a request built without setLast_id sends last_id 0.
         */
        private int last_id;
        /**
         * Page size as given; nothing here bounds it, and an unset size goes out as 0.
         */
        private int size;

        public int getSession_id() {
            return session_id;
        }

        public void setSession_id(int session_id) {
            this.session_id = session_id;
        }

        public int getLast_id() {
            return last_id;
        }

        public void setLast_id(int last_id) {
            this.last_id = last_id;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
