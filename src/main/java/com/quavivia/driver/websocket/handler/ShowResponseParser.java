/*
 * Turns a BaseResponse for a show request into a ShowMessage with the server's msg and code. A
 * nonzero code gets an empty ShowResponse. A zero code decodes ShowResponse from unknown field 23,
 * and a failed decode returns null.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.ShowMessage;

public class ShowResponseParser extends AbstractResponseParser<DriverService.ShowResponse> {
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		ShowMessage message = new ShowMessage();
		message.setMsg(baseResponse.getMsg());
		message.setCode(baseResponse.getCode());
		message.setRequestType(DriverService.BaseRequest.RequestType.ShowRequest);
		if(baseResponse.getCode() != 0){
			message.setResponse(DriverService.ShowResponse.newBuilder().build());
			return message;
		}
		
		// Only the first length-delimited value of field 23 is read; a missing field makes get(0)
		// throw.
		ByteString byteString = (ByteString) baseResponse.getUnknownFields()
				.getField(23)
				.getLengthDelimitedList().get(0);
		try {
			message.setResponse(DriverService.ShowResponse.parseFrom(byteString));
		} catch (InvalidProtocolBufferException e) {
			Logger.error("ShowResponse.parseFrom", e);
			return null;
		}
		return message;
	}
}
