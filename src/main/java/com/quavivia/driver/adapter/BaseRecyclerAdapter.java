/*
 * Base RecyclerView adapter that owns a list of items and builds view holders by reflection: it
 * inflates a layout, calls the holder class's public one-View constructor and binds the holder
 * with ButterKnife. It runs in one of two modes, single-type with one holder class and one layout,
 * or multi-type with maps keyed by view type. Subclasses fill rows after calling this
 * onBindViewHolder, which attaches the click listener that reports to itemClickListener.
 */
package com.quavivia.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltario.log.Logger;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> items = new ArrayList<>();
    private Class<VH> viewHolderClass;
    private int layoutId;
    private Map<Integer, Class<VH>> viewHolderClasses;
    private Map<Integer, Integer> layoutIds;
    /**
     * Package-visible so the click listener classes in this package can read it directly.
     */
    OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Class<VH> viewHolderClass, int layoutId) {
        this.viewHolderClass = viewHolderClass;
        this.layoutId = layoutId;
    }

    public BaseRecyclerAdapter(Map<Integer, Class<VH>> viewHolderClasses, Map<Integer, Integer> layoutIds) {
        this.viewHolderClasses = viewHolderClasses;
        this.layoutIds = layoutIds;
    }

    @Override
    public int getItemViewType(int position) {
        if (layoutIds != null) {
            // In multi-type mode the view type is the value layoutIds holds for this position, and
            // onCreateViewHolder then looks up both maps by that value.
            return layoutIds.get(position);
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewHolderClasses != null ? layoutIds.get(viewType) : layoutId;
        Class<VH> viewHolderClazz = viewHolderClasses != null ? viewHolderClasses.get(viewType) : viewHolderClass;

        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        try {

            // The holder class needs a public constructor that takes exactly one View, since
            // getConstructor only finds public ones.
            Constructor<VH> constructor = viewHolderClazz.getConstructor(View.class);

            VH vh = constructor.newInstance(view);

            ButterKnife.bind(vh, view);

            return vh;

        } catch (Exception any) {

            Logger.logThrowable(any);
        }
        // Reached only when reflection or binding throws; the error is logged and null is
        // returned.
        return null;
    }


    @Override
    public void onBindViewHolder(final VH holder, int position) {

        holder.itemView.setOnClickListener(new BaseItemClickListener(this, holder));
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<T> itemList) {
        // Copies the given list, so later changes to the caller's list do not show up here.
        items = new ArrayList<>(itemList);
        notifyDataSetChanged();
    }

    public void addItems(List<T> itemList) {
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected void notifyItemClicked(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
