/*
 * Reply holder whose payload is typed as WalletPersonalResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class WalletPersonalMessage extends Message<DriverService.WalletPersonalResponse> {
}
