/*
 * Finds the new password and confirm views under the given root and assigns them to
 * PasswordResetActivity's fields. It attaches a PasswordResetTextWatcher and a
 * PasswordResetClickListener. The views and listeners are kept so that unbind can detach exactly
 * what was added. unbind can run only once, because a second call finds target already null and
 * throws.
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
 * Binds PasswordResetActivity's views: the new password's watcher and the confirm click.
 */
public class PasswordResetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordResetActivity target;

  private View passwordNewView;

  private TextWatcher passwordNewWatcher;

  private View confirmView;

  @UiThread
  public PasswordResetActivity_ViewBinding(PasswordResetActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordResetActivity_ViewBinding(final PasswordResetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.password_new, "field 'newPasswordEditText' and method 'onTextChanged'");
    target.newPasswordEditText = Utils.castView(view, R.id.password_new, "field 'newPasswordEditText'", EditText.class);
    passwordNewView = view;
    // The watcher holds this binding and the activity, and is kept in a field so that unbind can
    // remove that same instance.
    passwordNewWatcher = new PasswordResetTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(passwordNewWatcher);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirm, "field 'confirmButton'", Button.class);
    confirmView = view;
    // The click listener is not stored. unbind clears it through confirmView instead.
    view.setOnClickListener(new PasswordResetClickListener(this, target));
  }

  @Override
  public void unbind() {
    PasswordResetActivity target = this.target;
    // A second unbind stops here with IllegalStateException, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPasswordEditText = null;
    target.confirmButton = null;

    ((TextView) passwordNewView).removeTextChangedListener(passwordNewWatcher);
    // The watcher was removed with the same instance that was added, and only then is the
    // reference dropped.
    passwordNewWatcher = null;
    passwordNewView = null;
    // Clearing the click listener stops a later tap from reaching an unbound activity.
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base unbind runs last, after this class's views are released.
    super.unbind();
  }
}
