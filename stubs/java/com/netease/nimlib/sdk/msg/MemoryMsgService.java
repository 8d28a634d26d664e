/*
 * Part of the NetEase NIM stand-in: MsgService and MsgServiceObserve over memory. A sent message is
 * stored in its session and makes that session the newest recent contact (receive() stands for
 * a passenger's message arriving, counted unread); callbacks and observers
 * run on the main thread, after the call returns, as the SDK's do.
 */
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MemoryMsgService implements MsgService, MsgServiceObserve {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Session key (type + id) to its messages, oldest first. */
    private final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    /** Session key to its recent contact, least recent first. */
    private final LinkedHashMap<String, Contact> recent = new LinkedHashMap<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RecentContact>> deletedObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> contacts;
        synchronized (this) {
            contacts = new ArrayList<RecentContact>(recent.values());
        }
        Collections.reverse(contacts);
        return answer(contacts);
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The message is stored and marked success before this returns, and the future only ever
        // succeeds; the NIM SDK sends to its server and can report onFailed or onException.
        store(message, resend, 0);
        return answer(null);
    }

    /**
     * A text from the other side of a chat (the passenger), as the NIM server would deliver it:
     * stored in the P2P session with that account and counted unread there.
     */
    public void receive(String fromAccount, String text) {
        // Built as an outgoing text, so in this stub a received message has a null sender, unlike
        // the SDK, whose received messages carry the sender's account.
        IMMessage message = MessageBuilder.createTextMessage(fromAccount, SessionTypeEnum.P2P, text);
        store(message, false, 1);
        for (final Observer<List<IMMessage>> observer : receiveObservers) {
            MAIN.post(() -> observer.onEvent(Collections.singletonList(message)));
        }
    }

    private void store(IMMessage message, boolean resend, int unread) {
        final Contact contact;
        synchronized (this) {
            String key = key(message.getSessionId(), message.getSessionType());
            List<IMMessage> messages = sessions.get(key);
            if (messages == null) {
                messages = new ArrayList<>();
                sessions.put(key, messages);
            }
            if (!resend || !messages.contains(message)) {
                messages.add(message);
            }
            ((MemoryMessage) message).status = MsgStatusEnum.success;
            Contact old = recent.remove(key);
            contact = new Contact(message, (old == null ? 0 : old.getUnreadCount()) + unread);
            recent.put(key, contact);
        }
        final List<RecentContact> changed = Collections.<RecentContact>singletonList(contact);
        for (final Observer<List<RecentContact>> observer : recentObservers) {
            MAIN.post(() -> observer.onEvent(changed));
        }
    }

    /** An anchor of time 0 with QUERY_OLD stands for "now": the newest messages. */
    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            List<IMMessage> messages = sessions.get(key(anchor.getSessionId(), anchor.getSessionType()));
            if (messages != null) {
                for (IMMessage m : messages) {
                    boolean wanted = direction == QueryDirectionEnum.QUERY_OLD
                            ? anchor.getTime() == 0 || m.getTime() < anchor.getTime()
                            : m.getTime() > anchor.getTime();
                    if (wanted) {
                        result.add(m);
                    }
                }
            }
        }
        // The limit keeps the messages nearest the anchor.
        if (direction == QueryDirectionEnum.QUERY_OLD && result.size() > limit) {
            result = new ArrayList<>(result.subList(result.size() - limit, result.size()));
        } else if (result.size() > limit) {
            result = new ArrayList<>(result.subList(0, limit));
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return answer(result);
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            Contact contact = recent.get(key(account, sessionType));
            if (contact != null) {
                contact.unreadCount = 0;
            }
        }
    }

    @Override
    public void deleteRecentContact(RecentContact contact) {
        synchronized (this) {
            recent.remove(key(contact.getContactId(), contact.getSessionType()));
        }
        for (final Observer<RecentContact> observer : deletedObservers) {
            MAIN.post(() -> observer.onEvent(contact));
        }
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (Contact contact : recent.values()) {
            total += contact.getUnreadCount();
        }
        return total;
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(recentObservers, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        register(deletedObservers, observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    private static <T> void register(List<T> observers, T observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    private static <T> InvocationFuture<T> answer(final T result) {
        return callback -> MAIN.post(() -> callback.onSuccess(result));
    }

    /** A session's entry in the recent-contact list: its last message. */
    private static final class Contact implements RecentContact {
        private final IMMessage last;
        private int unreadCount;

        Contact(IMMessage last, int unreadCount) {
            this.last = last;
            this.unreadCount = unreadCount;
        }

        @Override
        public String getContactId() {
            return last.getSessionId();
        }

        @Override
        public String getFromAccount() {
            return last.getFromAccount();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return last.getSessionType();
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public long getTime() {
            return last.getTime();
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }
    }
}
