/*
 * Typed reply holder carrying a PayResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class PayMessage extends Message<DriverService.PayResponse> {
    //支付
}
