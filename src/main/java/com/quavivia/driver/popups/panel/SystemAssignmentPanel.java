/*
 * Shows a dialog-style popup about system-assigned orders. Binding registers the holder on the
 * event bus and fills the title with a message that embeds the current AssignOrderCache size. It
 * relabels the first and third buttons, hides the content panel and second button, and installs
 * click and dismiss listeners. Each listener captures this panel, the activity and the position.
 * Recycling unregisters the holder, so bind and recycle must stay paired. While the holder is
 * registered, each cache-change event reaches its dismiss listener.
 */
package com.quavivia.driver.popups.panel;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.module.order.cache.AssignOrderCache;
import com.quavivia.driver.module.order.cache.AssignOrderCacheChangedEvent;
import com.quavivia.driver.popups.BasePanel;
import com.quavivia.driver.popups.PopupWindowBean;

import java.util.List;

/**
 * Dialog telling the driver how many orders were system-assigned; its holder subscribes to
 * AssignOrderCacheChangedEvent events and calls its dismiss listener when one arrives.
 */
public class SystemAssignmentPanel extends BasePanel {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The shared base dialog layout is inflated without a parent, so it gets no layout params
        // until it is attached.
        View baseDialogView = inflater.inflate(R.layout.driver_panel_base_dialog, null);
        return new ViewHolder(baseDialogView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position,
                               List<PopupWindowBean> popups, final MultistagePopupWindowActivity activity) {
        // The base binding runs first, so everything set below overrides it on the same views.
        super.bindViewHolder(holder, position, popups, activity);
        final ViewHolder dialogHolder = (ViewHolder) holder;
        // The holder is registered on the bus on each bind; onViewRecycled unregisters the same
        // holder, so the two calls stay paired per bind.
        EventBus.getDefault().register(dialogHolder);
        // The count is read at bind time; SystemAssignmentCountDownListener updates this text when
        // the cache changes and orders remain.
        String message = "您有" + AssignOrderCache.getInstance().size() + "个系统指派订单，请在已接订单列表中查看，订单已标记【系统指派】";
        // The whole message goes into the title view, while the separate message view is left
        // untouched by this binding.
        dialogHolder.title.setText(message);
        // Left gravity suits the longer multi-clause text now held in the title.
        dialogHolder.title.setGravity(Gravity.LEFT);
        // Hiding the content panel and second button leaves a title with two buttons: button1
        // labelled see details and button3 labelled got it.
        dialogHolder.contentPanel.setVisibility(View.GONE);
        dialogHolder.button3.setText(R.string.got_it);
        dialogHolder.button2.setVisibility(View.GONE);
        dialogHolder.button1.setText(R.string.see_details);
        // Both buttons get listeners built from the same panel, activity and position. The
        // position is fixed at bind time.
        dialogHolder.button3.setOnClickListener(new SystemAssignmentFetchClick(this, activity, position));
        dialogHolder.button1.setOnClickListener(new SystemAssignmentOpenClick(this, activity, position));
        // The dismiss listener is replaced on each bind, so the event handler below only ever
        // calls the listener from the latest binding.
        dialogHolder.setDismissListener(new SystemAssignmentCountDownListener(this, dialogHolder, activity, position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder dialogHolder = (ViewHolder) holder;
        // This unregistration mirrors the register call in bindViewHolder; without it the recycled
        // holder would keep receiving cache events.
        EventBus.getDefault().unregister(dialogHolder);
    }

    @Override
    protected void onLastItemClick(RecyclerView.ViewHolder holder, int position,
                                   List<PopupWindowBean> popups, MultistagePopupWindowActivity activity) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.content_panel)
        FrameLayout contentPanel;
        @BindView(android.R.id.button3)
        Button button3;
        @BindView(android.R.id.button2)
        Button button2;
        @BindView(android.R.id.button1)
        Button button1;
        @BindView(R.id.button_panel)
        LinearLayout buttonPanel;

        /**
         * Null until the first bind; the event handler checks for null before calling it.
         */
        private DismissListener dismissListener;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A later call replaces the previous listener; passing null stops event handling from
         * dismissing anything.
         */
        void setDismissListener(DismissListener listener) {
            dismissListener = listener;
        }

        /**
         * Callback the holder invokes once for every cache-change event it receives while
         * registered.
         */
        public interface DismissListener {

            void onDismiss();

        }

        /**
         * Otto delivers AssignOrderCacheChangedEvent events here; the event content is not read, any such
         * event triggers the dismiss listener.
         */
        @Subscribe
        public void onOrderEvent(AssignOrderCacheChangedEvent order) {
            // An event that arrives before any listener is set is ignored.
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }

    }
}
