/*
 * Typed reply holder carrying a DutyOffResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class DutyOffMessage extends Message<DriverService.DutyOffResponse> {
    //结束收车
}
