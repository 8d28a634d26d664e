/*
 * Reads the phone from the intent extra and takes a new password. Confirm is enabled only when the
 * trimmed password has at least 8 characters. Phone and password then go to verifyForgetPassword,
 * with PasswordResetCallback handling the reply and this activity hosting the progress dialog.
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

/**
 * Second step of a forgotten password, after UserAuthActivity: the new password for the phone
 * (at least 8 characters, as on PasswordChangeActivity), then back to login.
 */
public class PasswordResetActivity extends BaseActivity {
  @BindView(R.id.password_new)
  protected EditText newPasswordEditText;
  @BindView(R.id.confirm)
  protected Button confirmButton;

  private UserApi apiService = ApiRegistry.getApi(UserApi.class);

  public static void start(Activity context, String phone) {
    ActivityNavigator.from(context).to(PasswordResetActivity.class).putExtra("phone", phone).start();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_password_reset;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs once at create, so confirm starts disabled while the field is empty and before any text
    // change fires.
    updateConfirmButton();
  }

  private void updateConfirmButton() {
    // The length is counted after trimming. For example, "  1234567 " trims to 7 characters and
    // keeps confirm disabled.
    confirmButton.setEnabled(!TextUtils.isEmpty(getNewPassword()) && getNewPassword().length() >= 8);
  }

  @OnTextChanged(R.id.password_new)
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    updateConfirmButton();
  }

  private String getNewPassword() {
    return newPasswordEditText.getText().toString().trim();
  }

  @OnClick(R.id.confirm)
  protected void onClick(View view) {
    switch (view.getId()) {
      case R.id.confirm:
        // The password sent is the same trimmed value whose length was checked.
        apiService.verifyForgetPassword(getIntent().getStringExtra("phone"), getNewPassword())
            .async(new PasswordResetCallback(this, this));
        break;
    }
  }
}
