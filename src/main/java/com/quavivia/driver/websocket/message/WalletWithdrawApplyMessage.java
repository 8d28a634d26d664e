/*
 * Typed reply holder filled by the withdraw-apply parser, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class WalletWithdrawApplyMessage extends Message<DriverService.WalletWithdrawApplyResponse> {
    //钱包 (提现)
}
