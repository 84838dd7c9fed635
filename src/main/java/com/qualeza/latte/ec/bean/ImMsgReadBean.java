/*
 * Plain data holder for the read-receipt frame. fastjson takes the JSON keys from the getter
 * names, so getSession_id yields "session_id", and renaming a getter changes the wire format.
 */
package com.qualeza.latte.ec.bean;

import java.util.List;

/**
 * Chat websocket frame "messages read" (operation 17), sent as fastjson:
 * {"time":seconds,"operation":17,"body":{"session_id":..,"msgIds":[..]}}.
 */
public class ImMsgReadBean {
    /**
     * Stored as given; nothing here converts from milliseconds.
     */
    private long time;
    private int operation;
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
         * With fastjson's default settings, a null list is left out of the frame.
         */
        private List<Integer> msgIds;

        public int getSession_id() {
            return session_id;
        }

        public void setSession_id(int session_id) {
            this.session_id = session_id;
        }

        public List<Integer> getMsgIds() {
            return msgIds;
        }

        public void setMsgIds(List<Integer> msgIds) {
            this.msgIds = msgIds;
        }
    }
}
