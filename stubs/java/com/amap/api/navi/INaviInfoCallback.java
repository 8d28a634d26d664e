package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

/**
 * Stand-in for AMap's INaviInfoCallback: the events of the navigation page that AmapNaviPage opens. The stand-in
 * page reports the route calculation, the start of navigation and the exit of the page.
 */
public interface INaviInfoCallback {
    void onInitNaviFailure();

    void onGetNavigationText(String s);

    void onLocationChange(AMapNaviLocation aMapNaviLocation);

    void onArriveDestination(boolean b);

    void onStartNavi(int i);

    void onCalculateRouteSuccess(int[] ints);

    void onCalculateRouteFailure(int i);

    void onStopSpeaking();

    void onReCalculateRoute(int i);

    void onExitPage(int i);

    void onStrategyChanged(int i);

    View getCustomNaviBottomView();

    View getCustomNaviView();

    void onArrivedWayPoint(int i);

    void onMapTypeChanged(int i);

    void onNaviDirectionChanged(int i);

    void onDayAndNightModeChanged(int i);

    void onBroadcastModeChanged(int i);

    void onScaleAutoChanged(boolean b);

    View getCustomMiddleView();
}
