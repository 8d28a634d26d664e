/*
 * Serializable bean reporting sound state for an order: a muted flag, the volume as a string and
 * an app status string, filled by the constructor or by setters.
 */
package com.quavivia.driver.model.json;

import java.io.Serializable;

/**
 * <p>
 * Description: 声音大小上报bean
 */
public class AddFileUploadVolumeBean implements Serializable {
    private String orderId;
    /**
     * Boolean field named isMuted; its accessors are isMuted and setMuted, following the JavaBean
     * boolean pattern.
     */
    private boolean isMuted;
    private String volume;
    private String appStatus;

    public AddFileUploadVolumeBean() {
    }

    /**
     * Parameter order is orderId, isMuted, volume, appStatus; volume and appStatus are both
     * strings, so swapping them still compiles.
     */
    public AddFileUploadVolumeBean(String orderId, boolean isMuted, String volume, String appStatus) {
        this.orderId = orderId;
        this.isMuted = isMuted;
        this.volume = volume;
        this.appStatus = appStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }
}
