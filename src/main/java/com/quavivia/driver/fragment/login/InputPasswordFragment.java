/*
 * Collects a password and a verification code for a phone number given through setup, then signs
 * the driver in. Both text fields report to this fragment as a TextWatcher, and every change
 * recomputes whether the code and login buttons are enabled. A code request goes to
 * UserApi.checkCode and is answered by CheckCodeCallback, which starts the countdown that
 * CountDownCallback ends. Login first checks storage and location permissions, then calls
 * UserApi.loginWithPhone and lets LoginCallback pass the response to the LoginListener. setup must
 * run before any button is clicked, since loginService and listener start as null.
 */
package com.quavivia.driver.fragment.login;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.activity.user.LoginActivity;
import com.quavivia.driver.activity.user.UserAuthActivity;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.permission.PermissionChecker;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.widget.CountDownButton;

public class InputPasswordFragment extends Fragment implements TextWatcher, View.OnClickListener {
    private EditText passwordInput;
    private EditText checkCodeInput;

    /**
     * Package-visible so CheckCodeCallback and CountDownCallback can drive its countdown and
     * enabled state.
     */
    CountDownButton checkCodeButton;
    private Button loginButton;
    private TextView forgetPasswordView;
    private ImageView backIcon;

    private UserApi loginService;
    /**
     * Starts empty, which keeps both buttons disabled until setup supplies a number.
     */
    private String phoneNumber = "";

    /**
     * Package-visible so LoginCallback can report success; the back icon also calls onBack on it.
     */
    LoginListener listener;

    /**
     * While any of these is denied, login is refused and the permission screen opens instead.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Sends the trimmed password and code. The host activity is cast to LoginActivity to serve as
     * the CountedDialogHost for the progress callback, so the fragment must be hosted by a
     * LoginActivity.
     */
    public void login() {
        loginService.loginWithPhone(
            phoneNumber,
            getPasswordText(),
            getCheckCodeText()
        ).async(new LoginCallback(this, (LoginActivity) getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(
            R.layout.fragment_input_password,
            container,
            false
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        passwordInput = (EditText) view.findViewById(R.id.password);
        checkCodeInput = (EditText) view.findViewById(R.id.check_code);
        checkCodeButton = (CountDownButton) view.findViewById(R.id.get_check_code);
        forgetPasswordView = (TextView) view.findViewById(R.id.forget_password);
        loginButton = (Button) view.findViewById(R.id.login);
        backIcon = (ImageView) view.findViewById(R.id.title_bar_back_icon);

        checkCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        passwordInput.addTextChangedListener(this);
        checkCodeInput.addTextChangedListener(this);

        // Sets the starting enabled state before anything is typed; with an empty phone number the
        // login button stays disabled.
        updateLoginButton();
        // The countdown starts from 60; its idle text and countdown format come from string
        // resources, and the finish listener enables the button again.
        checkCodeButton.setStartCount(60);
        checkCodeButton.setIdleText(getString(R.string.check_code));
        checkCodeButton.setCountdownFormat(getString(R.string.count_down_pattern));
        checkCodeButton.setOnFinishListener(new CountDownCallback(this));
        updateCheckCodeButton();

        setHintWithSize(checkCodeInput, getString(R.string.check_code_hint));
        setHintWithSize(passwordInput, getString(R.string.password_hint));
    }

    public void setup(String phoneNumber, UserApi loginService, LoginListener listener) {
        this.phoneNumber = phoneNumber;
        this.loginService = loginService;
        this.listener = listener;
    }

    /**
     * Enabled only with a phone number and no running countdown, so recomputing this on every
     * keystroke never enables the button in the middle of a count.
     */
    private void updateCheckCodeButton() {
        checkCodeButton.setEnabled(!TextUtils.isEmpty(phoneNumber) && !checkCodeButton.isCounting());
    }

    private void updateLoginButton() {
        // Example: with a phone number set and a password of only spaces, the trimmed password is
        // empty, so login stays disabled.
        loginButton.setEnabled(!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(getPasswordText()) && !TextUtils.isEmpty(getCheckCodeText()));
    }

    /**
     * Applies a 13 dip span to the whole hint, so only the hint's size changes and typed text
     * keeps the field's own size.
     */
    public void setHintWithSize(EditText editText, String hintStr) {
        SpannableString ss = new SpannableString(hintStr);
        //设置字体大小 true表示单位是dip
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    private String getPasswordText() {
        // Trimmed, so input made only of spaces counts as empty for the button state and is never
        // sent as a password.
        return passwordInput.getText().toString().trim();
    }

    private String getCheckCodeText() {
        return checkCodeInput.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_check_code:
                // The result goes to CheckCodeCallback; the host is cast to LoginActivity, the
                // same as in login.
                loginService.checkCode(phoneNumber, 0).async(new CheckCodeCallback(this, (LoginActivity) getActivity()));
                break;
            case R.id.login:
                Log.d("login", "starting login");
                PermissionChecker permissionChecker = new PermissionChecker(getActivity());
                // 判断权限
                if (permissionChecker.isAnyPermissionDenied(requiredPermissions)) {
                    Log.d("login", "not permission");
                    // 跳转申请权限界面
                    PermissionActivity.start(getActivity(), 0, requiredPermissions);
                    // Returns without logging in, so the user must press login again after
                    // granting the permissions.
                    return;
                }

                Log.d("login", "starting login method");
                login();
                break;
            case R.id.forget_password:
                // Opens the authentication screen with the current phone number.
                UserAuthActivity.start(getActivity(), phoneNumber);
                break;
            case R.id.title_bar_back_icon:
                listener.onBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both buttons are recomputed from the current field values, whichever field changed.
        updateCheckCodeButton();
        updateLoginButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Implemented by the host: onLoginSuccess receives the response through LoginCallback, and
     * onBack handles the title-bar back icon.
     */
    public interface LoginListener {
        void onLoginSuccess(DriverService.LoginResponse loginResponse);
        void onBack();
    }
}
