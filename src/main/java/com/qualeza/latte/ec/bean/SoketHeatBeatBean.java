/*
 * Data holder for the connect and heartbeat frame. One body shape serves every operation, and
 * fastjson names each JSON key after its getter, e.g. getOrder_id gives "order_id".
 */
package com.qualeza.latte.ec.bean;

/**
 * Chat websocket frame for connect and heartbeat (operation 2, 9, 24 ...), sent as fastjson:
 * {"time":seconds,"operation":n,"body":{"order_id","goods_id","sale_id","session_id","type"}}.
 */
public class SoketHeatBeatBean {
    /**
     * Stored as a long exactly as the caller sets it; no unit conversion happens here.
     */
    private long time;
    private int operation;
    /**
     * With fastjson's default settings, a null body is left out of the frame.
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

    /**
     * All five ids are primitive ints, so any that are not set for an operation are still sent as
     * 0 rather than omitted.
     */
    public static class BodyBean {
        private int order_id;
        private int goods_id;
        private int sale_id;
        private int session_id;
        private int type;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getSale_id() {
            return sale_id;
        }

        public void setSale_id(int sale_id) {
            this.sale_id = sale_id;
        }

        public int getSession_id() {
            return session_id;
        }

        public void setSession_id(int session_id) {
            this.session_id = session_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
