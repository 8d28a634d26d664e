/*
 * Callback from the seat picker. It stores the picked seat's id as the activity's seat count,
 * shows its label darkened, and rechecks the release button.
 */
package com.quavivia.driver.module.carsharing.release;

import androidx.core.content.ContextCompat;

import com.quavivia.driver.R;
import com.quavivia.driver.module.carsharing.view.SeatPickerDialog;

class SeatSelectListener implements SeatPickerDialog.SeatSelectCallback {
    final RouteReleaseActivity activity;

    SeatSelectListener(RouteReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeatSelected(Seat seat) {
        // The seat id equals the count. For example, the entry labelled "4座" sets seatCount to 4.
        activity.seatCount = seat.getId();
        activity.tvSeats.setText(seat.getLabel());
        activity.tvSeats.setTextColor(ContextCompat.getColor(activity, R.color.gray_333333));
        activity.updateReleaseButton();
    }
}
