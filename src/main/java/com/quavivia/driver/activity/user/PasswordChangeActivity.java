/*
 * Lets the user change their password. The confirm button is re-checked on every edit in either
 * field and is enabled only when both trimmed passwords are non-empty and the new one has at least
 * 8 characters. Pressing confirm sends the old and new values to changePassword, and the reply
 * goes to PasswordChangeCallback.
 */
package com.quavivia.driver.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;

public class PasswordChangeActivity extends BaseActivity {
  @BindView(R.id.password)
  protected EditText oldPasswordEditText;
  @BindView(R.id.password_new)
  protected EditText newPasswordEditText;
  @BindView(R.id.confirm)
  protected Button confirmButton;

  private UserApi apiService = ApiRegistry.getApi(UserApi.class);

  public static void start(Activity context) {
    ActivityNavigator.from(context).to(PasswordChangeActivity.class).start();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_change_password;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With both fields empty at creation, the button starts disabled.
    updateConfirmButton();
  }

  private void updateConfirmButton() {
    // Lengths are counted after trimming: " abc1234 " counts as 7 and keeps the button disabled,
    // while "abcd1234" counts as 8 and enables it.
    confirmButton.setEnabled(!TextUtils.isEmpty(getOldPassword()) && !TextUtils.isEmpty(getNewPassword()) && getNewPassword().length() >= 8);
  }

  @OnTextChanged({R.id.password, R.id.password_new})
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    updateConfirmButton();
  }

  private String getOldPassword() {
    return oldPasswordEditText.getText().toString().trim();
  }

  private String getNewPassword() {
    return newPasswordEditText.getText().toString().trim();
  }

  @OnClick(R.id.confirm)
  protected void onClick(View view) {
    switch (view.getId()) {
      case R.id.confirm:
        // Both values are read and trimmed at click time, so the trimmed strings are what get
        // sent.
        apiService.changePassword(getOldPassword(), getNewPassword()).async(new PasswordChangeCallback(this, this));
        break;
    }
  }
}
