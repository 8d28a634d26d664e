/*
 * Attaches a click listener to each of UrgentHelpActivity's four help buttons, forwarding every
 * click to its onClick, and detaches them on unbind. Each listener extends ButterKnife's
 * DebouncingOnClickListener, which drops further clicks until the main thread has handled the
 * current one. The views are kept in fields so unbind can reach them again.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class UrgentHelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UrgentHelpActivity target;

  /**
   * Kept so unbind can remove this view's listener; the other three view fields serve the same
   * purpose.
   */
  private View urgentContactView;

  private View callPoliceView;

  private View medicalAidView;

  private View trafficAccidentView;

  @UiThread
  public UrgentHelpActivity_ViewBinding(UrgentHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrgentHelpActivity_ViewBinding(final UrgentHelpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws when the layout lacks this id; the quoted text names the onClick method in that
    // error.
    view = Utils.findRequiredView(source, R.id.urgent_contact_custom_service, "method 'onClick'");
    urgentContactView = view;
    // The anonymous listener captures target, so it keeps a reference to the activity until it is
    // removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_police_help, "method 'onClick'");
    callPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_aid_help, "method 'onClick'");
    medicalAidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.traffic_accident_help, "method 'onClick'");
    trafficAccidentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and nulled first, so a second unbind throws before it reaches the view
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the view from holding on to the activity through the captured
    // target after unbind.
    urgentContactView.setOnClickListener(null);
    urgentContactView = null;
    callPoliceView.setOnClickListener(null);
    callPoliceView = null;
    medicalAidView.setOnClickListener(null);
    medicalAidView = null;
    trafficAccidentView.setOnClickListener(null);
    trafficAccidentView = null;

    super.unbind();
  }
}
