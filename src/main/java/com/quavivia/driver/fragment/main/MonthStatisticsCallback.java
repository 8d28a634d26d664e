/*
 * Turns the monthly statistics response into the home screen's order-rate display. The response's
 * data string is parsed as JSON into an OrderedProbabilityBean, and its month fields are passed to
 * the fragment. Every handler first checks that the fragment is still attached.
 */
package com.quavivia.driver.fragment.main;

import com.weltario.controller.ControllerCallback;
import com.weltario.log.Logger;
import com.quavivia.driver.model.json.OrderedProbabilityBean;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.JsonUtil;

import org.json.JSONObject;

class MonthStatisticsCallback implements ControllerCallback {
	final HomeFragment fragment;

	MonthStatisticsCallback(HomeFragment fr) {
		fragment = fr;
	}

	@Override
	public void onResult(Object result) {
		DriverService.StatisticsResponse res = (DriverService.StatisticsResponse)result;
		handleStatistics(res);
	}

	public void handleStatistics(DriverService.StatisticsResponse result){
		// The response can arrive after the fragment has been detached; returning here keeps
		// detached views from being touched.
		if (!fragment.isAdded()) {
			return;
		}
		// Any parse or mapping failure is only logged, and the displayed rate stays unchanged.
		try {
			JSONObject json = new JSONObject(result.getResult().getData());
			OrderedProbabilityBean orderedProbabilityBean =
					JsonUtil.fromJson(OrderedProbabilityBean.class, json);
			fragment.updateOrderedRate(orderedProbabilityBean.getMonthHaveData(),
					orderedProbabilityBean.getMonthSingleRate());
		} catch (Exception e) {
			Logger.error("getOrderRateMonth", e);
		}
	}

	@Override
	public void onError(int errCode, String errMsg) {
		if (!fragment.isAdded()) {
			return;
		}
		// On a failed request the display falls back to "0" for the have-data field and an empty
		// rate.
		fragment.updateOrderedRate("0", "");
	}
}
