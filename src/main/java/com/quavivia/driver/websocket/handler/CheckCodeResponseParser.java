/*
 * Produces a CheckCodeMessage tagged CheckCodeRequest from a BaseResponse. On code 0 the
 * CheckCodeResponse is decoded from unknown field 14 and attached; on any other code the message
 * is returned without a response.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.CheckCodeMessage;

public class CheckCodeResponseParser extends AbstractResponseParser<DriverService.CheckCodeResponse> {
    @Override
    public CheckCodeMessage parseResponse(DriverService.BaseResponse response) {
        CheckCodeMessage message = new CheckCodeMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.CheckCodeRequest);

        // No empty default response is attached here, so error messages have none set.
        if (response.getCode() != 0) {
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(14)
                .getLengthDelimitedList().get(0);

        try {
            DriverService.CheckCodeResponse checkCodeResponse = DriverService.CheckCodeResponse.parseFrom(bytes);
            message.setResponse(checkCodeResponse);

        } catch (InvalidProtocolBufferException e) {
            // Invalid bytes are logged and null is returned instead of the message.
            Logger.error("CheckCodeResponse.parseFrom", e);
            return null;
        }

        return message;
    }

}
