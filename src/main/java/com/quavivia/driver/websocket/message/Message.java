/*
 * Holds one server reply: the result code, the message text, the typed payload and the request
 * type it answers. Parsers fill one instance per reply. toReturn turns it into a Return, and
 * success checks it, where code 0 means success and a null message is treated as a timeout.
 */
package com.quavivia.driver.websocket.message;

import com.weltario.controller.Return;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;

public class Message<T> {
    public static final int ERROR_AUTHENTICATION_FAILED = 101;
    public static final int ERROR_REPEAT_LOGIN = 105;
    //token过期
    public static final int ERROR_TOKEN_INVALID = -6;
    //账号不存在
    public static final int ERROR_USER_NOT_EXIST = -3;
    public static final int ERROR_NETWORK = -1001;
    public static final int ERROR_LOGIN_TIMEOUT = -28;
    private int code;
    private String msg;
    private T response;
    private DriverService.BaseRequest.RequestType requestType;

    /**
     * Code 0 wraps only the payload. Any other code passes that code and the text through. A null
     * message becomes code -1 with the localized request-timeout string.
     */
    public static Return toReturn(Message message){
        if(message!=null){
            if(message.getCode()==0){
                return Return.of(message.getResponse());
            }else{
                return Return.of(message.getCode(), message.getMsg());
            }
        }else{
            return Return.of(-1, DriverApplication.getAppDelegate().getString(R.string.request_timeout));
        }
    }

    /**
     * Returns false for a null message or any non-zero code.
     */
    public static boolean success(Message message){
        return message!=null && message.code==0;
    }

    public int getCode() {
        return code;
    }

    /**
     * The code and msg setters return this so parsers can chain them, while the other two setters
     * return void.
     */
    public Message setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public Message setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public DriverService.BaseRequest.RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(DriverService.BaseRequest.RequestType requestType) {
        this.requestType = requestType;
    }
}
