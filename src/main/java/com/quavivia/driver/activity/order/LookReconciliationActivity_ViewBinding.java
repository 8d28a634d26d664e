/*
 * Binds LookReconciliationActivity's view fields to views found under a root view, and undoes that
 * binding, in the generated ButterKnife style. The constructor looks up every bound id, assigns
 * each view to its activity field, and attaches click listeners to the back icon and the title
 * text. unbind nulls those fields, detaches both listeners and then defers to
 * BaseActivity_ViewBinding. The fields set here must match the activity's @BindView list, and
 * unbind may run only once per binding.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class LookReconciliationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LookReconciliationActivity target;
  /**
   * These two views are kept only so unbind can remove the listeners set on them.
   */
  private View titleBarBackIconListener;
  private View titleBarTextListener;

  @UiThread
  public LookReconciliationActivity_ViewBinding(LookReconciliationActivity paramLookReconciliationActivity) {
    // The single-argument form searches the window's decor view, so the activity's layout must
    // already be in the window.
    this(paramLookReconciliationActivity, paramLookReconciliationActivity.getWindow().getDecorView());
  }

  @UiThread
  public LookReconciliationActivity_ViewBinding(LookReconciliationActivity activity, View source) {
    super(activity, source);

    View view3;
    target = activity;
    // Each findRequired call throws IllegalStateException naming the field when the id is absent
    // or the view has the wrong type, so a layout that lacks any of these ids fails at bind time.
    activity.svReconciliation = Utils.findRequiredViewAsType(source, R.id.sv_look_reconciliation, "field 'svReconciliation'", ScrollView.class);
    activity.llMileage = Utils.findRequiredViewAsType(source, R.id.ll_actual_mileage, "field 'llMileage'", LinearLayout.class);
    activity.llTime = Utils.findRequiredViewAsType(source, R.id.ll_actual_time, "field 'llTime'", LinearLayout.class);
    activity.llCharge = Utils.findRequiredViewAsType(source, R.id.ll_high_speed_charge, "field 'llCharge'", LinearLayout.class);
    activity.llParkingFee = Utils.findRequiredViewAsType(source, R.id.ll_parking_fee, "field 'llParkingFee'", LinearLayout.class);
    activity.lineMileage = Utils.findRequiredView(source, R.id.line_actual_mileage, "field 'lineMileage'");
    activity.lineTime = Utils.findRequiredView(source, R.id.line_actual_time, "field 'lineTime'");
    activity.lineCharge = Utils.findRequiredView(source, R.id.line_high_speed_charge, "field 'lineCharge'");
    // view3 is reused for both title views: the same View is cast into the field, saved for
    // unbind, and given a listener built from this binding and the activity.
    view3 = Utils.findRequiredView(source, R.id.title_bar_back_icon, "field 'titleBarBackIcon' and method 'onViewClicked'");
    activity.titleBarBackIcon = Utils.castView(view3, R.id.title_bar_back_icon, "field 'titleBarBackIcon'", ImageView.class);
    titleBarBackIconListener = view3;
    view3.setOnClickListener(new LookReconciliationBackClickListener(this, activity));
    view3 = Utils.findRequiredView(source, R.id.title_bar_text, "field 'titleBarText' and method 'onViewClicked'");
    activity.titleBarText = Utils.castView(view3, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
    titleBarTextListener = view3;
    view3.setOnClickListener(new LookReconciliationTitleClickListener(this, activity));
    activity.titleBarRightText = Utils.findRequiredViewAsType(source, R.id.title_bar_right_text, "field 'titleBarRightText'", TextView.class);
    activity.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    activity.actualMileage = Utils.findRequiredViewAsType(source, R.id.actual_mileage, "field 'actualMileage'", TextView.class);
    activity.actualTime = Utils.findRequiredViewAsType(source, R.id.actual_time, "field 'actualTime'", TextView.class);
    activity.highSpeedCharge = Utils.findRequiredViewAsType(source, R.id.high_speed_charge, "field 'highSpeedCharge'", TextView.class);
    activity.parkingFee = Utils.findRequiredViewAsType(source, R.id.parking_fee, "field 'parkingFee'", TextView.class);
    activity.reasonTitle = Utils.findRequiredViewAsType(source, R.id.reason_title, "field 'reasonTitle'", TextView.class);
    activity.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    activity.reasonNumber = Utils.findRequiredViewAsType(source, R.id.reason_number, "field 'reasonNumber'", TextView.class);
    activity.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    activity.iconLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'iconLayout'", LinearLayout.class);
    activity.processingProgress = Utils.findRequiredViewAsType(source, R.id.processing_progress, "field 'processingProgress'", TextView.class);

  }


  @Override
  public void unbind() {
    LookReconciliationActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
     // Nulling each field means the activity no longer holds references to the unbound views.
     target.svReconciliation = null;
     target.llMileage = null;
     target.llTime = null;
     target.llCharge = null;
     target.llParkingFee = null;
     target.lineMileage = null;
     target.lineTime = null;
     target.lineCharge = null;
     target.titleBarBackIcon = null;
     target.titleBarText = null;
     target.titleBarRightText = null;
     target.content = null;
     target.actualMileage = null;
     target.actualTime = null;
     target.highSpeedCharge = null;
     target.parkingFee = null;
     target.reasonTitle = null;
     target.reason = null;
     target.reasonNumber = null;
     target.icon = null;
     target.iconLayout = null;
     target.processingProgress = null;
    // The listeners are removed from the saved views, and the base class clears its own bindings
    // last.
    this.titleBarBackIconListener.setOnClickListener(null);
    this.titleBarBackIconListener = null;
    this.titleBarTextListener.setOnClickListener(null);
    this.titleBarTextListener = null;
    super.unbind();

  }

}
