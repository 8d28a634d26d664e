/*
 * Reply holder whose payload is typed as WalletFinanceResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class WalletFinanceMessage extends Message<DriverService.WalletFinanceResponse> {
}
