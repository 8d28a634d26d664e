/*
 * Typed reply holder carrying an InitResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class InitMessage extends Message<DriverService.InitResponse> {
    //初始化
}
