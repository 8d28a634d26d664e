/*
 * Reply holder whose payload is typed as WalletFinanceDetailResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class WalletFinanceDetailMessage extends Message<DriverService.WalletFinanceDetailResponse> {
}
