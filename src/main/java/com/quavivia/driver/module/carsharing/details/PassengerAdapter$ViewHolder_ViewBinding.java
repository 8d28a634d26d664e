/*
 * Binds and releases the four views of a PassengerAdapter.ViewHolder. ButterKnife.bind in the
 * holder's constructor finds this class by its name. The constructor looks up each view by id in
 * the row view and stores it in the holder's field. The required-view lookups throw if an id is
 * missing or the view has the wrong type. unbind clears the fields again and may run only once per
 * binding.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class PassengerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PassengerAdapter.ViewHolder holder;

    @UiThread
    public PassengerAdapter$ViewHolder_ViewBinding(PassengerAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvPassengerlName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerlName'", TextView.class);
        holder.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        holder.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
        holder.line = Utils.findRequiredView(source, R.id.passenger_info_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PassengerAdapter.ViewHolder holder = this.holder;
        // The first unbind nulls this.holder, so a second call takes this branch and throws
        // instead of clearing the fields twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.tvPassengerlName = null;
            holder.tvPayStatus = null;
            holder.ivCall = null;
            holder.line = null;
        }
    }
}
