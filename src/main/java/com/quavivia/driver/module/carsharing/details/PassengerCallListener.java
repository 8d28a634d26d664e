/*
 * Call button handler for one passenger row of PassengerAdapter.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.proto.DriverService;

class PassengerCallListener extends DebouncedClickListener {

    final PassengerAdapter adapter;

    final DriverService.RouteDetailResponse.Result.RouteDetailInfo.Passenger passenger;


    PassengerCallListener(PassengerAdapter adapter,
                          DriverService.RouteDetailResponse.Result.RouteDetailInfo.Passenger passenger) {
        this.adapter = adapter;
        this.passenger = passenger;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The adapter's listener is read at click time, not at construction. A listener set later
        // is still used, and with none set the click does nothing. PassengerListUpdater installs
        // PassengerPhoneDialogListener here.
        if (null != adapter.listener) {
            adapter.listener.onCall(passenger.getPassengerPhone());
        }
    }
}
