/*
 * Binds one finance list row: a title made from the entry's type and category, the date, a
 * formatted amount coloured by its sign, and a click on the row that passes the current entry to a
 * FinanceClickCallback. setViewModel flags bit 0x1 and setItem flags bit 0x2. executeBindings
 * recomputes the texts when the item bit or the full-refresh bit 0x4 is set, and attaches the
 * click listener only on a full refresh. The click handler reads mItem and mViewModel at click
 * time, so a new callback takes effect without a rebind.
 */
package com.quavivia.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavivia.driver.R;
import com.quavivia.driver.listener.PositionClickListener;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.wallet.ui.FinanceClickCallback;

/**
 * Implements the item-click callback so the PositionClickListener built in the constructor can
 * call onItemClick.
 */
public class WalletFinanceListItemBindingImpl extends WalletFinanceListItemBinding implements com.quavivia.driver.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; all four slots come from binding tags.
        sViewsWithIds = null;
    }
    /**
     * Built once per binding and reused for whatever entry the row shows later.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public WalletFinanceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the row root and three texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletFinanceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, passed as itemRoot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.itemRoot.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first pass has a
        // listener to attach; the 1 is the int handed to PositionClickListener.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-refresh bit, because 0x1 and 0x2 belong to the two
                // variables.
                mDirtyFlags = 0x4L;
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
        // 2: viewModel, 4: item
        if (2 == variableId) {
            // Id 2 is viewModel and id 4 is item, the same ids the setters notify; a value of the
            // wrong type throws ClassCastException.
            setViewModel((FinanceClickCallback) variable);
        }
        else if (4 == variableId) {
            setItem((DriverService.WalletFinanceListResponse.Result.Finance_list) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FinanceClickCallback ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit requests a pass, but executeBindings tests only 0x6 and 0x4; onItemClick
            // reads the callback when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable DriverService.WalletFinanceListResponse.Result.Finance_list Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so a new item refreshes all three texts and the amount
            // colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavivia.driver.wallet.ui.FinanceClickCallback viewModel = mViewModel;
        com.quavivia.driver.proto.DriverService.WalletFinanceListResponse.Result.Finance_list item = mItem;
        java.lang.String resultItemType = null;
        java.lang.String resultItemType1 = null;
        int resultItemAmount = 0;
        java.lang.String resultItemCreatedDate = null;
        java.lang.String stringViewTextTitleTextResultItemTypeMinus = null;
        java.lang.String transformAmount = null;
        boolean resultItemAmountGt0 = false;
        java.lang.String resultItemTypeMinusResultItemCategoryAmountTextAndroidColorGray252525AmountTextAndroidColorRedFF6243 = null;
        int resultItemAmountGt0ColorGray252525ColorRedFF6243 = 0;

        // 0x6 matches a new item (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item the amount stays 0, which is not above 0, so the colour becomes
                // red_ff6243; the texts get null apart from the amount.
                if (item != null) {
                    // read item.category
                    resultItemType1 = item.getCategory();
                    // read item.type
                    resultItemType = item.getType();
                    // read item.amount
                    resultItemAmount = item.getAmount();
                    // read item.createdDate
                    resultItemCreatedDate = item.getCreatedDate();
                }


                // read item.type + "-"
                stringViewTextTitleTextResultItemTypeMinus = (resultItemType) + ("-");
                // read BigDecimalUtilKT.transformAmount(item.amount)
                transformAmount = com.quavivia.driver.util.BigDecimalUtilKT.transformAmount(resultItemAmount);
                // read item.amount > 0
                resultItemAmountGt0 = (resultItemAmount) > (0);
            // Records the branch in the local flag copy: 0x10 when the amount is above 0, 0x8
            // otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(resultItemAmountGt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.type + "-" + item.category
                resultItemTypeMinusResultItemCategoryAmountTextAndroidColorGray252525AmountTextAndroidColorRedFF6243 = (stringViewTextTitleTextResultItemTypeMinus) + (resultItemType1);


                // read item.amount > 0 ? @color/gray_252525 : @color/red_ff6243
                resultItemAmountGt0ColorGray252525ColorRedFF6243 = ((resultItemAmountGt0) ? (getColorFromResource(this.amountText, R.color.gray_252525)) : (getColorFromResource(this.amountText, R.color.red_ff6243)));
        }
        // The listener is set only on a full refresh (construction or invalidateAll), because it
        // never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemRoot.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, transformAmount);
            // An amount above 0 uses gray_252525, and zero or negative uses red_ff6243, each
            // resolved against amountText's context; e.g. 500 is gray, while 0 and -500 are red.
            this.amountText.setTextColor(resultItemAmountGt0ColorGray252525ColorRedFF6243);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, resultItemCreatedDate);
            // The title is type and category joined by a hyphen, e.g. A and B give A-B.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, resultItemTypeMinusResultItemCategoryAmountTextAndroidColorGray252525AmountTextAndroidColorRedFF6243);
        }
    }

    /**
     * Forwards the entry bound at click time, which may be null, to the current callback.
     */
    @Override
    public final void onItemClick(int view, android.view.View callbackArg_0) {
        // item
        com.quavivia.driver.proto.DriverService.WalletFinanceListResponse.Result.Finance_list item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.quavivia.driver.wallet.ui.FinanceClickCallback viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before setViewModel, or after it was set to null, is dropped.
        if (viewModelJavaLangObjectNull) {


            // item is null if setItem was never called or was given null.
            viewModel.onClick(item);
        }
    }
    /**
     * After construction only bits 0x1, 0x2 and 0x4 are stored here; 0x8 and 0x10 exist only in
     * executeBindings' local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.amount > 0 ? @color/gray_252525 : @color/red_ff6243
        flag 4 (0x10L): item.amount > 0 ? @color/gray_252525 : @color/red_ff6243
    flag mapping end*/
}
