package com.quavivia.driver.module.carsharing.release;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

/**
 * Forwards a row tap to the adapter's item listener when one is set.
 */
class SeatItemClickListener extends DebouncedClickListener {
  final SeatAdapter adapter;
  final SeatAdapter.ViewHolder holder;

  SeatItemClickListener(SeatAdapter adapter, SeatAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onDebouncedClick(View view) {
    // Position is read at tap time and can be NO_POSITION (-1) while the row is being removed;
    // that tap is dropped.
    if (adapter.itemClickListener != null && holder.getAdapterPosition() >= 0) {
      adapter.itemClickListener.onItemClick(holder.getAdapterPosition());
    }
  }
}
