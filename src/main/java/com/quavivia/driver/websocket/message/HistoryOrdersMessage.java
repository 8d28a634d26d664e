/*
 * Typed reply holder carrying a HistoryOrdersResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class HistoryOrdersMessage extends Message<DriverService.HistoryOrdersResponse> {
    //历史订单
}
