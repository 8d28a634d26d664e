/*
 * Turns a BaseResponse for an order-taken-record request into an OrderTakenRecordMessage that
 * carries the server's msg and code. A nonzero code gets an empty OrderTakenRecordResponse and the
 * payload is not read. A zero code decodes the payload stored as unknown field 51. If decoding
 * fails, the error is logged and null is returned.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.OrderTakenRecordMessage;

public class OrderTakenRecordResponseParser extends AbstractResponseParser<OrderTakenRecordMessage>{

    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse){
        OrderTakenRecordMessage message = new OrderTakenRecordMessage();
        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.OrderTakenRecordRequest);
        if(baseResponse.getCode() != 0){
            message.setResponse(DriverService.OrderTakenRecordResponse.newBuilder().build());
            return message;
        }

        // Only the first length-delimited value of field 51 is read. If the field is absent, the
        // list is empty and get(0) throws IndexOutOfBoundsException, which nothing here catches.
        ByteString byteString = (ByteString) baseResponse.getUnknownFields()
                .getField(51)
                .getLengthDelimitedList().get(0);
        try {
            message.setResponse(DriverService.OrderTakenRecordResponse.parseFrom(byteString));
            return message;
        } catch (InvalidProtocolBufferException e) {
            Logger.error("SwitchBusinessResponse.parseFrom", e);
        }
        return null;

    }
}
