/*
 * Turns a BaseResponse for a complete-service request into a CompleteServiceMessage. It copies the
 * text, the code and the CompleteRequest type first, and decodes a CompleteResponse from unknown
 * field 28 only when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.CompleteServiceMessage;
import com.quavivia.driver.websocket.message.Message;

import java.util.List;

public class CompleteServiceResponseParser extends AbstractResponseParser<DriverService.CompleteResponse>{
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		CompleteServiceMessage msg=new CompleteServiceMessage();
		msg.setMsg(baseResponse.getMsg());
		msg.setCode(baseResponse.getCode());
		msg.setRequestType(DriverService.BaseRequest.RequestType.CompleteRequest);
		// A non-zero code returns at once and leaves the response unset, because no payload is
		// expected.
		if(baseResponse.getCode()!=0){
			return msg;
		}
		// The payload is looked up by number in the unknown-field set rather than through a typed
		// getter. If field 28 is absent, the list is empty and get(0) throws
		// IndexOutOfBoundsException, which this catch does not handle.
		UnknownFieldSet fs=baseResponse.getUnknownFields();
		Field f=fs.getField(28);
		List<ByteString> byteStrings=f.getLengthDelimitedList();
		try {
			msg.setResponse(DriverService.CompleteResponse.parseFrom(byteStrings.get(0)));
			return msg;
		} catch (InvalidProtocolBufferException e) {
			Logger.error("CompleteResponse.parseFrom",e);
			return null;
		}
	}
}
