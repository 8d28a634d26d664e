/*
 * Shows the driver's accepted orders in a pull-to-refresh list and reconciles the locally cached
 * assignment orders with the server's list. The view is inflated in createView. onViewCreated then
 * sets the title and empty-state texts and wires the XRecyclerView to a loading listener and an
 * item click handler that live elsewhere in this package. refresh resets page to 0 and calls
 * loadOrders, which hands the page it requested to an async result callback. Bus events, resuming
 * while tab index 1 is current, and becoming visible all trigger refresh. The static dispatch
 * methods let the listener classes post a current order or reconcile the assignment cache, which
 * may open a system-assignment popup.
 */
package com.quavivia.driver.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.popups.PanelType;
import com.weltario.BaseApplication;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.TabActivity;
import com.quavivia.driver.adapter.OrderAcceptedAdapter;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.api.PopupApi;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.fragment.SimpleFragment;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.event.OrderAcceptEvent;
import com.quavivia.driver.model.event.OrderConfirmSuccessEvent;
import com.quavivia.driver.model.popups.SameTypeSinglePopupWindowInfo;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.module.order.assignment.stub.OrderAssignedEvent;
import com.quavivia.driver.module.order.cache.AssignOrderCache;
import com.quavivia.driver.module.order.cache.AssignOrderCacheChangedEvent;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.UserPrefs;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class OrderAcceptedFragment extends SimpleFragment {
	/**
	 * Looked up once per fragment instance; CurrentOrderApi, by contrast, is fetched from
	 * ApiRegistry again on each use.
	 */
	private OrderApi orderApi = ApiRegistry.getApi(OrderApi.class);
	AtomicBoolean needsRefresh = new AtomicBoolean(false);
	OrderAcceptedAdapter adapter;
	/**
	 * Page number sent with the next getReceived request; within this class it is only ever set to
	 * 0, by refresh.
	 */
	int page;
	@BindView(R.id.title_bar_text) protected TextView titleBarText;
	@BindView(R.id.default_layout) LinearLayout defaultEmptyLayout;
	@BindView(R.id.content) TextView emptyContentTv;
	@BindView(R.id.icon) ImageView emptyIconImg;
	@BindView(R.id.list) protected XRecyclerView recyclerView;

	// Entry points for the listener classes of this package, which cannot reach the private methods.
	static void dispatchOrderInfo(OrderAcceptedFragment fragment, OrderInfo orderInfo) {
		fragment.postOrderInfo(orderInfo);
	}

	static void dispatchSubmitOrder(OrderAcceptedFragment fragment, String orderId, int orderStatus, int serviceType) {
		fragment.submitOrder(orderId, orderStatus, serviceType);
	}

	/**
	 * The raw List goes straight to syncPendingOrders, whose elements must be ReceivedResponse
	 * order entries, or reading getOrderId fails with a ClassCastException.
	 */
	static void dispatchSyncPendingOrders(OrderAcceptedFragment fragment, List list) {
		fragment.syncPendingOrders(list);
	}

	@Override public View createView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle bundle) {
		// attachToRoot is false, so the parent only supplies layout parameters and the fragment
		// machinery attaches the view itself.
		return inflater.inflate(R.layout.fragment_order_accepted, parent, false);
	}
	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleBarText.setText(R.string.tab_order_accepted);
		emptyContentTv.setText(R.string.now_no_have_order);
		emptyIconImg.setImageResource(R.mipmap.icon_empty_has_accepted);
		// Uses the @BindView fields, so they must already be bound when onViewCreated reaches this
		// point.
		setupRecyclerView();
	}

	private void setupRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置垂直方向
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setRefreshProgressStyle(22);
		recyclerView.setLoadingMoreProgressStyle(0);
		recyclerView.getDefaultFootView().setNoMoreHint("\u6570\u636e\u52a0\u8f7d\u5b8c\u4e86");
		recyclerView.setLoadingListener(new OrderAcceptedRefreshListener(this));
		// The adapter starts with null data, so the list shows nothing until rows are supplied
		// later.
		adapter = new OrderAcceptedAdapter(getActivity(), null);
		adapter.setItemClickListener(new OrderAcceptedClickHandler(this));
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Builds a minimal OrderInfo holding only id, status and service type, for example ("A1", 2,
	 * 1), and publishes it; every other field keeps its OrderInfo default.
	 */
	private void submitOrder(String orderId, int orderStatus, int serviceType) {
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setOrderId(orderId);
		orderInfo.setStatus(orderStatus);
		orderInfo.setServiceType(serviceType);
		postOrderInfo(orderInfo);
	}

	private void postOrderInfo(OrderInfo orderInfo) {
		CurrentOrderApi orderApi = ApiRegistry.getApi(CurrentOrderApi.class);
		orderApi.setOrderInfo(orderInfo);
	}

	/**
	 * Reloads only when the host reports tab index 1, so resuming behind another tab does not
	 * refetch. The host must be a TabActivity or the cast throws, and a null activity is skipped.
	 */
	@Override public void onResume() {
		super.onResume();
		TabActivity mainActivity = (TabActivity) getActivity();
		if (mainActivity != null && mainActivity.getCurrentTabIndex() == 1) {
			refresh();
			needsRefresh.set(true);
		}
	}

	/**
	 * Only becoming visible triggers a reload; becoming hidden just passes the flag to the
	 * superclass.
	 */
	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			needsRefresh.set(true);
			refresh();
		}
	}

	final void loadOrders() {
		// page is copied before the async call, so the callback gets the page as it was at request
		// time even if page changes before the response arrives. The host is cast to MainActivity,
		// which throws for any other non-null activity class.
		int pageParam = page;
		orderApi.getReceived(pageParam)
				.async(new OrderAcceptedResultCallback(this, (MainActivity) getActivity(), pageParam));
	}

	/**
	 * Removes from AssignOrderCache every cached assignment whose order id is absent from the
	 * server list. Example: the cache holds A and B and the list holds B and C; A is removed, B
	 * stays and C is ignored. An empty list removes every cached order. Matching is a linear scan
	 * per cached order, so the cost is cache size times list size.
	 */
	private void syncPendingOrders(List<DriverService.ReceivedResponse.Result.Order_list> orderIdList) {
		List<OrderNewPushMsg> pendingOrders = AssignOrderCache.getInstance().copyOrders();
		for (Iterator<OrderNewPushMsg> iterator = pendingOrders.iterator(); iterator.hasNext(); ) {
			OrderNewPushMsg pushMsg = iterator.next();
			String pendingOrderId = pushMsg.getCustomParams().getOrderId();
			boolean found = false;
			for (int i = 0; i < orderIdList.size(); i++) {
				if (pendingOrderId.equals(orderIdList.get(i).getOrderId())) {
					found = true;
					break;
				}
			}
			if (!found) {
				// The iterator removal trims the list being walked without a
				// ConcurrentModificationException, and removeOrder drops the same id from the
				// cache itself.
				iterator.remove();
				AssignOrderCache.getInstance().removeOrder(pendingOrderId);
			}
		}
		// If orders remain and an assignment popup is already queued, listeners are only told the
		// cache changed; if none is queued, a popup opens instead of the event being posted. An
		// emptied cache posts the event.
		if (AssignOrderCache.getInstance().size() > 0) {
			if (hasPendingPopup()) {
				EventBus.getDefault().post(new AssignOrderCacheChangedEvent());
			} else {
				showAssignPopup();
			}
		} else {
			EventBus.getDefault().post(new AssignOrderCacheChangedEvent());
		}
	}

	/**
	 * True when PopupApi holds at least one popup of the system-assignment panel type; a null list
	 * counts as none.
	 */
	private boolean hasPendingPopup() {
		PopupApi popupApi = ApiRegistry.getApi(PopupApi.class);
		List<SameTypeSinglePopupWindowInfo> list = popupApi.getSameTypePopups(PanelType.TYPE_SYSTEM_ASSIGNMENT);
		return list != null && list.size() != 0;
	}

	/**
	 * No popup opens when the current order is arrived and the saved preference flag is true, or
	 * when the current order is finished. Otherwise the popup activity is launched from the
	 * application instance with a bean that carries only the panel type.
	 */
	private void showAssignPopup() {
		boolean showDialog = UserPrefs.getInstance().getBoolean("assign_cache_dialog_is_show");
		CurrentOrderApi orderApi = ApiRegistry.getApi(CurrentOrderApi.class);
		if (orderApi.isArrived() && showDialog) {
			return;
		}
		if (orderApi.isOrderFinished()) {
			return;
		}
		BaseApplication context = DriverApplication.getInstance();
		PopupWindowBean windowBean = new PopupWindowBean();
		windowBean.setPanelType(PanelType.TYPE_SYSTEM_ASSIGNMENT);
		MultistagePopupWindowActivity.launchWithoutReplace(context, windowBean);
	}

	/**
	 * Each bus handler here ignores its payload and just reloads from the first page.
	 */
	@Subscribe public void onOrderConfirmSuccess(OrderConfirmSuccessEvent event) {
		refresh();
	}

	@Subscribe public void onOrderAccepted(OrderAcceptEvent event) {
		refresh();
	}

	@Subscribe public void onOrderCanceled(OrderCanceledPushMsg msg) {
		refresh();
	}

	@Subscribe public void onOrderAssigned(OrderAssignedEvent event) {
		refresh();
	}

	/**
	 * Resetting page first means every refresh requests page 0, whatever value page held before.
	 */
	private void refresh() {
		page = 0;
		loadOrders();
	}
}
