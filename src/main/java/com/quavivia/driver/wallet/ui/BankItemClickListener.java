package com.quavivia.driver.wallet.ui;

import android.view.View;

import com.quavivia.driver.listener.NoMultiClickListener;

class BankItemClickListener extends NoMultiClickListener {

  BankItemClickListener(BankChooseDialog.BankNameAdapter adapter, BankChooseDialog.BankNameAdapter.ViewHolder holder) {
    super();
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onNoMultiClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onItemClick(holder.getAdapterPosition());
    }
  }

  final BankChooseDialog.BankNameAdapter adapter;
  final BankChooseDialog.BankNameAdapter.ViewHolder holder;

}
