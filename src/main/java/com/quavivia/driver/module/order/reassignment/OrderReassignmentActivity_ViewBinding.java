/*
 * Connects the activity's layout to its fields. The constructor looks up each required view under
 * the source root by id, casts it and stores it in the activity, and gives four clickable views a
 * listener that routes to onViewClicked. Those four views are also kept here so that unbind,
 * called once after construction, can null every activity field, detach their listeners and then
 * let the base binding clear its own part.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class OrderReassignmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and unbind uses it as its already-cleared check.
   */
  private OrderReassignmentActivity activity;

  /**
   * These four views are kept only so unbind can remove the listeners the constructor set on them.
   */
  private View titleBarTextView;
  private View titleBarRightTextView;
  private View reassignmentTypesView;
  private View conflictBoxView;

  @UiThread
  public OrderReassignmentActivity_ViewBinding(OrderReassignmentActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReassignmentActivity_ViewBinding(final OrderReassignmentActivity target, View source) {
    // The base binding works over the same source before any field here is filled.
    super(target, source);

    this.activity = target;

    View view;
    // ButterKnife throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view is not a TextView, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.title_bar_text, "field 'titleBarText' and method 'onViewClicked'");
    target.titleBarText = Utils.castView(view, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
    titleBarTextView = view;
    // All four listeners forward to the same onViewClicked, which has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new TitleTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.title_bar_right_text, "field 'titleBarRightText' and method 'onViewClicked'");
    target.titleBarRightText = Utils.castView(view, R.id.title_bar_right_text, "field 'titleBarRightText'", TextView.class);
    titleBarRightTextView = view;
    view.setOnClickListener(new TitleRightTextClickListener(this, target));
    // Views with no click handler use the one-step lookup and cast, and the view itself is not
    // kept here.
    target.llDefLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'llDefLayout'", LinearLayout.class);
    target.ivDefIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivDefIcon'", ImageView.class);
    target.tvDefContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvDefContent'", TextView.class);
    target.llOrderReassignBox = Utils.findRequiredViewAsType(source, R.id.ll_order_reassignment_box, "field 'llOrderReassignBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_order_reassignment_types, "field 'llOrderReassignTypes' and method 'onViewClicked'");
    target.llOrderReassignTypes = Utils.castView(view, R.id.ll_order_reassignment_types, "field 'llOrderReassignTypes'", LinearLayout.class);
    reassignmentTypesView = view;
    view.setOnClickListener(new ReassignmentTypesClickListener(this, target));
    target.tvOrderReassignTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_order_reassignment_type_content, "field 'tvOrderReassignTypeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_cconflict_box, "field 'llOrderConflict' and method 'onViewClicked'");
    target.llOrderConflict = Utils.castView(view, R.id.ll_order_cconflict_box, "field 'llOrderConflict'", LinearLayout.class);
    conflictBoxView = view;
    view.setOnClickListener(new ConflictBoxClickListener(this, target));
    target.tvOrderConflictContent = Utils.findRequiredViewAsType(source, R.id.tv_order_conflict_content, "field 'tvOrderConflictContent'", TextView.class);
    target.tvChooseReasonHint = Utils.findRequiredViewAsType(source, R.id.tv_order_conflict_reason_choose, "field 'tvChooseReasonHint'", TextView.class);
    target.llOrderConflictReasonsInput = Utils.findRequiredViewAsType(source, R.id.ll_order_conflict_reasons_input, "field 'llOrderConflictReasonsInput'", LinearLayout.class);
    target.etReasonContent = Utils.findRequiredViewAsType(source, R.id.et_order_reassignment_reason_content, "field 'etReasonContent'", EditText.class);
    target.tvReasonNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_reassignment_reason_content_number, "field 'tvReasonNumber'", TextView.class);
    target.rvOrderConflictReasons = Utils.findRequiredViewAsType(source, R.id.rv_order_conflict_reason, "field 'rvOrderConflictReasons'", RecyclerView.class);
    // Stored as a plain View, so there is no cast and any widget type under this id is accepted.
    target.orderConflictReasonsLine = Utils.findRequiredView(source, R.id.order_conflict_reason_line, "field 'orderConflictReasonsLine'");
    target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tv_order_reassignment_photos_required, "field 'tvRequired'", TextView.class);
    target.rvOrderPhotos = Utils.findRequiredViewAsType(source, R.id.rv_order_reassignment_photos, "field 'rvOrderPhotos'", RecyclerView.class);
    target.tvPhotoNumbers = Utils.findRequiredViewAsType(source, R.id.tv_order_reassignment_photos_number, "field 'tvPhotoNumbers'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderReassignmentActivity target = this.activity;
    // A second call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call throws even if something later in this method
    // fails.
    activity = null;

    target.titleBarText = null;
    target.titleBarRightText = null;
    target.llDefLayout = null;
    target.ivDefIcon = null;
    target.tvDefContent = null;
    target.llOrderReassignBox = null;
    target.llOrderReassignTypes = null;
    target.tvOrderReassignTypeContent = null;
    target.llOrderConflict = null;
    target.tvOrderConflictContent = null;
    target.tvChooseReasonHint = null;
    target.llOrderConflictReasonsInput = null;
    target.etReasonContent = null;
    target.tvReasonNumber = null;
    target.rvOrderConflictReasons = null;
    target.orderConflictReasonsLine = null;
    target.tvRequired = null;
    target.rvOrderPhotos = null;
    target.tvPhotoNumbers = null;

    // Removing the listeners drops each view's hold on its listener, and through it on the
    // activity that listener stores.
    titleBarTextView.setOnClickListener(null);
    titleBarTextView = null;
    titleBarRightTextView.setOnClickListener(null);
    titleBarRightTextView = null;
    reassignmentTypesView.setOnClickListener(null);
    reassignmentTypesView = null;
    conflictBoxView.setOnClickListener(null);
    conflictBoxView = null;

    // The base class releases its bindings last, after this class's own.
    super.unbind();
  }
}
