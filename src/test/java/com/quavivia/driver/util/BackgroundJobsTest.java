/*
 * Checks background reporting end to end against StubServer, with three jobs. An uncaught
 * exception in a worker thread is logged with the top activity and sent after the next phone
 * login. An oversized log is still sent and is then cleared from Preferences. A kill report left
 * in shared preferences by an earlier run is sent the same way. Each test connects afresh in
 * connect() and reads uploads by phone, with kind 1 used for crash logs and kind 3 for kill
 * reports. The last test resolves the sound test screen from its intent action and clicks its
 * third button.
 */
package com.quavivia.driver.util;

import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;

import com.netease.nim.uikit.supplement.Preferences;
import com.quavivia.driver.Jobs;
import com.quavivia.driver.MediaPlayerTestActivity;
import com.quavivia.driver.activity.user.LoginActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.server.StubServer;

import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Crash logs and process-kill reports reach the server on the next login; the sound test plays. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private StubServer server;
    private Context app;

    @Before
    public void connect() {
        server = Jobs.connect();
        app = RuntimeEnvironment.getApplication();
    }

    private void login(String phone, String password) {
        // Logs in synchronously, and a null reply fails the test. In these tests the login is the
        // step that precedes the pending uploads reaching the server.
        assertNotNull(ApiRegistry.getApi(UserApi.class).loginWithPhone(phone, password, "").sync());
    }

    @Test
    public void aCrashLogIsUploadedOnTheNextLogin() throws Exception {
        Activity top = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, top.getClass());
        // The shadow ActivityManager's task list is set so that the LoginActivity just built is
        // the top task. The crash log asserted later must name that class.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in a worker");
        });
        worker.start();
        // join() returns once the thread has died of its exception. By then the top activity is
        // already finishing, as asserted next.
        worker.join();
        assertTrue(top.isFinishing());

        login("13800000002", "123456");
        waitFor(() -> !server.uploads("13800000002", 1).isEmpty());
        String upload = server.uploads("13800000002", 1).get(0);
        // The first line of the upload is skipped, and the rest is decoded as Base64 text of the
        // log.
        String log = new String(Base64.getDecoder().decode(upload.substring(upload.indexOf('\n') + 1)));
        assertTrue(log, log.contains("boom in a worker") && log.contains(LoginActivity.class.getName()));
    }

    @Test
    public void aCrashLogOverTheBatchLimitIsStillUploaded() throws Exception {
        Activity top = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, top.getClass());
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        Thread worker = new Thread(() -> {
            // Ten digits repeated 700 times make a 7000-character message, which the test name
            // places over the batch limit.
            throw new IllegalStateException("bad reply: " + "0123456789".repeat(700));
        });
        worker.start();
        worker.join();

        login("13800000001", "123456");
        // Passes only once the log has reached the server and its text is gone from the stored
        // throwable log.
        waitFor(() -> !server.uploads("13800000001", 1).isEmpty() && !Preferences.getThrowableLog().contains("bad reply"));
    }

    @Test
    public void anEarlierRunsKillReportIsUploadedOnLogin() {
        // commit() writes synchronously, so the report is stored before the login runs. The key is
        // the prefix followed by a millisecond time.
        app.getSharedPreferences("KillProcessInfoPreferences", Context.MODE_PRIVATE).edit()
                .putString("KillProcessInfo1700000000000", "{\"orderId\":\"42\",\"dutyStatus\":1}").commit();
        login("13800000003", "654321");
        waitFor(() -> !server.uploads("13800000003", 3).isEmpty());
        List<String> reports = server.uploads("13800000003", 3);
        // Exactly one report arrives, so it is sent once and not repeated.
        assertEquals(1, reports.size());
        assertTrue(reports.get(0), reports.get(0).contains("\"orderId\":\"42\""));
    }

    @Test
    public void aSoundTestButtonPlaysItsPrompt() {
        Intent open = new Intent("com.quavivia.driver.action.SOUND_TEST");
        ResolveInfo screen = app.getPackageManager().resolveActivity(open, 0);
        assertEquals(MediaPlayerTestActivity.class.getName(), screen.activityInfo.name);
        // Every source reports a 400 ms duration, which lets the shadow player prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        Activity test = Robolectric.buildActivity(MediaPlayerTestActivity.class, open).setup().get();
        // The buttons sit in the first child of the content frame, and index 2 is the third
        // button.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) test.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(2).performClick();
        assertTrue(MediaQueuePlayer.mediaPlayer != null && MediaQueuePlayer.mediaPlayer.isPlaying());
    }
}
