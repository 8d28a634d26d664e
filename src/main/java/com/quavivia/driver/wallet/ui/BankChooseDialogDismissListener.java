package com.quavivia.driver.wallet.ui;

import android.view.View;

import com.quavivia.driver.listener.NoMultiClickListener;

class BankChooseDialogDismissListener extends NoMultiClickListener {

  BankChooseDialogDismissListener(BankChooseDialog dialog) {
    super();
    this.dialog = dialog;
  }

  /**
   * Cancel closes the dialog without calling the select listener, so no selection changes.
   */
  @Override
  public void onNoMultiClick(View v) {
    dialog.dismiss();
  }

  final BankChooseDialog dialog;

}
