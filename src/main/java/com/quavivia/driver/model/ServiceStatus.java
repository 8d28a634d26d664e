/*
 * Maps integer order-status codes 1 to 15 to named constants with descriptions, and offers static
 * tests that compare a raw code against one constant or a group of them. Every test uses
 * Integer.equals, so a null code or a code outside 1 to 15 gives false rather than throwing.
 */
package com.quavivia.driver.model;

public enum ServiceStatus {
    /**
     * 1 用户刚下单
     */
    SERVICE_STATUS_PLACE_ORDER(1, "用户刚下单"),
    /**
     * 2 司机确定接单
     */
    SERVICE_STATUS_PICK_UP_ORDER(2, "司机确定接单"),
    /**
     * 3 司机出发去往上车地点
     */
    SERVICE_STATUS_DEPART(3, "司机出发去往上车地点"),
    /**
     * 4 司机到达上车地点
     */
    SERVICE_STATUS_ARRIVE(4, "司机到达上车地点"),
    /**
     * 乘客上车
     */
    SERVICE_STATUS_PASSENGER_ARRIVE(5, "乘客上车"),
    /**
     * 6 司机开始服务
     */
    SERVICE_STATUS_IN_SERVICE(6, "司机开始服务"),
    /**
     * 7 司机结束服务
     */
    SERVICE_STATUS_END_THE_SERVICE(7, "司机结束服务"),
    /**
     * 8 司机提交支付，等待乘客支付
     */
    SERVICE_STATUS_PAYMENT_SUBMIT(8, "司机提交支付，等待乘客支付"),
    /**
     * 9 完成支付，订单结束
     */
    SERVICE_STATUS_PAYMENT_FINISH(9, "完成支付，订单结束"),
    /**
     * 10 支付失败
     */
    SERVICE_STATUS_PAYMENT_FAILED(10, "支付失败"),
    /**
     * 11 用户取消订单
     */
    SERVICE_STATUS_PASSENGER_CANCEL_ORDER(11, "用户取消订单"),
    /**
     * 12 客服取消订单
     */
    SERVICE_STATUS_CUSTOMER_CANCEL_ORDER(12, "客服取消订单"),
    /**
     * 13 客服更换司机
     */
    SERVICE_STATUS_CHANGE_DRIVER(13, "客服更换司机"),
    /**
     * 14 30秒无司机确认接单ctrip通知取消
     */
    SERVICE_STATUS_SYSTEM_AUTO_CANCEL_ORDER(14, "30秒无司机确认接单ctrip通知取消"),
    /**
     * 15 ctrip超时取消
     */
    SERVICE_STATUS_OUT_OF_TIME_CANCEL_ORDER(15, "ctrip超时取消");

    /**
     * Boxed, so the tests compare it with equals rather than by reference.
     */
    private final Integer code;

    private final String desc;

    private ServiceStatus(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the boxed code; compare it with equals, as the static tests do, since == on two
     * Integer objects compares references.
     */
    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static boolean isServiceStatusPlaceOrder(Integer code) {
        return SERVICE_STATUS_PLACE_ORDER.getCode().equals(code);
    }

    public static boolean isServiceStatusPickUpOrder(Integer code) {
        return SERVICE_STATUS_PICK_UP_ORDER.getCode().equals(code);
    }

    public static boolean isServiceStatusDepart(Integer code) {
        return SERVICE_STATUS_DEPART.getCode().equals(code);
    }

    public static boolean isServiceStatusArrive(Integer code) {
        return SERVICE_STATUS_ARRIVE.getCode().equals(code);
    }

    /**
     * Tests code 5, the passenger-arrive constant.
     */
    public static boolean isServiceStatusPassenger(Integer code) {
        return SERVICE_STATUS_PASSENGER_ARRIVE.getCode().equals(code);
    }

    public static boolean isServiceStatusInService(Integer code) {
        return SERVICE_STATUS_IN_SERVICE.getCode().equals(code);
    }

    public static boolean isServiceStatusEndTheService(Integer code) {
        return SERVICE_STATUS_END_THE_SERVICE.getCode().equals(code);
    }

    public static boolean isServiceStatusPaymentSubmit(Integer code) {
        return SERVICE_STATUS_PAYMENT_SUBMIT.getCode().equals(code);
    }

    public static boolean isServiceStatusPaymentFinish(Integer code) {
        return SERVICE_STATUS_PAYMENT_FINISH.getCode().equals(code);
    }

    public static boolean isServiceStatusPaymentFailed(Integer code) {
        return SERVICE_STATUS_PAYMENT_FAILED.getCode().equals(code);
    }

    /**
     * Covers 11, 12, 14 and 15 but not 13; for code 13 this returns false while
     * isOrderStatusCancel returns true.
     */
    public static boolean isServiceStatusCancel(Integer code) {
        return SERVICE_STATUS_CUSTOMER_CANCEL_ORDER.getCode().equals(code) ||
                SERVICE_STATUS_PASSENGER_CANCEL_ORDER.getCode().equals(code) ||
                SERVICE_STATUS_SYSTEM_AUTO_CANCEL_ORDER.getCode().equals(code) ||
                SERVICE_STATUS_OUT_OF_TIME_CANCEL_ORDER.getCode().equals(code);
    }

    /**
     * Covers every code from 11 to 15, including 13, the driver-change code.
     */
    public static boolean isOrderStatusCancel(Integer code) {
        return SERVICE_STATUS_PASSENGER_CANCEL_ORDER.getCode().equals(code) ||
                SERVICE_STATUS_CUSTOMER_CANCEL_ORDER.getCode().equals(code) ||
                SERVICE_STATUS_CHANGE_DRIVER.getCode().equals(code) ||
                SERVICE_STATUS_SYSTEM_AUTO_CANCEL_ORDER.getCode().equals(code) ||
                SERVICE_STATUS_OUT_OF_TIME_CANCEL_ORDER.getCode().equals(code);
    }

    /**
     * True only for 7 to 10, from end of service through payment failure; code 9 counts as
     * complete here.
     */
    public static boolean isServiceComlete(Integer code) {
        return isServiceStatusEndTheService(code) ||
                isServiceStatusPaymentSubmit(code) ||
                isServiceStatusPaymentFinish(code) ||
                isServiceStatusPaymentFailed(code);
    }

    /**
     * True for 2 to 8 and 10; it excludes 1, 9 and every cancel code, and overlaps
     * isServiceComlete on 7, 8 and 10, so code 8 answers true to both while code 9 fails every
     * branch and returns false.
     */
    public static boolean isServiceNotComplete(Integer code) {
        return isServiceStatusPickUpOrder(code) ||
                isServiceStatusDepart(code) ||
                isServiceStatusArrive(code) ||
                isServiceStatusPassenger(code) ||
                isServiceStatusInService(code) ||
                isServiceStatusEndTheService(code) ||
                isServiceStatusPaymentSubmit(code)||
                isServiceStatusPaymentFailed(code);
    }

    public static boolean isServiceStatusChangeDriver(Integer code) {
        return SERVICE_STATUS_CHANGE_DRIVER.getCode().equals(code);
    }
}
