/*
 * Shows route summaries in a RecyclerView. A list type, fixed per adapter, decides which price,
 * seat and status views each row shows. The owning fragment replaces the data with setRoutes for
 * the first page and appends later pages with addRoutes, and both calls rebind every row. Each
 * bound row gets a RouteItemClickListener holding its position, which forwards taps to the item
 * click listener set here.
 */
package com.quavivia.driver.module.carsharing.routelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.proto.DriverService.RouteListResponse.Result.Route_list;
import com.quavivia.driver.util.BankCardFormatter;
import com.quavivia.driver.util.DateUtil;

import java.util.List;

/**
 * 行程列表适配器
 */
public class RouteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until the first setRoutes; getItemCount reports zero rows meanwhile.
     */
    private List<DriverService.RouteListResponse.Result.Route_list>  routes;
    /**
     * Package-visible so RouteItemClickListener can read it at the moment a row is tapped.
     */
    BaseRecyclerAdapter.OnItemClickListener   itemClickListener;
    /**
     * Set only in the constructor and switched on for every row, so all rows of one adapter use
     * the same layout variant and recycled holders never carry another variant's visibility.
     */
    private int viewType;
    
    public RouteListAdapter(Context context, List<Route_list> routes, int viewType) {
        this.context = context;
        this.routes = routes;
        this.viewType = viewType;
    }
    
    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    
    public void setRoutes(List<Route_list> list) {
        // Keeps the caller's list object itself, so later addRoutes calls grow that same list.
        this.routes=list;
        notifyDataSetChanged();
    }
    
    public void addRoutes(List<Route_list> list) {
        // Requires an earlier setRoutes to have supplied a non-null list that supports addAll.
        routes.addAll(list);
        notifyDataSetChanged();
    }
    
    public List<Route_list> getRoutes() {
        return routes;
    }
    
    /**
     * This viewType parameter is RecyclerView's per-item type, not the field, and every row
     * inflates the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place holders are made.
        bindItem((ViewHolder) holder, position);
    }
    
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.list_item_routes, parent, false);
        return new ViewHolder(itemRoot);
    }
    
    public void bindItem(ViewHolder holder, int position) {
        // Start time and both addresses are set for every list type; everything else depends on
        // the viewType field.
        DriverService.RouteListResponse.Result.Route_list route = routes.get(position);
        holder.tvStartTime.setText(DateUtil.formatDateString(route.getStartTime()));
        holder.tvFromAddress.setText(route.getStartLocation());
        holder.tvToAddress.setText(route.getEndLocation());
        // Any value other than 1, 2 or 3 leaves the price, seat and status views as the layout
        // inflated them.
        switch (viewType) {
            case 1:
                // Type 1 shows the per-seat price with reserved and total seat counts. The status
                // text turns red only when it exactly equals the unpaid label, and gray otherwise.
                holder.tvSeatPrice.setText(BankCardFormatter.formatAmount(route.getPrice()));
                holder.tvSeatPrice.setVisibility(View.VISIBLE);
                holder.tvReserved.setText(String.valueOf(route.getReservedSeats()));
                holder.tvTotal.setText(String.valueOf(route.getSeats()));
                holder.tvTotal.setVisibility(View.VISIBLE);
                holder.tvUnit.setText("元/座");
                holder.tvRouteStatus.setText(route.getPayStatusStr());
                holder.tvRouteFilling.setText(route.getPayStatusStr());
                if ("未支付".equals(route.getPayStatusStr())) {
                    holder.tvRouteStatus.setTextColor(ContextCompat.getColor(context, R.color.red_fc6648));
                } else {
                    holder.tvRouteStatus.setTextColor(ContextCompat.getColor(context, R.color.gray_666666));
                }
                holder.tvRouteStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Type 2 shows the total fare, reserved seats times the per-seat price; for
                // example 3 seats at 20 gives 60 before formatting. The unit drops the per-seat
                // part, and a passenger count replaces the seat block.
                holder.tvSeatPrice.setText(BankCardFormatter.formatAmount(route.getReservedSeats() * route.getPrice()));
                holder.tvUnit.setText("元");
                holder.tvRouteStatus.setVisibility(View.GONE);
                holder.llRouteSeats.setVisibility(View.GONE);
                holder.tvNumber.setText(route.getReservedSeats() + "人");
                holder.tvNumber.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Type 3 shows only the time and route; the seat, price and status views are
                // hidden.
                holder.llRouteSeats.setVisibility(View.GONE);
                holder.llRoutePrices.setVisibility(View.GONE);
                holder.tvSeatPrice.setVisibility(View.GONE);
                holder.tvTotal.setVisibility(View.GONE);
                holder.tvRouteStatus.setVisibility(View.GONE);
                break;
        }
        //点击事件
        holder.itemView.setOnClickListener(new RouteItemClickListener(this,position));
    }
    
    @Override
    public int getItemCount() {
        return null == routes ? 0 : routes.size();
    }
    
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_time)
        TextView    tvStartTime;
        @BindView(R.id.tv_price_seat)
        TextView    tvSeatPrice;
        @BindView(R.id.tv_reserved_seats)
        TextView    tvReserved;
        @BindView(R.id.tv_total_seats)
        TextView    tvTotal;
        @BindView(R.id.tv_from_address)
        TextView    tvFromAddress;
        @BindView(R.id.tv_route_status)
        TextView    tvRouteStatus;
        @BindView(R.id.tv_route_filling)
        TextView    tvRouteFilling;
        @BindView(R.id.tv_to_address)
        TextView    tvToAddress;
        @BindView(R.id.ll_route_seats)
        LinearLayout llRouteSeats;
        @BindView(R.id.ll_route_prices)
        LinearLayout llRoutePrices;
        @BindView(R.id.tv_seat_unit)
        TextView    tvUnit;
        @BindView(R.id.tv_passenger_number)
        TextView    tvNumber;
        
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
