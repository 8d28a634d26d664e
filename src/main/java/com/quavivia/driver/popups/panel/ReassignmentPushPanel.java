/*
 * Popup panel that shows a reassignment notice. Binding puts the popup's content data, as plain
 * text, into the holder and schedules a ReassignmentPushRunnable three seconds later on a handler
 * stored in the holder. Recycling the holder removes every pending callback on that handler, so a
 * row that has left the list doesn't run it.
 */
package com.quavivia.driver.popups.panel;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.BasePanel;
import com.quavivia.driver.popups.PopupWindowBean;

import java.util.List;

public class ReassignmentPushPanel extends BasePanel {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View baseDialogView = inflater.inflate(R.layout.driver_panel_push_panel, null);
        return new ViewHolder(baseDialogView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> popups, final MultistagePopupWindowActivity activity) {
        ViewHolder vh = (ViewHolder) holder;
        PopupWindowBean popup = popups.get(position);
        // The content data must be a String; any other type throws ClassCastException here.
        String content = (String) popup.getContentData();
        vh.pushContent.setText(content);
        // A new Handler is created on each bind, on the binding thread's looper, and the runnable
        // is posted with a 3000 ms delay.
        vh.handler = new Handler();
        vh.handler.postDelayed(new ReassignmentPushRunnable(this, activity, popup), 3000L);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder vh = (ViewHolder) holder;
        // Passing null clears all callbacks and messages on this handler, including the runnable
        // if it is still pending.
        vh.handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onLastItemClick(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> popups, MultistagePopupWindowActivity activity) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.push_content)
        TextView pushContent;
        /**
         * Set in bindViewHolder; onViewRecycled uses it to cancel the delayed runnable.
         */
        Handler handler;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
