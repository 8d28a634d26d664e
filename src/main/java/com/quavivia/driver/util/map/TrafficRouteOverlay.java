/*
 * Draws a driving route on an AMap, colored by road conditions when traffic data is present.
 * addToMap rebuilds a polyline from the start point, every step's polyline points and the end
 * point, and collects each step's TMC segments in order. If traffic display is on and any TMC
 * exists, it draws a per-point colored traffic line plus a white textured arrow line along the
 * same points; otherwise it draws the plain line. It uses the map, startPoint and endPoint fields
 * it inherits from MapOverlay, and getBounds frames start, end and via points. Static helpers
 * compute great-circle distance and interpolate a point along a segment.
 */
package com.quavivia.driver.util.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.quavivia.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带路况的驾车路线图层
 */
public class TrafficRouteOverlay extends MapOverlay {
    private Context context;
    private DrivePath drivePath;
    private List<LatLonPoint> viaPoints;
    private PolylineOptions routeOptions;
    private PolylineOptions trafficOptions;
    private PolylineOptions arrowOptions;
    /**
     * Filled in addToMap with the TMC segments of all steps, in step order.
     */
    private List<TMC> trafficList; // 路况
    /**
     * Holds the step polyline points without the start and end points that routeOptions adds
     * around them.
     */
    private List<LatLng> routePoints;
    private List<Marker> routeMarkers = new ArrayList<Marker>();
    private boolean routeMarkersVisible = true;
    private boolean showTraffic = true; // 默认显示路况
    private boolean endMarkerHidden;
    private boolean useDefaultIcon;
    /**
     * A width of 0 makes addToMap draw nothing.
     */
    private float lineWidth = 20;

    /**
     * 根据驾车路径生成图层
     *
     * @param context   上下文
     * @param amap      地图实例
     * @param path      驾车路径
     * @param start     起点
     * @param end       终点
     * @param viaPoints 途经点
     */
    public TrafficRouteOverlay(Context context, AMap amap, DrivePath path,
                               LatLonPoint start, LatLonPoint end, List<LatLonPoint> viaPoints) {
        // Start and end are converted once into the inherited LatLng fields, which both the lines
        // and getBounds use; via points stay LatLonPoint and are used only by getBounds.
        super(context);
        this.context = context;
        this.map = amap;
        this.drivePath = path;
        this.startPoint = CoordinateConverter.toLatLng(start);
        this.endPoint = CoordinateConverter.toLatLng(end);
        this.viaPoints = viaPoints;
    }

    /**
     * 设置是否显示路况
     */
    public void setShowTraffic(boolean showTraffic) {
        this.showTraffic = showTraffic;
    }

    /**
     * 设置是否隐藏终点标记 (addToMap draws no start or end marker either way)
     */
    public void setEndMarkerHidden(boolean endMarkerHidden) {
        this.endMarkerHidden = endMarkerHidden;
    }

    /**
     * 设置是否使用默认图标 (addToMap draws no node icons either way)
     */
    public void setUseDefaultIcon(boolean useDefaultIcon) {
        this.useDefaultIcon = useDefaultIcon;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * 设置路线宽度
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * 将路线添加到地图
     */
    public void addToMap() {
        // Reset before the map check so every call begins with empty options in the current color
        // and width; setLineWidth therefore takes effect at the next addToMap.
        resetRouteOptions();
        try {
            if (map == null) {
                return;
            }
            // Nothing is drawn when the width is 0 or there is no path.
            if (lineWidth != 0 && drivePath != null) {
                routePoints = new ArrayList<>();
                trafficList = new ArrayList<>();
                List<DriveStep> drivePaths = drivePath.getSteps();
                // The line starts at the given start point, ahead of the first step vertex.
                routeOptions.add(startPoint);
                for (DriveStep step : drivePaths) {
                    List<LatLonPoint> points = step.getPolyline();
                    List<TMC> tmclist = step.getTMCs();
                    trafficList.addAll(tmclist);
                    for (LatLonPoint point : points) {
                        routeOptions.add(toLatLng(point));
                        routePoints.add(toLatLng(point));
                    }
                }
                routeOptions.add(endPoint);

                // Removes start and end markers left from an earlier drawing; this method adds
                // none.
                if (startMarker != null) {
                    startMarker.remove();
                    startMarker = null;
                }
                if (endMarker != null) {
                    endMarker.remove();
                    endMarker = null;
                }

                // In the traffic branch routeOptions is built but not drawn; the traffic and arrow
                // lines replace it.
                if (showTraffic && trafficList.size() > 0) {
                    buildTrafficOptions(trafficList);
                    drawTrafficArrows();
                } else {
                    drawPlainRoute();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置路线样式
     */
    private void resetRouteOptions() {
        routeOptions = null;
        routeOptions = new PolylineOptions();
        // Color comes from the inherited getLineColor and width from getLineWidth.
        routeOptions.color(getLineColor()).width(getLineWidth());
    }

    /**
     * 绘制没有路况信息的路线
     */
    private void drawPlainRoute() {
        addPolyline(routeOptions);
    }

    /**
     * 绘制交通信息导航路线
     */
    private void drawTrafficArrows() {
        // The traffic line is added first, then a 15-wide white line with the road_arrow texture
        // along the same points.
        addPolyline(trafficOptions);

        arrowOptions.setCustomTexture(BitmapDescriptorFactory
                .fromResource(R.drawable.road_arrow));
        addPolyline(arrowOptions.width(15).color(Color.WHITE));
    }

    /**
     * 根据路况构造行驶路线
     *
     * @param list
     */
    private void buildTrafficOptions(List<TMC> list) {
        if (map == null) {
            return;
        }
        if (list != null && list.size() > 0) {

            // Both option objects are rebuilt only for a non-empty list, which addToMap guarantees
            // before calling here.
            trafficOptions = null;
            trafficOptions = new PolylineOptions();

            arrowOptions = new PolylineOptions();
            trafficOptions.width(getLineWidth());

            List<Integer> colorList = new ArrayList<Integer>();

            trafficOptions.add(startPoint);
            arrowOptions.add(startPoint);

            // Each color is added together with a point after startPoint, so trafficOptions ends
            // with one point more than colorList. Example: TMCs of 3 and 2 points give 6 points
            // and 5 colors: the line color, two of the first TMC's color, one of the second's,
            // then the line color again.
            trafficOptions.add(CoordinateConverter.toLatLng(list.get(0).getPolyline().get(0)));
            arrowOptions.add(toLatLng(list.get(0).getPolyline().get(0)));
            colorList.add(getLineColor());

            for (int i = 0; i < list.size(); i++) {
                TMC tmc = list.get(i);
                int color = trafficColor(tmc.getStatus());

                List<LatLonPoint> latlonList = tmc.getPolyline();

                // 跳过每段的第一个点
                for (int startIndex = 1; startIndex < latlonList.size(); startIndex += 1) {
                    trafficOptions.add(CoordinateConverter.toLatLng(latlonList.get(startIndex)));
                    arrowOptions.add(toLatLng(latlonList.get(startIndex)));
                    colorList.add(color);
                }
            }

            trafficOptions.add(endPoint);
            arrowOptions.add(endPoint);
            colorList.add(getLineColor());
            trafficOptions.colorValues(colorList);
        }
    }

    /**
     * Free-flowing, slow, congested and severely congested statuses map to green, yellow, orange
     * and dark red; any other status text gets the same green as free-flowing.
     */
    private int trafficColor(String status) {
        if (status.equals("畅通")) {
            return Color.parseColor("#00c682");
        } else if (status.equals("缓行")) {
            return Color.parseColor("#ffd800");
        } else if (status.equals("拥堵")) {
            return Color.parseColor("#fd5623");
        } else if (status.equals("严重拥堵")) {
            return Color.parseColor("#a80523");
        } else {
            return Color.parseColor("#00c682");
        }
    }

    /**
     * 转换LatLonPoint为LatLng类
     *
     * @param point LatLonPoint类型的经纬度点
     * @return LatLng类型的经纬度点
     */
    public LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    @Override
    protected LatLngBounds getBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (viaPoints != null && viaPoints.size() > 0) {
            for (int i = 0; i < viaPoints.size(); i++) {
                b.include(new LatLng(viaPoints.get(i).getLatitude(),
                        viaPoints.get(i).getLongitude()));
            }
        }
        return b.build();
    }

    /**
     * 设置标记是否可见
     *
     * @param bVisible
     */
    public void setRouteMarkersVisible(boolean bVisible) {
        try {
            routeMarkersVisible = bVisible;
            if (routeMarkers != null && routeMarkers.size() > 0) {
                for (int i = 0; i < routeMarkers.size(); i++) {
                    routeMarkers.get(i).setVisible(bVisible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算地球上任意两点(经纬度)距离
     *
     * @param point1 坐标点
     * @param point2 坐标点
     * @return 距离 单位：米
     */
    public static int calculateDistance(LatLng point1, LatLng point2) {
        // greatCircleDistance takes longitude before latitude for each point.
        return greatCircleDistance(point1.longitude, point1.latitude, point2.longitude, point2.latitude);
    }

    /**
     * Converts each point to a unit vector, takes the straight chord length c between them, turns
     * it into the central angle 2·asin(c/2) and scales by the Earth radius, truncating to whole
     * meters. Two equator points one degree of longitude apart give an angle of about 0.0174533
     * rad and about 111194 m.
     */
    public static int greatCircleDistance(double lng1, double lat1, double lng2, double lat2) {
        double EARTH_RADIUS = 6371000.7899272;    //单位m
        // π/180, converts degrees to radians.
        double DEG_TO_RAD = 0.01745329251994329;
        lat1 = lat1 * DEG_TO_RAD;
        lng1 = lng1 * DEG_TO_RAD;

        lat2 = lat2 * DEG_TO_RAD;
        lng2 = lng2 * DEG_TO_RAD;

        double[] a = new double[]{Math.cos(lat1) * Math.cos(lng1), Math.cos(lat1) * Math.sin(lng1), Math.sin(lat1)};
        double[] b = new double[]{Math.cos(lat2) * Math.cos(lng2), Math.cos(lat2) * Math.sin(lng2), Math.sin(lat2)};
        double distance = 0;
        for (int i = 0; i < a.length; i++) {
            distance += (a[i] - b[i]) * (a[i] - b[i]);
        }
        distance = Math.sqrt(distance);
        distance = 2 * Math.asin(distance / 2.0);
        distance = EARTH_RADIUS * distance;
        return (int) distance;
    }

    /**
     * 计算两点之间设定距离处的点。
     *
     * @param point1 第一个点
     * @param point2 第二个点
     * @param distance 与第一个点的距离(米)
     * @return 特定距离的点
     */
    public static LatLng pointAlongSegment(LatLng point1, LatLng point2, double distance) {
        // Interpolates linearly in degrees by the fraction distance/maxDistance: half the total
        // distance gives the midpoint of the two coordinates, and a distance beyond the total
        // extends past point2.
        int maxDistance = calculateDistance(point1, point2);
        double x = point1.longitude + (distance / maxDistance) * (point2.longitude - point1.longitude);
        double y = point1.latitude + (distance / maxDistance) * (point2.latitude - point1.latitude);
        return new LatLng(y, x);
    }

    /**
     * 移除路线及标记
     */
    @Override
    public void clearOverlays() {
        // The base class clears first, then own markers are removed from the map and the list
        // emptied; any error is swallowed.
        try {
            super.clearOverlays();
            if (routeMarkers != null && routeMarkers.size() > 0) {
                for (int i = 0; i < routeMarkers.size(); i++) {
                    routeMarkers.get(i).remove();
                }
                routeMarkers.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
