/*
 * A Butter Knife binding that looks up each view of ReconciliationSubmitAcitivity by id, stores it
 * in the activity's fields and attaches click listeners to five views. The constructor does all
 * the lookups against a source view. unbind clears every field and listener, and it may run only
 * once. The clickable views are also kept in this class so their listeners can be removed later.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class ReconciliationSubmitAcitivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; a null value means the bindings have already been
     * cleared.
     */
    private ReconciliationSubmitAcitivity target;
    /**
     * The clickable views are held here because unbind needs each one to remove its listener, and
     * the back icon has no field in the activity.
     */
    private View titleBarRightTextView;
    private View iconView;
    private View deleteIconView;
    private View titleBarTextView;
    private View titleBarBackIconView;
    
    @UiThread
    public ReconciliationSubmitAcitivity_ViewBinding(ReconciliationSubmitAcitivity activity) {
        // When only the activity is given, its window's decor view is the root under which ids are
        // searched.
        this(activity, activity.getWindow().getDecorView());
    }
    
    @UiThread
    public ReconciliationSubmitAcitivity_ViewBinding(ReconciliationSubmitAcitivity target, View source) {
        // The parent binds its own views first, so this constructor adds only the views this
        // screen declares.
        super(target, source);
        this.target = target;
        View view;
        // findRequiredView throws if the layout has no view with this id, and castView throws if
        // the view is not a TextView. Both put the description text into the exception message.
        view = Utils.findRequiredView(source, R.id.title_bar_text, "field 'titleBarText' and method 'onClick'");
        target.titleBarText = Utils.castView(view, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
        titleBarTextView = view;
        view.setOnClickListener(new ReconciliationTitleTextClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.title_bar_right_text, "field 'titleBarRightText' and method 'onClick'");
        target.titleBarRightText = Utils.castView(view, R.id.title_bar_right_text, "field 'titleBarRightText'", TextView.class);
        titleBarRightTextView = view;
        view.setOnClickListener(new ReconciliationRightTextClickListener(this, target));
        // Views without click handling are found and cast in a single call and are not kept in
        // this class.
        target.actualMileage = Utils.findRequiredViewAsType(source, R.id.actual_mileage, "field 'actualMileage'", EditText.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.actualTime = Utils.findRequiredViewAsType(source, R.id.actual_time, "field 'actualTime'", EditText.class);
        target.highSpeedCharge = Utils.findRequiredViewAsType(source, R.id.high_speed_charge, "field 'highSpeedCharge'", EditText.class);
        target.parkingFee = Utils.findRequiredViewAsType(source, R.id.parking_fee, "field 'parkingFee'", EditText.class);
        target.reasonTitle = Utils.findRequiredViewAsType(source, R.id.reason_title, "field 'reasonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onClick'");
        target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
        iconView = view;
        view.setOnClickListener(new ReconciliationIconClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'onClick'");
        target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
        deleteIconView = view;
        view.setOnClickListener(new ReconciliationDeleteIconClickListener(this, target));
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
        target.reasonNumber = Utils.findRequiredViewAsType(source, R.id.reason_number, "field 'reasonNumber'", TextView.class);
        // The back icon only gets a listener; no field of the activity holds it.
        view = Utils.findRequiredView(source, R.id.title_bar_back_icon, "method 'onClick'");
        titleBarBackIconView = view;
        view.setOnClickListener(new ReconciliationBackClickListener(this, target));
    }
    
    @Override
    public void unbind() {
        ReconciliationSubmitAcitivity target = this.target;
        // A second unbind fails here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the guard above trips on any later
        // call.
        this.target = null;
        target.titleBarText = null;
        target.titleBarRightText = null;
        target.actualMileage = null;
        target.content = null;
        target.actualTime = null;
        target.highSpeedCharge = null;
        target.parkingFee = null;
        target.reasonTitle = null;
        target.icon = null;
        target.deleteIcon = null;
        target.reason = null;
        target.reasonNumber = null;
        // Removing the listeners means the views no longer reference them, since each listener
        // holds both the binding and the activity.
        titleBarTextView.setOnClickListener(null);
        titleBarTextView = null;
        titleBarRightTextView.setOnClickListener(null);
        titleBarRightTextView = null;
        iconView.setOnClickListener(null);
        iconView = null;
        deleteIconView.setOnClickListener(null);
        deleteIconView = null;
        titleBarBackIconView.setOnClickListener(null);
        titleBarBackIconView = null;
        // The parent unbinds last, after this class has cleared its own views.
        super.unbind();
    }
}
