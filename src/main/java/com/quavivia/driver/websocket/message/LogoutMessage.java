/*
 * Typed reply holder carrying a LogoutResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class LogoutMessage extends Message<DriverService.LogoutResponse> {
    //登出
}
