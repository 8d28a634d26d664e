/*
 * Robolectric tests of the message center, each signed in as one driver against the class's stub
 * server, with media sources given a fixed length. They cover system messages stored from the
 * server's assign and cancel pushes, paging of the system message list past the read divider,
 * announcements and their history, chat with a passenger through NIM's memory message service, the
 * announcement badge, and a passenger's message prompt. The center is reached through the main
 * screen's entry, and each screen it starts is followed with Jobs.next or built from its intent.
 * The sound player and the database outlive each test, so prompts end after every test and the
 * paging test empties the system message table.
 */
package com.quavivia.driver.activity.im;

import static com.quavivia.driver.Jobs.next;
import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MemoryMsgService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.activity.annouce.AnnouceCenterActivity;
import com.quavivia.driver.activity.annouce.AnnouceHistoryCenterActivity;
import com.quavivia.driver.activity.order.OrderHistoryDetailsActivity;
import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.DispatchPushMsgEvent;
import com.quavivia.driver.module.msg.system.SystemMsgActivity;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.storage.greendao.DatabaseManager;
import com.quavivia.driver.storage.greendao.message.SystemMsg;
import com.quavivia.driver.storage.greendao.message.SystemMsgManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The message center and what it leads to, opened from the home tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * PHONE is the signed-in driver. DRIVER logs in only in the push test, and its pushes are
     * stored under it.
     */
    private static final String PHONE = "13800000001", DRIVER = "13800000003";
    private static StubServer server;

    @Before
    public void signIn() {
        server = Jobs.signIn(PHONE);
        // Every media source reports 1000 ms with no preparation delay, so a prompt plays out
        // within one of the two-second idles in Jobs.endPrompts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** A passenger's message plays a prompt; it ends before the next test (the player lives in the process). */
    @After
    public void promptEnds() {
        // Ends any prompt still playing, so the next test's null check on Jobs.prompt() holds.
        Jobs.endPrompts();
    }

    private static MessageCenterActivity messageCenter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The entry starts the message center; next() builds it from the started intent and checks
        // its type.
        main.findViewById(R.id.message_entry).performClick();
        return next(MessageCenterActivity.class);
    }

    /** The laid-out rows of a list that hold the given view (header and footer rows hold none). */
    private static List<View> rows(RecyclerView list, int id) {
        // Laying out at 1080x1920 binds only the rows that fit, so rows beyond that height are not
        // counted.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String started() {
        // Pops the latest started screen's class name, so each call sees a different start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void assignAndCancelPushesAreKeptAsSystemMessages() {
        // a driver who logs in on this device (pushes are stored under the logged-in driver)
        ApiRegistry.getApi(UserApi.class).loginWithPhone(DRIVER, "654321", "").sync();
        // The server assigns an order to DRIVER, and the stored push shows up as an unread system
        // message.
        String orderId = server.assignOrder(DRIVER, "北京南站", "国贸", 6);
        waitFor(() -> new SystemMsgManager().hasUnread());
        // the assignment's popup is closed, which lets the next push through
        EventBus.getDefault().post(new DispatchPushMsgEvent());
        // Sent only after the assignment's popup counts as closed, so the cancel push is not held
        // behind it.
        server.cancelOrder(orderId);
        List<SystemMsg> stored = new ArrayList<>();
        SystemMsgManager messages = new SystemMsgManager();
        // Each loaded page replaces the list, so stored always holds the latest load of page 0.
        messages.setListCallback(page -> {
            stored.clear();
            stored.addAll(page);
        });
        // Page 0 is reloaded every round because the cancel may be stored after an earlier load;
        // two messages means both pushes were kept.
        waitFor(() -> {
            messages.loadPage(0);
            return stored.size() == 2;
        });
        // Drops the screens the pushes started, so the next started screen that is read comes from
        // the message center.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MessageCenterActivity center = messageCenter();
        // The content line appears once the center has loaded its latest system message; the
        // unread icon must show because neither message has been read.
        waitFor(() -> center.tvMsgContent.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, center.tvUnreadIcon.getVisibility());
        center.findViewById(R.id.message_center_system).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SystemMsgActivity> controller = Robolectric.buildActivity(SystemMsgActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_system_msg);
        // Two rows carry an order number: the assignment and the cancel.
        waitFor(() -> rows(list, R.id.tv_order_number).size() == 2);
        // the newest first: the cancel, which leads to the order's details
        rows(list, R.id.tv_order_number).get(0).findViewById(R.id.tv_click_view_details).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderHistoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The order id is searched for in the string form of all the extras, so the check does not
        // depend on the extra's key.
        assertTrue(details.getExtras().toString().contains(orderId));
        controller.pause().stop().destroy();
        // After the list screen has been opened and destroyed, no system message is left unread.
        assertFalse(new SystemMsgManager().hasUnread());
    }

    @Test
    public void theNextPageOfSystemMessagesSkipsNoneAfterTheReadDivider() {
        // Emptied first, because rows left by earlier tests would change the counts below.
        DatabaseManager.getInstance().getDaoSession().getSystemMsgDao().deleteAll();
        List<SystemMsg> stored = new ArrayList<>();
        String now = String.valueOf(System.currentTimeMillis());
        // Ids 0 to 24; the fifth argument is true from index 5 on, so 5 of the messages come
        // before the divider and 20 after it.
        for (int i = 0; i < 25; i++) stored.add(new SystemMsg(1, "有新的订单", i, now, i >= 5, PHONE, now, "快车", "实时单"));
        DatabaseManager.getInstance().getDaoSession().getSystemMsgDao().insertInTx(stored);
        XRecyclerView list = Robolectric.buildActivity(SystemMsgActivity.class).setup().get().findViewById(R.id.rv_system_msg);
        // 20 messages and the divider before the first read one, between the header and footer rows
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        // Scrolling to index 22, the last item of the first page, and laying out binds the bottom
        // rows; the idle scroll state at the bottom then asks XRecyclerView for the next page.
        list.scrollToPosition(22);
        rows(list, R.id.tv_order_number);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> list.getAdapter().getItemCount() > 23);
        // Read before the table is emptied, since the count must reflect the loaded pages.
        int shown = list.getAdapter().getItemCount();
        // the database outlives the test
        DatabaseManager.getInstance().getDaoSession().getSystemMsgDao().deleteAll();
        // 25 messages plus one divider plus the header and footer rows gives 28; a message skipped
        // after the divider would give fewer.
        assertEquals(25 + 1 + 2, shown);
    }

    @Test
    public void announcementsListOpenTheirPageAndPageTheHistory() {
        MessageCenterActivity center = messageCenter();
        center.findViewById(R.id.message_center_annouce).performClick();
        AnnouceCenterActivity announces = next(AnnouceCenterActivity.class);
        RecyclerView list = announces.findViewById(R.id.announce_list);
        // The server lists two announcements, and so does the history checked below.
        waitFor(() -> rows(list, R.id.item_annouce_list_title).size() == 2);
        // Clicking the first row's layout starts the announcement's web page.
        rows(list, R.id.item_annouce_list_title).get(0).findViewById(R.id.item_annouce_list_layout).performClick();
        assertEquals(WebViewActivity.class.getName(), started());
        // The title bar's right text opens the announcement history.
        announces.findViewById(R.id.title_bar_right_text).performClick();
        AnnouceHistoryCenterActivity history = next(AnnouceHistoryCenterActivity.class);
        RecyclerView historyList = history.findViewById(R.id.announce_history_list);
        waitFor(() -> rows(historyList, R.id.item_annouce_history_list_title).size() == 2);
    }

    @Test
    public void chatWithThePassengerSendsButNotAnEmptyMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ((MemoryMsgService) NIMClient.getService(MsgService.class)).receive("p13900000001", "师傅您到哪了");
        // The passenger's message, received through the memory message service before the center
        // opens, must appear as the single recent contact.
        MessageCenterActivity center = messageCenter();
        waitFor(() -> center.recentContactsLayout.getChildCount() == 1);
        center.recentContactsLayout.getChildAt(0).performClick();
        ChatActivity chat = next(ChatActivity.class);
        ListView messages = chat.findViewById(R.id.message_list_view);
        // The chat opens holding the one received message.
        waitFor(() -> messages.getAdapter().getCount() == 1);
        chat.findViewById(R.id.message_send_button).performClick();
        // An empty send shows the empty-message toast and leaves the list at one item.
        assertEquals(chat.getString(R.string.chat_empty_message), ShadowToast.getTextOfLatestToast());
        assertEquals(1, messages.getAdapter().getCount());
        Jobs.type(chat.getWindow().getDecorView(), R.id.message_edit_text, "马上到");
        chat.findViewById(R.id.message_send_button).performClick();
        // The sent text is item 1 as soon as the click returns, without waiting for the looper.
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("马上到", messages.getAdapter().getItem(1));
        // The passenger's answer shows in the open chat.
        ((MemoryMsgService) NIMClient.getService(MsgService.class)).receive("p13900000001", "好的");
        // The answer arrives through the message service, so the list is polled until it holds
        // three items.
        waitFor(() -> messages.getAdapter().getCount() == 3);
        assertEquals("好的", messages.getAdapter().getItem(2));
    }

    @Test
    public void theAnnouncementBadgeCountsTheServersUnreadAnnouncements() {
        // No announcement list merged yet, as before the announcement screen is opened.
        ApiRegistry.getApi(AnnouncementApi.class).setListResponse(DriverService.AnnouceListResponse.getDefaultInstance());
        // With an empty list response set, the badge must show the server's own count of unread
        // announcements, "2".
        MessageCenterActivity center = messageCenter();
        waitFor(() -> center.tvAnnouceUnread.getVisibility() == View.VISIBLE);
        assertEquals("2", center.tvAnnouceUnread.getText().toString());
    }

    @Test
    public void aPassengersMessagePlaysThePromptOutsideTheChat() throws Exception {
        // Prompts of earlier tests end first (the player lives in the process).
        Jobs.endPrompts();
        // With no prompt playing at the start, the wait below can only pass on a prompt started by
        // this test.
        assertNull(Jobs.prompt());
        Robolectric.buildActivity(MainActivity.class).setup();
        ((MemoryMsgService) NIMClient.getService(MsgService.class)).receive("p13900000002", "我在路口等您");
        // The wait holds out for the new-message sound; any other prompt playing first does not
        // end it.
        waitFor(() -> Jobs.prompt() != null && "have_new_message.mp3".equals(Jobs.prompt().getFileName()));
    }
}
