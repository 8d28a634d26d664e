/*
 * Turns a BaseResponse for a route-list request into a RouteListMessage with the server's msg and
 * code. A nonzero code gets an empty RouteListResponse. A zero code decodes RouteListResponse from
 * unknown field 59.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.RouteListMessage;

public class RouteListResponseParser extends AbstractResponseParser<DriverService.RouteListResponse>{
	
	@Override
	public Message parseResponse(DriverService.BaseResponse baseResponse) {
		RouteListMessage message = new RouteListMessage();
		message.setMsg(baseResponse.getMsg());
		message.setCode(baseResponse.getCode());
		message.setRequestType(DriverService.BaseRequest.RequestType.RouteListRequest);
		if(baseResponse.getCode() != 0){
			message.setResponse(DriverService.RouteListResponse.newBuilder().build());
			return message;
		}
		
		// Only the first length-delimited value of field 59 matters; an absent field makes get(0)
		// throw.
		ByteString byteString = (ByteString) baseResponse.getUnknownFields()
				.getField(59)
				.getLengthDelimitedList().get(0);
		try {
			message.setResponse(DriverService.RouteListResponse.parseFrom(byteString));
		} catch (InvalidProtocolBufferException e) {
			// The message is returned even when decoding fails, with code 0 and the response left
			// unset.
			Logger.error("RouteListResponse.parseFrom", e);
		}
		return message;
	}
	
	
}
