/*
 * Typed reply holder carrying an OrderTakenRecordResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class OrderTakenRecordMessage extends Message<DriverService.OrderTakenRecordResponse> {
    //接单记录
}
