package com.quavivia.driver.model.event;

/**
 * <P>
 *      刷新新的订单的列表
 * </P>
 */
public class NewOrderRefreshEnent {
}
