/*
 * Creates an AuthenticationCheckMessage from a BaseResponse by copying msg and code and setting
 * the AuthenticationCheckRequest type, without reading any unknown field; the result is typed as
 * the general Message.
 */
package com.quavivia.driver.websocket.handler;

import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.AuthenticationCheckMessage;
import com.quavivia.driver.websocket.message.Message;

public class AuthenticationCheckResponseParser extends AbstractResponseParser<DriverService.AuthenticationCheckResponse> {
    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        AuthenticationCheckMessage message = new AuthenticationCheckMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.AuthenticationCheckRequest);

        return message;
    }
}
