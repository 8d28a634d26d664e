/*
 * Wraps the shared AMapNavi instance to request one driving route and report the outcome. The
 * constructor records privacy consent and obtains the instance; calculateRoute registers this
 * helper as a listener and asks for the route. The SDK answers through the listener callbacks.
 * Only the int-based success and failure callbacks forward to the NaviCallback, and the other
 * callbacks are empty or only log. setCallback should be called before calculateRoute, and destroy
 * releases the shared instance when the caller is done.
 */
package com.quavivia.driver.util.map;

import android.content.Context;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.weltario.log.Logger;

import java.util.List;

public class AMapNaviHelper implements AMapNaviListener {

    /**
     * Receives the route result: success passes back the AMapNavi instance the route was
     * calculated on, and failure passes the SDK error code unchanged.
     */
    public interface NaviCallback {
        void onRouteCalculated(AMapNavi navi);

        void onRouteFailed(int errorCode);
    }

    /**
     * Null only when getInstance threw in the constructor; calculateRoute and destroy both check
     * for that.
     */
    private AMapNavi navi;
    /**
     * May be null; both forwarding callbacks check it and then only log.
     */
    private NaviCallback callback;

    public AMapNaviHelper(Context context) {
        try {
            // Privacy flags are recorded before getInstance. If getInstance throws AMapException,
            // navi stays null, and calculateRoute then does nothing.
            NaviSetting.updatePrivacyShow(context, true, true);
            NaviSetting.updatePrivacyAgree(context, true);
            navi = AMapNavi.getInstance(context.getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * pointList, wayList, a null third list and strategy are passed positionally to
     * calculateDriveRoute; the outcome arrives later through the callbacks below.
     */
    public void calculateRoute(List<NaviLatLng> pointList, List<NaviLatLng> wayList, int strategy) {
        if (navi == null) {
            return;
        }
        // Registered before the request so the route result callbacks reach this helper.
        navi.addAMapNaviListener(this);
        // Sets the emulated-navigation speed to 120 on the shared instance, which affects any
        // other user of it as well.
        navi.setEmulatorNaviSpeed(120);
        navi.calculateDriveRoute(pointList, wayList, null, strategy);
    }

    public void destroy() {
        Logger.info("destroy amapnavi");
        if (navi != null) {
            // AMapNavi.destroy is static and acts on the shared instance rather than on this
            // helper.
            AMapNavi.destroy();
        }
    }

    /**
     * Both init callbacks only log and do not reach the NaviCallback.
     */
    @Override
    public void onInitNaviFailure() {
        Logger.info("init navi failure");
    }

    @Override
    public void onInitNaviSuccess() {
        Logger.info("init navi success");
    }

    /**
     * The traffic-facility, camera, service-area, arrival and emulation callbacks from here on are
     * empty, so this helper reacts to none of them.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * The result-object overload does nothing; failures reach the callback only through the int
     * overload below.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        Logger.info("calculate route failure");
        if (callback != null) {
            callback.onRouteFailed(errorCode);
        }
    }

    /**
     * Empty as well; success is forwarded only by the int-array overload below.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    /**
     * The route ids in ints are ignored; the caller gets the navi instance itself.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        Logger.info("calculate route success");
        if (callback != null) {
            callback.onRouteCalculated(navi);
        }
    }

    /**
     * Voice text, location, guidance, cross, lane and aimless-mode callbacks below are all empty.
     */
    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    /**
     * Must be set before calculateRoute for the result to be delivered; a result that arrives
     * while callback is null is only logged.
     */
    public void setCallback(NaviCallback callback) {
        this.callback = callback;
    }
}
