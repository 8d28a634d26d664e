/*
 * Binds the three text views of a route line row to its holder by view id, and clears them again
 * on unbind. A lookup throws, naming the field, if a required view is missing or has another type.
 * Unbind may run once only; a second call throws.
 */
package com.quavivia.driver.module.carsharing.linelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class RouteLineListActivity$RouteLineAdapter$ViewHolder_ViewBinding implements Unbinder{
    private RouteLineListActivity.RouteLineAdapter.ViewHolder holder;

    @UiThread
    public RouteLineListActivity$RouteLineAdapter$ViewHolder_ViewBinding(RouteLineListActivity.RouteLineAdapter.ViewHolder holder, View source){
        this.holder = holder;
        holder.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
        holder.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", TextView.class);
        holder.tvSeatPrice = Utils.findRequiredViewAsType(source, R.id.tv_seat_price, "field 'tvSeatPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        RouteLineListActivity.RouteLineAdapter.ViewHolder target = holder;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping the holder reference first means any later unbind hits the already-cleared
        // check.
        holder = null;

        target.tvFromAddress = null;
        target.tvToAddress = null;
        target.tvSeatPrice = null;
    }
}
