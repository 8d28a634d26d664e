/*
 * Forwards a tap on a seat grid row to SeatPickerDialog.selectSeat with the row's adapter
 * position.
 */
package com.quavivia.driver.module.carsharing.view;

import com.quavivia.driver.click.ItemClickListener;

/**
 * A tapped seat row.
 */
class SeatClickListener implements ItemClickListener {
    final SeatPickerDialog dialog;

    SeatClickListener(SeatPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        dialog.selectSeat(position);
    }
}
