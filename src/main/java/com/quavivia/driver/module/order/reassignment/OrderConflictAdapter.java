/*
 * Shows a list of conflicting orders, one row per OrderConflictItem, with its content, detail and
 * remark in three text views. onCreateViewHolder inflates a row, and onBindViewHolder casts the
 * holder and hands it to bindItemViewHolder. That method fills the texts, attaches a click
 * listener built from this adapter and the holder, and picks a rounded background from the row's
 * place in the list and its selected flag. The item list is stored as given, so changes made to it
 * elsewhere, or through clearSelection, show when rows are bound again.
 */
package com.quavivia.driver.module.order.reassignment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;

import java.util.List;

public class OrderConflictAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed in; getItemCount and binding read it directly, so it must not be null.
     */
    private List<OrderConflictItem> items;
    ItemSelectListener listener;


    public OrderConflictAdapter(Context context, List<OrderConflictItem> items) {
        this.items = items;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_reassignment_conflict, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    public void bindItemViewHolder(ViewHolder holder, int position) {
        OrderConflictItem item = items.get(position);

        // A null entry returns early and leaves the holder's texts, listener and background as
        // they were.
        if(item == null) {
            return;
        }
        holder.tvOrderId.setText(item.getContent());

        holder.tvOrderTime.setText(item.getDetail());
        holder.tvServiceName.setText(item.getRemark());

        // Set on every bind, replacing any listener a recycled row still carries.
        holder.itemView.setOnClickListener(new OrderConflictClickListener(this, holder));


        // Position 0 gets top-rounded corners, the last position bottom-rounded, and the rest
        // plain; a selected row uses the non-press drawable. With three items: 0 top, 1 plain, 2
        // bottom. With one item the first branch wins, so that row gets only the top shape.
        if(holder.getAdapterPosition() == 0) {

            if(item.isSelected()) {
                holder.llConflictBox.setBackgroundResource(R.drawable.bg_gray_radius_5_top);
            } else {
                holder.llConflictBox.setBackgroundResource(R.drawable.bg_press_gray_radius_5_top);
            }

        } else if(holder.getAdapterPosition() == items.size() - 1) {
            if(item.isSelected()) {
                holder.llConflictBox.setBackgroundResource(R.drawable.bg_gray_radius_5_bottom);
            } else {
                holder.llConflictBox.setBackgroundResource(R.drawable.bg_press_gray_radius_5_bottom);
            }

        } else {

            if(item.isSelected()) {
                holder.llConflictBox.setBackgroundResource(R.drawable.bg_gray_radius_5);
            } else {
                holder.llConflictBox.setBackgroundResource(R.drawable.bg_press_gray_radius_5);
            }

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only clears the model flags; rows keep their old background until they are bound again.
     */
    public void clearSelection() {
        for(int index = 0; index < items.size(); index++) {
            items.get(index).setSelected(false);
        }
    }

    /**
     * Its four fields are filled by ButterKnife.bind in the constructor, through the generated
     * binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_order_conflict_box)
        LinearLayout llConflictBox;
        @BindView(R.id.tv_order_conflict_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_conflict_datetime)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_service_name)
        TextView tvServiceName;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }
}
