/*
 * Shows the orders the system assigned to the driver as a vertical list with no paging. On create
 * it reads the orders from the shared assignment cache, clears the cache, and gives that same list
 * object to the adapter. The adapter draws each order's service, booking time, pickup and
 * drop-off. An Otto-subscribed handler deletes orders named by a type 12 cancel push, and
 * showEmptyState swaps in the placeholder once nothing is left.
 */
package com.quavivia.driver.module.order.assignment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.module.order.cache.AssignOrderCache;
import com.quavivia.driver.util.DateFormatUtil;

import java.util.Iterator;
import java.util.List;

public class SystemAssignmentActivity extends BaseActivity {
    /**
     * Placeholder icon, text and box, shown instead of the list while no orders remain; their
     * content is set once in initViews.
     */
    @BindView(R.id.icon)
    ImageView ivEmptyIcon;
    @BindView(R.id.content)
    TextView tvEmptyContent;
    @BindView(R.id.default_layout)
    LinearLayout llEmptyBox;
    @BindView(R.id.rv_system_assign_order)
    XRecyclerView rvAssignOrders;

    private AssignOrderAdapter adapter;
    /**
     * The adapter holds this same list object, so removals in onOrderCanceled change what it draws
     * after notifyDataSetChanged.
     */
    List<OrderNewPushMsg> orders;

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the context is not an activity, such as an
     * application or service context. Without it, startActivity from such a context throws.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SystemAssignmentActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Orders are read before the cache is cleared; from here on, this list, not the cache, is
        // what the screen shows and edits.
        orders = AssignOrderCache.getInstance().copyOrders();
        AssignOrderCache.getInstance().clear();

        tvEmptyContent.setText(getResources().getString(R.string.now_no_have_order));
        ivEmptyIcon.setImageResource(R.mipmap.icon_empty_has_accepted);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        rvAssignOrders.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both switched off below, since the list is filled once
        // from the cache and has no page loader.
        rvAssignOrders.setRefreshProgressStyle(22);
        rvAssignOrders.setLoadingMoreProgressStyle(0);
        rvAssignOrders.setPullRefreshEnabled(false);
        rvAssignOrders.setLoadingMoreEnabled(false);

        adapter = new AssignOrderAdapter(this, orders);
        adapter.setListener(new ItemClickListener(this));

        rvAssignOrders.setAdapter(adapter);
        // A null list from the cache counts as empty, so the placeholder shows.
        showEmptyState(null == orders || orders.isEmpty());
    }

    /**
     * Leaves exactly one of the two visible: true shows the placeholder and hides the list, false
     * does the reverse.
     */
    private void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            llEmptyBox.setVisibility(View.VISIBLE);
            rvAssignOrders.setVisibility(View.GONE);
        } else {
            llEmptyBox.setVisibility(View.GONE);
            rvAssignOrders.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_assignment;
    }

    /**
     * Adapter over the shared orders list. Each bound row gets a new AdapterClickListener on its
     * accept container, built from this adapter and the holder.
     */
    class AssignOrderAdapter extends RecyclerView.Adapter<AssignOrderAdapter.ViewHolder> {

        private Context context;
        private List<OrderNewPushMsg> orders;
        BaseRecyclerAdapter.OnItemClickListener listener;

        public AssignOrderAdapter(Context context, List<OrderNewPushMsg> orders) {
            this.context = context;
            this.orders = orders;
        }

        public void setListener(BaseRecyclerAdapter.OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public AssignOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.item_system_assign_order, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AssignOrderAdapter.ViewHolder holder, int i) {
            OrderNewPushMsg.CustomParams customParams = orders.get(i).getCustomParams();
            holder.tvServiceType.setText(customParams.getServiceName());
            holder.tvDatetimeDay.setText(DateFormatUtil.toShortTime(customParams.getBookTime()));

            // Pickup rules: with both name and address, the name is the main line and the address
            // is the detail line. With only one of them, that value is the main line and the
            // detail line is hidden. With neither, the whole pickup block is hidden. Each branch
            // resets visibility because holders are recycled, so a block hidden for one order
            // shows again for the next.
            if (!TextUtils.isEmpty(customParams.getFromAddress())
                    && !TextUtils.isEmpty(customParams.getFromName())) {
                holder.containerFromAddress.setVisibility(View.VISIBLE);
                holder.tvFromAddress.setText(customParams.getFromName());
                holder.tvFromAddress.setVisibility(View.VISIBLE);
                holder.tvFromAddressDescribe.setText(customParams.getFromAddress());
                holder.tvFromAddressDescribe.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(customParams.getFromAddress())) {
                holder.containerFromAddress.setVisibility(View.VISIBLE);
                holder.tvFromAddress.setText(customParams.getFromAddress());
                holder.tvFromAddress.setVisibility(View.VISIBLE);
                holder.tvFromAddressDescribe.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(customParams.getFromName())) {
                holder.containerFromAddress.setVisibility(View.VISIBLE);
                holder.tvFromAddress.setText(customParams.getFromName());
                holder.tvFromAddress.setVisibility(View.VISIBLE);
                holder.tvFromAddressDescribe.setVisibility(View.GONE);
            } else {
                holder.containerFromAddress.setVisibility(View.GONE);
            }

            // Drop-off follows the same rules, with one exception. When neither name nor address
            // is present, the main line shows "/" and the detail line is hidden, instead of hiding
            // the block.
            if (!TextUtils.isEmpty(customParams.getToAddress())
                    && !TextUtils.isEmpty(customParams.getToName())) {
                holder.containerToAddress.setVisibility(View.VISIBLE);
                holder.tvToAddress.setText(customParams.getToName());
                holder.tvToAddress.setVisibility(View.VISIBLE);
                holder.tvToAddressDescribe.setText(customParams.getToAddress());
                holder.tvToAddressDescribe.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(customParams.getToAddress())) {
                holder.containerToAddress.setVisibility(View.VISIBLE);
                holder.tvToAddress.setText(customParams.getToAddress());
                holder.tvToAddress.setVisibility(View.VISIBLE);
                holder.tvToAddressDescribe.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(customParams.getToName())) {
                holder.containerToAddress.setVisibility(View.VISIBLE);
                holder.tvToAddress.setText(customParams.getToName());
                holder.tvToAddress.setVisibility(View.VISIBLE);
                holder.tvToAddressDescribe.setVisibility(View.GONE);
            } else {
                holder.tvToAddress.setText("/");
                holder.tvToAddress.setVisibility(View.VISIBLE);
                holder.tvToAddressDescribe.setVisibility(View.GONE);
            }

            // The listener is rebuilt on each bind so it refers to the holder now showing this
            // order.
            holder.containerOrderAccepted.setOnClickListener(new AdapterClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            // A null list from the cache gives zero rows instead of an exception.
            return null == orders ? 0 : orders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_service_type)
            TextView tvServiceType;
            @BindView(R.id.tv_time_day)
            TextView tvDatetimeDay;
            @BindView(R.id.container_from_address)
            LinearLayout containerFromAddress;
            @BindView(R.id.tv_from_address)
            TextView tvFromAddress;
            @BindView(R.id.tv_from_address_describe)
            TextView tvFromAddressDescribe;
            @BindView(R.id.container_order_accepted)
            LinearLayout containerOrderAccepted;
            @BindView(R.id.container_to_address)
            LinearLayout containerToAddress;
            @BindView(R.id.tv_to_address)
            TextView tvToAddress;
            @BindView(R.id.tv_to_address_describe)
            TextView tvToAddressDescribe;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Subscribe
    public void onOrderCanceled(OrderCanceledPushMsg cancelMsg){
        Logger.info("receive cancel order push msg");

        if (cancelMsg.getType() == 12){
            OrderCanceledPushMsg.CustomParams cancelParam = cancelMsg.getCustomParams();

            Iterator<OrderNewPushMsg> it = orders.iterator();
            while(it.hasNext()){
                OrderNewPushMsg x = it.next();
                OrderNewPushMsg.CustomParams param = x.getCustomParams();
                // TextUtils.equals also counts two null ids as equal, so a cancel with no id
                // removes any orders that have none.
                if (TextUtils.equals(cancelParam.getOrderId(), param.getOrderId())){
                    // Removing through the iterator keeps the loop valid, whereas orders.remove
                    // here would throw ConcurrentModificationException. The list refresh and the
                    // placeholder check run once per removal.
                    it.remove();
                    adapter.notifyDataSetChanged();
                    showEmptyState(orders.isEmpty());
                }
            }
        }
    }
}
