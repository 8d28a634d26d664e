/*
 * Turns a BaseResponse for a route-operate request into a RouteOperateMessage with the server's
 * msg and code. A nonzero code gets an empty RouteOperateResponse. At code 0 the
 * RouteOperateResponse is decoded from unknown field 63.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.RouteOperateMessage;

public class RouteOperateResponseParser extends AbstractResponseParser<DriverService.RouteOperateResponse>{
	
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		RouteOperateMessage message = new RouteOperateMessage();
		message.setMsg(baseResponse.getMsg());
		message.setCode(baseResponse.getCode());
		message.setRequestType(DriverService.BaseRequest.RequestType.RouteOperateRequest);
		if(baseResponse.getCode() != 0){
			message.setResponse(DriverService.RouteOperateResponse.newBuilder().build());
			return message;
		}
		
		// Reads the first value of field 63. If there is none, get(0) throws
		// IndexOutOfBoundsException.
		ByteString byteString = (ByteString) baseResponse.getUnknownFields()
				.getField(63)
				.getLengthDelimitedList().get(0);
		try {
			message.setResponse(DriverService.RouteOperateResponse.parseFrom(byteString));
		} catch (InvalidProtocolBufferException e) {
			// Decode failures are logged, not surfaced: the returned message simply lacks a
			// response.
			Logger.error("RouteOperateResponse.parseFrom", e);
		}
		return message;
	}
	
	
}
