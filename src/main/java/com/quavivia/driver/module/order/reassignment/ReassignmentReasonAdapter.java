/*
 * Shows a list of ReasonItem labels in a RecyclerView and reports taps by position. Each bind sets
 * the label text, uses green text and a green border when the item is selected and gray otherwise,
 * and attaches a ReasonItemClickListener. That listener reads the holder's position at click time
 * and passes it to the ItemSelectListener's onSelected. The adapter never changes a selection flag
 * itself.
 */
package com.quavivia.driver.module.order.reassignment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;

import java.util.List;

/**
 * des：改派原因标签Adapter
 */
public class ReassignmentReasonAdapter extends RecyclerView.Adapter<ReassignmentReasonAdapter.ViewHolder> {

    private List<ReasonItem> items;
    /**
     * Read by ReasonItemClickListener on each click; while it is null, taps are ignored.
     */
    ItemSelectListener itemClickListener;
    private int grayColor, greenColor;

    public void setOnItemClickListener(ItemSelectListener l) {
        this.itemClickListener = l;
    }

    public ReassignmentReasonAdapter(Context context, List<ReasonItem> items) {
        this.items = items;
        // Both colors are resolved once here, so the context matters only at construction.
        grayColor = ContextCompat.getColor(context, R.color.gray_999999);
        greenColor = ContextCompat.getColor(context, R.color.green_00c682);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        bindItemView(viewHolder, i);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reassignment_reason, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(final ViewHolder viewHolder, int i) {
        ReasonItem reason = items.get(i);
        // A null entry returns before anything is set, so the row keeps whatever an earlier bind
        // gave it.
        if (reason == null) {
            return;
        }
        viewHolder.tvLabelName.setText(reason.getName());
        if(reason.isSelected()) {
            viewHolder.tvLabelName.setTextColor(greenColor);
            viewHolder.tvLabelName.setBackgroundResource(R.drawable.bg_radius_5_border_green);
        } else {
            viewHolder.tvLabelName.setTextColor(grayColor);
            viewHolder.tvLabelName.setBackgroundResource(R.drawable.bg_radius_5_border_gray);
        }
        // A fresh listener replaces the previous one on every bind, and it looks up the position
        // when clicked, not when bound.
        viewHolder.itemView.setOnClickListener(new ReasonItemClickListener(this, viewHolder));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_reason_label_name)
        TextView tvLabelName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it appear on the next
     * bind.
     */
    public List<ReasonItem> getItems() {
        return items;
    }
}
