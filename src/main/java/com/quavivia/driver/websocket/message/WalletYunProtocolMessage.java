/*
 * Reply holder whose payload is WalletYunProtocalResponse, spelled differently from the class.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class WalletYunProtocolMessage extends Message<DriverService.WalletYunProtocalResponse> {
    //钱包协议
}
