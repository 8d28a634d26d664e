/*
 * Serializable bean with the same four fields as OrderedRateCurMonthBean: a per-day
 * OrderedSingleRateBean list plus the month's have-data marker, name and rate strings. Values come
 * either from the four-argument constructor or from setters after the empty constructor.
 */
package com.quavivia.driver.model.json;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderedRatePreMonthBean implements Serializable {

    /**
     * List reference is stored and returned as given, so edits made through the getter change this
     * bean's data.
     */
    private ArrayList<OrderedSingleRateBean> singleRates;
    private String monthHaveData;
    private String monthName;
    private String monthSingleRate;

    public OrderedRatePreMonthBean(){

    }

    /**
     * Parameter order is singleRates, monthHaveData, monthName, monthSingleRate; the three
     * trailing strings share one type, so passing them out of order compiles and silently
     * mislabels the month.
     */
    public OrderedRatePreMonthBean(ArrayList<OrderedSingleRateBean> singleRates, String monthHaveData, String monthName, String monthSingleRate) {
        this.singleRates = singleRates;
        this.monthHaveData = monthHaveData;
        this.monthName = monthName;
        this.monthSingleRate = monthSingleRate;
    }

    public ArrayList<OrderedSingleRateBean> getSingleRates() {
        return singleRates;
    }

    public void setSingleRates(ArrayList<OrderedSingleRateBean> singleRates) {
        this.singleRates = singleRates;
    }

    public String getMonthHaveData() {
        return monthHaveData;
    }

    public void setMonthHaveData(String monthHaveData) {
        this.monthHaveData = monthHaveData;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getMonthSingleRate() {
        return monthSingleRate;
    }

    public void setMonthSingleRate(String monthSingleRate) {
        this.monthSingleRate = monthSingleRate;
    }
}
