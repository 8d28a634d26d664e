/*
 * Passes a debounced row click on to the adapter's item listener, along with the row's current
 * adapter position.
 */
package com.quavivia.driver.wallet.ui;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class BankItemClickListener extends DebouncedClickListener {

  BankItemClickListener(BankChooseDialog.BankNameAdapter adapter, BankChooseDialog.BankNameAdapter.ViewHolder holder) {
    super();
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onDebouncedClick(View v) {
    // The position is read when the click happens. It is -1 while the row has no adapter position,
    // and such clicks are dropped, as are all clicks when no listener is set.
    if (adapter.listener != null && holder.getAdapterPosition() >= 0) {
      adapter.listener.onItemClick(holder.getAdapterPosition());
    }
  }

  final BankChooseDialog.BankNameAdapter adapter;
  final BankChooseDialog.BankNameAdapter.ViewHolder holder;

}
