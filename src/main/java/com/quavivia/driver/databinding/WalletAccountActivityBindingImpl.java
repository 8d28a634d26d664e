/*
 * Binds wallet_account_activity to a WalletAccountViewModel and an observable personal-info
 * result, and drives an included default_empty binding as the empty state. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then reads the
 * flags once, re-reads only the inputs whose bits or the invalidate bit 0x20 are set, re-registers
 * listeners on the view model's observables, and writes visibilities, row texts and the child's
 * values. Invalidation, pending-binding checks and the lifecycle owner are forwarded to the child,
 * and its bindings run at the end of each pass.
 */
package com.quavivia.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.BankCardFormatter;
import com.quavivia.driver.wallet.viewmodel.WalletAccountViewModel;

/**
 * Shows either the four detail rows or the included default_empty view, chosen by
 * viewModel.resImgId. viewModel.desc and viewModel.status feed the empty view's text and image.
 */
public class WalletAccountActivityBindingImpl extends WalletAccountActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final DefaultEmptyBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView9;
    // flag bits: 0x1 viewModel.resImgId, 0x2 viewModel.desc, 0x4 viewModel,
    // 0x8 walletInfo, 0x10 viewModel.status, 0x20 invalidate all
    private long mDirtyFlags = -1;

    static {
        // 16 slots: 0 is the root, 1 to 9 are bound views, 10 and 12 to 15 are views found by id,
        // and 11 is the include placed under root index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"default_empty"}, new int[]{11}, new int[]{com.quavivia.driver.R.layout.default_empty});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bindings. Listing them lets mapBindings find them so the
        // base class can expose them as fields.
        sViewsWithIds.put(com.quavivia.driver.R.id.titleBar, 10);
        sViewsWithIds.put(com.quavivia.driver.R.id.name_text, 12);
        sViewsWithIds.put(com.quavivia.driver.R.id.id_card_text, 13);
        sViewsWithIds.put(com.quavivia.driver.R.id.bank_name_text, 14);
        sViewsWithIds.put(com.quavivia.driver.R.id.bank_card_number_text, 15);
    }

    public WalletAccountActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private WalletAccountActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local field slots: 0 resImgId, 1 desc, 2 viewModel, 3 walletInfo, 4 status. These must
        // match the onFieldChange cases.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            );
        this.bankCardLayout.setTag(null);
        this.bankCardValue.setTag(null);
        this.bankNameLayout.setTag(null);
        this.bankNameValue.setTag(null);
        this.idCardLayout.setTag(null);
        this.idCardValue.setTag(null);
        // The base declares no fields for the root and slot 9, so they are held here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView11 = (DefaultEmptyBinding) bindings[11];
        // Marking the include as contained makes its rebind requests go through this binding
        // rather than being scheduled on their own.
        setContainedBinding(this.mboundView11);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nameLayout.setTag(null);
        this.nameValue.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x20, which falls in every mask in executeBindings, so all rows
        // and the child are written before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // The child keeps its own flags, so it must be invalidated too for executeBindingsOn to
        // rewrite its views.
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts, because it is executed inside this binding's pass.
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 1 are the ids passed to notifyPropertyChanged by setViewModel and setWalletInfo.
        // Any other id returns false.
        if (3 == variableId) {
            setViewModel((WalletAccountViewModel) variable);
        }
        else if (1 == variableId) {
            setWalletInfo((ObservableField<DriverService.WalletPersonalResponse.Result>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WalletAccountViewModel ViewModel) {
        // Slot 2 moves its listener from the old model to the new one, or drops it when null,
        // before the field is replaced.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read resImgId, desc and status, but not walletInfo, whose
            // mask is 0x28.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setWalletInfo(@Nullable ObservableField<DriverService.WalletPersonalResponse.Result> WalletInfo) {
        // Slot 3 listens on the field itself, so a later walletInfo.set(...) reaches
        // onChangeWalletInfo without this setter being called again.
        updateRegistration(3, WalletInfo);
        this.mWalletInfo = WalletInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its data under the same owner as this one.
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed. Each handler below does so only
        // for fieldId 0, the whole-object change an ObservableField reports when set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalance((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((WalletAccountViewModel) object, fieldId);
            case 3 :
                return onChangeWalletInfo((ObservableField<DriverService.WalletPersonalResponse.Result>) object, fieldId);
            case 4 :
                return onChangeViewModelStatus((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalance(ObservableField<Integer> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported for a single property id of the model is ignored. Only fieldId 0 sets 0x4,
     * which re-reads all three of the model's observables.
     */
    private boolean onChangeViewModel(WalletAccountViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletInfo(ObservableField<DriverService.WalletPersonalResponse.Result> WalletInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared together, so a change arriving during this pass sets a new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        WalletAccountViewModel viewModel = this.mViewModel;
        ObservableField<DriverService.WalletPersonalResponse.Result> walletInfo = this.mWalletInfo;
        int viewModelStatusValue = 0;
        String walletInfoBankCard = null;
        int contentVisibility;
        int emptyVisibility;
        String viewModelNameValue;

        // 0x37 covers resImgId 0x1, desc 0x2, viewModel 0x4, status 0x10 and invalidate 0x20. A
        // walletInfo-only change (0x8) skips this block.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x25 is resImgId, viewModel and invalidate. For example, a status-only change (0x10)
            // passes the outer 0x37 test but skips this block.
            long balanceFlags = dirtyFlags & 0x25L;
            if (balanceFlags != 0) {
                // read viewModel.resImgId
                ObservableField<Integer> viewModelBalance = viewModel != null ? viewModel.getResImgId() : null;
                // Registering again on each pass follows a new resImgId field when the model is
                // swapped. A null field leaves slot 0 with nothing to observe.
                updateRegistration(0, viewModelBalance);
                // A null model or unset resImgId unboxes to 0, which shows the detail rows.
                int viewModelBalanceValue = safeUnbox(viewModelBalance != null ? viewModelBalance.get() : null);
                // resImgId 1 shows only the empty view and 0 shows only the detail rows. Any other
                // value, e.g. 2, hides both.
                boolean showEmpty = viewModelBalanceValue == 1;
                boolean showContent = viewModelBalanceValue == 0;
                if (balanceFlags != 0) {
                    if (showEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (showContent) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                emptyVisibility = showEmpty ? View.VISIBLE : View.GONE;
                contentVisibility = showContent ? View.VISIBLE : View.GONE;
            }
            else {
                // These defaults are never applied, because the visibility writes below use the
                // same 0x25 test.
                contentVisibility = 0;
                emptyVisibility = 0;
            }
            // 0x26 is desc, viewModel and invalidate. A null model or a null desc field yields
            // null text for the empty view.
            if ((dirtyFlags & 0x26L) != 0) {
                // read viewModel.desc
                ObservableField<String> viewModelName = viewModel != null ? viewModel.getDesc() : null;
                updateRegistration(1, viewModelName);
                viewModelNameValue = viewModelName != null ? viewModelName.get() : null;
            }
            else {
                viewModelNameValue = null;
            }
            // 0x34 is status, viewModel and invalidate. A missing model, field or value unboxes to
            // 0, which is then passed on as the image resource id.
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.status
                ObservableField<Integer> viewModelStatus = viewModel != null ? viewModel.getStatus() : null;
                updateRegistration(4, viewModelStatus);
                viewModelStatusValue = safeUnbox(viewModelStatus != null ? viewModelStatus.get() : null);
            }
        }
        else {
            viewModelNameValue = null;
            contentVisibility = 0;
            emptyVisibility = 0;
        }

        // 0x28 is walletInfo or invalidate, so a view model change never rewrites the four row
        // texts.
        long walletInfoFlags = dirtyFlags & 0x28L;
        String walletInfoName;
        String walletInfoIdCard;
        String walletInfoMaskedBankCard;
        String walletInfoBankName;
        if (walletInfoFlags != 0) {
            // read walletInfo.get()
            DriverService.WalletPersonalResponse.Result walletInfoGet = walletInfo != null ? walletInfo.get() : null;
            // A null field or a null result clears name, id card and bank name. walletInfoBankCard
            // then stays at its initial null when passed to maskBankCard.
            if (walletInfoGet != null) {
                walletInfoIdCard = walletInfoGet.getIdCard();
                walletInfoName = walletInfoGet.getName();
                walletInfoBankName = walletInfoGet.getBankName();
                walletInfoBankCard = walletInfoGet.getBankCard();
            }
            else {
                walletInfoName = null;
                walletInfoIdCard = null;
                walletInfoBankName = null;
            }
            // Only the masked form reaches bankCardValue; the raw card number from the result is
            // never set on a view.
            walletInfoMaskedBankCard = BankCardFormatter.maskBankCard(walletInfoBankCard);
        }
        else {
            walletInfoMaskedBankCard = null;
            walletInfoBankName = null;
            walletInfoIdCard = null;
            walletInfoName = null;
        }

        if ((dirtyFlags & 0x25L) != 0) {
            // The four row layouts and mboundView9 share contentVisibility, so they always show or
            // hide together.
            this.bankCardLayout.setVisibility(contentVisibility);
            this.bankNameLayout.setVisibility(contentVisibility);
            this.idCardLayout.setVisibility(contentVisibility);
            // The empty view and the detail rows take complementary visibilities from the same
            // resImgId value.
            this.mboundView11.getRoot().setVisibility(emptyVisibility);
            this.mboundView9.setVisibility(contentVisibility);
            this.nameLayout.setVisibility(contentVisibility);
        }
        if (walletInfoFlags != 0) {
            TextViewBindingAdapter.setText(this.bankCardValue, walletInfoMaskedBankCard);
            TextViewBindingAdapter.setText(this.bankNameValue, walletInfoBankName);
            TextViewBindingAdapter.setText(this.idCardValue, walletInfoIdCard);
            TextViewBindingAdapter.setText(this.nameValue, walletInfoName);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // The desc goes to the included view's text, not to nameValue.
            this.mboundView11.setText(viewModelNameValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The icon of the empty view comes from status, not resImgId. The child stores the
            // value and requests its rebind through this binding.
            this.mboundView11.setImageResId(viewModelStatusValue);
        }
        // Runs the child's pending bindings now, so the text and image just set on it are applied
        // in this same pass.
        executeBindingsOn(mboundView11);
    }
}
