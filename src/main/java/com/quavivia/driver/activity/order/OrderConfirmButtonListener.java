/*
 * Butter Knife debounced click handler that forwards the confirm button tap to the activity's
 * confirmButton, keeping the view binding alongside it.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderConfirmButtonListener extends DebouncingOnClickListener{
	final OrderConfirmActivity_ViewBinding binding;
	final OrderConfirmActivity activity;

	OrderConfirmButtonListener(OrderConfirmActivity_ViewBinding binding, OrderConfirmActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}


	@Override
	public void doClick(View view) {
		 activity.confirmButton();
	}
}
