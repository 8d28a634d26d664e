/*
 * Sets up the order history screen as four tabs, each hosting an OrderHistoryListFragment and told
 * apart by a "TYPE" string in its argument bundle. initTabs builds each TabItem through the
 * TabBuilder, gives it a radio-button indicator from createTabView, and adds it. onCreate then
 * selects the first tab. createTabView looks up the tab_group RadioGroup, so the layout from
 * getLayoutId must be in place before initTabs runs.
 */
package com.quavivia.driver.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.TabActivity;
import com.quavivia.driver.fragment.order.OrderHistoryListFragment;
import com.quavivia.driver.widget.TabBuilder;
import com.quavivia.driver.widget.TabItem;

public class OrderHistoryActivity extends TabActivity {
    /**
     * Launches this screen with no extras; every tab's filter comes from initTabs, not from the
     * caller.
     */
    public static void start(Activity activity) {
        ActivityNavigator.from(activity).to(OrderHistoryActivity.class).start();
    }

    @Override
    protected void initTabs(TabBuilder tabBuilder) {
        // Tabs are added in the order all, unfinished, finished, canceled, with TYPE values "0",
        // "3", "1", "2", so the TYPE number does not match the tab position; for example, the
        // third tab carries "1".
        Bundle arguments = new Bundle();
        TabItem tabItem = tabBuilder.newTab();
        tabItem.setTitle(getString(R.string.order_history_all));
        tabItem.setViewId(R.id.tab_order_history_all)
                .setFragment(OrderHistoryListFragment.class)
                .setArguments(arguments);
        tabItem.setIndicator(createTabView(tabItem));
        tabBuilder.addTab(tabItem);
        // TYPE is written after this bundle has been passed to setArguments and the tab added; the
        // variable is pointed at a fresh Bundle before the next tab, so each tab's bundle keeps
        // its own TYPE.
        arguments.putString("TYPE", "0");

        TabItem tabItem2 = tabBuilder.newTab();
        arguments = new Bundle();
        tabItem2.setTitle(getString(R.string.order_history_unfinished));
        tabItem2.setViewId(R.id.tab_order_history_unfinished)
                .setFragment(OrderHistoryListFragment.class)
                .setArguments(arguments);
        tabItem2.setIndicator(createTabView(tabItem2));
        tabBuilder.addTab(tabItem2);
        arguments.putString("TYPE", "3");

        TabItem tabItem4 = tabBuilder.newTab();
        arguments = new Bundle();
        tabItem4.setTitle(getString(R.string.order_history_finished));
        tabItem4.setViewId(R.id.tab_order_history_finished)
                .setFragment(OrderHistoryListFragment.class)
                .setArguments(arguments);
        tabItem4.setIndicator(createTabView(tabItem4));
        tabBuilder.addTab(tabItem4);
        arguments.putString("TYPE", "1");

        TabItem tabItem3 = tabBuilder.newTab();
        arguments = new Bundle();
        tabItem3.setTitle(getString(R.string.order_history_canceled));
        tabItem3.setViewId(R.id.tab_order_history_canceled)
                .setFragment(OrderHistoryListFragment.class)
                .setArguments(arguments);
        tabItem3.setIndicator(createTabView(tabItem3));
        tabBuilder.addTab(tabItem3);
        arguments.putString("TYPE", "2");
    }

    private View createTabView(TabItem tabItem){
        // Serves only as the inflation parent, so the tab layout's params resolve against a
        // RadioGroup; with attachToRoot false, the button is not added to the group here.
        final RadioGroup tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        RadioButton tabView = (RadioButton) getLayoutInflater().inflate(R.layout.tab, tabGroup, false);
        // Width 0 with weight 1 and height -1 (MATCH_PARENT) makes the tabs split the group's
        // width evenly, so four tabs each take a quarter.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, -1, 1.0f);
        tabView.setBackgroundResource(R.drawable.order_history_tab_bg);
        tabView.setText(tabItem.getTitle());
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // RadioGroup tracks its checked child by view id, so the button carries the id from its
        // tab item.
        tabView.setId(tabItem.getId());
        tabView.setLayoutParams(layoutParams);
        tabView.setGravity(Gravity.CENTER);
        return tabView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 0 is the first tab added in initTabs, the all-orders tab with TYPE "0".
        selectTab(0);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain R.id.tab_group, which createTabView looks up.
        return R.layout.activity_order_history;
    }
}
