/*
 * Reply holder whose payload is typed as AuthenticationCheckResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class AuthenticationCheckMessage extends Message<DriverService.AuthenticationCheckResponse> {
}
