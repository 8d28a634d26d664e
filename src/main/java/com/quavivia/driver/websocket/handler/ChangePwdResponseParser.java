/*
 * Builds a ChangePwdMessage for the ChangePwdRequest type, copying msg and code from the
 * BaseResponse. A zero code decodes the ChangePwdResponse in unknown field 12; other codes set an
 * empty default response. The method's return type is narrowed to ChangePwdMessage.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.ChangePwdMessage;

public class ChangePwdResponseParser extends AbstractResponseParser<ChangePwdMessage> {
    @Override
    public ChangePwdMessage parseResponse(DriverService.BaseResponse response) {
        ChangePwdMessage message = new ChangePwdMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.ChangePwdRequest);

        // Error codes skip field 12 entirely, so it need only be present on success.
        if (response.getCode() != 0) {
            message.setResponse(DriverService.ChangePwdResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(12)
                .getLengthDelimitedList().get(0);

        try {
            DriverService.ChangePwdResponse changePwdResponse = DriverService.ChangePwdResponse.parseFrom(bytes);
            message.setResponse(changePwdResponse);
        } catch (InvalidProtocolBufferException e) {
            // Decode errors are logged and turn the whole result into null.
            Logger.error("ChangePwdResponse.parseFrom", e);
            return null;
        }

        return message;
    }
}
