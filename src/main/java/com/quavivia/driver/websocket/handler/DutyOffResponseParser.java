/*
 * Builds a DutyOffMessage from a BaseResponse. The code and text are copied, and a DutyOffResponse
 * is decoded from unknown field 18 only when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.DutyOffMessage;

import java.util.List;

public class DutyOffResponseParser extends AbstractResponseParser<DriverService.DutyOffResponse> {
	 @Override
	    public DutyOffMessage parseResponse(DriverService.BaseResponse baseResponse) {
	        DutyOffMessage msg = new DutyOffMessage();
	        msg.setMsg(baseResponse.getMsg());
	        msg.setCode(baseResponse.getCode());
	        msg.setRequestType(DriverService.BaseRequest.RequestType.DutyOffRequest);
	        // For a non-zero code an empty DutyOffResponse is attached and decoding is skipped
	        // entirely.
	        if (baseResponse.getCode() != 0) {
	            msg.setResponse(DriverService.DutyOffResponse.newBuilder().build());
	            return msg;
	        }
	        UnknownFieldSet fs = baseResponse.getUnknownFields();
	        // The payload is read by number from the unknown-field set, and only the first
	        // length-delimited copy is parsed. A missing field 18 leaves the list empty, so get(0)
	        // throws IndexOutOfBoundsException.
	        Field f = fs.getField(18);
	        List<ByteString> byteStrings = f.getLengthDelimitedList();
	        try {
	            msg.setResponse(DriverService.DutyOffResponse.parseFrom(byteStrings.get(0)));
	        } catch (InvalidProtocolBufferException e) {
	            Logger.error("DutyOffResponse.parseFrom", e);
	            // If the bytes are not a valid DutyOffResponse, the error is logged and null is
	            // returned instead of msg.
	            return null;
	        }
	        return msg;
	    }
}
