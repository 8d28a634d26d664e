/*
 * Fills the passenger list of the route detail screen from activity.routeDetail and sizes it to
 * the space left on screen. With passengers it builds a PassengerAdapter, whose call clicks reach
 * PassengerPhoneDialogListener, caps the RecyclerView height and hides the empty placeholder.
 * Without passengers it shows the placeholder instead. In both cases it then syncs the remark
 * arrow and shows the remark row.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

class PassengerListUpdater implements Runnable {

    final RouteDetailsActivity activity;


    PassengerListUpdater(RouteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Copied into a new ArrayList, so the adapter holds a list separate from the response
        // object.
        List<DriverService.RouteDetailResponse.Result.RouteDetailInfo.Passenger> passengerList = new ArrayList<>(
                activity.routeDetail.getPassengerList()
        );

        if (!passengerList.isEmpty()) {
            // 列表适配器
            activity.rvPassengerInfo.setLayoutManager(
                    new LinearLayoutManager(activity)
            );
            PassengerAdapter adapter = new PassengerAdapter(
                    activity, passengerList, activity.routeStatus
            );
            adapter.setListener(new PassengerPhoneDialogListener(this));

            // 列表显示区域最大高度
            int height = DisplayUtil.getScreenHeight() - activity.llDetailsInfo.getHeight() - DisplayUtil.getStatusBarHeight(activity);
            height -= DisplayUtil.dp2px(140.0F);
            if (activity.bottomLayout.getVisibility() == View.GONE &&
                    activity.dutyNoticeTextview.getVisibility() == View.GONE) {
                // The 50dp comes back only when the bottom button area and the duty notice are
                // both gone.
                height += DisplayUtil.dp2px(50.0F);
            }

            // 进行自适应显示配置
            ViewGroup.LayoutParams params = activity.rvPassengerInfo.getLayoutParams();
            // Each row is estimated at 50dp. Take density 3 and an available height of 990px, so a
            // row is 150px. Seven passengers need 1050 > 990, so the list is fixed at 990 and
            // scrolls. Six passengers need 900, so it wraps its content.
            if (passengerList.size() * DisplayUtil.dp2px(50.0F) > height) {
                params.height = height;
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            activity.rvPassengerInfo.setLayoutParams(params);

            activity.rvPassengerInfo.setAdapter(adapter);
            activity.rvPassengerInfo.setVisibility(View.VISIBLE);
            activity.llPassengerEmpty.setVisibility(View.GONE);
        } else {
            activity.llPassengerEmpty.setVisibility(View.VISIBLE);
            activity.rvPassengerInfo.setVisibility(View.GONE);
        }

        // 备注信息箭头状态
        if (activity.remarkExpanded) {
            activity.updateRemarkArrow(activity.remarkExpanded);
        }

        // 备注布局显示
        activity.rlRemarkInfo.setVisibility(View.VISIBLE);
    }
}
