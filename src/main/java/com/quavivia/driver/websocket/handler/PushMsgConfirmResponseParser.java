/*
 * Turns a BaseResponse for a push-message confirmation into a PushMsgConfirmMessage with the
 * server's msg and code. On a nonzero code the response is an empty PushMsgConfirmResponse. On
 * code 0 it is decoded from unknown field 39. A decode failure is logged and yields null.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.PushMsgConfirmMessage;

/**
 * 消息确认 消息处理器 定义
 */
public class PushMsgConfirmResponseParser extends AbstractResponseParser<DriverService.PushMsgConfirmResponse>{

    /**
     * The return type is narrowed to PushMsgConfirmMessage, so a caller holding this class gets
     * the concrete message without a cast.
     */
    @Override
    public PushMsgConfirmMessage parseResponse(DriverService.BaseResponse baseResponse) {
        PushMsgConfirmMessage message = new PushMsgConfirmMessage();
        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.PushMsgConfirmRequest);
        if(baseResponse.getCode()!=0){
            message.setResponse(DriverService.PushMsgConfirmResponse.newBuilder().build());
            return message;
        }
        // Reads the first length-delimited value of field 39; a missing field makes get(0) throw.
        ByteString byteString = (ByteString) baseResponse.getUnknownFields()
                .getField(39)
                .getLengthDelimitedList().get(0);
        try {
            message.setResponse(DriverService.PushMsgConfirmResponse.parseFrom(byteString));
        } catch (InvalidProtocolBufferException e) {
            Logger.error("PushMsgConfirmResponse.parseFrom", e);
            return null;
        }
        return message;
    }
}
