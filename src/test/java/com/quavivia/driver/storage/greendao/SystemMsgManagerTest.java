/*
 * Drives SystemMsgManager against the app's greenDAO database through three steps: storing three
 * messages, deleting expired ones and marking all read. The update listener and the delete and
 * list callbacks are each set before the call they answer. The delete callback chains into
 * loadPage(0), so the page the test reads shows the table after the expired rows are gone.
 */
package com.quavivia.driver.storage.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.quavivia.driver.Jobs.waitFor;

import com.quavivia.driver.storage.greendao.message.SystemMsg;
import com.quavivia.driver.storage.greendao.message.SystemMsgManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Stored system messages: expired ones are dropped, unread ones list first, leaving marks all read. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgManagerTest {

    @Test
    public void listsUnreadFirstDropsExpiredAndMarksAllRead() throws Exception {
        // The app opened its database at start; earlier tests may have stored messages in it.
        DatabaseManager.getInstance().getDaoSession().getSystemMsgDao().deleteAll();
        SystemMsgManager manager = new SystemMsgManager();
        long now = System.currentTimeMillis();
        List<Boolean> saved = new ArrayList<>();
        manager.setUpdateListener(saved::add);
        // Message 1 was dispatched eight days ago and is unread. The test expects deleteExpired to
        // remove it, while message 2 (a minute old) and message 3 (dispatched now) stay.
        manager.update(msg(1L, now - 8L * 24 * 3600 * 1000, false));
        manager.update(msg(2L, now - 60000, true));
        manager.update(msg(3L, now, false));
        // The listener receives one value per stored message, so three entries mean every save
        // finished before hasUnread is checked.
        waitFor(() -> saved.size() == 3);
        assertTrue(manager.hasUnread());

        List<SystemMsg> page = new ArrayList<>();
        // Registered before deleteExpired() so the page load starts only once the deletion has
        // reported back.
        manager.setDeleteCallback(success -> manager.loadPage(0));
        manager.setListCallback(page::addAll);
        manager.deleteExpired();
        waitFor(() -> !page.isEmpty());
        assertEquals(2, page.size());
        // Unread message 3 lists ahead of read message 2.
        assertEquals(3L, page.get(0).getOrderId());
        assertEquals(2L, page.get(1).getOrderId());

        manager.markAllRead();
        assertFalse(manager.hasUnread());
    }

    private static SystemMsg msg(long orderId, long dispatchTime, boolean read) {
        return new SystemMsg(1, "有新的订单", orderId, String.valueOf(dispatchTime), read, "13800000001",
                String.valueOf(dispatchTime), "快车", "实时单");
    }
}
