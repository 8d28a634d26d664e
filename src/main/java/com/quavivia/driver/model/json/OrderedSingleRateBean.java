/*
 * Serializable bean for one day's ordered-rate figures: the date, a have-data marker, finished and
 * total order counts, and the rate, all held as strings. Because the counts arrive as text, any
 * arithmetic on them needs parsing by the caller. The bean is filled by the five-argument
 * constructor or by setters after the empty constructor.
 */
package com.quavivia.driver.model.json;

import java.io.Serializable;

public class OrderedSingleRateBean implements Serializable {

    private String date;
    private String dayHaveData;
    private String finishedOrders;
    private String singleRate;
    private String totalOrders;

    public OrderedSingleRateBean() {
    }

    /**
     * Parameter order is date, dayHaveData, finishedOrders, singleRate, totalOrders; the rate sits
     * between the two counts, so check positions when calling.
     */
    public OrderedSingleRateBean(String date, String dayHaveData, String finishedOrders, String singleRate, String totalOrders) {
        this.date = date;
        this.dayHaveData = dayHaveData;
        this.finishedOrders = finishedOrders;
        this.singleRate = singleRate;
        this.totalOrders = totalOrders;
    }
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDayHaveData() {
        return dayHaveData;
    }

    public void setDayHaveData(String dayHaveData) {
        this.dayHaveData = dayHaveData;
    }

    public String getFinishedOrders() {
        return finishedOrders;
    }

    public void setFinishedOrders(String finishedOrders) {
        this.finishedOrders = finishedOrders;
    }

    public String getSingleRate() {
        return singleRate;
    }

    public void setSingleRate(String singleRate) {
        this.singleRate = singleRate;
    }

    public String getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(String totalOrders) {
        this.totalOrders = totalOrders;
    }
}
