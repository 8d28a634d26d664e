package com.quavivia.driver.fragment.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.weltario.ToastUtils;
import com.weltario.log.Logger;
import com.quavivia.driver.R;

import java.util.List;

/**
 * The messages of one session (arguments "account" and "type", as ChatActivity passes its intent
 * extras) with the input bar below them. The newest messages are loaded when the view is made; a
 * sent message is shown at once, and so is one received for the session while the view exists.
 * Blank text is not sent.
 */
public class ChatFragment extends ContainerFragment {
    private static final int MESSAGE_LIMIT = 20;

    private String account;
    private SessionTypeEnum sessionType;
    private ArrayAdapter<String> adapter;
    private EditText messageEditText;
    private Button sendButton;
    /**
     * Set when the chat is closed; the input bar may not exist yet at that time.
     */
    private boolean bottomDisabled;
    private final Observer<List<IMMessage>> receiveObserver = messages -> {
        for (IMMessage message : messages) {
            if (account.equals(message.getSessionId()) && sessionType == message.getSessionType()) {
                adapter.add(message.getContent());
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        Bundle arguments = getArguments();
        account = arguments.getString("account");
        sessionType = (SessionTypeEnum) arguments.getSerializable("type");

        adapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1);
        ListView messageListView = view.findViewById(R.id.message_list_view);
        messageListView.setAdapter(adapter);
        messageEditText = view.findViewById(R.id.message_edit_text);
        sendButton = view.findViewById(R.id.message_send_button);
        sendButton.setOnClickListener(v -> sendTextMessage());
        if (bottomDisabled) {
            disableBottomButton();
        }
        loadMessages();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        return view;
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The messages of an open chat count as read.
        NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionType);
    }

    private void loadMessages() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(account, sessionType, 0);
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, MESSAGE_LIMIT, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        for (IMMessage message : messages) {
                            adapter.add(message.getContent());
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.info("query messages failed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Logger.logThrowable(exception);
                    }
                });
    }

    void sendTextMessage() {
        String text = messageEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showShortResId(R.string.chat_empty_message);
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, sessionType, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        adapter.add(message.getContent());
        messageEditText.setText("");
    }

    /**
     * Closes the input bar: no text can be typed or sent any more.
     */
    public void disableBottomButton() {
        bottomDisabled = true;
        if (sendButton != null) {
            messageEditText.setEnabled(false);
            sendButton.setEnabled(false);
        }
    }

    /**
     * Nothing of this fragment takes the back press.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
