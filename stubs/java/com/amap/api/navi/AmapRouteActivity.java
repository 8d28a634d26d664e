package com.amap.api.navi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's navigation screen (AmapRouteActivity), which draws AMap's map and speaks its guidance. This
 * plain screen shows the route that AmapNaviPage was asked for: the destination, the way points, and the length and
 * time that AMapNavi computes for it; a button leaves navigation. It tells the INaviInfoCallback that the route was
 * calculated (or not), that navigation started, and that the page was left.
 */
public class AmapRouteActivity extends Activity {
    private static final int NAVI_TYPE_GPS = 1;

    private TextView routeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmapNaviPage page = AmapNaviPage.getInstance();
        page.setRouteActivity(this);
        AmapNaviParams params = page.getParams();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("导航");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        root.addView(title);
        TextView destination = new TextView(this);
        root.addView(destination);
        routeText = new TextView(this);
        root.addView(routeText);
        Button exit = new Button(this);
        exit.setText("退出导航");
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(exit);
        setContentView(root);

        if (params == null || params.getEnd() == null) {
            routeText.setText("没有目的地");
            return;
        }
        Poi end = params.getEnd();
        String endName = end.getName() == null || end.getName().isEmpty()
                ? String.format(Locale.ROOT, "%.6f, %.6f", end.getCoordinate().latitude, end.getCoordinate().longitude)
                : end.getName();
        int ways = params.getWays() == null ? 0 : params.getWays().size();
        destination.setText(ways == 0 ? "目的地：" + endName : "目的地：" + endName + "（途经" + ways + "个地点）");
        calculateRoute(params);
    }

    private void calculateRoute(AmapNaviParams params) {
        INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
        int errorCode;
        AMapNavi navi = null;
        try {
            navi = AMapNavi.getInstance(this);
            List<NaviLatLng> from = params.getStart() == null ? null : Collections.singletonList(toNavi(params.getStart()));
            List<NaviLatLng> ways = null;
            if (params.getWays() != null) {
                ways = new ArrayList<>();
                for (Poi way : params.getWays()) {
                    ways.add(toNavi(way));
                }
            }
            // Unlike AMap's navigation screen, which fetches the route from AMap's servers, this
            // stub computes it at once on the main thread from straight legs, so its length and
            // time follow no road.
            errorCode = navi.calculate(from, Collections.singletonList(toNavi(params.getEnd())), ways);
        } catch (AMapException e) {
            errorCode = AMapNavi.ERROR_START_POINT;
        }
        if (errorCode != 0) {
            routeText.setText(errorCode == AMapNavi.ERROR_START_POINT ? "路线规划失败：无法获取当前位置" : "路线规划失败");
            if (callback != null) {
                callback.onCalculateRouteFailure(errorCode);
            }
            return;
        }
        AMapNaviPath path = navi.getNaviPath();
        routeText.setText(String.format(Locale.ROOT, "全程%.1f公里，约%d分钟",
                path.getAllLength() / 1000f, Math.round(path.getAllTime() / 60f)));
        if (callback != null) {
            callback.onCalculateRouteSuccess(new int[]{navi.getRouteId()});
            // Unlike AMap's navigation screen, this stub sends onStartNavi right after the route
            // result but then guides nowhere: it never sends onLocationChange,
            // onGetNavigationText, onArrivedWayPoint or onArriveDestination. A callback that waits
            // for arrival therefore never hears of it.
            callback.onStartNavi(NAVI_TYPE_GPS);
        }
    }

    private static NaviLatLng toNavi(Poi poi) {
        return new NaviLatLng(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
        if (isFinishing() && callback != null) {
            callback.onExitPage(0);
        }
    }
}
