/*
 * Supplies the rows of a wheel picker of route options, drawing each option's label in a reused
 * row view.
 */
package com.quavivia.driver.module.order.route;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavivia.driver.R;
import com.quavivia.driver.widget.wheel.BaseWheelAdapter;

public class RouteAdapter extends BaseWheelAdapter<RouteOption> {

    private Context context;

    public RouteAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View getView(int pos, View row, ViewGroup parent) {
        RouteOptionViewHolder holder;

        // A row is inflated only when the picker hands over none to reuse. Its TextView is kept in
        // a tag holder so reused rows skip findViewById.
        if (row == null) {
            holder = new RouteOptionViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            // With a null parent, the layout root's own layout params are not applied.
            row = inflater.inflate(R.layout.item_choose_route, null);

            holder.label = (TextView) row.findViewById(R.id.tv_choose_name);

            row.setTag(holder);
        }
        else {
            holder = (RouteOptionViewHolder) row.getTag();
        }

        // items comes from BaseWheelAdapter, and pos must lie within it.
        RouteOption option = items.get(pos);
        holder.label.setText(option.getLabel());

        return row;
    }

    static class RouteOptionViewHolder {

        TextView label;
    }
}
