/*
 * Puts the item row's tv_content view into the view holder's label field when the holder is built,
 * and takes it out again on unbind.
 */
package com.quavivia.driver.wallet.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class BankChooseDialog$BankNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankChooseDialog.BankNameAdapter.ViewHolder target;

  @UiThread
  public BankChooseDialog$BankNameAdapter$ViewHolder_ViewBinding(
      BankChooseDialog.BankNameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvLabelName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankChooseDialog.BankNameAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call has already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelName = null;
  }
}
