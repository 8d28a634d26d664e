/*
 * Shows the progress of the forced app upgrade as one item in a multistage popup list. Binding an
 * item resets its title, bar and two labels to zero out of 100, registers the holder on the app
 * event bus and attaches an UpdateProgressListener. UpdateEvents posted on the bus reach the
 * holder's subscriber method, which forwards them to that listener. The holder stays registered
 * until the list recycles it.
 */
package com.quavivia.driver.popups.panel;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.popups.PanelType;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.UpdateEvent;
import com.quavivia.driver.popups.BasePanel;
import com.quavivia.driver.popups.PopupWindowBean;

import java.text.NumberFormat;
import java.util.List;

/**
 * 界面描述： 应用强制升级进度板块
 */
public class ForceUpgradeProgressPanel extends BasePanel {

    /**
     * This is the bar maximum and also the denominator used for the initial labels.
     */
    private static final int MAX_PROGRESS = 100;
    String progressFormat;
    private NumberFormat percentFormat;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.driver_panel_force_upgrade_progress, null);
        return new ViewHolder(view);
    }

    @Override
    protected void onLastItemClick(RecyclerView.ViewHolder vh, int position,
                                   List<PopupWindowBean> responseEntityList, MultistagePopupWindowActivity activit) {

    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder vh, int position, List<PopupWindowBean> responseEntityList,
                               MultistagePopupWindowActivity context) {

        super.bindViewHolder(vh, position, responseEntityList, context);

        // Rebuilt on every bind, so both formats exist before the labels below are written.
        initFormats();

        ViewHolder viewHolder = (ViewHolder) vh;
        // Paired with the unregister of the same holder in onViewRecycled; change both together.
        EventBus.getDefault().register(viewHolder);

        viewHolder.title.setText(R.string.downloading_wait);
        viewHolder.progress.setMax(MAX_PROGRESS);
        viewHolder.progress.setProgress(0);
        // For 0 of 100, formatPercent yields a bold "0%", and the next line writes "0/100".
        viewHolder.progressPercent.setText(formatPercent(0, MAX_PROGRESS));
        viewHolder.progressNumber.setText(String.format(progressFormat, 0, MAX_PROGRESS));
        viewHolder.setListener(new UpdateProgressListener(this, context, position, viewHolder));

    }

    /**
     * Opens a new popup screen whose single entry is a fresh bean typed TYPE_1800.
     */
    void openProgressPanel(MultistagePopupWindowActivity context) {
        PopupWindowBean responseEntity = new PopupWindowBean();
        responseEntity.setPanelType(PanelType.TYPE_1800);
        MultistagePopupWindowActivity.launch(context, responseEntity);
    }

    @androidx.annotation.NonNull
    final SpannableString formatPercent(double done, double max) {
        String percentText = percentFormat.format(done / max);
        SpannableString tmp = new SpannableString(percentText);
        tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return tmp;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Stops event delivery to a holder that no longer shows this item.
        EventBus.getDefault().unregister(viewHolder);
    }

    private void initFormats() {

        // The digits are minimum widths, not argument positions, so the arguments are taken in
        // order.
        progressFormat = "%1d/%2d";

        percentFormat = NumberFormat.getPercentInstance();
        // Rounds to whole percents, so 0.456 shows as "46%".
        percentFormat.setMaximumFractionDigits(0);
    }

    /**
     * Callback that the holder hands each received UpdateEvent to.
     */
    interface UpdateListener {
        void onUpdate(UpdateEvent event);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.progress_percent)
        TextView progressPercent;
        @BindView(R.id.progress_number)
        TextView progressNumber;
        @BindView(R.id.title)
        TextView title;
        UpdateListener listener;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The bus calls this for each posted UpdateEvent while the holder is registered. Events
         * that arrive before a listener is set are dropped.
         */
        @Subscribe
        public void onUpdateEvent(UpdateEvent event) {
            if (listener != null) {
                listener.onUpdate(event);
            }
        }

        void setListener(UpdateListener listener) {
            this.listener = listener;
        }
    }
}
