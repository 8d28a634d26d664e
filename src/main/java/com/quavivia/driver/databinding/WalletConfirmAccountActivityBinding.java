/*
 * Abstract base binding for the wallet_confirm_account_activity layout. It exposes the layout's
 * views as public final fields, among them the root layout, an editable bank card number field, a
 * Next button, three row containers and the title bar. It holds the same two bindable inputs as
 * the account screen: an observable personal-info result and a WalletAccountViewModel. A generated
 * subclass supplies the views through the constructor and implements the two setters, and the
 * getters return whatever was last stored. The static inflate overloads build a new tree from
 * R.layout.wallet_confirm_account_activity and the bind overloads wrap an existing one, each
 * defaulting to DataBindingUtil's default component.
 */
package com.quavivia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.wallet.viewmodel.WalletAccountViewModel;

public abstract class WalletConfirmAccountActivityBinding extends ViewDataBinding {
  /**
   * Unlike the account screen's binding, the root layout here is a public field of the base class.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A user-editable field, so its current content is read through getText.
   */
  @NonNull
  public final AppCompatEditText bankCardNumberContent;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout idCardLayout;

  @NonNull
  public final TextView idCardLabel;

  @NonNull
  public final TextView bankCardLabel;

  @NonNull
  public final ConstraintLayout bankCardLayout;

  @NonNull
  public final TextView bankNameContent;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final View titleBar;

  /**
   * Same type as the account binding's walletInfo, so a single ObservableField instance can be
   * passed to both bindings.
   */
  @Bindable
  protected ObservableField<DriverService.WalletPersonalResponse.Result> mWalletInfo;

  @Bindable
  protected WalletAccountViewModel mViewModel;

  /**
   * The view arguments are positional, and many of them share the type TextView or
   * ConstraintLayout. A swapped pair still compiles but stores the wrong views in these fields.
   */
  protected WalletConfirmAccountActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatEditText bankCardNumberContent,
      TextView inputLabel, ConstraintLayout nameLayout, TextView nameText, TextView idCardText,
      Button btnNext, ConstraintLayout idCardLayout, TextView idCardLabel,
      TextView bankCardLabel, ConstraintLayout bankCardLayout, TextView bankNameContent,
      TextView nameLabel, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bankCardNumberContent = bankCardNumberContent;
    this.inputLabel = inputLabel;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.idCardText = idCardText;
    this.btnNext = btnNext;
    this.idCardLayout = idCardLayout;
    this.idCardLabel = idCardLabel;
    this.bankCardLabel = bankCardLabel;
    this.bankCardLayout = bankCardLayout;
    this.bankNameContent = bankNameContent;
    this.nameLabel = nameLabel;
    this.titleBar = titleBar;
  }

  public abstract void setWalletInfo(@Nullable ObservableField<DriverService.WalletPersonalResponse.Result> walletInfo);

  public abstract void setViewModel(@Nullable WalletAccountViewModel viewModel);

  @Nullable
  public ObservableField<DriverService.WalletPersonalResponse.Result> getWalletInfo() {
    return mWalletInfo;
  }

  @Nullable
  public WalletAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WalletConfirmAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletConfirmAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new root is added to root, and the return value is still this
    // binding, not the parent.
    return DataBindingUtil.<WalletConfirmAccountActivityBinding>inflate(inflater, R.layout.wallet_confirm_account_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WalletConfirmAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletConfirmAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the root's layout params come only from its own XML, and the caller must
    // attach the view.
    return DataBindingUtil.<WalletConfirmAccountActivityBinding>inflate(inflater, R.layout.wallet_confirm_account_activity, null, false, component);
  }

  public static WalletConfirmAccountActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WalletConfirmAccountActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast expects the view's tree to have been inflated from wallet_confirm_account_activity,
    // the layout id passed to the binder here.
    return (WalletConfirmAccountActivityBinding)bind(component, view, R.layout.wallet_confirm_account_activity);
  }
}
