/*
 * Serializable pair of month summaries, current and previous, both typed as
 * OrderedRateCurMonthBean and set by the constructor or by setters.
 */
package com.quavivia.driver.model.json;

import java.io.Serializable;

public class OrderedRateBean implements Serializable{
    private OrderedRateCurMonthBean curMonth;
    /**
     * Same type as curMonth, so one piece of reading code can handle either month.
     */
    private OrderedRateCurMonthBean preMonth;

    public OrderedRateBean() {
    }

    public OrderedRateBean(OrderedRateCurMonthBean curMonth, OrderedRateCurMonthBean preMonth) {
        this.curMonth = curMonth;
        this.preMonth = preMonth;
    }

    public OrderedRateCurMonthBean getCurMonth() {
        return curMonth;
    }

    public void setCurMonth(OrderedRateCurMonthBean curMonth) {
        this.curMonth = curMonth;
    }

    public OrderedRateCurMonthBean getPreMonth() {
        return preMonth;
    }

    public void setPreMonth(OrderedRateCurMonthBean preMonth) {
        this.preMonth = preMonth;
    }
}
