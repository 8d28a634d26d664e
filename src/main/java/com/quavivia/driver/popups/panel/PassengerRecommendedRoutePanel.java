/*
 * Popup panel that announces a passenger's recommended route. Binding sets text made of a
 * localized prefix plus the popup's content data in green. It then schedules a
 * PassengerRecommendedRouteRunnable three seconds later on a handler kept in the holder. Recycling
 * the holder removes every pending callback on that handler, so a recycled row's runnable no
 * longer fires.
 */
package com.quavivia.driver.popups.panel;

import android.os.Handler;
import android.text.Html;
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

public class PassengerRecommendedRoutePanel extends BasePanel {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a null root, the inflated view gets no layout params from a parent until it is
        // attached.
        View baseDialogView = inflater.inflate(R.layout.driver_panel_passenger_recommended_route_panel, null);
        return new ViewHolder(baseDialogView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> popups, MultistagePopupWindowActivity activity) {
        final ViewHolder vh = (ViewHolder) holder;
        final PopupWindowBean popup = popups.get(position);
        // For example, content data X yields the prefix followed by <font
        // color="#00c682">X</font>, and Html.fromHtml renders only X in green.
        String content = activity.getString(R.string.passenger_recommended_route) + "<font color=\"#00c682\">"
                + popup.getContentData() + "</font>";
        vh.pushContent.setText(Html.fromHtml(content));
        // A fresh Handler is created on every bind; the runnable is posted with a 3000 ms delay.
        vh.handler = new Handler();
        vh.handler.postDelayed(new PassengerRecommendedRouteRunnable(this, activity, popup), 3000L);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder vh = (ViewHolder) holder;
        // Passing null removes all callbacks and messages on this handler, cancelling the runnable
        // if it has not yet run.
        vh.handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onLastItemClick(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> popups, MultistagePopupWindowActivity activity) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.push_content)
        TextView pushContent;
        /**
         * Set in bindViewHolder and read in onViewRecycled to cancel pending work.
         */
        Handler handler;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
