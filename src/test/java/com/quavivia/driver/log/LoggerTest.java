package com.quavivia.driver.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.weltario.log.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** assets/log.xml's item for com.quavivia.driver prints from INFO up, under its tag "driver". */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    // Logger finds the calling class two frames above its public method on the JVM.
    private void log(boolean info, String message) {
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
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("driver");
        assertEquals(1, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertTrue(logs.get(0).msg, logs.get(0).msg.endsWith("info line"));
    }
}
