/*
 * Reply holder whose payload is typed as PushMsgConfirmResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class PushMsgConfirmMessage extends Message<DriverService.PushMsgConfirmResponse> {
}
