/*
 * Plain holder for one time filter option: its type key, display title, optional begin and end
 * dates, and whether it is selected. All fields are public and mutable.
 */
package com.qualeza.latte.ui.widget.filter;

/**
 * 时间筛选项：类型 key、显示名称、开始/结束日期（yyyy-MM-dd，可为空）和是否选中
 */
public class FilterTimeBean {
    public String timeType;
    public String timeTypeTitle;
    public String begin;
    public String end;
    public boolean isSelected;

    public FilterTimeBean(String timeType, String timeTypeTitle, String begin, String end, boolean isSelected) {
        this.timeType = timeType;
        this.timeTypeTitle = timeTypeTitle;
        this.begin = begin;
        this.end = end;
        this.isSelected = isSelected;
    }
}
