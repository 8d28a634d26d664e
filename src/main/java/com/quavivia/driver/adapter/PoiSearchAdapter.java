/*
 * Lists place search results as PoiItem objects, with the title as the main line and the snippet
 * below it. It relies on BaseRecyclerAdapter's single-type mode for holder creation, item storage
 * and click reporting.
 */
package com.quavivia.driver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.quavivia.driver.R;

public class PoiSearchAdapter extends BaseRecyclerAdapter<PoiItem, PoiSearchAdapter.ViewHolder> {

    public PoiSearchAdapter() {
        super(ViewHolder.class, R.layout.list_item_poi_search);
    }

    public void bindItem(final ViewHolder holder, int position) {
        // Sets up the base row click listener before the text is filled.
        super.onBindViewHolder(holder, position);
        final PoiItem item = getItem(position);
        holder.address.setText(item.getTitle());
        holder.snippet.setText(item.getSnippet());
    }

    @Override
    public void onBindViewHolder(final PoiSearchAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.snippet)
        TextView snippet;

        public ViewHolder(View view) {

            super(view);

            // itemView is the same view passed to super, stored there by RecyclerView.ViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
