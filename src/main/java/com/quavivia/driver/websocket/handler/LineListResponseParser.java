/*
 * Converts a BaseResponse for a line-list request into a LineListMessage. It copies code and text,
 * and decodes a LineListResponse from unknown field 60 when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.LineListMessage;
import com.quavivia.driver.websocket.message.Message;

import java.util.List;

public class LineListResponseParser extends AbstractResponseParser<DriverService.LineListResponse>{
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		LineListMessage msg=new LineListMessage();
		msg.setMsg(baseResponse.getMsg());
		msg.setCode(baseResponse.getCode());
		msg.setRequestType(DriverService.BaseRequest.RequestType.LineListRequest);
		// A non-zero code attaches an empty LineListResponse and skips decoding.
		if(baseResponse.getCode()!=0){
			msg.setResponse(DriverService.LineListResponse.newBuilder().build());
			return msg;
		}
		UnknownFieldSet fs=baseResponse.getUnknownFields();
		// The payload is read by number from the unknown fields, and only the first
		// length-delimited value is decoded. An absent field makes get(0) throw
		// IndexOutOfBoundsException.
		Field f=fs.getField(60);
		List<ByteString> byteStrings=f.getLengthDelimitedList();
		try {
			msg.setResponse(DriverService.LineListResponse.parseFrom(byteStrings.get(0)));
		} catch (InvalidProtocolBufferException e) {
			// The decode error is only logged, so execution falls through and msg is still
			// returned, with no response set by this method.
			Logger.error("LineListResponse.parseFrom",e);
		}
		return msg;
	}
}
