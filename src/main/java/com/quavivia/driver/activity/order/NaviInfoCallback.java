/*
 * Listens for events from the AMap navigation component and records each one to the Android log
 * under the tag "NaviActivity" at error level. None of the callbacks changes any state. The
 * route-calculation failure and strategy-change callbacks also write to the app Logger. The three
 * custom-view getters return null, so no custom views are supplied.
 */
package com.quavivia.driver.activity.order;

import android.util.Log;
import android.view.View;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.weltario.log.Logger;

/**
 * Holds no state, so one instance can be shared by any number of navigation sessions.
 */
final class NaviInfoCallback implements INaviInfoCallback {

    @Override
    public void onInitNaviFailure() {
        Log.e("NaviActivity", " onInitNaviFailure");
    }

    @Override
    public void onGetNavigationText(String s) {
        Log.e("NaviActivity", " onGetNavigationText: " + s);
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        Log.e("NaviActivity", " onLocationChange");
    }

    @Override
    public void onArriveDestination(boolean b) {
        Log.e("NaviActivity", " onArriveDestination");
    }

    @Override
    public void onStartNavi(int i) {
        Log.e("NaviActivity", " onStartNavi");
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        Log.e("NaviActivity", " onCalculateRouteSuccess");
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        Log.e("NaviActivity", " onCalculateRouteFailure");
        // Of all the callbacks, only this failure and the strategy change also reach the app
        // Logger, so they are the navigation events kept past the Android log.
        Logger.debug("gaodeNavi-NaviActivity - onCalculateRouteFailure");
    }

    @Override
    public void onStopSpeaking() {
        Log.e("NaviActivity", " onStopSpeaking");
    }

    @Override
    public void onReCalculateRoute(int i) {
        Log.e("NaviActivity", " onReCalculateRoute");
    }

    @Override
    public void onExitPage(int i) {
        Log.e("NaviActivity", " onExitPage");
    }

    @Override
    public void onStrategyChanged(int i) {
        Log.e("NaviActivity", " onStrategyChanged");
        // The new strategy value is logged only here; the other callbacks drop their int
        // arguments.
        Logger.debug("onStrategyChanged=" + i);
    }

    @Override
    public View getCustomNaviBottomView() {
        Log.e("NaviActivity", " getCustomNaviBottomView");
        // Returning null means no bottom view is supplied to the navigation screen.
        return null;
    }

    @Override
    public View getCustomNaviView() {
        Log.e("NaviActivity", " getCustomNaviView");
        // Like the other getters, this returns null, so no replacement navigation view is given.
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {
        Log.e("NaviActivity", " onArrivedWayPoint");
    }

    @Override
    public void onMapTypeChanged(int i) {
        Log.e("NaviActivity", " onMapTypeChanged");
    }

    @Override
    public void onNaviDirectionChanged(int i) {
        Log.e("NaviActivity", " onNaviDirectionChanged");
    }

    @Override
    public void onDayAndNightModeChanged(int i) {
        Log.e("NaviActivity", " onDayAndNightModeChanged");
    }

    @Override
    public void onBroadcastModeChanged(int i) {
        Log.e("NaviActivity", " onBroadcastModeChanged");
    }

    @Override
    public void onScaleAutoChanged(boolean b) {
        Log.e("NaviActivity", " onScaleAutoChanged");
    }

    @Override
    public View getCustomMiddleView() {
        Log.e("NaviActivity", " getCustomMiddleView");
        // This is the third view getter that returns null.
        return null;
    }
}
