/*
 * Typed reply holder carrying an OrderInIMResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class OrderInIMMessage extends Message<DriverService.OrderInIMResponse> {
    //IM中订单
}
