/*
 * Shows a route's passengers in a RecyclerView, one row per entry of the list given to the
 * constructor, which is kept by reference. Each row is inflated from item_route_passenger_info and
 * bound by position. Binding sets the passenger's name, shows or hides the payment status
 * depending on mode, hands the passenger to a PassengerCallListener on the call icon, and hides
 * the divider on the last row. The CallListener from setListener is kept in a package-visible
 * field that code in this package can reach.
 */
package com.quavivia.driver.module.carsharing.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;

import java.util.List;

public class PassengerAdapter extends RecyclerView.Adapter {
    private List<DriverService.RouteDetailResponse.Result.RouteDetailInfo.Passenger> passengers;
    private Context context;
    CallListener listener;
    /**
     * Mode 1 hides the payment status and any other value shows it. A change through setMode
     * affects only rows bound after it.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public interface CallListener {
        void onCall(String phone);
    }

    public void setListener(CallListener listener) {
        this.listener = listener;
    }

    public PassengerAdapter(Context context, List<DriverService.RouteDetailResponse.Result.RouteDetailInfo.Passenger> passengers,int mode) {
        this.passengers = passengers;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPassengerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPassengerViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createPassengerViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_route_passenger_info, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    public void bindPassengerViewHolder(ViewHolder holder, int position) {
        DriverService.RouteDetailResponse.Result.RouteDetailInfo.Passenger item = passengers.get(position);
        // A null entry returns before any view of the row is touched.
        if (item == null) {
            return;
        }
        holder.tvPassengerlName.setText(item.getPassengerName());
        if(mode == 1){
            holder.tvPayStatus.setVisibility(View.INVISIBLE);
        }else {
            holder.tvPayStatus.setVisibility(View.VISIBLE);
            // Only a status text exactly equal to "待支付" gets color_ff6540. Any other text,
            // including null, gets gray_666666. In both modes the text is set below, so a hidden
            // status view still carries it.
            if ("待支付".equals(item.getPayStatusStr())) {
                holder.tvPayStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff6540));
            } else {
                holder.tvPayStatus.setTextColor(ContextCompat.getColor(context, R.color.gray_666666));
            }
        }
        holder.tvPayStatus.setText(item.getPayStatusStr());

        // A fresh listener holding this adapter and the row's passenger is made on every bind, so
        // a recycled row never keeps the previous passenger as its click target.
        holder.ivCall.setOnClickListener(new PassengerCallListener(this,item));
        // The divider shows only between rows. With three passengers, positions 0 and 1 show it
        // and position 2 hides it.
        if(position == (passengers.size() -1 )||passengers.size() == 0){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_passenger_name)
        TextView tvPassengerlName;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;
        @BindView(R.id.iv_call)
        ImageView ivCall;
        @BindView(R.id.passenger_info_line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through PassengerAdapter$ViewHolder_ViewBinding, which
            // throws if any of the four ids is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
