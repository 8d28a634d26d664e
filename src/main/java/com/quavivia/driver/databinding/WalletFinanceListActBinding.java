/*
 * Declares the view handles and the bindable wallet balance result for the wallet_financelist_act
 * layout, along with static entry points that inflate that layout or attach to an already inflated
 * view. The concrete subclass maps the views and implements setResult, which stores the result and
 * schedules a rebind; getResult returns the last stored value. Each factory goes through
 * DataBindingUtil, which builds the binding for the layout id, and casts the result to this type.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;

/**
 * Callers hold this type, while the concrete subclass fills the final view fields once in its
 * constructor.
 */
public abstract class WalletFinanceListActBinding extends ViewDataBinding {
    @NonNull
    public final TextView availableAmountText;
    @NonNull
    public final ConstraintLayout balanceInfo;
    @NonNull
    public final TextView emptyLayout;
    @NonNull
    public final TextView goApplyButton;
    @NonNull
    public final XRecyclerView list;
    @NonNull
    public final ConstraintLayout listContent;
    @NonNull
    public final TextView pendingAmountText;
    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView withDrawText;
    @NonNull
    public final TextView withDrawTipsText;
    /**
     * Bindable balance result; null until setResult is called.
     */
    @Bindable
    protected DriverService.WalletFinanceResponse.Result mResult;

    /**
     * The parameter order differs from the field order, so a subclass must pass the views in
     * exactly this order or fields get the wrong views.
     */
    protected WalletFinanceListActBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View titleBar,
        ConstraintLayout balanceInfo, TextView availableAmountText, TextView withDrawText,
        TextView withDrawTipsText, TextView pendingAmountText, TextView emptyLayout, TextView goApplyButton,
        XRecyclerView list, ConstraintLayout listContent) {
        // _localFieldCount tells the base class how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.availableAmountText = availableAmountText;
        this.balanceInfo = balanceInfo;
        this.emptyLayout = emptyLayout;
        this.goApplyButton = goApplyButton;
        this.list = list;
        this.listContent = listContent;
        this.pendingAmountText = pendingAmountText;
        this.titleBar = titleBar;
        this.withDrawText = withDrawText;
        this.withDrawTipsText = withDrawTipsText;
    }

    public abstract void setResult(@Nullable DriverService.WalletFinanceResponse.Result result);

    @Nullable
    public DriverService.WalletFinanceResponse.Result getResult() {
        return mResult;
    }

    @NonNull
    public static WalletFinanceListActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletFinanceListActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the inflated view is added to root. The cast fails if the
        // layout id yields another binding type.
        return ((WalletFinanceListActBinding)DataBindingUtil.inflate(inflater, R.layout.wallet_financelist_act, root, attachToRoot, component));
    }

    @NonNull
    public static WalletFinanceListActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletFinanceListActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return ((WalletFinanceListActBinding)DataBindingUtil.inflate(inflater, R.layout.wallet_financelist_act, null, false, component));
    }

    public static WalletFinanceListActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WalletFinanceListActBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an already inflated root of wallet_financelist_act; the layout id decides which
        // binding is built.
        return ((WalletFinanceListActBinding)bind(component, view, com.quavivia.driver.R.layout.wallet_financelist_act));
    }
}
