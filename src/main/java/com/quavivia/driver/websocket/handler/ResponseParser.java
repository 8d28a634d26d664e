package com.quavivia.driver.websocket.handler;

import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;

/**
 * 消息 处理器 定义
 *
 * @param <T> 消息内容 泛型
 */
public interface ResponseParser<T> {
    /**
     * Turns one BaseResponse into a Message carrying its code, msg and typed payload.
     */
    Message<T> parseResponse(DriverService.BaseResponse baseResponse);
}
