/*
 * Drives the settings screen and the screens it opens through real clicks under Robolectric, with
 * a logged-in driver session and the StubServer returned by Jobs.connect(). Each test reaches
 * SettingActivity the same way, by building MainActivity and clicking its settings entry. It then
 * reads the screen that was launched from the application's started-activity queue, or from a
 * dialog or toast. Several helpers cover shared steps: laying out RecyclerView rows, finding the
 * newest confirm button, and walking the update flow from the red point through the popup to
 * UpdateService. The update tests publish a version or an APK on the server first and then run
 * that flow.
 */
package com.quavivia.driver.activity.setting;

import static com.quavivia.driver.Jobs.next;
import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.order.PoiSearchActivity;
import com.quavivia.driver.activity.user.PasswordChangeActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.model.NavigationSettingInfo;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.util.update.UpdateService;
import com.quavivia.driver.websocket.UserSession;
import com.weltario.PersistentValue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and its panels, opened from the home tab's settings entry, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private static final String PHONE = "13800000003";
    /**
     * server holds the StubServer for the current test; loggedInTo remembers which server instance
     * the driver last logged in to, so that logIn can skip a repeat login.
     */
    private static StubServer server, loggedInTo;

    /**
     * The driver logs in once a class: a second login from this device's next socket would make
     * the server close the first one, which logs the app out.
     */
    @Before
    public void logIn() {
        server = Jobs.connect();
        UserApi users = ApiRegistry.getApi(UserApi.class);
        // A new login is made only when Jobs.connect() returned a different server object or when
        // UserApi holds no driver info. In every other case the earlier login is reused.
        if (loggedInTo != server || users.getDriverInfo() == null) {
            users.loginWithPhone(PHONE, "654321", "").sync();
            loggedInTo = server;
        }
        // The session token and user id are set before every test, even when the login was
        // skipped, so each test starts with the same session values.
        UserSession.getInstance().setToken(users.getDriverInfo().getToken());
        UserSession.getInstance().setUserId(PHONE);
    }

    /**
     * Builds and fully sets up a fresh MainActivity, clicks its settings entry, and hands the
     * launched intent to Jobs.next, which returns the SettingActivity it built.
     */
    private static SettingActivity settings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.setting).performClick();
        return next(SettingActivity.class);
    }

    private static Intent started() {
        // This takes the next started intent off the application's queue, so two calls in a row
        // return two different launches. It fails straight away when nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String screen() {
        return started().getComponent().getClassName();
    }

    private static View row(RecyclerView list, int index) {
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without these two calls. The index counts only the rows that fit in the
        // 1080x1920 area.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    /** The OK button of the last confirm dialog shown (a request's progress dialog may show after it). */
    private static View okButton() {
        // Idling the main looper lets any pending dialog show first. Dialogs are then scanned from
        // the newest back, because a progress dialog shown later has no button1 and is skipped.
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View ok = shown.get(i).findViewById(android.R.id.button1);
            if (ok != null) return ok;
        }
        throw new AssertionError("no confirm dialog");
    }

    @Test
    public void settingsPanelsOpenTheirScreens() {
        SettingActivity settings = settings();
        // Each click is checked straight away, because screen() takes only the next started
        // intent.
        settings.findViewById(R.id.about_panel).performClick();
        assertEquals(AboutActivity.class.getName(), screen());
        settings.findViewById(R.id.change_password_panel).performClick();
        assertEquals(PasswordChangeActivity.class.getName(), screen());
        settings.findViewById(R.id.navigation_panel).performClick();
        assertEquals(NavigationSettingActivity.class.getName(), screen());
        settings.findViewById(R.id.common_use_address).performClick();
        assertEquals(CommonlyUsedAddressActivity.class.getName(), screen());
        settings.findViewById(R.id.grab_order_setting).performClick();
        assertEquals(GrabSettingActivity.class.getName(), screen());
        settings.findViewById(R.id.urgent_help).performClick();
        assertEquals(UrgentHelpActivity.class.getName(), screen());
        settings.findViewById(R.id.beginner_help).performClick();
        // The beginner guide is a fragment, not an activity, so the looper is idled to commit the
        // fragment transaction before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("beginner_guide"));
    }

    @Test
    public void theBeginnerGuideClosesWhenTheScreenIsRestoredAfterTheAppWasKilled() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.beginner_help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system keeps the screen's state as a parcel, and a new process rebuilds the screen from it.
        Bundle state = new Bundle();
        // Writing the saved Bundle into a Parcel and reading it back with the activity's class
        // loader forces real marshalling, the same path the state takes through a process restart.
        settings.pause().saveInstanceState(state).stop();
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class)
                .setup(parcel.readBundle(SettingActivity.class.getClassLoader())).get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the restore no guide fragment is present. The click that follows shows that the
        // button can still open it again.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("beginner_guide"));
        again.findViewById(R.id.beginner_help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("beginner_guide"));
    }

    @Test
    public void acceptOrderTypesAreSavedAndAutoTakeSwitches() {
        settings().findViewById(R.id.grab_order_setting).performClick();
        GrabSettingActivity grab = next(GrabSettingActivity.class);
        grab.aSwitch.performClick();
        // Toggling the switch brings up a confirm dialog; the switch is only expected to read
        // checked after OK is pressed, so its state is polled rather than asserted at once.
        okButton().performClick();
        waitFor(() -> grab.aSwitch.isChecked());
        // the one allowed type is checked: with no saved choice the app takes every allowed type
        assertTrue(grab.takeOrderAdapter.getItems().get(0).isChecked());
        grab.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "接单类型设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // With the single allowed type checked, the stored current level becomes the string "3".
        // Compare savingWithNoTypeCheckedSavesNone, where it becomes "".
        assertEquals("3", OrderLevelSetting.getInstance().getCurrentLevel());
        // Reopened, the screen shows the switch as the driver set it.
        settings().findViewById(R.id.grab_order_setting).performClick();
        GrabSettingActivity again = next(GrabSettingActivity.class);
        // A new GrabSettingActivity is opened through the settings screen to show that the saved
        // state is read back on creation and not kept only in the first instance.
        assertEquals(View.VISIBLE, again.grabOrderGroup.getVisibility());
        waitFor(() -> again.aSwitch.isChecked());
    }

    @Test
    public void savingWithNoTypeCheckedSavesNone() {
        settings().findViewById(R.id.grab_order_setting).performClick();
        GrabSettingActivity grab = next(GrabSettingActivity.class);
        View type = row(grab.findViewById(R.id.rv_take_order_setting), 0);
        // The row is clicked only if its checkbox is checked, so after this line the first type is
        // unchecked whatever state the screen started in.
        if (((CheckBox) type.findViewById(R.id.cb_take_order)).isChecked()) type.performClick();
        grab.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "接单类型设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", OrderLevelSetting.getInstance().getCurrentLevel());
    }

    @Test
    public void navigationChoiceIsKept() {
        settings().findViewById(R.id.navigation_panel).performClick();
        NavigationSettingActivity navigation = next(NavigationSettingActivity.class);
        ((RadioButton) navigation.findViewById(R.id.time_short)).setChecked(true);
        ((RadioButton) navigation.findViewById(R.id.north_top)).setChecked(true);
        // The radio buttons write through at once to the PersistentValue under NAVIGATIONSETTING,
        // with no save button. Here time_short is stored as 3 and north_top as 2.
        NavigationSettingInfo info = PersistentValue.load("NAVIGATIONSETTING", NavigationSettingInfo.class);
        assertEquals(3, (int) info.getNavigationRoutsType());
        assertEquals(2, (int) info.getCarHeadForwardType());
        // A second activity built from scratch must read the stored choice back and show
        // time_short checked.
        NavigationSettingActivity again = Robolectric.buildActivity(NavigationSettingActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.time_short)).isChecked());
    }

    @Test
    public void urgentHelpAndCancelAccountDial() {
        // CALL_PHONE is granted up front so that the cancel-account confirmation leads to an
        // ACTION_CALL intent, which the assertions below check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        SettingActivity settings = settings();
        settings.findViewById(R.id.urgent_help).performClick();
        UrgentHelpActivity help = next(UrgentHelpActivity.class);
        help.findViewById(R.id.call_police_help).performClick();
        // The police-help row starts an intent whose data is the tel URI; started() also takes it
        // off the queue ahead of the later call.
        assertEquals("tel:110", started().getData().toString());
        settings.findViewById(R.id.cancel_account_panel).performClick();
        okButton().performClick();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The cancel-account call dials the number in the kefu_phone string resource, read back
        // through the activity so the test follows that resource.
        assertEquals("tel:" + settings.getString(R.string.kefu_phone), call.getData().toString());
    }

    @Test
    public void commonAddressIsAddedFromAPlaceSearch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        settings().findViewById(R.id.common_use_address).performClick();
        CommonlyUsedAddressActivity addresses = next(CommonlyUsedAddressActivity.class);
        addresses.findViewById(R.id.add_address).performClick();
        // The intent that started the search is peeked, not taken, and kept so that receiveResult
        // at the end can pair the search's result with that request.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        PoiSearchActivity search = next(PoiSearchActivity.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setTime(System.currentTimeMillis());
        // A GPS fix is fed to the search screen's LocationManager shadow, and the looper is idled
        // so the fix is delivered before the keyword search runs.
        shadowOf((LocationManager) search.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        Jobs.type(search.getWindow().getDecorView(), R.id.key_words, "国贸");
        RecyclerView places = search.findViewById(R.id.xrv);
        // At least two items are needed because row 1 is the one clicked.
        waitFor(() -> places.getAdapter().getItemCount() > 1);
        row(places, 1).performClick();
        // Robolectric does not return a finished activity's result to its caller, so the search's
        // result code and intent are handed to the addresses screen here by hand.
        shadowOf(addresses).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        RecyclerView list = addresses.findViewById(R.id.address_list);
        waitFor(() -> addresses.adapter.getItemCount() == 1);
        assertEquals("常用地址已保存", ShadowToast.getTextOfLatestToast());
        // The list is laid out only so that the saved row's views exist for the findViewById
        // below.
        row(list, 0);
        assertTrue(((TextView) list.findViewById(R.id.item_commonly_use_address_top)).getText().toString().contains("国贸"));
    }

    /** Check update from the settings, on a phone that has the system's download manager: the update popup started. */
    private static Intent updatePopup() {
        SettingActivity settings = settings();
        // Waiting for the red point to become visible ensures the version check has already
        // arrived before check_update is clicked.
        waitFor(() -> settings.updateRedPoint.getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.check_update).performClick();
        // The downloads provider package is installed after the popup intent is queued but before
        // any caller builds a MultistagePopupWindowActivity from it, so the popup sees it on the
        // device.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(settings.getPackageManager()).installPackage(downloads);
        Intent popup = started();
        assertEquals(MultistagePopupWindowActivity.class.getName(), popup.getComponent().getClassName());
        return popup;
    }

    @Test
    public void checkUpdateOffersANewerVersion() {
        server.publishVersion("2.0.0", "http://localhost/download/driver-2.0.0.apk", false);
        Intent popup = updatePopup();
        PopupWindowBean<?> bean = (PopupWindowBean<?>) popup.getSerializableExtra("popup_window_bean");
        // The optional update is expected to show panel type 1650; forcedUpgrade's popup carries
        // 1700 instead.
        assertEquals(1650, bean.getPanelType());
        // the optional update downloads through the system's download manager
        MultistagePopupWindowActivity dialog = Robolectric.buildActivity(MultistagePopupWindowActivity.class, popup).setup().get();
        RecyclerView panels = dialog.findViewById(R.id.popup_list);
        row(panels, 0).findViewById(android.R.id.button1).performClick();
        assertEquals(dialog.getString(R.string.downloading_apk), ShadowToast.getTextOfLatestToast());
        // The first request queued on the shadow DownloadManager must carry the URL that was
        // published for version 2.0.0.
        DownloadManager.Request request = shadowOf((DownloadManager) dialog.getSystemService(Context.DOWNLOAD_SERVICE))
                .getRequest(0);
        assertEquals("http://localhost/download/driver-2.0.0.apk", shadowOf(request).getUri().toString());
    }

    /** Check update with a forced version published: popup 1700; upgrading opens the progress popup 1750. */
    private static MultistagePopupWindowActivity forcedUpgrade() {
        MultistagePopupWindowActivity upgrade = Robolectric.buildActivity(MultistagePopupWindowActivity.class, updatePopup())
                .setup().get();
        RecyclerView panels = upgrade.findViewById(R.id.popup_list);
        row(panels, 0).findViewById(android.R.id.button1).performClick();
        // Pressing upgrade finishes the 1700 popup, which then starts both the progress popup and
        // UpdateService.
        assertTrue(upgrade.isFinishing());
        MultistagePopupWindowActivity progress = next(MultistagePopupWindowActivity.class);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records started services but does not create them, so UpdateService is built
        // and started by hand with the queued intent.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        return progress;
    }

    @Test
    public void forcedUpdateDownloadsWithProgressAndInstalls() throws Exception {
        // 200 KiB of bytes from a Random seeded with 7 give the same content on every run. The
        // file written is compared with it byte for byte below.
        byte[] apk = new byte[200 * 1024];
        new java.util.Random(7).nextBytes(apk);
        server.publishApk("9.0.0", "driver-9.0.0.apk", apk, true);
        MultistagePopupWindowActivity progress = forcedUpgrade();
        ProgressBar bar = row(progress.findViewById(R.id.popup_list), 0).findViewById(R.id.progress);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The install intent is waited for first, and the progress bar must then read 100.
        assertEquals(100, bar.getProgress());
        Intent install = started();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The service saves the download as aadriver.apk under the download external files
        // directory, whatever name the APK was published under.
        File file = new File(progress.getExternalFilesDir("download"), "aadriver.apk");
        assertTrue(Arrays.equals(apk, Files.readAllBytes(file.toPath())));
        assertTrue(progress.isFinishing());
    }

    @Test
    public void forcedUpdateThatFailsToDownloadSaysSo() {
        // The version is published with the APK's URL plus ".gone", a different path from the one
        // the APK was published at. Once that download fails, the progress flow is expected to
        // start a popup of panel type 1800.
        server.publishVersion("9.0.0", server.publishApk("9.0.0", "driver.apk", new byte[1], true) + ".gone", true);
        MultistagePopupWindowActivity progress = forcedUpgrade();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PopupWindowBean<?> bean = (PopupWindowBean<?>) started().getSerializableExtra("popup_window_bean");
        assertEquals(1800, bean.getPanelType());
    }

    @Test
    public void updateStopWithNoDownloadEndsTheService() {
        // stopUpdate is called with no download running; the stop intent it queues is delivered to
        // a freshly created service, which must then stop itself.
        UpdateService.stopUpdate(RuntimeEnvironment.getApplication());
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        UpdateService service = Robolectric.buildService(UpdateService.class, stop).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
