/*
 * RecyclerView adapter over the popup beans, one item per stacked panel, which hands each step to
 * the PanelHandler for the item's type. The bean's panelType is also the view type, so
 * RecyclerView reuses holders only between panels of the same kind. On each bind it registers an
 * ItemCallback with the activity, letting the activity dismiss that item through the panel's click
 * logic.
 */
package com.quavivia.driver.popups;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;

import java.util.List;

public class PopupWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the list the constructor receives, used as is; ItemCallback reads both fields
     * directly.
     */
    List<PopupWindowBean> windowBeans;
    MultistagePopupWindowActivity activity;

    public PopupWindowAdapter(List<PopupWindowBean> windowBeans, MultistagePopupWindowActivity activity) {
        this.windowBeans = windowBeans;
        this.activity = activity;
    }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is a panelType code from getItemViewType.
      return PanelFactory.getPanel(viewType).createViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
      PanelFactory.getPanel(windowBeans.get(position).getPanelType()).bindViewHolder(holder, position, windowBeans, activity);
      // Registered after binding, with the position as it stands now.
      activity.putViewHolderCallback(holder, new ItemCallback(this, position, holder));
  }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return windowBeans == null ? 0 : windowBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return windowBeans.get(position).getPanelType();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The holder's view type is used instead of its bean, because the bean may no longer be at
        // its old position.
        PanelFactory.getPanel(holder.getItemViewType()).onViewRecycled(holder);
    }
}
