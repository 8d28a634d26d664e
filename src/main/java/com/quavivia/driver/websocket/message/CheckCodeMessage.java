/*
 * Reply holder whose payload is typed as CheckCodeResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class CheckCodeMessage extends Message<DriverService.CheckCodeResponse> {
}
