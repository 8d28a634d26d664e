package com.quavivia.driver.model.json;

import java.io.Serializable;

/**
 * 对账记录, the JSON of applyChange type 8.
 */
public class LookReconciliationBean implements Serializable {

    private String actualMileage;

    private String actualTravelTime;

    private String highSpeedCharge;

    private String parkCharge;

    private String content;

    private String pic;

    private String createdAt;

    private String claimAt;

    private String feedbackAt;

    private String feedbackContent;

    public String getActualMileage() {
        return actualMileage;
    }

    public String getActualTravelTime() {
        return actualTravelTime;
    }

    public String getHighSpeedCharge() {
        return highSpeedCharge;
    }

    public String getParkCharge() {
        return parkCharge;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getClaimAt() {
        return claimAt;
    }

    public String getFeedbackAt() {
        return feedbackAt;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }
}
