/*
 * Turns a BaseResponse for a route-detail request into a RouteDetailMessage with the server's msg
 * and code. When the code is nonzero, an empty RouteDetailResponse is attached. When the code is
 * zero, the RouteDetailResponse is decoded from unknown field 62.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.RouteDetailMessage;

public class RouteDetailResponseParser extends AbstractResponseParser<DriverService.RouteDetailResponse>{
	
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		RouteDetailMessage message = new RouteDetailMessage();
		message.setMsg(baseResponse.getMsg());
		message.setCode(baseResponse.getCode());
		message.setRequestType(DriverService.BaseRequest.RequestType.RouteDetailRequest);
		if(baseResponse.getCode() != 0){
			message.setResponse(DriverService.RouteDetailResponse.newBuilder().build());
			return message;
		}
		
		// Takes the first value of field 62; if it is absent, get(0) throws
		// IndexOutOfBoundsException.
		ByteString byteString = (ByteString) baseResponse.getUnknownFields()
				.getField(62)
				.getLengthDelimitedList().get(0);
		try {
			message.setResponse(DriverService.RouteDetailResponse.parseFrom(byteString));
		} catch (InvalidProtocolBufferException e) {
			// After a decode failure the message is still returned, but it has no response set.
			Logger.error("RouteDetailResponse.parseFrom", e);
		}
		return message;
	}
	
	
}
