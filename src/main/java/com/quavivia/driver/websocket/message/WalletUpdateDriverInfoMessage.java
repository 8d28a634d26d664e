/*
 * Typed reply holder filled by the update-driver-info parser, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class WalletUpdateDriverInfoMessage extends Message<DriverService.WalletUpdateDriverInfoResponse> {
    //钱包信息更新
}
