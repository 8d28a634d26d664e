/*
 * Turns a BaseResponse for a taken request into a TakenMessage with the server's msg and code. A
 * nonzero code gets an empty TakenResponse. A zero code decodes TakenResponse from unknown field
 * 24. A decode failure is logged and returns null.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.TakenMessage;

public class TakenResponseParser extends AbstractResponseParser<DriverService.TakenResponse> {
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		TakenMessage message = new TakenMessage();
		message.setMsg(baseResponse.getMsg());
		message.setCode(baseResponse.getCode());
		message.setRequestType(DriverService.BaseRequest.RequestType.TakenRequest);
		if(baseResponse.getCode() != 0){
			message.setResponse(DriverService.TakenResponse.newBuilder().build());
			return message;
		}
		
		// Takes the first value of field 24; a missing field makes get(0) throw.
		ByteString byteString = (ByteString) baseResponse.getUnknownFields()
				.getField(24)
				.getLengthDelimitedList().get(0);
		try {
			message.setResponse(DriverService.TakenResponse.parseFrom(byteString));
		} catch (InvalidProtocolBufferException e) {
			Logger.error("TakenResponse.parseFrom", e);
			return null;
		}
		return message;
	}
}
