/*
 * Fills an account details layout from a WalletAccountViewModel and an observable personal result.
 * An integer from the view model (getResImgId) switches six views between VISIBLE and GONE, and a
 * Boolean from the view model enables btnNext. The result supplies the name, id card and bank card
 * texts, and its bank name is passed through the view model's bankNameCompared before display.
 * Dirty bits are 0x1 for the integer, 0x2 for the Boolean, 0x4 for the view model, 0x8 for the
 * result and 0x10 for a full refresh. executeBindings takes and clears them and updates only the
 * views whose inputs changed.
 */
package com.quavivia.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavivia.driver.R;

public class WalletPersonalBindingImpl extends WalletConfirmAccountActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 11 to 15 hold views that have ids but no expressions; slots 0 to 10 are found by
        // mapBindings through their binding markers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 11);
        sViewsWithIds.put(R.id.name_text, 12);
        sViewsWithIds.put(R.id.id_card_text, 13);
        sViewsWithIds.put(R.id.bank_name_text, 14);
        sViewsWithIds.put(R.id.bank_card_number_text, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    private final android.widget.TextView bankCardText2;

    public WalletPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each view index from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WalletPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable local fields: 0 for the integer field, 1 for the Boolean field, 2 for the
        // view model and 3 for the result, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            );
        this.bankCardLayout.setTag(null);
        this.bankCardNumberContent.setTag(null);
        this.nameLayout.setTag(null);
        this.bankNameContent.setTag(null);
        this.btnNext.setTag(null);
        this.idCardLayout.setTag(null);
        this.idCardLabel.setTag(null);
        // Slots 0 and 10 are bound to expressions but are kept in private fields here, so they too
        // get their markers cleared.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.bankCardText2 = (android.widget.TextView) bindings[10];
        this.bankCardText2.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        // Links the root view to this binding, then invalidateAll queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask that executeBindings tests (0x1f, 0x15, 0x16, 0x1c,
                // 0x18), so the first pass writes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 1 are the only variables accepted; any other id returns false. A value of the
        // wrong class fails at the cast.
        if (3 == variableId) {
            setViewModel((com.quavivia.driver.wallet.viewmodel.WalletAccountViewModel) variable);
        }
        else if (1 == variableId) {
            setWalletInfo((androidx.databinding.ObservableField<com.quavivia.driver.proto.DriverService.WalletPersonalResponse.Result>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quavivia.driver.wallet.viewmodel.WalletAccountViewModel BankCardViewModel) {
        // Registers the new view model on local field 2 and drops any listener on the previous
        // one.
        updateRegistration(2, BankCardViewModel);
        this.mViewModel = BankCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setWalletInfo(@Nullable androidx.databinding.ObservableField<com.quavivia.driver.proto.DriverService.WalletPersonalResponse.Result> WalletInfo) {
        // Local field 3 and dirty bit 0x8 belong to the result. notifyPropertyChanged uses the
        // same id 1 that setVariable accepts.
        updateRegistration(3, WalletInfo);
        this.mWalletInfo = WalletInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. In each handler below, only
        // fieldId 0, a change of the whole observable, sets a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBankCardViewModel((com.quavivia.driver.wallet.viewmodel.WalletAccountViewModel) object, fieldId);
            case 3 :
                return onChangePersonalResult((androidx.databinding.ObservableField<com.quavivia.driver.proto.DriverService.WalletPersonalResponse.Result>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> BankCardViewModelResImgId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> BankCardViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBankCardViewModel(com.quavivia.driver.wallet.viewmodel.WalletAccountViewModel BankCardViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonalResult(androidx.databinding.ObservableField<com.quavivia.driver.proto.DriverService.WalletPersonalResponse.Result> WalletInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so changes made during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavivia.driver.wallet.viewmodel.WalletAccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.quavivia.driver.proto.DriverService.WalletPersonalResponse.Result> walletInfo = mWalletInfo;
        boolean viewModelEnabledGet = false;
        java.lang.String bankCardResult3 = null;
        int textViewDEGONE;

        // 0x1f is any bit at all. Inside it, 0x15 (integer, view model, refresh) drives visibility
        // and 0x16 (Boolean, view model, refresh) drives the button's enabled state.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelResImgId = null;
                if (viewModel != null) {
                    // read viewModel.ResImgId
                    viewModelResImgId = viewModel.getResImgId();
                }
                // Re-registers slot 0 each pass to follow the current view model's field. A null
                // field unboxes to 0, so with no view model all six views are VISIBLE; a value of
                // 5 makes them GONE.
                updateRegistration(0, viewModelResImgId);

                // read ViewDataBinding.safeUnbox(viewModel.ResImgId.get()) == 0
                boolean resImgIdIsZero = ViewDataBinding.safeUnbox(viewModelResImgId != null ? viewModelResImgId.get() : null) == 0;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (resImgIdIsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // visible only while the value is 0
                textViewDEGONE = resImgIdIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            else {
                // Not applied, because the visibility updates below are guarded by the same 0x15
                // test.
                textViewDEGONE = 0;
            }

            if ((dirtyFlags & 0x16L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.Enabled
                    viewModelEnabled = viewModel.isEnabled();
                }
                // Re-registers slot 1 each pass. safeUnbox turns a null Boolean into false, so
                // without a view model btnNext is disabled.
                updateRegistration(1, viewModelEnabled);

                // read ViewDataBinding.safeUnbox(viewModel.Enabled.get())
                viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
            }
        }
        else {
            textViewDEGONE = 0;
        }
        java.lang.String idCardResult1;
        java.lang.String viewModelBankNameCompared;
        java.lang.String nameResult;
        // 0x1c is the view model (0x4), the result (0x8) or a refresh (0x10). The bank name text
        // depends on both objects, so a change to either one recomputes it.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read WalletInfo.get()
                com.quavivia.driver.proto.DriverService.WalletPersonalResponse.Result walletInfoResult = (walletInfo != null) ? walletInfo.get() : null;

                // The name, id card and bank card are read only when the result or refresh bit
                // (0x18) is set. A change to the view model alone leaves them null, but they are
                // not written in that case because the matching setText calls use the same 0x18
                // test.
                if ((dirtyFlags & 0x18L) != 0 && walletInfoResult != null) {
                    // read WalletInfo.get().IdCard
                    idCardResult1 = walletInfoResult.getIdCard();
                    // read WalletInfo.get().Name
                    nameResult = walletInfoResult.getName();
                    // read WalletInfo.get().BankCard
                    bankCardResult3 = walletInfoResult.getBankCard();
                }
                else {
                    idCardResult1 = null;
                    nameResult = null;
                    bankCardResult3 = null;
                }

                // read WalletInfo.get().BankName
                java.lang.String bankCardResult = (walletInfoResult != null) ? walletInfoResult.getBankName() : null;

                viewModelBankNameCompared = null;
                // With no view model, the bank name text is set to null even when the result
                // carries a bank name.
                if (viewModel != null) {
                    // read BankCardViewModel.bankNameCompared(WalletInfo.get().BankName)
                    viewModelBankNameCompared = viewModel.bankNameCompared(bankCardResult);
                }
        }
        else {
            nameResult = null;
            viewModelBankNameCompared = null;
            idCardResult1 = null;
        }

        // One value drives all six views, so they always show or hide together.
        if ((dirtyFlags & 0x15L) != 0) {
            this.bankCardLayout.setVisibility(textViewDEGONE);
            this.nameLayout.setVisibility(textViewDEGONE);
            this.btnNext.setVisibility(textViewDEGONE);
            this.idCardLayout.setVisibility(textViewDEGONE);
            this.bankCardText2.setVisibility(textViewDEGONE);
            this.rootLayout.setVisibility(textViewDEGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankCardNumberContent, bankCardResult3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCardLabel, idCardResult1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameResult);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameContent, viewModelBankNameCompared);
        }
        // Enabled state and visibility are set separately, so btnNext keeps its enabled state
        // while it is GONE.
        if ((dirtyFlags & 0x16L) != 0) {
            this.btnNext.setEnabled(viewModelEnabledGet);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
