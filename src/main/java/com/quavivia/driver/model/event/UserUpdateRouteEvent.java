/*
 * Event carrying the chosen navigation preference as an int, given at construction and changeable
 * through its setter.
 */
package com.quavivia.driver.model.event;

/**
 * 导航偏好（路线方案）更新事件
 */
public class UserUpdateRouteEvent {

	private int navigate_model;

	public UserUpdateRouteEvent(int navigate_model) {
		this.navigate_model = navigate_model;
	}

	public int getNavigate_model() {
		return navigate_model;
	}

	public void setNavigate_model(int navigate_model) {
		this.navigate_model = navigate_model;
	}
}
