/*
 * Holds the four text values of one photo upload request: the order id, type, suffix and checksum.
 * Callers fill it only through the setters, since it has no getters.
 */
package com.quavivia.driver.model.json;

import java.io.Serializable;

/**
 * Params of a photo upload (applyChange type 4).
 */
public class ReconciliationIconBean implements Serializable {

    private String orderId;

    private String type;

    private String suffix;

    private String checkSum;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }
}
