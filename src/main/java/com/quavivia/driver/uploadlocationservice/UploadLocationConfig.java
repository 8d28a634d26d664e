/*
 * Holds one snapshot of the upload-location settings kept in SpHelper preferences.
 * loadFromPreferences fills every field from the same keys that UploadLocationsUtils writes, using
 * the defaults shown when a key is absent. compareWith then reports how another snapshot differs
 * in duty state and token. Until loadFromPreferences runs, the fields keep Java defaults (null, 0,
 * false), not the preference defaults.
 */
package com.quavivia.driver.uploadlocationservice;

import android.text.TextUtils;

import com.quavivia.driver.uploadlocationservice.contentprovider.sphelper.SpHelper;

public class UploadLocationConfig {

    private String token;
    private String userName;
    private String carType;
    private int driverFreeInterval;
    private String orderId;
    private int orderState;
    private String serverType;
    private boolean dutyOn;

    public void loadFromPreferences() {
        token = SpHelper.getString("uploadlocationservice_token", "");
        userName = SpHelper.getString("uploadlocationservice_usrName", "");
        carType = SpHelper.getString("uploadlocationservice_cartype", "");
        // Without a stored value the interval defaults to 15, and serverType defaults to "0", the
        // same value saveOrderInfo writes for a null order.
        driverFreeInterval = SpHelper.getInt("uploadlocationservice_driverfreeinterval", 15);
        dutyOn = SpHelper.getBoolean("uploadlocationservice_isdutyon", false);
        orderId = SpHelper.getString("uploadlocationservice_orderid", "");
        orderState = SpHelper.getInt("uploadlocationservice_orderState", 0);
        serverType = SpHelper.getString("uploadlocationservice_servertype", "0");
    }

    /**
     * Duty state is compared first: 2 when this is on duty and the other is off, and 1 for the
     * reverse. Only when both match are the tokens compared. Other fields never change the result,
     * and a null config throws NullPointerException.
     */
    public int compareWith(UploadLocationConfig config) {
        if (this.dutyOn) {
            if (!config.isDutyOn()) {
                return 2;
            }
        } else {
            if (config.isDutyOn()) return 1;
        }
        /*
        ** token
         */
        if (TextUtils.isEmpty(this.token)) {
            if (TextUtils.isEmpty(config.getToken())) return 0;
            else return 3;
        } else {
            if (TextUtils.isEmpty(config.getToken())) return 4;
            else {
                if (this.token.equals(config.getToken())) return 0;
                else return 3;
            }
        }


    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getDriverFreeInterval() {
        return driverFreeInterval;
    }

    public void setDriverFreeInterval(int driverFreeInterval) {
        this.driverFreeInterval = driverFreeInterval;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public boolean isDutyOn() {
        return dutyOn;
    }

    public void setDutyOn(boolean dutyOn) {
        this.dutyOn = dutyOn;
    }
}
