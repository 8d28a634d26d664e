/*
 * Converts a BaseResponse into an ApplyChangeMessage tagged ApplyChangeRequest, copying msg and
 * code. If the code is 0 it decodes an ApplyChangeResponse from the first length-delimited value
 * of unknown field 54; otherwise it attaches an empty default response and returns.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.ApplyChangeMessage;
import com.quavivia.driver.websocket.message.Message;

public class ApplyChangeResponseParser extends AbstractResponseParser<ApplyChangeMessage> {
    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        ApplyChangeMessage message = new ApplyChangeMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.ApplyChangeRequest);

        // A code of 0 is treated as success; every other value, positive or negative, takes this
        // branch.
        if (response.getCode() != 0) {
            message.setResponse(DriverService.ApplyChangeResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(54)
                .getLengthDelimitedList().get(0);

        try {
            DriverService.ApplyChangeResponse applyChangeResponse = DriverService.ApplyChangeResponse.parseFrom(bytes);
            message.setResponse(applyChangeResponse);
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes are logged and the caller receives null.
            Logger.error("ApplyChangeResponse.parseFrom", e);
            return null;
        }

        return message;
    }
}
