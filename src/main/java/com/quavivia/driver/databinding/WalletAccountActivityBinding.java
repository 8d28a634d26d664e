/*
 * Abstract base binding for the wallet_account_activity layout. It exposes the screen's views as
 * public final fields: the title bar and, for each of the name, id card, bank name and bank card
 * rows, a container layout, a value TextView and a second TextView. It also keeps two bindable
 * inputs, an observable holding the personal-info result and the view model. A generated subclass
 * passes the mapped views into the constructor, implements the two setters and turns them into
 * view updates. The static inflate and bind overloads create or wrap the binding for
 * R.layout.wallet_account_activity, defaulting to DataBindingUtil's default component.
 */
package com.quavivia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.wallet.viewmodel.WalletAccountViewModel;

public abstract class WalletAccountActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bankCardLayout;

  @NonNull
  public final TextView bankCardValue;

  @NonNull
  public final TextView bankCardNumberText;

  @NonNull
  public final ConstraintLayout bankNameLayout;

  @NonNull
  public final TextView bankNameValue;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final ConstraintLayout idCardLayout;

  @NonNull
  public final TextView idCardValue;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View titleBar;

  /**
   * The ObservableField itself is stored, not its content, so a subclass can listen on it and
   * rebind when a new result is set into it without this setter being called again.
   */
  @Bindable
  protected ObservableField<DriverService.WalletPersonalResponse.Result> mWalletInfo;

  @Bindable
  protected WalletAccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already cast from its mapped bindings array and are stored as given.
   */
  protected WalletAccountActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bankCardLayout, TextView bankCardValue, TextView bankCardNumberText,
      ConstraintLayout bankNameLayout, TextView bankNameValue, TextView bankNameText,
      ConstraintLayout idCardLayout, TextView idCardValue, TextView idCardText,
      ConstraintLayout nameLayout, TextView nameValue, TextView nameText, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankCardLayout = bankCardLayout;
    this.bankCardValue = bankCardValue;
    this.bankCardNumberText = bankCardNumberText;
    this.bankNameLayout = bankNameLayout;
    this.bankNameValue = bankNameValue;
    this.bankNameText = bankNameText;
    this.idCardLayout = idCardLayout;
    this.idCardValue = idCardValue;
    this.idCardText = idCardText;
    this.nameLayout = nameLayout;
    this.nameValue = nameValue;
    this.nameText = nameText;
    this.titleBar = titleBar;
  }

  /**
   * Abstract because registering for changes and scheduling the rebind happen in the subclass. The
   * getters below only read back the stored fields.
   */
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
  public static WalletAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new root is added to root, and the returned value is still this
    // binding, not the parent.
    return DataBindingUtil.<WalletAccountActivityBinding>inflate(inflater, R.layout.wallet_account_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WalletAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the root's layout params come only from its own XML, and the caller must
    // attach the view itself.
    return DataBindingUtil.<WalletAccountActivityBinding>inflate(inflater, R.layout.wallet_account_activity, null, false, component);
  }

  /**
   * Wraps an existing tree, for example one already set as content, instead of inflating a new
   * one.
   */
  public static WalletAccountActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WalletAccountActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (WalletAccountActivityBinding)bind(component, view, R.layout.wallet_account_activity);
  }
}
