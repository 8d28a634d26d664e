/*
 * Turns a BaseResponse for a switch-business request into a SwitchBussinessMessage with the
 * server's msg and code. A nonzero code gets an empty SwitchBusinessResponse. A zero code decodes
 * SwitchBusinessResponse from unknown field 52. A decode failure reaches the trailing return and
 * yields null.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.SwitchBussinessMessage;

public class SwitchBussinessResponseParser extends AbstractResponseParser<SwitchBussinessMessage>{

    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse){
        SwitchBussinessMessage message = new SwitchBussinessMessage();
        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.SwitchBusinessRequest);
        if(baseResponse.getCode() != 0){
            message.setResponse(DriverService.SwitchBusinessResponse.newBuilder().build());
            return message;
        }

        // Only the first length-delimited value of field 52 is used; an absent field makes get(0)
        // throw IndexOutOfBoundsException.
        ByteString buyteString = (ByteString) baseResponse.getUnknownFields()
                .getField(52)
                .getLengthDelimitedList().get(0);
        try {
            message.setResponse(DriverService.SwitchBusinessResponse.parseFrom(buyteString));
            return message;
        } catch (InvalidProtocolBufferException e) {
            Logger.error("SwitchBusinessResponse.parseFrom", e);
        }
        return null;

    }
}
