/*
 * Shared behaviour for panels that stack as popups. Binding puts a PanelClickListener on the item
 * view, and recycling logs the holder's view type. onItemClick lets only the last bean in the list
 * through to onLastItemClick, which removes that popup from the activity unless a subclass
 * overrides it. onItemClick is final, so every subclass keeps the topmost-only rule.
 */
package com.quavivia.driver.popups;

import androidx.recyclerview.widget.RecyclerView;

import com.weltario.log.Logger;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;

import java.util.List;

public abstract class BasePanel implements PanelHandler {
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> windowBeans, MultistagePopupWindowActivity activity) {
        // Subclasses that override bindViewHolder get this listener only if they call super first.
        holder.itemView.setOnClickListener(new PanelClickListener(this));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Logger.info("panel recycled  panel type is " + holder.getItemViewType());
    }

    @Override
    public final void onItemClick(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> windowBeans, MultistagePopupWindowActivity activity) {
        // only the topmost panel reacts
        if (position != windowBeans.size() - 1) {
            return;
        }
        onLastItemClick(holder, position, windowBeans, activity);
    }

    /**
     * Default action for the topmost panel: remove it at its own index.
     */
    protected void onLastItemClick(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> windowBeans, MultistagePopupWindowActivity activity) {
        activity.removePopupAt(position);
    }
}
