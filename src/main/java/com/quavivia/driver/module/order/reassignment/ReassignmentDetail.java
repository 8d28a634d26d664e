package com.quavivia.driver.module.order.reassignment;

/**
 * The reassignment request sent as JSON: seven strings, no checks between them. Every getter returns null until its
 * setter has been called, so readers must allow for null in any slot.
 */
public class ReassignmentDetail {

    private String orderId;
    private String longitude;
    private String latitude;
    private String reassignType;
    private String reason;
    private String conflictOrderId;
    private String photoIds;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getReassignType() {
        return reassignType;
    }

    public void setReassignType(String reassignType) {
        this.reassignType = reassignType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getConflictOrderId() {
        return conflictOrderId;
    }

    public void setConflictOrderId(String conflictOrderId) {
        this.conflictOrderId = conflictOrderId;
    }

    public String getPhotoIds() {
        return photoIds;
    }

    public void setPhotoIds(String photoIds) {
        this.photoIds = photoIds;
    }
}
