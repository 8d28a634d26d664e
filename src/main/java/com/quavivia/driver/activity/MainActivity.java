package com.quavivia.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.order.OrderConfirmActivity;
import com.quavivia.driver.activity.order.OrderFlowActivity;
import com.quavivia.driver.activity.order.OrderOtherFeesActivity;
import com.quavivia.driver.activity.user.LoginActivity;
import com.quavivia.driver.announce.placeholder.AnnounceBombEvent;
import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.fragment.main.HomeFragment;
import com.quavivia.driver.fragment.main.OrderAcceptedFragment;
import com.quavivia.driver.fragment.main.OrderNewFragment;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.model.event.LogoutEvent;
import com.quavivia.driver.model.event.panel.SwitchTabEvent;
import com.quavivia.driver.module.order.unread.ReadFlag;
import com.quavivia.driver.popups.PanelType;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.widget.TabBuilder;

/**
 * The main screen: tab 0 home, tab 1 accepted orders, tab 2 new orders. The "tab" extra picks
 * the tab, also when the screen is opened again while it is running.
 */
public class MainActivity extends TabActivity {

    static final String EXTRA_TAB = "tab";

    /**
     * The home tab's online-time text, kept here so the tab shows it again when it is rebuilt.
     */
    private String onlineTime;
    private View newOrderDot;

    public static void start(Activity activity) {
        startWithTab(activity, 0);
    }

    public static void startWithTab(Activity activity, int tab) {
        launchWithTab(activity, tab);
    }

    /**
     * From a context that is not an Activity the screen opens in a new task.
     */
    public static void launchWithTab(Context context, int tab) {
        ActivityNavigator.from(context).to(MainActivity.class).putExtra(EXTRA_TAB, tab)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).start();
    }

    /**
     * Opens the accepted orders with the driver's current order on top, on the screen its status
     * calls for, as a tap on it in the list does.
     */
    public static void startWithOrder(Activity activity, String orderId, int status, int serviceType) {
        startWithTab(activity, 1);
        if (ServiceStatus.isServiceStatusEndTheService(status)) {
            OrderOtherFeesActivity.start(activity, orderId);
        } else if (ServiceStatus.isServiceStatusPaymentSubmit(status)) {
            OrderConfirmActivity.start(activity, orderId);
        } else {
            OrderFlowActivity.startByOrderId(activity, orderId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTabs(TabBuilder tabBuilder) {
        tabBuilder.addTab(tabBuilder.newTab().setViewId(R.id.tab_home).setFragment(HomeFragment.class));
        tabBuilder.addTab(tabBuilder.newTab().setViewId(R.id.tab_order_accepted).setFragment(OrderAcceptedFragment.class));
        tabBuilder.addTab(tabBuilder.newTab().setViewId(R.id.tab_order_new).setFragment(OrderNewFragment.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newOrderDot = findViewById(R.id.tab_order_new_dot);
        selectTab(getIntent().getIntExtra(EXTRA_TAB, 0));
        ApiRegistry.getApi(AnnouncementApi.class).getAnnounceBomb().async(new AnnounceBombCallback());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra(EXTRA_TAB, getCurrentTabIndex()));
    }

    public void saveOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    /**
     * The saved online-time text (null before the home tab saved one).
     */
    public String getTabGroup() {
        return onlineTime;
    }

    @Subscribe
    public void onSwitchTab(SwitchTabEvent event) {
        selectTab(1);
    }

    /**
     * Unread popup announcements open as the carousel (popup 1050).
     */
    @Subscribe
    public void onAnnounceBomb(AnnounceBombEvent event) {
        PopupWindowBean bean = new PopupWindowBean();
        bean.setPanelType(PanelType.TYPE_ANNOUCE);
        bean.setContentData(ApiRegistry.getApi(AnnouncementApi.class).getBombInfos());
        MultistagePopupWindowActivity.launch(this, bean);
    }

    @Subscribe
    public void onReadFlag(ReadFlag flag) {
        newOrderDot.setVisibility(flag.isUnread() ? View.VISIBLE : View.GONE);
    }

    /**
     * A logout, asked for or forced by the server, ends every screen and opens the login screen;
     * a forced one shows the login screen's notice.
     */
    @Subscribe
    public void onLogout(LogoutEvent event) {
        Activity source = event.getSourceActivity() != null ? event.getSourceActivity() : this;
        LoginActivity.startForResultWithForceExit(source,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, event.isShowForceExitDialog());
        finish();
    }
}
