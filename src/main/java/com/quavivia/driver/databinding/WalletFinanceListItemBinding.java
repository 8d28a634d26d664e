/*
 * Declares the handles for one row of the wallet_financelist_act_item layout, together with the
 * bindable finance entry and the FinanceClickCallback that receives clicks on the row, and static
 * entry points that inflate or attach to that layout. The concrete subclass implements setItem and
 * setViewModel so that each stores its value and schedules a rebind; the getters return the last
 * stored values.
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
import androidx.databinding.ViewDataBinding;

import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.wallet.ui.FinanceClickCallback;

public abstract class WalletFinanceListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ConstraintLayout itemRoot;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    /**
     * Entry shown by the row; null until setItem is called.
     */
    @Bindable
    protected DriverService.WalletFinanceListResponse.Result.Finance_list mItem;
    /**
     * Click receiver of type FinanceClickCallback; null until setViewModel is called.
     */
    @Bindable
    protected FinanceClickCallback mViewModel;

    /**
     * The subclass passes the row's root as itemRoot, so the whole row is the click target.
     */
    protected WalletFinanceListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout itemRoot, TextView titleText, TextView dateText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
    }

    public abstract void setViewModel(@Nullable FinanceClickCallback viewModel);

    @Nullable
    public FinanceClickCallback getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(@Nullable DriverService.WalletFinanceListResponse.Result.Finance_list item);

    @Nullable
    public DriverService.WalletFinanceListResponse.Result.Finance_list getItem() {
        return mItem;
    }

    @NonNull
    public static WalletFinanceListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null if none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletFinanceListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false the row is inflated with the parent's layout params but not
        // added to it.
        return ((WalletFinanceListItemBinding)DataBindingUtil.inflate(inflater, R.layout.wallet_financelist_act_item, root, attachToRoot, component));
    }

    @NonNull
    public static WalletFinanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletFinanceListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the row gets no layout params from a container.
        return ((WalletFinanceListItemBinding)DataBindingUtil.inflate(inflater, R.layout.wallet_financelist_act_item, null, false, component));
    }

    public static WalletFinanceListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WalletFinanceListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an already inflated row root; the layout id decides which binding is built.
        return ((WalletFinanceListItemBinding)bind(component, view, com.quavivia.driver.R.layout.wallet_financelist_act_item));
    }
}
