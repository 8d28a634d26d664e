/*
 * Typed reply holder carrying a StatisticsResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class StatisticsMessage extends Message<DriverService.StatisticsResponse> {
    //统计订单情况
}
