/*
 * Shows the available and pending amounts of a wallet balance result in two text views. The
 * constructor collects eleven slots (the root and two amount texts by binding tag, the rest by
 * id), passes all but the root to the parent and requests a full first pass. setResult flags bit
 * 0x1. executeBindings takes and clears the flags under the lock; if bit 0x1 or the full-refresh
 * bit 0x2 is set, it formats both amounts with transformAmount and writes them.
 */
package com.quavivia.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;

public class WalletFinanceListActBindingImpl extends WalletFinanceListActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 are filled by id; slots 0 to 2 are the root and the two amount texts.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.wallet_financelist_act_balanceInfo, 4);
        sViewsWithIds.put(R.id.wallet_financelist_act_balanceInfo_withDrawText, 5);
        sViewsWithIds.put(R.id.wallet_financelist_act_goapply_btn, 6);
        sViewsWithIds.put(R.id.wallet_financelist_act_balanceInfo_withDrawTips, 7);
        sViewsWithIds.put(R.id.wallet_financelist_act_list_content, 8);
        sViewsWithIds.put(R.id.wallet_financelist_act_list, 9);
        sViewsWithIds.put(R.id.wallet_financelist_act_empty_layout, 10);
    }
    /**
     * Root LinearLayout from slot 0; only its tag is cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public WalletFinanceListActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WalletFinanceListActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to availableAmountText and pendingAmountText, in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Only the two amount texts and the root carried binding tags, so only those tags are
        // cleared.
        this.availableAmountText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pendingAmountText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only the full-refresh bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone still makes executeBindings rebuild both
                // texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, and again after setResult or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: result
        if (7 == variableId) {
            // Only id 7 is handled; a value of the wrong type throws ClassCastException, and other
            // ids return false.
            setResult((DriverService.WalletFinanceResponse.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable DriverService.WalletFinanceResponse.Result Result) {
        this.mResult = Result;
        synchronized(this) {
            // Only the flag update is locked; the field is assigned just before it.
            mDirtyFlags |= 0x1L;
        }
        // Property id 7 is notified before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setResult during the pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both amounts come from the same result.
        com.quavivia.driver.proto.DriverService.WalletFinanceResponse.Result result = this.mResult;
        int resultPendingAmount = 0;
        int resultAvailableAmount = 0;
        java.lang.String transformAmount = null;
        java.lang.String transformAmount1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null result both amounts stay 0, so both texts show transformAmount(0).
                if (result != null) {
                    // read result.pendingAmount
                    resultPendingAmount = result.getPendingAmount();
                    // read result.availableAmount
                    resultAvailableAmount = result.getAvailableAmount();
                }


                // read BigDecimalUtilKT.transformAmount(result.pendingAmount)
                transformAmount = com.quavivia.driver.util.BigDecimalUtilKT.transformAmount(resultPendingAmount);
                // read BigDecimalUtilKT.transformAmount(result.availableAmount)
                transformAmount1 = com.quavivia.driver.util.BigDecimalUtilKT.transformAmount(resultAvailableAmount);
        }
        // Both texts are written together under the same test that computed them.
        if ((dirtyFlags & 0x3L) != 0) {

            // transformAmount1 holds the available amount and transformAmount holds the pending
            // one; the suffix marks the second call, not a field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableAmountText, transformAmount1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingAmountText, transformAmount);
        }
    }
    /**
     * After construction only bits 0x1 and 0x2 are ever stored here.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
