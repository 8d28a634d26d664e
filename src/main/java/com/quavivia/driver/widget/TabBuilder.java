package com.quavivia.driver.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the tabs that a TabActivity's initTabs adds, in order: the first added is index 0.
 */
public class TabBuilder {

    private final List<TabItem> tabs = new ArrayList<>();

    public TabItem newTab() {
        return new TabItem();
    }

    public void addTab(TabItem tabItem) {
        tabs.add(tabItem);
    }

    public List<TabItem> getTabs() {
        return tabs;
    }
}
