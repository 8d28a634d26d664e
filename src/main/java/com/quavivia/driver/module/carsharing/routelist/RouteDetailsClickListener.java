/*
 * Opens RouteDetailsActivity for a tapped row: onItemClick looks up the route at that position in
 * the fragment adapter's current list and passes on its route ID.
 */
package com.quavivia.driver.module.carsharing.routelist;

import com.quavivia.driver.adapter.BaseRecyclerAdapter;
import com.quavivia.driver.module.carsharing.details.RouteDetailsActivity;

class RouteDetailsClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final RouteListFragment fragment;
    
    RouteDetailsClickListener(RouteListFragment fragment) {
        this.fragment=fragment;
    }
    
    @Override
    public void onItemClick(int position) {
        RouteDetailsActivity.start(fragment.getActivity(), fragment.adapter.getRoutes().get(position).getRouteID());
    }
}
