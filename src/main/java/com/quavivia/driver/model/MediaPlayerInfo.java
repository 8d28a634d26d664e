package com.quavivia.driver.model;

/**
 * One prompt sound for MediaQueuePlayer: its priority level, the asset file, how many more times
 * it plays, and the order it belongs to ("" for none).
 */
public class MediaPlayerInfo {

    private int level;

    private String fileName;

    private int recyclerNum;

    private String orderId;

    public MediaPlayerInfo(int level, String fileName, int recyclerNum, String orderId) {
        this.level = level;
        this.fileName = fileName;
        this.recyclerNum = recyclerNum;
        this.orderId = orderId;
    }

    public int getLevel() {
        return level;
    }

    public String getFileName() {
        return fileName;
    }

    public int getRecyclerNum() {
        return recyclerNum;
    }

    public void setRecyclerNum(int recyclerNum) {
        this.recyclerNum = recyclerNum;
    }

    public String getOrderId() {
        return orderId;
    }
}
