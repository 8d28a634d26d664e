/*
 * Prefills the phone field from the intent and sets the code button to count down from 60. A tap
 * either requests a check code or sends phone, code and ID card number to forgetPassword, each
 * trimmed. Replies go to UserAuthCheckCodeCallback and UserAuthCallback, with this activity as the
 * progress dialog host.
 */
package com.quavivia.driver.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.widget.CountDownButton;

/**
 * First step of a forgotten password: the phone, an SMS check code and the ID card number. When
 * the server accepts them, PasswordResetActivity takes the new password.
 */
public class UserAuthActivity extends BaseActivity {
  @BindView(R.id.phone_number)
  protected EditText phoneNumberEditText;
  @BindView(R.id.check_code)
  protected EditText checkCodeEditText;
  @BindView(R.id.get_check_code)
  protected CountDownButton checkCodeButton;
  @BindView(R.id.id_card)
  protected EditText idCardEditText;

  private UserApi apiService = ApiRegistry.getApi(UserApi.class);

  public static void start(Activity context, String phone) {
    ActivityNavigator.from(context).to(UserAuthActivity.class).putExtra("phone", phone).start();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_user_auth;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    phoneNumberEditText.setText(getIntent().getStringExtra("phone"));
    // The button counts down from 60, shows the value with count_down_pattern, and uses check_code
    // as its idle text.
    checkCodeButton.setStartCount(60);
    checkCodeButton.setIdleText(getString(R.string.check_code));
    checkCodeButton.setCountdownFormat(getString(R.string.count_down_pattern));
  }

  @Override
  protected void onDestroy() {
    // Returns the button to its idle state before the activity is destroyed.
    checkCodeButton.resetToIdle();
    super.onDestroy();
  }

  /**
   * Trimmed, so spaces around the prefilled or typed number are not sent.
   */
  final String getPhoneNumber() {
    return phoneNumberEditText.getText().toString().trim();
  }

  @OnClick({R.id.get_check_code, R.id.next})
  protected void onClick(View view) {
    switch (view.getId()) {
      case R.id.get_check_code:
        // A running countdown means a code was sent less than a minute ago.
        if (!checkCodeButton.isCounting()) {
          apiService.checkCode(getPhoneNumber(), 0).async(new UserAuthCheckCodeCallback(this, this));
        }
        break;
      case R.id.next:
        // Nothing is checked locally before sending, so an empty code or ID card still reaches the
        // server.
        apiService.forgetPassword(getPhoneNumber(), checkCodeEditText.getText().toString().trim(),
            idCardEditText.getText().toString().trim()).async(new UserAuthCallback(this, this));
        break;
    }
  }
}
