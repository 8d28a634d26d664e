/*
 * Typed reply holder carrying a DutyOnResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class DutyOnMessage extends Message<DriverService.DutyOnResponse> {
    //司机签到
}
