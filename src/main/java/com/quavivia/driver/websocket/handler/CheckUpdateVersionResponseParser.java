/*
 * Converts a BaseResponse into a CheckUpdateVersionMessage tagged CheckUpdateVersionRequest,
 * copying msg and code. With code 0 the CheckUpdateVersionResponse is decoded from the first
 * length-delimited value of unknown field 57; with another code an empty default response is
 * attached.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.CheckUpdateVersionMessage;

public class CheckUpdateVersionResponseParser extends AbstractResponseParser<CheckUpdateVersionMessage> {

    @Override
    public CheckUpdateVersionMessage parseResponse(DriverService.BaseResponse response) {
        CheckUpdateVersionMessage message = new CheckUpdateVersionMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.CheckUpdateVersionRequest);

        // Error codes return here, so field 57 need only be present when the code is 0; if it is
        // absent then, get(0) on its empty list throws IndexOutOfBoundsException.
        if (response.getCode() != 0) {
            message.setResponse(DriverService.CheckUpdateVersionResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(57)
                .getLengthDelimitedList().get(0);

        try {
            DriverService.CheckUpdateVersionResponse checkUpdateVersionResponse = DriverService.CheckUpdateVersionResponse.parseFrom(bytes);
            message.setResponse(checkUpdateVersionResponse);
        } catch (InvalidProtocolBufferException e) {
            Logger.error("CheckUpdateVersionResponseParser.parseFrom", e);
            return null;
        }

        return message;
    }
}
