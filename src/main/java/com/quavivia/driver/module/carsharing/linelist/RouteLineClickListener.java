/*
 * Handles a tap on a route line in one of two ways, depending on how the list was opened. It
 * either returns the line's id, endpoints and price to the caller as a result, or opens the
 * release screen for that line.
 */
package com.quavivia.driver.module.carsharing.linelist;

import android.app.Activity;
import android.content.Intent;

import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;
import com.quavivia.driver.module.carsharing.release.RouteReleaseActivity;
import com.quavivia.driver.proto.DriverService;

class RouteLineClickListener implements BaseRecyclerAdapter.OnItemClickListener{
    final RouteLineListActivity activity;
    final Intent intent;

    RouteLineClickListener(RouteLineListActivity target, Intent intent) {
        activity = target;
        this.intent = intent;
    }

    @Override public void onItemClick(int position) {
        // Looks the line up in the adapter's current list, using the position the row had when it
        // was bound.
        DriverService.LineListResponse.Result.Line_list line =
            activity.adapter.getLines().get(position);
        if (activity.fromRelease) {
            // The activity's own launch intent is reused to carry the result, so the caller reads
            // back these extra keys.
            intent.putExtra("lineID", line.getLineID());
            intent.putExtra("fromAddress", line.getStartLocation());
            intent.putExtra("toAddress", line.getEndLocation());
            intent.putExtra("price", line.getPrice());
            activity.setResult(Activity.RESULT_OK, intent);
            ActivityNavigator.finishActivity(activity);
        } else {
            RouteReleaseActivity.start(activity,
                line.getLineID(),
                line.getStartLocation(),
                line.getEndLocation(),
                line.getPrice());
        }
    }
}
