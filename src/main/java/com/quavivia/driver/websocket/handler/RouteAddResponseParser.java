/*
 * Turns a BaseResponse for a route-add request into a RouteAddMessage holding the server's msg and
 * code. A nonzero code gets an empty RouteAddResponse. A zero code decodes RouteAddResponse from
 * unknown field 61.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.RouteAddMessage;

public class RouteAddResponseParser extends AbstractResponseParser<DriverService.RouteAddResponse>{
	
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		RouteAddMessage message = new RouteAddMessage();
		message.setMsg(baseResponse.getMsg());
		message.setCode(baseResponse.getCode());
		message.setRequestType(DriverService.BaseRequest.RequestType.RouteAddRequest);
		if(baseResponse.getCode() != 0){
			message.setResponse(DriverService.RouteAddResponse.newBuilder().build());
			return message;
		}
		
		// Only the first length-delimited value of field 61 is read; a missing field makes get(0)
		// throw.
		ByteString byteString = (ByteString) baseResponse.getUnknownFields()
				.getField(61)
				.getLengthDelimitedList().get(0);
		try {
			message.setResponse(DriverService.RouteAddResponse.parseFrom(byteString));
		} catch (InvalidProtocolBufferException e) {
			// A decode failure is only logged, so the message still returns with code 0 and no
			// response set.
			Logger.error("RouteAddResponse.parseFrom", e);
		}
		return message;
	}
	
	
}
