package com.quavivia.driver.model.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推送消息。The custom params arrive as a JSON string ("custom_params"); PushMsgHandler parses
 * them again into the subclass's CustomParams and hands them in with setCustomParams.
 */
public class PushMsg<C extends PushMsg.BaseCustomParams> implements Serializable {

    @SerializedName("msg_id")
    private String msgId;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("custom_params")
    private String customParamsJsonString;

    /**
     * notify_type of this push, set by PushMsgHandler.
     */
    private int type;

    private C customParams;

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomParamsJsonString() {
        return customParamsJsonString;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public C getCustomParams() {
        return customParams;
    }

    public void setCustomParams(C customParams) {
        this.customParams = customParams;
    }

    /**
     * 自定义参数
     */
    public static class BaseCustomParams implements Serializable {
        @SerializedName("notify_type")
        private int notifyType;

        public int getNotifyType() {
            return notifyType;
        }
    }
}
