/*
 * Builds an InitMessage from a BaseResponse. The code and text are copied, and an InitResponse is
 * decoded from unknown field 10 only when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.InitMessage;

import java.util.List;

public class InitResponseParser extends AbstractResponseParser<DriverService.InitResponse>{
	@Override
	public InitMessage parseResponse(DriverService.BaseResponse baseResponse) {
		InitMessage msg=new InitMessage();
		msg.setMsg(baseResponse.getMsg());
		msg.setCode(baseResponse.getCode());
		msg.setRequestType(DriverService.BaseRequest.RequestType.InitRequest);
		// A non-zero code returns with no response set.
		if(baseResponse.getCode()!=0){
			return msg;
		}
		UnknownFieldSet fs=baseResponse.getUnknownFields();
		// Field 10 is taken from the unknown-field set by number, and only entry 0 is parsed. A
		// missing field makes get(0) throw IndexOutOfBoundsException.
		Field f=fs.getField(10);
		List<ByteString> byteStrings=f.getLengthDelimitedList();
		try {
			msg.setResponse(DriverService.InitResponse.parseFrom(byteStrings.get(0)));
			return msg;
		} catch (InvalidProtocolBufferException e) {
			// A protobuf decode failure is logged, and null is returned.
			Logger.error("InitResponse.parseFrom",e);
			return null;
		}
	}
}
