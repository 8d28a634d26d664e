/*
 * Declares route calls, each wrapped in Return. They page through lines, list routes, add a route
 * on a line with seats, start time and note, read one route, and change a route's status at a
 * given position; the interface also gives the latest AMap location.
 */
package com.quavivia.driver.api;

import com.amap.api.location.AMapLocation;
import com.weltario.controller.Return;
import com.quavivia.driver.proto.DriverService;

/**
 * 修改接送机路线
 */

public interface RouteApi extends ApiService {

    Return<DriverService.LineListResponse> getLineList(
            int page
    );

    /**
     * type is the routes' status and page their offset, as getLineList's page is the lines'.
     */
    Return<DriverService.RouteListResponse> getRouteList(
            int type,
            int page
    );

    Return<DriverService.RouteAddResponse> addRoute(
            int lineId,
            int seats,
            String startTime,
            String note
    );

    Return<DriverService.RouteDetailResponse> getRouteDetail(
            String id
    );

    Return<DriverService.RouteOperateResponse> operateRoute(
            String id,
            int status,
            String longitude,
            String latitude
    );

    AMapLocation getLocation();
}
