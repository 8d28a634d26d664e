/*
 * Declares the calls that move one order through its stages, each keyed by order id and returning
 * a Return-wrapped response. They fetch the car, confirm, arrive, start, complete, pay by a chosen
 * way or by face token, and force payment, and they list, show and confirm abnormal reports.
 * Alongside them sit local members: the current OrderInfo through a getter and setter, three
 * boolean status checks and the latest AMap location.
 */
package com.quavivia.driver.api;

import com.amap.api.location.AMapLocation;
import com.weltario.controller.Return;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.proto.DriverService;

/**
 * 订单详情
 */

public interface CurrentOrderApi extends ApiService {

    Return<DriverService.CarResponse> getCar(
            String orderId
    );

    Return<DriverService.ConfirmResponse> confirm(
            String orderId,
            int type,
            int isAgree
    );

    Return<DriverService.FacePayResponse> facePay(
            String orderId,
            String faceAuthToken
    );

    Return<DriverService.ArriveResponse> arrive(
            String orderId,
            int arrivedFrom
    );

    Return<DriverService.StartResponse> start(
            String orderId,
            int flag
    );

    Return<DriverService.AbnormalReportItemsResponse> getAbnormalReportItems(
            String orderId
    );

    Return<DriverService.CompleteResponse> complete(
            String orderId,
            int useTaximeter
    );

    Return<DriverService.PayResponse> pay(
            String orderId,
            int payWay
    );

    Return<DriverService.ForcePayResponse> forcePay(
            String orderId
    );

    Return<DriverService.AbnormalReportShowResponse> getAbnormalReportShow(
            String orderId
    );

    Return<DriverService.AbnormalReportConfirmResponse> confirmAbnormalReport(
            String orderId,
            int from,
            int status,
            int abnormalReportItem,
            String abnormalOtherReason,
            String imageUrl
    );

    OrderInfo getOrderInfo();

    void setOrderInfo(OrderInfo orderInfo);

    /**
     * Takes an order entry from a ShowResponse, the type OrderApi.getShow returns, and answers
     * whether it counts as valid.
     */
    boolean isValidOrder(DriverService.ShowResponse.Result.Order_info order_info);

    boolean isOrderRunning();

    boolean isArrived();

    boolean isOrderFinished();

    AMapLocation getLocation();
}
