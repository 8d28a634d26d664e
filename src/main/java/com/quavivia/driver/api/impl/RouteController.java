/*
 * Sends the line and route requests over the socket and returns their replies. Each request method
 * follows the same steps. It takes a BaseRequest builder for its request type, fills the typed
 * request, and attaches it as the extension. Then it passes the built request to sendAndWait with
 * the reply message class it expects and turns the result into a Return with Message.toReturn.
 * getLocation sends nothing; it only returns the last location stored by LocationManager2.
 */
package com.quavivia.driver.api.impl;

import com.amap.api.location.AMapLocation;
import com.weltario.controller.Return;
import com.quavivia.driver.annotation.MessageMapping;
import com.quavivia.driver.api.RouteApi;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.LineListMessage;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.RouteAddMessage;
import com.quavivia.driver.websocket.message.RouteDetailMessage;
import com.quavivia.driver.websocket.message.RouteListMessage;
import com.quavivia.driver.websocket.message.RouteOperateMessage;

/**
 * 顺风车线路与行程控制器
 */
@MessageMapping({LineListMessage.class,
        RouteListMessage.class,
        RouteAddMessage.class,
        RouteDetailMessage.class,
        RouteOperateMessage.class})
public class RouteController extends BaseController implements RouteApi {

    @Override
    public Return<DriverService.LineListResponse> getLineList(int page) {
        DriverService.BaseRequest.Builder send = newRequestBuilder(DriverService.BaseRequest.RequestType.LineListRequest);
        DriverService.LineListRequest.Builder request = DriverService.LineListRequest.newBuilder();
        // The page number goes into the offset field as given, with no scaling by page size.
        request.setOffset(page);
        send.setExtension(DriverService.LineListRequest.request, request.build());
        LineListMessage result = sendAndWait(send.build(), LineListMessage.class);
        return Message.toReturn(result);
    }

    @Override
    public Return<DriverService.RouteListResponse> getRouteList(int type, int page) {
        DriverService.BaseRequest.Builder send = newRequestBuilder(DriverService.BaseRequest.RequestType.RouteListRequest);
        DriverService.RouteListRequest.Builder request = DriverService.RouteListRequest.newBuilder();
        // The type argument is sent as the route status filter.
        request.setStatus(type);
        request.setOffset(page);
        send.setExtension(DriverService.RouteListRequest.request, request.build());
        RouteListMessage result = sendAndWait(send.build(), RouteListMessage.class);
        return Message.toReturn(result);
    }

    @Override
    public Return<DriverService.RouteAddResponse> addRoute(int lineId, int seats, String startTime, String note) {
        DriverService.BaseRequest.Builder send = newRequestBuilder(DriverService.BaseRequest.RequestType.RouteAddRequest);
        DriverService.RouteAddRequest.Builder request = DriverService.RouteAddRequest.newBuilder();
        request.setLineID(lineId);
        request.setSeats(seats);
        // startTime and note are passed on as plain strings; their format is not checked here.
        request.setStartTime(startTime);
        request.setNote(note);
        send.setExtension(DriverService.RouteAddRequest.request, request.build());
        RouteAddMessage result = sendAndWait(send.build(), RouteAddMessage.class);
        return Message.toReturn(result);
    }

    @Override
    public Return<DriverService.RouteDetailResponse> getRouteDetail(String id) {
        DriverService.BaseRequest.Builder send = newRequestBuilder(DriverService.BaseRequest.RequestType.RouteDetailRequest);
        DriverService.RouteDetailRequest.Builder request = DriverService.RouteDetailRequest.newBuilder();
        request.setRouteID(id);
        send.setExtension(DriverService.RouteDetailRequest.request, request.build());
        RouteDetailMessage result = sendAndWait(send.build(), RouteDetailMessage.class);
        return Message.toReturn(result);
    }

    @Override
    public Return<DriverService.RouteOperateResponse> operateRoute(String id, int status, String longitude, String latitude) {
        DriverService.BaseRequest.Builder send = newRequestBuilder(DriverService.BaseRequest.RequestType.RouteOperateRequest);
        DriverService.RouteOperateRequest.Builder request = DriverService.RouteOperateRequest.newBuilder();
        request.setRouteID(id);
        request.setStatus(status);
        // The coordinates travel as strings, so the caller must turn a location's numbers into
        // text before calling.
        request.setLongitude(longitude);
        request.setLatitude(latitude);
        send.setExtension(DriverService.RouteOperateRequest.request, request.build());
        RouteOperateMessage result = sendAndWait(send.build(), RouteOperateMessage.class);
        return Message.toReturn(result);
    }

    @Override
    public AMapLocation getLocation() {
        return LocationManager2.getInstance().getLastLocation();
    }
}
