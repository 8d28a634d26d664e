/*
 * Builds an AuthenticationCheckMessage holding only the msg and code of a BaseResponse, tagged
 * with the AuthenticationCheckRequest type; no typed response is decoded for any code.
 */
package com.quavivia.driver.websocket.handler;

import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.AuthenticationCheckMessage;

public class AuthenticationCheckParser extends AbstractResponseParser<AuthenticationCheckMessage> {
    @Override
    public AuthenticationCheckMessage parseResponse(DriverService.BaseResponse response) {
        AuthenticationCheckMessage message = new AuthenticationCheckMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.AuthenticationCheckRequest);

        return message;
    }
}
