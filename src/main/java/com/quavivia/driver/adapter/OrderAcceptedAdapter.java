/*
 * Backs a RecyclerView list of accepted orders: each row is inflated from list_item_order_accepted
 * and filled from the Order_list entry at the same position. The adapter holds the caller's list
 * rather than a copy. setOrders swaps that reference and addOrders appends to it, and both then
 * redraw every row with notifyDataSetChanged. Holders are reused across positions, so bindOrder
 * sets views hidden as well as shown rather than only revealing them.
 */
package com.quavivia.driver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DateFormatUtil;

import java.util.List;

public class OrderAcceptedAdapter extends RecyclerView.Adapter<OrderAcceptedAdapter.ViewHolder> {
    /**
     * Live list owned by the caller; it may be null, in which case getItemCount reports an empty
     * list.
     */
    private List<DriverService.ReceivedResponse.Result.Order_list> orders;
    private Context context;
    BaseRecyclerAdapter.OnItemClickListener itemClickListener;

    public OrderAcceptedAdapter(Context context, List<DriverService.ReceivedResponse.Result.Order_list> data) {
        this.context = context;
        this.orders = data;
    }

    @Override
    public OrderAcceptedAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type gets the same row layout.
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(OrderAcceptedAdapter.ViewHolder viewHolder, int position) {
        bindOrder(viewHolder, position);
    }

    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOrders(List<DriverService.ReceivedResponse.Result.Order_list> orders){
        this.orders = orders;
        // The new list replaces the old reference, so a later addOrders appends to the list the
        // caller passed in here.
        notifyDataSetChanged();
    }

    public void addOrders(List<DriverService.ReceivedResponse.Result.Order_list> orders2){
        // Appends in place to the held list, so that list must be non-null and support addAll; the
        // full-list notify redraws every row, not just the new range.
        orders.addAll(orders2);
        notifyDataSetChanged();
    }

    public List<DriverService.ReceivedResponse.Result.Order_list> getOrders() {
        // Returns the held list itself rather than a copy.
        return orders;
    }


    public OrderAcceptedAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int type) {
        // Inflating with attachToRoot false uses the parent only for layout parameters; the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_order_accepted, parent, false);
        return new ViewHolder(view);
    }

    public void bindOrder(OrderAcceptedAdapter.ViewHolder holder, final int position) {
        DriverService.ReceivedResponse.Result.Order_list order = orders.get(position);
        // Service types that have no icon get resource 0 from getServiceIconRes.
        holder.serviceTypeImg.setImageResource(getServiceIconRes(order.getServiceType()));
        holder.serviceTypeTv.setText(order.getServiceName());
        holder.carTypeTv.setText(order.getCarLevelName());
        // Both time lines come from the same bookTime, formatted by two different DateFormatUtil
        // calls.
        holder.timeMinuteTv.setText(DateFormatUtil.formatTime(order.getBookTime()));
        holder.timeDayTv.setText(DateFormatUtil.formatDateWeekday(order.getBookTime()));

        if (!TextUtils.isEmpty(order.getFlightNo())) {
            // This sets the bare flight number; the flight block further down adds the
            // airplane_num or station_num prefix for service types 2, 3, 13 and 14.
            holder.airNumberTv.setText(order.getFlightNo());
            holder.airNumberTv.setVisibility(View.VISIBLE);
        }else {
            holder.airNumberTv.setVisibility(View.GONE);
        }
        holder.channalName.setText(order.getChannelName());


        // Pick-up line: with both a POI name and an address, the name is the main line and the
        // address is the description. With only one of them, that one becomes the main line and
        // the description is hidden. With neither, the whole container is hidden. Example: a set
        // fromAddress with an empty fromPoiName takes the second branch.
        if (!TextUtils.isEmpty(order.getFromAddress()) && !TextUtils.isEmpty(order.getFromPoiName())) {
            holder.containerFromAddress.setVisibility(View.VISIBLE);
            holder.fromAddressTv.setText(order.getFromPoiName());
            holder.fromAddressTv.setVisibility(View.VISIBLE);
            holder.fromAddressDescribeTv.setText(order.getFromAddress());
            holder.fromAddressDescribeTv.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(order.getFromAddress())) {
            holder.containerFromAddress.setVisibility(View.VISIBLE);
            holder.fromAddressTv.setText(order.getFromAddress());
            holder.fromAddressTv.setVisibility(View.VISIBLE);
            holder.fromAddressDescribeTv.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(order.getFromPoiName())) {
            holder.containerFromAddress.setVisibility(View.VISIBLE);
            holder.fromAddressTv.setText(order.getFromPoiName());
            holder.fromAddressTv.setVisibility(View.VISIBLE);
            holder.fromAddressDescribeTv.setVisibility(View.GONE);
        } else {
            holder.containerFromAddress.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(order.getToAddress()) && !TextUtils.isEmpty(order.getToPoiName())) {
            // Same three-way choice as the pick-up block, applied to the destination fields.
            holder.containerToAddress.setVisibility(View.VISIBLE);
            holder.toAddressTv.setText(order.getToPoiName());
            holder.toAddressTv.setVisibility(View.VISIBLE);
            holder.toAddressDescribeTv.setText(order.getToAddress());
            holder.toAddressDescribeTv.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(order.getToAddress())) {
            holder.containerToAddress.setVisibility(View.VISIBLE);
            holder.toAddressTv.setText(order.getToAddress());
            holder.toAddressTv.setVisibility(View.VISIBLE);
            holder.toAddressDescribeTv.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(order.getToPoiName())) {
            holder.containerToAddress.setVisibility(View.VISIBLE);
            holder.toAddressTv.setText(order.getToPoiName());
            holder.toAddressTv.setVisibility(View.VISIBLE);
            holder.toAddressDescribeTv.setVisibility(View.GONE);
        } else {
            // With neither a destination address nor a POI name, the main line shows "/" and the
            // description is hidden.
            holder.toAddressTv.setText("/");
            holder.toAddressTv.setVisibility(View.VISIBLE);
            holder.toAddressDescribeTv.setVisibility(View.GONE);
        }
        // 添加航班号
        if (!TextUtils.isEmpty(order.getFlightNo())) {
            // This second pass overwrites the text set earlier: types 2 and 3 get the airplane_num
            // prefix, 13 and 14 get the station_num prefix, and any other type keeps the bare
            // flight number. Example: type 14 with a non-empty flightNo shows station_num followed
            // by that number.
            holder.airNumberTv.setVisibility(View.VISIBLE);
            // 接送机
            if (order.getServiceType() == 2
                    || order.getServiceType() == 3){
                holder.airNumberTv.setText(context.getResources().getString(R.string.airplane_num)+order.getFlightNo());
            }

            // 接送站
            if (order.getServiceType() == 13
                    || order.getServiceType() == 14){
                holder.airNumberTv.setText(context.getResources().getString(R.string.station_num)+order.getFlightNo());
            }

        }else {
            holder.airNumberTv.setVisibility(View.GONE);
        }

        // 订单点击事件
        holder.containerOrderAccepted.setOnClickListener(new OrderAcceptedClickListener(this, holder));

        // ---------设置订单标签----------
        int orderTypeNums = 0;

        // 标签：当面付
        if (order.getPayMode() == 2) {
            // orderTypeNums counts visible tags so the enclosing box can be hidden when none
            // apply; each of the five checks adds at most one.
            orderTypeNums += 1;
            holder.tvFacePaymentTag.setVisibility(View.VISIBLE);
        }else {
            holder.tvFacePaymentTag.setVisibility(View.GONE);
        }

        // 标签：优选
        if (order.getHasPreference() == 1 || order.getVip() == 1) {
            // Either a preference flag of 1 or a vip of 1 is enough for this tag.
            orderTypeNums += 1;
            holder.tvPreferencePag.setVisibility(View.VISIBLE);
        }else {
            holder.tvPreferencePag.setVisibility(View.GONE);
        }

        // 标签：指定司机 isSpecifiedDriver：1-是指定司机
        if (order.getIsSpecifiedDriver() == 1) {
            orderTypeNums += 1;
            holder.tvAppointTag.setVisibility(View.VISIBLE);
        }else {
            holder.tvAppointTag.setVisibility(View.GONE);
        }

        // 标签：一口价
        if (order.getOneAmount() > 0 ) {
            // Any positive oneAmount counts; zero or negative hides the tag.
            orderTypeNums += 1;
            holder.tvAgreementPriceTag.setVisibility(View.VISIBLE);
        }else {
            holder.tvAgreementPriceTag.setVisibility(View.GONE);
        }

        // 标签：系统派单 dispatchType: 1-系统派单
        if (order.getDispatchType() == 1){
            orderTypeNums += 1;
            holder.tvSystemAssignTag.setVisibility(View.VISIBLE);
        }else {
            holder.tvSystemAssignTag.setVisibility(View.GONE);
        }

        // 订单标签盒子
        if (orderTypeNums>0){
            // Example: payMode 2 and a oneAmount above 0, with the other three checks failing,
            // gives orderTypeNums 2, so the box shows; with all five failing the count stays 0 and
            // the box is hidden.
            holder.llOrderTags.setVisibility(View.VISIBLE);
        }else {
            holder.llOrderTags.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null from the constructor or from setOrders leaves the
        // list blank.
        return orders == null ? 0 : orders.size();
    }

    /**
     * Maps a service type code to its icon resource; 2 and 3 share one icon, as do 13 and 14, and
     * any unlisted code, such as 6, yields 0.
     */
    private int getServiceIconRes(int serviceType) {
        int temp = 0;
        switch (serviceType) {
            case 2:
            case 3:
                temp = R.mipmap.service_meeting_and_send_aircraft;
                break;
            case 4:
                temp = R.mipmap.service_reserve;
                break;
            case 5:
                temp = R.mipmap.service_on_call;
                break;
            case 7:
                temp = R.mipmap.service_half_day_rent;
                break;
            case 8:
                temp = R.mipmap.service_daily_rent;
                break;
            case 13:
            case 14:
                temp = R.mipmap.service_meeting_and_send_station;
                break;
            case 15:
                temp = R.mipmap.service_scenic_spot_line;
                break;
            default:
                break;
        }
        return temp;
    }


    /**
     * Inner row holder whose view fields are filled through ButterKnife.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Fields stay non-private because the binding class in this package assigns them directly;
         * each id here must match the one that class looks up.
         */
        @BindView(R.id.container_to_address)
        LinearLayout containerToAddress;
        @BindView(R.id.container_from_address)
        LinearLayout containerFromAddress;
        @BindView(R.id.container_order_accepted)
        LinearLayout containerOrderAccepted;
        @BindView(R.id.img_service_type)
        ImageView serviceTypeImg;
        @BindView(R.id.tv_car_type)
        TextView carTypeTv;
        @BindView(R.id.tv_service_type)
        TextView serviceTypeTv;
        @BindView(R.id.tv_time_day)
        TextView timeDayTv;
        @BindView(R.id.tv_time_minute)
        TextView timeMinuteTv;
        @BindView(R.id.tv_airnumber)
        TextView airNumberTv;
        @BindView(R.id.tv_from_address)
        TextView fromAddressTv;
        @BindView(R.id.tv_from_address_describe)
        TextView fromAddressDescribeTv;
        @BindView(R.id.tv_to_address)
        TextView toAddressTv;
        @BindView(R.id.tv_to_address_describe)
        TextView toAddressDescribeTv;
        @BindView(R.id.channal_name)
        TextView channalName;
        @BindView(R.id.ll_order_tags_box)
        LinearLayout llOrderTags;
        @BindView(R.id.tv_face_payment_tag)
        TextView tvFacePaymentTag;
        @BindView(R.id.tv_preference_tag)
        TextView tvPreferencePag;
        @BindView(R.id.tv_appoint_tag)
        TextView tvAppointTag;
        @BindView(R.id.tv_agreement_price_tag)
        TextView tvAgreementPriceTag;
        @BindView(R.id.tv_system_assign_tag)
        TextView tvSystemAssignTag;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds OrderAcceptedAdapter$ViewHolder_ViewBinding from this class's
            // name and runs its constructor, which fills the fields above before the holder is
            // used.
            ButterKnife.bind(this, itemView);
        }
    }
}
