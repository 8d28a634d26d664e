/*
 * Keeps and shows the list of pending new orders. Bus events fill and change the list: a
 * PendingMessage replaces it, an OrderHolder push adds one order, and accept and decline events
 * remove one. After each change, the list is split into unread and read orders using
 * UnreadOrderCache, with unread orders first, and then handed to the adapter with setItems.
 * refreshView chooses which of three layouts is visible and posts a ReadFlag telling whether any
 * listed order is unread.
 */
package com.quavivia.driver.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.order.OrderNewDetailsActivity;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;
import com.quavivia.driver.adapter.OrderNewAdapter;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.fragment.SimpleFragment;
import com.quavivia.driver.model.event.NewOrderRefreshEnent;
import com.quavivia.driver.model.event.OrderAcceptEvent;
import com.quavivia.driver.model.event.OrderDeclineEvent;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.module.order.unread.ReadFlag;
import com.quavivia.driver.module.order.unread.UnreadOrderCache;
import com.quavivia.driver.module.order.unread.model.OrderHolder;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.PendingMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * @brief : 订单功能界面
 */
public class OrderNewFragment extends SimpleFragment implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.title_bar_text)
    protected TextView titleTextView;

    @BindView(R.id.list)
    protected XRecyclerView orderNewRecyclerView;

    @BindView(R.id.default_layout)
    protected LinearLayout defaultLayout;

    @BindView(R.id.icon)
    protected ImageView icon;

    @BindView(R.id.content)
    protected TextView content;

    @BindView(R.id.in_service_layout)
    FrameLayout inServiceLayout;

    /**
     * Backing list for the adapter. Sorting returns a new list, so this field is reassigned and
     * must be passed to setItems again after each change.
     */
    List<DriverService.PendingResponse.Result.Order_list> orders = new ArrayList<>();

    OrderNewAdapter orderAdapter;
    private UserApi driverInfoManager = ApiRegistry.getApi(UserApi.class);
    private CurrentOrderApi serviceStatusManager = ApiRegistry.getApi(CurrentOrderApi.class);

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTextView.setText(R.string.tab_order_new);
        icon.setBackgroundResource(R.mipmap.new_order_default);
        initRecyclerView();
    }


    /**
     * 看消息队列里是否有死的消息
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A PendingMessage the bus could not deliver earlier is handled here as if just received,
        // then removed so it is not applied a second time.
        if (EventBus.containDeadEvent(PendingMessage.class)) {
            PendingMessage msg = EventBus.getDeadEvent(PendingMessage.class);
            if (msg != null) {
                Logger.warn("consume dead pending message");
                onPendingMessage(msg);
                EventBus.removeDeadEvent(PendingMessage.class);
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // vertical orientation
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderNewRecyclerView.setLayoutManager(layoutManager);
        // Pull refresh and load-more are off because the list is filled only by bus events, not by
        // paging.
        orderNewRecyclerView.setPullRefreshEnabled(false);
        orderNewRecyclerView.setLoadingMoreEnabled(false);
        orderAdapter = new OrderNewAdapter(getContext());
        orderAdapter.setItemClickListener(this);
        orderNewRecyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // Click positions are offset by one, so position 1 maps to orders[0]. Example: with 3
        // orders, position 3 opens index 2, while positions 0 and 4 are ignored.
        if (orders != null && orders.size() > position - 1 && position > 0) {
            DriverService.PendingResponse.Result.Order_list order = orders.get(position -1);
            OrderNewDetailsActivity.start(getActivity(), order.getOrderId(), order.getServiceType());
            UnreadOrderCache.getInstance().markRead(order.getOrderId());
            // OrderNewRefreshTask is scheduled 100 ms after the order is marked read.
            orderNewRecyclerView.postDelayed(new OrderNewRefreshTask(this), 100);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view is refreshed each time the page becomes visible and on every resume.
        if (isVisibleToUser) {
            refreshView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    // 一个订单被接或者浙了，就要从列表中去掉
    private void removeOrder(String orderId) {
        // Only the first order with a matching id is removed. An id that is not in the list leaves
        // it unchanged but is still pushed to the adapter.
        if (orders != null) {
            for (Iterator<DriverService.PendingResponse.Result.Order_list> iter = orders.iterator(); iter.hasNext();) {
                DriverService.PendingResponse.Result.Order_list order = iter.next();
                if (order.getOrderId().equals(orderId)) {
                    iter.remove();
                    break;
                }
            }
            orderAdapter.setItems(orders);
            // An emptied list needs refreshView to switch from the list to the default layout.
            if (orders.size() == 0) {
                refreshView();
            }
        }
    }

    @Subscribe
    public void onOrderDeclineEvent(OrderDeclineEvent event) {
        Logger.info("receive order decline event");
        removeOrder(event.getOrderId());
        refreshView();
    }

    @Subscribe
    public void onOrderAcceptEvent(OrderAcceptEvent event) {
        Logger.info("receive order accept event");
        removeOrder(event.getOrderId());
        refreshView();
    }

    final void postOrderExistence() {
        UnreadOrderCache cache = UnreadOrderCache.getInstance();
        // Despite its name, the flag is true when at least one listed order is unread, and false
        // for a null or empty list.
        boolean isNoUnread = false;
        for (int i = 0; orders != null && i < orders.size(); ++i) {
            if (cache.isUnread(orders.get(i).getOrderId())) {
                isNoUnread = true;
                break;
            }
        }
        ReadFlag flag = new ReadFlag(isNoUnread);
        EventBus.getDefault().post(flag);
    }

    @Subscribe
    public void onOrderNewPush(OrderHolder holder) {
        OrderNewPushMsg.CustomParams customParams = holder.getMsg().getCustomParams();
        // Starts as true and is set to false only when this push adds an order, so a duplicate id
        // changes nothing.
        boolean containsOrder = true;
        if (this.orders == null || this.orders.isEmpty()) {
            Logger.debug("onOrderNew empty order list");
            // With no current orders, a fresh list holding just this order needs no sorting.
            this.orders = new ArrayList<>();
            this.orders.add(buildOrder(customParams));
            containsOrder = false;
        } else if (!containsOrder(customParams.getOrderId())) {
            Logger.debug("onOrderNew new order");
            this.orders.add(buildOrder(customParams));
            containsOrder = false;
            // An order added to a non-empty list is appended first, so the list is re-sorted to
            // put it in place.
            this.orders = sortByActiveStatus(this.orders);
        }
        if (!containsOrder) {
            // The push's priority is stored by order id before the adapter gets the new list.
            orderAdapter.putProbability(customParams.getOrderId(), customParams.getPriority());
            orderAdapter.setItems(this.orders);
            refreshView();
        }
    }

    @Subscribe
    public void onNewOrderRefresh(NewOrderRefreshEnent enent) {
        refreshView();
    }

    private boolean containsOrder(String orderId) {
        // Linear scan comparing order ids with equals.
        for (DriverService.PendingResponse.Result.Order_list order : orders) {
            if (order.getOrderId().equals(orderId)) {
                return true;
            }
        }
        return false;
    }

    private DriverService.PendingResponse.Result.Order_list buildOrder(OrderNewPushMsg.CustomParams params) {
        DriverService.PendingResponse.Result.Order_list.Builder builder =
                DriverService.PendingResponse.Result.Order_list.newBuilder();
        builder.setOrderId(params.getOrderId());
        builder.setNote(params.getNote());
        builder.setServiceType(params.getServiceType());
        // The service name prefers getServiceName, then getServiceTypeName, then "". Example: an
        // empty service name with type name "X" gives "X".
        String serviceName = TextUtils.isEmpty(params.getServiceTypeName()) ? "" : params.getServiceTypeName();
        serviceName = TextUtils.isEmpty(params.getServiceName()) ? serviceName : params.getServiceName();
        builder.setServiceName(serviceName);
        builder.setBookTime(params.getBookTime());
        builder.setFromPoiName(params.getFromName());
        builder.setFromAddress(params.getFromAddress());
        builder.setFromLatitude(params.getFromLatitude());
        builder.setFromLongitude(params.getFromLongitude());
        builder.setToPoiName(params.getToName());
        builder.setToAddress(params.getToAddress());
        // A null value gives 0; any other value is parsed, and a non-numeric string throws
        // NumberFormatException out of onOrderNewPush.
        Integer appointToDriver = params.getAppointToDriver() == null ? 0 : Integer.parseInt(params.getAppointToDriver());
        builder.setIsSpecifiedDriver(appointToDriver);
        builder.setCarLevelName(params.getCarLevelName());
        builder.setCreateTime(params.getCreatedAt());
        builder.setChannelName(params.getChannelName());
        return builder.build();
    }

    @Subscribe
    public void onPendingMessage(PendingMessage message) {
        // Each failed check returns early and leaves the current list and layout unchanged.
        if (!Message.success(message)) {
            Logger.warn("pending message failed");
            return;
        }
        DriverService.PendingResponse response = message.getResponse();
        if (response == null) {
            Logger.warn("pending message response null");
            return;
        }
        if (response.getResult() == null) {
            Logger.warn("pending message result null");
            return;
        }
        List<DriverService.PendingResponse.Result.Order_list> orderList = response.getResult().getOrderListList();
        if (orderList == null) {
            Logger.warn("pending message order list is null");
            return;
        }
        // An empty order list in the response leaves orders cleared, so the screen shows the
        // default layout.
        orders.clear();
        if (!orderList.isEmpty()) {
            orders = new ArrayList<>(orderList);
        }
        Logger.debug("onPendingMessage order list size " + orders.size());
        // This runs before sortByActiveStatus, which reads read/unread state from the same cache.
        UnreadOrderCache.getInstance().addPendingOrders(response);
        orders = sortByActiveStatus(orders);
        orderAdapter.setItems(orders);
        refreshView();
    }

    private void sortOrders(List<DriverService.PendingResponse.Result.Order_list> orders) {
        // Sorts in place; the order is defined by BookTimeComparator.
        Collections.sort(orders, new BookTimeComparator(this));
    }

    /**
     * Returns a new list and leaves the argument's order unchanged. Example: A (read), B (unread),
     * C (unread) gives B and C sorted by book time, then A.
     */
    List<DriverService.PendingResponse.Result.Order_list> sortByActiveStatus(List<DriverService.PendingResponse.Result.Order_list> orders) {
        List<DriverService.PendingResponse.Result.Order_list> result = new ArrayList<>();
        List<DriverService.PendingResponse.Result.Order_list> inactiveOrders =
                new ArrayList<DriverService.PendingResponse.Result.Order_list>();
        List<DriverService.PendingResponse.Result.Order_list> activeOrders =
                new ArrayList<DriverService.PendingResponse.Result.Order_list>();
        for (int i = 0; i < orders.size(); ++i) {
            if (UnreadOrderCache.getInstance().isUnread(orders.get(i).getOrderId())) {
                activeOrders.add(orders.get(i));
            } else {
                inactiveOrders.add(orders.get(i));
            }
        }
        sortOrders(activeOrders);
        sortOrders(inactiveOrders);
        result.addAll(activeOrders);
        result.addAll(inactiveOrders);
        return result;
    }

    // 接单状态：接单中或休息中
    private void updateStatusText(){
        DriverService.LoginResponse.Result.Driver_info driver_info = driverInfoManager.getDriverInfo();
        // If no driver info is loaded, the status text keeps its previous value.
        if (driver_info != null){
            // Only duty value 1 counts as taking orders; every other value shows the resting text.
            if (1 == driver_info.getDuty()){
              //接单中
                content.setText(R.string.sending_order);
            }else {
                //休息中
                content.setText(R.string.waiting_to_send_order);
            }
        }
    }

    private void refreshView() {
        updateStatusText();
        // The in-service layout takes priority over the list, and the default layout is shown only
        // when there are no orders.
        if (serviceStatusManager.isOrderFinished()) {
            showInServiceLayout();
        } else if (orders != null && orders.size() > 0) {
            showOrderList();
        } else {
            showDefaultLayout();
        }
        // The ReadFlag is posted on every refresh, whichever layout is shown.
        postOrderExistence();
    }

    /**
     * Each of the three show methods makes exactly one of the three containers visible and hides
     * the other two.
     */
    private void showDefaultLayout() {
        defaultLayout.setVisibility(View.VISIBLE);
        orderNewRecyclerView.setVisibility(View.GONE);
        inServiceLayout.setVisibility(View.GONE);
    }

    private void showOrderList() {
        defaultLayout.setVisibility(View.GONE);
        orderNewRecyclerView.setVisibility(View.VISIBLE);
        inServiceLayout.setVisibility(View.GONE);
    }

    private void showInServiceLayout() {
        defaultLayout.setVisibility(View.GONE);
        orderNewRecyclerView.setVisibility(View.GONE);
        inServiceLayout.setVisibility(View.VISIBLE);
    }
}
