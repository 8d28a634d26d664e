/*
 * Builds a ChannelCloseMessage carrying only the msg and code of a BaseResponse; no request type
 * is set and no unknown field is read.
 */
package com.quavivia.driver.websocket.handler;

import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.ChannelCloseMessage;

public class ChannelCloseResponseParser extends AbstractResponseParser<ChannelCloseMessage> {
    @Override
    public ChannelCloseMessage parseResponse(DriverService.BaseResponse response) {
        ChannelCloseMessage message = new ChannelCloseMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());

        return message;
    }
}
