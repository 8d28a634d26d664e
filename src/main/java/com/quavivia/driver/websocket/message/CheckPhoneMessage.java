/*
 * Typed reply holder carrying a CheckPhoneResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class CheckPhoneMessage extends Message<DriverService.CheckPhoneResponse> {
    //验证手机号是否存在
}
