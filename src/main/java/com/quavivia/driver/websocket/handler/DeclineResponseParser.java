/*
 * Maps a BaseResponse to a DeclineMessage. Its msg, code and the DeclineRequest type are always
 * filled, and a DeclineResponse is decoded from unknown field 32 only when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.DeclineMessage;
import com.quavivia.driver.websocket.message.Message;

import java.util.List;

public class DeclineResponseParser extends AbstractResponseParser<DeclineMessage>{
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		DeclineMessage msg=new DeclineMessage();
		msg.setMsg(baseResponse.getMsg());
		msg.setCode(baseResponse.getCode());
		msg.setRequestType(DriverService.BaseRequest.RequestType.DeclineRequest);
		// A failure code gets an empty DeclineResponse, so readers of the message need no null
		// check on the response.
		if(baseResponse.getCode()!=0){
			msg.setResponse(DriverService.DeclineResponse.newBuilder().build());
			return msg;
		}
		UnknownFieldSet fs=baseResponse.getUnknownFields();
		// Only the first value of field 32 is parsed. An absent field gives an empty list, and
		// get(0) then throws IndexOutOfBoundsException.
		Field f=fs.getField(32);
		List<ByteString> byteStrings=f.getLengthDelimitedList();
		try {
			msg.setResponse(DriverService.DeclineResponse.parseFrom(byteStrings.get(0)));
			return msg;
		} catch (InvalidProtocolBufferException e) {
			// Malformed bytes are logged and null is returned.
			Logger.error("DeclineResponse.parseFrom",e);
			return null;
		}
	}
}
