package com.quavivia.driver.model.event;

/**
 * 倒计时事件: the seconds left, posted by CountDownService.
 */
public class CountDownEvent {
	private int number;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
