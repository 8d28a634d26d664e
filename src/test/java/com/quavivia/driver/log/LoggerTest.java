/*
 * Checks Logger's per-package config: the DEBUG line is dropped and the INFO line printed under
 * the driver tag, as read back from ShadowLog. A second test sets the private showInUi flag of the
 * first loaded config by reflection, opens the log overlay, and follows how the toggle window adds
 * and removes the panel that shows logged lines. The flag is reset in finally, because the configs
 * list is static and would keep it.
 */
package com.quavivia.driver.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.weltario.log.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** assets/log.xml's item for com.quavivia.driver prints from INFO up, under its tag "driver". */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    // Logger finds the calling class two frames above its public method on the JVM.
    private void log(boolean info, String message) {
        // Both levels are logged through this one method, so Logger sees the same caller frame for
        // each.
        if (info) {
            Logger.info(message);
        } else {
            Logger.debug(message);
        }
    }

    @Test
    public void theItemsLevelDecidesWhatIsPrinted() {
        log(false, "debug line");
        log(true, "info line");
        List<ShadowLog.LogItem> logs = new ArrayList<>();
        // Other code logs under the same tag, so only this test's lines, those ending in " line",
        // are counted.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("driver")) {
            if (item.msg.endsWith(" line")) {
                logs.add(item);
            }
        }
        // One line only: the debug line is below the item's level.
        assertEquals(1, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertTrue(logs.get(0).msg, logs.get(0).msg.endsWith("info line"));
    }

    /** The windows added over the app's screens. */
    private static List<View> windows() {
        // The shadow window manager keeps every view added as a window, in the order they were
        // added.
        return ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void aUiItemsEntriesShowInThePanelThatItsSwitchShows() throws Exception {
        // log.xml marks no item ui="true": its driver item is marked so here, for this test.
        Field configs = Logger.class.getDeclaredField("configs");
        configs.setAccessible(true);
        // The first config is taken as the driver item.
        Object driver = ((List<?>) configs.get(null)).get(0);
        // The field is private, so it is opened by reflection before being set.
        Field ui = driver.getClass().getDeclaredField("showInUi");
        ui.setAccessible(true);
        ui.set(driver, true);
        try {
            Logger.showUi(RuntimeEnvironment.getApplication());
            // showUi adds a single window, the toggle, which starts as OFF.
            assertEquals(1, windows().size());
            TextView toggle = (TextView) windows().get(0);
            assertEquals("OFF", toggle.getText().toString());
            toggle.performClick();
            assertEquals("ON", toggle.getText().toString());
            // Turning it ON adds the log panel as a second window.
            assertEquals(2, windows().size());
            log(true, "shown line");
            // Idles the main looper, so the posted line reaches the panel's text.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((TextView) windows().get(1)).getText().toString().contains("shown line"));
            toggle.performClick();
            assertEquals("OFF", toggle.getText().toString());
            // Turning it OFF removes the panel again and leaves the toggle.
            assertEquals(1, windows().size());
        } finally {
            // Restores the flag, since the static configs list would otherwise keep it for later
            // tests.
            ui.set(driver, false);
        }
    }
}
