package com.quavivia.driver.model.event;

/**
 * <p/>
 * 订单确认成功事件
 */

public class OrderConfirmSuccessEvent {

}
