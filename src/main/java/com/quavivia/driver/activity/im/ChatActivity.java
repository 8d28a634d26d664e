/*
 * One-to-one chat screen tied to orders. start opens it only when the recording and storage
 * permissions are all granted, passing the account and order id as extras; otherwise it opens the
 * permission screen. On create it shows the peer's display name, and it requests user info from
 * the server when only the account is known. When no order id was passed, it calls
 * ImApi.getOrderIM for the account, and it listens for user info changes until destroy. The title
 * bar's right icon opens a related-orders popup, and an order-canceled push for the shown order
 * closes the screen.
 */
package com.quavivia.driver.activity.im;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.weltario.log.Logger;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.ImApi;
import com.quavivia.driver.fragment.chat.ChatFragment;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.permission.PermissionChecker;
import com.quavivia.driver.widget.ChatRelatedOrdersPopupWindow;

public class ChatActivity extends BaseChatActivity {
    /**
     * Checked in start. If any is denied, the chat is not opened and PermissionActivity is started
     * with 0 and this list instead.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private static final String ORDER_ID_EXTRA = "show_order_id";

    @BindView(R.id.title_bar_text)
    TextView titleBarText;
    @BindView(R.id.title_bar_right_icon)
    ImageView titleBarRightIcon;
    private ChatFragment fragment;
    @BindView(R.id.title_bar)
    View titleBar;
    ChatRelatedOrdersPopupWindow ordersPopup;
    @BindView(R.id.pop_bg)
    FrameLayout popBg;
    String orderId;
    private String showOrderId;
    private UserInfoObserver userInfoObserver;

    public static void start(Activity activity, String account, @NonNull String orderId) {
        PermissionChecker permissionChecker = new PermissionChecker(activity);
        if (permissionChecker.isAnyPermissionDenied(PERMISSIONS)) {
            PermissionActivity.start(activity, 0, PERMISSIONS);
        } else {
            ActivityNavigator.from(activity)
                    .to(ChatActivity.class)
                    .putExtra("account", account)
                    .putExtra(ORDER_ID_EXTRA, orderId)
                    .start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already run initSession, so account is set here, and the fragment has
        // been built from the same intent extras.
        showOrderId = getIntent().getStringExtra(ORDER_ID_EXTRA);
        titleBarText.setText(getTitleName());
        titleBarRightIcon.setImageResource(R.mipmap.chat_title_bar_right_icon);
        // Without an order id from the intent, the order is fetched through ImApi, and the
        // callback receives this activity.
        if (TextUtils.isEmpty(showOrderId)) {
            fetchOrderIm();
        }
        registerUserInfoObserver();
    }

    @Override
    protected void onDestroy() {
        unregisterUserInfoObserver();
        super.onDestroy();
    }

    final String getTitleName() {
        // When the helper returns the bare account, no name is known yet, so user info is
        // requested from the server. The name returned now is still formatted, so it becomes 匿名.
        String name = UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P).trim();
        if (name.equals(account)) {
            fetchUserInfo();
        }
        return formatName(name);
    }

    private void fetchUserInfo() {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(account, new ChatUserInfoCallback(this));
    }

    String formatName(String name) {
        // String.matches must match the whole name, so "12345" becomes 匿名 while "Li 2" stays as it
        // is.
        if (name.equals(account) || name.matches("[0-9]+")) {
            return "匿名";
        }
        return name;
    }

    private void fetchOrderIm() {
        ApiRegistry.getApi(ImApi.class)
                .getOrderIM(account)
                .async(new OrderInImCallback(this, this));
    }

    /**
     * The fragment shown in the container is preferred, and it is null-checked because it may not
     * exist yet.
     */
    final void hideOrdersButton() {
        titleBarRightIcon.setVisibility(View.GONE);
        Object shown = getSupportFragmentManager().findFragmentById(R.id.message_layout);
        if (shown instanceof ChatFragment) {
            fragment = (ChatFragment) shown;
        }
        if (fragment != null) {
            fragment.disableBottomButton();
        }
    }

    @OnClick({R.id.title_bar_right_icon})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_bar_right_icon) {
            // The popup is built once and reused. The dismiss listener is set again on every show,
            // and popBg is made visible behind the popup.
            if (ordersPopup == null) {
                ordersPopup = new ChatRelatedOrdersPopupWindow(this);
            }
            ordersPopup.show(titleBar, orderId);
            ordersPopup.setDismissListener(new ChatPopupDismissListener(this));
            popBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ChatFragment createFragment() {
        // The intent's extras, including account and the order id, become the fragment's arguments
        // with the session type P2P added.
        Bundle extras = getIntent().getExtras();
        extras.putSerializable("type", SessionTypeEnum.P2P);
        fragment = new ChatFragment();
        fragment.setArguments(extras);
        fragment.setContainerViewId(R.id.message_layout);
        return fragment;
    }

    @com.squareup.otto.Subscribe
    public void onOrderCanceled(OrderCanceledPushMsg orderCanceledPushMsg) {
        Logger.info("receive order canceled push msg");
        // Only a non-null push whose order id equals the non-empty shown order id closes the
        // screen; pushes for other orders are ignored.
        if (!TextUtils.isEmpty(showOrderId) &&
                orderCanceledPushMsg != null &&
                showOrderId.equals(orderCanceledPushMsg.getCustomParams().getOrderId())) {
            ActivityNavigator.finishActivity(this);
        }
    }

    private void registerUserInfoObserver() {
        if (userInfoObserver == null) {
            userInfoObserver = new ChatUserInfoObserver(this);
        }
        // The same observer object is reused. Passing true registers it, and false, in
        // unregisterUserInfoObserver, removes it.
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
    }

    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }
    }
}
