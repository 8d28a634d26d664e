/*
 * Serializable bean for one uploaded log record, holding where it happened as longitude and
 * latitude strings, when it happened, a checksum and a file suffix. All five fields are strings.
 * They are set either all at once by the five-argument constructor or one at a time through
 * setters after the no-argument constructor.
 */
package com.quavivia.driver.model.json;

import java.io.Serializable;

/**
 * <p>
 * Description: 日志上传bean
 */
public class AddFileUploadThrowableLogBean implements Serializable {
    private String longitude;
    private String latitude;
    private String occurTime;
    private String checkSum;
    private String suffix;

    public AddFileUploadThrowableLogBean() {
    }

    /**
     * Argument order is longitude, latitude, occurTime, checkSum, suffix; swapping the two
     * coordinates still compiles because both are String.
     */
    public AddFileUploadThrowableLogBean(String longitude, String latitude, String occurTime, String checkSum, String suffix) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.occurTime = occurTime;
        this.checkSum = checkSum;
        this.suffix = suffix;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getOccurTime() {
        return occurTime;
    }

    public void setOccurTime(String occurTime) {
        this.occurTime = occurTime;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
