/*
 * Declares the typed view holder for the wallet finance layout. It keeps final references to the
 * layout's views, holds two bindable variables (a view model and an observable finance result),
 * and offers static factories that inflate wallet_finance_activity or attach to a view already
 * inflated from it. The concrete subclass supplies the setters and the rebinding logic. Callers
 * get an instance from inflate or bind, then set both variables so the views can be filled on the
 * next binding pass.
 */
package com.quavivia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.quavivia.driver.proto.DriverService;

public abstract class WalletFinanceActivityBinding extends ViewDataBinding {

    /**
     * Called by the concrete subclass with views it has already looked up. The local field count
     * tells ViewDataBinding how many observable slots to track, and each view argument is stored
     * unchanged in its matching final field.
     */
    protected WalletFinanceActivityBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout balanceLayout
        , android.view.View titleBar
        , androidx.constraintlayout.widget.ConstraintLayout withdrawLayout
        , android.widget.TextView balanceText
        , android.widget.Button withdrawButton
        , android.widget.TextView withdrawTipText
        , android.widget.TextView withdrawDateText
        , androidx.constraintlayout.widget.ConstraintLayout accountLayout
        , android.widget.ImageView accountIcon
        , androidx.constraintlayout.widget.ConstraintLayout recordLayout
        , android.widget.ImageView recordIcon
        , androidx.constraintlayout.widget.ConstraintLayout ruleLayout
        , android.widget.ImageView ruleIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceLayout = balanceLayout;
        this.titleBar = titleBar;
        this.withdrawLayout = withdrawLayout;
        this.balanceText = balanceText;
        this.withdrawButton = withdrawButton;
        this.withdrawTipText = withdrawTipText;
        this.withdrawDateText = withdrawDateText;
        this.accountLayout = accountLayout;
        this.accountIcon = accountIcon;
        this.recordLayout = recordLayout;
        this.recordIcon = recordIcon;
        this.ruleLayout = ruleLayout;
        this.ruleIcon = ruleIcon;
    }

    @NonNull
    public final android.view.View titleBar;
    @NonNull
    public final android.widget.ImageView accountIcon;
    @NonNull
    public final android.widget.TextView withdrawDateText;
    @NonNull
    public final android.widget.ImageView recordIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout withdrawLayout;
    @NonNull
    public final android.widget.Button withdrawButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout accountLayout;
    @NonNull
    public final android.widget.TextView withdrawTipText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ruleLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout recordLayout;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout balanceLayout;
    @NonNull
    public final android.widget.ImageView ruleIcon;
    /**
     * Wrapped in an ObservableField so that replacing the held value, and not only swapping the
     * wrapper, can trigger a rebind. Null until setFinanceResult is called, and getFinanceResult
     * returns whatever was last set.
     */
    @Bindable
    protected ObservableField<DriverService.WalletFinanceResponse.Result> mFinanceResult;

    /**
     * Read by the subclass during each binding pass; null until setViewModel is called.
     */
    @Bindable
    protected com.quavivia.driver.wallet.viewmodel.WalletFinanceViewModel mViewModel;

    @Nullable
    public com.quavivia.driver.wallet.viewmodel.WalletFinanceViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public ObservableField<DriverService.WalletFinanceResponse.Result> getFinanceResult() {
        return mFinanceResult;
    }

    /**
     * Implementations store the value, register for its change events and request a rebind, so the
     * views change on the next binding pass rather than inside the setter.
     */
    public abstract void setViewModel(@Nullable com.quavivia.driver.wallet.viewmodel.WalletFinanceViewModel ViewModel);
    public abstract void setFinanceResult(@Nullable ObservableField<DriverService.WalletFinanceResponse.Result> FinanceResult);
    /**
     * Uses the default binding component. With attachToRoot true, the inflated tree is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static WalletFinanceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WalletFinanceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding type made for the layout
        // passed in.
        return (WalletFinanceActivityBinding)DataBindingUtil
            .inflate(inflater, com.quavivia.driver.R.layout.wallet_finance_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the returned root view is detached and must be added to a
     * container or set as content by the caller.
     */
    @NonNull
    public static WalletFinanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WalletFinanceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (WalletFinanceActivityBinding)DataBindingUtil.inflate(inflater, com.quavivia.driver.R.layout.wallet_finance_activity, null, false, bindingComponent);
    }
    /**
     * The view must have been inflated from wallet_finance_activity, for example by an activity's
     * setContentView. Only then does the lookup return this binding type.
     */
    public static WalletFinanceActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WalletFinanceActivityBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (WalletFinanceActivityBinding)bind(bindingComponent,view, com.quavivia.driver.R.layout.wallet_finance_activity);
    }
}
