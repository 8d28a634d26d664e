/*
 * Declares the typed view holder for the wallet finance detail layout. It keeps final references
 * to twenty-two of the layout's views, holds one bindable detail result, and offers static
 * factories that inflate wallet_financedetail_act or attach to an existing view. The concrete
 * subclass implements setDetailResult and writes the result into the views. Callers inflate or
 * bind first, then set the result.
 */
package com.quavivia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavivia.driver.proto.DriverService;

public abstract class WalletFinanceDetailBinding extends ViewDataBinding {

    /**
     * Called by the concrete subclass with views it has already found. Parameters follow one order
     * and the fields are declared in another, but each argument is stored exactly once in the
     * field of the same name.
     */
    protected WalletFinanceDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.view.View titleBar
        , android.widget.TextView amountText
        , android.widget.TextView typeText
        , android.widget.TextView timeText
        , android.widget.TextView statusText
        , android.widget.TextView orderText
        , android.widget.TextView feeText
        , android.widget.TextView remarkText
        , androidx.constraintlayout.widget.ConstraintLayout walletFinancedetailActHead
        , androidx.constraintlayout.widget.ConstraintLayout detailLayout
        , android.widget.TextView nameText
        , android.widget.TextView numberText
        , androidx.constraintlayout.widget.ConstraintLayout panel
        , android.widget.TextView labelText
        , android.widget.TextView valueText
        , android.widget.TextView pointsText
        , android.widget.TextView noteText
        , android.widget.TextView tagText
        , androidx.constraintlayout.widget.ConstraintLayout walletFinancedetailActSeria
        , android.widget.TextView startText
        , android.widget.TextView endText
        , android.widget.TextView totalText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.amountText = amountText;
        this.typeText = typeText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.orderText = orderText;
        this.feeText = feeText;
        this.remarkText = remarkText;
        this.walletFinancedetailActHead = walletFinancedetailActHead;
        this.detailLayout = detailLayout;
        this.nameText = nameText;
        this.numberText = numberText;
        this.panel = panel;
        this.labelText = labelText;
        this.valueText = valueText;
        this.pointsText = pointsText;
        this.noteText = noteText;
        this.tagText = tagText;
        this.walletFinancedetailActSeria = walletFinancedetailActSeria;
        this.startText = startText;
        this.endText = endText;
        this.totalText = totalText;
    }

    @NonNull
    public final android.view.View titleBar;
    @NonNull
    public final android.widget.TextView pointsText;
    @NonNull
    public final android.widget.TextView feeText;
    @NonNull
    public final android.widget.TextView tagText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView endText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView startText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout panel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout walletFinancedetailActSeria;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout walletFinancedetailActHead;
    @NonNull
    public final android.widget.TextView orderText;
    @NonNull
    public final android.widget.TextView remarkText;
    @NonNull
    public final android.widget.TextView typeText;
    /**
     * Held directly rather than through an ObservableField; null until setDetailResult is called,
     * and getDetailResult returns the last value set.
     */
    @Bindable
    protected DriverService.WalletFinanceDetailResponse.Result mDetailResult;

    @Nullable
    public DriverService.WalletFinanceDetailResponse.Result getDetailResult() {
        return mDetailResult;
    }

    /**
     * The concrete subclass implements this. Setting the result is the only way shown here for the
     * detail views to receive values.
     */
    public abstract void setDetailResult(@Nullable DriverService.WalletFinanceDetailResponse.Result DetailResult);
    /**
     * Uses the default binding component. With attachToRoot true, the inflated tree is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static WalletFinanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WalletFinanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding type made for the layout
        // passed in.
        return (WalletFinanceDetailBinding)DataBindingUtil
            .inflate(inflater, com.quavivia.driver.R.layout.wallet_financedetail_act, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view comes back detached and the caller must place it.
     */
    @NonNull
    public static WalletFinanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as above, but with a caller-chosen binding component, which may be null.
     */
    @NonNull
    public static WalletFinanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (WalletFinanceDetailBinding)DataBindingUtil.inflate(inflater, com.quavivia.driver.R.layout.wallet_financedetail_act, null, false, bindingComponent);
    }
    /**
     * The view must already come from wallet_financedetail_act, for example one set by
     * setContentView.
     */
    public static WalletFinanceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.bind with this layout id so the view is matched to the right
     * binding type.
     */
    public static WalletFinanceDetailBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (WalletFinanceDetailBinding)bind(bindingComponent,view, com.quavivia.driver.R.layout.wallet_financedetail_act);
    }
}
