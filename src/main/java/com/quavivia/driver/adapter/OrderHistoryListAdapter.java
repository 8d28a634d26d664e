/*
 * Backs a RecyclerView list of past orders, filling each list_item_history_order row from the
 * Order_list entry at the same position. The adapter keeps the list passed to its constructor for
 * its whole life. setOrders empties and refills that same list, addOrders appends to it, and each
 * is followed by a full redraw. bindOrder chooses the status text from the cancel type, decides
 * whether a price is shown, and picks at most one payment icon.
 */
package com.quavivia.driver.adapter;

import android.content.Context;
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
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DateFormatUtil;
import com.quavivia.driver.util.DecimalFormatUtil;

import java.util.List;

public class OrderHistoryListAdapter extends RecyclerView.Adapter<OrderHistoryListAdapter.ViewHolder> {
  /**
   * Must be non-null and mutable: getItemCount, setOrders and addOrders all dereference it, and
   * setOrders clears it in place.
   */
  private List<DriverService.HistoryOrdersResponse.Result.Order_list> orders;
  private Context context;
  BaseRecyclerAdapter.OnItemClickListener itemClickListener;

  public OrderHistoryListAdapter(Context context,
      List<DriverService.HistoryOrdersResponse.Result.Order_list> data) {
    this.context = context;
    this.orders = data;
  }

  @Override
  public OrderHistoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return inflateViewHolder(viewGroup, viewType);
  }

  @Override
  public void onBindViewHolder(OrderHistoryListAdapter.ViewHolder viewHolder, int position) {
    bindOrder(viewHolder, position);
  }

  public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public void setOrders(List<DriverService.HistoryOrdersResponse.Result.Order_list> orders) {
    // Clearing and refilling keeps the same list object, so a reference obtained earlier from
    // getOrders sees the new contents.
    this.orders.clear();
    this.orders.addAll(orders);
    notifyDataSetChanged();
  }

  public void addOrders(List<DriverService.HistoryOrdersResponse.Result.Order_list> orders2) {
    orders.addAll(orders2);
    notifyDataSetChanged();
  }

  public List<DriverService.HistoryOrdersResponse.Result.Order_list> getOrders() {
    return orders;
  }

  public OrderHistoryListAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int type) {
    // Inflates with the parent's context rather than the stored one, and with attachToRoot false
    // so that RecyclerView attaches the row.
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_history_order, parent,
            false);
    return new OrderHistoryListAdapter.ViewHolder(view);
  }

  public void bindOrder(OrderHistoryListAdapter.ViewHolder holder, final int position) {
    DriverService.HistoryOrdersResponse.Result.Order_list order = orders.get(position);
    if (order.getCancelType() == 1) {
      // Cancel types 1, 3, 4, 5 and 6 each map to a fixed string; any other value, such as 0 or 2,
      // falls through to the order's own status name.
      holder.orderStatus.setText(context.getResources().getString(R.string.user_cancel));
    } else if (order.getCancelType() == 3) {
      holder.orderStatus.setText(context.getResources().getString(R.string.service_cancel));
    } else if (order.getCancelType() == 4) {
      holder.orderStatus.setText(context.getResources().getString(R.string.partners_cancel));
    } else if (order.getCancelType() == 5) {
      holder.orderStatus.setText(context.getResources().getString(R.string.no_charge_cancel));
    } else if (order.getCancelType() == 6) {
      holder.orderStatus.setText(context.getResources().getString(R.string.no_order_cancel));
    } else {
      holder.orderStatus.setText(order.getOrderStatusName());
    }
    holder.channalName.setText(order.getChannelName());
    holder.orderId.setText(order.getOrderId());
    holder.serviceType.setText(order.getServiceName());
    holder.carType.setText(order.getCarLevelName());
    // 服务未完成、金额为0或合作方取消时不显示金额
    if (ServiceStatus.isServiceNotComplete(order.getOrderStatus())
        || order.getAmount() == 0 || order.getCancelType() == 4) {
      // Example: an order that ServiceStatus reports as complete, with a non-zero amount and
      // cancel type 1, skips this branch and shows a price; the same order with cancel type 4
      // hides it.
      holder.orderPrice.setVisibility(View.GONE);
    } else {
      if (order.getOneAmount() > 0){
        // The figure shown is driverIncome, not amount, with the rmb_symbol string in front.
        holder.orderPrice.setVisibility(View.VISIBLE);
        holder.orderPrice.setText(
                String.format("%s%s", context.getResources().getString(R.string.rmb_symbol),
                        DecimalFormatUtil.formatYuan(order.getDriverIncome())));
      }else{
        holder.orderPrice.setVisibility(View.VISIBLE);
        holder.orderPrice.setText(
                String.format("%s%s", context.getResources().getString(R.string.rmb_symbol),
                        DecimalFormatUtil.formatYuan(order.getDriverIncome())));
      }

    }
    // Uses bookTime, as the accepted list does, but through a single combined weekday, date and
    // time format.
    holder.timeOrder.setText(DateFormatUtil.formatWeekdayDateTime(order.getBookTime()));

    // oneAmount: >0-一口价
    if (order.getOneAmount() > 0 ){
      // oneAmount is checked first, so an order with both a positive oneAmount and payMode 2 shows
      // only the one-price icon.
      holder.payTypeIcon.setVisibility(View.VISIBLE);
      holder.payTypeIcon.setImageResource(R.mipmap.icon_one_price);
    }else if (order.getPayMode() == 2) {
      // payMode：2-当面付
      holder.payTypeIcon.setVisibility(View.VISIBLE);
      holder.payTypeIcon.setImageResource(R.mipmap.icon_face_pay);
    }else {
      holder.payTypeIcon.setVisibility(View.GONE);
    }
    // 添加点击事件
    holder.containerHistory.setOnClickListener(new OrderHistoryClickListener(this, holder));
  }

  @Override
  public int getItemCount() {
    return orders.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields are non-private so the binding class in this package can assign them; the ids must
     * match its lookups.
     */
    @BindView(R.id.channal_name)
    TextView channalName;
    @BindView(R.id.container_history_item)
    LinearLayout containerHistory;
    @BindView(R.id.order_id_history)
    TextView orderId;
    @BindView(R.id.order_status_history)
    TextView orderStatus;
    @BindView(R.id.service_type_history)
    TextView serviceType;
    @BindView(R.id.car_type_history)
    TextView carType;
    @BindView(R.id.order_price_history)
    TextView orderPrice;
    @BindView(R.id.time_order_history)
    TextView timeOrder;
    @BindView(R.id.pay_type_icon_history)
    ImageView payTypeIcon;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills the fields above through OrderHistoryListAdapter$ViewHolder_ViewBinding, which
      // ButterKnife finds from this class's name.
      ButterKnife.bind(this, itemView);
    }
  }
}
