/*
 * Turns a BaseResponse for a start request into a StartServiceMessage. It copies code and text,
 * and decodes a StartResponse from unknown field 27 only when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.StartServiceMessage;

import java.util.List;

public class InServiceResponseParser extends AbstractResponseParser<DriverService.StartResponse>{
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		StartServiceMessage msg=new StartServiceMessage();
		msg.setMsg(baseResponse.getMsg());
		msg.setCode(baseResponse.getCode());
		msg.setRequestType(DriverService.BaseRequest.RequestType.StartRequest);
		// A non-zero code returns immediately without assigning any response.
		if(baseResponse.getCode()!=0){
			return msg;
		}
		UnknownFieldSet fs=baseResponse.getUnknownFields();
		// Field 27 is read by number from the unknown-field set, and only its first value is
		// decoded. An absent field gives an empty list, and get(0) then throws
		// IndexOutOfBoundsException, which is not caught.
		Field f=fs.getField(27);
		List<ByteString> byteStrings=f.getLengthDelimitedList();
		try {
			msg.setResponse(DriverService.StartResponse.parseFrom(byteStrings.get(0)));
			return msg;
		} catch (InvalidProtocolBufferException e) {
			// Invalid bytes are logged and give null.
			Logger.error("StartResponse.parseFrom",e);
			return null;
		}
	}
}
