/*
 * Turns a BaseResponse for a pay request into a PayMessage holding the server's msg and code. When
 * the code is nonzero, an empty PayResponse stands in and the payload is skipped. When the code is
 * zero, the PayResponse is decoded from unknown field 30, and a decode failure returns null.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.PayMessage;

public class PayResponseParser extends AbstractResponseParser<DriverService.PayResponse> {

    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse) {
        PayMessage message = new PayMessage();
        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.PayRequest);
        if(baseResponse.getCode() != 0){
            message.setResponse(DriverService.PayResponse.newBuilder().build());
            return message;
        }
        // The first length-delimited value of field 30 is taken. An absent field gives an empty
        // list, so get(0) throws.
        ByteString byteString = (ByteString) baseResponse.getUnknownFields().getField(30).
                getLengthDelimitedList().get(0);
        try {
            message.setResponse(DriverService.PayResponse.parseFrom(byteString));
        } catch (InvalidProtocolBufferException e) {
            Logger.error("PayResponse.parseFrom", e);
            return null;
        }
        return message;
    }

}
