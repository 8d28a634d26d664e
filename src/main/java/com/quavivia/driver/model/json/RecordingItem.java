/*
 * Plain data holder for one recording tied to an order: an int id, the order id, a file path, a
 * long timestamp and an int audio type. Each has a getter and setter, and none of them checks its
 * value.
 */
package com.quavivia.driver.model.json;

import java.io.Serializable;

/**
 * One saved recording of an order.
 */
public class RecordingItem implements Serializable {

    /**
     * Stays 0 until setId is called; nothing in this class assigns or checks it otherwise.
     */
    private int id;

    private String orderId;

    private String path;

    private long timestamp;

    private int audioType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }
}
