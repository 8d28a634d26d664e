/*
 * Builds a DutyOnMessage from a BaseResponse. It copies code, text and the DutyOnRequest type, and
 * decodes a DutyOnResponse from unknown field 17 when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.DutyOnMessage;

import java.util.List;

public class DutyOnResponseParser extends AbstractResponseParser<DriverService.DutyOnResponse>{
	 @Override
	    public DutyOnMessage parseResponse(DriverService.BaseResponse baseResponse) {
	        DutyOnMessage msg = new DutyOnMessage();
	        msg.setMsg(baseResponse.getMsg());
	        msg.setCode(baseResponse.getCode());
	        msg.setRequestType(DriverService.BaseRequest.RequestType.DutyOnRequest);
	        // A non-zero code returns with an empty DutyOnResponse, so the response field is
	        // always populated on that path.
	        if (baseResponse.getCode() != 0) {
	            msg.setResponse(DriverService.DutyOnResponse.newBuilder().build());
	            return msg;
	        }
	        UnknownFieldSet fs = baseResponse.getUnknownFields();
	        // Field 17 is located by number among the unknown fields, and only its first value is
	        // decoded. If it is absent, get(0) throws IndexOutOfBoundsException, which propagates
	        // to the caller.
	        Field f = fs.getField(17);
	        List<ByteString> byteStrings = f.getLengthDelimitedList();
	        try {
	            msg.setResponse(DriverService.DutyOnResponse.parseFrom(byteStrings.get(0)));
	        } catch (InvalidProtocolBufferException e) {
	            Logger.error("DutyOnResponse.parseFrom", e);
	            // A protobuf decode error is logged, and the method gives null.
	            return null;
	        }
	        return msg;
	    }
}
