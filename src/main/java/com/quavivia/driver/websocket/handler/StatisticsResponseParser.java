/*
 * Turns a BaseResponse for a statistics request into a StatisticsMessage with the server's msg and
 * code. On a nonzero code an empty StatisticsResponse is attached and the payload is ignored. On
 * code 0 the StatisticsResponse is decoded from unknown field 53. If decoding fails, the parser
 * logs the error and returns null.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.AnnouceBombMessage;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.StatisticsMessage;

public class StatisticsResponseParser extends AbstractResponseParser<AnnouceBombMessage> {
    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse) {
        StatisticsMessage message = new StatisticsMessage();
        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.StatisticsRequest);
        if(baseResponse.getCode() != 0){
            message.setResponse(DriverService.StatisticsResponse.newBuilder().build());
            return message;
        }

        // Reads the first value of field 53; with the field absent the list is empty and get(0)
        // throws.
        ByteString byteString = (ByteString) baseResponse.getUnknownFields().
                getField(53).
                getLengthDelimitedList().get(0);
        try {
            message.setResponse(DriverService.StatisticsResponse.parseFrom(byteString));
        } catch (InvalidProtocolBufferException e) {
            Logger.error("StatisticsResponse.parseFrom", e);
            return null;
        }
        return message;
    }
}
