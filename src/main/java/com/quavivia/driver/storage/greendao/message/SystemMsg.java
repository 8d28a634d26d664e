package com.quavivia.driver.storage.greendao.message;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 系统消息. dispatchTime and bookTime hold epoch milliseconds as strings; status 1 marks the divider
 * row that the list inserts before the first read message.
 */
@Entity
public class SystemMsg {

    @Id(autoincrement = true)
    private Long id;
    private int notifyType;
    private String content;
    private long orderId;
    private String dispatchTime;
    private boolean read;
    private String phone;
    private String bookTime;
    private String serviceName;
    private String dispatchType;
    private int status;

    public SystemMsg(int notifyType, String content, long orderId, String dispatchTime, boolean read,
                     String phone, String bookTime, String serviceName, String dispatchType) {
        this.notifyType = notifyType;
        this.content = content;
        this.orderId = orderId;
        this.dispatchTime = dispatchTime;
        this.read = read;
        this.phone = phone;
        this.bookTime = bookTime;
        this.serviceName = serviceName;
        this.dispatchType = dispatchType;
    }

    @Generated(hash = 1823418411)
    public SystemMsg(Long id, int notifyType, String content, long orderId, String dispatchTime,
                     boolean read, String phone, String bookTime, String serviceName,
                     String dispatchType, int status) {
        this.id = id;
        this.notifyType = notifyType;
        this.content = content;
        this.orderId = orderId;
        this.dispatchTime = dispatchTime;
        this.read = read;
        this.phone = phone;
        this.bookTime = bookTime;
        this.serviceName = serviceName;
        this.dispatchType = dispatchType;
        this.status = status;
    }

    @Generated(hash = 1430452181)
    public SystemMsg() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNotifyType() {
        return this.notifyType;
    }

    public String getContent() {
        return this.content;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public String getDispatchTime() {
        return this.dispatchTime;
    }

    public boolean isRead() {
        return this.read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getBookTime() {
        return this.bookTime;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getDispatchType() {
        return this.dispatchType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
