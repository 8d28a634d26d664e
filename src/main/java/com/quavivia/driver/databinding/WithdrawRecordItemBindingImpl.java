/*
 * Fills one withdraw-record row from a Withdraw_list item. setWithdrawList stores the item, sets a
 * dirty bit and asks for a rebind, and executeBindings then reads date, status, amount, service
 * charge and reason and writes them to the five TextViews. Amounts pass through
 * BigDecimalUtilKT.transformAmount before display, the status text is red for one fixed status
 * string and gray otherwise, and the service-charge line is hidden when the charge is zero. No
 * observable fields are tracked, so only a new item or invalidateAll updates the row.
 */
package com.quavivia.driver.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.BigDecimalUtilKT;

public class WithdrawRecordItemBindingImpl extends WithdrawRecordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout has no includes and no id-only views, so mapBindings needs neither table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Bits: 0x1 a new item, 0x2 full invalidation; all bits stay set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public WithdrawRecordItemBindingImpl(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Six slots: 0 root, 1 amount, 2 service charge, 3 status, 4 apply date, 5 reason; the
        // argument order below maps them onto the base constructor's parameters.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WithdrawRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
    );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.amountText.setTag(null);
        this.applyDateText.setTag(null);
        this.withdrawReasonText.setTag(null);
        this.serviceChargeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every view even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; any other id returns false.
        if (1 == variableId) {
            setWithdrawList((com.quavivia.driver.proto.DriverService.WalletWithdrawListResponse.Result.Withdraw_list) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWithdrawList(@Nullable com.quavivia.driver.proto.DriverService.WalletWithdrawListResponse.Result.Withdraw_list WithdrawList) {
        // The item is stored but not registered for observation, so the row refreshes only when
        // setWithdrawList or invalidateAll is called again.
        this.mWithdrawList = WithdrawList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so an item set during the pass triggers another
            // pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String withdrawListWithdrawReason = null;
        java.lang.String withdrawListApplyDate = null;
        java.lang.String withdrawListWithdrawStatus = null;
        int withdrawListAmount = 0;
        int withdrawListServiceCharge = 0;
        boolean withdrawListWithdrawStatusFailed = false;
        boolean withdrawListServiceChargeInt0 = false;
        java.lang.String transformAmountWithdrawListAmount = null;
        java.lang.String transformAmountWithdrawListServiceCharge = null;
        java.lang.String serviceChargeTextResourcesGetStringServiceChargeTransformAmount = null;
        int withdrawListServiceChargeInt0ViewGONEViewVISIBLE = 0;
        int withdrawListWithdrawStatusFailedRedFf6243Gray333333 = 0;
        DriverService.WalletWithdrawListResponse.Result.Withdraw_list withdrawList = mWithdrawList;

        // 0x3 covers both bits, so every pass after a new item or an invalidation recomputes all
        // views. With a null item the strings stay null and the numbers 0, so the row shows
        // transformAmount(0), the status in gray and no service-charge line.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (withdrawList != null) {
                        // read withdrawList.applyDate
                        withdrawListApplyDate = withdrawList.getApplyDate();
                        // read withdrawList.withdrawStatus
                        withdrawListWithdrawStatus = withdrawList.getWithdrawStatus();
                        // read withdrawList.amount
                        withdrawListAmount = withdrawList.getAmount();
                        // read withdrawList.serviceCharge
                        withdrawListServiceCharge = withdrawList.getServiceCharge();
                        // read withdrawList.withdrawReason
                        withdrawListWithdrawReason = withdrawList.getWithdrawReason();
                    }


                    // read TextUtils.equals("提现失败", withdrawList.withdrawStatus)
                    withdrawListWithdrawStatusFailed = TextUtils.equals("提现失败", withdrawListWithdrawStatus);
                    // read BigDecimalUtilKT.transformAmount(withdrawList.amount)
                    transformAmountWithdrawListAmount = BigDecimalUtilKT.transformAmount(withdrawListAmount);
                    // read (withdrawList.serviceCharge) == (0)
                    withdrawListServiceChargeInt0 = (withdrawListServiceCharge) == (0);
                    // read BigDecimalUtilKT.transformAmount(withdrawList.serviceCharge)
                    transformAmountWithdrawListServiceCharge = BigDecimalUtilKT.transformAmount(withdrawListServiceCharge);
                    if((dirtyFlags & 0x3L) != 0) {
                        if(withdrawListWithdrawStatusFailed) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(withdrawListServiceChargeInt0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read TextUtils.equals("提现失败", withdrawList.withdrawStatus) ? @color/red_ff6243 : @color/gray_333333
                    withdrawListWithdrawStatusFailedRedFf6243Gray333333 = withdrawListWithdrawStatusFailed ? (getColorFromResource(statusText, R.color.red_ff6243)) : (getColorFromResource(statusText, R.color.gray_333333));
                    // read (withdrawList.serviceCharge) == (0) ? View.GONE : View.VISIBLE
                    withdrawListServiceChargeInt0ViewGONEViewVISIBLE = withdrawListServiceChargeInt0 ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read (serviceChargeText.getResources().getString(R.string.wallet_withdraw_record_servicecharge)) + (BigDecimalUtilKT.transformAmount(withdrawList.serviceCharge))
                    serviceChargeTextResourcesGetStringServiceChargeTransformAmount = serviceChargeText.getResources().getString(R.string.wallet_withdraw_record_servicecharge) + transformAmountWithdrawListServiceCharge;
        }
        // Example: serviceCharge 150 shows the charge line as the
        // wallet_withdraw_record_servicecharge string followed by transformAmount(150);
        // serviceCharge 0 still sets that text but hides the view.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a TextView untouched when the new text equals
            // the current one.
            TextViewBindingAdapter.setText(this.amountText, transformAmountWithdrawListAmount);
            TextViewBindingAdapter.setText(this.applyDateText, withdrawListApplyDate);
            TextViewBindingAdapter.setText(this.withdrawReasonText, withdrawListWithdrawReason);
            TextViewBindingAdapter.setText(this.serviceChargeText, serviceChargeTextResourcesGetStringServiceChargeTransformAmount);
            this.serviceChargeText.setVisibility(withdrawListServiceChargeInt0ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.statusText, withdrawListWithdrawStatus);
            // The colour is resolved from statusText's resources; a status equal to the fixed
            // comparison string gives red_ff6243, and anything else, including null, gives
            // gray_333333.
            this.statusText.setTextColor(withdrawListWithdrawStatusFailedRedFf6243Gray333333);
        }
    }
}
