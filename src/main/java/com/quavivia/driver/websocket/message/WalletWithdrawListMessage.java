/*
 * Typed reply holder filled by the withdraw-list parser, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class WalletWithdrawListMessage extends Message<DriverService.WalletWithdrawListResponse> {
    //钱包 (提现记录)
}
