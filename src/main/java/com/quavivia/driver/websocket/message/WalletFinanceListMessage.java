/*
 * Typed reply holder carrying a WalletFinanceListResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class WalletFinanceListMessage extends Message<DriverService.WalletFinanceListResponse> {
    //钱包 (列表)
}
