/*
 * Wires the identity-check screen's input fields and click handlers to its layout, and undoes that
 * wiring on unbind. The constructor looks up each required view in source and stores three edit
 * texts and the countdown button into the activity's fields. It gives the get-code view and the
 * next view each a new UserAuthClickListener tied to this binding and the activity. unbind may run
 * only once: it clears the activity's fields and both listeners, then lets the base class clear
 * its own.
 */
package com.quavivia.driver.activity.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;
import com.quavivia.driver.widget.CountDownButton;

/**
 * Binds UserAuthActivity's views; both buttons go to its onClick.
 */
public class UserAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserAuthActivity target;

  private View getCheckCodeView;

  private View nextView;

  @UiThread
  public UserAuthActivity_ViewBinding(UserAuthActivity target) {
    // With no source given, every view is looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAuthActivity_ViewBinding(final UserAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberEditText'", EditText.class);
    target.checkCodeEditText = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'checkCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_check_code, "field 'checkCodeButton' and method 'onClick'");
    target.checkCodeButton = Utils.castView(view, R.id.get_check_code, "field 'checkCodeButton'", CountDownButton.class);
    // The view is kept so that unbind can detach its listener after the target's fields are
    // nulled.
    getCheckCodeView = view;
    view.setOnClickListener(new UserAuthClickListener(this, target));
    target.idCardEditText = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCardEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new UserAuthClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserAuthActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberEditText = null;
    target.checkCodeEditText = null;
    target.checkCodeButton = null;
    target.idCardEditText = null;

    getCheckCodeView.setOnClickListener(null);
    getCheckCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
