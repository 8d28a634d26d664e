package com.quavivia.driver.model;

import java.io.Serializable;

/**
 * The current order: its id, status (ServiceStatus) and service type (ServiceType).
 */
public class OrderInfo implements Serializable {

    private String orderId;

    private int status;

    private int serviceType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
