/*
 * Shows ReassignmentType options as stacked rows in a RecyclerView. Each bind sets the name and
 * attaches a TypeItemClickListener, which passes the tapped position to the ItemSelectListener. It
 * then picks a background from the row's position and selection flag: the first row uses a _top
 * drawable, the last row a _bottom one and every other row the plain one. clearSelection resets
 * the flags in the model only.
 */
package com.quavivia.driver.module.order.reassignment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;

import java.util.List;

/**
 * des：改派类型Adapter
 */
public class ReassignmentTypeAdapter extends RecyclerView.Adapter<ReassignmentTypeAdapter.ViewHolder> {

    private List<ReassignmentType> items;
    /**
     * Read by TypeItemClickListener at click time; while it is null, taps are ignored.
     */
    ItemSelectListener itemClickListener;
    private Context context;

    public void setOnItemClickListener(ItemSelectListener l) {
        this.itemClickListener = l;
    }

    public ReassignmentTypeAdapter(Context context, List<ReassignmentType> items) {
        this.items = items;
        this.context = context;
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
        // Inflates with the context given to the constructor rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_reassignment_type, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(final ViewHolder viewHolder, int i) {
        ReassignmentType type = items.get(i);
        // A null entry returns early, so the row keeps its text, listener and background from an
        // earlier bind.
        if (type == null) {
            return;
        }
        viewHolder.tvLabelName.setText(type.getName());
        viewHolder.itemView.setOnClickListener(new TypeItemClickListener(this, viewHolder));

        // Position decides the shape. With three items, row 0 takes the top drawable, row 2 the
        // bottom one and row 1 the plain one. A single row is position 0, so it takes the top
        // drawable. In every case a selected item uses the bg_gray variant and an unselected one
        // the bg_press_gray variant.
        if (viewHolder.getAdapterPosition() == 0){
            if(type.isSelected()) {
                viewHolder.tvLabelName.setBackgroundResource(R.drawable.bg_gray_radius_5_top);
            } else {
                viewHolder.tvLabelName.setBackgroundResource(R.drawable.bg_press_gray_radius_5_top);
            }
        } else if (viewHolder.getAdapterPosition() == items.size() - 1){
            if(type.isSelected()) {
                viewHolder.tvLabelName.setBackgroundResource(R.drawable.bg_gray_radius_5_bottom);
            } else {
                viewHolder.tvLabelName.setBackgroundResource(R.drawable.bg_press_gray_radius_5_bottom);
            }
        } else {
            if(type.isSelected()){
                viewHolder.tvLabelName.setBackgroundResource(R.drawable.bg_gray_radius_5);
            } else {
                viewHolder.tvLabelName.setBackgroundResource(R.drawable.bg_press_gray_radius_5);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only resets the flags, so rows keep their old backgrounds until the caller notifies the
     * adapter and they rebind.
     */
    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_reassignment_type_content)
        TextView tvLabelName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
