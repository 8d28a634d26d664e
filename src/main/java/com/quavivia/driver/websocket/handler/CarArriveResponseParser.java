/*
 * Builds a CarArriveMessage tagged ArriveRequest from a BaseResponse. With code 0 an
 * ArriveResponse is decoded from unknown field 26 and attached; with any other code the message is
 * returned with no response set at all.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.CarArriveMessage;
import com.quavivia.driver.websocket.message.Message;

public class CarArriveResponseParser extends AbstractResponseParser<DriverService.ArriveResponse> {
    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        CarArriveMessage message = new CarArriveMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.ArriveRequest);

        // Unlike the parsers that attach an empty default, this error path leaves the response
        // unset.
        if (response.getCode() != 0) {
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(26)
                .getLengthDelimitedList().get(0);

        try {
            DriverService.ArriveResponse arriveResponse = DriverService.ArriveResponse.parseFrom(bytes);
            message.setResponse(arriveResponse);
        } catch (InvalidProtocolBufferException e) {
            // A decode failure is logged and null is returned.
            Logger.error("ArriveResponse.parseFrom", e);
            return null;
        }

        return message;
    }
}
