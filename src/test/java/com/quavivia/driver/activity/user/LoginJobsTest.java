/*
 * Drives the login, password-reset, password-change and logout screens under Robolectric against
 * the StubServer from Jobs.connect(), as a driver would tap and type. Verification codes are read
 * from the server's record of the last code sent to a phone, then typed back in. The passwordStep
 * helper brings LoginActivity to its password fragment, and settings logs in through UserApi and
 * then opens SettingActivity from MainActivity. Every test ends with Jobs.settle().
 */
package com.quavivia.driver.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.quavivia.driver.Jobs.type;
import static com.quavivia.driver.Jobs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.activity.setting.SettingActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.websocket.UserSession;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The login screens against the server stand-in, as a driver taps and types. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final String PHONE = "13800000001";
    /**
     * The server is reassigned in connect() before each test, so every test reads the instance
     * returned for it.
     */
    private static StubServer server;



    @Before
    public void connect() {
        server = Jobs.connect();
    }

    @After
    public void settle() {
        // Jobs.settle() runs after every test, whether it passed or failed.
        Jobs.settle();
    }

    private LoginActivity passwordStep() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The privacy checkbox must be ticked before next. The step finishes only once the
        // activity reports that the password fragment is showing.
        type(login.getWindow().getDecorView(), R.id.phone_number, PHONE);
        login.findViewById(R.id.cb_privacy).performClick();
        login.findViewById(R.id.next).performClick();
        waitFor(() -> login.fragmentShown);
        return login;
    }

    @Test
    public void passwordLoginOpensTheMainScreen() {
        LoginActivity login = passwordStep();
        View fragment = login.loginFragment.getView();
        type(fragment, R.id.password, "123456");
        fragment.findViewById(R.id.get_check_code).performClick();
        // The server's record of the code sent to this phone is polled for, and that code is then
        // typed into the fragment.
        waitFor(() -> server.smsCode(PHONE) != null);
        type(fragment, R.id.check_code, server.smsCode(PHONE));
        // These permissions are granted on the application's shadow before the tap, so any check
        // made during login finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        fragment.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
        // Success is checked on both sides: the server marks the phone logged in, and the finished
        // login screen started MainActivity.
        assertTrue(server.isLoggedIn(PHONE));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersText() {
        LoginActivity login = passwordStep();
        View fragment = login.loginFragment.getView();
        type(fragment, R.id.password, "wrong-password");
        // The code is never requested, so the only check is that the toast shows exactly the
        // server's text for a wrong password while the login screen stays open.
        type(fragment, R.id.check_code, "000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        fragment.findViewById(R.id.login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void checkCodeStartsAMinuteCountdown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.getWindow().getDecorView(), R.id.phone_number, PHONE);
        login.checkCodeButton.performClick();
        waitFor(() -> server.smsCode(PHONE) != null && login.checkCodeButton.isCounting());
        assertFalse(login.checkCodeButton.isEnabled());
        // Moving the main looper 61 seconds ahead runs past the one-minute countdown, after which
        // the button stops counting and is enabled again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertFalse(login.checkCodeButton.isCounting());
        assertTrue(login.checkCodeButton.isEnabled());
    }

    @Test
    public void forgottenPasswordIsResetThroughIdCardAndCode() {
        // The phone number comes in through the intent's phone extra, which is also the number the
        // code is sent to.
        UserAuthActivity auth = Robolectric.buildActivity(UserAuthActivity.class,
                new Intent().putExtra("phone", "13800000002")).setup().get();
        auth.findViewById(R.id.get_check_code).performClick();
        waitFor(() -> server.smsCode("13800000002") != null);
        type(auth.getWindow().getDecorView(), R.id.check_code, server.smsCode("13800000002"));
        type(auth.getWindow().getDecorView(), R.id.id_card, "110101198202020022");
        auth.findViewById(R.id.next).performClick();
        waitFor(auth::isFinishing);
        Intent next = shadowOf(auth).getNextStartedActivity();
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class, next).setup().get();
        // A seven-character new password leaves confirm disabled, while "newpass88" is accepted;
        // the test checks only these two inputs.
        type(reset.getWindow().getDecorView(), R.id.password_new, "1234567");
        assertFalse(reset.confirmButton.isEnabled());
        type(reset.getWindow().getDecorView(), R.id.password_new, "newpass88");
        reset.confirmButton.performClick();
        waitFor(reset::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    /** The driver logs in and opens Settings from the home tab. */
    private SettingActivity settings(String phone, String password) {
        // sync() makes the login finish before MainActivity is built, so the home tab starts with
        // a logged-in driver.
        ApiRegistry.getApi(UserApi.class).loginWithPhone(phone, password, "").sync();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.setting).performClick();
        return Jobs.next(SettingActivity.class);
    }

    @Test
    public void passwordChangeLogsTheDriverOut() {
        // The new password changed88 replaces 654321 on the server for 13800000003, the phone
        // SettingJobsTest logs in with. The change must also clear the session token, which the
        // last assertion checks.
        SettingActivity setting = settings("13800000003", "654321");
        setting.findViewById(R.id.change_password_panel).performClick();
        PasswordChangeActivity change = Jobs.next(PasswordChangeActivity.class);
        type(change.getWindow().getDecorView(), R.id.password, "654321");
        type(change.getWindow().getDecorView(), R.id.password_new, "changed88");
        change.confirmButton.performClick();
        waitFor(change::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserSession.getInstance().getToken());
    }

    @Test
    public void logoutFromSettingsOpensTheLoginScreen() {
        SettingActivity setting = settings(PHONE, "123456");
        setting.findViewById(R.id.logout).performClick();
        MultistagePopupWindowActivity popup = Jobs.next(MultistagePopupWindowActivity.class);
        RecyclerView panels = popup.findViewById(R.id.popup_list);
        // The popup list is measured and laid out so that its first panel's view exists before its
        // button1 is clicked.
        panels.measure(0, 0);
        panels.layout(0, 0, 1000, 2000);
        panels.getChildAt(0).findViewById(android.R.id.button1).performClick();
        waitFor(() -> !server.isLoggedIn(PHONE));
        // The next screen is only peeked, so the condition can be polled until the login screen's
        // intent shows up.
        waitFor(() -> LoginActivity.class.getName().equals(nextScreen()));
    }

    private static String nextScreen() {
        // This returns null while no launch is queued, which lets waitFor in
        // logoutFromSettingsOpensTheLoginScreen poll it safely.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loginLinksOpenTheirPagesAndBackHidesThePasswordStep() {
        LoginActivity login = passwordStep();
        // A full back press, down then up, hides the password step and the fragment container
        // without finishing LoginActivity, so the privacy link still opens its page.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(login.fragmentShown);
        assertEquals(View.GONE, login.findViewById(R.id.fragment_container).getVisibility());
        login.findViewById(R.id.tv_privacy).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
