package com.quavivia.driver.module.order.reassignment;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class ReasonItemClickListener extends  DebouncedClickListener {
  final ReassignmentReasonAdapter adapter;
  final ReassignmentReasonAdapter.ViewHolder holder;

  ReasonItemClickListener(ReassignmentReasonAdapter adapter, ReassignmentReasonAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onDebouncedClick(View view) {
    // The position is read at click time and may be -1 while the row is being removed; that
    // click is dropped.
    if(adapter.itemClickListener != null && holder.getAdapterPosition() >= 0) {
      adapter.itemClickListener.onSelected(holder.getAdapterPosition());
    }
  }
}
