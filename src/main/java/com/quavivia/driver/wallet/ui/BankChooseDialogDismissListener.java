/*
 * Dismisses the bank dialog when its cancel view is clicked; the DebouncedClickListener base class
 * controls which clicks reach this code.
 */
package com.quavivia.driver.wallet.ui;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class BankChooseDialogDismissListener extends DebouncedClickListener {

  BankChooseDialogDismissListener(BankChooseDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public void onDebouncedClick(View v) {
    dialog.dismiss();
  }

  final BankChooseDialog dialog;

}
