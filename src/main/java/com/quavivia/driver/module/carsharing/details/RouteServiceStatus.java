/*
 * Route service states, each keyed by an integer code from 1 to 4 with a text description. The
 * static helpers test a raw status code against one state.
 */
package com.quavivia.driver.module.carsharing.details;

/********************
 * 行程服务状态
 ********************/
public enum RouteServiceStatus {

    SERVICE_STATUS_NOT_START(1, "行程未开始"),
    SERVICE_STATUS_IN_SERVICE(2, "司机开始服务"),
    SERVICE_STATUS_END_THE_SERVICE(3, "司机结束服务"),
    SERVICE_STATUS_CANCEL_ROUTE(4, "取消行程");

    private final Integer code;
    private final String desc;

    RouteServiceStatus(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the boxed code, so compare it with equals rather than ==.
     */
    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Comparing through equals makes a null status return false. For example,
     * isServiceStatusNotStart(1) is true, while isServiceStatusNotStart(2) and
     * isServiceStatusNotStart(null) are both false.
     */
    public static boolean isServiceStatusNotStart(Integer status) {
        return RouteServiceStatus.SERVICE_STATUS_NOT_START.getCode().equals(status);
    }

    public static boolean isServiceStatusInService(Integer status) {
        return RouteServiceStatus.SERVICE_STATUS_IN_SERVICE.getCode().equals(status);
    }

    public static boolean isServiceStatusEndTheService(Integer status) {
        return RouteServiceStatus.SERVICE_STATUS_END_THE_SERVICE.getCode().equals(status);
    }

    public static boolean isServiceStatusCancel(Integer status) {
        return RouteServiceStatus.SERVICE_STATUS_CANCEL_ROUTE.getCode().equals(status);
    }
}
