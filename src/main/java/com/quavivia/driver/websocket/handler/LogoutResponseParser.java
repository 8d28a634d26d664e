/*
 * Maps a BaseResponse for a logout request onto a LogoutMessage. It copies code, text and the
 * request type, and decodes a LogoutResponse from unknown field 19 only when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.LogoutMessage;

import java.util.List;

public class LogoutResponseParser extends AbstractResponseParser<DriverService.LogoutResponse>{
	 @Override
	    public LogoutMessage parseResponse(DriverService.BaseResponse baseResponse) {
	        LogoutMessage msg = new LogoutMessage();
	        msg.setMsg(baseResponse.getMsg());
	        msg.setCode(baseResponse.getCode());
	        msg.setRequestType(DriverService.BaseRequest.RequestType.LogoutRequest);
	        // A non-zero code sets an empty LogoutResponse and returns before any payload is read.
	        if (baseResponse.getCode() != 0) {
	            msg.setResponse(DriverService.LogoutResponse.newBuilder().build());
	            return msg;
	        }
	        UnknownFieldSet fs = baseResponse.getUnknownFields();
	        // The payload is read by number from the unknown-field set, and only the first copy of
	        // field 19 is decoded. An absent field means an empty list, so get(0) throws
	        // IndexOutOfBoundsException.
	        Field f = fs.getField(19);
	        List<ByteString> byteStrings = f.getLengthDelimitedList();
	        try {
	            msg.setResponse(DriverService.LogoutResponse.parseFrom(byteStrings.get(0)));
	        } catch (InvalidProtocolBufferException e) {
	            Logger.error("LogoutResponse.parseFrom", e);
	            // Malformed bytes are logged, and null replaces the message.
	            return null;
	        }
	        return msg;
	    }
}
