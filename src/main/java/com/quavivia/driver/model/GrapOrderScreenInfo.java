package com.quavivia.driver.model;

/**
 * Where the driver touched the screen to take an order; sent as the screen_info JSON of
 * OrderTakenRecordRequest.
 */
public class GrapOrderScreenInfo {

    private int screenX;

    private int screenY;

    public void setScreenX(int screenX) {
        this.screenX = screenX;
    }

    public void setScreenY(int screenY) {
        this.screenY = screenY;
    }
}
