/*
 * Two service type codes, 4 for reservation and 5 for immediate, with checks on a primitive code;
 * any other code fails both checks.
 */
package com.quavivia.driver.model;

public enum ServiceType {
    RESERVATION(4, "预约用车"),
    IMMEDIATELY(5, "随叫随到");

    private final int code;

    private final String desc;

    private ServiceType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static boolean isReservationService(int code) {
        return RESERVATION.getCode() == code;
    }

    public static boolean isImmediatelyService(int code) {
        return IMMEDIATELY.getCode() == code;
    }
}
