/*
 * Builds a ConfirmMessage from a BaseResponse. The text, the code and the ConfirmRequest type are
 * copied, and the ConfirmResponse is decoded from unknown field 29 when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.ConfirmMessage;
import com.quavivia.driver.websocket.message.Message;

import java.util.List;

public class ConfirmResponseParser extends AbstractResponseParser<DriverService.ConfirmResponse>{
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		ConfirmMessage msg=new ConfirmMessage();
		msg.setMsg(baseResponse.getMsg());
		msg.setCode(baseResponse.getCode());
		msg.setRequestType(DriverService.BaseRequest.RequestType.ConfirmRequest);
		// On a non-zero code an empty ConfirmResponse is set, so the returned message still
		// carries a non-null response.
		if(baseResponse.getCode()!=0){
			msg.setResponse(DriverService.ConfirmResponse.newBuilder().build());
			return msg;
		}
		UnknownFieldSet fs=baseResponse.getUnknownFields();
		// Field 29 is read from the unknown-field set by number. Only its first length-delimited
		// value is decoded, and any later copies are ignored.
		Field f=fs.getField(29);
		List<ByteString> byteStrings=f.getLengthDelimitedList();
		try {
			msg.setResponse(DriverService.ConfirmResponse.parseFrom(byteStrings.get(0)));
			return msg;
		} catch (InvalidProtocolBufferException e) {
			// A payload that cannot be decoded is logged and gives null instead of a message.
			Logger.error("ConfirmResponse.parseFrom",e);
			return null;
		}
	}
}
