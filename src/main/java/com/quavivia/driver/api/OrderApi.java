/*
 * Declares order calls that return Return-wrapped responses. They page through received orders and
 * order history, show, take and decline an order, apply a change with a type and a remark, and
 * record where an order was taken from given coordinates.
 */
package com.quavivia.driver.api;

import com.weltario.controller.Return;
import com.quavivia.driver.proto.DriverService;

/**
 * 订单
 * 订单展示，抢单，拒单，历史订单
 */

public interface OrderApi extends ApiService {


    Return<DriverService.ReceivedResponse> getReceived(
            int page
    );

    Return<DriverService.DeclineResponse> decline(
            String orderId
    );

    Return<DriverService.ShowResponse> getShow(
            String orderId
    );

    Return<DriverService.TakenResponse> getTaken(
            String orderId
    );

    Return<DriverService.HistoryOrdersResponse> getHistoryOrders(
            int page,
            int pageSize,
            int orderStatus
    );

    Return<DriverService.ApplyChangeResponse> applyChange(
            int type,
            String orderId,
            String remark
    );

    Return<DriverService.OrderTakenRecordResponse> getOrderTakenRecord(
            String orderId,
            String longitude,
            String latitude
    );


    /**
     * Unlike the server calls above, these three refresh controls return nothing.
     */
    void startRefresh();

    void setRefreshInterval(int fastRefreshSecond);

    void stopRefresh();

}
