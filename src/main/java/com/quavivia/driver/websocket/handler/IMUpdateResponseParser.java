/*
 * Converts a BaseResponse for an IM update into an IMUpdateMessage. The text and the code are
 * always copied, and an IMUpdateResponse is decoded from unknown field 55 only when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.IMUpdateMessage;
import com.quavivia.driver.websocket.message.Message;

import java.util.List;

public class IMUpdateResponseParser extends AbstractResponseParser<IMUpdateMessage>{
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		IMUpdateMessage msg=new IMUpdateMessage();
		msg.setMsg(baseResponse.getMsg());
		msg.setCode(baseResponse.getCode());
		msg.setRequestType(DriverService.BaseRequest.RequestType.IMUpdateRequest);
		// On a non-zero code an empty IMUpdateResponse is attached and the method returns before
		// reading any payload.
		if(baseResponse.getCode()!=0){
			msg.setResponse(DriverService.IMUpdateResponse.newBuilder().build());
			return msg;
		}
		UnknownFieldSet fs=baseResponse.getUnknownFields();
		// The payload sits in the unknown-field set under number 55, and only its first
		// length-delimited copy is decoded. A missing field leaves the list empty, so get(0)
		// throws IndexOutOfBoundsException.
		Field f=fs.getField(55);
		List<ByteString> byteStrings=f.getLengthDelimitedList();
		try {
			msg.setResponse(DriverService.IMUpdateResponse.parseFrom(byteStrings.get(0)));
			return msg;
		} catch (InvalidProtocolBufferException e) {
			Logger.error("DeclineResponse.parseFrom",e);
			// A decode failure is logged, and the caller receives null.
			return null;
		}
	}
}
