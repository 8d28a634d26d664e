/*
 * Turns a BaseResponse for a pending request into a PendingMessage with the server's msg and code.
 * A nonzero code gets an empty PendingResponse. A zero code decodes PendingResponse from unknown
 * field 21. A payload that fails to decode is logged, and the caller receives null.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.PendingMessage;

public class PendingResponseParser extends AbstractResponseParser<DriverService.PendingResponse> {
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		PendingMessage message = new PendingMessage();
		message.setMsg(baseResponse.getMsg());
		message.setCode(baseResponse.getCode());
		message.setRequestType(DriverService.BaseRequest.RequestType.PendingRequest);
		if(baseResponse.getCode()!=0){
			message.setResponse(DriverService.PendingResponse.newBuilder().build());
			return message;
		}
		// Only the first value under field 21 counts; if there is none, get(0) throws
		// IndexOutOfBoundsException.
		ByteString byteString = (ByteString) baseResponse.getUnknownFields()
				.getField(21)
				.getLengthDelimitedList().get(0);
		try {
			message.setResponse(DriverService.PendingResponse.parseFrom(byteString));
		} catch (InvalidProtocolBufferException e) {
			Logger.error("PendingResponse.parseFrom", e);
			return null;
		}
		return message;
	}
}
