/*
 * Contract each popup kind implements, so PopupWindowAdapter can hand view creation, binding,
 * recycling and clicks to it by type. BasePanel supplies all of these except createViewHolder.
 */
package com.quavivia.driver.popups;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;

import java.util.List;

public interface PanelHandler {

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    void onViewRecycled(RecyclerView.ViewHolder holder);

    void bindViewHolder(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> windowBeans, MultistagePopupWindowActivity activity);

    /**
     * position indexes windowBeans; the full list is passed so implementations can compare against
     * its size.
     */
    void onItemClick(RecyclerView.ViewHolder holder, int position, final List<PopupWindowBean> windowBeans, final MultistagePopupWindowActivity activity);
}
