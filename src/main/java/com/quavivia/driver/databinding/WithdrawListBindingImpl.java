/*
 * Binds a withdraw-list screen to a WalletWithdrawListViewModel by watching the view model and
 * three observable fields it exposes (status, desc, resImgId). Each change is recorded as a bit in
 * mDirtyFlags, and executeBindings then applies only the view updates those bits affect. The
 * status value decides whether the included empty layout or the rvWithdraw list is shown, while
 * desc and resImgId feed the included layout's text and image. A new view model, a field change
 * and invalidateAll each set bits and lead to a rebind, and the included empty binding is
 * invalidated, checked and executed together with this one.
 */
package com.quavivia.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WithdrawListBindingImpl extends WalletWithdrawListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four binding slots; the root view (slot 0) contains the included default_empty layout,
        // whose binding mapBindings places at bindings[3].
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"default_empty"}, new int[]{3}, new int[]{com.quavivia.driver.R.layout.default_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // title_bar has an id but no expressions, so it only gets slot 2 for the base class to
        // hold.
        sViewsWithIds.put(com.quavivia.driver.R.id.title_bar, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. Bits:
     * 0x1 status field, 0x2 desc field, 0x4 view model, 0x8 resImgId field, 0x10 included empty
     * binding, 0x20 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public WithdrawListBindingImpl(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // mapBindings walks root and returns one object per slot: 0 the root layout, 1 the list, 2
        // the title bar, 3 the included empty binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WithdrawListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, 0 to 4, match the ids handled in onFieldChange.
        super(bindingComponent, root, 5
            , (DefaultEmptyBinding) bindings[3]
            , (XRecyclerView) bindings[1]
            , (View) bindings[2]
    );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.rvWithdraw.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x20 alone falls inside all three masks tested in
            // executeBindings, so every view is recomputed.
            mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated as well, so it also rebinds fully.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included empty layout still counts as pending here.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable accepted; any other id returns false so the caller knows it
        // was not consumed.
        if (3 == variableId) {
            setViewModel((com.quavivia.driver.wallet.viewmodel.WalletWithdrawListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quavivia.driver.wallet.viewmodel.WalletWithdrawListViewModel ViewModel) {
        // Registers the new view model as local field 2 so its change notifications reach
        // onChangeViewModel; passing null stops observation.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 lies in all three masks, so a new view model re-reads status, desc and
            // resImgId.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 status, 1 desc, 2 the view
        // model, 3 resImgId, 4 the included binding; returning true means a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModel((com.quavivia.driver.wallet.viewmodel.WalletWithdrawListViewModel) object, fieldId);
            case 3:
                return onChangeViewModelTotal((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeEmptyBinding((DefaultEmptyBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelState, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a bit; any other property id is
        // ignored and returns false, the same rule as in the handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.quavivia.driver.wallet.viewmodel.WalletWithdrawListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotal(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyBinding(DefaultEmptyBinding EmptyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests 0x10, so this bit only keeps hasPendingBindings
                // true until the next pass, which still runs executeBindingsOn(emptyLayout).
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStatus = null;
        int viewModelStatusInt0 = 0;
        com.quavivia.driver.wallet.viewmodel.WalletWithdrawListViewModel viewModel = mViewModel;
        int viewModelStatusInt01Int00 = 0;
        boolean viewModelStatusInt01 = false;
        int viewModelResImgIdInt0 = 0;
        boolean viewModelStatusInt00 = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelResImgId = null;
        int emptyBindingRootVISIBLEEmptyBindingRootVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDesc = null;

        // 0x2f is the union of the three masks below; a change to the included binding alone
        // (0x10) skips all reads.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x25 means full invalidation, view model or status field. Example: a status change
            // alone sets only 0x1, so desc and image are not re-read.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    // Re-registering slot 0 moves observation to the current status field, or
                    // drops it when the view model or field is null.
                    updateRegistration(0, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusInt0 = ViewDataBinding.safeUnbox(viewModelStatus.get());
                    }
                // viewModelStatusInt0 stays 0 when the view model, field or value is null, so
                // those cases behave as status 0.
                viewModelStatusInt01 = (viewModelStatusInt0) == (1);
                viewModelStatusInt00 = (viewModelStatusInt0) == (0);
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelStatusInt01) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelStatusInt00) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (viewModel.status.get()) == (1) ? View.VISIBLE : View.GONE
                    viewModelStatusInt01Int00 = ((viewModelStatusInt0) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read (viewModel.status.get()) == (0) ? View.VISIBLE : View.GONE
                    emptyBindingRootVISIBLEEmptyBindingRootVISIBLEGONE = ((viewModelStatusInt0) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x26 means full invalidation, view model or desc field.
            if ((dirtyFlags & 0x26L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc = viewModel.getDesc();
                    }
                    // Slot 1 follows the desc field, so its changes set 0x2 through
                    // onChangeViewModelTitle.
                    updateRegistration(1, viewModelDesc);


                    if (viewModelDesc != null) {
                        // read viewModel.desc.get()
                        viewModelDescGet = viewModelDesc.get();
                    }
            }
            // 0x2c means full invalidation, view model or resImgId field.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getResImgId()
                        viewModelResImgId = viewModel.getResImgId();
                    }
                    // Slot 3 follows resImgId; a null field or value leaves the image id at 0.
                    updateRegistration(3, viewModelResImgId);


                    if (viewModelResImgId != null) {
                        // read viewModel.getResImgId().get()
                        viewModelResImgIdInt0 = ViewDataBinding.safeUnbox(viewModelResImgId.get());
                    }
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {

            // Example: status 1 shows the empty layout and hides the list, status 0 does the
            // reverse, and any other value such as 2 hides both.
            this.emptyLayout.getRoot().setVisibility(viewModelStatusInt01Int00);
            this.rvWithdraw.setVisibility(emptyBindingRootVISIBLEEmptyBindingRootVISIBLEGONE);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // A missing view model or desc reaches setText as null.
            this.emptyLayout.setText(viewModelDescGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.emptyLayout.setImageResId(viewModelResImgIdInt0);
        }
        // Runs the included binding's pending work now so the text and image set above are applied
        // in this same pass.
        executeBindingsOn(emptyLayout);
    }

}
