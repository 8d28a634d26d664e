/*
 * Builds the message center from three sources: a SystemMsgManager for dispatch messages,
 * AnnouncementApi for the announcement badge, and the chat SDK's recent contacts. Listeners and
 * the deletion observer are set up once in onCreate. onResume reloads all three each time the
 * screen returns. The async answers arrive through callback classes that call back into
 * showAnnouceUnread and refreshList.
 */
package com.quavivia.driver.activity.im;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.annouce.AnnouceCenterActivity;
import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.module.msg.system.SystemMsgActivity;
import com.quavivia.driver.storage.greendao.message.SystemMsgManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: the latest dispatch message (into the system messages), the announcements with their
 * unread count, and the recent chats with passengers.
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.tv_dispatch_time)
    TextView tvDispatchTime;

    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;

    @BindView(R.id.tv_unread_icon)
    TextView tvUnreadIcon;

    @BindView(R.id.tv_annouce_unread)
    TextView tvAnnouceUnread;

    @BindView(R.id.recent_contacts)
    LinearLayout recentContactsLayout;

    /**
     * refreshList draws one row for each entry here.
     */
    List<RecentContact> recentContacts = new ArrayList<>();

    private SystemMsgManager msgManager;

    private RecentContactObserver deletedObserver;

    private RecentContactsClickCallback contactsCallback;

    public static void start(Activity from) {
        ActivityNavigator.from(from).to(MessageCenterActivity.class).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        msgManager = new SystemMsgManager();
        msgManager.setObjectCallback(new DispatchInfoCallback(this));
        contactsCallback = new RecentContactsClickCallback(this);
        deletedObserver = new RecentContactObserver(this);
        // Registered with true here and removed with false in onDestroy, using the same observer
        // object both times.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(deletedObserver, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        msgManager.loadLatest();
        if (msgManager.hasUnread()) {
            tvUnreadIcon.setVisibility(View.VISIBLE);
        } else {
            tvUnreadIcon.post(new HideUnreadIconTask(this));
        }
        // The count from the last merged list shows at once; AnnouceUnreadCallback calls this
        // again after the fresh list is merged.
        showAnnouceUnread();
        ApiRegistry.getApi(AnnouncementApi.class).getAnnounceList().async(new AnnouceUnreadCallback(this));
        // Queried on every resume so the rows pick up messages read or received while another
        // screen was in front.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RecentContactsLoader(this));
    }

    /** The unread announcements of the list merged last. */
    final void showAnnouceUnread() {
        int annouceUnread = ApiRegistry.getApi(AnnouncementApi.class).getUnreadCount();
        tvAnnouceUnread.setVisibility(annouceUnread > 0 ? View.VISIBLE : View.GONE);
        // The text is set even for zero, when the badge is already hidden.
        tvAnnouceUnread.setText(String.valueOf(annouceUnread));
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the SDK from calling into a destroyed screen.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(deletedObserver, false);
        super.onDestroy();
    }

    /**
     * Redraws the recent chats: one row a contact with its last message and unread count.
     */
    final void refreshList(boolean changed) {
        // Old rows are removed first, so each call rebuilds the list rather than adding to it; an
        // empty list leaves the layout empty.
        recentContactsLayout.removeAllViews();
        for (RecentContact contact : recentContacts) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_recent_contact, recentContactsLayout, false);
            ((TextView) row.findViewById(R.id.recent_contact_name)).setText(contact.getContactId());
            ((TextView) row.findViewById(R.id.recent_contact_content)).setText(contact.getContent());
            TextView unread = row.findViewById(R.id.recent_contact_unread);
            unread.setVisibility(contact.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            unread.setText(String.valueOf(contact.getUnreadCount()));
            // Each row's lambda captures its own contact, so a tap hands that contact to
            // contactsCallback.
            row.setOnClickListener(v -> contactsCallback.onItemClick(contact));
            recentContactsLayout.addView(row);
        }
    }

    /**
     * Called by the debounced entry click listeners; ids other than the two entries do nothing.
     */
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_center_system:
                SystemMsgActivity.start(this);
                break;
            case R.id.message_center_annouce:
                AnnouceCenterActivity.start(this);
                break;
            default:
                break;
        }
    }
}
