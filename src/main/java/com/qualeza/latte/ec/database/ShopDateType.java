/*
 * Plain bean with no logic. DataBaseUtil writes a list of these with fastjson under the signed-in
 * user's key and reads it back, setting only userId on the way in; every other field keeps
 * whatever the server or caller set.
 */
package com.qualeza.latte.ec.database;

/**
 * A date range the shop dashboard can show (e.g. today, this month): type and text from the
 * server, start and end time as strings of epoch seconds, status 1 for the selected one. userId
 * is the signed-in user the list was stored for (null until stored). Stored as JSON by
 * DataBaseUtil; fastjson uses the no-argument constructor and the setters.
 */
public class ShopDateType {
    /**
     * The shown code neither reads nor changes it; it is 0 when the JSON has no id.
     */
    private long id;
    private int type;
    private String desc;
    /**
     * Kept as text, so callers must parse it before comparing times.
     */
    private String startTime;
    private String endTime;
    private int status;
    /**
     * A boxed Long rather than a long, so an entry that was never stored can carry null.
     */
    private Long userId;

    public ShopDateType() {
    }

    /**
     * Sets every field as given; nothing checks that start comes before end or that only one entry
     * has status 1.
     */
    public ShopDateType(long id, int type, String desc, String startTime, String endTime, int status, Long userId) {
        this.id = id;
        this.type = type;
        this.desc = desc;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.userId = userId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
