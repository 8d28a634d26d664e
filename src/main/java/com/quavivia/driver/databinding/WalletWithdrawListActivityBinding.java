/*
 * Declares the views and the bindable view model for the wallet_withdraw_list_activity layout: a
 * title bar, a recycler list and an included empty-state binding, plus static entry points that
 * inflate the layout or attach to an inflated root. A concrete subclass implements setViewModel,
 * and getViewModel returns the last value stored. Each factory builds the binding through
 * DataBindingUtil for that layout id and casts it to this type.
 */
package com.quavivia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.wallet.viewmodel.WalletWithdrawListViewModel;

public abstract class WalletWithdrawListActivityBinding extends ViewDataBinding {
    @NonNull
    public final View titleBar;
    @NonNull
    public final XRecyclerView rvWithdraw;
    /**
     * The included layout's own binding, so its views are reached through this field rather than
     * directly.
     */
    @NonNull
    public final DefaultEmptyBinding emptyLayout;
    /**
     * Bindable view model; null until setViewModel is called.
     */
    @Bindable
    protected WalletWithdrawListViewModel mViewModel;

    /**
     * Views are passed as emptyLayout, rvWithdraw, titleBar.
     */
    protected WalletWithdrawListActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        DefaultEmptyBinding emptyLayout, XRecyclerView rvWithdraw, View titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        this.setContainedBinding(this.emptyLayout);
        this.rvWithdraw = rvWithdraw;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable WalletWithdrawListViewModel viewModel);

    @Nullable
    public WalletWithdrawListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WalletWithdrawListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null if none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletWithdrawListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the inflated view is added to root; the cast fails if the
        // layout id yields another binding type.
        return ((WalletWithdrawListActivityBinding)DataBindingUtil.inflate(inflater, R.layout.wallet_withdraw_list_activity, root, attachToRoot, component));
    }

    @NonNull
    public static WalletWithdrawListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletWithdrawListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return ((WalletWithdrawListActivityBinding)DataBindingUtil.inflate(inflater, R.layout.wallet_withdraw_list_activity, null, false, component));
    }

    public static WalletWithdrawListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WalletWithdrawListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an already inflated root of wallet_withdraw_list_activity; the layout id decides
        // which binding is built.
        return ((WalletWithdrawListActivityBinding)bind(component, view, com.quavivia.driver.R.layout.wallet_withdraw_list_activity));
    }
}
