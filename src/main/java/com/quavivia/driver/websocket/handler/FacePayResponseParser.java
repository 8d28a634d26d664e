/*
 * Converts a BaseResponse for a face-pay request into a FacePayMessage. The text, the code and the
 * request type are always set, and a FacePayResponse is decoded from unknown field 31 only for
 * code 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.FacePayMessage;
import com.quavivia.driver.websocket.message.Message;

import java.util.List;

public class FacePayResponseParser extends AbstractResponseParser<DriverService.FacePayResponse> {
    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse) {
        FacePayMessage msg = new FacePayMessage();
        msg.setMsg(baseResponse.getMsg());
        msg.setCode(baseResponse.getCode());
        msg.setRequestType(DriverService.BaseRequest.RequestType.FacePayRequest);
        // Any non-zero code yields an empty FacePayResponse and returns before the unknown fields
        // are touched.
        if (baseResponse.getCode() != 0) {
            msg.setResponse(DriverService.FacePayResponse.newBuilder().build());
            return msg;
        }
        UnknownFieldSet fs = baseResponse.getUnknownFields();
        // The payload is read by field number from the unknown-field set. Only entry 0 of its
        // length-delimited list is used; an absent field means an empty list, and get(0) throws
        // IndexOutOfBoundsException.
        Field f = fs.getField(31);
        List<ByteString> byteStrings = f.getLengthDelimitedList();
        try {
            msg.setResponse(DriverService.FacePayResponse.parseFrom(byteStrings.get(0)));
            return msg;
        } catch (InvalidProtocolBufferException e) {
            // Invalid payload bytes are logged, and the caller gets null in place of the message.
            Logger.error("FacePayResponse.parseFrom", e);
            return null;
        }
    }
}
