/*
 * Mutable event naming the order whose detail screen closed and whether the close came from the
 * three-second timeout. The constructor sets both values, and setters let a holder change either
 * one afterwards.
 */
package com.quavivia.driver.model.event;

/**
 * <p>
 * Description: 新订单详情Activity关闭事件
 */
public class NewOrderDetailActivityCloseEvent {


    // 是否为 3s 时间到后的自动关闭
    private boolean is3sClose;
    private String orderid;


    public NewOrderDetailActivityCloseEvent(String orderid, boolean is3sClose){
        this.orderid = orderid;
        this.is3sClose = is3sClose;
    }


    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * Getter name repeats the is prefix because the field itself already starts with is.
     */
    public boolean isIs3sClose() {
        return is3sClose;
    }

    public void setIs3sClose(boolean is3sClose) {
        this.is3sClose = is3sClose;
    }
}
