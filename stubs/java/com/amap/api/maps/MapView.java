package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for AMap's MapView. AMap's renderer is served by no registry, so this is a plain View with a solid
 * placeholder colour. It owns one AMap, which keeps what the app puts on the map, and hands its touches on to it.
 * The lifecycle calls have nothing to start or stop.
 */
public class MapView extends View {
    private static final float MARKER_TAP_RADIUS_DP = 24f;

    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4));
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.dispatchTap(event.getX(), event.getY(), MARKER_TAP_RADIUS_DP * getResources().getDisplayMetrics().density);
        }
        return super.onTouchEvent(event);
    }
}
