/*
 * Builds a HistoryOrdersMessage from a BaseResponse. It copies code, text and the
 * HistoryOrdersRequest type, and decodes a HistoryOrdersResponse from unknown field 33 when the
 * code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.HistoryOrdersMessage;

import java.util.List;

public class HistoryResponseParser extends AbstractResponseParser<HistoryOrdersMessage>{
	@Override
	public HistoryOrdersMessage parseResponse(DriverService.BaseResponse baseResponse) {
		HistoryOrdersMessage msg=new HistoryOrdersMessage();
		msg.setMsg(baseResponse.getMsg());
		msg.setCode(baseResponse.getCode());
		msg.setRequestType(DriverService.BaseRequest.RequestType.HistoryOrdersRequest);
		// A non-zero code returns with an empty HistoryOrdersResponse, so the response is never
		// null on that path.
		if(baseResponse.getCode()!=0){
			msg.setResponse(DriverService.HistoryOrdersResponse.newBuilder().build());
			return msg;
		}
		UnknownFieldSet fs=baseResponse.getUnknownFields();
		// Field 33 is fetched by number from the unknown-field set, and only its first value is
		// parsed. If the field is absent, the empty list makes get(0) throw
		// IndexOutOfBoundsException.
		Field f=fs.getField(33);
		List<ByteString> byteStrings=f.getLengthDelimitedList();
		try {
			msg.setResponse(DriverService.HistoryOrdersResponse.parseFrom(byteStrings.get(0)));
		} catch (InvalidProtocolBufferException e) {
			Logger.error("LoginResponse.parseFrom",e);
			// Undecodable bytes are logged, and null is returned.
			return null;
		}
		return msg;
	}
}
