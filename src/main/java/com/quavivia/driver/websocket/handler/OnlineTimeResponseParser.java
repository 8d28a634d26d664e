/*
 * Converts a BaseResponse for an online-time request into an OnlineTimeMessage. The text and the
 * code are always set, and an OnlineTimeResponse is decoded from unknown field 40 when the code is
 * 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.OnlineTimeMessage;

import java.util.List;

public class OnlineTimeResponseParser extends AbstractResponseParser<OnlineTimeMessage>{
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		OnlineTimeMessage msg=new OnlineTimeMessage();
		msg.setMsg(baseResponse.getMsg());
		msg.setCode(baseResponse.getCode());
		msg.setRequestType(DriverService.BaseRequest.RequestType.OnlineTimeRequest);
		// A non-zero code returns with an empty OnlineTimeResponse, so the response field is never
		// left null on that path.
		if(baseResponse.getCode()!=0){
			msg.setResponse(DriverService.OnlineTimeResponse.newBuilder().build());
			return msg;
		}
		UnknownFieldSet fs=baseResponse.getUnknownFields();
		// Field 40 is located by number in the unknown-field set, and only its first
		// length-delimited value is decoded. A missing field makes get(0) throw
		// IndexOutOfBoundsException, which is not caught.
		Field f=fs.getField(40);
		List<ByteString> byteStrings=f.getLengthDelimitedList();
		try {
			msg.setResponse(DriverService.OnlineTimeResponse.parseFrom(byteStrings.get(0)));
			return msg;
		} catch (InvalidProtocolBufferException e) {
			// A decode failure is logged, and the result is null.
			Logger.error("OnlineTimeResponse.parseFrom",e);
			return null;
		}
	}
}
