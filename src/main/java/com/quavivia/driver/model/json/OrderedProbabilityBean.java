/*
 * Serializable bean with two month-level strings, a have-data marker and a rate, both kept as text
 * rather than numbers.
 */
package com.quavivia.driver.model.json;

import java.io.Serializable;

/**
 * <p>
 * Description: 订到单率bean
 */
public class OrderedProbabilityBean implements Serializable {
    private String monthHaveData;
    private String monthSingleRate;

    public OrderedProbabilityBean() {
    }

    public OrderedProbabilityBean(String monthHaveData, String monthSingleRate) {

        this.monthHaveData = monthHaveData;
        this.monthSingleRate = monthSingleRate;
    }

    public String getMonthHaveData() {
        return monthHaveData;
    }

    public void setMonthHaveData(String monthHaveData) {
        this.monthHaveData = monthHaveData;
    }

    public String getMonthSingleRate() {
        return monthSingleRate;
    }

    public void setMonthSingleRate(String monthSingleRate) {
        this.monthSingleRate = monthSingleRate;
    }

    /**
     * Builds a readable dump with each field in single quotes; a null field prints as the text
     * null, e.g. OrderedProbabilityBean{monthHaveData='1', monthSingleRate='null'}.
     */
    @Override
    public String toString() {
        return "OrderedProbabilityBean{" +
                "monthHaveData='" + monthHaveData + '\'' +
                ", monthSingleRate='" + monthSingleRate + '\'' +
                '}';
    }
}
