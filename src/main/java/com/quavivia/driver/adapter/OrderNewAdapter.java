/*
 * Shows pending orders in a list, one row per Order_list item, using BaseRecyclerAdapter's
 * single-type mode. Binding fills a row with the service icon, the service and car level names,
 * the formatted booking time and date, and the pickup and drop-off text. It also sets three flags:
 * unread from UnreadOrderCache, probability from a map filled by putProbability, and
 * specified-driver from the order itself. Each flag and optional line sets visibility both ways,
 * because rows are reused.
 */
package com.quavivia.driver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavivia.driver.R;
import com.quavivia.driver.module.order.unread.UnreadOrderCache;
import com.quavivia.driver.proto.DriverService.PendingResponse.Result.Order_list;
import com.quavivia.driver.util.DateFormatUtil;

public class OrderNewAdapter extends BaseRecyclerAdapter<Order_list, OrderNewAdapter.ViewHolder> {

    /**
     * Used by Glide to load the service icon and kept for the adapter's lifetime.
     */
    private Context context;

    /**
     * key: OrderId
     * value: Probability
     */
    private ArrayMap<String, Integer> probabilityMap;


    /**
     * Registers the holder class and row layout with the base, which inflates and binds holders by
     * reflection.
     */
    public OrderNewAdapter(Context context) {
        super(OrderNewAdapter.ViewHolder.class, R.layout.list_item_new_oreder);
        this.context = context;
        probabilityMap = new ArrayMap<>();
    }

    /**
     * A later call for the same order id replaces the earlier value. The map is only read while
     * binding, so rows already on screen change only when they are bound again.
     */
    public void putProbability(String orderId, int probability) {
        probabilityMap.put(orderId, probability);
    }

    public void bindItem(ViewHolder holder, final int position) {

        // Attaches the base row click listener before filling the row.
        super.onBindViewHolder(holder, position);

        final Order_list item = getItem(position);
        //设置服务图标
        Glide.with(context)
                .load(getServiceIcon(item.getServiceType()))
                .into(holder.mIvIcon);

        //设置服务类型
        holder.mTvService.setText(item.getServiceName());
        //设置车型
        holder.mTvCartype.setText(item.getCarLevelName());
        //设置预约时间
        holder.mTvTime.setText(DateFormatUtil.formatTime(item.getBookTime()));
        //设置预约日期
        holder.mTvDate.setText(DateFormatUtil.formatDateWeekday(item.getBookTime()));

        //设置出发地
        if (!TextUtils.isEmpty(item.getFromAddress()) && !TextUtils.isEmpty(item.getFromPoiName())) {
            // With both pickup fields present, the POI name is the main line and the full address
            // sits below it. With only one field, that one is the main line and the second line is
            // hidden; with neither, the whole pickup block is hidden.
            holder.mParentLayoutFromAddress.setVisibility(View.VISIBLE);
            holder.mTvFromAddress.setText(item.getFromPoiName());
            holder.mTvFromAddress.setVisibility(View.VISIBLE);
            holder.mTvFromAddressDesc.setText(item.getFromAddress());
            holder.mTvFromAddressDesc.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.getFromAddress())) {
            holder.mParentLayoutFromAddress.setVisibility(View.VISIBLE);
            holder.mTvFromAddress.setText(item.getFromAddress());
            holder.mTvFromAddress.setVisibility(View.VISIBLE);
            holder.mTvFromAddressDesc.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.getFromPoiName())) {
            holder.mParentLayoutFromAddress.setVisibility(View.VISIBLE);
            holder.mTvFromAddress.setText(item.getFromPoiName());
            holder.mTvFromAddress.setVisibility(View.VISIBLE);
            holder.mTvFromAddressDesc.setVisibility(View.GONE);
        } else {
            holder.mParentLayoutFromAddress.setVisibility(View.GONE);
        }

        //设置目的地
        if (!TextUtils.isEmpty(item.getToAddress()) && !TextUtils.isEmpty(item.getToPoiName())) {
            // Drop-off follows the pickup rules, except that with no drop-off text the block stays
            // visible and shows "/".
            holder.mParentLayoutToAddress.setVisibility(View.VISIBLE);
            holder.mTvToAddress.setText(item.getToPoiName());
            holder.mTvToAddress.setVisibility(View.VISIBLE);
            holder.mTvToAddressDesc.setText(item.getToAddress());
            holder.mTvToAddressDesc.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.getToAddress())) {
            holder.mParentLayoutToAddress.setVisibility(View.VISIBLE);
            holder.mTvToAddress.setText(item.getToAddress());
            holder.mTvToAddress.setVisibility(View.VISIBLE);
            holder.mTvToAddressDesc.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.getToPoiName())) {
            holder.mParentLayoutToAddress.setVisibility(View.VISIBLE);
            holder.mTvToAddress.setText(item.getToPoiName());
            holder.mTvToAddress.setVisibility(View.VISIBLE);
            holder.mTvToAddressDesc.setVisibility(View.GONE);
        } else {
            holder.mTvToAddress.setText("/");
            holder.mTvToAddress.setVisibility(View.VISIBLE);
            holder.mTvToAddressDesc.setVisibility(View.GONE);
        }

        // 新订单标记
        if (UnreadOrderCache.getInstance().isUnread(item.getOrderId())) {
            // Unread state is looked up by order id in the shared UnreadOrderCache on every bind.
            holder.ivOrderNewMark.setVisibility(View.VISIBLE);
        } else {
            holder.ivOrderNewMark.setVisibility(View.GONE);
        }

        // 是否概率单
        if (probabilityMap.get(item.getOrderId()) != null && probabilityMap.get(item.getOrderId()) == 1) {
            // The tag shows only when putProbability stored exactly 1 for this order; no entry or
            // any other value hides it.
            holder.ivProbabilityTag.setVisibility(View.VISIBLE);
        } else {
            holder.ivProbabilityTag.setVisibility(View.GONE);
        }

        // 是否指定单
        if (item.getIsSpecifiedDriver() == 1) {
            // Shown only when getIsSpecifiedDriver returns 1.
            holder.ivAppointTag.setVisibility(View.VISIBLE);
        } else {
            holder.ivAppointTag.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a service type code to its icon resource, and codes not listed keep the service_reserve
     * default. For example, 3 falls through to the same icon as 2, and 9 gets service_reserve.
     */
    private int getServiceIcon(int serviceType) {
        int icon = R.mipmap.service_reserve;
        switch (serviceType) {
            case 5://即刻用车
                icon = R.mipmap.service_on_call;
                break;
            case 2://送机 接机
            case 3:
                icon = R.mipmap.service_meeting_and_send_aircraft;
                break;
            case 8://日租
                icon = R.mipmap.service_daily_rent;
                break;
            case 15://旅游
                icon = R.mipmap.service_scenic_spot_line;
                break;
            case 13://送站 接站
            case 14:
                icon = R.mipmap.service_meeting_and_send_station;
                break;
            case 7://半日租
                icon = R.mipmap.service_half_day_rent;
                break;
            default:
                break;
        }
        return icon;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All binding goes through bindItem, which also runs the base click setup.
        bindItem(holder, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView mIvIcon;
        @BindView(R.id.service)
        TextView mTvService;
        @BindView(R.id.cartype)
        TextView mTvCartype;
        @BindView(R.id.time)
        TextView mTvTime;
        @BindView(R.id.date)
        TextView mTvDate;
        @BindView(R.id.from_address)
        TextView mTvFromAddress;
        @BindView(R.id.from_address_desc)
        TextView mTvFromAddressDesc;
        @BindView(R.id.to_address)
        TextView mTvToAddress;
        @BindView(R.id.to_address_desc)
        TextView mTvToAddressDesc;
        @BindView(R.id.parent_layout_from_address)
        LinearLayout mParentLayoutFromAddress;
        @BindView(R.id.parent_layout_to_address)
        LinearLayout mParentLayoutToAddress;
        // 新订单标记
        @BindView(R.id.new_order_mark)
        ImageView ivOrderNewMark;
        @BindView(R.id.iv_probability_tag)
        ImageView ivProbabilityTag;
        @BindView(R.id.iv_appoint_tag)
        ImageView ivAppointTag;

        /**
         * This public one-View constructor is what BaseRecyclerAdapter looks up by reflection.
         */
        public ViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
