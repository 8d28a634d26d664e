/*
 * Builds string maps for report events: one from an error code and an order id, one from an
 * order's id, pay mode and channel. Each call returns a new HashMap.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.proto.DriverService;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件的参数
 */
public class OrderReportParams {

    public static Map<String, String> buildResultParams(int errorCode, String orderId) {
        Map<String, String> params = new HashMap<>();
        // Numbers become decimal text; for example, -14 gives "-14".
        params.put("error_code", String.valueOf(errorCode));
        params.put("order_id", orderId);
        return params;
    }

    public static Map<String, String> buildOrderParams(DriverService.ShowResponse.Result.Order_info orderInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderInfo.getOrderId());
        params.put("pay_mode", String.valueOf(orderInfo.getPayMode()));
        params.put("channel_id", String.valueOf(orderInfo.getChannelId()));
        return params;
    }
}
