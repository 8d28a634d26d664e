/*
 * Builds an OrderInIMMessage from a BaseResponse. It copies code and text, then decodes an
 * OrderInIMResponse from unknown field 50 only when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.OrderInIMMessage;

import java.util.List;

public class OrderInIMResponseParser extends AbstractResponseParser<OrderInIMMessage>{
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		OrderInIMMessage msg=new OrderInIMMessage();
		msg.setMsg(baseResponse.getMsg());
		msg.setCode(baseResponse.getCode());
		msg.setRequestType(DriverService.BaseRequest.RequestType.OrderInIMRequest);
		// A non-zero code attaches an empty OrderInIMResponse and returns before any payload
		// lookup.
		if(baseResponse.getCode()!=0){
			msg.setResponse(DriverService.OrderInIMResponse.newBuilder().build());
			return msg;
		}
		UnknownFieldSet fs=baseResponse.getUnknownFields();
		// The payload is read by field number from the unknown-field set, and only its first
		// length-delimited value is parsed. If field 50 is absent, the list is empty and get(0)
		// throws IndexOutOfBoundsException.
		Field f=fs.getField(50);
		List<ByteString> byteStrings=f.getLengthDelimitedList();
		try {
			msg.setResponse(DriverService.OrderInIMResponse.parseFrom(byteStrings.get(0)));
			return msg;
		} catch (InvalidProtocolBufferException e) {
			// Invalid payload bytes are logged, and the caller receives null rather than a
			// message.
			Logger.error("DeclineResponse.parseFrom",e);
			return null;
		}
	}
}
