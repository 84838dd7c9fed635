/*
 * A mutable holder for a time range filter: its type and title, start and end, plus a keyword.
 */
package com.qualeza.latte.ec.mine.delegate;

public class AutoConverChooseObject {

    /**
     * Every field starts as an empty string, not null.
     */
    public AutoConverChooseObject() {
        timeType = "";
        timeTypeTitle = "";
        startTime = "";
        endTime = "";
        keyword = "";
    }

    public String timeType;
    public String timeTypeTitle;
    public String startTime;
    public String endTime;
    public String keyword;

}
