/*
 * Routes a tap on an accepted-order row to the screen that matches the order's status. An ended
 * service opens the other-fees screen, and a submitted payment opens payment choice or
 * confirmation depending on pay mode. Any other status opens the service flow screen for that
 * order id.
 */
package com.quavivia.driver.fragment.main;

import com.quavivia.driver.activity.order.OrderConfirmActivity;
import com.quavivia.driver.activity.order.OrderFlowActivity;
import com.quavivia.driver.activity.order.OrderOtherFeesActivity;
import com.quavivia.driver.activity.payment.ChoosePaymentActivity;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.proto.DriverService;

import java.util.List;

class OrderAcceptedClickHandler implements BaseRecyclerAdapter.OnItemClickListener {

	final OrderAcceptedFragment fragment;

	OrderAcceptedClickHandler(OrderAcceptedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int position) {
		List<DriverService.ReceivedResponse.Result.Order_list> temp = fragment.adapter
				.getOrders();
		// A null or empty list means there is nothing to open, so the tap is ignored.
		if (temp == null || temp.isEmpty()) {
			return;
		}
		int status = temp.get(position).getOrderStatus();
		String orderId = temp.get(position).getOrderId();
		if (ServiceStatus.isServiceStatusEndTheService(status)) {
			// 行程结束,跳转到填其他费用界面
			OrderOtherFeesActivity.start(fragment.getActivity(), orderId);
		} else if (ServiceStatus.isServiceStatusPaymentSubmit(status)) {
			// 转到支付页面
			if (temp.get(position).getPayMode() == 2) {
				// Only a pay mode of exactly 2 goes to payment choice; every other value opens the
				// confirm screen.
				ChoosePaymentActivity.start(fragment.getActivity(),
						orderId);
			} else {
				OrderConfirmActivity.start(fragment.getActivity(),
						orderId);
			}

		} else {
			// 默认跳到服务流程主页面
			OrderFlowActivity.startByOrderId(fragment.getActivity(),
					orderId);
		}
	}
}
