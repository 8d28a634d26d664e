/*
 * Attaches LoginActivity's annotated fields and handlers to the views under a given root. Each
 * required view is looked up by id and cast, and the description string names the field or method
 * for the error raised when the view is missing or has the wrong type. Clickable views get
 * forwarder listeners built with this binding and the target, and both edit fields get text
 * watchers. Every view and watcher that receives a listener is kept in a field, so unbind can
 * detach exactly what was attached. unbind nulls the target's fields, removes the listeners, then
 * runs the base unbind; a second call throws.
 */
package com.quavivia.driver.activity.user;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;
import com.quavivia.driver.widget.CountDownButton;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private LoginActivity target;

  private View registerView;

  private View getCheckCodeView;

  private View checkCodeView;

  private TextWatcher checkCodeWatcher;

  private View phoneCannotLoggedView;

  private View phoneNumberView;

  private TextWatcher phoneNumberWatcher;

  private View protocolView;

  private View nextView;

  private View privacyView;

  private View forgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view serves as the root in which all ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base class binds its own fields before this class binds the login views.
    super(target, source);

    this.target = target;

    View view;
    target.copyrightTextView = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyrightTextView'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.register, "field 'registerTextView' and method 'onClick'");
    target.registerTextView = Utils.castView(view, R.id.register, "field 'registerTextView'", TextView.class);
    registerView = view;
    view.setOnClickListener(new LoginActionClickForwarder(this, target));
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumberEditText' and method 'onTextChanged'");
    target.phoneNumberEditText = Utils.castView(view, R.id.phone_number, "field 'phoneNumberEditText'", EditText.class);
    phoneNumberView = view;
    // The watcher is kept so unbind can remove this exact instance from the view.
    phoneNumberWatcher = new PhoneNumberTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(phoneNumberWatcher);
    view = Utils.findRequiredView(source, R.id.check_code, "field 'checkCodeEditText' and method 'onTextChanged'");
    target.checkCodeEditText = Utils.castView(view, R.id.check_code, "field 'checkCodeEditText'", EditText.class);
    checkCodeView = view;
    checkCodeWatcher = new CheckCodeTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(checkCodeWatcher);
    view = Utils.findRequiredView(source, R.id.next, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.next, "field 'nextButton'", Button.class);
    nextView = view;
    view.setOnClickListener(new LoginSubmitClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.get_check_code, "field 'checkCodeButton' and method 'onClick'");
    target.checkCodeButton = Utils.castView(view, R.id.get_check_code, "field 'checkCodeButton'", CountDownButton.class);
    getCheckCodeView = view;
    view.setOnClickListener(new LoginClickForwarder(this, target));
    target.checkPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'checkPrivacy'", CheckBox.class);
    // forget_password has only a click handler and no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new LoginHintClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    protocolView = view;
    view.setOnClickListener(new LoginOptionClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new LoginTabClickForwarder(this, target));
    view = Utils.findRequiredView(source, R.id.phone_cannot_logged, "method 'onClick'");
    phoneCannotLoggedView = view;
    view.setOnClickListener(new LoginViewClickForwarder(this, target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyrightTextView = null;
    target.registerTextView = null;
    target.tvAreaCode = null;
    target.phoneNumberEditText = null;
    target.checkCodeEditText = null;
    target.nextButton = null;
    target.checkCodeButton = null;
    target.checkPrivacy = null;

    // Click listeners are removed before the references are dropped, so the views no longer point
    // back into this binding.
    registerView.setOnClickListener(null);
    registerView = null;
    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberWatcher);
    phoneNumberWatcher = null;
    phoneNumberView = null;
    ((TextView) checkCodeView).removeTextChangedListener(checkCodeWatcher);
    checkCodeWatcher = null;
    checkCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    getCheckCodeView.setOnClickListener(null);
    getCheckCodeView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    phoneCannotLoggedView.setOnClickListener(null);
    phoneCannotLoggedView = null;

    // The base unbind runs last, after every login-specific binding is cleared.
    super.unbind();
  }
}
