/*
 * Fills the wallet finance layout from two sources. An integer status on the view model decides
 * whether the withdraw section is shown. An observable finance result supplies the balance text,
 * the withdraw button's enabled state and the withdraw date. Setters and change callbacks record
 * what changed as bits in mDirtyFlags and request a rebind: 0x1 is the status field, 0x2 the view
 * model, 0x4 the finance result and 0x8 a full refresh. executeBindings later takes and clears
 * those bits under the lock and recomputes only the outputs whose inputs changed.
 */
package com.quavivia.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavivia.driver.R;
import com.quavivia.driver.util.BigDecimalUtilKT;

public class WalletFinanceActivityBindingImpl extends WalletFinanceActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives views that have ids but no expressions the slots 5 to 13 of the bindings array.
        // Slots 0 to 4 hold the views the layout binds expressions to, which mapBindings finds on
        // its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.balanceInfo, 6);
        sViewsWithIds.put(R.id.withDrawText, 7);
        sViewsWithIds.put(R.id.withdraw_record_box, 8);
        sViewsWithIds.put(R.id.withdraw_record_ic, 9);
        sViewsWithIds.put(R.id.withdraw_account_box, 10);
        sViewsWithIds.put(R.id.withdraw_account_ic, 11);
        sViewsWithIds.put(R.id.withdraw_rule_box, 12);
        sViewsWithIds.put(R.id.withdraw_rule_ic, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WalletFinanceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each view index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WalletFinanceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields: 0 for the status, 1 for the view model and 2
        // for the finance result, matching the cases in onFieldChange. Slots are not in parameter
        // order; for example, slot 6 becomes balanceLayout and slot 7 becomes withdrawTipText.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding markers that mapBindings used to locate the expression-bound views,
        // leaving their tags free.
        this.rootLayout.setTag(null);
        this.withdrawLayout.setTag(null);
        this.balanceText.setTag(null);
        this.withdrawButton.setTag(null);
        this.withdrawDateText.setTag(null);
        // Links the root view to this binding so it can be looked up from the view. invalidateAll
        // then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is inside both masks that executeBindings tests
                // (0xb and 0xc), so every output is recomputed on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a binding pass still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 1 are the only variables accepted here; any other id returns false. A value of
        // the wrong class fails at the cast with ClassCastException.
        if (3 == variableId) {
            setViewModel((com.quavivia.driver.wallet.viewmodel.WalletFinanceViewModel) variable);
        }
        else if (1 == variableId) {
            setFinanceResult((androidx.databinding.ObservableField<com.quavivia.driver.proto.DriverService.WalletFinanceResponse.Result>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quavivia.driver.wallet.viewmodel.WalletFinanceViewModel ViewModel) {
        // Registers the new view model on local field 1 before storing it. Its change events then
        // reach onChangeFinanceViewModel, and the listener on any previous view model is dropped.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFinanceResult(@Nullable androidx.databinding.ObservableField<com.quavivia.driver.proto.DriverService.WalletFinanceResponse.Result> FinanceResult) {
        // Local field 2 and dirty bit 0x4 belong to the finance result. notifyPropertyChanged uses
        // the same id 1 that setVariable accepts for it.
        updateRegistration(2, FinanceResult);
        this.mFinanceResult = FinanceResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. The return value tells the
        // framework whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeWithdrawable((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeFinanceViewModel((com.quavivia.driver.wallet.viewmodel.WalletFinanceViewModel) object, fieldId);
            case 2 :
                return onChangeFinanceResult((androidx.databinding.ObservableField<com.quavivia.driver.proto.DriverService.WalletFinanceResponse.Result>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWithdrawable(androidx.databinding.ObservableField<java.lang.Integer> FinanceViewModelStatus, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the status dirty (0x1). Any
        // other property id returns false and causes no rebind. The two handlers below follow the
        // same rule for bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinanceViewModel(com.quavivia.driver.wallet.viewmodel.WalletFinanceViewModel FinanceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinanceResult(androidx.databinding.ObservableField<com.quavivia.driver.proto.DriverService.WalletFinanceResponse.Result> FinanceResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavivia.driver.wallet.viewmodel.WalletFinanceViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<com.quavivia.driver.proto.DriverService.WalletFinanceResponse.Result> financeResult = this.mFinanceResult;
        boolean financeResultDataAvailableGreaterThanEqualDataWithdrawSwitch = false;
        int textViewDEGONE;

        // 0xb is status (0x1), view model (0x2) and full refresh (0x8): the events that can change
        // the status.
        if ((dirtyFlags & 0xbL) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelStatus = null;
                if (viewModel != null) {
                    // read viewModel.Status
                    viewModelStatus = viewModel.getStatus();
                }
                // Re-registers slot 0 on every pass, so the current view model's status field is
                // observed and a previous one is not. safeUnbox turns a null status into 0; with
                // no view model the withdraw section is shown, while a status of 2 hides it with
                // GONE.
                updateRegistration(0, viewModelStatus);

                // read ViewDataBinding.safeUnbox(viewModel.Status.get()) == 0
                boolean viewModelStatusIsZero = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.get() : null) == 0;
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelStatusIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // visible only while the status is 0
                textViewDEGONE = viewModelStatusIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            // This placeholder is never applied, because the same 0xb test guards the
            // setVisibility call below.
            textViewDEGONE = 0;
        }
        java.lang.String financeResultDataWithdrawDateJavaLangString;
        java.lang.String financeResultDataAvailableAmountInt1TransformAmountInt1;
        // 0xc is a new finance result wrapper (0x4) or a full refresh (0x8). Status changes alone
        // skip this block.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read FinanceResult.get()
                    com.quavivia.driver.proto.DriverService.WalletFinanceResponse.Result financeResultData = (financeResult != null) ? financeResult.get() : null;

                int financeResultDataAvailableAmount;
                int financeResultDataWithdrawSwitch;
                // A null wrapper or a null held result falls back to no date, an amount of 0 and a
                // switch of 0. The balance then shows transformAmount(0) and the button is
                // disabled.
                if (financeResultData != null) {
                    // read FinanceResult.get().AvailableAmount
                    financeResultDataAvailableAmount = financeResultData.getAvailableAmount();
                    // read FinanceResult.get().WithdrawSwitch
                    financeResultDataWithdrawSwitch = financeResultData.getWithdrawSwitch();
                    // read FinanceResult.get().WithdrawDate
                    financeResultDataWithdrawDateJavaLangString = financeResultData.getWithdrawDate();
                }
                else {
                    financeResultDataWithdrawDateJavaLangString = null;
                    financeResultDataAvailableAmount = 0;
                    financeResultDataWithdrawSwitch = 0;
                }

                    // read BigDecimalUtilKT.transformAmount(FinanceResult.get().AvailableAmount)
                    financeResultDataAvailableAmountInt1TransformAmountInt1 = BigDecimalUtilKT.transformAmount(financeResultDataAvailableAmount);

                // Any non-zero withdraw switch enables the button, whatever the amount. For
                // example, an amount of 0 with a switch of 1 still enables it.
                if (financeResultDataWithdrawSwitch != 0) {
                        financeResultDataAvailableGreaterThanEqualDataWithdrawSwitch = true;
                }
        }
        else {
            // These values are never written to views, since the text updates below run only under
            // the same 0xc test.
            financeResultDataWithdrawDateJavaLangString = null;
            financeResultDataAvailableAmountInt1TransformAmountInt1 = null;
        }

        if ((dirtyFlags & 0xbL) != 0) {
            this.withdrawLayout.setVisibility(textViewDEGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, financeResultDataAvailableAmountInt1TransformAmountInt1);
            this.withdrawButton.setEnabled(financeResultDataAvailableGreaterThanEqualDataWithdrawSwitch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawDateText, financeResultDataWithdrawDateJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
