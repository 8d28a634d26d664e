/*
 * Typed reply holder carrying a ForgetPwdResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class ForgetPwdMessage extends Message<DriverService.ForgetPwdResponse> {
    //忘记密码
}
