/*
 * Produces a DriverAcceptOrderSettingMessage from a BaseResponse. It copies msg, code and the
 * request type, then decodes a DriverAcceptOrderSettingResponse from unknown field 75 when the
 * code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.DriverAcceptOrderSettingMessage;

import java.util.List;

public class DriverAcceptOrderSettingResponseParser extends AbstractResponseParser<DriverService.DriverAcceptOrderSettingResponse>{
	
	@Override
	public DriverAcceptOrderSettingMessage parseResponse(
			DriverService.BaseResponse baseResponse) {
		DriverAcceptOrderSettingMessage msg = new DriverAcceptOrderSettingMessage();
		msg.setMsg(baseResponse.getMsg());
        msg.setCode(baseResponse.getCode());
        msg.setRequestType(DriverService.BaseRequest.RequestType.DriverAcceptOrderSettingRequest);
        // A non-zero code short-circuits with an empty DriverAcceptOrderSettingResponse, so the
        // message's response is never null on this path.
        if (baseResponse.getCode() != 0) {
        	msg.setResponse(DriverService.DriverAcceptOrderSettingResponse.newBuilder().build());
	            return msg;
	     }
	     UnknownFieldSet fs = baseResponse.getUnknownFields();
	     // Field 75 is taken from the unknown-field set by number. Only its first length-delimited
	     // value counts, and an absent field makes get(0) throw IndexOutOfBoundsException, which
	     // is not caught here.
	     Field f = fs.getField(75);
	     List<ByteString> byteStrings = f.getLengthDelimitedList();
	     try {
	          msg.setResponse(DriverService.DriverAcceptOrderSettingResponse.parseFrom(byteStrings.get(0)));
	     } catch (InvalidProtocolBufferException e) {
	         Logger.error("DriverAcceptOrderSettingResponse.parseFrom", e);
	         // A decode failure is logged and gives null, so the return below is reached only
	         // after parseFrom succeeds.
	         return null;
	     }
		return msg;
	}
}
