/*
 * Fills an order popup's distance-and-time line from an AMap route calculation. On success it
 * formats the route length and duration into a localized string and shows it in place of the
 * booking-time view. On failure it hides both views.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.util.DecimalFormatUtil;
import com.quavivia.driver.util.map.AMapNaviHelper;

class NaviPathCallback implements AMapNaviHelper.NaviCallback {
    final OrderReceivedPanel panel;
    final MultistagePopupWindowActivity activity;
    final OrderReceivedPanel.ViewHolder holder;

    NaviPathCallback(OrderReceivedPanel panel, MultistagePopupWindowActivity activity, OrderReceivedPanel.ViewHolder holder) {
        this.panel = panel;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onRouteCalculated(AMapNavi aMapNavi) {
        AMapNaviPath path = aMapNavi.getNaviPath();
        // A null path leaves both views exactly as they were.
        if (path != null) {
            int length = path.getAllLength();
            // AMap reports the time in seconds, and integer division drops the remainder. For
            // example, 420 s shows as 7 minutes, 119 s as 1 minute, and anything under 60 s as 0.
            int minutes = path.getAllTime() / 60;
            String distanceTime;
            // Below 1000 m the metre string is used: 850 m with 420 s gives the arguments "850"
            // and "7". From 1000 m up, the length goes through formatPerThousand into the
            // kilometre string.
            if (length < 1000) {
                distanceTime = activity.getString(R.string.distance_m_time,
                        String.valueOf(length), String.valueOf(minutes));
            } else {
                distanceTime = activity.getString(R.string.distance_km_time,
                        String.valueOf(DecimalFormatUtil.formatPerThousand(length)), String.valueOf(minutes));
            }
            holder.bookTime.setVisibility(View.GONE);
            holder.distanceTime.setVisibility(View.VISIBLE);
            holder.distanceTime.setText(distanceTime);
        }
    }

    @Override
    public void onRouteFailed(int error) {
        // A failed route hides the booking time as well, so neither line is shown.
        holder.bookTime.setVisibility(View.GONE);
        holder.distanceTime.setVisibility(View.GONE);
    }

}
