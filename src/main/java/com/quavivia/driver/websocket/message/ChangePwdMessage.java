/*
 * Typed reply holder carrying a ChangePwdResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class ChangePwdMessage extends Message<DriverService.ChangePwdResponse> {
    //修改密码
}
