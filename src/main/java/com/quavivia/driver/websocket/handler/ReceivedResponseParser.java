/*
 * Turns a BaseResponse for a received request into a ReceivedMessage with the server's msg and
 * code. On code 0 the ReceivedResponse is decoded from unknown field 22, and a decode failure
 * returns null.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.ReceivedMessage;

public class ReceivedResponseParser extends AbstractResponseParser<DriverService.ReceivedResponse> {
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		ReceivedMessage message = new ReceivedMessage();
		message.setMsg(baseResponse.getMsg());
		message.setCode(baseResponse.getCode());
		message.setRequestType(DriverService.BaseRequest.RequestType.ReceivedRequest);
		// Unlike the sibling parsers, a nonzero code returns with no response set at all, rather
		// than an empty default, so getResponse on the result may be unset.
		if(baseResponse.getCode()!=0){
			return message;
		}
		// The first value of field 22 is used; if the field is absent, get(0) throws.
		ByteString byteString = (ByteString) baseResponse.getUnknownFields()
				.getField(22)
				.getLengthDelimitedList().get(0);
		try {
			message.setResponse(DriverService.ReceivedResponse.parseFrom(byteString));
		} catch (InvalidProtocolBufferException e) {
			Logger.error("ReceiveResponse.parseFrom", e);
			return null;
		}
		return message;
	}
}
