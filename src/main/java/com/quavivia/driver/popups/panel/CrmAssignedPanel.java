/*
 * Panel for a CRM assignment notice. It shows the bean's String content, and 3000 ms after binding
 * it runs a CrmAssignedRunnable with the activity and the bean. bindViewHolder skips super, so the
 * item view gets no click listener. The empty onLastItemClick means dismiss callbacks leave this
 * panel in place. Recycling drops the pending runnable.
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

public class CrmAssignedPanel extends BasePanel {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Uses the same push layout as CancelOrderPushPanel.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_panel_push_panel, null);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, final List<PopupWindowBean> windowBeans, final MultistagePopupWindowActivity activity) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        PopupWindowBean bean = windowBeans.get(position);
        // Content must be a String, or the cast throws.
        String content = (String) bean.getContentData();
        viewHolder.pushContent.setText(content);
        // A new Handler bound to the looper of the thread that binds, the main thread under
        // RecyclerView.
        viewHolder.handler = new Handler();
        viewHolder.handler.postDelayed(new CrmAssignedRunnable(this, activity, bean), 3000);
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Removing with a null token clears all pending work on this handler, so the runnable
        // never runs after recycling.
        viewHolder.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Empty override: a click or dismiss on the topmost panel does nothing.
     */
    @Override
    protected void onLastItemClick(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> windowBeans, MultistagePopupWindowActivity activity) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.push_content)
        TextView pushContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Replaced on each bind and emptied on recycle.
         */
        Handler handler;
    }
}
