/*
 * Holds one tab's settings. The view id, fragment class and arguments setters return the item so
 * they can be chained, while the title and indicator setters return nothing.
 */
package com.quavivia.driver.widget;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * One tab of a TabActivity: its title, the id of its indicator view, and the fragment (class and
 * arguments) that it shows.
 */
public class TabItem {

    private String title;
    private int viewId;
    /**
     * Stores a fragment class, not an instance.
     */
    private Class<? extends Fragment> fragment;
    private Bundle arguments;
    private View indicator;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TabItem setViewId(int viewId) {
        this.viewId = viewId;
        return this;
    }

    /**
     * Returns the value given to setViewId.
     */
    public int getId() {
        return viewId;
    }

    public TabItem setFragment(Class<? extends Fragment> fragment) {
        this.fragment = fragment;
        return this;
    }

    public Class<? extends Fragment> getFragment() {
        return fragment;
    }

    public TabItem setArguments(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setIndicator(View indicator) {
        this.indicator = indicator;
    }

    public View getIndicator() {
        return indicator;
    }
}
