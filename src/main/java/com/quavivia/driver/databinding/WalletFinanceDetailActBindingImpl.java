/*
 * Fills a wallet finance detail screen from one WalletFinanceDetailResponse.Result. The
 * constructor collects the layout's views into an array, hands most of them to the parent binding
 * and requests a full first pass. setDetailResult stores a result and flags it. Each later
 * executeBindings pass takes and clears the dirty bits under the instance lock, reads the result's
 * fields once, derives texts and two visibilities, and writes them to eleven views. Either low
 * bit, a new result or a full invalidation, triggers the whole refresh; no single field is updated
 * on its own.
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

public class WalletFinanceDetailActBindingImpl extends WalletFinanceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 12 to 22 of the bindings array, and mapBindings puts the views
        // found by these ids there; slots 0 to 11 hold the root and the views the layout tags for
        // binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 12);
        sViewsWithIds.put(R.id.wallet_financedetail_act_head, 13);
        sViewsWithIds.put(R.id.wallet_financedetail_act_seria, 14);
        sViewsWithIds.put(R.id.wallet_financedetail_act_datettile, 15);
        sViewsWithIds.put(R.id.wallet_financedetail_act_seriatile, 16);
        sViewsWithIds.put(R.id.wallet_financedetail_act_ordertile, 17);
        sViewsWithIds.put(R.id.wallet_financedetail_act_view, 18);
        sViewsWithIds.put(R.id.wallet_financedetail_act_paytimetile, 19);
        sViewsWithIds.put(R.id.wallet_financedetail_act_orderTypetile, 20);
        sViewsWithIds.put(R.id.wallet_financedetail_act_note_text, 21);
        sViewsWithIds.put(R.id.wallet_financedetail_act_desc_text, 22);
    }
    /**
     * Root LinearLayout from slot 0; nothing is bound to it, and it is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public WalletFinanceDetailActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array: slots 0 through 22, the highest index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WalletFinanceDetailActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. The casts must follow the parent
        // constructor's parameter order, so reordering either side hands the wrong view to a field
        // or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the lookup tag on each view that receives data, once mapBindings has used it.
        this.amountText.setTag(null);
        this.detailLayout.setTag(null);
        this.feeText.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.panel.setTag(null);
        this.pointsText.setTag(null);
        this.startText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.typeText.setTag(null);
        // Stores this binding on the root view so that later lookups for that view can return it.
        setRootTag(root);
        // Replaces the all-ones field start value with the full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. The 0x3 test in
                // executeBindings still covers everything, because 0x2 alone recomputes every
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: detailResult
        if (4 == variableId) {
            // A value of any other type throws ClassCastException; null is stored as "no result".
            setDetailResult((DriverService.WalletFinanceDetailResponse.Result) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailResult(@Nullable DriverService.WalletFinanceDetailResponse.Result DetailResult) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mDetailResult = DetailResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about id 4 first; the views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during the pass then
        // sets fresh bits and schedules another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on a single result even if setDetailResult runs
        // meanwhile.
        com.quavivia.driver.proto.DriverService.WalletFinanceDetailResponse.Result detailResult = mDetailResult;
        java.lang.String detailResultDesc = null;
        java.lang.String stringViewTextLabelTextDetailResultType = null;
        java.lang.String detailResultCategory = null;
        java.lang.String detailResultType = null;
        int detailResultAmount = 0;
        java.lang.String transformAmount = null;
        java.lang.String detailResultNote = null;
        boolean detailResultNoteEmpty = false;
        boolean detailResultOrderIdIsEmpty = false;
        int detailLayoutVisibility = 0;
        java.lang.String detailResultOrderPayTime = null;
        java.lang.String detailResultOrderId = null;
        java.lang.String detailResultOrderType = null;
        java.lang.String detailResultCreatedDate = null;
        java.lang.String detailResultSerialNo = null;
        java.lang.String stringViewTextLabelTextDetailResultTypeMinus = null;
        int panelVisibility = 0;

        // 0x3 matches a new result (0x1) or a full invalidation (0x2); either one recomputes every
        // derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null result every text local stays null and the amount stays 0. The
                // amount text then becomes whatever transformAmount returns for 0, and the plain
                // text views get null.
                if (detailResult != null) {
                    // read detailResult.desc
                    detailResultDesc = detailResult.getDesc();
                    // read detailResult.category
                    detailResultCategory = detailResult.getCategory();
                    // read detailResult.type
                    detailResultType = detailResult.getType();
                    // read detailResult.amount
                    detailResultAmount = detailResult.getAmount();
                    // read detailResult.note
                    detailResultNote = detailResult.getNote();
                    // read detailResult.orderPayTime
                    detailResultOrderPayTime = detailResult.getOrderPayTime();
                    // read detailResult.orderId
                    detailResultOrderId = detailResult.getOrderId();
                    // read detailResult.orderType
                    detailResultOrderType = detailResult.getOrderType();
                    // read detailResult.createdDate
                    detailResultCreatedDate = detailResult.getCreatedDate();
                    // read detailResult.serialNo
                    detailResultSerialNo = detailResult.getSerialNo();
                }


                // read detailResult.type + "-"
                stringViewTextLabelTextDetailResultTypeMinus = (detailResultType) + ("-");
                // read BigDecimalUtilKT.transformAmount(detailResult.amount)
                transformAmount = com.quavivia.driver.util.BigDecimalUtilKT.transformAmount(detailResultAmount);
                // read BankCardFormatter.isEmpty(detailResult.note)
                detailResultNoteEmpty = com.quavivia.driver.util.BankCardFormatter.isEmpty(detailResultNote);
                // read TextUtils.isEmpty(detailResult.orderId)
                detailResultOrderIdIsEmpty = android.text.TextUtils.isEmpty(detailResultOrderId);
            // Records in the local flag copy which side of the note test applies: 0x8 when empty,
            // 0x4 otherwise, as the mapping at the end lists.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailResultNoteEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The same for the order id: 0x20 when TextUtils reports it null or zero-length, 0x10
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailResultOrderIdIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read detailResult.type + "-" + detailResult.category
                stringViewTextLabelTextDetailResultType = (stringViewTextLabelTextDetailResultTypeMinus) + (detailResultCategory);


                // read note empty ? View.GONE : View.VISIBLE
                detailLayoutVisibility = ((detailResultNoteEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read orderId empty ? View.GONE : View.VISIBLE
                panelVisibility = ((detailResultOrderIdIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written under the same 0x3 test, so a pass with no low bit set leaves them
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // The amount is shown through transformAmount, and feeText gets the desc field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, transformAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, detailResultDesc);
            // detailLayout is GONE, taking no space, when BankCardFormatter.isEmpty reports the
            // note empty, and VISIBLE otherwise.
            this.detailLayout.setVisibility(detailLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, detailResultOrderType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, detailResultNote);
            // panel is GONE for an empty order id, e.g. orderId "" gives GONE and "123" gives
            // VISIBLE.
            this.panel.setVisibility(panelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, detailResultOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startText, detailResultSerialNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, detailResultCreatedDate);
            // timeText shows type and category joined by a hyphen, e.g. type A and category B give
            // A-B.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, stringViewTextLabelTextDetailResultType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, detailResultOrderPayTime);
        }
    }
    /**
     * After construction only bits 0x1 and 0x2 are stored here. The branch bits from the mapping
     * below exist only in executeBindings' local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailResult
        flag 1 (0x2L): null
        flag 2 (0x4L): note empty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): note empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): orderId empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): orderId empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
