/*
 * Record of network, GPS, order, service and duty status plus a kill time string, written only
 * through setters; it has no getters.
 */
package com.quavivia.driver.model;

public class KillProcessInfo {

    /**
     * Status codes are stored as given, with no range check.
     */
    private int networkStatus;

    private String networkName;

    private int gpsStatus;

    private String orderId;

    private int serviceStatus;

    private int dutyStatus;

    /**
     * Kept as text exactly as passed in; no format is checked.
     */
    private String killedAt;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setNetworkStatus(int networkStatus) {
        this.networkStatus = networkStatus;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setGpsStatus(int gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public void setDutyStatus(int dutyStatus) {
        this.dutyStatus = dutyStatus;
    }

    public void setKilledAt(String killedAt) {
        this.killedAt = killedAt;
    }
}
