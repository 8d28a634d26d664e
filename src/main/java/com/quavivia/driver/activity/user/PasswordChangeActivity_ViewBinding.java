/*
 * Finds the old password, new password and confirm views under the given root and assigns them to
 * PasswordChangeActivity's fields. It attaches a TextWatcher to each password field and a click
 * listener to confirm. The views and watchers are kept here so that unbind can detach exactly the
 * listeners it added. unbind can run only once, because a second call finds target already null
 * and throws.
 */
package com.quavivia.driver.activity.user;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

/**
 * Binds PasswordChangeActivity's views: a watcher on each password field and the confirm click.
 */
public class PasswordChangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordChangeActivity target;

  private View passwordView;

  private TextWatcher passwordWatcher;

  private View passwordNewView;

  private TextWatcher passwordNewWatcher;

  private View confirmView;

  @UiThread
  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.password, "field 'oldPasswordEditText' and method 'onTextChanged'");
    target.oldPasswordEditText = Utils.castView(view, R.id.password, "field 'oldPasswordEditText'", EditText.class);
    passwordView = view;
    // Both watchers call the same onTextChanged on the activity, so edits to either field arrive
    // through one method.
    passwordWatcher = new OldPasswordTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.password_new, "field 'newPasswordEditText' and method 'onTextChanged'");
    target.newPasswordEditText = Utils.castView(view, R.id.password_new, "field 'newPasswordEditText'", EditText.class);
    passwordNewView = view;
    passwordNewWatcher = new NewPasswordTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(passwordNewWatcher);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirm, "field 'confirmButton'", Button.class);
    confirmView = view;
    view.setOnClickListener(new PasswordChangeClickListener(this, target));
  }

  @Override
  public void unbind() {
    PasswordChangeActivity target = this.target;
    // A second unbind stops here with IllegalStateException, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEditText = null;
    target.newPasswordEditText = null;
    target.confirmButton = null;

    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    // The listener is removed with the same instance that was added, and only then is the
    // reference dropped.
    passwordWatcher = null;
    passwordView = null;
    ((TextView) passwordNewView).removeTextChangedListener(passwordNewWatcher);
    passwordNewWatcher = null;
    passwordNewView = null;
    // Clearing the click listener stops a later tap from reaching an unbound activity.
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base unbind runs last, after this class's views are released.
    super.unbind();
  }
}
