/*
 * Bill-submission bean for an order, holding mileage, travel time, highway and parking charges, a
 * text content and a picture, all as strings. It has only setters and the default constructor, so
 * shown code can only write its fields one by one and never reads them back.
 */
package com.quavivia.driver.model.json;

/**
 * @Description 提交账单的bean
 */

public class ReconciliationSubmitBean {
    private String orderId;
    private String actualMileage;
    private String actualTravelTime;
    private String highSpeedCharge;
    private String parkCharge;
    private String content;
    private String pic;


    /**
     * Identifies which order the submitted figures belong to.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setActualMileage(String actualMileage) {
        this.actualMileage = actualMileage;
    }

    public void setActualTravelTime(String actualTravelTime) {
        this.actualTravelTime = actualTravelTime;
    }

    public void setHighSpeedCharge(String highSpeedCharge) {
        this.highSpeedCharge = highSpeedCharge;
    }


    public void setParkCharge(String parkCharge) {
        this.parkCharge = parkCharge;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public void setPic(String pic) {
        this.pic = pic;
    }
}
