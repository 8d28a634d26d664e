/*
 * Base binding for one withdraw-record row that holds the bound Withdraw_list item and the five
 * TextViews of the wallet_withdraw_record_item layout. Static factories inflate or bind that
 * layout and return this type, while a subclass supplies setWithdrawList and the actual view
 * updates.
 */
package com.quavivia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavivia.driver.proto.DriverService;

public abstract class WithdrawRecordItemBinding extends ViewDataBinding {
    @Bindable
    protected DriverService.WalletWithdrawListResponse.Result.Withdraw_list mWithdrawList;

    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView applyDateText;
    @NonNull
    public final TextView withdrawReasonText;
    @NonNull
    public final TextView serviceChargeText;
    @NonNull
    public final TextView statusText;

    /**
     * localFieldCount is the number of observable slots the subclass uses; the five views arrive
     * already located in the layout.
     */
    protected WithdrawRecordItemBinding(
        DataBindingComponent bindingComponent,
        View root,
        int localFieldCount,
        TextView amountText,
        TextView applyDateText,
        TextView withdrawReasonText,
        TextView serviceChargeText,
        TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.applyDateText = applyDateText;
        this.withdrawReasonText = withdrawReasonText;
        this.serviceChargeText = serviceChargeText;
        this.statusText = statusText;
    }
    @Nullable
    public DriverService.WalletWithdrawListResponse.Result.Withdraw_list getWithdrawList() {
        return mWithdrawList;
    }
    public abstract void setWithdrawList(@Nullable DriverService.WalletWithdrawListResponse.Result.Withdraw_list WithdrawList);
    @NonNull
    public static WithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WithdrawRecordItemBinding>inflate(inflater, com.quavivia.driver.R.layout.wallet_withdraw_record_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WithdrawRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row root is not attached and gets no parent layout
        // params.
        return DataBindingUtil.<WithdrawRecordItemBinding>inflate(inflater, com.quavivia.driver.R.layout.wallet_withdraw_record_item, null, false, bindingComponent);
    }
    public static WithdrawRecordItemBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WithdrawRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this type, so the view must come from the
        // wallet_withdraw_record_item layout.
        return (WithdrawRecordItemBinding)bind(bindingComponent, view, com.quavivia.driver.R.layout.wallet_withdraw_record_item);
    }
}
