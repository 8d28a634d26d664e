/*
 * Typed reply holder carrying a LoginResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class LoginMessage extends Message<DriverService.LoginResponse> {
    //登陆
}
