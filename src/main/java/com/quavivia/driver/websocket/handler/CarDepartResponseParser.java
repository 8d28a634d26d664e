/*
 * Turns a BaseResponse into a CarDepartMessage tagged with the CarRequest type, copying msg and
 * code. For code 0 the CarResponse in unknown field 25 is decoded and attached; a non-zero code
 * returns the message with no response.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.CarDepartMessage;
import com.quavivia.driver.websocket.message.Message;

public class CarDepartResponseParser extends AbstractResponseParser<DriverService.CarResponse> {


    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        CarDepartMessage message = new CarDepartMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.CarRequest);

        // For example code 1 returns here with only msg, code and request type filled.
        if (response.getCode() != 0) {
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(25)
                .getLengthDelimitedList().get(0);

        try {
            DriverService.CarResponse carResponse = DriverService.CarResponse.parseFrom(bytes);
            message.setResponse(carResponse);
        } catch (InvalidProtocolBufferException e) {
            // If the field bytes are not a valid CarResponse, the error is logged and null is
            // returned.
            Logger.error("CarResponse.parseFrom", e);
            return null;
        }

        return message;
    }
}
